/*
 * Request contract to begin, pause or clear it, query its state and compare equivalence.
 */
package com.ixrara.libchecker;

public interface TrackedRequest {
    void begin();

    void clear();

    boolean isCleared();

    boolean isComplete();

    boolean isEquivalentTo(TrackedRequest request);

    boolean isFailed();

    boolean isRunning();

    void pause();
}
