package com.belrevio.everylinks.ui.service

import android.graphics.Color
import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.DensityUtils
import com.ixrara.libchecker.ToolbarHelper
import com.belrevio.everylinks.databinding.ActivityCustomerServiceBinding
import com.noober.background.drawable.DrawableCreator

class CustomerServiceActivity : BaseBindingActivity<ActivityCustomerServiceBinding>() {

    override fun initView() {
        binding.apply {
            ToolbarHelper.setup(toolBar)
            layoutToolbarBack.setOnClickListener {
                finish()
            }
            textViewQrcodeTitle.background = DrawableCreator
                .Builder()
                .setCornersRadius(0f, 0f, DensityUtils.dp(10), DensityUtils.dp(10))
                .setSolidColor(Color.parseColor("#FD575C"))
                .build()
        }
    }
}
