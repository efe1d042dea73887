package com.belrevio.everylinks.devices

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrevio.everylinks.R
import com.belrevio.everylinks.TestServers.servers
import com.belrevio.everylinks.TestServers.signIn
import com.belrevio.everylinks.TestServers.texts
import com.belrevio.everylinks.TestServers.waitFor
import com.belrevio.everylinks.ui.reserve.ReserveActivity
import com.belrevio.everylinks.ui.reserve.dialog.ReserveDialog
import com.belrevio.everylinks.ui.reserve.dialog.ReservePayDialog
import com.lxj.xpopup.core.BasePopupView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReserveTest {

    private fun popup(a: ReserveActivity, type: Class<out BasePopupView>): BasePopupView? =
        (a.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
            .filterIsInstance(type).firstOrNull()

    private fun pay(a: ReserveActivity, price: String) {
        val dialog = popup(a, ReservePayDialog::class.java)!!
        assertTrue(texts(dialog).toString(), texts(dialog).any { price in it })
        dialog.findViewById<View>(R.id.buttonReserve).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, popup(a, ReservePayDialog::class.java))
    }

    @Test
    fun aPlanOpensItsDialogThenThePayDialogAndPayingSellsItOut() {
        signIn()
        val logged = servers.api().logs().size
        val a = Robolectric.buildActivity(ReserveActivity::class.java).setup().get()
        waitFor { servers.api().logs().drop(logged).any { "equipmentpage_show" in it.toString() } }
        a.binding.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 2000) } // the placeholder layout leaves it no room
        val rows = texts(a.binding.recyclerView)
        assertTrue(rows.toString(), rows.any { "高配游戏方案" in it } && rows.any { "低配办公方案" in it })

        a.binding.recyclerView.getChildAt(1).findViewById<View>(R.id.layout_item_root).performClick()
        val plan = popup(a, ReserveDialog::class.java)!!
        assertEquals("¥300.00", plan.findViewById<TextView>(R.id.tv_price).text.toString())
        val buy = plan.findViewById<TextView>(R.id.button_reserve)
        buy.performClick()
        pay(a, "300.00")
        assertEquals("已售罄", buy.text.toString())
        assertFalse(buy.isEnabled)
    }

    @Test
    fun theScreensOwnBuyButtonPaysAndSellsOut() {
        val a = Robolectric.buildActivity(ReserveActivity::class.java).setup().get()
        a.binding.buttonReserve.performClick()
        pay(a, "300.00")
        assertEquals("已售罄", a.binding.buttonReserve.text.toString())
        assertFalse(a.binding.buttonReserve.isEnabled)
    }
}
