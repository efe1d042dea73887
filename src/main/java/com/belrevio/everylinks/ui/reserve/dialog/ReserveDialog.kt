/*
 * Shows one plan's specifications in a bottom popup capped at 80% of screen height and lets the
 * user buy that plan. onCreate binds the inflated layout and fills five three-column grids, each
 * with its own SelectionAdapter, layout manager and spacing decoration. It then sets up the buy
 * button from the stored already_reserve flag. The buy button opens ReservePayDialog with the
 * plan's price, and a successful payment disables the button and then calls paySuccess. Events are
 * logged through a LogViewModel shared with the host activity.
 */
package com.belrevio.everylinks.ui.reserve.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.activity.ComponentActivity
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrara.libchecker.DensityUtils
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.LogViewModel
import com.ixrara.libchecker.ProductAdvantagesItemData
import com.ixrara.libchecker.ScreenUtils
import com.ixrara.libchecker.SelectionAdapter
import com.ixrara.libchecker.dp
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.DialogReserveBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator

/**
 * The constructor takes a plan and a callback in place of the standard view constructors, so this
 * view can only be created in code; the annotation silences the lint check for that.
 */
@SuppressLint("ViewConstructor")
class ReserveDialog(
    context: Context,
    private val productAdvantagesItemData: ProductAdvantagesItemData,
    val paySuccess: () -> Unit
) : BottomPopupView(context) {
    /**
     * Set at the start of onCreate; any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogReserveBinding
    /**
     * Scoped to the host activity's store, so it shares that activity's LogViewModel. The context
     * must be a ComponentActivity, or the first sendLog call throws ClassCastException.
     */
    private val logViewModel: LogViewModel by ViewModelLazy(
        LogViewModel::class,
        { (getContext() as ComponentActivity).viewModelStore },
        { (getContext() as ComponentActivity).defaultViewModelProviderFactory }
    )

    /**
     * A screen 2400 px tall gives 1920 px here, because toInt() truncates the float product.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }


    /**
     * Returns a new manager on each call, because a LayoutManager can be attached to only one
     * RecyclerView. The three columns match the % 3 in SpacingItemDecoration, and both scroll
     * directions are turned off.
     */
    private fun getGridLayoutManager() = object : GridLayoutManager(context, 3) {
        override fun canScrollVertically(): Boolean = false

        override fun canScrollHorizontally(): Boolean = false
    }

    private fun getItemDecoration() = SpacingItemDecoration()

    override fun onCreate() {
        // Binds the first child of bottomPopupContainer; every later binding access in onCreate
        // depends on this line running first.
        binding = DialogReserveBinding.bind(DensityUtils.getChildAt(bottomPopupContainer, 0))

        val dp20 = 20.dp.toFloat()
        // Two corners get a 20dp radius and the other two stay square.
        binding.dialogRootLayout.background = DrawableCreator.Builder()
            .setCornersRadius(0f, 0f, dp20, dp20)
            .setSolidColor(
                ContextCompat.getColor(
                    context, R.color.bg_color_gray_e
                )
            )
            .build()
        binding.dialogDismiss.setOnClickListener {
            logViewModel.sendLog("specifications_close", 1)
            dismiss()
        }

        // Appends a literal .00 to the whole-number price, so 500 is shown as ¥500.00.
        binding.tvPrice.text = "¥${productAdvantagesItemData.price}.00"
        binding.tvPrice.setTextColor(
            ContextCompat.getColor(
                context, R.color.selector_text_color_highlight
            )
        )
        binding.tvPrice.setTextSize(25f)

        // Holds only the plan's ram text, so this grid offers a single option; the disk, bandwidth
        // and purchase-time grids below are built the same way.
        val exampleList = arrayListOf<String>().apply {
            add(productAdvantagesItemData.ram)
        }
        binding.recyclerViewExample.setHasFixedSize(true)
        binding.recyclerViewExample.layoutManager = getGridLayoutManager()
        binding.recyclerViewExample.setNestedScrollingEnabled(true)
        val exampleAdapter = SelectionAdapter(dataSet = exampleList)
        binding.recyclerViewExample.adapter = exampleAdapter
        binding.recyclerViewExample.addItemDecoration(getItemDecoration())
        // A click only sets hasSelected; the buy button below opens payment without checking any
        // grid's selection.
        exampleAdapter.itemClickListener = { _ ->
            exampleAdapter.hasSelected = true// 监听到点击
        }

        // The only grid with more than one option: positions 0 to 2 fill the first row, and
        // position 3 starts a second row.
        val areaList = arrayListOf<String>().apply {
            add("华东1（杭州）")
            add("华东2（上海）")
            add("华北1（北京）")
            add("华南1（深圳）")
        }
        binding.recyclerViewArea.setHasFixedSize(true)
        binding.recyclerViewArea.layoutManager = getGridLayoutManager()
        binding.recyclerViewArea.setNestedScrollingEnabled(true)
        val areaAdapter = SelectionAdapter(dataSet = areaList)
        binding.recyclerViewArea.adapter = areaAdapter
        binding.recyclerViewArea.addItemDecoration(getItemDecoration())
        areaAdapter.itemClickListener = { _ ->
            areaAdapter.hasSelected = true// 监听到点击
        }

        val diskList = arrayListOf<String>().apply {
            // Joins the two disks with a plus sign, so 480G and 2TB become 480G+2TB.
            add(productAdvantagesItemData.systemDisk + "+" + productAdvantagesItemData.dataDisk)
        }
        binding.recyclerViewDisk.setHasFixedSize(true)
        binding.recyclerViewDisk.layoutManager = getGridLayoutManager()
        binding.recyclerViewDisk.setNestedScrollingEnabled(false)
        val diskAdapter =
            SelectionAdapter(dataSet = diskList)
        binding.recyclerViewDisk.adapter = diskAdapter
        binding.recyclerViewDisk.addItemDecoration(getItemDecoration())
        diskAdapter.itemClickListener = { _ ->
            diskAdapter.hasSelected = true
        }

        val bandwidthList = arrayListOf<String>().apply {
            add(productAdvantagesItemData.bandwidth)
        }
        binding.recyclerViewBandwidth.setHasFixedSize(true)
        binding.recyclerViewBandwidth.layoutManager = getGridLayoutManager()
        binding.recyclerViewBandwidth.setNestedScrollingEnabled(false)
        val bandwidthAdapter =
            SelectionAdapter(dataSet = bandwidthList)
        binding.recyclerViewBandwidth.adapter = bandwidthAdapter
        binding.recyclerViewBandwidth.addItemDecoration(getItemDecoration())
        bandwidthAdapter.itemClickListener = { _ ->
            bandwidthAdapter.hasSelected = true
        }

        val buyTimeList = arrayListOf<String>().apply {
            add("1个月")
        }
        binding.recyclerViewBuyTime.setHasFixedSize(true)
        binding.recyclerViewBuyTime.layoutManager = getGridLayoutManager()
        binding.recyclerViewBuyTime.setNestedScrollingEnabled(false)
        val buyTimeAdapter =
            SelectionAdapter(dataSet = buyTimeList)
        binding.recyclerViewBuyTime.adapter = buyTimeAdapter
        binding.recyclerViewBuyTime.addItemDecoration(getItemDecoration())
        buyTimeAdapter.itemClickListener = { _ ->
            buyTimeAdapter.hasSelected = true
        }

        (KeyValueStore.mmkv().decodeBool("already_reserve", false)).also { alreadyReserved ->
            binding.buttonReserve.apply {
                background = DrawableCreator.Builder()
                    .setCornersRadius(27.5.dp.toFloat())
                    .setEnabledSolidColor(Color.parseColor("#FD575C"), Color.parseColor("#33FF595A"))
                    .build()
                text = if (alreadyReserved) "已售罄" else "立即购买"
                setTextColor(
                    DrawableCreator.Builder()
                        .setEnabledTextColor(Color.WHITE)
                        .setUnEnabledTextColor(Color.parseColor("#4DFFFFFF"))
                        .buildTextColor()
                )
                typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
                isEnabled = !alreadyReserved
                setOnClickListener {
                    // Built on each click, so every confirm event carries the plan's price under
                    // s_price.
                    val confirmParams = ArrayMap<String, Any>()
                    confirmParams["s_price"] = productAdvantagesItemData.price
                    logViewModel.sendLog("specifications_confirm", 1, confirmParams)
                    // Same options as both popups in ReserveActivity; change all three together.
                    val popupOptions = PopupInfo()
                    popupOptions.isDismissOnTouchOutside = true
                    popupOptions.statusBarBgColor = ContextCompat.getColor(context, R.color.bg_color_gray_e)
                    popupOptions.hasShadowBg = false
                    popupOptions.popupAnimation = PopupAnimation.NoAnimation
                    popupOptions.isDarkTheme = false
                    popupOptions.isDestroyOnDismiss = false
                    val payDialog: BasePopupView = ReservePayDialog(
                        context,
                        productAdvantagesItemData.price
                    ) {
                        // Disables this dialog's button before calling paySuccess.
                        // ReserveActivity's plan list passes an empty callback, so only this
                        // button changes.
                        binding.buttonReserve.isEnabled = false
                        binding.buttonReserve.text = "已售罄"
                        paySuccess.invoke()
                    }
                    // The options are attached before show() is called.
                    payDialog.popupInfo = popupOptions
                    payDialog.show()
                }
            }
        }

        // 规格选择页面出现事件
        val showParams = ArrayMap<String, Any>()
        showParams["s_price"] = productAdvantagesItemData.price
        // Sent last in onCreate and carries the price under s_price, as the confirm event does.
        logViewModel.sendLog("specifications_show", 1, showParams)
    }

    /**
     * XPopup inflates this layout into bottomPopupContainer, the container that onCreate binds.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_reserve

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // The adapter position modulo 3 gives the column. For example, position 4 is column 1,
            // the middle column, so it gets 7dp on both sides. Columns 0 and 2 get no horizontal
            // offset, and NO_POSITION (-1) gives -1 in Kotlin, so it gets none either.
            val column = parent.getChildAdapterPosition(view) % 3
            if (column == 1) {
                outRect.right = 7.dp
                outRect.left = 7.dp
            }
            // Every item gets 7dp below it, whatever its column.
            outRect.bottom = 7.dp
        }
    }
}
