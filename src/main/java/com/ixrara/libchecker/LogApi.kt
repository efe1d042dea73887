package com.ixrara.libchecker

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LogApi {
    // 日志上传, on the log_url domain; the answer is not read
    @Headers("Domain-Name: log_url")
    @POST("cloud_api/log/upload")
    suspend fun postLog(@Body params: RequestBody)
}
