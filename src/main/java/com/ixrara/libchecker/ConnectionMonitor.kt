package com.ixrara.libchecker

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Watches the phone's network while [owner] lives: [networkState] is true while a network is available.
 */
class ConnectionMonitor(owner: LifecycleOwner) {
    val networkState = MutableLiveData<Boolean>()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkState.postValue(true)
        }

        override fun onLost(network: Network) {
            networkState.postValue(false)
        }
    }

    init {
        val manager = (owner as Context).applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (manager != null) {
            manager.registerDefaultNetworkCallback(callback)
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    manager.unregisterNetworkCallback(callback)
                }
            })
        }
    }
}
