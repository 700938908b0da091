/*
 * Runs the spot trading screen: one layout holds an in-flow header and a floating copy of it, a
 * mini K-line chart, an order book, an order-entry form and an order/wallet tab, and this view
 * passes symbol changes, pull-to-refresh and visibility on to each of them. setSymbol is the
 * central path. It waits for product config, hands the symbol to every child, switches the
 * pre-listing countdown and the delisting or innovation notices, rebuilds the promo flip cards and
 * may request terms signing. Scroll position decides when the floating header replaces the in-flow
 * one. EventBus ticker events and the countdown timer are tied to attach and detach.
 */
package com.selnenor.app.ui.main.tabspot.trade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.ProductConfigReadyWatcher;
import com.selnenor.app.databinding.LayoutSpotTradeBinding;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.tabcontract.trade.TradeHeaderView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeOrderBookView;
import com.selnenor.app.ui.main.widget.TradeAnnouncementView;
import com.selnenor.app.ui.trade.spot.tabview.SpotOrderTabView;
import com.selnenor.app.ui.view.FirstUpNestedScrollView;
import com.selnenor.app.ui.widget.FlipCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.kline.VideoGuideDialog;
import app.spot.sign.SpotSignManager;
import app.product.ProductConfig;
import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.KeyboardUtils;
import app.util.PreferencesHelper;
import app.util.TimeUtils;
import app.config.TradeConfig;
import app.account.service.SpotHelper;
import account.fees.VipFeeManager;
import app.bonus.voucher.BonusVoucherManager;
import app.trade.dialog.DepositTransferDialog;
import renravia.RenraViaDialog;
import decoration.DebouncedClickListener;
import app.event.UiEvent;
import app.model.MarketTicker;
import app.model.SpotTicker;
import app.analytics.Analytics2;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.android.runtime.sp.PreferenceCache;
import app.text.SpanBuilder;
import androidx.core.content.ContextCompat;
import app.date.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@NBSInstrumented
public class SpotTradeView extends LinearLayout implements TradeTabView {

    public AppBarLayout appBarLayout;
    public FirstUpNestedScrollView scrollView;
    public View scrollContentView;
    public SmartRefreshLayout refreshLayout;
    public Context context;
    public LayoutSpotTradeBinding binding;
    public TradeHeaderView headerSection, floatSection;
    public TradeKLineView klineView;
    public List<TradeHeaderView> sectionList;
    public String symbol;
    /**
     * Symbol that the terms-sign check last ran for; setSymbol skips the sign request when the new
     * symbol equals it, ignoring case.
     */
    public String lastSymbol;
    /**
     * Gates countdown ticks, EventBus handling, the video guide and sign dialogs; it starts true
     * so the first layout pass can show the video guide.
     */
    public boolean visibleToUser = true;
    public SpotTradeCreateOrderView createOrderView;
    public TradeOrderBookView orderBookView;
    public FlipCardView flipCardView;
    public TradeAnnouncementView announcementView;
    public SpotOrderTabView orderTabView;
    public int statusBarHeight;
    public View headerView;
    public View floatHeaderView;
    public final boolean enabled = true;
    /**
     * Decides in setSymbol whether product config is ready; its ready callback calls setSymbol
     * again.
     */
    public ProductConfigReadyWatcher configGate = new ProductConfigReadyWatcher();

    public View coreLayout, preListLayout, renraViaLayout;
    public TextView preListSymbolTv, listTimeTv;
    public TextView hour1Tv, hour2Tv, minute1Tv, minute2Tv, second1Tv, second2Tv;
    /**
     * Throttle stamp for 24h ticker events; an event for the current symbol that arrives within
     * 300 ms of the last accepted one is dropped.
     */
    public long lastRefreshTime = System.currentTimeMillis();
    /**
     * One-second timer driving the pre-listing countdown; updatePreList replaces it, and it is
     * cancelled on detach, when the symbol is not pre-listing, or once listing time passes.
     */
    public Timer refreshTimer;
    private Observer<Boolean> spotDiscountObserver;

    public SpotTradeView(Context context) {
        super(context);
        initViews4();
    }

