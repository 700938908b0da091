/*
 * Inflates or wraps activity_confirm_pwd and returns a binding holding its linear-layout root, a
 * close image, a confirm button and the two password inputs. Callers get instances only through
 * inflate or bind; inflate creates the views and delegates to bind, which finds each child by id
 * and never builds a partial binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.SelnenorTextInputLayout;

/**
 * Binding for activity_confirm_pwd. All four views are required, and both inputs share the
 * SelnenorTextInputLayout type, so they are told apart only by id.
 */
public final class ActivityConfirmPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final SelnenorTextInputLayout inputConfirmPwd;

  @NonNull
  public final SelnenorTextInputLayout inputNewPwd;

  private ActivityConfirmPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnConfirm, @NonNull SelnenorTextInputLayout inputConfirmPwd,
      @NonNull SelnenorTextInputLayout inputNewPwd) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.inputConfirmPwd = inputConfirmPwd;
    this.inputNewPwd = inputNewPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater; passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_confirm_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmPwdBinding bind(@NonNull View rootView) {
    // Lookups run close, confirm, confirm-password, new-password; id is set before each so the
    // break target can report which one was missing. For example, a layout lacking input_new_pwd
    // passes three checks and then throws with that id's resource name.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_confirm_pwd;
      SelnenorTextInputLayout inputConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPwd == null) {
        break missingId;
      }

      id = R.id.input_new_pwd;
      SelnenorTextInputLayout inputNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPwd == null) {
        break missingId;
      }

      return new ActivityConfirmPwdBinding((LinearLayout) rootView, btnClose, btnConfirm,
          inputConfirmPwd, inputNewPwd);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // exception raised is a NullPointerException, not a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
