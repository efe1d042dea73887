package com.belrevio.everylinks.devices

import android.os.Looper
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belrevio.everylinks.MainActivity
import com.belrevio.everylinks.TestServers.servers
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.TestServers.PHONE
import com.belrevio.everylinks.TestServers.lastToast
import com.belrevio.everylinks.TestServers.signIn
import com.belrevio.everylinks.TestServers.texts
import com.belrevio.everylinks.TestServers.waitFor
import com.belrevio.everylinks.ui.connect.ConnectDeviceActivity
import com.belrevio.everylinks.ui.dialog.DeviceUnbindDialog
import com.belrevio.everylinks.ui.dialog.DeviceUnbindSuccessDialog
import com.belrevio.everylinks.ui.fragment.devicelist.DeviceListFragment
import com.ixrara.libchecker.ContentState
import com.ixrara.libchecker.EmptyState
import com.ixrara.libchecker.LoadingState
import com.lxj.xpopup.core.PopupInfo
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceListTest {

    private fun openList(): Pair<MainActivity, DeviceListFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navView.selectedItemId = main.binding.navView.menu.getItem(1).itemId // the devices tab
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<DeviceListFragment>().first()
        return main to fragment
    }

    private fun shown(f: DeviceListFragment) = texts(f.binding.recyclerView)
    private fun names(f: DeviceListFragment) = f.adapter.data.map { it.hostname }

    @Test
    fun listLoadsTheUsersDevicesAndBothRefreshesReloadIt() {
        signIn()
        val logged = servers.api().logs().size
        val (_, f) = openList()
        waitFor { f.multiState.currentState is ContentState }
        val grid = shown(f)
        assertTrue(grid.toString(), grid.containsAll(listOf("OFFICE-PC", "在线", "HOME-LAPTOP", "离线")))
        waitFor { servers.api().logs().drop(logged).any { "list_page_show" in it.toString() } }

        try {
            // pull-to-refresh picks up a device bound meanwhile
            servers.api().bind("ELPC-0003", PHONE)
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
                .apply { isAccessible = true }.get(f.binding.layoutRefresh) as SwipeRefreshLayout.OnRefreshListener
            listener.onRefresh()
            waitFor { "STUDIO-PC" in names(f) }
            // the refresh button shows the loading page, then reloads after a second
            servers.api().bind("ELPC-0003", "13900139000")
            f.binding.imageViewRefresh.performClick()
            assertTrue(f.multiState.currentState is LoadingState)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // a frame, then the second's delay
            waitFor { f.multiState.currentState is ContentState && "STUDIO-PC" !in names(f) }
        } finally {
            servers.api().bind("ELPC-0003", "13900139000")
        }
    }

    @Test
    fun aUserWithoutDevicesSeesTheEmptyPage() {
        signIn("13700000007")
        val (_, f) = openList()
        waitFor { f.multiState.currentState is EmptyState }
        assertEquals(0, f.adapter.itemCount)
    }

    @Test
    fun tappingADeviceOpensTheConnectScreenWithIt() {
        signIn()
        val (main, f) = openList()
        waitFor { f.adapter.itemCount == 2 }
        f.binding.recyclerView.getChildAt(0).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ConnectDeviceActivity::class.java.name, started.component?.className)
        assertEquals("ELPC-0001", started.getParcelableExtra<DeviceListData>("device_data")!!.dev_id)
    }

    private fun unbindDialog(main: MainActivity, devId: String): DeviceUnbindDialog {
        val device = DeviceListData(false, 102, "", devId, "", "", "")
        return DeviceUnbindDialog(main, device).apply { popupInfo = PopupInfo().apply { isDestroyOnDismiss = true }; show() }
    }

    private fun popups(main: MainActivity) = (main.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }

    @Test
    fun unbindConfirmedRemovesTheDeviceShowsSuccessAndRefreshesTheList() {
        signIn()
        val (main, f) = openList()
        waitFor { f.adapter.itemCount == 2 }
        try {
            val dialog = unbindDialog(main, "ELPC-0002")
            dialog.binding.dialogSure.performClick()
            waitFor { popups(main).any { it is DeviceUnbindSuccessDialog } }
            assertEquals(listOf("ELPC-0001"), servers.api().devicesOf(PHONE))
            assertTrue(dialog !in popups(main))
            waitFor { names(f) == listOf("OFFICE-PC") }
        } finally {
            servers.api().bind("ELPC-0002", PHONE)
        }
    }

    @Test
    fun unbindRefusedShowsTheServersMessage() {
        signIn()
        val (main, _) = openList()
        val dialog = unbindDialog(main, "ELPC-0003")
        dialog.binding.dialogSure.performClick()
        waitFor { lastToast() == "该设备未绑定到当前账号" }
        assertTrue(dialog in popups(main))
        assertEquals(listOf("ELPC-0003"), servers.api().devicesOf("13900139000"))
    }
}
