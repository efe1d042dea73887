package com.ixrara.libchecker

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Turns the touches of [view] into the gestures of [listener]: taps of one, two and three fingers, double taps,
 * long press and drag, one-finger moves and two-finger scrolls. It becomes the view's touch listener.
 */
@SuppressLint("ClickableViewAccessibility")
class TouchGestureDetector(val view: View, val listener: TouchGestureListener) : View.OnTouchListener {
    private val handler = Handler(Looper.getMainLooper())
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private val tapTimeout = ViewConfiguration.getTapTimeout().toLong() + 200L
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
    private val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong()

    private var downTime = 0L
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var maxPointers = 0
    private var moved = false
    private var dragging = false
    private var pendingTap: MotionEvent? = null
    private val firstPoints = arrayOfNulls<TouchPoint>(3)

    private val longPressRunnable = Runnable {
        if (!moved && maxPointers == 1) {
            dragging = true
            listener.onLongPress(lastX.roundToInt(), lastY.roundToInt())
        }
    }

    private val singleTapRunnable = Runnable {
        pendingTap?.let {
            pendingTap = null
            listener.onSingleTapUp(it)
        }
    }

    init {
        view.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downTime = event.eventTime
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                maxPointers = 1
                moved = false
                dragging = false
                firstPoints[0] = point(event.x, event.y)
                handler.postDelayed(longPressRunnable, longPressTimeout)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                handler.removeCallbacks(longPressRunnable)
                if (!dragging) {
                    val count = event.pointerCount
                    if (count > maxPointers) {
                        maxPointers = count
                    }
                    val index = event.actionIndex
                    if (index < firstPoints.size) {
                        firstPoints[index] = point(event.getX(index), event.getY(index))
                    }
                    lastX = averageX(event)
                    lastY = averageY(event)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    val dx = event.x - lastX
                    val dy = event.y - lastY
                    lastX = event.x
                    lastY = event.y
                    listener.onDrag(event.x.roundToInt(), event.y.roundToInt(), dx.roundToInt(), dy.roundToInt(), true)
                } else if (event.pointerCount == 1 && maxPointers == 1) {
                    if (!moved && (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop)) {
                        moved = true
                        handler.removeCallbacks(longPressRunnable)
                    }
                    if (moved) {
                        val dx = event.x - lastX
                        val dy = event.y - lastY
                        val rdx = dx.roundToInt()
                        val rdy = dy.roundToInt()
                        if (rdx != 0 || rdy != 0) {
                            // keep the fractions for the next move
                            lastX += rdx
                            lastY += rdy
                            listener.onMove(rdx, rdy)
                        }
                    }
                } else if (event.pointerCount == 2 && maxPointers == 2) {
                    val x = averageX(event)
                    val y = averageY(event)
                    if (!moved && (abs(x - lastX) > touchSlop || abs(y - lastY) > touchSlop)) {
                        moved = true
                        lastX = x
                        lastY = y
                    }
                    if (moved) {
                        val dx = (x - lastX).roundToInt()
                        val dy = (y - lastY).roundToInt()
                        if (dx != 0 || dy != 0) {
                            lastX += dx
                            lastY += dy
                            listener.onScroll(dx, dy)
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(longPressRunnable)
                if (dragging) {
                    dragging = false
                    listener.onDrag(event.x.roundToInt(), event.y.roundToInt(), 0, 0, false)
                } else if (!moved && event.eventTime - downTime < tapTimeout) {
                    when (maxPointers) {
                        1 -> onTap(event)
                        2 -> {
                            val p1 = firstPoints[0]
                            val p2 = firstPoints[1]
                            if (p1 != null && p2 != null) {
                                listener.onTwoFingerTap(p1, p2)
                            }
                        }

                        3 -> listener.onThreeFingerTap()
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPressRunnable)
                if (dragging) {
                    dragging = false
                    listener.onDrag(lastX.roundToInt(), lastY.roundToInt(), 0, 0, false)
                }
            }
        }
        return true
    }

    // A tap waits for the double-tap timeout; a second tap in that time makes it a double tap
    private fun onTap(event: MotionEvent) {
        val previous = pendingTap
        if (previous != null) {
            handler.removeCallbacks(singleTapRunnable)
            pendingTap = null
            // a copy: the listener may read it after this touch event is recycled
            listener.onDoubleTapUp(MotionEvent.obtain(event))
        } else {
            pendingTap = MotionEvent.obtain(event)
            handler.postDelayed(singleTapRunnable, doubleTapTimeout)
        }
    }

    private fun point(x: Float, y: Float): TouchPoint {
        val point = TouchPoint()
        point.x = x
        point.y = y
        return point
    }

    private fun averageX(event: MotionEvent): Float {
        var sum = 0f
        for (i in 0 until event.pointerCount) {
            sum += event.getX(i)
        }
        return sum / event.pointerCount
    }

    private fun averageY(event: MotionEvent): Float {
        var sum = 0f
        for (i in 0 until event.pointerCount) {
            sum += event.getY(i)
        }
        return sum / event.pointerCount
    }
}
