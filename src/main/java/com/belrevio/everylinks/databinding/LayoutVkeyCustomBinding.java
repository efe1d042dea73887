/*
 * Wraps the layout_vkey_custom layout, whose FrameLayout root has no bound children. Binding only
 * checks the root for null and casts it, and inflate follows the same detached-then-optional-add
 * path as the other bindings.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.belrevio.everylinks.R;

import java.util.Objects;

public final class LayoutVkeyCustomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutVkeyCustomBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutVkeyCustomBinding bind(@NonNull View view) {
        // This null check is the only validation. A non-FrameLayout root fails at the cast below
        // with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new LayoutVkeyCustomBinding((FrameLayout) view);
    }

    @NonNull
    public static LayoutVkeyCustomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutVkeyCustomBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates detached and attaches by hand. viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_vkey_custom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
