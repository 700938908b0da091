package com.selnenor.app.ui.main.tabmarket.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;
import com.selnenor.app.ui.main.tabmarket.category.CategoryManager;
import com.selnenor.app.ui.view.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import app.event.UiEvent;

import app.net.callback.SymbolChooseListener;
import app.analytics.Analytics2;

/**
 * Three ranking tabs in a fixed order: 0 top gainers, 1 top volume, 2 new listings. Swiping is
 * off, so pages change only through the tabs.
 */
public class DiscoverRankView extends FrameLayout {

    public AutoHeightViewPager viewPager;
    public DiscoverRankTopGainerPage topGainerPage;
    public DiscoverRankTopVolumePage topVolumePage;
    public DiscoverRankNewListingPage newListingPage;
    public final List titles = new ArrayList<String>(3);
    /**
     * Row cap for every page. It is also the row count below which a page refreshes prices
     * regardless of its visibility flag.
     */
    public static final int HOME_LIST_MAX_COUNT = 7;

    public DiscoverRankView(Context context) {
        super(context);
        initView(context);
    }

    public DiscoverRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiscoverRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        inflate(context, R.layout.layout_discover_rank, this);
        SlidingScaleTabLayout tabLayout = (SlidingScaleTabLayout) findViewById(R.id.discover_rank_tab);

        // The order must match the page order in views, since getPageTitle looks up titles by
        // position.
        titles.add(context.getString(R.string.rebateOpainers));
        titles.add(context.getString(R.string.rebateOpolume));
        titles.add(context.getString(R.string.newlistings));

        tabLayout.setContentDescription(null);
        List<View> views = new ArrayList<View>();
        // Each page inflates its layout and resets its stored filter indexes in its constructor.
        topGainerPage = new DiscoverRankTopGainerPage(context);
        topVolumePage = new DiscoverRankTopVolumePage(context);
        newListingPage = new DiscoverRankNewListingPage(context);

        views.add(topGainerPage);
        views.add(topVolumePage);
        views.add(newListingPage);

        viewPager = (AutoHeightViewPager) findViewById(R.id.discover_rank_viewpager);
        DiscoverRankPagerAdapter adapter = new DiscoverRankPagerAdapter(views);

        viewPager.setAdapter(adapter);

        // Attached after setAdapter so the tab layout can read the page titles.
        tabLayout.setViewPager(viewPager);

        // Positions must match the adapter order so that resetHeight(position) refers to the page
        // shown.
        viewPager.setViewForPosition(topGainerPage, 0);
        viewPager.setViewForPosition(topVolumePage, 1);
        viewPager.setViewForPosition(newListingPage, 2);

        viewPager.setScrollable(false);

