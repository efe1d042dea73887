package com.ixrara.libchecker

import com.blankj.utilcode.util.Utils

/**
 * The app's private root folder, under which MMKV and the keyboard files live.
 */
object PathProvider {
    @JvmStatic
    fun rootDir(): String = Utils.getApp().filesDir.absolutePath
}
