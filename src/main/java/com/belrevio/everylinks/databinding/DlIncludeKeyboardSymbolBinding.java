/*
 * Binds the dl_include_keyboard_symbol layout: a LinearLayout root holding three Keyboard views
 * named Next, Previous and Return. inflate inflates the layout and passes its root to bind. bind
 * finds the Keyboards by id and reuses the root as llKeyboardSymbol. If a Keyboard id is absent,
 * bind throws a NullPointerException naming that id instead of returning an instance.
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

public final class DlIncludeKeyboardSymbolBinding implements ViewBinding {
  /**
   * The LinearLayout root, also held by llKeyboardSymbol.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Keyboard kbSymbolNext;

  @NonNull
  public final Keyboard kbSymbolPrevious;

  @NonNull
  public final Keyboard kbSymbolReturn;

  /**
   * Filled with the root itself, not a child lookup, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout llKeyboardSymbol;

  /**
   * Private; instances come only from bind, after all three Keyboard views are found.
   */
  private DlIncludeKeyboardSymbolBinding(@NonNull LinearLayout rootView,
      @NonNull Keyboard kbSymbolNext, @NonNull Keyboard kbSymbolPrevious,
      @NonNull Keyboard kbSymbolReturn, @NonNull LinearLayout llKeyboardSymbol) {
    this.rootView = rootView;
    this.kbSymbolNext = kbSymbolNext;
    this.kbSymbolPrevious = kbSymbolPrevious;
    this.kbSymbolReturn = kbSymbolReturn;
    this.llKeyboardSymbol = llKeyboardSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlIncludeKeyboardSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlIncludeKeyboardSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.dl_include_keyboard_symbol, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlIncludeKeyboardSymbolBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.kbSymbolNext;
      Keyboard kbSymbolNext = (Keyboard) DensityUtils.findChildViewById(rootView, id);
      if (kbSymbolNext == null) {
        break missingId;
      }

      id = R.id.kbSymbolPrevious;
      Keyboard kbSymbolPrevious = (Keyboard) DensityUtils.findChildViewById(rootView, id);
      if (kbSymbolPrevious == null) {
        break missingId;
      }

      id = R.id.kbSymbolReturn;
      Keyboard kbSymbolReturn = (Keyboard) DensityUtils.findChildViewById(rootView, id);
      if (kbSymbolReturn == null) {
        break missingId;
      }

      // Cast without a lookup; a non-LinearLayout root throws ClassCastException here.
      LinearLayout llKeyboardSymbol = (LinearLayout) rootView;

      return new DlIncludeKeyboardSymbolBinding((LinearLayout) rootView, kbSymbolNext,
          kbSymbolPrevious, kbSymbolReturn, llKeyboardSymbol);
    }
    // Resolves the id that failed to its resource name; only that first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
