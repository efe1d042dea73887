/*
 * Shows a centered popup with an agreement and privacy notice that has two clickable document
 * titles, plus cancel and confirm buttons, all set up in onCreate(). The body is built segment by
 * segment on one SpanUtils builder, and each setClickSpan call styles the segment appended just
 * before it. The two links and the two buttons share two listener classes, each built with this
 * dialog and an index of 0 or 1.
 */
package com.belrevio.everylinks.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.ixrara.libchecker.DialogActionClickListener
import com.ixrara.libchecker.DialogLinkClickListener
import com.ixrara.libchecker.ViewUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DialogPrivacyBinding
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator

class PrivacyDialog(context: Context): CenterPopupView(context)  {

    private lateinit var binding: DialogPrivacyBinding

    override fun getImplLayoutId() = R.layout.dialog_privacy

    override fun onCreate() {
        // binding is lateinit, so any member that reads it before this line runs throws.
        binding = DialogPrivacyBinding.bind(contentView)
        // Builds a white background with 10 dp corners, converted to pixels, which replaces any
        // background the layout gave the content view.
        val bg = DrawableCreator
            .Builder()
            .setCornersRadius(ViewUtils.dpToPxFloat(10F))
            .setSolidColor(ContextCompat.getColor(context, R.color.colorWhite))
            .build()
        contentView.background = bg
        binding.tvTitle.text = "用户协议与隐私保护"
        binding.tvContent.textSize = 14f
        // 逐段写入协议正文，两个协议名称带点击事件
        val spanBuilder = SpanUtils.with(binding.tvContent)
        spanBuilder.appendLine("尊敬的用户:")
        spanBuilder.append("衷心感谢你选用EveryLinks！我们非常尊重并保护您的个人信息、隐私。为了更好的保障您的权利，在您使用我们的产品前，请你务必审慎阅读")
        spanBuilder.append("《软件许可及服务协议》")
        // Colors only the title appended just before this call and makes it clickable. The false
        // argument turns off the underline.
        spanBuilder.setClickSpan(ContextCompat.getColor(context, R.color.light_blue_600), false, DialogLinkClickListener(this, 0))
        spanBuilder.append("、")
        spanBuilder.append("《隐私保护指引》")
        spanBuilder.setClickSpan(ContextCompat.getColor(context, R.color.light_blue_600), false, DialogActionClickListener(this, 0))
        spanBuilder.append("内的所有条款")
        spanBuilder.appendLine("，包括但不限于：为了向你提供远程控制服务，我们需要收集你的设备信息，操作日志等个人信息，相关详情可阅读隐私协议正文。")
        spanBuilder.append("如你同意以上协议内容，请你点击“同意”，开始使用我们的产品。")
        // Without create() none of the appended segments reach tvContent.
        spanBuilder.create()
        binding.tvContent.gravity = Gravity.START
        binding.tvCancel.text = "暂不使用"
        // Cancel uses the same listener class as the first link, with index 1 in place of 0.
        binding.tvCancel.setOnClickListener(DialogLinkClickListener(this, 1))
        binding.tvConfirm.text = "同意"
        binding.tvConfirm.setOnClickListener(DialogActionClickListener(this, 1))
        binding.tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.light_blue_600))
    }
}
