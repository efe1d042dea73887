/*
 * Stand-in for org.webrtc.VideoTrack: a remote video track. No video is decoded on the JVM, so no frame ever
 * reaches a sink added to it; a test may push frames to the app's sinks itself.
 */
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    VideoTrack(String id) {
        super(id);
    }

    public void addSink(VideoSink sink) {
        if (sink == null) throw new IllegalArgumentException("The VideoSink is not allowed to be null");
    }
}
