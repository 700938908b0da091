/*
 * Shows one currency's fixed-term earn holdings: a header card fed by shared account and product
 * observers, and a paged list of fixed orders loaded through TradeManager. Pull-to-refresh resets
 * offset to 0 and replaces the rows, while load-more uses the current row count as offset and
 * appends; both paths hand the adapter a copy of orders. Each row's switch posts an auto-renewal
 * change that AutoRenewCallback completes through the package-private getters. The early-redeem
 * dialog shows redeemRate, fetched once at creation, and confirming it posts a redemption and
 * reloads from the start.
 */
package com.selnenor.app.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.util.TimeUtils;
import app.util.NumberUtils;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import app.analytics.Analytics2;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.ActivityFinFixedBinding;
import com.selnenor.app.manager.trade.item.FinFixedOrderData;
import com.selnenor.app.manager.trade.item.FinanceAccountData;
import com.selnenor.app.manager.trade.TradeManager;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import ui.FinanceCalculator;
import ui.AddInterestVoucherUtils;
import com.selnenor.app.ui.asset.FundsHistoryActivity;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.finance.model.EarnProductAssets;
import com.selnenor.app.ui.finance.model.EarnType;
import com.selnenor.app.ui.finance.model.FinanceDataManager;
import com.selnenor.app.ui.finance.underline.UnderlineTextView;
import app.url.ApiUrls;
import app.util.currency.FeeRateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.json.JSONObject;

public class FinFixedActivity extends BaseActivity {

    /**
     * Read from the "withdraw_currency" extra in onCreate and used in the title, every request and
     * every scale lookup; AutoRenewCallback reads it through getCurrency.
     */
    String currency;

    /**
     * The extra key written here must match the one onCreate reads, or currency ends up null.
     */
    public static void goFinFixedActivity(Context context, String currency) {
        Intent intent = new Intent(context, FinFixedActivity.class);
        intent.putExtra("withdraw_currency", currency);
        context.startActivity(intent);
    }

    private ActivityFinFixedBinding binding;
    /**
     * Rows accumulated across pages; the adapter holds a shallow copy, so additions here only show
     * after setData.
     */
    private List<FinFixedOrderData.FixedOrderModel> orders = new ArrayList<>();
    /**
     * Start index sent with each order request: 0 on first load and refresh, the current row count
     * on load-more.
     */
    private int offset;
    private FinFixedAdapter adapter;

    String getCurrency() {
        return currency;
    }

    FinFixedAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFinFixedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currency = getIntent().getStringExtra("withdraw_currency");
        binding.topBar.setTitle(currency + "-" + getString(R.string.investmentFixed));
        binding.recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        adapter = new FinFixedAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.topBar.getRightImageView().setOnClickListener(this::openFundsHistory);
        binding.headCard.btnSubscribe.setOnClickListener(this::openSubscribeFixed);
        binding.btnHistoryOrder.setOnClickListener(this::openRedeemHistory);
        loadEarnData();
        // true makes the first response replace whatever rows exist instead of appending.
        loadFixedOrders(true);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        loadRedeemRate();

