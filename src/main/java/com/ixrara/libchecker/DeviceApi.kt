package com.ixrara.libchecker

import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.bean.DispatchListData
import com.belrevio.everylinks.bean.MachineQueryInfo
import com.belrevio.everylinks.bean.RemoteControlCodeInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface DeviceApi {
    @POST("cloud_api/device/dispatch_list")
    suspend fun getDispatchList(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<DispatchListData>

    // Asked of the dispatch server picked from the dispatch list
    @Headers("Domain-Name: dispatch_url")
    @POST("cloud_api/device/user_devices")
    suspend fun getUserDevices(
        @Body params: Map<String, String>
    ): BaseResult<List<DeviceListData>>

    @POST("cloud_api/device/machine_query")
    suspend fun machineQuery(
        @Body params: RequestBody
    ): BaseResult<MachineQueryInfo>

    @POST("cloud_api/device/unbind")
    suspend fun unbindDevice(
        @Header("token") token: String,
        @Header("user_id") userId: String,
        @Body params: RequestBody
    ): BaseResult<Any>

    @POST("cloud_api/device/code_query")
    suspend fun codeQuery(
        @Header("token") token: String,
        @Header("user_id") userId: String,
        @Body params: RequestBody
    ): BaseResult<RemoteControlCodeInfo>
}
