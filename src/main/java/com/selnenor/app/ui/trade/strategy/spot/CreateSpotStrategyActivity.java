/*
 * Sets up a spot grid strategy screen for one trading symbol. It shows the symbol's last price and
 * a K-line chart that collapses as the page scrolls, passes the symbol to the strategy creation
 * view, and lists at most four market bots for it in a two-column grid. onCreate binds the views,
 * attaches listeners and reads the intent. handleIntent then picks the symbol, from a copied bean
 * or a fixed default, and updateSymbol passes it to the chart, the strategy view, the labels, the
 * price and the bot list. Later price updates arrive as KLinePriceEvent through EventBus, which is
 * registered in onCreate and unregistered in onDestroy.
 */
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

@NBSInstrumented
public class CreateSpotStrategyActivity extends BaseActivity {

    /**
     * The scroll container collapses klineView as it scrolls, and the scroll interceptor in
     * initListeners uses scrollContentView's height as its limit.
     */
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


    /**
     * Starts empty, and updateSymbol never assigns an empty value, so after the first update it
     * always holds a symbol; loadStrategyMarkets compares each reply against it.
     */
    public String symbol = "";
    /**
     * Kept so showSymbolDialog can refuse to open a second dialog while one is still showing; the
     * choose callback dismisses it.
     */
    public StrategySymbolSelectDialog dialog;

    /**
     * Read from the "key_copy_bean" extra on every intent; null means the screen starts from the
     * default symbol with nothing to copy.
     */
    public StrategyMarketBean.StrategyMarketItemBean copyBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before handleIntent, because updateSymbol writes to klineView,
        // strategyView and the text views. Registration comes after, so the first price is loaded
        // by updateSymbol's direct call to updatePrice.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_spot_strategy);

