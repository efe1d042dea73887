/*
 * Stand-in for org.webrtc.EglBase: the real one wraps an EGL display/context, which needs a device's EGL
 * (Robolectric's is not functional). Here create() gives a context holder with no surface; nothing is drawn.
 */
package org.webrtc;

public interface EglBase {
    int EGL_OPENGL_ES2_BIT = 4;
    int[] CONFIG_PLAIN = {0x3024, 8, 0x3023, 8, 0x3022, 8, 0x3040, EGL_OPENGL_ES2_BIT, 0x3038};

    /** An EGL context that renderers and decoders can share. */
    interface Context {
    }

    static EglBase create(Context sharedContext, int[] configAttributes) {
        return new Plain();
    }

    Context getEglBaseContext();

    void release();

    /** The stand-in's only EglBase: owns no EGL objects. */
    final class Plain implements EglBase {
        private final Context context = new Context() {
        };
        private boolean released;

        @Override
        public Context getEglBaseContext() {
            if (released) throw new IllegalStateException("EglBase released");
            return context;
        }

        @Override
        public void release() {
            released = true;
        }
    }
}
