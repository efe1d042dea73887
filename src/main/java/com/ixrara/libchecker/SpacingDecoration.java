/*
 * Sets spacing for each RecyclerView item from its adapter position; every item gets a 14dp top
 * gap.
 */
package com.ixrara.libchecker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    // Two columns: outer edges get 14dp, the edges between the columns 7dp
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        rect.top = DensityUtils.dpToPx(14);
        // Even positions form the left column: position 4 gets left 14dp and right 7dp, position 3
        // gets left 7dp and right 14dp. A detached view reports -1, and -1 % 2 is -1, so it gets
        // right-column spacing.
        if (position % 2 == 0) {
            rect.left = DensityUtils.dpToPx(14);
            rect.right = DensityUtils.dpToPx(7);
            return;
        }
        rect.left = DensityUtils.dpToPx(7);
        rect.right = DensityUtils.dpToPx(14);
    }
}
