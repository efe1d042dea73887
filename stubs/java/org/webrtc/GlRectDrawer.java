/* Stand-in for org.webrtc.GlRectDrawer: the default OpenGL drawer; nothing is drawn here (no EGL on the JVM). */
package org.webrtc;

public class GlRectDrawer implements RendererCommon.GlDrawer {
}
