package com.ixrara.libchecker

import android.hardware.input.InputManager
import android.util.SparseArray
import android.view.InputDevice
import android.view.InputEvent
import android.view.KeyEvent
import android.view.MotionEvent
import com.belrevio.everylinks.ui.remote.RemoteControlActivity
import org.json.JSONObject
import java.util.Timer
import kotlin.math.sqrt

/**
 * Physical game controllers of the session: keeps one [ControllerState] per input device (its axes, dead zones and
 * held buttons) and sends the pad's state to the remote as "game_pad_control" through [inputListener]. Button bits
 * are XInput's.
 */
class ControllerHandler(val activity: RemoteControlActivity) : InputManager.InputDeviceListener {

    val aFlag: Short = 0x1000
    val bFlag: Short = 0x2000
    val xFlag: Short = 0x4000
    val yFlag: Short = 0x8000.toShort()
    val upFlag: Short = 0x0001
    val downFlag: Short = 0x0002
    val leftFlag: Short = 0x0004
    val rightFlag: Short = 0x0008
    val playFlag: Short = 0x0010
    val backFlag: Short = 0x0020
    val lsClickFlag: Short = 0x0040
    val rsClickFlag: Short = 0x0080
    val lbFlag: Short = 0x0100
    val rbFlag: Short = 0x0200
    val specialFlag: Short = 0x0400

    // Swaps A/B and X/Y, for pads that label them the other way round
    var swapFaceButtons = false

    // A long press on start turns the right stick into the remote mouse
    var mouseEmulationEnabled = true

    var inputListener: ((String) -> Unit)? = null

    val stickVector = Vector2d()

    private val contexts = SparseArray<ControllerState>()

    class Vector2d {
        var x = 0f
        var y = 0f
        var magnitude = 0f

        fun set(x: Float, y: Float) {
            this.x = x
            this.y = y
            magnitude = sqrt(x * x + y * y)
        }
    }

    class ControllerState(val deviceId: Int) {
        var leftStickXAxis = -1
        var leftStickYAxis = -1
        var rightStickXAxis = -1
        var rightStickYAxis = -1
        var leftTriggerAxis = -1
        var rightTriggerAxis = -1
        var hatXAxis = -1
        var hatYAxis = -1
        var leftStickDeadzone = 0.07f
        var rightStickDeadzone = 0.07f
        var triggerDeadzone = 0.13f
        var triggersIdleNegative = false
        var leftTriggerAxisUsed = false
        var rightTriggerAxisUsed = false
        var hatXAxisUsed = false
        var hatYAxisUsed = false
        var hasSelect = false
        var hasMode = false
        var isRemote = false

        var inputMap: Short = 0
        var leftTrigger: Byte = 0
        var rightTrigger: Byte = 0
        var leftStickX: Short = 0
        var leftStickY: Short = 0
        var rightStickX: Short = 0
        var rightStickY: Short = 0

        var startDownTime = 0L
        var lastLbUpTime = 0L
        var lastRbUpTime = 0L
        var emulatingButtonFlags = 0
        var pendingExit = false

        var mouseEmulationActive = false
        var mouseEmulationTimer: Timer? = null
    }

    fun getControllerContext(event: InputEvent): ControllerState? {
        val device = event.device ?: return null
        var state = contexts.get(device.id)
        if (state == null) {
            state = createContext(device)
            contexts.put(device.id, state)
        }
        return state
    }

