package com.ixrara.libchecker

import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.Login

suspend fun LoginCoroutine(phone:String,code:String,vm_:LoginViewModel){
    val params = paramsOf(
        "phone" to phone, "code" to code, "channel" to "", "password" to "", "platform" to "android"
    )

    // A failed request posts null and returns, so the parsing below runs only with a response.
    val response  =  try {
        vm_.loginApi.login(params)
    }catch (e:Exception){
        e.printStackTrace()
        vm_.loginResult.k(null)
        return
    }
    try {
        val result = response as BaseResult<Login>
        val data = result.data
        // Credentials are stored only when data is present, but the result is posted either way.
        data?.let {
            // 客户端登陆信息持久化
            MmkvStore.instance().encode(
                "phone", phone
            )
            MmkvStore.instance().encode("token", data.token)
            MmkvStore.instance().encode("userID", data.user_id)
        }
        vm_.loginResult.k(result)
    } catch (e: Exception) {
        e.printStackTrace()
        vm_.loginResult.k(null)
    }
}
