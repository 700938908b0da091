/*
 * Base for chart screens that builds at runtime a DrawerLayout holding a full-size chart view and
 * a left slide panel; the panel is a market list in mock trading and an empty frame otherwise.
 * Subclasses answer isSpotPage, which chooses the default symbol and the chart type.
 * showSlideMarket is the entry point for picking a symbol: in mock trading it opens the drawer,
 * otherwise it shows a selector dialog, and either way the choice goes to the caller's listener. A
 * drawer listener keeps leftDrawerOpen and slideMarketShowing current, and the back key and the
 * lock modes depend on them. The EventBus registration in onCreate is undone in onDestroy, which
 * lets subclasses declare subscribers.
 */
package com.selnenor.app.ui.main.kline;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.util.DensityUtils;
import app.config.TradeConfig;
import app.model.MarketTicker;
import app.net.callback.SymbolChooseListener;

import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.selector.MarketSymbolSelectorDialog;
import com.selnenor.app.ui.main.tabcontract.ContractChartView;
import com.selnenor.app.ui.main.userjourney.UserJourneyFloatBar;
import com.selnenor.app.ui.main.userjourney.UserJourneyManager;
import com.selnenor.app.ui.main.userjourney.UserJourneyWrapper;
import com.selnenor.app.ui.mocktrading.MockSlideView;
import android.text.TextUtils;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseKLineActivity extends BaseActivity {

    /**
     * The initial value is always overwritten in onCreate, either by the intent extra or by a
     * default.
     */
    public String mSymbol = "BTCUSDT";
    public ContractChartView chartView;
    public DrawerLayout drawerLayout;
    /**
     * True between the drawer's opened and closed callbacks; onBackPressed checks it.
     */
    public boolean leftDrawerOpen;
    /**
     * Set only by showSlideMarket in mock trading and cleared when the drawer closes; while set,
     * the open drawer is locked open.
     */
    public boolean slideMarketShowing;
    public View slidePanel;
    /**
     * Kept so showSlideMarket does not stack a second dialog on one that is still showing; cleared
     * when a symbol is chosen.
     */
    public MarketSymbolSelectorDialog symbolDialog;
    public UserJourneyFloatBar floatBar;

    public abstract boolean isSpotPage();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kline);
        EventBus.getDefault().register(this);
        // A missing extra yields null, which isEmpty treats like an empty string, so the spot page
        // falls back to the prefixed default and the contract page to the plain one.
        mSymbol = getIntent().getStringExtra("symbol");
        if (TextUtils.isEmpty(mSymbol)) {
            if (isSpotPage()) {
                mSymbol = "sBTCUSDT";
            } else {
                mSymbol = "BTCUSDT";
            }
        }
        FrameLayout root = findViewById(R.id.rootView);

