/*
 * Wraps a d70 image, fixes its width and height at construction, and clips any rectangle passed to
 * i to those bounds before passing it on.
 */
package com.ixrara.libchecker;

import android.graphics.Rect;

public final class CachedSizeWrapper extends d70 {
    /**
     * Field initializers run after super(image), so the wrapped image's size is read once here and
     * later changes to it are not seen.
     */
    public final int width = super.getWidth();
    public final int height = super.getHeight();
    public final qf0 info;

    public CachedSizeWrapper(wf0 image, qf0 info) {
        super(image);
        this.info = info;
    }

    @Override
    public synchronized int getHeight() {
        return this.height;
    }

    @Override
    public synchronized int getWidth() {
        return this.width;
    }

    @Override
    public synchronized void i(Rect rect) {
        // A null rect is ignored, and super.i is not called.
        if (rect != null) {
            Rect rect2 = new Rect(rect);
            // With no overlap, intersect returns false and leaves the copy unchanged, so it is
            // emptied; e.g. (120,0,150,10) on a 100-wide image becomes empty.
            if (!rect2.intersect(0, 0, getWidth(), getHeight())) {
                rect2.setEmpty();
            }
            super.i(rect2);
        }
    }

    @Override
    public qf0 m() {
        return this.info;
    }
}
