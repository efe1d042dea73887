/*
 * Stand-in for org.webrtc.PeerConnection (the native one can't run on the JVM). It keeps the offer/answer state
 * machine and its callbacks. No media flows; in place of ICE/DTLS/SCTP one TCP link to the remote peer carries the
 * data channels:
 * - createOffer gives a plain SDP text: one recvonly audio / video section (with its payload types) per
 *   OfferToReceiveAudio/Video constraint, and a data section once a data channel exists;
 * - setLocalDescription "gathers" one active TCP host candidate (onIceCandidate);
 * - setRemoteDescription accepts the answer: each audio/video section the remote sends on becomes a remote track
 *   (onAddTrack);
 * - the first remote candidate (addIceCandidate) is where the peer listens: once the link is up, ICE and the
 *   connection report CONNECTED and the data channels open; a link that fails or drops reports FAILED;
 * - on the link each frame is a kind byte, an int length and the bytes: TEXT one data-channel message (UTF-8),
 *   PING a System.nanoTime that the peer sends back as PONG;
 * - getStats answers in the legacy StatsReport form: a googCandidatePair report whose googRtt is the round trip
 *   of a PING.
 * Callbacks run on the factory's signaling thread.
 */
package org.webrtc;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class PeerConnection {
    public enum IceGatheringState { GATHERING, COMPLETE }

    public enum IceConnectionState { CHECKING, CONNECTED, FAILED, CLOSED }

    public enum PeerConnectionState { CONNECTING, CONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, CLOSED }

    public enum SdpSemantics { UNIFIED_PLAN }

    /** The stand-in gathers a host candidate only: it uses no STUN/TURN server. */
    public static class IceServer {
    }

    public static class RTCConfiguration {
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    /** Frame kinds on the link to the remote peer. */
    static final byte TEXT = 0;
    static final byte PING = 1;
    static final byte PONG = 2;

    private final Executor signalingThread;
    private final Observer observer;
    private final List<DataChannel> dataChannels = new CopyOnWriteArrayList<>();
    /** getStats callers waiting for the PING on its way. */
    private final List<StatsObserver> statsWaiting = new ArrayList<>();
    private volatile SessionDescription localDescription;
    private volatile SessionDescription remoteDescription;
    private volatile SessionDescription pendingRemoteDescription;
    private volatile SignalingState signalingState = SignalingState.STABLE;
    private Socket link;
    private DataOutputStream out;

    PeerConnection(Executor signalingThread, Observer observer) {
        this.signalingThread = signalingThread;
        this.observer = observer;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(label, this, signalingThread);
        dataChannels.add(channel);
        if (dataChannels.size() == 1) signalingThread.execute(observer::onRenegotiationNeeded);
        return channel;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        boolean audio = "true".equals(constraints == null ? null : constraints.find("OfferToReceiveAudio"));
        boolean video = "true".equals(constraints == null ? null : constraints.find("OfferToReceiveVideo"));
        signalingThread.execute(() -> {
            if (signalingState == SignalingState.CLOSED) {
                sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, offerSdp(audio, video)));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signalingThread.execute(() -> {
            if (sdp.type != SessionDescription.Type.OFFER || signalingState != SignalingState.STABLE) {
                sdpObserver.onSetFailure("Failed to set local " + sdp.type.canonicalForm() + " sdp: Called in wrong state: "
                        + signalingState);
                return;
            }
            if (!sdp.description.startsWith("v=0") || !sdp.description.contains("\nm=")) {
                sdpObserver.onSetFailure("Failed to set local offer sdp: no media section");
                return;
            }
            localDescription = sdp;
            signalingState = SignalingState.HAVE_LOCAL_OFFER;
            observer.onSignalingChange(signalingState);
            sdpObserver.onSetSuccess();
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            List<String> mids = mids(sdp.description);
            // an active TCP candidate: this side connects out, so it has no port of its own to give
            observer.onIceCandidate(new IceCandidate(mids.isEmpty() ? "0" : mids.get(0), 0,
                    "candidate:1 1 tcp 1518280447 127.0.0.1 9 typ host tcptype active"));
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        pendingRemoteDescription = sdp;
        signalingThread.execute(() -> {
            if (sdp.type != SessionDescription.Type.ANSWER || signalingState != SignalingState.HAVE_LOCAL_OFFER) {
                pendingRemoteDescription = remoteDescription;
                sdpObserver.onSetFailure("Failed to set remote " + sdp.type.canonicalForm()
                        + " sdp: Called in wrong state: " + signalingState);
                return;
            }
            List<List<String>> sections = sections(sdp.description);
            if (sections.size() != sections(localDescription.description).size()) {
                pendingRemoteDescription = remoteDescription;
                sdpObserver.onSetFailure("Failed to set remote answer sdp: The order of m-lines in answer doesn't match"
                        + " order in offer.");
                return;
            }
            remoteDescription = sdp;
            for (int i = 0; i < sections.size(); i++) {
                List<String> section = sections.get(i);
                String media = section.get(0).substring(2).split(" ")[0];
                if (!section.contains("a=sendonly") && !section.contains("a=sendrecv")) continue;
                if (!media.equals("audio") && !media.equals("video")) continue;
                String trackId = media + "-" + i;
                MediaStreamTrack track = media.equals("video") ? new VideoTrack(trackId) : new MediaStreamTrack(trackId);
                observer.onAddTrack(new RtpReceiver(track), new MediaStream[0]);
            }
            signalingState = SignalingState.STABLE;
            observer.onSignalingChange(signalingState);
            sdpObserver.onSetSuccess();
            setIceConnectionState(IceConnectionState.CHECKING, PeerConnectionState.CONNECTING);
        });
    }

    /** False without a remote description, as in the real library; the first candidate is where the link goes. */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (pendingRemoteDescription == null || signalingState == SignalingState.CLOSED) return false;
        signalingThread.execute(() -> {
            if (link != null || signalingState == SignalingState.CLOSED) return;
            // candidate:<foundation> <component> <transport> <priority> <address> <port> typ ...
            String[] parts = candidate.sdp.split(" ");
            Socket socket = new Socket();
            link = socket;
            InetSocketAddress peer = new InetSocketAddress(parts[4], Integer.parseInt(parts[5]));
            new Thread(() -> receive(socket, peer), "network_thread").start();
        });
        return true;
    }

    /** Legacy stats: the round trip of a PING (the one on its way, if any) becomes googRtt. */
    public boolean getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        boolean first;
        synchronized (statsWaiting) {
            statsWaiting.add(statsObserver);
            first = statsWaiting.size() == 1;
        }
        if (first && !send(PING, ByteBuffer.allocate(8).putLong(System.nanoTime()).array())) roundTrip(-1);
        return true;
    }

    public void close() {
        if (signalingState == SignalingState.CLOSED) return;
        signalingState = SignalingState.CLOSED;
        for (DataChannel channel : dataChannels) channel.close();
        signalingThread.execute(() -> {
            if (link != null) {
                try {
                    link.close();
                } catch (IOException ignored) {
                }
            }
            observer.onSignalingChange(SignalingState.CLOSED);
            setIceConnectionState(IceConnectionState.CLOSED, PeerConnectionState.CLOSED);
        });
    }

    public void dispose() {
        close();
        for (DataChannel channel : dataChannels) channel.dispose();
        dataChannels.clear();
    }

    /** One frame to the remote peer; false without a link. */
    synchronized boolean send(byte kind, byte[] payload) {
        if (out == null) return false;
        try {
            out.writeByte(kind);
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Connects the link to the remote peer, then takes its frames until it ends. */
    private void receive(Socket socket, InetSocketAddress peer) {
        try {
            socket.connect(peer, 5000);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            synchronized (this) {
                out = new DataOutputStream(socket.getOutputStream());
            }
            signalingThread.execute(() -> {
                setIceConnectionState(IceConnectionState.CONNECTED, PeerConnectionState.CONNECTED);
                observer.onIceConnectionReceivingChange(true);
                for (DataChannel channel : dataChannels) channel.open();
            });
            while (true) {
                byte kind = in.readByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                if (kind == PONG) {
                    roundTrip((System.nanoTime() - ByteBuffer.wrap(payload).getLong()) / 1000000L);
                } else if (kind == TEXT) {
                    for (DataChannel channel : dataChannels) channel.deliver(payload);
                }
            }
        } catch (IOException e) {
            roundTrip(-1);
            signalingThread.execute(() -> {
                if (signalingState == SignalingState.CLOSED) return;
                for (DataChannel channel : dataChannels) channel.close();
                setIceConnectionState(IceConnectionState.FAILED, PeerConnectionState.FAILED);
            });
        }
    }

    /** Answers the waiting getStats callers: googRtt in milliseconds, or no candidate pair without a link. */
    private void roundTrip(long millis) {
        List<StatsObserver> done;
        synchronized (statsWaiting) {
            done = new ArrayList<>(statsWaiting);
            statsWaiting.clear();
        }
        StatsReport[] reports = millis < 0 ? new StatsReport[0] : new StatsReport[]{
                new StatsReport("googCandidatePair", new StatsReport.Value[]{
                        new StatsReport.Value("googActiveConnection", "true"),
                        new StatsReport.Value("googRtt", Long.toString(millis))})};
        for (StatsObserver statsObserver : done) signalingThread.execute(() -> statsObserver.onComplete(reports));
    }

    private void setIceConnectionState(IceConnectionState ice, PeerConnectionState connection) {
        observer.onIceConnectionChange(ice);
        observer.onConnectionChange(connection);
    }

    private String offerSdp(boolean audio, boolean video) {
        StringBuilder sdp = new StringBuilder("v=0\r\n");
        int mid = 0;
        if (audio) {
            sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111 0\r\na=mid:").append(mid++).append("\r\na=recvonly\r\n")
                    .append("a=rtpmap:111 opus/48000/2\r\na=rtpmap:0 PCMU/8000\r\n");
        }
        if (video) {
            sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96 102\r\na=mid:").append(mid++).append("\r\na=recvonly\r\n")
                    .append("a=rtpmap:96 VP8/90000\r\na=rtpmap:102 H264/90000\r\n");
        }
        if (!dataChannels.isEmpty()) {
            sdp.append("m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\na=mid:").append(mid).append("\r\n");
        }
        return sdp.toString();
    }

    private static List<List<String>> sections(String sdp) {
        List<List<String>> sections = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) sections.add(new ArrayList<>());
            if (!sections.isEmpty() && !line.isEmpty()) sections.get(sections.size() - 1).add(line);
        }
        return sections;
    }

    private static List<String> mids(String sdp) {
        List<String> mids = new ArrayList<>();
        for (List<String> section : sections(sdp)) {
            for (String line : section) if (line.startsWith("a=mid:")) mids.add(line.substring(6).trim());
        }
        return mids;
    }
}
