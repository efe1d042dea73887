package com.ixrara.libchecker

import android.view.KeyEvent

/**
 * The app's key numbers and their tables. A key number is A=1 … Z=26, digits 1 … 0 = 27 … 36,
 * arrows ← 74, → 75, ↑ 76, ↓ 77; the eight modifiers are 51 LCtrl, 52 LShift, 53 LAlt, 81 LWin,
 * 87 RCtrl, 88 RShift, 89 RAlt, 90 RWin. hidCodes gives the byte sent to the remote: the USB HID
 * usage id of a key, or the HID modifier bit of a modifier.
 */
object KeyCodeMaps {

    /** key number -> HID usage id (keys) or modifier bit (modifiers) */
    @JvmField
    val hidCodes: Map<Int, Byte> = HashMap<Int, Byte>().apply {
        for (i in 0 until 26) put(1 + i, (0x04 + i).toByte())        // A..Z
        for (i in 0 until 10) put(27 + i, (0x1E + i).toByte())       // 1..9, 0
        put(37, 0x28) // Enter
        put(38, 0x29) // Esc
        put(39, 0x2A) // Backspace
        put(40, 0x2B) // Tab
        put(41, 0x2C) // Space
        put(42, 0x2D) // -
        put(43, 0x2E) // =
        put(44, 0x2F) // [
        put(45, 0x30) // ]
        put(46, 0x31) // \
        put(47, 0x33) // ;
        put(48, 0x34) // '
        put(49, 0x35) // `
        put(50, 0x36) // ,
        put(54, 0x37) // .
        put(55, 0x38) // /
        put(56, 0x39) // Caps Lock
        for (i in 0 until 12) put(57 + i, (0x3A + i).toByte())       // F1..F12
        put(69, 0x46) // Print Screen
        put(70, 0x47) // Scroll Lock
        put(71, 0x48) // Pause
        put(72, 0x49) // Insert
        put(73, 0x4A) // Home
        put(74, 0x50) // ←
        put(75, 0x4F) // →
        put(76, 0x52) // ↑
        put(77, 0x51) // ↓
        put(78, 0x4B) // Page Up
        put(79, 0x4C) // Delete
        put(80, 0x4D) // End
        put(82, 0x4E) // Page Down
        put(83, 0x53) // Num Lock
        put(84, 0x65) // Menu
        put(91, 0x54) // keypad /
        put(92, 0x55) // keypad *
        put(93, 0x56) // keypad -
        put(94, 0x57) // keypad +
        put(95, 0x58) // keypad Enter
        for (i in 0 until 10) put(96 + i, (0x59 + i).toByte())       // keypad 1..9, 0
        put(106, 0x63) // keypad .
        put(51, 0x01) // left Ctrl
        put(52, 0x02) // left Shift
        put(53, 0x04) // left Alt
        put(81, 0x08) // left Win
        put(87, 0x10) // right Ctrl
        put(88, 0x20) // right Shift
        put(89, 0x40) // right Alt
        put(90, 0x80.toByte()) // right Win
    }

    private fun HashMap<Int, Byte>.put(key: Int, value: Int) = put(key, value.toByte())

    /** scan code of the layout keys (Linux input codes, plus the app's own 219-225, 300-311, 320-322) -> key number */
    @JvmField
    val scanCodeToKeyCode: Map<Int, Int> = HashMap<Int, Int>().apply {
        put(1, 38)
        for (i in 0 until 9) put(2 + i, 27 + i) // 1..9
        put(11, 36) // 0
        put(12, 42); put(13, 43); put(14, 39); put(15, 40)
        "qwertyuiop".forEachIndexed { i, c -> put(16 + i, c - 'a' + 1) }
        put(26, 44); put(27, 45); put(28, 37); put(29, 51)
        "asdfghjkl".forEachIndexed { i, c -> put(30 + i, c - 'a' + 1) }
        put(39, 47); put(40, 48); put(41, 49); put(42, 52); put(43, 46)
        "zxcvbnm".forEachIndexed { i, c -> put(44 + i, c - 'a' + 1) }
        put(51, 50); put(52, 54); put(53, 55); put(54, 88); put(56, 53); put(57, 41); put(58, 56)
        for (i in 0 until 10) put(59 + i, 57 + i) // F1..F10
        put(69, 83); put(70, 70); put(87, 67); put(88, 68)
        put(97, 87); put(99, 69); put(100, 89)
        put(102, 73); put(103, 76); put(104, 78); put(105, 74); put(106, 75); put(107, 80); put(108, 77)
        put(109, 82); put(110, 72); put(111, 79); put(119, 71); put(125, 81); put(126, 90); put(127, 84)
        put(-2, 81); put(219, 81)
        put(220, 92); put(221, 91); put(222, 94); put(223, 93); put(224, 106); put(225, 95)
        put(300, 105)
        for (i in 1..9) put(300 + i, 95 + i) // keypad 1..9
        put(310, 50); put(311, 54)
        put(320, 88); put(321, 89); put(322, 87)
    }

