/*
 * Deprecated lifecycle owner whose getLifecycle is declared to return androidx.lifecycle.f.
 */
package com.ixrara.libchecker;

@Deprecated
public interface LifecycleHolder extends LifecycleOwner {
    androidx.lifecycle.f getLifecycle();
}
