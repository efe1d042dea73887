/*
 * Wraps the v_rocker layout, whose root is a RockerView with no bound children. inflate creates it
 * detached and optionally adds it to a parent, then bind checks the root for null and casts it.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.belrevio.everylinks.R;
import com.belrevio.everylinks.ui.widget.jview.RockerView;

import java.util.Objects;

public final class VRockerBinding implements ViewBinding {
    @NonNull
    private final RockerView rootView;

    private VRockerBinding(@NonNull RockerView rockerView) {
        this.rootView = rockerView;
    }

    @Override
    @NonNull
    public RockerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VRockerBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        // Passing a view that is not a RockerView makes this cast throw ClassCastException.
        return new VRockerBinding((RockerView) view);
    }

    @NonNull
    public static VRockerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VRockerBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater. A null viewGroup with
        // attachToParent true fails there.
        View inflate = layoutInflater.inflate(R.layout.v_rocker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
