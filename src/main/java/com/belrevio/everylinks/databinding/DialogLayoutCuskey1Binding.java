/*
 * Binds the dialog_layout_cuskey1 layout: two SeekBars with their labels, an EditText, several
 * LinearLayout rows, a close control and a group of option and action TextViews. The inflate
 * overloads create the tree and forward the root to bind. bind looks up eighteen child ids one
 * after another and throws a NullPointerException naming the first absent one. It casts the root
 * and calls the private constructor only after the last lookup succeeds, so a returned binding
 * never holds a null field.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixrara.libchecker.DensityUtils;
import androidx.viewbinding.ViewBinding;
import com.belrevio.everylinks.R;

public final class DialogLayoutCuskey1Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is cast to ConstraintLayout only at the end
   * of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two SeekBars. frequencySeekbar and sizeSeekbar differ only by id, so their lookups and
   * constructor positions must stay aligned.
   */
  @NonNull
  public final SeekBar frequencySeekbar;

  @NonNull
  public final Guideline guideline;

  /**
   * Held as a FrameLayout. The view with id iv_close must be a FrameLayout or subclass, or bind
   * throws ClassCastException instead of returning.
   */
  @NonNull
  public final FrameLayout ivClose;

  /**
   * Held as an ImageView, separate from ivClose; both ids must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final ImageView ivOneKeyLoginBreakClose;

  /**
   * An EditText, so bind fails with ClassCastException if the keyboardDescription view is a plain
   * TextView.
   */
  @NonNull
  public final EditText keyboardDescription;

  /**
   * Four LinearLayout rows share this type; layoutFrequency, layoutModel, layoutName and
   * layoutSize are told apart only by id.
   */
  @NonNull
  public final LinearLayout layoutFrequency;

  @NonNull
  public final LinearLayout layoutModel;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutSize;

  @NonNull
  public final SeekBar sizeSeekbar;

  /**
   * Eight TextViews follow, from tvContinuity to tvSize, all of one type. Their order here, in the
   * constructor and in bind's final call must match.
   */
  @NonNull
  public final TextView tvContinuity;

  @NonNull
  public final TextView tvCustomKeyboardEditTitle;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOnce;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSize;

  private DialogLayoutCuskey1Binding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar frequencySeekbar, @NonNull Guideline guideline, @NonNull FrameLayout ivClose,
      @NonNull ImageView ivOneKeyLoginBreakClose, @NonNull EditText keyboardDescription,
      @NonNull LinearLayout layoutFrequency, @NonNull LinearLayout layoutModel,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutSize,
      @NonNull SeekBar sizeSeekbar, @NonNull TextView tvContinuity,
      @NonNull TextView tvCustomKeyboardEditTitle, @NonNull TextView tvFrequency,
      @NonNull TextView tvLong, @NonNull TextView tvOk, @NonNull TextView tvOnce,
      @NonNull TextView tvRemove, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.frequencySeekbar = frequencySeekbar;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivOneKeyLoginBreakClose = ivOneKeyLoginBreakClose;
    this.keyboardDescription = keyboardDescription;
    this.layoutFrequency = layoutFrequency;
    this.layoutModel = layoutModel;
    this.layoutName = layoutName;
    this.layoutSize = layoutSize;
    this.sizeSeekbar = sizeSeekbar;
    this.tvContinuity = tvContinuity;
    this.tvCustomKeyboardEditTitle = tvCustomKeyboardEditTitle;
    this.tvFrequency = tvFrequency;
    this.tvLong = tvLong;
    this.tvOk = tvOk;
    this.tvOnce = tvOnce;
    this.tvRemove = tvRemove;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCuskey1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built detached and the caller decides
    // where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCuskey1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_cuskey1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCuskey1Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block to the throw after it; success ends inside
    // the block with the return.
    missingId: {
      // Lookups follow the field order. If frequency_seekbar and tv_size are both missing, only
      // frequency_seekbar is reported, because the first break wins.
      id = R.id.frequency_seekbar;
      SeekBar frequencySeekbar = (SeekBar) DensityUtils.findChildViewById(rootView, id);
      if (frequencySeekbar == null) {
        break missingId;
      }

      // The guideline carries no content but is still mandatory; a layout without it makes bind
      // throw here.
      id = R.id.guideline;
      Guideline guideline = (Guideline) DensityUtils.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      FrameLayout ivClose = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_one_key_login_break_close;
      ImageView ivOneKeyLoginBreakClose = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivOneKeyLoginBreakClose == null) {
        break missingId;
      }

      id = R.id.keyboardDescription;
      // A wrongly typed view under this id fails the cast with ClassCastException, not the
      // missing-view NullPointerException.
      EditText keyboardDescription = (EditText) DensityUtils.findChildViewById(rootView, id);
      if (keyboardDescription == null) {
        break missingId;
      }

      id = R.id.layout_frequency;
      LinearLayout layoutFrequency = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutFrequency == null) {
        break missingId;
      }

      id = R.id.layout_model;
      LinearLayout layoutModel = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutModel == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_size;
      LinearLayout layoutSize = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutSize == null) {
        break missingId;
      }

      id = R.id.size_seekbar;
      SeekBar sizeSeekbar = (SeekBar) DensityUtils.findChildViewById(rootView, id);
      if (sizeSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_continuity;
      TextView tvContinuity = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvContinuity == null) {
        break missingId;
      }

      id = R.id.tv_custom_keyboard_edit_title;
      TextView tvCustomKeyboardEditTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvCustomKeyboardEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_long;
      TextView tvLong = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_once;
      TextView tvOnce = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvOnce == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The root is cast only here, after all eighteen lookups, so a wrong root type shows up only
      // once every child exists. All nineteen arguments are positional, so swapping two of the
      // same type, such as the two SeekBars or any two TextViews, compiles but binds the wrong
      // views.
      return new DialogLayoutCuskey1Binding((ConstraintLayout) rootView, frequencySeekbar,
          guideline, ivClose, ivOneKeyLoginBreakClose, keyboardDescription, layoutFrequency,
          layoutModel, layoutName, layoutSize, sizeSeekbar, tvContinuity, tvCustomKeyboardEditTitle,
          tvFrequency, tvLong, tvOk, tvOnce, tvRemove, tvSize);
    }
    // getResourceName reports the id held when the break fired, which is the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
