package com.ixrara.libchecker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The remote display the user picked in the screen settings, scoped to RemoteControlActivity.
 */
class DisplayViewModel : ViewModel() {
    val selectedDisplay = MutableLiveData<Int>()
}
