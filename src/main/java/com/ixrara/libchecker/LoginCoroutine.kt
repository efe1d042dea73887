/*
 * Logs in with a phone number and a code and posts the result to the view model's loginResult. On
 * success it first stores the phone, token and user id in the key-value store. Any failure posts
 * null. It must run on the main thread because it assigns LiveData values.
 */
package com.ixrara.libchecker

import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.Login

suspend fun LoginCoroutine(phone:String,code:String,vm_:LoginViewModel){
    val params = requestBodyOf(
        "phone" to phone, "code" to code, "channel" to "", "password" to "", "platform" to "android"
    )

    // If the request fails, null is posted and the function returns early, so nothing is stored.
    val response  =  try {
        vm_.loginApi.login(params)
    }catch (e:Exception){
        e.printStackTrace()
        vm_.loginResult.value = null
        return
    }
    try {
        val result = response as BaseResult<Login>
        val data = result.data
        // The credentials are stored only when data is non-null. The result is posted even when
        // data is null.
        data?.let {
            // 客户端登陆信息持久化
            KeyValueStore.mmkv().encode(
                "phone", phone
            )
            KeyValueStore.mmkv().encode("token", data.token)
            KeyValueStore.mmkv().encode("userID", data.user_id)
        }
        vm_.loginResult.value = result
    } catch (e: Exception) {
        e.printStackTrace()
        vm_.loginResult.value = null
    }
}
