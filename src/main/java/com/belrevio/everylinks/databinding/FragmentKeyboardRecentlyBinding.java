/*
 * Wraps the fragment_keyboard_recently layout, whose FrameLayout root must contain a RecyclerView
 * with ID recycler_view. inflate creates the tree, and bind checks for that one child, throwing a
 * NullPointerException naming recycler_view when it is absent.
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

public final class FragmentKeyboardRecentlyBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentKeyboardRecentlyBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * A single required child needs no ID tracking, so the exception always names recycler_view.
     * The root is cast to FrameLayout, which it must be.
     */
    public static FragmentKeyboardRecentlyBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) DensityUtils.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            return new FragmentKeyboardRecentlyBinding((FrameLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
    }

    public static FragmentKeyboardRecentlyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentKeyboardRecentlyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is attached to the parent only when z is true, after inflation without
        // attaching. A null parent in that case throws at addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_keyboard_recently, viewGroup, false);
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
