package com.ixrara.libchecker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.databinding.ItemDeviceListBinding

/**
 * The device grid: one card per device. A tap reports the device to [onItemClickListener], a long
 * press to [onMultiCallbackListener].
 */
class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {

    val data = ArrayList<DeviceListData>()

    var onItemClickListener: ((DeviceListData) -> Unit)? = null

    var onMultiCallbackListener: ((DeviceListData) -> Unit)? = null

    class ViewHolder(val binding: ItemDeviceListBinding) : RecyclerView.ViewHolder(binding.root)

    fun setNewData(list: List<DeviceListData>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemDeviceListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.binding.deviceName.text = item.hostname
        holder.binding.deviceIp.text = item.lan_ip
        holder.binding.onlineSate.text = if (item.is_online) "在线" else "离线"
        holder.binding.root.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
        holder.binding.root.setOnLongClickListener {
            onMultiCallbackListener?.invoke(item)
            true
        }
    }
}
