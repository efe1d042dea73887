package com.ixrara.libchecker

import com.belrevio.everylinks.bean.UserInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val VIP_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * A member while vip_indate (yyyy-MM-dd HH:mm:ss) lies in the future.
 */
val UserInfo.isVIPUser: Boolean
    get() {
        val date = vip_indate ?: return false
        val end = try {
            SimpleDateFormat(VIP_DATE_PATTERN, Locale.CHINA).parse(date)
        } catch (e: Exception) {
            null
        } ?: return false
        return end.after(Date())
    }

/**
 * The membership's end date, yyyy-MM-dd.
 */
fun UserInfo.getVipDateTime(): String {
    val date = vip_indate ?: return ""
    return try {
        val end = SimpleDateFormat(VIP_DATE_PATTERN, Locale.CHINA).parse(date)
        if (end == null) date else SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(end)
    } catch (e: Exception) {
        date
    }
}
