/*
 * Binds the views of the martingale bot creation screen layout to typed, non-null fields so
 * callers can reach them without repeated lookups. The inflate overloads build the view tree from
 * the layout resource and pass its root to bind. Bind looks up each required child by ID in a
 * fixed order and either returns a fully populated binding or throws. The included empty-state
 * area gets its own nested binding object, and the root itself is kept private behind getRoot.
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
import com.selnenor.app.ui.trade.strategy.martingale.BotMartingaleCreateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are created only through bind because the constructor is private, so every field is
 * set once from a view already checked for null.
 */
public final class ActivityBotMartingaleCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView botRecyclerView;

  /**
   * Wrapper binding for an included empty-state layout, not a plain View; its own children are
   * reached through this object.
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
  public final BotMartingaleCreateView strategyCreateView;

  @NonNull
  public final TextView symbolTv;

  private ActivityBotMartingaleCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull RecyclerView botRecyclerView,
      @NonNull LayoutTradeTabEmptyLayoutBinding emptyView, @NonNull TextView lastPriceTv,
      @NonNull ImageView priceDireIv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout scrollContentView, @NonNull ContractScrollView scrollView,
      @NonNull ImageView showKlineIv, @NonNull LinearLayout showKlineLayout,
      @NonNull TradeKLineView smallKlineView, @NonNull BotMartingaleCreateView strategyCreateView,
      @NonNull TextView symbolTv) {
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
  public static ActivityBotMartingaleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBotMartingaleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment fixed to false so the parent only supplies layout parameters, then
    // adds the root by hand; parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_bot_martingale_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBotMartingaleCreateBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a break it names exactly the first
    // missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below instead of returning,
    // and only a pass where every view is found reaches the return.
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
      // Looked up as a plain View because the included layout is wrapped by its own binding on the
      // next line.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutTradeTabEmptyLayoutBinding binding_emptyView = LayoutTradeTabEmptyLayoutBinding.bind(emptyView);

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
      BotMartingaleCreateView strategyCreateView = ViewBindings.findChildViewById(rootView, id);
      if (strategyCreateView == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type fails with
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityBotMartingaleCreateBinding((LinearLayout) rootView, backIv,
          botRecyclerView, binding_emptyView, lastPriceTv, priceDireIv, refreshLayout,
          scrollContentView, scrollView, showKlineIv, showKlineLayout, smallKlineView,
          strategyCreateView, symbolTv);
    }
    // Turns the numeric ID of the first missing view into its resource name, e.g. a missing
    // symbolTv yields a name ending in id/symbolTv, so the exception message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
