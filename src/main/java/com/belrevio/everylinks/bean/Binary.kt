/*
 * Holds one file size, fsize, as an immutable data class.
 */
package com.belrevio.everylinks.bean

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class.
 */
@Keep
data class Binary(
    val fsize: Long,
)
