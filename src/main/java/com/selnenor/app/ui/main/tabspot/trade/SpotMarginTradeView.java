/*
 * Builds the spot margin trading screen from one inflated layout: a docked header and a floating
 * copy of it, a mini K-line chart, the order-entry and order-book views, an order list, a margin
 * risk meter and a pre-listing countdown panel. setSymbol pushes the chosen symbol into every
 * child view, and onVisibleToUser switches the children on or off. The userVisible flag gates live
 * updates, countdown ticks and the guides. EventBus events, registered while the view is attached,
 * feed the order list, the header tickers and the risk meter. On first use inside MainTabActivity,
 * a four-step overlay guide is added to the activity's root view, and each step's Next button
 * opens the following one.
 */
package com.selnenor.app.ui.main.tabspot.trade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.KeyboardUtils;
import app.util.PreferencesHelper;
import app.util.TimeUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.MarginRiskCalculator;
import com.selnenor.app.core.config.ProductConfigReadyWatcher;
import com.selnenor.app.core.config.item.MarginRiskType;
import com.selnenor.app.databinding.LayoutSpotMarginTradeBinding;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabcontract.trade.TradeHeaderView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeOrderBookView;
import com.selnenor.app.ui.main.tabspot.margin.BorrowRepayActivity;
import com.selnenor.app.ui.trade.spot.tabview.SpotMarginTradeOrderTabView;
import com.selnenor.app.ui.view.FirstUpNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.TradeConfig;
import app.product.ProductConfig;
import app.funds.FundsManager;
import event.AccountOpenEvent;
import app.event.UiEvent;
import app.model.MarketTicker;
import app.model.SpotTicker;
import app.analytics.Analytics2;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import app.kline.VideoGuideDialog;
import app.trade.dialog.DepositTransferDialog;
import app.spot.sign.SpotSignManager;

import androidx.core.content.ContextCompat;

@NBSInstrumented
public class SpotMarginTradeView extends LinearLayout implements TradeTabView {
    /**
     * Current symbol. setSymbol may replace it with the fallback, so it can differ from the
     * argument passed in.
     */
    private String symbol;
    private TradeHeaderView headerSection;
    /**
     * Floating copy of the header, shown only while the docked header has scrolled up to the
     * status bar (see onContentScrolled).
     */
    private TradeHeaderView floatSection;
    private TradeKLineView klineView;
    private SpotMarginTradeCreateOrderView createOrderView;
    private AppBarLayout appBar;
    private FirstUpNestedScrollView contentScrollView;
    /**
     * True only between onVisibleToUser(true) and onVisibleToUser(false). While false, UI events,
     * countdown ticks and guide step 1 do nothing.
     */
    private boolean userVisible = false;
    /**
     * Set by setSymbol when a delisting dialog is due but the view is hidden; onVisibleToUser
     * shows the dialog and clears the flag.
     */
    private boolean pendingDelistingNotice = false;
    private SpotMarginTradeOrderTabView orderTabView;
    private View scrollContentView;
    TradeOrderBookView orderBookView;
    private LayoutSpotMarginTradeBinding binding;
    private boolean spotMode = true;
    private SmartRefreshLayout refreshLayout;
    private View headerView;
    /**
     * Non-null while a pre-listing countdown runs. It is cancelled and nulled on detach or when
     * the symbol leaves the PreList state.
     */
    private Timer countdownTimer;
    private View coreLayout;
    private ImageView riskIcon;
    private TextView riskValueView;
    private TextView riskNameView;
    private View preListLayout;
    private TextView preListSymbolView;
    private TextView listTimeView;
    private TextView hour1View;
    private TextView hour2View;
    private TextView minute1View;
    private TextView minute2View;
    private TextView second1View;
    private TextView second2View;
    /**
     * Cached margin-support flag read by showMarginGuideIfNeeded. It is re-read on each visible
     * transition and forced true by onAccountOpen.
     */
    private boolean marginSupported;
    private ProductConfigReadyWatcher tradeConfig = new ProductConfigReadyWatcher();
    /**
     * Reference time for the 300 ms ticker throttle in onMessageReceive. Because it starts at
     * construction time, a ticker arriving in the first 300 ms is dropped.
     */
    private long lastMarketUpdateTime = System.currentTimeMillis();
    /**
     * Starting at zero lets the first queryMarginWallets call through; later calls within 10 s of
     * the last accepted one return early.
     */
    private long lastWalletQueryTime = 0;

    /**
     * Holds both the docked and the floating header, so refresh, visibility and symbol changes
     * reach both.
     */
    private List<TradeHeaderView> sectionList;
    /**
     * Symbol from the previous setSymbol call. The delisting dialog is shown only when the new
     * symbol differs from it, compared ignoring case.
     */
    private String lastSymbol;
    private int statusBarHeight;
    private View floatHeaderView;
    private Context context;

