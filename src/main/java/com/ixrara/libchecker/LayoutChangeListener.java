package com.ixrara.libchecker;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps the floating menu inside its parent when its size changes (e.g. it expands at the right edge): kind 2
 * is the floating menu, the only kind.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FloatingView view;
    public final int kind;

    public LayoutChangeListener(FloatingView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        View parent = (View) view.getParent();
        if (parent == null || parent.getWidth() == 0 || view.getWidth() == 0) {
            return;
        }
        float maxX = parent.getWidth() - view.getWidth();
        if (view.getX() > maxX) {
            view.setX(Math.max(0f, maxX));
        }
    }
}
