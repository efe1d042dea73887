/*
 * Builds fixed ZXing decode-hint maps once, in the static initializer, for four format groups: all
 * formats, one-dimensional, two-dimensional and a small product set. putHints gives each map the
 * same three entries: the allowed format list, TRY_HARDER set to true and UTF-8 as the character
 * set. Callers only choose which map to hand to a decoder. The maps are EnumMaps in public static
 * fields, so a change made through one caller is seen by every other caller.
 */
package com.ixrara.libchecker;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeHints {
    /**
     * allFormatHints is created at its declaration, which runs before the static block, so the
     * block can fill it; the other three maps are assigned inside the block.
     */
    public static final Map<DecodeHintType, Object> allFormatHints = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> oneDimensionalHints;
    public static final Map<DecodeHintType, Object> twoDimensionalHints;
    public static final Map<DecodeHintType, Object> productHints;

    /**
     * put replaces any earlier value for the three keys, so calling this again on the same map
     * swaps the format list rather than merging the two lists.
     */
    public static void putHints(Map<DecodeHintType, Object> map, List<BarcodeFormat> list) {
        // The list is stored by reference, so later changes to that list also change what the map
        // holds.
        map.put(DecodeHintType.POSSIBLE_FORMATS, list);
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        map.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    static {
        putHints(new EnumMap<>(DecodeHintType.class), Collections.singletonList(BarcodeFormat.CODE_128));
        putHints(new EnumMap<>(DecodeHintType.class), Collections.singletonList(BarcodeFormat.QR_CODE));
        oneDimensionalHints = new EnumMap<>(DecodeHintType.class);
        twoDimensionalHints = new EnumMap<>(DecodeHintType.class);
        productHints = new EnumMap<>(DecodeHintType.class);
        // Seventeen formats, made of the twelve one-dimensional formats listed next plus the five
        // two-dimensional ones after them.
        ArrayList<BarcodeFormat> arrayList = new ArrayList<>();
        arrayList.add(BarcodeFormat.AZTEC);
        arrayList.add(BarcodeFormat.CODABAR);
        arrayList.add(BarcodeFormat.CODE_39);
        arrayList.add(BarcodeFormat.CODE_93);
        arrayList.add(BarcodeFormat.CODE_128);
        arrayList.add(BarcodeFormat.DATA_MATRIX);
        arrayList.add(BarcodeFormat.EAN_8);
        arrayList.add(BarcodeFormat.EAN_13);
        arrayList.add(BarcodeFormat.ITF);
        arrayList.add(BarcodeFormat.MAXICODE);
        arrayList.add(BarcodeFormat.PDF_417);
        arrayList.add(BarcodeFormat.QR_CODE);
        arrayList.add(BarcodeFormat.RSS_14);
        arrayList.add(BarcodeFormat.RSS_EXPANDED);
        arrayList.add(BarcodeFormat.UPC_A);
        arrayList.add(BarcodeFormat.UPC_E);
        arrayList.add(BarcodeFormat.UPC_EAN_EXTENSION);
        putHints(allFormatHints, arrayList);
        ArrayList<BarcodeFormat> arrayList2 = new ArrayList<>();
        arrayList2.add(BarcodeFormat.CODABAR);
        arrayList2.add(BarcodeFormat.CODE_39);
        arrayList2.add(BarcodeFormat.CODE_93);
        arrayList2.add(BarcodeFormat.CODE_128);
        arrayList2.add(BarcodeFormat.EAN_8);
        arrayList2.add(BarcodeFormat.EAN_13);
        arrayList2.add(BarcodeFormat.ITF);
        arrayList2.add(BarcodeFormat.RSS_14);
        arrayList2.add(BarcodeFormat.RSS_EXPANDED);
        arrayList2.add(BarcodeFormat.UPC_A);
        arrayList2.add(BarcodeFormat.UPC_E);
        arrayList2.add(BarcodeFormat.UPC_EAN_EXTENSION);
        putHints(oneDimensionalHints, arrayList2);
        ArrayList<BarcodeFormat> arrayList3 = new ArrayList<>();
        arrayList3.add(BarcodeFormat.AZTEC);
        arrayList3.add(BarcodeFormat.DATA_MATRIX);
        arrayList3.add(BarcodeFormat.MAXICODE);
        arrayList3.add(BarcodeFormat.PDF_417);
        arrayList3.add(BarcodeFormat.QR_CODE);
        putHints(twoDimensionalHints, arrayList3);
        // The product set mixes one two-dimensional format, QR_CODE, with three one-dimensional
        // formats.
        ArrayList<BarcodeFormat> arrayList4 = new ArrayList<>();
        arrayList4.add(BarcodeFormat.QR_CODE);
        arrayList4.add(BarcodeFormat.UPC_A);
        arrayList4.add(BarcodeFormat.EAN_13);
        arrayList4.add(BarcodeFormat.CODE_128);
        putHints(productHints, arrayList4);
    }
}
