package com.ixrara.libchecker;

/**
 * When a RockerView reports: on every move, or only when its direction changes.
 */
public enum CallBackMode {
    CALL_BACK_MODE_MOVE,
    CALL_BACK_MODE_STATE_CHANGE
}
