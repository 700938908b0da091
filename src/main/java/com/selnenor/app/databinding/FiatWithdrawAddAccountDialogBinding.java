/*
 * Binds the fiat_withdraw_add_account_dialog layout, whose root is a FrameLayout. It holds buttons
 * btnBack and btnNext, a NestedScrollView, a title TextView, privacy views and a fields container.
 * Two children are bound through other holders: layoutSelectCurrency goes to
 * FiatAddAccountStep1Binding.bind and layoutStepsView to FiatWithdrawAddAccountStepsBinding.bind.
 * So bind here also fails if either nested tree lacks one of its own ids. The root is kept twice,
 * as the private rootView_ returned by getRoot and as the public field rootView.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class FiatWithdrawAddAccountDialogBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; both come from casting the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView ivPrivacyCheck;

  @NonNull
  public final LinearLayout layoutFieldsContainer;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final FiatAddAccountStep1Binding layoutSelectCurrency;

  @NonNull
  public final FiatWithdrawAddAccountStepsBinding layoutStepsView;

  /**
   * Public alias of the root FrameLayout, set from rootView0 in bind, so rootView and getRoot()
   * return the same reference for every instance.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHeadTitle;

  private FiatWithdrawAddAccountDialogBinding(@NonNull FrameLayout rootView_,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnNext,
      @NonNull ImageView ivPrivacyCheck, @NonNull LinearLayout layoutFieldsContainer,
      @NonNull LinearLayout layoutPrivacy,
      @NonNull FiatAddAccountStep1Binding layoutSelectCurrency,
      @NonNull FiatWithdrawAddAccountStepsBinding layoutStepsView, @NonNull FrameLayout rootView0,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvHeadTitle) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.ivPrivacyCheck = ivPrivacyCheck;
    this.layoutFieldsContainer = layoutFieldsContainer;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSelectCurrency = layoutSelectCurrency;
    this.layoutStepsView = layoutStepsView;
    this.rootView = rootView0;
    this.scrollView = scrollView;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FiatWithdrawAddAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiatWithdrawAddAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fiat_withdraw_add_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiatWithdrawAddAccountDialogBinding bind(@NonNull View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivPrivacyCheck;
      ImageView ivPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.layoutFieldsContainer;
      LinearLayout layoutFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFieldsContainer == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutSelectCurrency;
      // Looked up as a plain View because only its nested holder is kept. The nested bind then
      // checks its own nine ids and throws from inside FiatAddAccountStep1Binding if one is
      // missing.
      View layoutSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCurrency == null) {
        break missingId;
      }
      FiatAddAccountStep1Binding binding_layoutSelectCurrency = FiatAddAccountStep1Binding.bind(layoutSelectCurrency);

      id = R.id.layoutStepsView;
      View layoutStepsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepsView == null) {
        break missingId;
      }
      // Nested bind of the steps view. A missing child there throws before this method reaches
      // scrollView or tvHeadTitle.
      FiatWithdrawAddAccountStepsBinding binding_layoutStepsView = FiatWithdrawAddAccountStepsBinding.bind(layoutStepsView);

      // No lookup is made for the root: it is the view passed in, cast to FrameLayout. id is left
      // unchanged, and no break can occur at this step.
      FrameLayout rootView0 = (FrameLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // The root is passed twice, once cast again for rootView_ and once as rootView0, which gives
      // both fields the same reference.
      return new FiatWithdrawAddAccountDialogBinding((FrameLayout) rootView, btnBack, btnNext,
          ivPrivacyCheck, layoutFieldsContainer, layoutPrivacy, binding_layoutSelectCurrency,
          binding_layoutStepsView, rootView0, scrollView, tvHeadTitle);
    }
    // Nested binds throw on their own, so the id that reaches here always comes from a direct
    // lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
