/*
 * Hosts the buy-crypto history pages in a ViewPager with a sliding tab strip and opens on the page
 * chosen by the caller's scene number. The one-click page is always present, and two more pages
 * are added only when the fiat trade feature is enabled. currentPage records which page was last
 * told it is visible. setCurrentPage is the one place that changes that flag, and both page
 * selection and the initial setup call it.
 */
package com.selnenor.app.ui.trade.buycrypto;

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
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.manager.trade.fiat.FiatTradeManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.buycrypto.history.BuyCryptoHistoryBasePage;
import com.selnenor.app.ui.trade.buycrypto.history.EvneLorHistoryPage;
import com.selnenor.app.ui.trade.buycrypto.history.FiatWithdrawHistoryPage;
import com.selnenor.app.ui.trade.buycrypto.history.OneClickPage;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class BuyCryptoHistoryActivity extends BaseActivity {

    public BuyCryptoHistoryBasePage currentPage;
    public int fromScene;


    public static void start(Context context) {
        // Scene 0 opens the first page.
        start(context, 0);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP can bring back an existing instance, and fromScene is read only in
     * its onCreate.
     */
    public static void start(Context context, int fromScene) {
        Intent intent = new Intent(context, BuyCryptoHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from_scene", fromScene);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        fromScene = getIntent().getIntExtra("from_scene", 0);

        setContentView(R.layout.activity_buycrypto_history);
        setupPager();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void setupPager() {
        final List<BuyCryptoHistoryBasePage> pages = new ArrayList<>();
        pages.add(new OneClickPage(this, fromScene));
        if (FiatTradeManager.getInstance().isFeatureEnable()) {
            pages.add(new EvneLorHistoryPage(this));
            pages.add(new FiatWithdrawHistoryPage(this));
        }
        SimplePageAdapter adapter = new SimplePageAdapter((List) pages);
        SlidingScaleTabLayout tabLayout = findViewById(R.id.buyHistoryTabLayout);
        ViewPager viewPager = findViewById(R.id.viewpager);

        // The listener is attached before setAdapter so that later swipes and tab taps mark the
        // matching page visible.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                setCurrentPage(pages.get(index));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        // Scene 1 maps to index 1 and scene 2 to index 2, while any other scene opens 0. An index
        // past the end falls back to 0, so scene 2 with the feature off, where only one page
        // exists, opens page 0.
        int curIndex = 0;
        if (fromScene == 1) {
            curIndex = 1;
        } else if (fromScene == 2) {
            curIndex = 2;
        }
        if (curIndex >= pages.size()) {
            curIndex = 0;
        }
        viewPager.setCurrentItem(curIndex);

        // This is called directly because setCurrentItem reports no selection when the index is
        // already current, as with 0. When a selection is reported, the repeat call is harmless
        // because setCurrentPage does not hide the page it is showing.
        setCurrentPage(pages.get(curIndex));
    }

    public final void setCurrentPage(BuyCryptoHistoryBasePage page) {
        // The previous page is hidden only when it differs from the new one, so selecting the same
        // page twice never turns it off.
        if (currentPage != null && currentPage != page) {
            currentPage.updatePageUserVisible(false);
        }
        page.updatePageUserVisible(true);
        currentPage = page;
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
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
