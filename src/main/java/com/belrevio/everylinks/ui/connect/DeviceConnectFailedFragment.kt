/*
 * Failure page that shows the device's host name and LAN IP from its arguments. Cancel closes the
 * whole activity, and retry is handed to ActionClickListener.
 */
package com.belrevio.everylinks.ui.connect

import com.ixrara.libchecker.ActionClickListener
import com.belrevio.everylinks.base.BaseFragment
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.databinding.FragmentDeviceConnectFailedBinding

/**
 * 设备连接失败的 Fragment
 */
class DeviceConnectFailedFragment : BaseFragment<FragmentDeviceConnectFailedBinding>() {

    override fun initView() {
        binding.imageViewCancel.setOnClickListener {
            // This finishes the host activity, so both pages close together.
            requireActivity().finish()
        }
        // Back to the connecting page, which queries the machine again.
        binding.imageViewRetry.setOnClickListener(ActionClickListener(this, 1))
        // 展示设备信息（如设备名称）
        val deviceData = arguments?.getParcelable<DeviceListData>("device_data")
        // With no device_data argument, the labels keep whatever text the layout gives them.
        deviceData?.let {
            binding.textViewDeviceName.text = deviceData.hostname
            binding.textViewDeviceIp.text = deviceData.lan_ip
        }
    }
}
