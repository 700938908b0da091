/*
 * Holds typed references to the currency icon and four text fields of the newer withdraw-history
 * row. Both inflate overloads end in bind, which resolves each view by id under the given root and
 * builds the instance through the private constructor. bind can also be used on its own for a row
 * that is already inflated.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterWithdrawHistoryItemNewBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot for callers that add or recycle the row.
   */
  private final LinearLayout rootView;

  public final ImageView imgCurrency;

  public final TextView tvAmount;

  public final TextView tvCurrencyUnit;

  public final TextView tvStatus;

  public final TextView tvTime;

  private AdapterWithdrawHistoryItemNewBinding(LinearLayout rootView, ImageView imgCurrency,
      TextView tvAmount, TextView tvCurrencyUnit, TextView tvStatus, TextView tvTime) {
    this.rootView = rootView;
    this.imgCurrency = imgCurrency;
    this.tvAmount = tvAmount;
    this.tvCurrencyUnit = tvCurrencyUnit;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up img_currency first, then tv_amount, tv_currency_unit, tv_status and tv_time. The
   * lookup's generic return type takes the class of the assigned variable, so a view found under
   * img_currency that is not an ImageView fails with ClassCastException rather than reaching the
   * null check.
   */
  public static AdapterWithdrawHistoryItemNewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency_unit;
      TextView tvCurrencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyUnit == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws after all five views were
      // found.
      return new AdapterWithdrawHistoryItemNewBinding((LinearLayout) rootView, imgCurrency, tvAmount,
          tvCurrencyUnit, tvStatus, tvTime);
    }
    // If tv_status is the first absent id, this turns R.id.tv_status into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AdapterWithdrawHistoryItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterWithdrawHistoryItemNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row itself, which bind needs.
    // Attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.adapter_withdraw_history_item_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
