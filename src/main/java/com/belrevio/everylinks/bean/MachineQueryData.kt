/*
 * Holds one machine's id, name and signal, HTTPS and WebRTC signal addresses, parcelable so it can
 * travel between Android components.
 */
package com.belrevio.everylinks.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MachineQueryData(
    val id: Int,
    val name: String,
    val signal_addr: String,
    val signal_addr_secret: String,
    val https_addr: String,
    val webrtc_signal_addr: String,
) : Parcelable
