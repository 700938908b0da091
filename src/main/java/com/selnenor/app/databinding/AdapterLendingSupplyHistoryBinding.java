/*
 * Holds typed references to the eight child views of the adapter_lending_supply_history layout,
 * two ImageViews and six TextViews under a LinearLayout root. The inflate overloads create the
 * hierarchy and delegate to bind, and bind may also be applied to a view inflated elsewhere. bind
 * resolves each child by ID in declaration order and throws a NullPointerException naming the
 * first ID it cannot find. A binding object therefore exists only when all eight children were
 * found, and its fields never change after construction.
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

public final class AdapterLendingSupplyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoinSupplied;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvAssetFrom;

  @NonNull
  public final TextView tvCoinSupplied;

  @NonNull
  public final TextView tvInvestType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSupplyDate;

  @NonNull
  public final TextView tvSupplyId;

  private AdapterLendingSupplyHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoinSupplied, @NonNull ImageView ivCopy, @NonNull TextView tvAssetFrom,
      @NonNull TextView tvCoinSupplied, @NonNull TextView tvInvestType, @NonNull TextView tvStatus,
      @NonNull TextView tvSupplyDate, @NonNull TextView tvSupplyId) {
    this.rootView = rootView;
    this.ivCoinSupplied = ivCoinSupplied;
    this.ivCopy = ivCopy;
    this.tvAssetFrom = tvAssetFrom;
    this.tvCoinSupplied = tvCoinSupplied;
    this.tvInvestType = tvInvestType;
    this.tvStatus = tvStatus;
    this.tvSupplyDate = tvSupplyDate;
    this.tvSupplyId = tvSupplyId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLendingSupplyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, giving a detached row whose root layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLendingSupplyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time, so the returned view is the layout root handed to
    // bind. If attachToParent is true, the root is added afterwards, and a null parent would make
    // addView throw.
    View root = inflater.inflate(R.layout.adapter_lending_supply_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLendingSupplyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id pointing at the missing child.
    // For example, if the first five views exist but tv_status does not, the message names
    // tv_status, and the remaining lookups are never attempted.
    missingId: {
      id = R.id.iv_coin_supplied;
      ImageView ivCoinSupplied = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSupplied == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_asset_from;
      TextView tvAssetFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetFrom == null) {
        break missingId;
      }

      id = R.id.tv_coin_supplied;
      TextView tvCoinSupplied = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSupplied == null) {
        break missingId;
      }

      id = R.id.tv_invest_type;
      TextView tvInvestType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_supply_date;
      TextView tvSupplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyDate == null) {
        break missingId;
      }

      id = R.id.tv_supply_id;
      TextView tvSupplyId = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyId == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; another root type throws
      // ClassCastException after all eight lookups pass.
      return new AdapterLendingSupplyHistoryBinding((LinearLayout) rootView, ivCoinSupplied, ivCopy,
          tvAssetFrom, tvCoinSupplied, tvInvestType, tvStatus, tvSupplyDate, tvSupplyId);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception text
    // identifies the missing view by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
