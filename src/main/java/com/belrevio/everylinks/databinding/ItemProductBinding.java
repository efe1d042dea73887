/*
 * Binds an inflated product item whose root is a CardView to typed fields for the card, an inner
 * ConstraintLayout and three text views. inflate passes its new root to bind, which exposes the
 * root as itemCardView and resolves the inner layout and the three text views by id in order. The
 * holder is built only when all are found, and the first missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final TextView textProductOriginalPrice;

  @NonNull
  public final TextView textProductPrice;

  @NonNull
  public final TextView textProductTitle;

  private ItemProductBinding(@NonNull CardView rootView, @NonNull CardView itemCardView,
      @NonNull ConstraintLayout itemRootView, @NonNull TextView textProductOriginalPrice,
      @NonNull TextView textProductPrice, @NonNull TextView textProductTitle) {
    this.rootView = rootView;
    this.itemCardView = itemCardView;
    this.itemRootView = itemRootView;
    this.textProductOriginalPrice = textProductOriginalPrice;
    this.textProductPrice = textProductPrice;
    this.textProductTitle = textProductTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. With attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(2131492979, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break reports the first null child. For example, a
    // found itemRootView and textProductOriginalPrice with a null textProductPrice leaves id at
    // 2131297041.
    missingId: {
      // A root that is not a CardView fails here with ClassCastException, before any child lookup.
      CardView itemCardView = (CardView) rootView;

      id = 2131296622;
      ConstraintLayout itemRootView = (ConstraintLayout) DensityUtils.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      id = 2131297040;
      TextView textProductOriginalPrice = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textProductOriginalPrice == null) {
        break missingId;
      }

      id = 2131297041;
      TextView textProductPrice = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textProductPrice == null) {
        break missingId;
      }

      id = 2131297043;
      TextView textProductTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textProductTitle == null) {
        break missingId;
      }

      return new ItemProductBinding((CardView) rootView, itemCardView, itemRootView,
          textProductOriginalPrice, textProductPrice, textProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
