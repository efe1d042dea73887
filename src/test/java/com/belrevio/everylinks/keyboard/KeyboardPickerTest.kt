package com.belrevio.everylinks.keyboard

import android.view.View
import com.belrevio.everylinks.R
import com.belrevio.everylinks.keyboard.KbSession.idle
import com.belrevio.everylinks.keyboard.KbSession.waitFor
import com.belrevio.everylinks.ui.dialog.OperationSettingsFragment
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardConfigurationListFragment
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardFavoritesFragment
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardMyFragment
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardRecentlyFragment
import com.belrevio.everylinks.ui.remote.RemoteControlActivity
import com.ixrara.libchecker.CustomKeyView
import com.ixrara.libchecker.FloatingView
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.KeyboardDirs
import com.ixrara.libchecker.ScanKeyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class KeyboardPickerTest {

    private fun RemoteControlActivity.openPicker(): com.belrevio.everylinks.ui.dialog.KeyBoardDialog {
        // the editor's change-keyboard button (its "clear" view, tv_vkey_out) calls onEditClosed
        virtualKeyboard!!.rootView.findViewById<View>(R.id.tv_vkey_out).performClick()
        idle(200)
        return picker()!!
    }

    private fun RemoteControlActivity.page(i: Int) =
        supportFragmentManager.findFragmentByTag("f$i")

    private fun RemoteControlActivity.hotPage(): KeyboardConfigurationListFragment {
        val hot = page(0) as KeyboardConfigurationListFragment
        waitFor("hot keyboards") { hot.keyboardAdapter.data.isNotEmpty() }
        return hot
    }

    private fun RemoteControlActivity.playedKeys() = binding.flVkey.root.findAll(ScanKeyView::class.java)
    private fun RemoteControlActivity.editedKeys() = binding.flVkey.root.findAll(CustomKeyView::class.java)

    @Before
    fun emptyFolders() {
        File(KeyboardDirs.myDir).deleteRecursively()
        File(KeyboardDirs.recentlyDir).deleteRecursively()
    }

    @Test
    fun opensFromTheGamepadTheEditorAndTheSettings() {
        val a = KbSession.start()
        // the gamepad's switch button
        a.loadGamepad("", true)
        a.binding.layoutHandlerContent.findViewById<View>(R.id.change_tv).performClick()
        idle(200)
        a.picker()!!.dismiss()
        // the editor's change-keyboard button
        a.openPicker().dismiss()
        assertNull(a.picker())
        // the settings dialog's keyboard tile (broadcast show_keyboard)
        a.window.decorView.find(FloatingView::class.java)!!.itemClickListener.onSettingClick()
        idle(200)
        val settings = a.supportFragmentManager.fragments.filterIsInstance<OperationSettingsFragment>().first()
        settings.binding.layoutKeyboardMode.performClick()
        idle(200)
        assertTrue(a.picker()!!.isShown)
    }

    @Test
    fun hotKeysCollectIntoTheFavourites() {
        val a = KbSession.start()
        val dialog = a.openPicker()
        val hot = a.hotPage()
        assertEquals(listOf("办公", "游戏", "手柄"), hot.categoryAdapter.data.map { it.hotkeyName })
        assertEquals(listOf("复制粘贴", "切换窗口"), hot.keyboardAdapter.data.map { it.hotkeyName })
        hot.binding.recyclerViewKeyboardCategory.tap(1)
        waitFor("game keyboards") { hot.keyboardAdapter.data.map { it.hotkeyName } == listOf("WASD 移动") }
        assertFalse(hot.keyboardAdapter.data[0].isCollect)

        hot.binding.recyclerViewKeyboard.tap(0, R.id.ll_collect)
        waitFor("collected") { hot.keyboardAdapter.data[0].isCollect }
        assertEquals(listOf(21), KbSession.servers.api().collects(KbSession.PHONE))
        assertTrue(hot.binding.recyclerViewKeyboard.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.iv_collect).isSelected)

        dialog.binding.leftButtonRecyclerView.tap(1)
        val fav = a.page(1) as KeyboardFavoritesFragment
        waitFor("favourites") { fav.favoritesAdapter.data.map { it.hotkeyName } == listOf("WASD 移动") }
        // uncollect from the favourites page
        fav.binding.recyclerView.tap(0, R.id.ll_collect)
        waitFor("uncollected") { fav.favoritesAdapter.data.isEmpty() }
        assertEquals(emptyList<Int>(), KbSession.servers.api().collects(KbSession.PHONE))

        // a server failure on collect: the flag and the icon stay
        KeyValueStore.mmkv().encode("token", "expired")
        dialog.binding.leftButtonRecyclerView.tap(0)
        hot.binding.recyclerViewKeyboard.tap(0, R.id.ll_collect)
        waitFor("refusal") { lastToast() == "收藏键盘失败，请重新再试" }
        assertFalse(hot.keyboardAdapter.data[0].isCollect)
    }

    @Test
    fun searchUseEditAndCreate() {
        val a = KbSession.start()
        var dialog = a.openPicker()
        a.hotPage()
        dialog.binding.editKeyboard.setText("切换")
        idle(); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, dialog.binding.recyclerViewSearchKeyboard.visibility)
        // Use on a search result plays it
        dialog.binding.buttonUseKeyboard.performClick()
        idle()
        assertEquals(listOf("Alt", "Tab"), a.playedKeys().map { it.text.lines()[0] })

        // Use on the hot page plays it and keeps it in the recent folder
        dialog = a.openPicker()
        a.hotPage()
        dialog.binding.buttonUseKeyboard.performClick()
        idle()
        assertNull(a.picker())
        assertEquals(View.VISIBLE, a.binding.flJklayout.visibility)
        assertEquals(3, a.playedKeys().size)
        assertTrue(File(KeyboardDirs.recentlyDir + "复制粘贴").readText().contains("\"scanCode\":46"))

        // Edit opens the editor on it
        dialog = a.openPicker()
        a.hotPage()
        dialog.binding.buttonEditKeyboard.performClick()
        idle()
        assertEquals(listOf("Ctrl", "C", "V"), a.editedKeys().map { it.text.lines()[0] })

        // Create opens an empty editor
        a.openPicker().binding.buttonCreateKeyboard.performClick()
        idle()
        assertEquals(0, a.editedKeys().size)
        assertEquals(View.VISIBLE, a.binding.flJklayout.visibility)
    }

    @Test
    fun myAndRecentLayoutsAreListedUsedAndDeleted() {
        File(KeyboardDirs.myDir).mkdirs()
        File(KeyboardDirs.myDir, "mine").writeText(
            """[{"width":8.0,"height":8.0,"leftMargin":25.0,"topMargin":40.0,"keyType":1,"scanCode":17,"size":6,"keyboardDescription":"W","isRound":true}]"""
        )
        val a = KbSession.start()
        var dialog = a.openPicker()
        dialog.binding.leftButtonRecyclerView.tap(2)
        val my = a.page(2) as KeyboardMyFragment
        assertEquals(listOf("mine"), my.keyboardAdapter.data.map { it.name })
        assertEquals(View.VISIBLE, dialog.binding.buttonDeleteKeyboard.visibility)
        dialog.binding.buttonUseKeyboard.performClick()
        idle()
        assertEquals(listOf("W"), a.playedKeys().map { it.text.lines()[0] })

        dialog = a.openPicker()
        dialog.binding.leftButtonRecyclerView.tap(3)
        val recent = a.page(3) as KeyboardRecentlyFragment
        assertEquals(listOf("mine"), recent.keyboardAdapter.data.map { it.name })
        dialog.binding.buttonDeleteKeyboard.performClick()
        idle()
        assertTrue(recent.keyboardAdapter.data.isEmpty())
        assertFalse(File(KeyboardDirs.recentlyDir, "mine").exists())
        assertTrue(File(KeyboardDirs.myDir, "mine").exists())
    }

    @Test
    fun anUnreadableLayoutFileIsRefused() {
        File(KeyboardDirs.myDir).mkdirs()
        File(KeyboardDirs.myDir, "broken").writeText("{not a layout")
        val a = KbSession.start()
        val dialog = a.openPicker()
        dialog.binding.leftButtonRecyclerView.tap(2)
        dialog.binding.buttonUseKeyboard.performClick()
        idle()
        assertEquals(0, a.playedKeys().size)
        assertEquals("当前选择的键盘异常", lastToast())
    }
}
