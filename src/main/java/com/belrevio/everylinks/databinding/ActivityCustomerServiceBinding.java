/*
 * Gives typed, final references to the customer-service layout's views. Either inflate overload
 * inflates the layout and passes its root to bind. bind finds the five child views in a fixed
 * order, stops at the first one missing, and throws with that view's resource name. Otherwise it
 * wraps the root and all five views in one immutable binding.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as FrameLayout, and bind casts the view found under this id to that type.
   */
  @NonNull
  public final FrameLayout imageViewQrcode;

  @NonNull
  public final FrameLayout layoutToolbarBack;

  @NonNull
  public final TextView textViewQrcodeTitle;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Kept as a plain View, so its lookup needs no cast and cannot fail on the view's class.
   */
  @NonNull
  public final View viewQrcodeBg;

  private ActivityCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageViewQrcode, @NonNull FrameLayout layoutToolbarBack,
      @NonNull TextView textViewQrcodeTitle, @NonNull Toolbar toolBar, @NonNull View viewQrcodeBg) {
    this.rootView = rootView;
    this.imageViewQrcode = imageViewQrcode;
    this.layoutToolbarBack = layoutToolbarBack;
    this.textViewQrcodeTitle = textViewQrcodeTitle;
    this.toolBar = toolBar;
    this.viewQrcodeBg = viewQrcodeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by inflate itself, so the call returns the layout's root and not the parent.
    // The parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here. The
      // one-argument overload always passes null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first sets id, so on a break it holds the failing id, and the error names the
    // earliest missing view in lookup order.
    missingId: {
      id = R.id.image_view_qrcode;
      // A view of another class under this id throws ClassCastException rather than the
      // missing-view exception.
      FrameLayout imageViewQrcode = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (imageViewQrcode == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_back;
      FrameLayout layoutToolbarBack = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutToolbarBack == null) {
        break missingId;
      }

      id = R.id.text_view_qrcode_title;
      TextView textViewQrcodeTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textViewQrcodeTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) DensityUtils.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_qrcode_bg;
      View viewQrcodeBg = DensityUtils.findChildViewById(rootView, id);
      if (viewQrcodeBg == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityCustomerServiceBinding((ConstraintLayout) rootView, imageViewQrcode,
          layoutToolbarBack, textViewQrcodeTitle, toolBar, viewQrcodeBg);
    }
    // Runs only after a break. The numeric id is turned into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
