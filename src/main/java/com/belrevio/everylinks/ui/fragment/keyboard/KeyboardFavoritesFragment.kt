/*
 * Shows the user's favourite hot keys in a two-column grid and reports the selected one. An inline
 * ItemDecoration computes each cell's spacing from its adapter position and the total item count.
 * Only the last row receives the bottomInset space. Both click listeners go to the same listener
 * type. The view model's favourites list and collect results are observed for the lifetime of the
 * view.
 */
package com.belrevio.everylinks.ui.fragment.keyboard

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrara.libchecker.FavoritesAdapter
import com.ixrara.libchecker.HotKeyItemClickListener
import com.ixrara.libchecker.KeyboardPage
import com.ixrara.libchecker.KeyboardViewModel
import com.ixrara.libchecker.ResultCallback2
import com.ixrara.libchecker.ResultDispatcher
import com.ixrara.libchecker.dp
import com.belrevio.everylinks.base.BaseFragment
import com.belrevio.everylinks.bean.HotKeyCollectData
import com.belrevio.everylinks.databinding.FragmentKeyboardCollectBinding

class KeyboardFavoritesFragment :
    BaseFragment<FragmentKeyboardCollectBinding>(),
    KeyboardPage {

    val viewModel: KeyboardViewModel by activityViewModels()
    val favoritesAdapter = FavoritesAdapter()
    companion object {
        const val DEFAULT_POSITION = 0
    }

    // Bottom space below the last row, falls back to 82dp
    private val bottomInset: Int
        get() = viewModel.bottomHeight.value ?: 82.dp

    /**
     * The lookup uses the same pattern as the hot key list page. An index outside
     * favoritesAdapter.data makes runCatching return two empty strings instead of throwing.
     */
    override fun getSelectedKeyInfo(): Pair<String, String> {
        val adapter = favoritesAdapter
        val position = adapter.selectedPosition
        return runCatching {
            val hotKey: HotKeyCollectData = adapter.data[position]
            Pair(hotKey.keyboard, hotKey.hotkeyName)
        }.getOrElse { Pair("", "") }
    }

    override fun initView() {
        binding.recyclerView.apply {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State
                ) {
                    // This is Kotlin's operator form of outRect.set(0, 0, 0, 0), so any side not
                    // assigned below stays zero.
                    outRect[0, 0, 0] = 0
                    // If the view has no adapter position, getChildAdapterPosition gives
                    // RecyclerView.NO_POSITION (-1). Then -1 <= 1 selects the 15dp top, and -1 % 2
                    // is -1, which selects the right-column branch.
                    val layoutPosition = parent.getChildAdapterPosition(view)
                    // Positions 0 and 1 form the first row of the two-span grid, so they get the
                    // larger top gap.
                    if (layoutPosition <= 1) {
                        outRect.top = 15.dp
                    } else {
                        outRect.top = 8.dp
                    }
                    // Even positions sit in the left column, with a 15dp outer and 7.5dp inner
                    // margin. Odd positions sit in the right column, with a 20dp outer and 7.5dp
                    // inner margin, which leaves 15dp between the columns.
                    if (layoutPosition % 2 == 0) {
                        outRect.left = 15.dp
                        outRect.right = 7.5.dp
                    } else {
                        outRect.right = 20.dp
                        outRect.left = 7.5.dp
                    }
                    // With an even count such as 6, positions 4 and 5 share the last row and both
                    // get bottomInset. With an odd count such as 5, only position 4 is in the last
                    // row.
                    if (state.itemCount % 2 == 0) {
                        if (layoutPosition >= state.itemCount - 2) {
                            outRect.bottom = bottomInset
                        }
                    } else if (layoutPosition == state.itemCount - 1) {
                        outRect.bottom = bottomInset
                    }
                }
            })
            // The span count of 2 must match the modulo-2 and last-two-item logic in the
            // decoration above.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = favoritesAdapter
        }

        favoritesAdapter.setOnItemChildClickListener(HotKeyItemClickListener(this, 9))
        favoritesAdapter.setOnItemClickListener(HotKeyItemClickListener(this, 9))

        viewModel.myCollectList.observe(
            viewLifecycleOwner,
            ResultDispatcher(this, 7)
        )
        viewModel.collectResult.observe(
            viewLifecycleOwner,
            ResultCallback2(this, 3)
        )
    }
}
