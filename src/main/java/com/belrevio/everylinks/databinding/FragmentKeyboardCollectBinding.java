/*
 * Wraps the fragment_keyboard_collect layout, whose FrameLayout root must contain a RecyclerView
 * with ID recycler_view. inflate creates the tree, and bind checks for that single child, throwing
 * a NullPointerException naming recycler_view if it is absent.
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

public final class FragmentKeyboardCollectBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentKeyboardCollectBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * With only one required child, no tracking variable is needed and the exception always names
     * recycler_view. The root cast requires a FrameLayout.
     */
    public static FragmentKeyboardCollectBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) DensityUtils.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            return new FragmentKeyboardCollectBinding((FrameLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
    }

    public static FragmentKeyboardCollectBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentKeyboardCollectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The root is added to the parent only when z is true, and a null parent in that case
        // fails at addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_keyboard_collect, viewGroup, false);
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
