package com.belrevio.everylinks.remote

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevio.everylinks.TestServers
import com.belrevio.everylinks.ui.dialog.OperationSettingsFragment
import com.belrevio.everylinks.ui.dialog.RemoteControlSettingDialog
import com.belrevio.everylinks.ui.dialog.ScreenSettingsFragment
import com.belrevio.everylinks.ui.remote.RemoteControlActivity
import com.ixrara.libchecker.ControlMode
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.PeerClient
import com.ixrara.libchecker.RockerView2
import com.ixrara.libchecker.ScaleMode
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.webrtc.DataChannel
import org.webrtc.RendererCommon
import org.webrtc.VideoFrame

/**
 * The remote-control session, each job through RemoteControlActivity with the local servers: the signal
 * server opens the room, the media server plays the remote PC, and what the data channel sent is read back.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteSessionTest {
    private val servers = TestServers.servers
    private val phone = "13800138000"

    private fun idleUntil(what: String, cond: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** What the data channel sent once the main looper and the peer client's thread have run their work. */
    private fun flushed(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        (PeerClient.executor as ExecutorService).submit {}.get()
        return DataChannel.sent.toList()
    }


    private fun sent(cmd: String): List<JSONObject> = flushed().mapNotNull { runCatching { JSONObject(it) }.getOrNull() }
        .filter { it.optString("cmd") == cmd }

    /** Starts the session screen in a fresh room and waits for the data channel's opening messages. */
    private fun startSession(): ActivityController<RemoteControlActivity> {
        val (token, userId) = TestServers.signIn(phone)
        val (addr, room) = TestServers.openRoom(token, userId)
        val intent = Intent().putExtra("extra_url", addr).putExtra("extra_id", room)
        val controller = Robolectric.buildActivity(RemoteControlActivity::class.java, intent).setup()
        started = controller
        idleUntil("the remote's opening messages") {
            controller.get().controlModel().displayInfo.value != null && controller.get().selectedTab != null
        }
        return controller
    }

    private fun firstFrame(activity: RemoteControlActivity, w: Int = 1920, h: Int = 1080) {
        val buffer = object : VideoFrame.Buffer {
            override fun getWidth() = w
            override fun getHeight() = h
        }
        activity.rtcManager.videoSinks[0].onFrame(VideoFrame(buffer, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private var started: ActivityController<RemoteControlActivity>? = null

    @After
    fun leave() {
        started?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun clear() {
        KeyValueStore.mmkv().clearAll()
        DataChannel.sent.clear()
    }

    private var downTime = 0L

    /** One touch event on the session's touch surface; [points] are the fingers' (x, y). */
    private fun touch(activity: RemoteControlActivity, action: Int, vararg points: Pair<Float, Float>) {
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
        val props = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
        val ev = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, points.size, props, coords,
            0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
        activity.binding.viewTouch.dispatchTouchEvent(ev)
    }

    private fun tap(activity: RemoteControlActivity, x: Float, y: Float) {
        touch(activity, MotionEvent.ACTION_DOWN, x to y)
        touch(activity, MotionEvent.ACTION_UP, x to y)
    }

    private inline fun <reified T : View> find(root: View): T? = findOf(T::class.java, root)

    private fun <T : View> findOf(type: Class<T>, root: View): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) findOf(type, root.getChildAt(i))?.let { return it }
        return null
    }

    private fun clickItem(recycler: RecyclerView, position: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        recycler.scrollToPosition(position)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, recycler.measuredWidth, recycler.measuredHeight)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    private fun pointerAction(action: Int, index: Int) = action or (index shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)

    /** The mouse messages sent since [from]: (left, right, x, y) of each. */
    private fun mouse(from: Int, cmd: String = "mouse_abs_event_2"): List<String> =
        flushed().drop(from).mapNotNull { runCatching { JSONObject(it) }.getOrNull() }
            .filter { it.optString("cmd") == cmd }.map {
                val b = it.getJSONObject("body")
                "${b.getBoolean("is_left_keydown")},${b.getBoolean("is_right_keydown")},${b.getInt("pos_x")},${b.getInt("pos_y")}"
            }

    /** A started session showing its first 1920x1080 frame, fitted (scale 6, picture from y 145 to 325). */
    private fun session(): RemoteControlActivity {
        val activity = startSession().get()
        firstFrame(activity)
        return activity
    }


    @Test
    fun startJoinsTheRoomReportsAndRunsTheInitialiserAfterTheFirstFrame() {
        KeyValueStore.mmkv().encode("touch_mode", 0)
        val activity = startSession().get()
        assertTrue(servers.api().mediaMessages().any { it.contains(" c< ") && it.contains("\"cmd\":\"join\",\"body\":{\"code\":0") })
        assertEquals(phone, sent("report_user_info").single().getJSONObject("body").getString("phone"))
        assertEquals(0, sent("remote_display_info").single().getJSONObject("body").getInt("current_display"))
        firstFrame(activity)
        assertEquals(null, activity.binding.lottieAnimationView.parent)
        assertEquals(160f, activity.cursorX)
        assertEquals(235f, activity.cursorY)
        assertEquals(ScaleMode.ASPECT_FIT, activity.controlModel().scaleMode.value)
        assertEquals(ControlMode.TOUCH_CLICK, activity.controlMode)
        assertEquals(View.GONE, activity.binding.ivMouse.visibility)
    }

    @Test
    fun mouseModeMovesByScaledStepsAndSendsEachGesture() {
        KeyValueStore.mmkv().encode("MOUSE_SENSITIVITY", 5)
        val activity = session()
        var from = flushed().size
        // a 20 px drag moves the cursor 60 px (sensitivity 5 = x3): remote (220-0)*6, (235-145)*6
        touch(activity, MotionEvent.ACTION_DOWN, 100f to 100f)
        touch(activity, MotionEvent.ACTION_MOVE, 120f to 100f)
        touch(activity, MotionEvent.ACTION_UP, 120f to 100f)
        assertEquals(listOf("false,false,1320,540"), mouse(from))
        // tap: left down and up at the cursor, not at the finger
        from = flushed().size
        tap(activity, 10f, 10f)
        idleFor(400)
        assertEquals(listOf("true,false,1320,540", "false,false,1320,540"), mouse(from))
        // double tap: two clicks
        from = flushed().size
        tap(activity, 10f, 10f)
        tap(activity, 10f, 10f)
        idleFor(400)
        assertEquals(4, mouse(from).size)
        // long press drag: down at the cursor, moves with the button held, up at the end
        from = flushed().size
        touch(activity, MotionEvent.ACTION_DOWN, 50f to 50f)
        idleFor(1000)
        touch(activity, MotionEvent.ACTION_MOVE, 60f to 50f)
        touch(activity, MotionEvent.ACTION_UP, 60f to 50f)
        idleFor(100)
        assertEquals(listOf("true,false,1320,540", "true,false,1380,540", "false,false,1380,540"), mouse(from))
        // two-finger tap: right click
        from = flushed().size
        touch(activity, MotionEvent.ACTION_DOWN, 50f to 50f)
        touch(activity, pointerAction(MotionEvent.ACTION_POINTER_DOWN, 1), 50f to 50f, 90f to 50f)
        touch(activity, pointerAction(MotionEvent.ACTION_POINTER_UP, 1), 50f to 50f, 90f to 50f)
        touch(activity, MotionEvent.ACTION_UP, 50f to 50f)
        idleFor(100)
        assertEquals(listOf("false,true,1380,540", "false,false,1380,540"), mouse(from))
        // two-finger scroll: the wheel
        touch(activity, MotionEvent.ACTION_DOWN, 50f to 50f)
        touch(activity, pointerAction(MotionEvent.ACTION_POINTER_DOWN, 1), 50f to 50f, 90f to 50f)
        touch(activity, MotionEvent.ACTION_MOVE, 50f to 70f, 90f to 70f)
        touch(activity, MotionEvent.ACTION_MOVE, 50f to 80f, 90f to 80f)
        touch(activity, MotionEvent.ACTION_UP, 50f to 80f)
        assertEquals(50, sent("mouse_wheel").last().getJSONObject("body").getInt("wheel_value"))
        // three-finger tap: the text keyboard
        touch(activity, MotionEvent.ACTION_DOWN, 50f to 50f)
        touch(activity, pointerAction(MotionEvent.ACTION_POINTER_DOWN, 1), 50f to 50f, 90f to 50f)
        touch(activity, pointerAction(MotionEvent.ACTION_POINTER_DOWN, 2), 50f to 50f, 90f to 50f, 130f to 50f)
        touch(activity, MotionEvent.ACTION_UP, 50f to 50f)
        assertEquals(View.VISIBLE, activity.binding.fullTextKeyboard.visibility)
    }

    @Test
    fun cursorPushedPastAnEdgeSendsTheOverflowAsARelativeMove() {
        val activity = session()
        val from = flushed().size
        // from y 235, 100 px up passes the picture's top (145) by 10 px
        touch(activity, MotionEvent.ACTION_DOWN, 100f to 200f)
        touch(activity, MotionEvent.ACTION_MOVE, 100f to 100f)
        val moves = flushed().drop(from).map { JSONObject(it).getJSONObject("body") }
        assertEquals(145f, activity.cursorY)
        val push = moves.single { it.getBoolean("is_y_relative") }
        assertEquals(-10, push.getInt("pos_y"))
    }

    @Test
    fun touchModeClicksAndDragsAtTheFinger() {
        KeyValueStore.mmkv().encode("touch_mode", 0)
        val activity = session()
        var from = flushed().size
        tap(activity, 100f, 200f)
        idleFor(400)
        assertEquals(listOf("true,false,600,330", "false,false,600,330"), mouse(from))
        from = flushed().size
        touch(activity, MotionEvent.ACTION_DOWN, 100f to 200f)
        idleFor(1000)
        touch(activity, MotionEvent.ACTION_MOVE, 110f to 210f)
        touch(activity, MotionEvent.ACTION_UP, 110f to 210f)
        idleFor(100)
        assertEquals(listOf("true,false,600,330", "true,false,660,390", "false,false,660,390"), mouse(from))
        // filled, the picture is 836 wide and its sides are cut off: a tap lands where it shows
        activity.controlModel().scaleMode.value = ScaleMode.ASPECT_FILL
        from = flushed().size
        tap(activity, 100f, 200f)
        idleFor(400)
        assertEquals(listOf("true,false,820,459", "false,false,820,459"), mouse(from))
    }

    @Test
    fun physicalKeyboardCapturedMouseAndGamepadAreSent() {
        val activity = session()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        idleUntil("the key state") { sent("keyboard_event").size == 2 }
        val keys = sent("keyboard_event").last().getJSONObject("body")
        assertEquals("[4]", keys.getJSONArray("keyCode").toString())
        assertEquals(2, keys.getInt("specialKyeCode"))
        assertEquals(1, keys.getInt("keyIsPress"))
        // captured mouse: a relative move of the cursor; its right button comes as BACK
        var from = flushed().size
        val move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, 0f, 0).apply { source = InputDevice.SOURCE_MOUSE_RELATIVE }
        val root = ReflectionHelpers.callInstanceMethod<Any>(activity.binding.viewTouch, "getViewRootImpl")
        ReflectionHelpers.setField(root, "mPointerCapture", true)
        activity.binding.viewTouch.dispatchCapturedPointerEvent(move)
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, 0, InputDevice.SOURCE_MOUSE))
        assertEquals(listOf("false,false,1020,540", "false,true,1020,540"), mouse(from))
        // a game pad button
        val pad = org.robolectric.shadows.InputDeviceBuilder.newBuilder().setId(7)
            .setSources(InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK).build()
        val button = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 7, 0, 0, InputDevice.SOURCE_GAMEPAD)
        shadowOf(button).setDevice(pad)
        activity.dispatchKeyEvent(button)
        idleUntil("the pad state") { sent("game_pad_control").isNotEmpty() }
        assertEquals(0x1000, sent("game_pad_control").last().getJSONObject("body").getInt("buttons"))
    }

    @Test
    fun settingsDialogAppliesAndStoresEachSetting() {
        val activity = session()
        activity.mobileirdcFloatView.itemClickListener.onSettingClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = find<RemoteControlSettingDialog>(activity.window.decorView)!!
        val op = activity.supportFragmentManager.fragments.filterIsInstance<OperationSettingsFragment>().single()
        op.binding.layoutTouchClick.performClick()
        assertEquals(ControlMode.TOUCH_CLICK, activity.controlMode)
        assertEquals(0, KeyValueStore.mmkv().decodeInt("touch_mode", 1))
        op.binding.layoutMouseClick.performClick()
        assertEquals(ControlMode.MOUSE_CLICK, activity.controlMode)
        assertEquals(View.VISIBLE, activity.binding.ivMouse.visibility)
        op.binding.vibrationSwitch.performClick()
        assertTrue(KeyValueStore.mmkv().decodeBool("vibration_switch", false))
        activity.binding.flJklayout.visibility = View.VISIBLE
        op.binding.keyboardHideSwitch.performClick()
        assertEquals(View.GONE, activity.binding.flJklayout.visibility)
        op.binding.keyTransparencyAdjust.progress = 30
        shadowOf(op.binding.keyTransparencyAdjust).onSeekBarChangeListener.onStopTrackingTouch(op.binding.keyTransparencyAdjust)
        assertEquals(30, KeyValueStore.mmkv().decodeInt("change_keyboard_transparency", 50))
        op.binding.mouseSensitivityAdjust.progress = 0
        shadowOf(op.binding.mouseSensitivityAdjust).onSeekBarChangeListener.onStopTrackingTouch(op.binding.mouseSensitivityAdjust)
        assertEquals(1, KeyValueStore.mmkv().decodeInt("MOUSE_SENSITIVITY", 3))
        assertEquals(1, activity.mouseSensitivity)

        dialog.findViewById<View>(com.belrevio.everylinks.R.id.button_screen_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<ScreenSettingsFragment>().single()
        clickItem(screen.binding.recyclerViewClarity, 2)
        clickItem(screen.binding.recyclerViewFps, 2)
        assertEquals(1500, KeyValueStore.mmkv().decodeInt("clarity", 0))
        assertEquals(60, KeyValueStore.mmkv().decodeInt("fps", 0))
        val rate = sent("change_bitrate").map { it.getJSONObject("body").toString() }
        assertEquals(listOf("{\"fps\":15,\"bps\":150000,\"dynamic_rate\":0}", "{\"fps\":60,\"bps\":150000,\"dynamic_rate\":0}"), rate)
        clickItem(screen.binding.recyclerViewScreenSize, 1)
        assertEquals(1, KeyValueStore.mmkv().decodeInt("scale_type", 0))
        assertEquals(RendererCommon.ScalingType.SCALE_ASPECT_FILL, activity.binding.surfaceViewRenderer.scalingType)
        // the remote has two displays: choosing the second asks for it
        assertEquals(2, screen.binding.recyclerDisplay.adapter!!.itemCount)
        clickItem(screen.binding.recyclerDisplay, 1)
        assertEquals(1, sent("remote_display_info").last().getJSONObject("body").getInt("current_display"))
        idleUntil("the second display's origin") { activity.remoteInputSender.offsetX == 1920 }
        // the gamepad tile closes the dialog and shows the gamepad
        op.binding.layoutHandleMode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, find<RemoteControlSettingDialog>(activity.window.decorView))
        assertEquals(1, activity.binding.layoutHandlerContent.childCount)
    }

    @Test
    fun latencyFromTheStatsShowsOnTheFloatBall() {
        val activity = session()
        // the remote PC answers under the servers' lock: held for 1.5 s, a ping sent meanwhile (stats run each
        // second) comes back at least 0.5 s later; a round trip from before the hold is cleared once shown
        val shown = activity.mobileirdcFloatView.collapsedDelayView
        val start = System.nanoTime()
        synchronized(servers.api()) {
            Thread.sleep(1500)
            idleFor(1100)
            shown.text = ""
        }
        idleUntil("a round trip on the float ball") { shown.text.endsWith("ms") }
        val held = (System.nanoTime() - start) / 1_000_000
        assertTrue("${shown.text} after $held ms", shown.text.toString().removeSuffix("ms").toInt() in 500..held + 1000)
    }

    @Test
    fun floatMenuOpensTheKeyboardAndSettingsAndExitEndsTheSession() {
        val controller = startSession()
        val activity = controller.get()
        val menu = activity.mobileirdcFloatView.itemClickListener
        menu.onKeyboardClick()
        assertEquals(View.VISIBLE, activity.binding.fullTextKeyboard.visibility)
        menu.onSettingClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(find<RemoteControlSettingDialog>(activity.window.decorView) != null)
        val channel = activity.rtcManager.peerConnectionClient.dataChannel
        menu.onGetOffClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        idleUntil("the socket closed") {
            servers.api().mediaMessages().any { it.contains(" c close ") }
        }
        assertTrue(servers.api().mediaMessages().any { it.contains(" c> {\"cmd\":\"leave\"}") })
        (PeerClient.executor as ExecutorService).submit {}.get()
        assertEquals(DataChannel.State.CLOSED, channel.state())
    }

    @Test
    fun remoteCursorDisplaysAndMouseModeAreHandled() {
        val activity = session()
        val png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        fun remote(cmd: String, body: JSONObject, handled: () -> Boolean) {
            activity.rtcManager.onDataChannelMessage(JSONObject().put("cmd", cmd).put("body", body).toString())
            idleUntil("$cmd handled", handled)
        }
        remote("mouse_status", JSONObject().put("is_mouse_hide", true).put("mouse_icon", png).put("mouse_icon_id", 65539)) {
            activity.binding.ivMouse.visibility == View.GONE
        }
        remote("mouse_status", JSONObject().put("is_mouse_hide", false).put("mouse_icon", png).put("mouse_icon_id", 32513)) {
            activity.binding.ivMouse.visibility == View.VISIBLE && activity.isCustomCursor.get()
        }
        tap(activity, 10f, 10f)
        idleFor(400)
        assertEquals(View.VISIBLE, activity.binding.fullTextKeyboard.visibility)
        remote("remote_display_info", JSONObject().put("current_display", 1).put("origin_x", 1920).put("origin_y", 0).put("total_display", 2)) {
            activity.controlModel().displayInfo.value == 2 to 1 && activity.remoteInputSender.offsetX == 1920
        }
        remote("mouse_abs", JSONObject()) { activity.remoteInputSender.mouseMode == 2 }
        val from = flushed().size
        tap(activity, 10f, 10f)
        idleFor(400)
        assertEquals(listOf("true,false,960,540", "false,false,960,540"), mouse(from, "mouse_abs_event"))
    }

    @Test
    fun virtualGamepadStickSendsAMoveAlongOneAxis() {
        val activity = session()
        activity.loadGamepad("", false)
        shadowOf(Looper.getMainLooper()).idle()
        val stick = find<RockerView2>(activity.binding.layoutHandlerContent)!!
        stick.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        stick.layout(0, 0, 200, 200)
        stick.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888)))
        val from = flushed().size
        stick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        stick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 130f, 100f, 0))
        val pad = flushed().drop(from).map { JSONObject(it) }.single { it.getString("cmd") == "game_pad_control" }.getJSONObject("body")
        assertTrue(pad.getInt("thumb_LX") + pad.getInt("thumb_RX") > 0)
        assertEquals(0, pad.getInt("thumb_LY") + pad.getInt("thumb_RY"))
    }
}
