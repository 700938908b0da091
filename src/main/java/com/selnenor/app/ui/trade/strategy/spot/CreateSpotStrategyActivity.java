package com.selnenor.app.ui.trade.strategy.spot;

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
import com.walletconnect.ResourceStrings;
import com.walletconnect.BaseViewHolder;
import com.walletconnect.PriceChangeEvent;
import com.walletconnect.BaseRecyclerAdapter;
import com.walletconnect.SymbolSelectDialog;
import com.walletconnect.EventBusHelper;
import com.walletconnect.ApiCallback;
import com.walletconnect.NumberFormatUtils;
import org.greenrobot.eventbus.Subscribe;
import com.walletconnect.ColorUtils;
import com.walletconnect.PriceColorUtils;
import com.walletconnect.StrategyRepository;
import com.walletconnect.GridSpacingItemDecoration;
import com.walletconnect.SymbolSelectCallback;
import com.walletconnect.ContractManager;
import com.walletconnect.ContractInfo;
import com.walletconnect.DividerDecorations;
import com.walletconnect.TimeUtils;
import com.walletconnect.StrategyDetailDialog;
import com.walletconnect.SymbolManager;
import com.walletconnect.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for setting up a spot grid strategy: the chosen symbol and its last price, a collapsible
 * kline, the strategy form, and at most four existing "SPOT_GRID" bots for that symbol in a
 * two-column grid.
 */
@NBSInstrumented
public class CreateSpotStrategyActivity extends BaseActivity {

    public ContractScrollView scrollView;
    public View scrollContentView;
    public SmartRefreshLayout refreshLayout;
    public TextView symbolText;
    public ImageView priceDirectionIcon;
    public TextView lastPriceText;
    public TextView hotPickText;
    public ImageView showKlineIcon;

    public TradeKLineView klineView;

    public CreateSpotStrategyView strategyView;

    public RecyclerView recyclerView;
    public BaseRecyclerAdapter<StrategyMarketBean.StrategyMarketItemBean> adapter;
    public View emptyView;


    public String symbol;
    public SymbolSelectDialog dialog;

