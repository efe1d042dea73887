/*
 * Hosts two settings fragments behind a pair of tab buttons in a centered popup sized from the
 * screen. onCreate() binds the views, adds both fragments to frame_layout with only tab 0 visible,
 * styles the buttons and registers a local broadcast receiver, which onDestroy() removes. Tab
 * clicks go through showOperationTab or showScreenTab. Each skips the work when its tab is already
 * current; otherwise it restyles the buttons and calls selectTab to swap which fragment is
 * visible. selectedTab and the fragments list are the shared state, and a fragment's position in
 * the list is its tab index.
 */
package com.belrevio.everylinks.ui.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.FragmentUtils
import com.ixrara.libchecker.DispatchRunnable
import com.ixrara.libchecker.ScreenUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DialogRemoteControlSettingBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * showHandleKey is run only from the receiver's "show_handle" branch.
 */
class RemoteControlSettingDialog(context: Context, val showHandleKey: () -> Unit) : CenterPopupView(context) {

    private lateinit var binding: DialogRemoteControlSettingBinding
    override fun getImplLayoutId() = R.layout.dialog_remote_control_setting

    // 当前选中的 Tab
    private var selectedTab = 0

    // 两个 Fragment
    private val fragments = arrayListOf<Fragment>()

    /**
     * Must name the two fragment classes built in onCreate(), in tab order: index 0 operation, index 1
     * screen.
     */
    override fun getInternalFragmentNames(): List<String> {
        val list = ArrayList<String>()
        list.add("OperationSettingsFragment")
        list.add("ScreenSettingsFragment")
        return list
    }

    override fun getPopupWidth(): Int {
        // Takes 61.5% of the screen width and truncates toward zero, e.g. 1080 × 0.615 = 664.2,
        // which gives 664.
        return (ScreenUtils.getScreenWidth(context) * 0.615f).toInt()
    }

    override fun getPopupHeight(): Int {
        // Takes 89% of the screen height, truncated the same way as the width.
        return (ScreenUtils.getScreenHeight(context) * 0.89f).toInt()
    }

    override fun onCreate() {
        binding = DialogRemoteControlSettingBinding.bind(popupImplView)
        binding.buttonOperationSettings.setOnClickListener {
            showOperationTab(it)
        }

        binding.buttonScreenSettings.setOnClickListener {
            showScreenTab(it)
        }

        binding.settingClose.setOnClickListener {
            dismiss()
        }

        // 创建并添加 Fragment
        val operationSettingsFragment = OperationSettingsFragment()
        val settingsFragment = ScreenSettingsFragment()
        fragments.add(operationSettingsFragment)
        fragments.add(settingsFragment)

        // The cast throws ClassCastException unless the dialog was built with a FragmentActivity
        // context. The fragments go into that activity's own fragment manager.
        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
        val showIndex = selectedTab
        val fragmentArray = fragments.toTypedArray()
        // 添加到容器 frame_layout，只显示当前选中的一个 (selectedTab, 0 at this point)
        FragmentUtils.add(supportFragmentManager, fragmentArray, R.id.frame_layout, showIndex)
        // Styles the operation button as selected, to match fragment 0, which is the one shown
        // first.
        setSettingButton(true)
        val filter = IntentFilter().apply {
            addAction("show_keyboard")
            addAction("show_handle")
        }

        // Paired with the unregister in onDestroy(). The broadcasts stay inside the app.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        // Removes the receiver registered in onCreate(). Otherwise LocalBroadcastManager would
        // keep the receiver, and through it this dialog.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    // 显示操作设置 Tab
    private fun showOperationTab(it: View) {
        // Tapping the tab that is already selected does nothing, so neither the buttons nor the
        // fragments change.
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

    /**
     * Created during construction, before onCreate() registers it. As an anonymous object it keeps
     * a reference to the enclosing dialog, which both branches use.
     */
    private val receiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action becomes "" and matches neither branch. Each branch runs its
            // action once the dialog is dismissed.
            when (intent?.action ?: "") {
                "show_keyboard" -> {
                    // Passes the dialog's context and index 9 to a DispatchRunnable that
                    // dismissWith runs after the dismissal.
                    this@RemoteControlSettingDialog.dismissWith(DispatchRunnable(this@RemoteControlSettingDialog.context, 9))
                }
                "show_handle" -> {
                    this@RemoteControlSettingDialog.dismissWith { showHandleKey() }
                }
            }
        }
    }

    // 切换 Fragment 的 hide 属性
    fun selectTab(tabIndex: Int) {
        // Updated first, so later tab clicks compare against the new index. This method does not
        // check the index, and within this class only 0 and 1, the two positions in fragments, are
        // passed. Button styles are left to the caller.
        selectedTab = tabIndex
        // 隐藏所有 Fragment，只显示当前选中的 Fragment
        // The fragments must have been added, so this relies on the add call in onCreate() having
        // run.
        FragmentUtils.showHide(tabIndex, fragments)
    }

    // 更新按钮状态
    private fun setSettingButton(isOperationSelected: Boolean) {
        // true styles the operation button as selected and the screen button as unselected, and
        // false does the reverse, so exactly one button looks selected.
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
                setTextColor(ContextCompat.getColor(context, R.color.color_tab_unselected))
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
                setTextColor(ContextCompat.getColor(context, R.color.color_tab_unselected))
            }
        }
    }
}
