/*
 * Represents a cancelled continuation as a failed completion. When no cause is given, it
 * substitutes a CancellationException that names the continuation; handled is passed straight to
 * FailedCompletion.
 */
package com.ixrara.libchecker;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends FailedCompletion {

    /**
     * The updater is bound to _resumed by name, so renaming the field breaks it when the class
     * initializes.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");

    private volatile int _resumed = 0;

    public CancelledContinuation(TaskContinuation<?> uCont, Throwable initialCause, boolean handled) {
        // if no initial cause is provided, cancel with a default cancellation instance
        super(initialCause == null
                ? new CancellationException("Continuation " + uCont + " was cancelled normally")
                : initialCause, handled);
    }
}
