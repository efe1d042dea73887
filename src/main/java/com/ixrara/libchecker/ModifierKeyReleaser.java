/*
 * Implements a Runnable that, when run, walks the layout's key views once and sends a key-up
 * through the layout for each pressed key whose code is the counterpart of the stored code.
 */
package com.ixrara.libchecker;

import com.belrevio.everylinks.ui.widget.jview.JKeyboardLayout;

import java.util.Iterator;

// Releases the partner modifier key (-40 / -41) if it is still held down.
public class ModifierKeyReleaser implements Runnable {
    public final JKeyboardLayout jView;
    public final int modifierCode;

    public ModifierKeyReleaser(JKeyboardLayout jView, int modifierCode) {
        this.jView = jView;
        this.modifierCode = modifierCode;
    }

    @Override
    public void run() {
        Iterator<ScanKeyView> iterator = this.jView.keyViews.iterator();

        while (true) {
            while (iterator.hasNext()) {
                ScanKeyView kv = iterator.next();
                int scanCode = kv.scanCode;
                // Only -40 pairs with -41 and -41 with -40; with modifierCode -40, a pressed key
                // of code -41 is released, while any other modifierCode releases nothing.
                boolean isModifierKey = this.modifierCode == -40 && scanCode == -41 || this.modifierCode == -41 && scanCode == -40;
                if (isModifierKey && kv.pressDown) {
                    this.jView.onKeyUp(kv, kv.scanCode, null);
                }
            }

            return;
        }
    }
}
