/*
 * Binds the layout_vkey_choose_support layout to typed fields. inflate builds the view tree
 * without attaching it, adds it to the given ViewGroup if asked, and passes the root to bind. bind
 * looks up six required child LinearLayouts by resource ID through DensityUtils.findChildViewById
 * and stores them with the root. A null lookup for any child stops the binding with an exception
 * that names that child's ID, so a finished instance always holds all six views.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class LayoutVkeyChooseSupportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCustomVkeyAddFire;

    @NonNull
    public final LinearLayout llCustomVkeyAddKeyPackage;

    @NonNull
    public final LinearLayout llCustomVkeyAddSupportHorizontal;

    @NonNull
    public final LinearLayout llCustomVkeyAddSupportVertical;

    @NonNull
    public final LinearLayout llCustomVkeyMouseLrSw;

    @NonNull
    public final LinearLayout llCustomVkeyTouchLrSw;

    /**
     * Private, so bind is the only path that creates an instance, and it calls this only after all
     * six lookups return non-null.
     */
    private LayoutVkeyChooseSupportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCustomVkeyAddFire, @NonNull LinearLayout llCustomVkeyAddKeyPackage, @NonNull LinearLayout llCustomVkeyAddSupportHorizontal, @NonNull LinearLayout llCustomVkeyAddSupportVertical, @NonNull LinearLayout llCustomVkeyMouseLrSw, @NonNull LinearLayout llCustomVkeyTouchLrSw) {
        this.rootView = rootView;
        this.llCustomVkeyAddFire = llCustomVkeyAddFire;
        this.llCustomVkeyAddKeyPackage = llCustomVkeyAddKeyPackage;
        this.llCustomVkeyAddSupportHorizontal = llCustomVkeyAddSupportHorizontal;
        this.llCustomVkeyAddSupportVertical = llCustomVkeyAddSupportVertical;
        this.llCustomVkeyMouseLrSw = llCustomVkeyMouseLrSw;
        this.llCustomVkeyTouchLrSw = llCustomVkeyTouchLrSw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutVkeyChooseSupportBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that the exception at the end reports the view
        // that failed. For example, if the first two lookups succeed and the third returns null,
        // id still holds ll_custom_vkey_add_support_horizontal.
        int id = R.id.ll_custom_vkey_add_fire;
        // If the view found under this ID is not a LinearLayout, this cast throws
        // ClassCastException instead of the missing-view exception below.
        LinearLayout linearLayout = (LinearLayout) DensityUtils.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.ll_custom_vkey_add_key_package;
            LinearLayout linearLayout2 = (LinearLayout) DensityUtils.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.ll_custom_vkey_add_support_horizontal;
                LinearLayout linearLayout3 = (LinearLayout) DensityUtils.findChildViewById(view, id);
                if (linearLayout3 != null) {
                    id = R.id.ll_custom_vkey_add_support_vertical;
                    LinearLayout linearLayout4 = (LinearLayout) DensityUtils.findChildViewById(view, id);
                    if (linearLayout4 != null) {
                        id = R.id.ll_custom_vkey_mouse_lr_sw;
                        LinearLayout linearLayout5 = (LinearLayout) DensityUtils.findChildViewById(view, id);
                        if (linearLayout5 != null) {
                            id = R.id.ll_custom_vkey_touch_lr_sw;
                            LinearLayout linearLayout6 = (LinearLayout) DensityUtils.findChildViewById(view, id);
                            if (linearLayout6 != null) {
                                // The passed view itself is cast to LinearLayout, so bind expects
                                // the root of this layout, not an arbitrary ancestor.
                                return new LayoutVkeyChooseSupportBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested null checks fails. getResourceName turns the int ID
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutVkeyChooseSupportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root's layout params are not created for any
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutVkeyChooseSupportBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches here, even when attachToParent is true. Passing viewGroup still
        // lets the inflater build layout params from it; the manual addView below does the
        // attaching. With attachToParent true and a null viewGroup, addView fails with
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.layout_vkey_choose_support, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child still throws even though the view is
        // already in viewGroup.
        return bind(inflate);
    }
}
