package com.belrevio.everylinks.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ixrara.libchecker.ActionClickListener
import com.ixrara.libchecker.DownloadListener
import com.ixrara.libchecker.DownloadStates
import com.ixrara.libchecker.blocks
import com.ixrara.libchecker.length
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.ixrara.libchecker.ViewUtils
import com.belrevio.everylinks.R
import com.blankj.utilcode.util.AppUtils
import com.belrevio.everylinks.bean.AppUpdateInfo
import com.belrevio.everylinks.databinding.DialogUpdateBinding
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator

/**
 * The popup has no (Context, AttributeSet) constructor, so it can only be created in code and
 * never inflated from XML.
 */
@SuppressLint("ViewConstructor")
class UpdateDialogFragment(context: Context, val updateInfo: AppUpdateInfo) :
    CenterPopupView(context) {

    private lateinit var dialogUpdateBinding:DialogUpdateBinding
    /**
     * Starts idle; the download callbacks below move it on.
     */
    var state = DownloadStates.IDLE

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_update
    }

    override fun onCreate() {
        dialogUpdateBinding = DialogUpdateBinding.bind(popupImplView)
        dialogUpdateBinding.apply {
            tvTitle.text = "发现新版本了"
            // A null changelog falls back to a generic update message.
            tvContent.text = updateInfo.changelog ?: "检测到版本更新"
            tvContent.setTextColor(Color.WHITE)
            tvContent.textSize = 12f
            tvVersion.text = "V${updateInfo.versionShort}"
            tvConfirm.text = "抢先体验"

            tvConfirm.setOnClickListener(ActionClickListener(this@UpdateDialogFragment, 9))

            tvConfirm.background = DrawableCreator.Builder()
                .setCornersRadius(ViewUtils.dpToPxFloat(20f))
                .setSolidColor(ContextCompat.getColor(context, R.color.color_accent_main))
                .build()
            dialogUpdateBinding.layoutClose.setOnClickListener{
                dismiss()
            }
            dialogUpdateBinding.progressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_accent_main))

        }
    }

    val downloadListener: DownloadListener = object : DownloadListener() {
        // Sum of the block lengths reported in onConnectStart. It is reset on each task start so a
        // restarted task does not add to the old total.
        private var totalLength: Long = DEFAULT_VALUE.toLong()
        // Bytes fetched so far, shown against totalLength.
        private var fetchedLength: Long = DEFAULT_VALUE.toLong()
        override fun onTaskStart(task: DownloadTask) {
            totalLength = DEFAULT_VALUE.toLong()
            fetchedLength = DEFAULT_VALUE.toLong()
            // This needs the binding set in onCreate. A callback that arrives before onCreate
            // would throw UninitializedPropertyAccessException.
            dialogUpdateBinding.progressBar.progress = DEFAULT_VALUE
            state = DownloadStates.RUNNING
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
            state = DownloadStates.RUNNING
        }

        override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
            fetchedLength += increaseBytes
            if (totalLength > 0) {
                dialogUpdateBinding.progressBar.progress = (fetchedLength * 100 / totalLength).toInt()
            }
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
            if (cause == EndCause.COMPLETED) {
                state = DownloadStates.COMPLETED
                dialogUpdateBinding.progressBar.progress = 100
                dialogUpdateBinding.tvConfirm.text = "立即安装"
                AppUtils.installApp(task.file)
            } else {
                state = DownloadStates.FAILED
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
