package com.ixrara.libchecker;

import android.os.Handler;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import org.webrtc.Logging;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The media signaling socket (nv-websocket-client). Every method must be called on handler's thread, and every
 * event reaches events on that thread.
 */
public class WebSocketChannelClient {
    private static final String TAG = "WebSocketChannelClient1";
    private static final int CONNECT_TIMEOUT_MS = 5000;

    public static final int STATE_NEW = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_CLOSED = 3;
    public static final int STATE_ERROR = 4;

    public interface WebSocketChannelEvents {
        void onWebSocketOpen();

        void onWebSocketMessage(String message);

        void onWebSocketClose();

        void onWebSocketError(String description);
    }

    public final Handler handler;
    public final WebSocketChannelEvents events;
    public int state = STATE_NEW;
    public String wsServerUrl;
    public boolean closeRequested;
    public WebSocket webSocket;

    public WebSocketChannelClient(Handler handler, WebSocketChannelEvents events) {
        this.handler = handler;
        this.events = events;
    }

    /** Connects to url offering the given subprotocols; only a new channel connects. Blocks until connected. */
    public void connect(String url, String... protocols) {
        checkThread();
        if (state != STATE_NEW) {
            Logging.e(TAG, "WebSocket is already connected.");
            return;
        }
        wsServerUrl = url;
        closeRequested = false;
        Logging.d(TAG, "Connecting WebSocket to: " + url);
        try {
            webSocket = new WebSocketFactory().createSocket(url, CONNECT_TIMEOUT_MS);
            for (String protocol : protocols) {
                webSocket.addProtocol(protocol);
            }
            webSocket.addListener(new WebSocketObserver(webSocket));
            webSocket.connect();
        } catch (IOException e) {
            String msg = "IOException error: " + e.getMessage();
            Logging.e(TAG, msg);
            handler.post(new WebRtcEventRunnable(this, msg, WebRtcEventRunnable.ERROR));
        } catch (WebSocketException e) {
            String msg = "WebSocketException error: " + e.getMessage();
            Logging.e(TAG, msg);
            handler.post(new WebRtcEventRunnable(this, msg, WebRtcEventRunnable.ERROR));
        }
    }

    public void send(String message) {
        checkThread();
        if (state != STATE_CONNECTED) {
            Logging.e(TAG, "WebSocket send() in state " + state + ": " + message);
            return;
        }
        Logging.d(TAG, "C->WSS: " + message);
        webSocket.sendText(message);
    }

    /** Closes the socket; a close the client asked for is not reported to events. */
    public void disconnect() {
        checkThread();
        closeRequested = true;
        if (webSocket != null) {
            webSocket.disconnect();
        }
        state = STATE_CLOSED;
    }

    public void checkThread() {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }

    void reportError(String description) {
        checkThread();
        if (state != STATE_ERROR) {
            state = STATE_ERROR;
            events.onWebSocketError(description);
        }
    }

    /**
     * Moves the socket's events to handler's thread. Events of a socket that is no longer the channel's are dropped;
     * socket is the one this observer reports for (null: whichever socket is the channel's).
     */
    public class WebSocketObserver extends WebSocketAdapter {
        private final WebSocket socket;

        public WebSocketObserver(WebSocket socket) {
            this.socket = socket;
        }

        private boolean isCurrent(WebSocket websocket) {
            return websocket == webSocket && (socket == null || socket == websocket);
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
            Logging.d(TAG, "WebSocket connection opened to: " + wsServerUrl);
            handler.post(() -> {
                if (isCurrent(websocket) && state == STATE_NEW) {
                    state = STATE_CONNECTED;
                    events.onWebSocketOpen();
                }
            });
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            Logging.d(TAG, "WSS->C: " + text);
            handler.post(() -> {
                if (isCurrent(websocket) && state == STATE_CONNECTED) {
                    events.onWebSocketMessage(text);
                }
            });
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                   WebSocketFrame clientCloseFrame, boolean closedByServer) {
            Logging.d(TAG, "WebSocket connection closed. Server frame: " + serverCloseFrame + ". By server: "
                    + closedByServer + ". State: " + state);
            handler.post(() -> {
                if (isCurrent(websocket) && !closeRequested) {
                    state = STATE_CLOSED;
                    events.onWebSocketClose();
                }
            });
        }
    }
}
