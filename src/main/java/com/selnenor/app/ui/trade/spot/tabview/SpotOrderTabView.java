/*
 * Hosts the spot open orders page together with either the asset page or the order history page in
 * a ViewPager with a tab strip. After the one-time initViews, selecting a tab hides the old page,
 * shows the new one and logs a click event by page type. updateUserVisible spreads the host's
 * visibility to every page's title and to the current page. Pages call back through
 * onPageTitleChange so the tab strip redraws with new titles such as the open order count.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.funds.spot.SpotAssetPage;
import com.selnenor.app.ui.trade.spot.SpotHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics2;
import app.event.UiEvent;

public class SpotOrderTabView extends FrameLayout implements OrderTabPage.TabCallback {

    public static final int SCENE_TRADE = 1;
    public static final int SCENE_HISTORY = 2;

    public Context context;
    public boolean initialized;
    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;

    public int scene;
    /**
     * Null until updateUserVisible first runs; a selected page is treated as visible while it is
     * null.
     */
    public Boolean userVisible;
    public List<OrderTabPage> pages;
    public OrderTabPage currentPage;

    public SpotOrderTabView(Context context) {
        this(context, null);
    }

    public SpotOrderTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpotOrderTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
    }

    public void initViews(int scene) {
        if (initialized) {
            return;
        }
        this.scene = scene;
        initialized = true;
        View.inflate(context, R.layout.layout_spot_order_wallet_tabview, this);
        tabLayout = findViewById(R.id.spot_order_tab_layout);
        viewPager = findViewById(R.id.viewpager);

        // The history shortcut is shown outside the history scene only.
        if (scene != SCENE_HISTORY) {
            View historyView = findViewById(R.id.img_history);
            historyView.setVisibility(VISIBLE);
            historyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Analytics2.click("spot", "all_history");
                    SpotHistoryActivity.start(context);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        pages = new ArrayList<>();
        // Open orders is always the first page, so it is the current page until another tab is
        // selected.
        if (scene == SCENE_TRADE) {
            pages.add(new OpenOrdersPage(context, scene, this));
            pages.add(new SpotAssetPage(context, scene));
        } else {
            pages.add(new OpenOrdersPage(context, scene, this));
            pages.add(new SpotOrderHistoryPage(context, scene));
        }
        SimplePageAdapter adapter = new SimplePageAdapter((List) pages);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                OrderTabPage page = pages.get(position);
                if (currentPage != null && currentPage != page) {
                    currentPage.updatePageUserVisible(false);
                }
                currentPage = page;
                // A newly selected page is visible unless the host was marked invisible.
                currentPage.updatePageUserVisible(userVisible == null || userVisible);
                // A click event is logged for three page types; other pages log nothing.
                if (page instanceof  WalletPage){
                    Analytics2.click("spot", "open_orders");
                }else if (page instanceof  OpenOrdersPage){
                    Analytics2.click("spot", "spot_wallet");
                }else if (page instanceof  SpotOrderHistoryPage){
                    Analytics2.click("spot", "orders_history_tab");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        currentPage = pages.get(0);

    }

    @Override
    public void onPageTitleChange() {
        tabLayout.notifyDataSetChanged();
    }

    public void receiveMsgAndRefresh(UiEvent event) {
        // Only the current page receives events; the other pages don't get them.
        if (currentPage != null) {
            currentPage.receiveMsgAndRefresh(event);
        }
    }

    public void setSymbol(String symbol) {
        // Requires initViews to have run, since pages is null before it.
        for (OrderTabPage page : pages) {
            page.setSymbol(symbol);
        }
    }

    public final void updateUserVisible(boolean isVisibleToUser) {
        // Unchanged values are dropped; the first call always passes because userVisible starts
        // null.
        if (userVisible != null && userVisible == isVisibleToUser) {
            return;
        }
        // All pages get title visibility, letting OpenOrdersPage poll for its tab count while not
        // selected; only the current page gets page visibility.
        for (OrderTabPage page : pages) {
            page.updateTitleVisible(isVisibleToUser);
        }
        userVisible = isVisibleToUser;

        if (currentPage != null) {
            currentPage.updatePageUserVisible(isVisibleToUser);
        }

    }
}
