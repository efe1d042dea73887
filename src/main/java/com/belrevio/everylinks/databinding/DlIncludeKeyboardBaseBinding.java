/*
 * Binds the dl_include_keyboard_base layout: a LinearLayout root holding three Keyboard views.
 * inflate inflates the layout and defers to bind. bind finds the three Keyboard children by id and
 * exposes the root a second time as llKeyboardBase. If a Keyboard id is missing, bind throws a
 * NullPointerException naming it, so an instance always holds all three.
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

public final class DlIncludeKeyboardBaseBinding implements ViewBinding {
  /**
   * The LinearLayout root; llKeyboardBase holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Keyboard kbShift;

  @NonNull
  public final Keyboard kbSymbol;

  @NonNull
  public final Keyboard kbWin;

  /**
   * Never looked up by id; bind fills it with the root itself, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout llKeyboardBase;

  /**
   * Private, so only bind creates instances, once all three Keyboard views are found.
   */
  private DlIncludeKeyboardBaseBinding(@NonNull LinearLayout rootView, @NonNull Keyboard kbShift,
      @NonNull Keyboard kbSymbol, @NonNull Keyboard kbWin, @NonNull LinearLayout llKeyboardBase) {
    this.rootView = rootView;
    this.kbShift = kbShift;
    this.kbSymbol = kbSymbol;
    this.kbWin = kbWin;
    this.llKeyboardBase = llKeyboardBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlIncludeKeyboardBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlIncludeKeyboardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's kind of layout params.
    // The add happens below only on request.
    View root = inflater.inflate(R.layout.dl_include_keyboard_base, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlIncludeKeyboardBaseBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.kbShift;
      Keyboard kbShift = (Keyboard) DensityUtils.findChildViewById(rootView, id);
      if (kbShift == null) {
        break missingId;
      }

      id = R.id.kbSymbol;
      Keyboard kbSymbol = (Keyboard) DensityUtils.findChildViewById(rootView, id);
      if (kbSymbol == null) {
        break missingId;
      }

      id = R.id.kbWin;
      Keyboard kbWin = (Keyboard) DensityUtils.findChildViewById(rootView, id);
      if (kbWin == null) {
        break missingId;
      }

      // The root is cast without an id check; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llKeyboardBase = (LinearLayout) rootView;

      return new DlIncludeKeyboardBaseBinding((LinearLayout) rootView, kbShift, kbSymbol, kbWin,
          llKeyboardBase);
    }
    // Turns the failed id into its resource name, for example the kbWin entry when only kbWin is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
