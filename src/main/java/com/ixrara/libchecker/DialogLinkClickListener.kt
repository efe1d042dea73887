package com.ixrara.libchecker

import android.content.Intent
import android.view.View
import com.belrevio.everylinks.R
import com.belrevio.everylinks.ui.WebActivity
import com.belrevio.everylinks.ui.dialog.PrivacyDialog
import com.blankj.utilcode.util.AppUtils

/**
 * The privacy dialog's user-agreement link (type 0) and its cancel button (type 1).
 */
class DialogLinkClickListener(val dialog: PrivacyDialog, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // 用户协议
            0 -> {
                val context = dialog.context
                val intent = Intent(context, WebActivity::class.java).apply {
                    putExtra("activity_title", context.getString(R.string.user_protocol))
                    putExtra("activity_url", context.getString(R.string.user_protocol_url))
                }
                context.startActivity(intent)
            }
            // 暂不使用: without consent the app is left
            else -> {
                dialog.dismiss()
                AppUtils.exitApp()
            }
        }
    }
}
