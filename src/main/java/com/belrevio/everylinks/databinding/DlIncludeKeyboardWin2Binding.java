/*
 * Binds the dl_include_keyboard_win2 layout: a LinearLayout root holding three Keyboard views
 * named Next, Previous and Return. inflate inflates the layout and hands its root to bind. bind
 * finds each Keyboard by id and exposes the root again as llKeyboardWin2. A missing Keyboard id
 * makes bind throw a NullPointerException naming it, so an instance holds all three.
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

public final class DlIncludeKeyboardWin2Binding implements ViewBinding {
  /**
   * The LinearLayout root; llKeyboardWin2 holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Keyboard kbWin2Next;

  @NonNull
  public final Keyboard kbWin2Previous;

  @NonNull
  public final Keyboard kbWin2Return;

  /**
   * Assigned from the root view, not looked up, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout llKeyboardWin2;

  /**
   * Private, so only bind builds instances, once every lookup has succeeded.
   */
  private DlIncludeKeyboardWin2Binding(@NonNull LinearLayout rootView,
      @NonNull Keyboard kbWin2Next, @NonNull Keyboard kbWin2Previous,
      @NonNull Keyboard kbWin2Return, @NonNull LinearLayout llKeyboardWin2) {
    this.rootView = rootView;
    this.kbWin2Next = kbWin2Next;
    this.kbWin2Previous = kbWin2Previous;
    this.kbWin2Return = kbWin2Return;
    this.llKeyboardWin2 = llKeyboardWin2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlIncludeKeyboardWin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlIncludeKeyboardWin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below if requested.
    View root = inflater.inflate(R.layout.dl_include_keyboard_win2, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlIncludeKeyboardWin2Binding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.kbWin2Next;
      Keyboard kbWin2Next = (Keyboard) DensityUtils.findChildViewById(rootView, id);
      if (kbWin2Next == null) {
        break missingId;
      }

      id = R.id.kbWin2Previous;
      Keyboard kbWin2Previous = (Keyboard) DensityUtils.findChildViewById(rootView, id);
      if (kbWin2Previous == null) {
        break missingId;
      }

      id = R.id.kbWin2Return;
      Keyboard kbWin2Return = (Keyboard) DensityUtils.findChildViewById(rootView, id);
      if (kbWin2Return == null) {
        break missingId;
      }

      // No id check; the cast requires the root to be a LinearLayout.
      LinearLayout llKeyboardWin2 = (LinearLayout) rootView;

      return new DlIncludeKeyboardWin2Binding((LinearLayout) rootView, kbWin2Next, kbWin2Previous,
          kbWin2Return, llKeyboardWin2);
    }
    // id is the id that failed, for example kbWin2Previous when Next exists but Previous does not;
    // it is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
