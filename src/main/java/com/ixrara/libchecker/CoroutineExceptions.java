/*
 * Loads the CoroutineExceptionHandler services once, when the class is initialised, and keeps them
 * in the handlers list. handleCoroutineException gives the throwable to each handler in turn. A
 * handler that throws does not stop the loop; its failure goes to the current thread's
 * uncaught-exception handler instead. After the loop, the original throwable is passed to that
 * uncaught-exception handler as well.
 */
package com.ixrara.libchecker;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptions {
    public static final List<CoroutineExceptionHandler> handlers;

    static {
        Iterator itIterator = ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator();
        ElementSequence sequence = new IteratorSequence(itIterator);
        // An iterator can be walked only once, so the sequence is wrapped in OnceSequence unless
        // it already is one.
        if (!(sequence instanceof OnceSequence)) {
            sequence = new OnceSequence(sequence);
        }
        handlers = SequenceUtils.toList(sequence);
    }

    public static final void handleCoroutineException(ExecutionContext context, Throwable th) {
        Throwable runtimeException;
        Iterator<CoroutineExceptionHandler> it = handlers.iterator();
        while (it.hasNext()) {
            try {
                it.next().handleException(context, th);
            } catch (Throwable th2) {
                Thread threadCurrentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = threadCurrentThread.getUncaughtExceptionHandler();
                // A handler that rethrows the very same throwable has it reported as is. Any other
                // failure is wrapped with the original added as suppressed, so neither is lost.
                if (th == th2) {
                    runtimeException = th;
                } else {
                    runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                    CoroutinesKt.addSuppressed(runtimeException, th);
                }
                uncaughtExceptionHandler.uncaughtException(threadCurrentThread, runtimeException);
            }
        }
        Thread threadCurrentThread2 = Thread.currentThread();
        threadCurrentThread2.getUncaughtExceptionHandler().uncaughtException(threadCurrentThread2, th);
    }
}
