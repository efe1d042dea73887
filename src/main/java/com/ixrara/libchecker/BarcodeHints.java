package com.ixrara.libchecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Shared hint maps. Each lists the allowed formats, turns on TRY_HARDER and sets the character set
 * to UTF-8.
 */
public final class BarcodeHints {
    /**
     * These public maps can be changed, so a change made by any caller affects every other user.
     */
    public static final Map<ss, Object> allFormatHints = new EnumMap<>(ss.class);
    public static final Map<ss, Object> oneDimensionalHints;
    public static final Map<ss, Object> twoDimensionalHints;
    public static final Map<ss, Object> productHints;

    public static void putHints(Map<ss, Object> map, List<u8> list) {
        // Any existing values for these three keys are replaced.
        map.put(ss.POSSIBLE_FORMATS, list);
        map.put(ss.TRY_HARDER, Boolean.TRUE);
        map.put(ss.CHARACTER_SET, "UTF-8");
    }

    static {
        putHints(new EnumMap<>(ss.class), Collections.singletonList(u8.CODE_128));
        putHints(new EnumMap<>(ss.class), Collections.singletonList(u8.QR_CODE));
        oneDimensionalHints = new EnumMap<>(ss.class);
        twoDimensionalHints = new EnumMap<>(ss.class);
        productHints = new EnumMap<>(ss.class);
        ArrayList<u8> arrayList = new ArrayList<>();
        arrayList.add(u8.AZTEC);
        arrayList.add(u8.CODABAR);
        arrayList.add(u8.CODE_39);
        arrayList.add(u8.CODE_93);
        arrayList.add(u8.CODE_128);
        arrayList.add(u8.DATA_MATRIX);
        arrayList.add(u8.EAN_8);
        arrayList.add(u8.EAN_13);
        arrayList.add(u8.ITF);
        arrayList.add(u8.MAXICODE);
        arrayList.add(u8.PDF_417);
        arrayList.add(u8.QR_CODE);
        arrayList.add(u8.RSS_14);
        arrayList.add(u8.RSS_EXPANDED);
        arrayList.add(u8.UPC_A);
        arrayList.add(u8.UPC_E);
        arrayList.add(u8.UPC_EAN_EXTENSION);
        putHints(allFormatHints, arrayList);
        // One-dimensional set: the full list minus AZTEC, DATA_MATRIX, MAXICODE, PDF_417 and
        // QR_CODE, leaving 12 formats.
        ArrayList<u8> arrayList2 = new ArrayList<>();
        arrayList2.add(u8.CODABAR);
        arrayList2.add(u8.CODE_39);
        arrayList2.add(u8.CODE_93);
        arrayList2.add(u8.CODE_128);
        arrayList2.add(u8.EAN_8);
        arrayList2.add(u8.EAN_13);
        arrayList2.add(u8.ITF);
        arrayList2.add(u8.RSS_14);
        arrayList2.add(u8.RSS_EXPANDED);
        arrayList2.add(u8.UPC_A);
        arrayList2.add(u8.UPC_E);
        arrayList2.add(u8.UPC_EAN_EXTENSION);
        putHints(oneDimensionalHints, arrayList2);
        // Two-dimensional set: exactly the five formats left out above, so 12 plus 5 gives the
        // full list of 17.
        ArrayList<u8> arrayList3 = new ArrayList<>();
        arrayList3.add(u8.AZTEC);
        arrayList3.add(u8.DATA_MATRIX);
        arrayList3.add(u8.MAXICODE);
        arrayList3.add(u8.PDF_417);
        arrayList3.add(u8.QR_CODE);
        putHints(twoDimensionalHints, arrayList3);
        // Product set: QR_CODE plus three one-dimensional formats, in this order.
        ArrayList<u8> arrayList4 = new ArrayList<>();
        arrayList4.add(u8.QR_CODE);
        arrayList4.add(u8.UPC_A);
        arrayList4.add(u8.EAN_13);
        arrayList4.add(u8.CODE_128);
        putHints(productHints, arrayList4);
    }
}
