/*
 * Gives typed access to the withdraw-limit settings screen inflated from
 * activity_withdraw_limit_settings. The screen has two amount inputs (daily and per-order), their
 * current-value and range labels, KYC-related rows, a note and a submit button. inflate produces
 * the root view and passes it to bind. bind looks up sixteen children in a fixed order and builds
 * the binding only when all of them are found. A caller keeps the instance and reads the public
 * final fields, which are never reassigned after construction.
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
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityWithdrawLimitSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which a caller passes to setContentView or to a
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOldUpgradeKyc;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText edtDailyAmount;

  @NonNull
  public final TextInputEditText edtPerOrderAmount;

  @NonNull
  public final LinearLayout headUpgradeKyc;

  @NonNull
  public final LinearLayout layoutDailyAmount;

  @NonNull
  public final LinearLayout layoutKycLimitInfo;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final LinearLayout layoutOldKycState;

  @NonNull
  public final LinearLayout layoutPerOrderAmount;

  @NonNull
  public final TextView tvDailyCurrent;

  @NonNull
  public final TextView tvDailyLimitRange;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOldKycStatus;

  @NonNull
  public final TextView tvPerOrderCurrent;

  @NonNull
  public final TextView tvPerOrderLimitRange;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityWithdrawLimitSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOldUpgradeKyc, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText edtDailyAmount, @NonNull TextInputEditText edtPerOrderAmount,
      @NonNull LinearLayout headUpgradeKyc, @NonNull LinearLayout layoutDailyAmount,
      @NonNull LinearLayout layoutKycLimitInfo, @NonNull LinearLayout layoutNote,
      @NonNull LinearLayout layoutOldKycState, @NonNull LinearLayout layoutPerOrderAmount,
      @NonNull TextView tvDailyCurrent, @NonNull TextView tvDailyLimitRange,
      @NonNull TextView tvNote, @NonNull TextView tvOldKycStatus,
      @NonNull TextView tvPerOrderCurrent, @NonNull TextView tvPerOrderLimitRange) {
    this.rootView = rootView;
    this.btnOldUpgradeKyc = btnOldUpgradeKyc;
    this.btnSubmit = btnSubmit;
    this.edtDailyAmount = edtDailyAmount;
    this.edtPerOrderAmount = edtPerOrderAmount;
    this.headUpgradeKyc = headUpgradeKyc;
    this.layoutDailyAmount = layoutDailyAmount;
    this.layoutKycLimitInfo = layoutKycLimitInfo;
    this.layoutNote = layoutNote;
    this.layoutOldKycState = layoutOldKycState;
    this.layoutPerOrderAmount = layoutPerOrderAmount;
    this.tvDailyCurrent = tvDailyCurrent;
    this.tvDailyLimitRange = tvDailyLimitRange;
    this.tvNote = tvNote;
    this.tvOldKycStatus = tvOldKycStatus;
    this.tvPerOrderCurrent = tvPerOrderCurrent;
    this.tvPerOrderLimitRange = tvPerOrderLimitRange;
  }

  /**
   * Returns LinearLayout instead of View, a narrower return type than the ViewBinding interface
   * declares, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawLimitSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout_* attributes on the XML root are not resolved against any
    // parent, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawLimitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_withdraw_limit_settings, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawLimitSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow a fixed order, so if more than one view is missing the exception reports
      // the earliest one in this sequence.
      id = R.id.btnOldUpgradeKyc;
      // btnOldUpgradeKyc is bound as a TextView, so only TextView methods are available through
      // this field.
      TextView btnOldUpgradeKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnOldUpgradeKyc == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtDailyAmount;
      // Both amount fields are TextInputEditText, so their text is read through getText on these
      // fields.
      TextInputEditText edtDailyAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtDailyAmount == null) {
        break missingId;
      }

      id = R.id.edtPerOrderAmount;
      TextInputEditText edtPerOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtPerOrderAmount == null) {
        break missingId;
      }

      id = R.id.headUpgradeKyc;
      LinearLayout headUpgradeKyc = ViewBindings.findChildViewById(rootView, id);
      if (headUpgradeKyc == null) {
        break missingId;
      }

      id = R.id.layoutDailyAmount;
      LinearLayout layoutDailyAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDailyAmount == null) {
        break missingId;
      }

      id = R.id.layoutKycLimitInfo;
      LinearLayout layoutKycLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycLimitInfo == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layoutOldKycState;
      LinearLayout layoutOldKycState = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldKycState == null) {
        break missingId;
      }

      id = R.id.layoutPerOrderAmount;
      LinearLayout layoutPerOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvDailyCurrent;
      TextView tvDailyCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCurrent == null) {
        break missingId;
      }

      id = R.id.tvDailyLimitRange;
      TextView tvDailyLimitRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyLimitRange == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvOldKycStatus;
      TextView tvOldKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOldKycStatus == null) {
        break missingId;
      }

      id = R.id.tvPerOrderCurrent;
      TextView tvPerOrderCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPerOrderCurrent == null) {
        break missingId;
      }

      id = R.id.tvPerOrderLimitRange;
      TextView tvPerOrderLimitRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPerOrderLimitRange == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups succeeded, and the cast then requires the
      // layout root to be a LinearLayout.
      return new ActivityWithdrawLimitSettingsBinding((LinearLayout) rootView, btnOldUpgradeKyc,
          btnSubmit, edtDailyAmount, edtPerOrderAmount, headUpgradeKyc, layoutDailyAmount,
          layoutKycLimitInfo, layoutNote, layoutOldKycState, layoutPerOrderAmount, tvDailyCurrent,
          tvDailyLimitRange, tvNote, tvOldKycStatus, tvPerOrderCurrent, tvPerOrderLimitRange);
    }
    // id still holds the lookup that failed. If tvNote were absent, id equals R.id.tvNote,
    // getResourceName yields a name of the form package:id/tvNote, and the message becomes
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
