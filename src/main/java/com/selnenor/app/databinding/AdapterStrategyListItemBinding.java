/*
 * Wraps one inflated strategy list row whose root is a LinearLayout, keeping a direct reference to
 * every child view the row needs so callers can fill them without repeated lookups. Both inflate
 * overloads funnel into inflater.inflate with attachment deferred, optionally add the root to the
 * parent, then hand it to bind. bind resolves each required child by id in a fixed sequence and
 * either builds the binding through the private constructor or throws NullPointerException naming
 * the first id it could not find. All view fields are final and set once, so a binding that exists
 * has every view present.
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
 * Instances can only come from bind, because the constructor is private; that is what lets every
 * field be declared non-null without further checks.
 */
public final class AdapterStrategyListItemBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to LinearLayout there; getRoot hands it out for insertion
   * into a view hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * arbTv and each public field below point at the descendant of rootView whose id matches the
   * field, as looked up in bind, and are never reassigned after construction.
   */
  @NonNull
  public final TextView arbTv;

  @NonNull
  public final LinearLayout editInvestAmountLayout;

  @NonNull
  public final TextView gridsTv;

  @NonNull
  public final ImageView investEditIv;

  @NonNull
  public final TextView investmentAmountTv;

  @NonNull
  public final LinearLayout liqPriceLayout;

  @NonNull
  public final TextView liqPriceTv;

  @NonNull
  public final TextView priceRangeTv;

  @NonNull
  public final TextView realizedTv;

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
  public final TextView stopTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final LinearLayout totalPNLLayout;

  @NonNull
  public final TextView totalPNLTv;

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
  public final TextView unRealizedTv;

  /**
   * Many parameters share a type, so the order here must match the argument order in bind exactly;
   * swapping two TextView arguments would still compile but would wire text into the wrong views.
   */
  private AdapterStrategyListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView arbTv,
      @NonNull LinearLayout editInvestAmountLayout, @NonNull TextView gridsTv,
      @NonNull ImageView investEditIv, @NonNull TextView investmentAmountTv,
      @NonNull LinearLayout liqPriceLayout, @NonNull TextView liqPriceTv,
      @NonNull TextView priceRangeTv, @NonNull TextView realizedTv,
      @NonNull LinearLayout runningLayout, @NonNull TextView runningTv, @NonNull ImageView shareIv,
      @NonNull TextView startTimeTv, @NonNull TextView startTv,
      @NonNull LinearLayout startingConditionLayout, @NonNull TextView startingConditionTv,
      @NonNull TextView statusTv, @NonNull TextView stopTv, @NonNull TextView symbolTv,
      @NonNull TextView tagTv, @NonNull LinearLayout totalPNLLayout,
      @NonNull TextView totalPNLTv, @NonNull ImageView tpslEditIv,
      @NonNull LinearLayout tpslLayout, @NonNull TextView tpslTv,
      @NonNull LinearLayout tpslValueLayout, @NonNull ImageView triggerPriceEditIv,
      @NonNull TextView unRealizedTv) {
    // Plain reference stores with no validation; the non-null guarantee rests entirely on bind
    // having checked each lookup first.
    this.rootView = rootView;
    this.arbTv = arbTv;
    this.editInvestAmountLayout = editInvestAmountLayout;
    this.gridsTv = gridsTv;
    this.investEditIv = investEditIv;
    this.investmentAmountTv = investmentAmountTv;
    this.liqPriceLayout = liqPriceLayout;
    this.liqPriceTv = liqPriceTv;
    this.priceRangeTv = priceRangeTv;
    this.realizedTv = realizedTv;
    this.runningLayout = runningLayout;
    this.runningTv = runningTv;
    this.shareIv = shareIv;
    this.startTimeTv = startTimeTv;
    this.startTv = startTv;
    this.startingConditionLayout = startingConditionLayout;
    this.startingConditionTv = startingConditionTv;
    this.statusTv = statusTv;
    this.stopTv = stopTv;
    this.symbolTv = symbolTv;
    this.tagTv = tagTv;
    this.totalPNLLayout = totalPNLLayout;
    this.totalPNLTv = totalPNLTv;
    this.tpslEditIv = tpslEditIv;
    this.tpslLayout = tpslLayout;
    this.tpslTv = tpslTv;
    this.tpslValueLayout = tpslValueLayout;
    this.triggerPriceEditIv = triggerPriceEditIv;
    this.unRealizedTv = unRealizedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout root itself rather than the
    // parent; parent, when given, is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.adapter_strategy_list_item, parent, false);
    // Attaching is done manually afterwards; passing true with a null parent makes this addView
    // call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing id fails here even after the
    // view has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // break missingId jumps past the return to the error code with id still holding the failed
    // lookup; for example, if arbTv and editInvestAmountLayout are found but gridsTv is not, id
    // equals R.id.gridsTv when the exception message is built.
    missingId: {
      id = R.id.arbTv;
      // A null result means no view with this id exists under rootView; that case, not a wrong
      // type, is what the null check handles.
      TextView arbTv = ViewBindings.findChildViewById(rootView, id);
      if (arbTv == null) {
        break missingId;
      }

      id = R.id.editInvestAmountLayout;
      LinearLayout editInvestAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (editInvestAmountLayout == null) {
        break missingId;
      }

      id = R.id.gridsTv;
      TextView gridsTv = ViewBindings.findChildViewById(rootView, id);
      if (gridsTv == null) {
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

      id = R.id.priceRangeTv;
      TextView priceRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTv == null) {
        break missingId;
      }

      id = R.id.realizedTv;
      TextView realizedTv = ViewBindings.findChildViewById(rootView, id);
      if (realizedTv == null) {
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

      id = R.id.totalPNLLayout;
      LinearLayout totalPNLLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPNLLayout == null) {
        break missingId;
      }

      id = R.id.totalPNLTv;
      TextView totalPNLTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPNLTv == null) {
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

      id = R.id.unRealizedTv;
      TextView unRealizedTv = ViewBindings.findChildViewById(rootView, id);
      if (unRealizedTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is why the constructor can
      // accept them all as non-null.
      return new AdapterStrategyListItemBinding((LinearLayout) rootView, arbTv,
          editInvestAmountLayout, gridsTv, investEditIv, investmentAmountTv, liqPriceLayout,
          liqPriceTv, priceRangeTv, realizedTv, runningLayout, runningTv, shareIv, startTimeTv,
          startTv, startingConditionLayout, startingConditionTv, statusTv, stopTv, symbolTv, tagTv,
          totalPNLLayout, totalPNLTv, tpslEditIv, tpslLayout, tpslTv, tpslValueLayout,
          triggerPriceEditIv, unRealizedTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message reads
    // as the XML id rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to handle it; a layout
    // that lacks a required id fails on first binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
