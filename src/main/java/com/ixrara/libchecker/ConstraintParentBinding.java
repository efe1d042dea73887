package com.ixrara.libchecker;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One constraint for ViewUtils.getConstraintLayoutParams, to the view whose id is hashKey(key) (ZERO_KEY is the
 * parent): kind 0 aligns the top, 1 the end, 2 the start.
 */
public final class ConstraintParentBinding implements Function1<ConstraintLayout.LayoutParams, Unit> {
    public final String key;
    public final int kind;

    public ConstraintParentBinding(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ConstraintLayout.LayoutParams params) {
        switch (kind) {
            case 0:
                params.topToTop = ViewUtils.hashKey(key);
                break;
            case 1:
                params.endToEnd = ViewUtils.hashKey(key);
                break;
            case 2:
                params.startToStart = ViewUtils.hashKey(key);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
