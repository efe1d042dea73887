/*
 * Builds the product purchase screen: a toolbar whose back control finishes the activity, a buy
 * button that opens a payment popup, a rounded product image, a styled advantages text and a
 * vertical list of two hardware plans. Tapping a plan opens ReserveDialog for that plan, which can
 * open its own payment popup. Every popup is given the same PopupInfo options before show() is
 * called. The button's text and enabled state change only in initView and in the payment callback.
 * A show event is logged through the lazily created LogViewModel as the last step of initView.
 */
package com.belrevio.everylinks.ui.reserve

import android.content.res.Resources
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.LogViewModel
import com.ixrara.libchecker.ProductAdvantagesItemAdapter
import com.ixrara.libchecker.ProductAdvantagesItemData
import com.ixrara.libchecker.ProductItemDecoration
import com.ixrara.libchecker.ToolbarHelper
import com.ixrara.libchecker.dp
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.ActivityReserveBinding
import com.belrevio.everylinks.ui.reserve.dialog.ReserveDialog
import com.belrevio.everylinks.ui.reserve.dialog.ReservePayDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator

class ReserveActivity : BaseBindingActivity<ActivityReserveBinding>() {
    /**
     * Assigned near the end of initView; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productAdvantagesItemAdapter: ProductAdvantagesItemAdapter
    /**
     * Created on first use, which in this class is the sendLog call at the end of initView.
     */
    val logViewModel by lazy { getViewModel(LogViewModel::class.java) }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initView() {
        // Uses the same colour resource as the popups' statusBarBgColor and ReserveDialog's
        // background.
        window.navigationBarColor = ContextCompat.getColor(this, R.color.bg_color_gray_e)

        binding.layoutToolbarBack.setOnClickListener {
            finish()
        }
        ToolbarHelper.setup(binding.toolBar)

        // The text colour and the background below each have an enabled and a disabled variant, so
        // changing isEnabled alone restyles the button.
        val colorStateList = DrawableCreator.Builder()
            .setEnabledTextColor(Color.WHITE)
            .setUnEnabledTextColor(Color.parseColor("#4DFFFFFF"))
            .buildTextColor()
        binding.buttonReserve.setTextColor(colorStateList)
        binding.buttonReserve.background = DrawableCreator.Builder()
            .setCornersRadius(27.5.dp.toFloat())
            .setEnabledSolidColor(Color.parseColor("#FD575C"), Color.parseColor("#33FF595A"))
            .build()
        // Enabled unconditionally here, unlike ReserveDialog, which disables its own button when
        // the stored already_reserve flag is true.
        binding.buttonReserve.isEnabled = true
        binding.buttonReserve.text = "立即购买"
        binding.buttonReserve.setOnClickListener {
            // The amount passed is fixed at 300 and is not taken from either plan in items.
            ReservePayDialog(this, 300) {
                // This runs on payment success. Only initView sets the button back to enabled,
                // so it stays on 已售罄 afterwards.
                binding.buttonReserve.also {
                    it.isEnabled = false
                    it.text = "已售罄"
                }
            }.apply {
                // Inside this block, this is the PopupInfo being built, and it is handed to
                // popupInfo before show() runs. The same options are repeated for ReserveDialog
                // below, so change both together.
                PopupInfo().apply {
                    isDismissOnTouchOutside = true
                    statusBarBgColor = ContextCompat.getColor(
                        this@ReserveActivity,
                        R.color.bg_color_gray_e
                    )
                    hasShadowBg = false
                    popupAnimation = PopupAnimation.NoAnimation
                    isDarkTheme = false
                    isDestroyOnDismiss = false
                    popupInfo = this
                }
                show()
            }
        }

        // These are whatever sizes the view has measured so far; before the first layout pass both
        // are 0.
        val targetWidth = binding.ivReserveProductDescription.width
        val targetHeight = binding.ivReserveProductDescription.height
        // Converts 10dp to pixels and rounds to nearest by adding 0.5 before truncating: with
        // density 2.75, 27.5 + 0.5 = 28 px. The density comes from the system display metrics, not
        // from this activity's resources.
        val radiusPx = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        Glide.with(this)
            .load(R.drawable.pic_pr_desk)
            .override(targetWidth, targetHeight)
            .apply(RequestOptions().transform(RoundedCorners(radiusPx)))
            .into(binding.ivReserveProductDescription)

        // 商品描述
        // Each advantage is three segments (bullet, coloured title, plain description) closed by
        // a line break. create() runs once, after the last group.
        SpanUtils.with(binding.textProductAdvantagesDesc)
            .append("·")
            .append("高画质")
            .setForegroundColor(ContextCompat.getColor(this@ReserveActivity, R.color.product_style_highlight))
            .append("：免费提供1080P 60帧高清蓝光画质；")
            .appendLine()
            .append("·")
            .append("低延迟")
            .setForegroundColor(ContextCompat.getColor(this@ReserveActivity, R.color.product_style_highlight))
            .append("：正常网络状况下，延迟严格控制在80MS以内；")
            .appendLine()
            .append("·")
            .append("更舒适")
            .setForegroundColor(ContextCompat.getColor(this@ReserveActivity, R.color.product_style_highlight))
            .append("：提供游戏专属虚拟按键，我们适配了超过1000种游戏按键，让你在手机上操作更舒畅；")
            .appendLine()
            .append("·")
            .append("更安全")
            .setForegroundColor(ContextCompat.getColor(this@ReserveActivity, R.color.product_style_highlight))
            .append("：免费提供 DDoS 防护、木马查杀、防暴力破解等服务，通过多方国际安全认证，ECS云盘支持数据加密功能。")
            .appendLine()
            .create()

        // Both plans are added below, and the list is not changed afterwards.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // ReserveDialog uses each plan's fields directly: price is shown and logged, while ram,
        // systemDisk+dataDisk and bandwidth each become the single option in their grid.
        val items = ArrayList<ProductAdvantagesItemData>().apply {
            add(
                ProductAdvantagesItemData(
                    type = 1,
                    title = "高配游戏方案",
                    price = 500,
                    scene = "游戏场景：DNF/失落的方舟/地平线等超多3A大作游戏",
                    ram = "8核32G",
                    systemDisk = "480G",
                    dataDisk = "2TB",
                    displayCard = "GEFORCE RTX3070",
                    bandwidth = "10M"
                )
            )
            add(
                ProductAdvantagesItemData(
                    type = 2,
                    title = "低配办公方案",
                    price = 300,
                    scene = "办公场景：视频剪辑、渲染等基础办公软件",
                    ram = "4核16G",
                    systemDisk = "40G",
                    dataDisk = "1TB",
                    displayCard = "GEFORCE RTX1650",
                    bandwidth = "5M"
                )
            )
        }
        productAdvantagesItemAdapter =
            ProductAdvantagesItemAdapter(items = items).apply {
                // position indexes the same items list given to the adapter, so the dialog
                // receives the plan that was tapped. paySuccess is empty, so buying from a plan
                // dialog leaves this activity's button unchanged.
                itemClickListener = { position, v ->
                    ReserveDialog(
                        v.context,
                        items[position],
                        paySuccess = {}
                    ).apply {
                        // Same options as the PopupInfo built for ReservePayDialog above and the
                        // one built in ReserveDialog's buy button.
                        PopupInfo().apply {
                            isDismissOnTouchOutside = true
                            statusBarBgColor = ContextCompat.getColor(
                                this@ReserveActivity,
                                R.color.bg_color_gray_e
                            )
                            hasShadowBg = false
                            popupAnimation = PopupAnimation.NoAnimation
                            isDarkTheme = false
                            isDestroyOnDismiss = false
                            popupInfo = this
                        }
                        show()
                    }
                }

            }
        binding.recyclerView.adapter = productAdvantagesItemAdapter
        binding.recyclerView.addItemDecoration(ProductItemDecoration())

        // This is logged once each time initView runs.
        logViewModel.sendLog("equipmentpage_show", 1)
    }
}
