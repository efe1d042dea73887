package com.ixrara.libchecker

import com.belrevio.everylinks.ui.remote.RemoteControlActivity
import java.util.TimerTask

/**
 * Runs every 50 ms while a pad's mouse emulation is on: moves the remote cursor by the right stick (left stick when
 * the right one rests).
 */
class MouseEmulationTask(val handler: ControllerHandler, val state: ControllerHandler.ControllerState) : TimerTask() {
    override fun run() {
        var x = state.rightStickX.toInt()
        var y = state.rightStickY.toInt()
        if (x == 0 && y == 0) {
            x = state.leftStickX.toInt()
            y = state.leftStickY.toInt()
        }
        // full deflection moves 24 px per tick; the stick's y axis is positive upwards
        val dx = x * 24 / 0x7FFE
        val dy = -y * 24 / 0x7FFE
        if (dx != 0 || dy != 0) {
            val activity = handler.activity
            activity.runOnUiThread { RemoteControlActivity.moveCursor(activity, dx, dy) }
        }
    }
}
