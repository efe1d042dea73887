/*
 * Binds one inflated item layout with a ConstraintLayout root to typed fields for its icon and two
 * text views. inflate builds the view tree and hands its root to bind, and bind can also be called
 * on a view that is already inflated. bind looks each child up by id and throws rather than return
 * a partial binding.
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
import com.belrevio.everylinks.R;

public final class ItemKeyboardCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView textViewKeyboardCount;

  @NonNull
  public final TextView textViewKeyboardName;

  private ItemKeyboardCategoryBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout itemRoot, @NonNull ImageView rightIcon,
                                      @NonNull TextView textViewKeyboardCount, @NonNull TextView textViewKeyboardName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.rightIcon = rightIcon;
    this.textViewKeyboardCount = textViewKeyboardCount;
    this.textViewKeyboardName = textViewKeyboardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and attaching happens
    // below. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(2131492974, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first child that came back null.
    // For example, a found rightIcon with a null textViewKeyboardCount leaves id at 2131297058.
    missingId: {
      // The root doubles as itemRoot, so it needs no lookup. A root of another type fails this
      // cast with ClassCastException.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.right_icon;
      ImageView rightIcon = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131297058;
      TextView textViewKeyboardCount = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textViewKeyboardCount == null) {
        break missingId;
      }

      id = 2131297060;
      TextView textViewKeyboardName = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textViewKeyboardName == null) {
        break missingId;
      }

      return new ItemKeyboardCategoryBinding((ConstraintLayout) rootView, itemRoot, rightIcon,
          textViewKeyboardCount, textViewKeyboardName);
    }
    // This is reached only through a break, and the message names the missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
