/*
 * Shows a centered confirmation popup that asks whether to unbind one device and, on confirmation,
 * hands that device's id to an activity-scoped DeviceListViewModel. onCreate() binds the layout,
 * styles the card and both buttons in code, and attaches two observers to the view model's result
 * stream, using the hosting activity as lifecycle owner. The confirm button is disabled while a
 * request is pending and is enabled again by the second observer once result emits. Because those
 * observers belong to the activity rather than to the popup, dismiss() has to run after onCreate()
 * so that it can detach them.
 */
package com.belrevio.everylinks.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ixrara.libchecker.DeviceListViewModel
import com.ixrara.libchecker.ResultDispatcher
import com.ixrara.libchecker.ScreenUtils
import com.ixrara.libchecker.dpFloat
import com.belrevio.everylinks.R
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.databinding.DialogDeviceUnbindBinding
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator
import kotlin.math.roundToInt

/**
 * The lint check is suppressed because this view is only built in code with a device record, so it
 * lacks the constructors an XML inflater expects.
 */
@SuppressLint("ViewConstructor")
class DeviceUnbindDialog(
    context: Context,
    val deviceListData: DeviceListData
) : CenterPopupView(context) {

    lateinit var binding: DialogDeviceUnbindBinding
    lateinit var deviceListViewModel: DeviceListViewModel

    // Drops the result observers that onCreate() registered for the hosting activity
    override fun dismiss() {
        super.dismiss()
        deviceListViewModel.result.removeObservers(this.context as FragmentActivity)
    }

    override fun getImplLayoutId() = R.layout.dialog_device_unbind

    /**
     * Width is 78% of the screen, rounded to the nearest pixel; a screen 1080 px wide gives 842.4,
     * so 842.
     */
    override fun getPopupWidth() =
        (ScreenUtils.getScreenWidth(context).times(0.78F)).roundToInt()

    override fun onCreate() {
        binding = DialogDeviceUnbindBinding.bind(contentView)
        // Asking the activity for the view model yields the instance scoped to that activity, so
        // the request and its result live there and not on this popup.
        deviceListViewModel =
            ViewModelProvider(context as FragmentActivity).get(DeviceListViewModel::class.java)
        binding.dialogRootView.background = DrawableCreator.Builder()
            .setSolidColor(Color.WHITE)
            .setCornersRadius(12.dpFloat)
            .build()

        binding.dialogTitle.apply {
            textSize = 19f
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            setTypeface(typeface, Typeface.BOLD)
            text = context.getString(R.string.dialog_unbind_sure_content)
        }

        binding.dialogCancel.apply {
            // Outlined pill: a thin grey stroke over a transparent fill, with a 19 dp radius.
            background = DrawableCreator.Builder()
                .setStrokeColor(Color.parseColor("#9E9E9E"))
                    .setSolidColor(Color.TRANSPARENT)
                    .setStrokeWidth(0.5F.dpFloat)
                    .setCornersRadius(19.dpFloat)
                    .build()
            text = context.getString(R.string.cancel)
            textSize = 12F
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText))
            setTypeface(typeface, Typeface.BOLD)
            setOnClickListener {
                dismiss()
            }
        }

        binding.dialogSure.apply {
            background = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#FD575C"))
                .setCornersRadius(19.dpFloat)
                .build()
            text = context.getString(R.string.unbind)
            textSize = 12F
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            setTypeface(typeface, Typeface.BOLD)
            setOnClickListener {
                // The dialog stays open until result emits, so the button is disabled until then.
                isEnabled = false
                deviceListViewModel.unbindDevice(deviceListData.dev_id)
            }
        }

        // Code 0: the success dialog replaces this one; otherwise a failure toast.
        deviceListViewModel.result.observe(context as FragmentActivity, ResultDispatcher(this, 3))
        // This runs on every emission, whether it reports success or failure, so a failed unbind
        // leaves the button usable for another try.
        deviceListViewModel.result.observe(context as FragmentActivity) {
            binding.dialogSure.isEnabled = true
        }
    }
}
