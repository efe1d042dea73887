/*
 * Asks the device API for one machine's details by id and publishes the result in machineResult.
 * The result is null when the request or the cast to BaseResult fails, so observers must handle
 * null.
 */
package com.ixrara.libchecker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.MachineQueryInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectDeviceViewModel : ViewModel() {
    val machineQueryApi =
        ApiServiceFactory.create(
            DeviceApi::class.java
        )
    val machineResult = MutableLiveData<MachineQueryInfo?>()

    fun queryMachine(id: Int) {
        // The coroutine runs on the main dispatcher, so machineResult.value is assigned on the
        // main thread. viewModelScope cancels the request when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val params = requestBodyOf(
                "id" to id
            )
            try {
                val info = machineQueryApi.machineQuery(params)
                val data = (info as BaseResult<MachineQueryInfo>).data
                machineResult.value = data
            } catch (e: Exception) {
                machineResult.value = null
            }
        }
    }
}
