/*
 * Deprecated callback interface carrying start and stop notifications.
 */
package com.ixrara.libchecker;

@Deprecated
public interface Lifecycle {

    void onStart();

    void onStop();
}
