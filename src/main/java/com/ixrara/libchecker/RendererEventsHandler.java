package com.ixrara.libchecker;

import com.timmy.mylibrary.MySurfaceViewRenderer;

import org.webrtc.RendererCommon;

/**
 * Listens to the video renderer: its first frame, and the remote video's size once the renderer has the new
 * rotated frame size; both are passed to callback (the session screen).
 */
public class RendererEventsHandler implements RendererCommon.RendererEvents,
        MySurfaceViewRenderer.OnRendererSizeChangedListener {

    public interface Callback {
        void onVideoSizeChanged(int width, int height);

        void onFirstFrameRendered();
    }

    public MySurfaceViewRenderer renderer;
    public Callback callback;

    @Override
    public void onFirstFrameRendered() {
        Callback current = callback;
        if (current != null) current.onFirstFrameRendered();
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        // the size is passed on from onRendererSizeChanged, once the renderer has it rotated
    }

    @Override
    public void onRendererSizeChanged() {
        MySurfaceViewRenderer view = renderer;
        Callback current = callback;
        if (view != null && current != null) {
            current.onVideoSizeChanged(view.rotatedFrameWidth, view.rotatedFrameHeight);
        }
    }
}
