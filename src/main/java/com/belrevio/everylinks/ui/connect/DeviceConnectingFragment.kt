/*
 * Connecting page that, once its view is built, asks the shared view model to query the machine by
 * server_id. It observes three streams: the machine result, and the remote session's connect state
 * and connect result. Each stream goes to a dispatcher or to DeviceConnectingCallback. A countdown
 * held in timerState is stopped by resetTimer, which finishConnecting, stopConnecting and
 * onDestroyView all call. stopConnecting also detaches the session client and sends it a goodbye.
 */
package com.belrevio.everylinks.ui.connect

import androidx.fragment.app.activityViewModels

import com.ixrara.libchecker.ClickDispatcher
import com.ixrara.libchecker.ConnectDeviceViewModel
import com.ixrara.libchecker.CountdownTimer
import com.ixrara.libchecker.DeviceConnectingCallback
import com.ixrara.libchecker.RemoteSessionHolder
import com.ixrara.libchecker.ResultDispatcher
import com.belrevio.everylinks.base.BaseFragment
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.databinding.FragmentDeviceConnectingBinding

/**
 * 设备连接中的 Fragment
 */
class DeviceConnectingFragment : BaseFragment<FragmentDeviceConnectingBinding>() {

    private val viewModel: ConnectDeviceViewModel by activityViewModels()

    //设备连接超时
    val timeoutSeconds = 60
    var timerState: CountdownTimer? = null
    override fun initView() {
        // device_data is required, and a missing argument throws here before the query starts.
        val deviceData = arguments?.getParcelable<DeviceListData>("device_data")!!
        viewModel.queryMachine(deviceData.server_id)
        binding.imageViewCancel.setOnClickListener(ClickDispatcher(this, 1))
        viewModel.machineResult.observe(viewLifecycleOwner) {
            // Index 0 marks a machine result, and index 1 below marks a connect result.
            DeviceConnectingCallback(this, 0).onResult(it)
        }

        val tmpState = RemoteSessionHolder.instance
        // The device has started: the remote screen takes over and this screen closes.
        tmpState.connectState.observe(viewLifecycleOwner, ResultDispatcher(this, 2))
        tmpState.connectResult.observe(viewLifecycleOwner) {
            DeviceConnectingCallback(this, 1).onResult(it.getContentIfNotHandled())
        }
    }

    //连接成功，停止倒计时
    fun finishConnecting() {
        resetTimer()
    }

    //取消连接：停止倒计时，向信令服务器道别并断开
    fun stopConnecting() {
        resetTimer()
        RemoteSessionHolder.instance.client?.let {
            // The listener is cleared before the goodbye, and afterwards the holder's client is
            // set to null, leaving no session.
            it.listener = null
            it.sendGoodbye()
        }
        RemoteSessionHolder.instance.client = null
    }

    //停止倒计时并重置状态
    fun resetTimer() {
        timerState?.let {
            val timer = it.timer
            if (timer != null) {
                timer.cancel()
                timer.purge()
                it.timer = null
            }
            // The value goes back to initialValue, state becomes 3 and the reference is dropped,
            // so a second call finds null and does nothing.
            it.value = it.initialValue
            it.state = 3
        }
        timerState = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting here keeps the countdown from running after the view is gone.
        resetTimer()
    }
}
