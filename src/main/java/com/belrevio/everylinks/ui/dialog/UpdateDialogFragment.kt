package com.belrevio.everylinks.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ixrara.libchecker.DownloadListener
import com.ixrara.libchecker.DownloadTask
import com.ixrara.libchecker.UpdateViewModel
import com.ixrara.libchecker.dpToPx
import com.belrevio.everylinks.R
import com.belrevio.everylinks.bean.AppUpdateInfo
import com.belrevio.everylinks.databinding.DialogUpdateBinding
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator

/**
 * The popup has no (Context, AttributeSet) constructor, so it can only be created in code and
 * never inflated from XML.
 */
@SuppressLint("ViewConstructor")
class UpdateDialogFragment(context: Context, private val updateInfo: AppUpdateInfo) :
    CenterPopupView(context) {

    private lateinit var dialogUpdateBinding:DialogUpdateBinding
    /**
     * Starts at 1; the download callbacks below set it to 2.
     */
    private var state = 1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_update
    }

    override fun onCreate() {
        // The popup must be created with a FragmentActivity context, otherwise this cast throws
        // ClassCastException.
        val activity = context as FragmentActivity
        // The view model is scoped to the activity, so this popup gets the same UpdateViewModel
        // instance as the activity and its other users.
        val localViewModel = ViewModelProvider(activity)[UpdateViewModel::class.java]

        dialogUpdateBinding = DialogUpdateBinding.bind(popupImplView)
        dialogUpdateBinding.apply {
            tvTitle.text = "发现新版本了"
            // A null changelog falls back to a generic update message.
            tvContent.text = updateInfo.changelog ?: "检测到版本更新"
            tvContent.setTextColor(Color.WHITE)
            tvContent.textSize = 12f
            tvVersion.text = "V${updateInfo.versionShort}"
            tvConfirm.text = "抢先体验"

            tvConfirm.setOnClickListener{
                Toast.makeText(context, "下载中", Toast.LENGTH_SHORT).show()
            }

            tvConfirm.background = DrawableCreator.Builder()
                .setCornersRadius(dpToPx(20))
                .setSolidColor(ContextCompat.getColor(context, 2131099775))
                .build()
            dialogUpdateBinding.layoutClose.setOnClickListener{
                dismiss()
            }
            dialogUpdateBinding.progressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, 2131099775))

        }
    }

    private val downloadListener: DownloadListener = object : DownloadListener() {
        // Sum of the block lengths reported in onConnectStart. It is reset on each task start so a
        // restarted task does not add to the old total.
        private var totalLength: Long = DEFAULT_VALUE.toLong()
        override fun onTaskStart(task: DownloadTask) {
            totalLength = DEFAULT_VALUE.toLong()
            // This needs the binding set in onCreate. A callback that arrives before onCreate
            // would throw UninitializedPropertyAccessException.
            dialogUpdateBinding.progressBar.progress = DEFAULT_VALUE
            state = 2
        }

        override fun onConnectStart(
            task: DownloadTask,
            blockIndex: Int,
            requestProperties: MutableMap<String, List<String>>
        ) {
            val info = task.info
            // A missing info or a missing block at blockIndex adds nothing to the total.
            if (info != null) {
                val block = info.blocks[blockIndex]
                if (block != null) {
                    val dataLength: Long = block.length
                    totalLength += dataLength
                }
            }
        }

        override fun onConnectEnd(
            task: DownloadTask,
            blockIndex: Int,
            responseCode: Int,
            responseHeaders: MutableMap<String, List<String>>
        ) {
            state = 2
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
