/*
 * Shows a home-screen page with either "coming soon" pre-listing products or already-listed spot
 * tickers, capped at seven rows. reloadData clears the handler's queue and runs loadProducts on a
 * disk-IO task. loadProducts picks the mode, builds and sorts the lists, then posts showResults to
 * the UI thread, which sets the empty layout and calls updateView to bind the right adapter. In
 * coming-soon mode a one-second handler tick redraws the countdowns and reloads once any product's
 * listTime has passed. refreshData merges live 24h ticker events into the listed rows through
 * upsertProduct.
 */
package com.selnenor.app.ui.main.tabhome.watchlist;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.TaskExecutor;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.ui.main.tabhome.ProductMarketCardView;
import com.selnenor.app.ui.main.tabmarket.MarketListAdapter;

import app.market.MarketAdapter;

import event.TryAgainEvent;
import app.event.UiEvent;
import app.model.MarketTicker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.market2.MarketManager;

import app.net.callback.SymbolChooseListener;

@NBSInstrumented
public class HomeMarketNewListingPage extends FrameLayout{
    /**
     * Holds the page only through a weak reference, so delayed countdown ticks do not keep a
     * discarded page alive.
     */
    public final HomeMarketNewListingPage.PageHandler handler;
    public MarketListAdapter marketAdapter;
    /**
     * Rows for listed mode; showResults replaces the whole list, and upsertProduct edits it in
     * place.
     */
    public List<MarketTicker> mListedList = new ArrayList<>();
    public boolean visibleToUser = false;
    public View listSwitchLayout;
    public View noNetLayout;
    public TextView listTypeTv,upDownTv,priceTv,nameTv;
    public RecyclerView recyclerView;
    /**
     * True from construction until the first showResults; while set, refreshData and
     * setIsVisibleToUser skip their work.
     */
    public boolean loading = true;
    public long lastRefreshTime;
    /**
     * Decides which adapter updateView binds and which mode onRefresh and setIsVisibleToUser
     * reload.
     */
    public boolean showComingSoon = false;//是否显示  未上线列表
    public MarketAdapter listingAdapter;
    /**
     * Pre-listing products from the last load; when non-empty, updateView also shows the list
     * switch.
     */
    public List<BaseProduct> products = new ArrayList<>();
    /**
     * Mode values for reloadData; MODE_NONE lets loadProducts choose coming soon if any pre-list
     * product exists, otherwise listed.
     */
    public  final int MODE_COMING_SOON = 0;
    public  final int MODE_LISTED = 1;
    public  final int MODE_NONE = -1;
    /**
     * Same value as the "case 1" branch in PageHandler, which drives the countdown tick.
     */
    public  final int MSG_UPDATE = 1;

    public final Activity activity;

    /**
     * initViews starts a MODE_NONE load, so the page begins loading as soon as it is constructed.
     */
    public HomeMarketNewListingPage(Activity context) {
        super(context);
        this.activity = context;
        handler = new HomeMarketNewListingPage.PageHandler(this);
        initViews();
    }

    public static class PageHandler extends MainThreadHandler {
        private WeakReference<HomeMarketNewListingPage> ref;
        public PageHandler(HomeMarketNewListingPage fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (ref == null) return;
            HomeMarketNewListingPage fragment = ref.get();
            if (fragment == null) return;
            switch (msg.what) {
                case 1:
                    // Ticks only while the coming-soon adapter is bound; in any other state
                    // pending ticks are removed and the loop stops.
                    if (fragment.showComingSoon&&fragment.listingAdapter!=null&&fragment.recyclerView.getAdapter() instanceof MarketAdapter){
                        if (fragment.products!=null){
                            for (BaseProduct product : fragment.products){
                                //当前时间>index产品的listTime
                                ///request market data
                                if (System.currentTimeMillis()-product.listTime>=0){
                                    fragment.reloadData(-1);
                                    return;
                                }
                            }
                            // No product has gone live yet, so redraw the countdowns and queue the
                            // next check in one second.
                            fragment.listingAdapter.notifyDataSetChanged();
                            sendEmptyMessageDelayed(1, 1000);
                            return;
                        }
                    } else {
                        removeMessages(1);
                    }
                    break;
            }
        }
    }

