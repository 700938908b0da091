/*
 * Binds the views of the frag_withdraw_travel_rule_init layout to typed public fields, so callers
 * need no id lookups of their own. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up twenty-six child ids in a fixed order and stops at the first one that is
 * absent, throwing an exception that gives that id's resource name. The title bar is not kept as a
 * raw view: it is wrapped in its own FragWithdrawTravelRuleTitleBarBinding. The constructor is
 * private and bind is its only caller, so no instance exists until every lookup has succeeded.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and is set from a lookup that passed its null check, so none is null once
 * an instance exists.
 */
public final class FragWithdrawTravelRuleInitBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayout because bind casts the view it receives to
   * that type; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields match the layout's ids one for one and are kept in alphabetical order, the
   * same order used by the constructor and by bind. Adding a view means adding an entry in all
   * three places.
   */
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatEditText inputMyFirstName;

  @NonNull
  public final AppCompatEditText inputMyLastName;

  @NonNull
  public final AppCompatEditText inputOtherFullName;

  @NonNull
  public final AppCompatEditText inputOtherWebsite;

  @NonNull
  public final AppCompatEditText inputRecipientFirstName;

  @NonNull
  public final AppCompatEditText inputRecipientLastName;

  @NonNull
  public final RoundLinearLayout itemExchangePlatform;

  @NonNull
  public final RoundLinearLayout itemPrivacyWallet;

  @NonNull
  public final RoundLinearLayout layoutMathTip;

  @NonNull
  public final LinearLayout layoutMyInfo;

  @NonNull
  public final LinearLayout layoutOtherPlatformInfo;

  @NonNull
  public final LinearLayout layoutPlatformContent;

  @NonNull
  public final LinearLayout layoutPlatformInfo;

  @NonNull
  public final LinearLayout layoutPrivacyCheck;

  @NonNull
  public final LinearLayout layoutRecipientInfo;

  /**
   * Typed RoundLinearLayout here, while the platform select binding binds the same id name as a
   * plain LinearLayout, so the field type differs between the two classes.
   */
  @NonNull
  public final RoundLinearLayout layoutSelectPlatform;

  @NonNull
  public final LinearLayout layoutWalletConsent;

  @NonNull
  public final ImageView privacyCheckBox;

  /**
   * Holds the nested binding for the title bar, not the title bar view that bind found.
   */
  @NonNull
  public final FragWithdrawTravelRuleTitleBarBinding titleBar;

  @NonNull
  public final DashTextView tvBottomFaq;

  @NonNull
  public final TextView tvHeadAddress;

  @NonNull
  public final TextView tvMathTip;

  @NonNull
  public final RoundTextView tvMyAddress;

  @NonNull
  public final RoundTextView tvOtherAddress;

  @NonNull
  public final TextView tvPlatformName;

  /**
   * Only stores references that bind has already checked; it performs no lookups of its own.
   */
  private FragWithdrawTravelRuleInitBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull AppCompatEditText inputMyFirstName,
      @NonNull AppCompatEditText inputMyLastName, @NonNull AppCompatEditText inputOtherFullName,
      @NonNull AppCompatEditText inputOtherWebsite, @NonNull AppCompatEditText inputRecipientFirstName,
      @NonNull AppCompatEditText inputRecipientLastName,
      @NonNull RoundLinearLayout itemExchangePlatform,
      @NonNull RoundLinearLayout itemPrivacyWallet, @NonNull RoundLinearLayout layoutMathTip,
      @NonNull LinearLayout layoutMyInfo, @NonNull LinearLayout layoutOtherPlatformInfo,
      @NonNull LinearLayout layoutPlatformContent, @NonNull LinearLayout layoutPlatformInfo,
      @NonNull LinearLayout layoutPrivacyCheck, @NonNull LinearLayout layoutRecipientInfo,
      @NonNull RoundLinearLayout layoutSelectPlatform, @NonNull LinearLayout layoutWalletConsent,
      @NonNull ImageView privacyCheckBox, @NonNull FragWithdrawTravelRuleTitleBarBinding titleBar,
      @NonNull DashTextView tvBottomFaq, @NonNull TextView tvHeadAddress, @NonNull TextView tvMathTip,
      @NonNull RoundTextView tvMyAddress, @NonNull RoundTextView tvOtherAddress,
      @NonNull TextView tvPlatformName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputMyFirstName = inputMyFirstName;
    this.inputMyLastName = inputMyLastName;
    this.inputOtherFullName = inputOtherFullName;
    this.inputOtherWebsite = inputOtherWebsite;
    this.inputRecipientFirstName = inputRecipientFirstName;
    this.inputRecipientLastName = inputRecipientLastName;
    this.itemExchangePlatform = itemExchangePlatform;
    this.itemPrivacyWallet = itemPrivacyWallet;
    this.layoutMathTip = layoutMathTip;
    this.layoutMyInfo = layoutMyInfo;
    this.layoutOtherPlatformInfo = layoutOtherPlatformInfo;
    this.layoutPlatformContent = layoutPlatformContent;
    this.layoutPlatformInfo = layoutPlatformInfo;
    this.layoutPrivacyCheck = layoutPrivacyCheck;
    this.layoutRecipientInfo = layoutRecipientInfo;
    this.layoutSelectPlatform = layoutSelectPlatform;
    this.layoutWalletConsent = layoutWalletConsent;
    this.privacyCheckBox = privacyCheckBox;
    this.titleBar = titleBar;
    this.tvBottomFaq = tvBottomFaq;
    this.tvHeadAddress = tvHeadAddress;
    this.tvMathTip = tvMathTip;
    this.tvMyAddress = tvMyAddress;
    this.tvOtherAddress = tvOtherAddress;
    this.tvPlatformName = tvPlatformName;
  }

  /**
   * Returns the same view that bind received, whether it came from inflate or from a caller's
   * existing view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragWithdrawTravelRuleInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragWithdrawTravelRuleInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build the root's layout
    // params from parent; the attaching is done separately just below.
    View root = inflater.inflate(R.layout.frag_withdraw_travel_rule_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one produced by inflate. The root itself
   * must be a LinearLayout, or the final cast fails with ClassCastException.
   */
  @NonNull
  public static FragWithdrawTravelRuleInitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block to the code after it, leaving id set to the view
    // that was not found. Only the first missing id in this order is reported. For example, if
    // every view is present except tvMathTip, twenty-two lookups pass and tvMathTip, the
    // twenty-third, is the one named.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches the views beneath rootView and returns null when the id is
      // absent. Its generic result is cast to the declared type, so a view of the wrong class
      // fails with ClassCastException at this assignment, not at the null check.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputMyFirstName;
      AppCompatEditText inputMyFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputMyFirstName == null) {
        break missingId;
      }

      id = R.id.inputMyLastName;
      AppCompatEditText inputMyLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputMyLastName == null) {
        break missingId;
      }

      id = R.id.inputOtherFullName;
      AppCompatEditText inputOtherFullName = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherFullName == null) {
        break missingId;
      }

      id = R.id.inputOtherWebsite;
      AppCompatEditText inputOtherWebsite = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherWebsite == null) {
        break missingId;
      }

      id = R.id.inputRecipientFirstName;
      AppCompatEditText inputRecipientFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputRecipientFirstName == null) {
        break missingId;
      }

      id = R.id.inputRecipientLastName;
      AppCompatEditText inputRecipientLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputRecipientLastName == null) {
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

      id = R.id.layoutMathTip;
      RoundLinearLayout layoutMathTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutMathTip == null) {
        break missingId;
      }

      id = R.id.layoutMyInfo;
      LinearLayout layoutMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyInfo == null) {
        break missingId;
      }

      id = R.id.layoutOtherPlatformInfo;
      LinearLayout layoutOtherPlatformInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherPlatformInfo == null) {
        break missingId;
      }

      id = R.id.layoutPlatformContent;
      LinearLayout layoutPlatformContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlatformContent == null) {
        break missingId;
      }

      id = R.id.layoutPlatformInfo;
      LinearLayout layoutPlatformInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlatformInfo == null) {
        break missingId;
      }

      id = R.id.layoutPrivacyCheck;
      LinearLayout layoutPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.layoutRecipientInfo;
      LinearLayout layoutRecipientInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecipientInfo == null) {
        break missingId;
      }

      id = R.id.layoutSelectPlatform;
      RoundLinearLayout layoutSelectPlatform = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPlatform == null) {
        break missingId;
      }

      id = R.id.layoutWalletConsent;
      LinearLayout layoutWalletConsent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletConsent == null) {
        break missingId;
      }

      id = R.id.privacyCheckBox;
      ImageView privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View; typed access to its contents comes from the nested binding built
      // next.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs as soon as the title bar is found and before the remaining lookups, so it has already
      // happened even if a later id is then reported missing.
      FragWithdrawTravelRuleTitleBarBinding binding_titleBar = FragWithdrawTravelRuleTitleBarBinding.bind(titleBar);

      id = R.id.tvBottomFaq;
      DashTextView tvBottomFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomFaq == null) {
        break missingId;
      }

      id = R.id.tvHeadAddress;
      TextView tvHeadAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadAddress == null) {
        break missingId;
      }

      id = R.id.tvMathTip;
      TextView tvMathTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMathTip == null) {
        break missingId;
      }

      id = R.id.tvMyAddress;
      RoundTextView tvMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAddress == null) {
        break missingId;
      }

      id = R.id.tvOtherAddress;
      RoundTextView tvOtherAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAddress == null) {
        break missingId;
      }

      id = R.id.tvPlatformName;
      TextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      // Reached only after all twenty-six ids were found; the cast here is what restricts the
      // layout root to LinearLayout.
      return new FragWithdrawTravelRuleInitBinding((LinearLayout) rootView, btnConfirm,
          inputMyFirstName, inputMyLastName, inputOtherFullName, inputOtherWebsite,
          inputRecipientFirstName, inputRecipientLastName, itemExchangePlatform, itemPrivacyWallet,
          layoutMathTip, layoutMyInfo, layoutOtherPlatformInfo, layoutPlatformContent,
          layoutPlatformInfo, layoutPrivacyCheck, layoutRecipientInfo, layoutSelectPlatform,
          layoutWalletConsent, privacyCheckBox, binding_titleBar, tvBottomFaq, tvHeadAddress,
          tvMathTip, tvMyAddress, tvOtherAddress, tvPlatformName);
    }
    // getResourceName turns the recorded int into its readable resource name, so the message shows
    // the id's entry name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only way out of bind besides the return above, so bind never yields a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
