/*
 * Asks a list of image header parsers, in order, for an image's orientation or type over one
 * shared stream, rewinding after each parser so the next reads from the same start. The first
 * answer other than unknown wins; a null stream, an empty list or parsers that all answer unknown
 * give the unknown value.
 */
package com.bumptech.glide.load;

import com.ixrara.libchecker.ArrayPool;
import com.ixrara.libchecker.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class a {

    public static int a(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        // Each parser's reads are undone with reset, so a stream that cannot mark is wrapped
        // first, together with the array pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // 5 MiB read limit for header detection
        is.mark(5242880);

        int result = ImageHeaderParser.UNKNOWN_ORIENTATION;
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                result = parser.getOrientation(is, byteArrayPool);
            } finally {
                // The reset runs even when the parser throws; the exception then ends the search
                // and propagates to the caller.
                is.reset();
            }
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                break;
            }
        }

        return result;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // 5 MiB read limit for header detection
        is.mark(5242880);

        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    // Returning from inside the try still runs the finally block, so the stream is
                    // rewound before the type is handed back.
                    return type;
                }
            } finally {
                is.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
