package com.ixrara.libchecker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.DeviceListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class DeviceListViewModel : ViewModel() {
    val api = ApiServiceFactory.create(DeviceApi::class.java)
    val deviceList = EventLiveData<List<DeviceListData>>().apply { isAllowNullValue = true }
    val result = EventLiveData<BaseResult<Any>>().apply { isAllowNullValue = true }

    /**
     * 获取用户设备列表
     */
    fun getUserDevices() {
        var data: List<DeviceListData>? = null
        var error: Throwable? = null
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Missing keys are sent as empty strings instead of stopping the request.
                val userID = KeyValueStore.instance().decodeString("userID") ?: ""
                val token = KeyValueStore.instance().decodeString("token") ?: ""
                val mapParams = mapOf("user_id" to userID, "token" to token)

                // 需要传入参数
                val mapParams2 = mapOf<String, Any>("index" to 1, "num" to 5, "status" to 1)
                val result2 = api.getDispatchList(mapParams2)
                val dispatchInfo = result2.data?.list?.firstOrNull()
                // An empty dispatch list throws here, and the catch below turns that into a null
                // device list.
                val dispatchAddr = dispatchInfo!!.dispatch_addr
                // Registered before the device request, so calls routed by this domain name go to
                // the dispatch address.
                RetrofitUrlManager.getInstance().putDomain("dispatch_url", "http://$dispatchAddr")

                val result = api.getUserDevices(mapParams)
                data = result.data
                data?.forEach {
                    it.dispatchAddress = dispatchAddr
                }
            } catch (e: Throwable) {
                error = e
            }
            // Observers get null on any failure, and a successful response with no data also posts
            // null.
            if(error == null) {
                deviceList.value = data
            }else{
                deviceList.value = null
            }
        }
    }
}
