/*
 * Holds references to the detail FrameLayout and two RecyclerViews of the
 * fragment_keyboard_configuration layout, under a ConstraintLayout root. Either inflate overload
 * builds the tree and calls bind. bind looks up the three IDs in order and creates the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * one. The root given to bind is returned by getRoot.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class FragmentKeyboardConfigurationBinding implements ViewBinding {
    public final FrameLayout layoutKeyboardDetail;
    public final RecyclerView recyclerViewKeyboard;
    public final RecyclerView recyclerViewKeyboardCategory;
    private final ConstraintLayout rootView;

    private FragmentKeyboardConfigurationBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = constraintLayout;
        this.layoutKeyboardDetail = frameLayout;
        this.recyclerViewKeyboard = recyclerView;
        this.recyclerViewKeyboardCategory = recyclerView2;
    }

    public static FragmentKeyboardConfigurationBinding bind(View view) {
        // i always names the lookup in progress. When layout_keyboard_detail is found but
        // recycler_view_keyboard is not, the message names recycler_view_keyboard and the category
        // list is never searched.
        int i = R.id.layout_keyboard_detail;
        FrameLayout frameLayout = (FrameLayout) DensityUtils.findChildViewById(view, R.id.layout_keyboard_detail);
        if (frameLayout != null) {
            i = R.id.recycler_view_keyboard;
            RecyclerView recyclerView = (RecyclerView) DensityUtils.findChildViewById(view, R.id.recycler_view_keyboard);
            if (recyclerView != null) {
                i = R.id.recycler_view_keyboard_category;
                RecyclerView recyclerView2 = (RecyclerView) DensityUtils.findChildViewById(view, R.id.recycler_view_keyboard_category);
                if (recyclerView2 != null) {
                    // The root must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    return new FragmentKeyboardConfigurationBinding((ConstraintLayout) view, frameLayout, recyclerView, recyclerView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentKeyboardConfigurationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentKeyboardConfigurationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent only provides layout params here, and inflate returns the inflated root. The
        // separate addView runs just when z is true, so a null parent with z true throws.
        View inflate = layoutInflater.inflate(R.layout.fragment_keyboard_configuration, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // com.ixrara.libchecker.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
