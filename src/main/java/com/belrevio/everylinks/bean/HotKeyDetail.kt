package com.belrevio.everylinks.bean

import androidx.annotation.Keep

/**
 * Data of hot_key_list_detail: the keyboards of one hot-key category.
 */
@Keep
data class HotKeyDetail(
    val list: MutableList<HotKeyDetailData>
)
