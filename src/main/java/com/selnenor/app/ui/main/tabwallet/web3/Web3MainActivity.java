/*
 * Hosts the pager and keeps its first three pages in step with a status fetched from
 * Web3Repository on every resume. onCreate builds the pages and tabs, wires clicks and page
 * changes, checks geo rules, registers for events and opens the tab named in the intent;
 * onNewIntent switches tab when the running instance is reused. The geo check can show a dialog
 * that flags the dashboard as forbidden and closes the activity when its button is pressed. The
 * dashboard is told it is visible when it becomes the current page, whether by a page change or a
 * resume.
 */
package com.selnenor.app.ui.main.tabwallet.web3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.event.ToDallaRixEvent;
import app.navigation.ActivityLauncher;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.stake.Web3Repository;
import app.ui.pager.TabPagerAdapter;
import app.url.ApiUrls;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.DallaRixStatusEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.tabwallet.web3.page.WalletView;
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Hosts four pages with fixed tab indexes: 0 dashboard, 1 soul pass, 2 protocols, 3 wallet. start,
 * toDallaRix and addNewBadge rely on these indexes.
 */
@NBSInstrumented
public class Web3MainActivity extends BaseActivity {

    /**
     * Page fields stay null until initView, which is why every callback below checks them.
     */
    public DashboardView dashboardView;
    public DallaRixView dallaRixView;
    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;
    public ProtocolsView protocolsView;

    /**
     * Sends one status result to the dashboard, soul pass and protocols pages; the wallet page
     * gets none. On failure each page gets null, so updateStatus has to handle a null argument.
     */
    private void fetchStatus() {
        Web3Repository.getInstance().getStatus(new ResultCallback<DallaRixStatusEntity>() {
            @Override
            public void onSuccess(DallaRixStatusEntity result) {
                if (dashboardView != null) {
                    dashboardView.updateStatus(result);
                }
                if (dallaRixView != null) {
                    dallaRixView.updateStatus(result);
                }
                if (protocolsView != null) {
                    protocolsView.updateStatus(result);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (dashboardView != null) {
                    dashboardView.updateStatus(null);
                }
                if (dallaRixView != null) {
                    dallaRixView.updateStatus(null);
                }
                if (protocolsView != null) {
                    protocolsView.updateStatus(null);
                }

            }
        });
    }


    private void onBackClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onHistoryClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        ActivityLauncher.startStakeHistoryActivity(mContext);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void bindListeners() {
        findViewById(R.id.backLayout).setOnClickListener(this::onBackClick);
        findViewById(R.id.historyLayout).setOnClickListener(this::onHistoryClick);
        // Only selecting page 0 calls onVisible; the other pages get no notice, and the scroll
        // callbacks do nothing.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (dashboardView != null) {
                        dashboardView.onVisible();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        tabLayout = findViewById(R.id.web3_main_tab_layout);
        viewPager = findViewById(R.id.web3_main_viewpager);
        // Titles and pages are added in matching order, which gives the index mapping in the class
        // comment.
        List<String> titles = new ArrayList<>(2);
        titles.add(StringUtil.getString(R.string.web3_pt_staking));
        titles.add(StringUtil.getString(R.string.web3_soul_pass));
        titles.add(StringUtil.getString(R.string.web3_protocols));
        titles.add(StringUtil.getString(R.string.walletWallet));
        List<View> pages = new ArrayList<>(2);

        dashboardView = new DashboardView(this);
        pages.add(dashboardView);
        dallaRixView = new DallaRixView(this);
        pages.add(dallaRixView);
        protocolsView = new ProtocolsView(this);
        pages.add(protocolsView);
        // The wallet page is held only in a local variable, so fetchStatus and the page listener
        // never reach it.
        WalletView walletView = new WalletView(this);
        pages.add(walletView);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(pages, titles);
        viewPager.setAdapter(pagerAdapter);
        // addNewBadge runs after setViewPager and returns early if there is no title view at index
        // 2.
        tabLayout.setViewPager(viewPager);
        addNewBadge();
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, an instance already in the task has the activities above it
     * closed and gets onNewIntent with the new tabIndex instead of a fresh onCreate.
     */
    public static void start(Context context, int pageIndex){
        Intent intent = new Intent(context, Web3MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tabIndex", pageIndex);
        context.startActivity(intent);
    }

    /**
     * Called once from onCreate; onError is empty, so a failed call leaves the page usable and
     * shows nothing.
     */
    public final void fetchGeoRules() {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/public/v2/geo"), new CommonResponseCallback<List<Long>>() {
            // Returns [code, startTime] of the PT rule, or [0, 0] when it is missing or unreadable
            @Override
            public List<Long> parseResponse(String body) {
                List<Long> range = new ArrayList<>(2);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    JSONObject rules = jsonObject.optJSONObject("rules");
                    if (rules != null) {
                        JSONObject pt = rules.optJSONObject("PT");
                        if (pt != null) {
                            // optInt gives 0 when code is absent, so a PT object without a code
                            // still adds two entries.
                            range.add((long) pt.optInt("code"));
                            range.add(pt.optLong("startTime", 0));
                        }
                    }
                    // The list is empty here only when rules or PT is absent.
                    if (range.isEmpty()) {
                        range.add(0L);
                        range.add(0L);
                    }
                } catch (Exception e) {
                    range.add(0L);
                    range.add(0L);
                }
                return range;
            }

            @Override
            public void onError(SelnenorException e) {

            }

            @Override
            public void onSuccess(List<Long> o, int code) {
                // e.g. [31034, 0] compares 0 with the current time and shows the dialog, while [0,
                // 0] fails the code test and never does.
                if (o.size() >= 2) {
                    long limitCode = o.get(0);
                    long startTimestamp = o.get(1);
                    // Code 31034 with a passed start time blocks PT access
                    if (limitCode == 31034 && startTimestamp <= System.currentTimeMillis()) {
                        showForbiddenDialog();
                    }
                }
            }
        });


    }

