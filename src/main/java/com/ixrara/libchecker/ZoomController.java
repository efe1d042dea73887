/*
 * Sets up camera zoom handling: chooses a zoom strategy from the camera's characteristics and
 * seeds a zoom state at ratio 1.0 within that strategy's limits. Snapshots of the state are
 * published through an observable value. A capture-result listener registered on the camera
 * control passes each completed capture result to the strategy.
 */
package com.ixrara.libchecker;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ZoomController {
    public final CameraControlHandler cameraControl;
    public final Executor executor;
    public final ObservableValue<ZoomInfo> zoomLiveData;
    public final ZoomStrategy zoomImpl;
    public CameraControlHandler.CaptureResultListener captureListener = new CameraControlHandler.CaptureResultListener() {
        @Override
        public boolean onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
            ZoomController.this.zoomImpl.onCaptureResult(totalCaptureResult);
            return false;
        }
    };
    public boolean resetPending = false;
    public final ZoomStateValue zoomState;

    public ZoomController(CameraControlHandler cameraControl, CameraCharacteristicsCache cameraCharacteristicsCache, Executor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
        this.zoomImpl = createZoomImpl(cameraCharacteristicsCache);
        // The strategy is created first because its max and min zoom bound the state.
        this.zoomState = new ZoomStateValue(this.zoomImpl.getMaxZoom(), this.zoomImpl.getMinZoom());
        this.zoomState.updateZoomRatio(1.0f);
        this.zoomLiveData = new ObservableValue<>(ZoomSnapshot.of(this.zoomState));
        // Registered after zoomImpl is assigned, since the listener forwards results to it.
        cameraControl.addCaptureResultListener(this.captureListener);
    }

    public static ZoomStrategy createZoomImpl(CameraCharacteristicsCache cameraCharacteristicsCache) {
        // API 30 or later with a reported CONTROL_ZOOM_RATIO_RANGE uses the ratio strategy. Older
        // versions, or cameras without that range, fall back to the crop-region strategy.
        return ((Build.VERSION.SDK_INT >= 30) && cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) != null) ? new RatioZoomStrategy(cameraCharacteristicsCache) : new CropRegionZoomStrategy(cameraCharacteristicsCache);
    }

    public final void updateZoomState(ZoomInfo zoomInfo) {
        // On the main thread the value is set directly; other threads post it instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.zoomLiveData.setValue(zoomInfo);
        } else {
            this.zoomLiveData.postValue(zoomInfo);
        }
    }

    public interface ZoomStrategy {
        Rect getCropRegion();

        float getMaxZoom();

        float getMinZoom();

        void onCaptureResult(TotalCaptureResult totalCaptureResult);

        void resetZoom();

        void setRequestOption(CaptureSettings.Builder builder);

        void setZoomRatio(float ratio, FutureAdapter.Completer<Void> completer);
    }
}
