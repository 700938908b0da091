/*
 * Binds each active loan order into a recycler row. The debt and collateral coins each get an icon
 * and an amount line, or have both cleared when their currency code is not found. Current LTV and
 * interest rate are shown as percentages, with the LTV text coloured against the order's own
 * thresholds. Three debounced click targets open the repay, LTV adjustment and order details
 * screens, each with the same order item.
 */
package lorvalia;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.util.DecimalUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.manager.lending.item.LoanActiveOrder;
import com.selnenor.app.ui.lending.AdjustLTVActivity;
import com.selnenor.app.ui.lending.dashboard.LendingLoanOrderDetailsActivity;
import com.selnenor.app.ui.lending.repay.LendingRepayActivity;

import app.util.currency.CurrencyUtils;

import app.product.CurrencyInfo;

import app.url.ApiUrls;

import app.util2.NumberUtilsKt;

import decoration.DebouncedClickListener;

import lending.LendingAmountFormatter;

import lending.LendingUiHelper;

public class LendingOngoingOrderAdapter extends BaseRecyclerAdapter<LoanActiveOrder> {
    public LendingOngoingOrderAdapter(Context context) {
        // The base adapter inflates this row layout for every item and then calls
        // onBindDefViewHolder for each bind.
        super(context, R.layout.adapter_lending_ongoing_orders);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, LoanActiveOrder item) {
        ImageView ivDebtCurrency = holder.findViewById(R.id.iv_coin_debt);
        // The lookup can return null for an unknown code, and the else branch handles that case.
        CurrencyInfo debtCurrencyInfo = CurrencyUtils.getCurrenciesByCode(item.loanCurrency);
        if (debtCurrencyInfo != null) {
            Glide.with(mContext)
                    .load(ApiUrls.getCoinImageUrl(debtCurrencyInfo.currency))
                    .into(ivDebtCurrency);

            // Total debt is (principalRq + principalWithDiscountRq) + cumInterestRq, formatted for
            // the loan currency. For example, 100 + 20 + 1.5 gives 121.5, shown with the display
            // name after it.
            holder.setText(R.id.tv_total_debt,
                    String.format("%s %s",
                            LendingAmountFormatter.formatAssetUp(NumberUtilsKt.add(
                                    NumberUtilsKt.addDouble(item.principalRq, item.principalWithDiscountRq),
                                    DecimalUtils.safeDouble(item.cumInterestRq)), item.loanCurrency),
                            debtCurrencyInfo.displayCurrency));
        } else {
            // Rows are recycled, so any pending Glide load is cancelled and the old image removed.
            // Without this, the previous order's coin icon or amount could stay visible here.
            Glide.with(mContext).clear(ivDebtCurrency);
            ivDebtCurrency.setImageDrawable(null);
            holder.setText(R.id.tv_total_debt, "");
        }
        CurrencyInfo cCollateralCurrencyInfo = CurrencyUtils.getCurrenciesByCode(item.collateralCurrency);
        if (cCollateralCurrencyInfo != null) {
            ImageView ivCollateralCurrency = holder.findViewById(R.id.iv_coin_collateral);
            Glide.with(mContext)
                    .load(ApiUrls.getCoinImageUrl(cCollateralCurrencyInfo.currency))
                    .into(ivCollateralCurrency);

            holder.setText(R.id.tv_collateral_amount,
                    String.format("%s %s",
                            LendingAmountFormatter.formatAsset(item.collateralRq, item.collateralCurrency),
                            cCollateralCurrencyInfo.displayCurrency));
        } else {
            // Same clearing as on the debt side, so a recycled row shows no stale collateral icon
            // or amount.
            ImageView ivCollateralCurrency = holder.findViewById(R.id.iv_coin_collateral);
            Glide.with(mContext).clear(ivCollateralCurrency);
            ivCollateralCurrency.setImageDrawable(null);
            holder.setText(R.id.tv_collateral_amount, "");
        }

        // In String.format, "%%" prints a literal percent sign after the formatted LTV.
        holder.setText(R.id.tv_current_ltv, String.format("%s%%", LendingAmountFormatter.formatPercentLtvRate(item.ltvRr)));
        // LendingUiHelper picks a colour resource from the current LTV compared with the pool's
        // initial LTV and level-1 margin-call LTV, and mContext resolves it to a colour int.
        holder.setTextColor(R.id.tv_current_ltv, mContext.getColor(LendingUiHelper.getLtvColor(item.ltvRr, item.poolInitLtvRr, item.marginCallL1LtvRr)));

        holder.setText(R.id.tv_interest_rate,
                String.format("%s%%", LendingAmountFormatter.formatPercentAnnualRate(item.apr)));

        // Listeners are set again on every bind so they capture this row's current item rather
        // than one from an earlier bind.
        holder.setOnClickListener(R.id.tv_repay, new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                LendingRepayActivity.Companion.start(mContext, item);
            }
        });
        holder.setOnClickListener(R.id.tv_adjust_ltv, new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                AdjustLTVActivity.Companion.start(mContext, item);
            }
        });
        // A tap anywhere else on the row opens the full order details.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                LendingLoanOrderDetailsActivity.start(mContext, item);
            }
        });

    }
}
