/*
 * Gives typed access to the views of the layout for picking a mouse-related virtual key: left,
 * middle and right button entries and scroll up and down entries. inflate creates the tree and
 * calls bind; bind resolves each child by id and either returns an immutable holder or throws,
 * naming the first id it could not find.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

/**
 * Built only through bind or inflate; all fields are set once and are non-null.
 */
public final class LayoutLlVkeyChooseMouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustomVkeyAddMouseLeft;

  @NonNull
  public final LinearLayout llCustomVkeyAddMouseLeft;

  @NonNull
  public final LinearLayout llCustomVkeyAddMouseMiddle;

  @NonNull
  public final LinearLayout llCustomVkeyAddMouseRight;

  @NonNull
  public final LinearLayout llCustomVkeyAddScrollerDown;

  @NonNull
  public final LinearLayout llCustomVkeyAddScrollerUp;

  @NonNull
  public final LinearLayout llVkeyChooseMouse;

  @NonNull
  public final TextView tvCustomVkeyAddMouseLeft;

  private LayoutLlVkeyChooseMouseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCustomVkeyAddMouseLeft,
      @NonNull LinearLayout llCustomVkeyAddMouseLeft,
      @NonNull LinearLayout llCustomVkeyAddMouseMiddle,
      @NonNull LinearLayout llCustomVkeyAddMouseRight,
      @NonNull LinearLayout llCustomVkeyAddScrollerDown,
      @NonNull LinearLayout llCustomVkeyAddScrollerUp,
      @NonNull LinearLayout llVkeyChooseMouse, @NonNull TextView tvCustomVkeyAddMouseLeft) {
    this.rootView = rootView;
    this.ivCustomVkeyAddMouseLeft = ivCustomVkeyAddMouseLeft;
    this.llCustomVkeyAddMouseLeft = llCustomVkeyAddMouseLeft;
    this.llCustomVkeyAddMouseMiddle = llCustomVkeyAddMouseMiddle;
    this.llCustomVkeyAddMouseRight = llCustomVkeyAddMouseRight;
    this.llCustomVkeyAddScrollerDown = llCustomVkeyAddScrollerDown;
    this.llCustomVkeyAddScrollerUp = llCustomVkeyAddScrollerUp;
    this.llVkeyChooseMouse = llVkeyChooseMouse;
    this.tvCustomVkeyAddMouseLeft = tvCustomVkeyAddMouseLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLlVkeyChooseMouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLlVkeyChooseMouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned and bound. If
    // attachToParent is true, it is added to parent by hand afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_ll_vkey_choose_mouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast for both the root field and
   * llVkeyChooseMouse. Only the left entry exposes its icon and label; the other entries are bound
   * only as their containers.
   */
  @NonNull
  public static LayoutLlVkeyChooseMouseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_custom_vkey_add_mouse_left;
      ImageView ivCustomVkeyAddMouseLeft = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivCustomVkeyAddMouseLeft == null) {
        break missingId;
      }

      id = R.id.ll_custom_vkey_add_mouse_left;
      LinearLayout llCustomVkeyAddMouseLeft = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llCustomVkeyAddMouseLeft == null) {
        break missingId;
      }

      id = R.id.ll_custom_vkey_add_mouse_middle;
      LinearLayout llCustomVkeyAddMouseMiddle = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llCustomVkeyAddMouseMiddle == null) {
        break missingId;
      }

      id = R.id.ll_custom_vkey_add_mouse_right;
      LinearLayout llCustomVkeyAddMouseRight = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llCustomVkeyAddMouseRight == null) {
        break missingId;
      }

      id = R.id.ll_custom_vkey_add_scroller_down;
      LinearLayout llCustomVkeyAddScrollerDown = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llCustomVkeyAddScrollerDown == null) {
        break missingId;
      }

      id = R.id.ll_custom_vkey_add_scroller_up;
      LinearLayout llCustomVkeyAddScrollerUp = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llCustomVkeyAddScrollerUp == null) {
        break missingId;
      }

      // Taken from the root cast, not looked up by id. If tv_custom_vkey_add_mouse_left is missing
      // next, id is still that text view's id, so the message names it correctly.
      LinearLayout llVkeyChooseMouse = (LinearLayout) rootView;

      id = R.id.tv_custom_vkey_add_mouse_left;
      TextView tvCustomVkeyAddMouseLeft = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvCustomVkeyAddMouseLeft == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The argument order must match the
      // constructor's parameter order.
      return new LayoutLlVkeyChooseMouseBinding((LinearLayout) rootView, ivCustomVkeyAddMouseLeft,
          llCustomVkeyAddMouseLeft, llCustomVkeyAddMouseMiddle, llCustomVkeyAddMouseRight,
          llCustomVkeyAddScrollerDown, llCustomVkeyAddScrollerUp, llVkeyChooseMouse,
          tvCustomVkeyAddMouseLeft);
    }
    // For example, if ll_custom_vkey_add_mouse_middle is absent, id holds that id at the break,
    // and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
