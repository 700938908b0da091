/*
 * Shows one currency's promotion investment: a header card with balance and earnings, a subscribe
 * button gated by product eligibility, and a paged list of fixed orders. The currency comes from
 * the intent extra that goFinActActivity sets, and it scopes every request and observer. Account
 * and product data are loaded into FinanceDataManager and come back through two observed states.
 * Fixed orders are fetched page by page into orderList, whose size sets the next offset.
 * Pull-to-refresh reloads everything from offset 0, while load-more appends.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.util.DecimalUtils;
import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.ActivityFinActiveBinding;
import com.selnenor.app.manager.trade.item.FinFixedOrderData;
import com.selnenor.app.manager.trade.item.FinanceAccountData;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.ui.asset.FundsHistoryActivity;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.finance.dialog.BottomSelectDialog;
import com.selnenor.app.ui.finance.model.EarnProductAssets;
import com.selnenor.app.ui.finance.model.EarnType;
import com.selnenor.app.ui.finance.model.FinanceDataManager;
import com.selnenor.app.ui.finance.underline.UnderlineTextView;

import java.util.ArrayList;
import java.util.List;

import app.net.callback.ResultCallback;
import ui.FinanceCalculator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

@NBSInstrumented
public class FinActActivity extends BaseActivity {


    public ActivityFinActiveBinding binding;
    /**
     * Read once in onCreate. A missing extra leaves it null, and null is then used in the title
     * and in every request.
     */
    public String currency;
    public FixedOrderAdapter adapter;
    /**
     * Row offset for the next fixed-order request. It is reset to 0 on refresh and set to
     * orderList.size() on load-more.
     */
    public int offset;
    /**
     * Rows accumulated across pages. The adapter receives a copy of this list after each
     * successful load.
     */
    public List<FinFixedOrderData.FixedOrderModel> orderList = new ArrayList<>();

    /**
     * Opens the funds history for this currency from the top bar's right icon.
     */
    private void onHistoryClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        FundsHistoryActivity.start(this, currency, "2", null);
        NBSActionInstrumentation.onClickEventExit();
    }


    private void onSubscribeClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showInfoDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void goFinActActivity(Context context, String currency) {
        Intent intent = new Intent(context, FinActActivity.class);
        intent.putExtra("withdraw_currency", currency);
        context.startActivity(intent);
    }

    public final void onHistoryOrderClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        FinRedeemedActivity.goFinRedeemedActivity(this, currency, 5);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        binding = ActivityFinActiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currency = getIntent().getStringExtra("withdraw_currency");
        binding.topBar.setTitle(currency + "-" + getString(R.string.investment_Promotion));
        binding.topBar.getRightImageView().setOnClickListener((v) -> onHistoryClick(v));
        binding.headCard.btnSubscribe.setOnClickListener((v) -> onSubscribeClick(v));
        binding.btnHistoryOrder.setOnClickListener((v) -> onHistoryOrderClick(v));
        binding.recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        adapter = new FixedOrderAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // Refresh restarts paging and also reloads the header data, while load-more only continues
        // paging.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // The first page is requested while offset still holds its default 0. observeData ties
        // both observers to this activity's lifecycle, and loadData then asks the manager to
        // refresh the states they watch.
        loadFixedOrders(true);
        observeData();
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public final void onRefresh(RefreshLayout refreshLayout) {
        // The offset is reset before the request so the first page is fetched. orderList is
        // cleared only when that page arrives, so a failed refresh keeps the old rows.
        offset = 0;
        loadData();
        loadFixedOrders(true);
    }

    public final void onLoadMore(RefreshLayout refreshLayout) {
        // offset counts rows, not pages. After 10 rows are loaded, the next request
        // starts at 10.
        offset = orderList.size();
        loadFixedOrders(false);
    }

    /**
     * Both loads pass true and a null callback, so their results reach this screen only through
     * the states watched in observeData.
     */
    public final void loadData() {
        FinanceDataManager.INSTANCE.loadAccountData(true, null);
        FinanceDataManager.INSTANCE.loadProductData(true, null);
    }

    public void loadFixedOrders(boolean refresh) {
        // Offset and currency choose the page, and the remaining arguments are fixed for this
        // screen. The same callback serves both refresh and load-more.
        TradeManager.getInstance().getFixedOrders(offset, currency, "100,150,200,210", 5, new ResultCallback<FinFixedOrderData>() {
            @Override
            public void onError(SelnenorException e) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(FinFixedOrderData result) {
                // Refresh replaces the list and load-more appends to it. For example, with 10 rows
                // loaded, load-more requests offset 10 and appends n rows, so the next offset is
                // 10 + n.
                if (refresh) {
                    orderList.clear();
                }
                orderList.addAll(result.rows);
                // The empty layout is enabled only once a response has arrived, so it is not shown
                // while the first page loads. A copy is passed so later changes to orderList don't
                // change the adapter's data.
                adapter.setEmptyViewEnable(true);
                adapter.setData(new ArrayList<>(orderList));
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    public final void observeData() {
        FinanceDataManager.INSTANCE.getProductAssetState().observe(this, new Observer<EarnProductAssets>() {
            @Override
            public void onChanged(EarnProductAssets earnProductAssets) {
                // Subscribe is enabled only when the product state allows buying this currency as
                // a promotion.
                binding.headCard.btnSubscribe.setEnabled(earnProductAssets.checkCanBuyOfCurrency(currency, EarnType.Promotion));
            }
        });

        FinanceDataManager.INSTANCE.getAccountDataState().observe(this, new Observer<FinanceAccountData>() {
            @Override
            public void onChanged(FinanceAccountData data) {
                // If there is no entry for the currency, the header texts are left unchanged.
                FinanceAccountData.FinItem finItem = FinanceCalculator.getFinItemByCurrency(data, currency);
                if (finItem != null) {
                    // Amounts arrive as integers scaled by 10^scale. With scale 8, an
                    // activityPrincipal of 150000000 divides to 1.5 before it is passed to
                    // safeFixed with 8.
                    int scale = ConfigManager.getInstance().currencyValueScale(currency);
                    //计算余额
                    binding.headCard.tvBalanceAmount.setText(DecimalUtils.safeFixed(DecimalUtils.divide(finItem.activityPrincipal, Math.pow(10, scale)), 8));
                    binding.headCard.tvYesEarn.setText(DecimalUtils.safeFixed(DecimalUtils.divide(finItem.yesterdayActivityInterestEv, Math.pow(10, scale)), 8));
                    binding.headCard.tvTotalEarn.setText(DecimalUtils.safeFixed(DecimalUtils.divide(finItem.totalActivityInterestEv, Math.pow(10, scale)), 8));
                }
            }
        });
    }


    public final void showInfoDialog() {
        BottomSelectDialog.show(this, currency);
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
     * Declared as an inner (non-static) class so that update can use the activity's getResources
     * and getString.
     */
    public class FixedOrderViewHolder extends BaseViewHolder2 {
        public TextView daysText;        // 期限
        public TextView apyText;         // 年化
        public TextView amountText;      // 金额
        public TextView interestText;    // 利息
        public TextView startDateText;   // 认购日期
        public TextView endDateText;     // 赎回日期
        public TextView amountTipText;
        public View renewalLayout;        // 续费
        public Button earlyRedeemButton;  // 提前赎回
        public UnderlineTextView rateUpText;

        public FixedOrderViewHolder(View itemView) {
            super(itemView);
            daysText = itemView.findViewById(R.id.txt_days);
            apyText = itemView.findViewById(R.id.txt_apy);
            amountText = itemView.findViewById(R.id.txt_amount);
            interestText = itemView.findViewById(R.id.txt_inter);
            startDateText = itemView.findViewById(R.id.txt_s_date);
            endDateText = itemView.findViewById(R.id.txt_r_date);
            amountTipText = itemView.findViewById(R.id.amount_tip);
            renewalLayout = itemView.findViewById(R.id.fl_renewal);
            earlyRedeemButton = itemView.findViewById(R.id.btn_early_redeem);

            // The renewal and early-redeem controls are hidden here, and update never shows them,
            // so they stay hidden on every row.
            renewalLayout.setVisibility(View.GONE);
            earlyRedeemButton.setVisibility(View.GONE);

            rateUpText = itemView.findViewById(R.id.ul_rateup);
        }

        public void update(FinFixedOrderData.FixedOrderModel model) {
            // The same currency scale converts both the amount and the planned interest from
            // integer units.
            int valueUnits = ConfigManager.getInstance().currencyValueScale(model.currency);
            daysText.setText(String.valueOf(model.termMultiplier));
            amountText.setText(DecimalUtils.safeFixed(DecimalUtils.divide(model.amountEv, Math.pow(10, valueUnits)), 8));
            apyText.setText(FinanceCalculator.rateStr(model.rateEr, model.currency));
            interestText.setText(DecimalUtils.safeFixed(DecimalUtils.divide(model.planInterestEv, Math.pow(10, valueUnits)), 8));

            if (model.addInterestVoucherOrderBo != null) {
                rateUpText.setVisibility(View.VISIBLE);
                // endTime is compared with System.currentTimeMillis, so it must be in epoch
                // milliseconds. Once it has passed, the row shows the ended text underlined in
                // text_h2; before that it shows the boost percentage in upColor.
                if (System.currentTimeMillis() > model.addInterestVoucherOrderBo.endTime) {
                    rateUpText.setText(getResources().getString(R.string.investment_BoostEnded));
                    String text = String.format(getResources().getString(R.string.investment_BoostFixedB), "" + model.addInterestVoucherOrderBo.countDays, model.addInterestVoucherOrderBo.getRateStr());
                    rateUpText.setUnderLine(text, R.color.text_h2);
                } else {
                    // ratioEr is divided by 10^(valueUnits - 2) to give a percent. With valueUnits
                    // 8, 500000 / 10^6 = 0.5, which is fixed to two digits and shown between "+"
                    // and "%".
                    String value = DecimalUtils.safeFixed(model.addInterestVoucherOrderBo.ratioEr / Math.pow(10, valueUnits - 2), 2);
                    rateUpText.setText(String.format(getResources().getString(R.string.investment_APYBoosting), "+"+value+"%"));

                    String text = String.format(getResources().getString(R.string.investment_BoostFixedA), model.addInterestVoucherOrderBo.getRateStr(), "" + model.addInterestVoucherOrderBo.countDays);
                    rateUpText.setUnderLine(text, R.color.upColor);
                }
            } else {
                // INVISIBLE rather than GONE keeps the view's space, so rows with and without a
                // boost keep the same layout.
                rateUpText.setVisibility(View.INVISIBLE);
            }

            startDateText.setText(TimeUtils.timeStr(model.startDate, "yyyy-MM-dd"));

            endDateText.setText(TimeUtils.timeStr(model.endDate, "yyyy-MM-dd"));

            amountTipText.setText(getString(R.string.convertHistoryAmount));
        }

    }

    public class FixedOrderAdapter extends BaseRecyclerAdapter<FinFixedOrderData.FixedOrderModel> {


        /**
         * @param context  上下文
         */
        public FixedOrderAdapter(Context context) {
            super(context);
            // The empty layout is set here, and loadFixedOrders turns it on after a successful
            // response.
            setEmptyView(R.layout.common_layout_empty_data);
        }

        @Override
        public BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fin_order_item_new, parent, false);
            // Every holder is created as a FixedOrderViewHolder, which is what makes the cast in
            // onBindDefViewHolder hold.
            return new FixedOrderViewHolder(v);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, FinFixedOrderData.FixedOrderModel item) {
            ((FixedOrderViewHolder) holder).update(item);
        }

    }

}
