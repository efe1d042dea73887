package com.ixrara.libchecker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevio.everylinks.databinding.ItemProductAdvantagesBinding

/**
 * The reserve page's plan rows; a tap selects the row and reports (position, row view) to
 * [itemClickListener].
 */
class ProductAdvantagesItemAdapter(
    val items: List<ProductAdvantagesItemData>
) : RecyclerView.Adapter<ProductAdvantagesItemAdapter.ViewHolder>() {

    var itemClickListener: ((Int, View) -> Unit)? = null

    var selectedPosition = 0

    class ViewHolder(val binding: ItemProductAdvantagesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemProductAdvantagesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textView.text =
            "${item.title}  ¥${item.price}\n${item.scene}\n" +
                "${item.ram} | ${item.systemDisk}+${item.dataDisk} | ${item.displayCard} | ${item.bandwidth}"
        holder.binding.layoutItemRoot.isSelected = position == selectedPosition
        holder.binding.layoutItemRoot.setOnClickListener {
            val clicked = holder.adapterPosition
            if (clicked == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            selectedPosition = clicked
            notifyDataSetChanged()
            itemClickListener?.invoke(clicked, it)
        }
    }
}
