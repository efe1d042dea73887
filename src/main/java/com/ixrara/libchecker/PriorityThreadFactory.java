/*
 * A ThreadFactory that gives every thread it makes the same namePrefix as its full name and the
 * same Android thread priority.
 */
package com.ixrara.libchecker;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    public String namePrefix;
    public int priority;

    public PriorityThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, this.namePrefix, this.priority);
    }

    public static class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable runnable, String name, int priority) {
            super(runnable, name);
            this.priority = priority;
        }

        @Override
        public void run() {
            // The priority is set inside run, on the new thread, because setThreadPriority applies
            // to the calling thread; calling it in newThread would change the caller's priority
            // instead.
            android.os.Process.setThreadPriority(this.priority);
            super.run();
        }
    }
}
