/*
 * Hosts margin trading order pages in a ViewPager under a sliding tab strip. initViews builds the
 * page list for the scene once. The pager listener moves page visibility from the old page to the
 * newly selected one, and updateUserVisible pushes the host's visibility to every page's title and
 * to the current page. Pages report title changes back through onPageTitleChange, which redraws
 * the tabs, while events and the symbol are forwarded down to the pages. setSymbol and
 * updateUserVisible iterate pages, so they need initViews to have run first.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.spot.MarginHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import app.event.UiEvent;

@NBSInstrumented
public class SpotMarginTradeOrderTabView extends FrameLayout implements OrderTabPage.TabCallback {

    public static final int SCENE_TRADE = 1;
    public static final int SCENE_HISTORY = 2;

    public Context context;
    public boolean initialized;
    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Applied in initViews only for the history scene; setDefaultIndex applies it immediately once
     * the pager exists and only stores it before that.
     */
    public int defaultIndex = 0;

    public int scene;
    /**
     * Null until updateUserVisible first runs, and treated as visible when a page is selected.
     */
    public Boolean userVisible;
    public List<OrderTabPage> pages;
    public OrderTabPage currentPage;

    public SpotMarginTradeOrderTabView(Context context) {
        this(context, null);
    }

    public SpotMarginTradeOrderTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpotMarginTradeOrderTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
    }

    /**
     * Runs once; later calls are ignored even with a different scene.
     */
    public void initViews(int scene) {
        if (initialized) {
            return;
        }
        this.scene = scene;
        initialized = true;
        View.inflate(context, R.layout.layout_spot_margin_trade_po_tabview, this);
        tabLayout = findViewById(R.id.spot_order_tab_layout);
        viewPager = findViewById(R.id.viewpager);

        if (scene != SCENE_HISTORY) {
            View historyView = findViewById(R.id.img_history);
            historyView.setVisibility(VISIBLE);
            historyView.setOnClickListener(this::onHistoryClick);
        }

        pages = new ArrayList<>();
        // The trade scene gets two pages; any other scene value gets the five history pages.
        if (scene == SCENE_TRADE) {
            pages.add(new MarginPositionPage(context, scene));
            pages.add(new OpenOrdersPage2(context, scene, this));
        } else {
            pages.add(new OpenOrdersPage2(context, scene, this));
            pages.add(new OrderHistoryPage(context, scene));
            pages.add(new MarginBorrowHistoryView(context, scene));
            pages.add(new MarginRepayHistoryView(context, scene));
            pages.add(new MarginInterestTab(context, scene));
        }
        SimplePageAdapter adapter = new SimplePageAdapter((List) pages);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                OrderTabPage page = pages.get(position);
                // Only the page being left is hidden; reselecting the current page just reapplies
                // visibility.
                if (currentPage != null && currentPage != page) {
                    currentPage.updatePageUserVisible(false);
                }
                currentPage = page;
                currentPage.updatePageUserVisible(userVisible == null || userVisible);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // currentPage starts at the first page; a later setCurrentItem moves it through the
        // listener above.
        currentPage = pages.get(0);
        if (this.scene == SCENE_HISTORY && defaultIndex > 0) {
            viewPager.setCurrentItem(defaultIndex);
        }
    }

    @Override
    public void onPageTitleChange() {
        tabLayout.notifyDataSetChanged();
    }

    private void onHistoryClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        MarginHistoryActivity.start(context);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void receiveMsgAndRefresh(UiEvent event) {
        if (currentPage != null) {
            currentPage.receiveMsgAndRefresh(event);
        }
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
        if (viewPager != null) {
            viewPager.setCurrentItem(defaultIndex);
        }
    }

    public void setSymbol(String symbol) {
        for (OrderTabPage page : pages) {
            page.setSymbol(symbol);
        }
    }

    public final void updateUserVisible(boolean isVisibleToUser) {
        // Repeats of the current value are dropped; null means no value has been applied yet.
        if (userVisible != null && userVisible == isVisibleToUser) {
            return;
        }
        // Every page gets title visibility, which OpenOrdersPage uses to start or stop polling,
        // but only the current page gets page visibility.
        for (OrderTabPage page : pages) {
            page.updateTitleVisible(isVisibleToUser);
        }
        userVisible = isVisibleToUser;

        if (currentPage != null) {
            currentPage.updatePageUserVisible(isVisibleToUser);
        }

    }
}
