/*
 * Gives typed, final references to the views of the about-app layout so a screen needs no lookups
 * of its own. Either inflate overload inflates the layout and passes the root to bind. bind finds
 * each of the eight child views by id and builds the binding only when all are present. A missing
 * view ends the call with an exception.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class ActivityAboutAppBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot, from which every child field was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final FrameLayout layoutCheckUpdate;

  @NonNull
  public final FrameLayout layoutSecret;

  @NonNull
  public final FrameLayout layoutServer;

  @NonNull
  public final FrameLayout layoutToolbarBack;

  @NonNull
  public final TextView textViewAppName;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final Toolbar toolBar;

  private ActivityAboutAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewLogo,
      @NonNull FrameLayout layoutCheckUpdate, @NonNull FrameLayout layoutSecret,
      @NonNull FrameLayout layoutServer, @NonNull FrameLayout layoutToolbarBack,
      @NonNull TextView textViewAppName, @NonNull TextView textViewAppVersion,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.layoutCheckUpdate = layoutCheckUpdate;
    this.layoutSecret = layoutSecret;
    this.layoutServer = layoutServer;
    this.layoutToolbarBack = layoutToolbarBack;
    this.textViewAppName = textViewAppName;
    this.textViewAppVersion = textViewAppVersion;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it still holds the id that failed, and the
    // message names the first missing view in this order.
    missingId: {
      id = R.id.image_view_logo;
      // Each found view is cast to its field type; a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ImageView imageViewLogo = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.layout_check_update;
      FrameLayout layoutCheckUpdate = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutCheckUpdate == null) {
        break missingId;
      }

      id = R.id.layout_secret;
      FrameLayout layoutSecret = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutSecret == null) {
        break missingId;
      }

      id = R.id.layout_server;
      FrameLayout layoutServer = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutServer == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_back;
      FrameLayout layoutToolbarBack = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutToolbarBack == null) {
        break missingId;
      }

      id = R.id.text_view_app_name;
      TextView textViewAppName = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textViewAppName == null) {
        break missingId;
      }

      id = R.id.text_view_app_version;
      TextView textViewAppVersion = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) DensityUtils.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind must get the layout's root view of
      // that class.
      return new ActivityAboutAppBinding((ConstraintLayout) rootView, imageViewLogo,
          layoutCheckUpdate, layoutSecret, layoutServer, layoutToolbarBack, textViewAppName,
          textViewAppVersion, toolBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
