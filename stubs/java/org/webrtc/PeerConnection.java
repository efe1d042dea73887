/*
 * Stand-in for org.webrtc.PeerConnection (the native one can't run on the JVM). It keeps the offer/answer state
 * machine and its callbacks, with no media and no ICE:
 * - createOffer gives a plain SDP text: one recvonly audio / video section per OfferToReceiveAudio/Video
 *   constraint, and a data section once a data channel exists;
 * - setLocalDescription "gathers" one loopback host candidate (onIceCandidate);
 * - setRemoteDescription accepts the answer: each audio/video section the remote sends on becomes a remote track
 *   (onAddTrack), ICE and the connection report CONNECTED, and the data channels open;
 * - data-channel messages and the round-trip time go through StandInTransport (see DataChannel);
 * - getStats answers in the legacy StatsReport form: a googCandidatePair report whose googRtt is a round trip
 *   measured for real through the StandInTransport carrier, and one ssrc report per remote track.
 * Callbacks run on the factory's signaling thread.
 */
package org.webrtc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class PeerConnection {
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public static class IceServer {
        public final String uri;
        public final List<String> urls;
        public final String username;
        public final String password;

        public IceServer(String uri) {
            this(uri, "", "");
        }

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.urls = Collections.singletonList(uri);
            this.username = username;
            this.password = password;
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "]";
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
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

    private static final Random RANDOM = new Random();

    private final Executor signalingThread;
    private final Observer observer;
    private final List<DataChannel> dataChannels = new CopyOnWriteArrayList<>();
    private final List<RtpReceiver> receivers = new CopyOnWriteArrayList<>();
    private final List<IceCandidate> remoteCandidates = new CopyOnWriteArrayList<>();
    private final String iceUfrag = hex(4);
    private final String icePwd = hex(12);
    private final int localPort = 50000 + RANDOM.nextInt(10000);
    private volatile SessionDescription localDescription;
    private volatile SessionDescription remoteDescription;
    private volatile SessionDescription pendingRemoteDescription;
    private volatile SignalingState signalingState = SignalingState.STABLE;
    private volatile IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private volatile PeerConnectionState connectionState = PeerConnectionState.NEW;

    PeerConnection(Executor signalingThread, Observer observer) {
        this.signalingThread = signalingThread;
        this.observer = observer;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public PeerConnectionState connectionState() {
        return connectionState;
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(label, init, signalingThread);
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
            observer.onIceCandidate(new IceCandidate(mids.isEmpty() ? "0" : mids.get(0), 0,
                    "candidate:1 1 udp 2122260223 127.0.0.1 " + localPort + " typ host generation 0"));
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
            boolean hasData = false;
            for (List<String> section : sections) {
                String media = section.get(0).substring(2).split(" ")[0];
                if (media.equals("application")) hasData = true;
                if (!section.contains("a=sendonly") && !section.contains("a=sendrecv")) continue;
                if (!media.equals("audio") && !media.equals("video")) continue;
                String streamId = "stream-" + media;
                String trackId = media + "-" + receivers.size();
                for (String line : section) {
                    if (line.startsWith("a=msid:")) {
                        String[] ids = line.substring(7).split(" ");
                        streamId = ids[0];
                        if (ids.length > 1) trackId = ids[1];
                    }
                }
                MediaStreamTrack track = media.equals("video") ? new VideoTrack(trackId)
                        : new MediaStreamTrack(trackId, MediaStreamTrack.AUDIO_TRACK_KIND);
                RtpReceiver receiver = new RtpReceiver("receiver-" + trackId, track);
                receivers.add(receiver);
                observer.onAddTrack(receiver, new MediaStream[]{new MediaStream(streamId)});
            }
            signalingState = SignalingState.STABLE;
            observer.onSignalingChange(signalingState);
            sdpObserver.onSetSuccess();
            setIceConnectionState(IceConnectionState.CHECKING, PeerConnectionState.CONNECTING);
            setIceConnectionState(IceConnectionState.CONNECTED, PeerConnectionState.CONNECTED);
            observer.onIceConnectionReceivingChange(true);
            if (hasData) for (DataChannel channel : dataChannels) channel.open();
        });
    }

    /** False without a remote description, as in the real library; the stand-in keeps the candidate only. */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (pendingRemoteDescription == null || signalingState == SignalingState.CLOSED) return false;
        remoteCandidates.add(candidate);
        return true;
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        for (IceCandidate candidate : candidates) remoteCandidates.remove(candidate);
        return true;
    }

    /** Legacy stats; the round trip is measured through the StandInTransport carrier before they are given. */
    public boolean getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        StandInTransport.Carrier carrier = StandInTransport.carrier();
        if (carrier == null || iceConnectionState != IceConnectionState.CONNECTED) {
            signalingThread.execute(() -> statsObserver.onComplete(reports(-1)));
        } else {
            carrier.measureRoundTrip(millis -> signalingThread.execute(() -> statsObserver.onComplete(reports(millis))));
        }
        return true;
    }

    public void close() {
        if (signalingState == SignalingState.CLOSED) return;
        signalingState = SignalingState.CLOSED;
        for (DataChannel channel : dataChannels) channel.close();
        signalingThread.execute(() -> {
            observer.onSignalingChange(SignalingState.CLOSED);
            setIceConnectionState(IceConnectionState.CLOSED, PeerConnectionState.CLOSED);
        });
    }

    public void dispose() {
        close();
        for (DataChannel channel : dataChannels) channel.dispose();
        dataChannels.clear();
        for (RtpReceiver receiver : receivers) receiver.dispose();
        receivers.clear();
    }

    private void setIceConnectionState(IceConnectionState ice, PeerConnectionState connection) {
        iceConnectionState = ice;
        observer.onIceConnectionChange(ice);
        connectionState = connection;
        observer.onConnectionChange(connection);
    }

    private StatsReport[] reports(long rttMillis) {
        double now = System.currentTimeMillis();
        List<StatsReport> reports = new ArrayList<>();
        if (iceConnectionState == IceConnectionState.CONNECTED) {
            long sentBytes = 0;
            long receivedBytes = 0;
            synchronized (DataChannel.sent) {
                for (String text : DataChannel.sent) sentBytes += text.getBytes(StandardCharsets.UTF_8).length;
            }
            synchronized (DataChannel.received) {
                for (String text : DataChannel.received) receivedBytes += text.getBytes(StandardCharsets.UTF_8).length;
            }
            List<StatsReport.Value> values = new ArrayList<>();
            values.add(new StatsReport.Value("googActiveConnection", rttMillis >= 0 ? "true" : "false"));
            if (rttMillis >= 0) values.add(new StatsReport.Value("googRtt", Long.toString(rttMillis)));
            values.add(new StatsReport.Value("googLocalAddress", "127.0.0.1:" + localPort));
            String remote = remoteCandidates.isEmpty() ? "" : address(remoteCandidates.get(0).sdp);
            values.add(new StatsReport.Value("googRemoteAddress", remote));
            values.add(new StatsReport.Value("googTransportType", "udp"));
            values.add(new StatsReport.Value("bytesSent", Long.toString(sentBytes)));
            values.add(new StatsReport.Value("bytesReceived", Long.toString(receivedBytes)));
            reports.add(new StatsReport("Conn-0-1-0", "googCandidatePair", now, values.toArray(new StatsReport.Value[0])));
        }
        int ssrc = 1000;
        for (RtpReceiver receiver : receivers) {
            MediaStreamTrack track = receiver.track();
            StatsReport.Value[] values = {
                    new StatsReport.Value("ssrc", Integer.toString(ssrc)),
                    new StatsReport.Value("mediaType", track.kind()),
                    new StatsReport.Value("googTrackId", track.id()),
                    new StatsReport.Value("bytesReceived", "0"),
                    new StatsReport.Value("packetsReceived", "0"),
            };
            reports.add(new StatsReport("ssrc_" + ssrc + "_recv", "ssrc", now, values));
            ssrc++;
        }
        return reports.toArray(new StatsReport[0]);
    }

    /** "ip:port" of a candidate line ("candidate:f c transport priority ip port typ ..."). */
    private static String address(String candidate) {
        String[] parts = candidate.split(" ");
        return parts.length > 5 ? parts[4] + ":" + parts[5] : "";
    }

    private String offerSdp(boolean audio, boolean video) {
        List<String> mids = new ArrayList<>();
        StringBuilder media = new StringBuilder();
        String fingerprint = fingerprint();
        if (audio) {
            String mid = Integer.toString(mids.size());
            mids.add(mid);
            media.append("m=audio 9 UDP/TLS/RTP/SAVPF 111 0\r\n");
            transport(media, mid, fingerprint);
            media.append("a=recvonly\r\na=rtcp-mux\r\n")
                    .append("a=rtpmap:111 opus/48000/2\r\na=rtcp-fb:111 transport-cc\r\n")
                    .append("a=fmtp:111 minptime=10;useinbandfec=1\r\na=rtpmap:0 PCMU/8000\r\n");
        }
        if (video) {
            boolean flexfec = PeerConnectionFactory.fieldTrials().contains("WebRTC-FlexFEC-03-Advertised/Enabled/");
            String mid = Integer.toString(mids.size());
            mids.add(mid);
            media.append("m=video 9 UDP/TLS/RTP/SAVPF 96 98 102 127").append(flexfec ? " 35" : "").append("\r\n");
            transport(media, mid, fingerprint);
            media.append("a=recvonly\r\na=rtcp-mux\r\na=rtcp-rsize\r\n");
            for (String pt : new String[]{"96 VP8", "98 VP9", "102 H264", "127 H264"}) {
                String[] p = pt.split(" ");
                media.append("a=rtpmap:").append(p[0]).append(' ').append(p[1]).append("/90000\r\n")
                        .append("a=rtcp-fb:").append(p[0]).append(" nack\r\n")
                        .append("a=rtcp-fb:").append(p[0]).append(" nack pli\r\n");
            }
            media.append("a=fmtp:102 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f\r\n")
                    .append("a=fmtp:127 level-asymmetry-allowed=1;packetization-mode=0;profile-level-id=42e01f\r\n");
            if (flexfec) media.append("a=rtpmap:35 flexfec-03/90000\r\na=fmtp:35 repair-window=10000000\r\n");
        }
        if (!dataChannels.isEmpty()) {
            String mid = Integer.toString(mids.size());
            mids.add(mid);
            media.append("m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n");
            transport(media, mid, fingerprint);
            media.append("a=sctp-port:5000\r\na=max-message-size:262144\r\n");
        }
        return "v=0\r\n"
                + "o=- " + (1 + RANDOM.nextInt(Integer.MAX_VALUE)) + " 2 IN IP4 127.0.0.1\r\n"
                + "s=-\r\n"
                + "t=0 0\r\n"
                + "a=group:BUNDLE " + String.join(" ", mids) + "\r\n"
                + "a=extmap-allow-mixed\r\n"
                + "a=msid-semantic: WMS\r\n"
                + media;
    }

    private void transport(StringBuilder media, String mid, String fingerprint) {
        media.append("c=IN IP4 0.0.0.0\r\n")
                .append("a=ice-ufrag:").append(iceUfrag).append("\r\n")
                .append("a=ice-pwd:").append(icePwd).append("\r\n")
                .append("a=ice-options:trickle\r\n")
                .append("a=fingerprint:sha-256 ").append(fingerprint).append("\r\n")
                .append("a=setup:actpass\r\n")
                .append("a=mid:").append(mid).append("\r\n");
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

    private static String fingerprint() {
        StringBuilder fingerprint = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            if (i > 0) fingerprint.append(':');
            fingerprint.append(String.format(Locale.US, "%02X", RANDOM.nextInt(256)));
        }
        return fingerprint.toString();
    }

    private static String hex(int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) hex.append(String.format(Locale.US, "%02x", RANDOM.nextInt(256)));
        return hex.toString();
    }
}
