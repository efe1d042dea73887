/*
 * Gives typed, final references to the main layout's bottom navigation bar and ViewPager2 under a
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind. bind finds both
 * children in order and throws, naming the first one missing. Otherwise it returns a binding
 * holding the root and both views.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView navView, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.navView = navView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach, so it returns the layout's root rather than the parent.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.nav_view;
      // A view of another class under nav_view throws ClassCastException rather than the
      // missing-view error.
      BottomNavigationView navView = (BottomNavigationView) DensityUtils.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) DensityUtils.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, navView, viewpager);
    }
    // getResourceName makes the failing id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
