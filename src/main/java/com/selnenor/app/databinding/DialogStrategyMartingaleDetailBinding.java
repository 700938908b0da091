/*
 * Holds typed references to the views of the dialog_strategy_martingale_detail layout, so callers
 * can reach its close and copy controls, chart, tags and value texts without repeated lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up each required
 * child by ID and only then calls the private constructor, so an instance never exists with a
 * missing view. getRoot returns the same root that bind received.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import com.selnenor.app.ui.trade.strategy.chart.ProfitChartView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances cannot change after construction: every field is final and is assigned once from
 * bind's lookups.
 */
public final class DialogStrategyMartingaleDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayout because bind casts the passed view to it; a
   * root of another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaterialButton copyBtn;

  @NonNull
  public final ImageView currencyIv;

  /**
   * Typed as ProfitChartView, so the view found under R.id.profitChartView must be that class, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProfitChartView profitChartView;

  @NonNull
  public final TextView roiTitleTv;

  @NonNull
  public final TextView roiValueTv;

  @NonNull
  public final TextView runningTimeTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView tag1Tv;

  @NonNull
  public final TextView tag2Tv;

  @NonNull
  public final TextView tvAmountMulti;

  @NonNull
  public final TextView tvMaxAdditions;

  @NonNull
  public final TextView tvPriceSteps;

  @NonNull
  public final TextView tvPriceStepsMulti;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvTotalRoi;

  @NonNull
  public final TextView tvTpTarget;

  @NonNull
  public final TextView tvTriggerPrice;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * at the end of bind: many arguments share the TextView type, so a swap would still compile.
   */
  private DialogStrategyMartingaleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull MaterialButton copyBtn, @NonNull ImageView currencyIv,
      @NonNull ProfitChartView profitChartView, @NonNull TextView roiTitleTv,
      @NonNull TextView roiValueTv, @NonNull TextView runningTimeTv, @NonNull TextView symbolTv,
      @NonNull TextView tag1Tv, @NonNull TextView tag2Tv, @NonNull TextView tvAmountMulti,
      @NonNull TextView tvMaxAdditions, @NonNull TextView tvPriceSteps,
      @NonNull TextView tvPriceStepsMulti, @NonNull TextView tvStopLoss,
      @NonNull TextView tvTotalRoi, @NonNull TextView tvTpTarget, @NonNull TextView tvTriggerPrice) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.copyBtn = copyBtn;
    this.currencyIv = currencyIv;
    this.profitChartView = profitChartView;
    this.roiTitleTv = roiTitleTv;
    this.roiValueTv = roiValueTv;
    this.runningTimeTv = runningTimeTv;
    this.symbolTv = symbolTv;
    this.tag1Tv = tag1Tv;
    this.tag2Tv = tag2Tv;
    this.tvAmountMulti = tvAmountMulti;
    this.tvMaxAdditions = tvMaxAdditions;
    this.tvPriceSteps = tvPriceSteps;
    this.tvPriceStepsMulti = tvPriceStepsMulti;
    this.tvStopLoss = tvStopLoss;
    this.tvTotalRoi = tvTotalRoi;
    this.tvTpTarget = tvTpTarget;
    this.tvTriggerPrice = tvTriggerPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root's XML layout parameters are not resolved
   * against any container; use the three-argument form when a parent's LayoutParams matter.
   */
  @NonNull
  public static DialogStrategyMartingaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyMartingaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent, which is what bind needs; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_strategy_martingale_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyMartingaleDetailBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still names the view that was not
    // found, and the exception below reports it.
    int id;
    // Each lookup leaves this labeled block at the first null, so later IDs are not checked; a
    // layout lacking both copyBtn and symbolTv reports only copyBtn.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      MaterialButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.profitChartView;
      ProfitChartView profitChartView = ViewBindings.findChildViewById(rootView, id);
      if (profitChartView == null) {
        break missingId;
      }

      id = R.id.roiTitleTv;
      TextView roiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (roiTitleTv == null) {
        break missingId;
      }

      id = R.id.roiValueTv;
      TextView roiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (roiValueTv == null) {
        break missingId;
      }

      id = R.id.runningTimeTv;
      TextView runningTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (runningTimeTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tag1Tv;
      TextView tag1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag1Tv == null) {
        break missingId;
      }

      id = R.id.tag2Tv;
      TextView tag2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag2Tv == null) {
        break missingId;
      }

      id = R.id.tv_amount_multi;
      TextView tvAmountMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountMulti == null) {
        break missingId;
      }

      id = R.id.tv_max_additions;
      TextView tvMaxAdditions = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAdditions == null) {
        break missingId;
      }

      id = R.id.tv_price_steps;
      TextView tvPriceSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSteps == null) {
        break missingId;
      }

      id = R.id.tv_price_steps_multi;
      TextView tvPriceStepsMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStepsMulti == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss;
      TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tv_total_roi;
      TextView tvTotalRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRoi == null) {
        break missingId;
      }

      id = R.id.tv_tp_target;
      TextView tvTpTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTpTarget == null) {
        break missingId;
      }

      id = R.id.tv_trigger_price;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast of rootView to LinearLayout is
      // the last check.
      return new DialogStrategyMartingaleDetailBinding((LinearLayout) rootView, closeIv, copyBtn,
          currencyIv, profitChartView, roiTitleTv, roiValueTv, runningTimeTv, symbolTv, tag1Tv,
          tag2Tv, tvAmountMulti, tvMaxAdditions, tvPriceSteps, tvPriceStepsMulti, tvStopLoss,
          tvTotalRoi, tvTpTarget, tvTriggerPrice);
    }
    // getResourceName gives the full name, of the form pkg:id/tv_stop_loss, so a missing stop-loss
    // text produces a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