        initViews();
        initListeners();
        handleIntent(getIntent());

        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void loadStrategyMarkets() {
        // The symbol is captured at request time so onSuccess can discard replies that arrive
        // after the user has switched symbols.
        final String requestSymbol = symbol;
        StrategyRepository.getInstance().queryMarketList("SPOT_GRID", symbol, new ResultCallback<List<StrategyMarketBean.StrategyMarketItemBean>>() {
            @Override
            public void onError(SelnenorException e) {
                // Errors show a toast and the empty view no matter which symbol the request was
                // for.
                Toast2.error(e.errorMsg);
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<StrategyMarketBean.StrategyMarketItemBean> data) {
                // A result for a symbol that is no longer current is dropped.
                if (!TextUtils.equals(requestSymbol, CreateSpotStrategyActivity.this.symbol)) {
                    return;
                }
                if (data != null && data.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // Only the first four bots are shown; with 7 results, items 0 to 3 are copied
                    // into a new list instead of handing the adapter a subList view of the reply.
                    if (data.size() > 4) {
                        adapter.setData(new ArrayList<>(data.subList(0, 4)));
                    } else {
                        adapter.setData(data);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void handleIntent(Intent intent) {
        copyBean = intent.getParcelableExtra("key_copy_bean");
        // A new intent without a copy bean also falls back to the fixed default symbol here, and
        // strategyView.setCopyBean is only called when a bean is present.
        if (copyBean == null) {
            updateSymbol("sBTCUSDT");
        } else {
            updateSymbol(copyBean.symbol);
            strategyView.setCopyBean(copyBean);
        }
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is turned off; the layout is only handed to the scroll view via
        // setRefreshLayout.
        refreshLayout.setEnableRefresh(false);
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
        // The presenter reports true while part of the chart is still on screen: with a chart 300
        // px tall, scrollY 120 gives true and scrollY 300 gives false.
        klineView.setKLinePresenter(() -> scrollView.getScrollY() < klineView.getHeight());

        strategyView = findViewById(R.id.strategyCreateView);
        strategyView.setKLineView(klineView);

        recyclerView = findViewById(R.id.botRecyclerView);
        emptyView = findViewById(R.id.emptyView);
        // Two columns; both decorations take the same column count and an 8 dp spacing so the edge
        // and inner gaps agree.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GridEdgeItemDecoration(2, DensityUtils.dp2Px(8)));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2Px(8), false));
        adapter = new BaseRecyclerAdapter<StrategyMarketBean.StrategyMarketItemBean>(this, R.layout.adapter_spot_strategy_bot_item) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, StrategyMarketBean.StrategyMarketItemBean bean) {
                // totalApr is a fraction scaled by 100 to two decimals: 0.1234 shows as "+12.34%"
                // in the up color. Zero counts as positive and gets "+".
                if (bean.totalApr >= 0) {
                    holder.setText(R.id.aprValueTv, "+" + NumberUtils.safeFixed(bean.totalApr * 100, 2) + "%");
                    holder.setTextColor(R.id.aprValueTv, ContextCompat.getColor(mContext, R.color.upColor));
                } else {
                    // The absolute value is formatted so the "-" sign is written once: -0.05 shows
                    // as "-5.00%" in the down color.
                    holder.setText(R.id.aprValueTv, "-" + NumberUtils.safeFixed(Math.abs(bean.totalApr * 100), 2) + "%");
                    holder.setTextColor(R.id.aprValueTv, ContextCompat.getColor(mContext, R.color.downColor));

                }

                // Same sign rule as the APR, but only the text is set here, not a color.
                if (bean.pnlRatio >= 0){
                    holder.setText(R.id.totalRoiTv, "+" + NumberUtils.safeFixed(bean.pnlRatio * 100, 2) + "%");
                } else {
                    holder.setText(R.id.totalRoiTv, "-" + NumberUtils.safeFixed(Math.abs(bean.pnlRatio * 100), 2) + "%");
                }


                holder.setText(R.id.runtimeTv, TimeUtils.getSimpleDiffTimeStr(bean.startTime));
                // Shows the range as lower-upper followed by the quote currency that ConfigManager
                // gives for the bot's own symbol.
                holder.setText(R.id.priceRangeTv, NumberUtils.doubleToString(bean.lowerLimit) + "-" + NumberUtils.doubleToString(bean.upperLimit) + " " + ConfigManager.getInstance().getQuoteCurrencyBySymbol(bean.symbol));
                holder.setText(R.id.gridsTv, bean.gridCnt + "");

                ProfitChartView view = (ProfitChartView) holder.findViewById(R.id.profitChartView);
                List<Double> profitHistory = bean.profitHistory;
                // With a null or empty history the chart is hidden and gets no click listener.
                if (profitHistory != null && profitHistory.size() > 0) {
                    view.setVisibility(View.VISIBLE);
                    view.setData(bean.profitHistory);
                    view.setOnClickListener(v -> {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        new StrategyCreateDialog(CreateSpotStrategyActivity.this, bean).show();
                        NBSActionInstrumentation.onClickEventExit();
                    });
                } else {
                    // View holders are recycled, so the listener is cleared to stop a reused chart
                    // from opening the dialog for an earlier bean. INVISIBLE keeps the chart's
                    // space in the layout.
                    view.setOnClickListener(null);
                    view.setVisibility(View.INVISIBLE);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        // Tapping a row opens the same StrategyCreateDialog as tapping its profit chart.
        adapter.setOnItemClickListener((holder, bean) -> {
            //点击列表，进入详情
            new StrategyCreateDialog(CreateSpotStrategyActivity.this, bean).show();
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
            // Toggles the chart: any scroll offset scrolls back to the top to reveal it, otherwise
            // the page scrolls by the chart's height to hide it. The icon is swapped to match each
            // direction.
            if (scrollView.getScrollY() > 0) {
                scrollView.smoothScrollTo(0, 0);
                showKlineIcon.setImageResource(R.drawable.icon_strategy_hide_kline);
            } else {
                scrollView.smoothScrollTo(0, klineView.getHeight());
                showKlineIcon.setImageResource(R.drawable.icon_strategy_show_kline);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        scrollView.setScrollInterceptor(new ContractScrollView.ScrollInterceptor() {
            @Override
            public int getInterceptHeight() {
                // Uses the content's current height on each call, so it follows layout changes.
                return scrollContentView.getHeight();
            }

            public void onInterceptRelease() {

            }
        });
        symbolText.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            showSymbolDialog();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    private void updateSymbol(String symbol) {
        // Empty symbols are ignored, so a copy bean with no symbol leaves the current symbol in
        // place.
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        // The field must be set first, because updatePrice and loadStrategyMarkets both read
        // this.symbol, and the latter captures it for the stale-reply check.
        this.symbol = symbol;
        klineView.setSymbol(symbol);
        strategyView.setSymbol(symbol);
        String name = ConfigManager.getInstance().getDisplayName(symbol);
        symbolText.setText(name);
        // The hot-picks heading is the display name followed by the bot_hot_picks string.
        hotPickText.setText(name + " " + StringUtil.getString(R.string.bot_hot_picks));
        updatePrice();
        loadStrategyMarkets();
    }

    private void showSymbolDialog() {
        // Refuses to stack a second dialog while one is showing; a dismissed dialog is replaced
        // with a new one.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new StrategySymbolSelectDialog(this, StrategyType.SpotGrid.INSTANCE, symbol, new SymbolChooseListener() {
            @Override
            public void onSymbolChoose(MarketTicker contract) {
                dialog.dismiss();
                // Choosing the symbol already shown only closes the dialog and causes no reload.
                if (!symbol.equals(contract.symbol)) {
                    updateSymbol(contract.symbol);
                }
            }
        });
        dialog.show();
    }

    private void updatePrice() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        // Reads the cached spot ticker from MarketManager rather than the price carried by the
        // event.
        MarketTicker info = MarketManager.getInstance().getSpotItemModel(symbol);
        // With no ticker for the symbol, the price views keep whatever they showed before.
        if (info != null) {
            // The helper gets the new price first, and the text color and arrow icon are then read
            // back from it.
            LastPriceHelper.updateLastPrice(info.price);
            lastPriceText.setText(info.priceStr);
            lastPriceText.setTextColor(LastPriceHelper.getPriceColor(this));
            priceDirectionIcon.setImageResource(LastPriceHelper.getArrowMark());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity handles the new intent the same way as onCreate does, then jumps back
        // to the top so the chart is visible again.
        handleIntent(intent);
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Delivered on the main thread. It refreshes only when the event's symbol equals the current symbol and
     * its price is not zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(KLinePriceEvent event) {
        // Skips the event when either the current symbol or the event's symbol is empty.
        if (android.text.TextUtils.isEmpty(symbol) || android.text.TextUtils.isEmpty(event.getSymbol())) {
            return;
        }
        // The event's price is only used as a filter; updatePrice reloads the full ticker for the
        // current symbol.
        if (symbol.equals(event.getSymbol()) && event.getPrice() > 0) {
            updatePrice();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is first reported to the gesture instrumentation, then dispatched as usual.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delegates every key to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart, resume and start hooks place instrumentation calls around the superclass
        // calls.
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
        // The stop is reported to the state monitor before the superclass handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
