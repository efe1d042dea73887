package com.ixrara.libchecker;

/**
 * The keyboard a textkeyboard.Keyboard key reports to (DLKeyboardView).
 */
public interface KeyboardListener {
}
