/*
 * Requests the first ten products with fixed status and type filters, using the stored token and
 * phone. It posts the list to productList, or an empty list when data or its list is null.
 * Failures are only logged, so productList keeps its previous value.
 */
package com.ixrara.libchecker

class GetProductListCoroutine(val viewModel: MemberCenterViewModel) {

    suspend operator fun invoke() {
        val userToken = KeyValueStore.mmkv().decodeString("token") ?: ""
        val phone = KeyValueStore.mmkv().decodeString("phone") ?: ""
        val params = requestBodyOf("index" to 0, "num" to 10, "product_status" to 1, "product_type" to 1)
        // 调用api的getProductList函数
        runCatching {
            viewModel.payApi.getProductList(userToken, phone, params)
        }.onSuccess { apiResult ->
            val productList = apiResult.data?.list ?: arrayListOf()
            viewModel.productList.postValue(productList)
        }.onFailure { e ->
            e.printStackTrace()
        }
    }

}
