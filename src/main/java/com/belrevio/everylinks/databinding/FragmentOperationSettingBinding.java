/*
 * Wraps the inflated fragment_operation_setting layout and exposes its eighteen child views as
 * typed, non-null public fields, with the ScrollView root behind getRoot. Control always ends in
 * bind. The two inflate overloads first create the tree and may attach it to a parent, while
 * callers that already hold the tree call bind directly. bind looks up every required ID one after
 * another, casts each result to its field type, and constructs the binding only when all lookups
 * succeed. Otherwise it throws NullPointerException carrying the resource name of the first ID
 * that returned null.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class FragmentOperationSettingBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ScrollView, so this binding can only wrap a tree whose top
   * view is a ScrollView. Any other root type throws ClassCastException before the constructor
   * runs.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageViewHandleMode;

  @NonNull
  public final ImageView imageViewKeyboardMode;

  @NonNull
  public final ImageView imageViewMouseClick;

  @NonNull
  public final ImageView imageViewTouchClick;

  /**
   * The seek bar, check box and AppCompatTextView fields are declared with their AppCompat
   * classes. The view found under each ID must be that class or a subclass, or the cast in bind
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatSeekBar keyTransparencyAdjust;

  @NonNull
  public final AppCompatCheckBox keyboardHideSwitch;

  @NonNull
  public final LinearLayout layoutHandleMode;

  @NonNull
  public final LinearLayout layoutKeyboardMode;

  @NonNull
  public final LinearLayout layoutMouseClick;

  @NonNull
  public final LinearLayout layoutTouchClick;

  @NonNull
  public final AppCompatSeekBar mouseSensitivityAdjust;

  @NonNull
  public final AppCompatTextView mouseSensitivityPercentage;

  @NonNull
  public final TextView textViewHandleMode;

  @NonNull
  public final TextView textViewKeyboardMode;

  @NonNull
  public final TextView textViewMouseClick;

  @NonNull
  public final TextView textViewTouchClick;

  @NonNull
  public final AppCompatTextView transparencyPercentage;

  @NonNull
  public final AppCompatCheckBox vibrationSwitch;

  /**
   * Private and reached only from bind, so each of the nineteen arguments has already passed a
   * null check. The fields are final and are set exactly once here.
   */
  private FragmentOperationSettingBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageViewHandleMode, @NonNull ImageView imageViewKeyboardMode,
      @NonNull ImageView imageViewMouseClick, @NonNull ImageView imageViewTouchClick,
      @NonNull AppCompatSeekBar keyTransparencyAdjust,
      @NonNull AppCompatCheckBox keyboardHideSwitch, @NonNull LinearLayout layoutHandleMode,
      @NonNull LinearLayout layoutKeyboardMode, @NonNull LinearLayout layoutMouseClick,
      @NonNull LinearLayout layoutTouchClick, @NonNull AppCompatSeekBar mouseSensitivityAdjust,
      @NonNull AppCompatTextView mouseSensitivityPercentage, @NonNull TextView textViewHandleMode,
      @NonNull TextView textViewKeyboardMode, @NonNull TextView textViewMouseClick,
      @NonNull TextView textViewTouchClick, @NonNull AppCompatTextView transparencyPercentage,
      @NonNull AppCompatCheckBox vibrationSwitch) {
    this.rootView = rootView;
    this.imageViewHandleMode = imageViewHandleMode;
    this.imageViewKeyboardMode = imageViewKeyboardMode;
    this.imageViewMouseClick = imageViewMouseClick;
    this.imageViewTouchClick = imageViewTouchClick;
    this.keyTransparencyAdjust = keyTransparencyAdjust;
    this.keyboardHideSwitch = keyboardHideSwitch;
    this.layoutHandleMode = layoutHandleMode;
    this.layoutKeyboardMode = layoutKeyboardMode;
    this.layoutMouseClick = layoutMouseClick;
    this.layoutTouchClick = layoutTouchClick;
    this.mouseSensitivityAdjust = mouseSensitivityAdjust;
    this.mouseSensitivityPercentage = mouseSensitivityPercentage;
    this.textViewHandleMode = textViewHandleMode;
    this.textViewKeyboardMode = textViewKeyboardMode;
    this.textViewMouseClick = textViewMouseClick;
    this.textViewTouchClick = textViewTouchClick;
    this.transparencyPercentage = transparencyPercentage;
    this.vibrationSwitch = vibrationSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached, and no container supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflated root, not the parent, is what reaches bind.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_operation_setting, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the IDs as listed, and the first null result stops the rest.
      // For example, if both keyboardHideSwitch and vibrationSwitch are absent, keyboardHideSwitch
      // is checked first, so the error names it and vibrationSwitch is never searched.
      id = R.id.imageViewHandleMode;
      ImageView imageViewHandleMode = (ImageView) DensityUtils.findViewById(rootView, id);
      if (imageViewHandleMode == null) {
        break missingId;
      }

      id = R.id.imageViewKeyboardMode;
      ImageView imageViewKeyboardMode = (ImageView) DensityUtils.findViewById(rootView, id);
      if (imageViewKeyboardMode == null) {
        break missingId;
      }

      id = R.id.imageViewMouseClick;
      ImageView imageViewMouseClick = (ImageView) DensityUtils.findViewById(rootView, id);
      if (imageViewMouseClick == null) {
        break missingId;
      }

      id = R.id.imageViewTouchClick;
      ImageView imageViewTouchClick = (ImageView) DensityUtils.findViewById(rootView, id);
      if (imageViewTouchClick == null) {
        break missingId;
      }

      id = R.id.keyTransparencyAdjust;
      // The cast happens before the null check. A view of the wrong class fails at the cast, while
      // an absent view gives null, which the check below routes to the error path.
      AppCompatSeekBar keyTransparencyAdjust = (AppCompatSeekBar) DensityUtils.findViewById(rootView, id);
      if (keyTransparencyAdjust == null) {
        break missingId;
      }

      id = R.id.keyboardHideSwitch;
      // Each step reassigns id before searching, which keeps the error message in step with the
      // lookup that actually failed.
      AppCompatCheckBox keyboardHideSwitch = (AppCompatCheckBox) DensityUtils.findViewById(rootView, id);
      if (keyboardHideSwitch == null) {
        break missingId;
      }

      id = R.id.layoutHandleMode;
      LinearLayout layoutHandleMode = (LinearLayout) DensityUtils.findViewById(rootView, id);
      if (layoutHandleMode == null) {
        break missingId;
      }

      id = R.id.layoutKeyboardMode;
      LinearLayout layoutKeyboardMode = (LinearLayout) DensityUtils.findViewById(rootView, id);
      if (layoutKeyboardMode == null) {
        break missingId;
      }

      id = R.id.layoutMouseClick;
      LinearLayout layoutMouseClick = (LinearLayout) DensityUtils.findViewById(rootView, id);
      if (layoutMouseClick == null) {
        break missingId;
      }

      id = R.id.layoutTouchClick;
      LinearLayout layoutTouchClick = (LinearLayout) DensityUtils.findViewById(rootView, id);
      if (layoutTouchClick == null) {
        break missingId;
      }

      id = R.id.mouseSensitivityAdjust;
      AppCompatSeekBar mouseSensitivityAdjust = (AppCompatSeekBar) DensityUtils.findViewById(rootView, id);
      if (mouseSensitivityAdjust == null) {
        break missingId;
      }

      id = R.id.mouseSensitivityPercentage;
      // The AppCompatTextView cast is stricter than the TextView casts used for the textView*
      // fields. A plain TextView found under this ID would throw ClassCastException.
      AppCompatTextView mouseSensitivityPercentage = (AppCompatTextView) DensityUtils.findViewById(rootView, id);
      if (mouseSensitivityPercentage == null) {
        break missingId;
      }

      id = R.id.textViewHandleMode;
      TextView textViewHandleMode = (TextView) DensityUtils.findViewById(rootView, id);
      if (textViewHandleMode == null) {
        break missingId;
      }

      id = R.id.textViewKeyboardMode;
      TextView textViewKeyboardMode = (TextView) DensityUtils.findViewById(rootView, id);
      if (textViewKeyboardMode == null) {
        break missingId;
      }

      id = R.id.textViewMouseClick;
      TextView textViewMouseClick = (TextView) DensityUtils.findViewById(rootView, id);
      if (textViewMouseClick == null) {
        break missingId;
      }

      id = R.id.textViewTouchClick;
      TextView textViewTouchClick = (TextView) DensityUtils.findViewById(rootView, id);
      if (textViewTouchClick == null) {
        break missingId;
      }

      id = R.id.transparencyPercentage;
      AppCompatTextView transparencyPercentage = (AppCompatTextView) DensityUtils.findViewById(rootView, id);
      if (transparencyPercentage == null) {
        break missingId;
      }

      id = R.id.vibrationSwitch;
      AppCompatCheckBox vibrationSwitch = (AppCompatCheckBox) DensityUtils.findViewById(rootView, id);
      if (vibrationSwitch == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null views, which is what lets every
      // public field be treated as non-null.
      return new FragmentOperationSettingBinding((ScrollView) rootView, imageViewHandleMode,
          imageViewKeyboardMode, imageViewMouseClick, imageViewTouchClick, keyTransparencyAdjust,
          keyboardHideSwitch, layoutHandleMode, layoutKeyboardMode, layoutMouseClick,
          layoutTouchClick, mouseSensitivityAdjust, mouseSensitivityPercentage, textViewHandleMode,
          textViewKeyboardMode, textViewMouseClick, textViewTouchClick, transparencyPercentage,
          vibrationSwitch);
    }
    // id still holds the ID of the failed lookup. getResourceName turns it into a readable
    // resource name for the NullPointerException message, and throws Resources.NotFoundException
    // itself if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
