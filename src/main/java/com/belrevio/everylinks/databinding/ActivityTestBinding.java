/*
 * Binds the activity_test layout, whose root is a FrameLayout holding one required Button with ID
 * text. bind fails with a NullPointerException naming that ID if the Button is absent. The same
 * root object is stored as both the private root and the public activityRootView.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;

import com.belrevio.everylinks.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as the private root, exposed by field name.
   */
  @NonNull
  public final FrameLayout activityRootView;

  @NonNull
  public final Button text;

  private ActivityTestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityRootView, @NonNull Button text) {
    this.rootView = rootView;
    this.activityRootView = activityRootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.belrevio.everylinks.R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast inside the block, before the lookup. A root that is not a FrameLayout throws
      // ClassCastException before the Button is checked.
      FrameLayout activityRootView = (FrameLayout) rootView;

      id = R.id.text;
      // A null result sends control to the error path. A view with this ID that is not a Button
      // fails the cast instead.
      Button text = (Button) DensityUtils.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ActivityTestBinding((FrameLayout) rootView, activityRootView, text);
    }
    // Converts the ID into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
