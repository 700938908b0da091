/*
 * Binds the views of layout_login_content_part, which is inflated directly into a caller's parent
 * so that the parent serves as the binding's root. Besides plain views and custom input layouts,
 * it resolves one included sub-layout into a nested LayoutNewPwdRuleCheckBinding, which callers
 * reach through layoutPwdRuleCheck. bind looks up fifteen entries in a fixed order. The first one
 * not found ends the search with a NullPointerException naming it, so every constructed instance
 * has all of its fields set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.login.view.LoginTitleView;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutLoginContentPartBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view bind was given. It is not a view
   * defined by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout btnInviteCode;

  @NonNull
  public final MaterialButton btnLoginRegister;

  @NonNull
  public final TextView btnResetPassword;

  @NonNull
  public final SelnenorOutlinedInputLayout emailInputNew;

  @NonNull
  public final ImageView imgBonus;

  @NonNull
  public final ImageView imgInviteArrow;

  @NonNull
  public final SelnenorOutlinedInputLayout inputInviteLayout;

  /**
   * This is a nested binding rather than a view, built from the view found under
   * R.id.layout_pwd_rule_check.
   */
  @NonNull
  public final LayoutNewPwdRuleCheckBinding layoutPwdRuleCheck;

  @NonNull
  public final LinearLayout layoutRegisterBonus;

  @NonNull
  public final TextView loginSwitchBio;

  @NonNull
  public final SelnenorOutlinedInputLayout passwordInput;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvEmailWarning;

  @NonNull
  public final TextView tvPwdWarning;

  @NonNull
  public final LoginTitleView viewLoginTitle;

  /**
   * The constructor is private, so bind is the only way in and passes its arguments in declaration
   * order. Adding a field means changing the parameter list, this body and the call in bind
   * together.
   */
  private LayoutLoginContentPartBinding(@NonNull View rootView,
      @NonNull LinearLayout btnInviteCode, @NonNull MaterialButton btnLoginRegister,
      @NonNull TextView btnResetPassword, @NonNull SelnenorOutlinedInputLayout emailInputNew,
      @NonNull ImageView imgBonus, @NonNull ImageView imgInviteArrow,
      @NonNull SelnenorOutlinedInputLayout inputInviteLayout,
      @NonNull LayoutNewPwdRuleCheckBinding layoutPwdRuleCheck,
      @NonNull LinearLayout layoutRegisterBonus, @NonNull TextView loginSwitchBio,
      @NonNull SelnenorOutlinedInputLayout passwordInput, @NonNull TextView tvBonus,
      @NonNull TextView tvEmailWarning, @NonNull TextView tvPwdWarning,
      @NonNull LoginTitleView viewLoginTitle) {
    this.rootView = rootView;
    this.btnInviteCode = btnInviteCode;
    this.btnLoginRegister = btnLoginRegister;
    this.btnResetPassword = btnResetPassword;
    this.emailInputNew = emailInputNew;
    this.imgBonus = imgBonus;
    this.imgInviteArrow = imgInviteArrow;
    this.inputInviteLayout = inputInviteLayout;
    this.layoutPwdRuleCheck = layoutPwdRuleCheck;
    this.layoutRegisterBonus = layoutRegisterBonus;
    this.loginSwitchBio = loginSwitchBio;
    this.passwordInput = passwordInput;
    this.tvBonus = tvBonus;
    this.tvEmailWarning = tvEmailWarning;
    this.tvPwdWarning = tvPwdWarning;
    this.viewLoginTitle = viewLoginTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginContentPartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent" rather than failing inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views attach to parent at once. bind then searches parent, so the returned
    // binding's root is the caller's own container.
    inflater.inflate(R.layout.layout_login_content_part, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginContentPartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every lookup failure, and id always holds the ID of the
    // last lookup tried.
    missingId: {
      id = R.id.btn_invite_code;
      LinearLayout btnInviteCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnInviteCode == null) {
        break missingId;
      }

      id = R.id.btn_login_register;
      MaterialButton btnLoginRegister =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      TextView btnResetPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      // The cast requires the view with this ID to be a SelnenorOutlinedInputLayout or a subclass.
      // Any other type fails with ClassCastException rather than the missing-view error.
      id = R.id.email_input_new;
      SelnenorOutlinedInputLayout emailInputNew =
          (SelnenorOutlinedInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputNew == null) {
        break missingId;
      }

      id = R.id.img_bonus;
      ImageView imgBonus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBonus == null) {
        break missingId;
      }

      id = R.id.img_invite_arrow;
      ImageView imgInviteArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgInviteArrow == null) {
        break missingId;
      }

      id = R.id.input_invite_layout;
      SelnenorOutlinedInputLayout inputInviteLayout =
          (SelnenorOutlinedInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputInviteLayout == null) {
        break missingId;
      }

      id = R.id.layout_pwd_rule_check;
      // The view is kept as plain View because it is handed to the nested binding's bind rather
      // than stored directly.
      View layoutPwdRuleCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwdRuleCheck == null) {
        break missingId;
      }
      // This runs only after the included view was found. Any exception thrown inside the nested
      // bind propagates out of this method before the remaining lookups run.
      LayoutNewPwdRuleCheckBinding binding_layoutPwdRuleCheck = 
          LayoutNewPwdRuleCheckBinding.bind(layoutPwdRuleCheck);

      id = R.id.layout_register_bonus;
      LinearLayout layoutRegisterBonus =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterBonus == null) {
        break missingId;
      }

      id = R.id.login_switch_bio;
      TextView loginSwitchBio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginSwitchBio == null) {
        break missingId;
      }

      id = R.id.password_input;
      SelnenorOutlinedInputLayout passwordInput =
          (SelnenorOutlinedInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_email_warning;
      TextView tvEmailWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailWarning == null) {
        break missingId;
      }

      id = R.id.tv_pwd_warning;
      TextView tvPwdWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPwdWarning == null) {
        break missingId;
      }

      id = R.id.view_login_title;
      LoginTitleView viewLoginTitle = (LoginTitleView) ViewBindings.findChildViewById(rootView, id);
      if (viewLoginTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, goes into the layoutPwdRuleCheck slot.
      return new LayoutLoginContentPartBinding(rootView, btnInviteCode, btnLoginRegister,
          btnResetPassword, emailInputNew, imgBonus, imgInviteArrow, inputInviteLayout,
          binding_layoutPwdRuleCheck, layoutRegisterBonus, loginSwitchBio, passwordInput, tvBonus,
          tvEmailWarning, tvPwdWarning, viewLoginTitle);
    }
    // For example, if everything up to password_input exists but tv_bonus does not, id holds
    // R.id.tv_bonus and the message names that entry. tv_email_warning and the later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
