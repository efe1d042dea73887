/*
 * Full-screen keyboard picker. A column of four left-hand buttons drives a ViewPager2 of keyboard
 * pages that cannot be swiped, and a two-column search grid is used instead whenever it is
 * visible. onCreate binds the layout, styles and wires the buttons, installs the pager adapter,
 * and registers observers on a KeyboardViewModel scoped to the activity. onDestroy undoes that
 * adapter and those observers, so the two methods must stay paired. The static companion functions
 * take a dialog and read its selection, either from the current page fragment or from the search
 * grid's adapter, then post it to the view model and dismiss. Every context cast assumes the popup
 * was built with a FragmentActivity.
 */
package com.belrevio.everylinks.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrara.libchecker.DensityUtils
import com.ixrara.libchecker.DialogClickListener
import com.ixrara.libchecker.HotKeyAdapter
import com.ixrara.libchecker.KeyBoardClickListener
import com.ixrara.libchecker.KeyboardDirs
import com.ixrara.libchecker.KeyboardPage
import com.ixrara.libchecker.KeyboardPagerAdapter
import com.ixrara.libchecker.KeyboardViewModel
import com.ixrara.libchecker.LayoutButtonsListener
import com.ixrara.libchecker.LeftButtonAdapter
import com.ixrara.libchecker.LeftButtonSelectListener
import com.ixrara.libchecker.PageChangeCallback
import com.ixrara.libchecker.ResultCallback2
import com.ixrara.libchecker.ResultDispatcher
import com.ixrara.libchecker.TextChangeListener
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DialogKeyboardBinding
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardMyFragment
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardRecentlyFragment
import com.lxj.xpopup.impl.FullScreenPopupView
import com.noober.background.drawable.DrawableCreator

class KeyBoardDialog(context: Context) : FullScreenPopupView(context) {

    lateinit var binding: DialogKeyboardBinding
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is returned to anything
     * else in that activity that asks the provider for KeyboardViewModel, and it outlives this
     * popup.
     */
    lateinit var keyboardViewModel: KeyboardViewModel

    var currentPosition: Int = DEFAULT_INDEX

    /**
     * Names the four page fragments in the same order as the left-hand buttons built in onCreate:
     * star config, favorites, custom keyboards and recently used.
     */
    override fun getInternalFragmentNames(): List<String?> {
        val fragments: MutableList<String?> = ArrayList()
        fragments.add("KeyboardConfigurationListFragment")
        fragments.add("KeyboardFavoritesFragment")
        fragments.add("KeyboardMyFragment")
        fragments.add("KeyboardRecentlyFragment")
        return fragments
    }

    override fun getImplLayoutId(): Int {
        // Layout inflated as contentView. onCreate binds it, so every binding access assumes
        // onCreate has already run.
        return R.layout.dialog_keyboard;
    }

