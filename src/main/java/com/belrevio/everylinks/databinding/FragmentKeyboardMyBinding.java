/*
 * Wraps the fragment_keyboard_my layout, a FrameLayout root holding one RecyclerView with ID
 * recycler_view. inflate builds the tree, and bind requires that child, throwing a
 * NullPointerException naming recycler_view when it is missing.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class FragmentKeyboardMyBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentKeyboardMyBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Only one child is required, so the exception always names recycler_view; the root cast
     * requires a FrameLayout.
     */
    public static FragmentKeyboardMyBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) DensityUtils.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            return new FragmentKeyboardMyBinding((FrameLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
    }

    public static FragmentKeyboardMyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentKeyboardMyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent without attaching sizes the root from the parent's params. addView
        // then attaches only when z is true, failing on a null parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_keyboard_my, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // com.ixrara.libchecker.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
