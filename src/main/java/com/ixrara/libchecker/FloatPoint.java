/*
 * Immutable 2D point with float coordinates, value equality and an "(x,y)" string form. distance
 * delegates to the ZXing MathUtils helper, and sortTriangleVertices uses it to reorder three
 * points in place into a fixed triangle order.
 */
package com.ixrara.libchecker;

public class FloatPoint {
   public final float x;
   public final float y;

   public FloatPoint(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public static float distance(FloatPoint pattern1, FloatPoint pattern2) {
      return com.google.zxing.common.detector.MathUtils.distance(pattern1.x, pattern1.y, pattern2.x, pattern2.y);
   }

   /**
    * Needs at least three entries and reads only the first three; ties in side length go to the
    * earlier branch. Example: (0,0), (10,0), (0,10) make bc the longest side, so A=(0,0),
    * B=(10,0), C=(0,10). The cross product 0*0 - 10*10 = -100 is negative, so B and C swap, and
    * the array becomes (0,10), (0,0), (10,0).
    */
   public static void sortTriangleVertices(FloatPoint[] vertices) {
      float abVertexDistance = distance(vertices[0], vertices[1]);
      float bcVertexDistance = distance(vertices[1], vertices[2]);
      float acVertexDistance = distance(vertices[0], vertices[2]);
      FloatPoint vertexA;
      FloatPoint vertexB;
      FloatPoint vertexC;
      // vertexA 为最长边所对的顶点
      if (bcVertexDistance >= abVertexDistance && bcVertexDistance >= acVertexDistance) {
         vertexA = vertices[0];
         vertexB = vertices[1];
         vertexC = vertices[2];
      } else if (acVertexDistance >= bcVertexDistance && acVertexDistance >= abVertexDistance) {
         vertexA = vertices[1];
         vertexB = vertices[0];
         vertexC = vertices[2];
      } else {
         vertexA = vertices[2];
         vertexB = vertices[0];
         vertexC = vertices[1];
      }

      // A negative value swaps B and C, which flips the sign, so the stored order never has a
      // negative cross product, and the vertex opposite the longest side always ends up in the
      // middle slot.
      float zCrossProduct = (vertexB.y - vertexA.y) * (vertexC.x - vertexA.x) - (vertexB.x - vertexA.x) * (vertexC.y - vertexA.y);
      if (zCrossProduct < 0.0F) {
         FloatPoint temp = vertexC;
         vertexC = vertexB;
         vertexB = temp;
      }

      vertices[0] = vertexB;
      vertices[1] = vertexA;
      vertices[2] = vertexC;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof FloatPoint)) {
         return false;
      } else {
         FloatPoint that = (FloatPoint)other;
         // Compares with ==, so a NaN coordinate never equals itself and 0.0 equals -0.0.
         return this.x == that.x && this.y == that.y;
      }
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y);
   }

   @Override
   public final String toString() {
      return "(" + this.x + "," + this.y + ")";
   }
}