    /**
     * Constructor for code-created instances. All setup is in initViews3, which the XML
     * constructor at the end of the class shares.
     */
    public SpotMarginTradeView(Context context) {
        super(context);
        initViews3();
    }

    /**
     * Returns the docked header's top edge in screen coordinates. onContentScrolled compares it
     * with the status bar height to tell whether the header has scrolled out of view.
     */
    private int getHeaderScreenY() {
        int[] location = new int[2];
        headerView.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Switches between the normal trading layout and the pre-listing panel. A symbol with a
     * pre-list config whose updateStatus() returns "PreList" shows the panel and starts a
     * once-per-second countdown; anything else shows the trading layout and stops any countdown.
     * It runs on attach, on becoming visible and on every symbol change, and each PreList call
     * replaces the earlier timer.
     */
    private void updatePreListState() {
        if (StringUtil.isEmpty(symbol)) {
            return;
        }
        String statusName = "";
        ProductConfig config = ConfigManager.getInstance().getSpotPreListProductBySymbol(symbol);
        if (config != null) {
            statusName = config.updateStatus();

        }
        if (config == null || !"PreList".equals(statusName)) {
            coreLayout.setVisibility(VISIBLE);
            preListLayout.setVisibility(GONE);
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }

        } else {
            coreLayout.setVisibility(GONE);
            preListLayout.setVisibility(VISIBLE);
            //标题
            if ("Spot".equals(config.type)) {
                // A "Spot" pre-listing shows only the display name; any other type gets the
                // perpetual-contract label appended.
                preListSymbolView.setText(ConfigManager.getInstance().getDisplayName(symbol));
            } else {
                preListSymbolView.setText(ConfigManager.getInstance().getDisplayName(symbol) + " " + StringUtil.getString(R.string.contractPerpetual));
            }
            listTimeView.setText(StringUtil.getString(R.string.coinpair_pairslistingtime) + " " + TimeUtils.timeStr(config.listTime, "yyyy-MM-dd HH:mm:ss"));
            //倒计时
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (preListLayout == null) return;
                    // The TimerTask runs on the Timer's background thread, so the update is posted
                    // to the pre-list view to run on the UI thread, where its text views may be
                    // changed.
                    preListLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            if (config != null) {
                                updateCountdown(config.listTime);
                            }
                        }
                    });
                }
            };
            // Cancelling the previous timer first keeps a single countdown alive when this branch
            // runs again for the same or a new symbol.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTimer = new Timer();
            // No initial delay, then one tick per second. The timer is cancelled once the listing
            // time passes, a newer countdown replaces it, or the view detaches. Ticks that arrive while hidden
            // do nothing.
            countdownTimer.schedule(task, 0, 1000);
        }
    }

    /**
     * 在主页且支持杠杆交易时，首次展示引导页
     */
    private void showMarginGuideIfNeeded() {
        // The guide flag is written only in showGuideStep1. If the view is hidden before the 500
        // ms delay ends, that step returns without writing it, so the guide is tried again on a
        // later visible transition.
        if (context instanceof MainTabActivity && !PreferencesHelper.getBoolean("spot_margin_trade_guide_show", false)) {
            if (marginSupported) {
                //显示引导页
                postDelayed(this::showGuideStep1, 500);
            }
        }
    }

    /**
     * Shows the chart video guide once per mode and user id, then returns true. On later calls it
     * runs the deposit/transfer check directly and returns false. The flag is written right after
     * show(), so the dialog does not come back even if closed at once; in that case the deposit
     * check waits for the dismissal.
     */
    public boolean showVideoGuide() {
        String videoKey = "video-guide--" + (spotMode ? "spot" : "contract") + UserManager.getInstance().getUserInfo().userId;
        String pageName = spotMode ? "spot_charts" : "contract_charts";
        boolean isOpenFirst = PreferencesHelper.getBoolean(videoKey, true);
        if (isOpenFirst) {
            //开始初始化弹窗
            VideoGuideDialog guideDialog = new VideoGuideDialog((Activity) context, spotMode);
            guideDialog.show();
            guideDialog.setOnDismissListener((DialogInterface dialog) -> {
                onVideoGuideDismiss(pageName, dialog);
            });
            PreferencesHelper.putBoolean(videoKey, false);
            return true;
        } else {
            DepositTransferDialog.checkAndShow(context, symbol, true, pageName);
            return false;
        }

    }

    /**
     * Order matters here. The binding must exist before bindViews looks up children, bindListeners
     * needs the fields that bindViews filled, and setSymbol needs both because it pushes the
     * symbol into those views.
     */
    private void initViews3() {
        context = getContext();
        binding = LayoutSpotMarginTradeBinding.inflate(LayoutInflater.from(context), this, true);
        headerView = binding.headerLayout.getRoot();
        floatHeaderView = binding.spotFloatHeaderView.getRoot();
        floatHeaderView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_level0));
        headerSection = new TradeHeaderView(context, binding.headerLayout, spotMode);
        headerSection.isSpotMarginPage(true);
        floatSection = new TradeHeaderView(context, binding.spotFloatHeaderView, spotMode);
        floatSection.isSpotMarginPage(true);

        sectionList = new ArrayList<>(5);
        sectionList.add(headerSection);
        sectionList.add(floatSection);
        bindViews();
        bindListeners();
        // Restores the last symbol picked on this screen. setSymbol ignores an empty value, so the
        // children then get no symbol.
        symbol = TradeConfig.getLastSelectSpotMarginSymbol();
        setSymbol(symbol, true);
        // Read after setSymbol has run. updateRiskLevel does not use this field; it asks
        // UserManager directly.
        marginSupported = UserManager.getInstance().isSupportSpotMarginTrading();

    }

    /**
     * Looks up the child views. The countdown digit views are searched inside preListLayout only.
     */
    private void bindViews() {
        scrollContentView = findViewById(R.id.scroll_content_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        contentScrollView = findViewById(R.id.scrollView);
        klineView = findViewById(R.id.small_kline_view);
        klineView.setupController();
        createOrderView = findViewById(R.id.createOrderView);
        orderBookView = findViewById(R.id.orderBookView);
        orderBookView.setIsSpot(true);
        //单边/全仓 风险提示
        coreLayout = findViewById(R.id.coreLayout);
        riskIcon = findViewById(R.id.riskIv);
        riskValueView = findViewById(R.id.riskNumTv);
        riskNameView = findViewById(R.id.riskNameTv);
        //预上架页面
        preListLayout = findViewById(R.id.preListLayout);
        preListSymbolView = findViewById(R.id.preListSymbolTv);
        listTimeView = findViewById(R.id.listTimeTv);
        hour1View = preListLayout.findViewById(R.id.hour1Tv);
        hour2View = preListLayout.findViewById(R.id.hour2Tv);
        minute1View = preListLayout.findViewById(R.id.minute1Tv);
        minute2View = preListLayout.findViewById(R.id.minute2Tv);
        second1View = preListLayout.findViewById(R.id.second1Tv);
        second2View = preListLayout.findViewById(R.id.second2Tv);
        //挂单列表
        orderTabView = findViewById(R.id.order_wallet_view);
        orderTabView.initViews(1);
        // One-shot listener. It removes itself first, so the sizing runs on the first layout pass
        // only and not on every later layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SpotMarginTradeView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int phoneParent = getHeight();
                if (phoneParent > 0) {
                    ViewGroup.LayoutParams lp = orderTabView.getLayoutParams();
                    // Gives the order list the full height below the header. For example, a 2000
                    // px view with a 300 px header gives the list 1700 px.
                    lp.height = phoneParent - headerView.getHeight();
                    orderTabView.setLayoutParams(lp);
                }
                // The first layout is the earliest point where the video guide can be shown, and
                // it is shown only if the tab is already visible.
                if (userVisible) {
                    showVideoGuide();
                }
            }
        });


    }

    /**
     * Dismiss handler for the video guide. The deposit/transfer check runs after the dialog closes
     * rather than on top of it.
     */
    private void onVideoGuideDismiss(String pageName, DialogInterface dialog) {
        DepositTransferDialog.checkAndShow(context, symbol, true, pageName);
    }

    /**
     * Users without margin trading get the open-account dialog; others go to borrow/repay for the
     * current symbol's base currency. Each exit path calls onClickEventExit to pair with the enter
     * call.
     */
    private void onBorrowRepayClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (!UserManager.getInstance().isSupportSpotMarginTrading()) {
            new OpenMarginAccountDialog(context).show();
        } else {
            ProductConfig config = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            if (config == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            BorrowRepayActivity.start(context, config.baseCurrency);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Pull-to-refresh reloads both headers, order entry and the order book, then closes the
     * refresh indicator after a fixed 1000 ms rather than waiting for those reloads.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (sectionList == null) return;
        for (TradeHeaderView it : sectionList) {
            it.onRefresh();
        }
        if (createOrderView != null) createOrderView.onRefresh();
        if (orderBookView != null) orderBookView.onRefresh();
        SpotMarginTradeView.this.refreshLayout.finishRefresh(1000);
    }

    /**
     * Posted rather than applied at once, so the order book height changes on a later UI-thread
     * pass instead of inside the order-entry view's callback.
     */
    private void onOrderBookHeightChanged(int h) {
        if (orderBookView != null) {
            this.post(new HeightUpdateTask(this, h));
        }
    }

    /**
     * Called when an order-entry field gains focus. It scrolls past the mini chart to bring the
     * order book up, but only when the view is not already further down. With a 400 px chart,
     * scrollY 120 scrolls to 400, while scrollY 600 stays where it is.
     */
    private void scrollToOrderBook() {
        if (klineView != null && contentScrollView != null) {
            if (contentScrollView.getScrollY() <= klineView.getHeight()) {
                contentScrollView.smoothScrollTo(0, klineView.getHeight());
            }
        }
    }

    private void onOrderBookPriceClick(double price) {
        if (createOrderView != null) {
            createOrderView.onOrderBookClick(price);
        }
    }

    /**
     * Keeps the order book's unit in step with the unit picked in the order-entry form.
     */
    private void onTradeUnitChanged(int index, String currency) {
        if (orderBookView != null) {
            orderBookView.setTradeUnit(index, currency);
        }
    }

    /**
     * Shows the floating header once the docked header's screen y is at or above the status bar
     * height, and hides it otherwise. The final check hides it whenever the scroll position is at
     * or above zero, whatever the position test said.
     */
    private void onContentScrolled(NestedScrollView v, int sx, int sy, int osx, int osy) {
        if (getHeaderScreenY() <= statusBarHeight) {
            if (floatHeaderView != null && floatHeaderView.getVisibility() != View.VISIBLE) {
                floatHeaderView.setVisibility(View.VISIBLE);
            }
        } else {
            if (floatHeaderView != null && floatHeaderView.getVisibility() == View.VISIBLE) {
                floatHeaderView.setVisibility(View.GONE);
            }
        }
        if (sy <= 0 && floatHeaderView != null && floatHeaderView.getVisibility() == View.VISIBLE) {
            floatHeaderView.setVisibility(View.GONE);
        }
    }

    /**
     * Scroll offset handed to the scroll view's intercept callback: content height minus
     * order-list height. For 3000 px of content and a 1700 px list this gives 1300.
     */
    private int getScrollInterceptHeight() {
        return scrollContentView.getHeight() - orderTabView.getHeight();
    }

    /**
     * Any touch on the scroll area clears order-entry focus and hides the keyboard. Returning
     * false lets the scroll view still handle the touch.
     */
    private boolean onScrollTouch(View v, MotionEvent event) {
        if (createOrderView != null) {
            createOrderView.clearInputFocus();
            KeyboardUtils.hideInputKeyboard(getContext(), this);
        }
        return false;
    }

    /**
     * Each header gets its own delegate, so toggling the mini chart from the docked or the
     * floating header has the same effect.
     */
    private void bindListeners() {
        headerSection.setHeaderDelegate(new TradeHeaderView.HeaderDelegate() {
            @Override
            public void onClickMiniKline(boolean isShow) {
                setMiniKlineVisible(isShow);
            }
        });
        floatSection.setHeaderDelegate(new TradeHeaderView.HeaderDelegate() {
            @Override
            public void onClickMiniKline(boolean isShow) {
                setMiniKlineVisible(isShow);
            }
        });
        TextView borrowRepayTv = findViewById(R.id.borrowRepayTv);
        borrowRepayTv.setText(StringUtil.format("%s / %s", StringUtil.getString(R.string.margin_borrow), StringUtil.getString(R.string.margin_repay)));
        borrowRepayTv.setOnClickListener(this::onBorrowRepayClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        createOrderView.setOnHeightChangeListener(this::onOrderBookHeightChanged);
        createOrderView.setOnEtFocusListener(this::scrollToOrderBook);
        //点击orderBook的价格
        orderBookView.setOrderBookClickCallback(this::onOrderBookPriceClick);
        createOrderView.setOnTradeUnitChangeListener(this::onTradeUnitChanged);
        //状态栏高度
        statusBarHeight = DensityUtils.getStatusBarHeight(getContext());
        //滚动时切换悬浮头部的显示
        contentScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onContentScrolled);
        // Passed as a method reference, so the intercept height is recomputed from the current
        // view heights on each call.
        contentScrollView.setInterceptCallback(this::getScrollInterceptHeight);
        contentScrollView.setOnTouchListener(this::onScrollTouch);
        //查看单边/全仓 风险介绍
        findViewById(R.id.riskLayout).setOnClickListener(this::onRiskClick);
    }

    private void onRiskClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        MarginRiskDialog dialog = new MarginRiskDialog(context);
        dialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Throttled to one request per 10 s: a call within 10,000 ms of the last accepted one returns
     * early. The timestamp is stored before the request, so a failing request still counts toward
     * the throttle.
     */
    private void queryMarginWallets() {
        if (System.currentTimeMillis() - lastWalletQueryTime < 10 * 1000) {
            return;
        }
        lastWalletQueryTime = System.currentTimeMillis();
        String url = ApiUrls.getRealUrl("margin/query-wallets");
        HttpUtils.get(url, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onSuccess(String data, int phCode) {

            }

            @Override
            public void onError(SelnenorException e) {

            }
        });
    }

    /**
     * Sets both the view's visibility and the chart's own visible flag, so a hidden chart is also
     * told it is not shown.
     */
    private void setMiniKlineVisible(boolean show) {
        klineView.setVisibility(show ? VISIBLE : GONE);
        klineView.setUserVisible(show);
    }

    /**
     * 风险表等级
     */
    private void updateRiskLevel() {
        double riskLevel = FundsManager.getInstance().getSpotMarginRiskLevel();
        // With no margin support or a negative or NaN level, "--" is shown with low-risk styling.
        if (!UserManager.getInstance().isSupportSpotMarginTrading() || !(riskLevel >= 0)) {
            //没有爆仓风险
            riskValueView.setText("--");
            riskNameView.setText("");
            riskIcon.setImageResource(R.drawable.trade_icon_low);
            riskValueView.setTextColor(ContextCompat.getColor(context, R.color.upColor));
            riskNameView.setTextColor(ContextCompat.getColor(context, R.color.upColor));
            return;
        }
        // Any type other than LOW or MIDDLE gets the high-risk icon, text and colour. The value
        // itself is shown with two decimals via DecimalUtils.safeFixed.
        MarginRiskType type = MarginRiskCalculator.getRiskType(riskLevel);
        riskValueView.setText(DecimalUtils.safeFixed(riskLevel, 2));
        if (type == MarginRiskType.LOW) {
            riskIcon.setImageResource(R.drawable.trade_icon_low);
            riskNameView.setText(StringUtil.getString(R.string.margin_low_risk));
            riskValueView.setTextColor(ContextCompat.getColor(context, R.color.upColor));
            riskNameView.setTextColor(ContextCompat.getColor(context, R.color.upColor));
        } else if (type == MarginRiskType.MIDDLE) {
            riskIcon.setImageResource(R.drawable.trade_icon_middle);
            riskNameView.setText(StringUtil.getString(R.string.margin_middle_risk));
            riskValueView.setTextColor(ContextCompat.getColor(context, R.color.risk_middle));
            riskNameView.setTextColor(ContextCompat.getColor(context, R.color.risk_middle));
        } else {
            riskIcon.setImageResource(R.drawable.trade_icon_high);
            riskNameView.setText(StringUtil.getString(R.string.margin_high_risk));
            riskValueView.setTextColor(ContextCompat.getColor(context, R.color.downColor));
            riskNameView.setTextColor(ContextCompat.getColor(context, R.color.downColor));
        }
    }

    /**
     * 打开借贷账户后刷新配置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountOpen(AccountOpenEvent event) {
        // Sets the flag directly instead of re-reading UserManager, so the guide can start right
        // after the account opens. updateRiskLevel still asks UserManager itself.
        marginSupported = true;
        showMarginGuideIfNeeded();
        updateRiskLevel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow limit event delivery to the
        // time the view is attached.
        EventBus.getDefault().register(this);
        // Restarts the countdown that onDetachedFromWindow cancelled, if the symbol is still
        // pre-listing.
        updatePreListState();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * 接收事件
     * 实时刷新挂单列表、头部行情和风险等级
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(UiEvent event) {
        // Events are ignored while the view is hidden or has no symbol. Every remaining event
        // reaches the order list before its message type is checked.
        if (symbol == null || !userVisible) {
            return;
        }
        //挂单列表实时数据
        if (orderTabView != null) {
            orderTabView.receiveMsgAndRefresh(event);
        }
        if (event.msg.equals("_ui_event_spot_24h")) {
            //通知头部数据更新
            MarketTicker ticker = (SpotTicker) event.data;
            if (symbol.equals(ticker.symbol)) {
                // Ticker updates for the current symbol are throttled to one per 300 ms. After an
                // update accepted at 800 ms, one at 1000 ms is dropped (200 < 300), while one at
                // 1100 ms is accepted and becomes the new reference.
                if ((System.currentTimeMillis() - lastMarketUpdateTime) < 300) {
                    return;
                }
                lastMarketUpdateTime = System.currentTimeMillis();
                for (TradeHeaderView section : sectionList) {
                    section.onMarket24HDataReceive(event);
                }
                if (userVisible && floatSection != null) {
                    floatSection.onMarket24HDataReceive(event);
                }
            }
        } else if (event.msg.equals("_ui_event_spot_margin")) {
            //风险等级刷新
            updateRiskLevel();
        }
    }


    /**
     * Passes visibility to every child first. On becoming visible it then reloads state that may
     * have changed while hidden: the deferred delisting dialog, margin support, the guide,
     * pre-list state, the floating header's symbol, the risk meter and the wallet query.
     */
    @Override
    public void onVisibleToUser(boolean isVisible) {
        userVisible = isVisible;
        for (TradeHeaderView it : sectionList) {
            it.setIsVisibleToUser(isVisible);
        }
        if (createOrderView != null) {
            createOrderView.onVisibleToUser(isVisible);
        }
        if (orderBookView != null) {
            orderBookView.onVisibleToUser(isVisible);
        }
        if (orderTabView != null) {
            orderTabView.updateUserVisible(isVisible);
        }
        //小图是否可见
        setMiniKlineVisible(headerSection.isMiniKLineShow() && isVisible);
        //kLine是否可见
        klineView.onVisibleToUser(isVisible);
        if (isVisible) {
            // Shows the delisting dialog deferred by setSymbol, checking again that signing is
            // still needed, then clears the flag either way.
            if (pendingDelistingNotice) {
                if (SpotSignManager.needSignSpotTerm(symbol)) {
                    SpotSignManager.showDelistingDialog(getContext(), false);
                }
                pendingDelistingNotice = false;
            }
            this.marginSupported = UserManager.getInstance().isSupportSpotMarginTrading();
            showMarginGuideIfNeeded();
            updatePreListState();
            if (floatSection != null && !TextUtils.isEmpty(symbol)) {
                floatSection.setSymbol(symbol);
            }
            updateRiskLevel();
            //查询钱包
            queryMarginWallets();
        }
    }

    /**
     * Visibility is checked again because this runs 500 ms after being scheduled. The flag is
     * written before the overlay is added, so later showMarginGuideIfNeeded calls stop scheduling
     * the guide even if the user skips step 1.
     */
    private void showGuideStep1() {
        if (!userVisible) {
            return;
        }
        PreferencesHelper.putBoolean("spot_margin_trade_guide_show", true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_margin_trade_guide1, null);
        FrameLayout guideLayout = view.findViewById(R.id.contentLayout);
        int screenWidth = DensityUtils.getScreenWidth();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) guideLayout.getLayoutParams();
        int[] transferLocation = headerSection.getTransferLocation();
        // Aligns the bubble with the header's transfer control: top at the control's screen y,
        // right edge at the control's right edge. A 1080 px screen with the control at x 900 and
        // 120 px wide gives a right margin of 60.
        lp.topMargin = transferLocation[1];
        lp.rightMargin = screenWidth - transferLocation[0] - headerSection.getTransferWidth();
        // Next removes this overlay and adds the next step, through step 4. Skip only removes the
        // current overlay, which ends the sequence.
        view.findViewById(R.id.nextBtn).setOnClickListener(v -> onGuide1NextClick(view, v));
        view.findViewById(R.id.skipTv).setOnClickListener(v -> onGuide1SkipClick(view, v));
        ((MainTabActivity) context).mRootView.addView(view);
    }

    private void onGuide1NextClick(View guideView, View v) {
        NBSActionInstrumentation.onClickEventEnter(guideView);
        ((MainTabActivity) context).mRootView.removeView(guideView);
        showGuideStep2();
        NBSActionInstrumentation.onClickEventExit();
    }


    private void onGuide1SkipClick(View guideView, View v) {
        NBSActionInstrumentation.onClickEventEnter(guideView);
        ((MainTabActivity) context).mRootView.removeView(guideView);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sizes the bubble to 64% of the screen width minus 10 dp on each side, with its connector
     * near the middle. With a 1080 px screen, dp2px(10) = 30 and dp2px(2) = 6: width is 691.2 - 60
     * = 631 after truncation, and the connector's left margin is 315 - 6 + 30 = 339.
     */
    private void showGuideStep2() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_spot_margin_trade_guide2, null);
        FrameLayout guideLayout = view.findViewById(R.id.contentLayout);
        int lineWidth = (int) (DensityUtils.getScreenWidth() * 64f / 100f - DensityUtils.dp2px(10) * 2);
        LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) guideLayout.getLayoutParams();
        clp.width = lineWidth;
        int leftMargin = lineWidth / 2 - DensityUtils.dp2px(2);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) view.findViewById(R.id.lineLayout).getLayoutParams();
        llp.leftMargin = leftMargin + DensityUtils.dp2px(10);
        // Places the bubble 20 dp above the order form's margin-type control, using that control's
        // screen y.
        clp.topMargin = createOrderView.getMarginTypeLocation()[1] - DensityUtils.dp2px(10) * 2;
        view.findViewById(R.id.nextBtn).setOnClickListener(v -> onGuide2NextClick(view, v));
        view.findViewById(R.id.skipTv).setOnClickListener(v -> onGuide2SkipClick(view, v));
        ((MainTabActivity) context).mRootView.addView(view);
    }

    private void onGuide2NextClick(View guideView, View v) {
        NBSActionInstrumentation.onClickEventEnter(guideView);
        ((MainTabActivity) context).mRootView.removeView(guideView);
        showGuideStep3();
        NBSActionInstrumentation.onClickEventExit();

    }


    private void onGuide2SkipClick(View guideView, View v) {
        NBSActionInstrumentation.onClickEventEnter(guideView);
        ((MainTabActivity) context).mRootView.removeView(guideView);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Uses the same width and connector offset as step 2, but applies the width to contentLayout
     * and the top margin to rootLayout. The bubble sits 297 dp (292 + 5) above the action button's
     * screen y, and its sample button copies the real button's text.
     */
    private void showGuideStep3() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_spot_margin_trade_guide3, null);
        View guideLayout = view.findViewById(R.id.rootLayout);
        int lineWidth = (int) (DensityUtils.getScreenWidth() * 64f / 100f - DensityUtils.dp2px(10) * 2);
        LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) guideLayout.getLayoutParams();
        int leftMargin = lineWidth / 2 - DensityUtils.dp2px(2);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) view.findViewById(R.id.lineLayout).getLayoutParams();
        llp.leftMargin = leftMargin + DensityUtils.dp2px(10);
        clp.topMargin = createOrderView.getActionButtonLocation()[1] - DensityUtils.dp2px(292) - DensityUtils.dp2px(5);
        //设置contentLayout 宽度
        LinearLayout.LayoutParams clp1 = (LinearLayout.LayoutParams) view.findViewById(R.id.contentLayout).getLayoutParams();
        clp1.width = lineWidth;
        view.findViewById(R.id.nextBtn).setOnClickListener(v -> onGuide3NextClick(view, v));
        view.findViewById(R.id.skipTv).setOnClickListener(v -> onGuide3SkipClick(view, v));
        ((MaterialButton) view.findViewById(R.id.marginBuyBtn)).setText(createOrderView.getActionButtonText());
        ((MainTabActivity) context).mRootView.addView(view);
    }

    private void onGuide3NextClick(View guideView, View v) {
        NBSActionInstrumentation.onClickEventEnter(guideView);
        ((MainTabActivity) context).mRootView.removeView(guideView);
        showGuideStep4();
        NBSActionInstrumentation.onClickEventExit();

    }

    private void onGuide3SkipClick(View guideView, View v) {
        NBSActionInstrumentation.onClickEventEnter(guideView);
        ((MainTabActivity) context).mRootView.removeView(guideView);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Last step: anchors the bubble at the borrow/repay label's screen y and repeats that label's
     * combined text. OK removes the overlay and ends the guide.
     */
    private void showGuideStep4() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_margin_trade_guide4, null);
        FrameLayout guideLayout = view.findViewById(R.id.contentLayout);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) guideLayout.getLayoutParams();
        int[] location = new int[2];
        findViewById(R.id.borrowRepayTv).getLocationOnScreen(location);
        lp.topMargin = location[1];
        ((TextView)view.findViewById(R.id.actionTv)).setText(StringUtil.getString(R.string.margin_borrow) + " / " + StringUtil.getString(R.string.margin_repay));
        view.findViewById(R.id.okBtn).setOnClickListener(v -> onGuide4OkClick(view, v));
        ((MainTabActivity) context).mRootView.addView(view);
    }


    private void onGuide4OkClick(View guideView, View v) {
        NBSActionInstrumentation.onClickEventEnter(guideView);
        ((MainTabActivity) context).mRootView.removeView(guideView);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 预上架页面的倒计时刷新逻辑
     */
    private void updateCountdown(long listTime) {
        if (!userVisible) {
            return;
        }

        long current = System.currentTimeMillis();
        long remain = listTime - current;
        //判断是否已经超过开盘时间
        if (remain <= 0) {
            //倒计时已结束，上架状态改成已上架
            coreLayout.setVisibility(VISIBLE);
            preListLayout.setVisibility(GONE);
            // The timer is cancelled here but the field stays set; the next updatePreListState
            // call cancels it again or replaces it.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            return;
        }

        // Splits the remaining time into two-digit hour, minute and second strings, one digit per
        // view. For example, 3,725,500 ms left gives 3725 s, so hour 1, minute (3725 - 3600) / 60
        // = 2 and second 5, shown as 01:02:05. Leftover milliseconds under one second are dropped.
        long remainSeconds = remain / 1000;
        int hour = (int) (remainSeconds / 3600);
        int minute = (int) ((remainSeconds - hour * 3600) / 60);
        int second = (int) (remainSeconds - hour * 3600 - minute * 60);
        String hs = StringUtil.getTwoNumStr(hour);
        hour1View.setText(hs.substring(0, 1));
        hour2View.setText(hs.substring(1));
        String ms = StringUtil.getTwoNumStr(minute);
        minute1View.setText(ms.substring(0, 1));
        minute2View.setText(ms.substring(1));
        String ss = StringUtil.getTwoNumStr(second);
        second1View.setText(ss.substring(0, 1));
        second2View.setText(ss.substring(1));
    }

    /**
     * Ignores an empty symbol. Otherwise it registers a listener that logs analytics and calls
     * setSymbol again once product config is ready. It then pushes the symbol to every child view,
     * refreshes pre-list and risk state, scrolls to the top, and updates the delisting banner and
     * dialog.
     */
    @Override
    public void setSymbol(String newSymbol, boolean notifyDelisting) {
        if (TextUtils.isEmpty(newSymbol)) {
            return;
        }
        symbol = newSymbol;
        boolean needChangeSymbol = tradeConfig.checkConfigReady(new ProductConfigReadyWatcher.ConfigStateListener() {
            @Override
            public void onConfigLoading() {
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("scene", "spotMarginTrade");
                eventMap.put("symbol", symbol);
                Analytics2.eventByMap("config_not_init", eventMap);
            }

            @Override
            public void onConfigReady() {
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("scene", "spotMarginTrade");
                eventMap.put("symbol", symbol);
                Analytics2.eventByMap("config_ready", eventMap);
                setSymbol(symbol, true);
            }
        });

        ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        // When checkConfigReady returns true and the symbol has no spot config or no margin
        // support, both the field and the local newSymbol switch to "sBTCUSDT", so every child
        // below gets the fallback.
        if (needChangeSymbol) {
            if (productConfig == null || !productConfig.isSupportMarginTrading()) {
                newSymbol = "sBTCUSDT";
                symbol = "sBTCUSDT";
            }
        }
        for (TradeHeaderView it : sectionList) {
            it.setSymbol(newSymbol);
        }
        if (orderBookView != null) orderBookView.setSymbol(newSymbol);
        if (floatSection != null) {
            floatSection.setSymbol(newSymbol);
        }

        if (orderTabView != null) {
            orderTabView.setSymbol(newSymbol);
        }

        updatePreListState();
        if (createOrderView != null) {
            createOrderView.setSymbol(newSymbol);
        }
        updateRiskLevel();
        //滚动到顶部
        if (contentScrollView != null) {
            contentScrollView.scrollTo(0, 0);
        }
        // The banner is shown for a delisting symbol unless the per-symbol preference
        // key_delisting_notice_close_<symbol> is true.
        if (SymbolUtils.isDelistingSpot(symbol) && !PreferencesHelper.getBoolean("key_delisting_notice_close_" + symbol, false)) {
            binding.delistingNoticeLayout.setVisibility(VISIBLE);
            binding.delistingNoticeLayout.updateData(symbol, true);
        } else {
            binding.delistingNoticeLayout.setVisibility(GONE);
        }
        klineView.setSymbol(newSymbol);
        // Cleared on every call, so a deferral from an earlier symbol is never shown for this one;
        // it is set again below when needed.
        pendingDelistingNotice = false;
        //免责声明
        if (notifyDelisting && !StringUtil.equalsIgnoreCase(lastSymbol, newSymbol) && SpotSignManager.needSignSpotTerm(newSymbol)) {
            // The dialog needs notifyDelisting, a symbol different from lastSymbol, a required
            // signature and a main account. If the view is hidden, it waits for onVisibleToUser.
            if (UserManager.getInstance().getUserInfo().isMainAccount()) {
                if (!userVisible) {
                    pendingDelistingNotice = true;
                } else {
                    SpotSignManager.showDelistingDialog(context, false);
                }
            }
        }
        // Recorded even when no dialog is shown, so repeated calls with the same symbol, such as
        // the one from onConfigReady, do not show it again.
        lastSymbol = newSymbol;
    }

    /**
     * Only stores the app bar; the top view argument is not kept.
     */
    @Override
    public void setTopView(View v, AppBarLayout appBar) {
        this.appBar = appBar;
    }

    /**
     * Constructor for XML inflation. It runs the same initViews3 setup as the code-created
     * constructor.
     */
    public SpotMarginTradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews3();
    }
}
