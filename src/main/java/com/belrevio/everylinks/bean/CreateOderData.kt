/*
 * Holds four non-null strings for an order: noncestr, order_no, sign and url.
 */
package com.belrevio.everylinks.bean

import androidx.annotation.Keep

@Keep
data class CreateOderData(
    val noncestr: String,
    val order_no: String,
    val sign: String,
    val url: String,
)
