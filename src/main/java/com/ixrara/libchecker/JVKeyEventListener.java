package com.ixrara.libchecker;

import com.belrevio.everylinks.ui.widget.jview.JKeyboardLayout;

/**
 * The host's receiver of the mouse buttons, wheel and free-finger moves of a key layout.
 */
public interface JVKeyEventListener extends JKeyboardLayout.JVKeyMouseListener {
}
