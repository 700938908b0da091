/*
 * Binds one row of the transfer history list from layout_transfer_history_list_item: a coin image
 * plus five text views for amount, balance, coin name, time and type. The inflate overloads build
 * the view tree and pass it to bind, which must find all six children in a fixed order before the
 * binding exists. The fields are final, so callers can keep the binding and write to its views
 * without looking them up again.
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

public final class LayoutTransferHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private LayoutTransferHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCoin, @NonNull TextView tvAmount, @NonNull TextView tvBalance,
      @NonNull TextView tvCoinName, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCoinName = tvCoinName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off yields parent-typed layout params; attaching
    // happens only here, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_transfer_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferHistoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if img_coin and tv_amount are present but tv_balance is absent, id holds tv_balance
    // at the break, the exception names it, and tv_coin_name, tv_time and tv_type are never
    // searched.
    missingId: {
      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new LayoutTransferHistoryListItemBinding((LinearLayout) rootView, imgCoin, tvAmount,
          tvBalance, tvCoinName, tvTime, tvType);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
