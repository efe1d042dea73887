/*
 * Adapts the system CameraManager to an executor-based interface. Availability callbacks are
 * wrapped once per callback and kept in a shared CallbackRegistry map, so unregistering finds the
 * same wrapper. System callbacks are delivered on the registry's handler. The registry is held as
 * Object and cast to CallbackRegistry on each use, so it must be one. CameraAccessException from
 * the platform is rethrown as CameraAccessError.
 */
package com.ixrara.libchecker;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public class CameraManagerWrapper implements CameraManagerAccess.Impl {
    public final CameraManager cameraManager;
    public final Object registry;

    public CameraManagerWrapper(Context context, Object registry) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.registry = registry;
    }

    @Override
    public void registerAvailabilityCallback(Executor executor,
            CameraManager.AvailabilityCallback callback) {
        if (executor == null) {
            throw new IllegalArgumentException("executor was null");
        }
        CameraManagerAccess.AvailabilityCallbackWrapper callbackWrapper = null;
        CallbackRegistry callbackRegistry = (CallbackRegistry) registry;
        if (callback != null) {
            // Looking up and inserting under the map's lock means registering the same callback
            // twice, even from two threads, reuses one wrapper; the executor passed in a later
            // call is then ignored.
            synchronized (callbackRegistry.callbacks) {
                callbackWrapper = callbackRegistry.callbacks.get(callback);
                if (callbackWrapper == null) {
                    callbackWrapper = new CameraManagerAccess.AvailabilityCallbackWrapper(executor, callback);
                    callbackRegistry.callbacks.put(callback, callbackWrapper);
                }
            }
        }
        cameraManager.registerAvailabilityCallback(callbackWrapper, callbackRegistry.handler);
    }

    @Override
    public void unregisterAvailabilityCallback(
            CameraManager.AvailabilityCallback callback) {
        CameraManagerAccess.AvailabilityCallbackWrapper callbackWrapper = null;
        if (callback != null) {
            CallbackRegistry callbackRegistry = (CallbackRegistry) registry;
            synchronized (callbackRegistry.callbacks) {
                // Removing the mapping means a later register for the same callback builds a fresh
                // wrapper.
                callbackWrapper = callbackRegistry.callbacks.remove(callback);
            }
        }
        if (callbackWrapper != null) {
            // The removed wrapper is marked disabled before the system unregister call, taking the
            // wrapper's own lock to write the flag.
            synchronized (callbackWrapper.lock) {
                callbackWrapper.disabled = true;
            }
        }
        cameraManager.unregisterAvailabilityCallback(callbackWrapper);
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String cameraId)
            throws CameraAccessError {
        try {
            return cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw new CameraAccessError(e);
        }
    }

    @Override
    public void openCamera(String cameraId, Executor executor,
            CameraDevice.StateCallback callback) throws CameraAccessError {
        // A null executor or callback fails fast with NullPointerException before any camera is
        // opened.
        Objects.requireNonNull(executor);
        Objects.requireNonNull(callback);
        // Unlike availability callbacks, each open gets a new wrapper and nothing is recorded in
        // the registry.
        CameraDeviceCallbacks.StateCallbackWrapper adaptedCallback = new CameraDeviceCallbacks.StateCallbackWrapper(executor, callback);
        CallbackRegistry callbackRegistry = (CallbackRegistry) registry;
        try {
            cameraManager.openCamera(cameraId, adaptedCallback, callbackRegistry.handler);
        } catch (CameraAccessException e) {
            throw new CameraAccessError(e);
        }
    }

    /**
     * Holds the state the wrapper shares: the map from caller callbacks to their wrappers, guarded
     * by synchronizing on the map itself, and the handler passed to CameraManager.
     */
    public static final class CallbackRegistry {
        public final Map<CameraManager.AvailabilityCallback, CameraManagerAccess.AvailabilityCallbackWrapper> callbacks = new HashMap<>();
        public final Handler handler;

        public CallbackRegistry(Handler handler) {
            this.handler = handler;
        }
    }
}
