/*
 * Stand-in for org.webrtc.DefaultVideoDecoderFactory: hardware (MediaCodec) decoders drawing into the given EGL
 * context, software ones as fallback. Nothing is decoded on the JVM, so the context is not kept.
 */
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
