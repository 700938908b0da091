/*
 * Holds the views of the email verification layout: a bind button, two SelnenorOutlinedInputLayout
 * inputs, a warning TextView and an included password rule check section. The inflate overloads
 * build the tree and pass its root to bind, which resolves each id in order. The included section
 * is looked up as a plain View and then wrapped in its own LayoutNewPwdRuleCheckBinding, so
 * callers reach its children through that nested binding.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;

public final class LayoutEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBind;

  @NonNull
  public final SelnenorOutlinedInputLayout emailInputNew;

  /**
   * Nested binding for the included section, created in bind from the view found under
   * layout_pwd_rule_check.
   */
  @NonNull
  public final LayoutNewPwdRuleCheckBinding layoutPwdRuleCheck;

  @NonNull
  public final SelnenorOutlinedInputLayout passwordInput;

  @NonNull
  public final TextView tvEmailWarning;

  private LayoutEmailVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBind, @NonNull SelnenorOutlinedInputLayout emailInputNew,
      @NonNull LayoutNewPwdRuleCheckBinding layoutPwdRuleCheck,
      @NonNull SelnenorOutlinedInputLayout passwordInput, @NonNull TextView tvEmailWarning) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.emailInputNew = emailInputNew;
    this.layoutPwdRuleCheck = layoutPwdRuleCheck;
    this.passwordInput = passwordInput;
    this.tvEmailWarning = tvEmailWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below, so the
    // inflated root is what gets bound.
    View root = inflater.inflate(R.layout.layout_email_verification, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btn_bind;
      MaterialButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.email_input_new;
      SelnenorOutlinedInputLayout emailInputNew = ViewBindings.findChildViewById(rootView, id);
      if (emailInputNew == null) {
        break missingId;
      }

      id = R.id.layout_pwd_rule_check;
      // Typed as View because only its presence is checked here; the nested bind then treats it as
      // its own root.
      View layoutPwdRuleCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwdRuleCheck == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so the included view is wrapped before password_input
      // and tv_email_warning are searched for.
      LayoutNewPwdRuleCheckBinding binding_layoutPwdRuleCheck = LayoutNewPwdRuleCheckBinding.bind(layoutPwdRuleCheck);

      id = R.id.password_input;
      SelnenorOutlinedInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tv_email_warning;
      TextView tvEmailWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailWarning == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutEmailVerificationBinding((LinearLayout) rootView, btnBind, emailInputNew,
          binding_layoutPwdRuleCheck, passwordInput, tvEmailWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
