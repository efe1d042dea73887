/*
 * Binds an inflated item layout with a ConstraintLayout root to typed fields for an image, a
 * LinearLayoutCompat container, two text views and the root itself. inflate creates the tree and
 * passes its root to bind, which resolves each child by id in a fixed order and then builds the
 * holder. Any child lookup that yields null ends binding with a NullPointerException naming that
 * id.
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

public final class ItemKeyboardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCollection;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final LinearLayoutCompat layoutCollection;

  @NonNull
  public final TextView textViewCollection;

  @NonNull
  public final TextView textViewKeyboardName;

  private ItemKeyboardDetailBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView imageViewCollection, @NonNull ConstraintLayout itemRoot,
                                    @NonNull LinearLayoutCompat layoutCollection, @NonNull TextView textViewCollection,
                                    @NonNull TextView textViewKeyboardName) {
    this.rootView = rootView;
    this.imageViewCollection = imageViewCollection;
    this.itemRoot = itemRoot;
    this.layoutCollection = layoutCollection;
    this.textViewCollection = textViewCollection;
    this.textViewKeyboardName = textViewKeyboardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false, so it only shapes the root's layout params. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(2131492975, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardDetailBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in a fixed order and id is written before each try, so the exception
    // reports the first missing one. For example, when imageViewCollection is found but
    // layoutCollection is not, id is 2131296684 at the break.
    missingId: {
      id = 2131296587;
      ImageView imageViewCollection = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (imageViewCollection == null) {
        break missingId;
      }

      // itemRoot is the root itself, taken between lookups. This cast and the one in the
      // constructor call fail with ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = 2131296684;
      LinearLayoutCompat layoutCollection = (LinearLayoutCompat) DensityUtils.findChildViewById(rootView, id);
      if (layoutCollection == null) {
        break missingId;
      }

      id = 2131297050;
      TextView textViewCollection = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textViewCollection == null) {
        break missingId;
      }

      id = 2131297060;
      TextView textViewKeyboardName = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textViewKeyboardName == null) {
        break missingId;
      }

      return new ItemKeyboardDetailBinding((ConstraintLayout) rootView, imageViewCollection,
          itemRoot, layoutCollection, textViewCollection, textViewKeyboardName);
    }
    // Only the break paths get here, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
