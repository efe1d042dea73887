/*
 * Stand-in for org.webrtc.PeerConnectionFactory: the real initialize() loads libjingle_peerconnection_so, which
 * can't load on the JVM. Here initialize() only marks the library ready (field trials, the tracer, the options and
 * the decoder factory concern media and native code, which the stand-in has none of), and the factory makes
 * stand-in PeerConnections whose callbacks run on the factory's own "signaling thread".
 */
package org.webrtc;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class PeerConnectionFactory {
    public static class Options {
    }

    public static class InitializationOptions {
        private InitializationOptions() {
        }

        public static Builder builder(Context applicationContext) {
            return new Builder();
        }

        public static class Builder {
            Builder() {
            }

            public Builder setFieldTrials(String fieldTrials) {
                return this;
            }

            public Builder setEnableInternalTracer(boolean enableInternalTracer) {
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions();
            }
        }
    }

    public static class Builder {
        private Builder() {
        }

        public Builder setOptions(Options options) {
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (initializationOptions == null) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a "
                        + "PeerConnectionFactory.");
            }
            return new PeerConnectionFactory();
        }
    }

    private static volatile InitializationOptions initializationOptions;

    private final ExecutorService signalingThread =
            Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "signaling_thread"));
    private boolean disposed;

    private PeerConnectionFactory() {
    }

    /** The real one loads the native library; the stand-in notes that it was called. */
    public static void initialize(InitializationOptions options) {
        initializationOptions = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig,
                                               PeerConnection.Observer observer) {
        if (disposed) throw new IllegalStateException("PeerConnectionFactory has been disposed.");
        return new PeerConnection(this::runOnSignalingThread, observer);
    }

    public void dispose() {
        disposed = true;
        signalingThread.shutdown();
    }

    private void runOnSignalingThread(Runnable task) {
        try {
            signalingThread.execute(task);
        } catch (RejectedExecutionException e) {
            Logging.w("PeerConnectionFactory", "signaling thread stopped; dropped a callback");
        }
    }
}
