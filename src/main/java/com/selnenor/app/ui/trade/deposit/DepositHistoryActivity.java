/*
 * Shows the user's deposit history as a pull-to-refresh, load-more list. initViews wires the
 * refresh layout so that a pull calls loadPage with 0 and a load-more calls it with the current
 * row count. loadPage asks TradeManager for 10 records through requestDepositHistory, merges them
 * into mDataList, and switches between the empty view and the list. The loading flag allows one
 * request at a time, and mReachEnd records whether the last batch was short. The inner adapter
 * binds each record's icon, amount, time, account label and a status colored by outcome, and opens
 * the detail screen on tap.
 */
package com.selnenor.app.ui.trade.deposit;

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

import app.util.CollectionUtils;
import app.util.currency.CurrencyUtils;
import app.log.Toast2;
import app.net.callback.ResultCallback;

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
import com.selnenor.app.manager.trade.item.DepositHistoryModel;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DepositHistoryActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public DepositHistoryAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public View emptyView;
    /**
     * True from the moment loadPage sends a request until its success or error callback runs; any
     * loadPage call in between returns at once, so a pull during a load-more starts nothing new.
     */
    public boolean loading;

    protected int mColorProcessing;
    protected int mColorSuccess;
    protected int mColorFail;

    protected boolean mReachEnd;

    /**
     * Rows gathered across pages; cleared only when a page-0 request succeeds, so a failed refresh
     * leaves the old rows on screen.
     */
    protected List<DepositHistoryModel> mDataList = new ArrayList<>();

    private void initViews() {
        mColorProcessing = getResources().getColor(R.color.orange_main);
        mColorSuccess = getResources().getColor(R.color.upColor);
        mColorFail = getResources().getColor(R.color.downColor);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyView = findViewById(R.id.empty_layout);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new DepositHistoryAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (adapter != null) {
            adapter.setData(mDataList);
            recyclerView.setAdapter(adapter);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadPage(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passes the number of rows already held, not a page index: with 20 rows loaded
                // the next call is loadPage(20). With no rows this is 0 and would act as a
                // refresh, but showEmpty switches load-more off in that state.
                loadPage(mDataList.size());
            }
        });
        // 初始加载
        loadPage(0);
    }

    private void loadPage(final int page) {
        if (loading) {
            return;
        }
        loading = true;

        // Worked out before the request so both callbacks know whether to end the pull animation;
        // page 0 means replace rather than append.
        final boolean refresh = (page == 0);

        // The page size of 10 here must stay equal to the 10 in the end check below, or the
        // no-more-data footer will show at the wrong time.
        requestDepositHistory(page, 10, new ResultCallback<List<DepositHistoryModel>>() {
            @Override
            public void onSuccess(List<DepositHistoryModel> list) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                loading = false;

                if (page == 0) {
                    // The clear happens only after the reply arrives, so the old rows stay visible
                    // while a refresh is in flight.
                    mDataList.clear();
                }
                // A batch shorter than the page size ends paging: 7 rows gives mReachEnd true and
                // the footer shows no more data, while exactly 10 keeps load-more open even if the
                // next call returns 0 rows.
                mReachEnd = list.size() < 10;
                mDataList.addAll(list);
                if (CollectionUtils.isEmpty(mDataList)) {
                    showEmpty();
                } else {
                    showList(refresh, mReachEnd);
                }
            }

            @Override
            public void onError(SelnenorException pe) {
                Toast2.error(pe.errorMsg);
                loading = false;
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                // On failure the held rows are kept, and passing false for noMoreData re-enables
                // load-more so the user can try again.
                if (CollectionUtils.isEmpty(mDataList)) {
                    showEmpty();
                } else {
                    showList(refresh, false);
                }
            }
        });
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, DepositHistoryActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, if this screen is already in the task, the activities
        // above it are finished and the existing instance is brought forward instead of a second
        // copy being created.
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }


    /**
     * Relays the TradeManager result unchanged; the ArrayList goes to a raw callback, which is how
     * loadPage receives it as its List type.
     */
    public final void requestDepositHistory(int page, int pageSize, final ResultCallback callback) {
        TradeManager.getInstance().getDepositHistory(page, pageSize, new ResultCallback<ArrayList<DepositHistoryModel>>() {
            @Override
            public void onSuccess(ArrayList<DepositHistoryModel> depositHistoryModels) {
                callback.onSuccess(depositHistoryModels);
            }

            @Override
            public void onError(SelnenorException pe) {
                callback.onError(pe);
            }
        });
    }

    /**
     * Used when no rows are held; load-more is turned off because there is nothing to page after,
     * and both animations are ended whatever state the layout is in.
     */
    public final void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * refresh decides whether the pull animation is ended, while load-more is always ended;
     * noMoreData true puts the footer in its end state and stops further load-more calls.
     */
    public final void showList(boolean refresh, boolean noMoreData) {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(noMoreData);
        if (refresh) {
            refreshLayout.finishRefresh();
        }
        refreshLayout.finishLoadMore();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end markers bracket the whole creation, including the first loadPage
        // request started from initViews.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_history_new);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Touch and key events are reported to the gesture and action instrumentation before normal
     * dispatch, and the super result is returned unchanged.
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

    /**
     * Each lifecycle override wraps its super call in the agent's begin and end markers; onStop
     * reports once, before super.
     */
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
     * Binds each DepositHistoryModel to one row of the item layout.
     */
    public class DepositHistoryAdapter extends BaseRecyclerAdapter<DepositHistoryModel> {

        public DepositHistoryAdapter(Context ctx) {
            super(ctx, R.layout.adapter_deposit_history_item_new);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, DepositHistoryModel model) {
            String currency = model.currency;
            // The icon is loaded by the raw currency code, while the label uses the configured
            // display name, so the two can differ.
            String displayCurrency = ConfigManager.getInstance().getSpotDisplayCurrencyName(currency);
            ImageView imgCurrency = holder.findViewById(R.id.img_currency);
            Glide.with(mContext).load(CurrencyUtils.getIconUrl(currency)).into(imgCurrency);

            holder.setText(R.id.tv_currency_unit, displayCurrency);
            holder.setText(R.id.tv_amount, model.getAmountStr());
            holder.setText(R.id.tv_time, model.getTimeStr());
            TextView tvStatus = holder.findViewById(R.id.tv_status);
            tvStatus.setText(model.getStatusStr(mContext));
            String status = model.status;
            // The network-confirm block is hidden on every bind, so a recycled row never shows it.
            holder.findViewById(R.id.layout_network_confirm).setVisibility(View.GONE);
            TextView tvAccountType = holder.findViewById(R.id.tv_account_type);
            int tempType = model.accountType;
            // accountType 2 picks the InformationConccount label; any other value, including 0,
            // falls back to SpotAccount.
            boolean isAccount = tempType == 2;
            tvAccountType.setText(isAccount ? mContext.getString(R.string.InformationConccount) : mContext.getString(R.string.SpotAccount));
            // Success is matched against two spellings without regard to case, so "SUCCESS" and
            // "Succeed" both count.
            boolean succeed = status.equalsIgnoreCase("succeed") || status.equalsIgnoreCase("success");
            if (succeed) {
                tvStatus.setTextColor(getResources().getColor(R.color.upColor));
                // For a successful deposit into account type 2, a positive transferStatus refines
                // the display: 20 to 22 turn the row orange and show FundsPending, 11 keeps the
                // success color but swaps the account label to InformationBW, and other values
                // leave the success display as is.
                if (isAccount && model.transferStatus > 0) {
                    switch (model.transferStatus) {
                        case 20:
                        case 21:
                        case 22:
                            tvStatus.setTextColor(getResources().getColor(R.color.orange_main));
                            tvStatus.setText(getString(R.string.FundsPending));
                            break;
                        case 11:
                        case -1:
                            tvAccountType.setText(mContext.getString(R.string.InformationBW));
                            break;
                    }
                }
            } else {
                // The five failure texts are compared ignoring case but must match in full, so
                // "Security check failed" needs its spaces exactly.
                if (status.equalsIgnoreCase("Expired") ||
                        status.equalsIgnoreCase("cancelled") ||
                        status.equalsIgnoreCase("TERejected") ||
                        status.equalsIgnoreCase("Security check failed") ||
                        status.equalsIgnoreCase("rejected")) {// 失败什么展示
                    tvStatus.setTextColor(getResources().getColor(R.color.downColor));
                } else {// 其他状态罗列起来，显示黄色，包含处理中
                    tvStatus.setTextColor(getResources().getColor(R.color.orange_main));
                }
            }
            // A new listener is set on each bind so that a recycled row opens the model it now
            // shows, not the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    DepositDetailActivity.start(mContext, model);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }
}
