/*
 * Inflates the activity_strategy_create layout and binds its children to public fields, including
 * custom views from the trade UI packages and a SmartRefreshLayout. The emptyView id points at an
 * included layout, so its view is wrapped in a nested LayoutTradeTabEmptyLayoutBinding instead of
 * being stored raw. bind checks ids in a fixed order, stops at the first missing one and throws
 * with its resource name. The nested binding is created in the middle of that sequence, so its own
 * checks run before the later outer ids are looked up.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.ContractScrollView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.trade.strategy.StrategyCreateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the view references of one inflated copy of the layout. Instances come only from bind, so
 * every field is non-null.
 */
public final class ActivityStrategyCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView botRecyclerView;

  /**
   * A binding object, not a view: reach the included layout's root through emptyView.getRoot() and
   * its children through that binding's fields.
   */
  @NonNull
  public final LayoutTradeTabEmptyLayoutBinding emptyView;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final ImageView priceDireIv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout scrollContentView;

  @NonNull
  public final ContractScrollView scrollView;

  @NonNull
  public final ImageView showKlineIv;

  @NonNull
  public final LinearLayout showKlineLayout;

  @NonNull
  public final TradeKLineView smallKlineView;

  @NonNull
  public final StrategyCreateView strategyCreateView;

  @NonNull
  public final TextView symbolTv;

  /**
   * Argument order must match bind's final call exactly, since several parameters share a type,
   * such as the ImageViews and LinearLayouts, and a swap would compile.
   */
  private ActivityStrategyCreateBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull RecyclerView botRecyclerView, @NonNull LayoutTradeTabEmptyLayoutBinding emptyView,
      @NonNull TextView lastPriceTv, @NonNull ImageView priceDireIv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout scrollContentView,
      @NonNull ContractScrollView scrollView, @NonNull ImageView showKlineIv,
      @NonNull LinearLayout showKlineLayout, @NonNull TradeKLineView smallKlineView,
      @NonNull StrategyCreateView strategyCreateView, @NonNull TextView symbolTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.botRecyclerView = botRecyclerView;
    this.emptyView = emptyView;
    this.lastPriceTv = lastPriceTv;
    this.priceDireIv = priceDireIv;
    this.refreshLayout = refreshLayout;
    this.scrollContentView = scrollContentView;
    this.scrollView = scrollView;
    this.showKlineIv = showKlineIv;
    this.showKlineLayout = showKlineLayout;
    this.smallKlineView = smallKlineView;
    this.strategyCreateView = strategyCreateView;
    this.symbolTv = symbolTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrategyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or the addView call throws. It is passed
   * to the inflater only for layout params.
   */
  @NonNull
  public static ActivityStrategyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; letting the inflater attach
    // would return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_strategy_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrategyCreateBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.botRecyclerView;
      RecyclerView botRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (botRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Looked up as a plain View so it can be handed to the nested binding's bind. The null check
      // here covers only the include's root; its children are checked in the next step.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind does its own id checks and throws its own missing-view exception, naming
      // an id inside the included layout, before any of the outer ids below are tried.
      LayoutTradeTabEmptyLayoutBinding binding_emptyView = LayoutTradeTabEmptyLayoutBinding.bind(emptyView);

      id = R.id.lastPriceTv;
      TextView lastPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.priceDireIv;
      ImageView priceDireIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (priceDireIv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Ids written with underscores in XML, like scroll_content_view and small_kline_view, appear
      // as camelCase fields; look up the XML by the R.id name, not the field name.
      id = R.id.scroll_content_view;
      LinearLayout scrollContentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContentView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The cast needs the view under scrollView to be a ContractScrollView; a plain ScrollView
      // there would throw ClassCastException.
      ContractScrollView scrollView = (ContractScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showKlineIv;
      ImageView showKlineIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showKlineIv == null) {
        break missingId;
      }

      id = R.id.showKlineLayout;
      LinearLayout showKlineLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (showKlineLayout == null) {
        break missingId;
      }

      id = R.id.small_kline_view;
      TradeKLineView smallKlineView = (TradeKLineView) ViewBindings.findChildViewById(rootView, id);
      if (smallKlineView == null) {
        break missingId;
      }

      id = R.id.strategyCreateView;
      StrategyCreateView strategyCreateView = (StrategyCreateView) ViewBindings.findChildViewById(rootView, id);
      if (strategyCreateView == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw emptyView View, which stays a local of this method.
      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivityStrategyCreateBinding((LinearLayout) rootView, backIv, botRecyclerView,
          binding_emptyView, lastPriceTv, priceDireIv, refreshLayout, scrollContentView, scrollView,
          showKlineIv, showKlineLayout, smallKlineView, strategyCreateView, symbolTv);
    }
    // Turns the id into package:id/entry so the thrown message shows the name used in the layout
    // XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
