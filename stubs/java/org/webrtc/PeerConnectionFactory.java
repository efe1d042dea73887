/*
 * Stand-in for org.webrtc.PeerConnectionFactory: the real initialize() loads libjingle_peerconnection_so, which
 * can't load on the JVM. Here initialize() only records its options (field trials), and the factory makes
 * stand-in PeerConnections whose callbacks run on the factory's own "signaling thread".
 */
package org.webrtc;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class PeerConnectionFactory {
    public static class Options {
        public static final int ADAPTER_TYPE_UNKNOWN = 0;
        public static final int ADAPTER_TYPE_ETHERNET = 1;
        public static final int ADAPTER_TYPE_WIFI = 1 << 1;
        public static final int ADAPTER_TYPE_CELLULAR = 1 << 2;
        public static final int ADAPTER_TYPE_VPN = 1 << 3;
        public static final int ADAPTER_TYPE_LOOPBACK = 1 << 4;
        public static final int ADAPTER_TYPE_ANY = 1 << 5;

        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class InitializationOptions {
        final Context applicationContext;
        final String fieldTrials;
        final boolean enableInternalTracer;

        private InitializationOptions(Context applicationContext, String fieldTrials, boolean enableInternalTracer) {
            this.applicationContext = applicationContext;
            this.fieldTrials = fieldTrials;
            this.enableInternalTracer = enableInternalTracer;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;
            private String fieldTrials = "";
            private boolean enableInternalTracer;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public Builder setFieldTrials(String fieldTrials) {
                this.fieldTrials = fieldTrials;
                return this;
            }

            public Builder setEnableInternalTracer(boolean enableInternalTracer) {
                this.enableInternalTracer = enableInternalTracer;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext, fieldTrials, enableInternalTracer);
            }
        }
    }

    public static class Builder {
        private Options options;
        private VideoDecoderFactory videoDecoderFactory;

        private Builder() {
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
            this.videoDecoderFactory = videoDecoderFactory;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (initializationOptions == null) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a "
                        + "PeerConnectionFactory.");
            }
            return new PeerConnectionFactory(options, videoDecoderFactory);
        }
    }

    private static volatile InitializationOptions initializationOptions;

    final Options options;
    final VideoDecoderFactory videoDecoderFactory;
    private final ExecutorService signalingThread =
            Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "signaling_thread"));
    private boolean disposed;

    private PeerConnectionFactory(Options options, VideoDecoderFactory videoDecoderFactory) {
        this.options = options;
        this.videoDecoderFactory = videoDecoderFactory;
    }

    /** The real one loads the native library; the stand-in keeps the options. */
    public static void initialize(InitializationOptions options) {
        initializationOptions = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    static String fieldTrials() {
        InitializationOptions options = initializationOptions;
        return options == null || options.fieldTrials == null ? "" : options.fieldTrials;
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
