/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and load-more.
 * requestPage is the single entry point for loading: a refresh or a cancel requests offset 0 and
 * replaces the list, while load-more requests from the current list size and appends to it. The
 * loading flag drops any request made while another is in flight. Each response updates mDataList
 * and then shows either the empty layout or the list with its no-more-data state, and tapping a
 * row opens its detail screen. The lifecycle and input overrides only wrap the base calls with
 * instrumentation hooks.
 */
package com.selnenor.app.ui.trade.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.util.CollectionUtils;
import app.util.currency.CurrencyUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.WithdrawHttpApi;
import com.selnenor.app.manager.trade.item.WithDrawListData;
import com.selnenor.app.ui.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@NBSInstrumented
public class WithdrawHistoryActivity extends BaseActivity {

    /**
     * Status text colors are resolved once in initViews and used by the adapter: orange for
     * in-progress, the up color for success and the down color for failure.
     */
    protected int mColorProcessing;
    protected int mColorSuccess;
    protected int mColorFail;
    public View emptyLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * 是否没有数据了
     */
    protected boolean mReachEnd;
    /**
     * Guards requestPage against overlapping requests. It is set before the call and cleared in
     * both callbacks, so a failed request does not block later ones.
     */
    public boolean loading;
    /**
     * Handed to the adapter in initViews and mutated in place by page responses; showContent then
     * notifies the adapter.
     */
    protected List<WithDrawListData> mDataList = new ArrayList<>();
    public BaseRecyclerAdapter<WithDrawListData> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_history_new);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        mColorProcessing = getResources().getColor(R.color.orange_main);
        mColorSuccess = getResources().getColor(R.color.upColor);
        mColorFail = getResources().getColor(R.color.downColor);

        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.empty_layout);
        recyclerView = findViewById(R.id.recyclerView);

        adapter = new WithdrawHistoryAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (adapter != null) {
            adapter.setData(mDataList);
            recyclerView.setAdapter(adapter);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestPage(0);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more uses the number of loaded rows as the offset, so with 20 rows loaded
                // the next request starts at offset 20.
                requestPage(mDataList.size());
            }
        });

        // Initial load when the screen is created.
        requestPage(0);
    }

    /**
     * Offset 0 replaces the list; any other offset appends to it.
     */
    private void requestPage(final int offset) {
        if (loading) {
            return;
        }

        loading = true;
        // The page size is 10, and onSuccess uses the same constant to decide that the data has
        // ended.
        fetchHistory(offset, 10, new ResultCallback<List<WithDrawListData>>() {
            @Override
            public void onError(SelnenorException exception) {
                Toast2.error(exception.errorMsg);
                loading = false;
                // On error, existing rows stay visible, and showContent(true) marks the list as
                // having no more data, so load-more stops until the next refresh.
                if (CollectionUtils.isEmpty(mDataList)) {
                    showEmptyLayout();
                } else {
                    showContent(true);
                }
            }

            @Override
            public void onSuccess(List<WithDrawListData> data) {
                loading = false;
                // The list is cleared only after a successful response, so a failed refresh keeps
                // the old rows.
                if (offset == 0) {
                    mDataList.clear();
                }
                // A short page means there are no more rows. A response of 7 items sets mReachEnd,
                // while a response of exactly 10 leaves load-more enabled even if the next page
                // turns out empty.
                mReachEnd = data.size() < 10;
                mDataList.addAll(data);

                if (CollectionUtils.isEmpty(mDataList)) {
                    showEmptyLayout();
                } else {
                    showContent(mReachEnd);
                }
            }
        });
    }

    /**
     * Forwards the API's error and success results unchanged to the given callback.
     */
    private void fetchHistory(int offset, int limit, ResultCallback<List<WithDrawListData>> callback) {
        WithdrawHttpApi.INSTANCE.getWithdrawHistoryList(offset, limit, new ResultCallback<List<WithDrawListData>>() {
            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }

            @Override
            public void onSuccess(List<WithDrawListData> data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Both finish calls run, which stops whichever indicator, refresh or load-more, started the
     * request.
     */
    private void showEmptyLayout() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an existing instance of this screen and brings it
     * to the top instead of stacking a new one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * isReachedEnd turns off load-more in the refresh layout. The whole adapter is then refreshed
     * to show whatever mDataList now holds.
     */
    public final void showContent(boolean isReachedEnd) {
        //show content UI
        refreshLayout.setNoMoreData(isReachedEnd);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds one withdrawal record per row: a currency icon loaded with Glide, the amount, the
     * display currency name, the time and a colored status.
     */
    public class WithdrawHistoryAdapter extends BaseRecyclerAdapter<WithDrawListData> {

        public WithdrawHistoryAdapter(Context context) {
            super(context, R.layout.adapter_withdraw_history_item_new);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, WithDrawListData data) {
            String currency = data.currency;

            ImageView imageCurrency = (ImageView) holder.findViewById(R.id.img_currency);
            Glide.with(mContext)
                    .load(CurrencyUtils.getIconUrl(currency))
                    .into(imageCurrency);

            holder.setText(R.id.tv_amount, data.getTotalSendAmountStr());
            holder.setText(R.id.tv_currency_unit, ConfigManager.getInstance().getSpotDisplayCurrencyName(currency));
            holder.setText(R.id.tv_time, data.getTimeStr());

            TextView tvStatus = (TextView) holder.findViewById(R.id.tv_status);
            tvStatus.setText(data.getStatusStr(mContext));

            // The status is lower-cased and compared case-insensitively. Success values get the up
            // color and the listed expired, cancelled or rejected values get the down color. Any
            // other value, including an unknown one, is shown in the in-progress color.
            String status = data.status.toLowerCase();
            if (status.equalsIgnoreCase("Succeed") || status.equalsIgnoreCase("success")) {
                tvStatus.setTextColor(mColorSuccess);
            } else if (status.equalsIgnoreCase("Expired") || status.equalsIgnoreCase("cancelled") || status.equalsIgnoreCase("TERejected") || status.equalsIgnoreCase("Security check failed") || status.equalsIgnoreCase("rejected")) {
                tvStatus.setTextColor(mColorFail);
            } else {
                tvStatus.setTextColor(mColorProcessing);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The detail screen receives the record bound to this row.
                    WithdrawDetailActivity.start(WithdrawHistoryActivity.this, data);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * After a cancel succeeds, reloads from the first page so the updated statuses replace the old
     * list.
     */
    public void onWithdrawCancelSuccess() {
        Toast2.with(this).success(R.string.c2c_successful);
        requestPage(0);
    }

    /**
     * This and the lifecycle overrides below only wrap the base behaviour with instrumentation
     * hooks.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
}
