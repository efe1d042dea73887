/*
 * Holds typed references to the views of the activity_member_center layout and builds them in one
 * step. Either inflate overload inflates the layout and hands the root to bind. bind looks up each
 * required child by ID and passes them all to the private constructor, so every public field is
 * set once and stays fixed afterwards. If a child is absent, the build stops with a
 * NullPointerException that names its ID. If a child has a different view class than its field,
 * the cast fails instead. Callers use getRoot as the screen's view and reach the children through
 * the fields.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class ActivityMemberCenterBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private, so outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonPay;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final ImageView imageViewWx;

  @NonNull
  public final ImageView imgVipCardTopBg;

  @NonNull
  public final FrameLayout layoutToolbarBack;

  @NonNull
  public final RecyclerView privilegeRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spaceCardViewProduct;

  @NonNull
  public final TextView textCardTitle;

  @NonNull
  public final TextView textOpenVipTips;

  @NonNull
  public final TextView textPayTypeTitle;

  @NonNull
  public final TextView textVipValidityPeriod;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPrivilegeTitle;

  @NonNull
  public final View viewTopBg;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * already non-null when it is stored.
   */
  private ActivityMemberCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonPay, @NonNull CardView cardViewProduct,
      @NonNull ImageView imageViewWx, @NonNull ImageView imgVipCardTopBg,
      @NonNull FrameLayout layoutToolbarBack, @NonNull RecyclerView privilegeRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull Space spaceCardViewProduct,
      @NonNull TextView textCardTitle, @NonNull TextView textOpenVipTips,
      @NonNull TextView textPayTypeTitle, @NonNull TextView textVipValidityPeriod,
      @NonNull Toolbar toolBar, @NonNull TextView tvPrivilegeTitle, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.cardViewProduct = cardViewProduct;
    this.imageViewWx = imageViewWx;
    this.imgVipCardTopBg = imgVipCardTopBg;
    this.layoutToolbarBack = layoutToolbarBack;
    this.privilegeRecyclerView = privilegeRecyclerView;
    this.recyclerView = recyclerView;
    this.spaceCardViewProduct = spaceCardViewProduct;
    this.textCardTitle = textCardTitle;
    this.textOpenVipTips = textOpenVipTips;
    this.textPayTypeTitle = textPayTypeTitle;
    this.textVipValidityPeriod = textVipValidityPeriod;
    this.toolBar = toolBar;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Returns the instance that bind received, not a new lookup, so repeated calls give the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * unattached for the caller to place, for example with setContentView.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; a given parent only supplies layout params, and
   * attaching is done afterwards with addView. When attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a failed lookup throws while the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Checks the fifteen required children in a fixed order and builds the binding only when all of
   * them are present. The first absent child decides the error message.
   */
  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Because it is set before each lookup, after a break
    // it still names the view that was not found.
    int id;
    // Labeled block: any break jumps straight to the error code after it, and reaching the return
    // inside it means every view was found.
    missingId: {
      id = R.id.buttonPay;
      // A null result from DensityUtils.findChildViewById counts as missing. A non-null view of
      // another class throws ClassCastException at this cast instead.
      TextView buttonPay = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.card_view_product;
      CardView cardViewProduct = (CardView) DensityUtils.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      id = R.id.imageViewWx;
      ImageView imageViewWx = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (imageViewWx == null) {
        break missingId;
      }

      id = R.id.imgVipCardTopBg;
      ImageView imgVipCardTopBg = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (imgVipCardTopBg == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_back;
      FrameLayout layoutToolbarBack = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutToolbarBack == null) {
        break missingId;
      }

      id = R.id.privilegeRecyclerView;
      RecyclerView privilegeRecyclerView =
          (RecyclerView) DensityUtils.findChildViewById(rootView, id);
      if (privilegeRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) DensityUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space_card_view_product;
      Space spaceCardViewProduct = (Space) DensityUtils.findChildViewById(rootView, id);
      if (spaceCardViewProduct == null) {
        break missingId;
      }

      id = R.id.textCardTitle;
      TextView textCardTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textCardTitle == null) {
        break missingId;
      }

      id = R.id.textOpenVipTips;
      TextView textOpenVipTips = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textOpenVipTips == null) {
        break missingId;
      }

      id = R.id.text_pay_type_title;
      TextView textPayTypeTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textPayTypeTitle == null) {
        break missingId;
      }

      id = R.id.text_vip_validity_period;
      TextView textVipValidityPeriod = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textVipValidityPeriod == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) DensityUtils.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeTitle;
      TextView tvPrivilegeTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvPrivilegeTitle == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      // No cast is needed because the field is a plain View, so any view class carrying this ID is
      // accepted.
      View viewTopBg = DensityUtils.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // therefore shows up as ClassCastException only when no child is missing.
      return new ActivityMemberCenterBinding((ConstraintLayout) rootView, buttonPay,
          cardViewProduct, imageViewWx, imgVipCardTopBg, layoutToolbarBack, privilegeRecyclerView,
          recyclerView, spaceCardViewProduct, textCardTitle, textOpenVipTips, textPayTypeTitle,
          textVipValidityPeriod, toolBar, tvPrivilegeTitle, viewTopBg);
    }
    // Converts the numeric ID into its full resource name, in the form package:id/name (for
    // example ending in id/buttonPay), so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so a caller that wants to recover from a
    // layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
