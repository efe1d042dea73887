package com.ixrara.libchecker;

import org.webrtc.StatsReport;

/** What the session screen hears from the media session (RtcManager); each method does nothing by default. */
public abstract class RtcEventListener {
    /** The peer connection is connected. */
    public void onConnected() {
    }

    /** A text message from the remote machine on the data channel. */
    public void onMessage(String msg) {
    }

    /** The data channel's new state, by DataChannel.State name ("OPEN", "CLOSED", ...). */
    public void onStateChange(String dataChannelState) {
    }

    /** ICE failed: the remote machine can't be reached. */
    public void onIceFailed() {
    }

    /** Legacy stats, while stats events are enabled. */
    public void onStatsReady(StatsReport[] reports) {
    }
}
