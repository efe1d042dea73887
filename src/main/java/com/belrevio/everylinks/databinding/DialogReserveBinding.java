/*
 * Binds the dialog_reserve layout to final fields. Its ConstraintLayout root holds a button,
 * FrameLayouts, an image, five RecyclerViews, seven TextViews and a plain background view. inflate
 * builds the tree and passes the root to bind. bind resolves seventeen children by ID in a fixed
 * order, aliases the root as dialogRootLayout, and returns a binding only when every lookup
 * succeeds. A missing child makes bind throw a NullPointerException naming the first absent ID in
 * lookup order, so a returned binding never carries a null field.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class DialogReserveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonReserve;

  @NonNull
  public final FrameLayout dialogDismiss;

  /**
   * Not looked up by ID: bind sets it to the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout dialogRootLayout;

  @NonNull
  public final ImageView ivComputer;

  @NonNull
  public final FrameLayout layoutBottom;

  /**
   * This class sets nothing on the five RecyclerViews. Any adapter or layout manager comes from
   * the layout or the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewArea;

  @NonNull
  public final RecyclerView recyclerViewBandwidth;

  @NonNull
  public final RecyclerView recyclerViewBuyTime;

  @NonNull
  public final RecyclerView recyclerViewDisk;

  @NonNull
  public final RecyclerView recyclerViewExample;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBandwidth;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvDisk;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup for view_price_bg accepts any view class without a cast.
   */
  @NonNull
  public final View viewPriceBg;

  /**
   * Parameter order matches the field order and the argument order in bind. Swapping two
   * same-typed arguments, such as two of the five RecyclerViews, would still compile but would
   * bind views to the wrong fields.
   */
  private DialogReserveBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonReserve,
      @NonNull FrameLayout dialogDismiss, @NonNull ConstraintLayout dialogRootLayout,
      @NonNull ImageView ivComputer, @NonNull FrameLayout layoutBottom,
      @NonNull RecyclerView recyclerViewArea, @NonNull RecyclerView recyclerViewBandwidth,
      @NonNull RecyclerView recyclerViewBuyTime, @NonNull RecyclerView recyclerViewDisk,
      @NonNull RecyclerView recyclerViewExample, @NonNull TextView tvArea,
      @NonNull TextView tvBandwidth, @NonNull TextView tvBuyTime, @NonNull TextView tvDisk,
      @NonNull TextView tvExample, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull View viewPriceBg) {
    this.rootView = rootView;
    this.buttonReserve = buttonReserve;
    this.dialogDismiss = dialogDismiss;
    this.dialogRootLayout = dialogRootLayout;
    this.ivComputer = ivComputer;
    this.layoutBottom = layoutBottom;
    this.recyclerViewArea = recyclerViewArea;
    this.recyclerViewBandwidth = recyclerViewBandwidth;
    this.recyclerViewBuyTime = recyclerViewBuyTime;
    this.recyclerViewDisk = recyclerViewDisk;
    this.recyclerViewExample = recyclerViewExample;
    this.tvArea = tvArea;
    this.tvBandwidth = tvBandwidth;
    this.tvBuyTime = tvBuyTime;
    this.tvDisk = tvDisk;
    this.tvExample = tvExample;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewPriceBg = viewPriceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout parameters but never attaches. Attaching happens only in
    // the addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the ID of the first one missing.
    int id;
    // Order decides which name a failure reports. If tv_area and tv_price are both absent, the
    // block exits at tv_area, and tv_price is never checked.
    missingId: {
      id = R.id.button_reserve;
      Button buttonReserve = (Button) DensityUtils.findChildViewById(rootView, id);
      if (buttonReserve == null) {
        break missingId;
      }

      id = R.id.dialog_dismiss;
      FrameLayout dialogDismiss = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (dialogDismiss == null) {
        break missingId;
      }

      // Aliasing the root here needs no null check, and id keeps the dialog_dismiss value, which
      // is never reported because no break follows. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before the remaining lookups run.
      ConstraintLayout dialogRootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_computer;
      ImageView ivComputer = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivComputer == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view_area;
      // Each cast assumes the view with that ID has the expected class. A different class throws
      // ClassCastException instead of the missing-view exception.
      RecyclerView recyclerViewArea = (RecyclerView) DensityUtils.findChildViewById(rootView, id);
      if (recyclerViewArea == null) {
        break missingId;
      }

      id = R.id.recycler_view_bandwidth;
      RecyclerView recyclerViewBandwidth =
          (RecyclerView) DensityUtils.findChildViewById(rootView, id);
      if (recyclerViewBandwidth == null) {
        break missingId;
      }

      id = R.id.recycler_view_buy_time;
      RecyclerView recyclerViewBuyTime =
          (RecyclerView) DensityUtils.findChildViewById(rootView, id);
      if (recyclerViewBuyTime == null) {
        break missingId;
      }

      id = R.id.recycler_view_disk;
      RecyclerView recyclerViewDisk = (RecyclerView) DensityUtils.findChildViewById(rootView, id);
      if (recyclerViewDisk == null) {
        break missingId;
      }

      id = R.id.recycler_view_example;
      RecyclerView recyclerViewExample =
          (RecyclerView) DensityUtils.findChildViewById(rootView, id);
      if (recyclerViewExample == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_bandwidth;
      TextView tvBandwidth = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvBandwidth == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      TextView tvBuyTime = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_disk;
      TextView tvDisk = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvDisk == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_price_bg;
      // This is the only uncast lookup, so only absence can fail it.
      View viewPriceBg = DensityUtils.findChildViewById(rootView, id);
      if (viewPriceBg == null) {
        break missingId;
      }

      return new DialogReserveBinding((ConstraintLayout) rootView, buttonReserve, dialogDismiss,
          dialogRootLayout, ivComputer, layoutBottom, recyclerViewArea, recyclerViewBandwidth,
          recyclerViewBuyTime, recyclerViewDisk, recyclerViewExample, tvArea, tvBandwidth, tvBuyTime,
          tvDisk, tvExample, tvPrice, tvTitle, viewPriceBg);
    }
    // id holds the ID of the lookup that returned null. For instance, if every view up to tv_price
    // is present and tv_title is absent, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
