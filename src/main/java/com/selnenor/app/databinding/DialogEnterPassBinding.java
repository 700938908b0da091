/*
 * Exposes a password dialog's confirm button and SelnenorTextInputLayout field, both looked up
 * beneath a LinearLayout root. inflate builds the view tree and calls bind. bind checks
 * btn_confirm, then input_pwd, and either returns the binding or throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.SelnenorTextInputLayout;

public final class DialogEnterPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Never null once an instance exists, because bind calls the constructor only after both lookups
   * succeed.
   */
  @NonNull
  public final SelnenorTextInputLayout inputPwd;

  private DialogEnterPassBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull SelnenorTextInputLayout inputPwd) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputPwd = inputPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPassBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids here are snake_case (btn_confirm, input_pwd) and are separate R fields from
      // camelCase ids such as btnConfirm, even though the Java fields share the name btnConfirm.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_pwd;
      SelnenorTextInputLayout inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      return new DialogEnterPassBinding((LinearLayout) rootView, btnConfirm, inputPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
