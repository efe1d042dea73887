/*
 * Shows keyboard categories and their hot keys in two vertical lists, and reports which hot key
 * the user has picked. The lists are driven by a KeyboardViewModel shared with the host activity.
 * initView sets up both RecyclerViews, attaches the click listeners and starts loading the hot key
 * list in the view model's scope. It then observes three LiveData streams tied to the view's
 * lifecycle, which feed data and results back into this page. getSelectedKeyInfo reads the
 * keyboard adapter's current selection when a caller asks for it.
 */
package com.belrevio.everylinks.ui.fragment.keyboard

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrara.libchecker.CategoryAdapter
import com.ixrara.libchecker.CategoryItemDecoration
import com.ixrara.libchecker.ConfigurationObserver
import com.ixrara.libchecker.HotKeyAdapter
import com.ixrara.libchecker.HotKeyItemClickListener
import com.ixrara.libchecker.KeyboardItemDecoration
import com.ixrara.libchecker.KeyboardPage
import com.ixrara.libchecker.KeyboardViewModel
import com.ixrara.libchecker.MultiCallbackListener
import com.ixrara.libchecker.ResultDispatcher
import com.ixrara.libchecker.dp
import com.belrevio.everylinks.base.BaseFragment
import com.belrevio.everylinks.bean.HotKeyDetailData
import com.belrevio.everylinks.databinding.FragmentKeyboardConfigurationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KeyboardConfigurationListFragment :
    BaseFragment<FragmentKeyboardConfigurationBinding>(),
    KeyboardPage {

    /**
     * activityViewModels gives one instance shared with every fragment of the same activity that
     * requests it, so the other keyboard pages see the same LiveData.
     */
    val viewModel: KeyboardViewModel by activityViewModels()
    val categoryAdapter = CategoryAdapter()
    val keyboardAdapter = HotKeyAdapter()
    companion object {
        const val DEFAULT_POSITION = 0
    }

    // Bottom space below the last item, falls back to 82dp
    val bottomInset: Int
        get() = viewModel.bottomHeight.value ?: 82.dp

    /**
     * Returns the keyboard and hotkeyName of the selected row. runCatching turns any failure of
     * the lookup into a pair of empty strings, for example a selected position of 3 when data
     * holds 3 items, so callers must read two empty strings as no usable selection.
     */
    override fun getSelectedKeyInfo(): Pair<String, String> {
        val adapter = keyboardAdapter
        val position = adapter.selectedPosition
        return runCatching {
            val hotKey: HotKeyDetailData = adapter.data[position]
            Pair(hotKey.keyboard, hotKey.hotkeyName)
        }.getOrElse { Pair("", "") }
    }

    override fun initView() {
        // Category
        binding.recyclerViewKeyboardCategory.apply {
            addItemDecoration(CategoryItemDecoration(this@KeyboardConfigurationListFragment))
            layoutManager = LinearLayoutManager(requireContext())
            adapter = categoryAdapter
        }
        // Keyboard
        binding.recyclerViewKeyboard.apply {
            addItemDecoration(KeyboardItemDecoration(this@KeyboardConfigurationListFragment))
            layoutManager = LinearLayoutManager(requireContext())
            adapter = keyboardAdapter
        }
        categoryAdapter.setOnItemClickListener(MultiCallbackListener(this, 4))
        keyboardAdapter.apply {
            setOnItemClickListener(HotKeyItemClickListener(this@KeyboardConfigurationListFragment, 8))
            setOnItemChildClickListener(HotKeyItemClickListener(this@KeyboardConfigurationListFragment, 8))
        }
        val keyboardViewModel = viewModel
        // Launched in viewModelScope rather than a fragment scope, so the load is not cancelled
        // with this fragment's view and ends only when the activity-scoped view model is cleared.
        keyboardViewModel.viewModelScope.launch(Dispatchers.Main) {
            keyboardViewModel.loadHotKeyList()
        }
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed,
        // so the observers never touch a binding that no longer exists.
        viewModel.hotKeyList.observe(
            viewLifecycleOwner,
            ConfigurationObserver(this, 0)
        )
        viewModel.hotKeyDetailList.observe(
            viewLifecycleOwner,
            ResultDispatcher(this, 6)
        )
        // collectResult is also observed by KeyboardFavoritesFragment through the same
        // activity-scoped view model, so one result reaches both pages.
        viewModel.collectResult.observe(
            viewLifecycleOwner,
            ConfigurationObserver(this, 1)
        )
    }
}
