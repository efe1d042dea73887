/* Stand-in for org.webrtc.VideoSink: whatever takes video frames (renderers, proxies). */
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
