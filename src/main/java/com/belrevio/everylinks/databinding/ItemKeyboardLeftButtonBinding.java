/*
 * Binds an inflated row layout with a ConstraintLayout root to typed fields for a divider view, an
 * image, a LinearLayoutCompat content container and a text view. inflate passes its new root to
 * bind, which resolves the four children by id and throws if any is missing. The divider is kept
 * as a plain View, so its lookup needs no cast.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;

import com.belrevio.everylinks.R;

public final class ItemKeyboardLeftButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View diverView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final TextView text;

  private ItemKeyboardLeftButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View diverView, @NonNull ImageView img,
      @NonNull LinearLayoutCompat layoutContent, @NonNull TextView text) {
    this.rootView = rootView;
    this.diverView = diverView;
    this.img = img;
    this.layoutContent = layoutContent;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardLeftButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardLeftButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout params. With attachToParent
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(2131492976, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardLeftButtonBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned just before each lookup, a break carries the id of the first null
    // child to the throw. For example, a found diverView with a null img leaves id at 2131296602.
    missingId: {
      id = 2131296477;
      View diverView = DensityUtils.findChildViewById(rootView, id);
      if (diverView == null) {
        break missingId;
      }

      id = 2131296602;
      ImageView img = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = 2131296687;
      LinearLayoutCompat layoutContent = (LinearLayoutCompat) DensityUtils.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast here only after every child is found, so a root of the wrong type throws
      // ClassCastException at this point.
      return new ItemKeyboardLeftButtonBinding((ConstraintLayout) rootView, diverView, img,
          layoutContent, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
