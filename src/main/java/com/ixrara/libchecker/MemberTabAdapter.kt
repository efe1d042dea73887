/*
 * Binds membership tabs in a list where the row at selectedPosition is shown as selected. The full
 * bind gives each tab a background and text color that depend on its state, so changing the
 * selection only has to flip the view's selected flag. The payload bind and updateSelection use
 * that flag to move the highlight between two rows without rebuilding them. Rows flagged
 * showVipTag also get a gradient VIP label.
 */
package com.ixrara.libchecker

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belrevio.everylinks.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator

class MemberTabAdapter(var selectedPosition: Int) :
    BaseQuickAdapter<ScreenSettingVipData, BaseViewHolder>(
        R.layout.item_member_tab, ArrayList()
    ) {
    // 选中项刷新时使用的 payload
    val selectedPayload: Int = 1

    override fun convert(holder: BaseViewHolder, item: ScreenSettingVipData) {
        val itemTab = holder.getView<TextView>(R.id.tv_item_tab)
        val itemTag = holder.getView<TextView>(R.id.tv_tag)

        itemTab.setTextSize(11f)
        itemTab.text = item.text

        // Both state lists are checked in order and the first matching set wins, so the selected
        // entry must stay first.
        val states = arrayOf(
            intArrayOf(ViewUtils.STATE_SELECTED_ATTR),
            intArrayOf(ViewUtils.STATE_NOT_SELECTED_ATTR)
        )

        // The !! throws if the drawable resource cannot be loaded.
        val backgrounds = listOf(
            states[0] to ContextCompat.getDrawable(context, R.drawable.ry_member_tab_bg)!!,
            states[1] to GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = ViewUtils.dpToPx(5).toFloat()
                setColor(Color.parseColor("#CEDDED"))
            }
        )

        itemTab.background = StateListDrawable().apply {
            backgrounds.forEach { (state, drawable) ->
                addState(state, drawable)
            }
        }

        // unzip splits the pairs into a list of state sets and a list of colors, which are then
        // converted to the array types ColorStateList requires.
        val textColors = listOf(
            states[0] to -0x1,
            states[1] to Color.parseColor("#223146")
        ).unzip()

        itemTab.setTextColor(ColorStateList(textColors.first.toTypedArray(), textColors.second.toIntArray()))

        // Compares the holder's current adapter position with selectedPosition, so a full rebind
        // shows the row's present selection.
        itemTab.isSelected = holder.adapterPosition == selectedPosition

        if (item.showVipTag) {
            itemTag.background = DrawableCreator.Builder()
                .setCornersRadius(
                    ViewUtils.dpToPx(1).toFloat(),
                    ViewUtils.dpToPx(4).toFloat(),
                    ViewUtils.dpToPx(4).toFloat(),
                    ViewUtils.dpToPx(4).toFloat()
                )
                .setGradientAngle(0)
                .setGradientColor(Color.parseColor("#FFE1AF"), Color.parseColor("#E8C78A"))
                .setCornersRadius(ViewUtils.dpToPx(5).toFloat())
                .build()

            itemTag.text = "VIP"
            itemTag.setTextColor(Color.parseColor("#353535"))
            itemTag.setTextSize(9f)
            itemTag.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the tag's space in the layout.
            itemTag.visibility = View.INVISIBLE
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ScreenSettingVipData,
        payloads: List<Any>
    ) {
        // Only the tab's selected flag is updated. Each payload is cast to Int?, and nulls are
        // skipped. selectedPayload selects the tab, and any other value, such as 0 from
        // updateSelection, deselects it.
        for (payload in payloads) {
            val value = payload as Int?
            if (value != null) {
                holder.getView<TextView>(R.id.tv_item_tab).isSelected = (value == selectedPayload)
            }
        }
    }

    /**
     * The old row gets payload 0 and the new row gets selectedPayload, which convert turns into deselect
     * and select. selectedPosition is read before it is overwritten.
     */
    fun updateSelection(newSelectedPosition: Int) {
        notifyItemChanged(selectedPosition, 0)
        notifyItemChanged(newSelectedPosition, selectedPayload)
        selectedPosition = newSelectedPosition // 更新当前选中的位置
    }
}
