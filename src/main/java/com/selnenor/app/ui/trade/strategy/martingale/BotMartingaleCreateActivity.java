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
import com.walletconnect.ApiCallback;
import com.walletconnect.ContractInfo;
import com.walletconnect.ContractManager;
import com.walletconnect.DividerDecorations;
import com.walletconnect.EventBusHelper;
import com.walletconnect.EventSubscriber;
import app.decoration.GridSpacingItemDecoration;
import com.walletconnect.PriceChangeEvent;
import com.walletconnect.PriceColorUtils;
import com.walletconnect.ResourceStrings;
import com.walletconnect.StrategyDetailDialog2;
import com.walletconnect.StrategyMarketAdapter;
import com.walletconnect.StrategyRepository;
import com.walletconnect.SymbolManager;
import com.walletconnect.SymbolSelectCallback;
import com.walletconnect.SymbolSelectDialog;
import com.walletconnect.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for creating a contract martingale bot. It shows the chosen symbol's price, a collapsible
 * K-line and at most four market bots for that symbol.
 */
@NBSInstrumented
public class BotMartingaleCreateActivity extends BaseActivity {

    public String symbol;
    public ImageView priceDirectionIv;
    public ImageView showKlineIv;
    public BotMartingaleCreateView createView;
    public ContractScrollView scrollView;
    public View scrollContentView;
    public TextView lastPriceTv;
    public TextView symbolTv;
    public TradeKLineView smallKLineView;

    public SymbolSelectDialog symbolDialog;

    public View emptyView;
    public RecyclerView botRecyclerView;
    public StrategyMarketAdapter botAdapter;

    private void loadStrategyMarket() {
        // This runs again after every accepted symbol change, so the bot list always follows the
        // current symbol.
        StrategyRepository.getInstance().queryMarketList("CONTRACT_MARTIN", symbol, new ApiCallback<List<StrategyMarketBean.StrategyMarketItemBean>>() {
            @Override
            public void onError(SelnenorException e) {
                ToastUtils.show(e.errorMsg);
                emptyView.setVisibility(View.VISIBLE);
                botRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<StrategyMarketBean.StrategyMarketItemBean> data) {
                // A null or empty result shows the empty view, just as an error does.
                if (data != null && data.size() > 0) {
                    botRecyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // show at most four bots
                    if (data.size() > 4) {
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

    /**
     * Without a copy bean the screen falls back to BTCUSDT. With one, the symbol is set before the
     * bean is passed to the create view. If the bean's symbol is empty, the symbol stays unchanged
     * but the bean is still applied.
     */
    private void applyIntentSymbol(Intent intent) {
        StrategyMarketBean.StrategyMarketItemBean bean = intent.getParcelableExtra("key_copy_bean");
        if (null == bean) {
            setSymbol("BTCUSDT");
        } else {
            setSymbol(bean.symbol);
            createView.setCopyBean(bean);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bot_martingale_create);
        // This must run before applyIntentSymbol, because setSymbol uses smallKLineView,
        // createView and symbolTv.
        initViews();
        applyIntentSymbol(getIntent());
        EventBusHelper.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so that price events stop reaching this
        // activity once it is destroyed.
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntentSymbol(intent);
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceChangeEvent ce) {
        // The event's price is only checked, never displayed. The refresh reads the current values
        // from ContractManager.
        if (!TextUtils.isEmpty(this.symbol) && !TextUtils.isEmpty(ce.symbol)) {
            if (this.symbol.equals(ce.symbol) && !TextUtils.isEmpty(ce.price)) {
                refreshPriceInfo();
            }

        }
    }

    /**
     * The order matters. initKLineView uses scrollView, initCreateView uses smallKLineView, and
     * symbolTv is looked up in initClickListeners.
     */
    private void initViews() {
        initScrollViews();
        initClickListeners();

        initKLineView();
        initCreateView();
        initBotList();

    }

    private void setSymbol(String symbol) {
        // An empty symbol is ignored, and the screen keeps the current one.
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        this.symbol = symbol;
        smallKLineView.setSymbol(symbol);
        createView.setSymbol(symbol);
        symbolTv.setText(String.format("%s %s", SymbolManager.getInstance().getDisplayName(symbol), ResourceStrings.getString(R.string.contractPerpetual)));
        refreshPriceInfo();
        loadStrategyMarket();
    }

    private void showSymbolPicker() {
        // Stops a second picker from stacking on an open one. Each new dialog starts from the
        // current symbol.
        if (symbolDialog != null && symbolDialog.isShowing()) {
            return;
        }
        symbolDialog = new SymbolSelectDialog(this, false, this.symbol, new SymbolSelectCallback() {
            @Override
            public void onSymbolSelected(ContractInfo contractInfo) {
                symbolDialog.dismiss();
                // Choosing the symbol already shown does not reload the price or the bot list.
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

        ContractInfo info = ContractManager.getInstance().getContractInfo(this.symbol);
        // With no contract info for the symbol, the price views keep their previous contents.
        if (info == null) {
            return;
        }

        // getColor and getArrowRes take no direction argument, so they are called only after
        // updateDirection has recorded this contract's direction.
        PriceColorUtils.updateDirection(info.priceDirection);
        lastPriceTv.setText(info.lastPrice);
        lastPriceTv.setTextColor(PriceColorUtils.getColor(this));
        priceDirectionIv.setImageResource(PriceColorUtils.getArrowRes());
    }

    public final void initCreateView() {
        createView = findViewById(R.id.strategyCreateView);
        createView.setKLineView(smallKLineView);
    }

    public final void initBotList() {
        emptyView = findViewById(R.id.emptyView);
        botRecyclerView = findViewById(R.id.botRecyclerView);
        // Two columns, with 8 spacing in both decorations for a span count of 2.
        botRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        botRecyclerView.addItemDecoration(DividerDecorations.createGridDivider(this, 8, 2));
        botRecyclerView.addItemDecoration(new GridSpacingItemDecoration(this, 8, 2));
        botAdapter = new StrategyMarketAdapter(this);
        botRecyclerView.setAdapter(botAdapter);
        botAdapter.setOnItemClickListener((view, bean) -> {
            new StrategyDetailDialog2(mContext, bean).show();
        });

    }

    public final void initKLineView() {
        smallKLineView = findViewById(R.id.small_kline_view);
        smallKLineView.setIsStrategyTrade(true);
        scrollView.setCollapseChild(smallKLineView);
        smallKLineView.setupNestScrollController(scrollView);
    }

    public final void initScrollViews() {
        scrollView = findViewById(R.id.scrollView);
        scrollContentView = findViewById(R.id.scroll_content_view);
        scrollView.setScrollInterceptor(new ContractScrollView.ScrollInterceptor() {
            @Override
            public int getInterceptHeight() {
                // The height is read on every call, so it follows the content's current layout.
                return scrollContentView.getHeight();
            }

            @Override
            public void onInterceptEnd() {

            }
        });
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.M(false);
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
            // Any scroll offset counts as the K-line being hidden, so the view scrolls back to the
            // top. At the top it scrolls down by the K-line height to collapse it.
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
