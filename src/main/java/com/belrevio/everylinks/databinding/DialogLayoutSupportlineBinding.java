/*
 * Binds the children of the dialog_layout_supportline layout to typed, final fields so callers
 * avoid repeated lookups. inflate builds the view tree and passes its root to bind. bind resolves
 * each child by ID and either returns a fully populated binding or throws, so a binding never
 * holds a partial set of views.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class DialogLayoutSupportlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvRemove;

  private DialogLayoutSupportlineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ivClose, @NonNull ImageView ivImg, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSupportlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSupportlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is left to the addView step below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout_supportline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSupportlineBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      RelativeLayout ivClose = (RelativeLayout) DensityUtils.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // and only after every child was found.
      return new DialogLayoutSupportlineBinding((LinearLayout) rootView, ivClose, ivImg, tvRemove);
    }
    // id still holds the ID of the lookup that returned null. For example, if iv_close was found
    // but iv_img was not, id is iv_img, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
