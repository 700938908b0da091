/*
 * Builds the market screen as a pager of tab pages: favorites, contract, spot and discover. In the
 * widget settings screen it holds only the spot tab. initTabs creates all four tab objects, fills
 * the pager and binds the tab strip. For main accounts it adds an extra on-chain title that opens
 * the meme center instead of a page. requestCategories fetches categories and hands them to the
 * tabs, and receiveMsgAndRefresh forwards UI events to them. Each TabPage creates its list view
 * lazily and buffers a symbol listener or categories that arrive before that view exists.
 * onCreateView must run initTabs before anything touches viewPager, tabLayout or searchLayout.
 */
package com.selnenor.app.ui.main.tabmarket;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.net.callback.SymbolChooseListener;
import app.device.DeviceInfoManager;
import app.event.UiEvent;
import app.tab.TabSelectListener;
import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.PreferencesHelper;

import com.selnenor.android.runtime.task.MainThreadPoster;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.user.MainAccountChecker;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.desktopwidget.WidgetSettingActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabmarket.category.CategoryManager;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;
import com.selnenor.app.ui.main.widget.MainTabFragment;
import com.selnenor.app.ui.main.widget.PositionCalculator;
import com.selnenor.app.ui.meme.MemeCenterActivity;
import com.selnenor.app.ui.search.SearchContractSpotActivity;
import com.selnenor.app.ui.trade.contract.PilotManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketFragment extends MainTabFragment {
    /**
     * Positions in the full four-tab layout, also used as values for the "child_index" intent
     * extra.
     */
    public static final int INDEX_FAVORITE = 0;
    public static final int INDEX_CONTRACT = 1;
    public static final int INDEX_SPOT = 2;

    /**
     * All four tab objects are always created, even when only some are added to the pager, so
     * event forwarding never meets a null tab field.
     */
    private FavoriteTab favoriteTab;
    private ContractTab contractTab;
    private SpotTab spotTab;
    private DiscoverTab discoverTab;

    private SlidingScaleTabLayout tabLayout;
    private ViewPager viewPager;
    private SimplePageAdapter pagerAdapter;
    private List<TabPage> tabPages;
    /**
     * Selected page index, applied in initTabs and updated by applyChildIndex.
     */
    private int currentIndex = 0;
    private View searchLayout;
    /**
     * Stays null unless the on-chain title was added for a main account; showMemeGuideIfNeeded
     * relies on that null to skip the guide.
     */
    private View memeTabItem;

    @Override
    public int getLayoutResId() {
        return R.layout.tab_fragment_market;
    }

    @Override
    public void setParamIntent(Intent paramIntent) {
        if (paramIntent == null) {
            return;
        }
        // The intent is retried only once: if the pager is still null after 200 ms,
        // applyChildIndex does nothing and the request is lost.
        if (viewPager != null) {
            applyChildIndex(paramIntent);
            return;
        }
        // the pager is not created yet, retry a little later
        MainThreadPoster.MAIN_HANDLER.postDelayed(() -> MarketFragment.this.applyChildIndexDelayed(paramIntent), 200);
    }

    private void applyChildIndexDelayed(Intent paramIntent) {
        applyChildIndex(paramIntent);
    }

    private void applyChildIndex(Intent paramIntent) {
        if (viewPager != null) {
            int dstIndex = paramIntent.getIntExtra("child_index", INDEX_FAVORITE);
            // The requested index is clamped to the existing pages. With four pages, child_index 7
            // becomes min(7, 3) = 3, and -2 becomes 0. With the single widget page, every value
            // becomes 0.
            currentIndex = Math.max(Math.min(dstIndex, tabPages.size() - 1), 0);
            viewPager.setCurrentItem(currentIndex);
        }
    }

    @Override
    public String getSubPageName() {
        // The size check guards against a current item that has no matching tab page. Index 0, and
        // any index not listed, reports the favorites name. Index 3 is the discover page in the
        // full layout.
        if (viewPager != null && tabPages != null && tabPages.size() > viewPager.getCurrentItem()) {
            switch (viewPager.getCurrentItem()) {
                case INDEX_CONTRACT:
                    return "market_futures";
                case INDEX_SPOT:
                    return "market_spot";
                case 3:
                    return "market_discover";
            }
        }
        return "market_favorite";
    }

    @Override
    public View getCurrentMainScrollView() {
        // Falls back to the parent's view when the pager or page list is not ready.
        if (viewPager != null && tabPages != null && tabPages.size() > viewPager.getCurrentItem())
            return tabPages.get(viewPager.getCurrentItem()).getMainScrollView();
        return super.getCurrentMainScrollView();
    }

    @Override
    public void onCreateView(View view) {
        // initTabs runs first because the search click handler and the category callbacks below
        // use the pager and the tab objects it creates.
        initTabs(view);
        view.findViewById(R.id.rootLayout);

        searchLayout = view.findViewById(R.id.searchLayout);
        searchLayout.setOnClickListener(this::onSearchClick);

        ConfigManager.getInstance().checkAndUpdateConfig();
        requestCategories();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onUserVisibleChanged(boolean visible) {
        // Only the page currently shown gets the visibility change; the other pages keep their
        // last state from onPageSelected.
        if (viewPager != null && !CollectionUtils.isEmpty(tabPages)) {
            tabPages.get(viewPager.getCurrentItem()).updatePageUserVisible(visible);
        }

        if (visible) {
            // Becoming visible also reloads coin info and may show the one-time meme guide.
            PilotManager.INSTANCE.requestCoinInfo();
            showMemeGuideIfNeeded();
        }
    }

    @Override
    public void receiveMsgAndRefresh(UiEvent event) {
        // event.msg must not be null. Spot and contract ticker updates refresh only the tabs that
        // show that market, and only while the fragment is visible. A favorite change refreshes
        // favorites and discover whatever the visibility.
        if (event.msg.equals("_ui_event_spot_24h")) {
            if (isVisible()) {
                favoriteTab.refreshData(event);
                spotTab.refreshData(event);
                discoverTab.refreshData(event);
            }

        } else if (event.msg.equals("_ui_event_Contract_24h")) {
            if (isVisible()) {
                favoriteTab.refreshData(event);
                contractTab.refreshData(event);
            }

        } else if (event.msg.equals("_ui_event_favor_symbol_changed")) {
            favoriteTab.refreshData(event);
            discoverTab.refreshData(event);
        }
    }

    /**
     * Requires initTabs to have run already, because the pager, tab strip and search view are used
     * directly. The discover tab is removed, and the adapter is rebuilt because the page list it
     * was built from has changed.
     */
    public void setInBottomDialogScene(SymbolChooseListener listener) {
        if(tabPages != null && discoverTab!= null && tabPages.contains(discoverTab)){
            tabPages.remove(discoverTab);
        }
        pagerAdapter = new SimplePageAdapter((List) tabPages);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is rebound without custom titles, so no extra on-chain title is passed in
        // this call.
        tabLayout.setViewPager(viewPager);
        searchLayout.setVisibility(View.GONE);
        // Weight 0 with WRAP_CONTENT stops the tab strip from stretching across the row once the
        // search box is hidden.
        LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams)tabLayout.getLayoutParams();
        linearLayout.weight = 0;
        linearLayout.width  = LinearLayout.LayoutParams.WRAP_CONTENT;
        tabLayout.setLayoutParams(linearLayout);

        // Tabs whose view is not created yet keep the listener as pending and apply it in
        // initMarketPage.
        for (TabPage page : tabPages) {
            page.setOnSymbolChooseListener(listener);
        }
    }

    private void initTabs(View view) {
        tabLayout = view.findViewById(R.id.marketTabLayout);
        viewPager = view.findViewById(R.id.frag_market_viewpager);

        tabPages = new ArrayList<>();
        favoriteTab = new FavoriteTab(getActivity());
        contractTab = new ContractTab(getActivity());
        spotTab = new SpotTab(getActivity());
        discoverTab = new DiscoverTab(getActivity());

        boolean isMainAccount = false;
        // The widget settings screen gets only the spot tab, so its page index 0 is spot, not
        // favorites.
        if (getActivity() instanceof WidgetSettingActivity) {
            tabPages.add(spotTab);
        } else {
            tabPages.add(favoriteTab);
            tabPages.add(contractTab);
            tabPages.add(spotTab);
            tabPages.add(discoverTab);
            // The main-account check runs only for the full layout, so the on-chain title never
            // appears in the widget settings screen.
            isMainAccount = MainAccountChecker.INSTANCE.isMainAccount();
        }

        pagerAdapter = new SimplePageAdapter((List) tabPages);
        viewPager.setAdapter(pagerAdapter);

        if ( isMainAccount) {
            final List<String> titles = new ArrayList<>();
            for (TabPage item : tabPages) {
                titles.add(item.getTitle().toString());
            }
            // memeIndex equals the number of real pages. With four pages it is 4, so the fifth
            // title has no page behind it and is marked through setFakeTabStartPos.
            final int memeIndex = titles.size();
            tabLayout.setFakeTabStartPos(memeIndex);
            titles.add(getString(R.string.onchain_title));
            tabLayout.setOnTabSelectListener(new TabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Only a tap on the extra title logs the entrance and opens the meme center.
                    // Taps on real pages are left to the pager binding.
                    if (memeIndex == position) {
                        Analytics2.event("meme_entrance_market");
                        MemeCenterActivity.Companion.start(MarketFragment.this.requireContext(), 0, 2);
                    }
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
            tabLayout.setViewPager(viewPager, titles.toArray(new String[]{}));
            // The last title is the on-chain entry; its view anchors the meme guide.
            memeTabItem = tabLayout.getTabItemView(titles.size() - 1);
        } else {
            tabLayout.setViewPager(viewPager);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page is told it is visible only when it is the selected one. The selected
                // page's scroll view is registered with the journey bar under the current sub-page
                // name.
                for (int i = 0; i < tabPages.size(); i++) {
                    tabPages.get(i).updatePageUserVisible(i == position);
                    View scrollView = tabPages.get(position).getMainScrollView();
                    if (scrollView != null && mUserJourneyBar != null) {
                        mUserJourneyBar.registerScrollableView(scrollView, getSubPageName());
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Applies the initial selection and visibility by hand, so pages are not left waiting for
        // the first onPageSelected.
        viewPager.setCurrentItem(currentIndex);
        for (int i = 0; i < tabPages.size(); i++) {
            tabPages.get(i).updatePageUserVisible(i == currentIndex);
        }
    }

    private void onSearchClick(View view) {
        Analytics2.click("markets", "markets_search");
        SearchContractSpotActivity.start(getContext());
    }

    /**
     * Contract categories go to the contract and discover tabs, spot categories to the spot tab.
     * On success each tab receives its own copy of the list after a 200 ms delay. On failure each
     * tab gets null right away on the next frame.
     */
    private void requestCategories() {
        // 合约分类
        CategoryManager.get().requestCategory("CONTRACT", new ResultCallback<List<MarketCategoryEntity>>() {
            @Override
            public void onSuccess(List<MarketCategoryEntity> data) {
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contractTab.updateCategory(new ArrayList<>(data));
                        discoverTab.updateCategory(new ArrayList<>(data));
                    }
                }, 200);
            }

            @Override
            public void onError(SelnenorException e) {
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        contractTab.updateCategory(null);
                        discoverTab.updateCategory(null);
                    }
                });
            }
        });

        // 现货分类
        CategoryManager.get().requestCategory("SPOT", new ResultCallback<List<MarketCategoryEntity>>() {
            @Override
            public void onSuccess(List<MarketCategoryEntity> data) {
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spotTab.updateCategory(new ArrayList<>(data));
                    }
                }, 200);
            }

            @Override
            public void onError(SelnenorException e) {
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        spotTab.updateCategory(null);
                    }
                });
            }
        });
    }

    /**
     * The guide appears only when all of these hold: the on-chain title exists, the user is a main
     * account, the host is MainTabActivity, and the "meme_guide_market_show" flag is still false.
     */
    private void showMemeGuideIfNeeded() {
        if (memeTabItem == null) {
            return;
        }
        if (!UserManager.getInstance().getUserInfo().isMainAccount()) {
            return;
        }

        if (!(getActivity() instanceof MainTabActivity)) {
            return;
        }

        if (PreferencesHelper.getBoolean("meme_guide_market_show", false)) {
            return;
        }
        // The delay gives the tab item time to be laid out before its screen position is read.
        memeTabItem.postDelayed(() -> showMemeGuide(memeTabItem), 300);
    }

    private void showMemeGuide(View anchor) {
        // By the time the delayed post runs the fragment may be hidden; then the guide is skipped
        // and the flag stays unset, so it can show later.
        if (!isVisible()) {
            return;
        }
        // The flag is set before the guide is added, so it is shown at most once even if the user
        // never taps OK.
        PreferencesHelper.putBoolean("meme_guide_market_show", true);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View guideRoot = layoutInflater.inflate(R.layout.guide_meme_trade, null);
        TextView memexTextView = guideRoot.findViewById(R.id.memexLayout);
        int[] location = new int[2];
        // The title is 110 dp wide, so the line below it starts at leftMargin + 55 dp, which is
        // its center. The 280 dp button is positioned from that same center through
        // calculateBottomStart.
        int width = DensityUtils.dp2Px(110);
        int bottomButtonWidth = DensityUtils.dp2Px(280);
        anchor.getLocationOnScreen(location);

        LinearLayout.LayoutParams memeParams = (LinearLayout.LayoutParams) memexTextView.getLayoutParams();
        memeParams.leftMargin = PositionCalculator.INSTANCE.calculateTitleStart(location[0], width);
        // The anchor's on-screen Y is used as the top margin, which lines the overlay title up
        // with the real tab when the root view starts at the top of the screen.
        memeParams.topMargin = location[1];
        View lineView = guideRoot.findViewById(R.id.lineLayout);
        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
        lineParams.leftMargin = memeParams.leftMargin + width / 2;
        View buttonView = guideRoot.findViewById(R.id.buttonLayout);
        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) buttonView.getLayoutParams();
        int buttonLeft = PositionCalculator.INSTANCE.calculateBottomStart(memeParams.leftMargin + width / 2,
                bottomButtonWidth);
        buttonParams.leftMargin = buttonLeft;
        guideRoot.findViewById(R.id.okBtn).setOnClickListener(view -> removeMemeGuide(guideRoot, view));
        ((MainTabActivity) getActivity()).mRootView.addView(guideRoot);
    }

    private void removeMemeGuide(View guideRoot, View okBtn) {
        ((MainTabActivity) getActivity()).mRootView.removeView(guideRoot);
    }

    // Keeps the symbol listener and categories until the market page view is created.
    private static abstract class TabPage extends AbstractPage {
        protected Activity mActivity;
        private MarketListView pageView;
        private SymbolChooseListener pendingSymbolListener;
        private List<MarketCategoryEntity> pendingCategories;

        public TabPage(Activity activity) {
            super(activity);
            mActivity = activity;
        }

        /**
         * Each subclass's onCreateView calls this with its new page, and any listener or
         * categories that arrived earlier are applied here.
         */
        void initMarketPage(MarketListView page) {
            pageView = page;
            if (pendingSymbolListener != null) {
                page.setOnSymbolChooseListener(pendingSymbolListener);
            }
            if (pendingCategories != null) {
                page.updateCategory(pendingCategories);
            }
        }

        /**
         * Events that arrive before the view exists are dropped, not buffered.
         */
        void refreshData(UiEvent event) {
            if (pageView != null) {
                pageView.refreshData(event);
            }
        }

        void setOnSymbolChooseListener(SymbolChooseListener listener) {
            if (pageView != null) {
                pageView.setOnSymbolChooseListener(listener);
            } else {
                pendingSymbolListener = listener;
            }
        }

        /**
         * A later call overwrites an earlier pending list. A null from a failed request made
         * before creation leaves nothing to apply, because initMarketPage skips null.
         */
        void updateCategory(List<MarketCategoryEntity> categories) {
            if (pageView != null) {
                pageView.updateCategory(categories);
            } else {
                pendingCategories = categories;
            }
        }

        @Override
        public abstract CharSequence getTitle();

    }

    /**
     * Before its page view exists, a visibility change does nothing, including the analytics view
     * event; the same holds for the other tabs.
     */
    private static class FavoriteTab extends TabPage {
        private MarketFavorPage favoritePage;

        public FavoriteTab(Activity activity) {
            super(activity);
        }

        @Override
        public CharSequence getTitle() {
            return mContext.getString(R.string.rebateAvorites);
        }

        @Override
        public View onCreateView(ViewGroup container) {
            favoritePage = new MarketFavorPage(mActivity);
            initMarketPage(favoritePage);
            return favoritePage;
        }

        @Override
        public void onPageUserVisibleChange(boolean isVisibleToUser) {
            if (favoritePage != null) {
                favoritePage.setIsVisibleToUser(isVisibleToUser);
                if (isVisibleToUser) {
                    Analytics2.view("markets_favorites", "markets");
                }
            }
        }
    }


    private static class ContractTab extends TabPage {
        private MarketContractPage contractPage;

        public ContractTab(Activity activity) {
            super(activity);
        }

        @Override
        public CharSequence getTitle() {
            return mContext.getString(R.string.investmentContract);
        }

        @Override
        public View onCreateView(ViewGroup container) {
            contractPage = new MarketContractPage(mActivity);
            initMarketPage(contractPage);
            return contractPage;
        }

        @Override
        public void onPageUserVisibleChange(boolean isVisibleToUser) {
            if (contractPage != null) {
                contractPage.setIsVisibleToUser(isVisibleToUser);
                if (isVisibleToUser) {
                    Analytics2.view("markets_contract", "markets");
                }
            }
        }
    }

    private static class SpotTab extends TabPage {
        private MarketSpotPage spotPage;

        public SpotTab(Activity activity) {
            super(activity);
        }

        @Override
        public CharSequence getTitle() {
            return mContext.getString(R.string.investmentSpot);
        }

        @Override
        public View onCreateView(ViewGroup container) {
            spotPage = new MarketSpotPage(mActivity);
            initMarketPage(spotPage);
            return spotPage;
        }

        @Override
        public void onPageUserVisibleChange(boolean isVisibleToUser) {
            // Besides the markets view event, the spot tab logs an "app_view" event with screen
            // name, device type and the app version name.
            if (spotPage != null) {
                spotPage.setIsVisibleToUser(isVisibleToUser);
                if (isVisibleToUser) {
                    Analytics2.view("markets_spot", "markets");
                    Map<String, String> map = new HashMap<>();
                    map.put("$screen_name", "market_overview");
                    map.put("device_type", "Android");
                    map.put("app_version", DeviceInfoManager.getInstance().getAPPInfo().verName);
                    Analytics2.eventByMap("app_view", map);
                }
            }
        }
    }

    private static class DiscoverTab extends TabPage {
        private MarketDiscoverPage discoverPage;

        public DiscoverTab(Activity activity) {
            super(activity);
        }

        @Override
        public CharSequence getTitle() {
            return mContext.getString(R.string.discover);
        }

        @Override
        public View onCreateView(ViewGroup container) {
            discoverPage = new MarketDiscoverPage(mActivity);
            initMarketPage(discoverPage);
            return discoverPage;
        }

        @Override
        public void onPageUserVisibleChange(boolean isVisibleToUser) {
            if (discoverPage != null) {
                discoverPage.setIsVisibleToUser(isVisibleToUser);
                if (isVisibleToUser) {
                    Analytics2.view("market_discover", "markets");
                }
            }
        }
    }
}
