/*
 * Holds one user account as immutable fields, where only vip_indate may be null.
 */
package com.belrevio.everylinks.bean

import androidx.annotation.Keep

@Keep
data class UserInfo(
    val id: Long,
    val phone: String,
    val password: String,
    val head_img: String,
    val nick_name: String,
    val login_time: String,
    val register_ip: String,
    val create_time: String,
    val vip_indate: String?
)
