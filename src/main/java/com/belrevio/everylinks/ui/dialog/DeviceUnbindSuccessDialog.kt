/*
 * Shows a centered notice that a device was unbound, with one button that closes it. When the
 * popup is created it also sets closePageEvent on an application-scoped SharedViewModel to an
 * Event carrying true. Observers of that event anywhere in the app therefore receive it as soon as
 * this dialog appears, not when it is dismissed.
 */
package com.belrevio.everylinks.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ixrara.libchecker.DeviceListViewModel
import com.ixrara.libchecker.Event
import com.ixrara.libchecker.ScreenUtils
import com.ixrara.libchecker.SharedViewModel
import com.ixrara.libchecker.dpFloat
import com.belrevio.everylinks.EveryLinksApp
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DeviceUnbindSuccessBinding
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator
import kotlin.math.roundToInt

class DeviceUnbindSuccessDialog(context: Context) : CenterPopupView(context) {

    lateinit var binding: DeviceUnbindSuccessBinding
    lateinit var appViewModel: SharedViewModel

    override fun getImplLayoutId() = R.layout.device_unbind_success

    /**
     * Uses the same 78% width rule as the unbind prompt, so both popups are the same size.
     */
    override fun getPopupWidth() =
        (ScreenUtils.getScreenWidth(context).times(0.78F)).roundToInt()

    override fun onCreate() {
        binding = DeviceUnbindSuccessBinding.bind(contentView)
        val deviceListViewModel =
            ViewModelProvider(context as FragmentActivity).get(DeviceListViewModel::class.java)
        // Using the application as the store owner gives a SharedViewModel that outlives any
        // single activity; the cast assumes the application class is EveryLinksApp.
        appViewModel = ViewModelProvider((context as FragmentActivity).application as EveryLinksApp)
            .get(SharedViewModel::class.java)
        binding.dialogRootView.background = DrawableCreator.Builder()
            .setSolidColor(Color.WHITE)
            .setCornersRadius(12.dpFloat)
            .build()

        binding.dialogTitle.apply {
            textSize = 14f
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText))
            setTypeface(typeface, Typeface.BOLD)
            text = context.getString(R.string.device_unbind_success)
        }
        binding.dialogSure.apply {
            text = context.getString(R.string.cancel)
            textSize = 14F
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText))
            setTypeface(typeface, Typeface.BOLD)
            setOnClickListener {
                dismiss()
            }
        }
        // Assigning value directly dispatches at once and must happen on the main thread; this
        // happens during onCreate, before the user can tap anything.
        appViewModel.closePageEvent.value = Event(true)
    }
}
