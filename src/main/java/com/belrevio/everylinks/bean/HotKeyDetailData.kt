/*
 * Holds one hot key record read from JSON, with Gson's @SerializedName mapping the snake_case keys
 * onto camelCase properties.
 */
package com.belrevio.everylinks.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * isCollect lives in the class body, so Parcelize, equals, hashCode and copy all skip it, and a
 * copy rebuilt from a parcel starts at false.
 */
@Keep
@Parcelize
data class HotKeyDetailData(
    val id: Int,
    @SerializedName("create_time") val createTime: String,
    @SerializedName("hotkey_id") val hotkeyId: Int,
    @SerializedName("hotkey_name") val hotkeyName: String,
    val keyboard: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("is_top") val isTop: Int,
    @SerializedName("collect_count") val collectCount: Int,
) : Parcelable {
    // Local state only, not written to the parcel
    var isCollect = false
}
