/*
 * Decodes a Data Matrix symbol from a binarized image into a ScanResult. With the PURE_BARCODE
 * hint it treats the image as holding only the symbol: it measures one module from the run of
 * on-pixels at the top-left corner and samples each module's centre into a new grid. Otherwise
 * MatrixCornerDetector finds four corners. The vertex shared by the two sides that sort first
 * fixes the orientation, the fourth corner is pushed outward, and the grid is resampled between
 * the corners. Either grid goes to the shared MatrixDecoder, whose text, bytes, segments and EC
 * level fill the result. Failing to locate the symbol throws CodeNotFoundException.
 */
package com.ixrara.libchecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataMatrixCodeReader implements CodeReader {
   /**
    * Shared zero-length array returned as the result points on the pure path, where no corner
    * positions are measured.
    */
   public static final FloatPoint[] EMPTY_POINTS = new FloatPoint[0];
   /**
    * One decoder instance is reused by every decode call on this reader.
    */
   public final MatrixDecoder decoder = new MatrixDecoder(0);

   @Override
   public void reset() {
   }

   @Override
   public ScanResult decode(MergedComponent image, Map<ScanHint, ?> hints) throws CodeFormatException, CodeChecksumException, CodeNotFoundException {
      DecodeOutcome decoderResult;
      FloatPoint[] points;
      // Only the presence of the key matters; its mapped value is never read.
      if (hints != null && hints.containsKey(ScanHint.PURE_BARCODE)) {
         BitGrid bits = image.getBitGrid();
         int[] leftTopOnBit = bits.topLeftOnBit();
         int[] rightBottomOnBit = bits.bottomRightOnBit();
         if (leftTopOnBit != null && rightBottomOnBit != null) {
            // Module size is the width in pixels of the first horizontal run of on-pixels.
            int moduleSize = this.moduleSize(leftTopOnBit, bits);
            int left = leftTopOnBit[0];
            int top = leftTopOnBit[1];
            int right = rightBottomOnBit[0];
            int bottom = rightBottomOnBit[1];
            // Integer division drops leftover pixels, e.g. left 10, right 49 and module 4 give
            // (49-10+1)/4 = 10 modules.
            int matrixWidth = (right - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth > 0 && matrixHeight > 0) {
               // Half a module moves each sample to a module's centre, e.g. module 4 samples
               // pixels 12, 16, 20 and so on from left 10.
               int nudge = moduleSize / 2;
               int iLeft = left + nudge;
               int iTop = top + nudge;
               BitGrid bits2 = new BitGrid(matrixWidth, matrixHeight);

               for(int y = 0; y < matrixHeight; ++y) {
                  int iOffset = iTop + y * moduleSize;

                  for(int x = 0; x < matrixWidth; ++x) {
                     if (bits.get(iLeft + x * moduleSize, iOffset)) {
                        bits2.set(x, y);
                     }
                  }
               }

               decoderResult = this.decoder.decode(bits2);
               points = EMPTY_POINTS;
            } else {
               throw CodeNotFoundException.INSTANCE;
            }
         } else {
            throw CodeNotFoundException.INSTANCE;
         }
      } else {
         MatrixCornerDetector detector = new MatrixCornerDetector(image.getBitGrid());
         // Pairs 0-1, 0-2, 1-3 and 2-3 are measured as the four sides, so 0-3 and 1-2 are taken as
         // the diagonals.
         FloatPoint[] corners = detector.rectangleDetector.detect();
         FloatPoint points0 = corners[0];
         FloatPoint points1 = corners[1];
         FloatPoint points2 = corners[2];
         FloatPoint points3 = corners[3];
         List<MatrixCornerDetector.PointTransitions> transitions = new ArrayList(4);
         transitions.add(detector.transitionsBetween(points0, points1));
         transitions.add(detector.transitionsBetween(points0, points2));
         transitions.add(detector.transitionsBetween(points1, points3));
         transitions.add(detector.transitionsBetween(points2, points3));
         Collections.sort(transitions, new MatrixCornerDetector.PointTransitionsComparator(null));
         MatrixCornerDetector.PointTransitions lSideOne = (MatrixCornerDetector.PointTransitions)transitions.get(0);
         MatrixCornerDetector.PointTransitions lSideTwo = (MatrixCornerDetector.PointTransitions)transitions.get(1);
         // After the four increments, a vertex shared by the two first-sorted sides has count 2
         // and the other ends have count 1.
         Map<FloatPoint, Integer> pointCounters = new HashMap();
         MatrixCornerDetector.increment(pointCounters, lSideOne.from);
         MatrixCornerDetector.increment(pointCounters, lSideOne.to);
         MatrixCornerDetector.increment(pointCounters, lSideTwo.from);
         MatrixCornerDetector.increment(pointCounters, lSideTwo.to);
         FloatPoint maybeTopLeft = null;
         FloatPoint bottomLeft = null;
         FloatPoint maybeBottomRight = null;

         for (Map.Entry<FloatPoint, Integer> entry : pointCounters.entrySet()) {
            FloatPoint point = entry.getKey();
            // If the two sides share no vertex, no count reaches 2, bottomLeft stays null and the
            // check below throws.
            if (entry.getValue().intValue() == 2) {
               bottomLeft = point;
            } else if (maybeTopLeft == null) {
               maybeTopLeft = point;
            } else {
               maybeBottomRight = point;
            }
         }

         if (maybeTopLeft != null && bottomLeft != null && maybeBottomRight != null) {
            FloatPoint[] trianglePoints = new FloatPoint[]{maybeTopLeft, bottomLeft, maybeBottomRight};
            FloatPoint.sortTriangleVertices(trianglePoints);
            FloatPoint pointA = trianglePoints[0];
            FloatPoint topLeft = trianglePoints[1];
            FloatPoint pointC = trianglePoints[2];
            // The fourth corner is the one not shared by the two shortest sides.
            FloatPoint bottomRight;
            if (!pointCounters.containsKey(points0)) {
               bottomRight = points0;
            } else if (!pointCounters.containsKey(points1)) {
               bottomRight = points1;
            } else if (!pointCounters.containsKey(points2)) {
               bottomRight = points2;
            } else {
               bottomRight = points3;
            }

            // Transition counts along the two sides that meet the fourth corner give the module
            // counts in each direction.
            int cornersSeparation = detector.transitionsBetween(pointC, bottomRight).transitions;
            int aSide = detector.transitionsBetween(pointA, bottomRight).transitions;
            // Odd counts round up to even and then gain 2, e.g. 13 becomes 14 and then 16, because
            // dimensions are kept even.
            if ((cornersSeparation & 1) == 1) {
               ++cornersSeparation;
            }

            cornersSeparation += 2;
            int bSide = aSide;
            if ((aSide & 1) == 1) {
               bSide = aSide + 1;
            }

            bSide += 2;
            BitGrid bits;
            // A ratio of at least 1.75 either way, e.g. 16 against 36 (4*36 = 144 >= 7*16 = 112),
            // selects the rectangular branch; otherwise the symbol is treated as square.
            if (4 * cornersSeparation >= 7 * bSide || 4 * bSide >= 7 * cornersSeparation) {
               // c1 moves bottomRight one module further along the pointC to bottomRight
               // direction, and one module is distance(topLeft, pointA) / cornersSeparation, e.g.
               // 80 px / 16 = 5 px.
               float dimCorrected = (float)MatrixCornerDetector.distance(topLeft, pointA) / (float)cornersSeparation;
               int dimension = MatrixCornerDetector.distance(pointC, bottomRight);
               FloatPoint c1 = new FloatPoint(bottomRight.x + (bottomRight.x - pointC.x) / (float)dimension * dimCorrected, bottomRight.y + (bottomRight.y - pointC.y) / (float)dimension * dimCorrected);
               dimCorrected = (float)MatrixCornerDetector.distance(topLeft, pointC) / (float)bSide;
               dimension = MatrixCornerDetector.distance(pointA, bottomRight);
               FloatPoint c2 = new FloatPoint(bottomRight.x + (bottomRight.x - pointA.x) / (float)dimension * dimCorrected, bottomRight.y + (bottomRight.y - pointA.y) / (float)dimension * dimCorrected);
               FloatPoint candidate;
               // An invalid candidate is dropped; if neither is valid, bottomRight keeps its
               // detected position.
               if (!detector.isValid(c1)) {
                  if (detector.isValid(c2)) {
                     candidate = c2;
                  } else {
                     candidate = null;
                  }
               } else if (detector.isValid(c2)) {
                  // Error is how far the candidate's transition counts miss the expected even
                  // sizes; on a tie c1 wins.
                  int errorC1 = Math.abs(cornersSeparation - detector.transitionsBetween(pointC, c1).transitions) + Math.abs(bSide - detector.transitionsBetween(pointA, c1).transitions);
                  int errorC2 = Math.abs(cornersSeparation - detector.transitionsBetween(pointC, c2).transitions) + Math.abs(bSide - detector.transitionsBetween(pointA, c2).transitions);
                  if (errorC1 <= errorC2) {
                     candidate = c1;
                  } else {
                     candidate = c2;
                  }
               } else {
                  candidate = c1;
               }

               if (candidate != null) {
                  bottomRight = candidate;
               }

               // Counts are taken again from the chosen corner and made even before sampling.
               int dimensionTop = detector.transitionsBetween(pointC, bottomRight).transitions;
               int dimensionRight = detector.transitionsBetween(pointA, bottomRight).transitions;
               if ((dimensionTop & 1) == 1) {
                  ++dimensionTop;
               }

               if ((dimensionRight & 1) == 1) {
                  ++dimensionRight;
               }

               bits = MatrixCornerDetector.sampleGrid(detector.image, pointC, topLeft, pointA, bottomRight, dimensionTop, dimensionRight);
            } else {
               int dimensionSmaller = Math.min(bSide, cornersSeparation);
               float dimCorrected = (float)MatrixCornerDetector.distance(topLeft, pointA) / (float)dimensionSmaller;
               int dimension = MatrixCornerDetector.distance(pointC, bottomRight);
               FloatPoint c1 = new FloatPoint(bottomRight.x + (bottomRight.x - pointC.x) / (float)dimension * dimCorrected, bottomRight.y + (bottomRight.y - pointC.y) / (float)dimension * dimCorrected);
               dimCorrected = (float)MatrixCornerDetector.distance(topLeft, pointC) / (float)dimensionSmaller;
               dimension = MatrixCornerDetector.distance(pointA, bottomRight);
               FloatPoint c2 = new FloatPoint(bottomRight.x + (bottomRight.x - pointA.x) / (float)dimension * dimCorrected, bottomRight.y + (bottomRight.y - pointA.y) / (float)dimension * dimCorrected);
               FloatPoint candidate;
               // When both are valid, the candidate whose two side counts are closest, i.e. most
               // square, wins, with ties and an invalid c2 going to c1.
               if (!detector.isValid(c1)) {
                  if (detector.isValid(c2)) {
                     candidate = c2;
                  } else {
                     candidate = null;
                  }
               } else if (!detector.isValid(c2) || Math.abs(detector.transitionsBetween(pointC, c1).transitions - detector.transitionsBetween(pointA, c1).transitions)
                     <= Math.abs(detector.transitionsBetween(pointC, c2).transitions - detector.transitionsBetween(pointA, c2).transitions)) {
                  candidate = c1;
               } else {
                  candidate = c2;
               }

               if (candidate != null) {
                  bottomRight = candidate;
               }

               // Adding 1 and rounding up to even gives, e.g., 15 -> 16 and 14 -> 15 -> 16.
               int dimensionCorrected = Math.max(detector.transitionsBetween(pointC, bottomRight).transitions, detector.transitionsBetween(pointA, bottomRight).transitions) + 1;
               if ((dimensionCorrected & 1) == 1) {
                  ++dimensionCorrected;
               }

               bits = MatrixCornerDetector.sampleGrid(detector.image, pointC, topLeft, pointA, bottomRight, dimensionCorrected, dimensionCorrected);
            }

            // Points are reported in the same corner order that was passed to sampleGrid.
            points = new FloatPoint[]{pointC, topLeft, pointA, bottomRight};
            decoderResult = this.decoder.decode(bits);
         } else {
            throw CodeNotFoundException.INSTANCE;
         }
      }

      ScanResult result = new ScanResult(decoderResult.text, decoderResult.rawBytes, points, CodeFormat.DATA_MATRIX);
      List<byte[]> byteSegments = decoderResult.byteSegments;
      // Metadata is added only for values the decoder actually set.
      if (byteSegments != null) {
         result.putMetadata(ResultMetadataKey.BYTE_SEGMENTS, byteSegments);
      }

      String ecLevel = decoderResult.ecLevel;
      if (ecLevel != null) {
         result.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
      }

      return result;
   }

   /**
    * Throws when the run reaches the right edge or has zero length, since no module size can be
    * measured then.
    */
   private int moduleSize(int[] leftTopBlack, BitGrid image) throws CodeNotFoundException {
      int width = image.width;
      int x = leftTopBlack[0];
      int y = leftTopBlack[1];
      int end = x;

      // Example: with pixels 10..13 on and 14 off in the row, end stops at 14, giving a size of 4.
      while(end < width && image.get(end, y)) {
         ++end;
      }

      if (end == width) {
         throw CodeNotFoundException.INSTANCE;
      } else {
         end -= leftTopBlack[0];
         if (end == 0) {
            throw CodeNotFoundException.INSTANCE;
         } else {
            return end;
         }
      }
   }
}
