/*
 * Shows express order history as three tabbed pages built with the arguments 1, 2 and 3, and
 * tracks which one is user-visible. expressPage holds the current page: selecting a page hides the
 * previous one and shows the new one, and onResume and onStop toggle the current one. IM order
 * messages arrive through a separate subscriber object that is registered in onCreate and
 * unregistered in onDestroy. It forwards each message to all three pages, visible or not.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.im.ImOrderMessage;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.order.ExpressHistoryPage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class ExpressHistoryActivity extends BaseActivity {
    /**
     * Pages in tab order, so a pager position indexes directly into this list.
     */
    public List pages;

    /**
     * The page currently marked user-visible; at most one page is marked visible through this
     * field at a time.
     */
    public ExpressHistoryPage expressPage;

    /**
     * A separate object acts as the event-bus subscriber, so the activity itself is never
     * registered.
     */
    public IMNotifySubscriber imSubscriber;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExpressHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c2c_express_history);

        // Pages must exist before the subscriber is registered, since its handler iterates them.
        setupPages();

        imSubscriber = new IMNotifySubscriber();
        EventBus.getDefault().register(imSubscriber);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void setupPages() {
        pages = new ArrayList();
        pages.add(new ExpressHistoryPage(this, 1));
        pages.add(new ExpressHistoryPage(this, 2));
        pages.add(new ExpressHistoryPage(this, 3));
        SimplePageAdapter pageAdapter = new SimplePageAdapter(pages);

        SlidingScaleTabLayout tabLayout = (SlidingScaleTabLayout) findViewById(R.id.express_history_tabLayout);
        ViewPager viewPager = (ViewPager)findViewById(R.id.viewpager);
        // The listener is attached before the adapter is set, so every later selection updates
        // visibility.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // control the displayal about each page's data refresh
                ExpressHistoryPage switchPage = (ExpressHistoryPage)pages.get(position);
                // Example: switching from page 0 to page 2 hides page 0, shows page 2 and stores
                // page 2. Reselecting the current page only marks it visible again.
                if (expressPage != null && expressPage != switchPage) {
                    expressPage.updatePageUserVisible(false);
                }
                switchPage.updatePageUserVisible(true);
                expressPage = switchPage;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(pageAdapter);

        tabLayout.setViewPager(viewPager);

        // The first page is marked visible here directly rather than through onPageSelected.
        expressPage = (ExpressHistoryPage) pages.get(0);
        expressPage.updatePageUserVisible(true);
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings settings) {
        super.onWindowSettingsCreate(settings);
        settings.setLayoutStatusBar();
    }

    public class IMNotifySubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onIMNotifyEvent(ImOrderMessage msg) {
            // Every page receives the message, including hidden ones.
            for (ExpressHistoryPage currPage : (List<ExpressHistoryPage>)pages) {
                currPage.onIMNotifyEvent(msg);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The subscriber is unregistered before teardown so no message reaches pages being
        // destroyed.
        EventBus.getDefault().unregister(imSubscriber);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // The null check covers a resume without a current page; normally setupPages has already
        // set one.
        if (expressPage != null) {
            expressPage.updatePageUserVisible(true);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        // Visibility is dropped in onStop rather than onPause, so a page stays marked visible
        // while the activity is paused but still shown.
        if (expressPage != null) {
            expressPage.updatePageUserVisible(false);
        }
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
}
