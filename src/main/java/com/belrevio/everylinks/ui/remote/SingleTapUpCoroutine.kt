/*
 * Turns a tap into remote events. Mouse mode sends (1,1) and then (1,0) at the tracked cursor, 20
 * ms apart. Touch mode sends (1,0), (1,1) and (1,0) at the tap point with 20 ms gaps. Other modes
 * send nothing.
 */
package com.belrevio.everylinks.ui.remote

import android.view.MotionEvent
import com.ixrara.libchecker.ControlMode
import kotlinx.coroutines.delay

suspend fun RemoteControlActivity.singleTapUpCoroutine(e: MotionEvent) {
    if (controlMode == ControlMode.MOUSE_CLICK) {
        val correctedX = ((cursorX - minCursorX) * scaleX).toInt()
        val correctedY = ((cursorY - minCursorY) * scaleY).toInt()

        remoteInputSender.sendMouseEvent(1, 1, correctedX, correctedY)
        delay(20)
        remoteInputSender.sendMouseEvent(1, 0, correctedX, correctedY)
        return
    } else if (controlMode == ControlMode.TOUCH_CLICK) {
        // 触摸模式：依次发送抬起、按下、抬起
        var targetX = ((e.x - minCursorX) * scaleX).toInt()
        // e.x and e.y are floats, so the math stays in floating point and toInt truncates toward
        // zero. For example, 10.7 becomes 10.
        var targetY = ((e.y - minCursorY) * scaleY).toInt()

        remoteInputSender.sendMouseEvent(1, 0, targetX, targetY)
        delay(20)
        remoteInputSender.sendMouseEvent(1, 1, targetX, targetY)

        delay(20)
        remoteInputSender.sendMouseEvent(1, 0, targetX, targetY)
    }
}
