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
import com.walletconnect.a59;
import com.walletconnect.bj0;
import com.walletconnect.ce6;
import com.walletconnect.fi0;
import com.walletconnect.iyb;
import com.walletconnect.lv3;
import com.walletconnect.nw1;
import com.walletconnect.p58;
import com.walletconnect.r4c;
import com.walletconnect.r72;
import com.walletconnect.rj9;
import com.walletconnect.rxb;
import com.walletconnect.s75;
import com.walletconnect.sb8;
import com.walletconnect.t27;
import com.walletconnect.tm9;
import com.walletconnect.ugd;
import com.walletconnect.ulc;
import com.walletconnect.wwb;
import com.walletconnect.x12;
import com.walletconnect.y49;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 策略创建页面
 */
@NBSInstrumented
public class StrategyCreateActivity extends BaseActivity {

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
    public StrategyMarketBean.StrategyMarketItemBean copyBean;
    public fi0<StrategyMarketBean.StrategyMarketItemBean> botAdapter;
    public iyb symbolDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_create);
        
        // initViews must run before handleIntent, because handleIntent reaches updateSymbol, which
        // writes to smallKLineView, createView and symbolText right away. initListeners also
        // relies on scrollView and symbolText being bound.
        initViews();
        initListeners();
        handleIntent(getIntent());
        
        // This lv3 call on this activity is paired with the r call in onDestroy, so the two must
        // stay together.
        lv3.c().p(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lv3.c().r(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        // A new intent may switch the symbol, so the page is scrolled back to the top and the
        // K-line is shown again.
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    private void handleIntent(Intent intent) {
        // This is read again on every intent, so copyBean becomes null when a later intent carries
        // no "key_copy_bean". createView only gets setCopyBean when a bean is present.
        copyBean = intent.getParcelableExtra("key_copy_bean");
        if (copyBean == null) {
            // With nothing to copy, the page opens on BTCUSDT.
            updateSymbol("BTCUSDT");
        } else {
            updateSymbol(copyBean.symbol);
            createView.setCopyBean(copyBean);
        }
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.M(false);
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
        smallKLineView.setupNestScrollController(scrollView);
        
        createView = findViewById(R.id.strategyCreateView);
        createView.setKLineView(smallKLineView);
        
        botRecycler = findViewById(R.id.botRecyclerView);
        emptyView = findViewById(R.id.emptyView);
        
        botRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        botRecycler.addItemDecoration(ugd.c(this, 8, 2));
        botRecycler.addItemDecoration(new s75(this,8,2));
        botAdapter = new fi0<StrategyMarketBean.StrategyMarketItemBean>(StrategyCreateActivity.this, R.layout.adapter_strategy_bot_item) {
            @Override
            public void k(bj0 holder, StrategyMarketBean.StrategyMarketItemBean bean) {
                TextView leverageTv = (TextView) holder.a(R.id.leverageTv);
                // Any direction other than "NEUTRAL" or "LONG", null included, is shown with the
                // short style and label.
                if ("NEUTRAL".equals(bean.direction)) {
                    leverageTv.setBackgroundResource(R.drawable.shape_solid_main_22_corner_4dp);
                    leverageTv.setTextColor(r72.c(c_3, R.color.main));
                    leverageTv.setText(a59.p(R.string.bot_neutral) + " " + p58.c(bean.leverage) + "X");
                } else if ("LONG".equals(bean.direction)) {
                    leverageTv.setBackgroundResource(R.drawable.shape_solid_up_20percent_corner_4dp);
                    leverageTv.setTextColor(r72.c(c_3, R.color.upColor));
                    leverageTv.setText(a59.p(R.string.placeOrderLong) + " " + p58.c(bean.leverage) + "X");
                } else {
                    leverageTv.setBackgroundResource(R.drawable.shape_solid_down_20percent_corner_4dp);
                    leverageTv.setTextColor(r72.c(c_3, R.color.downColor));
                    leverageTv.setText(a59.p(R.string.placeOrderShort) + " " + p58.c(bean.leverage) + "X");
                }
                // A ratio of exactly zero counts as a gain and gets "+". The ratio is multiplied
                // by 100 before formatting, so 0.1234 is passed on as 12.34.
                if (bean.pnlRatio >= 0) {
                    holder.h(R.id.roiValueTv, "+" + p58.y(bean.pnlRatio * 100, 2) + "%");
                    holder.i(R.id.roiValueTv, r72.c(c_3, R.color.upColor));
                } else {
                    holder.h(R.id.roiValueTv, "-" + p58.y(bean.pnlRatio * 100, 2) + "%");
                    holder.i(R.id.roiValueTv, r72.c(c_3, R.color.downColor));
                }
                holder.h(R.id.runtimeTv, ulc.f(bean.startTime));
                holder.h(R.id.gridNumTv, String.valueOf(bean.gridCnt));
                holder.h(R.id.priceRangeTv, p58.c(bean.lowerLimit) + "-" + p58.c(bean.upperLimit) + " " + x12.O().T(bean.symbol));
                ProfitChartView chartView = (ProfitChartView) holder.a(R.id.profitChartView);
                // The chart data and its click handler are only set when there is at least one
                // history point.
                if (bean.profitHistory != null && bean.profitHistory.size() > 0) {
                    chartView.setData(bean.profitHistory);
                    chartView.setOnClickListener(v -> {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        new wwb(c_3, bean).show();
                        NBSActionInstrumentation.onClickEventExit();
                    });
                }
            }
        };
        botRecycler.setAdapter(botAdapter);
        botAdapter.A((view, item) -> {
            new wwb(mContext, item).show();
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
            // Any scroll offset counts as collapsed: the first tap returns to the top to show the
            // K-line, and the next tap scrolls down by the K-line's height.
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
                // The height is read at scroll time rather than cached, so it follows layout
                // changes of the content view.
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

    /**
     * The result is shown in place of earlier data. Both a failure and an empty or null list show
     * emptyView instead of the grid.
     */
    public final void loadStrategies() {
        rxb.o().s("CONTRACT_GRID", symbol, new nw1<List<StrategyMarketBean.StrategyMarketItemBean>>() {
            @Override
            public void a(SelnenorException e) {
                y49.e(e.errorMsg);
                emptyView.setVisibility(View.VISIBLE);
                botRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<StrategyMarketBean.StrategyMarketItemBean> list) {
                if (list != null && list.size() > 0) {
                    botRecycler.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // At most four bots are shown. For example, 10 results show only the first 4.
                    // The sublist is copied so the adapter does not keep a view into the full
                    // result list.
                    if (list.size() > 4) {
                        botAdapter.q(new ArrayList<>(list.subList(0, 4)));
                    } else {
                        botAdapter.q(list);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    botRecycler.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void updateSymbol(String symbol) {
        // A null or empty symbol leaves the current symbol, views and list untouched.
        if (TextUtils.isEmpty(symbol)) return;
        this.symbol = symbol;
        smallKLineView.setSymbol(symbol);
        createView.setSymbol(symbol);
        symbolText.setText(x12.O().M(symbol) + " " + a59.p(R.string.contractPerpetual));
        refreshLastPrice();
        loadStrategies();
    }

    public final void showSymbolDialog() {
        // This keeps a second picker from stacking on one that is already open.
        if (symbolDialog != null && symbolDialog.isShowing()) return;
        symbolDialog = new iyb(this, false, symbol, new sb8() {
            @Override
            public void a(tm9 contractInfo) {
                symbolDialog.dismiss();
                // Picking the symbol that is already shown only closes the dialog, with no reload.
                if (!symbol.equals(contractInfo.b)) {
                    updateSymbol(contractInfo.b);
                }
            }
        });
        symbolDialog.show();
    }

    public final void refreshLastPrice() {
        // Nothing changes when there is no symbol yet or no contract info for it, so the old price
        // stays on screen.
        if (!TextUtils.isEmpty(symbol)) {
            tm9 contractInfo = t27.m0().e0(symbol);
            if (contractInfo != null) {
                // The colour and icon are read from rj9 only after rj9.c has received this
                // contract's o value.
                rj9.c(contractInfo.o);
                lastPriceText.setText(contractInfo.t);
                lastPriceText.setTextColor(rj9.b(this));
                priceDirectionImage.setImageResource(rj9.a());
            }
        }
    }

    @r4c(threadMode = ThreadMode.MAIN)
    public void onPriceChange(ce6 event) {
        // Only events for the symbol on screen with a non-empty a field refresh the price. The
        // handler is declared with ThreadMode.MAIN, so the views can be updated directly.
        if (!android.text.TextUtils.isEmpty(symbol) && !android.text.TextUtils.isEmpty(event.b) && symbol.equals(event.b)) {
            if (!android.text.TextUtils.isEmpty(event.a)) {
                refreshLastPrice();
            }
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
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The instrumentation begin and end calls bracket super so the lifecycle step is timed as
        // a whole.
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
