package com.ixrara.libchecker

import com.belrevio.everylinks.bean.Product

/**
 * Missing token or user ID becomes an empty string, so the order request is still sent.
 */
class CreatePayOrderCoroutine(val product: Product, val viewModel: MemberCenterViewModel) {

    suspend operator fun invoke() {
        val userToken = MmkvStore.mmkv.decodeString("token") ?: ""
        val userId = MmkvStore.mmkv.decodeString("userID") ?: ""
        val params = qz0.x("terminal" to "Android", "channel" to
                "wxpay", "method" to "app",
                "product_id" to product.id
        )
        // 调用支付api的createPay函数
        runCatching {
            viewModel.payApi.createPay(userToken, userId, params)
        }.onSuccess { payResult ->
            viewModel.state.postValue(payResult)
        }.onFailure { e ->
            e.printStackTrace()
            // Failure posts null instead of leaving state unchanged, so observers still get a
            // value.
            viewModel.state.postValue(null)
        }
    }

}
