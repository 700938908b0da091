/*
 * Inflates the activity_lending_borrow_success layout, or wraps one already inflated, and exposes
 * its root LinearLayout plus seven child views as final fields. Both inflate overloads end in
 * bind. bind finds every child by ID before calling the private constructor, so a binding is only
 * built with all views present. When a child is absent, bind builds nothing and throws a
 * NullPointerException that names the missing ID.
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

public final class ActivityLendingBorrowSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assetsOverviewIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MaterialButton backToHomeTv;

  @NonNull
  public final ImageView orderHistoryIv;

  @NonNull
  public final TextView tvBorrowAmount;

  @NonNull
  public final TextView tvCollateralAmount;

  @NonNull
  public final MaterialButton viewOrderTv;

  /**
   * Private, so instances come only from bind; each field is assigned exactly once here and never
   * changes afterwards.
   */
  private ActivityLendingBorrowSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assetsOverviewIv, @NonNull ImageView backIv,
      @NonNull MaterialButton backToHomeTv, @NonNull ImageView orderHistoryIv,
      @NonNull TextView tvBorrowAmount, @NonNull TextView tvCollateralAmount,
      @NonNull MaterialButton viewOrderTv) {
    this.rootView = rootView;
    this.assetsOverviewIv = assetsOverviewIv;
    this.backIv = backIv;
    this.backToHomeTv = backToHomeTv;
    this.orderHistoryIv = orderHistoryIv;
    this.tvBorrowAmount = tvBorrowAmount;
    this.tvCollateralAmount = tvCollateralAmount;
    this.viewOrderTv = viewOrderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLendingBorrowSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root is inflated without a parent to derive
    // its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLendingBorrowSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that fit it; attaching
    // is always left to the next step, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lending_borrow_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLendingBorrowSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    // id lives outside the labelled block so that after a break it still holds the ID that was not
    // found; e.g. if assetsOverviewIv and backIv are found but backToHomeTv is not, id equals
    // R.id.backToHomeTv on exit.
    missingId: {
      id = R.id.assetsOverviewIv;
      ImageView assetsOverviewIv = ViewBindings.findChildViewById(rootView, id);
      if (assetsOverviewIv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backToHomeTv;
      MaterialButton backToHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (backToHomeTv == null) {
        break missingId;
      }

      id = R.id.orderHistoryIv;
      ImageView orderHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryIv == null) {
        break missingId;
      }

      id = R.id.tv_borrow_amount;
      TextView tvBorrowAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrowAmount == null) {
        break missingId;
      }

      id = R.id.tv_collateral_amount;
      TextView tvCollateralAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollateralAmount == null) {
        break missingId;
      }

      id = R.id.viewOrderTv;
      MaterialButton viewOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityLendingBorrowSuccessBinding((LinearLayout) rootView, assetsOverviewIv,
          backIv, backToHomeTv, orderHistoryIv, tvBorrowAmount, tvCollateralAmount, viewOrderTv);
    }
    // Only a break reaches this line; getResourceName turns the numeric ID into its
    // package:type/entry name, so the message ends with id/viewOrderTv when that view is the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
