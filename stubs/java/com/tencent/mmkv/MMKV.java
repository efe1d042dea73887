/*
 * Stand-in for Tencent's MMKV: its native library is built for Android's libc and can't load on the JVM
 * (Robolectric). Same members as the calls in the app; values are kept in memory and written through to
 * one properties file under the root dir given to initialize(), so they survive a restart.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // an unreadable file starts empty, as a fresh store would
            }
        }
    }

    public static synchronized String initialize(Context context, String dir) {
        rootDir = dir != null ? dir : new File(context.getFilesDir(), "mmkv").getPath();
        new File(rootDir).mkdirs();
        defaultInstance = null;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    private synchronized boolean put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean encode(String key, int value) { return put(key, Integer.toString(value)); }

    public boolean encode(String key, long value) { return put(key, Long.toString(value)); }

    public boolean encode(String key, float value) { return put(key, Float.toString(value)); }

    public boolean encode(String key, boolean value) { return put(key, Boolean.toString(value)); }

    public boolean encode(String key, String value) { return put(key, value); }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public String decodeString(String key) { return decodeString(key, null); }

    public int decodeInt(String key, int defaultValue) {
        String v = decodeString(key);
        try {
            return v == null ? defaultValue : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key) { return decodeInt(key, 0); }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = decodeString(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }

    public synchronized void clearAll() {
        values.clear();
        file.delete();
    }
}
