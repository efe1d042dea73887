package com.ixrara.libchecker

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belrevio.everylinks.R
import com.belrevio.everylinks.ui.dialog.KeyBoardDialog
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardConfigurationListFragment
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardFavoritesFragment
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardMyFragment
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardRecentlyFragment
import com.belrevio.everylinks.ui.widget.SearchEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A page of the keyboard picker: its selected keyboard as (config, name).
 */
interface KeyboardPage {
    fun getSelectedKeyInfo(): Pair<String, String>
}

/**
 * The picker's four pages, in the order of its left menu.
 */
class KeyboardPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> KeyboardConfigurationListFragment()
        1 -> KeyboardFavoritesFragment()
        2 -> KeyboardMyFragment()
        else -> KeyboardRecentlyFragment()
    }
}

/**
 * 0 closes the picker, 1 edits the selected keyboard (type 2), 2 uses it (type 1).
 */
class DialogClickListener(private val dialog: KeyBoardDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            1 -> KeyBoardDialog.sendSecondKeyboardType(dialog, view)
            2 -> KeyBoardDialog.sendFirstKeyboardType(dialog, view)
            else -> dialog.dismiss()
        }
    }
}

/**
 * Keeps the current page, shows Delete on the two file pages (2 and 3) and reloads the favourites
 * when their page comes up.
 */
class PageChangeCallback(private val dialog: KeyBoardDialog) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        dialog.currentPosition = position
        dialog.binding.buttonDeleteKeyboard.visibility =
            if (position == 2 || position == 3) View.VISIBLE else View.GONE
        if (position == 1) {
            dialog.keyboardViewModel.getMyCollectHotkey()
        }
    }
}

/**
 * Left menu of the picker: (icon, title) per page, the selected entry highlighted.
 */
class LeftButtonAdapter : BaseQuickAdapter<Pair<Int, Int>, BaseViewHolder>(R.layout.item_keyboard_left_button) {
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: Pair<Int, Int>) {
        holder.setImageResource(R.id.img, item.first)
        holder.setText(R.id.text, item.second)
        holder.itemView.isSelected = holder.adapterPosition == selectedPosition
    }
}

/**
 * A tap on the left menu shows its page and leaves the search results.
 */
class LeftButtonSelectListener(private val dialog: KeyBoardDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val leftAdapter = adapter as LeftButtonAdapter
        if (position != leftAdapter.selectedPosition) {
            val previous = leftAdapter.selectedPosition
            leftAdapter.selectedPosition = position
            leftAdapter.notifyItemChanged(previous)
            leftAdapter.notifyItemChanged(position)
        }
        dialog.binding.recyclerViewSearchKeyboard.visibility = View.GONE
        dialog.binding.viewPage2.setCurrentItem(position, false)
    }
}

/**
 * Stores the height of the bottom button bar, the space the pages leave below their last row.
 */
class LayoutButtonsListener(private val dialog: KeyBoardDialog) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val height = dialog.binding.layoutButtons.height
        if (height > 0 && dialog.keyboardViewModel.bottomHeight.value != height) {
            dialog.keyboardViewModel.bottomHeight.value = height
        }
    }
}

/**
 * Searches the loaded hot keys by name; an empty text hides the result grid.
 */
class TextChangeListener(private val dialog: KeyBoardDialog, private val type: Int) :
    SearchEditText.OnTextChangedListener {
    override fun onTextChanged(text: String) {
        if (text.isEmpty()) {
            dialog.binding.recyclerViewSearchKeyboard.visibility = View.GONE
        } else {
            dialog.keyboardViewModel.searchHotKey(text)
        }
    }
}

/**
 * A tap on a search result selects it; a tap on its collect button collects or uncollects it
 * (answered on operateResult).
 */
class SearchResultClickListener(private val dialog: KeyBoardDialog) : OnItemClickListener, OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter as HotKeyAdapter).setSelectedPosition(position)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter as HotKeyAdapter).data[position]
        dialog.keyboardViewModel.collectionKeyboard(item.id, !item.isCollect, 2)
    }
}
