/*
 * A KeyView that labels itself from its scan code, consumes every touch event it receives, stores
 * normal and pressed backgrounds loaded from resource ids, and can force itself square. The
 * constructor queues a DispatchRunnable to run after construction. setRound compares against the
 * current flag and only acts on a change. Squaring happens in a posted task so it sees the layout
 * params the parent assigned, and it copies those params instead of editing them in place.
 */
package com.ixrara.libchecker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrevio.everylinks.ui.widget.jview.KeyView;

public class ScanKeyView extends KeyView {
    public Drawable normalBackground;
    public Drawable pressBackground;
    /**
     * Starts true, so calling setRound(true) before any setRound(false) does nothing and no
     * squaring happens at construction.
     */
    public boolean rounded = true;

    public ScanKeyView(Context context) {
        super(context, null, 0);
        post(new DispatchRunnable(this, 11));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only delegates, so dispatch behaves as in KeyView.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true for every event means this view consumes the whole gesture. Because
        // super.onTouchEvent is not called, the base class's click and pressed-state handling
        // never runs.
        return true;
    }

    public void setNormalBackground(int i) {
        // invalidate asks for a redraw so the new drawable can be shown; setPressBackground
        // follows the same pattern.
        this.normalBackground = getResources().getDrawable(i);
        invalidate();
    }

    public void setPressBackground(int i) {
        this.pressBackground = getResources().getDrawable(i);
        invalidate();
    }

    @Override
    public void setScanCode(int i) {
        // The base class records the code first, then the visible text is replaced with the label
        // KeyboardEditor.scanCodeLabel gives for it.
        super.setScanCode(i);
        setText(KeyboardEditor.scanCodeLabel(i));
    }

    public void setRound(boolean round) {
        // An unchanged value returns early, avoiding a redundant post or layout pass.
        if (round == this.rounded) {
            return;
        }
        this.rounded = round;
        if (round) {
            // Make the view square once it has been laid out
            post(new Runnable() {
                @Override
                public void run() {
                    if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        // Height copies the width field, not the measured size. A width of 120 px
                        // gives a 120 px height, but MATCH_PARENT or WRAP_CONTENT are copied as
                        // those same constants.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) getLayoutParams());
                        layoutParams.height = layoutParams.width;
                        setLayoutParams(layoutParams);
                        ScanKeyView.this.getWidth();
                        ScanKeyView.this.getHeight();
                    } else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) getLayoutParams());
                        layoutParams2.height = layoutParams2.width;
                        setLayoutParams(layoutParams2);
                    }
                }
            });
        } else {
            // Switching off only requests a layout pass; the layout params are left as they are.
            requestLayout();
        }
    }
}
