/*
 * Handles item clicks and permission results for several screens, with type choosing how target is
 * cast and which branch runs. A permission result either launches the QR scanner from a
 * remote-control fragment or starts the camera in the scanner activity. An item click either
 * copies a file name into a save dialog or moves the highlighted row in one of three adapters by
 * notifying the old and new rows with payloads. target must be the class its type branch expects,
 * or the cast throws ClassCastException.
 */
package com.ixrara.libchecker

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.ui.dialog.SaveKeyboardConfigDialog
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardConfigurationListFragment
import com.belrevio.everylinks.ui.fragment.remoteControl.RemoteControlFragment
import com.belrevio.everylinks.ui.member.MemberCenterActivity
import com.belrevio.everylinks.ui.reserve.ReserveActivity
import com.belrevio.everylinks.ui.scan.ScanQRCodeActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.io.File

class MultiCallbackListener(
    val target: Any,
    val type: Int
) : OnItemClickListener, PermissionUtils.SingleCallback {

    override fun callback(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedForeverList: List<String>,
        deniedList: List<String>
    ) {
        when (type) {
            5 -> {
                val targetFragment = target as RemoteControlFragment
                if (allGranted) {
                    // The scanner's result comes back to the fragment's onActivityResult under
                    // request code 111.
                    targetFragment.startActivityForResult(
                        Intent(targetFragment.requireContext(), ScanQRCodeActivity::class.java),
                        111
                    )
                } else {
                    ToastUtils.showShort(R.string.album_permission_hint)
                }
            }

            else -> {
                // Every type other than 5 lands here, and a denial does nothing in this branch.
                val scanActivity = target as ScanQRCodeActivity
                if (allGranted) {
                    scanActivity.mCameraScan.startCamera()
                }
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (type) {
            2 -> {
                val dialog = target as SaveKeyboardConfigDialog
                // The clicked item is cast to File. An empty name leaves the field untouched;
                // otherwise the cursor is placed after the copied name.
                val file = adapter.data[position] as File
                val name = file.name
                if (name.length > 0) {
                    dialog.binding.editKeyboardName.setText(name)
                    dialog.binding.editKeyboardName.setSelection(name.length)
                }
            }

            4 -> {
                val listAdapter = adapter as CategoryAdapter
                var selectionChanged = false
                // 设置Item变化
                if (position != listAdapter.selectedPosition) {
                    // The new position is stored before notifying, and the adapter's
                    // unselectedPayload and selectedPayload mark the old and new rows.
                    val oldPosition = listAdapter.selectedPosition
                    listAdapter.selectedPosition = position
                    listAdapter.notifyItemChanged(oldPosition, listAdapter.unselectedPayload)
                    listAdapter.notifyItemChanged(listAdapter.selectedPosition, listAdapter.selectedPayload)
                    selectionChanged = true
                }

                // Tapping the row that is already selected skips both the notifications and
                // selectConfiguration.
                if (selectionChanged) {
                    (target as KeyboardConfigurationListFragment).viewModel.selectConfiguration(
                        listAdapter.data[position].id
                    )
                }
            }

            6 -> {
                val payAdapter = (target as MemberCenterActivity).payAdapter
                // 设置Item变化
                if (position != payAdapter.selectedPosition) {
                    val oldPosition = payAdapter.selectedPosition
                    payAdapter.selectedPosition = position
                    payAdapter.notifyItemChanged(oldPosition, payAdapter.unselectedPayload)
                    payAdapter.notifyItemChanged(payAdapter.selectedPosition, payAdapter.selectedPayload)
                }
            }

            else -> {
                // Unlike the branches above, this one passes literal payloads, 1 for the clicked
                // row and 2 for the old one, and updates selectedPosition only after both
                // notifications.
                val productAdapter = (target as ReserveActivity).productAdvantagesItemAdapter
                // 设置Item变化
                if (position != productAdapter.selectedPosition) {
                    productAdapter.notifyItemChanged(position, 1)
                    productAdapter.notifyItemChanged(productAdapter.selectedPosition, 2)
                    productAdapter.selectedPosition = position
                }
            }
        }
    }


}