    private fun createContext(device: InputDevice): ControllerState {
        val state = ControllerState(device.id)
        state.isRemote = (device.sources and InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK
        val lx = device.getMotionRange(MotionEvent.AXIS_X)
        val ly = device.getMotionRange(MotionEvent.AXIS_Y)
        if (lx != null && ly != null) {
            state.leftStickXAxis = MotionEvent.AXIS_X
            state.leftStickYAxis = MotionEvent.AXIS_Y
            state.leftStickDeadzone = maxOf(lx.flat, ly.flat, state.leftStickDeadzone)
        }
        val rx = device.getMotionRange(MotionEvent.AXIS_Z)
        val ry = device.getMotionRange(MotionEvent.AXIS_RZ)
        if (rx != null && ry != null) {
            state.rightStickXAxis = MotionEvent.AXIS_Z
            state.rightStickYAxis = MotionEvent.AXIS_RZ
            state.rightStickDeadzone = maxOf(rx.flat, ry.flat, state.rightStickDeadzone)
        } else {
            val rx2 = device.getMotionRange(MotionEvent.AXIS_RX)
            val ry2 = device.getMotionRange(MotionEvent.AXIS_RY)
            if (rx2 != null && ry2 != null) {
                state.rightStickXAxis = MotionEvent.AXIS_RX
                state.rightStickYAxis = MotionEvent.AXIS_RY
                state.rightStickDeadzone = maxOf(rx2.flat, ry2.flat, state.rightStickDeadzone)
            }
        }
        val lt = device.getMotionRange(MotionEvent.AXIS_LTRIGGER)
        val rt = device.getMotionRange(MotionEvent.AXIS_RTRIGGER)
        val brake = device.getMotionRange(MotionEvent.AXIS_BRAKE)
        val gas = device.getMotionRange(MotionEvent.AXIS_GAS)
        if (lt != null && rt != null) {
            state.leftTriggerAxis = MotionEvent.AXIS_LTRIGGER
            state.rightTriggerAxis = MotionEvent.AXIS_RTRIGGER
            state.triggersIdleNegative = lt.min < 0
        } else if (brake != null && gas != null) {
            state.leftTriggerAxis = MotionEvent.AXIS_BRAKE
            state.rightTriggerAxis = MotionEvent.AXIS_GAS
            state.triggersIdleNegative = brake.min < 0
        }
        if (device.getMotionRange(MotionEvent.AXIS_HAT_X) != null && device.getMotionRange(MotionEvent.AXIS_HAT_Y) != null) {
            state.hatXAxis = MotionEvent.AXIS_HAT_X
            state.hatYAxis = MotionEvent.AXIS_HAT_Y
        }
        return state
    }

    // Key code of the pad button that sent this event, or 0 for a key the handler does not know
    fun translateKeyCode(state: ControllerState, event: KeyEvent): Int {
        return when (val keyCode = event.keyCode) {
            KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_Y,
            KeyEvent.KEYCODE_BUTTON_L1, KeyEvent.KEYCODE_BUTTON_R1, KeyEvent.KEYCODE_BUTTON_L2, KeyEvent.KEYCODE_BUTTON_R2,
            KeyEvent.KEYCODE_BUTTON_THUMBL, KeyEvent.KEYCODE_BUTTON_THUMBR, KeyEvent.KEYCODE_BUTTON_START,
            KeyEvent.KEYCODE_BUTTON_SELECT, KeyEvent.KEYCODE_BUTTON_MODE, KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT,
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU -> keyCode

            KeyEvent.KEYCODE_BUTTON_C -> KeyEvent.KEYCODE_BUTTON_X
            KeyEvent.KEYCODE_BUTTON_Z -> KeyEvent.KEYCODE_BUTTON_Y
            else -> 0
        }
    }

    fun swapKeyCode(keyCode: Int): Int {
        return when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_A -> KeyEvent.KEYCODE_BUTTON_B
            KeyEvent.KEYCODE_BUTTON_B -> KeyEvent.KEYCODE_BUTTON_A
            KeyEvent.KEYCODE_BUTTON_X -> KeyEvent.KEYCODE_BUTTON_Y
            KeyEvent.KEYCODE_BUTTON_Y -> KeyEvent.KEYCODE_BUTTON_X
            else -> keyCode
        }
    }

    fun sendControllerInput(state: ControllerState) {
        val json = JSONObject().put("cmd", "game_pad_control")
        val body = JSONObject()
        body.put("buttons", state.inputMap.toInt() and 0xFFFF)
        body.put("left_trigger", state.leftTrigger.toInt() and 0xFF)
        body.put("right_trigger", state.rightTrigger.toInt() and 0xFF)
        body.put("thumb_LX", state.leftStickX.toInt())
        body.put("thumb_LY", state.leftStickY.toInt())
        body.put("thumb_RX", state.rightStickX.toInt())
        body.put("thumb_RY", state.rightStickY.toInt())
        json.put("body", body)
        inputListener?.invoke(json.toString())
    }

    override fun onInputDeviceAdded(deviceId: Int) {
    }

    override fun onInputDeviceRemoved(deviceId: Int) {
        val state = contexts.get(deviceId) ?: return
        state.mouseEmulationTimer?.cancel()
        state.mouseEmulationTimer = null
        contexts.remove(deviceId)
    }

    override fun onInputDeviceChanged(deviceId: Int) {
        onInputDeviceRemoved(deviceId)
    }

    // Stops the mouse emulation timers of every pad
    fun stop() {
        for (i in 0 until contexts.size()) {
            contexts.valueAt(i).mouseEmulationTimer?.cancel()
            contexts.valueAt(i).mouseEmulationTimer = null
        }
    }

    companion object {
        @JvmStatic
        fun isGameControllerDevice(device: InputDevice?): Boolean {
            if (device == null) {
                return false
            }
            val sources = device.sources
            return (sources and InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK ||
                (sources and InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
        }
    }
}
