/*
 * Carries one camera2 capture callback as a CaptureCallbackBase; the constructor rejects null with
 * a NullPointerException reading "captureCallback is null".
 */
package com.ixrara.libchecker;

import android.hardware.camera2.CameraCaptureSession;

import java.util.Objects;

public final class CaptureCallbackWrapper extends CaptureCallbackBase {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        Objects.requireNonNull(captureCallback, "captureCallback is null");
        this.captureCallback = captureCallback;
    }
}
