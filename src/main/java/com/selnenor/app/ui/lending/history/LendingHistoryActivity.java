/*
 * Lending history screen with borrow and supply history views in a two-page ViewPager, switched by
 * two tab buttons. onCreate builds the pager, requests the lending config so both views get their
 * currency lists, then reads intent extras to choose the page and the inner tab. Tab styling and
 * page visibility follow the pager's onPageSelected. restoreTabFromIntent calls showTab itself
 * when the page does not change. The lifecycle and input overrides wrap the super calls in
 * performance instrumentation calls.
 */
package com.selnenor.app.ui.lending.history;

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
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.lending.LendingManager;
import com.selnenor.app.manager.lending.item.LendingConfig;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.lending.history.borrow.BorrowHistoryView;
import com.selnenor.app.ui.lending.history.supply.SupplyHistoryView;

import java.util.ArrayList;
import java.util.List;

import app.net.callback.ResultCallback;

import app.ui.pager.TabPagerAdapter;

@NBSInstrumented
public class LendingHistoryActivity extends BaseActivity {

    public ViewPager viewPager;
    public RoundTextView borrowTab;
    public RoundTextView supplyTab;

    public BorrowHistoryView borrowView;
    public SupplyHistoryView supplyView;

    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Both views receive the same config. When loading fails, the empty onError leaves their
     * currency lists unchanged.
     */
    private void loadLendingConfig() {
        LendingManager.getInstance().loadConfig(new ResultCallback<LendingConfig>() {
            @Override
            public void onSuccess(LendingConfig data) {
                borrowView.updateCurrencies(data);
                supplyView.updateCurrencies(data);
            }

            @Override
            public void onError(SelnenorException ex) {

            }
        });
    }

    private void initView() {
        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);
        setupViewPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up views by id.
        setContentView(R.layout.activity_lending_account_history);
        initView();
        // initView must run before restoreTabFromIntent, which uses viewPager and both views
        // created in setupViewPager.
        loadLendingConfig();
        restoreTabFromIntent();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public static void start(Context context) {
        start(context, 0, 0);
    }

    /**
     * page chooses borrow (0) or supply (1); index is passed to that view's changeTab as its inner
     * tab.
     */
    public static void start(Context context, int page, int index) {
        Intent intent = new Intent(context, LendingHistoryActivity.class);
        // With CLEAR_TOP, an instance already in the task is brought forward and any activities
        // above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_index", page);
        intent.putExtra("key_second_index", index);
        context.startActivity(intent);
    }

    public static void startSupplyPage(Context context) {
        start(context, 1, 0);
    }

    public static void startSupplyPage(Context context, int index) {
        start(context, 1, index);
    }

    public final void restoreTabFromIntent() {
        int mainIndex = getIntent().getIntExtra("key_index", 0);
        // The current item is read before selectPage so the code can tell whether the page
        // actually changed.
        int lastIndex = viewPager.getCurrentItem();
        selectPage(mainIndex);
        int secIndex = getIntent().getIntExtra("key_second_index", 0);
        // Any main index other than 1 sends the second index to the borrow view.
        if (mainIndex == 1) {
            supplyView.changeTab(secIndex);
        } else {
            borrowView.changeTab(secIndex);
        }
        if (mainIndex == lastIndex)//已经在当前index, 不会触发onPageSelected, 手动更新tab
            showTab(mainIndex);
    }

    public final void selectPage(int index) {
        // Limits the index to the two pages; for example 5 becomes 1 and -2 becomes 0.
        index = Math.max(index, 0);
        index = Math.min(index, 1);
        viewPager.setCurrentItem(index);
    }

    public final void setupViewPager() {
        viewPager = findViewById(R.id.viewpager);
        // The order pages are added sets their indexes: borrow is 0 and supply is 1, as selectPage
        // and showTab expect.
        List pages = new ArrayList<>();
        borrowView = new BorrowHistoryView(this);
        pages.add(borrowView);

        supplyView = new SupplyHistoryView(this);
        pages.add(supplyView);

        viewPager.setAdapter(new TabPagerAdapter(pages));

        borrowTab = findViewById(R.id.tab_borrow);
        supplyTab = findViewById(R.id.tab_supply);

        borrowTab.setOnClickListener(this::onBorrowTabClick);
        supplyTab.setOnClickListener(this::onSupplyTabClick);

        // Only onPageSelected is used, so tab styling follows both swipes and setCurrentItem
        // calls.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void onBorrowTabClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        selectPage(0);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onSupplyTabClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        selectPage(1);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void showTab(int index) {
        // Index 1 marks supply as selected and any other index marks borrow. Visibility below is
        // set only for exactly 0 or 1.
        styleTab(borrowTab, index == 1 ? false : true);
        styleTab(supplyTab, index == 1 ? true : false);
        borrowView.setPageVisible(index == 0);
        supplyView.setPageVisible(index == 1);
    }

    /**
     * A selected tab has text_h1 text, a transparent fill and a text_h1 outline. An unselected tab
     * has text_h4 text, a background_level1 fill and a transparent outline. The outline width
     * stays 1 either way.
     */
    public final void styleTab(RoundTextView tv, boolean selected) {
        tv.setTextColor(selected ? getColor(R.color.text_h1) : getColor(R.color.text_h4));
        tv.getDelegate().setBackgroundColor(selected ? getColor(R.color.transparent) : getColor(R.color.background_level1));
        tv.getDelegate().setStrokeWidth(1);
        tv.getDelegate().setStrokeColor(selected ? getColor(R.color.text_h1) : getColor(R.color.transparent));
        tv.getDelegate().update();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is reported to the gesture instrumentation before normal dispatch.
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
