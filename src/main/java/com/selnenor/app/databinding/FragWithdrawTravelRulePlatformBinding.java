/*
 * Binds the four required views of frag_withdraw_travel_rule_platform: the confirm button, the two
 * item rows and the title bar, which is wrapped in its nested binding. inflate inflates the layout
 * and hands its root to bind, which checks the ids in a fixed order and throws, naming the first
 * one that is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Built only by bind through the private constructor, so every field is non-null once an instance
 * exists.
 */
public final class FragWithdrawTravelRulePlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RoundLinearLayout itemExchangePlatform;

  @NonNull
  public final RoundLinearLayout itemPrivacyWallet;

  @NonNull
  public final FragWithdrawTravelRuleTitleBarBinding titleBar;

  private FragWithdrawTravelRulePlatformBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull RoundLinearLayout itemExchangePlatform,
      @NonNull RoundLinearLayout itemPrivacyWallet,
      @NonNull FragWithdrawTravelRuleTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.itemExchangePlatform = itemExchangePlatform;
    this.itemPrivacyWallet = itemPrivacyWallet;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawTravelRulePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawTravelRulePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then added by hand, so parent must be non-null
    // whenever attachToParent is true; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.frag_withdraw_travel_rule_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawTravelRulePlatformBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block with id holding the missing view. For example, if
    // only itemPrivacyWallet is absent, btnConfirm and itemExchangePlatform pass and the message
    // names itemPrivacyWallet.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.itemExchangePlatform;
      RoundLinearLayout itemExchangePlatform = ViewBindings.findChildViewById(rootView, id);
      if (itemExchangePlatform == null) {
        break missingId;
      }

      id = R.id.itemPrivacyWallet;
      RoundLinearLayout itemPrivacyWallet = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyWallet == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The raw title bar view is replaced by its own binding, and that binding is what the
      // constructor stores.
      FragWithdrawTravelRuleTitleBarBinding binding_titleBar = FragWithdrawTravelRuleTitleBarBinding.bind(titleBar);

      // Reached only when all four ids were found; the cast requires the layout root to be a
      // LinearLayout.
      return new FragWithdrawTravelRulePlatformBinding((LinearLayout) rootView, btnConfirm,
          itemExchangePlatform, itemPrivacyWallet, binding_titleBar);
    }
    // Converts the last recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
