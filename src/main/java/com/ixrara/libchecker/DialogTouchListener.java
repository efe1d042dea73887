/*
 * Redirects touches that land outside a dialog's content area to the dialog as outside touches.
 * The content bounds are the android.R.id.content view's box, shifted by the left and top of the
 * rectangle given at construction. Touches inside those bounds are left unhandled.
 */
package com.ixrara.libchecker;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogTouchListener implements View.OnTouchListener {
    public final Dialog mDialog;
    public final int mOffsetLeft;
    public final int mOffsetTop;
    public final int mTouchSlop;

    public DialogTouchListener(Dialog dialog, Rect rect) {
        this.mDialog = dialog;
        this.mOffsetLeft = rect.left;
        this.mOffsetTop = rect.top;
        this.mTouchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        // Example: an inset left of 16 with content left 0 and width 300 gives an x range of 16 to
        // 316.
        int left = this.mOffsetLeft + findViewById.getLeft();
        int width = findViewById.getWidth() + left;
        int top = this.mOffsetTop + findViewById.getTop();
        int height = findViewById.getHeight() + top;
        RectF rectF = new RectF(left, top, width, height);
        if (!rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            MotionEvent obtain = MotionEvent.obtain(motionEvent);
            // An ACTION_UP (1) on the copy becomes ACTION_OUTSIDE (4).
            if (motionEvent.getAction() == 1) {
                obtain.setAction(4);
            }
            // Below API 28 the copy becomes an ACTION_DOWN at one pixel beyond the window touch
            // slop above and left of the origin, so it lies past the slop margin outside the
            // window.
            if (Build.VERSION.SDK_INT < 28) {
                obtain.setAction(0);
                int i = this.mTouchSlop;
                obtain.setLocation((-i) - 1, (-i) - 1);
            }
            // performClick runs for every outside touch before the dialog gets the event.
            view.performClick();
            return this.mDialog.onTouchEvent(obtain);
        }
        return false;
    }
}
