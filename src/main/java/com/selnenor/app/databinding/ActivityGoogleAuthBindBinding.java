/*
 * Binds the views of the Google-auth bind screen into typed final fields on a LinearLayout root.
 * Both inflate overloads end in bind, and bind can also wrap an existing root. bind finds all
 * eight children before the private constructor runs, so a binding never exists with a field left
 * unset. Fields are assigned once, and there is no other state.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;

public final class ActivityGoogleAuthBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final SelnenorOutlinedInputLayout inputEmail;

  @NonNull
  public final SelnenorOutlinedInputLayout inputPwd;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvBindContent;

  @NonNull
  public final TextView tvPwdWarning;

  private ActivityGoogleAuthBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnConfirm, @NonNull SelnenorOutlinedInputLayout inputEmail,
      @NonNull SelnenorOutlinedInputLayout inputPwd, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBigTitle, @NonNull TextView tvBindContent, @NonNull TextView tvPwdWarning) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.inputEmail = inputEmail;
    this.inputPwd = inputPwd;
    this.scrollView = scrollView;
    this.tvBigTitle = tvBigTitle;
    this.tvBindContent = tvBindContent;
    this.tvPwdWarning = tvPwdWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleAuthBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is inflated without layout params from a
    // parent and is not attached to anything; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleAuthBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // view is added by hand below. If attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_google_auth_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleAuthBindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on the first null, skipping all later lookups.
    // Example: if btn_back and btn_confirm resolve but input_email does not, id is left as
    // R.id.input_email and the remaining five views are never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_email;
      SelnenorOutlinedInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_pwd;
      SelnenorOutlinedInputLayout inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_content;
      TextView tvBindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBindContent == null) {
        break missingId;
      }

      id = R.id.tv_pwd_warning;
      TextView tvPwdWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdWarning == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root throws
      // ClassCastException here, after all children were found.
      return new ActivityGoogleAuthBindBinding((LinearLayout) rootView, btnBack, btnConfirm,
          inputEmail, inputPwd, scrollView, tvBigTitle, tvBindContent, tvPwdWarning);
    }
    // getResourceName turns the numeric id left by the break into its resource name, so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
