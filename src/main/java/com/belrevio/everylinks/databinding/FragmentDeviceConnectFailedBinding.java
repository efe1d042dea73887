/*
 * Holds references to the three image views and three text views of the
 * fragment_device_connect_failed layout, plus its ConstraintLayout root. inflate builds the tree
 * and delegates to bind, which looks up the six children by ID in declaration order. The binding
 * is constructed only when every child is found; otherwise the first missing ID is reported in a
 * NullPointerException. The view given to bind is cast to ConstraintLayout and kept as the root
 * for getRoot.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class FragmentDeviceConnectFailedBinding implements ViewBinding {
    public final ImageView imageView;
    public final ImageView imageViewCancel;
    public final ImageView imageViewRetry;
    private final ConstraintLayout rootView;
    public final TextView textViewConnectError;
    public final TextView textViewDeviceIp;
    public final TextView textViewDeviceName;

    private FragmentDeviceConnectFailedBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.imageViewCancel = imageView2;
        this.imageViewRetry = imageView3;
        this.textViewConnectError = textView;
        this.textViewDeviceIp = textView2;
        this.textViewDeviceName = textView3;
    }

    public static FragmentDeviceConnectFailedBinding bind(View view) {
        // i tracks the ID being searched. If, say, text_view_connect_error is absent, the chain
        // exits with i set to that ID and the remaining two text views are never looked up.
        int i = R.id.image_view;
        ImageView imageView = (ImageView) DensityUtils.findChildViewById(view, R.id.image_view);
        if (imageView != null) {
            i = R.id.image_view_cancel;
            ImageView imageView2 = (ImageView) DensityUtils.findChildViewById(view, R.id.image_view_cancel);
            if (imageView2 != null) {
                i = R.id.image_view_retry;
                ImageView imageView3 = (ImageView) DensityUtils.findChildViewById(view, R.id.image_view_retry);
                if (imageView3 != null) {
                    i = R.id.text_view_connect_error;
                    TextView textView = (TextView) DensityUtils.findChildViewById(view, R.id.text_view_connect_error);
                    if (textView != null) {
                        i = R.id.text_view_device_ip;
                        TextView textView2 = (TextView) DensityUtils.findChildViewById(view, R.id.text_view_device_ip);
                        if (textView2 != null) {
                            i = R.id.text_view_device_name;
                            TextView textView3 = (TextView) DensityUtils.findChildViewById(view, R.id.text_view_device_name);
                            if (textView3 != null) {
                                // Casting here means bind must receive the layout's
                                // ConstraintLayout root; a different root type throws
                                // ClassCastException.
                                return new FragmentDeviceConnectFailedBinding((ConstraintLayout) view, imageView, imageView2, imageView3, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentDeviceConnectFailedBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflater has no parent layout params to give the root, and the
        // result is left unattached.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentDeviceConnectFailedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false even when z is true, so inflate returns the inflated root
        // rather than the parent and bind receives the right view. The explicit addView then
        // attaches it; a null parent with z true fails at that call.
        View inflate = layoutInflater.inflate(R.layout.fragment_device_connect_failed, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // com.ixrara.libchecker.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
