/*
 * Shows a centered popup, sized from the screen, that lists the files filterFiles returns for
 * KeyboardDirs.myDir with FileFilters.MY, with a close icon and a tvDefine button. onCreate()
 * fills a FileNameAdapter with those files. It also attaches listeners built with this dialog:
 * index 2 for taps on list items and index 8 for tvDefine. The constructor values are public JVM
 * fields, so those listeners can read them from the dialog they hold.
 */
package com.belrevio.everylinks.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.ixrara.libchecker.ActionClickListener
import com.ixrara.libchecker.FileNameAdapter
import com.ixrara.libchecker.FileFilters
import com.ixrara.libchecker.KeyboardDirs
import com.ixrara.libchecker.MultiCallbackListener
import com.ixrara.libchecker.ScreenUtils
import com.ixrara.libchecker.SpacingItemDecoration
import com.ixrara.libchecker.filterFiles
import kotlin.math.roundToInt
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DialogSaveKeyboardDialogBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class SaveKeyboardConfigDialog(
    context: Context,
    @JvmField val keyboardConfigJson: String,
    @JvmField val saveSuccess: () -> Unit,
    @JvmField val isHandle: Boolean
): CenterPopupView(context) {

    /**
     * 51% of screen width and 74% of height, rounded, e.g. 2400 × 0.51 = 1224.0.
     */
    override fun getPopupWidth() = (ScreenUtils.getScreenWidth(context) * 0.51f).roundToInt()
    /**
     * Takes 74% of the screen height and rounds to the nearest integer, e.g. 1080 × 0.74 = 799.2,
     * which gives 799.
     */
    override fun getPopupHeight() = (ScreenUtils.getScreenHeight(context) * 0.74f).roundToInt()
    override fun getImplLayoutId() = R.layout.dialog_save_keyboard_dialog

    /**
     * Public and lateinit, so reading it before onCreate() throws.
     */
    lateinit var binding: DialogSaveKeyboardDialogBinding

    override fun onCreate() {
        binding = DialogSaveKeyboardDialogBinding.bind(contentView)
        binding.ivCloseDialog.setOnClickListener {
            dismiss()
        }
        val finalListAdapter = FileNameAdapter()

        // Read once when onCreate() runs. Files added while the dialog is open are not listed until it is
        // rebuilt.
        val fileNameList = filterFiles(KeyboardDirs.myDir, FileFilters.MY)
        binding.recyclerViewKeyboard.addItemDecoration(SpacingItemDecoration())
        finalListAdapter.setOnItemClickListener(MultiCallbackListener(this, 2))
        // The adapter is attached and its click listener is set before setList, so the names are
        // clickable as soon as the RecyclerView renders them.
        binding.recyclerViewKeyboard.adapter = finalListAdapter
        finalListAdapter.setList(fileNameList)
        binding.tvDefine.setOnClickListener(ActionClickListener(this, 8))
    }
}
