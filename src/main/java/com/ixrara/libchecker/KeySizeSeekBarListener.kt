/*
 * Resizes the key being edited when the user releases the size seek bar. The controller's
 * keySizeList maps the bar position to a size. The difference from the controller's current
 * keySize is added to the key's width and height, both taken as percentages of screen width.
 */
package com.ixrara.libchecker

import android.widget.FrameLayout
import android.widget.SeekBar
import kotlin.math.roundToInt

class KeySizeSeekBarListener(
    private val view: DraggableKeyView,
    private val opener: VirtualGamepadController
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val mCurrentViewWidth = view.width * 100.0f / opener.screenWidth
        val mCurrentViewHeight: Float = view.height * 100.0f / opener.screenWidth
        val proportion: Int = opener.keySizeList[seekBar.progress]
        // Example: a key 180 px wide on a 1800 px screen is 10%; moving from size 4 to 8 gives
        // 14%, so 252 px.
        val width: Float = mCurrentViewWidth + (proportion - opener.keySize)
        val height: Float = mCurrentViewHeight + (proportion - opener.keySize)
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.apply {
            this.width = ((width / 100) * opener.screenWidth).roundToInt()
            this.height = ((height / 100) * opener.screenWidth).roundToInt()
        }
        if (view is RockerView2) {
            (view as RockerView2).setRockerRadius(layoutParams.width / 10)
        }
        view.layoutParams = layoutParams
        opener.sizeText.text = proportion.toString()
        opener.keySize = proportion.toInt()
    }
}
