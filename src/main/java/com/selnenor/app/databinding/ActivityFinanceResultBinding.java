/*
 * Wraps the view tree of the activity_finance_result layout in a holder whose public final fields
 * reach its buttons, coupon rows, status text and top bar without repeated lookups. Either inflate
 * overload builds the tree from the layout resource and passes it to bind, which finds each
 * required child by id and throws if one is absent, so callers never receive a holder with a null
 * field. A caller that already has the inflated root can call bind directly, and getRoot then
 * returns that same root view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityFinanceResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout
   * because bind casts the root it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final MaterialButton btnLeft;

  @NonNull
  public final MaterialButton btnRight;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout llCouponLayout;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponsValue;

  @NonNull
  public final TextView tvStatus;

  private ActivityFinanceResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBtn, @NonNull MaterialButton btnLeft,
      @NonNull MaterialButton btnRight, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout llCouponLayout, @NonNull LinearLayout llCoupons,
      @NonNull CommonTopBar topbar, @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponsValue,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.layoutInfo = layoutInfo;
    this.llCouponLayout = llCouponLayout;
    this.llCoupons = llCoupons;
    this.topbar = topbar;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponsValue = tvCouponsValue;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must place getRoot() into a view tree itself.
   */
  @NonNull
  public static ActivityFinanceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here, so the returned View is the layout's own root; attaching, when requested,
    // is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_finance_result, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceResultBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it holds the first id that was not
    // found; the lookups run in the order below, which decides which id an error reports.
    int id;
    missingId: {
      id = R.id.bottom_btn;
      LinearLayout bottomBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.btn_left;
      MaterialButton btnLeft = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      MaterialButton btnRight = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.ll_coupon_layout;
      LinearLayout llCouponLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCouponLayout == null) {
        break missingId;
      }

      id = R.id.ll_coupons;
      LinearLayout llCoupons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupons_value;
      TextView tvCouponsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityFinanceResultBinding((RelativeLayout) rootView, bottomBtn, btnLeft,
          btnRight, layoutInfo, llCouponLayout, llCoupons, topbar, tvCouponDesc, tvCouponsValue,
          tvStatus);
    }
    // Turns the numeric id into its resource name, so a missing btn_left gives a message like
    // "Missing required view with ID: com.selnenor.app:id/btn_left"; the label missingId and this
    // local share a name but live in separate Java namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
