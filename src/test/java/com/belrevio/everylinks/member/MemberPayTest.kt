package com.belrevio.everylinks.member

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import com.belrevio.everylinks.TestServers.lastToast
import com.belrevio.everylinks.TestServers.servers
import com.belrevio.everylinks.TestServers.signIn
import com.belrevio.everylinks.TestServers.texts
import com.belrevio.everylinks.TestServers.waitFor
import com.belrevio.everylinks.ui.member.MemberCenterActivity
import com.belrevio.everylinks.wxapi.WXPayEntryActivity
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.SharedViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import io.github.mayubao.pay_library.WechatPayReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemberPayTest {

    /** The member centre with its plans and the user's info loaded (MainActivity loads the info on start). */
    private fun openMemberCenter(): MemberCenterActivity {
        val a = Robolectric.buildActivity(MemberCenterActivity::class.java).setup().get()
        a.getViewModel(SharedViewModel::class.java).refreshUserInfo()
        waitFor { a.binding.recyclerView.childCount == 3 && a.binding.textOpenVipTips.text == "未开通" }
        return a
    }

    /** WeChat answering the pay request: the entry activity gets the PayResp as the SDK hands it on. */
    private fun weChatAnswers(errCode: Int): WXPayEntryActivity {
        val wx = Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent()).setup().get()
        wx.onResp(PayResp().apply { this.errCode = errCode })
        shadowOf(Looper.getMainLooper()).idle()
        return wx
    }

    @Test
    fun choosingAPlanAndPayingMakesTheUserAMember() {
        signIn("13700137001")
        WechatPayReq.lastSent = null
        val a = openMemberCenter()
        assertEquals(listOf("¥30.0", "¥18.0", "月卡会员", "¥90.0", "¥48.0", "季卡会员", "¥360.0", "¥168.0", "年卡会员"),
            texts(a.binding.recyclerView))
        assertEquals("立即开通", a.binding.buttonPay.text)

        a.binding.recyclerView.getChildAt(1).performClick()
        a.binding.buttonPay.performClick()
        waitFor { WechatPayReq.lastSent != null }
        val order = servers.api().orders().last()
        assertEquals(2, order.productId)
        val req = WechatPayReq.lastSent
        assertEquals(listOf("YOUR_WECHAT_APP_ID", "1900000109", order.prepayId, order.nonceStr, order.timestamp, "Sign=WXPay", order.sign),
            listOf(req.appId, req.partnerId, req.prepayId, req.nonceStr, req.timeStamp, req.packageValue, req.sign))

        servers.api().markPaid(order.orderNo)
        weChatAnswers(0)
        waitFor { a.binding.textVipValidityPeriod.visibility == View.VISIBLE }
        assertEquals("支付成功", lastToast())
        assertTrue(a.binding.textVipValidityPeriod.text.startsWith("有效期至:20"))
        assertEquals(View.GONE, a.binding.textOpenVipTips.visibility)
        assertEquals("立即续费", a.binding.buttonPay.text)
    }

    @Test
    fun aRefusedOrderToastsAndReachesNoWeChat() {
        signIn("13700137002")
        WechatPayReq.lastSent = null
        val a = openMemberCenter()
        val orders = servers.api().orders().size
        KeyValueStore.mmkv().encode("token", "expired")
        a.binding.buttonPay.performClick()
        waitFor { lastToast() == "支付失败" }
        assertEquals(orders, servers.api().orders().size)
        assertNull(WechatPayReq.lastSent)
    }

    @Test
    fun eachPayResultToastsAndAnUnpaidOrderLeavesTheMemberStateAsItWas() {
        signIn("13700137003")
        val a = openMemberCenter()
        a.binding.buttonPay.performClick()
        waitFor { servers.api().orders().any { it.userId == servers.api().userIdOf("13700137003") } }

        weChatAnswers(-1)
        assertEquals("签名失效", lastToast())
        weChatAnswers(-2)
        assertEquals("取消支付", lastToast())

        // WeChat says paid but billing still answers unpaid: the refreshed info keeps the user a non-member
        var infos = 0
        a.getViewModel(SharedViewModel::class.java).userInfo.observeForever { infos++ }
        val before = infos
        weChatAnswers(0)
        assertEquals("支付成功", lastToast())
        waitFor { infos > before }
        assertEquals("unpaid", servers.api().orders().last { it.userId == servers.api().userIdOf("13700137003") }.status)
        assertEquals(View.VISIBLE, a.binding.textOpenVipTips.visibility)
        assertEquals(View.GONE, a.binding.textVipValidityPeriod.visibility)
        assertEquals("立即开通", a.binding.buttonPay.text)
    }

    @Test
    fun wxPayEntryTurnsThePayResponseIntoTheAppsBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearBroadcastIntents()
        val wx = weChatAnswers(-2)
        val sent = shadowOf(app).broadcastIntents.single()
        assertEquals("com.kbk.cloudphone.weixin.pay", sent.action)
        assertEquals(app.packageName, sent.`package`)
        assertEquals(-2, sent.getIntExtra("wx_pay_result", 999))
        assertTrue(wx.isFinishing)

        // a response that is not a payment's sends nothing
        shadowOf(app).clearBroadcastIntents()
        val other = Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent()).setup().get()
        other.onResp(SendAuth.Resp())
        assertTrue(shadowOf(app).broadcastIntents.isEmpty())
        assertTrue(other.isFinishing)
    }

    @Test
    fun appRegisterRegistersTheAppWithWeChatWhenWeChatAsks() {
        val app = RuntimeEnvironment.getApplication()
        // a WeChat app, signed with the certificate the SDK checks for, so the SDK hands the registration on
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            signatures = arrayOf(Signature(WECHAT_CERT))
        })
        shadowOf(app).clearBroadcastIntents()
        app.sendBroadcast(Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        shadowOf(Looper.getMainLooper()).idle()
        val register = shadowOf(app).broadcastIntents
            .single { it.action == "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER" }
        assertEquals("weixin://registerapp?appid=YOUR_WECHAT_APP_ID", register.getStringExtra("_mmessage_content"))
        assertEquals(app.packageName, register.getStringExtra("_mmessage_appPackage"))
    }

    companion object {
        // WeChat's public signing certificate, as the WeChat SDK compares it
        const val WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
