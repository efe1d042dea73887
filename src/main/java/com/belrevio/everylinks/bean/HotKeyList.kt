/*
 * Wraps a list of HotKeyData in a single Parcelable holder.
 */
package com.belrevio.everylinks.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HotKeyList(
    val list: List<HotKeyData>
) : Parcelable
