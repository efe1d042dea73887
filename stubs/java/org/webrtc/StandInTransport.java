/*
 * Not a WebRTC class: the wire of this stand-in in place of ICE/DTLS/SCTP. The real library carries data-channel
 * messages and measures round trips itself; the stand-in hands both to whatever carrier is attached -- the app's
 * signaling client, which forwards messages as {"cmd":"data","body":{"text":...}} frames over the media signaling
 * socket and times keepalive round trips on it. Messages the carrier receives come back in through deliver().
 */
package org.webrtc;

public final class StandInTransport {
    /** What carries the stand-in's data-channel messages and measures its round trips. */
    public interface Carrier {
        /** Sends one data-channel message to the remote peer. */
        void send(String text);

        /** Measures one round trip to the remote side; the callback gets milliseconds, or -1 when unknown. */
        void measureRoundTrip(RoundTripCallback callback);
    }

    public interface RoundTripCallback {
        void onRoundTrip(long millis);
    }

    private static volatile Carrier carrier;

    private StandInTransport() {
    }

    public static void attach(Carrier newCarrier) {
        carrier = newCarrier;
    }

    public static void detach(Carrier oldCarrier) {
        if (carrier == oldCarrier) carrier = null;
    }

    /** A data-channel message from the remote peer: goes to every open stand-in data channel. */
    public static void deliver(String text) {
        DataChannel.deliver(text);
    }

    static Carrier carrier() {
        return carrier;
    }
}
