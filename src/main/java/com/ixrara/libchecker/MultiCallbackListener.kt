package com.ixrara.libchecker

import android.content.Intent
import android.graphics.ImageFormat
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.ui.dialog.SaveKeyboardConfigDialog
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardConfigurationListFragment
import com.belrevio.everylinks.ui.fragment.remoteControl.RemoteControlFragment
import com.belrevio.everylinks.ui.member.MemberCenterActivity
import com.belrevio.everylinks.ui.reserve.ReserveActivity
import com.belrevio.everylinks.ui.scan.ScanQRCodeActivity
import java.io.File

/**
 * type picks the branch, and target is cast to what that branch expects. A mismatched pair throws
 * ClassCastException.
 */
class MultiCallbackListener(
    val target: Any,
    val type: Int
) : ge.c<Any?>, g91,
    com.blankj.utilcode.util.c.d, bf0.a {
    override fun a(resource: wf0) {
        val cameraScan = target as com.king.zxing.b

        // While i is false or j is true, frames are closed and dropped without analysis.
        if (!cameraScan.i || cameraScan.j) {
            resource.close()
            return
        }
        val multiFormatReader = cameraScan.h as hf0?

        multiFormatReader?.let {
            val rotation = cameraScan.o
            val result: jr? = if (resource.Y() == ImageFormat.YUV_420_888) {
                // In YUV_420_888, plane 0 is luminance. Only it is copied, taking remaining()
                // bytes from the buffer's position.
                val yPlane = resource.g()[0] as x2.a
                val buffer = synchronized(yPlane) {
                    yPlane.a.getBuffer()
                }
                val yByteArray = ByteArray(buffer.remaining())
                buffer[yByteArray]
                val width = resource.getWidth()
                val height = resource.getHeight()
                // Indexing assumes rows of exactly width bytes. The rotation is clockwise.
                // Example: width 4, height 2, pixel (x=1, y=0) lands at 1*2+2-0-1 = 3, so the
                // dimensions are passed swapped.
                if (rotation == 1) {
                    // 将 Y 平面数据旋转 90 度，宽高互换
                    val rotatedData = ByteArray(yByteArray.size)
                    for (y in 0 until height) {
                        for (x in 0 until width)
                            rotatedData[x * height + height - y - 1] = yByteArray[x + y * width]
                    }
                    it.a(rotatedData, height, width)
                } else {
                    it.a(yByteArray, width, height)
                }
            } else {
                Log.w(dd.r(), "imageFormat: " + resource.Y())
                null
            }

            // Non-YUV formats also pass a null result on.
            cameraScan.k.i(result)
        }
        // Reached on every non-early path, including when no reader is set, so each frame is
        // closed exactly once.
        resource.close()
    }

    override fun b(
        allGranted: Boolean,
        grantedList: List<*>,
        deniedForeverList: List<*>,
        deniedList: List<*>
    ) {
        when (type) {
            5 -> {
                val targetFragment = target as RemoteControlFragment
                if (allGranted) {
                    // 111 is the request code the fragment's result handling must match.
                    targetFragment.startActivityForResult(
                        Intent(targetFragment.requireContext(), ScanQRCodeActivity::class.java),
                        111
                    )
                } else {
                    ToastUtils.b(R.string.album_permission_hint)
                }
            }

            else -> {
                val scanActivity = target as ScanQRCodeActivity
                // A denial does nothing for these types.
                if (allGranted) {
                    (scanActivity.mCameraScan as com.king.zxing.b).f()
                }
            }
        }
    }

    /**
     * Both branches hand the completer on rather than completing it here, and return a label
     * string.
     */
    override fun d(completer: ge.a<Any?>): Any {
        when (type) {
            0 -> {
                val cameraControl = target as se
                cameraControl.d.execute(xe(cameraControl, completer, 5))
                return "addCaptureRequestOptions"
            }

            else -> {
                val future = target as sw0
                aa0.f(false, future, aa0.a, completer, qz0.z())
                return "nonCancellationPropagating[$future]"
            }
        }
    }

    override fun e(
        adapter: m9<*, *>,
        view: View?,
        position: Int
    ) {
        when (type) {
            2 -> {
                val dialog = target as SaveKeyboardConfigDialog
                val file = adapter.d[position] as File
                val name = file.name
                // An empty file name leaves the field unchanged. Otherwise the cursor moves to the
                // end.
                if (name.length > 0) {
                    dialog.binding.editKeyboardName.setText(name)
                    dialog.binding.editKeyboardName.setSelection(name.length)
                }
            }

            4 -> {
                val listAdapter = adapter as KeyboardConfigAdapter
                var selectionChanged = false
                // 设置Item变化
                if (position != listAdapter.selectedPosition) {
                    val oldPosition = listAdapter.selectedPosition
                    listAdapter.selectedPosition = position
                    listAdapter.f(oldPosition, listAdapter.unselectedPayload)
                    listAdapter.f(listAdapter.selectedPosition, listAdapter.selectedPayload)
                    selectionChanged = true
                }

                if (selectionChanged) {
                    (target as KeyboardConfigurationListFragment).viewModel.selectConfiguration(
                        listAdapter.d[position].id
                    )
                }
            }

            // Same row refresh as type 4, with no view model call.
            6 -> {
                val payAdapter = (target as MemberCenterActivity).payAdapter
                // 设置Item变化
                if (position != payAdapter.selectedPosition) {
                    val oldPosition = payAdapter.selectedPosition
                    payAdapter.selectedPosition = position
                    payAdapter.f(oldPosition, payAdapter.unselectedPayload)
                    payAdapter.f(payAdapter.selectedPosition, payAdapter.selectedPayload)
                }
            }

            else -> {
                val productAdapter = (target as ReserveActivity).productAdvantagesItemAdapter
                // 设置Item变化
                if (position != productAdapter.selectedPosition) {
                    // The new row is notified before selectedPosition changes, so the old position
                    // is still read for payload 2.
                    productAdapter.a.d(position, 1, 1)
                    productAdapter.f(productAdapter.selectedPosition, 2)
                    productAdapter.selectedPosition = position
                }
            }
        }
    }


}
