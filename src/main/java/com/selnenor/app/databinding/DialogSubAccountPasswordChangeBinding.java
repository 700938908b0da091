/*
 * Exposes the sub-account password change dialog as eight typed view references plus its
 * LinearLayout root. inflate loads the layout and delegates to bind. bind fetches the two password
 * inputs, the two error tip texts, the warning layout, the warning message text and the cancel and
 * confirm controls, then constructs the binding. Callers receive every view at once or an
 * exception, never a partly filled object.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogSubAccountPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView errorFirstPasswordTips;

  @NonNull
  public final TextView errorSecondPasswordTips;

  @NonNull
  public final SelnenorOutlinedInputLayout firstPasswordInput;

  /**
   * This view is looked up and cast as a LinearLayout, so the layout must declare this id on a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout layoutWarnTips;

  @NonNull
  public final SelnenorOutlinedInputLayout secondPasswordInput;

  @NonNull
  public final TextView tvWarnMsg;

  private DialogSubAccountPasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull TextView errorFirstPasswordTips, @NonNull TextView errorSecondPasswordTips,
      @NonNull SelnenorOutlinedInputLayout firstPasswordInput, @NonNull LinearLayout layoutWarnTips,
      @NonNull SelnenorOutlinedInputLayout secondPasswordInput, @NonNull TextView tvWarnMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.errorFirstPasswordTips = errorFirstPasswordTips;
    this.errorSecondPasswordTips = errorSecondPasswordTips;
    this.firstPasswordInput = firstPasswordInput;
    this.layoutWarnTips = layoutWarnTips;
    this.secondPasswordInput = secondPasswordInput;
    this.tvWarnMsg = tvWarnMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubAccountPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubAccountPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root view itself, while passing
    // parent still lets the inflater create layout params suited to that parent.
    View root = inflater.inflate(R.layout.dialog_sub_account_password_change, parent, false);
    // The root is added only here, and only if requested. parent must be non-null in that case, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubAccountPasswordChangeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block exits at the first failed lookup and leaves id on that view. For example,
    // with the inputs and tips found but layout_warn_tips absent, id stays R.id.layout_warn_tips,
    // and second_password_input and tv_warn_msg are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.error_first_password_tips;
      TextView errorFirstPasswordTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorFirstPasswordTips == null) {
        break missingId;
      }

      id = R.id.error_second_password_tips;
      TextView errorSecondPasswordTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorSecondPasswordTips == null) {
        break missingId;
      }

      id = R.id.first_password_input;
      SelnenorOutlinedInputLayout firstPasswordInput =
          (SelnenorOutlinedInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstPasswordInput == null) {
        break missingId;
      }

      id = R.id.layout_warn_tips;
      LinearLayout layoutWarnTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWarnTips == null) {
        break missingId;
      }

      id = R.id.second_password_input;
      SelnenorOutlinedInputLayout secondPasswordInput =
          (SelnenorOutlinedInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondPasswordInput == null) {
        break missingId;
      }

      id = R.id.tv_warn_msg;
      TextView tvWarnMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarnMsg == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's top element to be one. Otherwise
      // ClassCastException is thrown here, after all eight children were found.
      return new DialogSubAccountPasswordChangeBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, errorFirstPasswordTips, errorSecondPasswordTips, firstPasswordInput,
          layoutWarnTips, secondPasswordInput, tvWarnMsg);
    }
    // Turns the int id into its full resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
