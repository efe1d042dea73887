/*
 * Runs a remote-desktop session: it builds a WebRTC link to a room named by the launching intent,
 * shows the remote screen in a surface renderer, and turns local touch gestures, hardware keys,
 * mice, gamepads, on-screen keyboards and a virtual gamepad into input messages for the remote
 * side. Most outgoing input goes through remoteInputSender, whose byteSink forwards bytes to
 * sendToPeer and from there to rtcManager's data channel. A local cursor is kept in touch-view
 * pixels and clamped by moveCursor to the picture rectangle that onVideoSizeChanged computes;
 * every remote coordinate is derived as (cursor - min) * scale. Messages from the peer arrive in
 * dataChannelListener and change the cursor image, the mouse mode and the display offsets.
 * initView wires all of this up, and onDestroy detaches the sinks, listeners and clients again.
 */
package com.belrevio.everylinks.ui.remote

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.hardware.input.InputManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.CommonUtils
import com.ixrara.libchecker.ConnectionMonitor
import com.ixrara.libchecker.ControlMode
import com.ixrara.libchecker.ControllerHandler
import com.ixrara.libchecker.CustomKeyView
import com.ixrara.libchecker.DataChannelParams
import com.ixrara.libchecker.DisplayViewModel
import com.ixrara.libchecker.EventReporter
import com.ixrara.libchecker.FloatingView
import com.ixrara.libchecker.JVKeyEventListener
import com.ixrara.libchecker.KeyBackgrounds
import com.ixrara.libchecker.KeyCodeMaps
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.KeyViewEventListener
import com.ixrara.libchecker.KeyboardEditor
import com.ixrara.libchecker.KeyboardViewModel
import com.ixrara.libchecker.MouseEmulationTask
import com.ixrara.libchecker.PeerClient
import com.ixrara.libchecker.PeerParams
import com.ixrara.libchecker.RemoteControlCallback
import com.ixrara.libchecker.RemoteControlTask
import com.ixrara.libchecker.RemoteControlViewModel
import com.ixrara.libchecker.RemoteInputController
import com.ixrara.libchecker.RendererEventsHandler
import com.ixrara.libchecker.RoomParams
import com.ixrara.libchecker.RtcEventListener
import com.ixrara.libchecker.RtcManager
import com.ixrara.libchecker.ScaleMode
import com.ixrara.libchecker.SignalingClient
import com.ixrara.libchecker.TouchGestureDetector
import com.ixrara.libchecker.TouchGestureListener
import com.ixrara.libchecker.TouchPoint
import com.ixrara.libchecker.VideoSinkProxy
import com.ixrara.libchecker.VirtualGamepadController
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TouchUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.ActivityRemoteControlBinding
import com.belrevio.everylinks.entity.JVkeyBean
import com.belrevio.everylinks.ui.dialog.KeyBoardDialog
import com.belrevio.everylinks.ui.dialog.RemoteControlSettingDialog
import com.belrevio.everylinks.ui.dialog.SaveKeyboardConfigDialog
import com.belrevio.everylinks.ui.widget.jview.KeyView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.mylibrary.MySurfaceViewRenderer
import java.math.BigInteger
import java.util.Locale
import java.util.Timer
import java.util.Vector
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.experimental.inv
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.GlRectDrawer
import org.webrtc.PeerConnectionFactory
import org.webrtc.RendererCommon
import org.webrtc.StatsReport

/**
 * Receives renderer callbacks (video size changes and the first frame) through
 * RendererEventsHandler.Callback. It also receives save and dismiss requests from the virtual
 * gamepad editor through VirtualGamepadController.EditCallback.
 */
