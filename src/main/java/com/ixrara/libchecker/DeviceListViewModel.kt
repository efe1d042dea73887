/*
 * Loads the signed-in user's devices and unbinds a device, publishing each outcome through
 * LiveData on the main thread. refreshDeviceList first asks for a dispatch list and registers its
 * first address as the "dispatch_url" domain in RetrofitUrlManager. It then fetches the devices
 * and stamps each with that address. Both requests send the user ID and token read from
 * KeyValueStore.
 */
package com.ixrara.libchecker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.DeviceListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class DeviceListViewModel : ViewModel() {
    val api = ApiServiceFactory.create(DeviceApi::class.java)
    val deviceList = MutableLiveData<List<DeviceListData>?>()
    // An event, so a dialog opened later does not take an earlier unbind's answer for its own
    val result = MutableLiveData<Event<BaseResult<Any>?>>()

    // 0 while the device list is being loaded, 1 once it has answered
    val process = MutableLiveData<Int>()

    /**
     * 获取用户设备列表
     */
    fun refreshDeviceList() {
        // These are held outside the try so the outcome is published in one place after it.
        var data: List<DeviceListData>? = null
        var error: Throwable? = null
        viewModelScope.launch(Dispatchers.Main) {
            process.value = 0
            try {
                val userID = KeyValueStore.mmkv().decodeString("userID") ?: ""
                val token = KeyValueStore.mmkv().decodeString("token") ?: ""
                val mapParams = mapOf("user_id" to userID, "token" to token)

                // 需要传入参数
                val mapParams2 = mapOf<String, Any>("index" to 1, "num" to 5, "status" to 1)
                val result2 = api.getDispatchList(mapParams2)
                // Only the first dispatch entry is used. An empty or missing list makes
                // dispatchInfo null, the !! below throws, and the catch turns the whole refresh
                // into a null device list.
                val dispatchInfo = result2.data?.list?.firstOrNull()
                val dispatchAddr = dispatchInfo!!.dispatch_addr
                // This is registered before getUserDevices so that requests naming the
                // "dispatch_url" domain reach this host, always over plain http.
                RetrofitUrlManager.getInstance().putDomain("dispatch_url", "http://$dispatchAddr")

                val result = api.getUserDevices(mapParams)
                data = result.data
                data?.forEach {
                    it.dispatchAddress = dispatchAddr
                }
            } catch (e: Throwable) {
                error = e
            }
            // A failure publishes null, but a successful response without data also does, so
            // deviceList alone cannot tell them apart.
            if(error == null) {
                deviceList.value = data
            }else{
                deviceList.value = null
            }
            // This is set after deviceList, so an observer of process sees the list already
            // updated.
            process.value = 1
        }
    }

    /**
     * 解绑设备: result gets the server's answer, or null when the request failed.
     */
    fun unbindDevice(devId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val userID = KeyValueStore.mmkv().decodeString("userID") ?: ""
                val token = KeyValueStore.mmkv().decodeString("token") ?: ""
                // A server answer is wrapped even when it reports an error; only a thrown
                // exception yields Event(null).
                result.value = Event(api.unbindDevice(token, userID, requestBodyOf("dev_id" to devId)))
            } catch (e: Throwable) {
                result.value = Event(null)
            }
        }
    }
}
