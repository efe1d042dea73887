package com.ixrara.libchecker

import android.view.MotionEvent

/**
 * Gestures of the session's touch surface, reported by TouchGestureDetector. Positions and distances are view pixels.
 */
abstract class TouchGestureListener {
    // One finger tapped once (reported once no second tap followed)
    open fun onSingleTapUp(ev: MotionEvent) {}

    // One finger tapped twice in a row
    open fun onDoubleTapUp(ev: MotionEvent) {}

    // One finger held still: a drag starts at (x, y)
    open fun onLongPress(x: Int, y: Int) {}

    // The finger of a long press moved to (x, y) by (dx, dy); isDownFirst is true while it is down and false once
    // when it is lifted
    open fun onDrag(x: Int, y: Int, dx: Int, dy: Int, isDownFirst: Boolean) {}

    // One finger moved by (distanceX, distanceY) without a long press
    open fun onMove(distanceX: Int, distanceY: Int) {}

    // Two fingers tapped together
    open fun onTwoFingerTap(e1: TouchPoint, e2: TouchPoint) {}

    // Two fingers moved together by (x, y)
    open fun onScroll(x: Int, y: Int) {}

    // Three fingers tapped together
    open fun onThreeFingerTap() {}
}
