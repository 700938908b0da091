/*
 * Floating overlay view that shows live prices for a list of market symbols, a window of rows at a
 * time. initViews reads the symbols and display settings from MarketZalmeNo and builds the rows
 * through rebuildItemViews. MarketDataTask loads one MarketItem per symbol on the shared
 * workerThread looper, and onPostData stores the list in items and redraws through bindItemViews.
 * When displayNum is below the symbol count, RefreshHandler advances scrollOffset every 5 seconds
 * so the rows rotate through the symbols. Screen broadcasts and EventBus events pause, resume or
 * refresh this cycle and mark disconnection, and onClick maps a touch to the shown row to open
 * that symbol in MainTabActivity.
 */
package com.selnenor.app.ui.floatwindow;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CollectionUtils;
import app.util.DensityUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.MainTabActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.market2.MarketManager;
import app.event.ConnectionEvent;
import app.event.UiEvent;
import app.model.MarketTicker;
import app.zalmeno.MarketZalmeNo;

import event.AppForegroundEvent;

import androidx.core.content.ContextCompat;

import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.android.runtime.task.PollingTask;

/**
 * 描述： 悬浮窗内容View
 */

public class MarketFloatView extends LinearLayout {

    /**
     * A single background thread shared by every instance and started when the class is
     * initialized; its looper is handed to each MarketDataTask.
     */
    public static final HandlerThread workerThread;
    static {
        workerThread = new HandlerThread("MarketFloat");
        workerThread.start();
    }
    public final int horizontalPaddingPx = 14;
    public final int verticalPaddingPx = 10;
    /**
     * displayNum 0 means one row per symbol; fontType 1 is small, 2 medium and anything else
     * large; scrollOffset is the index in symbols shown by the first row; transparency is the
     * alpha, 0 to 255, of the background and divider.
     */
    public int displayNum = 0, fontType = 3, scrollOffset = 0, itemCount, transparency = 255;
    public List<String> symbols;
    public View floatView, dividerView, disconnectLayout,lastItemView;
    public List<TextView> priceViews, symbolViews;
    public int upColor, downColor;
    /**
     * Given in dp: topMarginPx is converted to pixels in the constructor, and disconnectHeightPx
     * is set in pixels in initViews.
     */
    public int topMarginPx = 3, disconnectHeightPx = 24;
    public LinearLayout contentLayout;
    /**
     * items holds the last poll's results in symbols order; displayedItems holds what each visible
     * row shows, null for rows drawn as "--", so onClick can map a row back to a symbol.
     */
    public List<MarketItem> items = new ArrayList<>();
    public List<MarketItem> displayedItems = new ArrayList<>();
    public RefreshHandler refreshHandler;
    public MarketDataTask dataTask;
    public ScreenStateReceiver screenReceiver = new ScreenStateReceiver();
    /**
     * Set by pauseRefresh and cleared by resumeRefresh; while set, UiEvent does not start a data
     * load.
     */
    public boolean paused;