class RemoteControlActivity : BaseBindingActivity<ActivityRemoteControlBinding>(),
    RendererEventsHandler.Callback,
    VirtualGamepadController.EditCallback {

    /**
     * Last video size reported to onVideoSizeChanged. Both stay 0 until then, and the layout and
     * scale-mode listeners recompute the cursor bounds only once both are positive.
     */
    var remoteWidth = 0
    var remoteHeight = 0
    /**
     * Horizontal cursor position in pixels of the touch area. moveCursor keeps it within
     * minCursorX..maxCursorX, or at 0 after a left overshoot in fill mode. updateCursorPosition
     * uses it as the cursor image's left margin.
     */
    @JvmField
    var cursorX = 0f
    @JvmField
    var cursorY = 0f
    /**
     * Edges of the visible picture inside the touch area, in view pixels, set by
     * onVideoSizeChanged and viewTouchLayoutListener. In fill mode the minimums can be negative
     * because part of the picture lies outside the view.
     */
    var minCursorX = 0
    var maxCursorX = 0
    var minCursorY = 0
    var maxCursorY = 0
    /**
     * Remote pixels per view pixel on each axis, set by onVideoSizeChanged; they start at -1 until
     * the first video size is known. Every coordinate sent to the remote side is multiplied by
     * these.
     */
    var scaleX: Double = -1.0
    var scaleY: Double = -1.0

    // Set while the remote cursor is the text cursor; a tap then opens the text keyboard
    val isCustomCursor = AtomicBoolean(false)

    companion object {
        // Default cursor as a data URI. setCursorImage splits it at the comma and Base64-decodes
        // the second field. handleMouseStatus falls back to it when the peer sends an empty icon
        // string.
        private const val DEFAULT_CURSOR =
            "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAD9SURBVFhH7ZK9CsIwFEaTaFdtBX/wLZx8Cl/Rl7BjXboJLiJUV3GwOBUsqDhovvSKpWh1aFKQHCjc3Cbc0y9ljLcOwumNWW1IAS7ceX0SUuAuqU+CBEA9EjkBYF6iIADMSrwRAOYkPggAMxIlApfrzYBEiQBIkpNmiS8CII6PGiV+EAC73V5J0KkKKQik6Zmq7CcsPnSqQnICGM5YK535gVrLgYFodie0UxMk8ByOe+a8vUZPxS5r2qkJKZAfrlrC88NwAQeZgudrTSG719dwoGre3kAgirZIYUWvzIEvx3CVAneX1DZHwxkMkQIXnalw+iNqWywWi8XybzD2AJsQX2dx6fEeAAAAAElFTkSuQmCC"

        // Moves the cursor by a relative delta, clamps it to the picture and reports the result to
        // the remote side. A move that stays within the bounds sends only an absolute position.
        // When a move overshoots an edge, the cursor stops at that edge and the overshoot is sent
        // with an edge flag set, so the remote side still receives the movement that the local
        // clamp swallowed.
        fun moveCursor(activity: RemoteControlActivity, x: Int, y: Int) {
            // isRight ends up true after an overshoot on either the left or the right edge;
            // isBottom is true after an overshoot on either the top or the bottom edge.
            var isRight: Boolean
            var isBottom = true
            val fitMode = ScaleMode.ASPECT_FIT
            // left / right edge
            var x1: Float
            val oldCursorX = activity.cursorX
            val newCursorX = oldCursorX + x.toFloat()
            // Left-edge example: minCursorX 100, cursorX 110 and x -30 give 80, so x1 is -20 and,
            // in fit mode, the cursor stops at 100.
            if (newCursorX < activity.minCursorX) {
                x1 = newCursorX - activity.minCursorX
                // In fit mode the picture starts at minCursorX, so the cursor stops there; in fill
                // mode the cursor goes to 0, the left edge of the view.
                if ((activity.controlModel().scaleMode.value ?: fitMode) == fitMode) {
                    activity.cursorX = activity.minCursorX.toFloat()
                } else {
                    activity.cursorX = 0f
                }
                isRight = true
            } else if (!(newCursorX > activity.maxCursorX)) {
                activity.cursorX = newCursorX
                isRight = false
                x1 = 0f
            } else {
                activity.cursorX = activity.maxCursorX.toFloat()
                x1 = newCursorX - activity.maxCursorX
                isRight = true
            }
            // top / bottom edge
            var y1 = 0f
            val oldCursorY = activity.cursorY
            val newCursorY = oldCursorY + y.toFloat()
            val minY = activity.minCursorY.toFloat()
            // Same clamping on the vertical axis. Unlike the horizontal case, it ignores the scale
            // mode and stops at minCursorY on a top overshoot.
            if (newCursorY < minY) {
                activity.cursorY = minY
                y1 = newCursorY - minY
            } else if (newCursorY > activity.maxCursorY) {
                y1 = newCursorY - activity.maxCursorY
                activity.cursorY = activity.maxCursorY.toFloat()
            } else {
                activity.cursorY = newCursorY
                isBottom = false
            }
            // Remote coordinates of the clamped cursor. Example: cursorX 900, minCursorX 100 and
            // scaleX 2.4 give 1920.
            val maxX = ((activity.cursorX - activity.minCursorX) * activity.scaleX)
            val maxY = ((activity.cursorY - minY) * activity.scaleY)

            // On each axis the overshoot replaces the absolute value, but only when that axis hit
            // an edge.
            val lastAx = if (isRight) x1 else maxX.toFloat()
            val lastAy = if (isBottom) y1 else maxY.toFloat()

            // Sent when at least one axis stayed inside the bounds: the plain absolute position
            // with no edge flags.
            if (!isRight || !isBottom) {
                activity.remoteInputSender.sendAbsoluteMouseEvent(maxX.toInt(), maxY.toInt(), false, false)
            }
            // Sent when at least one axis hit an edge. With the 930 example and y inside, the
            // remote side gets (1920, y) and then (30, y, true, false). If both axes overshoot,
            // only this call is made.
            if (isRight || isBottom) {
                activity.remoteInputSender.sendAbsoluteMouseEvent(
                    lastAx.toInt(), lastAy.toInt(), isRight,
                    isBottom
                )
            }
            // Moves the local cursor image to the clamped position.
            activity.updateCursorPosition(activity.cursorX.toInt(), activity.cursorY.toInt())
        }

        // Applies a mouse_status message from the peer by hiding or showing the cursor image and
        // swapping its picture. A message equal to the last one stored in selectedTab returns at
        // once, so a repeated status causes no redraw. Any exception, including a missing key, is
        // caught and the message is dropped.
        fun handleMouseStatus(activity: RemoteControlActivity, body: JSONObject) {
            try {
                val isMouseHide = body.getBoolean("is_mouse_hide")
                val mouseIcon = body.getString("mouse_icon")
                val mouseIconId = body.getInt("mouse_icon_id")

                // selectedTab is updated before the view work, so the duplicate check also holds
                // while the posted UI updates are still pending.
                val last = activity.selectedTab
                if (last != null && last.first == isMouseHide
                    && last.second == mouseIcon
                    && last.third == mouseIconId
                ) {
                    return
                }
                activity.selectedTab = Triple(isMouseHide, mouseIcon, mouseIconId)
                if (isMouseHide) {
                    // Visibility changes are posted with runOnUiThread. The check before posting
                    // skips the post when the view already has the wanted state.
                    if (activity.binding.ivMouse.visibility != View.GONE) activity.runOnUiThread {
                        activity.binding.ivMouse.visibility = View.GONE
                    }
                } else {
                    if (activity.binding.ivMouse.visibility != View.VISIBLE) activity.runOnUiThread {
                        activity.binding.ivMouse.visibility = View.VISIBLE
                    }
                    // An icon id of 0 leaves both the current picture and isCustomCursor
                    // unchanged.
                    if (mouseIconId != 0) {
                        activity.isCustomCursor.set(mouseIconId == 32513)
                        // Id 32513 uses a bundled drawable instead of the sent image. The drawable
                        // is drawn into a bitmap of its intrinsic size with bounds 0,0,10,17, so
                        // only that corner area holds the picture.
                        if (mouseIconId == 32513) {
                            val drawable = ContextCompat.getDrawable(activity, R.drawable.img_mouse_edit_svg)
                            if (drawable != null) {
                                val bitmap = Bitmap.createBitmap(
                                    drawable.intrinsicWidth,
                                    drawable.intrinsicHeight,
                                    Bitmap.Config.ARGB_8888
                                )
                                val canvas = Canvas(bitmap)
                                drawable.setBounds(0, 0, 10, 17)
                                drawable.draw(canvas)
                                activity.runOnUiThread {
                                    activity.binding.ivMouse.setImageBitmap(bitmap)
                                }
                            }
                        } else {
                            // Any other id uses the icon string from this message; an empty string
                            // falls back to DEFAULT_CURSOR.
                            activity.selectedTab?.second?.let {
                                if (it.isNotEmpty()) {
                                    activity.runOnUiThread { activity.setCursorImage(it) }
                                } else {
                                    activity.runOnUiThread { activity.setCursorImage(DEFAULT_CURSOR) }
                                }
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Malformed mouse status messages are ignored
            }
        }

        // Applies a remote_display_info message. The display count and current index go to the
        // view model's displayInfo, and the display origin becomes the sender's offset. All four
        // values are read before anything changes, so a missing key throws before any state is
        // touched, and the runCatching in onMessage absorbs the exception.
        fun handleRemoteDisplayInfo(activity: RemoteControlActivity, body: JSONObject) {
            LogUtils.d("remoteDisplayInfo: $body")
            val currentDisplay = body.getInt("current_display")
            val originX = body.getInt("origin_x")
            val originY = body.getInt("origin_y")
            val totalDisplay = body.getInt("total_display")

            activity.controlModel().displayInfo.postValue(Pair(totalDisplay, currentDisplay))
            activity.remoteInputSender.offsetX = originX
            activity.remoteInputSender.offsetY = originY
        }

        // Shows the full text keyboard; while it is already visible, further calls do nothing. Its
        // listener is set on every show and sends each typed message, encoded by
        // CommonUtils.encodeMessage, as UTF-8 bytes to all peers.
        fun showFullTextKeyboard(activity: RemoteControlActivity) {
            if (activity.binding.fullTextKeyboard.visibility != View.VISIBLE) {
                activity.binding.fullTextKeyboard.visibility = View.VISIBLE
                activity.binding.fullTextKeyboard.showKeyboard()
                activity.binding.fullTextKeyboard.setListener { message ->
                    activity.sendToPeer(CommonUtils.encodeMessage(message).toByteArray(Charsets.UTF_8), true)
                }
            }
        }

        // Wraps an optional key or modifier byte into a one-element array; an argument left null
        // is passed on as null, so updateKeys receives either a key change or a modifier change.
        // action follows the 1 = down, 0 = up convention used in sendKeyCode.
        fun sendKeyEvent(
            activity: RemoteControlActivity, time: Long, action: Int,
            key: Byte? = null, modifier: Byte? = null
        ) {
            val keys = key?.let { byteArrayOf(it) }
            val modifiers = modifier?.let { byteArrayOf(it) }
            activity.remoteInputSender.updateKeys(time, action, keys, modifiers)
        }
    }

    /**
     * Builds the session in this order: the window and layout listeners, the floating menu, touch
     * handling and the default cursor, the renderer, the RtcManager sinks and clients, then the
     * input sender's byteSink, controller support and the loading animation. The key, motion and
     * destroy handlers depend on fields assigned here.
     */
    override fun initView() {
        if (Build.VERSION.SDK_INT >= 28) {
            val window = window
            val lp = window.attributes
            // On API 28 and later, lets the picture extend into display cutout areas on the short
            // edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        // rootLayoutListener removes itself after the first layout; the other three are removed in
        // onDestroy.
        binding.rootView.viewTreeObserver.addOnGlobalLayoutListener(rootLayoutListener)
        binding.viewTouch.viewTreeObserver.addOnGlobalLayoutListener(viewTouchLayoutListener)
        binding.layoutSurfaceView.viewTreeObserver.addOnGlobalLayoutListener(surfaceLayoutListener)
        binding.flJklayout.viewTreeObserver.addOnGlobalLayoutListener(flJklayoutListener)
        // The floating menu is created in code and sized to wrap its content in two steps: first
        // the width, keeping the current height (0 while it has no params), then the height,
        // keeping the width just set.
        val floatView = FloatingView(this, null, 0)
        val wrapContent: Number = -2
        // resolveSize(-2) converts -2 dp to pixels, which is negative for usual densities, so it
        // returns -2 itself, the value of ViewGroup.LayoutParams.WRAP_CONTENT.
        val width = resolveSize(wrapContent)
        val currentHeight = floatView.layoutParams?.height ?: 0
        // The first call gets fresh MarginLayoutParams because the view has none yet; the second
        // call turns them into ConstraintLayout.LayoutParams with both sizes set.
        floatView.layoutParams = buildLayoutParams(floatView, width, currentHeight)
        val currentWidth = floatView.layoutParams?.width ?: 0
        val height = resolveSize(wrapContent)
        floatView.layoutParams = buildLayoutParams(floatView, currentWidth, height)
        floatView.setMobileirdcFloatViewItemClickListener(floatItemListener)
        mobileirdcFloatView = floatView
        binding.rootView.addView(mobileirdcFloatView)
        mobileirdcFloatView.setOnTouchListener(floatViewTouchListener)
        // The drag bounds need the root view's measured size, which exists only after layout,
        // hence the post.
        binding.rootView.post {
            mobileirdcFloatView.setBounds(0f, 0f, binding.rootView.width.toFloat(), binding.rootView.height.toFloat())
        }

        // Touches on viewTouch are interpreted by the detector and reported to
        // webRtcGestureListener.
        TouchGestureDetector(binding.viewTouch, webRtcGestureListener)
        setCursorImage(DEFAULT_CURSOR)
        // The tag mirrors the text keyboard's visibility; fullTextLayoutListener refreshes it on
        // every layout.
        binding.fullTextKeyboard.tag = binding.fullTextKeyboard.visibility
        binding.fullTextKeyboard.viewTreeObserver.addOnGlobalLayoutListener(fullTextLayoutListener)

        // remote control
        val configAttributes = EglBase.CONFIG_PLAIN
        // The same plain EGL config is used for the EGL context and for the renderer.
        val eglBase = EglBase.create(null, configAttributes)
        val eventsHandler = rtcEventHandler
        val surfaceViewRenderer: MySurfaceViewRenderer = binding.surfaceViewRenderer
        val eglBaseContext = eglBase.eglBaseContext
        // rtcEventHandler receives the renderer's events and size changes and forwards them to
        // this activity's onVideoSizeChanged and onFirstFrameRendered.
        eventsHandler.renderer = surfaceViewRenderer
        val drawer = GlRectDrawer()
        surfaceViewRenderer.init(eglBaseContext, eventsHandler, configAttributes, drawer)
        surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        surfaceViewRenderer.setOnRendererSizeChangedListener(eventsHandler)
        rtcEventHandler.callback = this
        // A single remote display with id 0 is mapped to the single renderer; the two vectors are
        // matched by position.
        val remoteDisplays = Vector<BigInteger>().apply {
            add(BigInteger.ZERO)
        }
        val displayRenderers = Vector<MySurfaceViewRenderer>().apply {
            add(binding.surfaceViewRenderer)
        }
        val manager = rtcManager
        manager.remoteDisplays.clear()
        manager.remoteDisplays.addAll(remoteDisplays)
        manager.videoSinks.clear()
        for (renderer in displayRenderers) {
            val sink = VideoSinkProxy()
            // The target is set under the sink's lock, the same lock onDestroy takes to clear it.
            synchronized(sink) {
                sink.target = renderer
            }
            manager.videoSinks.addElement(sink)
        }
        // Both extras are required. A missing one throws at !!, and a room id that is not a
        // decimal long throws NumberFormatException from toLong.
        val url = intent.getStringExtra("extra_url")!!
        val roomId = intent.getStringExtra("extra_id")!!
        // url holds the host without a scheme; the room URL is a plain WebSocket URL built from
        // it.
        val roomUrl = "ws://$url"
        val parsedRoomId = roomId.toLong()
        val dataChannelParams = DataChannelParams(true, -1, -1, "", false, -1)
        val peerParams = PeerParams(
            true, false, false, 0, 0, 0, 0, "H264 Baseline", true, true, 0, "OPUS",
            false, false, false, false, false, false, false, false, false, dataChannelParams
        )
        val signalingClient = SignalingClient(manager)
        manager.appRtcClient = signalingClient
        val peerClient = PeerClient(applicationContext.applicationContext, eglBase, peerParams, manager)
        manager.peerConnectionClient = peerClient
        val options = PeerConnectionFactory.Options()
        // The factory must not exist yet; a second construction on the same PeerClient throws
        // here.
        if (peerClient.factory != null) {
            throw IllegalStateException("PeerConnectionFactory has already been constructed")
        }
        // Factory creation is queued on PeerClient.executor ahead of startInternal, which is
        // queued on the same executor further down.
        PeerClient.executor.execute { peerClient.createPeerConnectionFactoryInternal(options) }
        // The room parameters are assigned before the connect is posted to the signaling client's
        // handler, so the posted task sees them.
        signalingClient.roomParams = RoomParams(roomUrl, parsedRoomId)
        signalingClient.handler.post { signalingClient.connectToRoomInternal() }
        // From here on, data-channel messages, state changes and stats are delivered to
        // dataChannelListener.
        rtcManager.eventListener = dataChannelListener
        PeerClient.executor.execute { peerClient.startInternal() }

        // remote control input channel, sends input events to the remote device
        remoteInputSender.byteSink = object : RemoteInputController.ByteSink {
            override fun send(data: ByteArray) {
                sendToPeer(data, true)
            }
        }
        // The monitor's network state is only logged here.
        connectionMonitor = ConnectionMonitor(this)
        connectionMonitor.networkState.observe(this) {
            LogUtils.d("networkState: $it")
        }
        // Must be assigned here, before any key or motion event arrives, because those handlers
        // read this lateinit field. Gamepad status strings from the handler are encoded and sent
        // to all peers.
        controllerHandler = ControllerHandler(this)
        controllerHandler.inputListener = { status: String ->
            sendToPeer(CommonUtils.encodeMessage(status).toByteArray(Charsets.UTF_8), true)
        }
        // With no handler given, device add and remove notifications are delivered on the calling
        // thread's looper, here the main thread; onDestroy unregisters the listener.
        val inputManager = getSystemService("input") as InputManager
        inputManager.registerInputDeviceListener(controllerHandler, null)
        // loading animation
        binding.run {
            // A repeat count of -1 loops the animation until onConnected or onFirstFrameRendered
            // hides the view.
            lottieAnimationView.setScale(0.2f)
            lottieAnimationView.setAnimation(R.raw.loading)
            lottieAnimationView.repeatCount = -1
            lottieAnimationView.playAnimation()
        }

        // With pointer capture, which onWindowFocusChanged requests, a mouse reports relative
        // motion. That motion moves the cursor directly through moveCursor, without the
        // sensitivity scaling that onMove applies.
        if (Build.VERSION.SDK_INT >= 26) {
            binding.viewTouch.apply {
                isFocusable = true
                this.defaultFocusHighlightEnabled = false
                setOnCapturedPointerListener { _, event ->
                    moveCursor(this@RemoteControlActivity, event.x.toInt(), event.y.toInt())
                    true
                }
            }
        }

        // Reports the start of the session; onFirstFrameRendered reports its success.
        EventReporter.report(this, "start_control", extra = null)
    }

    /**
     * Returns the pixel size for a dp value, or the value itself when the conversion is not
     * positive, which keeps negative special sizes such as -2 intact. Example: 50 dp at density 3
     * gives 150.
     */
    private fun resolveSize(size: Number): Int {
        return if (SizeUtils.dp2px(size.toFloat()) > 0) SizeUtils.dp2px(size.toFloat()) else size.toInt()
    }

    /**
     * Returns layout params with the given width and height. A view with no params gets new
     * MarginLayoutParams; existing ConstraintLayout params are updated in place; plain
     * MarginLayoutParams are replaced by new ConstraintLayout params that copy their margins. Any
     * other params type gives null.
     */
    private fun buildLayoutParams(view: View, width: Int, height: Int): ViewGroup.MarginLayoutParams? {
        val current = view.layoutParams ?: return ViewGroup.MarginLayoutParams(width, height)
        val constraintParams = current as? ConstraintLayout.LayoutParams
        if (constraintParams != null) {
            constraintParams.width = width
            constraintParams.height = height
            return constraintParams
        }
        val marginParams = current as? ViewGroup.MarginLayoutParams ?: return null
        return ConstraintLayout.LayoutParams(marginParams.width, marginParams.height).apply {
            topMargin = marginParams.topMargin
            bottomMargin = marginParams.bottomMargin
            marginStart = marginParams.marginStart
            marginEnd = marginParams.marginEnd
            this.width = width
            this.height = height
        }
    }

    /**
     * Tears the session down; on API 27 and later the orientation request runs first. byteSink is
     * cleared before the sender stops, so nothing more reaches the peer. The signaling disconnect
     * and the peer close are queued on the threads that own those clients. The sinks are detached
     * before the renderer is released.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= 27) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        super.onDestroy()
        val sender = remoteInputSender
        sender.byteSink = null
        // The heartbeat task is cancelled and its reference cleared so that it stops running.
        val task = sender.heartbeatTask
        if (task != null) {
            task.cancel()
            sender.heartbeatTask = null
        }
        // A null token removes every pending callback and message on the sender's handler.
        sender.mHandler.removeCallbacksAndMessages(null)
        sender.stop()
        val manager = rtcManager
        manager.appRtcClient?.let { client ->
            client.handler.post { client.disconnectFromRoomInternal() }
        }
        // Stats events are switched off before closeInternal is queued on the peer executor.
        manager.peerConnectionClient?.let { client ->
            client.enableStatsEvents(false, 0)
            PeerClient.executor.execute { client.closeInternal() }
        }
        // Each sink's target is cleared under the same lock that was used when it was set.
        for (sink in manager.videoSinks) {
            synchronized(sink) {
                sink.target = null
            }
        }
        manager.videoSinks.clear()
        manager.eventListener = null
        rtcEventHandler.callback = null
        val surfaceViewRenderer = binding.surfaceViewRenderer
        surfaceViewRenderer.release()
        // rootLayoutListener is not removed here because it already removed itself after the first
        // layout.
        binding.viewTouch.viewTreeObserver.removeOnGlobalLayoutListener(viewTouchLayoutListener)
        binding.fullTextKeyboard.viewTreeObserver.removeOnGlobalLayoutListener(fullTextLayoutListener)
        binding.layoutSurfaceView.viewTreeObserver.removeOnGlobalLayoutListener(surfaceLayoutListener)
        binding.flJklayout.viewTreeObserver.removeOnGlobalLayoutListener(flJklayoutListener)
        // Mirrors the registration in initView; the controller handler is stopped after that.
        val inputManager = getSystemService("input") as InputManager
        inputManager.unregisterInputDeviceListener(controllerHandler)
        controllerHandler.stop()
    }

    /**
     * Converts joystick motion into controller state and sends it. An axis that the controller
     * context reports as -1 is treated as missing and leaves its value at 0. Any event from a
     * joystick-class source counts as handled, even when no controller context is found; other
     * events go to the default handling.
     */
    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        var handled = false
        if (event != null && (event.source and InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
            val handler = controllerHandler
            val state = handler.getControllerContext(event)
            if (state != null) {
                var leftStickX = 0f
                var leftStickY = 0f
                var rightStickX = 0f
                var rightStickY = 0f
                var leftTrigger = 0f
                var rightTrigger = 0f
                var povX = 0f
                var povY = 0f

                // Raw axis values are read first. The hat reads the fixed AXIS_HAT_X and
                // AXIS_HAT_Y axes instead of the mapped axis ids.
                if (state.leftStickXAxis != -1 && state.leftStickYAxis != -1) {
                    leftStickX = event.getAxisValue(state.leftStickXAxis)
                    leftStickY = event.getAxisValue(state.leftStickYAxis)
                }

                if (state.rightStickXAxis != -1 && state.rightStickYAxis != -1) {
                    rightStickX = event.getAxisValue(state.rightStickXAxis)
                    rightStickY = event.getAxisValue(state.rightStickYAxis)
                }

                if (state.leftTriggerAxis != -1 && state.rightTriggerAxis != -1) {
                    leftTrigger = event.getAxisValue(state.leftTriggerAxis)
                    rightTrigger = event.getAxisValue(state.rightTriggerAxis)
                }

                if (state.hatXAxis != -1 && state.hatYAxis != -1) {
                    povX = event.getAxisValue(MotionEvent.AXIS_HAT_X)
                    povY = event.getAxisValue(MotionEvent.AXIS_HAT_Y)
                }

                // The dead zone is checked against the vector's length, so a diagonal push is
                // judged as a whole. Values are scaled by 0x7FFE (32766) and Y is negated: a stick
                // pushed fully up at y -1.0 becomes 32766, and x 0.5 becomes 16383.
                if (state.leftStickXAxis != -1 && state.leftStickYAxis != -1) {
                    handler.stickVector.set(leftStickX, leftStickY)
                    if (handler.stickVector.magnitude <= state.leftStickDeadzone) {
                        handler.stickVector.set(0f, 0f)
                    }
                    state.leftStickX = (handler.stickVector.x * 0x7FFE).toInt().toShort()
                    state.leftStickY = (-handler.stickVector.y * 0x7FFE).toInt().toShort()
                }

                if (state.rightStickXAxis != -1 && state.rightStickYAxis != -1) {
                    handler.stickVector.set(rightStickX, rightStickY)
                    if (handler.stickVector.magnitude <= state.rightStickDeadzone) {
                        handler.stickVector.set(0f, 0f)
                    }
                    state.rightStickX = (handler.stickVector.x * 0x7FFE).toInt().toShort()
                    state.rightStickY = (-handler.stickVector.y * 0x7FFE).toInt().toShort()
                }

                // A trigger axis is marked as used the first time it reads non-zero. From then on
                // the digital L2 or R2 key is ignored for that side.
                if (state.leftTriggerAxis != -1 && state.rightTriggerAxis != -1) {
                    if (leftTrigger != 0.0f) {
                        state.leftTriggerAxisUsed = true
                    }
                    if (rightTrigger != 0.0f) {
                        state.rightTriggerAxisUsed = true
                    }
                    // Example: a resting value of -1.0 maps to 0.0 and a full press of 1.0 stays
                    // 1.0. Only sides already marked as used are mapped, so an untouched trigger
                    // stays at 0.
                    if (state.triggersIdleNegative) {
                        // Map the -1..1 range of such triggers onto 0..1
                        if (state.leftTriggerAxisUsed) {
                            leftTrigger = (leftTrigger + 1.0f) / 2.0f
                        }
                        if (state.rightTriggerAxisUsed) {
                            rightTrigger = (rightTrigger + 1.0f) / 2.0f
                        }
                    }

                    // Values at or below the dead zone are zeroed after the mapping.
                    if (leftTrigger <= state.triggerDeadzone) {
                        leftTrigger = 0.0f
                    }
                    if (rightTrigger <= state.triggerDeadzone) {
                        rightTrigger = 0.0f
                    }

                    // Scaled to 0..255: 1.0 gives 255, stored as the byte -1, which has the same
                    // bits.
                    state.leftTrigger = (leftTrigger * 0xFF).toInt().toByte()
                    state.rightTrigger = (rightTrigger * 0xFF).toInt().toByte()
                }

                // Both horizontal hat bits are cleared before one is set again, so a hat back at
                // centre releases the direction. A value beyond ±0.5 counts as pressed: -1.0 sets
                // left, and 0.3 sets neither.
                if (state.hatXAxis != -1 && state.hatYAxis != -1) {
                    state.inputMap =
                        (state.inputMap.toInt() and (handler.leftFlag.toInt() or handler.rightFlag.toInt()).inv()).toShort()
                    if (povX < -0.5) {
                        state.inputMap = (state.inputMap.toInt() or handler.leftFlag.toInt()).toShort()
                        // Once the hat axis has produced a direction, DPAD key events for that
                        // axis are ignored in the key handlers.
                        state.hatXAxisUsed = true
                    } else if (povX > 0.5) {
                        state.inputMap = (state.inputMap.toInt() or handler.rightFlag.toInt()).toShort()
                        state.hatXAxisUsed = true
                    }

                    state.inputMap =
                        (state.inputMap.toInt() and (handler.upFlag.toInt() or handler.downFlag.toInt()).inv()).toShort()
                    if (povY < -0.5) {
                        state.inputMap = (state.inputMap.toInt() or handler.upFlag.toInt()).toShort()
                        state.hatYAxisUsed = true
                    } else if (povY > 0.5) {
                        state.inputMap = (state.inputMap.toInt() or handler.downFlag.toInt()).toShort()
                        state.hatYAxisUsed = true
                    }
                }

                handler.sendControllerInput(state)
            }
            handled = true
        }
        return handled || super.onGenericMotionEvent(event)
    }

    /**
     * Keeps a bit set of held modifiers: shift 0x01, ctrl 0x02, alt 0x04. On release the mask is
     * inverted as a byte and widened back; for example 0x02 becomes -3, with every bit set except
     * 0x02, so only that bit is cleared. A non-modifier key gives mask 0, which leaves the flags
     * unchanged on both press and release. Always returns false.
     */
    fun updateModifierFlags(keyCode: Int, down: Boolean): Boolean {
        val modifierMask = when (keyCode) {
            KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_CTRL_RIGHT -> 0x02

            KeyEvent.KEYCODE_ALT_LEFT, KeyEvent.KEYCODE_ALT_RIGHT -> 0x04

            KeyEvent.KEYCODE_SHIFT_LEFT, KeyEvent.KEYCODE_SHIFT_RIGHT -> 0x01

            else -> 0
        }

        if (down) {
            modifierFlags = modifierFlags or modifierMask
        } else {
            modifierFlags = modifierFlags and modifierMask.toByte().inv().toInt()
        }
        return false
    }

    // Sends data to the WebRTC peer on the main thread
    fun sendToPeer(data: ByteArray, sendtoall: Boolean) {
        // Calls from other threads are launched in lifecycleScope. Such a call runs after work
        // already queued on the main thread and is dropped if the activity is destroyed first.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            rtcManager.sendData(data, sendtoall)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                rtcManager.sendData(data, sendtoall)
            }
        }
    }

    /**
     * Routes a key press. Events with flag 0x40 set skip all custom handling. A mouse BACK key is
     * the secondary button; game controller keys go to handleControllerKeyDown; other keys are
     * mapped to a HID code and sent as a key change or a modifier change. A key with a non-zero
     * remote key code counts as handled even when it is a repeat or has no mapping, so the system
     * does not act on it.
     */
    override fun onKeyDown(i: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (event != null && (event.flags and 0x40) == 0) {
            val keySource = event.source
            // a mouse right click arrives as a BACK key
            if ((keySource == InputDevice.SOURCE_MOUSE || keySource == InputDevice.SOURCE_MOUSE_RELATIVE)
                && event.keyCode == KeyEvent.KEYCODE_BACK
            ) {
                mouseButtonDown(3.toByte())
                handled = true
            } else {
                // Handle gamepads and remote controls
                if (handleControllerKeyDown(event)) {
                    handled = true
                } else {
                    // Keys whose remote code is 0 fall through to the default handling.
                    val keyCode = CommonUtils.toRemoteKeyCode(event.keyCode)
                    if (keyCode != 0) {
                        updateModifierFlags(event.keyCode, true)
                        // Auto-repeats only update modifierFlags, so the remote side receives one
                        // press per key.
                        if (event.repeatCount <= 0) {
                            // Two lookups: the remote key code to an id, then that id to a HID
                            // byte. A missing id skips sending; a missing HID byte throws at vk!!.
                            KeyCodeMaps.androidToKeyCode[keyCode]?.let { windowId ->
                                val vk = KeyCodeMaps.hidCodes[windowId]
                                // Modifier keys go in the modifiers argument, all other keys in
                                // the keys argument.
                                if (!isModifierKey(event.keyCode)) {
                                    remoteInputSender.updateKeys(
                                        System.currentTimeMillis(),
                                        1, byteArrayOf(vk!!), null
                                    )
                                } else {
                                    remoteInputSender.updateKeys(
                                        System.currentTimeMillis(),
                                        1, null, byteArrayOf(vk!!)
                                    )
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
        }
        return handled || super.onKeyDown(i, event)
    }

    /**
     * Updates the controller button state for a key press and sends it. It returns false for
     * non-controller devices and for key codes it does not map, so onKeyDown then tries the
     * keyboard path. A controller event with no context or with an untranslated code is consumed
     * by returning true.
     */
    private fun handleControllerKeyDown(event: KeyEvent): Boolean {
        if (!ControllerHandler.isGameControllerDevice(event.device)) {
            return false
        }
        val handler = controllerHandler
        val state = handler.getControllerContext(event) ?: return true
        var translatedKeyCode = handler.translateKeyCode(state, event)
        // When face buttons are swapped, the translated code is replaced before any of the mapping
        // below.
        if (handler.swapFaceButtons) {
            translatedKeyCode = handler.swapKeyCode(translatedKeyCode)
        }

        if (translatedKeyCode == 0) {
            // We don't know how to handle this event.
            return true
        }

        when (translatedKeyCode) {
            // hasSelect and hasMode record that the pad has real select and mode buttons, which
            // turns off the matching combo emulation further down.
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_BUTTON_SELECT -> {
                state.hasSelect = true
                state.inputMap = (state.inputMap.toInt() or handler.backFlag.toInt()).toShort()
            }

            KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_BUTTON_START -> {
                // The start press time is recorded on the first event only, so repeats do not
                // reset the long-press timer that is checked on release.
                if (event.repeatCount == 0) {
                    state.startDownTime = SystemClock.uptimeMillis()
                }
                state.inputMap = (state.inputMap.toInt() or handler.playFlag.toInt()).toShort()
            }

            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_BUTTON_A ->
                state.inputMap = (state.inputMap.toInt() or handler.aFlag.toInt()).toShort()
            KeyEvent.KEYCODE_BUTTON_B -> state.inputMap = (state.inputMap.toInt() or handler.bFlag.toInt()).toShort()
            KeyEvent.KEYCODE_BUTTON_X -> state.inputMap = (state.inputMap.toInt() or handler.xFlag.toInt()).toShort()
            KeyEvent.KEYCODE_BUTTON_Y -> state.inputMap = (state.inputMap.toInt() or handler.yFlag.toInt()).toShort()
            KeyEvent.KEYCODE_DPAD_UP -> {
                // DPAD keys are ignored once the hat axis for that direction has been seen, so
                // they do not overwrite the hat state set in onGenericMotionEvent.
                if (state.hatYAxisUsed) {
                    return true
                } else {
                    state.inputMap = (state.inputMap.toInt() or handler.upFlag.toInt()).toShort()
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (state.hatYAxisUsed) {
                    return true
                } else {
                    state.inputMap = (state.inputMap.toInt() or handler.downFlag.toInt()).toShort()
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (state.hatXAxisUsed) {
                    return true
                } else {
                    state.inputMap = (state.inputMap.toInt() or handler.leftFlag.toInt()).toShort()
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (state.hatXAxisUsed) {
                    return true
                } else {
                    state.inputMap = (state.inputMap.toInt() or handler.rightFlag.toInt()).toShort()
                }
            }

            KeyEvent.KEYCODE_BUTTON_L1 -> state.inputMap = (state.inputMap.toInt() or handler.lbFlag.toInt()).toShort()
            KeyEvent.KEYCODE_BUTTON_R1 -> state.inputMap = (state.inputMap.toInt() or handler.rbFlag.toInt()).toShort()
            // A digital L2 or R2 press sets a full trigger (0xFF), unless an analog trigger axis
            // has already been used, in which case the axis owns the value.
            KeyEvent.KEYCODE_BUTTON_L2 -> {
                if (state.leftTriggerAxisUsed) {
                    return true
                } else {
                    state.leftTrigger = 0xFF.toByte()
                }
            }

            KeyEvent.KEYCODE_BUTTON_R2 -> {
                if (state.rightTriggerAxisUsed) {
                    return true
                } else {
                    state.rightTrigger = 0xFF.toByte()
                }
            }

            KeyEvent.KEYCODE_BUTTON_THUMBL -> state.inputMap = (state.inputMap.toInt() or handler.lsClickFlag.toInt()).toShort()
            KeyEvent.KEYCODE_BUTTON_THUMBR -> state.inputMap = (state.inputMap.toInt() or handler.rsClickFlag.toInt()).toShort()

            KeyEvent.KEYCODE_BUTTON_MODE -> {
                state.hasMode = true
                state.inputMap = (state.inputMap.toInt() or handler.specialFlag.toInt()).toShort()
            }

            else ->                 // Not handled
                return false
        }

        // Holding exactly back, start, LB and RB together arms pendingExit; handleControllerKeyUp
        // finishes the activity once every button is up again.
        val inputMap = state.inputMap.toInt()
        val buttons = (handler.backFlag.toInt() or handler.playFlag.toInt()
                or handler.lbFlag.toInt() or handler.rbFlag.toInt())
        if (inputMap == buttons) {
            // Releasing all of these buttons exits the activity
            state.pendingExit = true
        }

        // Start+LB, or LB released just before start, emulates the back button
        if (!state.hasSelect) {
            // Example: LB released at 1000 ms and start pressed at 1080 ms with nothing else held.
            // 80 ms is within the 100 ms window, so start and LB are replaced by back, and bit 0x2
            // marks the emulation for the release path.
            if (inputMap == (handler.playFlag.toInt() or handler.lbFlag.toInt()) ||
                (inputMap == handler.playFlag.toInt() && SystemClock.uptimeMillis() - state.lastLbUpTime <= 100L)
            ) {
                state.inputMap =
                    ((state.inputMap.toInt() and (handler.playFlag.toInt() or handler.lbFlag.toInt()).inv())
                            or handler.backFlag.toInt()).toShort()
                state.emulatingButtonFlags = state.emulatingButtonFlags or (0x2)
            }
        }

        // Start+back, or start+RB, emulates the special button
        if (!state.hasMode) {
            // A pad with a select button uses start+back. A pad without one uses start+RB, or
            // start pressed within 100 ms of an RB release. Either way the held bits are replaced
            // by the special bit, and 0x1 is set in emulatingButtonFlags.
            if (state.hasSelect) {
                val current = state.inputMap.toInt()
                val buttons3 = handler.playFlag.toInt() or handler.backFlag.toInt()
                if (current == buttons3) {
                    state.inputMap = ((current and buttons3.inv()) or handler.specialFlag.toInt()).toShort()
                    state.emulatingButtonFlags = state.emulatingButtonFlags or (0x1)
                }
            } else {
                val current = state.inputMap.toInt()
                val buttons2 = handler.rbFlag.toInt() or handler.playFlag.toInt()
                if (current == buttons2 ||
                    current == handler.playFlag.toInt() && SystemClock.uptimeMillis() - state.lastRbUpTime <= 100L
                ) {
                    state.inputMap =
                        ((state.inputMap.toInt() and (handler.playFlag.toInt() or handler.rbFlag.toInt()).inv())
                                or handler.specialFlag.toInt()).toShort()
                    state.emulatingButtonFlags = state.emulatingButtonFlags or (0x1)
                }
            }
        }
        // The state is sent for every mapped press, including plain presses that form no combo.
        handler.sendControllerInput(state)
        return true
    }

    /**
     * Mirror of handleControllerKeyDown for releases: it clears the button bit, handles a long
     * press on start, ends combo emulation and sends the state. The return values follow the same
     * rules as on press.
     */
    private fun handleControllerKeyUp(event: KeyEvent): Boolean {
        if (!ControllerHandler.isGameControllerDevice(event.device)) {
            return false
        }
        val handler = controllerHandler
        val state = handler.getControllerContext(event) ?: return true
        var translatedKeyCode = handler.translateKeyCode(state, event)
        if (handler.swapFaceButtons) {
            translatedKeyCode = handler.swapKeyCode(translatedKeyCode)
        }
        if (translatedKeyCode == 0) {
            // We don't know how to handle this event.
            return true
        }

        // Keep very short presses visible to the remote side
        if (SystemClock.uptimeMillis() - event.downTime < 25L) {
            // The calling thread sleeps for the full 25 ms, however short the press was.
            try {
                Thread.sleep(25L)
            } catch (ignored: InterruptedException) {
            }
        }

        when (translatedKeyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_BUTTON_SELECT ->
                state.inputMap = (state.inputMap.toInt() and handler.backFlag.toInt().inv()).toShort()

            KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_BUTTON_START -> {
                // A long press on start toggles mouse emulation
                if ((state.inputMap.toInt() and handler.playFlag.toInt()) != 0 &&
                    SystemClock.uptimeMillis() - state.startDownTime > 750L &&
                    handler.mouseEmulationEnabled
                ) {
                    // A release more than 750 ms after the start press, with mouse emulation
                    // allowed, flips emulation for this controller. Any running timer is cancelled
                    // first, so each state has at most one; a new timer then runs
                    // MouseEmulationTask every 50 ms while emulation is on.
                    val timer = state.mouseEmulationTimer
                    if (timer != null) {
                        timer.cancel()
                        state.mouseEmulationTimer = null
                    }
                    state.mouseEmulationActive = !state.mouseEmulationActive
                    Toast.makeText(
                        handler.activity,
                        "Mouse emulation is: " + (if (state.mouseEmulationActive) "ON" else "OFF"),
                        Toast.LENGTH_SHORT
                    ).show()
                    if (state.mouseEmulationActive) {
                        state.mouseEmulationTimer = Timer()
                        state.mouseEmulationTimer!!.schedule(MouseEmulationTask(handler, state), 50L, 50L)
                    }
                }
                // The start bit is cleared whether or not the long press toggled emulation.
                state.inputMap = (state.inputMap.toInt() and handler.playFlag.toInt().inv()).toShort()
            }

            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_BUTTON_A ->
                state.inputMap = (state.inputMap.toInt() and handler.aFlag.toInt().inv()).toShort()
            KeyEvent.KEYCODE_BUTTON_B -> state.inputMap = (state.inputMap.toInt() and handler.bFlag.toInt().inv()).toShort()
            KeyEvent.KEYCODE_BUTTON_X -> state.inputMap = (state.inputMap.toInt() and handler.xFlag.toInt().inv()).toShort()
            KeyEvent.KEYCODE_BUTTON_Y -> state.inputMap = (state.inputMap.toInt() and handler.yFlag.toInt().inv()).toShort()
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (state.hatYAxisUsed) {
                    return true
                } else {
                    state.inputMap = (state.inputMap.toInt() and handler.upFlag.toInt().inv()).toShort()
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (state.hatYAxisUsed) {
                    return true
                } else {
                    state.inputMap = (state.inputMap.toInt() and handler.downFlag.toInt().inv()).toShort()
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (state.hatXAxisUsed) {
                    return true
                } else {
                    state.inputMap = (state.inputMap.toInt() and handler.leftFlag.toInt().inv()).toShort()
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (state.hatXAxisUsed) {
                    return true
                } else {
                    state.inputMap = (state.inputMap.toInt() and handler.rightFlag.toInt().inv()).toShort()
                }
            }

            // The release time feeds the 100 ms windows that the press handler uses for the
            // start+LB and start+RB combos.
            KeyEvent.KEYCODE_BUTTON_L1 -> {
                state.inputMap = (state.inputMap.toInt() and handler.lbFlag.toInt().inv()).toShort()
                state.lastLbUpTime = SystemClock.uptimeMillis()
            }

            KeyEvent.KEYCODE_BUTTON_R1 -> {
                state.inputMap = (state.inputMap.toInt() and handler.rbFlag.toInt().inv()).toShort()
                state.lastRbUpTime = SystemClock.uptimeMillis()
            }

            KeyEvent.KEYCODE_BUTTON_L2 -> {
                if (state.leftTriggerAxisUsed) {
                    return true
                } else {
                    state.leftTrigger = 0x00.toByte()
                }
            }

            KeyEvent.KEYCODE_BUTTON_R2 -> {
                if (state.rightTriggerAxisUsed) {
                    return true
                } else {
                    state.rightTrigger = 0x00.toByte()
                }
            }

            KeyEvent.KEYCODE_BUTTON_THUMBL -> state.inputMap = (state.inputMap.toInt() and handler.lsClickFlag.toInt().inv()).toShort()
            KeyEvent.KEYCODE_BUTTON_THUMBR -> state.inputMap = (state.inputMap.toInt() and handler.rsClickFlag.toInt().inv()).toShort()
            KeyEvent.KEYCODE_BUTTON_MODE -> state.inputMap = (state.inputMap.toInt() and handler.specialFlag.toInt().inv()).toShort()

            else ->                 // Not handled
                return false
        }
        // The emulated back is held while both start and LB are down. Releasing either one clears
        // back and bit 0x2, then waits 30 ms.
        val backFlags = state.emulatingButtonFlags
        if ((backFlags and 0x2) != 0) {
            // Release the emulated back button once start or LB is up
            val current = state.inputMap.toInt()
            if ((handler.playFlag.toInt() and current) == 0 || (handler.lbFlag.toInt() and current) == 0) {
                state.inputMap = (current and handler.backFlag.toInt().inv()).toShort()
                state.emulatingButtonFlags = backFlags and 0x2.inv()
                try {
                    Thread.sleep(30L)
                } catch (ignored: InterruptedException) {
                }
            }
        }

        // The emulated special is held until start is released, or until both back and RB are up.
        // Clearing it waits 100 ms.
        val specialFlags = state.emulatingButtonFlags
        if ((specialFlags and 0x1) != 0) {
            // Release the emulated special button once its combination is broken
            val current = state.inputMap.toInt()
            if ((handler.playFlag.toInt() and current) == 0
                || (handler.backFlag.toInt() and current) == 0 && (handler.rbFlag.toInt() and current) == 0
            ) {
                state.inputMap = (current and handler.specialFlag.toInt().inv()).toShort()
                state.emulatingButtonFlags = specialFlags and 0x1.inv()
                try {
                    Thread.sleep(100L)
                } catch (ignored: InterruptedException) {
                }
            }
        }
        // The state is sent once per release, after any emulated buttons have been dropped.
        handler.sendControllerInput(state)

        // All buttons of the exit combination are released
        if (state.pendingExit && state.inputMap.toInt() == 0) {
            // Ends the session through the handler's activity once pendingExit is set and no
            // button bit remains.
            handler.activity.finish()
        }
        return true
    }

    /**
     * Mirror of onKeyDown for releases. A mouse BACK key ends the secondary button, controllers go
     * to handleControllerKeyUp, and other mapped keys are sent as key or modifier releases with
     * action 0.
     */
    override fun onKeyUp(i: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (event != null && (event.flags and 0x40) == 0) {
            val keySource = event.source
            if ((keySource == InputDevice.SOURCE_MOUSE || keySource == InputDevice.SOURCE_MOUSE_RELATIVE)
                && event.keyCode == KeyEvent.KEYCODE_BACK
            ) {
                mouseButtonUp(3.toByte())
                handled = true
            } else {
                // Handle gamepads and remote controls
                if (handleControllerKeyUp(event)) {
                    handled = true
                } else {
                    val keyCode = CommonUtils.toRemoteKeyCode(event.keyCode)
                    if (keyCode != 0) {
                        updateModifierFlags(event.keyCode, false)
                        if (event.repeatCount <= 0) {
                            KeyCodeMaps.androidToKeyCode[keyCode]?.let { windowId ->
                                val key = KeyCodeMaps.hidCodes[windowId]
                                if (!isModifierKey(event.keyCode)) {
                                    remoteInputSender.updateKeys(
                                        System.currentTimeMillis(),
                                        0, byteArrayOf(key!!), null
                                    )
                                } else {
                                    remoteInputSender.updateKeys(
                                        System.currentTimeMillis(),
                                        0, null, byteArrayOf(key!!)
                                    )
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
        }
        return handled || super.onKeyUp(i, event)
    }

    /**
     * Presses a mouse button at the current cursor position. Local button 1 is sent as remote
     * button 1 and local button 3 as remote button 0; any other value sends nothing. Coordinates
     * use the same (cursor - min) * scale conversion as moveCursor.
     */
    fun mouseButtonDown(button: Byte) {
        val maxX = ((cursorX - minCursorX) * scaleX).toInt()
        val maxY = ((cursorY - minCursorY) * scaleY).toInt()
        if (button == 0x01.toByte()) {
            remoteInputSender.sendMouseEvent(1, 1, maxX, maxY)
        } else if (button == 0x03.toByte()) {
            remoteInputSender.sendMouseEvent(0, 1, maxX, maxY)
        }
    }

    /**
     * Releases a mouse button, with the same button mapping and coordinates as mouseButtonDown.
     */
    fun mouseButtonUp(button: Byte) {
        val maxX = ((cursorX - minCursorX) * scaleX).toInt()
        val maxY = ((cursorY - minCursorY) * scaleY).toInt()
        if (button == 0x01.toByte()) {
            remoteInputSender.sendMouseEvent(1, 0, maxX, maxY)
        } else if (button == 0x03.toByte()) {
            remoteInputSender.sendMouseEvent(0, 0, maxX, maxY)
        }
    }

    /**
     * Sends a button event at the cursor, passing the remote button code unchanged.
     * touchPadListener uses codes 1, 0 and 2, with action 1 for press and 0 for release.
     */
    fun sendMouseEvent(button: Int, action: Int) {
        val maxX = ((cursorX - minCursorX) * scaleX).toInt()
        val maxY = ((cursorY - minCursorY) * scaleY).toInt()
        remoteInputSender.sendMouseEvent(button, action, maxX, maxY)
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    /**
     * Bit set of held modifiers kept by updateModifierFlags: 0x01 shift, 0x02 ctrl, 0x04 alt.
     */
    var modifierFlags = 0

    fun keyboardModel(): KeyboardViewModel = keyboardViewModel

    /**
     * Sends a key press (type 1) or release (any other type) for a key code by looking up its HID
     * byte; codes without an entry send nothing. The codes listed in the first branch are sent as
     * modifier bytes, all others as key bytes.
     */
    fun sendKeyCode(keyCode: Int, type: Int) {
        when (keyCode) {
            // these keys are sent as modifiers
            81, 51, 52, 53, 87, 88, 89, 90 -> {
                val data = KeyCodeMaps.hidCodes[keyCode]
                data?.let {
                    if (type == 1) {
                        sendKeyEvent(
                            this,
                            System.currentTimeMillis(),
                            1, modifier = it
                        )
                    } else {
                        sendKeyEvent(
                            this,
                            System.currentTimeMillis(),
                            0, modifier = it
                        )
                    }
                }
            }

            else -> {
                val data = KeyCodeMaps.hidCodes[keyCode]
                data?.let {
                    if (type == 1) {
                        sendKeyEvent(
                            this,
                            System.currentTimeMillis(),
                            1, key = it
                        )
                    } else {
                        sendKeyEvent(
                            this,
                            System.currentTimeMillis(),
                            0, key = it
                        )
                    }
                }
            }
        }
    }

    /**
     * The same six keys that updateModifierFlags recognises. onKeyDown and onKeyUp use it to
     * decide whether the HID byte goes in the modifiers argument.
     */
    fun isModifierKey(i: Int): Boolean {
        return ((i == KeyEvent.KEYCODE_CTRL_LEFT)
                || (i == KeyEvent.KEYCODE_CTRL_RIGHT)
                || (i == KeyEvent.KEYCODE_SHIFT_LEFT)
                || (i == KeyEvent.KEYCODE_SHIFT_RIGHT)
                || (i == KeyEvent.KEYCODE_ALT_LEFT)
                || (i == KeyEvent.KEYCODE_ALT_RIGHT))
    }

    /**
     * Assigned in initView. Key, motion and destroy handlers read it, so they must not run before
     * initView.
     */
    lateinit var controllerHandler: ControllerHandler
    fun controlModel(): RemoteControlViewModel = controlViewModel
    /**
     * Connects the view models to the views. Most observers act only on true or on known values,
     * so a false or unknown value leaves the current state alone. A scale-mode change retargets
     * the renderer and, once a video size is known, recomputes the cursor bounds; display
     * selections are forwarded to the remote side.
     */
    override fun observeData() {
        controlModel().run {
            hideFullKeyboard.observe(this@RemoteControlActivity) {
                if (it) {
                    binding.fullTextKeyboard.visibility = View.GONE
                }
            }

            mouseVisibility.observe(this@RemoteControlActivity) {
                // Only VISIBLE and GONE are acted on; any other value leaves the cursor image as
                // it is.
                if (it.toInt() == View.VISIBLE) {
                    binding.ivMouse.visibility = View.VISIBLE
                } else if (it.toInt() == View.GONE) {
                    binding.ivMouse.visibility = View.GONE
                }
            }

            mouseSensitivity.observe(this@RemoteControlActivity) {
                this@RemoteControlActivity.mouseSensitivity = it
            }
            controlMode.observe(this@RemoteControlActivity) {
                setControlMode(it)
            }
            scaleMode.observe(this@RemoteControlActivity) {
                binding.surfaceViewRenderer.setScalingType(
                    if (it == ScaleMode.ASPECT_FIT) RendererCommon.ScalingType.SCALE_ASPECT_FIT
                    else RendererCommon.ScalingType.SCALE_ASPECT_FILL
                )
                if (remoteWidth > 0 && remoteHeight > 0) {
                    onVideoSizeChanged(remoteWidth, remoteHeight)
                }
            }
            // These observers delegate to RemoteControlCallback objects that differ only by the
            // number passed in.
            keyboardHidden.observe(this@RemoteControlActivity, RemoteControlCallback(this@RemoteControlActivity, 2))
            keyboardAlpha.observe(this@RemoteControlActivity, RemoteControlCallback(this@RemoteControlActivity, 3))
        }
        keyboardModel().run {
            showFullKeyboard.observe(this@RemoteControlActivity) {
                if (it) {
                    showFullTextKeyboard(this@RemoteControlActivity)
                }
            }
            showVirtualKeyboard.observe(this@RemoteControlActivity) {
                if (it) {
                    binding.layoutKeyboard.visibility = View.VISIBLE
                    binding.keyboard.visibility = View.VISIBLE
                }
            }
            // The gamepad container is emptied on every change; a true value then loads the
            // default layout in edit form.
            showGamepad.observe(this@RemoteControlActivity) {
                binding.layoutHandlerContent.removeAllViews()
                if (it) {
                    loadGamepad("", true)
                }
            }
            showCustomKeys.observe(this@RemoteControlActivity) {
                binding.flJklayout.visibility = if (it) View.VISIBLE else View.GONE
            }
            collectMessage.observe(this@RemoteControlActivity, RemoteControlCallback(this@RemoteControlActivity, 4))
        }
        displayViewModel.run {
            selectedDisplay.observe(this@RemoteControlActivity) {
                remoteInputSender.sendCurrentDisplay(it)
            }
        }
    }

    /**
     * Records the video size and computes the picture rectangle inside the renderer view, plus the
     * remote-per-view scale. Fit mode takes the smaller ratio and centres the picture between
     * bars; fill mode takes the larger ratio, so the offset on the cropped axis goes negative.
     * Example: view 2400x1080, video 1920x1080. Fit: ratio 1.0, minCursorX 240, maxCursorX 2160,
     * scale 1. Fill: ratio 1.25, minCursorY -135, maxCursorY 1215, scaleY 0.8, so a cursor at y 0
     * maps to remote y 108.
     */
    override fun onVideoSizeChanged(width: Int, height: Int) {
        remoteWidth = width
        remoteHeight = height
        var viewWidth = binding.surfaceViewRenderer.width.toDouble()
        var viewHeight = binding.surfaceViewRenderer.height.toDouble()
        if (width > 0 && height > 0) {
            // In the fit mode the picture is letterboxed: the cursor keeps to the shown picture.
            // In the fill mode it is cropped: the offsets account for the hidden part.
            val scale = if ((controlModel().scaleMode.value ?: ScaleMode.ASPECT_FIT) == ScaleMode.ASPECT_FIT)
                Math.min(viewWidth / width, viewHeight / height) else Math.max(viewWidth / width, viewHeight / height)
            minCursorX = ((viewWidth - width * scale) / 2).toInt()
            minCursorY = ((viewHeight - height * scale) / 2).toInt()
            viewWidth = width * scale
            viewHeight = height * scale
        } else {
            // With no video size, the whole view is the rectangle and both scales become 0.
            minCursorX = 0
            minCursorY = 0
        }
        maxCursorX = minCursorX + viewWidth.toInt()
        maxCursorY = minCursorY + viewHeight.toInt()
        scaleX = width / viewWidth
        scaleY = height / viewHeight
    }

    /**
     * Reports success, then, on the UI thread, hides the loading animation and runs
     * RemoteControlTask with 1.
     */
    override fun onFirstFrameRendered() {
        EventReporter.report(this, "start_control_success", extra = null)
        runOnUiThread {
            binding.lottieAnimationView.visibility = View.GONE
            RemoteControlTask(this, 1).run()
        }
    }

    /**
     * Last mouse_status seen, as (hidden flag, icon string, icon id). handleMouseStatus compares
     * against it to skip repeats and reads the icon string from it.
     */
    var selectedTab: Triple<Boolean, String, Int>? = null
    /**
     * Holds the RTC clients and video sinks; initView fills it and onDestroy empties it.
     */
    val rtcManager: RtcManager = RtcManager()
    val rtcEventHandler: RendererEventsHandler = RendererEventsHandler()
    /**
     * Asks whether to save an edited gamepad layout. The dialog cannot be dismissed by touching
     * outside it or by pressing back. When its save action runs, the gamepad container is cleared
     * and the given layout is loaded in play form.
     */
    override fun onSave(control: String) {
        val save = {
            binding.layoutHandlerContent.removeAllViews()
            loadGamepad(control, false)
        }
        val options = PopupInfo()
        options.autoOpenSoftInput = false
        options.hasBlurBg = false
        options.hasStatusBarShadow = false
        options.hasShadowBg = false
        options.isRequestFocus = true
        options.isDismissOnTouchOutside = false
        options.isDismissOnBackPressed = false
        options.popupAnimation = PopupAnimation.NoAnimation
        options.hasStatusBarShadow = false
        val view: BasePopupView = SaveKeyboardConfigDialog(this, control, save, true)
        view.popupInfo = options
        view.show()
    }

    /**
     * Reopens the keyboard selection dialog, which is destroyed when dismissed.
     */
    override fun onDismiss() {
        val options = PopupInfo()
        options.autoOpenSoftInput = false
        options.hasBlurBg = false
        options.hasShadowBg = false
        options.isDestroyOnDismiss = true
        options.popupAnimation = PopupAnimation.NoAnimation
        options.isDestroyOnDismiss = true
        val view: BasePopupView = KeyBoardDialog(this)
        view.popupInfo = options
        view.show()
    }

    /**
     * Decides where gestures act: in MOUSE_CLICK mode at the cursor, in TOUCH_CLICK mode under the
     * finger. setControlMode writes it.
     */
    @JvmField
    var controlMode: ControlMode = ControlMode.MOUSE_CLICK
    /**
     * Guards onStateChange so that the user-info report and the display selection are sent once
     * per activity, even if the channel reports OPEN again.
     */
    val channelOpened = AtomicBoolean(false)

    @JvmField
    val remoteInputSender = RemoteInputController()
    private lateinit var connectionMonitor: ConnectionMonitor
    /**
     * Created by rootLayoutListener after the first layout, so it is null before then and every
     * use is null-safe.
     */
    @JvmField
    var virtualKeyboard: KeyboardEditor? = null

    private val controlViewModel by viewModels<RemoteControlViewModel>()
    private val keyboardViewModel by viewModels<KeyboardViewModel>()
    private val displayViewModel by viewModels<DisplayViewModel>()

    /**
     * Callbacks from the custom key editor. Most of them toggle the key overlay or the built-in
     * keyboard. Saving a non-empty layout opens the save dialog, while an empty or null layout
     * only shows a toast.
     */
    val keyboardEditCallback = object : KeyboardEditor.KeyboardEditCallback {
        // The save action shows the overlay and rebuilds it from the JSON layout, parsed as a list
        // of JVkeyBean.
        override fun onSaveLayout(currentList: String?) {
            if (currentList != null && currentList.isNotEmpty()) {
                // a saved key layout comes back in play mode as keys, not as a gamepad
                val save: () -> Unit = {
                    binding.flJklayout.visibility = View.VISIBLE
                    virtualKeyboard?.showKeyboardOverlay(
                        GsonUtils.fromJson(currentList, GsonUtils.getListType(JVkeyBean::class.java))
                    )
                }
                val options = PopupInfo()
                options.autoOpenSoftInput = false
                options.hasBlurBg = false
                options.hasStatusBarShadow = false
                options.hasShadowBg = false
                options.isRequestFocus = true
                options.isDismissOnTouchOutside = false
                options.isDismissOnBackPressed = false
                options.popupAnimation = PopupAnimation.NoAnimation
                options.hasStatusBarShadow = false
                val view: BasePopupView =
                    SaveKeyboardConfigDialog(this@RemoteControlActivity, currentList, save, false)
                view.popupInfo = options
                view.show()
            } else {
                ToastUtils.showShort("\u65e0\u6cd5\u4fdd\u5b58\u6b64\u952e\u76d8")
            }
        }

        // Closing the editor hides the overlay and returns to the keyboard selection dialog.
        override fun onEditClosed() {
            binding.flJklayout.visibility = View.GONE
            val options = PopupInfo()
            options.autoOpenSoftInput = false
            options.hasBlurBg = false
            options.hasShadowBg = false
            options.isDestroyOnDismiss = true
            options.popupAnimation = PopupAnimation.NoAnimation
            options.isDestroyOnDismiss = true
            val view: BasePopupView = KeyBoardDialog(this@RemoteControlActivity)
            view.popupInfo = options
            view.show()
        }

        override fun onPanelChanged() {
            binding.layoutKeyboard.visibility = View.GONE
            binding.keyboard.visibility = View.GONE
        }

        override fun onSettingsSelected() {
            binding.layoutKeyboard.visibility = View.VISIBLE
            binding.keyboard.visibility = View.VISIBLE
        }

        override fun onKeyboardRemoved() {
            binding.flJklayout.visibility = View.GONE
        }

        override fun onLayoutEmpty() {
            binding.flJklayout.visibility = View.GONE
        }
    }

    /**
     * Sends custom overlay keys by scan code on press and release. Scan codes -41 and -40 are not
     * sent in either direction.
     */
    val keyViewListener = object : KeyViewEventListener {
        override fun onKeyDown(customKeyView: KeyView) {
            val scanCode = customKeyView.scanCode
            if (scanCode != -41 && scanCode != -40) {
                sendScanCode(scanCode, 1)
            }
        }

        override fun onKeyUp(customKeyView: KeyView) {
            val scanCode = customKeyView.scanCode
            if (scanCode != -41 && scanCode != -40) {
                sendScanCode(scanCode, 0)
            }
        }

        // Tries the direct scan-code table first. Otherwise the key's label is turned into a key
        // name: "Alt", "Caps", "Ctrl", "Shift" and "Space" are upper-cased, and "Enter" becomes
        // "RETURN". A name missing from nameToKeyCode gives 0, and sendKeyCode then sends
        // something only if code 0 has a HID byte.
        fun sendScanCode(scanCode: Int, type: Int) {
            val keyCode = KeyCodeMaps.scanCodeToKeyCode[scanCode]
            if (keyCode != null) {
                sendKeyCode(keyCode, type)
            } else {
                var keyName = KeyboardEditor.scanCodeLabel(scanCode)
                when (keyName) {
                    "Alt" -> keyName = keyName.uppercase(Locale.ROOT)
                    "Caps" -> keyName = keyName.uppercase(Locale.ROOT)
                    "Ctrl" -> keyName = keyName.uppercase(Locale.ROOT)
                    "Enter" -> keyName = "RETURN"
                    "Shift" -> keyName = keyName.uppercase(Locale.ROOT)
                    "Space" -> keyName = keyName.uppercase(Locale.ROOT)
                    else -> {}
                }
                sendKeyCode(KeyCodeMaps.nameToKeyCode[keyName] ?: 0, type)
            }
        }
    }

    /**
     * Mouse actions from the on-screen touchpad keys. Button presses and releases go through
     * sendMouseEvent at the cursor; wheel events and moves take the same paths as the touch
     * gestures.
     */
    val touchPadListener = object : JVKeyEventListener {

        override fun onButtonOnePress() {
            System.currentTimeMillis()
            sendMouseEvent(1, 1)
        }

        override fun onButtonOneRelease() {
            System.currentTimeMillis()
            sendMouseEvent(1, 0)
        }

        override fun onButtonThreePress() {
            System.currentTimeMillis()
            sendMouseEvent(0, 1)
        }

        override fun onButtonThreeRelease() {
            System.currentTimeMillis()
            sendMouseEvent(0, 0)
        }

        override fun onButtonTwoPress() {
            System.currentTimeMillis()
            sendMouseEvent(2, 1)
        }

        override fun onButtonTwoRelease() {
            System.currentTimeMillis()
            sendMouseEvent(2, 0)
        }

        override fun onButtonFourPress() {
        }

        // Direction 1 scrolls by +200 and any other value by -200, in a mouse_wheel message. The
        // message goes through byteSink?., so nothing is sent once onDestroy has cleared the sink.
        override fun onWheelScroll(dirction: Int, event: MotionEvent) {
            val message = if (dirction == 1) {
                val wheelMsg = JSONObject().apply { put("cmd", "mouse_wheel") }
                val body = JSONObject()
                body.put("wheel_value", 200)
                wheelMsg.put("body", body)
                CommonUtils.encodeMessage(wheelMsg.toString())
            } else {
                val wheelMsg = JSONObject().apply { put("cmd", "mouse_wheel") }
                val body = JSONObject()
                body.put("wheel_value", -200)
                wheelMsg.put("body", body)
                CommonUtils.encodeMessage(wheelMsg.toString())
            }
            remoteInputSender.byteSink?.send(message.toByteArray(Charsets.UTF_8))
        }

        override fun onMouseMove(dx: Int, dy: Int) {
            moveCursor(this@RemoteControlActivity, dx, dy)
        }

        // Feeds the event into the touch area, so the gesture detector handles it as if the user
        // had touched there.
        override fun onMouseTouch(event: MotionEvent) {
            binding.viewTouch.dispatchTouchEvent(event)
        }
    }

    /**
     * Key sender for the key editor. onKey and onKeys replace the held key set with the given
     * keys, and a code with no HID byte throws at !!. onReleaseAll drops the keys from the last
     * replacement and sends an empty key event and an empty modifier state.
     */
    val keyCodeListener = object : KeyboardEditor.KeySender {
        override fun onKey(keyCode: Int) {
            remoteInputSender.replaceKeyCodes(byteArrayOf(KeyCodeMaps.hidCodes[keyCode]!!))
        }

        override fun onKeys(vararg keyCodes: Int) {
            var data = byteArrayOf()
            for (i in keyCodes) {
                data += KeyCodeMaps.hidCodes[i]!!
            }
            remoteInputSender.replaceKeyCodes(data)
        }

        override fun onReleaseAll() {
            val sender = remoteInputSender
            sender.keyCodes.removeAll(sender.previousKeyCodes)
            sender.previousKeyCodes.clear()
            sender.sendKeyEvent(System.currentTimeMillis(), 0)
            sender.sendModifierState(System.currentTimeMillis(), 0)
        }
    }

    fun onButtonEvent(keyCode: Int, action: Int) {
    }

    fun onButtonClick(keyCode: Int) {
    }

    /**
     * Handles presses on the built-in keyboard used to build custom layouts. Each press copies the
     * key into the editor as a new CustomKeyView, except for the key whose text equals the literal
     * checked first, which hides the keyboard instead. Releases do nothing.
     */
    val virtualKeyListener = object : KeyViewEventListener {
        override fun onKeyDown(customKeyView: KeyView) {
            if (customKeyView.text == "隐藏") {
                binding.layoutKeyboard.visibility = View.GONE
                binding.keyboard.visibility = View.GONE
                virtualKeyboard?.onKeyboardHidden()
                return
            }
            val keyView = CustomKeyView(this@RemoteControlActivity).apply {
                this.text = customKeyView.text
                setTextColor(ContextCompat.getColor(this@RemoteControlActivity, android.R.color.white))
                gravity = Gravity.CENTER
                typeface = Typeface.DEFAULT_BOLD
                scanCode = customKeyView.scanCode
                setLongPress(false)
                // Space gets its own backgrounds and a size relative to the window width, and
                // returns before the later addKeyView. Example: a decor width of 2400 gives
                // 21.944445%, or 526 px wide, and 5.462963%, or 131 px high.
                if (customKeyView.text == "Space") {
                    setRound(false)
                    virtualKeyboard?.addKeyView(this)
                    background = ContextCompat.getDrawable(
                        this@RemoteControlActivity,
                        R.drawable.selector_space_background
                    )
                    setNormalBackground(R.drawable.selector_space_background)
                    setPressBackground(R.drawable.selector_space_press)
                    relWidth = 21.944445f
                    relHeight = 5.462963f
                    val totalWidth = this@RemoteControlActivity.window.decorView.width
                    this@RemoteControlActivity.window.decorView.height
                    val width = (relWidth / 100.0 * totalWidth.toDouble()).toInt()
                    // the height is also relative to the window width
                    val height = (relHeight / 100.0 * totalWidth.toDouble()).toInt()
                    val params = getLayoutParams() as ViewGroup.MarginLayoutParams
                    params.width = width
                    params.height = height
                    setLayoutParams(params)
                    return
                }

                // Four scan codes use per-key backgrounds from KeyBackgrounds, chosen by scan code
                // and fling, and lose their text; all other keys use the shared key backgrounds.
                if (customKeyView.scanCode != 108 &&
                    customKeyView.scanCode != 106 &&
                    customKeyView.scanCode != 105 &&
                    customKeyView.scanCode != 103
                ) {
                    background = ContextCompat.getDrawable(
                        this@RemoteControlActivity,
                        R.drawable.selector_keyboard_background
                    )
                    setNormalBackground(R.drawable.selector_keyboard_background)
                    setPressBackground(R.drawable.selector_keyboard_press)
                } else {
                    background = ContextCompat.getDrawable(
                        this@RemoteControlActivity,
                        KeyBackgrounds.normalBackground(customKeyView.scanCode, customKeyView.fling)
                    )

                    setNormalBackground(
                        KeyBackgrounds.normalBackground(
                            customKeyView.scanCode,
                            customKeyView.fling
                        )
                    )
                    setPressBackground(
                        KeyBackgrounds.pressedBackground(
                            customKeyView.scanCode,
                            customKeyView.fling
                        )
                    )
                    this.text = ""
                }
            }
            virtualKeyboard?.addKeyView(keyView)
        }

        override fun onKeyUp(customKeyView: KeyView) {

        }
    }

    /**
     * Floating menu created in initView; the stats handler and the float item listener use it.
     */
    lateinit var mobileirdcFloatView: FloatingView

    /**
     * Receives data-channel events from rtcManager. Messages are JSON with a cmd field; each known
     * cmd is dispatched, and any failure in parsing or handling is swallowed by runCatching.
     */
    private val dataChannelListener = object : RtcEventListener() {
        override fun onConnected() {
            runOnUiThread {
                binding.lottieAnimationView.visibility = View.GONE
            }
        }

        override fun onMessage(msg: String) {
            runCatching {
                val json = JSONObject(msg)
                // mouse_normal and mouse_abs only switch the sender's mouse mode; unknown commands
                // are logged.
                when (json.get("cmd")) {
                    "mouse_status" -> handleMouseStatus(
                        this@RemoteControlActivity,
                        json.getJSONObject("body")
                    )

                    "report_user_info" -> LogUtils.d("report_user_info: $msg")

                    "mouse_normal" -> remoteInputSender.setMouseMode("mouse_normal")
                    "mouse_abs" -> remoteInputSender.setMouseMode("mouse_abs")
                    "remote_display_info" -> handleRemoteDisplayInfo(
                        this@RemoteControlActivity,
                        json.getJSONObject("body")
                    )

                    else -> LogUtils.d("onDataChannelMessage: $msg")
                }
            }
        }

        // On the first OPEN, the peer gets a report_user_info message with the platform and with
        // the phone and user id from KeyValueStore, missing values sent as empty strings. Display
        // 0 is selected after that.
        override fun onStateChange(dataChannelState: String) {
            if (dataChannelState == "OPEN" && channelOpened.compareAndSet(false, true)) {
                val sender = remoteInputSender
                val id = KeyValueStore.mmkv().decodeString("userID") ?: ""
                val phone = KeyValueStore.mmkv().decodeString("phone") ?: ""
                val message = JSONObject().apply { put("cmd", "report_user_info") }
                val body = JSONObject()
                body.put("platform", "android")
                body.put("phone", phone)
                body.put("user_id", id)
                message.put("body", body)
                sender.byteSink?.send(CommonUtils.encodeMessage(message.toString()).toByteArray(Charsets.UTF_8))
                remoteInputSender.sendCurrentDisplay(0)
            }
        }

        override fun onIceFailed() {
            LogUtils.d("onIceFailed")
        }

        // Handles at most one batch of stats per second; a batch arriving within 1000 ms of the
        // last handled one is dropped. Only the active candidate pair's round-trip time is used,
        // and it is shown on the floating menu while the activity is resumed. A missing or
        // non-numeric value skips that report.
        override fun onStatsReady(reports: Array<StatsReport>?) {
            if (reports != null) {
                val periodMillis = TimeUnit.SECONDS.toMillis(1L)
                // handle at most one stats report per second
                val now = SystemClock.elapsedRealtime()
                val doneRecently = now - lastStatsTime < periodMillis
                if (!doneRecently) {
                    lastStatsTime = now

                    for (report in reports) {
                        val value = report.values.associate { it.name to it.value }
                        val type = report.type
                        if (type == "ssrc") {
                            if (value["mediaType"] != "audio") {
                                value["bytesReceived"]
                            }
                        } else if (type == "googCandidatePair") {
                            if (value["googActiveConnection"] == "true") {
                                // round trip time of the active connection
                                val googRtt = value["googRtt"]?.toIntOrNull() ?: continue
                                if (this@RemoteControlActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                                    runOnUiThread { mobileirdcFloatView.setCurrentNetworkDelayMs(googRtt) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * elapsedRealtime of the last handled stats batch; only onStatsReady reads and writes it.
     */
    private var lastStatsTime = 0L

    /**
     * Actions of the floating menu; each one collapses the menu first. Leaving finishes the
     * activity, which then runs onDestroy's teardown.
     */
    private val floatItemListener = object : FloatingView.FloatViewItemClickListener {
        override fun onGetOffClick() {
            mobileirdcFloatView.collapse()
            finish()
        }

        override fun onKeyboardClick() {
            mobileirdcFloatView.collapse()
            showFullTextKeyboard(this@RemoteControlActivity)
        }

        // The settings dialog can open the virtual gamepad by setting showGamepad, which the
        // observer in observeData turns into a loadGamepad call.
        override fun onSettingClick() {
            mobileirdcFloatView.collapse()
            val options = PopupInfo()
            options.autoOpenSoftInput = false
            options.hasBlurBg = false
            options.hasShadowBg = false
            options.hasStatusBarShadow = false
            options.isRequestFocus = true
            options.isDestroyOnDismiss = true
            options.isDismissOnTouchOutside = false
            options.isDismissOnBackPressed = false
            options.popupAnimation = PopupAnimation.NoAnimation
            val view: BasePopupView = RemoteControlSettingDialog(
                this@RemoteControlActivity,
                { keyboardModel().showGamepad.value = true }
            )
            view.popupInfo = options
            view.show()
        }
    }

    /**
     * Resets the cursor bounds to the whole touch area on each layout pass, then narrows them to
     * the picture once a video size is known.
     */
    private val viewTouchLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        minCursorX = 0
        minCursorY = 0
        maxCursorX = binding.viewTouch.width
        maxCursorY = binding.viewTouch.height
        // with a picture shown, the cursor keeps to the picture's rect
        if (remoteWidth > 0 && remoteHeight > 0) {
            onVideoSizeChanged(remoteWidth, remoteHeight)
        }
    }
    /**
     * Recomputes the picture rectangle whenever the renderer's container is laid out again.
     */
    private val surfaceLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (remoteWidth > 0 && remoteHeight > 0) {
            onVideoSizeChanged(remoteWidth, remoteHeight)
        }
    }
    /**
     * Sensitivity level read from KeyValueStore with 3 as the default; the mouseSensitivity
     * observer replaces it. onMove maps levels 1 to 5 to the factors 0.5, 0.75, 1, 2 and 3.
     */
    var mouseSensitivity =
        KeyValueStore.mmkv().decodeInt("MOUSE_SENSITIVITY", 3)

    /**
     * Turns gestures on the touch area into remote mouse input. In MOUSE_CLICK mode actions happen
     * at the cursor and finger moves drive it; in TOUCH_CLICK mode actions happen under the
     * finger.
     */
    private val webRtcGestureListener = object : TouchGestureListener() {

        // A double tap is sent as two single taps 50 ms apart on the main thread, so with the text
        // cursor showing, each tap also opens the text keyboard.
        override fun onDoubleTapUp(ev: MotionEvent) {
            lifecycleScope.launch(Dispatchers.Main) {
                onSingleTapUp(ev)
                delay(50)
                onSingleTapUp(ev)
            }
        }

        // Sends only a button-1 press; the release is sent by onDrag when it reports isDownFirst
        // false.
        override fun onLongPress(x: Int, y: Int) {
            lifecycleScope.launch(Dispatchers.Main) {
                // in mouse mode the drag starts where the cursor is, in touch mode at the finger
                val mouse = controlMode == ControlMode.MOUSE_CLICK
                remoteInputSender.sendMouseEvent(
                    1, 1,
                    (((if (mouse) cursorX else x.toFloat()) - minCursorX) * scaleX).toInt(),
                    (((if (mouse) cursorY else y.toFloat()) - minCursorY) * scaleY).toInt()
                )
            }
        }

        // While isDownFirst is true, the drag moves the cursor by the delta in mouse mode, or
        // sends the finger's absolute position in touch mode. When it is false, a button-1 release
        // is sent at the cursor or under the finger. isTouchDown on the sender mirrors the flag.
        override fun onDrag(x: Int, y: Int, dx: Int, dy: Int, isDownFirst: Boolean) {
            remoteInputSender.isTouchDown = isDownFirst
            if (isDownFirst) {
                when (controlMode) {
                    ControlMode.MOUSE_CLICK -> {
                        moveCursor(this@RemoteControlActivity, dx, dy)
                    }

                    ControlMode.TOUCH_CLICK -> {
                        remoteInputSender.sendAbsoluteMouseEvent(
                            ((x - minCursorX) * scaleX).toInt(),
                            ((y - minCursorY) * scaleY).toInt(), false, false
                        )
                    }

                    else -> {}
                }
            } else {
                when (controlMode) {
                    ControlMode.MOUSE_CLICK -> {
                        val mX = ((cursorX - minCursorX) * scaleX).toInt()
                        val mY = ((cursorY - minCursorY) * scaleY).toInt()
                        remoteInputSender.sendMouseEvent(1, 0, mX, mY)
                    }

                    ControlMode.TOUCH_CLICK -> {
                        val mX = ((x - minCursorX) * scaleX).toInt()
                        val mY = ((y - minCursorY) * scaleY).toInt()
                        remoteInputSender.sendMouseEvent(1, 0, mX, mY)
                    }

                    else -> {}
                }
            }
        }

        override fun onMove(distanceX: Int, distanceY: Int) {
            // Example: a distanceX of 10 at level 2 gives 7.5, rounded to 8; at level 1 it gives
            // 5. Levels outside 1..5 behave like level 3.
            val pair: Pair<Int, Int> = when (mouseSensitivity) {
                1 -> Pair(
                    (distanceX * 0.5f).roundToInt(),
                    (distanceY * 0.5f).roundToInt()
                )

                2 -> Pair(
                    (distanceX * 0.75f).roundToInt(),
                    (distanceY * 0.75f).roundToInt()
                )

                3 -> Pair(
                    distanceX,
                    distanceY
                )

                4 -> Pair(
                    distanceX * 2,
                    distanceY * 2
                )

                5 -> Pair(
                    distanceX * 3,
                    distanceY * 3
                )

                else -> Pair(distanceX, distanceY)
            }
            moveCursor(this@RemoteControlActivity, pair.first, pair.second)
        }

        // A two-finger tap sends a button-0 press and release 50 ms apart, at the cursor in mouse
        // mode or at the fingers' midpoint in touch mode; for example, fingers at x 100 and 300
        // give 200 before scaling. Other modes send nothing.
        override fun onTwoFingerTap(e1: TouchPoint, e2: TouchPoint) {
            if (controlMode == ControlMode.MOUSE_CLICK) {
                val mX = ((cursorX - minCursorX) * scaleX).toInt()
                val mY = ((cursorY - minCursorY) * scaleY).toInt()
                lifecycleScope.launch(Dispatchers.Main) {
                    remoteInputSender.sendMouseEvent(0, 1, mX, mY)
                    delay(50)
                    remoteInputSender.sendMouseEvent(0, 0, mX, mY)
                }
            } else if (controlMode == ControlMode.TOUCH_CLICK) {
                val mX = (((e1.x + e2.x) / 2f - minCursorX) * scaleX).toInt()
                val mY = (((e1.y + e2.y) / 2f - minCursorY) * scaleY).toInt()
                lifecycleScope.launch(Dispatchers.Main) {
                    remoteInputSender.sendMouseEvent(0, 1, mX, mY)
                    delay(50)
                    remoteInputSender.sendMouseEvent(0, 0, mX, mY)
                }
            }
        }

        // The scroll amount y, times 5, goes in a mouse_wheel message, so y -4 gives -20. It is
        // sent through byteSink?., so nothing goes out after onDestroy.
        override fun onScroll(x: Int, y: Int) {
            val wheelMsg = JSONObject().apply { put("cmd", "mouse_wheel") }
            val body = JSONObject()
            body.put("wheel_value", y * 5)
            wheelMsg.put("body", body)
            val message = CommonUtils.encodeMessage(wheelMsg.toString())
            remoteInputSender.byteSink?.send(message.toByteArray(Charsets.UTF_8))
        }

        override fun onThreeFingerTap() {
            showFullTextKeyboard(this@RemoteControlActivity)
        }

        // A tap clicks button 1, sending the press and the release back to back. With the text
        // cursor showing, the text keyboard opens as well, and the click is still sent.
        override fun onSingleTapUp(ev: MotionEvent) {
            if (isCustomCursor.get()) {
                showFullTextKeyboard(this@RemoteControlActivity)
            }
            lifecycleScope.launch(Dispatchers.Main) {
                val mX: Int
                val mY: Int
                if (controlMode == ControlMode.MOUSE_CLICK) {
                    mX = ((cursorX - minCursorX) * scaleX).toInt()
                    mY = ((cursorY - minCursorY) * scaleY).toInt()
                } else {
                    mX = ((ev.x - minCursorX) * scaleX).toInt()
                    mY = ((ev.y - minCursorY) * scaleY).toInt()
                }
                remoteInputSender.sendMouseEvent(1, 1, mX, mY)
                remoteInputSender.sendMouseEvent(1, 0, mX, mY)
            }
        }
    }

    /**
     * Drags the floating menu inside the root view and turns short taps into menu actions. Sizes
     * are captured on each down event and reused by the move and stop callbacks.
     */
    private val floatViewTouchListener = object : TouchUtils.OnTouchUtilsListener() {
        var viewWidth = 0
        var viewHeight = 0
        var parentWidth = 0
        var parentHeight = 0
        var pressTime: Long = 0
        var touchSlop = 0

        override fun onDown(view: View, x: Int, y: Int, event: MotionEvent): Boolean {
            viewWidth = view.width
            viewHeight = view.height
            parentWidth = binding.rootView.width
            parentHeight = binding.rootView.height
            pressTime = System.currentTimeMillis()

            // The touch slop is read once and cached for later gestures.
            if (touchSlop == 0) {
                touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
            }
            return true
        }

        override fun onMove(
            view: View,
            index: Int,
            x: Int,
            y: Int,
            deltaX: Int,
            deltaY: Int,
            totalX: Int,
            totalY: Int,
            event: MotionEvent
        ): Boolean {
            // Clamps the new position into the parent. Example: parent width 2400, menu width 200,
            // x 2300 and deltaX 50 give 2350, which is limited to 2200.
            view.x = Math.min(
                Math.max(0f, view.x + deltaX).toInt(),
                parentWidth - viewWidth
            ).toFloat()
            view.y = Math.min(
                Math.max(0f, view.y + deltaY).toInt(),
                parentHeight - viewHeight
            ).toFloat()
            (view as? FloatingView)?.let {
                // On the first move of a drag, the state is set to 1; if the menu is collapsed,
                // its button also gets a rounded background with 17 dp corners.
                if (it.state != 1) {
                    it.state = 1
                    if (!it.expanded) {
                        val r = it.dp2px(17f).toFloat()
                        val background = GradientDrawable().run {
                            shape = GradientDrawable.RECTANGLE
                            setColor(
                                ContextCompat.getColor(
                                    it.context,
                                    R.color.color_float_button_bg
                                )
                            )
                            cornerRadii = floatArrayOf(r, r, r, r, r, r, r, r)
                            this
                        }
                        it.collapsedLayout.background = background
                    }
                }
            }
            return true
        }

        override fun onStop(
            view: View,
            index: Int,
            lastX: Int,
            lastY: Int,
            totalX: Int,
            totalY: Int,
            vx: Int,
            vy: Int,
            event: MotionEvent
        ): Boolean {
            val timeInterval = System.currentTimeMillis() - pressTime
            // A tap means under 200 ms and within the touch slop on both axes. Hit areas are
            // tested in order: the collapsed button expands the menu, the side images collapse it,
            // then the leave, keyboard and setting buttons fire their listener. A tap that hits
            // none of them is still consumed, without snapping.
            if (timeInterval < 200 && (Math.abs(totalX) < touchSlop && Math.abs(totalY) < touchSlop)) {
                (view as? FloatingView)?.let { float ->
                    when (float.isPointInView(float.collapsedLayout, lastX, lastY)) {
                        true -> {
                            float.expanded = true
                            float.expand()
                            return true
                        }
                        else -> {}
                    }
                    when (float.isPointInView(float.leftImage, lastX, lastY)) {
                        true -> {
                            float.collapse()
                            return true
                        }
                        else -> {}
                    }
                    when (float.isPointInView(float.rightImage, lastX, lastY)) {
                        true -> {
                            float.collapse()
                            return true
                        }
                        else -> {}
                    }
                    when (float.isPointInView(float.getOffButton, lastX, lastY)) {
                        true -> {
                            float.itemClickListener?.onGetOffClick()
                            return true
                        }
                        else -> {}
                    }
                    when (float.isPointInView(float.keyboardButton, lastX, lastY)) {
                        true -> {
                            float.itemClickListener?.onKeyboardClick()
                            return true
                        }
                        else -> {}
                    }
                    when (float.isPointInView(float.settingButton, lastX, lastY)) {
                        true -> {
                            float.itemClickListener?.onSettingClick()
                            return true
                        }
                        else -> {}
                    }
                }
                return true
            }
            (view as? FloatingView)?.let {
                // Any release that is not a tap, whether a drag or a long hold, ends with
                // snapToEdge, using the sizes captured on down.
                it.snapToEdge(
                    view,
                    viewWidth,
                    parentWidth
                )
            }
            return true
        }
    }

    /**
     * Keeps the text keyboard's tag equal to its visibility after each layout.
     */
    private val fullTextLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.fullTextKeyboard.tag = binding.fullTextKeyboard.visibility
    }

    /**
     * Creates the key editor once the decor view has a size, which first happens at the first
     * layout. It then attaches all the editor listeners and removes itself, so the editor is built
     * once.
     */
    private val rootLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (virtualKeyboard == null) {
                val width = window.decorView.width
                val height = window.decorView.height
                val keyboard = KeyboardEditor(
                    this@RemoteControlActivity,
                    binding.flVkey.root,
                    width, height
                )
                virtualKeyboard = keyboard
                keyboard.editCallback = keyboardEditCallback
                keyboard.keyViewListener = keyViewListener
                keyboard.jvKeyListener = touchPadListener
                keyboard.keySender = keyCodeListener
                binding.keyboard.setJKeyListener(virtualKeyListener)
            }
            binding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    private val flJklayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    }

    /**
     * Shows a data-URI cursor image scaled by half the display density. The second comma-separated
     * field is decoded as Base64; a missing comma or bad Base64 throws. Data that does not decode
     * to a bitmap leaves the current image. Example: density 3.0 gives scale 1.5, so a 32x32 icon
     * becomes 48x48.
     */
    fun setCursorImage(img: String) {
        val strings = img.split(",")
        val bytes = Base64.decode(strings[1], Base64.DEFAULT)
        val icon = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (icon != null) {
            val density: Float = resources?.displayMetrics?.density ?: 0f
            val scale = density * 0.5f
            val bitmap = if (icon.width == 0 || icon.height == 0) {
                null
            } else {
                val matrix = Matrix()
                matrix.setScale(scale, scale)
                Bitmap.createBitmap(icon, 0, 0, icon.width, icon.height, matrix, true)
            }
            binding.ivMouse.setImageBitmap(bitmap)
        }
    }

    /**
     * MOUSE_CLICK shows the cursor image and TOUCH_CLICK hides it; other modes change only the
     * field.
     */
    fun setControlMode(selectItem: ControlMode) {
        controlMode = selectItem
        if (selectItem == ControlMode.MOUSE_CLICK) {
            binding.ivMouse.visibility = View.VISIBLE
        } else if (selectItem == ControlMode.TOUCH_CLICK) {
            binding.ivMouse.visibility = View.GONE
        }
    }

    /**
     * Inflates a gamepad panel into the container and reads its key list from the given JSON, or
     * from the virtualHandle.json asset when the JSON is empty. It then shows the panel in edit
     * form (showAsFab true) or in play form. Callers clear the container first, as the showGamepad
     * observer and onSave do. Gamepad state changes are encoded and sent to all peers.
     */
    fun loadGamepad(selectContent: String, showAsFab: Boolean) {
        val gamepadView =
            LayoutInflater.from(this).inflate(R.layout.include_virtual_gamepad_settings, null, false)
        binding.layoutHandlerContent.addView(gamepadView)
        val keyValueList: List<JVkeyBean> =
            GsonUtils.fromJson(
                if (selectContent.isEmpty()) CommonUtils.readAsset("virtualHandle.json") else selectContent,
                GsonUtils.getListType(JVkeyBean::class.java)
            )
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        val gamepadController = VirtualGamepadController(
            this,
            gamepadView,
            screenWidth,
            screenHeight
        )
        gamepadController.callback = this

        // the edit layout leads to the play layout too, so both need the listener
        gamepadController.gamepadListener = object : VirtualGamepadController.GamepadStateListener {
            override fun onStateChanged(gamepadStatus: String) {
                val dataBody = CommonUtils.encodeMessage(gamepadStatus)
                sendToPeer(dataBody.toByteArray(Charsets.UTF_8), true)
            }
        }
        if (showAsFab) {
            gamepadController.showEditLayout(ArrayList(keyValueList))
        } else {
            gamepadController.showContentLayout(ArrayList(keyValueList))
        }
        virtualKeyboard?.onGamepadLoaded()
    }

    /**
     * Places the cursor image with its top-left corner at the given view position, using its
     * margins.
     */
    fun updateCursorPosition(x: Int, y: Int) {
        val ivMouse = binding.ivMouse
        val params = ivMouse.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = x
        params.topMargin = y
        ivMouse.layoutParams = params
    }

    /**
     * Keeps the screen on only while the activity is resumed.
     */
    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * When the window gains focus, sets the system UI flags and, on API 26 and later, requests
     * pointer capture after 500 ms. Capture routes mouse motion to the captured-pointer listener
     * set in initView.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.decorView.systemUiVisibility = 7942
            if (Build.VERSION.SDK_INT >= 26) {
                val looper = Looper.myLooper()
                if (looper != null) {
                    Handler(looper).postDelayed({
                        binding.viewTouch.requestPointerCapture()
                    }, 500L)
                }
            }
        }
    }
}
