/*
 * Runs the phone-and-code sign-in screen: it styles the views, enables the login button based on
 * field lengths, and sends the get-code and login requests to LoginViewModel. Tapping the get-code
 * button disables it and starts a 60-second countdown kept in countdownTask, then requests the
 * code. If the code request fails, as reported through requestState, the countdown is cancelled
 * and the button is restored early. Both text watchers apply the same rule, so the login button
 * reflects both fields whichever one changes. While a stored flag is true, a privacy dialog that
 * back presses and outside taps cannot close is shown.
 */
package com.belrevio.everylinks.ui.login

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.ixrara.libchecker.ActionClickListener
import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.ClickDispatcher
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.LoginViewModel
import com.ixrara.libchecker.ResultCallback2
import com.ixrara.libchecker.ResultDispatcher
import com.ixrara.libchecker.ViewUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.ActivityLoginBinding
import com.belrevio.everylinks.ui.dialog.PrivacyDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.noober.background.drawable.DrawableCreator

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {
    private val viewModel: LoginViewModel by viewModels()

    companion object {
        const val STATE_IDLE = 0
    }

    /**
     * Holds the running get-code countdown so a failed request and onDestroy can cancel it. Each
     * tap replaces it, and the button stays disabled while a countdown runs.
     */
    var countdownTask: CountDownTimer? = null
    /**
     * Multiplied by 1000L below, this gives a 60000 ms countdown with one tick per second.
     */
    private val countdownSeconds = 60

    override fun observeData() {
        // Success opens the main screen and closes this one; a failure shows a toast.
        viewModel.loginResult.observe(this, ResultCallback2(this, 5))
        viewModel.codeResult.observe(this, ResultDispatcher(this, 9))

        viewModel.requestState.observe(this) { state ->
            when (state) {
                is LoginViewModel.State.Failure -> {
                    // Login failures stop here, so only get-code failures reach the reset below.
                    if (state.requestType == LoginViewModel.RequestType.LOGIN) {
                        return@observe
                    }
                    // Cancelling a CountDownTimer does not call onFinish, so the button's enabled
                    // state and label are reset by hand right after.
                    countdownTask?.cancel()
                    binding.buttonGetVerificationCode.setEnabled(true)
                    binding.buttonGetVerificationCode.text = "获取验证码"
                    ToastUtils.showShort(state.message)
                }

                is LoginViewModel.State.Loading -> if (state.isLoadingFlag) {
                    // Reached only when the loading flag is set; request types other than these
                    // two show nothing.
                    when (state.requestType) {
                        LoginViewModel.RequestType.LOGIN -> ToastUtils.showShort("登录中...")
                        LoginViewModel.RequestType.GET_VERIFICATION_CODE -> ToastUtils.showShort("获取验证码中...")
                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    override fun initView() {
        with(binding) {

            // 配置标题样式
            textViewLoginTitle.apply {
                text = getString(R.string.login_title)
                setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
                textSize = 29f
            }

            // 配置副标题样式
            textViewLoginMessage.apply {
                text = getString(R.string.cross_review_message)
                setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
                textSize = 16f
            }

            // 输入框监听
            editTextPhone.addTextChangedListener(PhoneTextWatcher(binding))
            // Each watcher re-checks both fields, so the login button follows the pair no matter
            // which one is edited.
            editTextVerificationCode.addTextChangedListener(CodeTextWatcher(binding))

            buttonGetVerificationCode.setOnClickListener {
                // The button waits out the countdown before it can ask again.
                buttonGetVerificationCode.isEnabled = false
                // The first tick comes almost at once with nearly 60000 ms left, and integer
                // division truncates it: 59980 ms shows "59s". After the last tick, onFinish
                // restores the label and enables the button.
                countdownTask = object : CountDownTimer(countdownSeconds * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        buttonGetVerificationCode.text = "${millisUntilFinished / 1000}s"
                    }

                    override fun onFinish() {
                        buttonGetVerificationCode.text = "获取验证码"
                        buttonGetVerificationCode.isEnabled = true
                    }
                }.start()
                // The countdown is already running when this request goes out, and the phone text
                // is sent as typed, whatever its length.
                viewModel.getVerificationCode(editTextPhone.text.toString())
            }

            // 登录按钮点击事件
            buttonLogin.setOnClickListener {
                // While the watchers control the button, a click here carries an 11-character
                // phone and a code of at least 4 characters.
                viewModel.login(
                    editTextPhone.text.toString(),
                    editTextVerificationCode.text.toString()
                )

            }

            // buildTextColor gives a color list keyed on enabled state, so disabling the button
            // during the countdown switches its text to the color_E7E7E7 resource.
            val colorList = DrawableCreator.Builder()
                .setEnabledTextColor(Color.WHITE)
                .setUnEnabledTextColor(ContextCompat.getColor(this@LoginActivity, R.color.color_E7E7E7)).buildTextColor()
            buttonGetVerificationCode.setTextColor(colorList)

            // When disabled, the login text is white with alpha 0x4D out of 0xFF, so it looks
            // faded until both fields pass the length rule.
            val loginColorList = DrawableCreator.Builder()
                .setEnabledTextColor(Color.WHITE)
                .setUnEnabledTextColor(Color.parseColor("#4DFFFFFF")).buildTextColor()
            buttonLogin.setTextColor(loginColorList)


            // The first solid color applies when enabled and the translucent second one when
            // disabled. The 27.5 dp radius is converted to pixels first.
            buttonLogin.background = DrawableCreator.Builder()
                .setCornersRadius(ViewUtils.dpToPxFloat(27.5f))
                .setEnabledSolidColor(Color.parseColor("#FD575C"), Color.parseColor("#33FF595A"))
                .build()

            val clickColor = ContextCompat.getColor(this@LoginActivity, R.color.primaryColor)
            // SpanUtils applies each color, size and click span to the segment appended just
            // before it. Only the two bracketed titles are clickable and shown in the primary
            // color, without underline, and all text is 12sp.
            SpanUtils.with(tvPrivacy)
                .append("登录即代表你阅读并同意")
                .setForegroundColor(ContextCompat.getColor(this@LoginActivity, R.color.secondaryTextColor))
                .setFontSize(12, true)
                .append("《软件许可及服务协议》")
                .setForegroundColor(clickColor)
                .setFontSize(12, true)
                // Both links open WebActivity, with the agreement's title and address.
                .setClickSpan(clickColor, false, ActionClickListener(this@LoginActivity, 12))
                .append("及")
                .setForegroundColor(ContextCompat.getColor(this@LoginActivity, R.color.secondaryTextColor))
                .setFontSize(12, true)
                .append("《隐私保护指引》")
                .setForegroundColor(clickColor)
                .setFontSize(12, true)
                .setClickSpan(clickColor, false, ClickDispatcher(this@LoginActivity, 11))
                .create()

            // The flag defaults to true, so the dialog appears when the key has never been
            // written; this screen only reads it.
            if (KeyValueStore.mmkv().decodeBool("show_privacy_dialog", true)) {
                val privacyPopupInfo = PopupInfo()
                // The popup is destroyed on dismiss, and back presses and outside taps cannot
                // close it.
                privacyPopupInfo.isDestroyOnDismiss = true
                privacyPopupInfo.isDismissOnBackPressed = false
                privacyPopupInfo.isDismissOnTouchOutside = false
                val privacyDialog: BasePopupView = PrivacyDialog(this@LoginActivity)
                privacyDialog.popupInfo = privacyPopupInfo
                privacyDialog.show()
            }


        }
    }

    // 手机号输入框监听器
    private class PhoneTextWatcher(private val binding: ActivityLoginBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Enables login only when the phone has exactly 11 characters and the code at least 4. For
         * example, 11 and 3 leaves it off, and typing a fourth code character (handled by the
         * other watcher) turns it on. A null Editable compares unequal to 11.
         */
        override fun afterTextChanged(s: Editable?) {
            // 确保长度为11位
            binding.buttonLogin.isEnabled = s?.length == 11 && binding.editTextVerificationCode.text.toString().length >= 4
        }
    }

    // 验证码输入框监听器
    private class CodeTextWatcher(private val binding: ActivityLoginBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // 确保长度至少为4位
            binding.buttonLogin.isEnabled = (s?.length ?: 0) >= 4 && binding.editTextPhone.text.toString().length == 11
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so its ticks no longer write to this screen's button after
        // destroy.
        countdownTask?.cancel()
        countdownTask = null
    }

}
