/*
 * Shows the detail screen for one trading-bot strategy passed in the launching intent under
 * "key_bean". onCreate reads the bean, builds the header and a set of tab pages chosen by strategy
 * type, wires listeners, then requests the full detail. The fetched detail and later list-change
 * events are pushed into every page through its i method, so the pages share one strategy object
 * held here. While the strategy counts as running, a handler holding a weak reference rewrites the
 * runtime label every second until onDestroy clears its queue. The remaining lifecycle overrides
 * wrap the superclass calls with instrumentation hooks.
 */
package com.selnenor.app.ui.trade.strategy.detail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean;
import com.selnenor.app.ui.trade.strategy.share.StrategyShareActivity;
import com.walletconnect.a59;
import com.walletconnect.a65;
import com.walletconnect.eg3;
import com.walletconnect.fl8;
import com.walletconnect.gd0;
import com.walletconnect.hxb;
import com.walletconnect.iu0;
import com.walletconnect.j37;
import com.walletconnect.kab;
import com.walletconnect.kvb;
import com.walletconnect.l37;
import com.walletconnect.lv3;
import com.walletconnect.me9;
import com.walletconnect.n37;
import com.walletconnect.na9;
import com.walletconnect.nw1;
import com.walletconnect.oib;
import com.walletconnect.p37;
import com.walletconnect.p58;
import com.walletconnect.qb8;
import com.walletconnect.r4c;
import com.walletconnect.r72;
import com.walletconnect.rxb;
import com.walletconnect.sz6;
import com.walletconnect.ulc;
import com.walletconnect.v6d;
import com.walletconnect.vj;
import com.walletconnect.wy2;
import com.walletconnect.x12;
import com.walletconnect.y49;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class StrategyDetailActivity extends BaseActivity {

    public ImageView currencyImage;
    public TextView symbolText;
    //非运行状态
    public View statusLayout;
    public TextView statusText;
    //标签
    public TextView tag1Text;
    public TextView tag2Text;
    //运行状态
    public View runningLayout;
    public TextView ongoingText;
    public TextView startText;
    //tabs
    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Read from the intent in onCreate and replaced by a matching bean in onStrategyListChange;
     * when it is null, initViews stops after view lookup and loadDetail does nothing.
     */
    public MyStrategyBean strategy;
    /**
     * Only created in initViews after the null check on strategy, so every method that iterates it
     * either checks it first or runs only when strategy is non-null.
     */
    public List<gd0> pages;
    /**
     * Stays null unless the strategy was running at setup, which is why onDestroy checks it before
     * clearing messages.
     */
    public StrategyDetailHandler refreshHandler;
    /**
     * Decides both the page set and which update events trigger a reload.
     */
    public boolean spotGrid;

    private void initViews() {
        currencyImage = findViewById(R.id.currencyIv);
        symbolText = findViewById(R.id.symbolTv);
        statusLayout = findViewById(R.id.statusLayout);
        statusText = findViewById(R.id.statusTv);
        tag1Text = findViewById(R.id.tag1Tv);
        tag2Text = findViewById(R.id.tag2Tv);
        runningLayout = findViewById(R.id.runningLayout);
        ongoingText = findViewById(R.id.ongoingTv);
        startText = findViewById(R.id.startTv);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Without a strategy the tabs, header and timer are never set up, so the screen stays as
        // the bare layout.
        if (strategy == null) return;
        spotGrid = "SPOT_GRID".equals(strategy.strategyType);
        // A capacity of 5 fits the largest page set built below, the non-futures, non-spot-grid
        // case.
        pages = new ArrayList<>(5);
        // Futures types get four pages from createFuturesPages. Otherwise the list starts and ends
        // with the same pages, and the middle holds one page for spot grid or two for other types.
        // A spot grid therefore has four tabs at positions 0 to 3, and other types have five.
        if (kvb.u(strategy.strategyType)) {
            pages.addAll(createFuturesPages());
        } else {
            pages.add(new na9(this));
            if (spotGrid) {
                pages.add(new oib(this));
            } else {
                pages.add(new iu0(this));
                pages.add(new me9(this));
            }
            pages.add(new fl8(this));
            pages.add(new a65(this));
        }
        // The tab layout is bound only after the adapter is set, so it can read the page list.
        viewPager.setAdapter(new kab<>(pages));
        tabLayout.setViewPager(viewPager);

        com.bumptech.glide.Glide.with(mContext).load(eg3.a(x12.O().c(strategy.symbol))).into(currencyImage);
        // The spot-grid branch shows a plain symbol with one tag. Every other type gets a " Perp"
        // suffix and a second tag combining direction and leverage.
        if (spotGrid) {
            symbolText.setText(x12.O().M(strategy.symbol));
            tag1Text.setText(a59.p(R.string.bot_spot_grid));
            tag2Text.setVisibility(View.GONE);
        } else {
            tag1Text.setText(kvb.t(strategy.strategyType) ? a59.p(R.string.bot_futures_grid) : a59.p(R.string.bot_futures_martingale));
            tag2Text.setVisibility(View.VISIBLE);
            symbolText.setText(x12.O().M(strategy.symbol) + " Perp");
            // Any direction other than NEUTRAL or LONG, including null, falls through to the short
            // styling.
            if ("NEUTRAL".equals(strategy.direction)) {
                tag2Text.setBackgroundResource(R.drawable.shape_solid_main_22_corner_4dp);
                tag2Text.setTextColor(r72.c(mContext, R.color.main));
                tag2Text.setText(a59.p(R.string.bot_neutral) + " " + p58.c(strategy.leverage) + "X");
            } else if ("LONG".equals(strategy.direction)) {
                tag2Text.setBackgroundResource(R.drawable.shape_solid_up_20percent_corner_4dp);
                tag2Text.setTextColor(r72.c(mContext, R.color.upColor));
                tag2Text.setText(a59.p(R.string.placeOrderLong) + " " + p58.c(strategy.leverage) + "X");
            } else {
                tag2Text.setBackgroundResource(R.drawable.shape_solid_down_20percent_corner_4dp);
                tag2Text.setTextColor(r72.c(mContext, R.color.downColor));
                tag2Text.setText(a59.p(R.string.placeOrderShort) + " " + p58.c(strategy.leverage) + "X");
            }
        }
        // The running layout is used when the status is "RUNNING" or passes kvb.w. Any other
        // status shows the closed or waiting text instead.
        if (!"RUNNING".equals(strategy.status) && !kvb.w(strategy.status)) {
            runningLayout.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            if ("WAIT_TRIGGER".equals(strategy.status)) {
                statusText.setText(a59.p(R.string.bot_not_triggerd));
            } else {
                // A start time of 0 means no run was recorded, so dashes replace the runtime and
                // creation date rather than formatting time zero.
                if (strategy.startTime == 0) {
                    statusText.setText(a59.p(R.string.bot_closed) + " :" + a59.p(R.string.bot_runtime) + " -- (" + a59.p(R.string.bot_created) + " -- )");
                } else {
                    statusText.setText(a59.p(R.string.bot_closed) + " :" + a59.p(R.string.bot_runtime) + " " + ulc.d(strategy.startTime, strategy.endTime) + "("
                            + a59.p(R.string.bot_created) + " " + wy2.a(strategy.startTime, wy2.k) + ")");
                }
            }
        } else {
            // The label is filled at once so it is not blank during the first second before the
            // handler fires.
            updateRuntime();
            startText.setText("(" + a59.p(R.string.bot_created) + " " + wy2.a(strategy.startTime, wy2.k) + " )");
            runningLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            // The first message is posted with a 1000 ms delay. Each handled message then posts
            // the next, which keeps the refresh chain going.
            refreshHandler = new StrategyDetailHandler(this);
            refreshHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    private void initListeners() {
        viewPager.c(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Analytics fire only for spot grid, and only at positions 1 to 3. Position 0
                // sends no event, so with the four spot-grid tabs the first tab is never logged.
                if (isSpotGrid()) {
                    if (position == 1) {
                        vj.b("spotgrid_detail", "detail");
                    } else if (position == 2) {
                        vj.b("spotgrid_detail", "pending_order");
                    } else if (position == 3) {
                        vj.b("spotgrid_detail", "history");
                    }
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        findViewById(R.id.backIv).setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });
        // Reads the current strategy at click time, so a bean replaced by onStrategyListChange is
        // shared rather than the one from the intent.
        findViewById(R.id.shareIv).setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            StrategyShareActivity.launch((Activity) mContext, hxb.a(strategy));
            vj.d("click_share_detail");
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    /**
     * Runs on the main thread, as ThreadMode.MAIN requires, because it touches pages that own
     * views.
     */
    @r4c(threadMode = ThreadMode.MAIN)
    public void onStrategyListChange(qb8 event) {
        // Also guards against events arriving when initViews returned early and pages was never
        // built.
        if (strategy == null || pages == null) return;
        // Matches by strategyId, so a refreshed bean for this strategy replaces the held one.
        // Lists without a match leave everything unchanged.
        for (MyStrategyBean bean : event.a()) {
            if (TextUtils.equals(bean.strategyId, strategy.strategyId)) {
                strategy = bean;
                for (gd0 page : pages) {
                    if (page.g == null) return;
                    page.i(strategy, page.g);
                }
                return;
            }
        }
    }

    /**
     * Reloads only when event.a equals spotGrid. For example, a spot-grid screen, where spotGrid
     * is true, ignores events whose a is false.
     */
    @r4c(threadMode = ThreadMode.MAIN)
    public void onStrategyUpdate(v6d event) {
        if (event.a == spotGrid) {
            loadDetail();
        }
    }

    /**
     * Builds the four pages used when kvb.u accepts the strategy type.
     */
    public final List<gd0> createFuturesPages() {
        List<gd0> list = new ArrayList<>(4);
        list.add(new n37(this));
        list.add(new j37(this));
        list.add(new p37(this));
        list.add(new l37(this));
        return list;
    }

    /**
     * Fetches the full detail by strategy id and type, then hands the result to every page
     * together with the current bean. It runs once from onCreate and again on each matching update
     * event.
     */
    public void loadDetail() {
        if (strategy == null) return;
        showLoading();
        // Both callbacks hide the loading indicator, so it is cleared whether the request fails or
        // succeeds.
        rxb.o().w(strategy.strategyId, strategy.strategyType, new nw1<StrategyDetailMainBean>() {
            @Override
            public void a(SelnenorException e) {
                StrategyDetailActivity.this.hideLoading();
                y49.e(e.errorMsg);
            }

            @Override
            public void onSuccess(StrategyDetailMainBean value) {
                StrategyDetailActivity.this.hideLoading();
                // pages is non-null here because this request is only sent when strategy was
                // non-null, which is also when initViews built the list.
                for (gd0 page : pages) {
                    page.i(strategy, value);
                }
            }
        });
    }

    /**
     * Called by the handler each second, and it dereferences strategy, which the handler checks
     * before calling.
     */
    public final void updateRuntime() {
        ongoingText.setText(a59.p(R.string.bot_runtime) + " " + ulc.c(strategy.startTime));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_detail);
        // The bean must be read before initViews and loadDetail, since both bail out on a null
        // strategy.
        strategy = getIntent().getParcelableExtra("key_bean");
        initViews();
        initListeners();
        loadDetail();
        // Paired with lv3.c().r(this) in onDestroy.
        lv3.c().p(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unpairing here and clearing the handler queue stop event callbacks and timed messages
        // from reaching a destroyed activity.
        lv3.c().r(this);
        // Passing null removes every pending message and callback, which ends the
        // self-rescheduling chain.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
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

    // Refreshes the running time once a second.
    public static class StrategyDetailHandler extends sz6 {

        /**
         * The weak reference lets the activity be collected even while a delayed message is still
         * queued.
         */
        public WeakReference<StrategyDetailActivity> activityRef;

        public StrategyDetailHandler(StrategyDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When the activity is gone, the message is dropped without rescheduling, which ends
            // the loop.
            if (activityRef == null) return;
            StrategyDetailActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // The next tick is queued before the strategy check, so a null strategy
                        // skips this update but keeps the timer alive.
                        sendEmptyMessageDelayed(1, 1000);
                        if (activity.getStrategy() != null) {
                            activity.updateRuntime();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Read by the anonymous page listener, which cannot use the field name without qualifying it.
     */
    private boolean isSpotGrid() {
        return spotGrid;
    }

    /**
     * Used by the static handler, which reaches the activity only through its weak reference.
     */
    private MyStrategyBean getStrategy() {
        return strategy;
    }
}
