/* Stand-in for org.webrtc.SdpObserver: results of createOffer / setLocalDescription / setRemoteDescription. */
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
