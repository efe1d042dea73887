/*
 * Describes one product with its prices, status, activation type and delay days; it is not
 * Parcelable, so it can't go into a Bundle as is.
 */
package com.belrevio.everylinks.bean

import androidx.annotation.Keep

@Keep
data class Product(
    val id: Int,
    val product_name: String,
    val product_type: Int,
    val product_price: Double,
    val product_status: Int,
    val describe: String,
    val active_type: Int, //激活方式
    val delay_day: Int, // 延时激活天数
    val original_price: Double,  //原价
    val ios_product_id: String,
    val created_time: String,
)
