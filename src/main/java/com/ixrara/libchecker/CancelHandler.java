package com.ixrara.libchecker;

/**
 * Takes one argument and returns Unit, so it fits a one-argument Kotlin callback.
 */
public final class CancelHandler extends ArityFunction implements Function1 {
    public final Job job;

    public CancelHandler(Job job) {
        super(1);
        this.job = job;
    }

    // Cancels the job whatever the passed cause is
    @Override
    public Object invoke(Object obj) {
        this.job.cancel();
        return Unit.INSTANCE;
    }
}
