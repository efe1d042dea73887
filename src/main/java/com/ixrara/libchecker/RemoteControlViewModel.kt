package com.ixrara.libchecker

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrevio.everylinks.bean.DeviceListData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * State of one remote-control session, scoped to RemoteControlActivity: the settings dialog's fragments write it
 * (through activityViewModels) and the activity observes it.
 */
class RemoteControlViewModel : ViewModel() {
    // True closes the full text keyboard
    val hideFullKeyboard = MutableLiveData<Boolean>()

    // View.VISIBLE or View.GONE for the remote cursor
    val mouseVisibility = MutableLiveData<Number>()

    // 1..5, as stored under "MOUSE_SENSITIVITY"
    val mouseSensitivity = MutableLiveData<Int>()
    val controlMode = MutableLiveData<ControlMode>()
    val scaleMode = MutableLiveData<ScaleMode>()

    // (number of remote displays, index of the shown one), as the remote reports them
    val displayInfo = MutableLiveData<Pair<Int, Int>>()

    // The chosen key-input mode of the operation settings
    val operationMode = MutableLiveData<ClickMode>()

    // True hides the custom key layout
    val keyboardHidden = MutableLiveData<Boolean>()

    // Opacity 0..100 of the custom key layout
    val keyboardAlpha = MutableLiveData<Int>()

    // The connect-by-code screen (RemoteControlFragment): its progress overlay while a device is
    // looked up, and the device found by code and password (null when none was found)
    val stateResult = MutableLiveData<Event<ProgressState>>()
    val deviceResult = MutableLiveData<DeviceListData?>()

    /**
     * Looks up the device with this 9-digit code and 6-digit password (no spaces).
     */
    fun validParams(code: String, password: String) {
        viewModelScope.launch(Dispatchers.Main) {
            stateResult.value = Event(ProgressState(View.VISIBLE))
            try {
                val token = KeyValueStore.mmkv().decodeString("token") ?: ""
                val userId = KeyValueStore.mmkv().decodeString("userID") ?: ""
                val result = ApiServiceFactory.create(DeviceApi::class.java)
                    .codeQuery(token, userId, requestBodyOf("i_code" to code, "v_code" to password))
                val info = result.data
                deviceResult.value = if (result.code == 0 && info != null) {
                    DeviceListData(
                        info.is_online == "true",
                        info.server_id,
                        info.user_id.orEmpty(),
                        info.dev_id.orEmpty(),
                        info.hostname.orEmpty(),
                        info.lan_ip.orEmpty(),
                        info.mac.orEmpty()
                    )
                } else {
                    null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                deviceResult.value = null
            }
            stateResult.value = Event(ProgressState(View.GONE))
        }
    }
}
