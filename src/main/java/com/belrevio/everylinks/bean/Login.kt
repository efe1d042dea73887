/*
 * Holds a login token and user_id, parcelable for passing between Android components.
 */
package com.belrevio.everylinks.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Login(
    val token: String,
    val user_id: String,
) : Parcelable
