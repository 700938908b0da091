/*
 * Binds layout_bind_new_email. Its LinearLayout root holds a MaterialButton, two
 * SelnenorOutlinedInputLayout inputs, a SettingTopBar, three TextViews, two LinearLayouts and an
 * included layout bound as LayoutNewPwdRuleCheckBinding. inflate creates the tree and passes the
 * root to bind, which resolves the ten ids in field order and stops at the first one not found.
 * The included layout is stored as a nested binding rather than a view, so its own children are
 * reached through layoutPwdRuleCheck.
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
import com.selnenor.app.ui.settings.widget.SettingTopBar;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;

public final class LayoutBindNewEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBind;

  @NonNull
  public final SelnenorOutlinedInputLayout emailInputNew;

  @NonNull
  public final LinearLayout layoutBindNewEmailTitle;

  /**
   * A nested binding built in bind from the view found under layout_pwd_rule_check.
   */
  @NonNull
  public final LayoutNewPwdRuleCheckBinding layoutPwdRuleCheck;

  @NonNull
  public final LinearLayout layoutWarnTips;

  @NonNull
  public final SelnenorOutlinedInputLayout passwordInput;

  @NonNull
  public final SettingTopBar topBarTitle;

  @NonNull
  public final TextView tvEmailWarning;

  @NonNull
  public final TextView tvNormalTips;

  @NonNull
  public final TextView tvWarnMsg;

  /**
   * Private, so instances come only from bind, which passes every argument after a successful
   * lookup.
   */
  private LayoutBindNewEmailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBind,
      @NonNull SelnenorOutlinedInputLayout emailInputNew,
      @NonNull LinearLayout layoutBindNewEmailTitle,
      @NonNull LayoutNewPwdRuleCheckBinding layoutPwdRuleCheck,
      @NonNull LinearLayout layoutWarnTips, @NonNull SelnenorOutlinedInputLayout passwordInput,
      @NonNull SettingTopBar topBarTitle, @NonNull TextView tvEmailWarning,
      @NonNull TextView tvNormalTips, @NonNull TextView tvWarnMsg) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.emailInputNew = emailInputNew;
    this.layoutBindNewEmailTitle = layoutBindNewEmailTitle;
    this.layoutPwdRuleCheck = layoutPwdRuleCheck;
    this.layoutWarnTips = layoutWarnTips;
    this.passwordInput = passwordInput;
    this.topBarTitle = topBarTitle;
    this.tvEmailWarning = tvEmailWarning;
    this.tvNormalTips = tvNormalTips;
    this.tvWarnMsg = tvWarnMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindNewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindNewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. The addView
    // below attaches explicitly and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bind_new_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindNewEmailBinding bind(@NonNull View rootView) {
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

      id = R.id.layout_bind_new_email_title;
      LinearLayout layoutBindNewEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindNewEmailTitle == null) {
        break missingId;
      }

      id = R.id.layout_pwd_rule_check;
      // The include is fetched as a plain View because only its id is checked here. Reading its
      // children in typed form is left to LayoutNewPwdRuleCheckBinding.bind on the next line.
      View layoutPwdRuleCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwdRuleCheck == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it throws escapes
      // ahead of the checks for layout_warn_tips and later ids.
      LayoutNewPwdRuleCheckBinding binding_layoutPwdRuleCheck = LayoutNewPwdRuleCheckBinding.bind(layoutPwdRuleCheck);

      id = R.id.layout_warn_tips;
      LinearLayout layoutWarnTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarnTips == null) {
        break missingId;
      }

      id = R.id.password_input;
      SelnenorOutlinedInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // SettingTopBar and SelnenorOutlinedInputLayout are app widgets. The assignment casts the
      // found view, so a mismatched type in the layout throws ClassCastException.
      id = R.id.top_bar_title;
      SettingTopBar topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_email_warning;
      TextView tvEmailWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailWarning == null) {
        break missingId;
      }

      id = R.id.tv_normal_tips;
      TextView tvNormalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTips == null) {
        break missingId;
      }

      id = R.id.tv_warn_msg;
      TextView tvWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnMsg == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Swapping two TextViews such
      // as tvNormalTips and tvWarnMsg would still compile yet bind the wrong views.
      return new LayoutBindNewEmailBinding((LinearLayout) rootView, btnBind, emailInputNew,
          layoutBindNewEmailTitle, binding_layoutPwdRuleCheck, layoutWarnTips, passwordInput,
          topBarTitle, tvEmailWarning, tvNormalTips, tvWarnMsg);
    }
    // For example, with every view present except tv_normal_tips, id was last set to
    // R.id.tv_normal_tips, so the message names that resource and tv_warn_msg is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
