/*
 * Holds two shared executors, one that posts tasks to the Android main thread and one that runs
 * them immediately on the caller's thread.
 */
package com.ixrara.libchecker;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor mainThreadExecutor;
    public static final Executor directExecutor;

    static {
        mainThreadExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                // Always posts, so the task runs later even when called from the main thread.
                new Handler(Looper.getMainLooper())
                        .post(runnable);
            }
        };
        directExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                // Runs synchronously, and exceptions reach the caller.
                runnable.run();
            }
        };
    }
}
