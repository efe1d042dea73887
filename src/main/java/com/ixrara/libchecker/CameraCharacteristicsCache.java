/*
 * Memoizes lookups on one CameraCharacteristics object, querying the platform only on a cache
 * miss; every access is serialized on the instance.
 */
package com.ixrara.libchecker;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;
import java.util.Map;

public class CameraCharacteristicsCache {
    public final CameraCharacteristics characteristics;
    public final Map<CameraCharacteristics.Key<?>, Object> cache = new HashMap<>();

    public CameraCharacteristicsCache(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCharacteristic(CameraCharacteristics.Key<T> key) {
        synchronized (this) {
            T cachedValue = (T) cache.get(key);
            if (cachedValue != null) {
                return cachedValue;
            }

            // Null results are not stored, so a key the camera lacks is queried from
            // characteristics again on every call.
            T value = characteristics.get(key);
            if (value != null) {
                cache.put(key, value);
            }

            return value;
        }
    }
}
