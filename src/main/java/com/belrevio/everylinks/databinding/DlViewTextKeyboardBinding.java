/*
 * Binds the dl_view_text_keyboard layout after inflating it directly into a caller-supplied
 * parent, keeping references to its container, preview text and hide-keyboard views. The root
 * returned by getRoot is the parent passed in, not a view created from the layout.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

import java.util.Objects;

public final class DlViewTextKeyboardBinding implements ViewBinding {
    public final FrameLayout flKeyRootContainer;
    private final View rootView;
    public final TextView tvPreview;
    public final View viewHideKeyboard;

    private DlViewTextKeyboardBinding(View view, FrameLayout frameLayout, TextView textView, View view2) {
        this.rootView = view;
        this.flKeyRootContainer = frameLayout;
        this.tvPreview = textView;
        this.viewHideKeyboard = view2;
    }

    /**
     * bind does not cast its argument, so any View whose subtree contains the three IDs works.
     * Lookups stop at the first missing ID, which i holds for the exception message.
     */
    public static DlViewTextKeyboardBinding bind(View view) {
        int i = R.id.flKeyRootContainer;
        FrameLayout frameLayout = (FrameLayout) DensityUtils.findChildViewById(view, R.id.flKeyRootContainer);
        if (frameLayout != null) {
            i = R.id.tvPreview;
            TextView textView = (TextView) DensityUtils.findChildViewById(view, R.id.tvPreview);
            if (textView != null) {
                i = R.id.viewHideKeyboard;
                View findChildViewById = DensityUtils.findChildViewById(view, R.id.viewHideKeyboard);
                if (findChildViewById != null) {
                    return new DlViewTextKeyboardBinding(view, frameLayout, textView, findChildViewById);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DlViewTextKeyboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A parent is mandatory because the two-argument inflate attaches the layout to that
        // parent. The children are then looked up from the parent itself.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.dl_view_text_keyboard, viewGroup);
        return bind(viewGroup);
    }

    @Override // com.ixrara.libchecker.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
