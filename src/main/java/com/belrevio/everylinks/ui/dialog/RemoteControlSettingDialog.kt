package com.belrevio.everylinks.ui.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixrara.libchecker.DialogRunnable
import com.ixrara.libchecker.DispatchRunnable
import com.ixrara.libchecker.FragmentHelper
import com.ixrara.libchecker.Provider
import com.ixrara.libchecker.ResourceHolder
import com.ixrara.libchecker.ScreenUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DialogRemoteControlSettingBinding
import com.lxj.xpopup.core.CenterPopupView

class RemoteControlSettingDialog(context: Context, val showHandleKey: Provider<Unit>) : CenterPopupView(context) {

    private lateinit var binding: DialogRemoteControlSettingBinding
    override fun getImplLayoutId() = R.layout.dialog_remote_control_setting

    // 当前选中的 Tab
    private var selectedTab = 0

    // 两个 Fragment
    private val fragments = arrayListOf<Fragment>()

    /**
     * Must name the two fragment classes built in p(), in tab order: index 0 operation, index 1
     * screen.
     */
    override fun getInternalFragmentNames(): List<String> {
        val list = ArrayList<String>()
        list.add("OperationSettingsFragment")
        list.add("ScreenSettingsFragment")
        return list
    }

    /**
     * 61.5% of screen width, e.g. 2400px → 1476px. The height below takes 89%, e.g. 1080px →
     * 961px.
     */
    override fun getPopupWidth(): Int {
        return (ScreenUtils.getScreenWidth(context) * 0.615f).toInt()
    }

    override fun getPopupHeight(): Int {
        return (ScreenUtils.getScreenHeight(context) * 0.89f).toInt()
    }

    override fun p() {
        binding = DialogRemoteControlSettingBinding.bind(x)
        binding.buttonOperationSettings.setOnClickListener {
            showOperationTab(it)
        }

        binding.buttonScreenSettings.setOnClickListener {
            showScreenTab(it)
        }

        binding.settingClose.setOnClickListener {
            g()
        }

        // 创建并添加 Fragment
        val operationSettingsFragment = OperationSettingsFragment()
        val settingsFragment = ScreenSettingsFragment()
        fragments.add(operationSettingsFragment)
        fragments.add(settingsFragment)

        // Throws ClassCastException unless the dialog was created with a FragmentActivity context.
        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
        val showIndex = selectedTab
        val fragmentArray = fragments.toTypedArray()
        // 为每个 Fragment 写入容器 id、是否隐藏等参数，只显示当前选中的一个
        for (index in fragmentArray.indices) {
            val fragment = fragmentArray[index]
            // Only the fragment at selectedTab, 0 at this point, is marked visible.
            val isHide = showIndex != index
            // Reuses an existing arguments bundle so keys already in it are kept.
            val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
            arguments.putInt("args_id", 2131296544)
            arguments.putBoolean("args_is_hide", isHide)
            arguments.putBoolean("args_is_add_stack", false)
            arguments.putString("args_tag", null)
        }
        // Arguments are written first because this call is handed the fragments already carrying
        // them.
        FragmentHelper.operate(1, supportFragmentManager, null, fragmentArray)
        // Initial button styling matches selectedTab = 0.
        setSettingButton(true)
        val filter = IntentFilter().apply {
            addAction("show_keyboard")
            addAction("show_handle")
        }

        // Paired with the unregister in q(). Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        context.registerReceiver(receiver, filter)
    }

    override fun q() {
        context.unregisterReceiver(receiver)
    }

    // 显示操作设置 Tab
    private fun showOperationTab(it: View) {
        // A tap on the tab already shown does nothing, so no fragment transaction runs.
        if (selectedTab != 0) {
            setSettingButton(true)
            // 切换到 OperationSettingsFragment，隐藏 SettingsFragment
            selectTab(0)
        }
    }

    // 显示屏幕设置 Tab
    private fun showScreenTab(it: View) {
        if (selectedTab != 1) {
            setSettingButton(false)
            selectTab(1)
        }
    }

    private val receiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action becomes "" and matches neither branch. Each branch assigns r
            // before calling g().
            when (intent?.action ?: "") {
                "show_keyboard" -> {
                    this@RemoteControlSettingDialog.r = DialogRunnable(context, 9)
                    this@RemoteControlSettingDialog.g()
                }
                "show_handle" -> {
                    this@RemoteControlSettingDialog.r = DispatchRunnable(this@RemoteControlSettingDialog, 11)
                    this@RemoteControlSettingDialog.g()
                }
            }
        }
    }

    // 切换 Fragment 的 hide 属性
    fun selectTab(tabIndex: Int) {
        selectedTab = tabIndex
        val selectedFragment = fragments[tabIndex]
        // 隐藏所有 Fragment，只显示当前选中的 Fragment
        for (fragment in fragments) {
            val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
            arguments.putBoolean("args_is_hide", fragment !== selectedFragment)
        }
        // fragmentManager is null until the fragment has been added, so this relies on the operate
        // call in p() having run.
        FragmentHelper.operate(8, selectedFragment.fragmentManager, selectedFragment, fragments.toTypedArray())
    }

    // 更新按钮状态
    private fun setSettingButton(isOperationSelected: Boolean) {
        // Exactly one button gets the gradient and white text. The other goes transparent with the
        // unselected text colour.
        if (isOperationSelected) {
            // 操作设置按钮选中
            binding.buttonOperationSettings.apply {
                setBackgroundResource(R.drawable.bg_gradient_bluered)
                setTextColor(Color.WHITE)
            }
            // 屏幕设置按钮不选中
            binding.buttonScreenSettings.apply {
                setBackgroundColor(Color.TRANSPARENT)
                // 未选中按钮的文字颜色
                setTextColor(ResourceHolder.Api23.getColor(context, 2131099760))
            }
        } else {
            // 屏幕设置按钮选中
            binding.buttonScreenSettings.apply {
                setBackgroundResource(R.drawable.bg_gradient_bluered)
                setTextColor(Color.WHITE)
            }
            // 操作设置按钮不选中
            binding.buttonOperationSettings.apply {
                setBackgroundColor(Color.TRANSPARENT)
                // 未选中按钮的文字颜色
                setTextColor(ResourceHolder.Api23.getColor(context, 2131099760))
            }
        }
    }
}
