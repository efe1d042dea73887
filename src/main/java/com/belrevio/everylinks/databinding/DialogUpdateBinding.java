/*
 * Binds the seven child views of the dialog_update layout to typed fields under a CardView root.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up each child in
 * order, stops at the first missing one, and reports it as a NullPointerException naming that id.
 * When all are found, the private constructor stores them together with the root.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixrara.libchecker.DensityUtils;
import androidx.viewbinding.ViewBinding;
import com.belrevio.everylinks.R;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot() returns that type and bind requires it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final FrameLayout layoutClose;

  /**
   * Only looked up here; bind sets no progress value or visibility on it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private: only bind creates instances, after checking each view is present.
   */
  private DialogUpdateBinding(@NonNull CardView rootView, @NonNull ImageView imageViewTop,
      @NonNull FrameLayout layoutClose, @NonNull ProgressBar progressBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imageViewTop = imageViewTop;
    this.layoutClose = layoutClose;
    this.progressBar = progressBar;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does. That way parent still shapes
    // the root's layout params, and bind gets the root either way.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // A true attachToParent with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imageViewTop;
      // Each result is cast to its expected class; a mismatched view with this id throws
      // ClassCastException.
      ImageView imageViewTop = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      FrameLayout layoutClose = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) DensityUtils.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast fails if the root is not a CardView.
      return new DialogUpdateBinding((CardView) rootView, imageViewTop, layoutClose, progressBar,
          tvConfirm, tvContent, tvTitle, tvVersion);
    }
    // id is the id whose lookup returned null, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
