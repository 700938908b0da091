/*
 * Binds the trade form layout, layout_spot_margin_trade_tradeview, to thirty-two typed final
 * fields: buttons, text views, TradeEditText inputs, a seekbar, a checkbox, container layouts and
 * two nested bindings for included layouts. inflate creates the tree and passes its root to bind.
 * bind resolves every child by id in the order the fields are declared, wraps the two included
 * views in their own binding classes, and hands everything to the private constructor. Each view
 * looked up here is checked for null before the constructor runs; the first one missing stops bind
 * with an exception naming its id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.trade.view.TradeCheckbox;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotMarginTradeTradeviewBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; every child field below is looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView availableCurrencyTv;

  @NonNull
  public final DashTextView availableTitleHint;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final TextView borrowRepayCurrencyTv;

  @NonNull
  public final TextView borrowRepayHintTv;

  @NonNull
  public final LinearLayout borrowRepayLayout;

  @NonNull
  public final TextView borrowRepayValueTv;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final TextView getCostCurrencyTv;

  @NonNull
  public final DashTextView getCostHintTv;

  @NonNull
  public final TextView getCostValueTv;

  /**
   * Holds a nested binding rather than a view; the included layout's children are reached through
   * it, and its root through its getRoot.
   */
  @NonNull
  public final LayoutTradeIeoBinding ieoLayout;

  @NonNull
  public final LinearLayout layoutItemFee;

  /**
   * Also a nested binding, built from the view found under id layoutQuickPrice rather than storing
   * that view itself.
   */
  @NonNull
  public final LayoutTradePriceQuickActionBinding layoutQuickPrice;

  /**
   * One of three TradeEditText inputs, together with quantityEt and triggerPriceEt; bind requires
   * all three to be present.
   */
  @NonNull
  public final TradeEditText limitPriceEt;

  @NonNull
  public final LinearLayout marginTypeLayout;

  @NonNull
  public final TextView marginTypeTv;

  @NonNull
  public final TradeEditText quantityEt;

  @NonNull
  public final TextView quantityTv;

  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final TextView sellView;

  @NonNull
  public final TradeCheckbox spotPostOnlyCheckbox;

  @NonNull
  public final LinearLayout tradeLayout;

  @NonNull
  public final LinearLayout tradeTypeLayout;

  @NonNull
  public final TextView tradeTypeTv;

  @NonNull
  public final LinearLayout transferLayout;

  @NonNull
  public final TradeEditText triggerPriceEt;

  @NonNull
  public final DashTextView tvFeeTitle;

  @NonNull
  public final TextView tvFeeValue;

  @NonNull
  public final TextView tvPriceImpact;

  /**
   * Private, so only bind calls it, and only after every lookup has passed; each field is assigned
   * once and stays fixed.
   */
  private LayoutSpotMarginTradeTradeviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView amountTv,
      @NonNull TextView availableCurrencyTv, @NonNull DashTextView availableTitleHint,
      @NonNull TextView availableTv, @NonNull TextView borrowRepayCurrencyTv,
      @NonNull TextView borrowRepayHintTv, @NonNull LinearLayout borrowRepayLayout,
      @NonNull TextView borrowRepayValueTv, @NonNull TextView buyView,
      @NonNull TextView getCostCurrencyTv, @NonNull DashTextView getCostHintTv,
      @NonNull TextView getCostValueTv, @NonNull LayoutTradeIeoBinding ieoLayout,
      @NonNull LinearLayout layoutItemFee, @NonNull LayoutTradePriceQuickActionBinding layoutQuickPrice,
      @NonNull TradeEditText limitPriceEt, @NonNull LinearLayout marginTypeLayout,
      @NonNull TextView marginTypeTv, @NonNull TradeEditText quantityEt,
      @NonNull TextView quantityTv, @NonNull SelnenorSeekbar seekbar, @NonNull TextView sellView,
      @NonNull TradeCheckbox spotPostOnlyCheckbox, @NonNull LinearLayout tradeLayout,
      @NonNull LinearLayout tradeTypeLayout, @NonNull TextView tradeTypeTv,
      @NonNull LinearLayout transferLayout, @NonNull TradeEditText triggerPriceEt,
      @NonNull DashTextView tvFeeTitle, @NonNull TextView tvFeeValue, @NonNull TextView tvPriceImpact) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amountTv = amountTv;
    this.availableCurrencyTv = availableCurrencyTv;
    this.availableTitleHint = availableTitleHint;
    this.availableTv = availableTv;
    this.borrowRepayCurrencyTv = borrowRepayCurrencyTv;
    this.borrowRepayHintTv = borrowRepayHintTv;
    this.borrowRepayLayout = borrowRepayLayout;
    this.borrowRepayValueTv = borrowRepayValueTv;
    this.buyView = buyView;
    this.getCostCurrencyTv = getCostCurrencyTv;
    this.getCostHintTv = getCostHintTv;
    this.getCostValueTv = getCostValueTv;
    this.ieoLayout = ieoLayout;
    this.layoutItemFee = layoutItemFee;
    this.layoutQuickPrice = layoutQuickPrice;
    this.limitPriceEt = limitPriceEt;
    this.marginTypeLayout = marginTypeLayout;
    this.marginTypeTv = marginTypeTv;
    this.quantityEt = quantityEt;
    this.quantityTv = quantityTv;
    this.seekbar = seekbar;
    this.sellView = sellView;
    this.spotPostOnlyCheckbox = spotPostOnlyCheckbox;
    this.tradeLayout = tradeLayout;
    this.tradeTypeLayout = tradeTypeLayout;
    this.tradeTypeTv = tradeTypeTv;
    this.transferLayout = transferLayout;
    this.triggerPriceEt = triggerPriceEt;
    this.tvFeeTitle = tvFeeTitle;
    this.tvFeeValue = tvFeeValue;
    this.tvPriceImpact = tvPriceImpact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotMarginTradeTradeviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, so callers must add getRoot() to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotMarginTradeTradeviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's root, which bind later
    // casts to LinearLayout; parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_spot_margin_trade_tradeview, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout. Called on another view, the first lookup that finds nothing
   * throws, and a root that is not a LinearLayout fails at the final cast.
   */
  @NonNull
  public static LayoutSpotMarginTradeTradeviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field declaration order and id is reassigned before each one, so the
      // exception names the first absent view even if later ones are missing too.
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.availableCurrencyTv;
      TextView availableCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (availableCurrencyTv == null) {
        break missingId;
      }

      id = R.id.availableTitleHint;
      // findChildViewById returns its result cast to the declared local type, so a view with this
      // id but of another class would raise ClassCastException here rather than the missing-view
      // error; the same holds for every typed lookup.
      DashTextView availableTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (availableTitleHint == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.borrowRepayCurrencyTv;
      TextView borrowRepayCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (borrowRepayCurrencyTv == null) {
        break missingId;
      }

      id = R.id.borrowRepayHintTv;
      TextView borrowRepayHintTv = ViewBindings.findChildViewById(rootView, id);
      if (borrowRepayHintTv == null) {
        break missingId;
      }

      id = R.id.borrowRepayLayout;
      LinearLayout borrowRepayLayout = ViewBindings.findChildViewById(rootView, id);
      if (borrowRepayLayout == null) {
        break missingId;
      }

      id = R.id.borrowRepayValueTv;
      TextView borrowRepayValueTv = ViewBindings.findChildViewById(rootView, id);
      if (borrowRepayValueTv == null) {
        break missingId;
      }

      id = R.id.buyView;
      TextView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.getCostCurrencyTv;
      TextView getCostCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (getCostCurrencyTv == null) {
        break missingId;
      }

      id = R.id.getCostHintTv;
      DashTextView getCostHintTv = ViewBindings.findChildViewById(rootView, id);
      if (getCostHintTv == null) {
        break missingId;
      }

      id = R.id.getCostValueTv;
      TextView getCostValueTv = ViewBindings.findChildViewById(rootView, id);
      if (getCostValueTv == null) {
        break missingId;
      }

      id = R.id.ieoLayout;
      // Fetched as a plain View, since typed access to the included layout comes from the nested
      // binding built next.
      View ieoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ieoLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included view is found; any exception thrown by
      // its bind propagates from here before the later ids are checked.
      LayoutTradeIeoBinding binding_ieoLayout = LayoutTradeIeoBinding.bind(ieoLayout);

      id = R.id.layoutItemFee;
      LinearLayout layoutItemFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFee == null) {
        break missingId;
      }

      id = R.id.layoutQuickPrice;
      View layoutQuickPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickPrice == null) {
        break missingId;
      }
      // Same pattern as ieoLayout: the field stores this nested binding, not the View that was
      // found.
      LayoutTradePriceQuickActionBinding binding_layoutQuickPrice = LayoutTradePriceQuickActionBinding.bind(layoutQuickPrice);

      id = R.id.limitPriceEt;
      TradeEditText limitPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (limitPriceEt == null) {
        break missingId;
      }

      id = R.id.marginTypeLayout;
      LinearLayout marginTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (marginTypeLayout == null) {
        break missingId;
      }

      id = R.id.marginTypeTv;
      TextView marginTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTypeTv == null) {
        break missingId;
      }

      id = R.id.quantityEt;
      TradeEditText quantityEt = ViewBindings.findChildViewById(rootView, id);
      if (quantityEt == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      TextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sellView;
      TextView sellView = ViewBindings.findChildViewById(rootView, id);
      if (sellView == null) {
        break missingId;
      }

      id = R.id.spotPostOnlyCheckbox;
      TradeCheckbox spotPostOnlyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (spotPostOnlyCheckbox == null) {
        break missingId;
      }

      id = R.id.tradeLayout;
      LinearLayout tradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeLayout == null) {
        break missingId;
      }

      id = R.id.tradeTypeLayout;
      LinearLayout tradeTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeLayout == null) {
        break missingId;
      }

      id = R.id.tradeTypeTv;
      TextView tradeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeTv == null) {
        break missingId;
      }

      id = R.id.transferLayout;
      LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      id = R.id.triggerPriceEt;
      TradeEditText triggerPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceEt == null) {
        break missingId;
      }

      id = R.id.tvFeeTitle;
      DashTextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvFeeValue;
      TextView tvFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValue == null) {
        break missingId;
      }

      id = R.id.tvPriceImpact;
      TextView tvPriceImpact = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceImpact == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters exactly. Many share the types
      // TextView or LinearLayout, so a swap would still compile and bind the wrong view to a
      // field.
      return new LayoutSpotMarginTradeTradeviewBinding((LinearLayout) rootView, actionButton,
          amountTv, availableCurrencyTv, availableTitleHint, availableTv, borrowRepayCurrencyTv,
          borrowRepayHintTv, borrowRepayLayout, borrowRepayValueTv, buyView, getCostCurrencyTv,
          getCostHintTv, getCostValueTv, binding_ieoLayout, layoutItemFee, binding_layoutQuickPrice,
          limitPriceEt, marginTypeLayout, marginTypeTv, quantityEt, quantityTv, seekbar, sellView,
          spotPostOnlyCheckbox, tradeLayout, tradeTypeLayout, tradeTypeTv, transferLayout,
          triggerPriceEt, tvFeeTitle, tvFeeValue, tvPriceImpact);
    }
    // The id left from the failed lookup is resolved to its package:id/entry name, so the message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
