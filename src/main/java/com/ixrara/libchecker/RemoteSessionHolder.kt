package com.ixrara.libchecker

import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

/**
 * The current remote-control connection: its signal client, the start_remote_control body once the
 * device has started (connectState), and how the attempt failed (connectResult). Both are events,
 * so a later connecting screen does not see an earlier attempt's outcome.
 */
class RemoteSessionHolder private constructor() {

    var client: RemoteControlClient? = null

    val connectState = MutableLiveData<Event<JSONObject>>()

    val connectResult = MutableLiveData<Event<BaseResponse>>()

    companion object {
        @JvmStatic
        val instance: RemoteSessionHolder by lazy { RemoteSessionHolder() }
    }
}
