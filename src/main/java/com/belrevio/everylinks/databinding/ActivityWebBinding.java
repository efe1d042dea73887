/*
 * Binds the activity_web layout: a LinearLayout root with a toolbar, a toolbar title, a
 * back-button area and a WebView. The inflate overloads inflate the layout and pass the root to
 * bind. bind checks four required children in order and builds the binding only when all are
 * found; otherwise it throws a NullPointerException with the missing ID's name. The root is stored
 * both privately for getRoot and in the public activityRootView field.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as the private root.
   */
  @NonNull
  public final LinearLayout activityRootView;

  @NonNull
  public final FrameLayout layoutToolbarBack;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRootView, @NonNull FrameLayout layoutToolbarBack,
      @NonNull Toolbar toolBar, @NonNull TextView toolBarTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityRootView = activityRootView;
    this.layoutToolbarBack = layoutToolbarBack;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is a separate addView after inflation, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is checked.
      LinearLayout activityRootView = (LinearLayout) rootView;

      id = R.id.layout_toolbar_back;
      FrameLayout layoutToolbarBack = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutToolbarBack == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) DensityUtils.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_bar_title;
      TextView toolBarTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // A null result counts as missing. A view with this ID that is not a WebView fails the cast.
      WebView webView = (WebView) DensityUtils.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root cast here yields the same
      // object as activityRootView.
      return new ActivityWebBinding((LinearLayout) rootView, activityRootView, layoutToolbarBack,
          toolBar, toolBarTitle, webView);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
