/* Stand-in for org.webrtc.RendererCommon: the renderer callback, drawer and scaling types renderers share. */
package org.webrtc;

public class RendererCommon {
    /** Events from a renderer; the stand-in renderers raise them as frames arrive (nothing is drawn). */
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    /** Draws frames with OpenGL ES in the real library; the stand-in renderers draw nothing. */
    public interface GlDrawer {
    }

    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
}
