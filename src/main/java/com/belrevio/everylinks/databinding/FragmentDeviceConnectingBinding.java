/*
 * Keeps references to the two image views and three text views of the fragment_device_connecting
 * layout, rooted at a ConstraintLayout. inflate creates the tree and passes it to bind, which
 * looks up the five child IDs in order. The binding is built only when all five exist; otherwise a
 * NullPointerException names the first absent ID. The root passed to bind is what getRoot returns.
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

public final class FragmentDeviceConnectingBinding implements ViewBinding {
    public final ImageView imageView;
    public final ImageView imageViewCancel;
    private final ConstraintLayout rootView;
    public final TextView textViewConnectTime;
    public final TextView textViewDeviceIp;
    public final TextView textViewDeviceName;

    private FragmentDeviceConnectingBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.imageViewCancel = imageView2;
        this.textViewConnectTime = textView;
        this.textViewDeviceIp = textView2;
        this.textViewDeviceName = textView3;
    }

    public static FragmentDeviceConnectingBinding bind(View view) {
        // i is updated before each lookup so the exception can name the failing ID. If
        // text_view_device_ip is missing, for instance, the message names it and
        // text_view_device_name is not searched.
        int i = R.id.image_view;
        ImageView imageView = (ImageView) DensityUtils.findChildViewById(view, R.id.image_view);
        if (imageView != null) {
            i = R.id.image_view_cancel;
            ImageView imageView2 = (ImageView) DensityUtils.findChildViewById(view, R.id.image_view_cancel);
            if (imageView2 != null) {
                i = R.id.text_view_connect_time;
                TextView textView = (TextView) DensityUtils.findChildViewById(view, R.id.text_view_connect_time);
                if (textView != null) {
                    i = R.id.text_view_device_ip;
                    TextView textView2 = (TextView) DensityUtils.findChildViewById(view, R.id.text_view_device_ip);
                    if (textView2 != null) {
                        i = R.id.text_view_device_name;
                        TextView textView3 = (TextView) DensityUtils.findChildViewById(view, R.id.text_view_device_name);
                        if (textView3 != null) {
                            // The cast requires the bound view to be a ConstraintLayout, or
                            // ClassCastException is thrown.
                            return new FragmentDeviceConnectingBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentDeviceConnectingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentDeviceConnectingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating against the parent without attaching gives the root the parent's layout params
        // while keeping the inflated view as the return value. addView attaches it only when z is
        // true, and a null parent there throws.
        View inflate = layoutInflater.inflate(R.layout.fragment_device_connecting, viewGroup, false);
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
