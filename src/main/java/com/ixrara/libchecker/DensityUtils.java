package com.ixrara.libchecker;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * View helpers of the bindings and screens: view lookup under a binding's root, and dp to px.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** The view with the id among rootView's direct children's subtrees, as view binding looks up. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    /** The view with the id anywhere under rootView, rootView included. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View rootView, int id) {
        return (T) rootView.findViewById(id);
    }

    public static View getChildAt(ViewGroup group, int index) {
        return group.getChildAt(index);
    }

    public static int dpToPx(double dp) {
        return Math.round((float) dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp(double dp) {
        return dpToPx(dp);
    }
}
