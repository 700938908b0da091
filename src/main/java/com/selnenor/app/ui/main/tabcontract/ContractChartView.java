/*
 * A chart screen for one product, built in either spot or contract mode, which fixes the wording
 * and routing of its buttons and which events it reacts to. The constructor inflates the layout,
 * builds the header, price, chart and depth panels, then wires listeners. setSymbol drives
 * everything after that: it pushes the symbol into the panels and decides through
 * updatePreListState whether to show the live chart or a countdown to listing, which ChartHandler
 * ticks once per second. EventBus registration in initViews must be paired with a call to
 * onDestroyView.
 */
package com.selnenor.app.ui.main.tabcontract;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.kline.KLineHeader;
import app.kline.KLinePage;
import app.kline.MarketDepthPage;
import app.kline.PriceHeaderView;

import app.util.DensityUtils;
import app.util.TimeUtils;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.ui.desktopwidget.WidgetSettingActivity;
import com.selnenor.app.ui.floatwindow.FloatWindowSettingActivity;
import com.selnenor.app.ui.main.tabcontract.trade.ContractTradeFragment;
import com.selnenor.app.ui.mocktrading.MockTradingActivity;
import com.selnenor.app.ui.widget.TabScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.spot.ui.SpotTradeFragment;
import app.config.TradeConfig;
import app.navigation.ActivityLauncher;
import app.analytics.Analytics2;
import app.trade.calc.TimeConsumeMonitor;
import app.funds.FundsManager;
import app.trade.dialog.DepositTransferDialog;
import app.event.UiEvent;
import decoration.DebouncedClickListener;
import ui.select.SelectDialog;
import lorribex.StableLorriBex;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class ContractChartView extends RelativeLayout {

    /**
     * Chooses spot or contract behaviour in every method; it is set once in the constructor before
     * initViews reads it.
     */
    public boolean isSpot;

    public SmartRefreshLayout refreshLayout;
    public KLineHeader orderBookPanel;
    public PriceHeaderView contractPricePanel;
    public KLinePage chartPanel;
    public MarketDepthPage tradePanel;
    public MaterialButton buyButton;
    public MaterialButton sellButton;
    /**
     * Empty until setSymbol is called; the layout callback and the visibility handler skip symbol
     * work while it is empty.
     */
    public String symbol = "";
    public Activity activity;
    public boolean visible;

    public View preListLayout;
    public View chartContentLayout;
    public TextView preListSymbolView;   //合约代码
    public TextView listTimeView;      //上线时间
    public TextView hour1View;
    public TextView hour2View;
    public TextView minute1View;
    public TextView minute2View;
    public TextView second1View;
    public TextView second2View;
    /**
     * An instance field, so ChartHandler reads it through the view it resolves rather than as a
     * constant.
     */
    public final int MSG_UPDATE = 1;
    public BaseProduct currentProduct;
    public ChartHandler mHandler = null;
    /**
     * Status seen on the previous check, compared in updatePreListState to spot a product that has
     * just gone from PreList to listed.
     */
    public String productStatus = "";
    /**
     * When true, buy and sell open the margin trade screen instead of the normal trade screen.
     */
    public boolean fromMargin = false;
    public View scrollContentView;

    public View tabContentLayout;
    public TabScrollView tabScrollView;

    /**
     * initViews must run before bindListeners, because the listeners are attached to views that
     * initViews looks up.
     */
    public ContractChartView(Activity activity, boolean isSpot) {
        super(activity);
        this.activity = activity;
        this.isSpot = isSpot;
        initViews();
        bindListeners();
    }

    /**
     * Runs on the main thread for every posted event of this type and only asks the chart to
     * redraw for the new mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChartModeChangeEvent(StableLorriBex event) {
        chartPanel.onChartModeChanged();
    }

    /**
     * Looks up the pre-listing product and shows either the countdown panel with buy and sell
     * disabled, or the chart with them enabled. With refreshKline true the panels always reload
     * the symbol; otherwise they reload only when the stored status was PreList and the new one is
     * not. For example, stored "PreList" and new "" (product no longer listed as pre-listing)
     * triggers a reload. The new status is saved last so the next call compares against it.
     */
    public final void updatePreListState(boolean refreshKline) {
        String status;
        if (isSpot) {
            currentProduct = ConfigManager.getInstance().getSpotPreListProductBySymbol(symbol);
        } else {
            currentProduct = ConfigManager.getInstance().getContractPreListProductBySymbol(symbol);
        }

        if (currentProduct != null) {
            // No product gives an empty status, which counts as not pre-listed and shows the live
            // chart.
            status = currentProduct.updateStatus();
        } else {
            status = "";
        }
        if (currentProduct != null  && "PreList".equals(status)) {
            //预上线
            chartContentLayout.setVisibility(GONE);
            preListLayout.setVisibility(VISIBLE);
            // Draws nothing and schedules nothing while the view is hidden, so a hidden view shows
            // the panel without live digits.
            startCountdown(currentProduct.listTime);
            // Spot products show the plain display name; any other type gets the perpetual suffix.
            if ("Spot".equals(currentProduct.type)) {
                preListSymbolView.setText(ConfigManager.getInstance().getDisplayName(symbol));
            } else {
                preListSymbolView.setText(ConfigManager.getInstance().getDisplayName(symbol) + " " + StringUtil.getString(R.string.contractPerpetual));
            }
            listTimeView.setText(StringUtil.getString(R.string.coinpair_pairslistingtime) + " " + TimeUtils.timeStr(currentProduct.listTime, "yyyy-MM-dd HH:mm:ss"));
            tradePanel.isPreList(true, symbol);
            buyButton.setEnabled(false);
            sellButton.setEnabled(false);
        } else {
            chartContentLayout.setVisibility(VISIBLE);
            preListLayout.setVisibility(GONE);
            buyButton.setEnabled(true);
            sellButton.setEnabled(true);

            if (refreshKline) {
                contractPricePanel.setSymbol(symbol);
                chartPanel.setSymbol(symbol);
                tradePanel.setSymbol(symbol);
                tradePanel.isPreList(false, symbol);
            } else if ("PreList".equals(productStatus)
                && !"PreList".equals(status)) {
                //上一轮的前一次请求为预上线状态，本次请求不是预上线状态，相当于上线了
                contractPricePanel.setSymbol(symbol);
                chartPanel.setSymbol(symbol);
                tradePanel.setSymbol(symbol);
                tradePanel.isPreList(false, symbol);
            }
        }
        productStatus = status;
    }

    /**
     * The panels receive this view as parent, so the layout must be inflated first. The price
     * panel takes the chart panel's controller, so chartPanel must exist before that link is made.
     */
    public final void initViews() {
        inflate(activity, R.layout.frag_contract_chart, this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        tabScrollView = (TabScrollView) findViewById(R.id.scrollView);
        scrollContentView = findViewById(R.id.scrollContentView);
        tabContentLayout = findViewById(R.id.tabContentLayout);

        tabScrollView.setRefreshLayout(refreshLayout);
        // The pull-to-refresh gesture starts disabled; onPullRefresh runs only if refresh is
        // enabled later.
        refreshLayout.setEnableRefresh(false);
        orderBookPanel = new KLineHeader(activity, this, isSpot);
        contractPricePanel = new PriceHeaderView(activity, findViewById(R.id.layoutContractPrice), isSpot);
        chartPanel = new KLinePage(activity, this, isSpot);
        contractPricePanel.setKLineController(chartPanel.getKLineController());
        tradePanel = new MarketDepthPage(activity, this, isSpot);
        buyButton = (MaterialButton) findViewById(R.id.btn_contract_buy);
        sellButton = (MaterialButton) findViewById(R.id.btn_contract_sell);
        if (isSpot) {
            buyButton.setText(R.string.orderBuy);
            sellButton.setText(R.string.orderSell);
        } else {
            buyButton.setText(R.string.marketsTrade);
            buyButton.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.main_btn_background));
            buyButton.setTextColor(ContextCompat.getColor(activity, R.color.main_btn_text));
            sellButton.setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this);

        // One-shot check after the first layout: the listener removes itself before testing the
        // symbol, so if the symbol is still empty then, the deposit dialog check is not retried
        // later.
        refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                refreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (TextUtils.isEmpty(symbol)) {
                    return;
                }
                String page = isSpot ? "spot_charts" : "contract_charts";
                DepositTransferDialog.checkAndShow(activity, symbol, true, page);
            }
        });

        ViewPager orderBookViewPager = findViewById(R.id.orderBookViewPager);
        View headerLayout = findViewById(R.id.headerLayout);
        View tabLayout = findViewById(R.id.tabLayout);
        View bottomLayout = findViewById(R.id.bottomLayout);

        // Sizes the order book pager to the screen height left after the header, bottom bar, tabs
        // and a 30dp margin. Example: screen 2400px, header 900, bottom 150, tabs 120, 30dp at
        // density 3 = 90, giving 1140px.
        bottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int headerHeight = headerLayout.getHeight();
                int bottomHeight = bottomLayout.getHeight();
                int tabHeight = tabLayout.getHeight();
                // Until all three views are measured the listener stays registered and tries again
                // on the next layout pass.
                if (headerHeight <= 0 || bottomHeight <= 0 || tabHeight <= 0) {
                    return;
                }

                int finalHeight = DensityUtils.getScreenHeight() - headerHeight - bottomHeight - tabHeight - DensityUtils.dp2Px(30.0F);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) orderBookViewPager.getLayoutParams();
                lp.height = finalHeight;
                // Set back, so the pager is laid out again at this height: the height alone
                // changed nothing until some other part happened to ask for a layout.
                orderBookViewPager.setLayoutParams(lp);

                // Removed only after a successful resize, so the height is set once.
                bottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Created before any countdown can start, because startCountdown posts to it
        // unconditionally.
        mHandler =  new ChartHandler(this);

        chartContentLayout = findViewById(R.id.chartContentLayout);
        preListLayout = findViewById(R.id.preListLayout);
        preListSymbolView = (TextView)findViewById(R.id.preListSymbolTv);
        listTimeView = (TextView)findViewById(R.id.listTimeTv);
        hour1View = (TextView)findViewById(R.id.hour1Tv);
        hour2View = (TextView)findViewById(R.id.hour2Tv);
        minute1View = (TextView)findViewById(R.id.minute1Tv);
        minute2View = (TextView)findViewById(R.id.minute2Tv);
        second1View = (TextView)findViewById(R.id.second1Tv);
        second2View = (TextView)findViewById(R.id.second2Tv);
    }

    /**
     * Must be called when the screen goes away; otherwise EventBus keeps this view registered.
     */
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        chartPanel.onDestroyView();
    }

    /**
     * Uses the default thread mode, unlike the chart mode subscriber, and forwards only the order
     * book event that matches this view's mode.
     */
    @Subscribe
    public void onOrderBookReceive(UiEvent event) {
        if (!isSpot) {
            if (event.msg.equals("_ui_event_contract_orderbook")) {
                tradePanel.receiveOrderBookMessage(event);
            }
        } else {
            if (event.msg.equals("_ui_event_spot_orderbook")) {
                tradePanel.receiveOrderBookMessage(event);
            }
        }
    }

    /**
     * Forwards visibility to the panels and clears pending countdown ticks. On show it re-checks
     * pre-listing without forcing a reload, which restarts the countdown if needed, and requests
     * contract positions. On hide it records the status from the regular product list, so the next
     * check can notice a listing that happened while hidden.
     */
    public void onVisibleToUser(boolean isVisible) {
        this.visible = isVisible;
        if (tradePanel != null) {
            tradePanel.onParentVisible(isVisible);
        }
        if (chartPanel != null) {
            chartPanel.onVisibleToUser(isVisible);
        }

        if (mHandler != null) {
            // Clearing first keeps a single chain of ticks; showing the view twice would otherwise
            // double the countdown rate.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (isVisible) {
            updatePreListState(false);
            if (!TextUtils.isEmpty(symbol) && !isSpot) {
                String symbolCurrency = ConfigManager.getInstance().contractCurrency(symbol);
                FundsManager.getInstance().requestPositionBySymbol(symbol, symbolCurrency);
            }
        } else {
            if (!TextUtils.isEmpty(symbol)) {
                if (isSpot) {
                    BaseProduct product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
                    if (product != null) {
                        productStatus = product.status;
                    }
                } else {
                    BaseProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
                    if (product != null) {
                        productStatus = product.status;
                    }
                }

            }
        }
    }

    /**
     * Once the listing time has passed it switches to the live chart and loads the symbol, with no
     * further tick. Otherwise it splits the remaining time into two-digit hours, minutes and
     * seconds, one digit per view.
     */
    public final void startCountdown(long startAt) {
        if (!visible) return;
        long duration = startAt - System.currentTimeMillis();
        if (duration <= 0) {
            //已上线
            chartContentLayout.setVisibility(VISIBLE);
            preListLayout.setVisibility(GONE);
            buyButton.setEnabled(true);
            sellButton.setEnabled(true);

            contractPricePanel.setSymbol(symbol);
            chartPanel.setSymbol(symbol);
            tradePanel.setSymbol(symbol);
            tradePanel.isPreList(false, symbol);
            return;
        }

        // Integer division drops the milliseconds. Example: 3,725,400 ms gives 3725 s, so hours 1,
        // minutes (3725 - 3600) / 60 = 2 and seconds 3725 - 3600 - 120 = 5, shown as 01:02:05.
        long restSeconds = duration / 1000;
        int hours = (int) (restSeconds / 3600);
        int minutes = (int) ((restSeconds - hours * 3600) / 60);
        int seconds = (int) (restSeconds - hours * 3600 - minutes * 60);
        String hourStr = StringUtil.getTwoNumStr(hours);
        hour1View.setText(hourStr.substring(0, 1));
        hour2View.setText(hourStr.substring(1));
        String minuteStr = StringUtil.getTwoNumStr(minutes);
        minute1View.setText(minuteStr.substring(0, 1));
        minute2View.setText(minuteStr.substring(1));
        String secondStr = StringUtil.getTwoNumStr(seconds);
        second1View.setText(secondStr.substring(0, 1));
        second2View.setText(secondStr.substring(1));

        // Each tick re-enters startCountdown through the handler, which schedules the next one,
        // forming a chain until listing or until the messages are removed.
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE, 1000);
    }

    /**
     * Holds the view through a weak reference so queued ticks do not keep a discarded view alive.
     * A tick re-runs the countdown with the current product's list time; with no product it drops
     * queued updates, which ends the chain.
     */
    public static class ChartHandler extends MainThreadHandler {

        private WeakReference<ContractChartView> chartViewRef;

        public ChartHandler(ContractChartView chartView) {
            this.chartViewRef = new WeakReference<>(chartView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (chartViewRef == null) {
                return;
            }
            final ContractChartView chartView = this.chartViewRef.get();
            if (chartView == null) {
                return;
            }
            if (msg.what == chartView.MSG_UPDATE) {
                if (chartView.currentProduct != null) {
                    chartView.startCountdown(chartView.currentProduct.listTime);
                } else {
                    removeMessages(chartView.MSG_UPDATE);
                }
            }
        }
    }

    /**
     * Reloads the chart by setting the same symbol again, refreshes the depth panel and closes the
     * refresh indicator after an 800 ms delay.
     */
    public final void onPullRefresh(RefreshLayout refreshLayout) {
        chartPanel.setSymbol(symbol);  //refresh chart
        tradePanel.refresh();
        refreshLayout.finishRefresh(800);
    }

    /**
     * Reports the view event and click analytics, then opens the margin or normal trade screen
     * depending on fromMargin. The calls to the click instrumentation bracket the whole handler.
     */
    public final void onBuyClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (isSpot) {
            SpotTradeFragment.reportEventView("chart_buy_sell_back");
        } else {
            ContractTradeFragment.reportEventView("chart_long_short_back", symbol);
        }
        String page = isSpot ? "spot_charts" : "contract_charts";
        Analytics2.click(page, "buy");
        TimeConsumeMonitor.actionPoint("Trade Buy Clicked");

        if (fromMargin) {
            ActivityLauncher.startSpotMarginTrade(activity, symbol);
        } else {
            ActivityLauncher.startTrade(activity, symbol, isSpot);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Same flow as onBuyClick except for the "sell" labels and the trailing false passed to the
     * launcher.
     */
    public final void onSellClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (isSpot) {
            SpotTradeFragment.reportEventView("chart_buy_sell_back");
        } else {
            ContractTradeFragment.reportEventView("chart_long_short_back", symbol);
        }
        String page = isSpot ? "spot_charts" : "contract_charts";
        Analytics2.click(page, "sell");
        TimeConsumeMonitor.actionPoint("Trade Sell Clicked");

        if (fromMargin) {
            ActivityLauncher.startSpotMarginTrade(activity, symbol, false);
        } else {
            ActivityLauncher.startTrade(activity, symbol, isSpot, false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The float window and price alert items are always listed; widget settings appears only in
     * spot mode. The labels are handed to the callback so the choice is matched by text, since
     * positions shift when the widget item is missing.
     */
    public final void onAlertClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        List<String> alertMenuList = new ArrayList<>();
        String floatWindow = getContext().getString(R.string.alert_float_window);
        String widgetSettings = getContext().getString(R.string.alert_widget_settings_cap);
        String priceAlert = getContext().getString(R.string.alert_price_alert_settings);
        alertMenuList.add(floatWindow);
        if (isSpot) {
            alertMenuList.add(widgetSettings);
            Analytics2.click("spot_charts", "alert");
        } else {
            Analytics2.click("contract_charts", "alert");
        }
        alertMenuList.add(priceAlert);
        SelectDialog dialog = SelectDialog.create(getContext(), alertMenuList, -1,
            (d, index, data) -> onAlertMenuSelected(floatWindow, widgetSettings, priceAlert, d, index, (String) data));
        dialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * An item matching none of the labels opens nothing; the dialog is dismissed in every case.
     */
    public final void onAlertMenuSelected(String floatWindow, String widgetSettings, String priceAlert,
        Dialog d, int index, String item) {
        if (StringUtil.equals(item, floatWindow)) {
            Intent intent = new Intent(getContext(), FloatWindowSettingActivity.class);
            getContext().startActivity(intent);
        } else if (StringUtil.equals(item, widgetSettings)) {
            WidgetSettingActivity.start(getContext());
        } else if (StringUtil.equals(item, priceAlert)) {
            ActivityLauncher.startAlertActivity(activity, symbol);
        }
        d.dismiss();
    }

    /**
     * Also pushed to the header panel so it reflects margin mode; setSymbol pushes it again.
     */
    public void setIsFromMargin(boolean isFromMargin) {
        this.fromMargin = isFromMargin;
        if (orderBookPanel != null) {
            orderBookPanel.setIsMargin(fromMargin);
        }
    }

    /**
     * The field is stored first because updatePreListState reads it, and refreshKline is true so
     * the panels always reload for the new symbol. Contract mode then requests positions for the
     * symbol.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
        orderBookPanel.setSymbol(symbol);
        orderBookPanel.setIsMargin(fromMargin);

        updatePreListState(true);

        if (!isSpot) {
            String symbolCurrency = ConfigManager.getInstance().contractCurrency(this.symbol);
            FundsManager.getInstance().requestPositionBySymbol(this.symbol, symbolCurrency);
        }
    }

    /**
     * The scroll limit is the content height minus the tab content height, so scrolling stops once
     * the tab content fills the viewport. Example: 3000 - 1800 = 1200px.
     */
    public final void bindListeners() {
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> onPullRefresh(refreshLayout));
        tabScrollView.setScrollInterceptor(new TabScrollView.ScrollInterceptor() {
            @Override
            public int getMaxScrollY() {
                return scrollContentView.getHeight() - tabContentLayout.getHeight();
            }

            @Override
            public void onTouchOutSide() {
            }
        });
        if (isSpot) {
            buyButton.setOnClickListener(v -> onBuyClick(v));
            sellButton.setOnClickListener(v -> onSellClick(v));
        } else {
            // In contract mode the single button is debounced. In mock trading it reopens the mock
            // trading screen with the symbol, clearing screens above an existing instance;
            // otherwise it opens the normal trade screen.
            buyButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    ContractTradeFragment.reportEventView("chart_long_short_back", symbol);
                    Analytics2.click("contract_charts", "buy");
                    TimeConsumeMonitor.actionPoint("Trade Buy Clicked");
                    if (TradeConfig.isInMockTrading()) {
                        Intent intent = new Intent(activity, MockTradingActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("symbol", symbol);
                        activity.startActivity(intent);
                    } else {
                        ActivityLauncher.startTrade(activity, symbol, isSpot);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // Read once when listeners are bound: in mock trading the alert entry is hidden and gets
        // no click handler.
        if (TradeConfig.isInMockTrading()) {
            findViewById(R.id.alertLayout).setVisibility(GONE);
        } else {
            findViewById(R.id.alertLayout).setOnClickListener(v -> onAlertClick(v));
        }
    }
}
