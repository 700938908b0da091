/*
 * Hosts a two-page ViewPager, Borrow then Repay, whose pages are a BorrowView and a RepayView
 * built in code, not fragments. The static start helpers put the currency into the launching
 * intent, and startBorrow and startRepay also put the starting page index. onCreate reads these
 * extras back, builds both pages, gives them the same currency and selects the page. A top-bar
 * icon opens borrow or repay history, depending on which page is showing. The other overrides only
 * wrap the superclass lifecycle, touch and key calls between matching NBS begin and end calls.
 */
package com.selnenor.app.ui.main.tabspot.margin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ui.pager.TabPagerAdapter;
import app.config.TradeConfig;
import decoration.DebouncedClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.spot.MarginHistoryActivity;
import com.selnenor.app.ui.widget.CommonTopBar;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented

public class BorrowRepayActivity extends BaseActivity {

    /**
     * Read from the "key_currency" extra in onCreate, falling back to "USDT" when the extra is
     * absent or empty; initView then passes it to both pages.
     */
    public String currency;

    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;

    public BorrowView borrowView;
    public RepayView repayView;

    /**
     * Page views in tab order: index 0 is borrowView and index 1 is repayView, matching the tab
     * titles and the "key_index" values that startBorrow and startRepay send.
     */
    public List<View> fragments = new ArrayList<>(2);

    private void setTopBarListener() {
        CommonTopBar topBar = findViewById(R.id.topbar);
        ImageView rightImageView = topBar.getRightImageView();
        rightImageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The page is read at click time, so the history opened follows the tab the user
                // is on: page 0 opens borrow history and any other page opens repay history.
                if (viewPager.getCurrentItem() == 0){
                    MarginHistoryActivity.startBorrow(BorrowRepayActivity.this);
                }else{
                    MarginHistoryActivity.startRepay(BorrowRepayActivity.this);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Must run after setContentView and before setTopBarListener or setCurrentItem, because this
     * is where tabLayout and viewPager are assigned.
     */
    private void initView(){
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        List<String> tabs = new ArrayList<>(2);
        tabs.add("Borrow");
        tabs.add("Repay");

        borrowView = new BorrowView(this);
        repayView = new RepayView(this);
        fragments.add(borrowView);
        fragments.add(repayView);

        // For BorrowView, setCurrency refreshes the display and may request wallet data; onCreate
        // has already resolved the currency by this point.
        borrowView.setCurrency(currency);
        repayView.setCurrency(currency);

        viewPager.setAdapter(new TabPagerAdapter(fragments, tabs));
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Sets no page index, so onCreate's getIntExtra default of 0 opens the Borrow page.
     */
    public static void start(Context context, String currency){
        Intent intent = new Intent(context, BorrowRepayActivity.class);
        intent.putExtra("key_currency", currency);
        context.startActivity(intent);
    }

    public static void startBorrow(Context context, String currency){
        Intent intent = new Intent(context, BorrowRepayActivity.class);
        intent.putExtra("key_currency", currency);
        intent.putExtra("key_index", 0);
        context.startActivity(intent);
    }

    public static void startRepay(Context context, String currency){
        Intent intent = new Intent(context, BorrowRepayActivity.class);
        intent.putExtra("key_currency", currency);
        intent.putExtra("key_index", 1);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrow_repay);

        currency = getIntent().getStringExtra("key_currency");
        if (TextUtils.isEmpty(currency)){
            currency = "USDT";
        }

        initView();

        setTopBarListener();
        // Index 0 selects Borrow and 1 selects Repay. This needs viewPager, which initView
        // assigns.
        viewPager.setCurrentItem(getIntent().getIntExtra("key_index", 0));

        // Runs after the pages are built; BorrowView's refreshView reads
        // TradeConfig.borrowAccountBalanceMap for its balance cap.
        TradeConfig.getBorrowBalance();
        NBSAppInstrumentation.activityCreateEndIns();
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
        // Unlike the other lifecycle overrides, stop makes a single instrumentation call, and
        // makes it before super.onStop().
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
