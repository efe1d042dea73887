/*
 * Sends a (0,1) and a (0,0) event 50 ms apart at the given coordinates, which are passed through
 * unscaled.
 */
package com.belrevio.everylinks.ui.remote

import kotlinx.coroutines.delay

suspend fun RemoteControlActivity.point2ClickSecond(
    x: Int,
    y: Int
){
    remoteInputSender.sendMouseEvent(0, 1, x, y)
    delay(50)
    remoteInputSender.sendMouseEvent(0, 0, x, y)
}
