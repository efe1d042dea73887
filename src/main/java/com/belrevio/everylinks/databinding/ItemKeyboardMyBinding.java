/*
 * Binds an inflated layout with a FrameLayout root to that root and one text view. inflate hands
 * its new root to bind, which casts the root and looks up the text view by id. If the text view is
 * absent, bind throws NullPointerException naming that id.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;

public final class ItemKeyboardMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemRootView;

  @NonNull
  public final TextView tvKeyboardName;

  private ItemKeyboardMyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemRootView, @NonNull TextView tvKeyboardName) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.tvKeyboardName = tvKeyboardName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. With attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(2131492977, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardMyBinding bind(@NonNull View rootView) {
    // The root cast happens before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even if the text view exists.
    FrameLayout itemRootView = (FrameLayout) rootView;

    int id;
    missingId: {
      id = 2131297180;
      TextView tvKeyboardName = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyboardName == null) {
        break missingId;
      }

      return new ItemKeyboardMyBinding((FrameLayout) rootView, itemRootView, tvKeyboardName);
    }
    // id can only be 2131297180 here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
