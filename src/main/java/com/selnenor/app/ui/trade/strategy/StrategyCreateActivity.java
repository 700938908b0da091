/*
 * A screen for setting up a futures grid strategy. It takes a symbol from the launching intent's
 * copy bean, or uses a default when there is none. updateSymbol hands that symbol to the small
 * K-line view and the create view, shows the last price, and loads up to four market bots into a
 * two-column grid. The symbol field is the shared state: the symbol dialog and new intents change
 * it through updateSymbol, EventBus price events read it, and the asynchronous bot query checks it
 * so a late result is dropped. initViews must run before handleIntent, because updateSymbol writes
 * into the views that initViews looks up.
 */
package com.selnenor.app.ui.trade.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.tabcontract.trade.ContractScrollView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean;
import com.selnenor.app.ui.trade.strategy.chart.ProfitChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.text.TextUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import app.event.price.KLinePriceEvent;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.app.ui.trade.strategy.StrategySymbolSelectDialog;
import org.greenrobot.eventbus.EventBus;
import app.net.callback.ResultCallback;
import app.util.NumberUtils;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;
import app.kline.LastPriceHelper;
import com.selnenor.app.ui.trade.strategy.StrategyRepository;
import app.decoration.GridSpacingItemDecoration;
import app.net.callback.SymbolChooseListener;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.decoration.GridEdgeItemDecoration;
import app.util.TimeUtils;
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyCreateDialog;
import com.selnenor.app.core.config.ConfigManager;
import app.log.Toast2;
import app.util.DensityUtils;
import com.selnenor.app.ui.trade.strategy.bean.StrategyType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 策略创建页面
 */
@NBSInstrumented
public class StrategyCreateActivity extends BaseActivity {

    /**
     * Starts empty. updateSymbol ignores empty input, and both price refresh paths check for
     * empty, so no query or price lookup happens until a real symbol is stored.
     */
    public String symbol = "";
    public ContractScrollView scrollView;
    public View scrollContentView;
    public SmartRefreshLayout refreshLayout;
    public TextView symbolText, lastPriceText;
    public ImageView priceDirectionImage, showKlineImage;
    public TradeKLineView smallKLineView;
    public StrategyCreateView createView;
    public RecyclerView botRecycler;
    public View emptyView;       
    /**
     * Read from the intent on each handleIntent call. It is null when the screen is opened without
     * the "key_copy_bean" extra.
     */
    public StrategyMarketBean.StrategyMarketItemBean copyBean;
    public BaseRecyclerAdapter<StrategyMarketBean.StrategyMarketItemBean> botAdapter;
    /**
     * Kept after creation so showSymbolDialog can refuse to open a second dialog while this one is
     * showing. The choose callback also dismisses it through this field.
     */
    public StrategySymbolSelectDialog symbolDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the matching end marker is placed last, after
        // EventBus registration, so the whole setup falls inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_create);
        
        // initViews and initListeners must come before handleIntent, because handleIntent reaches
        // updateSymbol, which uses symbolText, smallKLineView and createView.
        initViews();
        initListeners();
        handleIntent(getIntent());
        
