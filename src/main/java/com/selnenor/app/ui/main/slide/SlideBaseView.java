/*
 * Shared base for the slide market lists. It holds the ticker list, the adapter and the current
 * sort, and wires three header columns (pair/volume, price, 24h change) to click handlers that
 * cycle their sort. Each click changes sortType, updates the column arrows and calls sortAndSet,
 * which re-sorts displayList with MarketManager's comparator, hands it to the adapter and scrolls
 * to the top. Subclasses fill displayList and the adapter, and may override isNewTab to make the
 * default order follow listing time.
 */
package com.selnenor.app.ui.main.slide;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.common.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.market2.MarketManager;

import app.model.MarketTicker;

@NBSInstrumented
public class SlideBaseView extends FrameLayout {
    protected SlideMarketAdapter adapter;
    protected RecyclerView recyclerView;
    /**
     * The same list object is passed to the adapter, so its contents are replaced in place rather
     * than the field being reassigned.
     */
    protected List<MarketTicker> displayList;
    /**
     * Starts at byDefault; only the three toggle methods change it here.
     */
    protected SortType sortType = SortType.byDefault;
    /**
     * Read only by initPageTitle, so it must be set before that call to pick the market-cap title.
     */
    public boolean isPilot;

    public SlideBaseView(Context context) {
        super(context);
    }

    /**
     * displayList must be non-null here; the toggle methods check this before calling. A sorted
     * copy is written back into the same list so the adapter's reference stays valid, and the view
     * jumps to row 0 after every re-sort.
     */
    public void sortAndSet() {
        List<MarketTicker> list = new ArrayList<>(displayList);
        // In a new tab the default order is by listing time instead of MarketManager's default
        // comparator.
        if (isNewTab() && sortType == SortType.byDefault) {
            Collections.sort(list, MarketManager.getInstance().getSortComparator(SortType.byListingTime));
        } else {
            Collections.sort(list, MarketManager.getInstance().getSortComparator(sortType));
        }
        displayList.clear();
        displayList.addAll(list);
        if (adapter != null) {
            adapter.setData(displayList);
        }
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
    }


    /**
     * Base lists are never new tabs, so the listing-time fallback in sortAndSet is off unless a
     * subclass overrides this.
     */
    public boolean isNewTab() {
        return false;
    }

    /**
     * Needs a layout with these ids already inflated into this view, otherwise findViewById
     * returns null.
     */
    public void initPageTitle() {
        TextView filterTv=findViewById(R.id.filterTv);
        if (isPilot){
            filterTv.setText(StringUtil.getString(R.string.alert_pairs)+"/"+StringUtil.getString(R.string.pilot_market_cap));
        } else {
            filterTv.setText(StringUtil.getString(R.string.alert_pairs)+"/Vol");
        }
        ImageView arrowUp1 = findViewById(R.id.changeArrow1);
        ImageView arrowDown1 = findViewById(R.id.changeArrow2);
        ImageView arrowDown2 = findViewById(R.id.changeArrow3);

        // Each handler gets the other two columns' arrows first and its own arrow third, e.g.
        // volume passes changeArrow2 and changeArrow3 to reset and changeArrow1 to show its state.
        findViewById(R.id.changeLayout1).setOnClickListener(v -> toggleVolumeSort(arrowDown1, arrowDown2, arrowUp1, v));

        ((TextView)findViewById(R.id.changeTv2)).setText(getResources().getString(R.string.marketPrice));
        findViewById(R.id.changeLayout2).setOnClickListener(v -> togglePriceSort(arrowUp1, arrowDown2, arrowDown1, v));

        ((TextView)findViewById(R.id.changeTv3)).setText("/ "+getResources().getString(R.string.market24Hchange));
        findViewById(R.id.changeLayout3).setOnClickListener(v -> toggleChangeSort(arrowUp1, arrowDown1, arrowDown2, v));
    }

    /**
     * Cycles volume sort: any non-volume sort goes to byVolumeDown, then byVolumeUp, then back to
     * byDefault; e.g. from byPriceDown one click gives byVolumeDown. An empty or null list leaves
     * sort and arrows unchanged, but the exit call still pairs the enter call.
     */
    public final void toggleVolumeSort(ImageView arrowDown1, ImageView arrowDown2, ImageView arrowUp1, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (displayList == null || displayList.size() <= 0) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        arrowDown1.setImageResource(R.drawable.ic_market_rank_normal);
        arrowDown2.setImageResource(R.drawable.ic_market_rank_normal);
        if (sortType == SortType.byVolumeDown) {
            sortType = SortType.byVolumeUp;
            arrowUp1.setImageResource(R.drawable.ic_market_rank_up);
        } else if (sortType == SortType.byVolumeUp) {
            sortType = SortType.byDefault;
            arrowUp1.setImageResource(R.drawable.ic_market_rank_normal);
        } else {
            sortType = SortType.byVolumeDown;
            arrowUp1.setImageResource(R.drawable.ic_market_rank_down);
        }
        sortAndSet();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Same cycle for price: non-price sort to byPriceDown, then byPriceUp, then byDefault, with
     * the third argument as the price arrow.
     */
    public final void togglePriceSort(ImageView arrowUp1, ImageView arrowDown2, ImageView arrowDown1, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (displayList == null || displayList.size() <= 0) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        arrowUp1.setImageResource(R.drawable.ic_market_rank_normal);
        arrowDown2.setImageResource(R.drawable.ic_market_rank_normal);
        if (sortType == SortType.byPriceDown) {
            sortType = SortType.byPriceUp;
            arrowDown1.setImageResource(R.drawable.ic_market_rank_up);
        } else if (sortType == SortType.byPriceUp) {
            sortType = SortType.byDefault;
            arrowDown1.setImageResource(R.drawable.ic_market_rank_normal);
        } else {
            sortType = SortType.byPriceDown;
            arrowDown1.setImageResource(R.drawable.ic_market_rank_down);
        }
        sortAndSet();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Same cycle for 24h change: non-change sort to byRiseDown, then byRiseUp, then byDefault,
     * with the third argument as the change arrow.
     */
    public final void toggleChangeSort(ImageView arrowUp1, ImageView arrowDown1, ImageView arrowDown2, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (displayList == null || displayList.size() <= 0) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        arrowUp1.setImageResource(R.drawable.ic_market_rank_normal);
        arrowDown1.setImageResource(R.drawable.ic_market_rank_normal);
        if (sortType == SortType.byRiseDown) {
            sortType = SortType.byRiseUp;
            arrowDown2.setImageResource(R.drawable.ic_market_rank_up);
        } else if (sortType == SortType.byRiseUp) {
            sortType = SortType.byDefault;
            arrowDown2.setImageResource(R.drawable.ic_market_rank_normal);
        } else {
            sortType = SortType.byRiseDown;
            arrowDown2.setImageResource(R.drawable.ic_market_rank_down);
        }
        sortAndSet();
        NBSActionInstrumentation.onClickEventExit();
    }

}
