/*
 * Stand-in for org.webrtc.EglBase: the real one wraps an EGL display/context, which needs a device's EGL
 * (Robolectric's is not functional). Here create() gives a context holder with no surface; nothing is drawn.
 */
package org.webrtc;

public interface EglBase {
    Object lock = new Object();

    int EGL_OPENGL_ES2_BIT = 4;
    int EGL_RECORDABLE_ANDROID = 0x3142;
    int[] CONFIG_PLAIN = {0x3024, 8, 0x3023, 8, 0x3022, 8, 0x3040, EGL_OPENGL_ES2_BIT, 0x3038};
    int[] CONFIG_RGBA = {0x3024, 8, 0x3023, 8, 0x3022, 8, 0x3021, 8, 0x3040, EGL_OPENGL_ES2_BIT, 0x3038};

    /** An EGL context that renderers and decoders can share. */
    interface Context {
        long NO_CONTEXT = 0;

        long getNativeEglContext();
    }

    static EglBase create(Context sharedContext, int[] configAttributes) {
        return new Plain();
    }

    static EglBase create(Context sharedContext) {
        return create(sharedContext, CONFIG_PLAIN);
    }

    static EglBase create() {
        return create(null, CONFIG_PLAIN);
    }

    Context getEglBaseContext();

    boolean hasSurface();

    void release();

    /** The stand-in's only EglBase: owns no EGL objects. */
    final class Plain implements EglBase {
        private final Context context = () -> Context.NO_CONTEXT;
        private boolean released;

        @Override
        public Context getEglBaseContext() {
            if (released) throw new IllegalStateException("EglBase released");
            return context;
        }

        @Override
        public boolean hasSurface() {
            return false;
        }

        @Override
        public void release() {
            released = true;
        }
    }
}
