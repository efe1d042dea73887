package com.belrevio.everylinks.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.ixrara.libchecker.gu1

import kotlinx.parcelize.Parcelize

/**
 * Parcelize only writes constructor properties, so isCollect comes back as false whenever this is
 * rebuilt from a parcel.
 */
@Keep
@Parcelize
data class HotKeyDetailData(
    val id: Int,
    @gu1("create_time") val createTime: String,
    @gu1("hotkey_id") val hotkeyId: Int,
    @gu1("hotkey_name") val hotkeyName: String,
    val keyboard: String,
    @gu1("user_id") val userId: String,
    @gu1("is_top") val isTop: Int,
    @gu1("collect_count") val collectCount: Int,
) : Parcelable {
    // Local state only, not written to the parcel
    var isCollect = false
}
