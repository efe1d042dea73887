/*
 * Wraps a MachineQueryData under the key info as a Parcelable.
 */
package com.belrevio.everylinks.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MachineQueryInfo(val info: MachineQueryData) : Parcelable
