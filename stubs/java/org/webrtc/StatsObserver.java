/* Stand-in for org.webrtc.StatsObserver: the callback of the legacy PeerConnection.getStats(observer, track). */
package org.webrtc;

public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}
