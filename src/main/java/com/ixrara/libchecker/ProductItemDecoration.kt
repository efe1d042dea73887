package com.ixrara.libchecker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Plan rows: 15dp at the sides, 10dp between rows.
 */
class ProductItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = 15.dp
        outRect.right = 15.dp
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = 10.dp
        }
    }
}
