/*
 * Binds an inflated item layout with a ConstraintLayout root to one image view and one text view.
 * inflate passes its new root to bind, which resolves both children by id in order. It throws
 * NullPointerException naming the first one it cannot find.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;

public final class ItemMemberCenterPrivilegBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ItemMemberCenterPrivilegBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCenterPrivilegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCenterPrivilegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here because attachToRoot is false. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(2131492978, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCenterPrivilegBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup. On a null imageView the message names 2131296581, and on a
    // found imageView with a null textView it names 2131297028.
    missingId: {
      id = 2131296581;
      ImageView imageView = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297028;
      TextView textView = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, and a root of another type then throws
      // ClassCastException.
      return new ItemMemberCenterPrivilegBinding((ConstraintLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
