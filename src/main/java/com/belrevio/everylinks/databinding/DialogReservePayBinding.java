/*
 * Binds the views of the dialog_reserve_pay layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each required child by id, casts it to its widget type and hands them all to the private
 * constructor. A missing child makes bind throw a NullPointerException that names the id, so an
 * instance that exists holds every view. The root must be a ConstraintLayout, and the same object
 * is returned by getRoot() and stored in dialogRootLayout.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrara.libchecker.DensityUtils;
import androidx.viewbinding.ViewBinding;
import com.belrevio.everylinks.R;

public final class DialogReservePayBinding implements ViewBinding {
  /**
   * Root of the inflated tree; dialogRootLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonReserve;

  @NonNull
  public final FrameLayout dialogDismiss;

  /**
   * bind never looks this up by id: it holds the root view itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout dialogRootLayout;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivAliSelect;

  @NonNull
  public final ImageView ivWeiXin;

  @NonNull
  public final ImageView ivWeiXinSelect;

  @NonNull
  public final ConstraintLayout layoutAliPay;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutWeiXin;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, which passes views already checked to be non-null.
   */
  private DialogReservePayBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonReserve,
      @NonNull FrameLayout dialogDismiss, @NonNull ConstraintLayout dialogRootLayout,
      @NonNull ImageView ivAli, @NonNull ImageView ivAliSelect, @NonNull ImageView ivWeiXin,
      @NonNull ImageView ivWeiXinSelect, @NonNull ConstraintLayout layoutAliPay,
      @NonNull FrameLayout layoutBottom, @NonNull ConstraintLayout layoutWeiXin,
      @NonNull TextView tvPayTitle, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.buttonReserve = buttonReserve;
    this.dialogDismiss = dialogDismiss;
    this.dialogRootLayout = dialogRootLayout;
    this.ivAli = ivAli;
    this.ivAliSelect = ivAliSelect;
    this.ivWeiXin = ivWeiXin;
    this.ivWeiXinSelect = ivWeiXinSelect;
    this.layoutAliPay = layoutAliPay;
    this.layoutBottom = layoutBottom;
    this.layoutWeiXin = layoutWeiXin;
    this.tvPayTitle = tvPayTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReservePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params that suit parent
    // without adding the view. The view is added below only if asked, and bind runs in both cases.
    View root = inflater.inflate(R.layout.dialog_reserve_pay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservePayBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.buttonReserve;
      // Each cast assumes the widget type from the layout. A view with the right id but another
      // class throws ClassCastException, not the NullPointerException below.
      Button buttonReserve = (Button) DensityUtils.findChildViewById(rootView, id);
      if (buttonReserve == null) {
        break missingId;
      }

      id = R.id.dialogDismiss;
      FrameLayout dialogDismiss = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (dialogDismiss == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no id check applies here; a root that is not a
      // ConstraintLayout fails this cast.
      ConstraintLayout dialogRootLayout = (ConstraintLayout) rootView;

      id = R.id.ivAli;
      ImageView ivAli = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.ivAliSelect;
      ImageView ivAliSelect = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivAliSelect == null) {
        break missingId;
      }

      id = R.id.ivWeiXin;
      ImageView ivWeiXin = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivWeiXin == null) {
        break missingId;
      }

      id = R.id.ivWeiXinSelect;
      ImageView ivWeiXinSelect = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivWeiXinSelect == null) {
        break missingId;
      }

      id = R.id.layoutAliPay;
      ConstraintLayout layoutAliPay = (ConstraintLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutAliPay == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      FrameLayout layoutBottom = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutWeiXin;
      ConstraintLayout layoutWeiXin = (ConstraintLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutWeiXin == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      TextView tvPayTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new DialogReservePayBinding((ConstraintLayout) rootView, buttonReserve, dialogDismiss,
          dialogRootLayout, ivAli, ivAliSelect, ivWeiXin, ivWeiXinSelect, layoutAliPay, layoutBottom,
          layoutWeiXin, tvPayTitle, tvPrice);
    }
    // id still holds the lookup that failed, for example R.id.tvPrice when only tvPrice is absent.
    // getResourceName turns it into the package:type/entry name used in the message. If several
    // views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
