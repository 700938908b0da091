/*
 * Lists up to seven market tickers on a home-screen page, with a spot/contract toggle whose choice
 * is saved separately for each subclass. Subclasses supply the sort type, which sets the header
 * text, the tab visibility and whether the volume trim applies, and the comparator that orders the
 * final list. The constructor inflates the layout, wires the adapter and tabs, restores the saved
 * choice keyed by the class's simple name, and starts a load. Loads run through a PollingTask:
 * loadDataBackground builds the list from MarketManager based on spotSelected, and onPostData
 * shows either the list or the no-network view. Tab clicks, refresh, becoming visible and UI
 * events received while visible all call loader.refresh.
 */
package com.selnenor.app.ui.main.tabhome.watchlist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import event.NetworkRetryEvent;
import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.net.callback.SymbolChooseListener;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.main.tabhome.ProductMarketCardView;
import com.selnenor.app.ui.main.tabmarket.category.CategoryPrefs;
import com.selnenor.app.ui.main.tabmarket.MarketListAdapter;

import decoration.DebouncedClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public abstract class BaseHomeMarketPage extends FrameLayout {


    protected RecyclerView recyclerView;
    protected MarketListAdapter adapter;
    /**
     * Handed to the adapter at construction; loaded results reach the adapter through setData
     * instead.
     */
    protected List<MarketTicker> mList = new ArrayList<>();
    /**
     * Gates refreshData and is set only through setIsVisibleToUser.
     */
    protected boolean visibleToUser = false;
    protected RoundTextView spotTab;
    protected RoundTextView contractTab;
    /**
     * Default only; initContent overwrites it with the saved choice for this page.
     */
    protected boolean spotSelected = true;
    protected String pageName = "";
    protected View noNetView;

    private final Activity activity;
    /**
     * Field initialisers run before the constructor body, so the loader already exists when
     * initContent calls refresh.
     */
    protected final MarketLoaderTask loader = new MarketLoaderTask();

    public abstract Comparator getComparator();

    /**
     * Called from the constructor through initContent, before subclass fields are initialised, so
     * implementations must not depend on them.
     */
    public abstract int getSortType();

    public BaseHomeMarketPage(Activity activity) {
        super(activity);
        this.activity = activity;
        initContent();
    }

    /**
     * Saves the choice before restyling and reloading, so the next page built from this class
     * starts on the same tab.
     */
    private void setSpotSelected(boolean isSpot) {
        spotSelected = isSpot;
        CategoryPrefs.putHomeSelectedType(pageName, isSpot);
        refreshSegments();
        loader.refresh(true);
    }


    private void initContent() {
        inflate(activity, R.layout.layout_home_market, this);
        noNetView = findViewById(R.id.noNetLayout);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new MarketListAdapter(activity, getSortType(), mList,true);
        adapter.setAnalysisCallback(new SymbolChooseListener() {
            @Override
            public void onSymbolChoose(MarketTicker item) {
                ProductMarketCardView.reportCoinClick(BaseHomeMarketPage.this, item);
            }
        });
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(activity));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // 现货/合约切换
        pageName = getClass().getSimpleName();
        // The key is the concrete subclass's simple name, so each subclass keeps its own saved
        // tab.
        spotSelected = CategoryPrefs.getHomeSelectedType(pageName);
        // Must run after spotSelected is restored, because refreshSegments reads it to style the
        // tabs.
        setupTabs();
        //点击重试
        findViewById(R.id.tryAgainBtn).setOnClickListener(view -> {
            // A retry is only broadcast on the event bus; this view does not reload by itself.
            EventBus.getDefault().post(new NetworkRetryEvent());
        });

        loader.refresh(true);
    }

    /**
     * Sort type 1 shows the 24h-volume header and 0 shows the 24h-change header, and both replace
     * the name with the spot/contract switch. Any other value keeps the name visible and the
     * switch hidden.
     */
    public void setupTabs() {
        TextView nameTv = findViewById(R.id.tv_name);
        View switchLayout = findViewById(R.id.ll_type_switch);
        spotTab = switchLayout.findViewById(R.id.spotSegmentTv);
        contractTab = switchLayout.findViewById(R.id.contractSegmentTv);
        spotTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                setSpotSelected(true);
            }
        });
        contractTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                setSpotSelected(false);
            }
        });

        refreshSegments();

        nameTv.setVisibility(View.VISIBLE);
        switchLayout.setVisibility(View.GONE);
        TextView sortTv = findViewById(R.id.upDownTv);

        if (1 == getSortType()) {
            sortTv.setText(R.string.transactionTreaty24hvol);
            nameTv.setVisibility(View.GONE);
            switchLayout.setVisibility(View.VISIBLE);
        } else if (getSortType() == 0) {
            sortTv.setText(R.string.market24Hchange);
            nameTv.setVisibility(View.GONE);
            switchLayout.setVisibility(View.VISIBLE);
        }

    }

    private void styleSegment(RoundTextView segmentTv, boolean selected) {
        Context context = activity;
        if (selected) {
            segmentTv.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.background_level1));
            segmentTv.setTextColor(ContextCompat.getColor(context, R.color.text_h1));
        } else {
            segmentTv.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            segmentTv.setTextColor(ContextCompat.getColor(context, R.color.text_h3));
        }
        segmentTv.getDelegate().update();
    }

    private void refreshSegments() {
        // Exactly one tab looks selected at a time: spot when spotSelected is true, contract
        // otherwise.
        styleSegment(spotTab, spotSelected);
        styleSegment(contractTab, !spotSelected);
    }

    public void onRefresh() {
        loader.refresh(true);
    }


    /**
     * The event's content is ignored; a refresh happens only while the page is visible.
     */
    public void refreshData(UiEvent event) {
        if (!visibleToUser) {
            return;
        }
        loader.refresh(false);
    }

    /**
     * Becoming visible triggers a load; becoming hidden only clears the flag.
     */
    public void setIsVisibleToUser(boolean isVisibleToUser) {
        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            loader.refresh(true);
        }
    }


    /**
     * Result handed from loadDataBackground to onPostData.
     */
    private static class MarketData {
        List<MarketTicker> products;

        static MarketData empty() {
            MarketData data = new MarketData();
            data.products = Collections.emptyList();
            return data;
        }
    }

    class MarketLoaderTask extends PollingTask<MarketData> {

        public MarketLoaderTask() {
            super("HomeMarketLoader");
        }

        @Override
        public MarketData loadDataBackground() {
            List<MarketTicker> data = new ArrayList<>();
            Comparator volComp = MarketManager.getInstance().getSortComparator(SortType.byVolumeDown);
            if (spotSelected) {
                List<MarketTicker> spotProductList = MarketManager.getInstance().getSpotProductItemListWithoutST();
                // For sort type 0 the list is sorted by descending volume and the top 90% is kept,
                // truncated. For example, 25 products keep 22, while a single product keeps none.
                if (getSortType() == 0) {
                    Collections.sort(spotProductList, volComp);
                    data.addAll(spotProductList.subList(0, (int) (spotProductList.size() * 0.9)));
                } else {
                    data.addAll(spotProductList);
                }
            } else {
                List<? extends MarketTicker> futuresProductList = MarketManager.getInstance().getAllContractProductList();
                // Accounts that are not the main account get the contract list without pilot
                // products.
                if (!UserManager.getInstance().getUserInfo().isMainAccount()) {
                    futuresProductList = MarketManager.getInstance().getContractProductListWithoutPilot();
                }
                if (getSortType() == 0) {
                    Collections.sort(futuresProductList, volComp);
                    data.addAll(futuresProductList.subList(0, (int) (futuresProductList.size() * 0.9)));
                } else {
                    data.addAll(futuresProductList);
                }
            }
            // Orders the list with the subclass comparator, then caps it at seven; copying the
            // sublist detaches it from the larger list.
            Collections.sort(data, getComparator());
            if (data.size() > 7) {
                data = new ArrayList<>(data.subList(0, 7));
            }
            MarketData marketData = new MarketData();
            marketData.products = data;
            return marketData;
        }

        @Override
        public void onPostData(MarketData data) {
            // An empty result shows the no-network view in place of the list.
            if (data.products.size() > 0) {
                adapter.setData(data.products);
                noNetView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noNetView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
