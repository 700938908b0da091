/*
 * Binds twenty-one child views of the dialog_strategy_history_detail layout to final fields: a
 * title, a grid profit title and value, and two parallel groups of nine views each, prefixed buy
 * and sell. Four of these fields are LinearLayout containers (buyLayout, buyTradingFeeLayout,
 * sellLayout, sellTradingFeeLayout); the rest are TextViews. Both inflate overloads build the tree
 * and pass its LinearLayout root to bind. bind checks all twenty-one ids in field order and
 * returns a binding only if every lookup succeeds. On the first miss it stops and throws, naming
 * that id.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogStrategyHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyAvgFillPriceTv;

  @NonNull
  public final TextView buyFilledQtyTitleTv;

  @NonNull
  public final TextView buyFilledQtyTv;

  @NonNull
  public final TextView buyFilledTimeTv;

  /**
   * buyLayout and its sell counterpart hold containers rather than text, so they are looked up
   * with the same inferred cast but as LinearLayout.
   */
  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final TextView buyOrderNotFilledTv;

  @NonNull
  public final LinearLayout buyTradingFeeLayout;

  @NonNull
  public final TextView buyTradingFeeTitleTv;

  @NonNull
  public final TextView buyTradingFeeTv;

  /**
   * This field is bound from the id grid_profit_title, the only snake_case id in this layout; the
   * field name is that id in camelCase.
   */
  @NonNull
  public final TextView gridProfitTitle;

  @NonNull
  public final TextView gridProfitTv;

  @NonNull
  public final TextView sellAvgFillPriceTv;

  @NonNull
  public final TextView sellFilledQtyTitleTv;

  @NonNull
  public final TextView sellFilledQtyTv;

  @NonNull
  public final TextView sellFilledTimeTv;

  @NonNull
  public final LinearLayout sellLayout;

  @NonNull
  public final TextView sellOrderNotFilledTv;

  @NonNull
  public final LinearLayout sellTradingFeeLayout;

  @NonNull
  public final TextView sellTradingFeeTitleTv;

  @NonNull
  public final TextView sellTradingFeeTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as the lookups in bind. Because most share the TextView type,
   * swapping two arguments would still compile but would bind the wrong views to the named fields.
   */
  private DialogStrategyHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyAvgFillPriceTv, @NonNull TextView buyFilledQtyTitleTv,
      @NonNull TextView buyFilledQtyTv, @NonNull TextView buyFilledTimeTv,
      @NonNull LinearLayout buyLayout, @NonNull TextView buyOrderNotFilledTv,
      @NonNull LinearLayout buyTradingFeeLayout, @NonNull TextView buyTradingFeeTitleTv,
      @NonNull TextView buyTradingFeeTv, @NonNull TextView gridProfitTitle,
      @NonNull TextView gridProfitTv, @NonNull TextView sellAvgFillPriceTv,
      @NonNull TextView sellFilledQtyTitleTv, @NonNull TextView sellFilledQtyTv,
      @NonNull TextView sellFilledTimeTv, @NonNull LinearLayout sellLayout,
      @NonNull TextView sellOrderNotFilledTv, @NonNull LinearLayout sellTradingFeeLayout,
      @NonNull TextView sellTradingFeeTitleTv, @NonNull TextView sellTradingFeeTv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buyAvgFillPriceTv = buyAvgFillPriceTv;
    this.buyFilledQtyTitleTv = buyFilledQtyTitleTv;
    this.buyFilledQtyTv = buyFilledQtyTv;
    this.buyFilledTimeTv = buyFilledTimeTv;
    this.buyLayout = buyLayout;
    this.buyOrderNotFilledTv = buyOrderNotFilledTv;
    this.buyTradingFeeLayout = buyTradingFeeLayout;
    this.buyTradingFeeTitleTv = buyTradingFeeTitleTv;
    this.buyTradingFeeTv = buyTradingFeeTv;
    this.gridProfitTitle = gridProfitTitle;
    this.gridProfitTv = gridProfitTv;
    this.sellAvgFillPriceTv = sellAvgFillPriceTv;
    this.sellFilledQtyTitleTv = sellFilledQtyTitleTv;
    this.sellFilledQtyTv = sellFilledQtyTv;
    this.sellFilledTimeTv = sellFilledTimeTv;
    this.sellLayout = sellLayout;
    this.sellOrderNotFilledTv = sellOrderNotFilledTv;
    this.sellTradingFeeLayout = sellTradingFeeLayout;
    this.sellTradingFeeTitleTv = sellTradingFeeTitleTv;
    this.sellTradingFeeTv = sellTradingFeeTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached, so the caller
    // must put getRoot into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because attaching would return parent instead of
    // the layout root that bind expects. The parent is still passed so the root's layout params
    // can be built from it.
    View root = inflater.inflate(R.layout.dialog_strategy_history_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buyAvgFillPriceTv;
      // findChildViewById searches the descendants of rootView, and the result type comes from the
      // variable. A view with this id but of another class throws ClassCastException here rather
      // than returning null.
      TextView buyAvgFillPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (buyAvgFillPriceTv == null) {
        break missingId;
      }

      id = R.id.buyFilledQtyTitleTv;
      TextView buyFilledQtyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (buyFilledQtyTitleTv == null) {
        break missingId;
      }

      id = R.id.buyFilledQtyTv;
      TextView buyFilledQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyFilledQtyTv == null) {
        break missingId;
      }

      id = R.id.buyFilledTimeTv;
      TextView buyFilledTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (buyFilledTimeTv == null) {
        break missingId;
      }

      id = R.id.buyLayout;
      // If the layout changes buyLayout to a ViewGroup that is not a LinearLayout, this assignment
      // throws ClassCastException instead of reaching the break.
      LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.buyOrderNotFilledTv;
      TextView buyOrderNotFilledTv = ViewBindings.findChildViewById(rootView, id);
      if (buyOrderNotFilledTv == null) {
        break missingId;
      }

      id = R.id.buyTradingFeeLayout;
      LinearLayout buyTradingFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyTradingFeeLayout == null) {
        break missingId;
      }

      id = R.id.buyTradingFeeTitleTv;
      TextView buyTradingFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTradingFeeTitleTv == null) {
        break missingId;
      }

      id = R.id.buyTradingFeeTv;
      TextView buyTradingFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTradingFeeTv == null) {
        break missingId;
      }

      // The constant must match the layout's snake_case id exactly. Renaming the id in the layout
      // without changing it here makes this reference fail to compile.
      id = R.id.grid_profit_title;
      TextView gridProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridProfitTitle == null) {
        break missingId;
      }

      id = R.id.gridProfitTv;
      TextView gridProfitTv = ViewBindings.findChildViewById(rootView, id);
      if (gridProfitTv == null) {
        break missingId;
      }

      // The sell lookups run only after all buy views, the grid profit title and the grid profit
      // value have been found.
      id = R.id.sellAvgFillPriceTv;
      TextView sellAvgFillPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (sellAvgFillPriceTv == null) {
        break missingId;
      }

      id = R.id.sellFilledQtyTitleTv;
      TextView sellFilledQtyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sellFilledQtyTitleTv == null) {
        break missingId;
      }

      id = R.id.sellFilledQtyTv;
      TextView sellFilledQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (sellFilledQtyTv == null) {
        break missingId;
      }

      id = R.id.sellFilledTimeTv;
      TextView sellFilledTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sellFilledTimeTv == null) {
        break missingId;
      }

      id = R.id.sellLayout;
      LinearLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      id = R.id.sellOrderNotFilledTv;
      TextView sellOrderNotFilledTv = ViewBindings.findChildViewById(rootView, id);
      if (sellOrderNotFilledTv == null) {
        break missingId;
      }

      id = R.id.sellTradingFeeLayout;
      LinearLayout sellTradingFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellTradingFeeLayout == null) {
        break missingId;
      }

      id = R.id.sellTradingFeeTitleTv;
      TextView sellTradingFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTradingFeeTitleTv == null) {
        break missingId;
      }

      id = R.id.sellTradingFeeTv;
      TextView sellTradingFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTradingFeeTv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The arguments must follow the constructor's
      // parameter order, since most of them share one type.
      return new DialogStrategyHistoryDetailBinding((LinearLayout) rootView, buyAvgFillPriceTv,
          buyFilledQtyTitleTv, buyFilledQtyTv, buyFilledTimeTv, buyLayout, buyOrderNotFilledTv,
          buyTradingFeeLayout, buyTradingFeeTitleTv, buyTradingFeeTv, gridProfitTitle, gridProfitTv,
          sellAvgFillPriceTv, sellFilledQtyTitleTv, sellFilledQtyTv, sellFilledTimeTv, sellLayout,
          sellOrderNotFilledTv, sellTradingFeeLayout, sellTradingFeeTitleTv, sellTradingFeeTv,
          tvTitle);
    }
    // For example, if every buy view is found but gridProfitTv is missing, id holds
    // R.id.gridProfitTv and the message names it; no sell lookups run. Fixing one missing id can
    // therefore expose another on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
