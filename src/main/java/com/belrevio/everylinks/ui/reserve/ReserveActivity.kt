package com.belrevio.everylinks.ui.reserve

import android.content.res.Resources
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.PopupOptions
import com.ixrara.libchecker.ProductAdvantagesItemAdapter
import com.ixrara.libchecker.ProductAdvantagesItemData
import com.ixrara.libchecker.ProductItemDecoration
import com.ixrara.libchecker.SpannableTextBuilder
import com.ixrara.libchecker.dp
import com.ixrara.libchecker.setup
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.ActivityReserveBinding
import com.belrevio.everylinks.ui.reserve.dialog.ReserveDialog
import com.belrevio.everylinks.ui.reserve.dialog.ReservePayDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.noober.background.drawable.DrawableCreator

/**
 * Product page listing two plans; buttonReserve opens ReservePayDialog directly, and each plan row
 * opens ReserveDialog for that plan.
 */
class ReserveActivity : BaseBindingActivity<ActivityReserveBinding>() {
    private lateinit var productAdvantagesItemAdapter: ProductAdvantagesItemAdapter

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setupContent() {
        val binding = viewBinding
        window.navigationBarColor = ContextCompat.getColor(this, R.color.bg_color_gray_e)

        binding.layoutToolbarBack.setOnClickListener {
            finish()
        }
        binding.toolBar.setup()

        // Enabled text is white; disabled text uses the translucent white, so the sold-out button
        // reads as dimmed.
        val colorStateList = DrawableCreator.Builder()
            .setEnabledTextColor(Color.WHITE)
            .setUnEnabledTextColor(Color.parseColor("#4DFFFFFF"))
            .buildTextColor()
        binding.buttonReserve.setTextColor(colorStateList)
        binding.buttonReserve.background = DrawableCreator.Builder()
            .setCornersRadius(27.5.dp.toFloat())
            .setEnabledSolidColor(Color.parseColor("#FD575C"), Color.parseColor("#33FF595A"))
            .build()
        // This button always starts enabled, unlike the one in ReserveDialog, which first reads
        // already_reserve.
        binding.buttonReserve.isEnabled = true
        viewBinding.buttonReserve.text = "立即购买"
        binding.buttonReserve.setOnClickListener {
            // 300 is passed where ReserveDialog passes the plan price, and it equals the price of
            // the type 2 plan in items.
            ReservePayDialog(this, 300) {
                // This runs on payment success. Only setupContent sets the button back to enabled,
                // so it stays on 已售罄 afterwards.
                viewBinding.buttonReserve.also {
                    it.isEnabled = false
                    it.text = "已售罄"
                }
            }.apply {
                // Inside this block, this is the PopupOptions being built, and it is handed to
                // popupInfo before s() runs. The same options are repeated for ReserveDialog
                // below, so change both together.
                PopupOptions().apply {
                    isDismissOnTouchOutside = true
                    statusBarColor = ContextCompat.getColor(
                        this@ReserveActivity,
                        R.color.bg_color_gray_e
                    )
                    hasShadowBg = false
                    animationType = 1
                    isDarkTheme = false
                    isDestroyOnDismiss = false
                    popupInfo = this
                }
                s()
            }
        }

        val targetWidth = viewBinding.ivReserveProductDescription.width
        val targetHeight = viewBinding.ivReserveProductDescription.height
        // This is 10dp rounded to whole pixels: at density 2.75, 27.5 + 0.5 truncates to 28.
        val radiusPx = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        Glide.with(this)
            .load(R.drawable.pic_pr_desk)
            .override(targetWidth, targetHeight)
            .apply(RequestOptions().transform(RoundedCorners(radiusPx)))
            .into(viewBinding.ivReserveProductDescription)

        // 商品描述
        with(SpannableTextBuilder(viewBinding.textProductAdvantagesDesc)) {
            // Each advantage is three segments (bullet, coloured title, plain description) closed
            // by commit(). build() runs once, after the last group.
            newSegment()
            style = 0
            text = "·"

            newSegment()
            style = 0
            text = "高画质"
            color = ContextCompat.getColor(this@ReserveActivity, R.color.product_style_highlight)

            newSegment()
            style = 0
            text = "：免费提供1080P 60帧高清蓝光画质；"
            commit()

            newSegment()
            style = 0
            text = "·"

            newSegment()
            style = 0
            text = "低延迟"
            color = ContextCompat.getColor(this@ReserveActivity, R.color.product_style_highlight)

            newSegment()
            style = 0
            text = "：正常网络状况下，延迟严格控制在80MS以内；"
            commit()

            newSegment()
            style = 0
            text = "·"

            newSegment()
            style = 0
            text = "更舒适"
            color = ContextCompat.getColor(this@ReserveActivity, R.color.product_style_highlight)

            newSegment()
            style = 0
            text = "：提供游戏专属虚拟按键，我们适配了超过1000种游戏按键，让你在手机上操作更舒畅；"
            commit()

            newSegment()
            style = 0
            text = "·"

            newSegment()
            style = 0
            text = "更安全"
            color = ContextCompat.getColor(this@ReserveActivity, R.color.product_style_highlight)

            newSegment()
            style = 0
            text = "：免费提供 DDoS 防护、木马查杀、防暴力破解等服务，通过多方国际安全认证，ECS云盘支持数据加密功能。"
            commit()

            build()
        }

        // A fixed size holds because the list is built once below with two plans and is not
        // changed here.
        viewBinding.recyclerView.setHasFixedSize(true)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(RecyclerView.VERTICAL, false)
        // The adapter gets this same list, and the click handler indexes it by adapter position,
        // so the two must stay one list.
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
                itemClickListener = { position, v ->
                    ReserveDialog(
                        v.context,
                        items[position],
                        paySuccess = {}
                    ).apply {
                        PopupOptions().apply {
                            isDismissOnTouchOutside = true
                            statusBarColor = ContextCompat.getColor(
                                this@ReserveActivity,
                                R.color.bg_color_gray_e
                            )
                            hasShadowBg = false
                            animationType = 1
                            isDarkTheme = false
                            isDestroyOnDismiss = false
                            popupInfo = this
                        }
                        s()
                    }
                }

            }
        viewBinding.recyclerView.adapter = productAdvantagesItemAdapter
        viewBinding.recyclerView.addItemDecoration(ProductItemDecoration())

        // This is logged once each time setupContent runs.
        logViewModel.logEvent("equipmentpage_show", 1)
    }
}
