/*
 * Binds the adapter_strategy_history_list_martingale_item layout, exposing its root LinearLayout
 * and fourteen required descendant views. inflate builds the layout from resources and hands the
 * unattached root to bind, which checks each id in order before the private constructor runs. A
 * missing id produces a NullPointerException that names it, so every field of a finished instance
 * refers to a real view of the cast type.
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

public final class AdapterStrategyHistoryListMartingaleItemBinding implements ViewBinding {
  /**
   * Root of the item, kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once. A non-null value is guaranteed by bind, which alone can call
   * the constructor.
   */
  @NonNull
  public final TextView closeMethodTv;

  @NonNull
  public final LinearLayout editInvestAmountLayout;

  @NonNull
  public final TextView investmentAmountTv;

  @NonNull
  public final TextView runtimeTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final LinearLayout stopTimeLayout;

  @NonNull
  public final TextView stopTimeTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView tagTv;

  /**
   * The four tv-prefixed fields map to snake_case ids, such as R.id.tv_complete_cycles for
   * tvCompleteCycles. Searching the layout for the field name will not find the id.
   */
  @NonNull
  public final TextView tvCompleteCycles;

  @NonNull
  public final TextView tvMaxAdditions;

  @NonNull
  public final TextView tvPriceSteps;

  @NonNull
  public final TextView tvTotalPnl;

  /**
   * Private, so bind's null checks always come first; no check happens here.
   */
  private AdapterStrategyHistoryListMartingaleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeMethodTv, @NonNull LinearLayout editInvestAmountLayout,
      @NonNull TextView investmentAmountTv, @NonNull TextView runtimeTv, @NonNull ImageView shareIv,
      @NonNull TextView startTimeTv, @NonNull LinearLayout stopTimeLayout,
      @NonNull TextView stopTimeTv, @NonNull TextView symbolTv, @NonNull TextView tagTv,
      @NonNull TextView tvCompleteCycles, @NonNull TextView tvMaxAdditions,
      @NonNull TextView tvPriceSteps, @NonNull TextView tvTotalPnl) {
    this.rootView = rootView;
    this.closeMethodTv = closeMethodTv;
    this.editInvestAmountLayout = editInvestAmountLayout;
    this.investmentAmountTv = investmentAmountTv;
    this.runtimeTv = runtimeTv;
    this.shareIv = shareIv;
    this.startTimeTv = startTimeTv;
    this.stopTimeLayout = stopTimeLayout;
    this.stopTimeTv = stopTimeTv;
    this.symbolTv = symbolTv;
    this.tagTv = tagTv;
    this.tvCompleteCycles = tvCompleteCycles;
    this.tvMaxAdditions = tvMaxAdditions;
    this.tvPriceSteps = tvPriceSteps;
    this.tvTotalPnl = tvTotalPnl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategyHistoryListMartingaleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyHistoryListMartingaleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually keeps root as the item view.
    // Letting the inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_strategy_history_list_martingale_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyHistoryListMartingaleItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so that after a break the error path knows which view was
    // missing.
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the exception code.
    missingId: {
      id = R.id.closeMethodTv;
      TextView closeMethodTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeMethodTv == null) {
        break missingId;
      }

      id = R.id.editInvestAmountLayout;
      LinearLayout editInvestAmountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editInvestAmountLayout == null) {
        break missingId;
      }

      id = R.id.investmentAmountTv;
      TextView investmentAmountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (investmentAmountTv == null) {
        break missingId;
      }

      id = R.id.runtimeTv;
      TextView runtimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (runtimeTv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.stopTimeLayout;
      LinearLayout stopTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stopTimeLayout == null) {
        break missingId;
      }

      id = R.id.stopTimeTv;
      TextView stopTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stopTimeTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // Worked case: if the layout lacks tv_complete_cycles, id stays R.id.tv_complete_cycles, the
      // block is left, and the message ends with its resource name.
      id = R.id.tv_complete_cycles;
      TextView tvCompleteCycles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCycles == null) {
        break missingId;
      }

      id = R.id.tv_max_additions;
      TextView tvMaxAdditions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAdditions == null) {
        break missingId;
      }

      id = R.id.tv_price_steps;
      TextView tvPriceSteps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSteps == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl;
      TextView tvTotalPnl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new AdapterStrategyHistoryListMartingaleItemBinding((LinearLayout) rootView, closeMethodTv,
          editInvestAmountLayout, investmentAmountTv, runtimeTv, shareIv, startTimeTv, stopTimeLayout,
          stopTimeTv, symbolTv, tagTv, tvCompleteCycles, tvMaxAdditions, tvPriceSteps, tvTotalPnl);
    }
    // getResourceName returns a package:type/entry name, which is more useful in the message than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
