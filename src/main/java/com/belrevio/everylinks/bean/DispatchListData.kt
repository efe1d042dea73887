package com.belrevio.everylinks.bean

import androidx.annotation.Keep

/**
 * One page of dispatch servers; the device list is asked of the first one's address.
 */
@Keep
data class DispatchListData(
    val list: List<DispatchInfo>?,
    val total: Int
)

@Keep
data class DispatchInfo(
    val id: Int,
    val name: String?,
    val status: Int,
    val dispatch_addr: String
)
