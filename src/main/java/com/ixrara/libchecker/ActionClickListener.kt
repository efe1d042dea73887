package com.ixrara.libchecker

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.ui.WebActivity
import com.belrevio.everylinks.ui.connect.ConnectDeviceActivity
import com.belrevio.everylinks.ui.connect.DeviceConnectFailedFragment
import com.belrevio.everylinks.ui.dialog.DeviceUnbindDialog
import com.belrevio.everylinks.ui.dialog.DeviceUnbindSuccessDialog
import com.belrevio.everylinks.ui.dialog.LogoutDialog
import com.belrevio.everylinks.ui.dialog.MemberTipsDialog
import com.belrevio.everylinks.ui.dialog.OperationSettingsFragment
import com.belrevio.everylinks.ui.dialog.PublishLeftDialog
import com.belrevio.everylinks.ui.dialog.SaveKeyboardConfigDialog
import com.belrevio.everylinks.ui.dialog.UpdateDialogFragment
import com.belrevio.everylinks.ui.feedback.FeedbackActivity
import com.belrevio.everylinks.ui.fragment.remoteControl.RemoteControlFragment
import com.belrevio.everylinks.ui.login.LoginActivity
import com.belrevio.everylinks.ui.member.MemberCenterActivity
import com.belrevio.everylinks.ui.reserve.ReserveActivity
import com.belrevio.everylinks.ui.reserve.dialog.ReserveDialog
import com.belrevio.everylinks.ui.scan.ScanQRCodeActivity
import com.king.zxing.CaptureFragment
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections
import java.util.Objects

/**
 * One listener serves many screens. actionId picks the branch, and target must be the exact type
 * that branch casts to, or the click throws ClassCastException.
 */
