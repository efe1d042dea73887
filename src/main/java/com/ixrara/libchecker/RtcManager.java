package com.ixrara.libchecker;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoTrack;

import java.math.BigInteger;
import java.util.Vector;

/**
 * The media session's hub between the signaling client (appRtcClient) and the peer client (peerConnectionClient):
 * the offer goes out once the room is joined, the answer and remote candidates go to the peer connection, local
 * candidates to the server. Remote video tracks feed videoSinks in order (one per remote display); data-channel
 * state and messages, the connection and stats go to eventListener (the session screen).
 */
public class RtcManager implements VideoRoomClient.SignalingEvents, PeerClient.PeerConnectionEvents {
    private static final String TAG = "RtcManager";
    private static final int STATS_PERIOD_MS = 1000;

    public final Vector<BigInteger> remoteDisplays = new Vector<>();
    public final Vector<VideoSinkProxy> videoSinks = new Vector<>();
    public volatile SignalingClient appRtcClient;
    public volatile PeerClient peerConnectionClient;
    public volatile RtcEventListener eventListener;
    private int remoteVideoTracks;

    /** Sends one message on the data channel; there is one channel to the remote machine, whatever sendToAll. */
    public void sendData(byte[] data, boolean sendToAll) {
        PeerClient client = peerConnectionClient;
        if (client != null) {
            client.sendData(data);
        }
    }

    @Override
    public void onConnectedToRoom(JSONObject joinBody) {
        Logging.d(TAG, "Joined room: " + joinBody);
        PeerClient client = peerConnectionClient;
        if (client != null) {
            client.createOffer();
        }
    }

    @Override
    public void onRemoteDescription(SessionDescription sdp) {
        PeerClient client = peerConnectionClient;
        if (client != null) {
            client.setRemoteDescription(sdp);
        }
    }

    @Override
    public void onRemoteIceCandidate(IceCandidate candidate) {
        PeerClient client = peerConnectionClient;
        if (client != null) {
            client.addRemoteIceCandidate(candidate);
        }
    }

    @Override
    public void onChannelClose() {
        Logging.d(TAG, "Media signaling channel closed");
    }

    @Override
    public void onChannelError(String description) {
        Logging.e(TAG, "Media signaling error: " + description);
    }

    @Override
    public void onLocalDescription(SessionDescription sdp) {
        SignalingClient client = appRtcClient;
        if (client != null) {
            client.sendOfferSdp(sdp);
        }
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        SignalingClient client = appRtcClient;
        if (client != null) {
            client.sendLocalIceCandidate(candidate);
        }
    }

    @Override
    public void onIceConnected() {
        PeerClient client = peerConnectionClient;
        if (client != null) {
            client.enableStatsEvents(true, STATS_PERIOD_MS);
        }
    }

    @Override
    public void onIceFailed() {
        RtcEventListener listener = eventListener;
        if (listener != null) {
            listener.onIceFailed();
        }
    }

    @Override
    public void onConnected() {
        RtcEventListener listener = eventListener;
        if (listener != null) {
            listener.onConnected();
        }
    }

    @Override
    public void onRemoteVideoTrack(VideoTrack track) {
        int index = remoteVideoTracks++;
        if (index < videoSinks.size()) {
            track.addSink(videoSinks.get(index));
        } else {
            Logging.w(TAG, "No video sink for remote track " + track.id());
        }
    }

    @Override
    public void onDataChannelStateChange(String state) {
        RtcEventListener listener = eventListener;
        if (listener != null) {
            listener.onStateChange(state);
        }
    }

    @Override
    public void onDataChannelMessage(String message) {
        RtcEventListener listener = eventListener;
        if (listener != null) {
            listener.onMessage(message);
        }
    }

    @Override
    public void onPeerConnectionStatsReady(StatsReport[] reports) {
        RtcEventListener listener = eventListener;
        if (listener != null) {
            listener.onStatsReady(reports);
        }
    }

    @Override
    public void onPeerConnectionClosed() {
        Logging.d(TAG, "Peer connection closed");
    }

    @Override
    public void onPeerConnectionError(String description) {
        Logging.e(TAG, "Peer connection error: " + description);
    }
}
