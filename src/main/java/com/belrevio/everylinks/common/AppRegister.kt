/*
 * Registers this app with WeChat whenever a broadcast reaches this receiver, by creating a WeChat
 * API object and calling registerApp on it. The intent is never read, so every delivery repeats
 * the registration.
 */
package com.belrevio.everylinks.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AppRegister : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.d("AppRegister createWXAPI")
        // 将该app注册到微信
        WXAPIFactory.createWXAPI(context, null).registerApp("YOUR_WECHAT_APP_ID")
    }
}
