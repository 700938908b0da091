/*
 * A screen that shows the user's currency conversion history in pages of 10 records, with
 * pull-to-refresh and load-more. onRefresh resets offset to 0 and calls loadHistory, while
 * load-more calls it with the current offset. On success the callback replaces or extends
 * historyItems, moves offset to the list size, refreshes the adapter and empty view, and closes
 * whichever animation is running. HistoryAdapter turns each record's raw amounts into text using
 * per-currency scale and precision from ConfigManager. The lifecycle and input overrides wrap
 * their super calls with NBS instrumentation.
 */
package com.selnenor.app.ui.trade.convert;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.LayoutConvertHistoryItemBinding;
import app.asset.record.ConversionRecord;
import app.log.Toast2;
import com.selnenor.app.manager.trade.TradeManager;
import app.net.callback.ResultCallback;
import com.selnenor.app.ui.base.BaseActivity;
import app.ui.list.BindingListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.jetbrains.annotations.NotNull;

@NBSInstrumented
public class ConvertHistoryActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public View emptyView;
    public SmartRefreshLayout refreshLayout;
    public HistoryAdapter adapter;

    /**
     * The number of records already loaded, not a page number. It is
     * sent as the first argument of getConvertHistory and reset to 0 by onRefresh.
     */
    public int offset = 0;
    /**
     * Holds every record loaded so far; the same list is handed to the adapter after each
     * successful load.
     */
    public final ArrayList<ConversionRecord> historyItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_history);
        initHeader();
        // initViews must run before autoRefresh, because refreshLayout is only assigned there.
        initViews();
        // This triggers onRefresh, which performs the first load with offset at 0.
        refreshLayout.autoRefresh();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    private void initHeader() {
        TextView headerTitle = findViewById(R.id.activity_header_title);
        headerTitle.setText(getString(R.string.convert_history));
        ImageView back = findViewById(R.id.activity_header_back);
        back.setOnClickListener(this::onBackClick);
    }

    private void initViews() {
        emptyView = findViewById(R.id.layout_convert_history_no_data);
        TextView text = emptyView.findViewById(R.id.txt_no_data);
        text.setText(R.string.orderNoRecord);
        ImageView icon = emptyView.findViewById(R.id.img_no_data);
        icon.setImageResource(R.drawable.svg_empty_data);

        recyclerView = findViewById(R.id.rvCovertHistoryList);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        adapter = new HistoryAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item, the first included, gets 16dp of space above it.
                outRect.top = DensityUtils.dp2Px(16.0F);
            }
        });

        refreshLayout = findViewById(R.id.convert_history_refresh);
        // Load-more requests the page starting at the current offset and appends it.
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadHistory();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, ConvertHistoryActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if an instance already exists in the task, the activities
        // above it are closed instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    public final void loadHistory() {
        // 10 is the page size and matches the threshold used to decide whether more pages may
        // exist.
        TradeManager.getInstance().getConvertHistory(offset, 10, "2", new ResultCallback<ArrayList<ConversionRecord>>() {
            @Override
            public void onSuccess(ArrayList<ConversionRecord> data) {
                // A null response is treated as an empty page, which leaves the list as it is (or
                // empties it on refresh) and turns off auto load-more.
                ArrayList<ConversionRecord> items = data != null ? data : new ArrayList<>();
                // offset 0 means a refresh: old records are dropped before the new ones are
                // added. Any other value appends.
                if (offset == 0) {
                    historyItems.clear();
                }
                historyItems.addAll(items);
                // offset follows the list size. For example, a refresh returns 10, so offset is
                // 10; a load-more returns 4, so offset is 14 and auto load-more is switched off
                // because 4 is below 10.
                offset = historyItems.size();
                /**
                 * 数据更新
                 */
                adapter.setData(historyItems);
                // The empty view and the list are shown one at a time, decided from the whole
                // accumulated list and not the last page.
                emptyView.setVisibility(historyItems.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(!historyItems.isEmpty() ? View.VISIBLE : View.GONE);
                // Either a load-more or a refresh may be in progress, so each is checked and
                // closed after a 500 ms delay.
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(500);
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(500);
                }
                //确认是否还能加载更多
                refreshLayout.setEnableAutoLoadMore(items.size() >= 10);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                // Load-more is finished as failed without marking no more data. offset is
                // unchanged, so a retry asks for the same offset.
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(500, false, false);
                }
                // A failed refresh keeps the old items on screen, but offset has already been
                // reset to 0, so the next load of either kind fetches the first page and replaces
                // the list.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    public final void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Setting offset to 0 before loading is what makes the success callback clear historyItems
     * instead of appending.
     */
    public final void onRefresh(RefreshLayout refreshLayout) {
        offset = 0;
        loadHistory();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch and key events are reported to the instrumentation first and then handled as usual
        // by the superclass.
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


    /**
     * Binds each ConversionRecord to a LayoutConvertHistoryItemBinding row showing both amounts
     * with their currencies and the creation time.
     */
    public static class HistoryAdapter extends BindingListAdapter<LayoutConvertHistoryItemBinding, ConversionRecord> {

        public HistoryAdapter(Context context) {
            super(context);
        }

        @NotNull
        @Override
        public LayoutConvertHistoryItemBinding buildBinding(@NotNull ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            return LayoutConvertHistoryItemBinding.inflate(layoutInflater, parent, false);
        }

        @Override
        public void onBindDefViewHolder(@NotNull LayoutConvertHistoryItemBinding binding, @NotNull ConversionRecord item) {
            int fromCurrencyScale = ConfigManager.getInstance().currencyValueScale(item.fromCurrency);
            int toCurrencyScale = ConfigManager.getInstance().currencyValueScale(item.toCurrency);
            int fromCurrencyPrecision = ConfigManager.getInstance().currencyValuePrecision(item.fromCurrency);
            int toCurrencyPrecision = ConfigManager.getInstance().currencyValuePrecision(item.toCurrency);

            String fromAmount = DecimalUtils.safeFixed(DecimalUtils.divide(item.fromAmountEv, Math.pow(10.0, fromCurrencyScale)), fromCurrencyPrecision);
            fromAmount = DecimalUtils.removeExtraZeroAtEnd(fromAmount);

            String toAmount = DecimalUtils.safeFixed(DecimalUtils.divide(item.toAmountEv, Math.pow(10.0, toCurrencyScale)), toCurrencyPrecision);
            toAmount = DecimalUtils.removeExtraZeroAtEnd(toAmount);
            // Each amount text is followed by a space and its currency code, for example "1.5 "
            // plus fromCurrency.
            binding.tvFromFiat.setText(String.format("%s %s", fromAmount, item.fromCurrency));
            binding.tvToFiat.setText(String.format("%s %s", toAmount, item.toCurrency));
            // createTime is shown with the full date-and-time pattern down to seconds.
            binding.tvDate.setText(TimeUtils.timeStr(item.createTime, "yyyy-MM-dd HH:mm:ss"));
        }


    }
}
