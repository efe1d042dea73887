package com.ixrara.libchecker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevio.everylinks.databinding.ItemReserveAreaBinding

/**
 * One option grid of the plan dialog; a tap reports the position to [itemClickListener].
 * [hasSelected] marks the options as chosen.
 */
class SelectionAdapter(
    val dataSet: List<String>
) : RecyclerView.Adapter<SelectionAdapter.ViewHolder>() {

    var itemClickListener: ((Int) -> Unit)? = null

    var hasSelected = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: ItemReserveAreaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemReserveAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.textView.text = dataSet[position]
        holder.binding.textView.isSelected = hasSelected
        holder.binding.textView.setOnClickListener {
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                itemClickListener?.invoke(clicked)
            }
        }
    }
}
