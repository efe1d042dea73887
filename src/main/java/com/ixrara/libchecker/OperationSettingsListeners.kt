package com.ixrara.libchecker

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belrevio.everylinks.ui.dialog.OperationSettingsFragment

/**
 * The keyboard tile of the operation settings: selects it, keeps the mode and asks the settings dialog (broadcast
 * "show_keyboard") to close and open the keyboard picker.
 */
class KeyboardModeClickListener(
    val layout: View,
    val fragment: OperationSettingsFragment,
    val state: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.isSelected = true
        fragment.binding.layoutHandleMode.isSelected = false
        fragment.viewModel.operationMode.value = ClickMode.KEYBOARD
        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent("show_keyboard"))
    }
}

/**
 * The gamepad tile of the operation settings: selects it, keeps the mode and asks the settings dialog (broadcast
 * "show_handle") to close and show the gamepad.
 */
class HandleModeClickListener(
    val layout: View,
    val fragment: OperationSettingsFragment,
    val state: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.isSelected = true
        fragment.binding.layoutKeyboardMode.isSelected = false
        fragment.viewModel.operationMode.value = ClickMode.HANDLE
        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent("show_handle"))
    }
}

/** Vibration of the on-screen keys on or off, stored under "vibration_switch". */
object VibrationSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        KeyValueStore.mmkv().encode("vibration_switch", isChecked)
    }
}

/** Hides or shows the custom key layout of the session. */
class KeyboardHideSwitchListener(val fragment: OperationSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.keyboardHidden.value = isChecked
    }
}

/** Opacity of the custom keys in percent: label, stored "change_keyboard_transparency", applied to the session. */
class TransparencySeekBarListener(val fragment: OperationSettingsFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.binding.transparencyPercentage.text = "$progress%"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        KeyValueStore.mmkv().encode("change_keyboard_transparency", seekBar.progress)
        fragment.viewModel.keyboardAlpha.value = seekBar.progress
    }
}

/** Mouse sensitivity: the seek bar's 0..4 is stored as 1..5 under "MOUSE_SENSITIVITY" and applied to the session. */
class MouseSensitivitySeekBarListener(val fragment: OperationSettingsFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.binding.mouseSensitivityPercentage.text = (progress + 1).toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        KeyValueStore.mmkv().encode("MOUSE_SENSITIVITY", seekBar.progress + 1)
        fragment.viewModel.mouseSensitivity.value = seekBar.progress + 1
    }
}
