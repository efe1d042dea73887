/*
 * Enum constants naming four connection thread roles: reading, writing, connecting, finishing.
 */
package com.ixrara.libchecker;

public enum ConnectionThread {
    READING_THREAD,
    WRITING_THREAD,
    CONNECT_THREAD,
    FINISH_THREAD;

    private ConnectionThread() {
    }
}
