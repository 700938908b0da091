/*
 * Binds the dialog_passkey_verify layout, exposing the two text views used as the email and
 * passkey verify buttons plus a close icon. The inflate overloads inflate the layout and delegate
 * to bind. bind looks up the three children under the root in a fixed order and builds the holder
 * only when all three are present.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPasskeyVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnVerifyEmail;

  @NonNull
  public final TextView btnVerifyPasskey;

  @NonNull
  public final ImageView ivClose;

  private DialogPasskeyVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnVerifyEmail, @NonNull TextView btnVerifyPasskey,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnVerifyEmail = btnVerifyEmail;
    this.btnVerifyPasskey = btnVerifyPasskey;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasskeyVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasskeyVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_passkey_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasskeyVerifyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run email, then passkey, then close. If btn_verify_email and btn_verify_passkey
    // are found but iv_close is not, id equals R.id.iv_close at the break, and the exception below
    // names that ID.
    missingId: {
      id = R.id.btn_verify_email;
      TextView btnVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyEmail == null) {
        break missingId;
      }

      id = R.id.btn_verify_passkey;
      TextView btnVerifyPasskey = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPasskey == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogPasskeyVerifyBinding((LinearLayout) rootView, btnVerifyEmail,
          btnVerifyPasskey, ivClose);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
