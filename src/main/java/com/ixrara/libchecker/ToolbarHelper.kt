package com.ixrara.libchecker

import android.view.View
import com.blankj.utilcode.util.BarUtils

/**
 * Screens draw under a transparent status bar: their toolbar is pushed down by the status bar's height.
 */
object ToolbarHelper {
    @JvmStatic
    fun setup(toolbar: View) {
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar)
    }
}
