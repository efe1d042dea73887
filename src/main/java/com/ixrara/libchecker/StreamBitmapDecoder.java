/*
 * Claims every source through canHandle and delegates the final decode to a single
 * ImageSourceDecoder. A 16 KiB scratch array is borrowed from the shared BufferPool slot and put
 * back after reading, so sequential decodes reuse one array.
 */
package com.ixrara.libchecker;

import android.graphics.ImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Reads an {@link InputStream} fully into a direct buffer and decodes it through {@link ImageDecoder}.
 */
public final class StreamBitmapDecoder implements SourceDecoder {

    public final ImageSourceDecoder decoder = new ImageSourceDecoder();

    @Override
    public boolean canHandle(Object source, DecodeOptions options) {
        return true;
    }

    @Override
    public DecodedResource decode(Object source, int width, int height, DecodeOptions options)
            throws IOException {
        InputStream stream = (InputStream) source;
        ByteArrayOutputStream os = new ByteArrayOutputStream(1024 * 16);
        // getAndSet empties the slot, so a concurrent decode finds null and allocates its own
        // array instead of sharing this one.
        byte[] buffer = BufferPool.bufferRef.getAndSet(null);
        if (buffer == null) {
            buffer = new byte[1024 * 16];
        }

        int read;
        while ((read = stream.read(buffer)) >= 0) {
            os.write(buffer, 0, read);
        }
        // hand the scratch buffer back for reuse
        BufferPool.bufferRef.set(buffer);

        byte[] bytes = os.toByteArray();
        // put leaves the position at the end, so it is reset to 0 for the decoder to read from the
        // first byte.
        ImageDecoder.Source byteSource = ImageDecoder.createSource(
                (ByteBuffer) ((Buffer) ByteBuffer.allocateDirect(bytes.length)
                              .put(bytes)).position(0));

        return decoder.decode(byteSource, width, height, options);
    }
}
