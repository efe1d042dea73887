package com.ixrara.libchecker

import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.CreateOderData
import com.belrevio.everylinks.bean.ProductResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Each call sends the token and one identity value as headers. Every other field goes in
 * the params body.
 */
interface PayApi {
    // 获取商品列表
    @POST("cloud_api/user_pay/app_product_list")
    suspend fun getProductList(
        @Header("token") token: String,
        @Header("phone") phone: String, @Body params: RequestBody
    ): BaseResult<ProductResult>

    // 创建支付订单
    @POST("cloud_api/user_pay/create_pay")
    suspend fun createPay(
        @Header("token") token: String,
        @Header("user_id") userId: String, @Body params: RequestBody
    ): BaseResult<CreateOderData>
}
