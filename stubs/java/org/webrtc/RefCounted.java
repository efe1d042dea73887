/* Stand-in for org.webrtc.RefCounted: retain/release of native-backed objects (plain counters here). */
package org.webrtc;

public interface RefCounted {
    void retain();

    void release();
}
