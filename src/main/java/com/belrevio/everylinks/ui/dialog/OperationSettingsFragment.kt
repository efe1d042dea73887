/*
 * Builds the operation settings panel: keyboard and handle mode tiles, touch and mouse click
 * tiles, a vibration switch, a keyboard-hide switch, and seek bars for key transparency and mouse
 * sensitivity. initView styles each tile with drawables and colors keyed on the selected state, so
 * changing isSelected alone swaps its background, text color and icon. Starting values come from
 * the activity-scoped RemoteControlViewModel and from KeyValueStore.mmkv() keys. Each control gets
 * its listener only after its starting value is set. Every listener except the vibration one is
 * handed this fragment, and updateClickModeSelection is the public method that switches the touch
 * and mouse tiles.
 */
package com.belrevio.everylinks.ui.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.ixrara.libchecker.ActionClickListener
import com.ixrara.libchecker.ClickDispatcher
import com.ixrara.libchecker.ClickMode
import com.ixrara.libchecker.HandleModeClickListener
import com.ixrara.libchecker.KeyboardHideSwitchListener
import com.ixrara.libchecker.KeyboardModeClickListener
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.MouseSensitivitySeekBarListener
import com.ixrara.libchecker.RemoteControlViewModel
import com.ixrara.libchecker.ViewUtils.STATE_NOT_SELECTED_ATTR
import com.ixrara.libchecker.ViewUtils.STATE_SELECTED_ATTR
import com.ixrara.libchecker.TransparencySeekBarListener
import com.ixrara.libchecker.VibrationSwitchListener
import com.ixrara.libchecker.dp
import com.belrevio.everylinks.R
import com.belrevio.everylinks.base.BaseFragment
import com.belrevio.everylinks.databinding.FragmentOperationSettingBinding

class OperationSettingsFragment : BaseFragment<FragmentOperationSettingBinding>() {

    /**
     * Scoped to the host activity by activityViewModels, so operationMode and keyboardHidden read
     * here are the same instances that other fragments of that activity see.
     */
    val viewModel: RemoteControlViewModel by activityViewModels()

    /**
     * Every control's starting value is assigned before its listener is attached, so setting
     * isChecked or progress here fires no callback and writes nothing back.
     */
    override fun initView() {
        // StateListDrawable uses the first entry whose state set matches the view's current state,
        // so the order of the pairs decides which drawable wins when more than one entry matches.
        binding.layoutKeyboardMode.background = stateListDrawableOf(
            intArrayOf(STATE_SELECTED_ATTR) to ContextCompat.getDrawable(requireContext(), R.drawable.shape_switch_mode_selected)!!,
            intArrayOf(STATE_NOT_SELECTED_ATTR) to GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 5.dp.toFloat()
                setColor(Color.parseColor("#CEDDED"))
            },
        )
        // The listener receives both the tile view and this fragment, plus an int argument that is
        // passed on without being read here.
        binding.layoutKeyboardMode.setOnClickListener(KeyboardModeClickListener(binding.layoutKeyboardMode, this, 0))

