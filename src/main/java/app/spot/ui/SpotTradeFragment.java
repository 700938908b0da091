/*
 * Hosts the spot trading tab: a ViewPager of trade pages (spot, plus margin when remote config
 * allows it) under a tab bar that also carries action tabs. The action tabs are the on-chain meme
 * entry (main accounts only) and convert, and they open activities instead of pages. Parallel
 * lists tie tab positions to page types. The fragment pushes visibility, symbol and top-bar views
 * into each BasePage, which caches them until its trade view exists. Symbol and child index can
 * arrive by intent before or after the view is built, and on becoming visible the fragment
 * refreshes fees and funds and may show a one-time meme guide bubble.
 */
package app.spot.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.analytics.Analytics2;
import app.config.TradeConfig;
import app.funds.FundsManager;
import app.market2.MarketManager;
import app.event.UiEvent;
import app.tab.TabSelectListener;
import app.util.DensityUtils;
import app.util.PreferencesHelper;
import account.fees.VipFeeManager;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.manager.user.MainAccountChecker;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.third.firebase.RemoteConfigManager;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabspot.trade.SpotMarginTradeView;
import com.selnenor.app.ui.main.tabspot.trade.SpotTradeView;
import com.selnenor.app.ui.main.tabspot.trade.TradeTabView;
import com.selnenor.app.ui.main.widget.MainTabFragment;
import com.selnenor.app.ui.main.widget.PositionCalculator;
import com.selnenor.app.ui.meme.MemeCenterActivity;
import com.selnenor.app.ui.trade.convert.ConvertActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpotTradeFragment extends MainTabFragment {


    /**
     * Pager position of the margin page; it holds only when the margin page was added, since that
     * page then directly follows spot.
     */
    public static final int INDEX_MARGIN = 1;

    /**
     * Selected symbol and pager position, set from an intent in setParamIntent or from TradeConfig
     * in onCreateView.
     */
    public String currentSymbol;
    public int currentIndex = 0;

    /**
     * pages holds only real pager pages, while pageTypes holds one entry per tab title, including
     * action tabs: 1 spot, 2 margin, 4 meme, 3 convert.
     */
    public List pages;
    public List pageTypes;

    public ViewPager viewPager;
    public SlidingScaleTabLayout tabLayout;
    /**
     * The meme tab's view, kept as the anchor for the guide bubble; it stays null when no meme tab
     * exists.
     */
    public View memeTabView;

    public static void reportEventView(String from) {
        Map map = new HashMap<>();
        map.put("from_button", from);
        Analytics2.view("spot", "", map);
    }

    @Override
    public View getCurrentMainScrollView() {
        // Guards against a pager item with no matching page before the cast to BasePage.
        if (viewPager != null && pages != null && pages.size() > viewPager.getCurrentItem()) {
            return ((BasePage) pages.get(viewPager.getCurrentItem())).getMainScrollView();
        }
        return super.getCurrentMainScrollView();
    }

    /**
     * 获取子页面名称 用于新手引导
     */
    @Override
    public String getSubPageName() {

        if (viewPager != null) {
            // Any position other than INDEX_MARGIN is reported as the spot sub-page.
            if (viewPager.getCurrentItem() == INDEX_MARGIN)
                return "spot_margin";
        }

        return "spot_spot";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_spot_trade;
    }

    @Override
    public void onCreateView(View view) {
        Context ctx = getContext();

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.spot_trade_appbar);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        View statusBarView = findViewById(R.id.spotStatusBarView);
        tabLayout = (SlidingScaleTabLayout) findViewById(R.id.spotTradeTabLayout);

        List<String> titles = new ArrayList<>();
        pages = new ArrayList(2);
        pageTypes = new ArrayList();

        pages.add(new SpotTradePage(getActivity()));
        titles.add(ctx.getString(R.string.investmentSpot));
        pageTypes.add(1);

        if (RemoteConfigManager.getInstance().isSupportMarginTrading()) {
            pages.add(new SpotMarginPage(getActivity()));
            titles.add(ctx.getString(R.string.margin_text));
            pageTypes.add(2);
        }
        // Tabs from this index on have titles but no page. For example, with margin support and a
        // main account: titles [spot, margin, onchain, convert], pages size 2, fakeTabStartPos 2,
        // memeTabIndex 2, pageTypes [1, 2, 4, 3].
        int fakeTabStartPos = titles.size();
        int memeTabIndex = -1;

        // 仅主账号显示入口
        if (MainAccountChecker.INSTANCE.isMainAccount()) {
            memeTabIndex = titles.size();
            titles.add(ctx.getString(R.string.onchain_title));
            pageTypes.add(4);
        }

        titles.add(ctx.getString(R.string.accountConvert));
        pageTypes.add(3);

        // The adapter receives only pages, so it has fewer items than the tab bar has titles.
        PageAdapter pageAdapter = new PageAdapter(pages);
        viewPager.setAdapter(pageAdapter);

        tabLayout.setFakeTabStartPos(fakeTabStartPos);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[titles.size()]));

        // memeTabIndex stays -1 for non-main accounts; when set it is at least 1, because the spot
        // title always comes before it.
        if (memeTabIndex > 0) {
            memeTabView = tabLayout.getTabItemView(memeTabIndex);
        }

        tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // position indexes pageTypes, which has an entry for every title. Types 3 and 4
                // launch activities; types 1 and 2 need nothing here because the pager shows them.
                int type = (int) pageTypes.get(position);
                if (type == 3) {
                    ConvertActivity.Companion.start(getActivity());
                    Analytics2.click("spot", "convert_enterance");
                } else if (type == 4) {
                    Analytics2.event("meme_entrance_spot_trade");
                    MemeCenterActivity.Companion.start(requireContext(), 0);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the newly selected page is marked visible, and the journey bar then tracks
                // that page's scroll view under the current sub-page name.
                updatePageVisibility(isUserVisible(), position);
                View scrollView = ((BasePage) pages.get(position)).getMainScrollView();
                if (scrollView != null) {
                    if (mUserJourneyBar != null) {
                        mUserJourneyBar.registerScrollableView(scrollView, getSubPageName());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // currentIndex may have been set by setParamIntent before this view existed.
        viewPager.setCurrentItem(currentIndex);

        // A page whose trade view is not built yet stores these views and applies them in its own
        // onCreateView.
        for(BasePage page: (List<BasePage>)pages) {
            page.setTopView(statusBarView, appBarLayout);
        }

        // Restores the last symbol for the selected page kind: index 0 reads the spot slot, and
        // any other index reads the margin slot.
        if (currentIndex == 0) {
            currentSymbol = TradeConfig.getLastSelectSpotSymbol();
        } else {
            currentSymbol = TradeConfig.getLastSelectSpotMarginSymbol();
        }

        FundsManager.getInstance().authAndSubscribeFundsGroup(false);
        MarketManager.getInstance().getTrendInfo(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);

        // Before onCreateView there is no pager, so no page visibility or refresh is propagated.
        if (viewPager != null) {

            updatePageVisibility(isVisibleToUser, viewPager.getCurrentItem());

            // Each time the tab becomes visible, VIP fees are requested again, funds are
            // resubscribed and, for main accounts, the meme guide is attempted.
            if (isVisibleToUser) {
                VipFeeManager.getInstance().requestFess();
                FundsManager.getInstance().authAndSubscribeFundsGroup(false);

                if (UserManager.getInstance().getUserInfo().isMainAccount()) {
                    showMemeGuide();
                }

            }
        }
    }

    /**
     * 首次显示 Meme 入口的新手引导
     */
    private void showMemeGuide() {
        View tabView = memeTabView;
        if (tabView == null) return;
        // The bubble is attached to MainTabActivity's root view, so other host activities get no
        // guide.
        if (!(getActivity() instanceof MainTabActivity)) return;

        // meme_guide_show is written only once the bubble is actually built, so a skipped attempt
        // is retried on the next visibility change.
        boolean startGuide = !PreferencesHelper.getBoolean("meme_guide_show", false);
        if (!startGuide) return;

        // delay for tabView layout
        // 等 tabView 的layout差不多就新手引导提示

        tabView.postDelayed(() -> {
            showMemeGuideAt(tabView);
        }, 300);

    }

    /**
     * 显示Meme引导气泡
     */
    public final void showMemeGuideAt(View tabView) {

        // Checked again because the fragment may have been hidden during the delay.
        if(!isVisible()) {
            return;
        }

        PreferencesHelper.putBoolean("meme_guide_show", true);
        View guideView = LayoutInflater.from(getContext()).inflate(R.layout.guide_meme_trade, null);

        TextView memexBg = guideView.findViewById(R.id.memexLayout);

        int[] location = new int[2];
        // One 110dp value serves as the title offset and, halved, as the line offset. For example,
        // with leftMargin 100px and 110dp = 330px at density 3, the line sits at 100 + 165 =
        // 265px.
        int titMarginTop = DensityUtils.dp2Px(110f);
        int buttonMarginStart = DensityUtils.dp2Px(280);

        tabView.getLocationOnScreen(location);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) memexBg.getLayoutParams();
        int leftMargin = PositionCalculator.INSTANCE.calculateTitleStart(location[0],titMarginTop);
        layoutParams.leftMargin = leftMargin;
        // The title box takes the tab's on-screen y directly, and its x comes from the calculator.
        layoutParams.topMargin = location[1];

        View lineLayoutBg = guideView.findViewById(R.id.lineLayout);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) lineLayoutBg.getLayoutParams();
        layoutParams2.leftMargin = leftMargin + titMarginTop / 2;


        View bottomLayoutBg = guideView.findViewById(R.id.buttonLayout);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) bottomLayoutBg.getLayoutParams();
        // The button row's x is derived from the line's x and the 280dp start value.
        layoutParams3.leftMargin = PositionCalculator.INSTANCE.calculateBottomStart((layoutParams.leftMargin + titMarginTop / 2),buttonMarginStart);

        // Tapping OK removes the bubble; the shown flag was already set above, so the guide does
        // not come back.
        guideView.findViewById(R.id.okBtn).setOnClickListener(view -> {
            removeGuideView(guideView, view);
        });

        ((MainTabActivity) getActivity()).mRootView.addView(guideView);
    }

    public final void removeGuideView(View guideView, View view) {
        ((MainTabActivity) getActivity()).mRootView.removeView(guideView);
    }

    /**
     * Only the page at currentPage can become visible, and only when the fragment itself is; every
     * other page is forced invisible.
     */
    public final void updatePageVisibility(boolean visibleToUser, int currentPage) {
        if (pages != null && viewPager != null) {
            for (int i = 0; i < pages.size(); i++) {
                BasePage page = (BasePage) pages.get(i);
                if (i != currentPage) {
                    page.updateUserVisibleChange(false);
                } else {
                    page.updateUserVisibleChange( visibleToUser && currentPage == i);
                }
            }
        }
    }

    @Override
    public void setParamIntent(Intent intent) {
        if (intent != null) {
            String symbol = intent.getStringExtra("symbol");
            // Empty symbols and contract symbols are ignored, leaving the index, the pages and
            // TradeConfig untouched.
            if (!TextUtils.isEmpty(symbol) && !SymbolUtils.isContract(symbol)) {
                currentSymbol = symbol;
                // child_index defaults to 0 (spot) and picks which TradeConfig slot stores the
                // symbol.
                currentIndex = intent.getIntExtra("child_index", 0);
                if (currentIndex == 0) {
                    TradeConfig.setSelectSpotSymbol(currentSymbol);
                } else {
                    TradeConfig.setSelectSpotMarginSymbol(currentSymbol);
                }
                // buy_or_sell defaults to true.
                boolean buyOrSell = intent.getBooleanExtra("buy_or_sell", true);
                // Before onCreateView pages is null, so only currentIndex and the TradeConfig
                // entry carry the choice forward.
                if(pages != null && currentIndex < pages.size()) {
                    ((BasePage) pages.get(currentIndex)).setSymbol(currentSymbol, buyOrSell);
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(currentIndex);
                }
            }
        }
    }

    @Override
    public void receiveMsgAndRefresh(UiEvent uiEvent) {
    }

    /**
     * Caches the symbol, top views and visibility so values pushed before the trade view is
     * created can be applied in onCreateView.
     */
    public static abstract class BasePage extends AbstractPage {

        public TradeTabView tradeView;
        public String symbol;
        public AppBarLayout appBarLayout;
        public View topView;
        /**
         * null means visibility was never set, and isUserVisible treats it as not visible.
         */
        public Boolean userVisible3;

        public BasePage(Context ctx) {
            super(ctx);
        }

        @Override
        public abstract CharSequence getTitle();

        public boolean isUserVisible() {
            return userVisible3 != null && userVisible3.booleanValue();
        }

        public void onUserVisibleChange(boolean visibleToUser) {
            if (tradeView != null) {
                tradeView.onVisibleToUser(visibleToUser);
            }
        }

        public void setSymbol(String symbol, boolean isBuy) {
            this.symbol = symbol;
            if (tradeView != null) {
                tradeView.setSymbol(symbol, isBuy);
            }
        }

        public void setTopView(View topView, AppBarLayout appBarLayout) {
            this.topView = topView;
            this.appBarLayout = appBarLayout;
            if (tradeView != null) {
                tradeView.setTopView(topView, appBarLayout);
            }
        }


        public void updateUserVisibleChange(boolean visibleToUser) {
            // Acts on the first call and on real changes only, so repeating the same value never
            // reaches the trade view.
            if (userVisible3 == null || userVisible3.booleanValue() != visibleToUser) {
                userVisible3 = visibleToUser;
                onUserVisibleChange(visibleToUser);
            }
        }
    }

    public static class SpotTradePage extends BasePage {

        public SpotTradePage(Context ctx) {
            super(ctx);
        }

        @Override
        public CharSequence getTitle() {
            return StringUtil.getString(R.string.investmentSpot);
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            // Replays cached state into the new view. The symbol is always applied as buy,
            // whatever isBuy was passed earlier.
            tradeView = new SpotTradeView(mContext);
            // The spot page notifies only when visible, while the margin page passes the current
            // state either way.
            if (isUserVisible()) {
                tradeView.onVisibleToUser(true);
            }
            if (!TextUtils.isEmpty(symbol)) {
                tradeView.setSymbol(symbol, true);
            }
            if(topView != null && appBarLayout != null) {
                tradeView.setTopView(topView, appBarLayout);
            }

            return (View) tradeView;
        }
    }

    public static class SpotMarginPage extends BasePage {

        public SpotMarginPage(Context ctx) {
            super(ctx);
        }

        @Override
        public CharSequence getTitle() {
            return StringUtil.getString(R.string.margin_text);
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            tradeView = new SpotMarginTradeView(mContext);
            tradeView.onVisibleToUser(isUserVisible());
            if (!TextUtils.isEmpty(symbol)) {
                tradeView.setSymbol(symbol, true);
            }
            if(topView != null && appBarLayout != null) {
                tradeView.setTopView(topView, appBarLayout);
            }
            return (View) tradeView;
        }
    }

    public static class PageAdapter extends SimplePageAdapter {

        /**
         * The raw cast lets the typed page list go to the base adapter's constructor.
         */
        public PageAdapter(List<BasePage> datas) {
            super((List) datas);
        }
    }

}
