/*
 * Generic response envelope: a status code and message with a typed data payload.
 */
package com.belrevio.everylinks.bean

data class BaseResult<T>(
    val code: Int,
    val msg: String,
    val data: T
)
