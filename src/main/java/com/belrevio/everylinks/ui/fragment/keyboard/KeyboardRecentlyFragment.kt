/*
 * Lists the keyboard files in KeyboardDirs.recentlyDir that pass FileFilters.RECENTLY, using a
 * two-column grid with RecentlyItemDecoration. It works the same way as KeyboardMyFragment: files
 * are loaded once in initView, a tap stores the position, and getSelectedKeyInfo turns that
 * position into the file's read() result and its name.
 */
package com.belrevio.everylinks.ui.fragment.keyboard

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ixrara.libchecker.FileAdapter
import com.ixrara.libchecker.FileFilters
import com.ixrara.libchecker.KeyboardDirs
import com.ixrara.libchecker.KeyboardPage
import com.ixrara.libchecker.KeyboardViewModel
import com.ixrara.libchecker.RecentlyItemDecoration
import com.ixrara.libchecker.dp
import com.ixrara.libchecker.filterFiles
import com.ixrara.libchecker.read
import com.belrevio.everylinks.base.BaseFragment
import com.belrevio.everylinks.databinding.FragmentKeyboardRecentlyBinding

class KeyboardRecentlyFragment
    : BaseFragment<FragmentKeyboardRecentlyBinding>(),
    KeyboardPage {

    private val viewModel: KeyboardViewModel by activityViewModels()
    val keyboardAdapter = FileAdapter()
    companion object {
        const val DEFAULT_POSITION = 0
    }

    // Bottom space below the last row, falls back to 82dp
    val bottomInset: Int
        get() = viewModel.bottomHeight.value ?: 82.dp

    // An out-of-range or missing selection makes getOrNull return null, and the method then
    // returns two empty strings. Otherwise the file's read() result comes first and its name
    // second.
    override fun getSelectedKeyInfo(): Pair<String, String> {
        val file = keyboardAdapter.data.getOrNull(keyboardAdapter.selectedPosition)
        return if (file == null) Pair("", "") else Pair(file.read(), file.name)
    }

    override fun initView() {
        // The recent files are gathered once here, before the adapter is attached, and are passed
        // to setNewData after the RecyclerView is set up.
        val list = filterFiles(KeyboardDirs.recentlyDir, FileFilters.RECENTLY)
        binding.recyclerView.apply {
            addItemDecoration(RecentlyItemDecoration(this@KeyboardRecentlyFragment))
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = keyboardAdapter
        }
        keyboardAdapter.setNewData(list)
        // Tapping an item only updates the adapter's selected position; no file is read until
        // getSelectedKeyInfo is called.
        keyboardAdapter.setOnItemClickListener { _, _, position -> keyboardAdapter.setSelectedPosition(position) }
    }
}
