/*
 * Shows a maker's reviews in two swipeable tabs. start packs the MakerFeature and comment type
 * into the intent, and onCreate reads them back. setupViewPager then builds two MakerCommentPage
 * instances for a ViewPager bound to a sliding tab layout. currentPage tracks the selected tab so
 * page-change and lifecycle callbacks can move the user-visible flag between pages, and onStop
 * also invalidates every page's data. The remaining overrides report lifecycle, touch and key
 * events to instrumentation before the default handling.
 */
package com.selnenor.app.ui.c2c.p2p;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.c2c.comment.MakerCommentPage;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.manager.c2c.item.MakerFeature;
import com.selnenor.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Maker 评论页面
 */
@NBSInstrumented
public class MakerCommentActivity extends BaseActivity {

    /**
     * Values for the key_comment_type extra; merchant is the default when none is given.
     */
    public static final int MERCHANT_COMMENT_TYPE = 0;
    public static final int USER_SELF_COMMENT_TYPE = 1;

    public int commentType = MERCHANT_COMMENT_TYPE;

    public MakerFeature feature;//商家信息
    public SlidingScaleTabLayout tabLayout;

    /**
     * The list order fixes the tab positions, so index 0 is the first tab and onPageSelected
     * indexes straight into it.
     */
    public List<MakerCommentPage> pages;
    public MakerCommentPage currentPage;

    public static void start(Context context, MakerFeature feature) {
        start(context, feature, MERCHANT_COMMENT_TYPE);
    }

    public static void start(Context context, MakerFeature feature, int commentType) {
        // A null feature launches nothing, so the screen never starts without maker data.
        if (feature == null) return;

        Intent intent = new Intent(context, MakerCommentActivity.class);
        // If this activity is already in the task, the activities above it are cleared instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // These extra keys must match the ones read in onCreate.
        intent.putExtra("key_maker_feature", feature);
        intent.putExtra("key_comment_type", commentType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        feature = (MakerFeature) getIntent().getSerializableExtra("key_maker_feature");
        // Falls back to MERCHANT_COMMENT_TYPE when the extra is absent.
        commentType = getIntent().getIntExtra("key_comment_type", MERCHANT_COMMENT_TYPE);

        // The content view must be set before setupViewPager, which looks up the tab layout and
        // pager by id.
        setContentView(R.layout.activity_c2c_p2p_maker_comment);
        setupViewPager();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings window) {
        super.onWindowSettingsCreate(window);
        window.setLayoutStatusBar();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        // Restores visibility only on the selected page, so the hidden tab stays marked invisible.
        if (currentPage != null) {
            currentPage.updatePageUserVisible(true);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        if (currentPage != null) {
            currentPage.updatePageUserVisible(false);
        }
        // Every page is invalidated, including the one that is not visible, so each page discards
        // its data when the screen stops.
        for (MakerCommentPage page : pages) {
            page.invalidateData();
        }
    }

    private void setupViewPager() {
        pages = new ArrayList<>();
        pages.add(new MakerCommentPage(this, 1, feature, commentType));
        pages.add(new MakerCommentPage(this, 2, feature, commentType));

        // The adapter receives its own copy of the list, so later changes to pages do not alter
        // the adapter's contents.
        SimplePageAdapter adapter = new SimplePageAdapter(new ArrayList<>(pages));

        tabLayout = findViewById(R.id.makerCommentTabLayout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MakerCommentPage p = pages.get(position);
                // Skips hiding when the same page is selected again, which would otherwise turn it
                // off right before turning it back on.
                if (currentPage != null && currentPage != p) {
                    currentPage.updatePageUserVisible(false);
                }
                p.updatePageUserVisible(true);
                currentPage = p;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added before the adapter is set, so selections made after binding reach
        // it.
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager);
        // The first page is marked visible by hand, because setting the adapter does not report
        // the initial position through onPageSelected.
        currentPage = pages.get(0);
        currentPage.updatePageUserVisible(true);

        tabLayout.notifyDataSetChanged();
    }

    /**
     * Re-renders the tab strip from the pager's current state.
     */
    public void updateTabLayout() {
        tabLayout.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch event is reported to instrumentation before normal dispatch, whose result is
        // returned unchanged.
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
