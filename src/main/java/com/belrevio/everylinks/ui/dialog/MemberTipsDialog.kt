/*
 * Centered membership prompt sized to 78% of the screen width. onCreate binds the layout and
 * styles, in code, the white rounded root, the title, the message and two pill buttons. The button
 * labels are fixed strings set here rather than string resources. The title and message texts are
 * not assigned in this class, so only their styling comes from here.
 */
package com.belrevio.everylinks.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.ixrara.libchecker.ActionClickListener
import com.ixrara.libchecker.ClickDispatcher
import com.ixrara.libchecker.ViewUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DialogMemberTipsBinding
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator
import kotlin.math.roundToInt

class MemberTipsDialog(context: Context) : CenterPopupView(context) {

    lateinit var binding: DialogMemberTipsBinding

    companion object {
        const val DEFAULT_INDEX = 0;
    }

    /**
     * Overrides the popup's width. On a screen 1080px wide, 1080 × 0.78 = 842.4, which rounds to
     * 842px.
     */
    override fun getPopupWidth(): Int {
        return (ScreenUtils.getScreenWidth() * 0.78f).roundToInt()
    }

    override fun onCreate() {
        binding = DialogMemberTipsBinding.bind(contentView)

        val dialogRoot = binding.dialogRootView
        dialogRoot.run {
            background =
                DrawableCreator.Builder().setSolidColor(Color.WHITE)
                    .setCornersRadius(ViewUtils.dpToPxFloat(12F))
                    .build()
        }

        val title = binding.dialogTitle
        // Styling only; the title keeps whatever text the layout gives it.
        title.run {
            textSize = 19F
            gravity = Gravity.CENTER
            setTextColor(
                ContextCompat.getColor(context, R.color.colorPrimaryText)
            )
            setTypeface(typeface, Typeface.BOLD)
        }

        val message = binding.dialogMessage
        // Styling only, as with the title: the message text itself is not set here.
        message.run {
            textSize = 14F
            gravity = Gravity.CENTER
            setTextColor(
                ContextCompat.getColor(context, R.color.colorIconBg)
            )
        }

        val delCancel = binding.dialogCancel
        delCancel.run {
            // Outlined cancel pill: a transparent fill with a 0.5dp grey stroke and 19dp corners.
            background =
                DrawableCreator.Builder().setStrokeColor(Color.parseColor("#9E9E9E"))
                    .setSolidColor(Color.TRANSPARENT).setStrokeWidth(ViewUtils.dpToPxFloat(0.5F))
                    .setCornersRadius(ViewUtils.dpToPxFloat(19F))
                    .build()
            text = "取消"
            textSize = 12F
            gravity = Gravity.CENTER
            setTextColor(
                ContextCompat.getColor(context, R.color.colorPromptBg)
            )
            setTypeface(typeface, Typeface.BOLD)
            setOnClickListener(ActionClickListener(this@MemberTipsDialog, 5))
        }

        val delSure = binding.dialogSure
        delSure.run {
            // Two-colour gradient fill with the same 19dp corners as the cancel button.
            background =
                DrawableCreator.Builder()
                    .setGradientAngle(0)
                    .setGradientColor(Color.parseColor("#FAE2BA"), Color.parseColor("#E4BF7A"))
                    .setCornersRadius(ViewUtils.dpToPxFloat(19F))
                    .build()
            text = "成为会员"
            textSize = 12F
            gravity = Gravity.CENTER
            setTextColor(
                ContextCompat.getColor(context, R.color.colorItemBg)
            )
            setTypeface(typeface, Typeface.BOLD)
            setOnClickListener(ClickDispatcher(this, 4))
        }
    }

    /**
     * Layout inflated as contentView before onCreate binds it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_member_tips
    }
}