    override fun onCreate() {
        binding = DialogKeyboardBinding.bind(contentView)
        // The cast throws ClassCastException if the popup's context is not a FragmentActivity.
        // Because the model is scoped to the activity, its values survive this dialog unless they
        // are cleared, which is why onDestroy resets hotKeyDetailCache.
        keyboardViewModel =
            ViewModelProvider(context as FragmentActivity).get(KeyboardViewModel::class.java)

        binding.layoutDismissDialog.setOnClickListener(DialogClickListener(this, DEFAULT_INDEX))
        // Swiping is off, so the pager changes page only when code sets currentItem.
        binding.viewPage2.isUserInputEnabled = false
        binding.viewPage2.registerOnPageChangeCallback(PageChangeCallback(this))
        val leftAdapter = LeftButtonAdapter()
        // Each pair is (icon drawable, label string), one per pager page and in page order.
        val leftData: MutableList<Pair<Int, Int>> = ArrayList()
        leftData.add(Pair(R.drawable.ic_ysfl, R.string.text_star_config))
        leftData.add(Pair(R.drawable.ic_zhs, R.string.text_favorite))
        leftData.add(Pair(R.drawable.ic_wdjp, R.string.text_custom_keyboard))
        leftData.add(Pair(R.drawable.ic_lsjl, R.string.text_recently_config))
        leftAdapter.setNewData(leftData)
        val recyclerView: RecyclerView = binding.leftButtonRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = leftAdapter
        leftAdapter.setOnItemClickListener(LeftButtonSelectListener(this))

        binding.layoutButtons.isEnabled = true
        // A global layout listener runs after every layout pass, not just the first, until it is
        // removed.
        binding.layoutButtons.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutButtonsListener(
                this
            )
        )
        // Fades from fully transparent to translucent black behind the action buttons.
        binding.layoutButtons.background =
            DrawableCreator.Builder().setGradientAngle(1)
                .setGradientColor(Color.parseColor("#00000000"), Color.parseColor("#B5000000"))
                .build()
        val buttonCreateKeyboard = binding.buttonCreateKeyboard
        buttonCreateKeyboard.background =
            DrawableCreator.Builder().setCornersRadius(DensityUtils.dpToPx(5.0).toFloat())
                .setGradientAngle(1)
                .setGradientColor(Color.parseColor("#616576"), Color.parseColor("#454957"))
                .build()
        buttonCreateKeyboard.setOnClickListener(KeyBoardClickListener(this, 0))
        val buttonEditKeyboard = binding.buttonEditKeyboard
        buttonEditKeyboard.background =
            DrawableCreator.Builder().setCornersRadius(DensityUtils.dpToPx(5.0).toFloat())
                .setGradientAngle(1)
                .setGradientColor(Color.parseColor("#616576"), Color.parseColor("#454957"))
                .build()
        buttonEditKeyboard.setOnClickListener(DialogClickListener(this, 1))
        val buttonDeleteKeyboard = binding.buttonDeleteKeyboard
        buttonDeleteKeyboard.background =
            DrawableCreator.Builder().setCornersRadius(DensityUtils.dpToPx(5.0).toFloat())
                .setGradientAngle(1)
                .setGradientColor(Color.parseColor("#616576"), Color.parseColor("#454957"))
                .build()
        buttonDeleteKeyboard.setOnClickListener(KeyBoardClickListener(this, 1))
        // Starts hidden. The delete button only appears once something makes it visible again.
        buttonDeleteKeyboard.visibility = View.GONE
        val useKeyboard = binding.buttonUseKeyboard
        useKeyboard.background =
            DrawableCreator.Builder().setCornersRadius(DensityUtils.dpToPx(5.0).toFloat())
                .setSolidColor(
                    ContextCompat.getColor(useKeyboard.context, R.color.colorAccentRepo)
                ).build()
        useKeyboard.setOnClickListener(DialogClickListener(this, 2))

