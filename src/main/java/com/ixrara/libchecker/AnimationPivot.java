package com.ixrara.libchecker;

import android.view.ViewGroup;

/**
 * Layout-param copying for views rebuilt in code.
 */
public final class AnimationPivot {
    private AnimationPivot() {
    }

    /** Carries the start and end margins of from over to to. */
    public static void copyPivot(ViewGroup.MarginLayoutParams from, ViewGroup.MarginLayoutParams to) {
        to.setMarginStart(from.getMarginStart());
        to.setMarginEnd(from.getMarginEnd());
    }
}
