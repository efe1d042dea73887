/*
 * Declares a closable, flushable sink that takes byteCount bytes from a DataBuffer, with a
 * timeout.
 */
package com.ixrara.libchecker;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    @Override
    void close();

    SinkTimeout timeout();

    @Override
    void flush();

    void write(DataBuffer source, long byteCount);
}
