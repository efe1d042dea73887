/*
 * Binds the dialog_layout_handle_cuskey layout, a shorter variant of the same editing form. It
 * keeps a size SeekBar, a name EditText, two LinearLayout rows, close controls and three action
 * TextViews. inflate creates the tree, optionally attaches it, and passes the root to bind. bind
 * checks eleven child ids in order, throws a NullPointerException naming the first one it cannot
 * find, and otherwise casts the root and builds the binding. Because the constructor is private,
 * bind is the only source of instances, and their fields are never null.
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

public final class DialogLayoutHandleCuskeyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and cast only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Typed as a FrameLayout, so the iv_close view must be a FrameLayout or subclass for bind's cast
   * to pass.
   */
  @NonNull
  public final FrameLayout ivClose;

  @NonNull
  public final ImageView ivOneKeyLoginBreakClose;

  /**
   * Must be an EditText in the layout; any other view type under keyboardDescription throws
   * ClassCastException in bind.
   */
  @NonNull
  public final EditText keyboardDescription;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutSize;

  @NonNull
  public final SeekBar sizeSeekbar;

  @NonNull
  public final TextView tvCustomKeyboardEditTitle;

  /**
   * tvOk, tvRemove and tvSize share the TextView type with tvCustomKeyboardEditTitle, so only
   * their ids and argument positions keep them distinct.
   */
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSize;

  private DialogLayoutHandleCuskeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull FrameLayout ivClose,
      @NonNull ImageView ivOneKeyLoginBreakClose, @NonNull EditText keyboardDescription,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutSize,
      @NonNull SeekBar sizeSeekbar, @NonNull TextView tvCustomKeyboardEditTitle,
      @NonNull TextView tvOk, @NonNull TextView tvRemove, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivOneKeyLoginBreakClose = ivOneKeyLoginBreakClose;
    this.keyboardDescription = keyboardDescription;
    this.layoutName = layoutName;
    this.layoutSize = layoutSize;
    this.sizeSeekbar = sizeSeekbar;
    this.tvCustomKeyboardEditTitle = tvCustomKeyboardEditTitle;
    this.tvOk = tvOk;
    this.tvRemove = tvRemove;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutHandleCuskeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller adds getRoot wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutHandleCuskeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only creates the tree; attachment happens through addView below, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_layout_handle_cuskey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutHandleCuskeyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this labeled block leads to the throw; the final return means the throw is
    // reached only on a failed lookup.
    missingId: {
      // Order decides the report. If guideline and tv_size are both missing, the message names
      // guideline, the first id checked.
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
      // A present view of the wrong type fails this cast with ClassCastException instead of
      // producing the missing-id message.
      EditText keyboardDescription = (EditText) DensityUtils.findChildViewById(rootView, id);
      if (keyboardDescription == null) {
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

      id = R.id.tv_custom_keyboard_edit_title;
      TextView tvCustomKeyboardEditTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvCustomKeyboardEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvOk == null) {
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

      // The root cast happens here, after all eleven lookups. The twelve arguments are positional,
      // so swapping two of the same type, for example tvOk and tvRemove, compiles but binds the
      // wrong views.
      return new DialogLayoutHandleCuskeyBinding((ConstraintLayout) rootView, guideline, ivClose,
          ivOneKeyLoginBreakClose, keyboardDescription, layoutName, layoutSize, sizeSeekbar,
          tvCustomKeyboardEditTitle, tvOk, tvRemove, tvSize);
    }
    // Converts the id from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
