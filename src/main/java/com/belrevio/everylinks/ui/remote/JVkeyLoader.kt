package com.belrevio.everylinks.ui.remote

import com.ixrara.libchecker.fc0
import com.belrevio.everylinks.entity.JVkeyBean

class JVkeyLoader(
    private val json: String,
    private val activity: RemoteControlActivity,
) : () -> Unit {

    override fun invoke() {
        val data: List<JVkeyBean> = fc0.a(json, fc0.c(JVkeyBean::class.java))
        // Does nothing when virtualKeyboard is null, and the parsed list is dropped.
        activity.virtualKeyboard?.showKeyboardOverlay(data)
    }

}
