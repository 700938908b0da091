/*
 * Hosts three swipeable pages in a ViewPager tied to a tab layout: asset overview, ongoing borrow
 * orders and ongoing supply. onCreate reads key_index from the intent, builds the pages and
 * adapter in setupPager, starts loading the lending config and then calls onCreated on every page.
 * When the config arrives, its loan currencies go to every page, and onDestroy passes destruction
 * on to every page. The selected tab drives updatePagesVisibility, which marks one page as
 * user-visible. start and getJumpIntent build the launch intent, and onNewIntent switches tabs on
 * a reused instance.
 */
package com.selnenor.app.ui.lending.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.lending.LendingManager;
import com.selnenor.app.manager.lending.item.LendingConfig;
import app.net.callback.ResultCallback;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.lending.dashboard.page.BorrowOrderPage;
import com.selnenor.app.ui.lending.dashboard.page.LendingAssetOverviewPage;
import com.selnenor.app.ui.lending.dashboard.page.LendingPage;
import com.selnenor.app.ui.lending.dashboard.page.SupplyOrderPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 借贷总览：资产概览、进行中的借款订单、进行中的供应
 */
@NBSInstrumented
public class LendingDashBoardActivity extends BaseActivity {


    /**
     * These indices match the order in which setupPager adds pages to the list. Reordering the
     * pages without updating these constants would open the wrong tab.
     */
    public static final int INDEX_ASSET_OVERVIEW = 0;
    public static final int INDEX_ONGOING_ORDERS = 1;
    public static final int INDEX_ONGOING_SUPPLY = 2;
    /**
     * Assigned in setupPager. The config callback, onDestroy and updatePagesVisibility all iterate
     * it, so setupPager must run before any of them.
     */
    public List<LendingPage> pages;

    private  void onBackClick(View view){
        NBSActionInstrumentation.onClickEventEnter(view);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lending_dashboard);
        // The page to open first defaults to the asset overview. A later intent delivered to a
        // reused instance turns it to that intent's page in onNewIntent.
        int extraIndex = getIntent().getIntExtra("key_index", 0);

        setupPager(extraIndex);

        // Called after setupPager because the success callback loops over pages, which must
        // already exist.
        loadLendingConfig();

        for (LendingPage page : pages) {
            page.onCreated();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Tab titles come from the pages through the adapter. The two order pages notify the tab
     * layout when their titles change, for example when their counts update.
     */
    public final void setupPager(int defaultIndex) {
        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);
        SlidingScaleTabLayout tabLayout = (SlidingScaleTabLayout) findViewById(R.id.tab_layout);
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 2 keeps all three pages attached (the current page plus up to two
        // neighbours), so switching tabs does not rebuild any page.
        viewpager.setOffscreenPageLimit(2);
        LendingPage borrowPage = new BorrowOrderPage(this);
        borrowPage.setOnTitleChangeCallback(()->{
            tabLayout.updateTitles();
        });
        LendingPage supplyPage = new SupplyOrderPage(this);
        supplyPage.setOnTitleChangeCallback(()->{
            tabLayout.updateTitles();
        });
        pages = new ArrayList<>();
        pages.add(new LendingAssetOverviewPage(this));
        pages.add(borrowPage);
        pages.add(supplyPage);

        // The raw List cast lets the List of LendingPage be passed to the adapter, whose
        // constructor expects a list typed on a different page class.
        SimplePageAdapter lendingPageAdapter = new SimplePageAdapter((List) pages);
        viewpager.setAdapter(lendingPageAdapter);
        tabLayout.setViewPager(viewpager);
        // After setAdapter the current item is 0. For a default index of 0 this branch is
        // therefore the only place visibility gets set. For index 2, the listener added below
        // receives onPageSelected(2) from setCurrentItem instead.
        if (defaultIndex == viewpager.getCurrentItem()) {
            //选中当前页不会触发onPageSelected，需手动更新
            updatePagesVisibility(defaultIndex);
        }
        // Registered before setCurrentItem so that jumping to a non-zero default index reaches
        // notifyPageSelected.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                notifyPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setCurrentItem(defaultIndex);
    }


    /**
     * On success every page receives the config's loanCurrencies. Errors are ignored, so the pages
     * keep whatever currency data they already had.
     */
    public final void loadLendingConfig() {
        LendingManager.getInstance().loadConfig(new ResultCallback<LendingConfig>() {
            @Override
            public void onSuccess(LendingConfig result) {
                for (LendingPage page : pages) {
                    page.handleCurrencies(result.loanCurrencies);
                }
            }

            @Override
            public void onError(SelnenorException e) {

            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the new key_index. Selecting
        // the tab that is already current fires no onPageSelected, so visibility stays unchanged
        // in that case.
        setIntent(intent);
        ((ViewPager) findViewById(R.id.viewpager)).setCurrentItem(intent.getIntExtra("key_index", 0));
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        // Lets the layout extend under a transparent status bar.
        windowSettings.setLayoutStatusBar().setStatusBarTransparent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each page gets its own onDestroy after the activity's, in list order.
        for (LendingPage page : pages) {
            page.onDestroy();
        }
    }

    /**
     * Opens on the asset overview (index 0).
     */
    public static void start(Context context) {
        start(context, 0);
    }


    public static void start(Context context, int defaultPageIndex) {
        context.startActivity(getJumpIntent(context,defaultPageIndex));
    }

    /**
     * Returns the intent without starting it, so callers can start it themselves. An index outside
     * 0 to 2 is clamped by ViewPager when it is selected.
     */
    public static Intent getJumpIntent(Context context, int defaultPageIndex){
        Intent intent = new Intent(context, LendingDashBoardActivity.class);
        // CLEAR_TOP plus SINGLE_TOP reuses a dashboard already on top. onNewIntent then applies
        // the new key_index.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("key_index", defaultPageIndex);
        return intent;
    }

    /**
     * Marks exactly one page visible when the index is in range. For index 1 the overview gets
     * false, borrow orders true and supply false. An out-of-range index marks every page not
     * visible.
     */
    public final void updatePagesVisibility(int currentTabIndex) {
        for (int i = 0; i < pages.size(); i++) {
            AbstractPage page = pages.get(i);
            page.updatePageUserVisible(i == currentTabIndex);
        }
    }

    /**
     * Only forwards the new position, so tab swipes and taps take the same visibility path as the
     * initial selection.
     */
    private void notifyPageSelected(int position) {
        updatePagesVisibility(position);
    }

    /**
     * Each touch event is reported to the gesture instrumentation before normal dispatch, and the
     * superclass result is returned unchanged.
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported before the superclass call, unlike the other lifecycle hooks, which
        // report on both sides of it.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
