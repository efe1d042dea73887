package com.ixrara.libchecker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.belrevio.everylinks.ui.widget.jview.JKeyBoardView;
import com.belrevio.everylinks.ui.widget.jview.KeyView;

/**
 * Touch of a key of the on-screen PC keyboard: press and release go to its jKeyListener.
 */
public final class KeyTouchListener implements View.OnTouchListener {
    public final JKeyBoardView keyBoardView;

    public KeyTouchListener(JKeyBoardView keyBoardView) {
        this.keyBoardView = keyBoardView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        KeyViewEventListener listener = keyBoardView.jKeyListener;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                if (listener != null) {
                    listener.onKeyDown((KeyView) view);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                if (listener != null) {
                    listener.onKeyUp((KeyView) view);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
