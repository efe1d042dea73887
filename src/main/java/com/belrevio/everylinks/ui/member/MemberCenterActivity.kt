package com.belrevio.everylinks.ui.member

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ixrara.libchecker.Activity2
import com.ixrara.libchecker.MemberCenterViewModel
import com.ixrara.libchecker.MultiCallbackListener
import com.ixrara.libchecker.PayAdapter
import com.ixrara.libchecker.PayItemDecoration
import com.ixrara.libchecker.PayProductList
import com.ixrara.libchecker.PrivilegeAdapter
import com.ixrara.libchecker.ToolbarHelper
import com.ixrara.libchecker.dp
import com.blankj.utilcode.util.ToastUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.ActivityMemberCenterBinding
import com.noober.background.drawable.DrawableCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 会员中心页面
 */
class MemberCenterActivity : Activity2<ActivityMemberCenterBinding>() {

    private val viewModel: MemberCenterViewModel by viewModels()
    private val payAdapter = PayAdapter()

    companion object {
        const val STATE_IDLE = 0

    }


    override fun onDestroy() {
        super.onDestroy()
        // Must stay paired with registerReceiver in initView. Unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(payResultReceiver)
    }

    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // A missing extra reads as 999. That matches no branch below, so nothing is shown.
                val errorCode = it.getIntExtra("wx_pay_result", 999)
                when (errorCode) {
                    0 -> {
                        ToastUtils.c("支付成功")
                        // Refreshing user info re-runs the userInfo observer, which switches the
                        // page to the VIP layout.
                        sharedViewModel().refreshUserInfo()
                    }

                    -1 -> ToastUtils.c("签名失效")
                    -2 -> ToastUtils.c("取消支付")
                }
            }
        }
    }

    override fun initView() {
        // 顶部背景渐变
        val bgDrawable = DrawableCreator.Builder().setGradientAngle(90).setGradientColor(
            Color.parseColor("#00EFD4A0"), Color.parseColor("#0DEFD39F"), Color.parseColor("#DCAD6D")
        ).build()
        binding.viewTopBg.background = bgDrawable
        // 设置Toolbar
        ToolbarHelper.setup(binding.toolBar)
        binding.layoutToolbarBack.setOnClickListener { finish() }
        // 设置支付按钮样式
        binding.buttonPay.setBackground(
            DrawableCreator.Builder().setCornersRadius(25.dp).setGradientAngle(1).setGradientColor(
                Color.parseColor("#FAE2BA"), Color.parseColor("#E4BF7A")
            ).build()
        )

        binding.buttonPay.setTextColor(ContextCompat.getColor(binding.buttonPay.context, R.color.color_pay_text))
        binding.buttonPay.gravity = Gravity.CENTER
        binding.buttonPay.setTypeface(binding.buttonPay.typeface, Typeface.BOLD)
        binding.buttonPay.textSize = 17f
        binding.buttonPay.setOnClickListener { viewModel.submitOrder() }


        // 设置会员价格列表
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = payAdapter
        binding.recyclerView.addItemDecoration(PayItemDecoration())

        // 设置点击监听器
        payAdapter.e = MultiCallbackListener { view: View?, data: Any?, action: Int ->
            when (action) {
                MultiCallbackListener.ACTION_CLICK -> {
                    viewModel.setSelectedProduct(data as PayProductList.PayProductListItem)
                }

            }
        }

        // 加载会员商品列表
        val memberViewModel = viewModel
        // Runs in viewModelScope, so the fetch is tied to the ViewModel's lifetime rather than
        // this activity's.
        memberViewModel.viewModelScope.launch(Dispatchers.Main) {
            memberViewModel.fetchProductList()
        }

        viewModel.orderResult.observe(this) {
        }
        viewModel.requestState.observe(this) {
        }

        val intentFilter = IntentFilter().apply {
            // Only broadcasts sent with exactly this action string reach payResultReceiver.
            addAction("com.kbk.cloudphone.weixin.pay")
        }
        registerReceiver(payResultReceiver, intentFilter)

        //  特权列表
        binding.privilegeRecyclerView.layoutManager = GridLayoutManager(this, 3)
        val privilegeAdapter = PrivilegeAdapter()
        binding.privilegeRecyclerView.adapter = privilegeAdapter
        binding.privilegeRecyclerView.setHasFixedSize(true)
        // Each pair is a string resource and an icon resource, listed in display order. Six items
        // in three columns make two rows.
        val listOf = mutableListOf<Pair<Int, Int>>()

        listOf.add(Pair(R.string.privileges_1, R.drawable.icon_1))
        listOf.add(Pair(R.string.privileges_2, R.drawable.icon_2))
        listOf.add(Pair(R.string.privileges_3, R.drawable.icon_3))
        listOf.add(Pair(R.string.privileges_4, R.drawable.icon_4))
        listOf.add(Pair(R.string.privileges_5, R.drawable.icon_5))
        listOf.add(Pair(R.string.privileges_6, R.drawable.icon_6))

        privilegeAdapter.y(listOf)


        // Both branches set the pay button text, so a change in VIP status always updates it.
        sharedViewModel().userInfo.observe(this) { userInfo ->
            // 会员信息变更
            if (userInfo.isVIPUser) {
                // 显示vip到期时间
                binding.textOpenVipTips.setVisibility(View.GONE)
                binding.textVipValidityPeriod.setVisibility(View.VISIBLE)
                binding.textVipValidityPeriod.text = "有效期至:${userInfo.getVipDateTime()}"
                binding.buttonPay.setText("立即续费")
            } else {
                showVipNotOpened()
            }
        }
    }

    /**
     * Restores the non-VIP layout. The tag background is rebuilt on every call.
     */
    fun showVipNotOpened() {
        binding.textOpenVipTips.setVisibility(View.VISIBLE)
        binding.textVipValidityPeriod.setVisibility(View.GONE)
        binding.textOpenVipTips.let {
            it.setBackground(
                DrawableCreator.Builder().setCornersRadius(15.dp)
                    .setStrokeColor(ContextCompat.getColor(this, R.color.color_vip_tag)).setStrokeWidth(1.dp)
                    .build()
            )
            it.text = "未开通"
            it.setGravity(Gravity.CENTER)
            it.setTextColor(ContextCompat.getColor(this, R.color.color_vip_tag))
            it.setTextSize(12f)
            it.paint.setFakeBoldText(true)
        }

        binding.buttonPay.setText("立即开通")
    }


}
