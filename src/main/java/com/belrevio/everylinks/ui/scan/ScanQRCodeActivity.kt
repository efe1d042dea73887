/*
 * Scans QR codes either from the live camera preview or from an image picked in the gallery.
 * initView creates the CameraScan on previewView, attaches ScanConfig's analyzer and asks for
 * camera permission, starting the camera only if it is granted. A gallery pick returns through
 * onActivityResult and is decoded by QRCodeDecodeTask on a single background thread. onDestroy
 * releases the camera.
 */
package com.belrevio.everylinks.ui.scan

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.QRCodeDecodeTask
import com.ixrara.libchecker.ScanConfig
import com.ixrara.libchecker.ToolbarHelper
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.belrevio.everylinks.databinding.ActivityScanQrCodeBinding
import com.king.zxing.CameraScan
import com.king.zxing.DefaultCameraScan

class ScanQRCodeActivity : BaseBindingActivity<ActivityScanQrCodeBinding>() {

    /**
     * Assigned in initView; onDestroy reads it, so if initView never ran, release throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCameraScan: CameraScan

    @SuppressLint("MissingPermission")
    override fun initView() {
        binding.apply {
            ToolbarHelper.setup(toolBar)
            textPhotoAlbum.setOnClickListener {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // Request code 999 must match the check in onActivityResult.
                this@ScanQRCodeActivity.startActivityForResult(intent, 999)
            }
            layoutToolbarBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            // 初始化相机扫描管理类
            mCameraScan = DefaultCameraScan(this@ScanQRCodeActivity, previewView)
            // 设置分析器
            mCameraScan.setAnalyzer(ScanConfig.analyzer)
            // 请求相机权限
            PermissionUtils.permission(Manifest.permission.CAMERA)
                .rationale(ScanConfig.rationaleListener)
                .callback { isAllGranted, _, _, _ ->
                    if (isAllGranted) {
                        // When permission is denied the camera stays off, but the gallery path
                        // still works.
                        mCameraScan.startCamera()
                    }
                }.request()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and empty results are ignored.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK && data != null) {
            val decodeTask = QRCodeDecodeTask(this@ScanQRCodeActivity, data)
            ThreadUtils.executeBySingle(decodeTask)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCameraScan.release()
    }
}
