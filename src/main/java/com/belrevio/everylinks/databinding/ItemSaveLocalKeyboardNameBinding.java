/*
 * Binds an inflated item layout with a ConstraintLayout root to one text view. inflate hands its
 * new root to bind, which looks up the text view by id. If the lookup returns null, bind throws
 * NullPointerException naming that id.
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

public final class ItemSaveLocalKeyboardNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKeyboardName;

  private ItemSaveLocalKeyboardNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKeyboardName) {
    this.rootView = rootView;
    this.tvKeyboardName = tvKeyboardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveLocalKeyboardNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveLocalKeyboardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params since attachToRoot is false. attachToParent true
    // requires it to be non-null.
    View root = inflater.inflate(2131492982, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveLocalKeyboardNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297180;
      TextView tvKeyboardName = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyboardName == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemSaveLocalKeyboardNameBinding((ConstraintLayout) rootView, tvKeyboardName);
    }
    // Only the single lookup can break, so id is 2131297180 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
