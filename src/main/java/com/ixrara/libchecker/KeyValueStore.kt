package com.ixrara.libchecker

import com.tencent.mmkv.MMKV

/**
 * The app's one key-value store: MMKV's default instance, read after EveryLinksApp has initialized MMKV.
 */
object KeyValueStore {
    @JvmStatic
    fun mmkv(): MMKV = MMKV.defaultMMKV()
}
