/*
 * Gives typed, direct access to the views of the layout_vkey layout, so callers can reach each
 * child without looking it up themselves. Control flows from either inflate overload into bind,
 * which looks up each required child of the root by resource ID and checks it for null. Only when
 * every lookup succeeds does bind call the private constructor with all the references at once.
 * Two children are wrapped in their own binding objects, DialogLayoutCuskey1Binding and
 * LayoutVkeyChooseSupportBinding, and stored that way rather than as raw views. The instance has
 * no changing state: every field is final and set once, and getRoot hands back the top-level
 * FrameLayout. A missing child stops binding with a NullPointerException that names the absent ID.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixrara.libchecker.DensityUtils;
import androidx.viewbinding.ViewBinding;
import com.belrevio.everylinks.R;

/**
 * Implements the androidx ViewBinding contract, whose required method is getRoot. The constructor
 * is private, so instances come only from bind, reached either directly on an already inflated
 * tree or through inflate.
 */
public final class LayoutVkeyBinding implements ViewBinding {
  /**
   * The view returned by getRoot. bind passes the same root object for both this field and
   * aflLayout, so the two always refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public alias of the root: bind gets it by casting the root itself, not by a child lookup. It
   * is therefore non-null whenever bind succeeds, and anything done to it is done to the root.
   */
  @NonNull
  public final FrameLayout aflLayout;

  @NonNull
  public final TextView btnDeleteCustom;

  @NonNull
  public final TextView btnDialogCancelAddCancel;

  @NonNull
  public final TextView btnDialogCancelAddOk;

  @NonNull
  public final TextView btnDialogDeleteCancel;

  @NonNull
  public final TextView btnDialogDeleteOk;

  @NonNull
  public final TextView btnEditCustom;

  @NonNull
  public final TextView btnNewCustom;

  @NonNull
  public final TextView btnNewCustom2;

  @NonNull
  public final TextView btnUseCustom;

  /**
   * Holds a nested binding, not a view: bind finds the child with ID dialog_cuskey as a plain View
   * and wraps it with DialogLayoutCuskey1Binding.bind. The dialog's contents are reached through
   * that binding rather than through this class.
   */
  @NonNull
  public final DialogLayoutCuskey1Binding dialogCuskey;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flCustomVkeyChooseContainer;

  @NonNull
  public final FrameLayout flCustomVkeyContainer;

  @NonNull
  public final FrameLayout flVkeyContainer;

  @NonNull
  public final FrameLayout flVkeyCustom;

  @NonNull
  public final FrameLayout flVkeyMenu;

  @NonNull
  public final FrameLayout flVkeyPreviewContainer;

  /**
   * Typed as the ConstraintLayout Guideline helper. The view declared with this ID in the layout
   * must be a Guideline, or the cast in bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBtnVkeyHelp;

  @NonNull
  public final ImageView ivCustomVkeyChooseContainerClose;

  /**
   * Typed RelativeLayout despite its prefix. bind casts the view with ID iv_vkey_exit to
   * RelativeLayout, so the layout must declare it as one (or a subclass).
   */
  @NonNull
  public final RelativeLayout ivVkeyExit;

  @NonNull
  public final RelativeLayout ivVkeyReviewExit;

  @NonNull
  public final LinearLayout layoutPreview;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutUseCustom;

  @NonNull
  public final FrameLayout llDialogCancelAdd;

  @NonNull
  public final FrameLayout llDialogDelete;

  @NonNull
  public final FrameLayout llDialogReview;

  @NonNull
  public final FrameLayout llDialogSave;

  @NonNull
  public final FrameLayout llDialogShare;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final FrameLayout llVkeyChoose;

  /**
   * Another nested binding: bind finds ll_vkey_choose_support as a plain View and stores the
   * LayoutVkeyChooseSupportBinding built from it, not the view.
   */
  @NonNull
  public final LayoutVkeyChooseSupportBinding llVkeyChooseSupport;

  @NonNull
  public final LinearLayout llVkeyConfigCons;

  @NonNull
  public final LinearLayout llVkeyCons;

