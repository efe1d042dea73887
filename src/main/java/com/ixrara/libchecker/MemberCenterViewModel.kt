package com.ixrara.libchecker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.CreateOderData
import com.belrevio.everylinks.bean.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Member centre: the plans on sale and the WeChat pay order for the chosen one.
 */
class MemberCenterViewModel : ViewModel() {

    val payApi = ApiServiceFactory.create(PayApi::class.java)

    val productList = MutableLiveData<List<Product>>()

    // The order's answer; null when the request failed.
    val orderResult = MutableLiveData<BaseResult<CreateOderData>?>()

    suspend fun fetchProductList() {
        GetProductListCoroutine(this)()
    }

    /**
     * Creates the WeChat pay order for product; the answer arrives in [orderResult].
     */
    fun submitOrder(product: Product) {
        viewModelScope.launch(Dispatchers.Main) {
            CreatePayOrderCoroutine(product, this@MemberCenterViewModel)()
        }
    }
}
