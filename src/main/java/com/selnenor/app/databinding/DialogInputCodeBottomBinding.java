/*
 * Binds R.layout.dialog_input_code_bottom, a LinearLayout root with eleven children including a
 * cancel control, a confirm button and a code input. Control always runs inflate, then bind, then
 * the private constructor. bind fails fast on the first absent id, so a returned instance never
 * holds a null view. Apart from the views assigned once at construction, no state is shared.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import com.selnenor.app.ui.widget.input.VerifyCodeInputLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogInputCodeBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a LinearLayout only through the cast in bind, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Declared as plain TextView here, so only TextView members are reachable through these fields.
   */
  @NonNull
  public final TextView btnOpen2fa;

  @NonNull
  public final TextView btnOpenEmail;

  @NonNull
  public final TextView btnReset2fa;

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
   * Only bind calls this. Most parameters are TextView, so the positional order in that call is
   * the only thing keeping each view on its matching field.
   */
  private DialogInputCodeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull TextView btnOpen2fa, @NonNull TextView btnOpenEmail, @NonNull TextView btnReset2fa,
      @NonNull FrameLayout resendLayout, @NonNull TextView tvBigTitle,
      @NonNull TextView tvEmailAddress, @NonNull TextView tvInputHint, @NonNull TextView tvResend,
      @NonNull VerifyCodeInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnOpen2fa = btnOpen2fa;
    this.btnOpenEmail = btnOpenEmail;
    this.btnReset2fa = btnReset2fa;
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
  public static DialogInputCodeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCodeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the parent only provides layout parameters. The attach
    // happens on the next line, and that call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_input_code_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws even though the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogInputCodeBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search beneath rootView, not rootView itself. If btn_cancel and btn_confirm both
      // exist but btn_open_2fa does not, id is left at R.id.btn_open_2fa and the later lookups are
      // skipped.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_open_2fa;
      TextView btnOpen2fa = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen2fa == null) {
        break missingId;
      }

      id = R.id.btn_open_email;
      TextView btnOpenEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEmail == null) {
        break missingId;
      }

      id = R.id.btn_reset_2fa;
      TextView btnReset2fa = ViewBindings.findChildViewById(rootView, id);
      if (btnReset2fa == null) {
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

      // Reached only after all eleven lookups returned non-null views.
      return new DialogInputCodeBottomBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnOpen2fa, btnOpenEmail, btnReset2fa, resendLayout, tvBigTitle, tvEmailAddress,
          tvInputHint, tvResend, verifyCodeLayout);
    }
    // getResourceName gives the id's full resource name, which is then appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
