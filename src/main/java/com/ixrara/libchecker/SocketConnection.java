/*
 * Holds a public host string and declares connect for a Socket.
 */
package com.ixrara.libchecker;

import java.net.Socket;

public class SocketConnection {
    public String host;

    public void connect(Socket socket) {
        throw null;
    }
}
