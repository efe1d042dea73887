package com.ixrara.libchecker

import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.CreateOderData
import com.belrevio.everylinks.bean.ProductResult

/**
 * Each call sends the token and one identity value as xc0 parameters. Every other field goes in
 * the mp1 params.
 */
interface PayApi {
    // 获取商品列表
    @ib1("cloud_api/user_pay/app_product_list")
    suspend fun getProductList(
        @xc0("token") token: String,
        @xc0("phone") phone: String, @ua params: mp1
    ): BaseResult<ProductResult>

    // 创建支付订单
    @ib1("cloud_api/user_pay/create_pay")
    suspend fun createPay(
        @xc0("token") token: String,
        @xc0("user_id") userId: String, @ua params: mp1
    ): BaseResult<CreateOderData>
}