        observeEarnState();
        loadEarnData();
    }

    private void openFundsHistory(View v) {
        FundsHistoryActivity.start(this, currency, "2", null);
    }

    private void openSubscribeFixed(View v) {
        EarnTransferInActivity.Companion.startFixedEarn(mContext, currency, -1L);
    }

    private void openRedeemHistory(View v) {
        FinRedeemedActivity.goFinRedeemedActivity(this, currency, 1);
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        offset = 0;
        loadFixedOrders(true);
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With 20 rows already shown, the next request starts at 20 and its rows are appended
        // after them.
        offset = orders.size();
        loadFixedOrders(false);
    }

    private void loadEarnData() {
        FinanceDataManager.INSTANCE.loadAccountData(true, null);
        FinanceDataManager.INSTANCE.loadProductData(true, null);
    }

    private void observeEarnState() {
        FinanceDataManager.INSTANCE.getProductAssetState().observe(this, new Observer<EarnProductAssets>() {
            @Override
            public void onChanged(EarnProductAssets earnProductAssets) {
                // The subscribe button is enabled only while the product data allows buying Fixed
                // products of this currency; otherwise it is disabled and labelled sold out.
                if (earnProductAssets.checkCanBuyOfCurrency(currency, EarnType.Fixed)) {
                    binding.headCard.btnSubscribe.setEnabled(true);
                    binding.headCard.btnSubscribe.setText(R.string.investmentSubscribe);
                } else {
                    binding.headCard.btnSubscribe.setEnabled(false);
                    binding.headCard.btnSubscribe.setText(R.string.investment_soldOut);
                }
            }
        });

        FinanceDataManager.INSTANCE.getAccountDataState().observe(this, new Observer<FinanceAccountData>() {
            @Override
            public void onChanged(FinanceAccountData financeAccountData) {
                // Values arrive as scaled integers; each is divided by 10^valueScale and formatted
                // to 8 places, e.g. 150000000 with scale 8 gives 1.5. A currency with no entry
                // leaves the header untouched.
                FinanceAccountData.FinItem finItem = FinanceCalculator.getFinItemByCurrency(financeAccountData, currency);
                if (finItem != null) {
                    int valueScale = ConfigManager.getInstance().currencyValueScale(currency);
                    binding.headCard.tvBalanceAmount.setText(NumberUtils.safeFixed(NumberUtils.divide(finItem.regularPrincipalEv, Math.pow(10, valueScale)), 8));
                    binding.headCard.tvYesEarn.setText(NumberUtils.safeFixed(NumberUtils.divide(finItem.yesterdayTimedInterest, Math.pow(10, valueScale)), 8));
                    binding.headCard.tvTotalEarn.setText(NumberUtils.safeFixed(NumberUtils.divide(finItem.totalTimedInterestEv, Math.pow(10, valueScale)), 8));
                    // The trial-fund line appears only for a positive bonus and is hidden
                    // otherwise, so a bonus that drops to zero clears it.
                    if (finItem.timedBonusEv > 0) {
                        binding.headCard.tvBonusDesc.setVisibility(View.VISIBLE);
                        binding.headCard.tvBonusDesc.setText(getString(R.string.investmentTrialFund) + ": " + NumberUtils.safeFixed(NumberUtils.divide(finItem.timedBonusEv, Math.pow(10, valueScale)), 8));
                    } else {
                        binding.headCard.tvBonusDesc.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * One instance shared by every bound row's tip view.
     */
    private final View.OnClickListener shareClickListener = this::showShareTips;

    private void showShareTips(View view) {
        DialogUtils.showBottomTips(this, R.string.shareTips, R.string.investmentThiswillautomatically);
    }

    private final View.OnTouchListener autoRenewTouchListener = this::onAutoRenewTouch;

    /**
     * The tag set during binding carries the order, and the posted value is the inverse of its
     * current flag. Disabling the view stops further touch events reaching this listener until
     * AutoRenewCallback re-enables it, so one gesture sends one request. Returning false lets the
     * switch still handle the touch itself.
     */
    private boolean onAutoRenewTouch(View view, MotionEvent motionEvent) {
        // An untagged view has no order to act on, so the touch is left entirely to the switch.
        if (view.getTag() == null) {
            return false;
        }
        view.setEnabled(false);

        FinFixedOrderData.FixedOrderModel model = (FinFixedOrderData.FixedOrderModel) view.getTag();
        showLoadingDialog();
        TradeManager.getInstance().postAutoRenew(model.autoRenewal == 1 ? 0 : 1,
                model.id,
                new AutoRenewCallback(this, view, model));
        return false;
    }

    void loadFixedOrders(boolean isRefresh) {
        // Requests one page starting at offset for this currency, filtered by the listed status
        // codes.
        TradeManager.getInstance().getFixedOrders(offset, currency, "100,150,200,210,250", 1, new ResultCallback<FinFixedOrderData>() {
            @Override
            public void onError(SelnenorException exception) {
                // Both indicators are finished on either outcome, so neither the refresh nor the
                // load-more spinner stays running.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(FinFixedOrderData data) {
                if (isRefresh) {
                    orders.clear();
                }
                orders.addAll(data.rows);
                adapter.setEmptyViewEnable(true);
                // A copy is handed over so the adapter's list is never the one load-more appends
                // to; it still holds the same model objects.
                adapter.setData(new ArrayList<>(orders));
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Registers the empty layout and delegates each row to FinFixedViewHolder.update.
     */
    public class FinFixedAdapter extends BaseRecyclerAdapter<FinFixedOrderData.FixedOrderModel> {

        public FinFixedAdapter(Context context) {
            super(context);
            setEmptyView(R.layout.common_layout_empty_data);
        }

        @Override
        public BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new FinFixedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fin_order_item_new, parent, false));
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, FinFixedOrderData.FixedOrderModel item) {
            ((FinFixedViewHolder) holder).update(item);
        }
    }

    /**
     * Non-static inner class so binding can reach the activity's resources, shared listeners and
     * the redeem dialog.
     */
    public class FinFixedViewHolder extends BaseViewHolder2 {

        public TextView daysText, apyText, amountText, interestText, startDateText, endDateText;
        public SwitchCompat renewalSwitch;
        public View tipView;
        public TextView amountTipText;
        public Button earlyRedeemButton;
        public UnderlineTextView boostText;

        public FinFixedViewHolder(View itemView) {
            super(itemView);
            daysText = itemView.findViewById(R.id.txt_days);
            apyText = itemView.findViewById(R.id.txt_apy);
            amountText = itemView.findViewById(R.id.txt_amount);
            interestText = itemView.findViewById(R.id.txt_inter);
            startDateText = itemView.findViewById(R.id.txt_s_date);
            endDateText = itemView.findViewById(R.id.txt_r_date);
            renewalSwitch = itemView.findViewById(R.id.switch_renewal);
            tipView = itemView.findViewById(R.id.txt_tip);
            amountTipText = itemView.findViewById(R.id.amount_tip);
            earlyRedeemButton = itemView.findViewById(R.id.btn_early_redeem);
            boostText = itemView.findViewById(R.id.ul_rateup);
        }

        /**
         * Every field is set again on each call because holders are recycled between rows.
         */
        public void update(FinFixedOrderData.FixedOrderModel model) {
            long productId = model.productId;
            // Same scaling as the header, but using the order's own currency to look up
            // valueScale.
            int valueScale = ConfigManager.getInstance().currencyValueScale(model.currency);
            daysText.setText(String.valueOf(model.termMultiplier));
            amountText.setText(NumberUtils.safeFixed(NumberUtils.divide(model.amountEv, Math.pow(10, valueScale)), 8));
            apyText.setText(FinanceCalculator.rateStr(model.rateEr, model.currency));
            interestText.setText(NumberUtils.safeFixed(NumberUtils.divide(model.planInterestEv, Math.pow(10, valueScale)), 8));

            // A voucher boost shows ended or active by comparing its endTime with the current time
            // in milliseconds. Without a voucher the label is INVISIBLE, so it keeps its space in
            // the row.
            if (model.addInterestVoucherOrderBo != null) {

                if (System.currentTimeMillis() > model.addInterestVoucherOrderBo.endTime) {
                    //APY已结束
                    boostText.setVisibility(View.VISIBLE);
                    boostText.setText(getResources().getString(R.string.investment_BoostEnded));

                    String addInfo2 = String.format(
                            getResources().getString(R.string.investment_BoostFixedB)
                            , model.addInterestVoucherOrderBo.countDays + ""
                            , model.addInterestVoucherOrderBo.getRateStr());
                    boostText.setUnderLine(addInfo2, R.color.text_h2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics2.event("rate_up_finished_click", Arrays.asList("assets"));
                        }
                    });
                } else {
                    boostText.setVisibility(View.VISIBLE);
                    // The ratio is divided by two fewer powers of ten so it comes out as a
                    // percentage, e.g. ratioEr 500000 with scale 8 gives 500000 / 10^6 = 0.5,
                    // shown as +0.50%.
                    String apyNum = NumberUtils.safeFixed(
                            model.addInterestVoucherOrderBo.ratioEr / Math.pow(10, valueScale - 2), 2);

                    boostText.setText(String.format(getResources()
                            .getString(R.string.investment_APYBoosting), "+" + apyNum + "%"));

                    String addInfo2 = String.format(
                            getResources().getString(R.string.investment_BoostFixedA)
                            , model.addInterestVoucherOrderBo.countDays + ""
                            , model.addInterestVoucherOrderBo.getRateStr() + "%"
                    );
                    boostText.setUnderLine(addInfo2, R.color.upColor, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics2.event("rate_uping_click", Arrays.asList("assets"));
                        }
                    });
                }
            } else {
                boostText.setVisibility(View.INVISIBLE);
            }


            startDateText.setText(TimeUtils.timeStr(model.startDate, "yyyy-MM-dd"));
            endDateText.setText(TimeUtils.timeStr(model.endDate, "yyyy-MM-dd"));
            // Rows with principalSource 40 hide the switch and tip and add the trial-fund suffix
            // to the amount label; the early-redeem button is hidden for them below.
            if (model.principalSource == 40) {
                renewalSwitch.setVisibility(View.GONE);
                tipView.setVisibility(View.GONE);
                amountTipText.setText(getResources().getString(R.string.convertHistoryAmount) + "(" + getString(R.string.investmentTrialFund) + ")");
            } else {
                // Status 250 rows show the switch off, disabled and with no touch listener, so it
                // cannot post a renewal change.
                if (model.status == 250) {
                    renewalSwitch.setChecked(false);
                    renewalSwitch.setOnTouchListener(null);
                    renewalSwitch.setEnabled(false);
                } else {
                    amountTipText.setText(getResources().getString(R.string.convertHistoryAmount));
                    renewalSwitch.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.VISIBLE);
                    renewalSwitch.setChecked(model.autoRenewal == 1);
                    renewalSwitch.setOnTouchListener(autoRenewTouchListener);
                    // onAutoRenewTouch reads this tag to find the order to update.
                    renewalSwitch.setTag(model);
                    tipView.setOnClickListener(shareClickListener);
                    // Hides the whole renewal container, not just the switch, for orders that
                    // cannot renew.
                    if (!model.renewable) {
                        itemView.findViewById(R.id.fl_renewal).setVisibility(View.GONE);
                    }
                }
            }

            earlyRedeemButton.setVisibility(model.principalSource == 40 ? View.GONE : View.VISIBLE);
            earlyRedeemButton.setEnabled(model.redeemable);
            // The listener captures this row's model, so the dialog acts on the order that was
            // bound when the button is clicked.
            earlyRedeemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new EarlyRedeemDialog(FinFixedActivity.this, model).show();
                }
            });
        }
    }

    /**
     * loadRedeemRate replaces this only with a positive server value; the dialog formats whatever
     * value is current when it opens.
     */
    private long redeemRate = 70000000;


    /**
     * Confirmation sheet for redeeming one order early: confirm dismisses it and calls
     * callEarlyRedeem, while close and cancel only dismiss.
     */
    public class EarlyRedeemDialog extends BaseDialog {
        private FinFixedOrderData.FixedOrderModel model;

        public EarlyRedeemDialog(Context context, FinFixedOrderData.FixedOrderModel model) {
            super(context);
            this.model = model;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_fixed_early_redeem;
        }

        @Override
        public void onCreateView(View view) {
            TextView tvNote1 = view.findViewById(R.id.tv_note1);
            TextView tvNote2 = view.findViewById(R.id.tv_note2);

            String note1 = getString(R.string.fin_earlyrenote);
            String _redeemRate = FeeRateUtils.formatFeeRate(redeemRate);
            // the text ships with a default rate of 70%; show the loaded one instead
            note1 = note1.replace("70%", _redeemRate);
            SpannableStringBuilder builder = new SpannableStringBuilder(note1);
            // Colours the first occurrence of the formatted rate; if that text is not found, i is
            // -1 and the note is shown uncoloured.
            int i = note1.indexOf(_redeemRate);
            if (i >= 0) {
                int color = getResources().getColor(R.color.main);
                builder.setSpan(new ForegroundColorSpan(color), i, i + _redeemRate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvNote1.setText(builder);
            tvNote2.setText(getResources().getString(R.string.fin_earlyrereturn));

            TextView ulRateUp = view.findViewById(R.id.tv_coupon_warning);
            // Warns about the voucher boost amount from AddInterestVoucherUtils, followed by the
            // order's currency, and is hidden when the order has no voucher.
            if (model.addInterestVoucherOrderBo != null) {
                String aw = AddInterestVoucherUtils.calculateAddInterest(model);
                String addInfo = String.format(
                        getResources().getString(R.string.investment_EarRedBoostFixed)
                        , aw + " " + model.currency);
                ulRateUp.setText(addInfo);
            } else {
                ulRateUp.setVisibility(View.GONE);
            }

            view.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    callEarlyRedeem(model);
                }
            });

            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Posts the order id for timed redemption while a loading dialog is shown.
     */
    private void callEarlyRedeem(FinFixedOrderData.FixedOrderModel order) {
        showLoadingDialog();
        final String url = ApiUrls.getRealUrl("selnenor-wm/wm-order/timed-redemption");
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", order.id);
        HttpUtils.postJson(url, map, new CommonResponseCallback<String>() {
            @Override
            public void onSuccess(String data, int id) {
                cancelLoadingDialog();
                // Marks the order redeemed locally so its row drops the redeem button and switch
                // at once; the adapter's copy shares this model. The list is then reloaded from
                // offset 0 to replace it with server data.
                order.redeemable = false;
                order.status = 250;
                adapter.notifyDataSetChanged();

                offset = 0;
                loadFixedOrders(true);
            }

            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onError(SelnenorException exception) {

            }
        });
    }

    /**
     * Fetches this currency's redeem rate once at creation.
     */
    private void loadRedeemRate() {
        final String url = ApiUrls.getRealUrl("selnenor-wm/public/data/product/redeem-rate");
        Map<String, String> map = new HashMap<>();
        map.put("currency", currency);
        HttpUtils.get(url, map, new CommonResponseCallback<Long>() {
            @Override
            public void onSuccess(Long data, int id) {
                if (data > 0) {
                    redeemRate = data;
                }
            }

            @Override
            public Long parseResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    return object.optLong("rate");
                } catch (Exception e) {
                }
                return 0L;
            }

            @Override
            public void onError(SelnenorException exception) {
            }
        });
    }
}
