/*
 * Binds the dialog_layout_handle_edit_cancel layout, whose root is a FrameLayout. The layout holds
 * two button TextViews, a guideline, a Space, and title and message texts. inflate creates the
 * tree and forwards the root to bind. bind checks six child ids in order and casts the root
 * partway through the sequence. It throws a NullPointerException naming the first missing id, or
 * returns a binding with every field set. Only bind can construct an instance, so no field of a
 * returned binding is null.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.ixrara.libchecker.DensityUtils;
import androidx.viewbinding.ViewBinding;
import com.belrevio.everylinks.R;

public final class DialogLayoutHandleEditCancelBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot; llDialogCancelAdd refers to this same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDialogCancelAddCancel;

  @NonNull
  public final TextView btnDialogCancelAddOk;

  @NonNull
  public final Guideline guideline;

  /**
   * Not looked up by id; bind obtains it by casting the root, so it is identical to getRoot.
   */
  @NonNull
  public final FrameLayout llDialogCancelAdd;

  /**
   * A Space view with no content, yet bind still requires the space1 id to exist.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvExitEdittextKeyboardMessage;

  private DialogLayoutHandleEditCancelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnDialogCancelAddCancel, @NonNull TextView btnDialogCancelAddOk,
      @NonNull Guideline guideline, @NonNull FrameLayout llDialogCancelAdd, @NonNull Space space1,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvExitEdittextKeyboardMessage) {
    this.rootView = rootView;
    this.btnDialogCancelAddCancel = btnDialogCancelAddCancel;
    this.btnDialogCancelAddOk = btnDialogCancelAddOk;
    this.guideline = guideline;
    this.llDialogCancelAdd = llDialogCancelAdd;
    this.space1 = space1;
    this.tvDialogTitle = tvDialogTitle;
    this.tvExitEdittextKeyboardMessage = tvExitEdittextKeyboardMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutHandleEditCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutHandleEditCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached and added below only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_handle_edit_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutHandleEditCancelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out to the throw after this block; a complete pass returns from
    // inside it.
    missingId: {
      // The first missing id in this order is the one reported. With btnDialogCancelAdd_cancel and
      // tvDialogTitle both absent, the message names btnDialogCancelAdd_cancel.
      id = R.id.btnDialogCancelAdd_cancel;
      TextView btnDialogCancelAddCancel = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (btnDialogCancelAddCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogCancelAdd_ok;
      TextView btnDialogCancelAddOk = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (btnDialogCancelAddOk == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) DensityUtils.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast sits after the guideline lookup. A root that is not a FrameLayout therefore
      // throws ClassCastException only once the first three ids are present.
      FrameLayout llDialogCancelAdd = (FrameLayout) rootView;

      id = R.id.space1;
      Space space1 = (Space) DensityUtils.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvExitEdittextKeyboardMessage;
      TextView tvExitEdittextKeyboardMessage = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvExitEdittextKeyboardMessage == null) {
        break missingId;
      }

      // The two button TextViews come first and the two text TextViews last; swapping either pair
      // compiles but binds the wrong view.
      return new DialogLayoutHandleEditCancelBinding((FrameLayout) rootView,
          btnDialogCancelAddCancel, btnDialogCancelAddOk, guideline, llDialogCancelAdd, space1,
          tvDialogTitle, tvExitEdittextKeyboardMessage);
    }
    // The resource name of the id that failed is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
