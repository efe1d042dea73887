/*
 * Body content backed by a slice of a byte array: writeTo sends length bytes starting at offset to
 * the sink, and contentLength reports that same length. The array is kept by reference, not
 * copied.
 */
package com.ixrara.libchecker;

public final class ByteArrayContent extends Map2 {
   public final byte[] bytes;
   public final MediaKind contentType;
   public final int length;
   public final int offset;

   public ByteArrayContent(byte[] bytes, MediaKind contentType, int length, int offset) {
      this.bytes = bytes;
      this.contentType = contentType;
      this.length = length;
      this.offset = offset;
   }

   @Override
   public long contentLength() {
      return (long)this.length;
   }

   @Override
   public MediaKind contentType() {
      return this.contentType;
   }

   @Override
   public void writeTo(ByteSink output) {
      output.write(this.bytes, this.offset, this.length);
   }
}
