/*
 * Binds the dialog_publish_left layout, a ConstraintLayout root with three text views, to final
 * fields. inflate creates the tree from the layout resource and passes the root to bind. bind
 * resolves the three children by ID and returns a binding only when all exist; otherwise it throws
 * naming the missing one.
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

public final class DialogPublishLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogPublishLeftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSure,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R here is the same class as the imported one. The parent provides layout
    // parameters, while attaching is left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(com.belrevio.everylinks.R.layout.dialog_publish_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      id = com.belrevio.everylinks.R.id.btn_sure;
      TextView btnSure = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A ConstraintLayout root is required. Any other type throws ClassCastException, not the
      // missing-view exception.
      return new DialogPublishLeftBinding((ConstraintLayout) rootView, btnSure, message, title);
    }
    // id is whichever of btn_sure, message or title was checked last before the break, so the
    // message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
