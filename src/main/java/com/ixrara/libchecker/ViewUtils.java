/*
 * Small view helpers: dp-to-pixel conversion using the system display metrics, a non-negative
 * string hash with a fixed zero key, and conversion of any layout params into ConstraintLayout
 * params for an edit block. The state constants pair the selected attribute with its negation,
 * which Android state lists read as not selected.
 */
package com.ixrara.libchecker;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewUtils {
    public static final String ZERO_KEY = "0";
    public static final int SCALE_FIT_START_FLAG = 2;
    public static final int SCALE_DEFAULT_FLAG = 1;
    public static final int STATE_SELECTED_ATTR = android.R.attr.state_selected;
    public static final int STATE_NOT_SELECTED_ATTR = -android.R.attr.state_selected;

    public static final float dpToPxFloat(float f) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is scaled by the system density.
        return TypedValue.applyDimension(1, f, Resources.getSystem().getDisplayMetrics());
    }

    public static final int dpToPx(int i) {
        // The cast truncates: 5 dp at density 2.75 is 13.75 px, which is returned as 13.
        return (int) TypedValue.applyDimension(1, i, Resources.getSystem().getDisplayMetrics());
    }

    public static final int dpNumberToPx(Number number) {
        return (int) TypedValue.applyDimension(1, (float) number.floatValue(), Resources.getSystem().getDisplayMetrics());
    }

    public static final int hashKey(String string) {
        // For example, "ab" hashes to 97*31+98 = 3105.
        int hashCode = string.hashCode();
        // The zero key always maps to 0
        if (Objects.equals(string, ZERO_KEY)) {
            hashCode = 0;
        }
        return Math.abs(hashCode);
    }

    public static final ConstraintLayout.LayoutParams getConstraintLayoutParams(ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout.LayoutParams, Unit> block) {
        ConstraintLayout.LayoutParams constraintParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        // Existing ConstraintLayout params are edited in place and returned. Margin params are
        // first copied into new ones, taking the size and the top, bottom, start and end margins,
        // and then the block runs. Any other params return null without running the block.
        if (constraintParams != null) {
            block.invoke(constraintParams);
            return constraintParams;
        } else if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            ConstraintLayout.LayoutParams newParams = new ConstraintLayout.LayoutParams(marginLayoutParams.width, marginLayoutParams.height);
            newParams.topMargin = marginLayoutParams.topMargin;
            newParams.bottomMargin = marginLayoutParams.bottomMargin;
            newParams.setMarginStart(marginLayoutParams.getMarginStart());
            newParams.setMarginEnd(marginLayoutParams.getMarginEnd());
            block.invoke(newParams);
            return newParams;
        } else {
            return null;
        }
    }
}
