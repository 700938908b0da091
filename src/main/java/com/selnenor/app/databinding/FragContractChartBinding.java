/*
 * Binds the frag_contract_chart layout, including three included sub-layouts, to typed fields.
 * inflate builds the tree and passes its root to bind, which walks twenty-four ids in a fixed
 * order. For the three included sub-layouts, bind finds the include's root and immediately builds
 * that layout's own binding, so the fields hold binding objects rather than views. The first
 * missing id ends the walk with a NullPointerException naming it. A failure inside a nested bind
 * throws from there instead. Only when every lookup and nested bind succeeds does the private
 * constructor receive all of them.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import com.selnenor.app.ui.main.kline.KLineTimeMenuView;
import com.selnenor.app.ui.main.kline.OrderDepthView;
import com.selnenor.app.ui.widget.TabScrollView;
import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.tradingview.TradingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and the fields final, so a binding exists only with every view and
 * nested binding present.
 */
public final class FragContractChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialButton btnContractBuy;

  @NonNull
  public final MaterialButton btnContractSell;

  @NonNull
  public final LinearLayout chartContentLayout;

  @NonNull
  public final LinearLayout contractKchartShare;

  @NonNull
  public final KLineChartView contractKlinechart;

  @NonNull
  public final LinearLayout depthLayout;

  @NonNull
  public final TextView depthTv;

  /**
   * Holds a LayoutKlineHeaderBinding built in bind; reach the header's views through it, and its
   * root through its own getRoot.
   */
  @NonNull
  public final LayoutKlineHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout klineContentLayout;

  /**
   * Nested binding for the included price layout, built from the view found under
   * layoutContractPrice.
   */
  @NonNull
  public final LayoutContractPriceBinding layoutContractPrice;

  @NonNull
  public final SlidingScaleTabLayout orderBookTabLayout;

  @NonNull
  public final SelnenorViewPager orderBookViewPager;

  @NonNull
  public final OrderDepthView orderDepthView;

  /**
   * Nested binding for the included pre-list layout, built from the view under preListLayout.
   */
  @NonNull
  public final LayoutChartPrelistBinding preListLayout;

  @NonNull
  public final RecyclerView recyclerDaysUpAndDown;

  /**
   * A SmartRefreshLayout from a third-party library, found by id like the plain views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout scrollContentView;

  @NonNull
  public final TabScrollView scrollView;

  @NonNull
  public final LinearLayout tabContentLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final KLineTimeMenuView timeTypeMenu;

  @NonNull
  public final TradingView tradingView;

  /**
   * Receives views and nested bindings that bind has already checked, so it only stores them.
   */
  private FragContractChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull LinearLayout bottomLayout,
      @NonNull MaterialButton btnContractBuy, @NonNull MaterialButton btnContractSell,
      @NonNull LinearLayout chartContentLayout, @NonNull LinearLayout contractKchartShare,
      @NonNull KLineChartView contractKlinechart, @NonNull LinearLayout depthLayout,
      @NonNull TextView depthTv, @NonNull LayoutKlineHeaderBinding headerLayout,
      @NonNull LinearLayout klineContentLayout,
      @NonNull LayoutContractPriceBinding layoutContractPrice,
      @NonNull SlidingScaleTabLayout orderBookTabLayout,
      @NonNull SelnenorViewPager orderBookViewPager, @NonNull OrderDepthView orderDepthView,
      @NonNull LayoutChartPrelistBinding preListLayout, @NonNull RecyclerView recyclerDaysUpAndDown,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout scrollContentView,
      @NonNull TabScrollView scrollView, @NonNull LinearLayout tabContentLayout,
      @NonNull LinearLayout tabLayout, @NonNull KLineTimeMenuView timeTypeMenu,
      @NonNull TradingView tradingView) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.bottomLayout = bottomLayout;
    this.btnContractBuy = btnContractBuy;
    this.btnContractSell = btnContractSell;
    this.chartContentLayout = chartContentLayout;
    this.contractKchartShare = contractKchartShare;
    this.contractKlinechart = contractKlinechart;
    this.depthLayout = depthLayout;
    this.depthTv = depthTv;
    this.headerLayout = headerLayout;
    this.klineContentLayout = klineContentLayout;
    this.layoutContractPrice = layoutContractPrice;
    this.orderBookTabLayout = orderBookTabLayout;
    this.orderBookViewPager = orderBookViewPager;
    this.orderDepthView = orderDepthView;
    this.preListLayout = preListLayout;
    this.recyclerDaysUpAndDown = recyclerDaysUpAndDown;
    this.refreshLayout = refreshLayout;
    this.scrollContentView = scrollContentView;
    this.scrollView = scrollView;
    this.tabContentLayout = tabContentLayout;
    this.tabLayout = tabLayout;
    this.timeTypeMenu = timeTypeMenu;
    this.tradingView = tradingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragContractChartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragContractChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind needs;
    // attaching, if asked, happens after.
    View root = inflater.inflate(R.layout.frag_contract_chart, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragContractChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id first, so a break carries out the id that was just searched and found
    // missing.
    missingId: {
      id = R.id.alertLayout;
      LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_contract_buy;
      MaterialButton btnContractBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnContractBuy == null) {
        break missingId;
      }

      id = R.id.btn_contract_sell;
      MaterialButton btnContractSell = ViewBindings.findChildViewById(rootView, id);
      if (btnContractSell == null) {
        break missingId;
      }

      id = R.id.chartContentLayout;
      LinearLayout chartContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartContentLayout == null) {
        break missingId;
      }

      id = R.id.contract_kchart_share;
      LinearLayout contractKchartShare = ViewBindings.findChildViewById(rootView, id);
      if (contractKchartShare == null) {
        break missingId;
      }

      id = R.id.contract_klinechart;
      // A view under contract_klinechart of another class throws ClassCastException here, since
      // the generic lookup is cast to the local's type.
      KLineChartView contractKlinechart = ViewBindings.findChildViewById(rootView, id);
      if (contractKlinechart == null) {
        break missingId;
      }

      id = R.id.depthLayout;
      LinearLayout depthLayout = ViewBindings.findChildViewById(rootView, id);
      if (depthLayout == null) {
        break missingId;
      }

      id = R.id.depthTv;
      TextView depthTv = ViewBindings.findChildViewById(rootView, id);
      if (depthTv == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Found as a plain View because only the include's root is needed here; its children are
      // resolved by the nested bind below.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before the later lookups, so a view missing inside the header throws from
      // LayoutKlineHeaderBinding.bind even if a later id here is also missing.
      LayoutKlineHeaderBinding binding_headerLayout = LayoutKlineHeaderBinding.bind(headerLayout);

      id = R.id.kline_content_layout;
      LinearLayout klineContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (klineContentLayout == null) {
        break missingId;
      }

      id = R.id.layoutContractPrice;
      View layoutContractPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractPrice == null) {
        break missingId;
      }
      // Same pattern as the header: the included root is found first, then its own bind checks the
      // views inside it.
      LayoutContractPriceBinding binding_layoutContractPrice = LayoutContractPriceBinding.bind(layoutContractPrice);

      id = R.id.orderBookTabLayout;
      SlidingScaleTabLayout orderBookTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderBookTabLayout == null) {
        break missingId;
      }

      id = R.id.orderBookViewPager;
      SelnenorViewPager orderBookViewPager = ViewBindings.findChildViewById(rootView, id);
      if (orderBookViewPager == null) {
        break missingId;
      }

      id = R.id.order_depth_view;
      OrderDepthView orderDepthView = ViewBindings.findChildViewById(rootView, id);
      if (orderDepthView == null) {
        break missingId;
      }

      id = R.id.preListLayout;
      View preListLayout = ViewBindings.findChildViewById(rootView, id);
      if (preListLayout == null) {
        break missingId;
      }
      // The third nested binding; a failure inside it stops the walk before recyclerDaysUpAndDown
      // is checked.
      LayoutChartPrelistBinding binding_preListLayout = LayoutChartPrelistBinding.bind(preListLayout);

      id = R.id.recyclerDaysUpAndDown;
      RecyclerView recyclerDaysUpAndDown = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDaysUpAndDown == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollContentView;
      LinearLayout scrollContentView = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      TabScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabContentLayout;
      LinearLayout tabContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabContentLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.time_type_menu;
      KLineTimeMenuView timeTypeMenu = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeMenu == null) {
        break missingId;
      }

      id = R.id.trading_view;
      // trading_view is the last of the twenty-four lookups, so reaching the return means none
      // failed.
      TradingView tradingView = ViewBindings.findChildViewById(rootView, id);
      if (tradingView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now; a root of another type throws
      // ClassCastException.
      return new FragContractChartBinding((LinearLayout) rootView, alertLayout, bottomLayout,
          btnContractBuy, btnContractSell, chartContentLayout, contractKchartShare,
          contractKlinechart, depthLayout, depthTv, binding_headerLayout, klineContentLayout,
          binding_layoutContractPrice, orderBookTabLayout, orderBookViewPager, orderDepthView,
          binding_preListLayout, recyclerDaysUpAndDown, refreshLayout, scrollContentView,
          scrollView, tabContentLayout, tabLayout, timeTypeMenu, tradingView);
    }
    // getResourceName turns the raw int into a readable name such as package:id/trading_view for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
