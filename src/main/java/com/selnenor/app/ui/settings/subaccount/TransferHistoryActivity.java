/*
 * Shows transfer history as two pages in a ViewPager, one TransferHistoryPage built with true and
 * one with false, with a HistoryTabLayout above them for switching. The layout draws under the
 * status bar. Each lifecycle, touch and key method reports to NBS instrumentation around its
 * normal call to super.
 */
package com.selnenor.app.ui.settings.subaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.widget.pager.Page;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TransferHistoryActivity extends BaseActivity {

    private void setupTabs() {
        final HistoryTabLayout tabLayout = findViewById(R.id.transferHistoryTabLayout);
        final ViewPager viewPager = findViewById(R.id.viewpager);
        final List<Page> pages = new ArrayList<>();
        pages.add(new TransferHistoryPage(this, true));
        pages.add(new TransferHistoryPage(this, false));
        SimplePageAdapter adapter = new SimplePageAdapter(pages);
        // The adapter is set before setupWithViewPager because that call reads it from the pager
        // and does nothing if it is missing.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, TransferHistoryActivity.class);
        // If this screen is already in the task, FLAG_ACTIVITY_CLEAR_TOP clears the activities
        // above it.
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end markers bracket super.onCreate and the content setup, so the reported
        // creation time includes inflating the layout and building the tabs.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_account_transfer_history);
        // Must run after setContentView, because setupTabs looks up the tab layout and pager by
        // id.
        setupTabs();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings
                .setLayoutStatusBar()
        ;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch event is reported before normal dispatch; the return value comes from super
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
        // Unlike the other lifecycle hooks, stop is reported with a single call made before
        // super.onStop.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
