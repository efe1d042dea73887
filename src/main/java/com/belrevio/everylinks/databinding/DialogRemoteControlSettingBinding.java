/*
 * Binds the dialog_remote_control_setting layout to final fields. Its ConstraintLayout root holds
 * two text views, a plain divider view, an image, a nested ConstraintLayout and three
 * FrameLayouts. inflate builds the tree and passes its root to bind. bind looks up all eight
 * children by ID in declaration order and constructs the binding only when every lookup succeeds.
 * A single absent child makes bind throw a NullPointerException carrying that child's resource
 * name, so callers never receive a binding with null fields.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class DialogRemoteControlSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonOperationSettings;

  @NonNull
  public final TextView buttonScreenSettings;

  /**
   * Declared as plain View, so any view class with the diver_view ID satisfies the binding.
   */
  @NonNull
  public final View diverView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageViewTopImg;

  @NonNull
  public final ConstraintLayout leftFrameLayout;

  @NonNull
  public final FrameLayout settingClose;

  @NonNull
  public final FrameLayout topPublicFrameLayout;

  private DialogRemoteControlSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonOperationSettings, @NonNull TextView buttonScreenSettings,
      @NonNull View diverView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageViewTopImg, @NonNull ConstraintLayout leftFrameLayout,
      @NonNull FrameLayout settingClose, @NonNull FrameLayout topPublicFrameLayout) {
    this.rootView = rootView;
    this.buttonOperationSettings = buttonOperationSettings;
    this.buttonScreenSettings = buttonScreenSettings;
    this.diverView = diverView;
    this.frameLayout = frameLayout;
    this.imageViewTopImg = imageViewTopImg;
    this.leftFrameLayout = leftFrameLayout;
    this.settingClose = settingClose;
    this.topPublicFrameLayout = topPublicFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteControlSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteControlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can apply its layout parameters. Attaching happens in
    // the addView step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remote_control_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteControlSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    // With eight required children, the reported ID is the earliest missing one in this order. If
    // both frame_layout and setting_close are absent, only frame_layout is named.
    missingId: {
      id = R.id.button_operation_settings;
      TextView buttonOperationSettings = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (buttonOperationSettings == null) {
        break missingId;
      }

      id = R.id.button_screen_settings;
      TextView buttonScreenSettings = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (buttonScreenSettings == null) {
        break missingId;
      }

      id = R.id.diver_view;
      // This lookup has no cast, so only absence, not type, can stop it.
      View diverView = DensityUtils.findChildViewById(rootView, id);
      if (diverView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_view_top_img;
      ImageView imageViewTopImg = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (imageViewTopImg == null) {
        break missingId;
      }

      id = R.id.left_frame_layout;
      // A view with this ID but of another type would throw ClassCastException here instead of
      // reaching the missing-view path. The same holds for each cast lookup.
      ConstraintLayout leftFrameLayout =
          (ConstraintLayout) DensityUtils.findChildViewById(rootView, id);
      if (leftFrameLayout == null) {
        break missingId;
      }

      id = R.id.setting_close;
      FrameLayout settingClose = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (settingClose == null) {
        break missingId;
      }

      id = R.id.top_public_frame_layout;
      FrameLayout topPublicFrameLayout = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (topPublicFrameLayout == null) {
        break missingId;
      }

      // The root cast comes last, after all eight children were found.
      return new DialogRemoteControlSettingBinding((ConstraintLayout) rootView,
          buttonOperationSettings, buttonScreenSettings, diverView, frameLayout, imageViewTopImg,
          leftFrameLayout, settingClose, topPublicFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
