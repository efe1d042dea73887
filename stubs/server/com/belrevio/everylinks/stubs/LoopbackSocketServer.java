// The part the stand-in WebSocket servers (SignalServer, MediaServer) share: bound to 127.0.0.1 with the app's
// framing (AppCloseDraft) for the given subprotocols, and a start that waits until the port is bound or fails.
package com.belrevio.everylinks.stubs;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

abstract class LoopbackSocketServer extends WebSocketServer {
    private final String name;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception bindError;

    LoopbackSocketServer(String name, int port, List<IProtocol> protocols) {
        super(new InetSocketAddress("127.0.0.1", port),
                Collections.<Draft>singletonList(new AppCloseDraft(protocols)));
        this.name = name;
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS) || bindError != null)
            throw new IllegalStateException(name + " server did not start: " + bindError);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onError(WebSocket ws, Exception e) {
        if (ws == null) { // failed to bind: don't keep start() waiting
            bindError = e;
            started.countDown();
        }
        System.err.println("[stub-" + name + "] " + e);
    }
}
