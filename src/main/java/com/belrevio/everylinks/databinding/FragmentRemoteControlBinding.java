/*
 * Binds the fragment_remote_control layout: it finds fifteen child views under fixed IDs and keeps
 * them, together with the ConstraintLayout root, in final public fields. inflate creates the tree,
 * optionally adds it to a parent, and then delegates to bind. bind walks the IDs in sequence,
 * stops at the first lookup that returns null, and in that case throws NullPointerException with
 * the resource name. Only a full set of views reaches the private constructor, so a returned
 * binding has no null fields. Instances hold references only and share no state.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class FragmentRemoteControlBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout. layoutScanQrcode is a separate
   * ConstraintLayout found by ID and is not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRemoteControl;

  @NonNull
  public final EditText editRemoteDeviceCode;

  @NonNull
  public final EditText editRemoteDevicePassword;

  @NonNull
  public final ImageView imageScanQrcode;

  @NonNull
  public final LinearLayout layoutConnectDeviceCode;

  @NonNull
  public final LinearLayout layoutConnectDevicePassword;

  @NonNull
  public final FrameLayout layoutProgressbar;

  /**
   * Declared as plain View, so bind applies no cast to it. Any view class under that ID is
   * accepted, and callers needing more must cast it themselves.
   */
  @NonNull
  public final View layoutRemoteControl1;

  @NonNull
  public final ConstraintLayout layoutScanQrcode;

  @NonNull
  public final FrameLayout layoutShowHistoryDeviceCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textRemoteControlTitle;

  @NonNull
  public final TextView textScanCodeTitle;

  @NonNull
  public final TextView textScanCodeTitle1;

  @NonNull
  public final Toolbar toolBar;

  private FragmentRemoteControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRemoteControl, @NonNull EditText editRemoteDeviceCode,
      @NonNull EditText editRemoteDevicePassword, @NonNull ImageView imageScanQrcode,
      @NonNull LinearLayout layoutConnectDeviceCode,
      @NonNull LinearLayout layoutConnectDevicePassword, @NonNull FrameLayout layoutProgressbar,
      @NonNull View layoutRemoteControl1,
      @NonNull ConstraintLayout layoutScanQrcode, @NonNull FrameLayout layoutShowHistoryDeviceCode,
      @NonNull RecyclerView recyclerView, @NonNull TextView textRemoteControlTitle,
      @NonNull TextView textScanCodeTitle, @NonNull TextView textScanCodeTitle1,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.buttonRemoteControl = buttonRemoteControl;
    this.editRemoteDeviceCode = editRemoteDeviceCode;
    this.editRemoteDevicePassword = editRemoteDevicePassword;
    this.imageScanQrcode = imageScanQrcode;
    this.layoutConnectDeviceCode = layoutConnectDeviceCode;
    this.layoutConnectDevicePassword = layoutConnectDevicePassword;
    this.layoutProgressbar = layoutProgressbar;
    this.layoutRemoteControl1 = layoutRemoteControl1;
    this.layoutScanQrcode = layoutScanQrcode;
    this.layoutShowHistoryDeviceCode = layoutShowHistoryDeviceCode;
    this.recyclerView = recyclerView;
    this.textRemoteControlTitle = textRemoteControlTitle;
    this.textScanCodeTitle = textScanCodeTitle;
    this.textScanCodeTitle1 = textScanCodeTitle1;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attaching through LayoutInflater.inflate would return
    // the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_remote_control, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup ties the error message to the exact view that was missing.
      // For example, if only recyclerView is absent, the eleventh lookup breaks with id equal to
      // R.id.recyclerView.
      id = R.id.buttonRemoteControl;
      Button buttonRemoteControl = (Button) DensityUtils.findViewById(rootView, id);
      if (buttonRemoteControl == null) {
        break missingId;
      }

      id = R.id.editRemoteDeviceCode;
      EditText editRemoteDeviceCode = (EditText) DensityUtils.findViewById(rootView, id);
      if (editRemoteDeviceCode == null) {
        break missingId;
      }

      id = R.id.editRemoteDevicePassword;
      EditText editRemoteDevicePassword = (EditText) DensityUtils.findViewById(rootView, id);
      if (editRemoteDevicePassword == null) {
        break missingId;
      }

      id = R.id.imageScanQrcode;
      ImageView imageScanQrcode = (ImageView) DensityUtils.findViewById(rootView, id);
      if (imageScanQrcode == null) {
        break missingId;
      }

      id = R.id.layoutConnectDeviceCode;
      LinearLayout layoutConnectDeviceCode = (LinearLayout) DensityUtils.findViewById(rootView, id);
      if (layoutConnectDeviceCode == null) {
        break missingId;
      }

      id = R.id.layoutConnectDevicePassword;
      LinearLayout layoutConnectDevicePassword = (LinearLayout) DensityUtils.findViewById(rootView, id);
      if (layoutConnectDevicePassword == null) {
        break missingId;
      }

      id = R.id.layoutProgressbar;
      FrameLayout layoutProgressbar = (FrameLayout) DensityUtils.findViewById(rootView, id);
      if (layoutProgressbar == null) {
        break missingId;
      }

      id = R.id.layoutRemoteControl1;
      // This lookup alone has no cast, so it can fail only by returning null.
      View layoutRemoteControl1 = DensityUtils.findViewById(rootView, id);
      if (layoutRemoteControl1 == null) {
        break missingId;
      }

      id = R.id.layoutScanQrcode;
      // The cast to ConstraintLayout requires this child to be a ConstraintLayout or a subclass.
      // Otherwise ClassCastException is thrown, not the missing-view error.
      ConstraintLayout layoutScanQrcode = (ConstraintLayout) DensityUtils.findViewById(rootView, id);
      if (layoutScanQrcode == null) {
        break missingId;
      }

      id = R.id.layoutShowHistoryDeviceCode;
      FrameLayout layoutShowHistoryDeviceCode = (FrameLayout) DensityUtils.findViewById(rootView, id);
      if (layoutShowHistoryDeviceCode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) DensityUtils.findViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textRemoteControlTitle;
      TextView textRemoteControlTitle = (TextView) DensityUtils.findViewById(rootView, id);
      if (textRemoteControlTitle == null) {
        break missingId;
      }

      id = R.id.textScanCodeTitle;
      TextView textScanCodeTitle = (TextView) DensityUtils.findViewById(rootView, id);
      if (textScanCodeTitle == null) {
        break missingId;
      }

      id = R.id.textScanCodeTitle1;
      TextView textScanCodeTitle1 = (TextView) DensityUtils.findViewById(rootView, id);
      if (textScanCodeTitle1 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The cast targets androidx.appcompat.widget.Toolbar, so the layout must use that class. A
      // framework android.widget.Toolbar under this ID would throw ClassCastException.
      Toolbar toolBar = (Toolbar) DensityUtils.findViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only if none of the fifteen lookups broke out of the block.
      return new FragmentRemoteControlBinding((ConstraintLayout) rootView, buttonRemoteControl,
          editRemoteDeviceCode, editRemoteDevicePassword, imageScanQrcode, layoutConnectDeviceCode,
          layoutConnectDevicePassword, layoutProgressbar, layoutRemoteControl1, layoutScanQrcode,
          layoutShowHistoryDeviceCode, recyclerView, textRemoteControlTitle, textScanCodeTitle,
          textScanCodeTitle1, toolBar);
    }
    // Runs only after a break. The numeric id is converted to its resource name for the message,
    // and getResourceName throws Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