    /**
     * Listing-time order; loadProducts applies it before grouping, and upsertProduct applies it
     * after adding a row.
     */
    public Comparator getComparator() {
        return MarketManager.getInstance().getSortComparator(SortType.byListingTime) ;
    }
    /**
     * Passed to MarketListAdapter; because it is not 0, fillSpotProducts takes every spot product
     * instead of the top 90% by volume.
     */
    public int getSortType() {
        return 3;
    }
    /**
     * Orders listTime keys from newest to oldest, e.g. 100, 300, 200 becomes 300, 200, 100; if
     * either key is null it returns 1.
     */
    public Comparator<Long> getKeySortComparator(){
        return new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                if (o1 != null && o2 != null) {
                    return Double.compare(o2, o1);
                }
                return 1;
            }
        };
    }

    /**
     * 1、按照 listTime 分组
     * 2、按照 listTime 分组降序
     * 3、相同 listTime 分组 按照 volume 降序
     */
    public final void groupByListTime(List<MarketTicker> symbols) {
        // Null or empty input is left untouched.
        if (symbols == null || symbols.isEmpty()) {
            return;
        }
        Map<Long, List<MarketTicker>> groupedMap = new HashMap<>();

        for (MarketTicker symbolInfo : symbols) {
            BaseProduct spotProducts = ConfigManager.getInstance().getSpotProductsBySymbol(symbolInfo.symbol);
            // Tickers with no matching spot product are dropped from the result.
            if (spotProducts==null){
                continue;
            }
            List<MarketTicker> groupList = groupedMap.get(spotProducts.listTime);

            if (groupList == null) {
                groupList = new ArrayList<>();
                // A group whose listTime is 0 or less is never put in the map, so its tickers fall
                // out of the final list.
                if (spotProducts.listTime > 0) {
                    groupedMap.put(spotProducts.listTime, groupList);
                }

            }
            groupList.add(symbolInfo);
        }
        List<MarketTicker> groupedList = new ArrayList<>();
        List<Long> keyList =  new ArrayList<>(groupedMap.keySet());
        Collections.sort(keyList, getKeySortComparator());
        for (Long key : keyList) {
            List<MarketTicker> group = groupedMap.get(key);
            if (group != null && ! group.isEmpty()) {
                //单个分组内按照 volume 降序
                Collections.sort(group, MarketManager.getInstance().getSortComparator(SortType.byVolumeDown) );
                groupedList.addAll(group);
            }
        }
        // Refills the caller's list in place, so references the caller already holds see the new
        // order.
        symbols.clear();
        symbols.addAll(groupedList);
    }

    public final void fillSpotProducts(List<MarketTicker> list){
        // For sort type 0, sorts by volume descending and keeps the first 90%, rounded down: 15
        // products give (int) 13.5 = 13.
        Comparator comparator =  MarketManager.getInstance().getSortComparator(SortType.byVolumeDown);
        List<? extends MarketTicker> spotProducts = MarketManager.getInstance().getSpotProductListWithoutST();
        if (getSortType() != 0){
            list.addAll(spotProducts);
        } else {
            //按 volume 降序，取前 90%
            Collections.sort(spotProducts, comparator);
            list.addAll(spotProducts.subList(0, (int) (spotProducts.size() * 0.9)));
        }
    }

    public final void initViews() {
        inflate(activity, R.layout.layout_home_market_newlisting, this);
        noNetLayout = findViewById(R.id.noNetLayout);
        listSwitchLayout = findViewById(R.id.listSwitchLayout);
        //切换是listed 还是comingsoon
        listSwitchLayout.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onSwitchClick(v);
            NBSActionInstrumentation.onClickEventExit();
        });
        listTypeTv = findViewById(R.id.listTypeTv);
        recyclerView = findViewById(R.id.recyclerView);
        SelnenorLinearLayoutManager layoutManager = new SelnenorLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // A null item animator turns off the RecyclerView's default animations when rows change.
        recyclerView.setItemAnimator(null);
        bindHeaderText();
        findViewById(R.id.tryAgainBtn).setOnClickListener((v) -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            EventBus.getDefault().post(new TryAgainEvent());
            NBSActionInstrumentation.onClickEventExit();
        });
        reloadData(MODE_NONE);
    }

    /**
     * Reloads in the mode currently shown instead of choosing again.
     */
    public void onRefresh() {
        reloadData(showComingSoon ? MODE_COMING_SOON : MODE_LISTED);
    }

    public final void onSwitchClick(View view) {
        toggleListType();
    }
    /**
     * Runs on the UI thread. The empty layout is chosen from the current mode's list, so an empty
     * list hides the RecyclerView.
     */
    public final void showResults(List<BaseProduct> products,List<MarketTicker>listWithMarket){
        loading= false;
        this.products =products;
        mListedList = listWithMarket;
        if (showComingSoon){//显示未上线产品
            if (products.size()>0){
                noNetLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                noNetLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }else {
            if (mListedList.size()>0){
                noNetLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                noNetLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        updateView();
    }
    /**
     * Runs off the UI thread. Pre-list products are fetched in every mode, so listed mode still
     * knows whether to show the switch. Coming soon sorts by earliest listTime; listed sorts by
     * listing-time comparator, then regroups.
     */
    public final void loadProducts(int mode){
        loading=true;
        List<BaseProduct> comingSoonList = new ArrayList<>();
        List<MarketTicker> listWithMarket = new ArrayList<>();
        if (mode == MODE_COMING_SOON){
            comingSoonList = ConfigManager.getInstance().getAllPreListProduct();
            showComingSoon = true;
            sortByListTime(comingSoonList);
            // Copies the first seven into a new list so the result does not depend on the longer
            // source list.
            if (comingSoonList.size()>7){
                comingSoonList = new ArrayList<>(comingSoonList.subList(0,7));
            }
        }else if (mode == MODE_LISTED){
            comingSoonList = ConfigManager.getInstance().getAllPreListProduct();
            fillSpotProducts(listWithMarket);
            Collections.sort(listWithMarket, getComparator());
            groupByListTime(listWithMarket);
            if (listWithMarket.size()>7){
                listWithMarket = new ArrayList<>(listWithMarket.subList(0,7));
            }
            showComingSoon = false;
        }else {
            comingSoonList = ConfigManager.getInstance().getAllPreListProduct();
            if (comingSoonList.size()<=0){//没有预上线--逻辑切换
                fillSpotProducts(listWithMarket);
                Collections.sort(listWithMarket, getComparator());
                groupByListTime(listWithMarket);
                if (listWithMarket.size()>7){
                    listWithMarket = new ArrayList<>(listWithMarket.subList(0,7));
                }
                showComingSoon = false;
            }else {
                showComingSoon = true;
                sortByListTime(comingSoonList);
                if (comingSoonList.size()>7){
                    comingSoonList = new ArrayList<>(comingSoonList.subList(0,7));
                }
            }
        }
        // Effectively-final copies, because the lambda cannot capture the reassigned locals.
        List<BaseProduct> finalComingSoonList = comingSoonList;
        List<MarketTicker> finalListWithMarket = listWithMarket;
        activity.runOnUiThread(()->{
            showResults(finalComingSoonList,finalListWithMarket);
        });
    }
    /**
     * Proceeds only if the page is visible or has fewer than seven rows, no load is running, the
     * data is a MarketTicker, and 500 ms have passed since lastRefreshTime. Rows are merged in
     * either mode, but only listed mode redraws.
     */
    public void refreshData(UiEvent event) {
        if (!(visibleToUser || mListedList.size() < 7)) return;
        if (loading) return;
        if (!(event.data instanceof MarketTicker)
                || System.currentTimeMillis() - lastRefreshTime < 500) {
            return;
        }

        switch (event.msg) {
            case "_ui_event_spot_24h": {
                MarketTicker symbol = (MarketTicker) event.data;
                upsertProduct(mListedList, symbol);
                if (!showComingSoon){
                    activity.runOnUiThread(this::updateView);
                }
            }
            break;
        }
    }
    public final void reloadData(int mode) {
        // Drops any queued countdown tick so it cannot fire against stale products while the new
        // load runs.
        handler.removeCallbacksAndMessages(null);
        TaskExecutor.INSTANCE.executeDiskIOTask(()->{loadProducts(mode);});
    }
    /**
     * Hiding the page stops the tick. Showing it reloads, unless a load is running: in the current
     * mode if the switch is visible, otherwise MODE_NONE so the mode is chosen again.
     */
    public void setIsVisibleToUser(boolean visible) {
        visibleToUser = visible;
        if (!visible) {
            handler.removeCallbacksAndMessages(null);
        }
        if (visible && !loading) {
            if (listSwitchLayout != null && listSwitchLayout.getVisibility() == View.VISIBLE) {
                reloadData(showComingSoon ? MODE_COMING_SOON : MODE_LISTED);
            } else {
                reloadData(MODE_NONE);
            }
        }
    }
    /**
     * Sets the flag and label at once for quick feedback; loadProducts sets showComingSoon again
     * for the requested mode.
     */
    public final void toggleListType() {
        showComingSoon = !showComingSoon;
        if (showComingSoon) {
            listTypeTv.setText(R.string.coinpair_Comingsoon);
            reloadData(MODE_COMING_SOON);
        } else {
            listTypeTv.setText(R.string.coinpair_pairslisted);
            reloadData(MODE_LISTED);
        }
    }
    public final void bindHeaderText(){
        nameTv = findViewById(R.id.tv_name);
        nameTv.setVisibility(VISIBLE);
        upDownTv = findViewById(R.id.upDownTv);
        priceTv = findViewById(R.id.tv_price);
        upDownTv.setText(String.format("%s/%s", getResources().getString(R.string.placeOrderPrice), getResources().getString(R.string.market24Hchange)));
        priceTv.setText(R.string.newlistings);
        nameTv.setText(R.string.tradingpair);
    }
    /**
     * Ascending listTime, so the product going live soonest comes first.
     */
    public final void sortByListTime(List<BaseProduct> list){
        Collections.sort(list, (o1, o2) -> Long.compare(o1.listTime, o2.listTime));
    }
    /**
     * A symbol already present replaces its row and is flagged for the change animation. A new
     * symbol is added only when there are fewer than seven rows, then the list is re-sorted; with
     * seven rows it is ignored.
     */
    public final void upsertProduct(List<MarketTicker> list, MarketTicker symbolSelnenor) {
        for (int i = 0; i < list.size(); i++) {
            MarketTicker pd = list.get(i);
            if (pd.symbol.equals(symbolSelnenor.symbol)) {
                symbolSelnenor.needChangeAnim = true;
                list.set(i, symbolSelnenor);
                return;
            }
        }
        if (list.size() < 7) {
            list.add(symbolSelnenor);
            Collections.sort(list, getComparator());
        }
    }
    /**
     * The list switch appears only when pre-list products exist, and the name header hides to make
     * room for it.
     */
    public final void updateView() {
        if (products.size()>0){
            listSwitchLayout.setVisibility(View.VISIBLE);
            nameTv.setVisibility(GONE);
        }else {
            listSwitchLayout.setVisibility(View.GONE);
            nameTv.setVisibility(VISIBLE);
        }

        if (showComingSoon){
            listTypeTv.setText(R.string.coinpair_Comingsoon);
            upDownTv.setText(R.string.coinpair_countdown);
            priceTv.setVisibility(View.GONE);
            // Each adapter is created once and reused; it is swapped in only when the RecyclerView
            // holds the other type.
            if (listingAdapter==null){
                listingAdapter = new MarketAdapter(activity,products);
            }
            if (!(recyclerView.getAdapter() instanceof  MarketAdapter)){
                recyclerView.setAdapter(listingAdapter);
            }
            listingAdapter.setData(products);
            //每秒判断是否有产品需要更新状态
            if (visibleToUser){
                handler.sendEmptyMessageDelayed(MSG_UPDATE,1000);
            }

        }else {
            listTypeTv.setText(R.string.coinpair_pairslisted);
            upDownTv.setText(String.format("%s/%s", getResources().getString(R.string.placeOrderPrice), getResources().getString(R.string.market24Hchange)));
            priceTv.setVisibility(View.VISIBLE);
            if (marketAdapter==null){
                // Row clicks are reported through ProductMarketCardView.reportCoinClick with this
                // page as the source.
                marketAdapter = new MarketListAdapter(activity, getSortType(), mListedList, true);
                marketAdapter.setAnalysisCallback(new SymbolChooseListener() {
                    @Override
                    public void onSymbolChoose(MarketTicker symbol) {
                        ProductMarketCardView.reportCoinClick(HomeMarketNewListingPage.this, symbol);
                    }
                });
            }
            if (!(recyclerView.getAdapter() instanceof  MarketListAdapter)){
                recyclerView.setAdapter(marketAdapter);
            }
            marketAdapter.setData(mListedList);
        }

    }
}
