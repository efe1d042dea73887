/* Stand-in for org.webrtc.VideoDecoderFactory: what a PeerConnectionFactory decodes video with. */
package org.webrtc;

public interface VideoDecoderFactory {
}
