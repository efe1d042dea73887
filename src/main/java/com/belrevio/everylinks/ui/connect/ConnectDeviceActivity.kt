/*
 * Hosts the connection flow as two pages in a ViewPager2. The connecting page gets the device
 * record, code and password from the launching intent. The failed page gets only the device
 * record. Fragments switch to the second page through showFailedPage, and they share the
 * activity-scoped ConnectDeviceViewModel declared here.
 */
package com.belrevio.everylinks.ui.connect

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.ConnectDeviceViewModel
import com.ixrara.libchecker.FragmentPageAdapter
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.databinding.ActivityConnectDeviceBinding

class ConnectDeviceActivity : BaseBindingActivity<ActivityConnectDeviceBinding>() {
    val viewModel: ConnectDeviceViewModel by viewModels()
    override fun initView() {
        // 从 Intent 中获取 dataList 数据
        val dataList = intent.getParcelableExtra<DeviceListData>("device_data")!!

        // A missing code or password becomes an empty string rather than null, so the fragment
        // always gets both keys.
        val code = intent.getStringExtra("device_code") ?: ""
        val password = intent.getStringExtra("device_password") ?: ""
        val fragmentList: ArrayList<Fragment> = ArrayList()

        // List order is page order: index 0 is the connecting page and index 1 is the failed page,
        // which showFailedPage depends on.
        var fragment: Fragment = DeviceConnectingFragment()
        val bundle = Bundle()
        bundle.putParcelable("device_data", dataList)
        bundle.putString("device_code", code)
        bundle.putString("device_password", password)
        fragment.arguments = bundle
        fragmentList.add(fragment)

        fragment = DeviceConnectFailedFragment()
        val bundle2 = Bundle()
        bundle2.putParcelable("device_data", dataList)
        fragment.arguments = bundle2
        fragmentList.add(fragment)

        val adapter = FragmentPageAdapter(fragmentList, this)
        // With two pages and a limit of 1, the failed page is created alongside the connecting
        // page.
        binding.viewPage2.offscreenPageLimit = 1
        binding.viewPage2.adapter = adapter
    }

    /**
     * 显示连接失败的 Fragment
     */
    fun showFailedPage() {
        // Index 1 is the failed page, and false switches to it without the scroll animation.
        binding.viewPage2.setCurrentItem(1, false)
    }
}
