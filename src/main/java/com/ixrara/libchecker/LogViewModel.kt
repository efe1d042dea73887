/*
 * Sends analytics log events to a log service: sendLog builds a JSON payload and posts it from a
 * coroutine, silently dropping any failure. The payload wraps a fixed topic, the action, the
 * current time in seconds and a logInfo object. That object holds the log code, the stored phone
 * number, fixed version fields, the device maker and model, a network type code, an optional
 * registration day and every caller-supplied extra. The network code comes from checking for an
 * ethernet connection first, then the active network's type and subtype.
 */
package com.ixrara.libchecker

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 *
 * @property logService 日志的service初始化
 */
class LogViewModel : ViewModel() {

    private val logService = ApiServiceFactory.create(LogApi::class.java)

    /**
     *  发送日志方法
     */
    fun sendLog(action: String, logCode: Int, extMap: Map<String, Any?> = HashMap()) {

        // Logged before the request starts, so the action appears locally even when sending fails.
        LogUtils.d("act: $action")
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Building the payload also sits inside the try, so an error while reading device
                // or network state is swallowed too.
                val jsonObject = createLogPayload(action, logCode, extMap)
                logService.postLog(requestBodyFrom(jsonObject))
            } catch (e: Throwable) {
                // 日志发送失败时忽略
            }
        }
    }


    /**
     * @description 产生日志上传数据
     * @param action 必填项，执行的操作动作
     * @param logCode 必填项，日志code
     * @param extMap 选填项，扩展的参数map
     * @return JSONObject json格式数据
     */
    private fun createLogPayload(action: String, logCode: Int, extMap: Map<String, Any?>): JSONObject {
        // Device, storage and network values are read again on every call; nothing is cached
        // between logs.
        val logInfo = JSONObject()
        logInfo.put("log_code", logCode)
        // userNumber
        logInfo.put("user_number", KeyValueStore.mmkv().decodeString("phone") ?: "")
        // 版本号
        logInfo.put("app_version_code", 51)
        // 版本名称
        logInfo.put("app_version_name", "1.51")
        //生产厂商
        logInfo.put("manufacture", Build.MANUFACTURER)
        // 手机型号
        logInfo.put("manufacture_model", Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: "")
        // 网络类型：1 以太网，2 WiFi，3 5G，4 4G，5 3G，6 2G，7 未知，8 无网络
        var networkType = 5
        // The code starts at 5 and changes only when a branch assigns one. The ethernet check runs
        // first, so a wired connection reports 1 even when another network is active.
        val ethernetManager = Utils.getApp()
            .getSystemService("connectivity") as ConnectivityManager?
        var ethernetConnected = false
        if (ethernetManager != null) {
            // 9: 以太网
            val networkInfo = ethernetManager.getNetworkInfo(9)
            if (networkInfo != null) {
                val state = networkInfo.state
                // Connecting counts as connected here, so an ethernet link that is still coming up
                // already reports code 1.
                if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                    ethernetConnected = true
                }
            }
        }
        if (ethernetConnected) {
            networkType = 1
        } else {
            val connectivityManager = Utils.getApp()
                .getSystemService("connectivity") as ConnectivityManager?
            val info: NetworkInfo? = connectivityManager?.activeNetworkInfo
            // No active network, or one that is not available, gives code 8.
            if (info != null && info.isAvailable) {
                // Type 1 gives WiFi code 2, type 0 goes through the subtype table, and any other
                // type gives 7.
                if (info.type == 1) {
                    // WiFi
                    networkType = 2
                } else if (info.type == 0) {
                    // 移动网络，按子类型区分
                    when (info.subtype) {
                        // Subtypes in this list give code 6.
                        1, 2, 4, 7, 11, 16 -> networkType = 6
                        // These subtypes keep the starting value 5.
                        3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> {
                        }
                        // Subtypes 13 and 18 give 4, and subtype 20 gives 3.
                        13, 18 -> networkType = 4
                        20 -> networkType = 3
                        else -> {
                            // An unlisted subtype keeps 5 only when its name matches one of the
                            // three names below, ignoring case; any other name gives 7.
                            val subtypeName: String = info.subtypeName
                            if (!subtypeName.equals("TD-SCDMA", ignoreCase = true)
                                && !subtypeName.equals("WCDMA", ignoreCase = true)
                                && !subtypeName.equals("CDMA2000", ignoreCase = true)
                            ) {
                                networkType = 7
                            }
                        }
                    }
                } else {
                    networkType = 7
                }
            } else {
                networkType = 8
            }
        }
        logInfo.put("network_type", formatNetworkType(networkType))
        // -1 is the default for a missing value, so registerDay is left out of logInfo unless it
        // was stored.
        val registerDay = KeyValueStore.mmkv().decodeInt("register_day", -1)
        if (registerDay != -1) {
            logInfo.put("registerDay", registerDay)
        }
        //其他参数
        val set: Set<Map.Entry<String, Any?>> = extMap.entries
        // Extras are put after the built-in fields, so an extra key such as log_code replaces the
        // built-in value.
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            val entry: Map.Entry<String, Any?> = iterator.next()
            logInfo.put(entry.key, entry.value)
        }
        val jsonObject = JSONObject()
        jsonObject.put("topic", "el_android")
        jsonObject.put("act", action)
        // Seconds since the epoch, truncated by integer division; for example, 1700000000999 ms
        // becomes 1700000000.
        jsonObject.put("local_time", System.currentTimeMillis() / 1000)
        jsonObject.put("logInfo", logInfo)
        return jsonObject
    }

    /**
     * The network type code as the log server takes it.
     */
    private fun formatNetworkType(networkType: Int): String = networkType.toString()

    /**
     * The log payload as a JSON request body.
     */
    private fun requestBodyFrom(jsonObject: JSONObject): RequestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())

}
