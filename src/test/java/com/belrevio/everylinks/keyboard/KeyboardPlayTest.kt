package com.belrevio.everylinks.keyboard

import android.view.MotionEvent
import android.view.View
import com.belrevio.everylinks.R
import com.belrevio.everylinks.entity.JVkeyBean
import com.belrevio.everylinks.keyboard.KbSession.idle
import com.belrevio.everylinks.ui.widget.jview.JKeyboardLayout
import com.belrevio.everylinks.ui.widget.jview.RockerView
import com.belrevio.everylinks.ui.dialog.SaveKeyboardConfigDialog
import com.belrevio.everylinks.ui.remote.RemoteControlActivity
import com.blankj.utilcode.util.GsonUtils
import com.ixrara.libchecker.KeyboardDirs
import java.io.File
import com.belrevio.everylinks.ui.widget.textkeyboard.Keyboard
import com.ixrara.libchecker.ButtonKeyView
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.RockerView2
import com.ixrara.libchecker.ScanKeyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.webrtc.DataChannel

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class KeyboardPlayTest {

    /** The messages sent after the first n, once there are at least count of them. */
    private fun sentSince(n: Int, count: Int = 1): List<String> {
        KbSession.waitFor("$count messages") { DataChannel.sent.size >= n + count }
        idle(200)
        return DataChannel.sent.drop(n)
    }

    private fun field(m: String, name: String) = Regex("\"$name\":(-?\\d+)").find(m)!!.groupValues[1].toInt()

    private fun cmd(m: String) = Regex("\"cmd\":\"(\\w+)\"").find(m)!!.groupValues[1]
    private fun press(m: String) = Regex("\"keyIsPress\":(\\d)").find(m)?.groupValues?.get(1)?.toInt()

    @Test
    fun aLayoutSendsKeysMouseAndRockerKeys() {
        KeyValueStore.mmkv().encode("change_keyboard_transparency", 30)
        val a = KbSession.start()
        a.keyboardModel().showMessage(1, """[
            {"width":8,"height":8,"leftMargin":40,"topMargin":20,"keyType":1,"scanCode":46,"size":6,"keyboardDescription":"C"},
            {"width":8,"height":8,"leftMargin":60,"topMargin":20,"keyType":1,"scanCode":-10,"size":6},
            {"width":20,"height":20,"leftMargin":5,"topMargin":50,"keyType":2,"rockType":0,"size":8}]""")
        idle()
        val layout = a.binding.flVkey.root.find(JKeyboardLayout::class.java)!!
        val key = layout.find(ScanKeyView::class.java) { it.scanCode == 46 }!!
        val mouse = layout.find(ScanKeyView::class.java) { it.scanCode == -10 }!!
        val rocker = layout.find(RockerView::class.java)!!
        // the transparency comes from the store
        assertEquals(0.3f, key.alpha, 0.01f)

        var n = DataChannel.sent.size
        key.dragInWindow()
        assertEquals(listOf("keyboard_event" to 1, "keyboard_event" to 0), sentSince(n, 2).map { cmd(it) to press(it) })
        assertTrue(sentSince(n)[0].contains("\"keyCode\":[6]"))   // HID c

        n = DataChannel.sent.size
        mouse.dragInWindow()
        assertEquals(listOf("true", "false"), sentSince(n, 2).map { Regex("is_left_keydown\":(\\w+)").find(it)!!.groupValues[1] })

        // the rocker pushed up holds W until the finger lifts
        n = DataChannel.sent.size
        val at = IntArray(2).also { rocker.getLocationInWindow(it) }
        val (rx, ry) = at[0] + rocker.width / 2f to at[1] + rocker.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        a.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rx, ry, 0))
        a.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, rx, ry - rocker.height / 2f, 0))
        val held = sentSince(n)
        assertEquals(1, held.size)
        assertTrue(held[0].contains("\"keyIsPress\":1,\"keyCode\":[26]"))   // HID w
        a.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, rx, ry - rocker.height / 2f, 0))
        assertTrue(sentSince(n, 2).drop(1).all { press(it) == 0 })

        // a free finger drives the mouse
        n = DataChannel.sent.size
        a.window.decorView.drag(700f, 100f, 30f, 20f)
        assertTrue(sentSince(n).any { cmd(it) == "mouse_abs_event_2" })
    }

    @Test
    fun aKeyAtTheTopOfThePlayAreaTakesTheTouch() {
        val a = KbSession.start()
        a.keyboardModel().showMessage(1, """[
            {"width":8,"height":8,"leftMargin":3,"topMargin":0,"keyType":1,"scanCode":46,"size":6}]""")
        idle()
        val key = a.binding.flVkey.root.find(ScanKeyView::class.java)!!
        // through the window: nothing the session lays over the top band takes the touch
        val n = DataChannel.sent.size
        key.dragInWindow()
        assertEquals(listOf(1, 0), sentSince(n, 2).map { press(it) })
    }

    @Test
    fun theGamepadEditsAndPlays() {
        val a = KbSession.start()
        val pad = a.binding.layoutHandlerContent
        // edit mode: the default gamepad's keys with the edit bar
        a.loadGamepad("", true)
        idle()
        assertEquals(View.VISIBLE, pad.findViewById<View>(R.id.edit_handle_bottom_cons).visibility)
        assertEquals(12, pad.findAll(ButtonKeyView::class.java).size)
        // saved under "手柄-<name>", it comes back in play mode
        File(KeyboardDirs.myDir).deleteRecursively()
        pad.findViewById<View>(R.id.save_tv).performClick()
        idle()
        val save = a.window.decorView.find(SaveKeyboardConfigDialog::class.java)!!
        save.binding.editKeyboardName.setText("pad")
        save.binding.tvDefine.performClick()
        idle()
        val saved: List<JVkeyBean> =
            GsonUtils.fromJson(File(KeyboardDirs.myDir, "手柄-pad").readText(), GsonUtils.getListType(JVkeyBean::class.java))
        assertEquals(listOf(0, 1), saved.filter { it.keyType == 2 }.map { it.rockType })   // left and right stick
        assertEquals(View.GONE, pad.findViewById<View>(R.id.edit_handle_bottom_cons).visibility)
        val buttons = pad.findAll(ButtonKeyView::class.java)
        var n = DataChannel.sent.size
        buttons.first { it.scanCode == 30 }.dragInWindow()
        assertEquals(listOf(256, 0), sentSince(n, 2).map { field(it, "buttons") })      // LB
        n = DataChannel.sent.size
        buttons.first { it.scanCode == 31 }.dragInWindow()
        assertEquals(listOf(255, 0), sentSince(n, 2).map { field(it, "left_trigger") })
        // the left stick pushed up
        n = DataChannel.sent.size
        val stick = pad.findAll(RockerView2::class.java).first()
        // the stick takes its centre when drawn
        stick.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(stick.width, stick.height, android.graphics.Bitmap.Config.ARGB_8888)))
        stick.dragInWindow(0f, -stick.height / 3f)
        val moves = sentSince(n, 2)
        assertTrue(moves.all { cmd(it) == "game_pad_control" })
        assertEquals(0, field(moves.first(), "thumb_LX"))
        assertTrue(field(moves.first(), "thumb_LY") != 0)
        assertEquals(0, field(moves.last(), "thumb_LY"))
    }

    @Test
    fun theTextKeyboardTypes() {
        val a = KbSession.start()
        RemoteControlActivity.showFullTextKeyboard(a)
        idle()
        val n = DataChannel.sent.size
        a.binding.fullTextKeyboard.find(Keyboard::class.java) { it.text.toString() == "a" }!!.dragInWindow()
        // HID a pressed, then released
        assertEquals(listOf(1 to "[4]", 0 to "[4]"),
            sentSince(n, 2).map { press(it) to Regex("keyCode\":(\\[[^]]*])").find(it)!!.groupValues[1] })
    }
}
