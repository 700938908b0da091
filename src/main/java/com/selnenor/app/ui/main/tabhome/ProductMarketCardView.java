/*
 * Shows a home-screen market card with four tabbed lists (favorites, top gainers, top volume, new
 * listings) in a pager, with a skeleton layout visible until the tabs exist. The pages are not
 * built in the constructor. The first recognised UiEvent that reaches receiveMsgAndRefresh posts
 * initTabs to the main thread, and initTabs uses the pending flag to run only once. Until initTabs
 * runs, the page fields stay null, so refreshes and data events are not delivered. Afterwards,
 * events fan out to the pages they concern, tab changes update which page is marked visible, and
 * analytics record tab and coin clicks.
 */
package com.selnenor.app.ui.main.tabhome;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.analytics.Analytics2;
import app.event.UiEvent;
import app.model.MarketTicker;
import app.util.TaskExecutor;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabhome.watchlist.HomeFavorPage;
import com.selnenor.app.ui.main.tabhome.watchlist.HomeMarketNewListingPage;
import com.selnenor.app.ui.main.tabhome.watchlist.HomeMarketTopGainerPage;
import com.selnenor.app.ui.main.tabhome.watchlist.HomeMarketTopVolumePage;
import com.selnenor.app.ui.view.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductMarketCardView extends BaseCardView {
    public final Activity activity;

    public ProductMarketCardView(Context context) {
        this(context, null);
    }

    public ProductMarketCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductMarketCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast needs an Activity context; any other Context throws ClassCastException here.
        activity = (Activity) context;
        initView(context);
    }

    public View skeletonView;
    public View productsView;

    private void initView(Context context) {
        inflate(context, R.layout.layout_home_card_product, this);
        skeletonView = findViewById(R.id.layout_skeleton);
        productsView = findViewById(R.id.layout_products);

        // Only the skeleton shows at first. initTabs later swaps the two views.
        skeletonView.setVisibility(View.VISIBLE);
        productsView.setVisibility(View.GONE);


    }

    public static final int HOME_LIST_MAX_COUNT = 7;

    public static String getTabName(View v) {
        // A null view gives "", and any view that is not one of the three named page types,
        // including HomeFavorPage, gives "Favorites".
        if (v == null) {
            return "";
        }
        if (v instanceof HomeMarketNewListingPage) {
            return "New";
        }
        if (v instanceof HomeMarketTopGainerPage) {
            return "Gainers";
        }
        if (v instanceof HomeMarketTopVolumePage) {
            return "Volume";
        }
        return "Favorites";
    }

    /**
     * Sends a "Leaderboard_coin" click that carries the tab name of the given page and the
     * ticker's display name.
     */
    public static void reportCoinClick(View v, MarketTicker marketTicker) {
        Map<String, Object> map = new HashMap<>();
        map.put("appf_tab", getTabName(v));
        map.put("appf_name", marketTicker.getMarketDisplayName());
        Analytics2.click("home_page", "Leaderboard_coin", map);
    }

    /**
     * All four flags are cleared first so exactly one page ends up marked visible. Positions 0 to
     * 2 are matched explicitly, and any other position is treated as new listings. The page fields
     * must already be set by initTabs.
     */
    private void setVisiblePosition(int position) {
        favorPage.setIsVisibleToUser(false);
        topGainerPage.setIsVisibleToUser(false);
        topVolumePage.setIsVisibleToUser(false);
        newListingPage.setIsVisibleToUser(false);
        if (position == 0) {
            Analytics2.click("Home", "favorites");
            Analytics2.view("home_favorites", "Home");
            favorPage.setIsVisibleToUser(true);
            return;
        }
        if (position == 1) {
            Analytics2.click("Home", "top_gainers");
            Analytics2.view("home_top_gainers", "Home");
            topGainerPage.setIsVisibleToUser(true);
            return;
        }
        if (position == 2) {
            Analytics2.click("Home", "vol_leader");
            Analytics2.view("home_top_volume", "Home");
            topVolumePage.setIsVisibleToUser(true);
            return;
        }
        Analytics2.click("Home", "new_listing");
        Analytics2.view("home_new_listings", "Home");
        newListingPage.setIsVisibleToUser(true);
    }

    /**
     * Titles are indexed by page position, so they are added in the same order as the pages list
     * that getPageTitle pairs them with.
     */
    public final List tabTitles = new ArrayList(3);
    /**
     * True until initTabs runs. It keeps repeated posts of initTabs from rebuilding the tabs.
     */
    public boolean pending = true;

    public class TabPagerAdapter extends PagerAdapter {

        /**
         * Pre-built page views. The adapter adds and removes these same instances rather than
         * creating new ones, and isViewFromObject relies on that identity.
         */
        public final List pages;

        public TabPagerAdapter(List pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) tabTitles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView((View) pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) pages.get(position));
        }
    }

    public HomeFavorPage favorPage;
    public HomeMarketTopGainerPage topGainerPage;
    public HomeMarketTopVolumePage topVolumePage;
    public HomeMarketNewListingPage newListingPage;


    public final void initTabs() {
        if (!pending) {
            return;
        }
        // Cleared before any work is done, so an initTabs call that is already queued returns at
        // the check above.
        pending = false;
        SlidingScaleTabLayout tab = productsView.findViewById(R.id.frag_home_markettab);

        tabTitles.add(activity.getString(R.string.rebateAvorites));
        tabTitles.add(activity.getString(R.string.home_tab_gainers));
        tabTitles.add(activity.getString(R.string.home_tab_vomume));
        tabTitles.add(activity.getString(R.string.orderNew));

        tab.setContentDescription(null);

        List pages = new ArrayList();
        favorPage = new HomeFavorPage(activity);
        topGainerPage = new HomeMarketTopGainerPage(activity);
        topVolumePage = new HomeMarketTopVolumePage(activity);
        newListingPage = new HomeMarketNewListingPage(activity);


        pages.add(favorPage);
        pages.add(topGainerPage);
        pages.add(topVolumePage);
        pages.add(newListingPage);
        AutoHeightViewPager pager = productsView.findViewById(R.id.frag_home_viewpager);
        pager.setAdapter(new TabPagerAdapter(pages));
        tab.setViewPager(pager);
        // Each page is registered with its index so the pager's resetHeight calls have a view for
        // every position.
        pager.setViewForPosition(favorPage, 0);
        pager.setViewForPosition(topGainerPage, 1);
        pager.setViewForPosition(topVolumePage, 2);
        pager.setViewForPosition(newListingPage, 3);
        // Marks favorites visible and sends its click and view events at setup, before any user
        // tap.
        setVisiblePosition(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The order is height for the new page, then the visibility flags, then the
                // leaderboard event for that page.
                pager.resetHeight(position);
                setVisiblePosition(position);
                reportLeaderboardClick((View) pages.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Index 0 is sized at setup because onPageSelected does not fire for the starting page.
        pager.resetHeight(0);

        // The real layout replaces the skeleton 200 ms after setup rather than at once.
        postDelayed(() -> {
            productsView.setVisibility(VISIBLE);
            skeletonView.setVisibility(GONE);
        }, 200);

    }


    public final void reportLeaderboardClick(View v) {
        Map<String, Object> map = new HashMap<>();
        map.put("appf_tab", getTabName(v));
        Analytics2.click("home_page", "Leaderboard", map);
    }

    @Override
    public void onRefresh() {
        // Each page is checked because all four stay null until initTabs has run.
        if (favorPage != null) {
            favorPage.onRefresh();
        }
        if (topGainerPage != null) {
            topGainerPage.onRefresh();
        }
        if (topVolumePage != null) {
            topVolumePage.onRefresh();
        }
        if (newListingPage != null) {
            newListingPage.onRefresh();
        }
    }

    @Override
    public void receiveMsgAndRefresh(UiEvent response) {
        //自选行情变化
        if (response.msg.equals("_ui_event_favor_symbol_changed")) {
            if (favorPage != null) {
                favorPage.refreshData(response);
            }
        } else if (response.msg.equals("_ui_event_Contract_24h")) {
            // Before initTabs these fields are null, so the first event's data is not delivered;
            // only the init below is scheduled.
            if (favorPage != null && topGainerPage != null && topVolumePage != null) {
                favorPage.refreshData(response);
                topGainerPage.refreshData(response);
                topVolumePage.refreshData(response);
            }
        } else if (response.msg.equals("_ui_event_spot_24h")) {
            if (favorPage != null && topGainerPage != null && topVolumePage != null && newListingPage != null) {
                favorPage.refreshData(response);
                topGainerPage.refreshData(response);
                topVolumePage.refreshData(response);
                newListingPage.refreshData(response);
            }
        } else {
            // Unrecognised events return here without triggering initTabs.
            return;
        }
        if (pending) {
            // If several events arrive before the main thread runs this, each posts initTabs, but
            // the pending check lets only the first one build the tabs. Example: an early
            // "_ui_event_spot_24h" refreshes nothing and posts initTabs, and later events then
            // reach the pages.
            TaskExecutor.INSTANCE.executeOnMainThread(new Runnable() {
                @Override
                public void run() {
                    initTabs();
                }
            });

        }
    }
}
