/* Stand-in for org.webrtc.MediaStream: the type the observer's stream callbacks name (the app reads no stream). */
package org.webrtc;

public class MediaStream {
}
