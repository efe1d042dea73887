package com.belrevio.everylinks.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.ixrara.libchecker.ActionClickListener
import com.ixrara.libchecker.DisplayUtils
import com.ixrara.libchecker.EmptyViews
import com.ixrara.libchecker.FileNameAdapter
import com.ixrara.libchecker.FileUtils
import com.ixrara.libchecker.KeyboardConfigs
import com.ixrara.libchecker.MultiCallbackListener
import com.ixrara.libchecker.Provider
import com.ixrara.libchecker.ScreenUtils
import com.ixrara.libchecker.SortOrders
import com.ixrara.libchecker.SpacingItemDecoration
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DialogSaveKeyboardDialogBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class SaveKeyboardConfigDialog(
    context: Context,
    @JvmField val keyboardConfigJson: String,
    @JvmField val saveSuccess: Provider<Unit>,
    @JvmField val isHandle: Boolean
): CenterPopupView(context) {

    /**
     * 51% of screen width and 74% of height before toPxInt, e.g. 2400 × 0.51 = 1224.0.
     */
    override fun getPopupWidth() = DisplayUtils.toPxInt(ScreenUtils.getScreenWidth(context) * 0.51f)
    override fun getPopupHeight() = DisplayUtils.toPxInt(ScreenUtils.getScreenHeight(context) * 0.74f)
    override fun getImplLayoutId() = R.layout.dialog_save_keyboard_dialog

    lateinit var binding: DialogSaveKeyboardDialogBinding

    override fun p() {
        binding = DialogSaveKeyboardDialogBinding.bind(x)
        binding.ivCloseDialog.setOnClickListener {
            g()
        }
        val finalListAdapter = FileNameAdapter()
        // Assigned before setData so an empty directory already has an empty view set.
        finalListAdapter.emptyView = EmptyViews.DEFAULT

        // Read once when p() runs. Files added while the dialog is open are not listed until it is
        // rebuilt.
        val fileNameList = FileUtils.listFiles(KeyboardConfigs.keyboardDir, SortOrders.DEFAULT)
        binding.recyclerViewKeyboard.g(SpacingItemDecoration())
        finalListAdapter.itemClickListener = MultiCallbackListener(this, 2)
        binding.recyclerViewKeyboard.adapter = finalListAdapter
        finalListAdapter.setData(fileNameList)
        // Both the list and tvDefine hand back to this dialog, through callback ids 2 and 8.
        binding.tvDefine.setOnClickListener(ActionClickListener(this, 8))
    }
}
