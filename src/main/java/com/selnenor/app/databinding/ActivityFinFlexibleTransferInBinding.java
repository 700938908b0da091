/*
 * Holds typed references to the seventeen children of the activity_fin_flexible_transfer_in
 * layout: a confirm button, an amount EditText, two ImageViews, a LinearLayout, text views, a top
 * bar, and the app's InterestRuleView and CouponItemView. inflate inflates the layout and hands
 * its root to bind. bind looks up each child by ID in a fixed order and stops at the first absent
 * one with a NullPointerException naming its resource; otherwise it passes all of them to the
 * private constructor. Each field is final and assigned only there, so the set of views stays
 * fixed for the life of the binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.finance.view.CouponItemView;
import com.selnenor.app.ui.finance.view.InterestRuleView;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityFinFlexibleTransferInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Found at R.id.edt_transfer_num. Field names follow their IDs with underscores dropped and the
   * next letter upper-cased, as in ll_exceptEarning to llExceptEarning.
   */
  @NonNull
  public final EditText edtTransferNum;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final InterestRuleView interestRule;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llExceptEarning;

  /**
   * Named topbar to match R.id.topbar, whereas ActivityFinFlexibleBinding uses topBar for
   * R.id.topBar.
   */
  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvAmountWarn;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableDes;

  @NonNull
  public final TextView tvAvailableValue;

  @NonNull
  public final TextView tvEarnTitle;

  @NonNull
  public final TextView tvEstimateEarnDes;

  @NonNull
  public final TextView tvEstimateEarnValue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTransferMax;

  @NonNull
  public final CouponItemView vCouponItem;

  /**
   * Only bind calls this, after every lookup has returned a view. Many parameters share the
   * TextView type, so swapping two arguments would compile and silently assign a view to the wrong
   * field; the argument order in bind's return statement must match this list.
   */
  private ActivityFinFlexibleTransferInBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull EditText edtTransferNum,
      @NonNull ImageView imgCurrency, @NonNull InterestRuleView interestRule,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llExceptEarning,
      @NonNull CommonTopBar topbar, @NonNull TextView tvAmountWarn, @NonNull TextView tvAvailable,
      @NonNull TextView tvAvailableDes, @NonNull TextView tvAvailableValue,
      @NonNull TextView tvEarnTitle, @NonNull TextView tvEstimateEarnDes,
      @NonNull TextView tvEstimateEarnValue, @NonNull TextView tvProductName,
      @NonNull TextView tvTransferMax, @NonNull CouponItemView vCouponItem) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtTransferNum = edtTransferNum;
    this.imgCurrency = imgCurrency;
    this.interestRule = interestRule;
    this.ivAdd = ivAdd;
    this.llExceptEarning = llExceptEarning;
    this.topbar = topbar;
    this.tvAmountWarn = tvAmountWarn;
    this.tvAvailable = tvAvailable;
    this.tvAvailableDes = tvAvailableDes;
    this.tvAvailableValue = tvAvailableValue;
    this.tvEarnTitle = tvEarnTitle;
    this.tvEstimateEarnDes = tvEstimateEarnDes;
    this.tvEstimateEarnValue = tvEstimateEarnValue;
    this.tvProductName = tvProductName;
    this.tvTransferMax = tvTransferMax;
    this.vCouponItem = vCouponItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinFlexibleTransferInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinFlexibleTransferInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout's root, which bind
    // expects. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_fin_flexible_transfer_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinFlexibleTransferInBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so whichever lookup fails leaves its own ID behind for
    // the message. For example, if only tv_available_des is missing, the nine lookups before it
    // succeed, the block breaks with id equal to R.id.tv_available_des, and the lookups after it
    // never run.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_transfer_num;
      EditText edtTransferNum = ViewBindings.findChildViewById(rootView, id);
      if (edtTransferNum == null) {
        break missingId;
      }

      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.interest_rule;
      InterestRuleView interestRule = ViewBindings.findChildViewById(rootView, id);
      if (interestRule == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_exceptEarning;
      LinearLayout llExceptEarning = ViewBindings.findChildViewById(rootView, id);
      if (llExceptEarning == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_amount_warn;
      TextView tvAmountWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountWarn == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_des;
      TextView tvAvailableDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableDes == null) {
        break missingId;
      }

      id = R.id.tv_available_value;
      TextView tvAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableValue == null) {
        break missingId;
      }

      id = R.id.tv_earn_title;
      TextView tvEarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnTitle == null) {
        break missingId;
      }

      id = R.id.tv_estimate_earn_des;
      TextView tvEstimateEarnDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateEarnDes == null) {
        break missingId;
      }

      id = R.id.tv_estimate_earn_value;
      TextView tvEstimateEarnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateEarnValue == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_transfer_max;
      TextView tvTransferMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferMax == null) {
        break missingId;
      }

      id = R.id.v_coupon_item;
      // findChildViewById returns whatever type the variable declares. A view of another class at
      // this ID would therefore fail with a ClassCastException at this assignment, not with the
      // missing-ID exception below.
      CouponItemView vCouponItem = ViewBindings.findChildViewById(rootView, id);
      if (vCouponItem == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the inflated root to
      // be a LinearLayout.
      return new ActivityFinFlexibleTransferInBinding((LinearLayout) rootView, btnConfirm,
          edtTransferNum, imgCurrency, interestRule, ivAdd, llExceptEarning, topbar, tvAmountWarn,
          tvAvailable, tvAvailableDes, tvAvailableValue, tvEarnTitle, tvEstimateEarnDes,
          tvEstimateEarnValue, tvProductName, tvTransferMax, vCouponItem);
    }
    // Converts the failing ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
