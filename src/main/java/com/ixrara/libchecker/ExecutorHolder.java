package com.ixrara.libchecker;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor mainThreadExecutor;
    public static final Executor directExecutor;

    static {
        mainThreadExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                HandlerUtils
                        .mainHandler()
                        .post(runnable);
            }
        };
        directExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                runnable.run();
            }
        };
    }
}
