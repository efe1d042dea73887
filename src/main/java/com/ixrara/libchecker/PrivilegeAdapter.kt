package com.ixrara.libchecker

import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.ItemMemberCenterPrivilegBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The member privileges: each item is a string resource and an icon resource.
 */
class PrivilegeAdapter : BaseQuickAdapter<Pair<Int, Int>, BaseViewHolder>(R.layout.item_member_center_privileg) {

    override fun convert(holder: BaseViewHolder, item: Pair<Int, Int>) {
        val binding = ItemMemberCenterPrivilegBinding.bind(holder.itemView)
        binding.textView.setText(item.first)
        binding.imageView.setImageResource(item.second)
    }
}
