/*
 * Hosts a tab strip over a ViewPager holding four MarketContractPage views, one per contract
 * market type, and passes each MarketListView call on to every page. Visibility is handled
 * differently: only the pager's current page is told it is visible, both on page swipes and when
 * this whole view is shown, and every page is hidden when it is hidden.
 */
package com.selnenor.app.ui.main.tabmarket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.event.UiEvent;
import app.net.callback.SymbolChooseListener;
import app.ui.pager.TabPagerAdapter;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class AwesomeMarketContractPage extends LinearLayout implements MarketListView {
    /**
     * Raw list of MarketContractPage objects; every loop casts its entries back to that type, so
     * only that type may be added.
     */
    public List pages = new ArrayList<>(2);
    /**
     * Parallel to pages: the title at index i labels the page at index i.
     */
    public List titles = new ArrayList<>(2);
    public Activity activity;
    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;

    public AwesomeMarketContractPage(Activity activity) {
        super(activity);
        this.activity = activity;
        View.inflate(activity, R.layout.layout_market_awesome_contract, this);
        initViews();
    }

    public final void initViews() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        //合约
        pages.add(new MarketContractPage(activity, MarketType.UsdtMarginedType.INSTANCE));
        pages.add(new MarketContractPage(activity, MarketType.UsdcMarginedType.INSTANCE));
        pages.add(new MarketContractPage(activity, MarketType.CoinMarginedType.INSTANCE));
        titles.add("USDT-M");
        titles.add("USDC-M");
        titles.add("COIN-M");
        // The on-chain page goes last, after the three margin titles, so its index 3 matches the
        // index of its title.
        pages.add(new MarketContractPage(activity, MarketType.OnchainFuturesType.INSTANCE));
        titles.add(StringUtil.getString(R.string.onchain_market_futures_title));
        // Both lists are complete before the adapter is built, so the pager and tab strip start
        // with all four entries.
        viewPager.setAdapter(new TabPagerAdapter(pages, titles));
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the newly selected page visible, e.g. selecting position 2 shows the
                // COIN-M page and hides the other three.
                for (int i = 0; i < pages.size(); i++) {
                    ((MarketContractPage) pages.get(i)).setIsVisibleToUser(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void refreshData(UiEvent event) {
        // Every page refreshes, whether visible or not.
        for (int i = 0; i < pages.size(); i++) {
            ((MarketContractPage) pages.get(i)).refreshData(event);
        }
    }

    public void setIsVisibleToUser(boolean visibleToUser) {
        // On showing, visibility goes back to whichever tab the pager currently holds rather than
        // to all pages.
        if (visibleToUser) {
            for (int i = 0; i < pages.size(); i++) {
                ((MarketContractPage) pages.get(i)).setIsVisibleToUser(i == viewPager.getCurrentItem());
            }
        } else {
            for (int i = 0; i < pages.size(); i++) {
                ((MarketContractPage) pages.get(i)).setIsVisibleToUser(false);
            }
        }
    }

    @Override
    public void setOnSymbolChooseListener(SymbolChooseListener listener) {
        for (int i = 0; i < pages.size(); i++) {
            ((MarketContractPage) pages.get(i)).setOnSymbolChooseListener(listener);
        }
    }

    @Override
    public void updateCategory(List<MarketCategoryEntity> category) {
        for (int i = 0; i < pages.size(); i++) {
            ((MarketContractPage) pages.get(i)).updateCategory(category);
        }
    }
}