        // This register call on this activity is paired with the unregister call in onDestroy, so the two must
        // stay together.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused, the new intent's copy bean, or its absence, replaces the
        // current symbol just as in onCreate.
        handleIntent(intent);
        if (scrollView != null) {
            // Returns to the top so the K-line area is visible again for the newly applied symbol.
            scrollView.scrollTo(0, 0);
        }
    }

    private void handleIntent(Intent intent) {
        copyBean = intent.getParcelableExtra("key_copy_bean");
        if (copyBean == null) {
            // Without a copy bean the screen falls back to this fixed symbol and leaves
            // createView's copy bean unset.
            updateSymbol("BTCUSDT");
        } else {
            // If the copy bean carries an empty symbol, updateSymbol returns early and the
            // previous symbol stays. createView still receives the bean.
            updateSymbol(copyBean.symbol);
            createView.setCopyBean(copyBean);
        }
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is turned off. The layout is still handed to the scroll view below.
        refreshLayout.setEnableRefresh(false);
        scrollView = findViewById(R.id.scrollView);
        scrollContentView = findViewById(R.id.scroll_content_view);
        scrollView.setRefreshLayout(refreshLayout);
        
        symbolText = findViewById(R.id.symbolTv);
        lastPriceText = findViewById(R.id.lastPriceTv);
        priceDirectionImage = findViewById(R.id.priceDireIv);
        showKlineImage = findViewById(R.id.showKlineIv);
        
        smallKLineView = findViewById(R.id.small_kline_view);
        smallKLineView.setIsStrategyTrade(true);
        scrollView.setCollapseChild(smallKLineView);
        // Reports true while any part of the K-line is still on screen. For example, with a height
        // of 600 px, scrollY 200 gives true and scrollY 600 gives false.
        smallKLineView.setKLinePresenter(() -> scrollView.getScrollY() < smallKLineView.getHeight());
        
        createView = findViewById(R.id.strategyCreateView);
        createView.setKLineView(smallKLineView);
        
        botRecycler = findViewById(R.id.botRecyclerView);
        emptyView = findViewById(R.id.emptyView);
        
        // The grid has two columns. Both decorations use the same column count and 8dp spacing, so
        // they must be changed together with the span.
        botRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        botRecycler.addItemDecoration(new GridEdgeItemDecoration(2, DensityUtils.dp2Px(8)));
        botRecycler.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2Px(8), false));
        botAdapter = new BaseRecyclerAdapter<StrategyMarketBean.StrategyMarketItemBean>(StrategyCreateActivity.this, R.layout.adapter_strategy_bot_item) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, StrategyMarketBean.StrategyMarketItemBean bean) {
                TextView leverageTv = (TextView) holder.findViewById(R.id.leverageTv);
                // Any direction other than "NEUTRAL" or "LONG", including null, gets the short
                // label and down colour.
                if ("NEUTRAL".equals(bean.direction)) {
                    leverageTv.setBackgroundResource(R.drawable.shape_solid_main_22_corner_4dp);
                    leverageTv.setTextColor(ContextCompat.getColor(mContext, R.color.main));
                    leverageTv.setText(StringUtil.getString(R.string.bot_neutral) + " " + NumberUtils.doubleToString(bean.leverage) + "X");
                } else if ("LONG".equals(bean.direction)) {
                    leverageTv.setBackgroundResource(R.drawable.shape_solid_up_20percent_corner_4dp);
                    leverageTv.setTextColor(ContextCompat.getColor(mContext, R.color.upColor));
                    leverageTv.setText(StringUtil.getString(R.string.placeOrderLong) + " " + NumberUtils.doubleToString(bean.leverage) + "X");
                } else {
                    leverageTv.setBackgroundResource(R.drawable.shape_solid_down_20percent_corner_4dp);
                    leverageTv.setTextColor(ContextCompat.getColor(mContext, R.color.downColor));
                    leverageTv.setText(StringUtil.getString(R.string.placeOrderShort) + " " + NumberUtils.doubleToString(bean.leverage) + "X");
                }
                // pnlRatio is treated as a fraction and multiplied by 100. For example, 0.1234
                // becomes 12.34 before formatting to two places. Zero counts as non-negative and
                // gets "+" and the up colour.
                if (bean.pnlRatio >= 0) {
                    holder.setText(R.id.roiValueTv, "+" + NumberUtils.safeFixed(bean.pnlRatio * 100, 2) + "%");
                    holder.setTextColor(R.id.roiValueTv, ContextCompat.getColor(mContext, R.color.upColor));
                } else {
                    // The sign is added by hand and the absolute value is formatted, so the minus
                    // is not doubled. For example, -0.05 gives "-" followed by 5 formatted to two
                    // places.
                    holder.setText(R.id.roiValueTv, "-" + NumberUtils.safeFixed(Math.abs(bean.pnlRatio * 100), 2) + "%");
                    holder.setTextColor(R.id.roiValueTv, ContextCompat.getColor(mContext, R.color.downColor));
                }
                holder.setText(R.id.runtimeTv, TimeUtils.getSimpleDiffTimeStr(bean.startTime));
                holder.setText(R.id.gridNumTv, String.valueOf(bean.gridCnt));
                // Shows lower and upper limits joined by "-", followed by the quote currency
                // looked up for the bean's symbol.
                holder.setText(R.id.priceRangeTv, NumberUtils.doubleToString(bean.lowerLimit) + "-" + NumberUtils.doubleToString(bean.upperLimit) + " " + ConfigManager.getInstance().getQuoteCurrencyBySymbol(bean.symbol));
                ProfitChartView chartView = (ProfitChartView) holder.findViewById(R.id.profitChartView);
                // The chart opens the create dialog only when there is profit history.
                if (bean.profitHistory != null && bean.profitHistory.size() > 0) {
                    chartView.setData(bean.profitHistory);
                    chartView.setOnClickListener(v -> {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        new StrategyCreateDialog(StrategyCreateActivity.this, bean).show();
                        NBSActionInstrumentation.onClickEventExit();
                    });
                } else {
                    // Holders are recycled. Clearing the data and the listener, and setting
                    // clickable to false, stops a chart bound earlier with history from keeping
                    // its click here.
                    chartView.setData(new ArrayList<>());
                    chartView.setOnClickListener(null);
                    chartView.setClickable(false);
                }
            }
        };
        botRecycler.setAdapter(botAdapter);
        // A tap on the card itself opens the same dialog as a tap on its chart, for that item.
        botAdapter.setOnItemClickListener((view, item) -> {
            new StrategyCreateDialog(StrategyCreateActivity.this, item).show();
        });
    }

    private void initListeners() {
        findViewById(R.id.backIv).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });
        
        findViewById(R.id.showKlineLayout).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Works as a toggle based only on scroll position. Any scroll above zero returns to
            // the top and shows the hide icon. At the top, it scrolls by exactly the K-line's
            // height and shows the show icon.
            if (scrollView.getScrollY() > 0) {
                scrollView.smoothScrollTo(0, 0);
                showKlineImage.setImageResource(R.drawable.icon_strategy_hide_kline);
            } else {
                scrollView.smoothScrollTo(0, smallKLineView.getHeight());
                showKlineImage.setImageResource(R.drawable.icon_strategy_show_kline);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        
        scrollView.setScrollInterceptor(new ContractScrollView.ScrollInterceptor() {
            @Override
            public int getInterceptHeight() {
                // The intercept height follows the current height of the scroll content view, read
                // on each call rather than cached.
                return scrollContentView.getHeight();
            }

            @Override

            public void onIntercept() {
            }
        });
        
        symbolText.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            showSymbolDialog();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    public final void loadStrategies() {
        // Captures the symbol at request time, so onSuccess can compare it with the field when the
        // answer arrives.
        final String requestSymbol = symbol;
        StrategyRepository.getInstance().queryMarketList("CONTRACT_GRID", symbol, new ResultCallback<List<StrategyMarketBean.StrategyMarketItemBean>>() {
            @Override
            public void onError(SelnenorException e) {
                // The error path shows the empty view and hides the grid without comparing
                // symbols, and shows the exception's message as an error toast.
                Toast2.error(e.errorMsg);
                emptyView.setVisibility(View.VISIBLE);
                botRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<StrategyMarketBean.StrategyMarketItemBean> list) {
                // A result for a symbol that is no longer current is dropped.
                if (!TextUtils.equals(requestSymbol, StrategyCreateActivity.this.symbol)) {
                    return;
                }
                if (list != null && list.size() > 0) {
                    botRecycler.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // Only the first four bots are shown. For example, seven results give items 0
                    // to 3. The subList is copied into a new ArrayList before it is passed to the
                    // adapter.
                    if (list.size() > 4) {
                        botAdapter.setData(new ArrayList<>(list.subList(0, 4)));
                    } else {
                        botAdapter.setData(list);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    botRecycler.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void updateSymbol(String symbol) {
        // Null or empty input is ignored, so the previous symbol, views and list stay as they
        // were.
        if (TextUtils.isEmpty(symbol)) return;
        // The field is set before the views are updated and before the two loads, because
        // refreshLastPrice and loadStrategies both read this.symbol.
        this.symbol = symbol;
        smallKLineView.setSymbol(symbol);
        createView.setSymbol(symbol);
        symbolText.setText(ConfigManager.getInstance().getDisplayName(symbol) + " " + StringUtil.getString(R.string.contractPerpetual));
        refreshLastPrice();
        loadStrategies();
    }

    public final void showSymbolDialog() {
        // Prevents stacking dialogs when the symbol label is tapped again while one is already
        // open.
        if (symbolDialog != null && symbolDialog.isShowing()) return;
        symbolDialog = new StrategySymbolSelectDialog(this, StrategyType.FuturesGrid.INSTANCE, symbol, new SymbolChooseListener() {
            @Override
            public void onSymbolChoose(MarketTicker contractInfo) {
                symbolDialog.dismiss();
                // Picking the symbol already in use only closes the dialog, with no reload.
                if (!symbol.equals(contractInfo.symbol)) {
                    updateSymbol(contractInfo.symbol);
                }
            }
        });
        symbolDialog.show();
    }

    public final void refreshLastPrice() {
        if (!TextUtils.isEmpty(symbol)) {
            // If no ticker is cached for the symbol, the price text, colour and arrow keep their
            // previous values.
            MarketTicker contractInfo = MarketManager.getInstance().getContractItemModel(symbol);
            if (contractInfo != null) {
                // The colour and icon are read from LastPriceHelper only after it has received this
                // contract's price.
                LastPriceHelper.updateLastPrice(contractInfo.price);
                lastPriceText.setText(contractInfo.priceStr);
                lastPriceText.setTextColor(LastPriceHelper.getPriceColor(this));
                priceDirectionImage.setImageResource(LastPriceHelper.getArrowMark());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(KLinePriceEvent event) {
        // Only events for the symbol on screen with a non-zero price refresh the price. The
        // handler is declared with ThreadMode.MAIN, so the views can be updated directly.
        if (!android.text.TextUtils.isEmpty(symbol) && !android.text.TextUtils.isEmpty(event.getSymbol()) && symbol.equals(event.getSymbol())) {
            // Zero or negative prices are ignored. The displayed value still comes from
            // MarketManager's cached ticker, not from the event's own price.
            if (event.getPrice() > 0) {
                refreshLastPrice();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is recorded for instrumentation before normal dispatch, and the result of
        // super decides whether the event was consumed.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end instrumentation markers bracket super.onRestart so that the lifecycle step
        // is measured.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The same bracketing pattern is used around super.onResume for resume timing.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told about the start before super.onStart runs, and the end marker
        // is recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the state monitor before super.onStop runs. This pairs with the
        // activityStarted call in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
