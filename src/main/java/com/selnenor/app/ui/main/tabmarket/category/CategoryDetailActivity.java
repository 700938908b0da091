/*
 * Shows the tickers of one market category that arrives as a Parcelable extra, with a header
 * holding the category name and an expandable description, a sort toggle, and a list that opens
 * the main tab screen for a tapped symbol. onCreate reads the category, builds the header, title
 * and list, then calls loadSymbols, which builds the ticker list on a disk-IO thread and hands it
 * to sortAndShow. sortAndShow sorts mList on the calling thread and posts the adapter update to
 * the RecyclerView's UI thread. The sort button and EventBus UI events also lead back into
 * sortAndShow, so mList and sortType are shared by the background loader, click handlers and
 * posted UI work.
 */
package com.selnenor.app.ui.main.tabmarket.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.TaskExecutor;

import app.analytics.Analytics2;
import app.net.callback.SymbolChooseListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabmarket.MarketListAdapter;
import android.text.TextUtils;
import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.model.SpotTicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@NBSInstrumented
public class CategoryDetailActivity extends BaseActivity {
    /**
     * Category read from the intent in onCreate; initHeader and loadSymbols dereference it, so it
     * must be set before either runs.
     */
    MarketCategoryEntity entity;
    /**
     * Tickers on screen; loadSymbols replaces the whole list, sortAndShow sorts it in place and
     * passes it to the adapter.
     */
    List<MarketTicker> mList = new ArrayList<>();
    private RecyclerView recyclerView;
    private View emptyView;
    private MarketListAdapter adapter;
    private View sortLayout;
    /**
     * Sort order applied by sortAndShow; onSortClick moves it through three values.
     */
    private SortType sortType = SortType.byDefault;

    /**
     * The extra key must match the one onCreate reads, or entity will be null there.
     */
    public static void start(Context context, MarketCategoryEntity entity) {
        Intent intent = new Intent(context, CategoryDetailActivity.class);
        intent.putExtra("Market_Category", entity);
        context.startActivity(intent);
    }

    private void initSortButton() {
        ImageView changeArrow = findViewById(R.id.changeArrow);
        sortLayout = findViewById(R.id.changeLayout);
        // The lambda captures changeArrow so each tap can swap the arrow icon without another
        // lookup.
        sortLayout.setOnClickListener(v -> onSortClick(changeArrow, v));
    }