    /**
     * Shows a notice with a single button and flags the dashboard. The flag is set right after
     * show(), without waiting for the button.
     */
    public final void showForbiddenDialog() {
        new CommonNoticeDialog.Builder(this)
                .setIcon(ContextCompat.getDrawable(this, com.selnenor.app.R.drawable.ic_trade_result_warn))
                .setTitle(StringUtil.getString(R.string.DepositNotes))
                .setMessage(StringUtil.getString(R.string.foribidden_pt_warning_text))
                .setBtnText(StringUtil.getString(R.string.btn_back_homepage))
                .setBtnCallback((dialog, which) -> {
                    onForbiddenDialogConfirm(dialog, which);
                })
                .build()
                .show();
        if (dashboardView != null){
            dashboardView.setPTAccessForbidden(true);
        }
    }

    /**
     * A press on the button closes this activity.
     */
    public final void onForbiddenDialogConfirm(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Puts a badge drawable to the right of the protocols tab title, sized 32 by 14 dp with 4 dp
     * of padding. setCompoundDrawables uses the bounds already on the drawable, so setBounds has
     * to come first.
     */
    public final void addNewBadge() {
        TextView targetView = tabLayout.getTitleView(2);
        if (targetView == null) return;
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_new_green_2);
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtils.dp2Px(32), DensityUtils.dp2Px(14));
            targetView.setCompoundDrawablePadding(DensityUtils.dp2Px(4));
            targetView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web3_main);
        initView();
        bindListeners();
        fetchGeoRules();
        // Registered after the views exist so toDallaRix can switch pages. It is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Falls back to tab 0 when the intent carries no index.
        int initTab = getIntent().getIntExtra("tabIndex", 0);
        viewPager.setCurrentItem(initTab);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance switches tab here; a missing extra again falls back to tab 0.
        viewPager.setCurrentItem(intent.getIntExtra("tabIndex", 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Status is fetched on every resume, so returning from another screen updates the three
        // pages.
        fetchStatus();
        // Covers the first display and returns to this screen, when no page change event arrives
        // for page 0.
        if (viewPager.getCurrentItem() == 0) {
            if (dashboardView != null) {
                dashboardView.onVisible();
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.setStatusBarColor(getResources().getColor(R.color.background_level0_dark))
                .setNavigationColor(getResources().getColor(R.color.background_level0_dark))
                .setStatusBarLight(false);
    }

    /**
     * Delivered on the main thread, so the ViewPager is changed from its own thread; index 1 is
     * the soul pass page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toDallaRix(ToDallaRixEvent message) {
        if (viewPager != null){
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * This and the lifecycle overrides below add instrumentation hooks and otherwise pass straight
     * to the superclass.
     */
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

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