        // Marks page 0 visible, and logs its tab click, before the listener exists, because
        // onPageSelected does not fire for the initial page.
        setVisiblePosition(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * This method will be invoked when the current page is scrolled, either as part
             * of a programmatically initiated smooth scroll or a user initiated touch scroll.
             *
             * @param position             Position index of the first page currently being displayed.
             *                             Page position+1 will be visible if positionOffset is nonzero.
             * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * This method will be invoked when a new page becomes selected. Animation is not
             * necessarily complete.
             *
             * @param position Position index of the new selected page.
             */
            @Override
            public void onPageSelected(int position) {
                // The height is reset for the new page before the visibility flags move to it.
                viewPager.resetHeight(position);
                setVisiblePosition(position);
            }

            /**
             * Called when the scroll state changes. Useful for discovering when the user
             * begins dragging, when the pager is automatically settling to the current page,
             * or when it is fully stopped/idle.
             *
             * @param state The new scroll state.
             * @see AutoHeightViewPager#SCROLL_STATE_IDLE
             * @see AutoHeightViewPager#SCROLL_STATE_DRAGGING
             * @see AutoHeightViewPager#SCROLL_STATE_SETTLING
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears all flags, then sets one; any position other than 0 or 1 marks the new listings page.
     * A tab click is logged on each call.
     */
    private void setVisiblePosition(int position) {
        topGainerPage.setIsVisibleToUser(false);
        topVolumePage.setIsVisibleToUser(false);
        newListingPage.setIsVisibleToUser(false);

        if (position == 0) {
            Analytics2.click("market_discover", "rank_tab_name(Top Gainers)");
            topGainerPage.setIsVisibleToUser(true);
        } else if (position == 1) {
            Analytics2.click("market_discover", "rank_tab_name(Top Volume)");
            topVolumePage.setIsVisibleToUser(true);
        } else {
            Analytics2.click("market_discover", "rank_tab_name(New Listings)");
            newListingPage.setIsVisibleToUser(true);
        }
    }

    public void onRefresh() {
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

    /**
     * Does nothing until all three pages exist. Only the current page receives the event, so pages
     * on other tabs are not refreshed until selected.
     */
    public void refreshData(UiEvent uiEvent) {
        if (topGainerPage == null ||
                topVolumePage == null ||
                newListingPage == null) {
            return;
        }

        int position = viewPager.getCurrentItem();

        if (position == 0) {
            topGainerPage.refreshData(uiEvent);
        }

        if (position == 1) {
            topVolumePage.refreshData(uiEvent);
        }

        if (position == 2) {
            newListingPage.refreshData(uiEvent);
        }
    }

    public void setOnSymbolChooseListener(SymbolChooseListener symbolChooseListener) {
    }

    public void updateCategory(List<MarketCategoryEntity> categoryList) {

        // Each page gets its own copy of the filtered list, so no two pages share one list.
        List<MarketCategoryEntity> localList = CategoryManager.get().filterCategoryList(true, categoryList);

        if (topGainerPage != null) {
            topGainerPage.updateCategory(new ArrayList<>(localList));
        }

        if (topVolumePage != null) {
            topVolumePage.updateCategory(new ArrayList<>(localList));
        }

        if (newListingPage != null) {
            newListingPage.updateCategory(new ArrayList<>(localList));
        }
    }


    //ViewPager
    public class DiscoverRankPagerAdapter extends PagerAdapter {
        /**
         * Fixed at construction, in tab order.
         */
        public final List<View> pages;

        public DiscoverRankPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        /**
         * Remove a page for the given position.  The adapter is responsible
         * for removing the view from its container, although it only must ensure
         * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
         *
         * @param container The containing View from which the page will be removed.
         * @param position  The page position to be removed.
         * @param object    The same object that was returned by
         *                  {@link #instantiateItem(View, int)}.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed by position, which gives the same view returned as the key for that
            // position.
            container.removeView(pages.get(position));
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return pages.size();
        }

        /**
         * This method may be called by the ViewPager to obtain a title string
         * to describe the specified page. This method may return null
         * indicating no title for this page. The default implementation returns
         * null.
         *
         * @param position The position of the title requested
         * @return A title for the requested page
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }

        /**
         * Create the page for the given position.  The adapter is responsible
         * for adding the view to the container given here, although it only
         * must ensure this is done by the time it returns from
         * {@link #finishUpdate(ViewGroup)}.
         *
         * @param container The containing View in which the page will be shown.
         * @param position  The page position to be instantiated.
         * @return Returns an Object representing the new page.  This does not
         * need to be a View, but can be some other container of the page.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is returned as the key, so isViewFromObject can compare by
            // identity.
            container.addView(pages.get(position));

            return pages.get(position);
        }

        /**
         * Determines whether a page View is associated with a specific key object
         * as returned by {@link #instantiateItem(ViewGroup, int)}. This method is
         * required for a PagerAdapter to function properly.
         *
         * @param view   Page View to check for association with <code>object</code>
         * @param object Object to check for association with <code>view</code>
         * @return true if <code>view</code> is associated with the key object <code>object</code>
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
