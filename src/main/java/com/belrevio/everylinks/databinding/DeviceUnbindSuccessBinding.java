/*
 * Binds the device_unbind_success layout. The inflate overloads build the view tree, attach it to
 * a parent only on request, and pass it to bind. bind casts the root and looks up two TextViews by
 * id, one after another. It then returns a binding holding all three views, or throws a
 * NullPointerException naming the first id it could not find. The constructor is private, so a
 * caller gets a binding only through bind, after every lookup has succeeded.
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

public final class DeviceUnbindSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; dialogRootView exposes this same object
   * publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogRootView;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTitle;

  private DeviceUnbindSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRootView, @NonNull TextView dialogSure,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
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
  public static DeviceUnbindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceUnbindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens only through addView below,
    // so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.device_unbind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceUnbindSuccessBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is the dialog container itself, so it is cast rather than searched for; a root
      // that is not a ConstraintLayout throws ClassCastException before any lookup runs.
      ConstraintLayout dialogRootView = (ConstraintLayout) rootView;

      id = R.id.dialog_sure;
      TextView dialogSure = (TextView) DensityUtils.findChildViewById(rootView, id);
      // If dialog_sure and dialog_title are both absent, this break fires first, so only
      // dialog_sure is named in the exception.
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DeviceUnbindSuccessBinding((ConstraintLayout) rootView, dialogRootView, dialogSure,
          dialogTitle);
    }
    // Reached only through a break, because the block above ends in a return; getResourceName
    // turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
