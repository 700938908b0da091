/*
 * Runs the contract calculator screen: initView builds four calculator pages once and shows them
 * in a ViewPager tied to a sliding tab layout, with page titles from the adapter. The symbol
 * arrives as an intent extra, is pushed into every page and shown in the header, and a symbol
 * picked in the selector dialog replaces it the same way through onSymbolSelected.
 * updateSymbolView and onResume both ask FundsManager for the position of the current symbol. An
 * OrderSummary received through the event bus subscription switches to the liquidation-price page
 * and hands the summary to it. onCreate must call initView before bindListeners and initSymbol,
 * because both use the views and pages it creates.
 */
package com.selnenor.app.ui.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.currency.CurrencyUtils;
import app.event.OrderSummary;
import app.event.UiEvent;
import org.greenrobot.eventbus.Subscribe;
import app.funds.FundsManager;
import app.model.MarketTicker;
import app.util.KeyboardUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.selector.MarketSymbolSelectorDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 合约计算器
 */
@NBSInstrumented
public class CalculatorActivity extends BaseActivity {
    /**
     * Extra key that startActivity writes the symbol under and initSymbol reads it back from.
     */
    public static final String INTENT_KEY_SYMBOL = "intent_key_symbol";

    public TextView symbolView;
    public TextView marginView;
    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * The calculator pages in tab order; onToLiqEvent casts index 2 to the liquidation-price page,
     * so the order built in initView must be kept.
     */
    public List<BaseCalculatorView> pages;
    /**
     * Set by updateSymbolView and passed to the selector dialog in openDrawer.
     */
    public boolean spotSymbol;
    public String symbol;
    public boolean resumed; // 是否处于onResume之后

    public static void startActivity(Context context, String symbol) {
        Intent intent = new Intent(context, CalculatorActivity.class);
        intent.putExtra(INTENT_KEY_SYMBOL, symbol);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        // initView must run first: bindListeners needs viewPager and initSymbol needs pages, both
        // created there.
        initView();
        bindListeners();
        initSymbol();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initSymbol() {
        Intent intent = getIntent();
        // Null when started without the extra; the pages still receive that value, and
        // updateSymbolView then returns without touching the header.
        symbol = intent.getStringExtra(INTENT_KEY_SYMBOL);

        for (int i = 0; i < pages.size(); i++) {
            BaseCalculatorView page = pages.get(i);
            page.setSymbol(symbol);
        }

        updateSymbolView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        resumed = true;
        // Re-requests the position on every resume, skipped while no symbol is known.
        if (!TextUtils.isEmpty(symbol)) {
            String currency = ConfigManager.getInstance().contractCurrency(symbol);
            FundsManager.getInstance().requestPositionBySymbol(symbol, currency);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void onChooseSymbolClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        openDrawer();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Result callback given to the dialog in openDrawer. Clearing symbolDialog lets the next click
     * build a new dialog; the header refresh also requests the new symbol's position, and every
     * page is reset through setSymbol. Returns null where the Kotlin callback expects Unit.
     */
    public final Unit onSymbolSelected(@NonNull MarketTicker ticker) {
        symbolDialog = null;
        symbol = ticker.symbol;

        updateSymbolView();

        for (int i = 0; i < pages.size(); i++) {
            BaseCalculatorView page = pages.get(i);
            page.setSymbol(ticker.symbol);
        }
        return null;
    }

    private void bindListeners() {
        findViewById(R.id.chooseSymbolLayout).setOnClickListener(this::onChooseSymbolClick);

        // Hides the soft keyboard when another page is selected, so an input opened on one page
        // does not stay over the next.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                KeyboardUtils.hideInputKeyboard(CalculatorActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        symbolView = findViewById(R.id.symbolTv);
        marginView = findViewById(R.id.marginTv);
        tabLayout = findViewById(R.id.calculatorTabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Adding order fixes tab order, the titles in getPageTitle and index 2 used by
        // onToLiqEvent.
        pages = new ArrayList<>(4);
        pages.add(new CalculatorPNLView(this));
        pages.add(new CalculatorEntryPriceView(this));
        pages.add(new CalculatorLiqPriceView(this));
        pages.add(new CalculatorTargetPriceView(this));

        viewPager.setAdapter(new CalculatorPagerAdapter());

        tabLayout.setViewPager(viewPager);
    }

    /**
     * Spot symbols show a display form of the symbol and hide the margin label; other symbols show
     * the configured display name plus a label built from the contract currency name, a dash and
     * the margin string. Both branches then request the symbol's position.
     */
    public void updateSymbolView() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        spotSymbol = SymbolUtils.isSpot(symbol);
        if (spotSymbol) {
            symbolView.setText(SymbolUtils.toDisplay(symbol));
            marginView.setVisibility(View.GONE);
        } else {
            marginView.setVisibility(View.VISIBLE);
            symbolView.setText(ConfigManager.getInstance().getDisplayName(symbol));
            marginView.setText(CurrencyUtils.getDisplayName(ConfigManager.getInstance().contractCurrency(symbol)) + "-" + getResources().getString(R.string.tradeMargin));
        }
        String currency = ConfigManager.getInstance().contractCurrency(symbol);
        FundsManager.getInstance().requestPositionBySymbol(symbol, currency);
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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }


    /**
     * 接收到通知后跳到爆仓价格计算器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToLiqEvent(OrderSummary summary) {
        // Guards against an event arriving before initView has built the pages.
        if (pages == null || pages.isEmpty()) return;
        // Switches to the liquidation-price tab first, then forwards the summary to that page.
        viewPager.setCurrentItem(2);
        CalculatorLiqPriceView liqPriceView = (CalculatorLiqPriceView) pages.get(2);
        liqPriceView.onToLiqEvent(summary);
    }

    @Subscribe
    public void onUIEvent(UiEvent event) {
    }

    /**
     * Serves the prebuilt pages directly: each page view is its own key object, so
     * isViewFromObject is an identity check and pages are attached and detached, never recreated.
     */
    public class CalculatorPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(pages.get(position));
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) return getString(R.string.marketsPnl);
            if (position == 1) return getString(R.string.placeOrderEntryprice);
            if (position == 2) return getString(R.string.placeOrderLiquidationprice);
            // Every position past 2 gets the target-price title, matching the fourth page.
            return getString(R.string.placeOrderTargetprice);
        }
    }

    /**
     * Last dialog opened; openDrawer checks it so a second dialog is not opened while this one is
     * showing.
     */
    public MarketSymbolSelectorDialog symbolDialog;

    private void openDrawer() {
        if (symbolDialog != null && symbolDialog.isShowing()) {
            return;
        }

        // Passes the current symbol, the spot flag and onSymbolSelected as the selection callback.
        symbolDialog = MarketSymbolSelectorDialog.Companion.show(this, symbol, spotSymbol, false, this::onSymbolSelected);
    }
}
