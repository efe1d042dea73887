/*
 * Forwards the raw bytes to rtcManager and passes the isAdaRtc flag through unchanged.
 */
package com.belrevio.everylinks.ui.remote

fun RemoteControlActivity.sendDataByText(data: ByteArray, isAdaRtc: Boolean){
    rtcManager.sendData(data,isAdaRtc)
}