        // Pages are created in the activity's fragment manager and lifecycle, which is why
        // currentFragment and deleteSelectedKeyboard look them up through that manager.
        binding.viewPage2.adapter =
            KeyboardPagerAdapter(
                (context as FragmentActivity).supportFragmentManager,
                (context as FragmentActivity).lifecycle
            )
        binding.editKeyboard.setOnTextChangedListener(
            TextChangeListener(this, 7)
        )
        // Two columns. getItemDecoration relies on this count for its left/right and last-row
        // logic.
        binding.recyclerViewSearchKeyboard.layoutManager =
            GridLayoutManager(context, 2)
        binding.recyclerViewSearchKeyboard.addItemDecoration(getItemDecoration())
        // Observed for the dialog's life: the activity owns the observers and onDestroy removes them.
        keyboardViewModel.hotKeyDetailCache.observe(
            context as FragmentActivity,
            ResultDispatcher(this, 4)
        )
        keyboardViewModel.operateResult.observe(
            context as FragmentActivity,
            ResultCallback2(this, 1)
        )
    }

    /**
     * Spacing for the two-column search grid. Positions 0 and 1 form the first row and get 15dp on
     * top; later rows get 8dp. Even positions are the left column (15dp left, 7.5dp right) and odd
     * positions the right column (7.5dp left, 20dp right). The last row gets parentKeyboardHeight
     * as its bottom inset: with 6 items, positions 4 and 5 get it; with 5 items, only position 4
     * does.
     */
    private fun getItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val itemCount = state.itemCount
                // This is Kotlin's indexed-set form of Rect.set(0, 0, 0, 0). All sides start at
                // zero, and only the branches below raise them.
                outRect[0, 0, 0] = 0
                if (position <= 1) {
                    outRect.top = DensityUtils.dpToPx(15.0)
                } else {
                    outRect.top = DensityUtils.dpToPx(8.0)
                }
                if (position % 2 == 0) {
                    outRect.left = DensityUtils.dpToPx(15.0)
                    outRect.right = DensityUtils.dpToPx(7.5)
                } else {
                    outRect.right = DensityUtils.dpToPx(20.0)
                    outRect.left = DensityUtils.dpToPx(7.5)
                }
                if (itemCount % 2 == 0) {
                    if (position >= itemCount - 2) {
                        outRect.bottom = parentKeyboardHeight
                    }
                } else {
                    if (position == itemCount - 1) {
                        outRect.bottom = parentKeyboardHeight
                    }
                }
            }
        }
    }

    /**
     * Bottom inset for the last row. Falls back to 82dp while bottomHeight holds no value.
     */
    private val parentKeyboardHeight: Int
        get() {
            return keyboardViewModel.bottomHeight.value ?: DensityUtils.dpToPx(82.0)
        }

    /**
     * Returns the keyboard string of the search grid's selected item. The cast throws unless the
     * grid's adapter is a HotKeyAdapter, and selectedPosition must index into its data or the
     * lookup throws.
     */
    private val searKeyboardConfig: String
        get() {
            val hotKeyAdapter = binding.recyclerViewSearchKeyboard.adapter as HotKeyAdapter
            val selectedPosition = hotKeyAdapter.selectedPosition
            val keyboard = hotKeyAdapter.data[selectedPosition]
            return keyboard.keyboard
        }

    /**
     * Not a plain read: each access either toasts on an empty config, or creates the keyboard
     * file in the recent keyboards folder and saves the config into it. Returns (config, name), or
     * ("", "") when the current page is not a KeyboardPage.
     */
    private val currentFragmentKeyboardConfig: Pair<String, String>
        get() {
            val currentFragment = currentFragment
            val config: Pair<String, String> =
                (currentFragment as? KeyboardPage)?.getSelectedKeyInfo() ?: Pair("", "")

            if (config.first.isEmpty()) {
                ToastUtils.showShort("当前选择的键盘异常")
            } else {
                val keyboardConfig = config.first
                val keyboardName = config.second
                // The name is appended directly to recentlyDir with no separator added. Writing
                // with append set to false replaces any earlier file of the same name, so picking
                // the same keyboard again overwrites its copy rather than adding a second one.
                val keyboardPath = KeyboardDirs.recentlyDir + keyboardName
                FileUtils.createOrExistsFile(keyboardPath)
                FileIOUtils.writeFileFromString(FileUtils.getFileByPath(keyboardPath), keyboardConfig, false)
            }
            return config
        }

    private val currentFragment: Fragment?
        get() {
            // Null when the fragment manager holds no fragment with that tag, for example a page
            // that has not been created yet.
            val currentItem: Int = binding.viewPage2.currentItem
            // ViewPager2 的 FragmentStateAdapter 以 "f" + 位置 作为 Fragment 的 tag
            return (context as FragmentActivity).supportFragmentManager.findFragmentByTag("f$currentItem")
        }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the pager adapter set in onCreate(). Its fragments belong to the activity's fragment
        // manager, not to this popup.
        binding.viewPage2.adapter = null
        keyboardViewModel.hotKeyDetailCache.removeObservers(context as FragmentActivity)
        // The results belong to this search: the next picker starts without them.
        keyboardViewModel.hotKeyDetailCache.value = null
        keyboardViewModel.operateResult.removeObservers(context as FragmentActivity)
    }

    companion object {
        /**
         * Initial value of currentPosition and the index passed to the dismiss area's click
         * listener.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Paged mode (search grid GONE): reading currentFragmentKeyboardConfig also toasts or
         * saves the file, and the dialog stays open when the config is empty. The posted value is
         * (1, (name, config)), with the name first. Search mode: the selected search result is
         * sent with 1 and the dialog always dismisses.
         */
        @JvmStatic
        fun sendFirstKeyboardType(dialog: KeyBoardDialog, view: View?) {
            //要判断是否是搜索键盘
            if (dialog.binding.recyclerViewSearchKeyboard.visibility == View.GONE) {
                val currentFragmentKeyboardConfig: Pair<String, String> =
                    dialog.currentFragmentKeyboardConfig
                if (currentFragmentKeyboardConfig.first.isNotEmpty()) {
                    dialog.keyboardViewModel.collectMessage.setValue(
                        Pair(
                            1,
                            Pair(
                                currentFragmentKeyboardConfig.second,
                                currentFragmentKeyboardConfig.first
                            )
                        )
                    )
                    dialog.dismiss()
                }
            } else {
                dialog.keyboardViewModel.showMessage(
                    1,
                    dialog.searKeyboardConfig
                )
                dialog.dismiss()
            }
        }

        /**
         * Same flow as sendFirstKeyboardType with 2 in place of 1, so the two functions have to be
         * changed together.
         */
        @JvmStatic
        fun sendSecondKeyboardType(dialog: KeyBoardDialog, view: View?) {
            if (dialog.binding.recyclerViewSearchKeyboard.visibility == View.GONE) {
                val currentFragmentKeyboardConfig: Pair<String, String> =
                    dialog.currentFragmentKeyboardConfig
                if (currentFragmentKeyboardConfig.first.isNotEmpty()) {
                    dialog.keyboardViewModel.collectMessage.setValue(
                        Pair(
                            2,
                            Pair(
                                currentFragmentKeyboardConfig.second,
                                currentFragmentKeyboardConfig.first
                            )
                        )
                    )
                    dialog.dismiss()
                }
            } else {
                dialog.keyboardViewModel.showMessage(
                    2,
                    dialog.searKeyboardConfig
                )
                dialog.dismiss()
            }
        }

        /**
         * Deletion happens only in paged mode and only on pages 2 and 3; other pages do nothing.
         * In search mode a tip toast is shown instead.
         */
        @JvmStatic
        fun deleteSelectedKeyboard(dialog: KeyBoardDialog, view: View?) {
            if (dialog.binding.recyclerViewSearchKeyboard.visibility == View.GONE) {
                val currentFragment = dialog.currentFragment
                // 第 2 页为我的键盘,第 3 页为最近使用
                if (dialog.binding.viewPage2.currentItem == 2) {
                    val keyboardMyFragment: KeyboardMyFragment? =
                        currentFragment as? KeyboardMyFragment
                    keyboardMyFragment?.run {
                        val mutableList = keyboardAdapter.data
                        if (mutableList.isNotEmpty()) {
                            val selectedPosition =
                                keyboardAdapter.selectedPosition
                            // The entry is read before removeAt, which shifts later items down,
                            // and that same entry is then deleted from disk. An empty list toasts
                            // instead of indexing.
                            val mutableListFile = mutableList[selectedPosition]
                            keyboardAdapter.removeAt(selectedPosition)
                            FileUtils.delete(mutableListFile)
                        } else {
                            ToastUtils.showShort("删除键盘异常")
                        }
                    }
                } else if (dialog.binding.viewPage2.currentItem == 3) {
                    val keyboardMyFragment: KeyboardRecentlyFragment? =
                        currentFragment as? KeyboardRecentlyFragment
                    keyboardMyFragment?.run {
                        val mutableList = keyboardAdapter.data
                        if (mutableList.isNotEmpty()) {
                            val selectedPosition =
                                keyboardAdapter.selectedPosition
                            // Same order as page 2: capture the entry, remove it from the list,
                            // then delete it from disk.
                            val mutableListFile = mutableList[selectedPosition]
                            keyboardAdapter.removeAt(selectedPosition)
                            FileUtils.delete(mutableListFile)
                        } else {
                            ToastUtils.showShort("删除键盘异常")
                        }
                    }
                }
            } else {
                ToastUtils.showShort(R.string.key_board_search_result_delete_keyboard_tip)
            }
        }

    }

}
