/*
 * Inflates or wraps the dialog_verify_code_input layout and holds its twenty child views and its
 * LinearLayout root as final, non-null fields. The inflate overloads create the view tree and pass
 * it to bind, and bind is also the entry point for a view that was inflated elsewhere. bind
 * fetches each child by ID in the same order as the fields are declared, stops at the first one it
 * cannot find and reports that ID in a NullPointerException. Only a complete layout yields an
 * instance, so callers never meet a null field.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogVerifyCodeInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given View to LinearLayout when it builds the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Typed as the app's DashTextView, so the view with this ID must be that class or a subclass;
   * any other type fails with ClassCastException in bind, not with the missing-view exception.
   */
  @NonNull
  public final DashTextView btnOpen2fa;

  @NonNull
  public final MaterialButton btnPasskey;

  @NonNull
  public final DashTextView btnReset2fa;

  /**
   * Both code inputs are bound as TextInputEditText, so the layout must declare these IDs on that
   * widget or a subclass of it.
   */
  @NonNull
  public final TextInputEditText edtEmailCode;

  @NonNull
  public final TextInputEditText edtGoogleCode;

  /**
   * Container views are found whatever their visibility, so sections that the layout hides are
   * still bound and non-null.
   */
  @NonNull
  public final LinearLayout layoutEmailPart;

  @NonNull
  public final LinearLayout layoutErrorInfo;

  @NonNull
  public final LinearLayout layoutGooglePart;

  @NonNull
  public final LinearLayout layoutInputEmail;

  @NonNull
  public final LinearLayout layoutInputGoogle;

  @NonNull
  public final TextView tvEmailCountdown;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvGoogleError;

  @NonNull
  public final TextView tvGooglePaste;

  @NonNull
  public final TextView tvGoogleTitle;

  @NonNull
  public final TextView tvHeadTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogVerifyCodeInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnConfirm, @NonNull DashTextView btnOpen2fa,
      @NonNull MaterialButton btnPasskey, @NonNull DashTextView btnReset2fa,
      @NonNull TextInputEditText edtEmailCode, @NonNull TextInputEditText edtGoogleCode,
      @NonNull LinearLayout layoutEmailPart, @NonNull LinearLayout layoutErrorInfo,
      @NonNull LinearLayout layoutGooglePart, @NonNull LinearLayout layoutInputEmail,
      @NonNull LinearLayout layoutInputGoogle, @NonNull TextView tvEmailCountdown,
      @NonNull TextView tvEmailError, @NonNull TextView tvEmailTitle, @NonNull TextView tvErrorInfo,
      @NonNull TextView tvGoogleError, @NonNull TextView tvGooglePaste,
      @NonNull TextView tvGoogleTitle, @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnOpen2fa = btnOpen2fa;
    this.btnPasskey = btnPasskey;
    this.btnReset2fa = btnReset2fa;
    this.edtEmailCode = edtEmailCode;
    this.edtGoogleCode = edtGoogleCode;
    this.layoutEmailPart = layoutEmailPart;
    this.layoutErrorInfo = layoutErrorInfo;
    this.layoutGooglePart = layoutGooglePart;
    this.layoutInputEmail = layoutInputEmail;
    this.layoutInputGoogle = layoutInputGoogle;
    this.tvEmailCountdown = tvEmailCountdown;
    this.tvEmailError = tvEmailError;
    this.tvEmailTitle = tvEmailTitle;
    this.tvErrorInfo = tvErrorInfo;
    this.tvGoogleError = tvGoogleError;
    this.tvGooglePaste = tvGooglePaste;
    this.tvGoogleTitle = tvGoogleTitle;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards with addView, so the returned binding always wraps
    // the inflated root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_verify_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups follow the order of the fields, and the first null skips every later lookup, so
      // only one missing ID is ever reported.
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
      // findChildViewById takes its return type from the variable it is assigned to, so the cast
      // to DashTextView happens on this assignment.
      DashTextView btnOpen2fa = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen2fa == null) {
        break missingId;
      }

      id = R.id.btn_passkey;
      MaterialButton btnPasskey = ViewBindings.findChildViewById(rootView, id);
      if (btnPasskey == null) {
        break missingId;
      }

      id = R.id.btn_reset_2fa;
      DashTextView btnReset2fa = ViewBindings.findChildViewById(rootView, id);
      if (btnReset2fa == null) {
        break missingId;
      }

      id = R.id.edt_email_code;
      // The email and authenticator code fields are checked one after another; if both are absent,
      // edt_email_code is the one named.
      TextInputEditText edtEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailCode == null) {
        break missingId;
      }

      id = R.id.edt_google_code;
      TextInputEditText edtGoogleCode = ViewBindings.findChildViewById(rootView, id);
      if (edtGoogleCode == null) {
        break missingId;
      }

      // Four container IDs come next; each must resolve to a LinearLayout because the variable is
      // typed that way.
      id = R.id.layout_email_part;
      LinearLayout layoutEmailPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailPart == null) {
        break missingId;
      }

      id = R.id.layout_error_info;
      LinearLayout layoutErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorInfo == null) {
        break missingId;
      }

      id = R.id.layout_google_part;
      LinearLayout layoutGooglePart = ViewBindings.findChildViewById(rootView, id);
      if (layoutGooglePart == null) {
        break missingId;
      }

      id = R.id.layout_input_email;
      LinearLayout layoutInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputEmail == null) {
        break missingId;
      }

      id = R.id.layout_input_google;
      LinearLayout layoutInputGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputGoogle == null) {
        break missingId;
      }

      // The text views are checked after all containers, so a missing container is reported before
      // any missing text view.
      id = R.id.tv_email_countdown;
      TextView tvEmailCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCountdown == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_google_error;
      TextView tvGoogleError = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleError == null) {
        break missingId;
      }

      id = R.id.tv_google_paste;
      TextView tvGooglePaste = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglePaste == null) {
        break missingId;
      }

      id = R.id.tv_google_title;
      TextView tvGoogleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleTitle == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups have returned non-null, so the constructor gets no
      // null arguments.
      return new DialogVerifyCodeInputBinding((LinearLayout) rootView, btnBack, btnConfirm,
          btnOpen2fa, btnPasskey, btnReset2fa, edtEmailCode, edtGoogleCode, layoutEmailPart,
          layoutErrorInfo, layoutGooglePart, layoutInputEmail, layoutInputGoogle, tvEmailCountdown,
          tvEmailError, tvEmailTitle, tvErrorInfo, tvGoogleError, tvGooglePaste, tvGoogleTitle,
          tvHeadTitle);
    }
    // getResourceName maps the int ID kept in id to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
