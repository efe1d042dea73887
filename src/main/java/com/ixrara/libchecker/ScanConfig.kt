package com.ixrara.libchecker

import com.blankj.utilcode.util.PermissionUtils
import com.king.zxing.analyze.Analyzer
import com.king.zxing.analyze.QRCodeAnalyzer

/**
 * The QR scanner's settings: what the camera frames are searched for, and how a refused camera
 * permission is handled.
 */
object ScanConfig {
    // QR codes, the only kind the app's devices show
    @JvmStatic
    val analyzer: Analyzer
        get() = QRCodeAnalyzer()

    // After its rationale the permission is simply asked for again
    @JvmStatic
    val rationaleListener = PermissionUtils.OnRationaleListener { _, shouldRequest ->
        shouldRequest.again(true)
    }
}
