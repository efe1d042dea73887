/*
 * Spaces the keyboard configuration list items: 10 dp on the left and right, 10 dp above the first
 * item and 6 dp above every other one.
 */
package com.ixrara.libchecker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardConfigurationListFragment;

public final class KeyboardItemDecoration extends RecyclerView.ItemDecoration {
    public final KeyboardConfigurationListFragment fragment;

    public KeyboardItemDecoration(KeyboardConfigurationListFragment keyboardConfigurationListFragment) {
        this.fragment = keyboardConfigurationListFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Clearing first means any side not set below, in practice the bottom, stays 0.
        rect.set(0, 0, 0, 0);
        // Example: in a list of 5, position 0 gets top 10 dp and position 4 gets top 6 dp plus the
        // fragment's bottom inset. A single item gets both top 10 dp and the bottom inset.
        int position = recyclerView.getChildAdapterPosition(view);
        rect.right = DensityUtils.dp(10);
        rect.left = DensityUtils.dp(10);
        if (position == 0) {
            rect.top = DensityUtils.dp(10);
        } else {
            rect.top = DensityUtils.dp(6);
        }
        // The bottom offset is set only on the last item. It then comes from the fragment's
        // bottomInset; otherwise it stays 0.
        if (position == state.getItemCount() - 1) {
            rect.bottom = this.fragment.getBottomInset();
        }
    }
}
