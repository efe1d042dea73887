/*
 * Runs one of three actions on the remote-control activity, chosen by the mode fixed at
 * construction. Mode 0 requests pointer capture on the touch view. Mode 1 removes the animation
 * view, centres the cursor, then restores the scale mode and touch mode stored in MMKV. Any other
 * mode shows the mouse icon.
 */
package com.ixrara.libchecker;

import android.view.View;
import com.belrevio.everylinks.ui.remote.RemoteControlActivity;
import com.tencent.mmkv.MMKV;

public final class RemoteControlTask implements Runnable {
  // Selects which action run() performs
  public final int mode;
  public final RemoteControlActivity activity;

  public RemoteControlTask(RemoteControlActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        activity.getBinding().viewTouch.requestPointerCapture();
        return;
      }
      case 1: {
        activity.getBinding().rootView.removeView(activity.getBinding().lottieAnimationView);
        // Centre the cursor on the touch surface
        activity.cursorX = (float) (activity.getBinding().viewTouch.getWidth() / 2);
        activity.cursorY = (float) (activity.getBinding().viewTouch.getHeight() / 2);
        activity.updateCursorPosition((int) activity.cursorX, (int) activity.cursorY);
        // The stored value defaults to 0, which selects ASPECT_FIT; values other than 0 and 1
        // leave the current scale mode unchanged.
        int scaleType = KeyValueStore.mmkv().decodeInt("scale_type", 0);
        ScaleMode aspect = ScaleMode.ASPECT_FIT;
        switch (scaleType) {
          case 0: {
            activity.controlModel().getScaleMode().setValue(aspect);
            break;
          }
          case 1: {
            aspect = ScaleMode.ASPECT_FILL;
            activity.controlModel().getScaleMode().setValue(aspect);
            break;
          }
        }

        MMKV mmkv = KeyValueStore.mmkv();
        ControlMode mouseClick = ControlMode.MOUSE_CLICK;
        // The stored value defaults to 1, mouse click; any other value returns without changing
        // the control mode.
        switch (mmkv.decodeInt("touch_mode", 1)) {
          case 0: {
            // Sets both the field and the mode given to setControlMode, so the two hold the same
            // value.
            activity.controlMode = ControlMode.TOUCH_CLICK;
            activity.setControlMode(ControlMode.TOUCH_CLICK);
            return;
          }
          case 1: {
            activity.controlMode = mouseClick;
            activity.setControlMode(mouseClick);
            return;
          }
          default: {
            return;
          }
        }
      }
      // Every other mode makes the mouse icon visible.
      default: {
        activity.getBinding().ivMouse.setVisibility(View.VISIBLE);
        return;
      }
    }
  }
}
