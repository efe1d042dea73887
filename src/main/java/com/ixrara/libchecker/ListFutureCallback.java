package com.ixrara.libchecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public class ListFutureCallback implements ResultCallback3 {
    public final FutureAdapter.Completer callback;
    public final boolean removeNulls;
    public final ScheduledFuture timeoutTask;

    public ListFutureCallback(boolean removeNulls, FutureAdapter.Completer callback, ScheduledFuture timeoutTask) {
        this.removeNulls = removeNulls;
        this.callback = callback;
        this.timeoutTask = timeoutTask;
    }

    @Override
    public void onFailure(Throwable t) {
        // A failure still completes the caller with an empty, unmodifiable list, then cancels the
        // timeout.
        this.callback.set(Collections.unmodifiableList(Collections.emptyList()));
        this.timeoutTask.cancel(true);
    }

    @Override
    public void onSuccess(Object list) {
        // Works on a copy, so the incoming list is never changed. For example, [a, null, b]
        // becomes [a, b] when removeNulls is set.
        List resultsList = new ArrayList((List) list);
        if (this.removeNulls) {
            resultsList.removeAll(Collections.singleton(null));
        }
        this.callback.set(resultsList);
        this.timeoutTask.cancel(true);
    }
}
