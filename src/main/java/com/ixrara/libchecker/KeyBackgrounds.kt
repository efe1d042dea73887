package com.ixrara.libchecker

import com.belrevio.everylinks.R

/**
 * The drawables of a layout key by its scan code: mouse buttons, wheel, touch/mouse switch and
 * mouse L/R swap have their own art, Space a wide key, every other key (and a fling key) the
 * plain key.
 */
object KeyBackgrounds {

    @JvmStatic
    fun normalBackground(scanCode: Int, fling: Boolean): Int {
        if (fling) return R.drawable.key_char_normal
        return when (scanCode) {
            -10 -> R.drawable.key_mouse_left_normal
            -11 -> R.drawable.key_mouse_middle_normal
            -20 -> R.drawable.key_mouse_right_normal
            -30 -> R.drawable.scroll_up_normal
            -31 -> R.drawable.scroll_down_normal
            -40 -> R.drawable.touch_mode_change_normal
            -41 -> R.drawable.mouse_lr_sw
            57 -> R.drawable.key_space_normal
            else -> R.drawable.key_char_normal
        }
    }

    @JvmStatic
    fun pressedBackground(scanCode: Int, fling: Boolean): Int {
        if (fling) return R.drawable.key_char_press
        return when (scanCode) {
            -10 -> R.drawable.key_mouse_left_press
            -11 -> R.drawable.key_mouse_middle_press
            -20 -> R.drawable.key_mouse_right_press
            -30 -> R.drawable.scroll_up_press
            -31 -> R.drawable.scroll_down_press
            -40 -> R.drawable.touch_mode_change_press
            -41 -> R.drawable.mouse_lr_sw_press
            57 -> R.drawable.key_space_press
            else -> R.drawable.key_char_press
        }
    }
}
