package com.belrevio.everylinks.ui.connect

import androidx.fragment.app.activityViewModels

import com.ixrara.libchecker.ConnectDeviceViewModel
import com.ixrara.libchecker.ConnectManager
import com.ixrara.libchecker.CountdownTimer
import com.belrevio.everylinks.base.BaseFragment
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.databinding.FragmentDeviceConnectingBinding

/**
 * 设备连接中的 Fragment
 */
class DeviceConnectingFragment : BaseFragment<FragmentDeviceConnectingBinding>() {

    private val viewModel: ConnectDeviceViewModel by activityViewModels()

    //设备连接超时
    private val timeoutSeconds = 60
    private var timerState: CountdownTimer? = null
    override fun initView() {
        // device_data is required here; ConnectDeviceActivity always puts it in this fragment's
        // bundle.
        val deviceData = arguments?.getParcelable<DeviceListData>("device_data")!!
        viewModel.queryMachine(deviceData.server_id)
        binding.imageViewCancel.setOnClickListener {
            requireActivity().finish()
        }
        viewModel.machineResult.observe(viewLifecycleOwner) {
        }

        // Observers use viewLifecycleOwner, so they are removed along with the view.
        val tmpState = ConnectManager.instance
        tmpState.connectState.observe(viewLifecycleOwner) {
        }
        tmpState.connectResult.observe(viewLifecycleOwner) {
        }
    }

    //停止倒计时并重置状态
    private fun resetTimer() {
        // Cancels and purges the timer, restores the start value, and sets state to 3; clearing
        // timerState afterwards makes repeat calls do nothing.
        timerState?.let {
            val timer = it.timer
            if (timer != null) {
                timer.cancel()
                timer.purge()
                it.timer = null
            }
            it.value = it.initialValue
            it.state = 3
        }
        timerState = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown whenever the view goes, so the timer never outlives it.
        resetTimer()
    }
}
