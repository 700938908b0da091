/*
 * Builds the screen for creating a contract martingale bot for one symbol, with a live price
 * header, a collapsible small K-line chart, the create form and up to four existing bots for that
 * symbol. The current symbol is the shared state: setSymbol pushes it to the chart, the form and
 * the title, refreshes the price and reloads the bot list, and only changes it when the new value
 * is non-empty. The symbol comes from the launching intent, from the symbol picker or from a later
 * intent, and EventBus price events for that symbol refresh the header. initViews must finish
 * before the first setSymbol call, because setSymbol writes into the views it looks up.
 */
package com.selnenor.app.ui.trade.strategy.martingale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.net.callback.ResultCallback;
import app.model.MarketTicker;
import app.market2.MarketManager;
import app.decoration.GridEdgeItemDecoration;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.decoration.GridSpacingItemDecoration;
import app.event.price.KLinePriceEvent;
import app.kline.LastPriceHelper;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyCreateDialog;
import com.selnenor.app.ui.trade.strategy.martingale.StrategyMarketAdapter;
import com.selnenor.app.ui.trade.strategy.StrategyRepository;
import com.selnenor.app.core.config.ConfigManager;
import app.net.callback.SymbolChooseListener;
import com.selnenor.app.ui.trade.strategy.StrategySymbolSelectDialog;
import app.log.Toast2;
import app.util.DensityUtils;
import com.selnenor.app.ui.trade.strategy.bean.StrategyType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class BotMartingaleCreateActivity extends BaseActivity {

    /**
     * Starts empty until the intent supplies a symbol; refreshPriceInfo and onPriceChange do
     * nothing while it is empty.
     */
    public String symbol = "";
    public ImageView priceDirectionIv;
    public ImageView showKlineIv;
    public BotMartingaleCreateView createView;
    public ContractScrollView scrollView;
    public View scrollContentView;
    public TextView lastPriceTv;
    public TextView symbolTv;
    public TradeKLineView smallKLineView;

    public StrategySymbolSelectDialog symbolDialog;

    public View emptyView;
    public RecyclerView botRecyclerView;
    public StrategyMarketAdapter botAdapter;

    private void loadStrategyMarket() {
        // Captures the symbol at request time so onSuccess can tell whether the user has switched
        // symbols before the reply arrived.
        final String requestSymbol = symbol;
        StrategyRepository.getInstance().queryMarketList("CONTRACT_MARTIN", symbol, new ResultCallback<List<StrategyMarketBean.StrategyMarketItemBean>>() {
            @Override
            public void onError(SelnenorException e) {
                // On failure the empty view replaces the list.
                Toast2.error(e.errorMsg);
                emptyView.setVisibility(View.VISIBLE);
                botRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<StrategyMarketBean.StrategyMarketItemBean> data) {
                // A result for a symbol that is no longer current is dropped.
                if (!TextUtils.equals(requestSymbol, BotMartingaleCreateActivity.this.symbol)) {
                    return;
                }
                if (data != null && data.size() > 0) {
                    botRecyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // show at most four bots
                    if (data.size() > 4) {
                        // For example, six results show only the first four; the sublist is copied
                        // into a new list so the adapter does not hold a view of the caller's
                        // list.
                        botAdapter.setData(new ArrayList<>(data.subList(0, 4)));
                    } else {
                        botAdapter.setData(data);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    botRecyclerView.setVisibility(View.GONE);
                }

            }
        });
    }

    private void applyIntentSymbol(Intent intent) {
        // A parcelable copy bean means the form is prefilled from an existing bot; without one,
        // the screen opens on BTCUSDT.
        StrategyMarketBean.StrategyMarketItemBean bean = intent.getParcelableExtra("key_copy_bean");
        if (null == bean) {
            setSymbol("BTCUSDT");
        } else {
            // The symbol is set before the copy bean so the form already has the bean's symbol. An
            // empty bean symbol leaves the previous symbol in place, but the bean is still
            // applied.
            setSymbol(bean.symbol);
            createView.setCopyBean(bean);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bot_martingale_create);
        // initViews comes first because applyIntentSymbol calls setSymbol, which uses the chart,
        // form, title and price views.
        initViews();
        applyIntentSymbol(getIntent());
        // Registered after the first symbol is set and unregistered in onDestroy, so price events
        // arrive only while the activity exists.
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
        // A reused activity takes the new intent's symbol or copy bean and scrolls back to the
        // top.
        applyIntentSymbol(intent);
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(KLinePriceEvent ce) {
        // The event's price is only checked, never displayed. The refresh reads the current values
        // from MarketManager.
        if (!TextUtils.isEmpty(this.symbol) && !TextUtils.isEmpty(ce.getSymbol())) {
            // Both symbols must be non-empty and equal, and the price must be positive, before the
            // header is refreshed.
            if (this.symbol.equals(ce.getSymbol()) && ce.getPrice() > 0) {
                refreshPriceInfo();
            }

        }
    }

    private void initViews() {
        // Scroll views come before the chart because initKLineView hands the chart to scrollView.
        // Click listeners come before the create view because they look up symbolTv and the price
        // views. The chart comes before the create view because initCreateView passes the chart to
        // the form.
        initScrollViews();
        initClickListeners();

        initKLineView();
        initCreateView();
        initBotList();

    }

    private void setSymbol(String symbol) {
        // Empty symbols are ignored, so a failed lookup cannot blank the chart, form or bot list.
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        this.symbol = symbol;
        smallKLineView.setSymbol(symbol);
        createView.setSymbol(symbol);
        // The title is the configured display name followed by the localised perpetual-contract
        // label.
        symbolTv.setText(String.format("%s %s", ConfigManager.getInstance().getDisplayName(symbol), StringUtil.getString(R.string.contractPerpetual)));
        refreshPriceInfo();
        // Every accepted symbol change reloads the bot list, even when the symbol is unchanged.
        loadStrategyMarket();
    }

    private void showSymbolPicker() {
        // Returns early while a picker is already showing, so repeated taps do not stack dialogs.
        if (symbolDialog != null && symbolDialog.isShowing()) {
            return;
        }
        symbolDialog = new StrategySymbolSelectDialog(this, StrategyType.FuturesDCA.INSTANCE, this.symbol, new SymbolChooseListener() {
            @Override
            public void onSymbolChoose(MarketTicker contractInfo) {
                symbolDialog.dismiss();
                // Picking the symbol already shown only closes the dialog, with no price refresh
                // or reload.
                if (!BotMartingaleCreateActivity.this.symbol.equals(contractInfo.symbol)) {
                    setSymbol(contractInfo.symbol);
                }
            }
        });

        symbolDialog.show();
    }

    private void refreshPriceInfo() {
        if (TextUtils.isEmpty(this.symbol)) {
            return;
        }

        MarketTicker info = MarketManager.getInstance().getContractItemModel(this.symbol);
        // With no cached ticker for the symbol, the header keeps its previous price, colour and
        // arrow.
        if (info == null) {
            return;
        }

        // getPriceColor and getArrowMark take no price argument, so they are called only after
        // updateLastPrice has recorded this contract's price.
        LastPriceHelper.updateLastPrice(info.price);
        lastPriceTv.setText(info.priceStr);
        lastPriceTv.setTextColor(LastPriceHelper.getPriceColor(this));
        priceDirectionIv.setImageResource(LastPriceHelper.getArrowMark());
    }

    public final void initCreateView() {
        createView = findViewById(R.id.strategyCreateView);
        createView.setKLineView(smallKLineView);
    }

    public final void initBotList() {
        emptyView = findViewById(R.id.emptyView);
        botRecyclerView = findViewById(R.id.botRecyclerView);
        // A two-column grid with 8dp edge and spacing decorations. Tapping a bot opens
        // StrategyCreateDialog for that bean.
        botRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        botRecyclerView.addItemDecoration(new GridEdgeItemDecoration(2, DensityUtils.dp2Px(8)));
        botRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2Px(8), false));
        botAdapter = new StrategyMarketAdapter(this);
        botRecyclerView.setAdapter(botAdapter);
        botAdapter.setOnItemClickListener((view, bean) -> {
            new StrategyCreateDialog(BotMartingaleCreateActivity.this, bean).show();
        });

    }

    public final void initKLineView() {
        smallKLineView = findViewById(R.id.small_kline_view);
        smallKLineView.setIsStrategyTrade(true);
        scrollView.setCollapseChild(smallKLineView);
        // The presenter reports true while the chart is at least partly on screen. With a 600px
        // chart, scrollY 200 gives true and scrollY 600 gives false.
        smallKLineView.setKLinePresenter(() -> scrollView.getScrollY() < smallKLineView.getHeight());
    }

    public final void initScrollViews() {
        scrollView = findViewById(R.id.scrollView);
        scrollContentView = findViewById(R.id.scroll_content_view);
        scrollView.setScrollInterceptor(new ContractScrollView.ScrollInterceptor() {
            @Override
            public int getInterceptHeight() {
                // The scroll view intercepts scrolling up to the full height of the content view.
                return scrollContentView.getHeight();
            }

            public void onInterceptEnd() {

            }
        });
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is turned off, but the layout is still given to the scroll view.
        refreshLayout.setEnableRefresh(false);
        scrollView.setRefreshLayout(refreshLayout);


    }

    public final void initClickListeners() {
        findViewById(R.id.backIv).setOnClickListener(e -> {
            NBSActionInstrumentation.onClickEventEnter(e);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });

        symbolTv = findViewById(R.id.symbolTv);
        symbolTv.setOnClickListener(e -> {
            NBSActionInstrumentation.onClickEventEnter(e);
            showSymbolPicker();
            NBSActionInstrumentation.onClickEventExit();
        });
        lastPriceTv = findViewById(R.id.lastPriceTv);
        priceDirectionIv = findViewById(R.id.priceDireIv);
        showKlineIv = findViewById(R.id.showKlineIv);
        findViewById(R.id.showKlineLayout).setOnClickListener(e -> {
            NBSActionInstrumentation.onClickEventEnter(e);
            // Any scroll offset above zero scrolls back to the top and shows the hide icon. At the
            // top, it scrolls down by the chart's height and shows the show icon.
            if (scrollView.getScrollY() > 0) {
                scrollView.smoothScrollTo(0, 0);
                showKlineIv.setImageResource(R.drawable.icon_strategy_hide_kline);
            } else {
                scrollView.smoothScrollTo(0, smallKLineView.getHeight());
                showKlineIv.setImageResource(R.drawable.icon_strategy_show_kline);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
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
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
