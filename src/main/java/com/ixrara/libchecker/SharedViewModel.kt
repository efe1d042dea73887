package com.ixrara.libchecker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrevio.everylinks.bean.UserInfo
import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app-scoped view model (it lives in EveryLinksApp's store): the signed-in user's info, the event
 * that closes pages after a device is removed, and whether the network is connected.
 */
class SharedViewModel : ViewModel() {

    private val userApi = ApiServiceFactory.create(UserApi::class.java)

    val userInfo = MutableLiveData<UserInfo>()

    val closePageEvent = MutableLiveData<Event<Boolean>>()

    val isNetConnected = MutableLiveData<Boolean>()

    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
            isNetConnected.postValue(false)
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            isNetConnected.postValue(true)
        }
    }

    init {
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    /**
     * Loads the user's info with the stored token and user id; a failed request keeps the last value.
     */
    fun refreshUserInfo() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val token = KeyValueStore.mmkv().decodeString("token") ?: ""
                val userId = KeyValueStore.mmkv().decodeString("userID") ?: ""
                val result = userApi.getUserInfo(token, userId)
                val user = result.data?.user
                if (result.code == 0 && user != null) {
                    userInfo.value = user
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        super.onCleared()
    }
}
