/*
 * Gives typed, final references to the feedback layout: a back button container, a toolbar and a
 * WebView under a ConstraintLayout root. inflate inflates the layout and passes the root to bind.
 * bind checks for the three children in order and throws, naming the first one that is missing;
 * otherwise it returns one binding holding all of them.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutToolbarBack;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutToolbarBack, @NonNull Toolbar toolBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutToolbarBack = layoutToolbarBack;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by inflate, so the returned view is the layout's root
    // even when a parent is given. The parent still sets layout params.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup; a break leaves the failing id in it for the message below.
    missingId: {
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

      id = R.id.web_view;
      // Cast to WebView, so a view of another class here throws ClassCastException instead of the
      // missing-view error.
      WebView webView = (WebView) DensityUtils.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind needs the layout's root of that class.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, layoutToolbarBack, toolBar,
          webView);
    }
    // Only reached through a break. The resource name of the id makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
