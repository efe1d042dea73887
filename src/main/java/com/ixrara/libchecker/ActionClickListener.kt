/*
 * Routes click events to screen-specific actions: each listener holds one target object and one
 * numeric action id, and onClick picks a branch by that id and casts the target to the type that
 * branch expects. The branches close activities and dialogs, query a machine again, save keyboard
 * configuration JSON to a file, download or install an update APK, toggle a history list, open the
 * protocol page, show the booking popup, request gallery access, copy text to the clipboard, and
 * by default toggle the camera torch. The listener keeps no state besides target and actionId. A
 * target of the wrong type for its id throws ClassCastException only when the click happens.
 * Action 7 leads into action 8 by running a DispatchRunnable after its dialog is dismissed.
 */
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
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PermissionUtils
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.core.PopupInfo
import android.provider.MediaStore
import com.blankj.utilcode.util.Utils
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
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections
import java.util.Objects

/**
 * Both values are fixed at construction, so whoever creates the listener must pair each id with
 * the target type its branch casts to.
 */
class ActionClickListener(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Ids 0 to 17 have their own branches; any other id, negative or larger, falls to the
        // torch branch and needs a CaptureFragment target.
        when (actionId) {
            //返回
            0->(target as WebActivity).finish()
            //刷新页面
            1->{
                // Moves the pager back to page 0 without a smooth scroll before the machine is
                // queried again.
                val activity = (target as DeviceConnectFailedFragment).activity as ConnectDeviceActivity
                activity.binding.viewPage2.setCurrentItem(0,false)
                // The `!!` throws NullPointerException if the activity was started without a
                // "device_data" extra.
                val data: DeviceListData = activity.intent.getParcelableExtra<DeviceListData>("device_data")!!
                activity.viewModel.queryMachine(data.server_id)
            }
            //解绑设备
            2->{
                val it = target as DeviceUnbindDialog
                // The request runs in the view model's scope and stops if that view model is
                // cleared.
                it.deviceListViewModel.unbindDevice(it.deviceListData.dev_id)
            }
            //取消绑定成功
            3 ->{
                (target as DeviceUnbindSuccessDialog).dismiss()
            }
            //弹框关闭
            4 ->{
                (target as LogoutDialog).dismiss()
            }
            5 ->{
                (target as MemberTipsDialog).dismiss()
            }
            6 ->{
                val fragment = target as OperationSettingsFragment
                // Stores 0 under "touch_mode" and then updates the live controlMode and the
                // selection UI, so the stored value and the screen agree.
                KeyValueStore.mmkv().encode("touch_mode", 0)
                fragment.viewModel.controlMode.value = ControlMode.TOUCH_CLICK
                fragment.updateClickModeSelection(true)
            }
            7 ->{
                val fragment = target as PublishLeftDialog
                // The dialog runs DispatchRunnable 8 once it is dismissed.
                fragment.dismissWith(DispatchRunnable(fragment, 8))
            }
            //保存
            8->{
                (target as SaveKeyboardConfigDialog).let {
                // Only an empty name is refused; nothing is trimmed, so a name made of spaces is
                // still accepted.
                val nameText = it.binding.editKeyboardName.text.toString()
                val keyboardConfigJson = it.keyboardConfigJson
                if (nameText.isNotEmpty()) {
                    // For example, with isHandle true and the name "A", the name becomes the
                    // screen string, a dash, then "A".
                    val name = if (it.isHandle) {
                        "${it.context.getString(R.string.screen)}-$nameText"
                    } else {
                        "$nameText"
                    }
                    // The name is appended to KeyboardDirs.myDir as it is; because the write below
                    // passes append false, a file with the same name is replaced.
                    val fileName = KeyboardDirs.myDir + name
                    // Creates the file and its parent directories if they are missing, before the
                    // write.
                    FileUtils.createOrExistsFile(fileName)
                    // Toast, dismissal and the success callback happen only when the write returns
                    // true; otherwise the dialog stays open.
                    if (FileIOUtils.writeFileFromString(FileUtils.getFileByPath(fileName), keyboardConfigJson, false)) {
                        ToastUtils.showShort(R.string.save_success)
                        it.dismiss()
                        it.saveSuccess()
                    }
                } else {
                    ToastUtils.showShort(R.string.prompt_save_name)
                }
            }}
            //更新
            9 ->{
                val f = target as UpdateDialogFragment
                // A finished download installs the APK, an idle or failed one starts a new
                // download, and any other state ignores the click.
                when (f.state) {
                    DownloadStates.COMPLETED ->{
                        // 安装
                        val path = DIR_APK + "/update.apk"
                        val file = File(path)
                        // If update.apk is missing the click does nothing.
                        if (!FileUtils.isFileExists(file)) return
                        AppUtils.installApp(file)
                    }
                    DownloadStates.IDLE, DownloadStates.FAILED-> {
                        //更新升级
                        FileUtils.delete(File(DIR_APK + "/update.apk"))
                        val dir = DIR_APK
                        val installUrl = f.updateInfo.installUrl
                        // The task is given the directory URI, and the file name "update.apk" goes
                        // in as a separate constructor argument.
                        val uri = Uri.fromFile(File(dir))
                        val task = DownloadTask(
                            installUrl, uri, 10, 4096, 16384, 65536, 2000, true, 10, null, "update.apk", false,
                            false, null, 1, null
                        )
                        // Download progress and completion are reported to the dialog's
                        // downloadListener.
                        task.enqueue(f.downloadListener)
                    }
                    else -> {}
                }
            }
            //意见反馈返回
            10 ->{
                (target as FeedbackActivity).finish()
            }
            //点击显示远程控制的历史记录
            11->{
                val fragment = target as RemoteControlFragment
                // The adapter models are replaced on every click, including the click that hides
                // the list.
                val list = fragment.getHistoryDevices()
                (fragment.binding.recyclerView.adapter as BindingAdapter).models = list
                // When the list is hidden it is shown only if the history is non-empty; when it is
                // visible it is hidden whatever the history holds.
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
                // The page title and URL go to WebActivity as extras under the keys
                // "activity_title" and "activity_url".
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
                // The "book_click" log is sent before the product is read or the dialog is built.
                activity.logViewModel.sendLog("book_click", 1)
                // The item at the adapter's selectedPosition is booked, so that position must lie
                // inside the adapter's items.
                val product = activity.productAdvantagesItemAdapter.items[activity.productAdvantagesItemAdapter.selectedPosition]
                val callback = {}
                // This popup is destroyed on dismiss and ignores outside touches and the back key,
                // so only the dialog's own controls close it (see action 15).
                val config = PopupInfo()
                config.isDestroyOnDismiss = true
                config.navigationBarColor = ContextCompat.getColor(activity, R.color.color_dialog_navigation_bar)
                config.hasNavigationBar = false
                config.isLightNavigationBar = 1
                config.isDismissOnTouchOutside = false
                config.isDismissOnBackPressed = false
                val reserveDialog = ReserveDialog(activity,product,callback)
                reserveDialog.popupInfo = config
                reserveDialog.show()
            }
            15 -> {
                (target as ReserveDialog).dismiss()
            }
            //图库
            16->{
                val activity = target as ScanQRCodeActivity

                /**
                 * 申请相册权限
                 */
                val request = PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                // The rationale and the result callback are set before request() starts the
                // permission request; once granted the album is opened (request code 999).
                request.rationale(ScanConfig.rationaleListener)
                request.callback { isAllGranted, _, _, _ ->
                    if (isAllGranted) {
                        // The picked image comes back to the activity's onActivityResult with
                        // request code 999.
                        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 999)
                    }
                }
                request.request()
            }
            17 ->{
                val it = target as View
                fun copyStr2Clipboard(context: Context, str: String) {//剪切板的操作
                    // The clipboard comes from the application context, while the toast below uses
                    // the clicked view's context.
                    val cmb =
                        Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(
                        ClipData.newPlainText(
                            Utils.getApp().packageName,
                            str
                        )
                    )
                    Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show()
                }
                copyStr2Clipboard(it.context, "http://app-home.example/")
            }
            //闪光灯的开关
            else ->{
                val fragment = target as CaptureFragment
                val cameraScan = fragment.cameraScan
                // If the fragment has no cameraScan yet, the click does nothing.
                if (cameraScan != null) {
                    // Example: torch on gives torchState 0, so the torch is turned off and the
                    // view is deselected; torch off gives 1, which turns it on and selects the
                    // view.
                    val torchState = if (cameraScan.isTorchEnabled) 0 else 1
                    // With no flash unit no torch request is sent, but the button selection below
                    // still flips.
                    if (cameraScan.hasFlashUnit()) {
                        cameraScan.enableTorch(torchState != 0)
                    }
                    view?.isSelected = torchState != 0
                }
            }
        }
    }
}
