/*
 * Binds the frag_withdraw_travel_rule_address_consent layout, whose root is a LinearLayout. It
 * holds a confirm MaterialButton, a LinearLayout and ImageView with privacy-check ids, an included
 * title bar bound through FragWithdrawTravelRuleTitleBarBinding, and a RoundTextView. Callers get
 * an instance from either inflate overload, or by passing an already inflated root to bind. bind
 * checks five ids in field order and throws on the first one it does not find.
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
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class FragWithdrawTravelRuleAddressConsentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialButton btnConfirm;

  @NonNull public final LinearLayout layoutPrivacyCheck;

  @NonNull public final ImageView privacyCheckBox;

  /**
   * Holds the included layout's binding rather than its root view, so the title bar's own views
   * are reached through this object.
   */
  @NonNull public final FragWithdrawTravelRuleTitleBarBinding titleBar;

  @NonNull public final RoundTextView tvAddress;

  private FragWithdrawTravelRuleAddressConsentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull LinearLayout layoutPrivacyCheck,
      @NonNull ImageView privacyCheckBox,
      @NonNull FragWithdrawTravelRuleTitleBarBinding titleBar, @NonNull RoundTextView tvAddress) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutPrivacyCheck = layoutPrivacyCheck;
    this.privacyCheckBox = privacyCheckBox;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawTravelRuleAddressConsentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawTravelRuleAddressConsentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching done separately below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_withdraw_travel_rule_address_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawTravelRuleAddressConsentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutPrivacyCheck;
      LinearLayout layoutPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.privacyCheckBox;
      // The local's type fixes the generic return of findChildViewById, so a view with this id
      // that is not an ImageView fails here with ClassCastException instead of reaching the null
      // check.
      ImageView privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped by its own binding before tvAddress is looked up, so an exception
      // from that nested bind prevents the last lookup.
      FragWithdrawTravelRuleTitleBarBinding binding_titleBar = FragWithdrawTravelRuleTitleBarBinding.bind(titleBar);

      id = R.id.tvAddress;
      RoundTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      return new FragWithdrawTravelRuleAddressConsentBinding((LinearLayout) rootView, btnConfirm,
          layoutPrivacyCheck, privacyCheckBox, binding_titleBar, tvAddress);
    }
    // If btnConfirm and layoutPrivacyCheck exist but privacyCheckBox does not, for example, id
    // still holds R.id.privacyCheckBox here. The exception then names it, and the title bar is
    // never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
