package com.ixrara.libchecker;

/** A WebSocketChannelClient event posted to the channel's handler thread; type selects it (23: an error). */
public final class WebRtcEventRunnable implements Runnable {
    public static final int ERROR = 23;

    public final WebSocketChannelClient channel;
    public final String text;
    public final int type;

    public WebRtcEventRunnable(WebSocketChannelClient channel, String text, int type) {
        this.channel = channel;
        this.text = text;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == ERROR) {
            channel.reportError(text);
        }
    }
}
