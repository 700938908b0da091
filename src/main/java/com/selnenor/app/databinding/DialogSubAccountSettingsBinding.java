/*
 * Binds the sub-account settings dialog layout: cancel, change email, change nickname, change
 * password and disable-and-reset texts, plus one separator view. inflate produces the root, and
 * bind resolves the six children in order before the private constructor stores them with the
 * root. Once a binding exists, all its fields are final and non-null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSubAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeEmail;

  @NonNull
  public final TextView tvChangeNickname;

  @NonNull
  public final TextView tvChangePassword;

  /**
   * This field is typed as a plain View. bind stores whatever view carries this id without a cast,
   * so its class in the layout can change without touching this binding.
   */
  @NonNull
  public final View tvChangePasswordSeparator;

  @NonNull
  public final TextView tvDisableAndReset;

  private DialogSubAccountSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvChangeEmail,
      @NonNull TextView tvChangeNickname, @NonNull TextView tvChangePassword,
      @NonNull View tvChangePasswordSeparator, @NonNull TextView tvDisableAndReset) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChangeEmail = tvChangeEmail;
    this.tvChangeNickname = tvChangeNickname;
    this.tvChangePassword = tvChangePassword;
    this.tvChangePasswordSeparator = tvChangePasswordSeparator;
    this.tvDisableAndReset = tvDisableAndReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the value handed to bind is the dialog root. When
    // attachToParent is true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_sub_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubAccountSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Views are checked in field order, from tv_cancel to tv_disable_and_reset. Because the
      // first miss breaks out, a layout lacking both tv_change_email and tv_change_password
      // reports only tv_change_email.
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_email;
      TextView tvChangeEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tv_change_nickname;
      TextView tvChangeNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNickname == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_change_password_separator;
      // There is no cast here, so the only failure for this id is its absence.
      View tvChangePasswordSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordSeparator == null) {
        break missingId;
      }

      id = R.id.tv_disable_and_reset;
      TextView tvDisableAndReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisableAndReset == null) {
        break missingId;
      }

      return new DialogSubAccountSettingsBinding((LinearLayout) rootView, tvCancel, tvChangeEmail,
          tvChangeNickname, tvChangePassword, tvChangePasswordSeparator, tvDisableAndReset);
    }
    // id still holds the value from the failed lookup, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
