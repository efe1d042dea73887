/*
 * Binds the item_device_code layout. Two children are found by ID and, along with the root, stored
 * in final fields. inflate builds the tree and then calls bind. bind throws NullPointerException
 * naming the first ID it cannot resolve, so a returned binding never has null fields.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class ItemDeviceCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageRemove;

  /**
   * Refers to the same object as rootView, which is also what getRoot returns, so both give the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView textView;

  private ItemDeviceCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageRemove, @NonNull ConstraintLayout itemRoot,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageRemove = imageRemove;
    this.itemRoot = itemRoot;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if the result is null, the error message names this
      // ID.
      id = R.id.imageRemove;
      FrameLayout imageRemove = (FrameLayout) DensityUtils.findViewById(rootView, id);
      if (imageRemove == null) {
        break missingId;
      }

      // The root view itself is the item root
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      // itemRoot needs no lookup or null check because it is the root itself. id is therefore next
      // reassigned here, for the second and last lookup.
      id = R.id.textView;
      TextView textView = (TextView) DensityUtils.findViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout for both the root and itemRoot, so a root of another
      // type throws ClassCastException at the first of these casts.
      return new ItemDeviceCodeBinding((ConstraintLayout) rootView, imageRemove, itemRoot, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. The message carries the resource name of whichever of the two
    // IDs returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
