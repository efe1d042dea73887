/*
 * Binds the dialog_device_unbind layout. inflate creates the tree and optionally attaches it, then
 * calls bind. bind looks up the cancel, sure and title TextViews and reuses the root as the dialog
 * container. It returns a binding once every lookup succeeds; otherwise it throws a
 * NullPointerException that names the missing id. Since only bind calls the private constructor,
 * the fields of a returned binding are never null.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrara.libchecker.DensityUtils;
import androidx.viewbinding.ViewBinding;
import com.belrevio.everylinks.R;

public final class DialogDeviceUnbindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  /**
   * Same object as rootView; it is taken by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout dialogRootView;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTitle;

  private DialogDeviceUnbindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull ConstraintLayout dialogRootView,
      @NonNull TextView dialogSure, @NonNull TextView dialogTitle) {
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
  public static DialogDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here leaves attachment to the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_device_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceUnbindBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      // Lookups run in a fixed order, and the first null one decides the reported id. With
      // dialog_cancel and dialog_title both missing, the message names dialog_cancel.
      TextView dialogCancel = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      // This cast comes after the dialog_cancel lookup. A layout lacking dialog_cancel therefore
      // reports the missing id even if its root is not a ConstraintLayout.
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

      // The two TextView arguments after dialogRootView are positional; swapping dialogSure and
      // dialogTitle would still compile but would bind each field to the other view.
      return new DialogDeviceUnbindBinding((ConstraintLayout) rootView, dialogCancel,
          dialogRootView, dialogSure, dialogTitle);
    }
    // Reached only when a break leaves the block; the resource name makes the message show which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
