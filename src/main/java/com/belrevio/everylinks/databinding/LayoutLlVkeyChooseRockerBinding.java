/*
 * Wraps an inflated rocker-choice layout so callers get its root LinearLayout and two inner
 * LinearLayouts as typed fields. Both inflate overloads end in bind, which either returns a fully
 * filled binding or throws naming the first required view it could not find.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class LayoutLlVkeyChooseRockerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomVkeyAddShakeArrow;

  @NonNull
  public final LinearLayout llCustomVkeyAddShakeWasd;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llVkeyChooseShake;

  private LayoutLlVkeyChooseRockerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomVkeyAddShakeArrow,
      @NonNull LinearLayout llCustomVkeyAddShakeWasd, @NonNull LinearLayout llVkeyChooseShake) {
    this.rootView = rootView;
    this.llCustomVkeyAddShakeArrow = llCustomVkeyAddShakeArrow;
    this.llCustomVkeyAddShakeWasd = llCustomVkeyAddShakeWasd;
    this.llVkeyChooseShake = llVkeyChooseShake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLlVkeyChooseRockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLlVkeyChooseRockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, and attaching happens below only on request; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_ll_vkey_choose_rocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLlVkeyChooseRockerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing, so breaking out leaves id on the first
    // missing view; e.g. arrow row found but WASD row missing reports
    // ll_custom_vkey_add_shake_wasd.
    missingId: {
      id = R.id.ll_custom_vkey_add_shake_arrow;
      LinearLayout llCustomVkeyAddShakeArrow = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llCustomVkeyAddShakeArrow == null) {
        break missingId;
      }

      id = R.id.ll_custom_vkey_add_shake_wasd;
      LinearLayout llCustomVkeyAddShakeWasd = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llCustomVkeyAddShakeWasd == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout llVkeyChooseShake = (LinearLayout) rootView;

      return new LayoutLlVkeyChooseRockerBinding((LinearLayout) rootView,
          llCustomVkeyAddShakeArrow, llCustomVkeyAddShakeWasd, llVkeyChooseShake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
