/*
 * Pairs a byte array with a size that is stored separately from the array's length.
 */
package com.ixrara.libchecker;

public final class SizedBytes {
    public final byte[] bytes;
    public final int size;

    public SizedBytes(int size, byte[] bytes) {
        this.size = size;
        this.bytes = bytes;
    }
}
