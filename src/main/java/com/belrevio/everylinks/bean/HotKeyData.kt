package com.belrevio.everylinks.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * One hot-key category of hot_key_list: its id is sent back as hot_key_id to load its keyboards.
 */
@Keep
@Parcelize
data class HotKeyData(
    val id: Int,
    @SerializedName("hotkey_name") val hotkeyName: String,
    val count: Int,
) : Parcelable
