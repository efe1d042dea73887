/*
 * Leaves ByteDecoder's decode of a source slice, given by offset and length, to subclasses.
 */
package com.ixrara.libchecker;

public abstract class AbstractByteDecoder implements ByteDecoder {
    public abstract DecodedValue decode(byte[] source, int offset, int length);

}
