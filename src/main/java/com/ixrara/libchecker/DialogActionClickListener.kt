package com.ixrara.libchecker

import android.content.Intent
import android.view.View
import com.belrevio.everylinks.R
import com.belrevio.everylinks.ui.WebActivity
import com.belrevio.everylinks.ui.dialog.PrivacyDialog
import com.umeng.commonsdk.UMConfigure

/**
 * The privacy dialog's privacy-policy link (type 0) and its agree button (type 1).
 */
class DialogActionClickListener(val dialog: PrivacyDialog, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // 隐私保护指引
            0 -> {
                val context = dialog.context
                val intent = Intent(context, WebActivity::class.java).apply {
                    putExtra("activity_title", context.getString(R.string.secret_protocol))
                    putExtra("activity_url", context.getString(R.string.secret_protocol_url))
                }
                context.startActivity(intent)
            }
            // 同意: the consent is stored, so the dialog is not shown again, and Umeng starts now
            else -> {
                KeyValueStore.mmkv().encode("show_privacy_dialog", false)
                UMConfigure.init(dialog.context.applicationContext, "YOUR_UMENG_APP_KEY", "android", 1, "")
                dialog.dismiss()
            }
        }
    }
}
