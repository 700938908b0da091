/*
 * Shows the history of interest settlements on loans. loadData sends the selected coin as the loan
 * currency, with pool type and page numbers, to the interest history request and forwards its
 * result unchanged. fillInterestRow shows the loan currency in two places, as the borrowed coin
 * and as the interest coin, and adds the formatted loan id with a copy button and the settlement
 * time. It shows the hourly interest, with tiny positive amounts replaced by a threshold string,
 * and the hourly and annual rates as "hourly%/annual%".
 */
package com.selnenor.app.ui.lending.history.borrow.page;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.util.TimeUtils;
import app.util.DecimalUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.manager.lending.LendingHttpApi;
import com.selnenor.app.manager.lending.item.LoanHistoryInterest;
import com.selnenor.app.manager.lending.item.LoanHistoryQueryParams;
import app.product.CurrencyInfo;
import app.log.Toast2;
import app.url.ApiUrls;
import app.util.currency.CurrencyUtils;
import app.net.callback.ResultCallback;
import lending.LendingUtils;
import lending.LendingAmountFormatter;

import java.util.List;

public class InterestHistoryPage extends BorrowHistoryPage {


    public InterestHistoryPage(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        return new BaseRecyclerAdapter<LoanHistoryInterest>(mContext, R.layout.adapter_lending_interest_history) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, LoanHistoryInterest item) {
                fillInterestRow(holder, item);
            }
        };
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.lending_interest_history);
    }


    /**
     * Copies the raw loanId rather than the formatted text, then shows a success toast.
     */
    public final void copyLoanId(LoanHistoryInterest item, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ClipboardUtils.copyToClipBoard(mContext, item.loanId);
        Toast2.success(mContext.getString(R.string.Copied));
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The time is txnTimeNs divided by 1,000,000, so nanoseconds become milliseconds:
     * 2,000,000,000 ns gives 2,000 ms.
     */
    public final void fillInterestRow(BaseViewHolder2 holder, LoanHistoryInterest item) {
        // 币种 icon
        CurrencyInfo currenciesByCode = CurrencyUtils.getCurrenciesByCode(item.loanCurrency);
        // When the currency code is unknown, the icon and coin views are cleared.
        ImageView coinIcon = (ImageView) holder.findViewById(R.id.iv_coin_debt);
        if (currenciesByCode != null) {
            com.bumptech.glide.Glide.with(mContext).load(ApiUrls.getCoinImageUrl(currenciesByCode.currency)).into(coinIcon);
            holder.setText(R.id.tv_coin_borrowed, currenciesByCode.displayCurrency);
        } else {
            com.bumptech.glide.Glide.with(mContext).clear(coinIcon);
            holder.setText(R.id.tv_coin_borrowed, "");
        }

        // 借贷ID
        holder.setText(R.id.tv_lending_id, LendingUtils.INSTANCE.formatLendingId(item.loanId));
        // Rebound on each bind so a recycled row copies its current item's id.
        holder.setOnClickListener(R.id.iv_copy, v -> copyLoanId(item, v));
        // 利息交收时间
        holder.setText(R.id.tv_interest_date, TimeUtils.timeStr(item.txnTimeNs / 1000000L, "yyyy-MM-dd HH:mm:ss"));
        // 币种
        ImageView ivCoin = (ImageView) holder.findViewById(R.id.iv_interest_coin);
        // The interest coin reuses the loan currency lookup, so both icon-and-text pairs always
        // show the same currency and are cleared together.
        if (currenciesByCode != null) {
            com.bumptech.glide.Glide.with(mContext)
                    .load(ApiUrls.getCoinImageUrl(currenciesByCode.currency))
                    .into(ivCoin);
            holder.setText(R.id.tv_interest_coin, currenciesByCode.displayCurrency);
        } else {
            com.bumptech.glide.Glide.with(mContext).clear(ivCoin);
            holder.setText(R.id.tv_interest_coin, "");
        }
        // 每小时利息

        double hourInterestDouble = DecimalUtils.safeDouble(item.thisHourInterestRq);
        // Only strictly positive values below the threshold, such as 0.000000004, get the "<
        // 0.00000001" text. Zero, negatives and larger values go through the 8-decimal formatting
        // below.
        if (hourInterestDouble > 0 && hourInterestDouble < 0.00000001) {
            holder.setText(R.id.tv_hourly_interest, "< 0.00000001");
        } else {
            // The value is fixed to 8 decimals by safeFixedUp, and then removeExtraZeroAtEnd
            // strips trailing zeros.
            holder.setText(R.id.tv_hourly_interest, String.format("%s", DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixedUp(hourInterestDouble, 8))));
        }
        // 实时利率
        holder.setText(R.id.tv_loan_type, String.format("%s%%/%s%%",
                LendingAmountFormatter.formatPercentHourlyRate(item.hourlyInterestRateRr),
                LendingAmountFormatter.formatPercentAnnualRate(item.annualRateRr)));
    }

    @Override
    public void loadData(int currency, int type, int currentPage, int pageSize, ResultCallback callback) {
        LoanHistoryQueryParams loanHistoryQueryParams = new LoanHistoryQueryParams();
        // The coin filter applies to the loan currency. The collateral page puts the same value in
        // collateralCurrency instead.
        loanHistoryQueryParams.loanCurrency = currency;
        loanHistoryQueryParams.poolLoanType = type;
        loanHistoryQueryParams.pageNum = currentPage;
        loanHistoryQueryParams.pageSize = pageSize;
        // Success and error are forwarded unchanged. Any error toast comes from the wrapper built
        // in fetchData.
        LendingHttpApi.getHistoryInterest(loanHistoryQueryParams, new ResultCallback<List<LoanHistoryInterest>>() {
            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<LoanHistoryInterest> result) {
                callback.onSuccess(result);
            }
        });
    }
}