//右侧存放kline图表
//左侧的mockTradingSlide存放

        drawerLayout = new DrawerLayout(this);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        drawerLayout.setLayoutParams(layoutParams);

        chartView = new ContractChartView(this, isSpotPage());
        FrameLayout.LayoutParams charParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        charParams.gravity = Gravity.NO_GRAVITY;
        chartView.setLayoutParams(charParams);
        // The chart is added without a layout gravity, so DrawerLayout treats it as the main
        // content; the slide panel added below with LEFT gravity becomes the drawer.
        drawerLayout.addView(chartView);
        chartView.setSymbol(mSymbol);

        // The mock-trading mode is read once here, so the panel type is fixed for the life of the
        // activity.
        if (TradeConfig.isInMockTrading()) {
            slidePanel = new MockSlideView(this);
        } else {
            slidePanel = new FrameLayout(this);
        }

        DrawerLayout.LayoutParams slideParams = new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        slideParams.gravity = Gravity.LEFT;
        slidePanel.setLayoutParams(slideParams);
        slidePanel.setId(R.id.id_kline_slide);
        drawerLayout.addView(slidePanel);
        root.addView(drawerLayout);
        // Starts locked closed, so a swipe cannot open the drawer; onDrawerClosed later sets the
        // mode to unlocked.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new MyDrawerListener());
        // Taps on the layout are what close a drawer that onDrawerOpened has locked open.
        drawerLayout.setOnTouchListener(this::onDrawerTouch);

        // Runs on each update of the user-journey data and creates or refreshes the floating bar
        // over the root view.
        UserJourneyManager.getUserJourneyData().observeAcceptInverse(this, c -> showUserJourneyFloatBar(root, c));
    }

    /**
     * Creates the bar only once. If createFloatBar returns null, floatBar stays null and the next
     * update tries again; later updates only push new data into the existing bar.
     */
    public final void showUserJourneyFloatBar(FrameLayout rootView, UserJourneyWrapper config) {
        if (floatBar == null) {
            UserJourneyFloatBar bar = UserJourneyManager.createFloatBar(rootView, config);
            if (bar != null) {
                bar.setData(config);
                bar.registerScrollableView(chartView.findViewById(R.id.scrollView), "kline");
                floatBar = bar;
            }
        } else {
            floatBar.setData(config);
        }
    }

    private class MyDrawerListener implements DrawerLayout.DrawerListener {
        @Override
        public void onDrawerClosed(View drawerView) {
            // Closing resets both flags and unlocks the drawer, and the soft input mode goes back
            // to resize.
            leftDrawerOpen = false;
            slideMarketShowing = false;
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        }

        @Override
        public void onDrawerOpened(View drawerView) {
            leftDrawerOpen = true;
            // A drawer opened for the slide market is locked open so a swipe cannot dismiss it,
            // and only a tap through onDrawerTouch closes it; any other open leaves it unlocked.
            if (slideMarketShowing) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            // The pan mode applies only while the drawer is open and is swapped back to resize on
            // close.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    }

    /**
     * On ACTION_DOWN it hides the mock panel's content and closes every drawer. A failed cast or
     * call on the panel is caught, so the drawer still closes. Returning false lets the layout go
     * on with its own touch handling.
     */
    public final boolean onDrawerTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                if (TradeConfig.isInMockTrading()) {
                    ((MockSlideView) slidePanel).setVisible(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            drawerLayout.closeDrawers();
        }
        return false;
    }

    public void openLeftDrawer() {
        drawerLayout.openDrawer(slidePanel);
    }

    public final void showMockSlide() {
        ((MockSlideView) slidePanel).setVisible(true);
    }

    public void closeLeftDrawer(boolean animate) {
        drawerLayout.closeDrawer(slidePanel, animate);
    }

    /**
     * Any width below 1, including MATCH_PARENT (-1), is replaced by the display width in pixels;
     * other values are used as pixels unchanged.
     */
    private void setSlidePanelWidth(int width) {
        if (width < 1) {
            // matchParent
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
            slidePanel.getLayoutParams().width = width;
            return;
        }
        slidePanel.getLayoutParams().width = width;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chartView != null) chartView.onVisibleToUser(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (chartView != null) chartView.onVisibleToUser(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chartView != null) chartView.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, back only closes it, and a second press reaches the default
        // handling.
        if (leftDrawerOpen) {
            closeLeftDrawer(true);
            return;
        }
        super.onBackPressed();
    }

    public void showSlideMarket(String symbol, boolean hideLeverage,boolean includeSpot, SymbolChooseListener listener) {
        if (TradeConfig.isInMockTrading()) {
            // In mock trading the panel becomes 320dp wide, converted to pixels, instead of the
            // full-screen default.
            setSlidePanelWidth(DensityUtils.dp2Px(this, 320F));
            try {
                // The flag is set before the drawer opens so that onDrawerOpened sees it and locks
                // the drawer open.
                slideMarketShowing = true;
                ((MockSlideView) slidePanel).setOnSymbolChooseListener(listener);
                ((MockSlideView) slidePanel).setSelectSymbol(symbol);
                openLeftDrawer();
                // The list is made visible 200 ms after the open starts, through a post on the
                // drawer layout.
                drawerLayout.postDelayed(this::showMockSlide, 200);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // A new dialog is created only when none exists or the previous one is no longer showing.
        if (symbolDialog == null || !symbolDialog.isShowing()) {
            symbolDialog = MarketSymbolSelectorDialog.Companion.show(this, symbol, hideLeverage,includeSpot, (MarketTicker marketTicker) -> onSymbolSelected(listener,marketTicker));
        }
    }

    /**
     * Clears the stored dialog before forwarding the choice, so the next showSlideMarket call can
     * open a fresh one. It returns null in place of Unit to satisfy the Kotlin lambda type.
     */
    private Unit onSymbolSelected(SymbolChooseListener listener,MarketTicker marketTicker) {
        symbolDialog = null;
        listener.onSymbolChoose(marketTicker);
        return null;
    }

    /**
     * Does nothing unless the drawer was opened by showSlideMarket; in mock trading it also hides
     * the panel's content.
     */
    public void closeSlideMarketDrawer() {
        if (slideMarketShowing) {
            closeLeftDrawer(true);
            try {
                if (TradeConfig.isInMockTrading()) {
                    ((MockSlideView) slidePanel).setVisible(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
