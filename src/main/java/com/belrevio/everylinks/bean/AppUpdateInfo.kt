/*
 * Immutable update details: version strings, build number, install URL and an optional changelog.
 */
package com.belrevio.everylinks.bean

import androidx.annotation.Keep

@Keep
data class AppUpdateInfo(
    val version: String,
    val changelog: String?,
    val versionShort: String,
    val build: Int,
    val installUrl: String,
)
