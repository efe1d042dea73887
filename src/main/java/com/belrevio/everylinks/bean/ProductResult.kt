/*
 * Wraps a list of Product under the key list, without Parcelable support.
 */
package com.belrevio.everylinks.bean

import androidx.annotation.Keep

@Keep
data class ProductResult(val list: List<Product>)
