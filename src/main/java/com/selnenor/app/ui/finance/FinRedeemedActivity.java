/*
 * Shows a paged list of fixed-term orders for one currency and product type, fetched from
 * TradeManager with a fixed status string. onCreate reads both values from the launching intent
 * and requests the first page. Pull-to-refresh resets offset to 0 and replaces the list, while
 * load-more sets offset to the current row count and appends. The shared orders list is the only
 * data OrderAdapter reads. Each OrderViewHolder turns the stored integer amounts into decimals
 * using the value scale of withdrawCurrency. Lifecycle, touch and key overrides wrap the base
 * calls with instrumentation hooks.
 */
package com.selnenor.app.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.NumberUtils;
import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.item.FinFixedOrderData;
import app.net.callback.ResultCallback;
import com.selnenor.app.ui.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import ui.FinanceCalculator;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 到期Product
 *
 */
@NBSInstrumented
public class FinRedeemedActivity extends BaseActivity {
    /**
     * offset counts rows, not pages: 0 on refresh, the
     * loaded row count on load-more.
     */
    public SmartRefreshLayout refreshLayout;
    public int offset;

    /**
     * Null until the first successful load creates and attaches it; later loads reuse it and only
     * notify a change.
     */
    public OrderAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    /**
     * Used twice: as a request filter in loadOrders and as the key for the value scale in
     * OrderViewHolder.update.
     */
    public String withdrawCurrency;
    /**
     * Falls back to 1 when the launching intent has no product_type extra.
     */
    public int productType;

    /**
     * Accumulates rows across pages and is cleared only when a refresh succeeds; the adapter reads
     * it directly, so any change must be followed by a notify.
     */
    public List<FinFixedOrderData.FixedOrderModel> orders = new ArrayList<>();

    /**
     * The extra keys here must match the ones onCreate reads, or the screen gets a null currency
     * and product type 1.
     */
    public static void goFinRedeemedActivity(Context context, String withdrawCurrency, int productType) {
        Intent intent = new Intent(context, FinRedeemedActivity.class);
        intent.putExtra("withdraw_currency", withdrawCurrency);
        intent.putExtra("product_type", productType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fin_redeemed);
        withdrawCurrency = getIntent().getStringExtra("withdraw_currency");
        productType = getIntent().getIntExtra("product_type", 1);

        findViewById(R.id.activity_header_back).setOnClickListener(this::onBackClicked);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        emptyView = findViewById(R.id.no_data);

        // The first page is requested with offset still at its default of 0.
        loadOrders(true);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public final void onRefreshRequested(RefreshLayout refreshLayout) {
        offset = 0;
        loadOrders(true);
    }

    public final void onLoadMoreRequested(RefreshLayout refreshLayout) {
        // Using the row count as the offset means that with 20 rows loaded, the next request
        // starts at row 20 and its rows are appended.
        offset = orders.size();
        loadOrders(false);
    }

    private void loadOrders(boolean isRefresh) {
        // The request reads the field offset at call time, so callers set offset before calling;
        // the status string is passed through unchanged.
        TradeManager.getInstance().getFixedOrders(offset, withdrawCurrency, "220,230", productType, new ResultCallback<FinFixedOrderData>() {
            @Override
            public void onError(SelnenorException e) {
                // Both indicators are stopped because the same callback serves refresh and
                // load-more; the list and offset stay untouched, so a retry repeats the same
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(FinFixedOrderData data) {
                // The list is cleared only after a refresh succeeds, so a failed refresh keeps the
                // old rows on screen.
                if (isRefresh) {
                    orders.clear();
                }
                orders.addAll(data.rows);
                if (adapter == null) {
                    adapter = new OrderAdapter();
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // Checked after the merge, so a load-more that returns no rows keeps the earlier
                // rows and keeps the empty view hidden.
                emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void onBackClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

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

    /**
     * Binds rows straight from the enclosing activity's orders list, so item positions match list
     * indexes.
     */
    public class OrderAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fin_rmed_order_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The last flag is true only for the final position, and update uses it to hide that
            // row's divider.
            NBSActionInstrumentation.setRowTagForList(holder, position);
            ((OrderViewHolder) holder).update(orders.get(position), position == getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            // Guards against a null list, returning 0 rows.
            return orders == null ? 0 : orders.size();
        }
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDays, txtApy, txtAmount, txtInterest, txtStartDate, txtEndDate;
        public TextView txtAmountTitle;
        public View divider;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDays = itemView.findViewById(R.id.txt_days);
            txtApy = itemView.findViewById(R.id.txt_apy);
            txtAmountTitle = itemView.findViewById(R.id.txt_amount_title);
            txtAmount = itemView.findViewById(R.id.txt_amount);
            txtInterest = itemView.findViewById(R.id.txt_inter);
            txtStartDate = itemView.findViewById(R.id.txt_s_date);
            txtEndDate = itemView.findViewById(R.id.txt_r_date);
            divider = itemView.findViewById(R.id.line);
        }

        public void update(FinFixedOrderData.FixedOrderModel dataModel, boolean isLast) {
            // Amounts arrive as scaled integers: with scale 8, an amountEv of 150000000 divided by
            // 10^8 gives 1.5, which is then formatted to 8 decimals.
            int scale = ConfigManager.getInstance().currencyValueScale(withdrawCurrency);
            // Orders with principalSource 40 get the second label appended in parentheses after
            // the amount title; every other value shows the plain title.
            if (dataModel.principalSource == 40) {
                txtAmountTitle.setText(FinRedeemedActivity.this.getString(R.string.convertHistoryAmount) + "(" + FinRedeemedActivity.this.getString(R.string.investmentTrialFund) + ")");
            } else {
                txtAmountTitle.setText(FinRedeemedActivity.this.getString(R.string.convertHistoryAmount));
            }
            txtDays.setText(String.valueOf(dataModel.termMultiplier));
            txtAmount.setText(NumberUtils.safeFixed(NumberUtils.divide(dataModel.amountEv, Math.pow(10, scale)), 8));
            // The rate is formatted with the order's own currency, while the amount scale above
            // comes from withdrawCurrency.
            txtApy.setText(FinanceCalculator.rateStr(dataModel.rateEr, dataModel.currency));
            txtInterest.setText(NumberUtils.safeFixed(NumberUtils.divide(dataModel.planInterestEv, Math.pow(10, scale)), 8));
            txtStartDate.setText(TimeUtils.timeStr(dataModel.startDate, "yyyy-MM-dd"));
            txtEndDate.setText(TimeUtils.timeStr(dataModel.endDate, "yyyy-MM-dd"));
            // Hiding the divider on the last row leaves no line below the final item.
            divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }
    }
}