        binding.layoutHandleMode.background = stateListDrawableOf(
            intArrayOf(STATE_SELECTED_ATTR) to ContextCompat.getDrawable(requireContext(), R.drawable.shape_switch_mode_selected)!!,
            intArrayOf(STATE_NOT_SELECTED_ATTR) to GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 5.dp.toFloat()
                setColor(Color.parseColor("#CEDDED"))
            },
        )
        binding.layoutHandleMode.setOnClickListener(HandleModeClickListener(binding.layoutHandleMode, this, 0))

        binding.textViewKeyboardMode.setTextColor(
            colorStateListOf(
                intArrayOf(STATE_SELECTED_ATTR) to Color.WHITE,
                intArrayOf(STATE_NOT_SELECTED_ATTR) to Color.parseColor("#223146"),
            )
        )
        // Typeface.create falls back to the default family when the family name is not found, and
        // the BOLD style is still applied.
        binding.textViewKeyboardMode.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)

        binding.imageViewKeyboardMode.setImageDrawable(
            stateListDrawableOf(
                intArrayOf(STATE_NOT_SELECTED_ATTR) to ContextCompat.getDrawable(requireContext(), R.drawable.ic_keyboard_desc)!!,
                intArrayOf(STATE_SELECTED_ATTR) to ContextCompat.getDrawable(requireContext(), R.drawable.ic_keyboard_desc_selected)!!,
            )
        )

        binding.textViewHandleMode.setTextColor(
            colorStateListOf(
                intArrayOf(STATE_SELECTED_ATTR) to Color.WHITE,
                intArrayOf(STATE_NOT_SELECTED_ATTR) to Color.parseColor("#223146"),
            )
        )
        binding.textViewHandleMode.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        binding.imageViewHandleMode.setImageDrawable(
            stateListDrawableOf(
                intArrayOf(STATE_NOT_SELECTED_ATTR) to ContextCompat.getDrawable(requireContext(), R.drawable.ic_handle_nor)!!,
                intArrayOf(STATE_SELECTED_ATTR) to ContextCompat.getDrawable(requireContext(), R.drawable.ic_handle_select)!!,
            )
        )

        // A null operationMode becomes UN_KNOW, so neither mode tile is selected at first.
        // KEYBOARD selects only the keyboard tile.
        val mode = viewModel.operationMode.value ?: ClickMode.UN_KNOW
        // Setting isSelected on a layout is passed down to its children, so the text color and
        // icon state lists of the tile follow it.
        binding.layoutKeyboardMode.isSelected = mode == ClickMode.KEYBOARD
        binding.layoutHandleMode.isSelected = mode == ClickMode.HANDLE

        binding.layoutTouchClick.background = stateListDrawableOf(
            intArrayOf(STATE_SELECTED_ATTR) to ContextCompat.getDrawable(requireContext(), R.drawable.shape_switch_mode_selected)!!,
            intArrayOf(STATE_NOT_SELECTED_ATTR) to GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 5.dp.toFloat()
                setColor(Color.parseColor("#CEDDED"))
            },
        )
        // The touch and mouse tiles have no isSelected set here. Their first selection comes from
        // the updateClickModeSelection call further down.
        binding.layoutTouchClick.setOnClickListener(ActionClickListener(this, 6))

        binding.imageViewTouchClick.setImageDrawable(
            stateListDrawableOf(
                intArrayOf(STATE_NOT_SELECTED_ATTR) to ContextCompat.getDrawable(requireContext(), R.drawable.ic_touch_desc)!!,
                intArrayOf(STATE_SELECTED_ATTR) to ContextCompat.getDrawable(requireContext(), R.drawable.ic_touch_desc_selected)!!,
            )
        )
        binding.textViewTouchClick.setTextColor(
            colorStateListOf(
                intArrayOf(STATE_SELECTED_ATTR) to Color.WHITE,
                intArrayOf(STATE_NOT_SELECTED_ATTR) to Color.parseColor("#223146"),
            )
        )
        binding.textViewTouchClick.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)

        binding.layoutMouseClick.background = stateListDrawableOf(
            intArrayOf(STATE_SELECTED_ATTR) to ContextCompat.getDrawable(requireContext(), R.drawable.shape_switch_mode_selected)!!,
            intArrayOf(STATE_NOT_SELECTED_ATTR) to GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 5.dp.toFloat()
                setColor(Color.parseColor("#CEDDED"))
            },
        )
        binding.layoutMouseClick.setOnClickListener(ClickDispatcher(this, 5))
        binding.imageViewMouseClick.setImageDrawable(
            stateListDrawableOf(
                intArrayOf(STATE_NOT_SELECTED_ATTR) to ContextCompat.getDrawable(requireContext(), R.drawable.ic_mouse_desc)!!,
                intArrayOf(STATE_SELECTED_ATTR) to ContextCompat.getDrawable(requireContext(), R.drawable.ic_mouse_desc_selected)!!,
            )
        )
        binding.textViewMouseClick.setTextColor(
            colorStateListOf(
                intArrayOf(STATE_SELECTED_ATTR) to Color.WHITE,
                intArrayOf(STATE_NOT_SELECTED_ATTR) to Color.parseColor("#223146"),
            )
        )
        binding.textViewMouseClick.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)

        // A missing key reads as false, so vibration starts off until a value has been stored.
        val decodeBool = KeyValueStore.mmkv().decodeBool("vibration_switch", false)
        binding.vibrationSwitch.isChecked = decodeBool
        binding.vibrationSwitch.setOnCheckedChangeListener(VibrationSwitchListener)

        // A null keyboardHidden leaves the switch unchecked.
        val booleanValue = viewModel.keyboardHidden.value ?: false
        binding.keyboardHideSwitch.isChecked = booleanValue
        binding.keyboardHideSwitch.setOnCheckedChangeListener(KeyboardHideSwitchListener(this))

        // Touch mode 0 selects touch click, anything else mouse click.
        updateClickModeSelection(KeyValueStore.mmkv().decodeInt("touch_mode", 1) == 0)
        // With no stored value, 50 is used, giving the label "50%" and progress 50. SeekBar clamps
        // the progress to its own range, but the label shows the raw stored number.
        val decodeInt = KeyValueStore.mmkv().decodeInt("change_keyboard_transparency", 50)
        binding.transparencyPercentage.text = "$decodeInt%"
        binding.keyTransparencyAdjust.progress = decodeInt
        binding.keyTransparencyAdjust.setOnSeekBarChangeListener(TransparencySeekBarListener(this))

        // Sensitivity is stored as 1..5, the seek bar runs 0..4.
        val sensitivityProgress = KeyValueStore.mmkv().decodeInt("MOUSE_SENSITIVITY", 3) - 1
        // With no stored value, 3 is read, progress becomes 2, and the label shows "3".
        binding.mouseSensitivityPercentage.text = (sensitivityProgress + 1).toString()
        // max is set before progress so that setProgress clamps against 4 and not against whatever
        // maximum the layout gave the bar.
        binding.mouseSensitivityAdjust.max = 4
        binding.mouseSensitivityAdjust.progress = sensitivityProgress
        binding.mouseSensitivityAdjust.setOnSeekBarChangeListener(MouseSensitivitySeekBarListener(this))
    }

    /**
     * Exactly one of the two click tiles ends up selected. The layouts and their text and image
     * children are each set explicitly, so the result holds whatever the layout's own propagation
     * does.
     */
    fun updateClickModeSelection(touchSelected: Boolean) {
        binding.layoutTouchClick.isSelected = touchSelected
        binding.textViewTouchClick.isSelected = touchSelected
        binding.imageViewTouchClick.isSelected = touchSelected
        binding.layoutMouseClick.isSelected = !touchSelected
        binding.textViewMouseClick.isSelected = !touchSelected
        binding.imageViewMouseClick.isSelected = !touchSelected
    }

    /** Builds a [StateListDrawable] from (state set, drawable) pairs, in the given order. */
    private fun stateListDrawableOf(vararg states: Pair<IntArray, Drawable>): StateListDrawable {
        // Entries are added in argument order, which is also the order in which the drawable
        // matches states.
        val stateListDrawable = StateListDrawable()
        for ((stateSet, drawable) in listOf(*states)) {
            stateListDrawable.addState(stateSet, drawable)
        }
        return stateListDrawable
    }

    /** Builds a [ColorStateList] from (state set, color) pairs, in the given order. */
    private fun colorStateListOf(vararg states: Pair<IntArray, Int>): ColorStateList {
        // unzip splits the pairs into two parallel lists, so the state set at index i goes with
        // the color at index i. For example, two pairs give a two-row state-spec array and a
        // two-element color array.
        val (stateSets, colors) = listOf(*states).unzip()
        // ColorStateList returns the color of the first state spec that matches, so argument order
        // matters here in the same way as in stateListDrawableOf.
        return ColorStateList(stateSets.toTypedArray(), colors.toIntArray())
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
