/*
 * Gives typed access to the views of an inflated handle layout: a FrameLayout root, containers,
 * text buttons, a state image and two nested dialog layouts exposed as their own bindings. Callers
 * use one of the inflate overloads, both of which end in bind, or call bind on an existing view.
 * bind looks up every required view in a fixed order and builds the binding only when all are
 * present. If any is absent it throws a NullPointerException naming the first missing ID, so a
 * returned binding never holds a null field.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class LayoutVkHandleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding, not a raw view: bind hands the found view to
   * DialogLayoutHandleCuskeyBinding.bind, so that layout's own required views are checked as well.
   */
  @NonNull
  public final DialogLayoutHandleCuskeyBinding dialogCuskey;

  @NonNull
  public final FrameLayout flCustomHandleContainer;

  @NonNull
  public final DialogLayoutHandleEditCancelBinding llDialogCancelAdd;

  @NonNull
  public final LinearLayout llHandleCons;

  @NonNull
  public final ConstraintLayout llHandleConsContent;

  @NonNull
  public final ConstraintLayout llHandleConsEdit;

  @NonNull
  public final ImageView menuLayoutHandleConsState;

  @NonNull
  public final TextView tvEditKeyboard;

  @NonNull
  public final TextView tvHandleChange;

  @NonNull
  public final TextView tvHandleEditExit;

  @NonNull
  public final TextView tvHandleEditSave;

  @NonNull
  public final TextView tvHandleOut;

  /**
   * Private, so bind is the only way to create an instance; it runs only after every lookup has
   * succeeded, and each field is assigned once and stays final.
   */
  private LayoutVkHandleBinding(@NonNull FrameLayout rootView,
      @NonNull DialogLayoutHandleCuskeyBinding dialogCuskey,
      @NonNull FrameLayout flCustomHandleContainer,
      @NonNull DialogLayoutHandleEditCancelBinding llDialogCancelAdd,
      @NonNull LinearLayout llHandleCons, @NonNull ConstraintLayout llHandleConsContent,
      @NonNull ConstraintLayout llHandleConsEdit, @NonNull ImageView menuLayoutHandleConsState,
      @NonNull TextView tvEditKeyboard, @NonNull TextView tvHandleChange,
      @NonNull TextView tvHandleEditExit, @NonNull TextView tvHandleEditSave,
      @NonNull TextView tvHandleOut) {
    this.rootView = rootView;
    this.dialogCuskey = dialogCuskey;
    this.flCustomHandleContainer = flCustomHandleContainer;
    this.llDialogCancelAdd = llDialogCancelAdd;
    this.llHandleCons = llHandleCons;
    this.llHandleConsContent = llHandleConsContent;
    this.llHandleConsEdit = llHandleConsEdit;
    this.menuLayoutHandleConsState = menuLayoutHandleConsState;
    this.tvEditKeyboard = tvEditKeyboard;
    this.tvHandleChange = tvHandleChange;
    this.tvHandleEditExit = tvHandleEditExit;
    this.tvHandleEditSave = tvHandleEditSave;
    this.tvHandleOut = tvHandleOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVkHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVkHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied with attach set to false so the inflater can derive layout params
    // from it; attaching is done below only when attachToParent is true, and a null parent in that
    // case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_vk_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVkHandleBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the null test, so a break leaves id pointing at the
    // failed lookup. The order below therefore decides which ID is reported; e.g. if both
    // tv_handle_change and tv_handle_out were missing, only tv_handle_change would be named.
    missingId: {
      id = R.id.dialog_cuskey;
      View dialogCuskey = DensityUtils.findChildViewById(rootView, id);
      if (dialogCuskey == null) {
        break missingId;
      }
      // The nested bind runs right away and can throw its own missing-view error before the
      // remaining lookups of this layout are tried.
      DialogLayoutHandleCuskeyBinding binding_dialogCuskey = DialogLayoutHandleCuskeyBinding.bind(dialogCuskey);

      id = R.id.flCustomHandleContainer;
      FrameLayout flCustomHandleContainer = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (flCustomHandleContainer == null) {
        break missingId;
      }

      id = R.id.ll_dialog_cancel_add;
      View llDialogCancelAdd = DensityUtils.findChildViewById(rootView, id);
      if (llDialogCancelAdd == null) {
        break missingId;
      }
      // Same as above: the cancel dialog's nested bind validates its own children here, ahead of
      // the checks for ll_handle_cons and later views.
      DialogLayoutHandleEditCancelBinding binding_llDialogCancelAdd = DialogLayoutHandleEditCancelBinding.bind(llDialogCancelAdd);

      id = R.id.ll_handle_cons;
      LinearLayout llHandleCons = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llHandleCons == null) {
        break missingId;
      }

      id = R.id.ll_handle_cons_content;
      ConstraintLayout llHandleConsContent = (ConstraintLayout) DensityUtils.findChildViewById(rootView, id);
      if (llHandleConsContent == null) {
        break missingId;
      }

      id = R.id.ll_handle_cons_edit;
      ConstraintLayout llHandleConsEdit = (ConstraintLayout) DensityUtils.findChildViewById(rootView, id);
      if (llHandleConsEdit == null) {
        break missingId;
      }

      id = R.id.menu_layout_handle_cons_state;
      ImageView menuLayoutHandleConsState = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (menuLayoutHandleConsState == null) {
        break missingId;
      }

      id = R.id.tv_edit_keyboard;
      TextView tvEditKeyboard = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvEditKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_handle_change;
      TextView tvHandleChange = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvHandleChange == null) {
        break missingId;
      }

      id = R.id.tv_handle_edit_exit;
      TextView tvHandleEditExit = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvHandleEditExit == null) {
        break missingId;
      }

      id = R.id.tv_handle_edit_save;
      TextView tvHandleEditSave = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvHandleEditSave == null) {
        break missingId;
      }

      id = R.id.tv_handle_out;
      TextView tvHandleOut = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvHandleOut == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new LayoutVkHandleBinding((FrameLayout) rootView, binding_dialogCuskey,
          flCustomHandleContainer, binding_llDialogCancelAdd, llHandleCons, llHandleConsContent,
          llHandleConsEdit, menuLayoutHandleConsState, tvEditKeyboard, tvHandleChange,
          tvHandleEditExit, tvHandleEditSave, tvHandleOut);
    }
    // getResourceName turns the numeric ID recorded at the failed step into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
