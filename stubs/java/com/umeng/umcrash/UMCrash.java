/*
 * Stand-in for UMCrash of Umeng's APM SDK (com.umeng.umsdk:apm), which can't run here: its crash capture loads
 * a native library built for Android, and once the analytics start, its reporting thread retries its servers,
 * which this machine can't reach, without end, leaving a socket open on each try. A plain stand-in with the
 * member the app calls; the served analytics SDK (com.umeng.umsdk:common) finds no APM to start.
 */
package com.umeng.umcrash;

import android.os.Bundle;

public class UMCrash {
    /** Takes the crash SDK's settings; with no crash capture here, nothing reads them. */
    public static void initConfig(Bundle config) {
    }
}
