package com.belrevio.everylinks.account

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.lifecycle.ViewModelProvider
import com.belrevio.everylinks.MainActivity
import com.belrevio.everylinks.TestServers
import com.belrevio.everylinks.TestServers.servers
import com.belrevio.everylinks.TestServers.lastToast
import com.belrevio.everylinks.TestServers.popup
import com.belrevio.everylinks.TestServers.waitFor
import com.belrevio.everylinks.databinding.DialogPrivacyBinding
import com.belrevio.everylinks.ui.WebActivity
import com.belrevio.everylinks.ui.dialog.PrivacyDialog
import com.belrevio.everylinks.ui.login.LoginActivity
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.LoginApi
import com.ixrara.libchecker.LoginViewModel
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.ServerSocket
import java.security.Permission
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val phone = "13700000021"

    private fun open(consented: Boolean = true): LoginActivity {
        servers // the app points at the local server before it builds its Retrofit
        if (consented) KeyValueStore.mmkv().encode("show_privacy_dialog", false)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun privacy(login: LoginActivity) = DialogPrivacyBinding.bind(popup<PrivacyDialog>(login)!!.getPopupImplView())

    private fun submit(login: LoginActivity, code: String) {
        login.binding.editTextPhone.setText(phone)
        login.binding.editTextVerificationCode.setText(code)
        login.binding.buttonLogin.performClick()
    }

    @Test
    fun privacyLinksOpenTheirPagesAndAgreeingStoresConsentAndStartsAnalytics() {
        val login = open(consented = false)
        val b = privacy(login)
        val text = b.tvContent.text as Spanned
        val titles = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }.map {
            it.onClick(b.tvContent)
            val page = shadowOf(login).nextStartedActivity
            assertEquals(WebActivity::class.java.name, page.component?.className)
            assertEquals("about:blank", page.getStringExtra("activity_url"))
            page.getStringExtra("activity_title")
        }
        assertEquals(listOf("用户协议", "隐私政策"), titles)

        UMConfigure.isInit = false
        b.tvConfirm.performClick()
        assertFalse(KeyValueStore.mmkv().decodeBool("show_privacy_dialog", true))
        assertTrue(UMConfigure.getInitStatus())
        assertNull(popup<PrivacyDialog>(login))
        assertNull(popup<PrivacyDialog>(open(consented = false)))
    }

    @Test
    fun afterTheConsentTheAppRunsOnWithoutOpeningDescriptors() {
        val login = open(consented = false)
        fun openDescriptors() = File("/proc/self/fd").list()!!.size
        val before = openDescriptors()
        UMConfigure.isInit = false
        privacy(login).tvConfirm.performClick()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
        assertTrue(openDescriptors() - before < 20)
    }

    @Test
    fun decliningPrivacyLeavesTheApp() {
        val login = open(consented = false)
        val before = System.getSecurityManager()
        var exited: Int? = null
        // AppUtils.exitApp() ends with System.exit(0): stop it there, after it has closed the screens
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exited = status
                throw SecurityException("exit")
            }
        })
        try {
            runCatching { privacy(login).tvCancel.performClick() }
        } finally {
            System.setSecurityManager(before)
        }
        assertEquals(0, exited)
        assertTrue(login.isFinishing)
        assertTrue(KeyValueStore.mmkv().decodeBool("show_privacy_dialog", true))
    }

    @Test
    fun getCodeSendsThePhoneAndCountsDownAndAFailureReEnablesTheButtonWithTheServersMessage() {
        val login = open()
        val button = login.binding.buttonGetVerificationCode
        login.binding.editTextPhone.setText("13700000022")
        button.performClick()
        waitFor { lastToast() == "验证码获取成功" }
        assertTrue(servers.api().lastCode("13700000022") != null)
        assertFalse(button.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("50s", button.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51))
        assertTrue(button.isEnabled)

        login.binding.editTextPhone.setText("1380013")
        button.performClick()
        waitFor { button.isEnabled }
        assertEquals("手机号格式不正确", lastToast())
    }

    @Test
    fun loginButtonNeedsAnElevenDigitPhoneAndACodeOfFour() {
        val b = open().binding
        for ((p, c, enabled) in listOf(Triple("1380013800", "1234", false), Triple("138001380001", "1234", false),
                Triple("13800138000", "123", false), Triple("13800138000", "1234", true))) {
            b.editTextPhone.setText(p)
            b.editTextVerificationCode.setText(c)
            assertEquals("$p/$c", enabled, b.buttonLogin.isEnabled)
        }
    }

    @Test
    fun loginStoresTheSessionAndOpensMain() {
        TestServers.post("cloud_api/user/send_code", """{"phone":"$phone"}""")
        val login = open()
        submit(login, servers.api().lastCode(phone))
        waitFor { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals(servers.api().tokenOf(phone), KeyValueStore.mmkv().decodeString("token"))
        assertEquals(servers.api().userIdOf(phone).toString(), KeyValueStore.mmkv().decodeString("userID"))
        assertEquals(phone, KeyValueStore.mmkv().decodeString("phone"))
    }

    @Test
    fun aRefusedLoginShowsTheServersMessageAndNoServerShowsTheNetworkFailure() {
        TestServers.post("cloud_api/user/send_code", """{"phone":"$phone"}""")
        val login = open()
        submit(login, "000000")
        waitFor { lastToast() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertNull(KeyValueStore.mmkv().decodeString("token"))

        // the login view model's API, pointed at a port nothing listens on
        val dead = ServerSocket(0).use { it.localPort }
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$dead/").addConverterFactory(GsonConverterFactory.create())
            .build().create(LoginApi::class.java)
        val vm = ViewModelProvider(login)[LoginViewModel::class.java]
        LoginViewModel::class.java.getDeclaredField("loginApi").apply { isAccessible = true }.set(vm, api)
        submit(login, servers.api().lastCode(phone))
        waitFor { lastToast() == "网络或服务器异常，登录失败" }
        assertFalse(login.isFinishing)
    }
}
