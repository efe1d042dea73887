/*
 * Binds the dialog_keyboard layout, which holds button TextViews, a LinearLayout button, a
 * SearchEditText, two guidelines, two RecyclerViews, title and description texts, and a
 * ViewPager2. inflate creates the tree, attaches it only when asked, and passes the root to bind.
 * bind checks fourteen child ids in a fixed order, stops at the first one that finds no view, and
 * throws a NullPointerException naming that id. Only when every lookup succeeds does bind cast the
 * root and build the binding. Every public field is therefore non-null on a returned instance, and
 * each points at a view inside getRoot's tree.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrara.libchecker.DensityUtils;
import androidx.viewbinding.ViewBinding;
import com.belrevio.everylinks.R;
import com.belrevio.everylinks.ui.widget.SearchEditText;

public final class DialogKeyboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is cast only after all child lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonCreateKeyboard;

  @NonNull
  public final TextView buttonDeleteKeyboard;

  @NonNull
  public final TextView buttonEditKeyboard;

  /**
   * Typed as a LinearLayout, unlike the other three buttons; the view with id button_use_keyboard
   * must be a LinearLayout or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonUseKeyboard;

  /**
   * A project-specific view type, so the edit_keyboard view in the layout must be a SearchEditText
   * for bind's cast to succeed.
   */
  @NonNull
  public final SearchEditText editKeyboard;

  /**
   * Guidelines carry no content but are still required. If the layout drops either one, bind
   * throws for it even though no other view depends on it here.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final FrameLayout layoutDismissDialog;

  /**
   * Two RecyclerViews share a type. Only their ids, left_button_recycler_view and
   * recyclerViewSearchKeyboard, keep them from being confused.
   */
  @NonNull
  public final RecyclerView leftButtonRecyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearchKeyboard;

  @NonNull
  public final TextView tvSelectKeyboardDescription;

  @NonNull
  public final TextView tvSelectKeyboardTitle;

  @NonNull
  public final ViewPager2 viewPage2;

  private DialogKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCreateKeyboard, @NonNull TextView buttonDeleteKeyboard,
      @NonNull TextView buttonEditKeyboard, @NonNull LinearLayout buttonUseKeyboard,
      @NonNull SearchEditText editKeyboard, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout layoutButtons,
      @NonNull FrameLayout layoutDismissDialog, @NonNull RecyclerView leftButtonRecyclerView,
      @NonNull RecyclerView recyclerViewSearchKeyboard,
      @NonNull TextView tvSelectKeyboardDescription, @NonNull TextView tvSelectKeyboardTitle,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.buttonCreateKeyboard = buttonCreateKeyboard;
    this.buttonDeleteKeyboard = buttonDeleteKeyboard;
    this.buttonEditKeyboard = buttonEditKeyboard;
    this.buttonUseKeyboard = buttonUseKeyboard;
    this.editKeyboard = editKeyboard;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.layoutButtons = layoutButtons;
    this.layoutDismissDialog = layoutDismissDialog;
    this.leftButtonRecyclerView = leftButtonRecyclerView;
    this.recyclerViewSearchKeyboard = recyclerViewSearchKeyboard;
    this.tvSelectKeyboardDescription = tvSelectKeyboardDescription;
    this.tvSelectKeyboardTitle = tvSelectKeyboardTitle;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is created detached and the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added below only if attachToParent is true; passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; the return at the end
    // means the throw is never reached on success.
    missingId: {
      // Order matters for diagnostics. If button_create_keyboard and viewPage2 are both missing,
      // the exception names button_create_keyboard, the first id checked.
      id = R.id.button_create_keyboard;
      TextView buttonCreateKeyboard = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (buttonCreateKeyboard == null) {
        break missingId;
      }

      id = R.id.button_delete_keyboard;
      TextView buttonDeleteKeyboard = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (buttonDeleteKeyboard == null) {
        break missingId;
      }

      id = R.id.button_edit_keyboard;
      TextView buttonEditKeyboard = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (buttonEditKeyboard == null) {
        break missingId;
      }

      id = R.id.button_use_keyboard;
      LinearLayout buttonUseKeyboard = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (buttonUseKeyboard == null) {
        break missingId;
      }

      id = R.id.edit_keyboard;
      // The cast happens on the value returned by the lookup; a view of another type under this id
      // throws ClassCastException rather than the missing-view NullPointerException.
      SearchEditText editKeyboard = (SearchEditText) DensityUtils.findChildViewById(rootView, id);
      if (editKeyboard == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) DensityUtils.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) DensityUtils.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = (ConstraintLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_dismiss_dialog;
      FrameLayout layoutDismissDialog = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutDismissDialog == null) {
        break missingId;
      }

      id = R.id.left_button_recycler_view;
      RecyclerView leftButtonRecyclerView = (RecyclerView) DensityUtils.findChildViewById(rootView, id);
      if (leftButtonRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchKeyboard;
      RecyclerView recyclerViewSearchKeyboard = (RecyclerView) DensityUtils.findChildViewById(rootView, id);
      if (recyclerViewSearchKeyboard == null) {
        break missingId;
      }

      id = R.id.tvSelectKeyboardDescription;
      TextView tvSelectKeyboardDescription = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvSelectKeyboardDescription == null) {
        break missingId;
      }

      id = R.id.tvSelectKeyboardTitle;
      TextView tvSelectKeyboardTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvSelectKeyboardTitle == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = (ViewPager2) DensityUtils.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The root cast sits here, after all fourteen lookups, so a wrong root type surfaces only
      // when every child is present. Arguments are positional, and several share a type: three
      // TextView buttons, two Guidelines, two RecyclerViews, two header TextViews. Swapping any
      // pair compiles but binds the wrong views.
      return new DialogKeyboardBinding((ConstraintLayout) rootView, buttonCreateKeyboard,
          buttonDeleteKeyboard, buttonEditKeyboard, buttonUseKeyboard, editKeyboard, guideline,
          guideline2, layoutButtons, layoutDismissDialog, leftButtonRecyclerView,
          recyclerViewSearchKeyboard, tvSelectKeyboardDescription, tvSelectKeyboardTitle,
          viewPage2);
    }
    // getResourceName converts the id last assigned before the break into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
