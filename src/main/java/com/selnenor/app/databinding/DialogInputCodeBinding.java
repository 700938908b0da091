/*
 * Wraps the layout R.layout.dialog_input_code in an object holding typed, non-null references to
 * its root LinearLayout and twelve child views, so callers use fields instead of repeated lookups.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * every instance has already passed every lookup. bind resolves ids in a fixed order and stops at
 * the first one it cannot find, naming that id's resource in a NullPointerException. An instance
 * holds no state beyond the view references set at construction.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.input.VerifyCodeInputLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogInputCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are assigned once in the constructor. bind reaches the constructor only
   * after every lookup returned a non-null view, which is what the NonNull markers rely on.
   */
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
  public final LinearLayout layoutTitle;

  @NonNull
  public final FrameLayout resendLayout;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvInputHint;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final VerifyCodeInputLayout verifyCodeLayout;

  /**
   * Private, so bind is the only way to create an instance. The argument order must match the call
   * in bind: several parameters share a type, and a swap would still compile.
   */
  private DialogInputCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnConfirm, @NonNull DashTextView btnOpen2fa,
      @NonNull DashTextView btnOpenEmail, @NonNull DashTextView btnReset2fa,
      @NonNull LinearLayout layoutTitle, @NonNull FrameLayout resendLayout,
      @NonNull TextView tvBigTitle, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvInputHint, @NonNull TextView tvResend,
      @NonNull VerifyCodeInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnOpen2fa = btnOpen2fa;
    this.btnOpenEmail = btnOpenEmail;
    this.btnReset2fa = btnReset2fa;
    this.layoutTitle = layoutTitle;
    this.resendLayout = resendLayout;
    this.tvBigTitle = tvBigTitle;
    this.tvEmailAddress = tvEmailAddress;
    this.tvInputHint = tvInputHint;
    this.tvResend = tvResend;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToRoot false, and attaching is done afterwards with
   * addView. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it before
    // attaching. With the null parent of the one-argument overload, the root's layout attributes
    // are not applied.
    View root = inflater.inflate(R.layout.dialog_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it on the view that was searched. For
      // example, if btn_back is found but btn_confirm is not, id holds R.id.btn_confirm when
      // control leaves the block.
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

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.resend_layout;
      FrameLayout resendLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendLayout == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_input_hint;
      TextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.verify_code_layout;
      VerifyCodeInputLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast of rootView happens here, after
      // the lookups.
      return new DialogInputCodeBinding((LinearLayout) rootView, btnBack, btnConfirm, btnOpen2fa,
          btnOpenEmail, btnReset2fa, layoutTitle, resendLayout, tvBigTitle, tvEmailAddress,
          tvInputHint, tvResend, verifyCodeLayout);
    }
    // Converts the numeric id into its full resource name, so the message shows the id's name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
