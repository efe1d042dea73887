/*
 * Stand-in for LaunchManager of Umeng's APM SDK (com.umeng.umsdk:apm, its launch-time tracing), which can't run
 * here (see UMCrash): a plain stand-in with the members the app calls; the trace points it is given are not
 * reported anywhere.
 */
package com.efs.sdk.launch;

import android.app.Activity;
import android.app.Application;

public class LaunchManager {
    /** Marks the start (true) or end (false) of the application's step named method. */
    public static void onTraceApp(Application application, String method, boolean isStart) {
    }

    /** Marks the start (true) or end (false) of a screen's step named method. */
    public static void onTracePage(Activity activity, String method, boolean isStart) {
    }
}