    public class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen on redraws, restarts rotation and requests data; screen off stops the
            // rotation timer.
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                resumeRefresh();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                pauseRefresh();
            }
        }
    }

    public MarketFloatView(Context context) {
        super(context);
        // The handler and task are created before initViews because the first bind posts to
        // refreshHandler; the layout is inflated before initViews because initViews looks up its
        // views.
        topMarginPx = DensityUtils.dp2Px(topMarginPx);
        refreshHandler = new RefreshHandler(this);
        dataTask = new MarketDataTask("MarketFloatView");
        inflate(context, R.layout.layout_market_float, this);
        initViews();
    }

    public final void initViews() {
        scrollOffset = 0;
        symbols = MarketZalmeNo.getInstance().getSymbolList();
        // An empty list gets one default symbol, so at least one row exists.
        if (symbols.size() <= 0) {
            symbols.add("BTCUSD");
        }
        transparency = MarketZalmeNo.getInstance().getTransparency();
        fontType = MarketZalmeNo.getInstance().getFontType();
        displayNum = MarketZalmeNo.getInstance().getDisplayNum();
        floatView = findViewById(R.id.floatView);
        dividerView = findViewById(R.id.dividerView);

        // The background must be a GradientDrawable for this cast; only the alpha comes from
        // settings, over black for the background and gray 84 for the divider.
        GradientDrawable bgDrawable = (GradientDrawable) floatView.getBackground();
        bgDrawable.setColor(Color.argb(transparency, 0, 0, 0));
        dividerView.setBackgroundColor(Color.argb(transparency, 84, 84, 84));
        priceViews = new ArrayList<>();
        symbolViews = new ArrayList<>();
        upColor = ContextCompat.getColor(getContext(), R.color.upColor);
        downColor = ContextCompat.getColor(getContext(), R.color.downColor);

        contentLayout = findViewById(R.id.contentLayout);
        disconnectLayout = findViewById(R.id.disconnectLayout);
        disconnectHeightPx = DensityUtils.dp2Px(24.0F);
        rebuildItemViews();
    }

    /**
     * 摧毁所有view，重新重建
     */
    public final void rebuildItemViews() {
        // For example, displayNum 3 with 5 symbols gives 3 rows, while displayNum 0 or 8 with 5
        // symbols gives 5.
        itemCount = displayNum == 0 ? symbols.size() : Math.min(displayNum, symbols.size());
        contentLayout.removeAllViews();
        priceViews.clear();
        symbolViews.clear();
        for (int i = 0; i < itemCount; i++) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_float_market, null);
            priceViews.add((TextView) itemView.findViewById(R.id.priceTv));
            symbolViews.add((TextView) itemView.findViewById(R.id.symbolTv));
            contentLayout.addView(itemView);
            // onClick uses this last row's measured height as the height of every row.
            lastItemView = itemView;
        }
        // Binding with startScroll true also schedules the rotation tick; the font is applied
        // again because the rows are new views.
        bindItemViews(true);
        updateFont(fontType);
    }

    public final void pauseRefresh() {
        paused = true;
        // Clearing every pending message stops rotation until resumeRefresh schedules it again.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    public final void resumeRefresh() {
        paused = false;
        bindItemViews(true);
        // Redraws from the current items and restarts the rotation timer before asking the task
        // for new data.
        dataTask.refresh(true);
    }

    /**
     * 把items显示到view中
     *
     * @param startScroll 是否滚动
     */
    public final void bindItemViews(boolean startScroll) {
        // Fields are copied into locals so one pass works from consistent values.
        int localOffset = scrollOffset;
        int localCount = itemCount;
        int size = symbols.size();
        // Drawing is skipped when there are no rows or the view lists do not match itemCount; in
        // that case no rotation tick is scheduled either.
        if (size == 0 || localCount == 0 || localCount != priceViews.size() || localCount != symbolViews.size()) {
            return;
        }
        List<MarketItem> localList = items;
        displayedItems.clear();
        for (int i = 0; i < localCount; i++) {
            int offset = i + localOffset;
            // Rows wrap around the symbol list: with 5 symbols, 3 rows and offset 4, the rows show
            // indexes 4, 0 and 1.
            int index = offset % size;
            // items can be shorter than symbols, for example before the first poll; such rows
            // record null and show "--".
            MarketItem item = localList != null && localList.size() > index ? localList.get(index) : null;
            displayedItems.add(item);
            TextView priceTv = priceViews.get(i);
            TextView symbolTv = symbolViews.get(i);
            if (item != null) {
                symbolTv.setText(item.displayName);
                priceTv.setText(item.priceText);
                // Only the price is colored; rows drawn as "--" keep whatever color they had.
                priceTv.setTextColor(item.rising ? MarketFloatView.this.upColor : MarketFloatView.this.downColor);
            } else {
                symbolTv.setText("--");
                priceTv.setText("--");
            }
        }
        if (startScroll) {
            // This keeps the shown window offset in range. The old message is removed first, so
            // only one 5-second tick is pending at a time.
            this.scrollOffset = localOffset % size;
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler.sendEmptyMessageDelayed(1000, 5000);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister calls in onDetachedFromWindow, which remove both
        // registrations using the same context.
        EventBus.getDefault().register(this);
        //注册监听屏幕唤醒状态广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        getContext().registerReceiver(screenReceiver, intentFilter);
    }

    @Subscribe
    public void onAppForeground(AppForegroundEvent event) {
        resumeRefresh();
    }

    /**
     * 获取点击事件的x，y坐标
     */
    public void onClick(float x, float y) {
        List<MarketItem> list = displayedItems;
        // Every row is taken to be as tall as the last one.
        int mHeight = 0;
        if (lastItemView != null)
            mHeight = lastItemView.getMeasuredHeight();
        // While the disconnect banner is visible, its height is subtracted from y before the row
        // is found.
        if(disconnectLayout.getVisibility() == View.VISIBLE)
            y-= disconnectHeightPx;
        //点击事件在悬浮窗外
        if (y < topMarginPx || y > itemCount * mHeight) {
            return;
        }
        // Example: row height 60 and y 130 give toFind 2, because 130 is not below 60 or 120 but
        // is below 180.
        int toFind = -1;
        for (int i = 0; i < itemCount; i++) {
            if (y < (i + 1) * mHeight) {
                toFind = i;
                break;
            }
        }
        // toFind stays below itemCount, but displayedItems can be shorter if the last bind
        // returned early.
        if (toFind == -1 || CollectionUtils.isEmpty(list) || toFind >= displayedItems.size()) {
            return;
        }
        MarketItem item = displayedItems.get(toFind);
        if (item == null) {
            return;
        }
        Intent intent = new Intent(getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Spot symbols open page 3 and others page 2 of MainTabActivity, both on tab 0.
        if (SymbolUtils.isSpot(item.symbol)) {
            intent.putExtra("pageIndex", 3);
        } else {
            intent.putExtra("pageIndex", 2);
        }
        intent.putExtra("tabIndex", 0);
        intent.putExtra("symbol", item.symbol);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        // setFlags replaces the flags added above, so CLEAR_TOP and SINGLE_TOP are added back
        // afterwards.
        if (!(getContext() instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("source_alert_type", "price-alert-floating");
        getContext().startActivity(intent);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        getContext().unregisterReceiver(screenReceiver);
    }

    /**
     * Linear search of the last polled items by symbol; loadDataBackground uses it to compare a
     * symbol's new price with its previous one.
     */
    public final MarketItem findItem(String symbol) {
        List<MarketItem> list = items;
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        for (MarketItem item : list) {
            if (TextUtils.equals(symbol, item.symbol)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Null on either side returns false, so it never triggers a rebuild; otherwise sizes and then
     * elements are compared in order, so a reordered list counts as different.
     */
    public boolean isListDifferent(List<String> newSymbols, List<String> currentSymbols) {
        if (newSymbols == null || currentSymbols == null) {
            return false;
        }
        if (newSymbols.size() != currentSymbols.size()) {
            return true;
        }
        for (int i = 0; i < newSymbols.size(); i++) {
            if (!newSymbols.get(i).equals(currentSymbols.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketConnectStatusChange(ConnectionEvent event) {
        if (event.isConnect) {
            // The banner's visibility also changes how onClick shifts y.
            disconnectLayout.setVisibility(GONE);
        } else {
            disconnectLayout.setVisibility(VISIBLE);
        }
        if (priceViews != null && priceViews.size() > 0) {
            for (int i = 0; i < priceViews.size(); i++) {
                // While disconnected, prices and symbols are drawn at 60% opacity.
                priceViews.get(i).setAlpha(event.isConnect ? 1f : 0.6f);
            }
        }
        if (symbolViews != null && symbolViews.size() > 0) {
            for (int i = 0; i < symbolViews.size(); i++) {
                symbolViews.get(i).setAlpha(event.isConnect ? 1f : 0.6f);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UiEvent event) {
        if (!paused) {
            // Only starts a data load; rotation is left as it is.
            dataTask.refresh(false);
        }
    }

    ///==================================public methods

    public void updateSymbolList(List<String> newList) {
        if (newList == null) {
            return;
        }
        if (newList.size() <= 0) {
            // An empty list is filled in place with the default symbol, so the caller's list
            // object changes.
            newList.add("BTCUSD");
        }
        if (isListDifferent(newList, symbols)) {
            // The pending tick is cleared before the symbols change; rebuildItemViews schedules a
            // new one through bindItemViews.
            if (refreshHandler != null) {
                refreshHandler.removeCallbacksAndMessages(null);
            }
            symbols = newList;
            // The window restarts at the first symbol of the new list.
            scrollOffset = 0;
            rebuildItemViews();
            dataTask.refresh(true);
        }
    }

    public void updateDisplayNumber(int number) {
        // The same number does nothing; a new one rebuilds the rows starting from offset 0.
        if (displayNum != number) {
            scrollOffset = 0;
            displayNum = number;
            if (refreshHandler != null) {
                refreshHandler.removeCallbacksAndMessages(null);
            }
            rebuildItemViews();
        }
    }

    public void updateFont(int fontType) {
        this.fontType = fontType;
        if (priceViews == null || symbolViews == null) return;
        // setTextSize takes sp: prices get 12, 14 or 16 and symbols 8, 10 or 12 for codes 1, 2 and
        // any other value.
        for (TextView textView : priceViews) {
            if (fontType == 1) {
                textView.setTextSize(12);
            } else if (fontType == 2) {
                textView.setTextSize(14);
            } else {
                textView.setTextSize(16);
            }
        }
        for (TextView textView : symbolViews) {
            if (fontType == 1) {
                textView.setTextSize(8);
            } else if (fontType == 2) {
                textView.setTextSize(10);
            } else {
                textView.setTextSize(12);
            }
        }
    }

    public void updateTransparency(int transparency) {
        this.transparency = transparency;
        // Without these views the new value is only stored.
        if (floatView != null && dividerView != null) {
            GradientDrawable bgDrawable = (GradientDrawable) floatView.getBackground();
            bgDrawable.setColor(Color.argb(this.transparency, 0, 0, 0));
            dividerView.setBackgroundColor(Color.argb(this.transparency, 84, 84, 84));
        }
    }

    /**
     * One symbol's result from one poll; rising chooses the up or down price color.
     */
    public static class MarketItem {
        public String symbol, displayName, priceText;
        public boolean rising;
        public double price;
    }


    public static class RefreshHandler extends MainThreadHandler {
        /**
         * The weak reference keeps a pending message from holding on to a detached view.
         */
        private WeakReference<MarketFloatView> mRef;

        public RefreshHandler(MarketFloatView view) {
            mRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                MarketFloatView view = mRef.get();
                // Nothing rotates when every symbol already fits: displayNum 0 shows all of them,
                // and a displayNum at or above the symbol count hides none; returning here also
                // schedules no further tick.
                if (view == null || view.symbols == null || view.displayNum == 0
                        || view.symbols.size() <= view.displayNum)
                    return;
                // Each tick advances the window by one and wraps it. Offset 4 with 5 symbols
                // becomes 0.
                view.scrollOffset = (view.scrollOffset + 1) % view.symbols.size();
                view.bindItemViews(true);
            }
        }
    }

    /**
     * Inner class, so it reads symbols and writes items of the enclosing view.
     */
    public class MarketDataTask extends PollingTask<List> {

        public MarketDataTask(String TAG) {
            // Background loads run on the shared workerThread looper.
            super(TAG, 200, workerThread.getLooper());
        }

        @Override
        public void onPostData(List data) {
            // An empty result keeps the previous items instead of blanking the rows.
            if (CollectionUtils.isEmpty(data)) return;
            items = data;
            // Passing false leaves the rotation timer running, so price updates do not delay
            // scrolling.
            MarketFloatView.this.bindItemViews(false);
        }

        @Override
        public List<MarketItem> loadDataBackground() {
            // The field is read once; if updateSymbolList replaces symbols meanwhile, this pass
            // finishes on the list it started with.
            List<String> localSymbols = symbols;
            List<MarketItem> result = new ArrayList<>();
            if (CollectionUtils.isEmpty(localSymbols)) {
                return result;
            }
            for (String symbol : localSymbols) {
                MarketItem item = new MarketItem();
                item.symbol = symbol;
                item.displayName = ConfigManager.getInstance().getDisplayName(symbol);
                MarketTicker model;
                if (SymbolUtils.isSpot(symbol)) {
                    model = MarketManager.getInstance().getSpotItemModel(symbol);
                } else {
                    model = MarketManager.getInstance().getContractItemModel(symbol);
                }
                if (model != null) {
                    double price = model.price;
                    // A price at or below 0 shows "--" but is still stored, so the next poll
                    // treats it as unknown when comparing.
                    if (price <= 0) {
                        item.priceText = "--";
                    } else {
                        item.priceText = model.priceStr;
                    }
                    item.price = price;
                    MarketItem old = MarketFloatView.this.findItem(symbol);
                    if (old != null) {
                        // With a positive new and old price, the direction comes from comparing
                        // them: old 100 and new 101 give rising true, new 99 gives false. With no
                        // usable earlier price, the ticker's isRise is used.
                        if (item.price <= 0 || old.price <= 0) {
                            item.rising = model.isRise;
                        } else if (old.price == item.price) {
                            item.rising = old.rising;//相同使用原来的值
                        } else {
                            item.rising = old.price < item.price;
                        }
                    } else {
                        item.rising = model.isRise;
                    }
                } else {
                    // Without a ticker, price stays 0 and rising stays false, so the next poll for
                    // this symbol falls back to isRise.
                    item.priceText = "--";
                }
                result.add(item);
            }
            return result;
        }
    }
}
