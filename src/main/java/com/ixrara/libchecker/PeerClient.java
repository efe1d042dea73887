package com.ixrara.libchecker;

import android.content.Context;

import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.StatsReport;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoTrack;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The peer connection to the remote machine: it receives the remote video (and audio) and carries the input data
 * channel. The app is the offerer. Everything runs on the single executor thread; events go to events from it.
 */
public class PeerClient {
    private static final String TAG = "PeerClient";
    private static final String VIDEO_FLEXFEC_FIELDTRIAL =
            "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
    private static final String DATA_CHANNEL_LABEL = "data";

    /** What the peer connection reports; called on the executor thread. */
    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceConnected();

        void onIceFailed();

        void onConnected();

        void onRemoteVideoTrack(VideoTrack track);

        void onDataChannelStateChange(String state);

        void onDataChannelMessage(String message);

        void onPeerConnectionStatsReady(StatsReport[] reports);

        void onPeerConnectionClosed();

        void onPeerConnectionError(String description);
    }

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context appContext;
    public final EglBase rootEglBase;
    public final PeerParams peerConnectionParameters;
    public final PeerConnectionEvents events;
    public PeerConnectionFactory factory;
    public PeerConnection peerConnection;
    public DataChannel dataChannel;
    private final SdpObserver sdpObserver = new SDPObserver();
    private SessionDescription localSdp;
    private boolean offerWanted;
    private boolean isError;
    private Timer statsTimer;

    public PeerClient(Context appContext, EglBase eglBase, PeerParams peerConnectionParameters,
                      PeerConnectionEvents events) {
        this.appContext = appContext;
        this.rootEglBase = eglBase;
        this.peerConnectionParameters = peerConnectionParameters;
        this.events = events;
    }

    public void createPeerConnectionFactoryInternal(PeerConnectionFactory.Options options) {
        String fieldTrials = peerConnectionParameters.videoFlexfecEnabled ? VIDEO_FLEXFEC_FIELDTRIAL : "";
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(appContext)
                .setFieldTrials(fieldTrials)
                .setEnableInternalTracer(peerConnectionParameters.tracing)
                .createInitializationOptions());
        VideoDecoderFactory decoderFactory = peerConnectionParameters.videoCodecHwAcceleration
                ? new DefaultVideoDecoderFactory(rootEglBase.getEglBaseContext())
                : new SoftwareVideoDecoderFactory();
        factory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
        Logging.d(TAG, "Peer connection factory created.");
    }

    /** Creates the peer connection and its data channel; the offer follows once the room is joined. */
    public void startInternal() {
        if (factory == null || isError) {
            Logging.e(TAG, "Peerconnection factory is not created");
            return;
        }
        // no STUN/TURN servers: the remote machine is reached through the candidates the media server passes on
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(new ArrayList<>());
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        peerConnection = factory.createPeerConnection(rtcConfig, new PCObserver());
        DataChannelParams params = peerConnectionParameters.dataChannelParameters;
        if (params != null) {
            DataChannel.Init init = new DataChannel.Init();
            init.ordered = params.ordered;
            init.negotiated = params.negotiated;
            init.maxRetransmits = params.maxRetransmits;
            init.maxRetransmitTimeMs = params.maxRetransmitTimeMs;
            init.id = params.id;
            init.protocol = params.protocol;
            dataChannel = peerConnection.createDataChannel(DATA_CHANNEL_LABEL, init);
            dataChannel.registerObserver(new DataChannelObserver(dataChannel));
        }
        Logging.d(TAG, "Peer connection created.");
        if (offerWanted) {
            createOfferInternal();
        }
    }

    public void createOffer() {
        executor.execute(() -> {
            if (peerConnection == null) {
                offerWanted = true;
            } else if (!isError) {
                createOfferInternal();
            }
        });
    }

    public void setRemoteDescription(SessionDescription sdp) {
        executor.execute(() -> {
            if (peerConnection != null && !isError) {
                peerConnection.setRemoteDescription(sdpObserver, sdp);
            }
        });
    }

    public void addRemoteIceCandidate(IceCandidate candidate) {
        executor.execute(() -> {
            if (peerConnection != null && !isError && !peerConnection.addIceCandidate(candidate)) {
                Logging.w(TAG, "Remote ICE candidate not added: " + candidate);
            }
        });
    }

    /** Sends one text message on the data channel. */
    public void sendData(byte[] data) {
        executor.execute(() -> {
            if (dataChannel != null && !dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(data), false))) {
                Logging.w(TAG, "Data channel message not sent; channel " + dataChannel.state());
            }
        });
    }

    /** Legacy stats every periodMs while enabled, to events.onPeerConnectionStatsReady. */
    public synchronized void enableStatsEvents(boolean enable, int periodMs) {
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
        if (enable) {
            statsTimer = new Timer("PeerClientStats", true);
            statsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    executor.execute(PeerClient.this::getStats);
                }
            }, 0, periodMs);
        }
    }

    public void closeInternal() {
        Logging.d(TAG, "Closing peer connection.");
        enableStatsEvents(false, 0);
        if (dataChannel != null) {
            dataChannel.dispose();
            dataChannel = null;
        }
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        if (factory != null) {
            factory.dispose();
            factory = null;
        }
        rootEglBase.release();
        events.onPeerConnectionClosed();
    }

    private void getStats() {
        if (peerConnection == null || isError) {
            return;
        }
        boolean success = peerConnection.getStats(events::onPeerConnectionStatsReady, null);
        if (!success) {
            Logging.e(TAG, "getStats() returns false!");
        }
    }

    private void createOfferInternal() {
        offerWanted = false;
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                Boolean.toString(peerConnectionParameters.videoCallEnabled)));
        peerConnection.createOffer(sdpObserver, constraints);
    }

    private void reportError(String description) {
        Logging.e(TAG, "Peerconnection error: " + description);
        executor.execute(() -> {
            if (!isError) {
                isError = true;
                events.onPeerConnectionError(description);
            }
        });
    }

    /** "H264 Baseline"/"H264 High" name the codec H264; other names (VP8, VP9, AV1, OPUS) are codec names. */
    private static String codecName(String codec) {
        return codec.startsWith("H264") ? "H264" : codec;
    }

    /** Moves the payload types of codec to the front of the first audio or video m= line, so it is preferred. */
    static String preferCodec(String sdp, String codec, boolean isAudio) {
        String[] lines = sdp.split("\r\n");
        int mLineIndex = -1;
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith(isAudio ? "m=audio " : "m=video ")) {
                mLineIndex = i;
                break;
            }
        }
        if (mLineIndex == -1) {
            return sdp;
        }
        List<String> preferred = new ArrayList<>();
        String prefix = "a=rtpmap:";
        for (String line : lines) {
            int space = line.indexOf(' ');
            if (line.startsWith(prefix) && space > 0
                    && line.substring(space + 1).toUpperCase(Locale.US).startsWith(codec.toUpperCase(Locale.US) + "/")) {
                preferred.add(line.substring(prefix.length(), space));
            }
        }
        if (preferred.isEmpty()) {
            return sdp;
        }
        // m=<media> <port> <proto> <payload types...>
        List<String> parts = new ArrayList<>(Arrays.asList(lines[mLineIndex].split(" ")));
        if (parts.size() <= 3) {
            return sdp;
        }
        List<String> payloadTypes = new ArrayList<>(parts.subList(3, parts.size()));
        payloadTypes.removeAll(preferred);
        List<String> mLine = new ArrayList<>(parts.subList(0, 3));
        mLine.addAll(preferred);
        mLine.addAll(payloadTypes);
        lines[mLineIndex] = String.join(" ", mLine);
        return String.join("\r\n", lines) + "\r\n";
    }

    private class PCObserver implements PeerConnection.Observer {
        @Override
        public void onIceCandidate(IceCandidate candidate) {
            executor.execute(() -> events.onIceCandidate(candidate));
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            Logging.d(TAG, "SignalingState: " + newState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            executor.execute(() -> {
                Logging.d(TAG, "IceConnectionState: " + newState);
                if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                    events.onIceConnected();
                } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                    events.onIceFailed();
                }
            });
        }

        @Override
        public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
            executor.execute(() -> {
                Logging.d(TAG, "PeerConnectionState: " + newState);
                if (newState == PeerConnection.PeerConnectionState.CONNECTED) {
                    events.onConnected();
                } else if (newState == PeerConnection.PeerConnectionState.FAILED) {
                    reportError("DTLS connection failed.");
                }
            });
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            Logging.d(TAG, "IceGatheringState: " + newState);
        }

        @Override
        public void onAddStream(MediaStream stream) {
        }

        @Override
        public void onRemoveStream(MediaStream stream) {
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
            MediaStreamTrack track = receiver.track();
            if (track instanceof VideoTrack) {
                executor.execute(() -> events.onRemoteVideoTrack((VideoTrack) track));
            }
        }

        /** A channel the remote machine opened: its messages are taken like those of our own channel. */
        @Override
        public void onDataChannel(DataChannel channel) {
            Logging.d(TAG, "New Data channel " + channel.label());
            channel.registerObserver(new DataChannelObserver(channel));
        }

        @Override
        public void onRenegotiationNeeded() {
        }
    }

    private class DataChannelObserver implements DataChannel.Observer {
        private final DataChannel channel;

        DataChannelObserver(DataChannel channel) {
            this.channel = channel;
        }

        @Override
        public void onBufferedAmountChange(long previousAmount) {
        }

        @Override
        public void onStateChange() {
            String state = channel.state().name();
            Logging.d(TAG, "Data channel state changed: " + channel.label() + ": " + state);
            executor.execute(() -> events.onDataChannelStateChange(state));
        }

        @Override
        public void onMessage(DataChannel.Buffer buffer) {
            ByteBuffer data = buffer.data;
            byte[] bytes = new byte[data.remaining()];
            data.get(bytes);
            String message = new String(bytes, StandardCharsets.UTF_8);
            executor.execute(() -> events.onDataChannelMessage(message));
        }
    }

    private class SDPObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription origSdp) {
            String sdp = preferCodec(origSdp.description, codecName(peerConnectionParameters.audioCodec), true);
            if (peerConnectionParameters.videoCallEnabled) {
                sdp = preferCodec(sdp, codecName(peerConnectionParameters.videoCodec), false);
            }
            SessionDescription newSdp = new SessionDescription(origSdp.type, sdp);
            executor.execute(() -> {
                if (peerConnection != null && !isError) {
                    localSdp = newSdp;
                    peerConnection.setLocalDescription(sdpObserver, newSdp);
                }
            });
        }

        @Override
        public void onSetSuccess() {
            executor.execute(() -> {
                if (peerConnection == null || isError) {
                    return;
                }
                if (peerConnection.getRemoteDescription() == null) {
                    // the offer is set: it goes to the remote machine
                    events.onLocalDescription(localSdp);
                } else {
                    Logging.d(TAG, "Remote SDP set succesfully");
                }
            });
        }

        @Override
        public void onCreateFailure(String error) {
            reportError("createSDP error: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            reportError("setSDP error: " + error);
        }
    }
}
