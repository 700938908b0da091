/*
 * Shows a two-page screen of active trading strategies, contract strategies on page 0 and spot
 * strategies on page 1, with two tab labels kept in step with the pager. initViews builds the two
 * page views in that fixed order, and initListeners wires the tabs, the back and history buttons
 * and the page listener, then restores the saved page. The pager's current index is the shared
 * state: it picks the highlighted tab, the page whose filter is reset, and the strategy type
 * passed to the history screen. onCreate must run initViews before initListeners, because the
 * listeners use the views and the list it creates.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import androidx.core.content.ContextCompat;
import app.analytics.Analytics2;
import app.util.PreferencesHelper;
import app.strategy4.BotStrategyUtils;
import app.ui.pager.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class StrategyListActivity extends BaseActivity {

    /**
     * Switched by the tabs, by swiping and by the saved preference; its index matches positions in
     * strategyViews.
     */
    public ViewPager viewPager;
    /**
     * Index 0 is the contract view and index 1 the spot view, the same numbering the tabs, the
     * history button and onPageSelected rely on.
     */
    public List<BaseStrategyListView> strategyViews;
    public TextView contractTab;
    public TextView spotTab;
    /**
     * Kept apart from the list so the history button can ask which contract strategy type is
     * shown.
     */
    public ContractActiveStrategyView contractView;

    private void initViews() {
        contractTab = findViewById(R.id.contractTv);
        spotTab = findViewById(R.id.spotTv);
        viewPager = findViewById(R.id.viewPager);

        // The list order decides the page order, so contract must stay first and spot second.
        strategyViews = new ArrayList<>(2);
        strategyViews.add(contractView = new ContractActiveStrategyView(this));
        strategyViews.add(new SpotActiveStrategyView(this));
        viewPager.setAdapter(new TabPagerAdapter(strategyViews, null));
    }

    private void initListeners() {
        findViewById(R.id.backIv).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });
        // Picks the history type from the visible page: page 1 gives SPOT_GRID, and on page 0 a
        // martingale contract type gives CONTRACT_MARTIN, otherwise CONTRACT_GRID.
        findViewById(R.id.historyIv).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            String strategyType;
            if (viewPager.getCurrentItem() == 1) {
                strategyType = "SPOT_GRID";
            } else {
                // If contractView were null, the martingale check is skipped and CONTRACT_GRID is
                // used.
                strategyType = contractView != null && BotStrategyUtils.isMartingale(contractView.getType()) ? "CONTRACT_MARTIN" : "CONTRACT_GRID";
            }
            StrategyNavigator.openHistory(this, strategyType);
            Analytics2.click("bots_order", "history");
            NBSActionInstrumentation.onClickEventExit();
        });
        contractTab.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            viewPager.setCurrentItem(0);
            NBSActionInstrumentation.onClickEventExit();
        });
        spotTab.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            viewPager.setCurrentItem(1);
            NBSActionInstrumentation.onClickEventExit();
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each handler runs between the instrumentation enter and exit calls.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                updateTabStyles();
                // Every page change resets the filter of the page just selected.
                strategyViews.get(position).resetFilter();
                if (position == 1) {
                    Analytics2.click("bots_order", "spot");
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Any stored value other than 1, including the default 0, opens the contract page.
        int selectItem = PreferencesHelper.getInt("key_select_list_type", 0);
        viewPager.setCurrentItem(selectItem == 1 ? 1 : 0);
        // Called directly because setting the pager to page 0 when it is already there reports no
        // page change, so onPageSelected would not style the tabs.
        updateTabStyles();
    }

    /**
     * Gives the selected tab the rounded main background, white text and fake bold. The other tab
     * gets an empty ColorDrawable, the text_h1 colour and normal weight.
     */
    private void updateTabStyles() {
        if (viewPager.getCurrentItem() == 0) {
            contractTab.setBackgroundResource(R.drawable.shape_solid_main_corner_4dp);
            contractTab.setTextColor(Color.WHITE);
            spotTab.setBackground(new ColorDrawable());
            spotTab.setTextColor(ContextCompat.getColor(mContext, R.color.text_h1));
            contractTab.getPaint().setFakeBoldText(true);
            spotTab.getPaint().setFakeBoldText(false);
        } else {
            spotTab.setBackgroundResource(R.drawable.shape_solid_main_corner_4dp);
            spotTab.setTextColor(Color.WHITE);
            contractTab.setBackground(new ColorDrawable());
            contractTab.setTextColor(ContextCompat.getColor(mContext, R.color.text_h1));
            contractTab.getPaint().setFakeBoldText(false);
            spotTab.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views by id.
        setContentView(R.layout.activity_stragegy_list);
        initViews();
        initListeners();
        // Resets the opening page's filter here, because the initial selection of page 0 fires no
        // page-change callback.
        strategyViews.get(viewPager.getCurrentItem()).resetFilter();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
