/*
 * Handles LiveData results for several screens with one Observer class: each instance holds a
 * target and a callBackId, and onChanged casts both the target and the emitted value to the types
 * the matching branch expects. The branches offer an update dialog, apply favorite and unfavorite
 * results to keyboard lists, fill the device list, open the connect screen for a found remote
 * device, finish a login, and by default pass a scan result on. A value or target of the wrong
 * type throws ClassCastException when the value arrives. Nothing is kept between calls, so each
 * emission is handled on its own.
 */
package com.ixrara.libchecker

import com.blankj.utilcode.util.ToastUtils
import com.belrevio.everylinks.MainActivity
import com.belrevio.everylinks.R
import com.belrevio.everylinks.bean.AppUpdateInfo
import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.ui.connect.ConnectDeviceActivity
import com.belrevio.everylinks.ui.dialog.KeyBoardDialog
import com.belrevio.everylinks.ui.dialog.UpdateDialogFragment
import com.belrevio.everylinks.ui.fragment.devicelist.DeviceListFragment
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardFavoritesFragment
import com.belrevio.everylinks.ui.fragment.remoteControl.RemoteControlFragment
import com.belrevio.everylinks.ui.login.LoginActivity
import android.content.Intent
import androidx.lifecycle.Observer
import com.google.zxing.Result
import com.king.zxing.CameraScan
import com.lxj.xpopup.core.PopupInfo

class ResultCallback2(
    val target: Any,
    val callBackId: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(callBackId){
         //是否检查更新
        0 -> {
            val fragment = target as MainActivity
            val event = value as Event<*>
            // The content is taken through getContentIfNotHandled; a null there, or a build number
            // not above the threshold, shows no dialog.
            val updateInfo = event.getContentIfNotHandled() as AppUpdateInfo?
            if (updateInfo != null && updateInfo.build > 51) {
                //有新版本
                val config = PopupInfo()
                config.isDestroyOnDismiss = true
                config.isDismissOnTouchOutside = false
                config.isDismissOnBackPressed = false
                val dialog = UpdateDialogFragment(fragment, updateInfo)
                dialog.popupInfo = config
                dialog.show()
            }
        }
        //搜索键盘收藏
        1 -> {
            val dialog = target as KeyBoardDialog
            // The pair holds a keyboard id and a result code; a code of 0 counts as success for
            // both favoriting and unfavoriting, and any other code only shows a failure toast.
            val favoriteEvent = value as Pair<*, *>
            val keyboardId = (favoriteEvent.first as Number).toInt()
            val isFavorite = (favoriteEvent.second as Number).toInt()
            val adapter = dialog.binding.recyclerViewSearchKeyboard.adapter as HotKeyAdapter
            // An id that is not in the adapter's data is ignored without any message.
            val data = adapter.data.find { it.id == keyboardId }
            if (data != null) {
                val index = adapter.data.indexOf(data)
                // The item's current isCollect decides the direction: a collected item is
                // uncollected, and an uncollected one is collected.
                if (data.isCollect) {
                    // 取消收藏
                    if (isFavorite == 0) {
                        data.isCollect = false
                        adapter.updateCollectState(index, data.isCollect)
                    } else {
                        ToastUtils.showShort("取消收藏失败，请重新再试")
                    }
                } else {
                    // 收藏
                    if (isFavorite == 0) {
                        data.isCollect = true
                        adapter.updateCollectState(index, data.isCollect)
                    } else {
                        ToastUtils.showShort("收藏键盘失败，请重新再试")
                    }
                }
            }
        }
        //设备列表请求
        2 -> {
            val deviceListFragment = target as DeviceListFragment
            val list = value as List<DeviceListData>?
            deviceListFragment.initialized = false
            deviceListFragment.binding.layoutRefresh.isRefreshing = false
            // Null and empty lists both show EmptyState; only a non-empty list shows the content.
            if (!list.isNullOrEmpty()) {
                deviceListFragment.multiState.show(ContentState::class.java, false, StateChangeListener { })
                // The adapter receives a new ArrayList copy of the emitted list.
                deviceListFragment.adapter.setNewData(ArrayList(list))
            } else {
                deviceListFragment.multiState.show(EmptyState::class.java, false, StateChangeListener { })
            }
        }
        //删除键盘收藏
        3 -> {
            val fragment = target as KeyboardFavoritesFragment
            val favoriteEvent = value as Pair<*, *>
            val keyboardId = (favoriteEvent.first as Number).toInt()
            val isFavorite = (favoriteEvent.second as Number).toInt()
            // Favorites are matched on hotkeyDetailId, while the search list in branch 1 matches
            // on id.
            val item = fragment.favoritesAdapter.data.find { it.hotkeyDetailId == keyboardId }
            if (item != null) {
                val index = fragment.favoritesAdapter.data.indexOf(item)
                if (isFavorite == 0) {
                    fragment.favoritesAdapter.removeAt(index)
                } else {
                    ToastUtils.showShort("取消收藏失败")
                }
            }
        }
        //远程设备代码检测
        4 ->(target as RemoteControlFragment).let {
            // A null value means no device matched the code that was entered.
            val data =value as DeviceListData?
            when{
                data != null -> {
                    //设备存在，跳转连接设备页面，远程控制模式连接
                    val code = it.binding.editRemoteDeviceCode.text.toString().replace(" ","")
                    val password = it.binding.editRemoteDevicePassword.text.toString().replace(" ","")
                    Intent(it.requireContext(), ConnectDeviceActivity::class.java).apply {
                        putExtra("device_data",data)
                        putExtra("device_code",code)
                        putExtra("device_password",password)
                        it.requireContext().startActivity(this)
                    }
                }
                else -> {
                    //设备不存在，提示用户
                    ToastUtils.showShort(R.string.scan_failed2)
                }
            }
        }
        5 ->
            //登录
            (target as LoginActivity).let {
            // A null result takes the network or server failure path; a non-null result with a
            // non-zero code shows the server's msg.
            val loginInfo = value as BaseResult<*>?
            if (loginInfo != null){
                // On code 0 the login activity finishes after MainActivity starts, so Back does
                // not return to it.
                if (loginInfo.code == 0) {//登录成功
                    val intent = Intent(it, MainActivity::class.java)
                    it.startActivity(intent)
                    it.finish()
                }else {
                    //弹出异常提示
                    ToastUtils.showShort(loginInfo?.msg)
                }
            }
            else {
                //弹出异常提示
                ToastUtils.showShort("网络或服务器异常，登录失败")
            }
        }
        //扫码结果
        else -> {
            // Every id outside 0 to 5 ends up here, and the target must implement
            // OnScanResultCallback.
            val scan = target as CameraScan.OnScanResultCallback
            val result = value as Result?
            if (result != null) {
                //扫码成功
                scan.onScanResultCallback(result)
            } else {
                //扫码失败
                scan.onScanResultFailure()
            }
        }
        }
    }

}
