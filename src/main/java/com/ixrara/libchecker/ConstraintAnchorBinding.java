package com.ixrara.libchecker;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One constraint for ViewUtils.getConstraintLayoutParams. kind 0 sets the dimension ratio to key (e.g. "1:1");
 * kind 2 puts the start after the view whose id is hashKey(key); kind 3 aligns the bottom with it (ZERO_KEY is
 * the parent).
 */
public final class ConstraintAnchorBinding implements Function1<ConstraintLayout.LayoutParams, Unit> {
    public final String key;
    public final int kind;

    public ConstraintAnchorBinding(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ConstraintLayout.LayoutParams params) {
        switch (kind) {
            case 0:
                params.dimensionRatio = key;
                break;
            case 2:
                params.startToEnd = ViewUtils.hashKey(key);
                break;
            case 3:
                params.bottomToBottom = ViewUtils.hashKey(key);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
