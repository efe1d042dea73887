/* Stand-in for org.webrtc.MediaStreamTrack: a remote audio or video track (no media flows in the stand-in). */
package org.webrtc;

public class MediaStreamTrack {
    private final String id;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
