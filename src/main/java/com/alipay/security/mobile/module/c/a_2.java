/*
 * Stores a string setting under a key in two places, as a JVM system property and as a file named
 * after the key inside a .SystemConfig folder on external storage, and reads it back from the
 * property first. The setter writes the property, then overwrites the file. Exceptions from
 * setting the property and from creating or writing the file are swallowed, so callers get no
 * signal that either store failed.
 */
package com.alipay.security.mobile.module.c;

import android.os.Environment;

import com.alipay.security.mobile.module.c.a.a;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class a_2 {
    public static String a(String key) {
        String systemProperty = "";
        try {
            // If getProperty throws, systemProperty keeps its initial value and a.a decides on
            // that.
            systemProperty = System.getProperty(key);
        } catch (Throwable th) {
        }
        // Falls back to the copy kept on external storage when no system property is set
        return a.a(systemProperty) ? b.a(".SystemConfig" + File.separator + key) : systemProperty;
    }

    public static void a(String key, String value) {
        try {
            // Only the property write depends on a.a(value); the file below is written regardless,
            // so the two stores can disagree.
            if (!a.a(value)) {
                System.setProperty(key, value);
            }
        } catch (Throwable th) {
        }

        if (!b.a()) {
            return;
        }

        String filePath = ".SystemConfig" + File.separator + key;
        try {
            if (b.a()) {
                File file = new File(Environment.getExternalStorageDirectory(), filePath);
                if (!file.exists()) {
                    // Parent folders are made only for a new file, and the mkdirs result is
                    // ignored; a failure shows up as an exception when the writer opens.
                    file.getParentFile().mkdirs();
                }
                String path = file.getAbsolutePath();
                File file2 = new File(path);
                FileWriter fileWriter = null;
                try {
                    // Append is false, so each call replaces the whole file and it holds only the
                    // latest value.
                    fileWriter = new FileWriter(file2, false);
                    fileWriter.write(value);
                } catch (Exception e) {
                } finally {
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
