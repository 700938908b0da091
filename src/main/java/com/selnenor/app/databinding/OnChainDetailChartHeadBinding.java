/*
 * Binds the chart header layout for an on-chain detail screen: 24 named children (text views,
 * image views, a Guideline, a SelnenorWebView, plain and rounded containers) become final typed
 * fields beside the LinearLayout root. Callers use inflate, which builds the tree and hands its
 * root to bind, or call bind on a tree they already have. bind searches for each id in a fixed
 * order, casting each match to its field's type. Nothing is constructed until all 24 are found, so
 * a binding either has every field set or is never returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.selnenor.app.ui.web.SelnenorWebView;

import androidx.viewbinding.ViewBindings;

public final class OnChainDetailChartHeadBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, so attaching or removing the header
   * goes through that one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor, so a binding stays tied to
   * one inflated tree; a re-inflated layout needs a new binding.
   */
  @NonNull
  public final TextView allTimeGainTv;

  @NonNull
  public final TextView changePercentTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final TextView coinValueTv;

  @NonNull
  public final TextView fiveMinChangeTv;

  /**
   * Although a Guideline only positions other views, bind still requires it, so removing it from
   * the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivLiqClose;

  @NonNull
  public final ImageView ivLiqWarning;

  @NonNull
  public final ImageView ivRiskArrow;

  @NonNull
  public final ImageView ivRiskWarning;

  /**
   * bind assigns the match to a SelnenorWebView variable, so the element with this id must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SelnenorWebView klineView;

  @NonNull
  public final LinearLayout layoutChange;

  /**
   * The tip containers must be RoundConstraintLayout and the tv warning and transaction fields
   * RoundTextView; a plain ConstraintLayout or TextView under those ids fails the cast in bind.
   */
  @NonNull
  public final RoundConstraintLayout layoutLiquidityTip;

  @NonNull
  public final RoundConstraintLayout layoutRiskTip;

  @NonNull
  public final TextView oneDayChangeTv;

  @NonNull
  public final TextView oneHourChangeTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sixHourChangeTv;

  @NonNull
  public final RoundTextView tvLiqWarning;

  @NonNull
  public final RoundTextView tvRiskWarning;

  @NonNull
  public final RoundTextView tvTransactionAll;

  @NonNull
  public final RoundTextView tvTransactionBuy;

  @NonNull
  public final RoundTextView tvTransactionSell;

  /**
   * Parameter order must match the argument order in bind, since many neighbouring parameters
   * share a type and a swap would still compile but bind the wrong views.
   */
  private OnChainDetailChartHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allTimeGainTv, @NonNull TextView changePercentTv,
      @NonNull TextView changeTv, @NonNull TextView coinNumTv, @NonNull TextView coinValueTv,
      @NonNull TextView fiveMinChangeTv, @NonNull Guideline guideLine,
      @NonNull ImageView ivLiqClose, @NonNull ImageView ivLiqWarning,
      @NonNull ImageView ivRiskArrow, @NonNull ImageView ivRiskWarning,
      @NonNull SelnenorWebView klineView, @NonNull LinearLayout layoutChange,
      @NonNull RoundConstraintLayout layoutLiquidityTip,
      @NonNull RoundConstraintLayout layoutRiskTip, @NonNull TextView oneDayChangeTv,
      @NonNull TextView oneHourChangeTv, @NonNull TextView priceTv,
      @NonNull TextView sixHourChangeTv, @NonNull RoundTextView tvLiqWarning,
      @NonNull RoundTextView tvRiskWarning, @NonNull RoundTextView tvTransactionAll,
      @NonNull RoundTextView tvTransactionBuy, @NonNull RoundTextView tvTransactionSell) {
    this.rootView = rootView;
    this.allTimeGainTv = allTimeGainTv;
    this.changePercentTv = changePercentTv;
    this.changeTv = changeTv;
    this.coinNumTv = coinNumTv;
    this.coinValueTv = coinValueTv;
    this.fiveMinChangeTv = fiveMinChangeTv;
    this.guideLine = guideLine;
    this.ivLiqClose = ivLiqClose;
    this.ivLiqWarning = ivLiqWarning;
    this.ivRiskArrow = ivRiskArrow;
    this.ivRiskWarning = ivRiskWarning;
    this.klineView = klineView;
    this.layoutChange = layoutChange;
    this.layoutLiquidityTip = layoutLiquidityTip;
    this.layoutRiskTip = layoutRiskTip;
    this.oneDayChangeTv = oneDayChangeTv;
    this.oneHourChangeTv = oneHourChangeTv;
    this.priceTv = priceTv;
    this.sixHourChangeTv = sixHourChangeTv;
    this.tvLiqWarning = tvLiqWarning;
    this.tvRiskWarning = tvRiskWarning;
    this.tvTransactionAll = tvTransactionAll;
    this.tvTransactionBuy = tvTransactionBuy;
    this.tvTransactionSell = tvTransactionSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast, which is the object inflate produced.
    return rootView;
  }

  @NonNull
  public static OnChainDetailChartHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the header is built detached, and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnChainDetailChartHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params without
    // adding the view; it is added below only if attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.on_chain_detail_chart_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnChainDetailChartHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block gives all 24 lookups one error exit; id is overwritten before each
    // search, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.allTimeGainTv;
      // Each search starts again from the root's children rather than from any view found earlier,
      // so lookup order affects only which missing id is reported, not what is found.
      TextView allTimeGainTv = ViewBindings.findChildViewById(rootView, id);
      if (allTimeGainTv == null) {
        break missingId;
      }

      id = R.id.changePercentTv;
      TextView changePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (changePercentTv == null) {
        break missingId;
      }

      id = R.id.changeTv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.coinNumTv;
      TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.coinValueTv;
      TextView coinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTv == null) {
        break missingId;
      }

      id = R.id.fiveMinChangeTv;
      TextView fiveMinChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinChangeTv == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // The Guideline is typed like any other child, so the view under this id must really be a
      // Guideline.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivLiqClose;
      ImageView ivLiqClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLiqClose == null) {
        break missingId;
      }

      id = R.id.ivLiqWarning;
      ImageView ivLiqWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivLiqWarning == null) {
        break missingId;
      }

      id = R.id.ivRiskArrow;
      ImageView ivRiskArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskArrow == null) {
        break missingId;
      }

      id = R.id.ivRiskWarning;
      ImageView ivRiskWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskWarning == null) {
        break missingId;
      }

      id = R.id.klineView;
      SelnenorWebView klineView = ViewBindings.findChildViewById(rootView, id);
      if (klineView == null) {
        break missingId;
      }

      id = R.id.layoutChange;
      // Finding layoutChange does not narrow the later searches to its subtree; the change text
      // views are still searched from the root.
      LinearLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.layoutLiquidityTip;
      RoundConstraintLayout layoutLiquidityTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiquidityTip == null) {
        break missingId;
      }

      id = R.id.layoutRiskTip;
      RoundConstraintLayout layoutRiskTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutRiskTip == null) {
        break missingId;
      }

      id = R.id.oneDayChangeTv;
      TextView oneDayChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (oneDayChangeTv == null) {
        break missingId;
      }

      id = R.id.oneHourChangeTv;
      TextView oneHourChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (oneHourChangeTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sixHourChangeTv;
      TextView sixHourChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (sixHourChangeTv == null) {
        break missingId;
      }

      id = R.id.tvLiqWarning;
      RoundTextView tvLiqWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvLiqWarning == null) {
        break missingId;
      }

      id = R.id.tvRiskWarning;
      RoundTextView tvRiskWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskWarning == null) {
        break missingId;
      }

      id = R.id.tvTransactionAll;
      RoundTextView tvTransactionAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionAll == null) {
        break missingId;
      }

      id = R.id.tvTransactionBuy;
      RoundTextView tvTransactionBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionBuy == null) {
        break missingId;
      }

      id = R.id.tvTransactionSell;
      RoundTextView tvTransactionSell = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionSell == null) {
        break missingId;
      }

      // Casts the root only after every child is found, so a root of the wrong type surfaces as
      // ClassCastException only when all ids resolve.
      return new OnChainDetailChartHeadBinding((LinearLayout) rootView, allTimeGainTv,
          changePercentTv, changeTv, coinNumTv, coinValueTv, fiveMinChangeTv, guideLine,
          ivLiqClose, ivLiqWarning, ivRiskArrow, ivRiskWarning, klineView, layoutChange,
          layoutLiquidityTip, layoutRiskTip, oneDayChangeTv, oneHourChangeTv, priceTv,
          sixHourChangeTv, tvLiqWarning, tvRiskWarning, tvTransactionAll, tvTransactionBuy,
          tvTransactionSell);
    }
    // Example: if changeTv and priceTv are both absent, the break at changeTv fires first, so only
    // changeTv's resource name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
