/*
 * Gives the activity_new_device_verify screen typed access to its back button, confirm button,
 * three DashTextView links, two SelnenorOutlinedInputLayout fields, a resend label, a
 * NestedScrollView and two title and hint labels. A binding is built through inflate, which
 * creates the LinearLayout-rooted tree and hands it to bind, or through bind called directly on an
 * existing tree. bind confirms that all eleven children exist before calling the private
 * constructor. The field references never change after construction.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewDeviceVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final DashTextView btnOpen2fa;

  @NonNull
  public final DashTextView btnOpenEmail;

  @NonNull
  public final DashTextView btnReset2fa;

  @NonNull
  public final SelnenorOutlinedInputLayout deviceCodeEt;

  @NonNull
  public final SelnenorOutlinedInputLayout googleCodeEt;

  @NonNull
  public final TextView reSendTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvInputHint;

  private ActivityNewDeviceVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnConfirm,
      @NonNull DashTextView btnOpen2fa, @NonNull DashTextView btnOpenEmail,
      @NonNull DashTextView btnReset2fa, @NonNull SelnenorOutlinedInputLayout deviceCodeEt,
      @NonNull SelnenorOutlinedInputLayout googleCodeEt, @NonNull TextView reSendTv,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBigTitle,
      @NonNull TextView tvInputHint) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnOpen2fa = btnOpen2fa;
    this.btnOpenEmail = btnOpenEmail;
    this.btnReset2fa = btnReset2fa;
    this.deviceCodeEt = deviceCodeEt;
    this.googleCodeEt = googleCodeEt;
    this.reSendTv = reSendTv;
    this.scrollView = scrollView;
    this.tvBigTitle = tvBigTitle;
    this.tvInputHint = tvInputHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDeviceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the returned root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDeviceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_device_verify, parent, false);
    // Attachment happens before bind, so a bind failure throws with the root already added to
    // parent; a null parent with this flag set throws immediately.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDeviceVerifyBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id to report it.
    int id;
    missingId: {
      // The block exits at the first null, so the order of these checks decides which id the error
      // reports when several views are missing.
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

      id = R.id.btn_open_2fa;
      DashTextView btnOpen2fa = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen2fa == null) {
        break missingId;
      }

      id = R.id.btn_open_email;
      DashTextView btnOpenEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEmail == null) {
        break missingId;
      }

      id = R.id.btn_reset_2fa;
      DashTextView btnReset2fa = ViewBindings.findChildViewById(rootView, id);
      if (btnReset2fa == null) {
        break missingId;
      }

      id = R.id.deviceCodeEt;
      SelnenorOutlinedInputLayout deviceCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (deviceCodeEt == null) {
        break missingId;
      }

      id = R.id.googleCodeEt;
      SelnenorOutlinedInputLayout googleCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (googleCodeEt == null) {
        break missingId;
      }

      id = R.id.reSendTv;
      TextView reSendTv = ViewBindings.findChildViewById(rootView, id);
      if (reSendTv == null) {
        break missingId;
      }

      // The result is assigned to a NestedScrollView. If a different view type carries this id,
      // the assignment fails with ClassCastException rather than the missing-view error.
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

      id = R.id.tv_input_hint;
      TextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
        break missingId;
      }

      // All eleven children are present at this point. The cast still requires a LinearLayout root
      // and throws ClassCastException for any other root type.
      return new ActivityNewDeviceVerifyBinding((LinearLayout) rootView, btnBack, btnConfirm,
          btnOpen2fa, btnOpenEmail, btnReset2fa, deviceCodeEt, googleCodeEt, reSendTv, scrollView,
          tvBigTitle, tvInputHint);
    }
    // The id still holds the failed lookup, e.g. com.selnenor.app:id/btn_back when the first check
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
