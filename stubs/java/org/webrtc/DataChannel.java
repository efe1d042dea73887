/*
 * Stand-in for org.webrtc.DataChannel. It opens when its peer connection's link to the remote peer is up; send()
 * writes the message to that link and records it in DataChannel.sent (readable by tests); messages the remote peer
 * writes on the link reach the observer's onMessage. Observer callbacks run on the factory's signaling thread, as in
 * the real library.
 */
package org.webrtc;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class DataChannel {
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated;
        public int id = -1;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    /** Stand-in only: every message sent on any stand-in data channel, as UTF-8 text, in order. */
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    private final String label;
    private final PeerConnection peerConnection;
    private final Executor signalingThread;
    private volatile State state = State.CONNECTING;
    private volatile Observer observer;

    DataChannel(String label, PeerConnection peerConnection, Executor signalingThread) {
        this.label = label;
        this.peerConnection = peerConnection;
        this.signalingThread = signalingThread;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public String label() {
        return label;
    }

    public State state() {
        return state;
    }

    public void close() {
        if (state == State.CLOSED) return;
        setState(State.CLOSING);
        setState(State.CLOSED);
    }

    /** False unless the channel is open and the message went out on the peer connection's link. */
    public boolean send(Buffer buffer) {
        if (state != State.OPEN) return false;
        ByteBuffer data = buffer.data.duplicate();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        if (!peerConnection.send(PeerConnection.TEXT, bytes)) return false;
        sent.add(new String(bytes, StandardCharsets.UTF_8));
        return true;
    }

    public void dispose() {
        observer = null;
    }

    /** The peer connection's link is up: the channel opens. */
    void open() {
        if (state != State.CONNECTING) return;
        setState(State.OPEN);
    }

    private void setState(State newState) {
        state = newState;
        signalingThread.execute(() -> {
            Observer current = observer;
            if (current != null) current.onStateChange();
        });
    }

    /** A message the remote peer wrote on the link: to the observer, while the channel is open. */
    void deliver(byte[] message) {
        signalingThread.execute(() -> {
            Observer current = observer;
            if (current != null && state == State.OPEN) current.onMessage(new Buffer(ByteBuffer.wrap(message), false));
        });
    }
}
