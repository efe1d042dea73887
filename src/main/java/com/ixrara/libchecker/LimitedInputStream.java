/*
 * Wraps a stream and counts the bytes read through it. Reaching end of stream before
 * expectedLength bytes have arrived raises an IOException rather than ending as a quiet short
 * read.
 */
package com.ixrara.libchecker;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public LimitedInputStream(InputStream inputStream, long j) {
        super(inputStream);
        this.bytesRead = 0;
        this.expectedLength = j;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream says is
        // available; expected 100, read 40 and underlying 10 gives 60.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    /**
     * Adds a non-negative count to bytesRead and returns it unchanged. A negative count means end
     * of stream and throws while bytes are still owed. Example: expected 10, read 7, then end of
     * stream gives "expected: 10, but read: 7".
     */
    public final int onBytesRead(int i) throws IOException {
        if (i >= 0) {
            this.bytesRead += i;
        } else if (this.expectedLength - this.bytesRead > 0) {
            StringBuilder sb = new StringBuilder("Failed to read all expected data, expected: ");
            sb.append(this.expectedLength);
            sb.append(", but read: ");
            sb.append(this.bytesRead);
            throw new IOException(sb.toString());
        }
        return i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized int read() throws IOException {
        int iRead;
        iRead = super.read();
        // A single-byte read counts as 1, and its end-of-stream -1 is passed on as -1.
        onBytesRead(iRead >= 0 ? 1 : -1);
        return iRead;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] bArr) throws IOException {
        return read(bArr, 0, bArr.length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized int read(byte[] bArr, int i, int i2) throws IOException {
        int iRead;
        iRead = super.read(bArr, i, i2);
        return onBytesRead(iRead);
    }
}
