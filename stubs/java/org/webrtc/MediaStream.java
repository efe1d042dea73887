/* Stand-in for org.webrtc.MediaStream: the stream id remote tracks are announced with (msid). */
package org.webrtc;

public class MediaStream {
    private final String id;

    MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "[" + id + "]";
    }
}
