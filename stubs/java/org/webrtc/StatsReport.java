/*
 * Stand-in for org.webrtc.StatsReport (io.github.webrtc-sdk:android): one report of WebRTC's legacy
 * getStats(StatsObserver, track) API, with the members the app reads (type, values); the stand-in PeerConnection
 * fills it.
 */
package org.webrtc;

public class StatsReport {
    public static class Value {
        public final String name;
        public final String value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public final String type;
    public final Value[] values;

    public StatsReport(String type, Value[] values) {
        this.type = type;
        this.values = values;
    }
}
