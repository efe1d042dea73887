/*
 * Wraps one UserInfo under the field name user, which cannot be null.
 */
package com.belrevio.everylinks.bean

import androidx.annotation.Keep

@Keep
data class UserInfoResult(
    val user: UserInfo
)
