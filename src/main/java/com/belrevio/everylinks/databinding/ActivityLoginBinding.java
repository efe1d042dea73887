/*
 * Gives typed, final references to the eleven child views of the login layout: phone and code
 * inputs, the code and login buttons, a checkbox, their containers, an image and three text views.
 * Either inflate overload inflates the layout and passes the root to bind. bind finds each child
 * in a fixed order and stops at the first missing one, throwing with its resource name. Only when
 * all eleven are found does it wrap them with the root in a binding.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button, so code using it gets only TextView methods.
   */
  @NonNull
  public final TextView buttonGetVerificationCode;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextVerificationCode;

  @NonNull
  public final FrameLayout frameLayoutPhone;

  /**
   * Typed as ConstraintLayout despite its name. bind casts the view with this id to that class.
   */
  @NonNull
  public final ConstraintLayout frameLayoutVerificationCode;

  @NonNull
  public final ImageView imageViewLogin;

  @NonNull
  public final TextView textViewLoginMessage;

  @NonNull
  public final TextView textViewLoginTitle;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so a binding is only made by bind, and only after every view has been found.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonGetVerificationCode, @NonNull Button buttonLogin,
      @NonNull CheckBox checkBox, @NonNull EditText editTextPhone,
      @NonNull EditText editTextVerificationCode, @NonNull FrameLayout frameLayoutPhone,
      @NonNull ConstraintLayout frameLayoutVerificationCode, @NonNull ImageView imageViewLogin,
      @NonNull TextView textViewLoginMessage, @NonNull TextView textViewLoginTitle,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.buttonGetVerificationCode = buttonGetVerificationCode;
    this.buttonLogin = buttonLogin;
    this.checkBox = checkBox;
    this.editTextPhone = editTextPhone;
    this.editTextVerificationCode = editTextVerificationCode;
    this.frameLayoutPhone = frameLayoutPhone;
    this.frameLayoutVerificationCode = frameLayoutVerificationCode;
    this.imageViewLogin = imageViewLogin;
    this.textViewLoginMessage = textViewLoginMessage;
    this.textViewLoginTitle = textViewLoginTitle;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches, so the returned view is the layout's own root. A non-null parent
    // still decides its layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Called with attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so after a break id names the failing view. With two views
    // missing, the message reports the one looked up earlier.
    missingId: {
      id = R.id.button_get_verification_code;
      // Each result is cast to its field type; a view of another class under the id throws
      // ClassCastException, not the missing-view exception.
      TextView buttonGetVerificationCode = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (buttonGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.button_login;
      Button buttonLogin = (Button) DensityUtils.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = (CheckBox) DensityUtils.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edit_text_phone;
      EditText editTextPhone = (EditText) DensityUtils.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.edit_text_verification_code;
      EditText editTextVerificationCode = (EditText) DensityUtils.findChildViewById(rootView, id);
      if (editTextVerificationCode == null) {
        break missingId;
      }

      id = R.id.frame_layout_phone;
      FrameLayout frameLayoutPhone = (FrameLayout) DensityUtils.findChildViewById(rootView, id);
      if (frameLayoutPhone == null) {
        break missingId;
      }

      id = R.id.frame_layout_verification_code;
      // The view with this id must really be a ConstraintLayout, or this cast throws.
      ConstraintLayout frameLayoutVerificationCode = (ConstraintLayout) DensityUtils.findChildViewById(rootView, id);
      if (frameLayoutVerificationCode == null) {
        break missingId;
      }

      id = R.id.image_view_login;
      ImageView imageViewLogin = (ImageView) DensityUtils.findChildViewById(rootView, id);
      if (imageViewLogin == null) {
        break missingId;
      }

      id = R.id.text_view_login_message;
      TextView textViewLoginMessage = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textViewLoginMessage == null) {
        break missingId;
      }

      id = R.id.text_view_login_title;
      TextView textViewLoginTitle = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (textViewLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) DensityUtils.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast.
      return new ActivityLoginBinding((ConstraintLayout) rootView, buttonGetVerificationCode,
          buttonLogin, checkBox, editTextPhone, editTextVerificationCode, frameLayoutPhone,
          frameLayoutVerificationCode, imageViewLogin, textViewLoginMessage, textViewLoginTitle,
          tvPrivacy);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
