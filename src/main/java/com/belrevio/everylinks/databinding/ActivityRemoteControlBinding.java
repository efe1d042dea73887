/*
 * Holds typed references to the views of the activity_remote_control layout, including a nested
 * binding for the included vkey section. The inflate overloads create the layout and pass the root
 * to bind. bind finds each required child by ID, wraps one of them in LayoutVkeyBinding, and hands
 * everything to the private constructor. The root ConstraintLayout is stored twice: in the private
 * field that getRoot reads and in the public rootView field. Both refer to the same object. A
 * missing child makes bind throw a NullPointerException that names the absent ID.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.belrevio.everylinks.R;
import com.belrevio.everylinks.ui.widget.DLKeyboardView;
import com.belrevio.everylinks.ui.widget.jview.JKeyBoardView;
import com.timmy.mylibrary.MySurfaceViewRenderer;

public final class ActivityRemoteControlBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes this same object as the public rootView field as well.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout flJklayout;

  /**
   * A nested binding, not a View: callers reach the included section's own views through this
   * object.
   */
  @NonNull
  public final LayoutVkeyBinding flVkey;

  @NonNull
  public final DLKeyboardView fullTextKeyboard;

  @NonNull
  public final ImageView ivMouse;

  @NonNull
  public final JKeyBoardView keyboard;

  @NonNull
  public final FrameLayout layoutHandlerContent;

  @NonNull
  public final RelativeLayout layoutKeyboard;

  @NonNull
  public final FrameLayout layoutSurfaceView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Same instance as the private root, exposed so the layout's top view can be used by field name
   * like any child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MySurfaceViewRenderer surfaceViewRenderer;

  @NonNull
  public final View viewTouch;

  private ActivityRemoteControlBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout flJklayout, @NonNull LayoutVkeyBinding flVkey,
      @NonNull DLKeyboardView fullTextKeyboard, @NonNull ImageView ivMouse,
      @NonNull JKeyBoardView keyboard, @NonNull FrameLayout layoutHandlerContent,
      @NonNull RelativeLayout layoutKeyboard, @NonNull FrameLayout layoutSurfaceView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout rootView,
      @NonNull MySurfaceViewRenderer surfaceViewRenderer, @NonNull View viewTouch) {
    this.rootView_ = rootView_;
    this.flJklayout = flJklayout;
    this.flVkey = flVkey;
    this.fullTextKeyboard = fullTextKeyboard;
    this.ivMouse = ivMouse;
    this.keyboard = keyboard;
    this.layoutHandlerContent = layoutHandlerContent;
    this.layoutKeyboard = layoutKeyboard;
    this.layoutSurfaceView = layoutSurfaceView;
    this.lottieAnimationView = lottieAnimationView;
    this.rootView = rootView;
    this.surfaceViewRenderer = surfaceViewRenderer;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always done with addView after inflation, never by the inflater. If
   * attachToParent is true, parent must not be null, or addView throws.
   */
  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteControlBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. After a break, id therefore names the view that was not
    // found, and the code after this block reports it.
    missingId: {
      id = R.id.flJklayout;
      FrameLayout flJklayout = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (flJklayout == null) {
        break missingId;
      }

      id = R.id.flVkey;
      // Fetched as a plain View because only its presence is checked here. The typed lookups of
      // its contents are left to LayoutVkeyBinding.bind.
      View flVkeyView = DensityUtils.findChildViewById(rootView, id);
      if (flVkeyView == null) {
        break missingId;
      }
      // Runs only after flVkeyView is confirmed non-null. How missing views inside the included
      // section are handled is decided by that class's bind.
      LayoutVkeyBinding flVkey = LayoutVkeyBinding.bind(flVkeyView);

      id = R.id.full_text_keyboard;
      DLKeyboardView fullTextKeyboard =
          (DLKeyboardView) DensityUtils.findChildViewById(rootView, id);
      if (fullTextKeyboard == null) {
        break missingId;
      }

      id = R.id.ivMouse;
      ImageView ivMouse = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivMouse == null) {
        break missingId;
      }

      id = R.id.keyboard;
      JKeyBoardView keyboard = (JKeyBoardView) DensityUtils.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.layout_handler_content;
      FrameLayout layoutHandlerContent =
          (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutHandlerContent == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      RelativeLayout layoutKeyboard = (RelativeLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      FrameLayout layoutSurfaceView = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView =
          (LottieAnimationView) DensityUtils.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root is cast before the last two lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when surfaceViewRenderer or viewTouch is also
      // missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.surfaceViewRenderer;
      MySurfaceViewRenderer surfaceViewRenderer =
          (MySurfaceViewRenderer) DensityUtils.findChildViewById(rootView, id);
      if (surfaceViewRenderer == null) {
        break missingId;
      }

      id = R.id.viewTouch;
      View viewTouch = DensityUtils.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      // rootLayout fills both the private root slot and the public rootView slot, which keeps the
      // two fields identical.
      return new ActivityRemoteControlBinding(rootLayout, flJklayout, flVkey,
          fullTextKeyboard, ivMouse, keyboard, layoutHandlerContent, layoutKeyboard,
          layoutSurfaceView, lottieAnimationView, rootLayout, surfaceViewRenderer, viewTouch);
    }
    // getResourceName gives the full name of the missing ID, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
