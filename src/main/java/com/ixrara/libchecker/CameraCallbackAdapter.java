/*
 * Packs several camera callbacks into one class whose behavior depends on the owner, argument and
 * kind given at construction. As a future resolver, kind 0 schedules a zoom change on the zoom
 * controller's executor, and any other kind chains runtime initialization after the pending
 * shutdown future. As a surface callback, applyClip applies the preview's crop rectangle, when one
 * is set, before delegating. Owner and argument are cast separately on each path, so they must
 * match the kind and interface used.
 */
package com.ixrara.libchecker;

import android.content.Context;
import android.graphics.Rect;

import java.util.concurrent.Executor;

public final class CameraCallbackAdapter implements FutureAdapter.Resolver, CameraCallbacks.Listener, PreviewUseCase.SurfaceCallback {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public CameraCallbackAdapter(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void applyClip(Resource resource) {
        final BaseUseCase this_ = (PreviewUseCase) this.owner;
        final PreviewUseCase.SurfaceCallback cb = (PreviewUseCase.SurfaceCallback) this.argument;
        final Rect rect = this_.viewPortCropRect;
        if (rect != null) {
            resource.setCropRect(rect);
        }
        cb.applyClip(resource);
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        // Each branch hands the completer to work that settles it later and returns a fixed label
        // string straight away.
        switch (kind) {
            case 0: {
                ZoomController this_ = (ZoomController) this.owner;
                ZoomValue request = (ZoomValue) this.argument;
                this_.executor.execute(new ZoomRunnable(this_, completer, request, 0));
                return "setZoomRatio";
            }
            default: {
                CameraRuntime this_ = (CameraRuntime) this.owner;
                Context context = (Context) this.argument;
                // Holding the lock makes reading shutdownFuture and registering the chained
                // initialization a single step with respect to any other holder of the lock.
                synchronized (CameraRuntime.INITIALIZE_LOCK) {
                    FutureChain initFuture = FutureChain.from(CameraRuntime.shutdownFuture)
                            .transformAsync(new InitializeTask(this_, context, 1), CameraExecutors.directExecutor());
                    InitializeCallback initCallback = new InitializeCallback(completer, this_);
                    Executor executor = CameraExecutors.directExecutor();
                    FutureHelper.CallbackListener listener = new FutureHelper.CallbackListener<>(initFuture, initCallback);
                    initFuture.delegate.addListener(listener, executor);
                    return "CameraX-initialize";
                }
            }
        }
    }
}
