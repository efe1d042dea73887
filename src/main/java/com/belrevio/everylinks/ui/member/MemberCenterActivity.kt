/*
 * Shows the membership purchase screen and keeps it in step with the user's VIP status. Products
 * from MemberCenterViewModel fill a three-column price grid, and a second grid lists six fixed
 * privileges. A broadcast receiver, registered in initView and unregistered in onDestroy, turns
 * payment result codes into toasts. On success, it asks SharedViewModel to refresh user info, and
 * the userInfo observer then switches between the validity date with a renew label and the
 * not-opened tag with an open label.
 */
package com.belrevio.everylinks.ui.member

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.ClickDispatcher
import com.ixrara.libchecker.MemberCenterViewModel
import com.ixrara.libchecker.MultiCallbackListener
import com.ixrara.libchecker.PayAdapter
import com.ixrara.libchecker.PayItemDecoration
import com.ixrara.libchecker.PrivilegeAdapter
import com.ixrara.libchecker.ResultDispatcher
import com.ixrara.libchecker.SharedViewModel
import com.ixrara.libchecker.ToolbarHelper
import com.ixrara.libchecker.dpFloat
import com.ixrara.libchecker.getVipDateTime
import com.ixrara.libchecker.isVIPUser
import com.blankj.utilcode.util.ToastUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.ActivityMemberCenterBinding
import com.noober.background.drawable.DrawableCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 会员中心页面
 */
class MemberCenterActivity : BaseBindingActivity<ActivityMemberCenterBinding>() {

    val viewModel: MemberCenterViewModel by viewModels()
    val payAdapter = PayAdapter()

    companion object {
        const val STATE_IDLE = 0

    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so the receiver listens for the whole life of
        // the activity.
        unregisterReceiver(payResultReceiver)
    }

    /**
     * Built when the activity is constructed, so initView registers and onDestroy unregisters this
     * same instance.
     */
    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // 999 is the fallback when the extra is missing. It matches no branch, so such a
                // broadcast does nothing, and neither does any code other than 0, -1 or -2.
                val errorCode = it.getIntExtra("wx_pay_result", 999)
                when (errorCode) {
                    0 -> {
                        ToastUtils.showShort("支付成功")
                        // The refreshed user info reaches the userInfo observer in initView, which
                        // redraws the status section.
                        getViewModel(SharedViewModel::class.java).refreshUserInfo()
                    }

                    -1 -> ToastUtils.showShort("签名失效")
                    -2 -> ToastUtils.showShort("取消支付")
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
            DrawableCreator.Builder().setCornersRadius(25.dpFloat).setGradientAngle(1).setGradientColor(
                Color.parseColor("#FAE2BA"), Color.parseColor("#E4BF7A")
            ).build()
        )

        binding.buttonPay.setTextColor(ContextCompat.getColor(binding.buttonPay.context, R.color.color_pay_text))
        binding.buttonPay.gravity = Gravity.CENTER
        binding.buttonPay.setTypeface(binding.buttonPay.typeface, Typeface.BOLD)
        binding.buttonPay.textSize = 17f
        binding.buttonPay.setOnClickListener(ClickDispatcher(this, 12))


        // 设置会员价格列表
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = payAdapter
        binding.recyclerView.addItemDecoration(PayItemDecoration())

        // 设置点击监听器
        payAdapter.setOnItemClickListener(MultiCallbackListener(this, 6))
        viewModel.productList.observe(this) { payAdapter.setList(it) }

        // 加载会员商品列表
        val memberViewModel = viewModel
        // Because the fetch runs on the main dispatcher in the view model's scope, it is cancelled
        // when the view model is cleared, not when this activity is destroyed. A recreated
        // activity launches another fetch from initView.
        memberViewModel.viewModelScope.launch(Dispatchers.Main) {
            memberViewModel.fetchProductList()
        }

        // A created order opens WeChat pay.
        viewModel.orderResult.observe(this, ResultDispatcher(this, 10))

        val intentFilter = IntentFilter().apply {
            addAction("com.kbk.cloudphone.weixin.pay")
        }
        // From API 33, registration takes an export flag; RECEIVER_NOT_EXPORTED keeps other apps'
        // broadcasts from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(payResultReceiver, intentFilter)
        }

        //  特权列表
        binding.privilegeRecyclerView.layoutManager = GridLayoutManager(this, 3)
        val privilegeAdapter = PrivilegeAdapter()
        binding.privilegeRecyclerView.adapter = privilegeAdapter
        binding.privilegeRecyclerView.setHasFixedSize(true)
        // Each pair is a string resource and a drawable resource for one privilege; six entries in
        // three columns give two rows.
        val listOf = mutableListOf<Pair<Int, Int>>()

        listOf.add(Pair(R.string.privileges_1, R.drawable.icon_1))
        listOf.add(Pair(R.string.privileges_2, R.drawable.icon_2))
        listOf.add(Pair(R.string.privileges_3, R.drawable.icon_3))
        listOf.add(Pair(R.string.privileges_4, R.drawable.icon_4))
        listOf.add(Pair(R.string.privileges_5, R.drawable.icon_5))
        listOf.add(Pair(R.string.privileges_6, R.drawable.icon_6))

        privilegeAdapter.setList(listOf)


        // Runs on every userInfo change, including the refresh after a successful payment. Both
        // branches set the visibility of both status views, so switching states leaves no stale
        // view showing.
        getViewModel(SharedViewModel::class.java).userInfo.observe(this) { userInfo ->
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
     * Rebuilds the tag on each call as a 15 dp rounded outline, 1 dp wide, in the VIP tag color,
     * with fake-bold 12sp text, and gives the pay button its open label.
     */
    fun showVipNotOpened() {
        binding.textOpenVipTips.setVisibility(View.VISIBLE)
        binding.textVipValidityPeriod.setVisibility(View.GONE)
        binding.textOpenVipTips.let {
            it.setBackground(
                DrawableCreator.Builder().setCornersRadius(15.dpFloat)
                    .setStrokeColor(ContextCompat.getColor(this, R.color.color_vip_tag)).setStrokeWidth(1.dpFloat)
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
