package com.ixrara.libchecker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrevio.everylinks.bean.AppUpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The main screen's view model: the update check.
 */
class MainViewModel : ViewModel() {

    private val updateApi = ApiServiceFactory.create(UpdateApi::class.java)

    // The latest version's info, once per check; null when the check failed.
    val updateEvent = MutableLiveData<Event<AppUpdateInfo?>>()

    /**
     * Checks for an update.
     */
    fun load() {
        viewModelScope.launch(Dispatchers.Main) {
            val info = try {
                updateApi.checkUpdate()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            updateEvent.value = Event(info)
        }
    }
}
