/*
 * Wraps one SharedPreferences file, opened by name and mode from the application returned by
 * Utils.getApp(). instances is a static map from String keys to stores, shared across all callers.
 */
package com.ixrara.libchecker;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

@SuppressLint({"ApplySharedPref"})
public final class PreferenceStore {
    public static final Map<String, PreferenceStore> instances = new HashMap<>();
    public SharedPreferences preferences;

    public PreferenceStore(String name, int mode) {
        this.preferences = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences(name, mode);
    }
}
