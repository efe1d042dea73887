/*
 * HTTP body over a buffered source whose media type and length are fixed at construction. Each
 * getter returns its stored value unchanged, so contentLength reports whatever length was passed,
 * with no check against the source.
 */
package com.ixrara.libchecker;

public final class StreamResponseBody extends HttpBody {
    public final BufferedInput bufferedSource;
    public final ContentMediaType mediaType;
    public final long length;

    public StreamResponseBody(BufferedInput bufferedSource, ContentMediaType mediaType, long length) {
        this.bufferedSource = bufferedSource;
        this.mediaType = mediaType;
        this.length = length;
    }

    @Override // com.ixrara.libchecker.HttpBody
    public long contentLength() {
        return this.length;
    }

    @Override // com.ixrara.libchecker.HttpBody
    public ContentMediaType contentType() {
        return this.mediaType;
    }

    @Override // com.ixrara.libchecker.HttpBody
    public BufferedInput source() {
        return this.bufferedSource;
    }
}
