/*
 * Sends a create-pay request for one product using the stored token and user ID. It then posts the
 * result to the view model's orderResult. If the call throws, it posts null instead, so the
 * suspend call itself never throws.
 */
package com.ixrara.libchecker

import com.belrevio.everylinks.bean.Product

class CreatePayOrderCoroutine(val product: Product, val viewModel: MemberCenterViewModel) {

    suspend operator fun invoke() {
        // Missing keys become empty strings, and the request is still sent.
        val userToken = KeyValueStore.mmkv().decodeString("token") ?: ""
        val userId = KeyValueStore.mmkv().decodeString("userID") ?: ""
        val params = requestBodyOf("terminal" to "Android", "channel" to
                "wxpay", "method" to "app",
                "product_id" to product.id
        )
        // 调用支付api的createPay函数
        runCatching {
            viewModel.payApi.createPay(userToken, userId, params)
        }.onSuccess { payResult ->
            viewModel.orderResult.postValue(payResult)
        }.onFailure { e ->
            e.printStackTrace()
            // Failure posts null instead of leaving orderResult unchanged, so observers still get a
            // value.
            viewModel.orderResult.postValue(null)
        }
    }

}
