/*
 * Waits one second, then asks the fragment's viewModel to reload the device list.
 */
package com.ixrara.libchecker

import com.belrevio.everylinks.ui.fragment.devicelist.DeviceListFragment
import kotlinx.coroutines.delay

suspend fun DeviceListRefreshCoroutine(this_:DeviceListFragment){
    delay(1000L)
    this_.viewModel.refreshDeviceList()
}
