/*
 * Wraps the v_custom_rocker layout, whose root is itself a CustomRockerView, so the binding
 * exposes only that root. inflate builds the view detached, adds it to the parent on request, and
 * bind checks the root for null and casts it.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.belrevio.everylinks.R;
import com.belrevio.everylinks.ui.widget.jview.CustomRockerView;

import java.util.Objects;

public final class VCustomRockerBinding implements ViewBinding {
    @NonNull
    private final CustomRockerView rootView;

    private VCustomRockerBinding(@NonNull CustomRockerView customRockerView) {
        this.rootView = customRockerView;
    }

    @Override
    @NonNull
    public CustomRockerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VCustomRockerBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        // The cast requires the root to be a CustomRockerView; any other view type throws
        // ClassCastException here.
        return new VCustomRockerBinding((CustomRockerView) view);
    }

    @NonNull
    public static VCustomRockerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VCustomRockerBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup throws at addView. The view is always inflated
        // unattached first.
        View inflate = layoutInflater.inflate(R.layout.v_custom_rocker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
