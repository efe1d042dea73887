package com.ixrara.libchecker

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belrevio.everylinks.R
import com.belrevio.everylinks.bean.HotKeyCollectData
import com.belrevio.everylinks.bean.HotKeyData
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardConfigurationListFragment
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardFavoritesFragment
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardMyFragment
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardRecentlyFragment
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File
import java.io.FileFilter

/**
 * The two keyboard folders: "my" holds the layouts saved by name, "recently" every layout used from
 * the picker.
 */
object KeyboardDirs {
    @JvmField
    val myDir: String = PathProvider.rootDir() + "/keyboard/my/"

    @JvmField
    val recentlyDir: String = PathProvider.rootDir() + "/keyboard/recently/"
}

/**
 * Which files of a keyboard folder a page lists: plain files, not folders.
 */
enum class FileFilters : FileFilter {
    MY, RECENTLY;

    override fun accept(file: File) = file.isFile
}

/**
 * The files of dir that filter accepts, newest first; an absent folder gives an empty list.
 */
fun filterFiles(dir: String, filter: FileFilters): MutableList<File> =
    FileUtils.listFilesInDirWithFilter(dir, filter, false) { a, b -> b.lastModified().compareTo(a.lastModified()) }
        ?: mutableListOf()

/**
 * The file's text (UTF-8), or "" when it can't be read.
 */
fun File.read(): String = FileIOUtils.readFile2String(this) ?: ""

/**
 * Hot-key categories, one selected at a time (payloads 900/901 redraw only the selection).
 */
class CategoryAdapter : BaseQuickAdapter<HotKeyData, BaseViewHolder>(R.layout.item_keyboard_category) {
    val selectedPayload = 900
    val unselectedPayload = 901
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: HotKeyData) {
        holder.setText(R.id.textViewKeyboardName, item.hotkeyName)
        holder.setText(R.id.textViewKeyboardCount, item.count.toString())
        holder.itemView.isSelected = holder.adapterPosition == selectedPosition
    }

    override fun convert(holder: BaseViewHolder, item: HotKeyData, payloads: List<Any>) {
        holder.itemView.isSelected = payloads.last() == selectedPayload
    }

    override fun setList(list: Collection<HotKeyData>?) {
        selectedPosition = 0
        super.setList(list)
    }
}

/**
 * 10dp around each category row, the last one keeping the bottom bar's height free.
 */
class CategoryItemDecoration(private val fragment: KeyboardConfigurationListFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        outRect.left = 10.dp
        outRect.right = 10.dp
        outRect.top = if (position == 0) 10.dp else 6.dp
        if (position == state.itemCount - 1) {
            outRect.bottom = fragment.bottomInset
        }
    }
}

/**
 * 0: the categories arrived, the first one's keyboards are loaded. 1: a collect answer for the
 * hot-key page, code 0 = done.
 */
class ConfigurationObserver(private val fragment: KeyboardConfigurationListFragment, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val list = (value as List<HotKeyData>?).orEmpty()
                fragment.categoryAdapter.setList(ArrayList(list))
                if (list.isNotEmpty()) {
                    fragment.viewModel.selectConfiguration(list[0].id)
                }
            }
            else -> {
                val result = value as Pair<Int, Int>
                val adapter = fragment.keyboardAdapter
                val index = adapter.data.indexOfFirst { it.id == result.first }
                if (index >= 0) {
                    if (result.second == 0) {
                        val data = adapter.data[index]
                        data.isCollect = !data.isCollect
                        adapter.updateCollectState(index, data.isCollect)
                    } else {
                        ToastUtils.showShort("收藏键盘失败，请重新再试")
                    }
                }
            }
        }
    }
}

/**
 * 8: a hot keyboard of the first page, 9: a favourite. A tap selects it; a tap on the collect button
 * of a hot keyboard collects or uncollects it, on a favourite uncollects it.
 */
class HotKeyItemClickListener(private val target: Any, private val type: Int) : OnItemClickListener,
    OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (type == 8) {
            (adapter as HotKeyAdapter).setSelectedPosition(position)
        } else {
            (adapter as FavoritesAdapter).selectedPosition = position
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (type == 8) {
            val item = (adapter as HotKeyAdapter).data[position]
            (target as KeyboardConfigurationListFragment).viewModel.collectionKeyboard(item.id, !item.isCollect, 1)
        } else {
            val item = (adapter as FavoritesAdapter).data[position]
            (target as KeyboardFavoritesFragment).viewModel.collectionKeyboard(item.hotkeyDetailId, false, 1)
        }
    }
}

/**
 * The collected keyboards, the same item look as the hot keys, all collected.
 */
class FavoritesAdapter : BaseQuickAdapter<HotKeyCollectData, BaseViewHolder>(R.layout.item_hot_key) {
    var selectedPosition = 0
        set(position) {
            if (position != field) {
                val previous = field
                field = position
                notifyItemChanged(previous)
                notifyItemChanged(position)
            }
        }

    init {
        addChildClickViewIds(R.id.ll_collect)
    }

    override fun convert(holder: BaseViewHolder, item: HotKeyCollectData) {
        holder.setText(R.id.tv_hotkey_name, item.hotkeyName)
        holder.getView<View>(R.id.ll_body).isSelected = holder.adapterPosition == selectedPosition
        holder.getView<View>(R.id.tv_collect).isSelected = true
        holder.getView<View>(R.id.iv_collect).isSelected = true
    }

    override fun setList(list: Collection<HotKeyCollectData>?) {
        selectedPosition = 0
        super.setList(list)
    }
}

/**
 * Two columns of file names with the bar's height kept free below the last row.
 */
open class FileGridDecoration(private val bottomInset: () -> Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position <= 1) 15.dp else 8.dp
        if (position % 2 == 0) {
            outRect.left = 15.dp
            outRect.right = 7.5.dp
        } else {
            outRect.right = 20.dp
            outRect.left = 7.5.dp
        }
        val itemCount = state.itemCount
        if (if (itemCount % 2 == 0) position >= itemCount - 2 else position == itemCount - 1) {
            outRect.bottom = bottomInset()
        }
    }
}

class MyItemDecoration(fragment: KeyboardMyFragment) : FileGridDecoration({ fragment.bottomInset })

class RecentlyItemDecoration(fragment: KeyboardRecentlyFragment) : FileGridDecoration({ fragment.bottomInset })
