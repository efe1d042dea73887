package com.ixrara.libchecker

/**
 * One cloud PC plan of the reserve page; price in whole yuan.
 */
data class ProductAdvantagesItemData(
    val type: Int,
    val title: String,
    val price: Int,
    val scene: String,
    val ram: String,
    val systemDisk: String,
    val dataDisk: String,
    val displayCard: String,
    val bandwidth: String
)
