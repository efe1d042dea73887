package com.ixrara.libchecker

import android.content.Context

/**
 * The screen's size in pixels, as the popups size themselves by it.
 */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
