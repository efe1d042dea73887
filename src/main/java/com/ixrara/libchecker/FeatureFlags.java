package com.ixrara.libchecker;

/**
 * Switches of the remote-control settings that the key views read.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /**
     * Vibration of the on-screen keys, as the operation settings store it.
     */
    public static boolean isVibrationEnabled() {
        return KeyValueStore.mmkv().decodeBool("vibration_switch", false);
    }
}
