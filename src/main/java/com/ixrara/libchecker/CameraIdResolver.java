/*
 * Picks a camera id from the ids "0" and "1" when both are listed. For a requested facing of 1
 * (LENS_FACING_BACK) it returns "1" when camera "0" faces back. For 0 (LENS_FACING_FRONT) it
 * returns "0" when camera "1" faces front. Every other case returns null.
 */
package com.ixrara.libchecker;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

public class CameraIdResolver {
    public static String resolveCameraId(CameraManagerHelper cameraManager, Integer num, List<String> list) throws CameraAccessError {
        String str;
        // A null facing, or a list missing either id, gives null without querying any
        // characteristics.
        if (num != null && list.contains("0") && list.contains("1")) {
            if (num.intValue() == 1) {
                if (cameraManager.getCameraCharacteristics("0").getCharacteristic(CameraCharacteristics.LENS_FACING).intValue() == 1) {
                    str = "1";
                } else {
                    str = null;
                }
            } else {
                if (num.intValue() == 0 && cameraManager.getCameraCharacteristics("1").getCharacteristic(CameraCharacteristics.LENS_FACING).intValue() == 0) {
                    str = "0";
                } else {
                    str = null;
                }
            }
        } else {
            str = null;
        }
        if (str != null) {
            return str;
        }
        return null;
    }
}
