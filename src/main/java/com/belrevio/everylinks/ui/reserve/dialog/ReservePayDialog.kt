/*
 * A bottom sheet that shows a price, lets the user switch between two payment rows and, on the pay
 * button, logs the tap, shows a loading popup for one second, then closes itself and calls
 * paySuccessCallback. onCreate binds and styles the views and wires every listener; setPaySelect
 * only swaps the selected and unselected icons. The loadingPopup field is shared state that keeps
 * repeated taps from starting a second loading cycle. logViewModel comes from the host activity's
 * ViewModel store, so the context passed in must be a ComponentActivity.
 */
package com.belrevio.everylinks.ui.reserve.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.activity.ComponentActivity
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import com.blankj.utilcode.util.SpanUtils
import com.ixrara.libchecker.DensityUtils
import com.ixrara.libchecker.LogViewModel
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DialogReservePayBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import com.noober.background.drawable.DrawableCreator

@SuppressLint("ViewConstructor")
class ReservePayDialog(
    context: Context,
    private val price: Int,
    private val paySuccessCallback: () -> Unit,
) : BottomPopupView(context) {

    private lateinit var binding: DialogReservePayBinding
    private var loadingPopup: LoadingPopupView? = null

    /**
     * The ViewModel is scoped to the host activity, so it is shared with anything else using that
     * activity's store; a context that is not a ComponentActivity makes the cast throw on first
     * use.
     */
    private val logViewModel: LogViewModel by ViewModelLazy(
        LogViewModel::class,
        { (context as ComponentActivity).viewModelStore },
        { (context as ComponentActivity).defaultViewModelProviderFactory },
    )

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reserve_pay
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        // The binding is taken from the first child of the popup container, so this must run after
        // the dialog_reserve_pay layout has been placed there.
        binding = DialogReservePayBinding.bind(DensityUtils.getChildAt(bottomPopupContainer, 0))

        val cornerRadius = DensityUtils.dp(20.0).toFloat()
        binding.apply {
            // Only two of the four corners get the 20 dp radius.
            dialogRootLayout.background = DrawableCreator.Builder()
                .setCornersRadius(0f, 0f, cornerRadius, cornerRadius)
                .setSolidColor(ContextCompat.getColor(context, R.color.backgroundCard))
                .build()
            
            dialogDismiss.setOnClickListener {
                logViewModel.sendLog("close_pay", 1)
                dismiss()
            }

            // The values 2 and 1 are the cases setPaySelect checks, for the WeiXin and Ali rows.
            layoutWeiXin.setOnClickListener {
                setPaySelect(2)
            }
            
            layoutAliPay.setOnClickListener {
                setPaySelect(1)
            }

            // Because price is an Int, the decimals are always ".00"; a price of 99 shows a small
            // "¥" followed by a larger bold "99.00".
            SpanUtils.with(tvPrice)
                .append("¥")
                .setFontSize(21, true)
                .append("$price.00")
                .setFontSize(38, true)
                .setBold()
                .create()
            
            buttonReserve.apply {
                background = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp(27.5).toFloat())
                    .setSolidColor(Color.parseColor("#FF4454"))
                    .build()
                textSize = 13f
                text = "立即支付"
                setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
                typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
                setOnClickListener {
                    val params = ArrayMap<String, Any>()
                    params.put("s_price", price)
                    logViewModel.sendLog("pay_click", 1, params)

                    // loadingPopup is never reset, so only the first tap starts the loading and
                    // success sequence; later taps still send pay_click but do nothing else.
                    if (loadingPopup == null) {
                        val popupConfig = PopupInfo()
                        // With back press and outside taps disabled, the loading popup cannot be
                        // cancelled before the callback fires.
                        popupConfig.isDismissOnBackPressed = false
                        popupConfig.isDismissOnTouchOutside = false
                        val loadingView = LoadingPopupView(context, 0)
                        loadingView.setTitle("加载中")
                        loadingView.popupInfo = popupConfig
                        loadingView.show()
                        loadingPopup = loadingView
                        // 加载框延时关闭后，关闭本弹窗并回调支付成功
                        loadingView.delayDismissWith(1000L) {
                            // The callback runs only once this dialog has finished dismissing.
                            dismissWith { paySuccessCallback() }
                        }
                    }

                }
            }
            // The Ali row starts out selected.
            setPaySelect(1)
        }
    }

    /**
     * Type 1 marks Ali, type 2 marks WeiXin, and any other value leaves both icons unchanged; the
     * choice is not stored anywhere.
     */
    private fun setPaySelect(type: Int) {
        binding.apply {
            when (type) {
                1 -> {
                    ivAliSelect.setImageResource(R.mipmap.ic_select)
                    ivWeiXinSelect.setImageResource(R.mipmap.ic_unselect)
                }
                2 -> {
                    ivAliSelect.setImageResource(R.mipmap.ic_unselect)
                    ivWeiXinSelect.setImageResource(R.mipmap.ic_select)
                }
            }
        }
    }
}
