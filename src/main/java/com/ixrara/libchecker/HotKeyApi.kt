/*
 * Retrofit interface of suspend POST calls to the hot-key endpoints, each returning its payload
 * wrapped in BaseResult. Three of the calls send the token and user ID as headers. The detail
 * endpoint is declared twice, once with these headers and once without, and both versions take a
 * prebuilt request body.
 */
package com.ixrara.libchecker

import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.HotKeyCollectList
import com.belrevio.everylinks.bean.HotKeyDetail
import com.belrevio.everylinks.bean.HotKeyList
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface HotKeyApi {
    @POST("cloud_api/key_board/hot_key_list")
    suspend fun getHotKeyList(): BaseResult<HotKeyList>
    
    @POST("cloud_api/key_board/hot_key_list_detail")
    suspend fun getHotKeyDetail(
        @Header("token") token: String,
        @Header("user_id") userId: String,
        @Body params: RequestBody
    ): BaseResult<HotKeyDetail>
    
    @POST("cloud_api/key_board/hot_key_list_detail")
    suspend fun getPublicHotKeyDetail(
        @Body params: RequestBody
    ): BaseResult<HotKeyDetail>
    
    @POST("cloud_api/key_board/my_collect_hotkey")
    suspend fun getMyCollectHotKeys(
        @Header("token") token: String,
        @Header("user_id") userId: String
    ): BaseResult<HotKeyCollectList>
    
    
    /**
     * The payload type is Any?, so the response body is not mapped to a specific class.
     */
    @POST("cloud_api/key_board/hotkey_detail_collect")
    suspend fun collectHotKeyDetail(
        @Header("token") token: String,
        @Header("user_id") userId: String,
        @Body params: RequestBody
    ): BaseResult<Any?>
}
