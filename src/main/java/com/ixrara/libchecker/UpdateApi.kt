package com.ixrara.libchecker

import com.belrevio.everylinks.bean.AppUpdateInfo
import retrofit2.http.GET
import retrofit2.http.Headers

interface UpdateApi {
    // 检查更新: the answer is the latest version's info itself, on the update_url domain
    @Headers("Domain-Name: update_url")
    @GET("cloud_api/app/check_update")
    suspend fun checkUpdate(): AppUpdateInfo
}
