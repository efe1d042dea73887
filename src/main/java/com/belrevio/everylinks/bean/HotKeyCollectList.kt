package com.belrevio.everylinks.bean

import androidx.annotation.Keep

/**
 * Data of my_collect_hotkey: the user's collected keyboards, newest first.
 */
@Keep
data class HotKeyCollectList(
    val list: MutableList<HotKeyCollectData>
)
