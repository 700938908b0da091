/*
 * Binds nine ids of the frag_withdraw_travel_rule_platform_select layout to typed fields: a
 * confirm button, two text inputs, a tip row and its text, two containers, a name text and the
 * title bar. inflate inflates the layout and passes the root to bind. bind looks the ids up in a
 * fixed order, wraps the title bar in its nested binding and throws, naming the first id it cannot
 * find. Several ids share names with the init binding, but they are separate fields of a separate
 * class and can differ in type.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and bind calls it only after every null check passes, so no field is
 * ever null.
 */
public final class FragWithdrawTravelRulePlatformSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatEditText inputOtherFullName;

  @NonNull
  public final AppCompatEditText inputOtherWebsite;

  @NonNull
  public final RoundLinearLayout layoutMathTip;

  @NonNull
  public final LinearLayout layoutOtherPlatformInfo;

  /**
   * A plain LinearLayout here, whereas the init binding gives the same id name the type
   * RoundLinearLayout.
   */
  @NonNull
  public final LinearLayout layoutSelectPlatform;

  @NonNull
  public final FragWithdrawTravelRuleTitleBarBinding titleBar;

  @NonNull
  public final TextView tvMathTip;

  /**
   * The only id in this class that the init binding does not also bind.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Stores the already-checked references; bind is its only caller.
   */
  private FragWithdrawTravelRulePlatformSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull AppCompatEditText inputOtherFullName,
      @NonNull AppCompatEditText inputOtherWebsite,
      @NonNull RoundLinearLayout layoutMathTip,
      @NonNull LinearLayout layoutOtherPlatformInfo, @NonNull LinearLayout layoutSelectPlatform,
      @NonNull FragWithdrawTravelRuleTitleBarBinding titleBar, @NonNull TextView tvMathTip,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputOtherFullName = inputOtherFullName;
    this.inputOtherWebsite = inputOtherWebsite;
    this.layoutMathTip = layoutMathTip;
    this.layoutOtherPlatformInfo = layoutOtherPlatformInfo;
    this.layoutSelectPlatform = layoutSelectPlatform;
    this.titleBar = titleBar;
    this.tvMathTip = tvMathTip;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawTravelRulePlatformSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawTravelRulePlatformSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and the root is attached afterwards by hand.
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_withdraw_travel_rule_platform_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawTravelRulePlatformSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check leaves this block with id set to the missing view. For example, if tvName
    // alone is missing, the eight earlier lookups pass, id ends as R.id.tvName and the exception
    // names it.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.layoutMathTip;
      RoundLinearLayout layoutMathTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutMathTip == null) {
        break missingId;
      }

      id = R.id.layoutOtherPlatformInfo;
      LinearLayout layoutOtherPlatformInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherPlatformInfo == null) {
        break missingId;
      }

      id = R.id.layoutSelectPlatform;
      LinearLayout layoutSelectPlatform = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPlatform == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is made as soon as the view is found, ahead of the tvMathTip and tvName
      // checks.
      FragWithdrawTravelRuleTitleBarBinding binding_titleBar = FragWithdrawTravelRuleTitleBarBinding.bind(titleBar);

      id = R.id.tvMathTip;
      TextView tvMathTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMathTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all nine ids were found; the cast fails with ClassCastException unless
      // the layout root is a LinearLayout.
      return new FragWithdrawTravelRulePlatformSelectBinding((LinearLayout) rootView, btnConfirm,
          inputOtherFullName, inputOtherWebsite, layoutMathTip, layoutOtherPlatformInfo,
          layoutSelectPlatform, binding_titleBar, tvMathTip, tvName);
    }
    // Turns the recorded id into its resource name, so the exception identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
