package com.ixrara.libchecker

import android.graphics.Color
import android.graphics.Paint
import com.belrevio.everylinks.R
import com.belrevio.everylinks.bean.Product
import com.belrevio.everylinks.databinding.ItemProductBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator

/**
 * The member centre's plans, three to a row; the plan at [selectedPosition] is the one ordered.
 */
class PayAdapter : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_product) {

    var selectedPosition = 0

    // Payloads of a selection change: only the row's look is updated.
    val selectedPayload = 1
    val unselectedPayload = 2

    override fun convert(holder: BaseViewHolder, item: Product) {
        val binding = ItemProductBinding.bind(holder.itemView)
        binding.textProductTitle.text = item.product_name
        binding.textProductPrice.text = "¥${item.product_price}"
        binding.textProductOriginalPrice.text = "¥${item.original_price}"
        binding.textProductOriginalPrice.paintFlags =
            binding.textProductOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        setSelected(binding, holder.bindingAdapterPosition == selectedPosition)
    }

    override fun convert(holder: BaseViewHolder, item: Product, payloads: List<Any>) {
        val binding = ItemProductBinding.bind(holder.itemView)
        for (payload in payloads) {
            when (payload) {
                selectedPayload -> setSelected(binding, true)
                unselectedPayload -> setSelected(binding, false)
            }
        }
    }

    private fun setSelected(binding: ItemProductBinding, selected: Boolean) {
        // The chosen plan gets a gold frame on a light gold fill, the others a grey frame on white.
        binding.itemRootView.background = DrawableCreator.Builder()
            .setCornersRadius(10.dpFloat)
            .setStrokeWidth(1.dpFloat)
            .setStrokeColor(Color.parseColor(if (selected) "#E4BF7A" else "#E7E7E7"))
            .setSolidColor(Color.parseColor(if (selected) "#FFF8EC" else "#FFFFFF"))
            .build()
    }
}
