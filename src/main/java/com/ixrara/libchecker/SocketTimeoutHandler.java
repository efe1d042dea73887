/*
 * Ties a Timeout to a socket. Timeouts are reported as a SocketTimeoutException with message
 * "timeout", carrying the original exception as its cause when one is given. Cancelling closes the
 * socket; close failures are logged at WARNING and not thrown.
 */
package com.ixrara.libchecker;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketTimeoutHandler extends Timeout {
    public final Socket socket;

    public SocketTimeoutHandler(Socket socket) {
        this.socket = socket;
    }

    @Override
    public IOException wrapTimeout(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A null cause leaves the new exception without a cause, because initCause is skipped.
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public void cancel() {
        try {
            this.socket.close();
        } catch (Exception e) {
            Logger logger = _AddressKt.logger;
            Level level = Level.WARNING;
            logger.log(level, "Failed to close timed out socket " + this.socket, (Throwable) e);
        } catch (AssertionError e2) {
            // Assertion errors that isExpectedAssertion accepts are logged like ordinary close
            // failures; any other assertion error is rethrown to the caller.
            if (CoroutineBuilders.isExpectedAssertion(e2)) {
                Logger logger2 = _AddressKt.logger;
                Level level2 = Level.WARNING;
                logger2.log(level2, "Failed to close timed out socket " + this.socket, (Throwable) e2);
                return;
            }
            throw e2;
        }
    }
}
