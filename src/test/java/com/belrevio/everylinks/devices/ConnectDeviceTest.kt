package com.belrevio.everylinks.devices

import android.content.Intent
import android.os.Looper
import com.belrevio.everylinks.TestServers.servers
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.TestServers.signIn
import com.belrevio.everylinks.TestServers.waitFor
import com.belrevio.everylinks.ui.connect.ConnectDeviceActivity
import com.belrevio.everylinks.ui.connect.DeviceConnectFailedFragment
import com.belrevio.everylinks.ui.connect.DeviceConnectingFragment
import com.belrevio.everylinks.ui.remote.RemoteControlActivity
import com.ixrara.libchecker.KeyValueStore
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ConnectDeviceTest {
    private val office = DeviceListData(true, 101, "", "ELPC-0001", "OFFICE-PC", "127.0.0.2", "")
    private val laptop = DeviceListData(false, 102, "", "ELPC-0002", "HOME-LAPTOP", "127.0.0.3", "")

    private val opened = ArrayList<ActivityController<ConnectDeviceActivity>>()

    // the session holder lives as long as the process: a screen left open would take the next one's events
    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    private fun connect(device: DeviceListData, code: String, password: String): ConnectDeviceActivity =
        Robolectric.buildActivity(ConnectDeviceActivity::class.java, Intent()
            .putExtra("device_data", device).putExtra("device_code", code).putExtra("device_password", password))
            .also { opened.add(it) }.setup().get()

    private fun connecting(a: ConnectDeviceActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<DeviceConnectingFragment>().first()

    private fun signal(from: Int) = servers.api().signalMessages().drop(from)

    private fun handsOver(a: ConnectDeviceActivity) {
        waitFor { a.isFinishing }
        val remote = shadowOf(a).nextStartedActivity
        assertEquals(RemoteControlActivity::class.java.name, remote.component?.className)
        assertEquals(servers.mediaAddr(), remote.getStringExtra("extra_url"))
        assertTrue(servers.api().rooms().any { it.id.toString() == remote.getStringExtra("extra_id") })
    }

    @Test
    fun theCodeConnectsThroughTheSignalServerAndHandsOverToTheRemoteScreen() {
        signIn()
        val from = servers.api().signalMessages().size
        val a = connect(office, "123456789", "654321")
        handsOver(a)
        assertEquals("OFFICE-PC", connecting(a).binding.textViewDeviceName.text.toString())
        assertEquals("60s", connecting(a).binding.textViewConnectTime.text.toString())
        val sent = signal(from).filter { " in " in it }.joinToString()
        assertTrue(sent, "\"cmd\":\"handshake\"" in sent && "\"i_code\":\"123456789\"" in sent && "start_remote_control" in sent)
    }

    @Test
    fun aRefusalShowsTheFailedPageAndRetryStartsOver() {
        signIn()
        val from = servers.api().signalMessages().size
        val a = connect(laptop, "", "") // from the device list, by dev_uid; offline: request_dev is refused
        waitFor { a.binding.viewPage2.currentItem == 1 }
        assertTrue(signal(from).any { "\"dev_uid\":\"ELPC-0002\"" in it })
        assertTrue(signal(from).any { "device offline" in it })
        try {
            servers.api().setOnline("ELPC-0002", true)
            a.supportFragmentManager.fragments.filterIsInstance<DeviceConnectFailedFragment>().first().binding.imageViewRetry.performClick()
            assertEquals(0, a.binding.viewPage2.currentItem)
            handsOver(a)
        } finally {
            servers.api().setOnline("ELPC-0002", false)
        }
    }

    private fun hangingConnection(): ConnectDeviceActivity {
        signIn()
        KeyValueStore.mmkv().encode("token", "expired") // the handshake is refused: the client only waits
        val from = servers.api().signalMessages().size
        val a = connect(office, "123456789", "654321")
        waitFor { signal(from).any { "token invalid" in it } }
        return a
    }

    @Test
    fun noAnswerWithinSixtySecondsShowsTheFailedPage() {
        val a = hangingConnection()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58))
        assertEquals(0, a.binding.viewPage2.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, a.binding.viewPage2.currentItem)
    }

    @Test
    fun cancelClosesTheSocketAndTheScreen() {
        val a = hangingConnection()
        val from = servers.api().signalMessages().size
        connecting(a).binding.imageViewCancel.performClick()
        assertTrue(a.isFinishing)
        waitFor { signal(from).any { "close" in it } }
        assertTrue(signal(from).joinToString(), signal(from).any { "\"cmd\":\"goodbye\"" in it })
    }
}
