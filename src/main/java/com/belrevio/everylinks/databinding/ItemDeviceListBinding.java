/*
 * Binds the item_device_list layout: a CardView root with six child views found by ID. inflate
 * creates the tree, optionally attaches it, and hands it to bind. bind looks the six IDs up in
 * order and builds the binding only when all are found. Otherwise it throws NullPointerException
 * naming the first ID that returned null. The resulting object only stores references to the
 * views.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class ItemDeviceListBinding implements ViewBinding {
  /**
   * bind casts the root it receives to CardView. A tree whose top view is not a CardView throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deviceIp;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgDeviceModel;

  @NonNull
  public final TextView onlineSate;

  @NonNull
  public final TextView vipState;

  /**
   * Private so that instances come only from bind, after all six arguments have passed a null
   * check.
   */
  private ItemDeviceListBinding(@NonNull CardView rootView, @NonNull TextView deviceIp,
      @NonNull TextView deviceName, @NonNull ImageView imageView,
      @NonNull ImageView imgDeviceModel, @NonNull TextView onlineSate,
      @NonNull TextView vipState) {
    this.rootView = rootView;
    this.deviceIp = deviceIp;
    this.deviceName = deviceName;
    this.imageView = imageView;
    this.imgDeviceModel = imgDeviceModel;
    this.onlineSate = onlineSate;
    this.vipState = vipState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the inflated root rather than the parent.
    // Attaching, if asked for, follows as a separate step and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each of the six lookups. For example, if deviceIp and deviceName
      // resolve but imageView returns null, the block is left with id equal to R.id.imageView, and
      // the three later IDs are never searched.
      id = R.id.deviceIp;
      TextView deviceIp = (TextView) DensityUtils.findViewById(rootView, id);
      if (deviceIp == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = (TextView) DensityUtils.findViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) DensityUtils.findViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgDeviceModel;
      ImageView imgDeviceModel = (ImageView) DensityUtils.findViewById(rootView, id);
      if (imgDeviceModel == null) {
        break missingId;
      }

      id = R.id.onlineSate;
      TextView onlineSate = (TextView) DensityUtils.findViewById(rootView, id);
      if (onlineSate == null) {
        break missingId;
      }

      id = R.id.vipState;
      TextView vipState = (TextView) DensityUtils.findViewById(rootView, id);
      if (vipState == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, so every public field of the
      // new binding holds a view.
      return new ItemDeviceListBinding((CardView) rootView, deviceIp, deviceName, imageView,
          imgDeviceModel, onlineSate, vipState);
    }
    // id holds the ID whose lookup failed. getResourceName converts it into a resource name for
    // the message, and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
