package com.belrevio.everylinks.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * One collected keyboard of my_collect_hotkey; hotkeyDetailId is the id of the HotKeyDetailData it collects.
 */
@Keep
data class HotKeyCollectData(
    val id: Int,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("hotkey_detail_id") val hotkeyDetailId: Int,
    @SerializedName("hotkey_id") val hotkeyId: Int,
    @SerializedName("hotkey_name") val hotkeyName: String,
    val keyboard: String,
    @SerializedName("create_time") val createTime: String?,
)
