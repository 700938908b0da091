/*
 * Inflates the activity_change_password layout and exposes its buttons, three
 * SelnenorOutlinedInputLayout password fields, warning and title texts, and the rule-check
 * section, all under a LinearLayout root. inflate always ends in bind, which resolves ten required
 * children in a fixed order and throws naming the first missing id. The rule-check child is the
 * one entry not stored as a raw view. It is wrapped by LayoutNewPwdRuleCheckBinding.bind, so
 * callers reach that section's children through the nested binding.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final SelnenorOutlinedInputLayout inputPwdConfirm;

  @NonNull
  public final SelnenorOutlinedInputLayout inputPwdNew;

  @NonNull
  public final SelnenorOutlinedInputLayout inputPwdOld;

  /**
   * Holds the nested binding built from the view found under layout_rule_check, not that view
   * itself.
   */
  @NonNull
  public final LayoutNewPwdRuleCheckBinding layoutRuleCheck;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvConfirmWarning;

  @NonNull
  public final TextView tvOldWarning;

  @NonNull
  public final TextView tvTopNotes;

  /**
   * Private, so an instance can only be obtained through bind; each argument is stored once in a
   * public final field.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnConfirm, @NonNull SelnenorOutlinedInputLayout inputPwdConfirm,
      @NonNull SelnenorOutlinedInputLayout inputPwdNew,
      @NonNull SelnenorOutlinedInputLayout inputPwdOld,
      @NonNull LayoutNewPwdRuleCheckBinding layoutRuleCheck, @NonNull TextView tvBigTitle,
      @NonNull TextView tvConfirmWarning, @NonNull TextView tvOldWarning,
      @NonNull TextView tvTopNotes) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.inputPwdConfirm = inputPwdConfirm;
    this.inputPwdNew = inputPwdNew;
    this.inputPwdOld = inputPwdOld;
    this.layoutRuleCheck = layoutRuleCheck;
    this.tvBigTitle = tvBigTitle;
    this.tvConfirmWarning = tvConfirmWarning;
    this.tvOldWarning = tvOldWarning;
    this.tvTopNotes = tvTopNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns this layout's root. When attachToParent is true,
    // the addView below attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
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

      id = R.id.input_pwd_confirm;
      SelnenorOutlinedInputLayout inputPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputPwdConfirm == null) {
        break missingId;
      }

      id = R.id.input_pwd_new;
      SelnenorOutlinedInputLayout inputPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (inputPwdNew == null) {
        break missingId;
      }

      id = R.id.input_pwd_old;
      SelnenorOutlinedInputLayout inputPwdOld = ViewBindings.findChildViewById(rootView, id);
      if (inputPwdOld == null) {
        break missingId;
      }

      id = R.id.layout_rule_check;
      // Looked up as a plain View because it is only passed on to the nested binding's bind.
      View layoutRuleCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutRuleCheck == null) {
        break missingId;
      }
      // Runs before the remaining TextView checks, so anything thrown by the nested bind surfaces
      // ahead of a missing tv_big_title or later id.
      LayoutNewPwdRuleCheckBinding binding_layoutRuleCheck = LayoutNewPwdRuleCheckBinding.bind(layoutRuleCheck);

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_warning;
      TextView tvConfirmWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmWarning == null) {
        break missingId;
      }

      id = R.id.tv_old_warning;
      TextView tvOldWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvOldWarning == null) {
        break missingId;
      }

      id = R.id.tv_top_notes;
      TextView tvTopNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNotes == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. inputPwdConfirm, inputPwdNew
      // and inputPwdOld share a type, so swapping them would compile but wire the wrong fields.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnBack, btnConfirm,
          inputPwdConfirm, inputPwdNew, inputPwdOld, binding_layoutRuleCheck, tvBigTitle,
          tvConfirmWarning, tvOldWarning, tvTopNotes);
    }
    // Example: with layout_rule_check present but tv_old_warning absent, id still holds
    // R.id.tv_old_warning at the break. That gives Missing required view with ID:
    // com.selnenor.app:id/tv_old_warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
