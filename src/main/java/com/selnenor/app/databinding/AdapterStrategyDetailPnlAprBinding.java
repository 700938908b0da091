/*
 * Holds typed references to the views of a row showing total PnL, ROI and APR under a
 * ConstraintLayout root. inflate creates the layout and hands the root to bind, which resolves
 * five children by ID in a fixed order and throws on the first one that is absent. The two label
 * fields use the app's DashTextView type, so bind casts them to that class. A view with a matching
 * ID but another class therefore fails with ClassCastException, not with the missing-view error.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

/**
 * 策略详情总盈亏、ROI、APR
 */
public final class AdapterStrategyDetailPnlAprBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTotalApr;

  @NonNull
  public final DashTextView tvTotalAprLabel;

  @NonNull
  public final TextView tvTotalPnl;

  @NonNull
  public final DashTextView tvTotalPnlLabel;

  @NonNull
  public final TextView tvTotalRoi;

  /**
   * Takes views that are already resolved, and only bind calls it, so every field holds a non-null
   * view.
   */
  private AdapterStrategyDetailPnlAprBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTotalApr, @NonNull DashTextView tvTotalAprLabel,
      @NonNull TextView tvTotalPnl, @NonNull DashTextView tvTotalPnlLabel,
      @NonNull TextView tvTotalRoi) {
    this.rootView = rootView;
    this.tvTotalApr = tvTotalApr;
    this.tvTotalAprLabel = tvTotalAprLabel;
    this.tvTotalPnl = tvTotalPnl;
    this.tvTotalPnlLabel = tvTotalPnlLabel;
    this.tvTotalRoi = tvTotalRoi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategyDetailPnlAprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyDetailPnlAprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here and is attached separately below, so the
    // returned root is the inflated ConstraintLayout and not the parent. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_strategy_detail_pnl_apr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyDetailPnlAprBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id still
    // holding the ID that failed. If tvTotalPnl is missing, for instance, the error names
    // tvTotalPnl and the two lookups after it never run.
    missingId: {
      id = R.id.tvTotalApr;
      TextView tvTotalApr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalApr == null) {
        break missingId;
      }

      id = R.id.tvTotalAprLabel;
      // The lookup result is cast straight to DashTextView, so the layout must declare this ID on
      // that class or a subclass of it.
      DashTextView tvTotalAprLabel = (DashTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAprLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalPnl;
      TextView tvTotalPnl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      id = R.id.tvTotalPnlLabel;
      DashTextView tvTotalPnlLabel = (DashTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnlLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalRoi;
      TextView tvTotalRoi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRoi == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Calling bind on any
      // other root type throws ClassCastException even when all five children exist.
      return new AdapterStrategyDetailPnlAprBinding((ConstraintLayout) rootView, tvTotalApr,
          tvTotalAprLabel, tvTotalPnl, tvTotalPnlLabel, tvTotalRoi);
    }
    // getResourceName turns the integer ID into its full resource name, so the message shows the
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
