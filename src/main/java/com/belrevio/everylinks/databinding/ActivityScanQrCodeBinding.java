/*
 * Holds typed references to the views of the activity_scan_qr_code layout. The inflate overloads
 * inflate the layout and pass the root to bind. bind casts the root, looks up five required
 * children by ID, and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent ID. The root appears twice, as the private field
 * that getRoot returns and as the public activityRootView field, and both hold the same object.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;
import com.king.zxing.ViewfinderView;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, cast once in bind and stored in both fields.
   */
  @NonNull
  public final ConstraintLayout activityRootView;

  @NonNull
  public final FrameLayout layoutToolbarBack;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView textPhotoAlbum;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRootView, @NonNull FrameLayout layoutToolbarBack,
      @NonNull PreviewView previewView, @NonNull TextView textPhotoAlbum, @NonNull Toolbar toolBar,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.activityRootView = activityRootView;
    this.layoutToolbarBack = layoutToolbarBack;
    this.previewView = previewView;
    this.textPhotoAlbum = textPhotoAlbum;
    this.toolBar = toolBar;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, because attaching calls addView
   * on the parent.
   */
  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a ConstraintLayout throws
    // ClassCastException before any child is checked.
    ConstraintLayout activityRootView = (ConstraintLayout) rootView;
    int id;
    // Each lookup first sets id, so a break leaves the failing ID in place for the message after
    // the block.
    missingId: {
      id = R.id.layout_toolbar_back;
      FrameLayout layoutToolbarBack = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutToolbarBack == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = (PreviewView) DensityUtils.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.textPhotoAlbum;
      TextView textPhotoAlbum = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) DensityUtils.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      // A null result counts as missing, and a view of another class fails the cast here.
      ViewfinderView viewfinderView = (ViewfinderView) DensityUtils.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // rootView is cast again, giving the same instance already held in activityRootView.
      return new ActivityScanQrCodeBinding((ConstraintLayout) rootView, activityRootView,
          layoutToolbarBack, previewView, textPhotoAlbum, toolBar, viewfinderView);
    }
    // getResourceName turns the failed ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
