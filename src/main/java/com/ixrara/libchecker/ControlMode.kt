package com.ixrara.libchecker

/**
 * How a touch on the session screen acts on the remote: MOUSE_CLICK moves the remote cursor like a touch pad and
 * clicks where the cursor is; TOUCH_CLICK clicks where the finger is. Stored under "touch_mode" as 1 and 0.
 */
enum class ControlMode {
    MOUSE_CLICK,
    TOUCH_CLICK
}