class ActionClickListener(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            //返回
            0->(target as WebActivity).finish()
            //刷新页面
            1->{
                // Returns the pager to its first page without animation, then queries again with
                // the device from the launching intent; a missing "device_data" extra makes the !!
                // throw.
                val activity = (target as DeviceConnectFailedFragment).activity as ConnectDeviceActivity
                activity.binding.viewPage2.setCurrentItem(0,false)
                val data: DeviceListData = activity.intent.getParcelableExtra<DeviceListData>("device_data")!!
                activity.viewModel.queryMachine(data.server_id)
            }
            //解绑设备
            2->{
                val it = target as DeviceUnbindDialog
                // Unbinding suspends, so it runs in the view model's scope and stops if that view
                // model is cleared.
                it.deviceListViewModel.viewModelScope.launch {
                    unbindDevice(it.deviceListData, it.deviceListViewModel)
                }
            }
            //取消绑定成功
            3 ->{
                (target as DeviceUnbindSuccessDialog).g()
            }
            //弹框关闭
            4 ->{
                (target as LogoutDialog).g()
            }
            5 ->{
                (target as MemberTipsDialog).g()
            }
            6 ->{
                val fragment = target as OperationSettingsFragment
                // touch_mode 0 is stored first so the saved setting, the live value and the
                // selection agree.
                KvUtil.mmkv().encode("touch_mode", 0)
                fragment.viewModel.touchMode.value = TouchMode.TOUCH_CLICK
                fragment.updateClickModeSelection(true)
            }
            7 ->{
                val fragment = target as PublishLeftDialog
                // The dialog gets an ActionRunnable for action 8 before g() is called.
                fragment.r = ActionRunnable(fragment, 8)
                fragment.g()
            }
            //保存
            8->{
                (target as SaveKeyboardConfigDialog).let {
                val nameText = it.binding.editKeyboardName.text.toString()
                val keyboardConfigJson = it.keyboardConfigJson
                if (nameText.isNotEmpty()) {
                    // In handle mode the name gets the R.string.screen text and a hyphen in front,
                    // so "abc" becomes "<screen>-abc".
                    val name = if (it.isHandle) {
                        "${it.context.getString(R.string.screen)}-$nameText"
                    } else {
                        "$nameText"
                    }
                    val fileName = Constant.KEYBOARD_DIR + name
                    FileHelper.prepareFile(fileName)
                    // Toast, dismissal and the success callback happen only when writeText returns
                    // true; otherwise the dialog stays open.
                    if (FileWriteHelper.writeText(FileHelper.getFile(fileName), keyboardConfigJson, false)) {
                        ToastUtils.b(R.string.save_success)
                        it.g()
                        it.saveSuccess.onSaveSuccess()
                    }
                } else {
                    ToastUtils.b(R.string.prompt_save_name)
                }
            }}
            //更新
            9 ->{
                val f = target as UpdateDialogFragment
                // State ordinal 3 installs the downloaded APK, 0 and 4 start a new download, and
                // any other state ignores the click.
                when (DownloadStates.ordinalOf(f.state)) {
                    3 ->{
                        // 安装
                        val path = DIR_APK + "/update.apk"
                        val file = File(path)
                        // If update.apk is missing the uri is null and the click does nothing.
                        val uri = if (com.blankj.utilcode.util.l.f(file)) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                UriProvider.strategyFor(
                                    com.blankj.utilcode.util.h.a(),
                                    com.blankj.utilcode.util.h.a().packageName + ".utilcode.fileprovider"
                                )
                                    .uriFor(file)
                            } else {
                                Uri.fromFile(file)
                            }
                        } else null
                        if (uri == null) return
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/vnd.android.package-archive")
                        // Assigning flags replaces them; NEW_TASK is added afterwards so both the
                        // read grant and the new task are set.
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }
                        com.blankj.utilcode.util.h.a().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                    0, 4-> {
                        //更新升级
                        FileHelper.delete(FileHelper.getFile(DIR_APK + "/update.apk"))
                        val dir = DIR_APK
                        val installUrl = f.updateInfo.installUrl
                        val uri = Uri.fromFile(File(dir))
                        val task = DownloadJob(
                            installUrl, uri, 10, 4096, 16384, 65536, 2000, true, 10, null, "update.apk", false,
                            false, null, 1, null
                        )
                        task.listener = f.downloadListener
                        val dispatcher = DownloadEngine.instance().dispatcher
                        // skipCounter stays raised while the job is checked and queued under the
                        // dispatcher lock, and is lowered afterwards.
                        dispatcher.skipCounter.incrementAndGet()
                        synchronized(dispatcher) {
                            Objects.toString(task)
                            // 未完成且不与已排队或运行中的任务冲突时才加入队列
                            if (!dispatcher.isCompleted(task) &&
                                !(dispatcher.hasConflict(task, dispatcher.readyJobs, null, null) ||
                                        dispatcher.hasConflict(task, dispatcher.runningAsyncJobs, null, null) ||
                                        dispatcher.hasConflict(task, dispatcher.runningSyncJobs, null, null))
                            ) {
                                // readyJobs is sorted only when add really changed its size, so a
                                // job that was not added costs no sort.
                                val size = dispatcher.readyJobs.size
                                dispatcher.add(task)
                                if (size != dispatcher.readyJobs.size) {
                                    Collections.sort(dispatcher.readyJobs)
                                }
                            }
                        }
                        dispatcher.skipCounter.decrementAndGet()
                    }
                }
            }
            //意见反馈返回
            10 ->{
                (target as FeedbackActivity).finish()
            }
            //点击显示远程控制的历史记录
            11->{
                val fragment = target as RemoteControlFragment
                val list = fragment.historyDevices
                // The list is bound before toggling. A hidden list opens only when there is
                // history, and a shown list always hides.
                DensityUtils.setModels(fragment.binding.recyclerView, list)
                if (fragment.binding.recyclerView.visibility ==View.GONE) {
                    if (!list.isEmpty()) {
                        fragment.binding.recyclerView.visibility = View.VISIBLE
                    }
                } else {
                    fragment.binding.recyclerView.visibility = View.GONE
                }
            }
            //登录页点击协议
            12 -> {
                val activity = target as LoginActivity
                //要显示的网页标题
                val activity_title = activity.getString(R.string.user_protocol)
                //要显示的网页地址
                val activity_url = activity.getString(R.string.user_protocol_url)
                val intent = Intent(activity, WebActivity::class.java).apply {
                    putExtra("activity_title", activity_title)
                    putExtra("activity_url", activity_url)
                }
                activity.startActivity(intent)
            }
            13->{
                (target as MemberCenterActivity).finish()
            }
            //预定框架
            14->{
                val activity = target as ReserveActivity
                activity.viewModel.sendEvent("book_click", 1)
                // The item at the adapter's selectPosition is booked, so that position must lie
                // inside the adapter's data.
                val product = activity.productAdvantagesItemAdapter.data[activity.productAdvantagesItemAdapter.selectPosition]
                val callback = ReserveDialogCallback.DEFAULT
                val config = PopupConfig()
                // The dialog is destroyed on dismiss and cannot be closed by an outside touch or
                // back, so each click builds a new one.
                config.destroyOnDismiss = true
                config.navigationBarColor = ContextCompat.getColor(activity, 2131099728)
                config.hasNavigationBar = false
                config.lightNavigationBar = 1
                config.dismissOnTouchOutside = false
                config.dismissOnBackPressed = false
                val reserveDialog = ReserveDialog(activity,product,callback)
                reserveDialog.a = config
                reserveDialog.s()
            }
            15 -> {
                ReserveDialog.onCloseClick(target as ReserveDialog, view)
            }
            //图库
            16->{
                val activity = target as ScanQRCodeActivity

                /**
                 * 申请相册权限
                 */
                val request = com.blankj.utilcode.util.c(Manifest.permission.READ_EXTERNAL_STORAGE)
                // The rationale and the result callback (ActionCallback 11) are set before c()
                // starts the permission request.
                request.b = PermissionRationale.DEFAULT
                request.c = ActionCallback(activity, 11)
                request.c()
            }
            17 ->{
                val it = target as View
                fun copyStr2Clipboard(context: Context, str: String) {//剪切板的操作
                    val cmb =
                        com.blankj.utilcode.util.h.a().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(
                        ClipData.newPlainText(
                            com.blankj.utilcode.util.h.a().packageName,
                            str
                        )
                    )
                    Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show()
                }
                copyStr2Clipboard(it.context, "http://app-home.example/")
            }
            //闪光灯的开关
            else ->{
                // Every actionId not matched above lands here, including any value over 17, and
                // target must then be a CaptureFragment.
                val fragment = target as CaptureFragment
                if (fragment.d != null) {
                    // torchState is the requested state: 1 turns the torch on when it is currently
                    // off, 0 turns it off.
                    val torchState = if ((fragment.d as com.king.zxing.b).b()) 0 else 1
                    val scan = fragment.d as com.king.zxing.b
                    val camera = scan.f
                    // With no bound camera or no flash unit no torch request is sent, but the
                    // button selection below still flips.
                    if (camera != null && camera.cameraInfo().hasFlashUnit()) {
                        val control = scan.f.cameraControl() as CameraControlImpl
                        if (!control.isActive()) {
                            // When the camera is inactive no torch change is requested.
                            CameraControlErrors.Canceled("Camera is not active.")
                        } else {
                            val torch = control.torchControl
                            // Without a flash the request becomes an already failed
                            // IllegalStateException result after a logged warning.
                            val future = if (!torch.flashAvailable) {
                                CameraLog.warn("TorchControl", "Unable to enableTorch due to there is no flash unit.", null)
                                ImmediateResult.Failure<Void>(IllegalStateException("No flash unit"))
                            } else {
                                torch.updateState(torch.torchState, torchState)
                                FutureAdapter.getFuture(TorchResolver(torch, torchState != 0))
                            }
                            // The torch request cannot be cancelled through the wrapped future,
                            // and the click does not wait for its result.
                            FutureUtils.nonCancellable(future)
                        }
                    }
                    // Selection follows the requested state, not a confirmed torch state.
                    fragment.c?.isSelected = torchState != 0
                }
            }
        }
    }
}
