/*
 * Binds the dialog_member_tips layout, a ConstraintLayout root with four text views, to final
 * fields. inflate creates the view tree and forwards its root to bind. bind checks the four
 * children in order and returns a binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class DialogMemberTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final ConstraintLayout dialogRootView;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTitle;

  private DialogMemberTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogMessage,
      @NonNull ConstraintLayout dialogRootView, @NonNull TextView dialogSure,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogMessage = dialogMessage;
    this.dialogRootView = dialogRootView;
    this.dialogSure = dialogSure;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. When attachToParent is true,
    // the root is added explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_member_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    // Order matters for reporting. If both dialog_message and dialog_title are absent, the block
    // stops at dialog_message, and only that name appears in the exception.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The root view doubles as dialogRootView, so that field and getRoot() refer to one object.
      // A root that is not a ConstraintLayout fails this cast before the remaining lookups run.
      ConstraintLayout dialogRootView = (ConstraintLayout) rootView;

      id = R.id.dialog_sure;
      TextView dialogSure = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogMemberTipsBinding((ConstraintLayout) rootView, dialogCancel, dialogMessage,
          dialogRootView, dialogSure, dialogTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
