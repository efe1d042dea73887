/*
 * Holds typed references to the views of the activity_reserve layout and builds them in one step.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up fourteen
 * required children by ID and, only when all are found, passes them with the root to the private
 * constructor. All fields are final, so one binding stays tied to one inflated view tree. A
 * missing child ends bind with a NullPointerException naming its resource, and a child of an
 * unexpected class fails its cast.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class ActivityReserveBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout. It is returned by getRoot and is not exposed as a public
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonReserve;

  @NonNull
  public final ImageView ivReserveProductDescription;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutToolbarBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textProductAdvantagesDesc;

  @NonNull
  public final TextView textProductAdvantagesTitle;

  @NonNull
  public final TextView textProductDescriptionDesc;

  @NonNull
  public final TextView textProductDescriptionTitle;

  @NonNull
  public final TextView textProductScenariosTitle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final View viewProductAdvantages;

  @NonNull
  public final View viewProductDescription;

  @NonNull
  public final View viewProductScenarios;

  /**
   * Private, so bind is the only way to build an instance. Every argument reaching here has
   * already passed its null check.
   */
  private ActivityReserveBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonReserve,
      @NonNull ImageView ivReserveProductDescription, @NonNull FrameLayout layoutBottom,
      @NonNull FrameLayout layoutToolbarBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView textProductAdvantagesDesc,
      @NonNull TextView textProductAdvantagesTitle,
      @NonNull TextView textProductDescriptionDesc,
      @NonNull TextView textProductDescriptionTitle, @NonNull TextView textProductScenariosTitle,
      @NonNull Toolbar toolBar, @NonNull View viewProductAdvantages,
      @NonNull View viewProductDescription, @NonNull View viewProductScenarios) {
    this.rootView = rootView;
    this.buttonReserve = buttonReserve;
    this.ivReserveProductDescription = ivReserveProductDescription;
    this.layoutBottom = layoutBottom;
    this.layoutToolbarBack = layoutToolbarBack;
    this.recyclerView = recyclerView;
    this.textProductAdvantagesDesc = textProductAdvantagesDesc;
    this.textProductAdvantagesTitle = textProductAdvantagesTitle;
    this.textProductDescriptionDesc = textProductDescriptionDesc;
    this.textProductDescriptionTitle = textProductDescriptionTitle;
    this.textProductScenariosTitle = textProductScenariosTitle;
    this.toolBar = toolBar;
    this.viewProductAdvantages = viewProductAdvantages;
    this.viewProductDescription = viewProductDescription;
    this.viewProductScenarios = viewProductScenarios;
  }

  /**
   * Returns the root stored at construction. Adding it to a window is left to the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing no parent and no attach. The returned root has no parent and no layout
   * params from one.
   */
  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own. A supplied parent lends its layout params, and
   * attachToParent then triggers a separate addView, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView. A missing child therefore throws while the root is already
    // attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, not only roots created by inflate. The lookups
   * run in field order, so when several views are missing, the first one checked is the one
   * reported.
   */
  @NonNull
  public static ActivityReserveBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so it always holds the ID that the error path should
    // report.
    int id;
    // Labeled block: break skips straight to the error code after it, and normal completion ends
    // in the return inside it.
    missingId: {
      id = R.id.buttonReserve;
      // A null result from DensityUtils.findChildViewById means absent. A view of another class
      // throws ClassCastException here instead of reaching the null check.
      Button buttonReserve = (Button) DensityUtils.findChildViewById(rootView, id);
      if (buttonReserve == null) {
        break missingId;
      }

      id = R.id.iv_reserve_product_description;
      ImageView ivReserveProductDescription =
          (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (ivReserveProductDescription == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      FrameLayout layoutBottom = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_back;
      FrameLayout layoutToolbarBack = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutToolbarBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) DensityUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textProductAdvantagesDesc;
      TextView textProductAdvantagesDesc = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textProductAdvantagesDesc == null) {
        break missingId;
      }

      id = R.id.textProductAdvantagesTitle;
      TextView textProductAdvantagesTitle =
          (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textProductAdvantagesTitle == null) {
        break missingId;
      }

      id = R.id.textProductDescriptionDesc;
      TextView textProductDescriptionDesc =
          (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textProductDescriptionDesc == null) {
        break missingId;
      }

      id = R.id.textProductDescriptionTitle;
      TextView textProductDescriptionTitle =
          (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textProductDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.textProductScenariosTitle;
      TextView textProductScenariosTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textProductScenariosTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) DensityUtils.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The three trailing views are kept as plain View without a cast, so their view class in the
      // layout can change without touching this code.
      id = R.id.viewProductAdvantages;
      View viewProductAdvantages = DensityUtils.findChildViewById(rootView, id);
      if (viewProductAdvantages == null) {
        break missingId;
      }

      id = R.id.viewProductDescription;
      View viewProductDescription = DensityUtils.findChildViewById(rootView, id);
      if (viewProductDescription == null) {
        break missingId;
      }

      id = R.id.viewProductScenarios;
      View viewProductScenarios = DensityUtils.findChildViewById(rootView, id);
      if (viewProductScenarios == null) {
        break missingId;
      }

      // The root is cast here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore throws ClassCastException at this point.
      return new ActivityReserveBinding((ConstraintLayout) rootView, buttonReserve,
          ivReserveProductDescription, layoutBottom, layoutToolbarBack, recyclerView,
          textProductAdvantagesDesc, textProductAdvantagesTitle, textProductDescriptionDesc,
          textProductDescriptionTitle, textProductScenariosTitle, toolBar, viewProductAdvantages,
          viewProductDescription, viewProductScenarios);
    }
    // Maps the failed ID back to its package:id/name string so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Concatenates the fixed prefix with that name and throws it as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