    private void onSortClick(ImageView changeArrow, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Each tap moves default to rise-down to rise-up and back to default, so three taps from
        // default restore the normal icon; any other SortType value is left unchanged but the list
        // is still re-sorted.
        if (sortType == SortType.byDefault) {
            sortType = SortType.byRiseDown;
            changeArrow.setImageResource(R.drawable.ic_market_rank_down);
        } else if (sortType == SortType.byRiseDown) {
            sortType = SortType.byRiseUp;
            changeArrow.setImageResource(R.drawable.ic_market_rank_up);
        } else if (sortType == SortType.byRiseUp) {
            sortType = SortType.byDefault;
            changeArrow.setImageResource(R.drawable.ic_market_rank_normal);
        }
        // Scrolls to the top because a new order moves the first row.
        sortAndShow(true);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void loadSymbols() {
        TaskExecutor.executeDiskIOTask(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                List<MarketTicker> list = new ArrayList<>();
                // A symbol is kept only if the config has a product for it whose type is "Spot"
                // and the market manager has a ticker for it; other symbols are skipped, so a
                // category with none of these shows the empty view.
                for (String symbol : entity.symbols) {
                    BaseProduct item = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
                    if (item == null || !item.type.equals("Spot")) {
                        continue;
                    }
                    SpotTicker model = MarketManager.getInstance().getSpotItemModel(symbol);
                    if (model != null) {
                        list.add(model);
                    }
                }
                // A new list is swapped in rather than the old one being edited; sorting without
                // scrolling keeps the user's place on refreshes.
                mList = list;
                sortAndShow(false);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    private void initRecyclerView() {
        emptyView = findViewById(R.id.emptyStateView);
        emptyView.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter starts with the still-empty mList; rows arrive later through setData in
        // sortAndShow.
        adapter = new MarketListAdapter(this, 0, mList, false);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        // A null item animator turns off change animations, so frequent data refreshes redraw rows
        // without animating.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnSymbolChooseListener(new SymbolChooseListener() {
            @Override
            public void onSymbolChoose(MarketTicker ticker) {
                Intent intent = new Intent(CategoryDetailActivity.this, MainTabActivity.class);
                // A tapped ticker opens the main tab screen on page index 3 with the chosen
                // symbol, then closes this screen.
                intent.putExtra("pageIndex", 3);
                intent.putExtra("symbol", ticker.symbol);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initTitle() {
        TextView tv_name = findViewById(R.id.tv_name);
        tv_name.setText(R.string.withdrawCoin);
        initSortButton();
    }

    TextView descText;
    ImageView viewMoreArrow;
    TextView viewMoreText;
    /**
     * Whether the description is expanded; the view-more click flips it.
     */
    boolean descExpanded = false;

    private void initHeader() {
        findViewById(R.id.activity_header_back).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });
        TextView titleView = findViewById(R.id.activity_header_title);
        titleView.setText(entity.name);

        descText = findViewById(R.id.tv_category_desc);
        // Lines are joined with newlines and no trailing newline, e.g. ["a","b"] becomes "a\nb";
        // an empty descList leaves "" and the whole description block is hidden below.
        String desc = "";
        for (String s : entity.descList) {
            if (!desc.isEmpty()) {
                desc += "\n";
            }
            desc += s;
        }
        descText.setText(desc);
        viewMoreArrow = findViewById(R.id.iv_view_more);
        viewMoreText = findViewById(R.id.tv_view_more);
        findViewById(R.id.ll_view_more).setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            descExpanded = !descExpanded;
            // Collapsed shows 3 lines; expanded allows up to 99.
            descText.setMaxLines(descExpanded ? 99 : 3);
            viewMoreArrow.setImageResource(descExpanded ? R.drawable.ic_basic_arrow_short_up : R.drawable.ic_basic_arrow_short_down);
            viewMoreText.setText(descExpanded ? R.string.readless : R.string.readmore);
            NBSActionInstrumentation.onClickEventExit();
        });
        if (TextUtils.isEmpty(desc)) {
            findViewById(R.id.layoutCategoryDesc).setVisibility(View.GONE);
        }
    }

    /**
     * Synchronized on the activity so a sort from the disk-IO loader and one from a click do not
     * reorder mList at the same time; the posted UI update runs later on the UI thread, outside
     * the lock.
     */
    private synchronized void sortAndShow(boolean shouldScroll) {
        if (!mList.isEmpty()) {
            Collections.sort(mList, MarketManager.getInstance().getSortComparator(sortType));
        }

        // View changes are posted because this method can be called from the disk-IO thread.
        recyclerView.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // An empty list shows only the empty view; the recycler is made visible again only
                // when there are rows.
                if (mList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.setData(mList);
                if (shouldScroll) {
                    recyclerView.scrollToPosition(0);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        entity = getIntent().getParcelableExtra("Market_Category");
        initHeader();
        initTitle();
        initRecyclerView();
        // Must follow initRecyclerView, because sortAndShow uses recyclerView, emptyView and
        // adapter.
        loadSymbols();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Analytics2.view("market_category_detail", "market_discover");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Time of the last accepted refresh event; starting at 0 lets the first event through.
     */
    long lastEventTime = 0;

    @Subscribe
    public void onUIEvent(UiEvent event) {
        if (event.msg.equals("_ui_event_favor_symbol_changed") || event.msg.equals("_ui_event_spot_24h")) {
            // Refreshes are limited to one per second: with the last reload at t=0, an event at
            // 600 ms is dropped and one at 1200 ms reloads; dropped events are not replayed.
            if (System.currentTimeMillis() - lastEventTime > 1000) {
                lastEventTime = System.currentTimeMillis();
                loadSymbols();
            }
        }
    }

    /**
     * This and the lifecycle overrides below only wrap the framework calls with instrumentation
     * hooks.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops event delivery so loadSymbols is not started for a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
