package com.ixrara.libchecker

import com.blankj.utilcode.util.LogUtils

/**
 * The app's log calls, through utilcode's LogUtils and the global tag EveryLinksApp sets.
 */
object Logger {
    @JvmStatic
    fun info(message: String) = LogUtils.i(message)

    @JvmStatic
    fun debug(message: String) = LogUtils.d(message)
}
