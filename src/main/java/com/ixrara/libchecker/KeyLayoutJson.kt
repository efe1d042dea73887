package com.ixrara.libchecker

import com.blankj.utilcode.util.GsonUtils

/**
 * Key layouts (lists of JVkeyBean) and other values as Gson JSON text.
 */
object KeyLayoutJson {
    @JvmStatic
    fun toJson(value: Any?): String = GsonUtils.toJson(value)
}
