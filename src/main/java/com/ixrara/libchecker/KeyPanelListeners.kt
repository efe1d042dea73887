package com.ixrara.libchecker

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.belrevio.everylinks.R
import com.belrevio.everylinks.ui.widget.jview.CustomRockerView

// The actions of the key panel of KeyboardEditor (layout dialog_layout_cuskey1), which
// CustomKeyView wires to the key it opened the panel for.

private const val HIGHLIGHT_COLOR = R.color.color_tab_selected

/**
 * The repeat frequency of a continuous key: progress 0..29 is 0.1..3.0 s.
 */
class FrequencySeekBarListener(private val editor: KeyboardEditor) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        editor.scale = (progress + 1) / 10f
        editor.frequencyText.text = editor.scale.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}

/**
 * The size of the key: each step above or below 6 adds or takes 1% of the screen width to the
 * key's base size (widthPx × heightPx), applied when the drag ends.
 */
class SizeSeekBarListener(
    private val editor: KeyboardEditor,
    private val sizes: List<Int>,
    private val key: CustomKeyView,
    private val widthPx: Int,
    private val heightPx: Int
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val size = sizes[seekBar.progress]
        val step = (size - 6) / 100.0 * KeyboardEditor.screenWidth
        val params = key.layoutParams as FrameLayout.LayoutParams
        params.width = (widthPx + step).toInt()
        params.height = (heightPx + step).toInt()
        key.layoutParams = params
        if (key is CustomRockerView) {
            key.setRockerRadiusBySize(size)
        }
        editor.keySize = size
        editor.sizeText.text = size.toString()
    }
}

/**
 * Removes the key from the layout and closes the panel.
 */
class KeyDeleteListener(private val editor: KeyboardEditor, private val key: CustomKeyView) : View.OnClickListener {
    override fun onClick(v: View?) {
        (key.parent as? ViewGroup)?.removeView(key)
        editor.settingsView.visibility = View.GONE
    }
}

/**
 * Keeps the panel's settings on the key (description, mode, frequency, size) and closes the panel.
 */
class KeySaveListener(private val editor: KeyboardEditor, private val key: CustomKeyView) : View.OnClickListener {
    override fun onClick(v: View?) {
        key.setLongPress(editor.longPress)
        key.setContinuous(editor.continuous)
        key.setContinuousFrequency(editor.scale)
        key.setSize(editor.keySize)
        if (key !is CustomRockerView) {
            key.setKeyboardDescription(editor.descriptionText.text.toString())
        }
        editor.settingsView.visibility = View.GONE
    }
}

/**
 * Closes the panel and puts the key back to the size it had when the panel opened.
 */
class KeyCloseListener(private val editor: KeyboardEditor, private val key: CustomKeyView) : View.OnClickListener {
    override fun onClick(v: View?) {
        editor.originalLayoutParams?.let { key.layoutParams = it }
        editor.settingsView.visibility = View.GONE
    }
}

/**
 * Actions of the key panel by type; 18 puts it into click mode (neither long press nor continuous).
 */
class EditorClickAction(private val editor: KeyboardEditor, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 18) {
            editor.longPress = false
            editor.continuous = false
            editor.clickModeText.setTextColor(ContextCompat.getColor(editor.activity, HIGHLIGHT_COLOR))
            editor.longPressModeText.setTextColor(ContextCompat.getColor(editor.activity, android.R.color.white))
            editor.continuousModeText.setTextColor(ContextCompat.getColor(editor.activity, android.R.color.white))
            editor.frequencyLayout.visibility = View.GONE
        }
    }
}

/**
 * Puts the key panel into continuous mode and shows the frequency row.
 */
class ContinuousModeListener(private val editor: KeyboardEditor) : View.OnClickListener {
    override fun onClick(v: View?) {
        editor.longPress = false
        editor.continuous = true
        editor.continuousModeText.setTextColor(ContextCompat.getColor(editor.activity, HIGHLIGHT_COLOR))
        editor.longPressModeText.setTextColor(ContextCompat.getColor(editor.activity, android.R.color.white))
        editor.clickModeText.setTextColor(ContextCompat.getColor(editor.activity, android.R.color.white))
        editor.frequencyLayout.visibility = View.VISIBLE
    }
}

/**
 * Taps on the frequency row stay in the key panel.
 */
class SettingsClickListener(private val editor: KeyboardEditor) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}

/**
 * Posted by a new CustomKeyView (type 12): a round key is made square once it has its params.
 */
class ViewRunnable(private val key: CustomKeyView, private val type: Int) : Runnable {
    override fun run() {
        val params = key.layoutParams
        if (type == 12 && key.round && params is FrameLayout.LayoutParams && params.width > 0) {
            params.height = params.width
            key.layoutParams = params
        }
    }
}
