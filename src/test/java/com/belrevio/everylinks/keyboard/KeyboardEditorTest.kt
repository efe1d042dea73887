package com.belrevio.everylinks.keyboard

import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import com.belrevio.everylinks.R
import com.belrevio.everylinks.entity.JVkeyBean
import com.belrevio.everylinks.keyboard.KbSession.idle
import com.belrevio.everylinks.ui.dialog.SaveKeyboardConfigDialog
import com.belrevio.everylinks.ui.widget.jview.CustomRockerView
import com.belrevio.everylinks.ui.widget.jview.KeyView
import com.blankj.utilcode.util.GsonUtils
import com.ixrara.libchecker.CustomKeyView
import com.ixrara.libchecker.KeyboardDirs
import com.ixrara.libchecker.ScanKeyView
import com.ixrara.libchecker.SupportLineView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class KeyboardEditorTest {

    @Test
    fun keysAreAddedDraggedSetUpSavedAndReloadedAsAKeyboard() {
        File(KeyboardDirs.myDir).deleteRecursively()
        val a = KbSession.start()
        val editor = a.virtualKeyboard!!
        val root = a.binding.flVkey.root
        fun click(id: Int) { root.findViewById<View>(id).performClick(); idle() }
        // Create from the picker: an empty editor
        a.onDismiss(); idle()
        a.picker()!!.binding.buttonCreateKeyboard.performClick(); idle()

        // keys tab: the PC keyboard shows; tapping its W adds a W key
        click(R.id.v_custom_vkey_key)
        assertEquals(View.VISIBLE, a.binding.keyboard.visibility)
        a.binding.keyboard.find(KeyView::class.java) { it.text.toString() == "W" }!!.drag(5f, 5f)
        // mouse, rockers and support tabs
        click(R.id.v_custom_vkey_mouse); click(R.id.ll_custom_vkey_add_mouse_left)
        click(R.id.v_custom_vkey_shake); click(R.id.ll_custom_vkey_add_shake_wasd)
        click(R.id.v_custom_vkey_support); click(R.id.ll_custom_vkey_add_support_vertical)
        val keys = root.findAll(CustomKeyView::class.java)
        assertEquals(listOf(17, -10), keys.filter { it !is CustomRockerView }.map { it.scanCode })
        assertEquals(1, keys.count { it is CustomRockerView })
        val line = root.find(SupportLineView::class.java)!!

        // drag a key to 30 px left of the guide line: it snaps against it
        val w = keys[0]
        val lineCentre = line.left + line.width / 2
        w.drag(10f, 10f, (lineCentre - w.width - 30 - w.left).toFloat(), 0f)
        assertEquals(lineCentre - w.width, (w.layoutParams as android.widget.FrameLayout.LayoutParams).leftMargin)

        // its panel: label, size, repeat every 1.5 s
        w.drag(10f, 10f)
        assertEquals(View.VISIBLE, editor.settingsView.visibility)
        editor.settingsView.findViewById<EditText>(R.id.keyboardDescription).setText("跳")
        val size = editor.settingsView.findViewById<SeekBar>(R.id.size_seekbar)
        size.progress = 4
        shadowOf(size).onSeekBarChangeListener.onStopTrackingTouch(size)
        editor.settingsView.findViewById<View>(R.id.tv_continuity).performClick()
        editor.settingsView.findViewById<SeekBar>(R.id.frequency_seekbar).progress = 14
        editor.settingsView.findViewById<View>(R.id.tv_ok).performClick()
        idle()

        // save under a name
        click(R.id.v_custom_vkey_save)
        val save = a.window.decorView.find(SaveKeyboardConfigDialog::class.java)!!
        save.binding.editKeyboardName.setText("fps")
        save.binding.tvDefine.performClick()
        idle()
        val saved: List<JVkeyBean> =
            GsonUtils.fromJson(File(KeyboardDirs.myDir, "fps").readText(), GsonUtils.getListType(JVkeyBean::class.java))
        val bean = saved.first { it.scanCode == 17 }
        assertEquals("跳", bean.keyboardDescription)
        assertEquals(10, bean.size)
        assertTrue(bean.isContinuous)
        assertEquals(1.5f, bean.continuousFrequency, 0.01f)
        assertEquals(3, saved.size)

        // it comes back as a keyboard to play, not as a gamepad
        assertEquals(0, a.binding.layoutHandlerContent.childCount)
        assertEquals(View.VISIBLE, a.binding.flJklayout.visibility)
        assertEquals(2, root.findAll(ScanKeyView::class.java).size)
    }
}
