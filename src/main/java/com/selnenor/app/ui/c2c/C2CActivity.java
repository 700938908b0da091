/*
 * Hosts two trade pages (express and peer-to-peer) in a swipeable tab pager, with an optional
 * rotating banner and a badge counting open orders. onCreate builds the views, wires listeners,
 * registers for event-bus messages and asks the shared settings manager to load data. The starting
 * tab comes from the launching intent or, failing that, from the tab saved on the last pause.
 * Resume, pause and page changes all go through updatePagesVisibility, which tells each page
 * whether it is the one the user sees and re-queries the order count. Banner rotation is started
 * and stopped with resume and pause, but only once a successful load has made the banner container
 * visible.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.DrawableUtils2;
import app.util.JsonUtil;
import app.net.callback.ResultCallback;
import app.net.callback.CommonResponseCallback;
import app.net.callback.CallbackListener;
import app.url.ApiUrls;
import app.event.UiEvent;
import app.im.ImOrderMessage;
import app.ui.pager.TabPagerAdapter;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PrefStore;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.C2CBanner;
import com.selnenor.app.manager.c2c.item.OrderInfoList;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.express.ExpressView2;
import com.selnenor.app.ui.c2c.im.IMManager;
import com.selnenor.app.ui.c2c.p2p.P2PView;
import com.selnenor.app.ui.trade.buycrypto.SubAccountWarnDialog;
import com.selnenor.app.ui.web.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class C2CActivity extends BaseActivity {
    public static final boolean FEATURE_BANNER_CENTER = false;
    /**
     * Intent extra key for the opening tab, expected to hold PAGE_INDEX_EXPRESS or PAGE_INDEX_P2P;
     * when it is absent, initView reads -1 and falls back to the saved tab.
     */
    public static String TAB_INDEX = "tab_index";
    /**
     * One shared instance is handed to both page views at construction, and loadData is called on
     * it once per onCreate.
     */
    public C2CSettingsManager dataManager = C2CSettingsManager.getInstance();

    /**
     * These indices must match the order in which initView adds views to pages: express first at
     * 0, then P2P at 1.
     */
    public static final int PAGE_INDEX_EXPRESS = 0;
    public static final int PAGE_INDEX_P2P = 1;

    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;
    public View historyEntry;
    /**
     * Order-count badge, shown only while the latest query reports a total above zero.
     */
    public TextView orderCountView;

    /**
     * Page views in tab order; selectP2PView looks up its pager index here.
     */
    public List pages = new ArrayList();

    public ScamTipDialog scamTipDialog;

    public TakerTipDialog takerTipDialog;

    public ExpressView2 expressView;
    public P2PView p2pView;

    public View bannerContainer;
    public Banner banner;

    /**
     * True only between onResume and onPause, so neither page is reported as user-visible while
     * the activity is paused.
     */
    public boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c2c);

        // initView must run first because setupListeners attaches to the views it finds.
        initView();
        setupListeners();

        // Needed for onAssetChange and onIMNotifyEvent to receive events; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);

        dataManager.loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        tabLayout = (SlidingScaleTabLayout) findViewById(R.id.c2cTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        historyEntry = findViewById(R.id.historyLayout);

        orderCountView = (TextView) findViewById(R.id.orderNumTv);

        bannerContainer = findViewById(R.id.container_banner);
        banner = bannerContainer.findViewById(R.id.id_c2c_banner);

        expressView = new ExpressView2(this, dataManager);
        p2pView = new P2PView(this, dataManager);
        pages.add(expressView);
        pages.add(p2pView);
        List<String> tabs = new ArrayList<>(3);
        tabs.add(getString(R.string.c2c_express));
        tabs.add(getString(R.string.c2c_p2p));
        // Tab titles are matched to pages by position, so both lists must keep the same order.
        viewPager.setAdapter(new TabPagerAdapter(pages, tabs));
        tabLayout.setViewPager(viewPager);

        // A non-zero parentId shows the sub-account warning dialog each time the activity is
        // created.
        if(UserManager.getInstance().getUserInfo().parentId != 0){
            new SubAccountWarnDialog(this, 6).show();
        }

        // select from last use tab index
        int index = getIntent().getIntExtra(TAB_INDEX, -1);
        // -1 means no extra was passed, as with start(Context); the saved index is used then,
        // which is 0 (express) on first use.
        if (index == -1) {
            index = getSavedTabIndex();
        }
        // The page-change listener is not attached yet, so this selection fires no onPageSelected;
        // the initial visibility is set later by onResume.
        viewPager.setCurrentItem(index);
    }

    private void setupListeners() {
        findViewById(R.id.backIv).setOnClickListener(this::onBackClicked);
        historyEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                ExpressHistoryActivity.start(C2CActivity.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Each selection recomputes visibility for both pages and re-queries the order count.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updatePagesVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        dataManager.requestMakerRole(new CallbackListener<Integer>() {
            @Override
            public void onCallback(Integer data) {
            }
        });

        // The banner is requested once per creation, not on every resume.
        loadBanner();
    }

    public final void loadBanner() {
        ResultCallback<C2CBanner> callback = new ResultCallback<C2CBanner>() {
            @Override
            public void onError(SelnenorException error) {
                // Hiding the container on failure also makes onPause and onResume skip banner.stop
                // and banner.start.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(C2CBanner banners) {
                // A null or empty row list is treated like an error: the container stays hidden
                // and no adapter is set.
                if (banners.rows == null || banners.rows.isEmpty()) {
                    bannerContainer.setVisibility(View.GONE);
                    return;
                }

                bannerContainer.setBackground(DrawableUtils2.createSolidDrawable(C2CActivity.this, 8, getResources().getColor(R.color.background0)));
                bannerContainer.setVisibility(View.VISIBLE);
                // Each slide stays for 4000 ms before the banner moves on.
                banner.setLoopTime(4000);
                RectangleIndicator sandIndicator = findViewById(R.id.banner_indicator);
                // The indicator is attached only for two or more slides; with a single slide it is
                // hidden instead.
                if (banners.rows.size() > 1) {
                    banner.setIndicator(sandIndicator, false);
                } else {
                    sandIndicator.setVisibility(View.GONE);
                }
                banner.setAdapter(new C2CBannerAdapter(C2CActivity.this, banners.rows));
            }
        };

        C2CManager.getInstance().getBanner(callback);
    }

    /**
     * Reads from the same profile and key that saveLastTabIndex writes, defaulting to express (0)
     * when nothing was saved.
     */
    public final int getSavedTabIndex() {
        String profileName = "selnenor_c2c";
        PrefStore preferenceCache = PreferenceCache.get(profileName);
        return preferenceCache.getInt("C2C_LAST_TAB_INDEX", PAGE_INDEX_EXPRESS);
    }

    /**
     * Called from onPause with the pager's current item, so the next launch without an extra
     * reopens that tab.
     */
    public final void saveLastTabIndex(int index) {
        String profileName = "selnenor_c2c";
        PrefStore preferenceCache = PreferenceCache.get(profileName);
        preferenceCache.saveInt("C2C_LAST_TAB_INDEX", index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetChange(UiEvent event) {
        // Only the total-asset message matters here, and the express page refreshes only while it
        // is the visible, resumed page.
        if (event.msg.equals("_ui_event_total_asset")) {
            if (expressView.isPageUserVisible()) {
                expressView.onAvailableRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMNotifyEvent(ImOrderMessage msg) {
        // Every IM order message triggers a fresh order-count request; the message content is not
        // read.
        refreshOrderCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Both pages are marked hidden directly; resumed is already false, so later page changes
        // keep them hidden.
        expressView.updatePageUserVisible(false);
        p2pView.updatePageUserVisible(false);
        saveLastTabIndex(viewPager.getCurrentItem());
        if (bannerContainer.getVisibility() == View.VISIBLE) {
            banner.stop();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // resumed must be set before updatePagesVisibility, otherwise both pages would be marked
        // hidden.
        resumed = true;

        updatePagesVisibility();

        if (bannerContainer.getVisibility() == View.VISIBLE) {
            banner.start();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Example: resumed with current item 1 gives express false and P2P true. Each call also issues
     * one network request through refreshOrderCount.
     */
    public final void updatePagesVisibility() {
        int curIndex = viewPager.getCurrentItem();
        expressView.updatePageUserVisible(resumed && curIndex == PAGE_INDEX_EXPRESS);
        p2pView.updatePageUserVisible(resumed && curIndex == PAGE_INDEX_P2P);

        // update ui
        refreshOrderCount();
    }

    public void selectP2PView() {
        // With the pages built in initView, this resolves to index 1.
        viewPager.setCurrentItem(pages.indexOf(p2pView));
    }

    /**
     * Fetches the orders from the mutually exclusive status endpoint.
     */
    public final void fetchMutuallyExclusiveOrders(ResultCallback<OrderInfoList> callback) {
        // Only one row is requested at offset 0 because refreshOrderCount reads just the total.
        // The status and appealStatus values are comma-separated lists sent as they are.
        Map<String, String> params = new HashMap<>();
        params.put("status", "New,Pending_payment,Pending_transfer_confirm,Transferring");
        params.put("appealStatus", "PendingTakeOver,Appealing,PendingOrderCancel");
        params.put("limit", "1");
        params.put("offset", "0");
        params.put("useOrFlag", "true");

        String url = ApiUrls.getRealUrl("selnenor-uni-trade/order/status-mutually-exclusive");
        // The response body is parsed into OrderInfoList, and the result or error goes to the
        // caller's callback. A null callback silently drops both.
        HttpUtils.get(url, params, new CommonResponseCallback<OrderInfoList>() {
            @Override
            public OrderInfoList parseResponse(String responseStr) {
                return JsonUtil.fromJson(responseStr, OrderInfoList.class);
            }

            @Override
            public void onError(SelnenorException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onSuccess(OrderInfoList orderInfoList, int ts) {
                if (callback != null) {
                    callback.onSuccess(orderInfoList);
                }
            }
        });

    }

    public final void refreshOrderCount() {
        fetchMutuallyExclusiveOrders(new ResultCallback<OrderInfoList>() {
            @Override
            public void onError(SelnenorException error) {
                orderCountView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(OrderInfoList data) {
                // Example: a total of 3 shows the badge with text "3" and resumes the IM manager;
                // a total of 0 or an error hides the badge.
                if (data.total > 0) {
                    orderCountView.setVisibility(View.VISIBLE);
                    orderCountView.setText(String.valueOf(data.total));
                    IMManager.get().resume();
                } else {
                    orderCountView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onBackClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void start(Context context) {
        // CLEAR_TOP removes activities above an existing instance in the task. No tab extra is
        // set, so the saved tab is used.
        Intent intent = new Intent(context, C2CActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public void showScamTipDialog() {
        // Skipped while the last dialog is still showing. The returned dialog is kept so the next
        // call can make this check.
        if (scamTipDialog != null && scamTipDialog.isShowing()) {
            return;
        }
        scamTipDialog = ScamTipDialog.showIfNeed(this);
    }

    public void showTakerTipDialog() {
        // Same guard as showScamTipDialog, applied to the taker tip dialog.
        if (takerTipDialog != null && takerTipDialog.isShowing()) {
            return;
        }
        takerTipDialog = TakerTipDialog.showIfNeed(this);
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * An inner class, so it can use the activity's getString and getResources and start the web
     * view from the activity.
     */
    public class C2CBannerAdapter extends BannerAdapter<C2CBanner.Banner, C2CBannerAdapter.BannerViewHolder> {
        public final Context context;

        public class BannerViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public BannerViewHolder(View v) {
                super(v);
                titleView = v.findViewById(R.id.tv_title);
            }
        }

        public C2CBannerAdapter(Context context, List<C2CBanner.Banner> data) {
            super(data);
            this.context = context;
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(context).inflate(R.layout.layout_c2c_banner_item, parent, false);
            return new BannerViewHolder(root);
        }

        @Override
        public void onBindView(final BannerViewHolder holder, final C2CBanner.Banner item, int position, int size) {
            // A null title is bound as an empty string.
            String title = item.bannerTitle == null ? "" : item.bannerTitle;
            if (TextUtils.isEmpty(item.bannerLink)) {
                holder.titleView.setText(title);
                // Clearing the listener matters because holders are reused; a holder last bound to
                // a linked item would otherwise keep its old click.
                holder.itemView.setOnClickListener(null);
            } else {
                final int MAX_TITLE_LEN = 55;
                // Example: a 60-character title becomes its first 55 characters plus "...", 58 in
                // all. Two spaces and the learn-more text follow.
                if (title.length() > MAX_TITLE_LEN) {
                    title = title.substring(0, MAX_TITLE_LEN) + "...";
                }
                String learnMoreText = getString(R.string.c2c_learnMore) + " >";
                String fullText = title + "  " + learnMoreText;
                int allLength = fullText.length();
                SpannableString ssb = new SpannableString(fullText);
                // Only the trailing learn-more text is coloured: the span starts at the total
                // length minus that text's length and runs to the end.
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)), allLength - learnMoreText.length(), allLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.titleView.setText(ssb);

                // click listener
                holder.itemView.setOnClickListener(v -> onBannerClick(item, v));
            }
        }

        public final void onBannerClick(C2CBanner.Banner item, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Opens the banner link in the web view with an empty title.
            WebViewActivity.start(C2CActivity.this, "", item.bannerLink);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