    public SpotTradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews4();
    }

    /**
     * Screen y of the in-flow header's top; onScrollChanged compares it with the status bar height
     * to decide whether the floating header should show.
     */
    private int getOnScreenY(){
        int[] location = new int[2];
        headerView.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Shows the pre-listing panel in place of the core trade layout when the config for the symbol
     * reports "PreList". Otherwise it restores the core layout and stops the countdown. A
     * non-"Spot" product type gets the perpetual suffix after its display name.
     */
    private void updatePreList() {
        if (StringUtil.isEmpty(symbol)) {
            return;
        }
        final ProductConfig productConfig = ConfigManager.getInstance().getSpotPreListProductBySymbol(symbol);
        String updateStatus = "";
        if (productConfig != null) {
            updateStatus = productConfig.updateStatus();
        }
        if (productConfig != null && "PreList".equals(updateStatus)) {
            coreLayout.setVisibility(View.GONE);
            preListLayout.setVisibility(View.VISIBLE);
            if ("Spot".equals(productConfig.type)) {
                preListSymbolTv.setText(ConfigManager.getInstance().getDisplayName(symbol));
            } else {
                preListSymbolTv.setText(ConfigManager.getInstance().getDisplayName(symbol) + " " + StringUtil.getString(R.string.contractPerpetual));
            }

            listTimeTv.setText(StringUtil.getString(R.string.coinpair_pairslistingtime) + " " + TimeUtils.timeStr(productConfig.listTime, "yyyy-MM-dd HH:mm:ss"));
            // TimerTask runs on the Timer's own thread, so it posts updateCountdown to the view's
            // UI thread; with delay 0 and period 1000 it ticks at once and then every second.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (preListLayout == null) {
                        return;
                    }
                    preListLayout.post(() -> updateCountdown(productConfig.listTime));
                }
            };
            // Cancelling the earlier timer first keeps switching symbols from leaving two
            // countdowns writing to the same digit views.
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            refreshTimer = new Timer();
            refreshTimer.schedule(task, 0, 1000);
        } else {
            coreLayout.setVisibility(View.VISIBLE);
            preListLayout.setVisibility(View.GONE);
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
        }
    }

    /**
     * The order matters: the binding must be inflated before bindViews can look up children, both
     * headers must be in sectionList before setSymbol fans out to them, and listeners bind before
     * the last selected spot symbol is restored with a sign check.
     */
    private void initViews4() {
        context = getContext();
        binding = LayoutSpotTradeBinding.inflate(LayoutInflater.from(context), this, true);
        headerView = binding.headerLayout.getRoot();
        floatHeaderView = binding.spotFloatHeaderView.getRoot();
        floatHeaderView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_level0));
        headerSection = new TradeHeaderView(context,binding.headerLayout, true);
        floatSection = new TradeHeaderView(context,binding.spotFloatHeaderView, true);
        // The announcement view comes from the floating header; onScrollChanged notifies it each
        // time that header becomes visible.
        announcementView = (TradeAnnouncementView) floatSection.findViewById(R.id.announcementView);
        sectionList = new ArrayList<>(5);
        sectionList.add(headerSection);
        sectionList.add(floatSection);
        bindViews();
        bindListeners();

        symbol = TradeConfig.getLastSelectSpotSymbol();
        setSymbol(symbol, true);
    }

    private void bindViews() {
        scrollContentView = findViewById(R.id.scroll_content_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        scrollView = (FirstUpNestedScrollView) findViewById(R.id.scrollView);
        klineView = (TradeKLineView) findViewById(R.id.small_kline_view);
        klineView.setupController();
        createOrderView = (SpotTradeCreateOrderView) findViewById(R.id.createOrderView);
        orderBookView = (TradeOrderBookView) findViewById(R.id.orderBookView);
        orderBookView.setIsSpot(true);
        coreLayout = findViewById(R.id.coreLayout);
        renraViaLayout = findViewById(R.id.renraViaLayout);
        flipCardView = (FlipCardView) findViewById(R.id.flipCardView);

        preListLayout = findViewById(R.id.preListLayout);
        preListSymbolTv = (TextView) findViewById(R.id.preListSymbolTv);
        listTimeTv = (TextView) findViewById(R.id.listTimeTv);
        hour1Tv = preListLayout.findViewById(R.id.hour1Tv);
        hour2Tv = preListLayout.findViewById(R.id.hour2Tv);
        minute1Tv = preListLayout.findViewById(R.id.minute1Tv);
        minute2Tv = preListLayout.findViewById(R.id.minute2Tv);
        second1Tv = preListLayout.findViewById(R.id.second1Tv);
        second2Tv = preListLayout.findViewById(R.id.second2Tv);

        orderTabView = (SpotOrderTabView) findViewById(R.id.order_wallet_view);
        // The order tab is set up with the argument 1 before it receives a symbol from setSymbol.
        orderTabView.initViews(1);

        // Waits for the first layout pass with a nonzero height, then removes itself so it runs
        // once. It sizes the order tab to this view's height minus the header's height, for
        // example 2000 − 600 = 1400 px, so the tab fills what is left below a header once
        // scrolled.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getHeight();
                if (height > 0) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams layoutParams = orderTabView.getLayoutParams();
                    layoutParams.height = height - headerView.getHeight();
                    orderTabView.setLayoutParams(layoutParams);
                    // The first-run video guide or the deposit check only opens if the screen is
                    // visible when layout completes.
                    if (visibleToUser) {
                        showVideoGuide();
                    }
                }
            }
        });
        bindInnovationNotice();
    }

    private void bindListeners() {
        // Both headers route the mini-chart toggle to the same method, so toggling from either
        // header shows or hides the one chart.
        headerSection.setHeaderDelegate(new TradeHeaderView.HeaderDelegate() {
            @Override
            public void onClickMiniKline(boolean miniKlineShow) {
                setKLineVisible(miniKlineShow);
            }
        });
        floatSection.setHeaderDelegate(new TradeHeaderView.HeaderDelegate() {
            @Override
            public void onClickMiniKline(boolean miniKlineShow) {
                setKLineVisible(miniKlineShow);
            }
        });

        refreshLayout.setOnRefreshListener(this::onRefreshData);
        createOrderView.setOnHeightChangeListener(this::onHeightChanged);
        createOrderView.setOnEtFocusListener(this::scrollToKline);
        orderBookView.setOrderBookClickCallback(this::onOrderBookPriceClick);
        createOrderView.setOnTradeUnitChangeListener(this::onTradeUnitChanged);
        statusBarHeight = DensityUtils.getStatusBarHeight(getContext());
        // The cast picks the NestedScrollView listener overload for the method reference.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)this::onScrollChanged);
        // Supplies the scroll view's maximum scroll as content height minus order tab height; for
        // example 3000 − 1400 = 1600 px.
        scrollView.setInterceptCallback(new FirstUpNestedScrollView.MaxScrollProvider() {
            @Override
            public int getMaxScrollY() {
                return scrollContentView.getHeight() - orderTabView.getHeight();
            }
        });
        // onContentTouch always returns false, so clearing input focus never consumes the touch
        // and scrolling still works.
        scrollView.setOnTouchListener(this::onContentTouch);

        renraViaLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The banner tap acts on the card showing at that moment: a bonus voucher card
                // opens the voucher landing page, and any other card opens the discount dialog.
                FlipCardView.ContentType contentType = flipCardView.getCurrentContentType();
                if (FlipCardView.ContentType.BonusVoucher.INSTANCE.equals(contentType)) {
                    BonusVoucherManager.reportTradingRewards("spotBanner");
                    BonusVoucherManager.jumpToLandPage(v.getContext(), 5);
                } else {
                    showSpotNotice();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        renraViaLayout.findViewById(R.id.btnCloseRenraVia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                renraViaLayout.setVisibility(View.GONE);
                // Stores today's date in yyyyMMdd form; refreshFlipCards compares it with today,
                // so closing hides every banner card until the date changes.
                String currentDate = DateUtils.formatDate(Calendar.getInstance().getTimeInMillis(), DateUtils.yyyyMMdd);
                PreferenceCache.get("selnenor_trade_settings").saveString("spot_trade_pt_discount_tip", currentDate);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Rebuilds the flip cards at once on each discount-state change and again 1000 ms later.
        spotDiscountObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshFlipCards();
                renraViaLayout.postDelayed(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        refreshFlipCards();
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                }, 1000);
            }
        };
        VipFeeManager.getInstance().spotDiscountState.observeForever(spotDiscountObserver);

        // Futures privilege updates are observed with the activity's lifecycle, and only when the
        // context is a BaseActivity.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            BonusVoucherManager.futuresPrivilegeLiveData.observe(activity, this::onFuturesPrivilegeChanged);
        }

        binding.innovationNoticeCloseIv.setOnClickListener(this::onInnovationNoticeClose);
    }

    /**
     * Splits the remaining time into two-digit fields. For example, 3,725,000 ms gives 3725 s, so
     * hour 1, minute 2 and second 5; these become "01", "02" and "05", one digit per text view.
     * Ticks are ignored while the screen is hidden.
     */
    private void updateCountdown(long listTime) {
        if (!visibleToUser) {
            return;
        }
        long millisUntilFinish = listTime - System.currentTimeMillis();
        // Once listing time is reached, the core trade layout comes back and the timer stops
        // ticking.
        if (millisUntilFinish <= 0) {
            coreLayout.setVisibility(View.VISIBLE);
            preListLayout.setVisibility(View.GONE);
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            return;
        }
        long seconds = millisUntilFinish / 1000;
        int second = (int) (seconds % 60);
        int minute = (int) (seconds / 60 % 60);
        int hour = (int) (seconds / 60 / 60);
        String hourStr = StringUtil.getTwoNumStr(hour);
        hour1Tv.setText(hourStr.substring(0, 1));
        hour2Tv.setText(hourStr.substring(1));
        String minuteStr = StringUtil.getTwoNumStr(minute);
        minute1Tv.setText(minuteStr.substring(0, 1));
        minute2Tv.setText(minuteStr.substring(1));
        String secondStr = StringUtil.getTwoNumStr(second);
        second1Tv.setText(secondStr.substring(0, 1));
        second2Tv.setText(secondStr.substring(1));
    }

    /**
     * Sets both the view visibility and the chart's own user-visible flag, so a hidden chart is
     * also told it is not being watched.
     */
    private void setKLineVisible(boolean visible) {
        klineView.setVisibility(visible ? View.VISIBLE : View.GONE);
        klineView.setUserVisible(visible);
    }

    /**
     * The first-open flag is kept per user id. On first open the video guide shows and the flag is
     * cleared, and the deposit-transfer check waits until the guide is dismissed. Later opens run
     * that check right away with the same "spot_charts" scene.
     */
    public final void showVideoGuide() {
        String videoGuideKey = "video-guide--spot" + UserManager.getInstance().getUserInfo().userId;
        boolean firstOpen = PreferencesHelper.getBoolean(videoGuideKey, true);
        if (firstOpen) {
            VideoGuideDialog guideDialog = new VideoGuideDialog((Activity) context, true);
            guideDialog.show();
            guideDialog.setOnDismissListener(dialog -> onVideoGuideDismissed("spot_charts", dialog));
            PreferencesHelper.putBoolean(videoGuideKey, false);
        } else {
            DepositTransferDialog.checkAndShow(context, symbol, true, "spot_charts");
        }
    }

    public final void onVideoGuideDismissed(String scene, DialogInterface dialog) {
        DepositTransferDialog.checkAndShow(context, symbol, true, scene);
    }

    /**
     * Pull-to-refresh passes the refresh to every header, the form, the order book and the chart,
     * then ends the spinner after 1000 ms. It also asks for terms sign status again, with no
     * activity or callback, when either term still needs signing for the symbol.
     */
    public final void onRefreshData(RefreshLayout refreshLayout) {
        if (sectionList == null) {
            return;
        }
        for (TradeHeaderView v : sectionList) {
            v.onRefresh();
        }
        if (createOrderView != null) {
            createOrderView.onRefresh();
        }
        if (orderBookView != null) {
            orderBookView.onRefresh();
        }
        if (klineView != null) {
            klineView.onRefresh();
        }
        this.refreshLayout.finishRefresh(1000);

        boolean tipSign = SpotSignManager.needSignSpotTerm(symbol, "spot_pilot_questinnaire");
        boolean bh = SpotSignManager.needSignSpotTerm(symbol);
        if (tipSign || bh) {
            SpotSignManager.requestSpotTermsSignStatus(null, null);
        }
    }

    /**
     * Posting delays the order book resize to a later UI-thread pass, after the form's height
     * change has been handled.
     */
    public final void onHeightChanged(int height) {
        if (orderBookView != null) {
            post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    orderBookView.updateHeight(height);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });

        }
    }

    /**
     * Called when an input field of the form gains focus. It scrolls down by the chart's height so
     * the form sits near the top, and does nothing if the view is already scrolled past that
     * point.
     */
    public final void scrollToKline() {
        if (klineView != null && scrollView != null) {
            if (scrollView.getScrollY() > klineView.getHeight()) {
                return;
            }
            scrollView.smoothScrollTo(0, klineView.getHeight());
        }
    }

    public final void onOrderBookPriceClick(double price) {
        if (createOrderView != null) {
            createOrderView.onOrderBookClick(price);
        }
    }

    public final void onTradeUnitChanged(int type, String tradeUnit) {
        if (orderBookView != null) {
            orderBookView.setTradeUnit(type, tradeUnit);
        }
    }

    /**
     * The floating header appears once the in-flow header's top reaches the status bar and hides
     * when it drops below it. At scrollY of 0 or less it is always hidden. The announcement view
     * is notified only when the floating header changes from hidden to visible.
     */
    public final void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (getOnScreenY() <= statusBarHeight) {
            if (floatHeaderView != null && floatHeaderView.getVisibility() != View.VISIBLE) {
                floatHeaderView.setVisibility(View.VISIBLE);
                announcementView.onFloatVisible();
            }
        } else {
            if (floatHeaderView != null && floatHeaderView.getVisibility() == View.VISIBLE) {
                floatHeaderView.setVisibility(View.GONE);
            }
        }
        if (scrollY <= 0) {
            if (floatHeaderView != null && floatHeaderView.getVisibility() == View.VISIBLE) {
                floatHeaderView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any touch on the scrolling content clears the order form's input focus and hides the soft
     * keyboard.
     */
    public final boolean onContentTouch(View v, MotionEvent e){
        if (createOrderView != null) {
            createOrderView.clearInputFocus();
            KeyboardUtils.hideInputKeyboard(getContext(), this);
        }
        return false;
    }

    public final void onFuturesPrivilegeChanged(List contractPrivilegesConfigs) {
        refreshFlipCards();
    }

    /**
     * Builds the innovation risk notice with the details text as a coloured clickable span.
     * LinkMovementMethod makes the span respond to taps, and the transparent highlight stops a
     * tint from showing on press.
     */
    public final void bindInnovationNotice() {
        // Risk warning followed by a clickable details link
        String riskWarning = StringUtil.getString(R.string.inno_risk_warning);
        String noviceGuidance = StringUtil.getString(R.string.bot_details);
        final String content = riskWarning + " " + noviceGuidance;
        SpannableString spannableString = SpanBuilder.create(content).addClickPart(noviceGuidance,
                ContextCompat.getColor(context, R.color.orange_main),
                true, this::openInnovationAnnouncement).build();
        binding.innovationNoticeTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.innovationNoticeTv.setHighlightColor(Color.TRANSPARENT);
        binding.innovationNoticeTv.setText(spannableString);
    }

    /**
     * The close flag is stored per symbol under the same key that setSymbol reads, so the notice
     * stays hidden for that symbol only.
     */
    public final void onInnovationNoticeClose(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        binding.innovationNoticeLayout.setVisibility(View.GONE);
        PreferencesHelper.putBoolean("key_spot_innovation_notice_close_" + symbol, true);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void openInnovationAnnouncement(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        LinkRouter.jumpH5Page(context, "", "https://exchange.example/announcements/spot-innovation-zone");
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void showSpotNotice() {
        RenraViaDialog discountDialog = new RenraViaDialog(context, symbol);
        discountDialog.show();
    }

    /**
     * Builds the flip-card list only when the banner was not closed today. A discount card is
     * added when spot fee deduction is on and the discount mode is off, and a voucher card is
     * added when the cashback amount is at least the threshold. An empty list hides the banner and
     * stops auto-flip.
     */
    public final void refreshFlipCards() {
        List<FlipCardView.FlipContent> contents = new ArrayList<>();
        String lastDate = PreferenceCache.get("selnenor_trade_settings").getString("spot_trade_pt_discount_tip", "");
        String currentDate = DateUtils.formatDate(Calendar.getInstance().getTimeInMillis(), DateUtils.yyyyMMdd);
        if (!lastDate.equals(currentDate)) {
            if (VipFeeManager.getInstance().isOpenSpotFeeDeduct() && !SpotHelper.INSTANCE.isRenraViaEnable()) {
                String text = context.getString(R.string.pt_discount_tip, VipFeeManager.getInstance().getSpotDiscountValue() + "%");
                contents.add(FlipCardView.FlipContent.Companion.createRenraVia(text));
            }
            if (BonusVoucherManager.getCashbackVoucherAmount(false) >= BonusVoucherManager.getThreshold()) {
                String text = context.getString(R.string.privilege_spot_cashback_voucher_format, DecimalUtils.formatDouble(BonusVoucherManager.getCashbackVoucherAmount(false), 0));
                contents.add(FlipCardView.FlipContent.Companion.createBonusVoucher(text));
            }
        }

        if (contents.isEmpty()) {
            renraViaLayout.setVisibility(View.GONE);
            flipCardView.stopAutoFlip();
            return;
        }

        renraViaLayout.setVisibility(View.VISIBLE);
        flipCardView.setContents(contents);
    }

    /**
     * The discount observer is added again here because detach removes it, and updatePreList
     * restarts the countdown timer that detach cancelled.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        if (spotDiscountObserver != null) {
            VipFeeManager.getInstance().spotDiscountState.observeForever(spotDiscountObserver);
        }
        updatePreList();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        if (spotDiscountObserver != null) {
            VipFeeManager.getInstance().spotDiscountState.removeObserver(spotDiscountObserver);
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }


    /**
     * Events are ignored until a symbol is set and while the screen is hidden. Every other event
     * goes to the order tab, while 24h spot ticker events reach the headers only for the current
     * symbol and are throttled by lastRefreshTime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(UiEvent eventPack) {
        if (symbol == null) return;
        if (!visibleToUser) return;

        if (orderTabView != null) {
            orderTabView.receiveMsgAndRefresh(eventPack);
        }

        if (eventPack.msg.equals("_ui_event_spot_24h")) {
            MarketTicker ticker = (SpotTicker) eventPack.data;
            if (symbol.equals(ticker.symbol)) {
                if (System.currentTimeMillis() - lastRefreshTime < 300){
                    return;
                }
                lastRefreshTime = System.currentTimeMillis();

                for (TradeHeaderView section : sectionList) {
                    section.onMarket24HDataReceive(eventPack);
                }
                if (visibleToUser && floatSection != null) {
                    floatSection.onMarket24HDataReceive(eventPack);
                }
            }
        }
    }

    /**
     * Passes the visibility change to every child. Becoming visible refreshes the pre-listing
     * state, the bonus vouchers, the floating header's symbol and the flip cards. The chart shows
     * only when the header's mini-chart toggle is on and the screen is visible.
     */
    @Override
    public void onVisibleToUser(boolean visible) {
        visibleToUser = visible;
        for (TradeHeaderView section : sectionList) {
            section.setIsVisibleToUser(visible);
        }
        if (createOrderView != null) {
            createOrderView.onVisibleToUser(visible);
        }
        if (orderBookView != null) {
            orderBookView.onVisibleToUser(visible);
        }
        if (orderTabView != null) {
            orderTabView.updateUserVisible(visible);
        }

        if (visible) {
            updatePreList();
            BonusVoucherManager.refreshBonusVoucher(5);
            if (floatSection != null && !TextUtils.isEmpty(symbol)) {
                floatSection.setSymbol(symbol);
            }
            refreshFlipCards();
        }

        setKLineVisible(headerSection.isMiniKLineShow() && visible);
        klineView.onVisibleToUser(visible);
    }

    /**
     * Empty names are ignored. When checkConfigReady returns false, the listener reports a loading
     * analytics event, and once config arrives it reports ready and calls setSymbol again with the
     * sign check.
     */
    @Override
    public void setSymbol(String symbolName, boolean toCheckSign) {
        if (TextUtils.isEmpty(symbolName)) return;

        symbol = symbolName;
        if (configGate.checkConfigReady(new ProductConfigReadyWatcher.ConfigStateListener() {
            @Override
            public void onConfigLoading() {
                Map<String, String> map = new HashMap<>();
                map.put("scene", "spotTrade");
                map.put("symbol", symbol);
                Analytics2.eventByMap("config_not_init", map);
            }

            @Override
            public void onConfigReady() {
                Map<String, String> map = new HashMap<>();
                map.put("scene", "spotTrade");
                map.put("symbol", symbol);
                Analytics2.eventByMap("config_ready", map);
                setSymbol(symbol, true);
            }
        })) {
            // When config is ready but the symbol is not a known spot product, the local name and
            // the field both fall back to a default spot symbol before it is passed to the
            // children.
            if (ConfigManager.getInstance().getSpotProductsBySymbol(symbol) == null) {
                symbolName = "sBTCUSDT";
                symbol = "sBTCUSDT";
            }
        }

        for (TradeHeaderView section : sectionList) {
            section.setSymbol(symbolName);
        }
        if (orderBookView != null) {
            orderBookView.setSymbol(symbolName);
        }
        if (floatSection != null) {
            floatSection.setSymbol(symbolName);
        }
        if (orderTabView != null) {
            orderTabView.setSymbol(symbolName);
        }

        updatePreList();

        if (createOrderView != null) {
            createOrderView.setSymbol(symbolName);
        }
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
        // The delisting notice takes priority: the innovation notice is hidden first and shown
        // only when the symbol is not delisting, is an innovation symbol, and its notice was not
        // closed.
        binding.innovationNoticeLayout.setVisibility(View.GONE);
        if (SymbolUtils.isDelistingSpot(symbol) && !PreferencesHelper.getBoolean("key_delisting_notice_close_" + symbol, false)) {
            binding.delistingNoticeLayout.setVisibility(View.VISIBLE);
            binding.delistingNoticeLayout.updateData(symbol, true);
        } else {
            binding.delistingNoticeLayout.setVisibility(View.GONE);
            if (SymbolUtils.isSpotInnovation(symbol) && !PreferencesHelper.getBoolean("key_spot_innovation_notice_close_" + symbol, false)) {
                binding.innovationNoticeLayout.setVisibility(View.VISIBLE);
            }
        }

        klineView.setSymbol(symbolName);
        refreshFlipCards();
        // The sign request is skipped when toCheckSign is false, when the symbol matches the last
        // checked one, or when neither term needs signing. lastSymbol is updated on both paths, so
        // the same symbol does not prompt twice in a row.
        if (!toCheckSign || StringUtil.equalsIgnoreCase(lastSymbol, symbol) ||
                (!SpotSignManager.needSignSpotTerm(symbol) && !SpotSignManager.needSignSpotTerm(symbol, "spot_pilot_questinnaire"))) {
            lastSymbol = symbol;
            return;
        }

        // After the status request completes, dialogs show only if the screen is visible and the
        // user is a main account. If the delisting dialog is shown, the innovation sign dialog is
        // skipped.
        SpotSignManager.requestSpotTermsSignStatus(getContext() instanceof BaseActivity ? (BaseActivity) getContext() : null, new Function0<Unit>() {
            @Override public Unit invoke() {
                if (visibleToUser && UserManager.getInstance().getUserInfo().isMainAccount()) {
                    if (SpotSignManager.needSignSpotTerm(symbol)) {
                        if (SpotSignManager.showDelistingDialog(getContext(), false)) {
                            return null;
                        }
                    }
                    if (SpotSignManager.needSignSpotTerm(symbol, "spot_pilot_questinnaire")) {
                        SpotSignManager.showInnovationSignDialog(getContext(), false);
                    }
                }
                return null;
            }
        });
        lastSymbol = symbol;
    }

    @Override
    public void setTopView(View v, AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

}
