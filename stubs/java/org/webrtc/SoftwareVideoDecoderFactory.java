/* Stand-in for org.webrtc.SoftwareVideoDecoderFactory: libvpx/ffmpeg decoders in the real library; none here. */
package org.webrtc;

public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
}
