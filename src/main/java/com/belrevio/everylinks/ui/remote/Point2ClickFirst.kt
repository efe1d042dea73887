/*
 * Sends a (0,1) event and then a (0,0) event at the given coordinates without scaling, suspending
 * 50 ms between them.
 */
package com.belrevio.everylinks.ui.remote

import kotlinx.coroutines.delay

suspend fun RemoteControlActivity.point2ClickFirst(
    x: Int,
    y: Int
){
    remoteInputSender.sendMouseEvent(0, 1, x, y)
    delay(50) // 50毫秒后抬起
    remoteInputSender.sendMouseEvent(0, 0, x, y)
}
