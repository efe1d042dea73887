package com.ixrara.libchecker;

import android.os.Handler;
import android.os.HandlerThread;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.SessionDescription;

/**
 * The media signaling client: on its own handler thread it joins the room given by connectionParameters on the
 * media server, sends the offer and the local ICE candidates, takes the answer and the remote candidates, keeps the
 * socket alive and leaves. Frames are {"cmd":..,"body":{..}}; the server's own bodies carry "code" (0 = ok).
 */
public class VideoRoomClient implements WebSocketChannelClient.WebSocketChannelEvents {
    private static final String TAG = "VideoRoomClient2";
    private static final long KEEPALIVE_PERIOD_MS = 25000;

    /** What the client reports; called on handler's thread. */
    public interface SignalingEvents {
        void onConnectedToRoom(JSONObject joinBody);

        void onRemoteDescription(SessionDescription sdp);

        void onRemoteIceCandidate(IceCandidate candidate);

        void onChannelClose();

        void onChannelError(String description);
    }

    public final Handler handler;
    public final SignalingEvents events;
    public WebSocketChannelClient channelClient;
    public RoomParams connectionParameters;
    private boolean joined;
    private final Runnable keepalive = new Runnable() {
        @Override
        public void run() {
            sendCommand("keepalive", null);
            handler.postDelayed(this, KEEPALIVE_PERIOD_MS);
        }
    };

    public VideoRoomClient(SignalingEvents events) {
        this.events = events;
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /** Opens the socket (the janus-protocol subprotocol is offered); the room is joined once it is open. */
    public void connectToRoomInternal() {
        channelClient = new WebSocketChannelClient(handler, this);
        Logging.d(TAG, "connectionParameters.wsServerUrl: " + connectionParameters.wsServerUrl);
        channelClient.connect(connectionParameters.wsServerUrl + "/ws", "janus-protocol");
    }

    /** Leaves the room, closes the socket and ends the handler thread. */
    public void disconnectFromRoomInternal() {
        handler.removeCallbacks(keepalive);
        if (channelClient != null) {
            if (joined) {
                sendCommand("leave", null);
            }
            channelClient.disconnect();
        }
        joined = false;
        handler.getLooper().quitSafely();
    }

    public void sendOfferSdp(SessionDescription sdp) {
        handler.post(() -> {
            JSONObject body = new JSONObject();
            put(body, "type", sdp.type.canonicalForm());
            put(body, "sdp", sdp.description);
            sendCommand("offer", body);
        });
    }

    public void sendLocalIceCandidate(IceCandidate candidate) {
        handler.post(() -> {
            JSONObject body = new JSONObject();
            put(body, "sdpMid", candidate.sdpMid);
            put(body, "sdpMLineIndex", candidate.sdpMLineIndex);
            put(body, "candidate", candidate.sdp);
            sendCommand("candidate", body);
        });
    }

    @Override
    public void onWebSocketOpen() {
        JSONObject body = new JSONObject();
        put(body, "room", connectionParameters.roomId);
        put(body, "role", "c");
        String userId = KeyValueStore.mmkv().decodeString("userID");
        if (userId != null && !userId.isEmpty()) {
            put(body, "user_id", userId);
        }
        sendCommand("join", body);
    }

    @Override
    public void onWebSocketMessage(String message) {
        String cmd;
        JSONObject body;
        try {
            JSONObject json = new JSONObject(message);
            cmd = json.optString("cmd");
            body = json.optJSONObject("body");
        } catch (JSONException e) {
            Logging.e(TAG, "Bad frame: " + message);
            return;
        }
        if (body == null) {
            body = new JSONObject();
        }
        int code = body.optInt("code", 0);
        if (code != 0) {
            String description = cmd + " refused: " + code + " " + body.optString("msg");
            Logging.e(TAG, description);
            if (cmd.equals("join") || cmd.equals("answer")) {
                events.onChannelError(description);
            }
            return;
        }
        switch (cmd) {
            case "join":
                joined = true;
                handler.postDelayed(keepalive, KEEPALIVE_PERIOD_MS);
                events.onConnectedToRoom(body);
                break;
            case "answer":
                events.onRemoteDescription(new SessionDescription(SessionDescription.Type.ANSWER,
                        body.optString("sdp")));
                break;
            case "candidate":
                String candidate = body.optString("candidate");
                if (!candidate.isEmpty()) {
                    events.onRemoteIceCandidate(new IceCandidate(body.optString("sdpMid"),
                            body.optInt("sdpMLineIndex"), candidate));
                }
                break;
            default:
                Logging.d(TAG, "media server: " + message);
        }
    }

    @Override
    public void onWebSocketClose() {
        handler.removeCallbacks(keepalive);
        joined = false;
        events.onChannelClose();
    }

    @Override
    public void onWebSocketError(String description) {
        events.onChannelError(description);
    }

    private void sendCommand(String cmd, JSONObject body) {
        JSONObject json = new JSONObject();
        put(json, "cmd", cmd);
        if (body != null) {
            put(json, "body", body);
        }
        channelClient.send(json.toString());
    }

    private static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