    /**
     * Set only from the launching intent; when present it is passed to strategyView after the
     * symbol is applied.
     */
    public StrategyMarketBean.StrategyMarketItemBean copyBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_spot_strategy);

        // Views must be bound before handleIntent, because updateSymbol writes to klineView,
        // strategyView and the header texts at once.
        initViews();
        initListeners();
        handleIntent(getIntent());

        EventBusHelper.c().p(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Uses the current symbol field, so callers set it first. An error, a null list and an empty
     * list all end with the empty view shown and the list hidden.
     */
    private void loadStrategyMarkets() {
        StrategyRepository.o().s("SPOT_GRID", symbol, new ApiCallback<List<StrategyMarketBean.StrategyMarketItemBean>>() {
            @Override
            public void onError(SelnenorException e) {
                ToastUtils.e(e.errorMsg);
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<StrategyMarketBean.StrategyMarketItemBean> data) {
                if (data != null && data.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // Only the first four entries are kept. The subList view is copied into its
                    // own list so it no longer depends on the list returned to the callback.
                    if (data.size() > 4) {
                        adapter.q(new ArrayList<>(data.subList(0, 4)));
                    } else {
                        adapter.q(data);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void handleIntent(Intent intent) {
        // Read on every intent, so a new intent without the extra clears a previous copyBean.
        copyBean = intent.getParcelableExtra("key_copy_bean");
        if (copyBean == null) {
            // With no copy bean the screen falls back to a fixed default symbol.
            updateSymbol("sBTCUSDT");
        } else {
            // If copyBean.symbol is empty, updateSymbol returns early, but the bean still reaches
            // strategyView.
            updateSymbol(copyBean.symbol);
            strategyView.setCopyBean(copyBean);
        }
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.M(false);
        scrollView = findViewById(R.id.scrollView);
        scrollContentView = findViewById(R.id.scroll_content_view);
        scrollView.setRefreshLayout(refreshLayout);
        symbolText = findViewById(R.id.symbolTv);
        hotPickText = findViewById(R.id.hotPickTv);
        lastPriceText = findViewById(R.id.lastPriceTv);
        priceDirectionIcon = findViewById(R.id.priceDireIv);
        showKlineIcon = findViewById(R.id.showKlineIv);
        klineView = findViewById(R.id.small_kline_view);
        klineView.setIsStrategyTrade(true);
        scrollView.setCollapseChild(klineView);
        klineView.setupNestScrollController(scrollView);

        strategyView = findViewById(R.id.strategyCreateView);
        strategyView.setKLineView(klineView);

        recyclerView = findViewById(R.id.botRecyclerView);
        emptyView = findViewById(R.id.emptyView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(DividerDecorations.c(this, 8, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(this, 8, 2));
        adapter = new BaseRecyclerAdapter<StrategyMarketBean.StrategyMarketItemBean>(this, R.layout.adapter_spot_strategy_bot_item) {
            @Override
            public void convert(BaseViewHolder holder, StrategyMarketBean.StrategyMarketItemBean bean) {
                // Zero counts as positive and gets "+" and the up color. The ratio is scaled by
                // 100 before formatting, so 0.1234 is shown as 12.34 with a "%" suffix.
                if (bean.totalApr >= 0) {
                    holder.h(R.id.aprValueTv, "+" + NumberFormatUtils.y(bean.totalApr * 100, 2) + "%");
                    holder.i(R.id.aprValueTv, ColorUtils.c(context, R.color.upColor));
                } else {
                    holder.h(R.id.aprValueTv, "-" + NumberFormatUtils.y(bean.totalApr * 100, 2) + "%");
                    holder.i(R.id.aprValueTv, ColorUtils.c(context, R.color.downColor));

                }

                // Unlike APR, the sign here changes only the prefix, not the color.
                if (bean.pnlRatio >= 0){
                    holder.h(R.id.totalRoiTv, "+" + NumberFormatUtils.y(bean.pnlRatio * 100, 2) + "%");
                } else {
                    holder.h(R.id.totalRoiTv, "-" + NumberFormatUtils.y(bean.pnlRatio * 100, 2) + "%");
                }


                holder.h(R.id.runtimeTv, TimeUtils.f(bean.startTime));
                holder.h(R.id.priceRangeTv, NumberFormatUtils.c(bean.lowerLimit) + "-" + NumberFormatUtils.c(bean.upperLimit) + " " + SymbolManager.O().T(bean.symbol));
                holder.h(R.id.gridsTv, bean.gridCnt + "");

                ProfitChartView view = (ProfitChartView) holder.a(R.id.profitChartView);
                List<Double> profitHistory = bean.profitHistory;
                // With a null or empty history the chart gets no data and no click listener.
                if (profitHistory != null && profitHistory.size() > 0) {
                    view.setData(bean.profitHistory);
                    view.setOnClickListener(v -> {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        new StrategyDetailDialog(context, bean).show();
                        NBSActionInstrumentation.onClickEventExit();
                    });
                }
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.A((holder, bean) -> {
            //点击列表，进入详情
            new StrategyDetailDialog(mContext, bean).show();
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
            // Any offset above zero takes the first branch and passes 0. Otherwise the kline's
            // current height is passed, which is 0 if it has not been laid out yet.
            if (scrollView.getScrollY() > 0) {
                scrollView.P(0, 0);
                showKlineIcon.setImageResource(R.drawable.icon_strategy_hide_kline);
            } else {
                scrollView.P(0, klineView.getHeight());
                showKlineIcon.setImageResource(R.drawable.icon_strategy_show_kline);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        scrollView.setScrollInterceptor(new ContractScrollView.ScrollInterceptor() {
            @Override
            public int getInterceptHeight() {
                // Read on each call, so it follows changes to the content layout.
                return scrollContentView.getHeight();
            }

            @Override
            public void onInterceptRelease() {

            }
        });
        symbolText.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            showSymbolDialog();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    /**
     * Null or empty input is ignored and keeps the previous symbol. The field is set first because
     * updatePrice and loadStrategyMarkets both read it.
     */
    private void updateSymbol(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        this.symbol = symbol;
        klineView.setSymbol(symbol);
        strategyView.setSymbol(symbol);
        String name = SymbolManager.O().M(symbol);
        symbolText.setText(name);
        hotPickText.setText(name + " " + ResourceStrings.p(R.string.bot_hot_picks));
        updatePrice();
        loadStrategyMarkets();
    }

    private void showSymbolDialog() {
        // A dialog that is already showing blocks a second one when the text is tapped repeatedly.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new SymbolSelectDialog(this, true, symbol, new SymbolSelectCallback() {
            @Override
            public void onSymbolSelected(ContractInfo contract) {
                dialog.dismiss();
                // Picking the symbol that is already shown skips the reload.
                if (!symbol.equals(contract.b)) {
                    updateSymbol(contract.b);
                }
            }
        });
        dialog.show();
    }

    private void updatePrice() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        ContractInfo info = ContractManager.m0().s0(symbol);
        // With no ContractInfo for the symbol, the price views keep whatever they showed before.
        if (info != null) {
            PriceColorUtils.c(info.o);
            lastPriceText.setText(info.t);
            lastPriceText.setTextColor(PriceColorUtils.b(this));
            priceDirectionIcon.setImageResource(PriceColorUtils.a());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.c().r(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is reused, so the new intent is handled here and the scroll position is
        // reset to the top.
        handleIntent(intent);
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Delivered on the main thread. It refreshes only when event.b equals the current symbol and
     * event.a is not empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceChangeEvent event) {
        if (android.text.TextUtils.isEmpty(symbol) || android.text.TextUtils.isEmpty(event.b)) {
            return;
        }
        if (symbol.equals(event.b) && !android.text.TextUtils.isEmpty(event.a)) {
            updatePrice();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin hooks run before the framework call and the end hooks after it, so together
        // they bracket it.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
