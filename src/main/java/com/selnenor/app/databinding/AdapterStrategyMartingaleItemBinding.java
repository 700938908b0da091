/*
 * Binds one inflated martingale strategy row, rooted at a LinearLayout, to typed references for
 * its child views such as investment, average-cost, cycle, addition, price-step and total figures.
 * Callers use inflate, which inflates the layout without attaching, optionally adds it to a
 * parent, and delegates to bind; they can also call bind directly on a view they already inflated.
 * bind finds each child by id in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id it could not find. The private constructor stores every
 * reference once in a final field, so a live binding always exposes a complete set of views.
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

/**
 * Only bind can create instances, since the constructor is private, so every public field can be
 * trusted as non-null by the adapter code that reads it.
 */
public final class AdapterStrategyMartingaleItemBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot exposes it and the child fields all sit
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * editInvestAmountLayout and each public field below hold the descendant view with the matching
   * id from bind; field names are camelCase forms of the XML ids, so llAvgCost comes from
   * ll_avg_cost.
   */
  @NonNull
  public final LinearLayout editInvestAmountLayout;

  @NonNull
  public final ImageView investEditIv;

  @NonNull
  public final TextView investmentAmountTv;

  @NonNull
  public final LinearLayout liqPriceLayout;

  @NonNull
  public final TextView liqPriceTv;

  @NonNull
  public final LinearLayout llAvgCost;

  @NonNull
  public final LinearLayout runningLayout;

  @NonNull
  public final TextView runningTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final LinearLayout startingConditionLayout;

  @NonNull
  public final TextView startingConditionTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout stopConditionLayout;

  @NonNull
  public final TextView stopConditionTv;

  @NonNull
  public final ImageView stopPriceEditIv;

  @NonNull
  public final TextView stopTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final ImageView tpslEditIv;

  @NonNull
  public final LinearLayout tpslLayout;

  @NonNull
  public final TextView tpslTv;

  @NonNull
  public final LinearLayout tpslValueLayout;

  @NonNull
  public final ImageView triggerPriceEditIv;

  @NonNull
  public final TextView tvAvgCost;

  @NonNull
  public final TextView tvCompleteCycles;

  @NonNull
  public final TextView tvMaxAdditions;

  @NonNull
  public final TextView tvPriceSteps;

  @NonNull
  public final TextView tvTotalPnl;

  @NonNull
  public final TextView unRealizedTv;

  /**
   * Parameter order must mirror the argument list in bind; several neighbours share the TextView
   * type, so a transposition would compile yet show values in the wrong views.
   */
  private AdapterStrategyMartingaleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editInvestAmountLayout, @NonNull ImageView investEditIv,
      @NonNull TextView investmentAmountTv, @NonNull LinearLayout liqPriceLayout,
      @NonNull TextView liqPriceTv, @NonNull LinearLayout llAvgCost,
      @NonNull LinearLayout runningLayout, @NonNull TextView runningTv, @NonNull ImageView shareIv,
      @NonNull TextView startTimeTv, @NonNull TextView startTv,
      @NonNull LinearLayout startingConditionLayout, @NonNull TextView startingConditionTv,
      @NonNull TextView statusTv, @NonNull LinearLayout stopConditionLayout,
      @NonNull TextView stopConditionTv, @NonNull ImageView stopPriceEditIv,
      @NonNull TextView stopTv, @NonNull TextView symbolTv, @NonNull TextView tagTv,
      @NonNull ImageView tpslEditIv, @NonNull LinearLayout tpslLayout, @NonNull TextView tpslTv,
      @NonNull LinearLayout tpslValueLayout, @NonNull ImageView triggerPriceEditIv,
      @NonNull TextView tvAvgCost, @NonNull TextView tvCompleteCycles,
      @NonNull TextView tvMaxAdditions, @NonNull TextView tvPriceSteps, @NonNull TextView tvTotalPnl,
      @NonNull TextView unRealizedTv) {
    // Stores references without copying or checking them; non-null holds only because bind
    // rejected every missing view before calling here.
    this.rootView = rootView;
    this.editInvestAmountLayout = editInvestAmountLayout;
    this.investEditIv = investEditIv;
    this.investmentAmountTv = investmentAmountTv;
    this.liqPriceLayout = liqPriceLayout;
    this.liqPriceTv = liqPriceTv;
    this.llAvgCost = llAvgCost;
    this.runningLayout = runningLayout;
    this.runningTv = runningTv;
    this.shareIv = shareIv;
    this.startTimeTv = startTimeTv;
    this.startTv = startTv;
    this.startingConditionLayout = startingConditionLayout;
    this.startingConditionTv = startingConditionTv;
    this.statusTv = statusTv;
    this.stopConditionLayout = stopConditionLayout;
    this.stopConditionTv = stopConditionTv;
    this.stopPriceEditIv = stopPriceEditIv;
    this.stopTv = stopTv;
    this.symbolTv = symbolTv;
    this.tagTv = tagTv;
    this.tpslEditIv = tpslEditIv;
    this.tpslLayout = tpslLayout;
    this.tpslTv = tpslTv;
    this.tpslValueLayout = tpslValueLayout;
    this.triggerPriceEditIv = triggerPriceEditIv;
    this.tvAvgCost = tvAvgCost;
    this.tvCompleteCycles = tvCompleteCycles;
    this.tvMaxAdditions = tvMaxAdditions;
    this.tvPriceSteps = tvPriceSteps;
    this.tvTotalPnl = tvTotalPnl;
    this.unRealizedTv = unRealizedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategyMartingaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyMartingaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root, not the parent; the parent, if
    // non-null, only serves to generate matching LayoutParams.
    View root = inflater.inflate(R.layout.adapter_strategy_martingale_item, parent, false);
    // Manual attachment replaces the inflater's; requesting it with a null parent throws
    // NullPointerException from this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a layout missing an id throws only after the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyMartingaleItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // error path with id set to the view that was not found; for example, if everything through
    // tv_avg_cost is found but tv_complete_cycles is absent, id equals R.id.tv_complete_cycles
    // there.
    missingId: {
      id = R.id.editInvestAmountLayout;
      // A null result means no descendant of rootView carries this id; the sequence is fixed, so
      // only the first absent id is ever reported.
      LinearLayout editInvestAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (editInvestAmountLayout == null) {
        break missingId;
      }

      id = R.id.investEditIv;
      ImageView investEditIv = ViewBindings.findChildViewById(rootView, id);
      if (investEditIv == null) {
        break missingId;
      }

      id = R.id.investmentAmountTv;
      TextView investmentAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (investmentAmountTv == null) {
        break missingId;
      }

      id = R.id.liqPriceLayout;
      LinearLayout liqPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceLayout == null) {
        break missingId;
      }

      id = R.id.liqPriceTv;
      TextView liqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceTv == null) {
        break missingId;
      }

      // The XML ids from here on use snake_case while the local variables use camelCase; the
      // lookup uses the R.id constant, so renaming the Java variable alone does not change what is
      // found.
      id = R.id.ll_avg_cost;
      LinearLayout llAvgCost = ViewBindings.findChildViewById(rootView, id);
      if (llAvgCost == null) {
        break missingId;
      }

      id = R.id.runningLayout;
      LinearLayout runningLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningLayout == null) {
        break missingId;
      }

      id = R.id.runningTv;
      TextView runningTv = ViewBindings.findChildViewById(rootView, id);
      if (runningTv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.startingConditionLayout;
      LinearLayout startingConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (startingConditionLayout == null) {
        break missingId;
      }

      id = R.id.startingConditionTv;
      TextView startingConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (startingConditionTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.stopConditionLayout;
      LinearLayout stopConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopConditionLayout == null) {
        break missingId;
      }

      id = R.id.stopConditionTv;
      TextView stopConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (stopConditionTv == null) {
        break missingId;
      }

      id = R.id.stopPriceEditIv;
      ImageView stopPriceEditIv = ViewBindings.findChildViewById(rootView, id);
      if (stopPriceEditIv == null) {
        break missingId;
      }

      id = R.id.stopTv;
      TextView stopTv = ViewBindings.findChildViewById(rootView, id);
      if (stopTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.tpslEditIv;
      ImageView tpslEditIv = ViewBindings.findChildViewById(rootView, id);
      if (tpslEditIv == null) {
        break missingId;
      }

      id = R.id.tpslLayout;
      LinearLayout tpslLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpslLayout == null) {
        break missingId;
      }

      id = R.id.tpslTv;
      TextView tpslTv = ViewBindings.findChildViewById(rootView, id);
      if (tpslTv == null) {
        break missingId;
      }

      id = R.id.tpslValueLayout;
      LinearLayout tpslValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpslValueLayout == null) {
        break missingId;
      }

      id = R.id.triggerPriceEditIv;
      ImageView triggerPriceEditIv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceEditIv == null) {
        break missingId;
      }

      id = R.id.tv_avg_cost;
      TextView tvAvgCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgCost == null) {
        break missingId;
      }

      id = R.id.tv_complete_cycles;
      TextView tvCompleteCycles = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCycles == null) {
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

      id = R.id.tv_total_pnl;
      TextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      id = R.id.unRealizedTv;
      TextView unRealizedTv = ViewBindings.findChildViewById(rootView, id);
      if (unRealizedTv == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast to LinearLayout is the last check and
      // the one failure not caught by the labelled block.
      return new AdapterStrategyMartingaleItemBinding((LinearLayout) rootView,
          editInvestAmountLayout, investEditIv, investmentAmountTv, liqPriceLayout, liqPriceTv,
          llAvgCost, runningLayout, runningTv, shareIv, startTimeTv, startTv,
          startingConditionLayout, startingConditionTv, statusTv, stopConditionLayout,
          stopConditionTv, stopPriceEditIv, stopTv, symbolTv, tagTv, tpslEditIv, tpslLayout, tpslTv,
          tpslValueLayout, triggerPriceEditIv, tvAvgCost, tvCompleteCycles, tvMaxAdditions,
          tvPriceSteps, tvTotalPnl, unRealizedTv);
    }
    // Converts the numeric id into its package:type/entry resource name so the message identifies
    // the XML id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so nothing forces callers to handle it; a layout that lacks a required view fails
    // the first time a row is bound rather than showing a row with views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
