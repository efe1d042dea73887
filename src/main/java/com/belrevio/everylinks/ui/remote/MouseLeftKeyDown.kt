/*
 * Sends press events to the remote side. Mouse mode uses the tracked cursor and touch mode uses
 * the given point. Any other mode sends nothing.
 */
package com.belrevio.everylinks.ui.remote

import com.ixrara.libchecker.ControlMode
import kotlinx.coroutines.delay

suspend fun RemoteControlActivity.mouseLeftKeyDown(x: Int, y: Int) {
    if (controlMode == ControlMode.MOUSE_CLICK) {
        // Maps the offset from the minimum cursor position into remote coordinates. For example,
        // cursorX 150, minCursorX 50 and scaleX 2.0 give 200.
        val correctedX = ((cursorX - minCursorX) * scaleX).toInt()
        val correctedY = ((cursorY - minCursorY) * scaleY).toInt()
        remoteInputSender.sendMouseEvent(1, 1, correctedX, correctedY)
    } else if (controlMode == ControlMode.TOUCH_CLICK) {
        var targetX = ((x - minCursorX) * scaleX).toInt()
        var targetY = ((y - minCursorY) * scaleY).toInt()
        remoteInputSender.sendMouseEvent(0, 0, targetX, targetY)
        // The 20 ms pause separates the (0,0) event from the (1,1) event that follows.
        delay(20)
        remoteInputSender.sendMouseEvent(1, 1, targetX, targetY)
    }
}
