/*
 * Forwards WebRTC video frames to a replaceable target sink, logging and dropping frames while the
 * target is null.
 */
package com.ixrara.libchecker;

import org.webrtc.Logging;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class VideoSinkProxy implements VideoSink {
    public VideoSink target = null;

    @Override
    public synchronized void onFrame(VideoFrame videoFrame) {
        // The field is read once, so the null check and the call use the same sink.
        VideoSink videoSink = this.target;
        if (videoSink == null) {
            Logging.d("jh1", "Dropping frame in proxy because target is null.");
            return;
        }
        videoSink.onFrame(videoFrame);
    }
}
