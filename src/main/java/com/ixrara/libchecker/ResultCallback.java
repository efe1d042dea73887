/*
 * Callback that is also a JobHandle and is notified through onEvent with a ParentHandle.
 */
package com.ixrara.libchecker;

public interface ResultCallback extends JobHandle {
    void onEvent(ParentHandle parent);
}
