package com.ixrara.libchecker

import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.UserInfoResult
import retrofit2.http.Header
import retrofit2.http.POST

interface UserApi {
    // 获取用户信息
    @POST("cloud_api/user/user_info")
    suspend fun getUserInfo(
        @Header("token") token: String,
        @Header("user_id") userId: String
    ): BaseResult<UserInfoResult>
}
