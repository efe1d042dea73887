/*
 * Builds a typed holder of views for the keyboard layout so callers can reach each key, row and
 * control without searching the hierarchy themselves. The two inflate overloads create the view
 * tree and pass its root to bind, which is also the entry point when a view tree already exists.
 * bind resolves every required child in a fixed order and either returns a fully populated,
 * immutable holder or throws naming the first child it could not find. The fields are final and
 * set once in the private constructor, so a holder never changes after bind returns it.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;
import com.belrevio.everylinks.ui.widget.jview.KeyView;

/**
 * Instances come only from bind or inflate, because the constructor is private. Either every field
 * is a non-null view from the same tree, or no instance is created at all.
 */
public final class LayoutKeyboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind. It is private and exposed through
   * getRoot, so callers add the whole keyboard to a screen through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout rather than an image view. bind casts the found view to FrameLayout, so
   * the layout must declare a FrameLayout or a subclass for this id.
   */
  @NonNull
  public final FrameLayout ivHideTextKeyboard;

  /**
   * Refers to the same object as rootView. bind assigns it from the root cast instead of an id
   * lookup, so it can never be the missing view reported by bind.
   */
  @NonNull
  public final ConstraintLayout layoutAllKeyboard;

  /**
   * This container and the next three are LinearLayouts found by id. A layout change that turns
   * any of them into another container type would make bind throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutAllKeyboardItem1;

  @NonNull
  public final LinearLayout layoutAllKeyboardItem2;

  @NonNull
  public final LinearLayout llKeyRow3;

  @NonNull
  public final LinearLayout llKeyRow4;

  /**
   * The digit keys, the letter keys and the symbol keys below are KeyView instances. Each must be
   * declared as KeyView or a subclass in the layout for the cast in bind to succeed.
   */
  @NonNull
  public final KeyView tvKey0;

  @NonNull
  public final KeyView tvKey1;

  @NonNull
  public final KeyView tvKey2;

  @NonNull
  public final KeyView tvKey3;

  @NonNull
  public final KeyView tvKey4;

  @NonNull
  public final KeyView tvKey5;

  @NonNull
  public final KeyView tvKey6;

  @NonNull
  public final KeyView tvKey7;

  @NonNull
  public final KeyView tvKey8;

  @NonNull
  public final KeyView tvKey9;

  @NonNull
  public final KeyView tvKeyA;

  @NonNull
  public final KeyView tvKeyB;

  @NonNull
  public final KeyView tvKeyBackslash;

  @NonNull
  public final KeyView tvKeyC;

  @NonNull
  public final KeyView tvKeyComma;

  @NonNull
  public final KeyView tvKeyD;

  /**
   * Unlike most tvKey fields, this one is a FrameLayout. The same holds for tvKeyLeft, tvKeyRight,
   * tvKeyUp and tvKeyWin, so code that expects a KeyView from these fields will not compile.
   */
  @NonNull
  public final FrameLayout tvKeyDown;

  @NonNull
  public final KeyView tvKeyE;

  @NonNull
  public final KeyView tvKeyEquals;

  /**
   * A separate view from tvKeyEquals, looked up under its own id. Both must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final KeyView tvKeyEquals1;

  @NonNull
  public final KeyView tvKeyF;

  @NonNull
  public final KeyView tvKeyG;

  @NonNull
  public final KeyView tvKeyGrave;

  @NonNull
  public final KeyView tvKeyH;

  @NonNull
  public final KeyView tvKeyI;

  @NonNull
  public final KeyView tvKeyJ;

  @NonNull
  public final KeyView tvKeyK;

  @NonNull
  public final KeyView tvKeyL;

  @NonNull
  public final FrameLayout tvKeyLeft;

  @NonNull
  public final KeyView tvKeyLeftBracket;

  @NonNull
  public final KeyView tvKeyM;

  @NonNull
  public final KeyView tvKeyMinus;

  @NonNull
  public final KeyView tvKeyN;

  @NonNull
  public final KeyView tvKeyO;

  @NonNull
  public final KeyView tvKeyP;

  @NonNull
  public final KeyView tvKeyQ;

  @NonNull
  public final KeyView tvKeyR;

  @NonNull
  public final FrameLayout tvKeyRight;

  @NonNull
  public final KeyView tvKeyRightBracket;

  @NonNull
  public final KeyView tvKeyS;

  @NonNull
  public final KeyView tvKeySemicolon;

  @NonNull
  public final KeyView tvKeyT;

  @NonNull
  public final KeyView tvKeyU;

  @NonNull
  public final FrameLayout tvKeyUp;

  @NonNull
  public final KeyView tvKeyV;

  @NonNull
  public final KeyView tvKeyW;

  /**
   * Another FrameLayout among the key fields, found by id and cast in bind like the arrow keys.
   */
  @NonNull
  public final FrameLayout tvKeyWin;

  @NonNull
  public final KeyView tvKeyX;

  @NonNull
  public final KeyView tvKeyY;

  @NonNull
  public final KeyView tvKeyYin;

  @NonNull
  public final KeyView tvKeyZ;

  /**
   * Stores the views bind has already found and checked. The parameter order must match the
   * argument order in bind exactly, because many parameters share the KeyView type and a swap
   * would still compile.
   */
  private LayoutKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ivHideTextKeyboard, @NonNull ConstraintLayout layoutAllKeyboard,
      @NonNull LinearLayout layoutAllKeyboardItem1, @NonNull LinearLayout layoutAllKeyboardItem2,
      @NonNull LinearLayout llKeyRow3, @NonNull LinearLayout llKeyRow4, @NonNull KeyView tvKey0,
      @NonNull KeyView tvKey1, @NonNull KeyView tvKey2, @NonNull KeyView tvKey3,
      @NonNull KeyView tvKey4, @NonNull KeyView tvKey5, @NonNull KeyView tvKey6,
      @NonNull KeyView tvKey7, @NonNull KeyView tvKey8, @NonNull KeyView tvKey9,
      @NonNull KeyView tvKeyA, @NonNull KeyView tvKeyB, @NonNull KeyView tvKeyBackslash,
      @NonNull KeyView tvKeyC, @NonNull KeyView tvKeyComma, @NonNull KeyView tvKeyD,
      @NonNull FrameLayout tvKeyDown, @NonNull KeyView tvKeyE, @NonNull KeyView tvKeyEquals,
      @NonNull KeyView tvKeyEquals1, @NonNull KeyView tvKeyF, @NonNull KeyView tvKeyG,
      @NonNull KeyView tvKeyGrave, @NonNull KeyView tvKeyH, @NonNull KeyView tvKeyI,
      @NonNull KeyView tvKeyJ, @NonNull KeyView tvKeyK, @NonNull KeyView tvKeyL,
      @NonNull FrameLayout tvKeyLeft, @NonNull KeyView tvKeyLeftBracket, @NonNull KeyView tvKeyM,
      @NonNull KeyView tvKeyMinus, @NonNull KeyView tvKeyN, @NonNull KeyView tvKeyO,
      @NonNull KeyView tvKeyP, @NonNull KeyView tvKeyQ, @NonNull KeyView tvKeyR,
      @NonNull FrameLayout tvKeyRight, @NonNull KeyView tvKeyRightBracket, @NonNull KeyView tvKeyS,
      @NonNull KeyView tvKeySemicolon, @NonNull KeyView tvKeyT, @NonNull KeyView tvKeyU,
      @NonNull FrameLayout tvKeyUp, @NonNull KeyView tvKeyV, @NonNull KeyView tvKeyW,
      @NonNull FrameLayout tvKeyWin, @NonNull KeyView tvKeyX, @NonNull KeyView tvKeyY,
      @NonNull KeyView tvKeyYin, @NonNull KeyView tvKeyZ) {
    this.rootView = rootView;
    this.ivHideTextKeyboard = ivHideTextKeyboard;
    this.layoutAllKeyboard = layoutAllKeyboard;
    this.layoutAllKeyboardItem1 = layoutAllKeyboardItem1;
    this.layoutAllKeyboardItem2 = layoutAllKeyboardItem2;
    this.llKeyRow3 = llKeyRow3;
    this.llKeyRow4 = llKeyRow4;
    this.tvKey0 = tvKey0;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvKey4 = tvKey4;
    this.tvKey5 = tvKey5;
    this.tvKey6 = tvKey6;
    this.tvKey7 = tvKey7;
    this.tvKey8 = tvKey8;
    this.tvKey9 = tvKey9;
    this.tvKeyA = tvKeyA;
    this.tvKeyB = tvKeyB;
    this.tvKeyBackslash = tvKeyBackslash;
    this.tvKeyC = tvKeyC;
    this.tvKeyComma = tvKeyComma;
    this.tvKeyD = tvKeyD;
    this.tvKeyDown = tvKeyDown;
    this.tvKeyE = tvKeyE;
    this.tvKeyEquals = tvKeyEquals;
    this.tvKeyEquals1 = tvKeyEquals1;
    this.tvKeyF = tvKeyF;
    this.tvKeyG = tvKeyG;
    this.tvKeyGrave = tvKeyGrave;
    this.tvKeyH = tvKeyH;
    this.tvKeyI = tvKeyI;
    this.tvKeyJ = tvKeyJ;
    this.tvKeyK = tvKeyK;
    this.tvKeyL = tvKeyL;
    this.tvKeyLeft = tvKeyLeft;
    this.tvKeyLeftBracket = tvKeyLeftBracket;
    this.tvKeyM = tvKeyM;
    this.tvKeyMinus = tvKeyMinus;
    this.tvKeyN = tvKeyN;
    this.tvKeyO = tvKeyO;
    this.tvKeyP = tvKeyP;
    this.tvKeyQ = tvKeyQ;
    this.tvKeyR = tvKeyR;
    this.tvKeyRight = tvKeyRight;
    this.tvKeyRightBracket = tvKeyRightBracket;
    this.tvKeyS = tvKeyS;
    this.tvKeySemicolon = tvKeySemicolon;
    this.tvKeyT = tvKeyT;
    this.tvKeyU = tvKeyU;
    this.tvKeyUp = tvKeyUp;
    this.tvKeyV = tvKeyV;
    this.tvKeyW = tvKeyW;
    this.tvKeyWin = tvKeyWin;
    this.tvKeyX = tvKeyX;
    this.tvKeyY = tvKeyY;
    this.tvKeyYin = tvKeyYin;
    this.tvKeyZ = tvKeyZ;
  }

  /**
   * Returns the same ConstraintLayout that bind received. This is the view to pass to
   * setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the keyboard with no parent and no attachment. The root then gets no layout parameters
   * from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must not be
   * null, because addView is called on it.
   */
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // parent, while parent, if given, still supplies layout parameters. bind needs that own root
    // to find the children.
    View root = inflater.inflate(R.layout.layout_keyboard, parent, false);
    // Attachment is done here by hand, after inflation, so the returned root is still the keyboard
    // view and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Resolves each field from rootView and builds the holder. rootView must itself be a
   * ConstraintLayout, since it is cast for both rootView and layoutAllKeyboard.
   */
  @NonNull
  public static LayoutKeyboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break from this labeled block skips the return and lands at the error code after it.
    // There, id still holds the last id assigned before the failed lookup.
    missingId: {
      id = R.id.iv_hide_text_keyboard;
      FrameLayout ivHideTextKeyboard = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (ivHideTextKeyboard == null) {
        break missingId;
      }

      // No id is assigned here. If the next lookup fails, the reported id is
      // layout_all_keyboard_item1, not anything tied to this cast.
      ConstraintLayout layoutAllKeyboard = (ConstraintLayout) rootView;

      // A null result from the lookup helper counts as missing. A view of the wrong type throws
      // ClassCastException instead and never reaches the break.
      id = R.id.layout_all_keyboard_item1;
      LinearLayout layoutAllKeyboardItem1 = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutAllKeyboardItem1 == null) {
        break missingId;
      }

      id = R.id.layout_all_keyboard_item2;
      LinearLayout layoutAllKeyboardItem2 = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutAllKeyboardItem2 == null) {
        break missingId;
      }

      id = R.id.ll_key_row3;
      LinearLayout llKeyRow3 = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llKeyRow3 == null) {
        break missingId;
      }

      id = R.id.ll_key_row4;
      LinearLayout llKeyRow4 = (LinearLayout) DensityUtils.findChildViewById(rootView, id);
      if (llKeyRow4 == null) {
        break missingId;
      }

      // Example: if every container is found but tv_key0 is absent, id was just set to
      // R.id.tv_key0. The break leaves the block, and the message names tv_key0 even if later keys
      // are also absent.
      id = R.id.tv_key0;
      KeyView tvKey0 = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKey0 == null) {
        break missingId;
      }

      id = R.id.tv_key1;
      KeyView tvKey1 = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKey1 == null) {
        break missingId;
      }

      id = R.id.tv_key2;
      KeyView tvKey2 = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKey2 == null) {
        break missingId;
      }

      id = R.id.tv_key3;
      KeyView tvKey3 = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKey3 == null) {
        break missingId;
      }

      id = R.id.tv_key4;
      KeyView tvKey4 = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKey4 == null) {
        break missingId;
      }

      id = R.id.tv_key5;
      KeyView tvKey5 = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKey5 == null) {
        break missingId;
      }

      id = R.id.tv_key6;
      KeyView tvKey6 = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKey6 == null) {
        break missingId;
      }

      id = R.id.tv_key7;
      KeyView tvKey7 = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKey7 == null) {
        break missingId;
      }

      id = R.id.tv_key8;
      KeyView tvKey8 = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKey8 == null) {
        break missingId;
      }

      id = R.id.tv_key9;
      KeyView tvKey9 = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKey9 == null) {
        break missingId;
      }

      id = R.id.tv_key_a;
      KeyView tvKeyA = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyA == null) {
        break missingId;
      }

      id = R.id.tv_key_b;
      KeyView tvKeyB = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyB == null) {
        break missingId;
      }

      id = R.id.tv_key_backslash;
      KeyView tvKeyBackslash = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyBackslash == null) {
        break missingId;
      }

      id = R.id.tv_key_c;
      KeyView tvKeyC = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyC == null) {
        break missingId;
      }

      id = R.id.tv_key_comma;
      KeyView tvKeyComma = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyComma == null) {
        break missingId;
      }

      id = R.id.tv_key_d;
      KeyView tvKeyD = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyD == null) {
        break missingId;
      }

      // The cast here is FrameLayout, not KeyView. A layout that declares this id as a KeyView
      // that is not a FrameLayout would throw ClassCastException.
      id = R.id.tv_key_down;
      FrameLayout tvKeyDown = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyDown == null) {
        break missingId;
      }

      id = R.id.tv_key_e;
      KeyView tvKeyE = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyE == null) {
        break missingId;
      }

      id = R.id.tv_key_equals;
      KeyView tvKeyEquals = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyEquals == null) {
        break missingId;
      }

      id = R.id.tv_key_equals1;
      KeyView tvKeyEquals1 = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyEquals1 == null) {
        break missingId;
      }

      id = R.id.tv_key_f;
      KeyView tvKeyF = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyF == null) {
        break missingId;
      }

      id = R.id.tv_key_g;
      KeyView tvKeyG = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyG == null) {
        break missingId;
      }

      id = R.id.tv_key_grave;
      KeyView tvKeyGrave = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyGrave == null) {
        break missingId;
      }

      id = R.id.tv_key_h;
      KeyView tvKeyH = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyH == null) {
        break missingId;
      }

      id = R.id.tv_key_i;
      KeyView tvKeyI = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyI == null) {
        break missingId;
      }

      id = R.id.tv_key_j;
      KeyView tvKeyJ = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyJ == null) {
        break missingId;
      }

      id = R.id.tv_key_k;
      KeyView tvKeyK = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyK == null) {
        break missingId;
      }

      id = R.id.tv_key_l;
      KeyView tvKeyL = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyL == null) {
        break missingId;
      }

      id = R.id.tv_key_left;
      FrameLayout tvKeyLeft = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyLeft == null) {
        break missingId;
      }

      id = R.id.tv_key_left_bracket;
      KeyView tvKeyLeftBracket = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyLeftBracket == null) {
        break missingId;
      }

      id = R.id.tv_key_m;
      KeyView tvKeyM = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyM == null) {
        break missingId;
      }

      id = R.id.tv_key_minus;
      KeyView tvKeyMinus = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyMinus == null) {
        break missingId;
      }

      id = R.id.tv_key_n;
      KeyView tvKeyN = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyN == null) {
        break missingId;
      }

      id = R.id.tv_key_o;
      KeyView tvKeyO = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyO == null) {
        break missingId;
      }

      id = R.id.tv_key_p;
      KeyView tvKeyP = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyP == null) {
        break missingId;
      }

      id = R.id.tv_key_q;
      KeyView tvKeyQ = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyQ == null) {
        break missingId;
      }

      id = R.id.tv_key_r;
      KeyView tvKeyR = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyR == null) {
        break missingId;
      }

      id = R.id.tv_key_right;
      FrameLayout tvKeyRight = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyRight == null) {
        break missingId;
      }

      id = R.id.tv_key_right_bracket;
      KeyView tvKeyRightBracket = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyRightBracket == null) {
        break missingId;
      }

      id = R.id.tv_key_s;
      KeyView tvKeyS = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyS == null) {
        break missingId;
      }

      id = R.id.tv_key_semicolon;
      KeyView tvKeySemicolon = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeySemicolon == null) {
        break missingId;
      }

      id = R.id.tv_key_t;
      KeyView tvKeyT = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyT == null) {
        break missingId;
      }

      id = R.id.tv_key_u;
      KeyView tvKeyU = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyU == null) {
        break missingId;
      }

      id = R.id.tv_key_up;
      FrameLayout tvKeyUp = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyUp == null) {
        break missingId;
      }

      id = R.id.tv_key_v;
      KeyView tvKeyV = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyV == null) {
        break missingId;
      }

      id = R.id.tv_key_w;
      KeyView tvKeyW = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyW == null) {
        break missingId;
      }

      id = R.id.tv_key_win;
      FrameLayout tvKeyWin = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyWin == null) {
        break missingId;
      }

      id = R.id.tv_key_x;
      KeyView tvKeyX = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyX == null) {
        break missingId;
      }

      id = R.id.tv_key_y;
      KeyView tvKeyY = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyY == null) {
        break missingId;
      }

      id = R.id.tv_key_yin;
      KeyView tvKeyYin = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyYin == null) {
        break missingId;
      }

      id = R.id.tv_key_z;
      KeyView tvKeyZ = (KeyView) DensityUtils.findChildViewById(rootView, id);
      if (tvKeyZ == null) {
        break missingId;
      }

      // This line is reached only after every lookup above has returned non-null, so all the
      // constructor's @NonNull parameters hold. The argument order mirrors the constructor's
      // parameter order.
      return new LayoutKeyboardBinding((ConstraintLayout) rootView, ivHideTextKeyboard,
          layoutAllKeyboard, layoutAllKeyboardItem1, layoutAllKeyboardItem2, llKeyRow3, llKeyRow4,
          tvKey0, tvKey1, tvKey2, tvKey3, tvKey4, tvKey5, tvKey6, tvKey7, tvKey8, tvKey9, tvKeyA,
          tvKeyB, tvKeyBackslash, tvKeyC, tvKeyComma, tvKeyD, tvKeyDown, tvKeyE, tvKeyEquals,
          tvKeyEquals1, tvKeyF, tvKeyG, tvKeyGrave, tvKeyH, tvKeyI, tvKeyJ, tvKeyK, tvKeyL,
          tvKeyLeft, tvKeyLeftBracket, tvKeyM, tvKeyMinus, tvKeyN, tvKeyO, tvKeyP, tvKeyQ, tvKeyR,
          tvKeyRight, tvKeyRightBracket, tvKeyS, tvKeySemicolon, tvKeyT, tvKeyU, tvKeyUp, tvKeyV,
          tvKeyW, tvKeyWin, tvKeyX, tvKeyY, tvKeyYin, tvKeyZ);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, for
    // example the package, then id/tv_key0. This makes the error readable, whereas the raw integer
    // would be meaningless.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a partially filled holder. Callers therefore
    // never see null in any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
