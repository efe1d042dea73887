/*
 * When invoked, parses the JSON array into JVkeyBean items and passes the list to the activity's
 * keyboard overlay.
 */
package com.belrevio.everylinks.ui.remote

import com.blankj.utilcode.util.GsonUtils
import com.belrevio.everylinks.entity.JVkeyBean

class JVkeyLoader(
    private val json: String,
    private val activity: RemoteControlActivity,
) : () -> Unit {

    override fun invoke() {
        val data: List<JVkeyBean> = GsonUtils.fromJson(json, GsonUtils.getListType(JVkeyBean::class.java))
        // If virtualKeyboard is null, the parsed list is dropped.
        activity.virtualKeyboard?.showKeyboardOverlay(data)
    }

}
