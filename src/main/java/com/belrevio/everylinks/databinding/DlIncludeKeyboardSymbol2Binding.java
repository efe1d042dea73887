/*
 * Binds the dl_include_keyboard_symbol2 layout: a LinearLayout root holding three Keyboard views
 * named Next, Previous and Return. inflate inflates the layout and hands its root to bind. bind
 * finds the three Keyboard views by id and exposes the root again as llKeyboardSymbol2. A missing
 * Keyboard id ends bind with a NullPointerException that names it, so an instance always holds all
 * three.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrara.libchecker.DensityUtils;
import androidx.viewbinding.ViewBinding;
import com.belrevio.everylinks.R;
import com.belrevio.everylinks.ui.widget.textkeyboard.Keyboard;

public final class DlIncludeKeyboardSymbol2Binding implements ViewBinding {
  /**
   * The LinearLayout root, shared with llKeyboardSymbol2.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Keyboard kbSymbol2Next;

  @NonNull
  public final Keyboard kbSymbol2Previous;

  @NonNull
  public final Keyboard kbSymbol2Return;

  /**
   * bind sets this to the root view rather than finding a child, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout llKeyboardSymbol2;

  /**
   * Private; bind is the only caller, and it passes views already checked.
   */
  private DlIncludeKeyboardSymbol2Binding(@NonNull LinearLayout rootView,
      @NonNull Keyboard kbSymbol2Next, @NonNull Keyboard kbSymbol2Previous,
      @NonNull Keyboard kbSymbol2Return, @NonNull LinearLayout llKeyboardSymbol2) {
    this.rootView = rootView;
    this.kbSymbol2Next = kbSymbol2Next;
    this.kbSymbol2Previous = kbSymbol2Previous;
    this.kbSymbol2Return = kbSymbol2Return;
    this.llKeyboardSymbol2 = llKeyboardSymbol2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlIncludeKeyboardSymbol2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlIncludeKeyboardSymbol2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params during inflation; attaching is the
    // separate optional step below.
    View root = inflater.inflate(R.layout.dl_include_keyboard_symbol2, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlIncludeKeyboardSymbol2Binding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.kbSymbol2Next;
      Keyboard kbSymbol2Next = (Keyboard) DensityUtils.findChildViewById(rootView, id);
      if (kbSymbol2Next == null) {
        break missingId;
      }

      id = R.id.kbSymbol2Previous;
      Keyboard kbSymbol2Previous = (Keyboard) DensityUtils.findChildViewById(rootView, id);
      if (kbSymbol2Previous == null) {
        break missingId;
      }

      id = R.id.kbSymbol2Return;
      Keyboard kbSymbol2Return = (Keyboard) DensityUtils.findChildViewById(rootView, id);
      if (kbSymbol2Return == null) {
        break missingId;
      }

      // This needs no lookup; the cast fails if the layout's root is not a LinearLayout.
      LinearLayout llKeyboardSymbol2 = (LinearLayout) rootView;

      // Reached only when all three Keyboard lookups returned non-null.
      return new DlIncludeKeyboardSymbol2Binding((LinearLayout) rootView, kbSymbol2Next,
          kbSymbol2Previous, kbSymbol2Return, llKeyboardSymbol2);
    }
    // id still holds the id that failed, for example kbSymbol2Return when only that view is
    // absent; it becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
