/*
 * Centered confirm-logout popup. onCreate binds the inflated layout and styles it entirely in
 * code: a white root with 12dp rounded corners, a bold centered title, and two pill buttons, an
 * outlined cancel and a filled red confirm. Each button's tap is handed to a listener built with
 * this dialog and a number, so the action a tap triggers is decided in those listener classes.
 */
package com.belrevio.everylinks.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.ixrara.libchecker.ActionClickListener
import com.ixrara.libchecker.ClickDispatcher
import com.ixrara.libchecker.ViewUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DialogLogoutBinding
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator

/**
 * The constructor takes a callback, so the view cannot offer the standard (Context, AttributeSet)
 * constructors, and the lint check for that is suppressed.
 */
@SuppressLint("ViewConstructor")
class LogoutDialog(context: Context, val sureCallback: () -> Unit) :
    CenterPopupView(context) {

    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogLogoutBinding;

    companion object {
        const val DEFAULT_INDEX = 0;
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_logout;
    }

    override fun onCreate() {
        binding = DialogLogoutBinding.bind(contentView)
        val dialogRoot = binding.dialogRootView
        dialogRoot.background =
            DrawableCreator.Builder().setSolidColor(Color.WHITE)
                .setCornersRadius(ViewUtils.dpToPxFloat(12F))
                .build()

        val title = binding.dialogTitle
        title.run {
            textSize = 19F
            gravity = Gravity.CENTER
            setTextColor(
                ContextCompat.getColor(context, R.color.colorPrimaryText)
            )
            setTypeface(typeface, Typeface.BOLD)
            text = context.getString(R.string.text_confirm_logout)
        }

        val delCancel = binding.dialogCancel
        delCancel.run {
            // Outlined look: a transparent fill with a 0.5dp grey stroke, in contrast to the solid
            // fill of the confirm button below.
            background =
                DrawableCreator.Builder().setStrokeColor(Color.parseColor("#9E9E9E"))
                    .setSolidColor(Color.TRANSPARENT).setStrokeWidth(ViewUtils.dpToPxFloat(0.5F))
                    .setCornersRadius(ViewUtils.dpToPxFloat(19F))
                    .build()
            text = context.getString(R.string.text_cancel)
            textSize = 12F
            gravity = Gravity.CENTER
            setTextColor(
                ContextCompat.getColor(context, R.color.colorPromptBg)
            )
            setTypeface(typeface, Typeface.BOLD)
            setOnClickListener(ActionClickListener(this@LogoutDialog, 4));
        }

        val delSure = binding.dialogSure
        delSure.run {
            // Solid red fill with the same 19dp corners as the cancel button, so both render as
            // matching pills.
            background =
                DrawableCreator.Builder().setSolidColor(Color.parseColor("#FD575C"))
                    .setCornersRadius(ViewUtils.dpToPxFloat(19F))
                    .build()
            text = context.getString(R.string.text_exit)
            textSize = 12F
            gravity = Gravity.CENTER
            setTextColor(
                ContextCompat.getColor(context, R.color.colorText)
            )
            setTypeface(typeface, Typeface.BOLD)
            setOnClickListener(ClickDispatcher(this@LogoutDialog, 3));
        }
    }
}
