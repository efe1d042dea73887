/*
 * Gives typed references to the connect-device layout, whose root is a FrameLayout holding a
 * ViewPager2. inflate inflates the layout and hands the root to bind. bind checks for the pager,
 * and the binding is only built when it is found.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class ActivityConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * rootView and fragmentContainer are passed the same object by bind, so both fields name one
   * view.
   */
  private ActivityConnectDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate, so the returned root is the layout's own root. A
    // non-null parent only supplies its layout params.
    View root = inflater.inflate(R.layout.activity_connect_device, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root itself, so no lookup or null check is needed. A root that is not
      // a FrameLayout throws ClassCastException here.
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      // The only lookup, so id can only name view_page2 if the error below is reached.
      id = R.id.view_page2;
      ViewPager2 viewPage2 = (ViewPager2) DensityUtils.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      return new ActivityConnectDeviceBinding((FrameLayout) rootView, fragmentContainer, viewPage2);
    }
    // getResourceName gives the name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
