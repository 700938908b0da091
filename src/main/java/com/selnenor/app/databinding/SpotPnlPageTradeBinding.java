/*
 * Holds typed references to every view the spot trade profit-and-loss page layout needs, so
 * callers read fields instead of searching the hierarchy themselves. A binding comes either from
 * inflate, which builds the layout and passes its root to bind, or from bind alone on a root that
 * is already inflated. bind looks up each required id in a fixed order, stops at the first one
 * that is absent, and throws with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor. The root is a SmartRefreshLayout, and the refreshLayout field
 * refers to that same root object rather than to a child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import com.selnenor.app.ui.funds.spot.widget.DateRangeQuickSelectWidget;
import com.selnenor.app.ui.widget.DashTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class SpotPnlPageTradeBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind sets it to the same instance
   * it stores in refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Binding for an included card layout, built by passing the found card view to that card
   * binding's own bind, so its views are reached as cardDetail.someField.
   */
  @NonNull
  public final SpotPnlCardTradeDetailBinding cardDetail;

  /**
   * Built the same way as cardDetail, from the view with the card_overview id.
   */
  @NonNull
  public final SpotPnlCardTradeOverviewBinding cardOverview;

  @NonNull
  public final DateRangeQuickSelectWidget dateRangeWidget;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout itemCostPrice;

  @NonNull
  public final RoundLinearLayout itemFeesDetail;

  @NonNull
  public final RoundLinearLayout itemTotalBuyDetail;

  @NonNull
  public final RoundLinearLayout itemTotalSellDetail;

  @NonNull
  public final LinearLayout layoutRankPairs;

  @NonNull
  public final LinearLayout layoutSelectPair;

  @NonNull
  public final RecyclerView rankRecyclerView;

  /**
   * Not found by id: bind casts the root to this type, so this field and getRoot always return the
   * same object.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBottomNotes;

  @NonNull
  public final TextView tvBuyAvgPrice;

  @NonNull
  public final DashTextView tvCostLabel;

  @NonNull
  public final TextView tvCostUnit;

  @NonNull
  public final TextView tvCostValue;

  @NonNull
  public final TextView tvFeesLabel;

  @NonNull
  public final TextView tvFeesValue;

  @NonNull
  public final DashTextView tvLastPriceLabel;

  @NonNull
  public final TextView tvLastPriceUnit;

  @NonNull
  public final TextView tvLastPriceValue;

  @NonNull
  public final TextView tvSellAvgPrice;

  /**
   * Typed as ImageView despite its tv prefix; the view with this id must be an ImageView or
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvTotalBuyArrow;

  @NonNull
  public final TextView tvTotalBuyDigital;

  @NonNull
  public final DashTextView tvTotalBuyTitle;

  @NonNull
  public final TextView tvTotalBuyUsdtValue;

  @NonNull
  public final DashTextView tvTotalPnlLabel;

  @NonNull
  public final TextView tvTotalPnlValue;

  @NonNull
  public final DashTextView tvTotalRoiLabel;

  @NonNull
  public final TextView tvTotalRoiValue;

  @NonNull
  public final ImageView tvTotalSellArrow;

  @NonNull
  public final TextView tvTotalSellDigital;

  @NonNull
  public final DashTextView tvTotalSellTitle;

  @NonNull
  public final TextView tvTotalSellUsdtValue;

  @NonNull
  public final TextView tvTradePair;

  /**
   * Private, so instances are made only by bind once all lookups have succeeded; the constructor
   * just stores its arguments and runs no checks of its own.
   */
  private SpotPnlPageTradeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SpotPnlCardTradeDetailBinding cardDetail,
      @NonNull SpotPnlCardTradeOverviewBinding cardOverview,
      @NonNull DateRangeQuickSelectWidget dateRangeWidget, @NonNull ImageView imgArrow,
      @NonNull LinearLayout itemCostPrice, @NonNull RoundLinearLayout itemFeesDetail,
      @NonNull RoundLinearLayout itemTotalBuyDetail,
      @NonNull RoundLinearLayout itemTotalSellDetail, @NonNull LinearLayout layoutRankPairs,
      @NonNull LinearLayout layoutSelectPair, @NonNull RecyclerView rankRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBottomNotes,
      @NonNull TextView tvBuyAvgPrice, @NonNull DashTextView tvCostLabel, @NonNull TextView tvCostUnit,
      @NonNull TextView tvCostValue, @NonNull TextView tvFeesLabel, @NonNull TextView tvFeesValue,
      @NonNull DashTextView tvLastPriceLabel, @NonNull TextView tvLastPriceUnit,
      @NonNull TextView tvLastPriceValue, @NonNull TextView tvSellAvgPrice,
      @NonNull ImageView tvTotalBuyArrow, @NonNull TextView tvTotalBuyDigital,
      @NonNull DashTextView tvTotalBuyTitle, @NonNull TextView tvTotalBuyUsdtValue,
      @NonNull DashTextView tvTotalPnlLabel, @NonNull TextView tvTotalPnlValue,
      @NonNull DashTextView tvTotalRoiLabel, @NonNull TextView tvTotalRoiValue,
      @NonNull ImageView tvTotalSellArrow, @NonNull TextView tvTotalSellDigital,
      @NonNull DashTextView tvTotalSellTitle, @NonNull TextView tvTotalSellUsdtValue,
      @NonNull TextView tvTradePair) {
    this.rootView = rootView;
    this.cardDetail = cardDetail;
    this.cardOverview = cardOverview;
    this.dateRangeWidget = dateRangeWidget;
    this.imgArrow = imgArrow;
    this.itemCostPrice = itemCostPrice;
    this.itemFeesDetail = itemFeesDetail;
    this.itemTotalBuyDetail = itemTotalBuyDetail;
    this.itemTotalSellDetail = itemTotalSellDetail;
    this.layoutRankPairs = layoutRankPairs;
    this.layoutSelectPair = layoutSelectPair;
    this.rankRecyclerView = rankRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tvBottomNotes = tvBottomNotes;
    this.tvBuyAvgPrice = tvBuyAvgPrice;
    this.tvCostLabel = tvCostLabel;
    this.tvCostUnit = tvCostUnit;
    this.tvCostValue = tvCostValue;
    this.tvFeesLabel = tvFeesLabel;
    this.tvFeesValue = tvFeesValue;
    this.tvLastPriceLabel = tvLastPriceLabel;
    this.tvLastPriceUnit = tvLastPriceUnit;
    this.tvLastPriceValue = tvLastPriceValue;
    this.tvSellAvgPrice = tvSellAvgPrice;
    this.tvTotalBuyArrow = tvTotalBuyArrow;
    this.tvTotalBuyDigital = tvTotalBuyDigital;
    this.tvTotalBuyTitle = tvTotalBuyTitle;
    this.tvTotalBuyUsdtValue = tvTotalBuyUsdtValue;
    this.tvTotalPnlLabel = tvTotalPnlLabel;
    this.tvTotalPnlValue = tvTotalPnlValue;
    this.tvTotalRoiLabel = tvTotalRoiLabel;
    this.tvTotalRoiValue = tvTotalRoiValue;
    this.tvTotalSellArrow = tvTotalSellArrow;
    this.tvTotalSellDigital = tvTotalSellDigital;
    this.tvTotalSellTitle = tvTotalSellTitle;
    this.tvTotalSellUsdtValue = tvTotalSellUsdtValue;
    this.tvTradePair = tvTradePair;
  }

  /**
   * Returns SmartRefreshLayout instead of plain View, so callers can use the root's refresh
   * methods without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and is left unattached for
   * the caller to place.
   */
  @NonNull
  public static SpotPnlPageTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is then called
   * on it.
   */
  @NonNull
  public static SpotPnlPageTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that parent only supplies layout params for the root;
    // attaching, when asked for, is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.spot_pnl_page_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotPnlPageTradeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing;
    // it is declared outside the labeled block so the code after the block can read it.
    int id;
    // The labeled block acts as a single exit for failure: any failed lookup breaks out to the
    // throw below, while success leaves only through the return at the end of the block.
    missingId: {
      id = R.id.card_detail;
      // findChildViewById searches the views beneath the root, not the root itself, and returns
      // null when the id is absent.
      View cardDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardDetail == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the other lookups run;
      // if a later id is missing, the whole bind still fails.
      SpotPnlCardTradeDetailBinding binding_cardDetail = SpotPnlCardTradeDetailBinding.bind(cardDetail);

      id = R.id.card_overview;
      View cardOverview = ViewBindings.findChildViewById(rootView, id);
      if (cardOverview == null) {
        break missingId;
      }
      SpotPnlCardTradeOverviewBinding binding_cardOverview = SpotPnlCardTradeOverviewBinding.bind(cardOverview);

      id = R.id.date_range_widget;
      // findChildViewById is generic, so the result is assigned directly to the widget type; a
      // view with this id but of another class throws ClassCastException here instead of taking
      // the missing-id path.
      DateRangeQuickSelectWidget dateRangeWidget = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeWidget == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.item_cost_price;
      LinearLayout itemCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCostPrice == null) {
        break missingId;
      }

      id = R.id.item_fees_detail;
      RoundLinearLayout itemFeesDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemFeesDetail == null) {
        break missingId;
      }

      id = R.id.item_total_buy_detail;
      RoundLinearLayout itemTotalBuyDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalBuyDetail == null) {
        break missingId;
      }

      id = R.id.item_total_sell_detail;
      RoundLinearLayout itemTotalSellDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalSellDetail == null) {
        break missingId;
      }

      id = R.id.layout_rank_pairs;
      LinearLayout layoutRankPairs = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankPairs == null) {
        break missingId;
      }

      id = R.id.layout_select_pair;
      LinearLayout layoutSelectPair = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPair == null) {
        break missingId;
      }

      id = R.id.rank_recycler_view;
      RecyclerView rankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed here because the root is itself the refresh layout. This cast throws
      // ClassCastException when bind gets a root of another type, and it is reached only after
      // every earlier id was found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_bottom_notes;
      TextView tvBottomNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNotes == null) {
        break missingId;
      }

      id = R.id.tv_buy_avg_price;
      TextView tvBuyAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_cost_label;
      DashTextView tvCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCostLabel == null) {
        break missingId;
      }

      id = R.id.tv_cost_unit;
      TextView tvCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCostUnit == null) {
        break missingId;
      }

      id = R.id.tv_cost_value;
      TextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      id = R.id.tv_fees_label;
      TextView tvFeesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesLabel == null) {
        break missingId;
      }

      id = R.id.tv_fees_value;
      TextView tvFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesValue == null) {
        break missingId;
      }

      id = R.id.tv_last_price_label;
      DashTextView tvLastPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_price_unit;
      TextView tvLastPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_last_price_value;
      TextView tvLastPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_sell_avg_price;
      TextView tvSellAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_buy_arrow;
      ImageView tvTotalBuyArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyArrow == null) {
        break missingId;
      }

      id = R.id.tv_total_buy_digital;
      TextView tvTotalBuyDigital = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyDigital == null) {
        break missingId;
      }

      id = R.id.tv_total_buy_title;
      DashTextView tvTotalBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_buy_usdt_value;
      TextView tvTotalBuyUsdtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyUsdtValue == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl_label;
      DashTextView tvTotalPnlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnlLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl_value;
      TextView tvTotalPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnlValue == null) {
        break missingId;
      }

      id = R.id.tv_total_roi_label;
      DashTextView tvTotalRoiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRoiLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_roi_value;
      TextView tvTotalRoiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRoiValue == null) {
        break missingId;
      }

      id = R.id.tv_total_sell_arrow;
      ImageView tvTotalSellArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellArrow == null) {
        break missingId;
      }

      id = R.id.tv_total_sell_digital;
      TextView tvTotalSellDigital = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellDigital == null) {
        break missingId;
      }

      id = R.id.tv_total_sell_title;
      DashTextView tvTotalSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_sell_usdt_value;
      TextView tvTotalSellUsdtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellUsdtValue == null) {
        break missingId;
      }

      // Last lookup; getting past it means all required ids exist under the root.
      id = R.id.tv_trade_pair;
      TextView tvTradePair = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePair == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and refreshLayout hold one
      // instance.
      return new SpotPnlPageTradeBinding((SmartRefreshLayout) rootView, binding_cardDetail,
          binding_cardOverview, dateRangeWidget, imgArrow, itemCostPrice, itemFeesDetail,
          itemTotalBuyDetail, itemTotalSellDetail, layoutRankPairs, layoutSelectPair,
          rankRecyclerView, refreshLayout, tvBottomNotes, tvBuyAvgPrice, tvCostLabel, tvCostUnit,
          tvCostValue, tvFeesLabel, tvFeesValue, tvLastPriceLabel, tvLastPriceUnit,
          tvLastPriceValue, tvSellAvgPrice, tvTotalBuyArrow, tvTotalBuyDigital, tvTotalBuyTitle,
          tvTotalBuyUsdtValue, tvTotalPnlLabel, tvTotalPnlValue, tvTotalRoiLabel, tvTotalRoiValue,
          tvTotalSellArrow, tvTotalSellDigital, tvTotalSellTitle, tvTotalSellUsdtValue,
          tvTradePair);
    }
    // Reached only through a break. getResourceName turns the failed id into its full resource
    // name. For example, if tv_fees_value is absent, id still holds R.id.tv_fees_value and the
    // message ends with that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, and the views already found are
    // discarded with the locals.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
