package com.ixrara.libchecker

import com.belrevio.everylinks.ui.connect.ConnectDeviceActivity
import com.belrevio.everylinks.ui.connect.DeviceConnectingFragment

/**
 * The connecting page's countdown: shows the seconds left; at zero the attempt is given up and the
 * failed page shown.
 */
class TimerCallback(private val fragment: DeviceConnectingFragment) : CountdownTimer.Listener {

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding.textViewConnectTime.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        fragment.stopConnecting()
        (fragment.activity as ConnectDeviceActivity?)?.showFailedPage()
    }
}
