package com.belrevio.everylinks.ui.dialog

import android.content.Context
import com.ixrara.libchecker.DensityUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DialogReserveBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom-anchored popup whose content is the dialog_reserve layout.
 */
class PayDialog : BottomPopupView {

    /**
     * Needs only a Context; the layout comes from getImplLayoutId.
     */
    constructor (context: Context) : super(context) {

    }

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_reserve
    }

    // Binds the inflated content view, the first child of the popup container.
    public override fun onCreate() {
        DialogReserveBinding.bind(DensityUtils.getChildAt(bottomPopupContainer, 0))
    }

}
