package com.ixrara.libchecker;

import android.view.View;

/**
 * One finger on a key layout: where it went down, its pointer id and the control it hit (null for
 * a finger that drives the mouse).
 */
public class TouchPoint {
    public float x;
    public float y;
    public int pointerId = -1;
    public View view;
}
