/*
 * Binds an inflated setting item with a ConstraintLayout root to typed fields for a CardView, two
 * Space views and two text views. inflate passes its new root to bind, which resolves the five
 * children by id in a fixed order. The holder is constructed only when every lookup returns a
 * view, and the first null lookup ends binding with a NullPointerException naming that id.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;

public final class ItemScreenSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView vipTag;

  private ItemScreenSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull Space space1, @NonNull Space space2,
      @NonNull TextView textView, @NonNull TextView vipTag) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.space1 = space1;
    this.space2 = space2;
    this.textView = textView;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. With attachToParent true and
    // a null parent, addView throws.
    View root = inflater.inflate(2131492983, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the break carries the first missing one. For
    // example, with cardView, space1 and space2 found but a null textView, id is 2131297026.
    missingId: {
      id = 2131296398;
      CardView cardView = (CardView) DensityUtils.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131296969;
      Space space1 = (Space) DensityUtils.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = 2131296970;
      Space space2 = (Space) DensityUtils.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = 2131297026;
      TextView textView = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297259;
      TextView vipTag = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // all five children are found.
      return new ItemScreenSettingBinding((ConstraintLayout) rootView, cardView, space1, space2,
          textView, vipTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
