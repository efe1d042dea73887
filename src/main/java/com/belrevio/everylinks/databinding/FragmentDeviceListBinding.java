/*
 * Keeps references to the container and refresh frames, swipe-refresh layout, recycler view and
 * toolbar of the fragment_device_list layout, which is rooted at a ConstraintLayout. Either
 * inflate overload creates the tree and passes it to bind. bind checks the five child IDs in order
 * and builds the binding only when all exist; otherwise it throws a NullPointerException naming
 * the first absent ID.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class FragmentDeviceListBinding implements ViewBinding {
    public final FrameLayout container;
    /**
     * Typed as FrameLayout, since bind casts the image_view_refresh view to FrameLayout; that
     * layout entry must be a FrameLayout or a subclass.
     */
    public final FrameLayout imageViewRefresh;
    public final SwipeRefreshLayout layoutRefresh;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final Toolbar toolBar;

    private FragmentDeviceListBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
        this.imageViewRefresh = frameLayout2;
        this.layoutRefresh = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.toolBar = toolbar;
    }

    public static FragmentDeviceListBinding bind(View view) {
        // If, for instance, recycler_view is missing, i already holds R.id.recycler_view, so the
        // message names it and tool_bar is never looked up.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) DensityUtils.findChildViewById(view, R.id.container);
        if (frameLayout != null) {
            i = R.id.image_view_refresh;
            FrameLayout frameLayout2 = (FrameLayout) DensityUtils.findChildViewById(view, R.id.image_view_refresh);
            if (frameLayout2 != null) {
                i = R.id.layout_refresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) DensityUtils.findChildViewById(view, R.id.layout_refresh);
                if (swipeRefreshLayout != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) DensityUtils.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        i = R.id.tool_bar;
                        Toolbar toolbar = (Toolbar) DensityUtils.findChildViewById(view, R.id.tool_bar);
                        if (toolbar != null) {
                            // The root cast requires a ConstraintLayout; any other root type
                            // throws ClassCastException here.
                            return new FragmentDeviceListBinding((ConstraintLayout) view, frameLayout, frameLayout2, swipeRefreshLayout, recyclerView, toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentDeviceListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentDeviceListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params during inflation. The view is attached by addView
        // just when z is true, which throws if the parent is null.
        View inflate = layoutInflater.inflate(R.layout.fragment_device_list, viewGroup, false);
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
