/*
 * Decodes luminance data with the given reader, first through a LocalBinarizer and then through a
 * HistogramBinarizer only when the first attempt yields null or throws. Exceptions from both
 * attempts are swallowed, so null means both failed.
 */
package com.ixrara.libchecker;

public final class RequestLoader {
    public static DecodeResult loadWithFallback(CodeReader imageRequest, LuminanceData imageData) {
        DecodeResult drawable = null;
        try {
            BinaryImage imageLoader = new BinaryImage(new LocalBinarizer(imageData));
            // A reader whose readers list is still null is configured with null before each
            // decode.
            if (imageRequest.readers == null) {
                imageRequest.configure(null);
            }
            drawable = imageRequest.decode(imageLoader);
        } catch (Exception e) {
            // ignored, the histogram binarizer is tried next
        }
        if (drawable == null) {
            try {
                BinaryImage imageLoader2 = new BinaryImage(new HistogramBinarizer(imageData));
                if (imageRequest.readers == null) {
                    imageRequest.configure(null);
                }
                drawable = imageRequest.decode(imageLoader2);
            } catch (Exception e2) {
                // ignored, null is returned
            }
        }
        return drawable;
    }
}
