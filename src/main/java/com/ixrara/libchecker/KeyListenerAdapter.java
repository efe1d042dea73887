package com.ixrara.libchecker;

import com.belrevio.everylinks.ui.widget.jview.KeyView;

/**
 * Hands the key presses of a layout in play to the editor's keyViewListener, when one is set.
 */
public final class KeyListenerAdapter implements KeyViewEventListener {
    public final KeyboardEditor editor;

    public KeyListenerAdapter(KeyboardEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onKeyDown(KeyView keyView) {
        if (editor.keyViewListener != null) {
            editor.keyViewListener.onKeyDown(keyView);
        }
    }

    @Override
    public void onKeyUp(KeyView keyView) {
        if (editor.keyViewListener != null) {
            editor.keyViewListener.onKeyUp(keyView);
        }
    }
}
