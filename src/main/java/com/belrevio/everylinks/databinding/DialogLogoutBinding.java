/*
 * Binds the views of the dialog_logout layout, a ConstraintLayout root carrying three text views,
 * to final fields. inflate builds the tree from the layout resource and passes its root to bind.
 * bind resolves the children by ID and returns a binding only when all three are found; otherwise
 * it throws with the resource name of the missing ID.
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

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final ConstraintLayout dialogRootView;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTitle;

  private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogCancel,
      @NonNull ConstraintLayout dialogRootView, @NonNull TextView dialogSure,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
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
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters. The add is
    // left to the explicit addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      // dialogRootView is the root itself rather than a looked-up child, so it and getRoot()
      // return the same object. No ID check is needed, and id is left at dialog_cancel, which is
      // never reported because no break follows.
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

      return new DialogLogoutBinding((ConstraintLayout) rootView, dialogCancel, dialogRootView,
          dialogSure, dialogTitle);
    }
    // The name comes from whichever lookup failed just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
