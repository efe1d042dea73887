package com.ixrara.libchecker

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * Counts a user action (event id) in the app's analytics.
 */
object EventReporter {
    @JvmStatic
    fun report(context: Context, id: String, extra: Map<String, String>? = null) {
        if (extra == null) {
            MobclickAgent.onEvent(context, id)
        } else {
            MobclickAgent.onEvent(context, id, extra)
        }
    }
}
