/*
 * Shows a centered popup 300 dp wide whose only wired control, btnSure, gets an
 * ActionClickListener built with this dialog and index 7.
 */
package com.belrevio.everylinks.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.ixrara.libchecker.ActionClickListener
import com.ixrara.libchecker.ViewUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DialogPublishLeftBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class PublishLeftDialog(
    context: Context,
    @JvmField val sureCallback: () -> Unit
): CenterPopupView(context) {

    override fun getPopupWidth() = ViewUtils.dpToPx(300)
    override fun getImplLayoutId() = R.layout.dialog_publish_left

    override fun onCreate() {
        // The binding is not kept, and only the click listener outlives onCreate().
        DialogPublishLeftBinding.bind(contentView).btnSure.setOnClickListener(
            ActionClickListener(this, 7)
        )
    }
}
