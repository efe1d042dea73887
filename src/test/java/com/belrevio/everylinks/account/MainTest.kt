package com.belrevio.everylinks.account

import android.content.Intent
import android.os.Looper
import com.belrevio.everylinks.MainActivity
import com.belrevio.everylinks.R
import com.belrevio.everylinks.TestServers.lastToast
import com.belrevio.everylinks.TestServers.servers
import com.belrevio.everylinks.TestServers.popup
import com.belrevio.everylinks.TestServers.signIn
import com.belrevio.everylinks.TestServers.waitFor
import com.belrevio.everylinks.databinding.DialogLogoutBinding
import com.belrevio.everylinks.databinding.DialogUpdateBinding
import com.belrevio.everylinks.ui.about.AboutAppActivity
import com.belrevio.everylinks.ui.dialog.LogoutDialog
import com.belrevio.everylinks.ui.dialog.UpdateDialogFragment
import com.belrevio.everylinks.ui.feedback.FeedbackActivity
import com.belrevio.everylinks.ui.fragment.my.MyFragment
import com.belrevio.everylinks.ui.login.LoginActivity
import com.belrevio.everylinks.ui.service.CustomerServiceActivity
import com.google.gson.JsonObject
import com.belrevio.everylinks.stubs.StartApp.Companion.createProviders
import com.belrevio.everylinks.stubs.StubState
import com.ixrara.libchecker.DIR_APK
import com.ixrara.libchecker.DownloadStates
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.SharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainTest {
    private val phone = "13800138000"

    private fun open(): MainActivity {
        signIn(phone)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun myTab(main: MainActivity): MyFragment {
        main.binding.navView.selectedItemId = main.binding.navView.menu.getItem(2).itemId
        return main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().first()
    }

    @Test
    fun mainLoadsTheUserAndOffersTheNewerBuildThenDownloadsAndInstallsIt() {
        val main = open()
        waitFor { popup<UpdateDialogFragment>(main) != null }
        val shared = main.getViewModel(SharedViewModel::class.java)
        waitFor { shared.userInfo.value != null }
        assertEquals(phone, shared.userInfo.value!!.phone)

        val b = DialogUpdateBinding.bind(popup<UpdateDialogFragment>(main)!!.getPopupImplView())
        assertEquals("V1.52", b.tvVersion.text.toString())
        assertEquals("1. 修复已知问题\n2. 提升连接稳定性", b.tvContent.text.toString())
        createProviders()
        b.tvConfirm.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var install: Intent? = null
        waitFor { install = app.nextStartedActivity; install != null }
        assertEquals(100, b.progressBar.progress)
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals(4096L, File(DIR_APK, "update.apk").length())
    }

    @Test
    fun aMissingUpdateFileEndsInTheFailedStateAndARetryDownloadsIt() {
        val main = open()
        waitFor { popup<UpdateDialogFragment>(main) != null }
        val dialog = popup<UpdateDialogFragment>(main)!!
        val b = DialogUpdateBinding.bind(dialog.getPopupImplView())
        createProviders()
        // the server no longer holds the file that its update answer named
        val update = StubState::class.java.getDeclaredField("update").apply { isAccessible = true }
            .get(servers.api()) as JsonObject
        val name = update["file_name"].asString
        update.addProperty("file_name", "gone.apk")
        try {
            b.tvConfirm.performClick()
            waitFor { dialog.state == DownloadStates.FAILED }
        } finally {
            update.addProperty("file_name", name)
        }
        assertEquals("下载失败", lastToast())

        b.tvConfirm.performClick()
        waitFor { dialog.state == DownloadStates.COMPLETED }
        assertEquals(100, b.progressBar.progress)
        assertEquals(4096L, File(DIR_APK, "update.apk").length())
    }

    @Test
    fun myTabShowsTheMaskedPhoneOpensItsRowsAndLogsOutAfterConfirming() {
        val main = open()
        val my = myTab(main)
        waitFor { my.binding.userPhone.text.toString() == "138****8000" }
        for ((row, page) in listOf(my.binding.itemAboutApp to AboutAppActivity::class.java,
                my.binding.itemFeedback to FeedbackActivity::class.java,
                my.binding.itemCustomerService to CustomerServiceActivity::class.java)) {
            row.performClick()
            assertEquals(page.name, shadowOf(main).nextStartedActivity.component?.className)
        }

        my.binding.buttonLogout.performClick()
        val dialog = DialogLogoutBinding.bind(popup<LogoutDialog>(main)!!.getPopupImplView())
        assertEquals(main.getString(R.string.text_confirm_logout), dialog.dialogTitle.text.toString())
        dialog.dialogCancel.performClick()
        assertNull(popup<LogoutDialog>(main))
        assertEquals(phone, KeyValueStore.mmkv().decodeString("phone"))

        KeyValueStore.mmkv().encode("show_privacy_dialog", false)
        my.binding.buttonLogout.performClick()
        DialogLogoutBinding.bind(popup<LogoutDialog>(main)!!.getPopupImplView()).dialogSure.performClick()
        assertNull(KeyValueStore.mmkv().decodeString("token"))
        assertNull(KeyValueStore.mmkv().decodeString("userID"))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
        assertFalse(KeyValueStore.mmkv().decodeBool("show_privacy_dialog", true)) // the consent outlives the session
    }

    @Test
    fun pageEventsReachTheLogServerInLogViewModelsEnvelope() {
        val before = servers.api().logs().size
        val main = open()
        val nav = main.binding.navView
        for (i in listOf(1, 2)) {
            nav.selectedItemId = nav.menu.getItem(i).itemId
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun sent() = servers.api().logs().drop(before).filter { it["path"].asString == "/cloud_api/log/upload" }
            .map { it.getAsJsonObject("body") }
        waitFor { sent().map { it["act"].asString }.containsAll(listOf("control_page_show", "list_page_show", "mine_page_show")) }

        val log = sent().first { it["act"].asString == "mine_page_show" }
        assertEquals("el_android", log["topic"].asString)
        assertTrue(Math.abs(log["local_time"].asLong - System.currentTimeMillis() / 1000) < 60)
        val info: JsonObject = log.getAsJsonObject("logInfo")
        assertEquals(1, info["log_code"].asInt)
        assertEquals(phone, info["user_number"].asString)
        assertEquals(51, info["app_version_code"].asInt)
        assertEquals("1.51", info["app_version_name"].asString)
        assertTrue(info.has("manufacture") && info.has("manufacture_model") && info.has("network_type"))
    }
}
