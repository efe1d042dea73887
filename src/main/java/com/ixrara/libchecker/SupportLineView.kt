package com.ixrara.libchecker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A guide line of the key editors that keys snap to. Orientation 1 is a vertical line, dragged
 * sideways; 2 a horizontal one, dragged up and down. A tap reports the line to its listener.
 */
class SupportLineView(context: Context) : View(context) {

    interface OnSupportLineViewClickListener {
        fun onSupportLineViewClick(view: SupportLineView)
    }

    var orientation = 1
    private var listener: OnSupportLineViewClickListener? = null
    private var lastRaw = 0f
    private var downRaw = 0f

    init {
        setBackgroundColor(Color.parseColor("#66FFFFFF"))
    }

    val leftMargin: Int
        get() = (layoutParams as? FrameLayout.LayoutParams)?.leftMargin ?: left

    val topMargin: Int
        get() = (layoutParams as? FrameLayout.LayoutParams)?.topMargin ?: top

    fun setOnSupportLineViewClickListener(listener: OnSupportLineViewClickListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val raw = if (orientation == 1) event.rawX else event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRaw = raw
                downRaw = raw
            }
            MotionEvent.ACTION_MOVE -> {
                val params = layoutParams as? FrameLayout.LayoutParams ?: return true
                val parentView = parent as? View
                val delta = (raw - lastRaw).toInt()
                if (orientation == 1) {
                    val max = (parentView?.width ?: Int.MAX_VALUE) - width
                    params.leftMargin = (params.leftMargin + delta).coerceIn(0, maxOf(0, max))
                } else {
                    val max = (parentView?.height ?: Int.MAX_VALUE) - height
                    params.topMargin = (params.topMargin + delta).coerceIn(0, maxOf(0, max))
                }
                layoutParams = params
                lastRaw = raw
            }
            MotionEvent.ACTION_UP -> {
                if (abs(raw - downRaw) < 1) {
                    listener?.onSupportLineViewClick(this)
                }
            }
        }
        return true
    }
}
