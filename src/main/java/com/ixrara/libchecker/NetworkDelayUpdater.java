package com.ixrara.libchecker;

import com.belrevio.everylinks.ui.remote.RemoteControlActivity;

/**
 * Runnable that pushes a measured network delay, in milliseconds, to the activity's floating view.
 */
public final class NetworkDelayUpdater implements Runnable {
    public final RemoteControlActivity activity;
    public final int delayMs;

    public NetworkDelayUpdater(RemoteControlActivity remoteControlActivity, int i) {
        this.activity = remoteControlActivity;
        this.delayMs = i;
    }

    @Override
    public final void run() {
        FloatingView floatingView = activity.mobileirdcFloatView;
        // If the view has not been assigned yet, Kotlin's lateinit check reports it by name. The throw
        // null that follows stops this branch from ever returning normally.
        if (floatingView != null) {
            floatingView.setCurrentNetworkDelayMs(delayMs);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mobileirdcFloatView");
            throw null;
        }
    }
}
