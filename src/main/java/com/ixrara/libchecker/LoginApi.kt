package com.ixrara.libchecker

import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.Login
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {
    // 获取短信验证码
    @POST("cloud_api/user/send_code")
    suspend fun sendCode(@Body params: RequestBody): BaseResult<Any?>

    // 手机号验证码登录
    @POST("cloud_api/user/login")
    suspend fun login(@Body params: RequestBody): BaseResult<Login>
}
