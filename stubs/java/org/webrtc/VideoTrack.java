/*
 * Stand-in for org.webrtc.VideoTrack: keeps the sinks added to it. No video is decoded on the JVM, so the
 * stand-in never produces frames by itself; a test may push frames to sinks().
 */
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();

    VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }

    public void addSink(VideoSink sink) {
        if (sink == null) throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        if (!sinks.contains(sink)) sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /** Stand-in only: the sinks frames would go to. */
    public List<VideoSink> sinks() {
        return sinks;
    }

    @Override
    public void dispose() {
        sinks.clear();
        super.dispose();
    }
}
