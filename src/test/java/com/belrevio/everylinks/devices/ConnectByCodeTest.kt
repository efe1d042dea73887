package com.belrevio.everylinks.devices

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.belrevio.everylinks.MainActivity
import com.belrevio.everylinks.R
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.TestServers.lastToast
import com.belrevio.everylinks.TestServers.signIn
import com.belrevio.everylinks.TestServers.waitFor
import com.belrevio.everylinks.ui.connect.ConnectDeviceActivity
import com.belrevio.everylinks.ui.fragment.remoteControl.RemoteControlFragment
import com.belrevio.everylinks.ui.scan.ScanQRCodeActivity
import com.ixrara.libchecker.KeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConnectByCodeTest {

    private fun openTab(): Pair<MainActivity, RemoteControlFragment> {
        signIn()
        KeyValueStore.mmkv().encode("qrCodeResult", "")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main to main.supportFragmentManager.fragments.filterIsInstance<RemoteControlFragment>().first()
    }

    private fun connectScreen(main: MainActivity): Intent {
        var started: Intent? = null
        waitFor { shadowOf(main).nextStartedActivity?.also { started = it }?.component?.className == ConnectDeviceActivity::class.java.name }
        return started!!
    }

    private fun assertOpens(started: Intent, code: String, password: String) {
        assertEquals("ELPC-0001", started.getParcelableExtra<DeviceListData>("device_data")!!.dev_id)
        assertEquals(code, started.getStringExtra("device_code"))
        assertEquals(password, started.getStringExtra("device_password"))
    }

    @Test
    fun typedCodeAndPasswordFindTheDeviceAndOpenTheConnectScreen() {
        val (main, f) = openTab()
        f.binding.editRemoteDeviceCode.setText("123 456 789")
        f.binding.editRemoteDevicePassword.setText("654 321")
        f.binding.buttonRemoteControl.performClick()
        assertOpens(connectScreen(main), "123456789", "654321")
    }

    @Test
    fun unknownCodeShowsDeviceNotFound() {
        val (main, f) = openTab()
        f.binding.editRemoteDeviceCode.setText("111222333")
        f.binding.editRemoteDevicePassword.setText("654321")
        f.binding.buttonRemoteControl.performClick()
        waitFor { lastToast() == main.getString(R.string.scan_failed2) }
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun scanButtonOpensTheScannerAndItsLinkConnectsAndIsKeptInTheHistory() {
        val (main, f) = openTab()
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        f.binding.layoutScanQrcode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanQRCodeActivity::class.java.name, scan.intent.component?.className)
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", "everylink://link/123456789/654321"))
        assertEquals("123 456 789", f.binding.editRemoteDeviceCode.text.toString())
        assertOpens(connectScreen(main), "123456789", "654321")

        // picked from the history: the row fills both fields again
        f.binding.editRemoteDeviceCode.setText("")
        f.binding.editRemoteDevicePassword.setText("")
        f.binding.layoutShowHistoryDeviceCode.performClick()
        assertEquals(View.VISIBLE, f.binding.recyclerView.visibility)
        f.binding.recyclerView.measure(0, 0)
        f.binding.recyclerView.layout(0, 0, 1000, 1000)
        f.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.button_device_remote_connect).performClick()
        assertEquals("123 456 789", f.binding.editRemoteDeviceCode.text.toString())
        assertEquals("654 321", f.binding.editRemoteDevicePassword.text.toString())
        f.binding.buttonRemoteControl.performClick()
        assertOpens(connectScreen(main), "123456789", "654321")
    }

    @Test
    fun anEmptyOrUnrelatedScanResultShowsTheEmptyScanMessage() {
        val (main, f) = openTab()
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        for (result in listOf(Intent(), Intent().putExtra("SCAN_RESULT", "https://example.com"))) {
            f.binding.layoutScanQrcode.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(main.getString(R.string.scan_result_is_empty), lastToast())
            ShadowToast.reset()
        }
    }
}
