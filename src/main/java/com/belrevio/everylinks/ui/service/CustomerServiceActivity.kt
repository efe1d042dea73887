/*
 * Sets up the toolbar, whose back area finishes the screen, and gives the QR code title a red
 * background with two of its corners rounded to 10 dp.
 */
package com.belrevio.everylinks.ui.service

import android.graphics.Color
import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.ToolbarHelper
import com.ixrara.libchecker.dpFloat
import com.belrevio.everylinks.databinding.ActivityCustomerServiceBinding
import com.noober.background.drawable.DrawableCreator

class CustomerServiceActivity : BaseBindingActivity<ActivityCustomerServiceBinding>() {

    override fun initView() {
        binding.apply {
            ToolbarHelper.setup(toolBar)
            layoutToolbarBack.setOnClickListener {
                // finish closes the screen directly, without going through the back dispatcher.
                finish()
            }
            textViewQrcodeTitle.background = DrawableCreator
                .Builder()
                .setCornersRadius(0f, 0f, 10.dpFloat, 10.dpFloat)
                .setSolidColor(Color.parseColor("#FD575C"))
                .build()
        }
    }
}
