/*
 * Stand-in for org.webrtc.SurfaceEglRenderer: the real one draws frames on a SurfaceView's surface with EGL.
 * Here nothing is drawn; it keeps the renderer's life cycle (init / release) and raises the same
 * RendererEvents as frames pass: onFirstFrameRendered once, onFrameResolutionChanged when the size changes.
 */
package org.webrtc;

import android.view.SurfaceHolder;

public class SurfaceEglRenderer implements VideoSink, SurfaceHolder.Callback {
    private static final String TAG = "SurfaceEglRenderer";

    private final String name;
    private final Object layoutLock = new Object();
    private RendererCommon.RendererEvents rendererEvents;
    private boolean initialized;
    private boolean isFirstFrameRendered;
    private int rotatedFrameWidth;
    private int rotatedFrameHeight;
    private int frameRotation;

    public SurfaceEglRenderer(String name) {
        this.name = name;
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents,
                     int[] configAttributes, RendererCommon.GlDrawer drawer) {
        ThreadUtils.checkIsOnMainThread();
        synchronized (layoutLock) {
            this.rendererEvents = rendererEvents;
            isFirstFrameRendered = false;
            rotatedFrameWidth = 0;
            rotatedFrameHeight = 0;
            frameRotation = 0;
            initialized = true;
        }
        Logging.d(TAG, name + ": init");
    }

    public void release() {
        synchronized (layoutLock) {
            initialized = false;
            rendererEvents = null;
        }
        Logging.d(TAG, name + ": release");
    }

    /** Frames are not drawn; the events a drawn frame would raise are raised. */
    @Override
    public void onFrame(VideoFrame frame) {
        RendererCommon.RendererEvents events;
        boolean first = false;
        boolean resized = false;
        synchronized (layoutLock) {
            if (!initialized) return;
            events = rendererEvents;
            if (!isFirstFrameRendered) {
                isFirstFrameRendered = true;
                first = true;
            }
            if (rotatedFrameWidth != frame.getRotatedWidth() || rotatedFrameHeight != frame.getRotatedHeight()
                    || frameRotation != frame.getRotation()) {
                rotatedFrameWidth = frame.getRotatedWidth();
                rotatedFrameHeight = frame.getRotatedHeight();
                frameRotation = frame.getRotation();
                resized = true;
            }
        }
        if (events == null) return;
        if (first) events.onFirstFrameRendered();
        if (resized) {
            events.onFrameResolutionChanged(frame.getBuffer().getWidth(), frame.getBuffer().getHeight(),
                    frame.getRotation());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
}
