/*
 * Click listener for one of three keyboard buttons, chosen by the action code given at
 * construction. Each click builds a new KeyView and passes it to the keyboard's key listener. When
 * no listener is set, the click does nothing.
 */
package com.ixrara.libchecker;

import android.view.View;

import com.belrevio.everylinks.ui.widget.jview.JKeyBoardView;
import com.belrevio.everylinks.ui.widget.jview.KeyView;

public final class KeyClickListener implements View.OnClickListener {
    public final int action;
    public final JKeyBoardView keyBoardView;

    public KeyClickListener(JKeyBoardView jKeyBoardView, int i) {
        this.action = i;
        this.keyBoardView = jKeyBoardView;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Action 0 sends a key identified by a text label rather than by a scan code.
            case 0:
                if (keyBoardView.jKeyListener != null) {
                    KeyView keyView = new KeyView(keyBoardView.getContext());
                    keyView.setText("隐藏");
                    keyBoardView.jKeyListener.onKeyDown(keyView);
                    return;
                }
                return;
            case 1:
                if (keyBoardView.jKeyListener != null) {
                    KeyView keyView2 = new KeyView(keyBoardView.getContext());
                    // Action 1 sends scan code 103.
                    keyView2.setScanCode(103);
                    keyBoardView.jKeyListener.onKeyDown(keyView2);
                    return;
                }
                return;
            // Every action other than 0 or 1 falls here and sends scan code 105.
            default:
                if (keyBoardView.jKeyListener != null) {
                    KeyView keyView3 = new KeyView(keyBoardView.getContext());
                    keyView3.setScanCode(105);
                    keyBoardView.jKeyListener.onKeyDown(keyView3);
                    return;
                }
                return;
        }
    }
}