    /** key label (as the layouts and the editor name keys) -> key number */
    @JvmField
    val nameToKeyCode: Map<String, Int> = HashMap<String, Int>().apply {
        for (c in 'a'..'z') {
            put(c.toString(), c - 'a' + 1)
            put(c.uppercaseChar().toString(), c - 'a' + 1)
        }
        for (i in 1..9) put(i.toString(), 26 + i)
        put("0", 36)
        put("RETURN", 37); put("ENTER", 37); put("ESC", 38); put("Esc", 38); put("BACK", 39); put("Back", 39)
        put("BACKSPACE", 39); put("TAB", 40); put("Tab", 40); put("SPACE", 41)
        put("-", 42); put("=", 43); put("[", 44); put("]", 45); put("\\", 46); put(";", 47); put("'", 48)
        put("`", 49); put(",", 50); put(".", 54); put("/", 55); put("CAPS", 56)
        for (i in 1..12) put("F$i", 56 + i)
        put("Home", 73); put("PgUp", 78); put("End", 80); put("PgDn", 82); put("Ins", 72); put("Del", 79)
        put("↑", 76); put("←", 74); put("→", 75); put("↓", 77)
        put("CTRL", 51); put("SHIFT", 52); put("ALT", 53); put("WIN", 81); put("Win", 81); put("win", 81)
        put("*", 92); put("+", 94)
    }

    /** Android KeyEvent code -> key number */
    @JvmField
    val androidToKeyCode: Map<Int, Int> = HashMap<Int, Int>().apply {
        for (i in 0 until 26) put(KeyEvent.KEYCODE_A + i, 1 + i)
        for (i in 1..9) put(KeyEvent.KEYCODE_0 + i, 26 + i)
        put(KeyEvent.KEYCODE_0, 36)
        put(KeyEvent.KEYCODE_ENTER, 37); put(KeyEvent.KEYCODE_ESCAPE, 38); put(KeyEvent.KEYCODE_DEL, 39)
        put(KeyEvent.KEYCODE_TAB, 40); put(KeyEvent.KEYCODE_SPACE, 41); put(KeyEvent.KEYCODE_MINUS, 42)
        put(KeyEvent.KEYCODE_EQUALS, 43); put(KeyEvent.KEYCODE_LEFT_BRACKET, 44)
        put(KeyEvent.KEYCODE_RIGHT_BRACKET, 45); put(KeyEvent.KEYCODE_BACKSLASH, 46)
        put(KeyEvent.KEYCODE_SEMICOLON, 47); put(KeyEvent.KEYCODE_APOSTROPHE, 48); put(KeyEvent.KEYCODE_GRAVE, 49)
        put(KeyEvent.KEYCODE_COMMA, 50); put(KeyEvent.KEYCODE_PERIOD, 54); put(KeyEvent.KEYCODE_SLASH, 55)
        put(KeyEvent.KEYCODE_CAPS_LOCK, 56)
        for (i in 0 until 12) put(KeyEvent.KEYCODE_F1 + i, 57 + i)
        put(KeyEvent.KEYCODE_SYSRQ, 69); put(KeyEvent.KEYCODE_SCROLL_LOCK, 70); put(KeyEvent.KEYCODE_BREAK, 71)
        put(KeyEvent.KEYCODE_INSERT, 72); put(KeyEvent.KEYCODE_MOVE_HOME, 73)
        put(KeyEvent.KEYCODE_DPAD_LEFT, 74); put(KeyEvent.KEYCODE_DPAD_RIGHT, 75)
        put(KeyEvent.KEYCODE_DPAD_UP, 76); put(KeyEvent.KEYCODE_DPAD_DOWN, 77)
        put(KeyEvent.KEYCODE_PAGE_UP, 78); put(KeyEvent.KEYCODE_FORWARD_DEL, 79); put(KeyEvent.KEYCODE_MOVE_END, 80)
        put(KeyEvent.KEYCODE_PAGE_DOWN, 82); put(KeyEvent.KEYCODE_NUM_LOCK, 83); put(KeyEvent.KEYCODE_MENU, 84)
        put(KeyEvent.KEYCODE_NUMPAD_DIVIDE, 91); put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, 92)
        put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, 93); put(KeyEvent.KEYCODE_NUMPAD_ADD, 94)
        put(KeyEvent.KEYCODE_NUMPAD_ENTER, 95)
        for (i in 1..9) put(KeyEvent.KEYCODE_NUMPAD_0 + i, 95 + i)
        put(KeyEvent.KEYCODE_NUMPAD_0, 105); put(KeyEvent.KEYCODE_NUMPAD_DOT, 106)
        put(KeyEvent.KEYCODE_CTRL_LEFT, 51); put(KeyEvent.KEYCODE_SHIFT_LEFT, 52); put(KeyEvent.KEYCODE_ALT_LEFT, 53)
        put(KeyEvent.KEYCODE_META_LEFT, 81); put(KeyEvent.KEYCODE_CTRL_RIGHT, 87)
        put(KeyEvent.KEYCODE_SHIFT_RIGHT, 88); put(KeyEvent.KEYCODE_ALT_RIGHT, 89); put(KeyEvent.KEYCODE_META_RIGHT, 90)
    }
}
