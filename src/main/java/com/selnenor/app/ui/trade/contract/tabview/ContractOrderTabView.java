/*
 * Tabbed pager of futures order and position pages. After construction, initViews builds the tab
 * layout once and chooses the page set for the trade or history scene. The page-change listener
 * tracks currentPage and switches page visibility, and updateUserVisible combines the container's
 * visibility with the selected page. Events such as trade price, trade unit, symbol, pilot mode
 * and UI refresh are forwarded to every page. pages and pilotText stay null until initViews runs,
 * so the forwarding methods and setIsPilot need it to be called first.
 */
package com.selnenor.app.ui.trade.contract.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.third.sensors.AnalyticsEvent;
import com.selnenor.app.ui.trade.contract.ContractHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import app.event.LastTradePriceEvent;
import app.event.UiEvent;

/**
 * Implements PageTitleListener so the order and position pages can ask for the tab titles to be
 * redrawn.
 */
public class ContractOrderTabView extends FrameLayout implements ContractTabPage.PageTitleListener {
    public ViewPager viewPager;
    public SlidingScaleTabLayout tabLayout;
    public Context tabContext;

    /**
     * Built once in initViews, and its order fixes the ViewPager indexes.
     */
    public List<ContractTabPage> pages;
    public ContractTabPage currentPage;
    /**
     * Null means visibility has not been reported yet, and the page-change handler treats null as
     * visible.
     */
    public Boolean userVisible;
    public TextView pilotText;
    public boolean initialized;
    public boolean pilotMode;
    public int sceneType;

    public static final int SCENE_TRADE = 1;
    public static final int SCENE_HISTORY = 2;

    public ContractOrderTabView(Context context) {
        this(context, null);
    }

    public ContractOrderTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContractOrderTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        tabContext = context;
    }

    /**
     * Later calls are ignored because of the initialized flag, so the scene type cannot be changed
     * after the first call.
     */
    public void initViews(int sceneType) {
        if (initialized) {
            return;
        }
        this.sceneType = sceneType;
        initialized = true;
        inflate(tabContext, R.layout.layout_contract_order_position_tabview, this);
        tabLayout = findViewById(R.id.contract_order_tab_view);
        viewPager = findViewById(R.id.viewpager);
        pilotText = findViewById(R.id.pilotTv);

        // The history button only shows outside the history scene. It opens
        // ContractHistoryActivity with the current pilot flag and logs a click.
        if (sceneType != SCENE_HISTORY) {
            View historyView = findViewById(R.id.img_history);
            historyView.setVisibility(VISIBLE);
            historyView.setOnClickListener(v -> {
                ContractHistoryActivity.start(tabContext, pilotMode);
                AnalyticsEvent.click().putScreenName("futures").putElementContent("order_history").track();
            });
        }


        pages = new ArrayList<>();

        // The history scene has four tabs: open orders, order history, open positions, closed
        // positions. The trade scene has two, with positions at index 0 and orders at index 1.
        if (sceneType == SCENE_HISTORY) {
            pages.add(new OpenOrderPage(tabContext, sceneType, this));
            pages.add(new OrderHistoryTab(tabContext, sceneType));
            pages.add(new OpenPositionsPage(tabContext, sceneType, this));
            pages.add(new ClosedPositionsTab(tabContext, sceneType));
        } else {
            pages.add(new OpenPositionsPage(tabContext, sceneType, this));
            pages.add(new OpenOrderPage(tabContext, sceneType, this));
        }

        SimplePageAdapter adapter = new SimplePageAdapter((List) pages);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Hides the previous page before showing the new one, so at most one page holds
            // user-visible state at a time. The new page is visible unless the container was
            // reported hidden. An analytics click is logged with the tab name taken from the
            // page's class.
            @Override
            public void onPageSelected(int position) {
                ContractTabPage targetPage = pages.get(position);
                if (currentPage != null && currentPage != targetPage) {
                    currentPage.updatePageUserVisible(false);
                }
                currentPage = targetPage;
                targetPage.updatePageUserVisible(userVisible == null || userVisible);

                String elementContent = "";
                if (targetPage instanceof OpenOrderPage) {
                    elementContent = "Open Orders";
                } else if (targetPage instanceof OpenPositionsPage) {
                    elementContent = "Open Positions";
                } else if (targetPage instanceof OrderHistoryTab) {
                    elementContent = "Order History";
                } else if (targetPage instanceof ClosedPositionsTab) {
                    elementContent = "Closed Positions";
                }

                AnalyticsEvent.click()
                        .putScreenName("futures")
                        .putElementContent("position_tab")
                        .put("tab_name", elementContent)
                        .track();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Listener is added before the adapter, then the tab strip is bound to the pager and its
        // titles are filled in.
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        tabLayout.updateTitles();

        // Set directly to the first page, so visibility changes apply to it before any page change
        // happens.
        currentPage = pages.get(0);
    }

    /**
     * Each page receives the event, whether or not it is the selected one.
     */
    public void onLastTradeEvent(LastTradePriceEvent event) {
        for (ContractTabPage localPage : pages) {
            localPage.onLastTradeEvent(event);
        }
    }

    @Override
    public void onPageTitleChange() {
        tabLayout.updateTitles();
    }

    public void onTradeUnitChange() {
        for (ContractTabPage localPage : pages) {
            localPage.onTradeUnitChange();
        }
    }

    public void receiveMsgAndRefresh(UiEvent event) {
        for (ContractTabPage localPage : pages) {
            localPage.receiveMsgAndRefresh(event);
        }
    }


    public void scrollToTop() {
        for (ContractTabPage localPage : pages) {
            localPage.scrollToTop();
        }
    }

    /**
     * Does nothing before initViews or in the history scene. In the trade scene, index 0 is
     * positions and index 1 is orders.
     */
    public void setCurrentItem(int index) {
        if (viewPager == null || sceneType == SCENE_HISTORY) {
            return;
        }
        viewPager.setCurrentItem(index);
    }

    /**
     * Stores the flag for the history button, shows or hides the pilot label, and passes the flag
     * to every page.
     */
    public void setIsPilot(boolean isPilot) {
        this.pilotMode = isPilot;
        if (isPilot) {
            pilotText.setVisibility(VISIBLE);
        } else {
            pilotText.setVisibility(GONE);
        }
        for (ContractTabPage page : pages) {
            page.setIsPilot(pilotMode);
        }
    }

    public void setSymbol(String symbol) {
        for (ContractTabPage localPage : pages) {
            localPage.setSymbol(symbol);
        }
    }

    /**
     * Returns early when the value is unchanged. The first call always proceeds because
     * userVisible starts as null. Every page updates its title visibility, but only the selected
     * page gets the page-visibility change.
     */
    public final void updateUserVisible(boolean isUserVisible) {
        if (userVisible != null && userVisible == isUserVisible) {
            return;
        }
        for (ContractTabPage localPage : pages) {
            localPage.updateTitleVisible(isUserVisible);
        }
        userVisible = isUserVisible;

        AbstractPage currentPage = this.currentPage;
        if (currentPage != null) {
            currentPage.updatePageUserVisible(isUserVisible);
        }
    }


}
