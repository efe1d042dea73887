package com.ixrara.libchecker

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.belrevio.everylinks.R
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The d-pad of the virtual gamepad: a touch reports one of eight directions (each change once)
 * and the release. In the editor (mCanTouchMove) it is dragged and a tap opens the key panel.
 */
class DpadKeyView(context: Context) : DraggableKeyView(context) {

    enum class DpadDirection {
        LEFT, RIGHT, UP, DOWN, UP_LEFT, UP_RIGHT, DOWN_LEFT, DOWN_RIGHT
    }

    interface DpadShakeListener {
        fun onDpadPressed()
        fun onDpadDirection(direction: DpadDirection)
        fun onDpadReleased()
    }

    private var shakeListener: DpadShakeListener? = null
    private var lastDirection: DpadDirection? = null

    init {
        background = ContextCompat.getDrawable(context, R.drawable.handle_l)
        text = "✚"
    }

    fun setOnShakeListener(listener: DpadShakeListener?) {
        shakeListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mCanTouchMove) {
            if (event.action == MotionEvent.ACTION_UP) {
                mLister?.showKeyEditDialog(this)
            }
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                background = ContextCompat.getDrawable(context, R.drawable.handle_lt)
                lastDirection = null
                shakeListener?.onDpadPressed()
                reportDirection(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> reportDirection(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                background = ContextCompat.getDrawable(context, R.drawable.handle_l)
                lastDirection = null
                shakeListener?.onDpadReleased()
            }
        }
        return true
    }

    /**
     * Eight 45° sectors around the centre; a touch in the middle fifth keeps the last direction.
     */
    private fun reportDirection(x: Float, y: Float) {
        val dx = x - width / 2f
        val dy = y - height / 2f
        if (hypot(dx, dy) < minOf(width, height) / 10f) return
        // 0° points right, angles grow clockwise because y grows downwards
        val angle = (Math.toDegrees(atan2(dy, dx).toDouble()) + 360) % 360
        val direction = when {
            angle < 22.5 || angle >= 337.5 -> DpadDirection.RIGHT
            angle < 67.5 -> DpadDirection.DOWN_RIGHT
            angle < 112.5 -> DpadDirection.DOWN
            angle < 157.5 -> DpadDirection.DOWN_LEFT
            angle < 202.5 -> DpadDirection.LEFT
            angle < 247.5 -> DpadDirection.UP_LEFT
            angle < 292.5 -> DpadDirection.UP
            else -> DpadDirection.UP_RIGHT
        }
        if (direction != lastDirection) {
            lastDirection = direction
            shakeListener?.onDpadDirection(direction)
        }
    }
}
