package com.ixrara.libchecker;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.blankj.utilcode.util.LogUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one remote-control session over a channel: handshake, request_dev, start_remote_control,
 * then goodbye. Each step is sent only after the server answers the previous one with code 0.
 */
public final class RemoteControlClient {

    public final String token;
    public final String userId;
    public final String devUid;
    public final String identityCode;
    public final String verificationCode;

    public interface RemoteControlCallback {

        void onStarted(JSONObject requestDevBody);

        void onClosed();
    }

    public RemoteControlCallback listener;

    public WebSocket socket;
    public final WebSocketAdapter socketListener = new WebSocketAdapter() {

        @Override
        public void onStateChanged(WebSocket websocket, WebSocketState newState) {
            LogUtils.d("onStateChanged: " + newState);
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws JSONException {
            LogUtils.d("onConnected");
            // The handshake goes out as soon as the channel connects. Every later command is sent
            // only in reply to a server message.
            sendJson(
                new JSONObject()
                    .put("cmd", "handshake")
                    .put(
                        "body",
                        new JSONObject()
                            .put("user_id", userId)
                            .put("token", token)
                            .put("version", "0")
                            .put("role", "c")
                            .put("platform", "android")
                    )
            );
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame clientCloseFrame, WebSocketFrame serverCloseFrame, boolean closedByServer) {
            Integer closeCode = serverCloseFrame != null ? serverCloseFrame.getCloseCode() : null;
            String closeReason = serverCloseFrame != null ? serverCloseFrame.getCloseReason() : null;
            LogUtils.d("onDisconnected closeCode: " + closeCode + " closeReason: " + closeReason + " closedByServer: " + closedByServer);
            // 11001 is the code sendGoodbye disconnects with. A server close carrying that code
            // does not report onClosed; a missing or different code does.
            if (closeCode == null || closeCode != 11001) {
                if (listener != null) {
                    listener.onClosed();
                }
            }
            if (socket != null) {
                // Unregister this listener from the channel
                socket.removeListener(this);
            }
            // With socket cleared, later sendJson calls send nothing. With listener cleared, no
            // callback fires after the disconnect.
            socket = null;
            listener = null;
        }

        @Override
        public void onCloseFrame(WebSocket websocket, WebSocketFrame closeFrame) {
            LogUtils.d("onCloseFrame");
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException cause) {
            if (cause != null) {
                cause.printStackTrace();
            }
            LogUtils.d("onConnectError");
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws JSONException {
            // Null or empty messages are ignored. Malformed JSON, or a missing cmd, body or code,
            // throws JSONException out of this handler.
            if (text != null && !text.isEmpty()) {
                LogUtils.d("onTextMessage: " + text);
                JSONObject command = new JSONObject(text);
                Object cmd = command.get("cmd");
                if (Objects.equals(cmd, "handshake")) {
                    JSONObject body = command.getJSONObject("body");
                    int code = body.getInt("code");
                    if (code == 0) {
                        LogUtils.d("handshake success");
                        // request_dev
                        if (identityCode.length() > 0 && verificationCode.length() > 0) {
                            sendJson(
                                new JSONObject().put("cmd", "request_dev")
                                    .put(
                                        "body",
                                        new JSONObject()
                                            .put("i_code", identityCode)
                                            .put("v_code", verificationCode)
                                    )
                            );
                        } else {
                            sendJson(
                                new JSONObject().put("cmd", "request_dev")
                                    .put(
                                        "body",
                                        new JSONObject()
                                            .put("dev_uid", devUid)
                                    )
                            );
                        }
                    } else {
                        // A failed handshake is only logged. The channel stays open and no
                        // callback fires.
                        LogUtils.d("handshake failed");
                    }
                } else if (Objects.equals(cmd, "request_dev")) {
                    JSONObject body = command.getJSONObject("body");
                    int code = body.getInt("code");
                    int status = body.getInt("status");
                    if (code == 0) {
                        // With code 0 but a nonzero status nothing is sent, so the session waits
                        // for a further server message.
                        if (status == 0) {
                            sendJson(
                                new JSONObject()
                                    .put("cmd", "start_remote_control")
                            );
                        }
                    } else {
                        // Any nonzero code ends the session and reports it as closed.
                        sendGoodbye();
                        if (listener != null) {
                            listener.onClosed();
                        }
                    }
                } else if (Objects.equals(cmd, "start_remote_control")) {
                    JSONObject body = command.getJSONObject("body");
                    int code = body.getInt("code");
                    if (code == 0) {
                        if (listener != null) {
                            // The listener gets the whole response body before the goodbye closes
                            // the channel.
                            listener.onStarted(body);
                        }
                        sendGoodbye();
                    }
                }
            }
        }
    };

    public RemoteControlClient(
        String token,
        String userId,
        String devUid,
        String identityCode,
        String verificationCode
    ) {
        this.token = token;
        this.userId = userId;
        this.devUid = devUid;
        this.identityCode = identityCode;
        this.verificationCode = verificationCode;
    }

    /**
     * Sends goodbye first, then disconnects with code 11001 so the close is not reported as an
     * unexpected one.
     */
    public final void sendGoodbye() {
        try {
            sendJson(
                new JSONObject()
                    .put("cmd", "goodbye")
            );
            if (socket != null) {
                socket.disconnect(11001, "goodbye");
            }
        } catch (Throwable e) {
            // The original throwable is rethrown unchanged, without being wrapped.
            throw sneakyThrow(e);
        }
    }

    public final void sendJson(final JSONObject json) {
        // Only the command is logged, the payload may carry the token or codes
        LogUtils.d("sendText: " + json.opt("cmd"));
        String jsonText = json.toString();
        // With no socket the message is dropped silently.
        if (socket != null) {
            socket.sendText(jsonText);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
