/*
 * Stand-in for org.webrtc.DefaultVideoDecoderFactory: hardware (MediaCodec) decoders drawing into the given EGL
 * context, software ones as fallback. Nothing is decoded on the JVM; the factory only keeps the context.
 */
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    final EglBase.Context eglContext;

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
        this.eglContext = eglContext;
    }
}
