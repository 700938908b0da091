/*
 * Gives typed, non-null access to the views of the spot strategy creation screen layout. Either
 * inflate overload builds the tree from the layout resource and hands its root to bind. Bind finds
 * each required child by ID in a fixed order; the result is a fully filled binding or an exception
 * naming the first view that is absent. The included empty-state area is wrapped in its own
 * binding, and the root view stays private behind getRoot.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.ContractScrollView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.trade.strategy.spot.CreateSpotStrategyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The private constructor leaves bind as the only way to create an instance, so every field is
 * assigned exactly once from views that bind has already checked for null.
 */
public final class ActivityCreateSpotStrategyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView botRecyclerView;

  /**
   * Binding for the included empty-state layout rather than its root View, so its inner views are
   * reachable through it.
   */
  @NonNull
  public final LayoutTradeTabEmptyLayoutBinding emptyView;

  @NonNull
  public final TextView hotPickTv;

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
  public final CreateSpotStrategyView strategyCreateView;

  @NonNull
  public final TextView symbolTv;

  private ActivityCreateSpotStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull RecyclerView botRecyclerView,
      @NonNull LayoutTradeTabEmptyLayoutBinding emptyView, @NonNull TextView hotPickTv,
      @NonNull TextView lastPriceTv, @NonNull ImageView priceDireIv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout scrollContentView,
      @NonNull ContractScrollView scrollView, @NonNull ImageView showKlineIv,
      @NonNull LinearLayout showKlineLayout, @NonNull TradeKLineView smallKlineView,
      @NonNull CreateSpotStrategyView strategyCreateView, @NonNull TextView symbolTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.botRecyclerView = botRecyclerView;
    this.emptyView = emptyView;
    this.hotPickTv = hotPickTv;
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
  public static ActivityCreateSpotStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is inflated with no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSpotStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards
    // through addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_create_spot_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSpotStrategyBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it still holds the ID that
    // could not be found.
    int id;
    // Any null lookup jumps past the return to the error path after this labeled block; the block
    // ends in a return, so the error path runs only when a view is missing.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.botRecyclerView;
      RecyclerView botRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (botRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Fetched as a generic View since the next line wraps it in the included layout's own
      // binding.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutTradeTabEmptyLayoutBinding binding_emptyView = LayoutTradeTabEmptyLayoutBinding.bind(emptyView);

      id = R.id.hotPickTv;
      // Lookup order follows field order; if several views are absent only the first in this
      // sequence is reported, e.g. missing both hotPickTv and symbolTv reports hotPickTv.
      TextView hotPickTv = ViewBindings.findChildViewById(rootView, id);
      if (hotPickTv == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.priceDireIv;
      ImageView priceDireIv = ViewBindings.findChildViewById(rootView, id);
      if (priceDireIv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_content_view;
      LinearLayout scrollContentView = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ContractScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showKlineIv;
      ImageView showKlineIv = ViewBindings.findChildViewById(rootView, id);
      if (showKlineIv == null) {
        break missingId;
      }

      id = R.id.showKlineLayout;
      LinearLayout showKlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (showKlineLayout == null) {
        break missingId;
      }

      id = R.id.small_kline_view;
      TradeKLineView smallKlineView = ViewBindings.findChildViewById(rootView, id);
      if (smallKlineView == null) {
        break missingId;
      }

      id = R.id.strategyCreateView;
      CreateSpotStrategyView strategyCreateView = ViewBindings.findChildViewById(rootView, id);
      if (strategyCreateView == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means this binding only fits a layout whose top-level
      // element is a LinearLayout; anything else throws ClassCastException at this point.
      return new ActivityCreateSpotStrategyBinding((LinearLayout) rootView, backIv, botRecyclerView,
          binding_emptyView, hotPickTv, lastPriceTv, priceDireIv, refreshLayout, scrollContentView,
          scrollView, showKlineIv, showKlineLayout, smallKlineView, strategyCreateView, symbolTv);
    }
    // Resolves the missing ID to its full resource name, such as one ending in id/hotPickTv, for a
    // readable message; the NullPointerException is thrown instead of returning a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
