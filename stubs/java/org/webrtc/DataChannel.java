/*
 * Stand-in for org.webrtc.DataChannel. It opens when its peer connection has the answer set; send() records the
 * message in DataChannel.sent (readable by tests) and hands its text to the StandInTransport carrier (the app's
 * signaling client); messages coming back through StandInTransport.deliver reach the observer's onMessage.
 * Observer callbacks run on the factory's signaling thread, as in the real library.
 */
package org.webrtc;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
    /** Stand-in only: every message delivered to an open stand-in data channel, in order. */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private static final List<DataChannel> live = new CopyOnWriteArrayList<>();

    private final String label;
    private final Executor signalingThread;
    private volatile State state = State.CONNECTING;
    private volatile Observer observer;
    private volatile int id;

    DataChannel(String label, Init init, Executor signalingThread) {
        this.label = label;
        this.signalingThread = signalingThread;
        this.id = init.id;
        live.add(this);
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public void unregisterObserver() {
        observer = null;
    }

    public String label() {
        return label;
    }

    public int id() {
        return id;
    }

    public State state() {
        return state;
    }

    public long bufferedAmount() {
        return 0;
    }

    public void close() {
        if (state == State.CLOSED) return;
        setState(State.CLOSING);
        setState(State.CLOSED);
    }

    /** False unless the channel is open; the message goes out through the StandInTransport carrier. */
    public boolean send(Buffer buffer) {
        if (state != State.OPEN) return false;
        ByteBuffer data = buffer.data.duplicate();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        sent.add(text);
        StandInTransport.Carrier carrier = StandInTransport.carrier();
        if (carrier != null) carrier.send(text);
        return true;
    }

    public void dispose() {
        live.remove(this);
        observer = null;
    }

    /** The peer connection has its answer: the channel opens (an in-band channel gets its id now). */
    void open() {
        if (state != State.CONNECTING) return;
        if (id < 0) id = 1;
        setState(State.OPEN);
    }

    private void setState(State newState) {
        state = newState;
        signalingThread.execute(() -> {
            Observer current = observer;
            if (current != null) current.onStateChange();
        });
    }

    static void deliver(String text) {
        for (DataChannel channel : live) {
            if (channel.state != State.OPEN) continue;
            received.add(text);
            channel.signalingThread.execute(() -> {
                Observer current = channel.observer;
                if (current != null) {
                    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                    current.onMessage(new Buffer(ByteBuffer.wrap(bytes), false));
                }
            });
        }
    }
}
