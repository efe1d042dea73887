package com.ixrara.libchecker;

import android.view.View;

import com.belrevio.everylinks.ui.widget.jview.JKeyBoardView;
import com.belrevio.everylinks.ui.widget.jview.KeyView;

/**
 * The other three single keys of the on-screen PC keyboard: action 0 sends scan code 108 (↓),
 * 1 scan code 106 (→), any other 219 (Win). A new KeyView is built on every click.
 */
public final class KeyActionClickListener implements View.OnClickListener {
    public final int action;
    public final JKeyBoardView keyBoardView;

    public KeyActionClickListener(JKeyBoardView keyBoardView, int action) {
        this.action = action;
        this.keyBoardView = keyBoardView;
    }

    @Override
    public void onClick(View view) {
        if (keyBoardView.jKeyListener == null) {
            return;
        }
        KeyView keyView = new KeyView(keyBoardView.getContext());
        keyView.setScanCode(action == 0 ? 108 : action == 1 ? 106 : 219);
        keyView.setText(KeyboardEditor.scanCodeLabel(keyView.getScanCode()));
        keyBoardView.jKeyListener.onKeyDown(keyView);
    }
}