  /**
   * The one field typed ConstraintLayout, so the view with ID ll_vkey_cons_content must be a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout llVkeyConsContent;

  @NonNull
  public final LinearLayout llVkeyExit;

  @NonNull
  public final FrameLayout llVkeyReview;

  @NonNull
  public final ImageView menuEditOpenState;

  @NonNull
  public final ImageView menuLayoutVkeyConsState;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvEditAgain;

  @NonNull
  public final TextView tvEditKeyboard;

  @NonNull
  public final TextView tvExitEdittextKeyboardMessage;

  @NonNull
  public final TextView tvExitPreview;

  @NonNull
  public final TextView tvGmTitle;

  @NonNull
  public final TextView tvGmTitleMsg;

  @NonNull
  public final TextView tvPreviewCollection;

  @NonNull
  public final TextView tvToReview;

  @NonNull
  public final TextView tvVkeyChange;

  @NonNull
  public final TextView tvVkeyMy;

  @NonNull
  public final TextView tvVkeyOut;

  @NonNull
  public final TextView tvVkeyReview;

  @NonNull
  public final TextView tvVkeyReviewCopy;

  @NonNull
  public final TextView tvVkeyReviewEdit;

  @NonNull
  public final TextView tvVkeyReviewPreview;

  @NonNull
  public final TextView tvVkeyReviewUse;

  @NonNull
  public final TextView tvVkeySys;

  @NonNull
  public final TextView vCustomVkeyCancel;

  @NonNull
  public final LinearLayout vCustomVkeyKey;

  @NonNull
  public final LinearLayout vCustomVkeyMouse;

  @NonNull
  public final TextView vCustomVkeySave;

  @NonNull
  public final LinearLayout vCustomVkeyShake;

  @NonNull
  public final LinearLayout vCustomVkeySupport;

  @NonNull
  public final RelativeLayout viewNewCustom2;

  /**
   * Only stores references and does no null checks of its own, relying on bind having rejected
   * every null lookup first. Many parameters share a type, so the argument list at the end of bind
   * must follow this parameter order exactly; a swap of two TextViews would still compile.
   */
  private LayoutVkeyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout aflLayout,
      @NonNull TextView btnDeleteCustom, @NonNull TextView btnDialogCancelAddCancel,
      @NonNull TextView btnDialogCancelAddOk, @NonNull TextView btnDialogDeleteCancel,
      @NonNull TextView btnDialogDeleteOk, @NonNull TextView btnEditCustom,
      @NonNull TextView btnNewCustom, @NonNull TextView btnNewCustom2,
      @NonNull TextView btnUseCustom, @NonNull DialogLayoutCuskey1Binding dialogCuskey,
      @NonNull EditText etSearch, @NonNull FrameLayout flCustomVkeyChooseContainer,
      @NonNull FrameLayout flCustomVkeyContainer, @NonNull FrameLayout flVkeyContainer,
      @NonNull FrameLayout flVkeyCustom, @NonNull FrameLayout flVkeyMenu,
      @NonNull FrameLayout flVkeyPreviewContainer, @NonNull Guideline guideline,
      @NonNull ImageView ivBtnVkeyHelp, @NonNull ImageView ivCustomVkeyChooseContainerClose,
      @NonNull RelativeLayout ivVkeyExit, @NonNull RelativeLayout ivVkeyReviewExit,
      @NonNull LinearLayout layoutPreview, @NonNull LinearLayout layoutSearch,
      @NonNull RelativeLayout layoutUseCustom, @NonNull FrameLayout llDialogCancelAdd,
      @NonNull FrameLayout llDialogDelete, @NonNull FrameLayout llDialogReview,
      @NonNull FrameLayout llDialogSave, @NonNull FrameLayout llDialogShare,
      @NonNull LinearLayout llSearch, @NonNull FrameLayout llVkeyChoose,
      @NonNull LayoutVkeyChooseSupportBinding llVkeyChooseSupport,
      @NonNull LinearLayout llVkeyConfigCons, @NonNull LinearLayout llVkeyCons,
      @NonNull ConstraintLayout llVkeyConsContent, @NonNull LinearLayout llVkeyExit,
      @NonNull FrameLayout llVkeyReview, @NonNull ImageView menuEditOpenState,
      @NonNull ImageView menuLayoutVkeyConsState, @NonNull Space space1,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvEditAgain,
      @NonNull TextView tvEditKeyboard, @NonNull TextView tvExitEdittextKeyboardMessage,
      @NonNull TextView tvExitPreview, @NonNull TextView tvGmTitle, @NonNull TextView tvGmTitleMsg,
      @NonNull TextView tvPreviewCollection, @NonNull TextView tvToReview,
      @NonNull TextView tvVkeyChange, @NonNull TextView tvVkeyMy, @NonNull TextView tvVkeyOut,
      @NonNull TextView tvVkeyReview, @NonNull TextView tvVkeyReviewCopy,
      @NonNull TextView tvVkeyReviewEdit, @NonNull TextView tvVkeyReviewPreview,
      @NonNull TextView tvVkeyReviewUse, @NonNull TextView tvVkeySys,
      @NonNull TextView vCustomVkeyCancel, @NonNull LinearLayout vCustomVkeyKey,
      @NonNull LinearLayout vCustomVkeyMouse, @NonNull TextView vCustomVkeySave,
      @NonNull LinearLayout vCustomVkeyShake, @NonNull LinearLayout vCustomVkeySupport,
      @NonNull RelativeLayout viewNewCustom2) {
    this.rootView = rootView;
    this.aflLayout = aflLayout;
    this.btnDeleteCustom = btnDeleteCustom;
    this.btnDialogCancelAddCancel = btnDialogCancelAddCancel;
    this.btnDialogCancelAddOk = btnDialogCancelAddOk;
    this.btnDialogDeleteCancel = btnDialogDeleteCancel;
    this.btnDialogDeleteOk = btnDialogDeleteOk;
    this.btnEditCustom = btnEditCustom;
    this.btnNewCustom = btnNewCustom;
    this.btnNewCustom2 = btnNewCustom2;
    this.btnUseCustom = btnUseCustom;
    this.dialogCuskey = dialogCuskey;
    this.etSearch = etSearch;
    this.flCustomVkeyChooseContainer = flCustomVkeyChooseContainer;
    this.flCustomVkeyContainer = flCustomVkeyContainer;
    this.flVkeyContainer = flVkeyContainer;
    this.flVkeyCustom = flVkeyCustom;
    this.flVkeyMenu = flVkeyMenu;
    this.flVkeyPreviewContainer = flVkeyPreviewContainer;
    this.guideline = guideline;
    this.ivBtnVkeyHelp = ivBtnVkeyHelp;
    this.ivCustomVkeyChooseContainerClose = ivCustomVkeyChooseContainerClose;
    this.ivVkeyExit = ivVkeyExit;
    this.ivVkeyReviewExit = ivVkeyReviewExit;
    this.layoutPreview = layoutPreview;
    this.layoutSearch = layoutSearch;
    this.layoutUseCustom = layoutUseCustom;
    this.llDialogCancelAdd = llDialogCancelAdd;
    this.llDialogDelete = llDialogDelete;
    this.llDialogReview = llDialogReview;
    this.llDialogSave = llDialogSave;
    this.llDialogShare = llDialogShare;
    this.llSearch = llSearch;
    this.llVkeyChoose = llVkeyChoose;
    this.llVkeyChooseSupport = llVkeyChooseSupport;
    this.llVkeyConfigCons = llVkeyConfigCons;
    this.llVkeyCons = llVkeyCons;
    this.llVkeyConsContent = llVkeyConsContent;
    this.llVkeyExit = llVkeyExit;
    this.llVkeyReview = llVkeyReview;
    this.menuEditOpenState = menuEditOpenState;
    this.menuLayoutVkeyConsState = menuLayoutVkeyConsState;
    this.space1 = space1;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEditAgain = tvEditAgain;
    this.tvEditKeyboard = tvEditKeyboard;
    this.tvExitEdittextKeyboardMessage = tvExitEdittextKeyboardMessage;
    this.tvExitPreview = tvExitPreview;
    this.tvGmTitle = tvGmTitle;
    this.tvGmTitleMsg = tvGmTitleMsg;
    this.tvPreviewCollection = tvPreviewCollection;
    this.tvToReview = tvToReview;
    this.tvVkeyChange = tvVkeyChange;
    this.tvVkeyMy = tvVkeyMy;
    this.tvVkeyOut = tvVkeyOut;
    this.tvVkeyReview = tvVkeyReview;
    this.tvVkeyReviewCopy = tvVkeyReviewCopy;
    this.tvVkeyReviewEdit = tvVkeyReviewEdit;
    this.tvVkeyReviewPreview = tvVkeyReviewPreview;
    this.tvVkeyReviewUse = tvVkeyReviewUse;
    this.tvVkeySys = tvVkeySys;
    this.vCustomVkeyCancel = vCustomVkeyCancel;
    this.vCustomVkeyKey = vCustomVkeyKey;
    this.vCustomVkeyMouse = vCustomVkeyMouse;
    this.vCustomVkeySave = vCustomVkeySave;
    this.vCustomVkeyShake = vCustomVkeyShake;
    this.vCustomVkeySupport = vCustomVkeySupport;
    this.viewNewCustom2 = viewNewCustom2;
  }

  /**
   * Returns the layout's root FrameLayout. Because inflate never attaches through the inflater,
   * this is always the inflated root itself, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no LayoutParams derived from a parent and is attached
   * nowhere. The caller must add getRoot to a container or set it as content.
   */
  @NonNull
  public static LayoutVkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates layout_vkey and binds it. parent may be null only when attachToParent is false,
   * because the attach step calls addView on it directly.
   */
  @NonNull
  public static LayoutVkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is asked for, so the call returns the
    // inflated FrameLayout rather than the parent. The parent is still passed so the root's layout
    // attributes are turned into LayoutParams that suit it.
    View root = inflater.inflate(R.layout.layout_vkey, parent, false);
    // Attaching is done by hand after inflation, so the binding's root is the new view either way.
    // With attachToParent true and a null parent, this step throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a lookup fails here the root has already been added to
    // parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree already inflated from layout_vkey. rootView must be a
   * FrameLayout, and each listed child must be found and be of the class cast to here, or binding
   * fails with an exception.
   */
  @NonNull
  public static LayoutVkeyBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is set before each lookup, so after an early break it still
    // names the child that was not found, and the code after the block can report it.
    int id;
    // Labeled block used as one exit for every failed lookup: a break jumps past the return
    // straight to the error path. The success return runs only when no lookup came back null.
    missingId: {
      // Takes the root itself as aflLayout. A root that is not a FrameLayout fails here with a
      // ClassCastException, before any child lookup.
      FrameLayout aflLayout = (FrameLayout) rootView;

      // Each child follows the same three steps: set id, look it up under rootView, and break out
      // if the result is null. No child in this layout is optional.
      id = R.id.btn_delete_custom;
      // A view that is found under this ID but has another class raises a ClassCastException at
      // this cast, so it never reaches the missing-ID message below.
      TextView btnDeleteCustom = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (btnDeleteCustom == null) {
        break missingId;
      }

      id = R.id.btn_dialog_cancel_add_cancel;
      TextView btnDialogCancelAddCancel = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (btnDialogCancelAddCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_cancel_add_ok;
      TextView btnDialogCancelAddOk = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (btnDialogCancelAddOk == null) {
        break missingId;
      }

      id = R.id.btn_dialog_delete_cancel;
      TextView btnDialogDeleteCancel = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (btnDialogDeleteCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_delete_ok;
      TextView btnDialogDeleteOk = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (btnDialogDeleteOk == null) {
        break missingId;
      }

      id = R.id.btn_edit_custom;
      TextView btnEditCustom = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (btnEditCustom == null) {
        break missingId;
      }

      id = R.id.btn_new_custom;
      TextView btnNewCustom = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (btnNewCustom == null) {
        break missingId;
      }

      id = R.id.btn_new_custom2;
      TextView btnNewCustom2 = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (btnNewCustom2 == null) {
        break missingId;
      }

      id = R.id.btn_use_custom;
      TextView btnUseCustom = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (btnUseCustom == null) {
        break missingId;
      }

      // Fetched without a cast to a concrete widget class, because what gets stored is the binding
      // built from this view, not the view.
      id = R.id.dialog_cuskey;
      View dialogCuskey = DensityUtils.findChildViewById(rootView, id);
      if (dialogCuskey == null) {
        break missingId;
      }
      // The nested binding is created at once, so any exception from
      // DialogLayoutCuskey1Binding.bind leaves this method before the remaining lookups run.
      DialogLayoutCuskey1Binding dialogCuskeyBinding = DialogLayoutCuskey1Binding.bind(dialogCuskey);

      id = R.id.et_search;
      // Cast to EditText, so the view with ID et_search must be an EditText or a subclass.
      EditText etSearch = (EditText) DensityUtils.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_custom_vkey_choose_container;
      FrameLayout flCustomVkeyChooseContainer = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (flCustomVkeyChooseContainer == null) {
        break missingId;
      }

      id = R.id.fl_custom_vkey_container;
      FrameLayout flCustomVkeyContainer = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (flCustomVkeyContainer == null) {
        break missingId;
      }

      id = R.id.fl_vkey_container;
      FrameLayout flVkeyContainer = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (flVkeyContainer == null) {
        break missingId;
      }

      id = R.id.fl_vkey_custom;
      FrameLayout flVkeyCustom = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (flVkeyCustom == null) {
        break missingId;
      }

      id = R.id.fl_vkey_menu;
      FrameLayout flVkeyMenu = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (flVkeyMenu == null) {
        break missingId;
      }

      id = R.id.fl_vkey_preview_container;
      FrameLayout flVkeyPreviewContainer = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (flVkeyPreviewContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) DensityUtils.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_btn_vkey_help;
      ImageView ivBtnVkeyHelp = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivBtnVkeyHelp == null) {
        break missingId;
      }

      id = R.id.iv_custom_vkey_choose_container_close;
      ImageView ivCustomVkeyChooseContainerClose = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivCustomVkeyChooseContainerClose == null) {
        break missingId;
      }

      id = R.id.iv_vkey_exit;
      // The same rule as for every other field: the found view must match the declared field type,
      // here RelativeLayout.
      RelativeLayout ivVkeyExit = (RelativeLayout) DensityUtils.findChildViewById(rootView, id);
      if (ivVkeyExit == null) {
        break missingId;
      }

      id = R.id.iv_vkey_review_exit;
      RelativeLayout ivVkeyReviewExit = (RelativeLayout) DensityUtils.findChildViewById(rootView, id);
      if (ivVkeyReviewExit == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      LinearLayout layoutPreview = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_use_custom;
      RelativeLayout layoutUseCustom = (RelativeLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutUseCustom == null) {
        break missingId;
      }

      id = R.id.ll_dialog_cancel_add;
      FrameLayout llDialogCancelAdd = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (llDialogCancelAdd == null) {
        break missingId;
      }

      id = R.id.ll_dialog_delete;
      FrameLayout llDialogDelete = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (llDialogDelete == null) {
        break missingId;
      }

      id = R.id.ll_dialog_review;
      FrameLayout llDialogReview = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (llDialogReview == null) {
        break missingId;
      }

      id = R.id.ll_dialog_save;
      FrameLayout llDialogSave = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (llDialogSave == null) {
        break missingId;
      }

      id = R.id.ll_dialog_share;
      FrameLayout llDialogShare = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (llDialogShare == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_vkey_choose;
      FrameLayout llVkeyChoose = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (llVkeyChoose == null) {
        break missingId;
      }

      // Like dialog_cuskey, this child is looked up as a plain View because a nested binding is
      // kept for it.
      id = R.id.ll_vkey_choose_support;
      View llVkeyChooseSupport = DensityUtils.findChildViewById(rootView, id);
      if (llVkeyChooseSupport == null) {
        break missingId;
      }
      // Built right after its null check, so an exception from LayoutVkeyChooseSupportBinding.bind
      // stops binding before the later IDs are checked.
      LayoutVkeyChooseSupportBinding llVkeyChooseSupportBinding = LayoutVkeyChooseSupportBinding.bind(llVkeyChooseSupport);

      id = R.id.ll_vkey_config_cons;
      LinearLayout llVkeyConfigCons = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llVkeyConfigCons == null) {
        break missingId;
      }

      id = R.id.ll_vkey_cons;
      LinearLayout llVkeyCons = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llVkeyCons == null) {
        break missingId;
      }

      id = R.id.ll_vkey_cons_content;
      // Cast to ConstraintLayout. A view of another layout class under this ID throws here rather
      // than being reported as missing.
      ConstraintLayout llVkeyConsContent = (ConstraintLayout) DensityUtils.findChildViewById(rootView, id);
      if (llVkeyConsContent == null) {
        break missingId;
      }

      id = R.id.ll_vkey_exit;
      LinearLayout llVkeyExit = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llVkeyExit == null) {
        break missingId;
      }

      id = R.id.ll_vkey_review;
      FrameLayout llVkeyReview = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (llVkeyReview == null) {
        break missingId;
      }

      id = R.id.menu_edit_open_state;
      ImageView menuEditOpenState = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (menuEditOpenState == null) {
        break missingId;
      }

      id = R.id.menu_layout_vkey_cons_state;
      ImageView menuLayoutVkeyConsState = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (menuLayoutVkeyConsState == null) {
        break missingId;
      }

      // Even a Space, which draws nothing, is required: removing it from the layout makes bind
      // fail.
      id = R.id.space1;
      Space space1 = (Space) DensityUtils.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_again;
      TextView tvEditAgain = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvEditAgain == null) {
        break missingId;
      }

      id = R.id.tv_edit_keyboard;
      TextView tvEditKeyboard = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvEditKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_exit_edittext_keyboard_message;
      TextView tvExitEdittextKeyboardMessage = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvExitEdittextKeyboardMessage == null) {
        break missingId;
      }

      id = R.id.tv_exit_preview;
      TextView tvExitPreview = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvExitPreview == null) {
        break missingId;
      }

      id = R.id.tv_gm_title;
      TextView tvGmTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvGmTitle == null) {
        break missingId;
      }

      id = R.id.tv_gm_title_msg;
      TextView tvGmTitleMsg = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvGmTitleMsg == null) {
        break missingId;
      }

      id = R.id.tv_preview_collection;
      TextView tvPreviewCollection = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvPreviewCollection == null) {
        break missingId;
      }

      id = R.id.tv_to_review;
      TextView tvToReview = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvToReview == null) {
        break missingId;
      }

      id = R.id.tv_vkey_change;
      TextView tvVkeyChange = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvVkeyChange == null) {
        break missingId;
      }

      id = R.id.tv_vkey_my;
      TextView tvVkeyMy = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvVkeyMy == null) {
        break missingId;
      }

      id = R.id.tv_vkey_out;
      TextView tvVkeyOut = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvVkeyOut == null) {
        break missingId;
      }

      id = R.id.tv_vkey_review;
      TextView tvVkeyReview = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvVkeyReview == null) {
        break missingId;
      }

      id = R.id.tv_vkey_review_copy;
      TextView tvVkeyReviewCopy = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvVkeyReviewCopy == null) {
        break missingId;
      }

      id = R.id.tv_vkey_review_edit;
      TextView tvVkeyReviewEdit = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvVkeyReviewEdit == null) {
        break missingId;
      }

      id = R.id.tv_vkey_review_preview;
      TextView tvVkeyReviewPreview = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvVkeyReviewPreview == null) {
        break missingId;
      }

      id = R.id.tv_vkey_review_use;
      TextView tvVkeyReviewUse = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvVkeyReviewUse == null) {
        break missingId;
      }

      id = R.id.tv_vkey_sys;
      TextView tvVkeySys = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvVkeySys == null) {
        break missingId;
      }

      // Unlike its vCustomVkey siblings that are LinearLayouts, this one and vCustomVkeySave are
      // cast to TextView. Each must match its own declared type.
      id = R.id.v_custom_vkey_cancel;
      TextView vCustomVkeyCancel = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (vCustomVkeyCancel == null) {
        break missingId;
      }

      id = R.id.v_custom_vkey_key;
      LinearLayout vCustomVkeyKey = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (vCustomVkeyKey == null) {
        break missingId;
      }

      id = R.id.v_custom_vkey_mouse;
      LinearLayout vCustomVkeyMouse = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (vCustomVkeyMouse == null) {
        break missingId;
      }

      id = R.id.v_custom_vkey_save;
      TextView vCustomVkeySave = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (vCustomVkeySave == null) {
        break missingId;
      }

      id = R.id.v_custom_vkey_shake;
      LinearLayout vCustomVkeyShake = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (vCustomVkeyShake == null) {
        break missingId;
      }

      id = R.id.v_custom_vkey_support;
      LinearLayout vCustomVkeySupport = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (vCustomVkeySupport == null) {
        break missingId;
      }

      // Last lookup. The order of these blocks decides which ID is reported when several are
      // missing, because only the first null is reached. For example, if btn_delete_custom and
      // view_new_custom2 are both absent, the message names btn_delete_custom.
      id = R.id.view_new_custom2;
      RelativeLayout viewNewCustom2 = (RelativeLayout) DensityUtils.findChildViewById(rootView, id);
      if (viewNewCustom2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Casting rootView again here cannot fail, because
      // the same cast already succeeded for aflLayout. The two nested bindings are passed in place
      // of their raw views.
      return new LayoutVkeyBinding((FrameLayout) rootView, aflLayout, btnDeleteCustom,
          btnDialogCancelAddCancel, btnDialogCancelAddOk, btnDialogDeleteCancel, btnDialogDeleteOk,
          btnEditCustom, btnNewCustom, btnNewCustom2, btnUseCustom, dialogCuskeyBinding, etSearch,
          flCustomVkeyChooseContainer, flCustomVkeyContainer, flVkeyContainer, flVkeyCustom,
          flVkeyMenu, flVkeyPreviewContainer, guideline, ivBtnVkeyHelp,
          ivCustomVkeyChooseContainerClose, ivVkeyExit, ivVkeyReviewExit, layoutPreview,
          layoutSearch, layoutUseCustom, llDialogCancelAdd, llDialogDelete, llDialogReview,
          llDialogSave, llDialogShare, llSearch, llVkeyChoose, llVkeyChooseSupportBinding,
          llVkeyConfigCons, llVkeyCons, llVkeyConsContent, llVkeyExit, llVkeyReview,
          menuEditOpenState, menuLayoutVkeyConsState, space1, tvDialogTitle, tvEditAgain,
          tvEditKeyboard, tvExitEdittextKeyboardMessage, tvExitPreview, tvGmTitle, tvGmTitleMsg,
          tvPreviewCollection, tvToReview, tvVkeyChange, tvVkeyMy, tvVkeyOut, tvVkeyReview,
          tvVkeyReviewCopy, tvVkeyReviewEdit, tvVkeyReviewPreview, tvVkeyReviewUse, tvVkeySys,
          vCustomVkeyCancel, vCustomVkeyKey, vCustomVkeyMouse, vCustomVkeySave, vCustomVkeyShake,
          vCustomVkeySupport, viewNewCustom2);
    }
    // Reachable only through a break, when id holds the lookup that came back null.
    // getResourceName turns it into the full resource name, of the form package:id/entry, so the
    // message shows a readable ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resource name appended, so a crash log points at
    // the ID the layout lacks. The local String missingId does not clash with the block label,
    // because Java keeps labels in a separate namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
