/*
 * Stand-in for com.timmy.mylibrary.MySurfaceViewRenderer, a private module of the original project: a copy of
 * org.webrtc.SurfaceViewRenderer with its fields made public and a listener for the rotated frame size. It is the
 * SurfaceView of activity_remote_control and a VideoSink; frames go to its SurfaceEglRenderer (a stand-in that
 * draws nothing) and the renderer events come back here, as in SurfaceViewRenderer.
 */
package com.timmy.mylibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceEglRenderer;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class MySurfaceViewRenderer extends SurfaceView
        implements SurfaceHolder.Callback, VideoSink, RendererCommon.RendererEvents {

    /** Told, on the UI thread, when the rotated frame size (rotatedFrameWidth x rotatedFrameHeight) changes. */
    public interface OnRendererSizeChangedListener {
        void onRendererSizeChanged();
    }

    public final SurfaceEglRenderer eglRenderer;
    public RendererCommon.RendererEvents rendererEvents;
    public int rotatedFrameWidth;
    public int rotatedFrameHeight;
    public RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private OnRendererSizeChangedListener sizeChangedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MySurfaceViewRenderer(Context context) {
        this(context, null);
    }

    public MySurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        eglRenderer = new SurfaceEglRenderer(getResourceName());
        getHolder().addCallback(this);
        getHolder().addCallback(eglRenderer);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents,
                     int[] configAttributes, RendererCommon.GlDrawer drawer) {
        ThreadUtils.checkIsOnMainThread();
        this.rendererEvents = rendererEvents;
        rotatedFrameWidth = 0;
        rotatedFrameHeight = 0;
        eglRenderer.init(sharedContext, this, configAttributes, drawer);
    }

    public void release() {
        eglRenderer.release();
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        ThreadUtils.checkIsOnMainThread();
        this.scalingType = scalingType;
        requestLayout();
    }

    public void setOnRendererSizeChangedListener(OnRendererSizeChangedListener listener) {
        sizeChangedListener = listener;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        eglRenderer.onFrame(frame);
    }

    @Override
    public void onFirstFrameRendered() {
        RendererCommon.RendererEvents events = rendererEvents;
        if (events != null) events.onFirstFrameRendered();
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        RendererCommon.RendererEvents events = rendererEvents;
        if (events != null) events.onFrameResolutionChanged(videoWidth, videoHeight, rotation);
        int rotatedWidth = rotation == 0 || rotation == 180 ? videoWidth : videoHeight;
        int rotatedHeight = rotation == 0 || rotation == 180 ? videoHeight : videoWidth;
        postOrRun(() -> {
            rotatedFrameWidth = rotatedWidth;
            rotatedFrameHeight = rotatedHeight;
            OnRendererSizeChangedListener listener = sizeChangedListener;
            if (listener != null) listener.onRendererSizeChanged();
            requestLayout();
        });
    }

    private void postOrRun(Runnable r) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private String getResourceName() {
        try {
            return getResources().getResourceEntryName(getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
