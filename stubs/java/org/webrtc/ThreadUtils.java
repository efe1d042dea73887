/* Stand-in for org.webrtc.ThreadUtils: only the main-thread check the app calls. */
package org.webrtc;

import android.os.Looper;

public class ThreadUtils {
    /** Throws unless called on the main (UI) thread. */
    public static void checkIsOnMainThread() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("Not on main thread!");
        }
    }
}
