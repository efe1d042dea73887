/*
 * Holds direct references to the seven Keyboard views and the root LinearLayout of the
 * dl_include_keyboard_win layout, so callers reach them without repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each child by ID in a fixed
 * order and constructs the binding only when all seven are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. The view given to bind becomes both the root
 * returned by getRoot and the llKeyboardWin field.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;
import com.belrevio.everylinks.ui.widget.textkeyboard.Keyboard;

public final class DlIncludeKeyboardWinBinding implements ViewBinding {
    public final Keyboard kbAltL;
    public final Keyboard kbAltR;
    public final Keyboard kbCtrlL;
    public final Keyboard kbCtrlR;
    public final Keyboard kbWinNext;
    public final Keyboard kbWinPrevious;
    public final Keyboard kbWinReturn;
    /**
     * Refers to the same LinearLayout object as rootView, because bind passes the root view for
     * both constructor arguments.
     */
    public final LinearLayout llKeyboardWin;
    private final LinearLayout rootView;

    private DlIncludeKeyboardWinBinding(LinearLayout linearLayout, Keyboard keyboard, Keyboard keyboard2, Keyboard keyboard3, Keyboard keyboard4, Keyboard keyboard5, Keyboard keyboard6, Keyboard keyboard7, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.kbAltL = keyboard;
        this.kbAltR = keyboard2;
        this.kbCtrlL = keyboard3;
        this.kbCtrlR = keyboard4;
        this.kbWinNext = keyboard5;
        this.kbWinPrevious = keyboard6;
        this.kbWinReturn = keyboard7;
        this.llKeyboardWin = linearLayout2;
    }

    public static DlIncludeKeyboardWinBinding bind(View view) {
        // i always holds the ID currently being looked up, so the exception names the point where
        // the chain stopped. For example, if kb_alt_l and kb_alt_r are found but kb_ctrl_l is not,
        // the message names kb_ctrl_l and the later IDs are never checked.
        int i = R.id.kb_alt_l;
        Keyboard keyboard = (Keyboard) DensityUtils.findChildViewById(view, R.id.kb_alt_l);
        if (keyboard != null) {
            i = R.id.kb_alt_r;
            Keyboard keyboard2 = (Keyboard) DensityUtils.findChildViewById(view, R.id.kb_alt_r);
            if (keyboard2 != null) {
                i = R.id.kb_ctrl_l;
                Keyboard keyboard3 = (Keyboard) DensityUtils.findChildViewById(view, R.id.kb_ctrl_l);
                if (keyboard3 != null) {
                    i = R.id.kb_ctrl_r;
                    Keyboard keyboard4 = (Keyboard) DensityUtils.findChildViewById(view, R.id.kb_ctrl_r);
                    if (keyboard4 != null) {
                        i = R.id.kb_win_next;
                        Keyboard keyboard5 = (Keyboard) DensityUtils.findChildViewById(view, R.id.kb_win_next);
                        if (keyboard5 != null) {
                            i = R.id.kb_win_previous;
                            Keyboard keyboard6 = (Keyboard) DensityUtils.findChildViewById(view, R.id.kb_win_previous);
                            if (keyboard6 != null) {
                                i = R.id.kb_win_return;
                                Keyboard keyboard7 = (Keyboard) DensityUtils.findChildViewById(view, R.id.kb_win_return);
                                if (keyboard7 != null) {
                                    // The cast requires the bound view to be a LinearLayout; any
                                    // other root type throws ClassCastException here.
                                    LinearLayout linearLayout = (LinearLayout) view;
                                    return new DlIncludeKeyboardWinBinding(linearLayout, keyboard, keyboard2, keyboard3, keyboard4, keyboard5, keyboard6, keyboard7, linearLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DlIncludeKeyboardWinBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DlIncludeKeyboardWinBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the parent supply layout params for the
        // inflated root and makes inflate return that root rather than the parent. Attaching is
        // done afterwards by addView, only when z is true, so z true with a null parent throws at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.dl_include_keyboard_win, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // com.ixrara.libchecker.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
