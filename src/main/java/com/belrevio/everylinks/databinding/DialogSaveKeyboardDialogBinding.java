/*
 * Binds the fourteen required child views of the dialog_save_keyboard_dialog layout to typed
 * public fields. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * always pass its root to bind. bind looks up each child by id in a fixed order, casts it, and
 * builds the instance through the private constructor. The first id that is not found ends the
 * lookups with a NullPointerException naming it. Unlike a binding that reuses its root as a field,
 * only rootView refers to the ConstraintLayout root here.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrara.libchecker.DensityUtils;
import androidx.viewbinding.ViewBinding;
import com.belrevio.everylinks.R;

public final class DialogSaveKeyboardDialogBinding implements ViewBinding {
  /**
   * The layout's root. getRoot() returns it, and bind casts the given view to ConstraintLayout to
   * fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View: bind assigns the lookup result without any cast, so any widget type with
   * this id is accepted.
   */
  @NonNull
  public final View diverCenter;

  @NonNull
  public final EditText editKeyboardName;

  /**
   * A ConstraintLayout Group; changing its visibility also changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupUpload;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final FrameLayout layoutEditCategory;

  /**
   * Held and cast as a TextView, not a container, despite the layout prefix in its name.
   */
  @NonNull
  public final TextView layoutEditCategoryName;

  @NonNull
  public final FrameLayout layoutEditKeyboardName;

  /**
   * bind only finds this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewKeyboard;

  @NonNull
  public final TextView tvDefine;

  @NonNull
  public final TextView tvMyKeyboardCategoryTitle;

  @NonNull
  public final TextView tvMyKeyboardConfigName;

  @NonNull
  public final TextView tvMyKeyboardConfigTitle;

  @NonNull
  public final TextView tvSaveKeyboardConfigTitle;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so an instance exists only once bind has found every one of the fourteen views.
   */
  private DialogSaveKeyboardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View diverCenter, @NonNull EditText editKeyboardName, @NonNull Group groupUpload,
      @NonNull ImageView ivCloseDialog, @NonNull FrameLayout layoutEditCategory,
      @NonNull TextView layoutEditCategoryName, @NonNull FrameLayout layoutEditKeyboardName,
      @NonNull RecyclerView recyclerViewKeyboard, @NonNull TextView tvDefine,
      @NonNull TextView tvMyKeyboardCategoryTitle, @NonNull TextView tvMyKeyboardConfigName,
      @NonNull TextView tvMyKeyboardConfigTitle, @NonNull TextView tvSaveKeyboardConfigTitle,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.diverCenter = diverCenter;
    this.editKeyboardName = editKeyboardName;
    this.groupUpload = groupUpload;
    this.ivCloseDialog = ivCloseDialog;
    this.layoutEditCategory = layoutEditCategory;
    this.layoutEditCategoryName = layoutEditCategoryName;
    this.layoutEditKeyboardName = layoutEditKeyboardName;
    this.recyclerViewKeyboard = recyclerViewKeyboard;
    this.tvDefine = tvDefine;
    this.tvMyKeyboardCategoryTitle = tvMyKeyboardCategoryTitle;
    this.tvMyKeyboardConfigName = tvMyKeyboardConfigName;
    this.tvMyKeyboardConfigTitle = tvMyKeyboardConfigTitle;
    this.tvSaveKeyboardConfigTitle = tvSaveKeyboardConfigTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of parent's type.
    // Attaching stays a separate step, so bind always gets the detached-or-added root.
    View root = inflater.inflate(R.layout.dialog_save_keyboard_dialog, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveKeyboardDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.diverCenter;
      // No cast here, so this lookup can fail only by returning null.
      View diverCenter = DensityUtils.findChildViewById(rootView, id);
      if (diverCenter == null) {
        break missingId;
      }

      id = R.id.editKeyboardName;
      EditText editKeyboardName = (EditText) DensityUtils.findChildViewById(rootView, id);
      if (editKeyboardName == null) {
        break missingId;
      }

      id = R.id.groupUpload;
      // Group, RecyclerView and EditText lookups are cast like the others; a view of another class
      // with the same id throws ClassCastException instead.
      Group groupUpload = (Group) DensityUtils.findChildViewById(rootView, id);
      if (groupUpload == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.layoutEditCategory;
      FrameLayout layoutEditCategory = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutEditCategory == null) {
        break missingId;
      }

      id = R.id.layoutEditCategoryName;
      TextView layoutEditCategoryName = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (layoutEditCategoryName == null) {
        break missingId;
      }

      id = R.id.layoutEditKeyboardName;
      FrameLayout layoutEditKeyboardName = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutEditKeyboardName == null) {
        break missingId;
      }

      id = R.id.recyclerViewKeyboard;
      RecyclerView recyclerViewKeyboard = (RecyclerView) DensityUtils.findChildViewById(rootView, id);
      if (recyclerViewKeyboard == null) {
        break missingId;
      }

      id = R.id.tvDefine;
      TextView tvDefine = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tvMyKeyboardCategoryTitle;
      TextView tvMyKeyboardCategoryTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvMyKeyboardCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvMyKeyboardConfigName;
      TextView tvMyKeyboardConfigName = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvMyKeyboardConfigName == null) {
        break missingId;
      }

      id = R.id.tvMyKeyboardConfigTitle;
      TextView tvMyKeyboardConfigTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvMyKeyboardConfigTitle == null) {
        break missingId;
      }

      id = R.id.tvSaveKeyboardConfigTitle;
      TextView tvSaveKeyboardConfigTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvSaveKeyboardConfigTitle == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Every lookup above succeeded; the root cast still throws if the layout's root is not a
      // ConstraintLayout.
      return new DialogSaveKeyboardDialogBinding((ConstraintLayout) rootView, diverCenter,
          editKeyboardName, groupUpload, ivCloseDialog, layoutEditCategory, layoutEditCategoryName,
          layoutEditKeyboardName, recyclerViewKeyboard, tvDefine, tvMyKeyboardCategoryTitle,
          tvMyKeyboardConfigName, tvMyKeyboardConfigTitle, tvSaveKeyboardConfigTitle, tvUpload);
    }
    // id holds the last value assigned before the break. For example, if tvDefine is the first
    // missing view, R.id.tvDefine is named even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
