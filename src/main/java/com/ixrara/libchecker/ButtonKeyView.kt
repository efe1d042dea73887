package com.ixrara.libchecker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent

/**
 * A button of the virtual gamepad. In the editor (mCanTouchMove) it is dragged and a tap opens
 * the key panel; in play it shows its pressed drawable while held and reports down/up.
 */
class ButtonKeyView(context: Context) : DraggableKeyView(context) {

    interface VirtualHandleKeyViewListener {
        fun onKeyDown(scanCode: Int)
        fun onKeyUp(scanCode: Int)
    }

    private var keyPressDrawable: Drawable? = null
    private var keyDefaultDrawable: Drawable? = null
    private var keyListener: VirtualHandleKeyViewListener? = null

    /** The label shown while the key has no description. */
    var keyStr: String = ""
        set(value) {
            field = value
            if (keyboardDescription.isNullOrEmpty()) {
                text = value
            }
        }

    fun setKeyPressDrawable(drawable: Drawable?) {
        keyPressDrawable = drawable
    }

    fun setKeyDefaultDrawable(drawable: Drawable?) {
        keyDefaultDrawable = drawable
        background = drawable
    }

    fun setVirtualHandleKeyViewListener(listener: VirtualHandleKeyViewListener?) {
        keyListener = listener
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
                background = keyPressDrawable
                keyListener?.onKeyDown(scanCode)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                background = keyDefaultDrawable
                keyListener?.onKeyUp(scanCode)
            }
        }
        return true
    }
}
