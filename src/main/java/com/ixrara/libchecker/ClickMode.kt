package com.ixrara.libchecker

/**
 * Which on-screen input the operation settings opened last: none yet, the custom keyboard or the gamepad.
 */
enum class ClickMode {
    UN_KNOW,
    KEYBOARD,
    HANDLE
}
