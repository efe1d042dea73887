/*
 * Binds the view_support layout: a RelativeLayout root with one required child whose resource ID
 * is R.id.view. inflate builds the tree detached, optionally adds it to a parent, and passes it to
 * bind. bind fetches the child through DensityUtils.findChildViewById and throws with the resource
 * name if that lookup returns null.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class ViewSupportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so no cast is applied to the child and any view type with this ID is
     * accepted.
     */
    @NonNull
    public final View view;

    private ViewSupportBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view) {
        this.rootView = relativeLayout;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewSupportBinding bind(@NonNull View view) {
        // Only the root is cast, to RelativeLayout, in the return below.
        View child = DensityUtils.findChildViewById(view, R.id.view);
        if (child != null) {
            return new ViewSupportBinding((RelativeLayout) view, child);
        }
        // getResourceName turns the numeric ID into its readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view)));
    }

    @NonNull
    public static ViewSupportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewSupportBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching; addView below handles attachToParent, and it needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_support, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
