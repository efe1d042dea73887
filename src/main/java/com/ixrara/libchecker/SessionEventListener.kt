package com.ixrara.libchecker

import org.json.JSONObject

/**
 * Passes the signal client's outcome to the session holder; called on the socket's thread.
 */
class SessionEventListener(private val holder: RemoteSessionHolder) : RemoteControlClient.RemoteControlCallback {

    override fun onStarted(requestDevBody: JSONObject) {
        holder.connectState.postValue(Event(requestDevBody))
    }

    override fun onClosed() {
        holder.connectResult.postValue(Event(BaseResponse("closed")))
    }
}
