/*
 * Binds an inflated item layout with a ConstraintLayout root to that root and one text view.
 * inflate hands its new root to bind, which exposes the root as layoutItemRoot, looks up the text
 * view by id, and throws if it is missing.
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

public final class ItemProductAdvantagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutItemRoot;

  @NonNull
  public final TextView textView;

  private ItemProductAdvantagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutItemRoot, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layoutItemRoot = layoutItemRoot;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(2131492980, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductAdvantagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup. A root that is not a ConstraintLayout fails here with
      // ClassCastException before the text view is searched.
      ConstraintLayout layoutItemRoot = (ConstraintLayout) rootView;

      id = 2131297047;
      TextView textView = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemProductAdvantagesBinding((ConstraintLayout) rootView, layoutItemRoot, textView);
    }
    // id is 2131297047 whenever this runs, since that is the only lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
