/*
 * canHandle checks whether a T source with given options is accepted; decode turns a source into
 * an lq1 of Z at a width and height.
 */
package com.ixrara.libchecker;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean canHandle(T source, qa1 options) throws IOException;

    lq1<Z> decode(T source, int width, int height, qa1 options) throws IOException;
}
