/*
 * Hosts the history screen: a sliding tab strip bound to a ViewPager whose five pages are history
 * views built in initView, each under the title at the same position in titleList. The other
 * overrides only wrap the framework callbacks with instrumentation calls around super, a begin
 * call before it and an end call after, so the measured span covers the superclass work.
 */
package com.selnenor.app.ui.main.tabwallet.web3.history;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.base.BaseActivity;

import app.ui.pager.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class StakeHistoryActivity extends BaseActivity {
    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // initView looks up both widgets by id, so the content view must be set first.
        setContentView(R.layout.activity_stake_history);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    private void initView() {
        tabLayout = findViewById(R.id.stake_history_tab_layout);
        viewPager = findViewById(R.id.stake_viewpager);
        List<String> titleList = new ArrayList<>(4);
        titleList.add(StringUtil.getString(R.string.web3_stake));
        titleList.add(StringUtil.getString(R.string.web3_yield));
        titleList.add(StringUtil.getString(R.string.withdrawTitle));
        titleList.add(StringUtil.getString(R.string.web3_vesting));
        // The fifth tab label is a fixed string, not a resource.
        titleList.add("xPT");

        // Order must match titleList so each page sits under its title.
        List<View> pages = new ArrayList<>(4);
        // Constructing a BaseStakeHistoryView subclass already starts its automatic refresh, so
        // such tabs begin loading here rather than when first shown.
        pages.add(new StakeHistoryView(this));
        pages.add(new YieldHistoryView(this));
        pages.add(new WithdrawHistoryView(this));
        pages.add(new VestingHistoryView(this));
        pages.add(new XPTHistoryView(this));

        viewPager.setAdapter(new TabPagerAdapter(pages, titleList));
        // Bound after the adapter is set, so the tab strip has pages and titles to read.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches go to gesture instrumentation before normal dispatch.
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
        // Stop is reported once, before super, with no end call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
