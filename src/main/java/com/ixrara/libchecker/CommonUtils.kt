package com.ixrara.libchecker

import com.blankj.utilcode.util.ResourceUtils

/**
 * Small helpers of the remote-control session.
 */
object CommonUtils {
    /**
     * The text that goes out on the data channel for one message: the message itself (JSON text, sent as UTF-8).
     */
    @JvmStatic
    fun encodeMessage(message: String): String = message

    /**
     * The Android key code if the remote knows that key (KeyCodeMaps.androidToKeyCode), else 0.
     */
    @JvmStatic
    fun toRemoteKeyCode(keyCode: Int): Int = if (KeyCodeMaps.androidToKeyCode.containsKey(keyCode)) keyCode else 0

    /** The text of an asset file, "" when it can't be read. */
    @JvmStatic
    fun readAsset(name: String): String = ResourceUtils.readAssets2String(name) ?: ""
}
