/*
 * Gives callers typed, non-null references to the views of the fragment_my layout, so they don't
 * look each one up themselves. Both inflate overloads build the view tree and pass it to bind.
 * bind can also be used on a tree that was inflated elsewhere. bind resolves each required ID in a
 * fixed order and only then calls the private constructor, which just stores the references. If an
 * ID cannot be resolved, bind throws NullPointerException naming that ID, so a partly filled
 * binding is never returned.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;
import com.belrevio.everylinks.ui.widget.MyItemLayout;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonLogout;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewTopBg;

  @NonNull
  public final MyItemLayout itemAboutApp;

  @NonNull
  public final MyItemLayout itemCustomerService;

  @NonNull
  public final MyItemLayout itemFeedback;

  @NonNull
  public final MyItemLayout itemShare;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView userPhone;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonLogout,
      @NonNull ImageView imageViewAvatar, @NonNull ImageView imageViewTopBg,
      @NonNull MyItemLayout itemAboutApp, @NonNull MyItemLayout itemCustomerService,
      @NonNull MyItemLayout itemFeedback, @NonNull MyItemLayout itemShare, @NonNull Space space,
      @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewTopBg = imageViewTopBg;
    this.itemAboutApp = itemAboutApp;
    this.itemCustomerService = itemCustomerService;
    this.itemFeedback = itemFeedback;
    this.itemShare = itemShare;
    this.space = space;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants attaching. With attach set to
    // true, LayoutInflater.inflate returns the parent rather than the inflated view, and bind
    // needs the layout's own root. The parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every lookup, so a break leaves it holding the ID that failed.
      // For example, if buttonLogout resolves but imageViewAvatar returns null, control leaves the
      // block with id equal to R.id.imageViewAvatar.
      id = R.id.buttonLogout;
      TextView buttonLogout = (TextView) DensityUtils.findViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = (ImageView) DensityUtils.findViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewTopBg;
      ImageView imageViewTopBg = (ImageView) DensityUtils.findViewById(rootView, id);
      if (imageViewTopBg == null) {
        break missingId;
      }

      id = R.id.itemAboutApp;
      MyItemLayout itemAboutApp = (MyItemLayout) DensityUtils.findViewById(rootView, id);
      if (itemAboutApp == null) {
        break missingId;
      }

      id = R.id.itemCustomerService;
      MyItemLayout itemCustomerService = (MyItemLayout) DensityUtils.findViewById(rootView, id);
      if (itemCustomerService == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      MyItemLayout itemFeedback = (MyItemLayout) DensityUtils.findViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemShare;
      MyItemLayout itemShare = (MyItemLayout) DensityUtils.findViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) DensityUtils.findViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.userPhone;
      TextView userPhone = (TextView) DensityUtils.findViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      return new FragmentMyBinding((ConstraintLayout) rootView, buttonLogout, imageViewAvatar,
          imageViewTopBg, itemAboutApp, itemCustomerService, itemFeedback, itemShare, space,
          userPhone);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the ID is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
