/*
 * Binds the root LinearLayout of layout_finance_coupon and five child views by id. inflate creates
 * the tree and passes its root to bind; bind checks iv_coupon_right, ll_coupons, tv_coupons_best,
 * tv_coupons_value and tv_rate_up_value in that order. Only when all are found does it build the
 * binding, so every field is non-null; otherwise it throws NullPointerException naming the first
 * missing id.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutFinanceCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so a layout missing it and any later view reports iv_coupon_right.
   */
  @NonNull
  public final ImageView ivCouponRight;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final TextView tvCouponsBest;

  @NonNull
  public final TextView tvCouponsValue;

  @NonNull
  public final TextView tvRateUpValue;

  /**
   * Private; bind is the only caller and has null-checked each view it passes.
   */
  private LayoutFinanceCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCouponRight, @NonNull LinearLayout llCoupons,
      @NonNull TextView tvCouponsBest, @NonNull TextView tvCouponsValue,
      @NonNull TextView tvRateUpValue) {
    this.rootView = rootView;
    this.ivCouponRight = ivCouponRight;
    this.llCoupons = llCoupons;
    this.tvCouponsBest = tvCouponsBest;
    this.tvCouponsValue = tvCouponsValue;
    this.tvRateUpValue = tvRateUpValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinanceCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout_ attributes produce no LayoutParams until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinanceCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind; with attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_finance_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutFinanceCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.iv_coupon_right;
      ImageView ivCouponRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponRight == null) {
        break missingId;
      }

      id = R.id.ll_coupons;
      LinearLayout llCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.tv_coupons_best;
      TextView tvCouponsBest = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsBest == null) {
        break missingId;
      }

      id = R.id.tv_coupons_value;
      TextView tvCouponsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsValue == null) {
        break missingId;
      }

      id = R.id.tv_rate_up_value;
      TextView tvRateUpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUpValue == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new LayoutFinanceCouponBinding((LinearLayout) rootView, ivCouponRight, llCoupons,
          tvCouponsBest, tvCouponsValue, tvRateUpValue);
    }
    // For example, if only tv_rate_up_value is absent, id holds R.id.tv_rate_up_value and the
    // message ends in id/tv_rate_up_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
