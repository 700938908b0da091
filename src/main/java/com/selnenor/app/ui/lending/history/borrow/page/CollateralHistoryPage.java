/*
 * Shows the history of collateral adjustments on loans. loadData sends the selected coin as the
 * collateral currency, with pool type and page numbers, to the collateral history request and
 * forwards its result unchanged. fillCollateralRow shows the loan currency icon and total
 * borrowed. It also shows the collateral held and the signed adjustment in the collateral
 * currency, the formatted loan id with a copy button, and the adjustment time. The LTV before and
 * after the adjustment is colored by LendingUiHelper.getLtvColor.
 */
package com.selnenor.app.ui.lending.history.borrow.page;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.manager.lending.LendingHttpApi;
import com.selnenor.app.manager.lending.item.LoanHistoryCollateral;
import com.selnenor.app.manager.lending.item.LoanHistoryQueryParams;
import app.product.CurrencyInfo;
import app.log.Toast2;
import app.url.ApiUrls;
import app.util.currency.CurrencyUtils;
import app.net.callback.ResultCallback;
import lending.LendingUtils;
import lending.LendingAmountFormatter;
import lending.LendingUiHelper;

import java.util.List;

public class CollateralHistoryPage extends BorrowHistoryPage {

    public CollateralHistoryPage(Context context) {
        super(context);
    }


    @Override
    public BaseRecyclerAdapter getAdapter() {
        return new BaseRecyclerAdapter<LoanHistoryCollateral>(mContext, R.layout.adapter_lending_ltv_adjust_history) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, LoanHistoryCollateral item) {
                fillCollateralRow(holder, item);
            }
        };
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.lending_collateral_history);
    }

    /**
     * Copies the raw loanId, not the formatted id shown in the row, then shows a success toast.
     * The work sits between the NBSActionInstrumentation enter and exit calls.
     */
    public final void copyLoanId(LoanHistoryCollateral item, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ClipboardUtils.copyToClipBoard(mContext, item.loanId);
        Toast2.success(mContext.getString(R.string.Copied));
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The time is txnTimeNs divided by 1,000,000, so nanoseconds become milliseconds:
     * 1,500,000,000 ns gives 1,500 ms before formatting.
     */
    public final void fillCollateralRow(BaseViewHolder2 holder, LoanHistoryCollateral item) {
        // 币种 icon
        CurrencyInfo currencyInfo = CurrencyUtils.getCurrenciesByCode(item.loanCurrency);
        ImageView coinIcon = (ImageView) holder.findViewById(R.id.iv_coin_debt);
        // The loan currency drives the borrowed total; if its code is unknown, the icon and total
        // are cleared.
        if (currencyInfo != null) {
            com.bumptech.glide.Glide.with(mContext).load(ApiUrls.getCoinImageUrl(currencyInfo.currency)).into(coinIcon);
            holder.setText(R.id.tv_total_borrowed, String.format("%s %s", LendingAmountFormatter.formatAssetAndRemoveZero(item.totalLoanRq, item.loanCurrency),currencyInfo.displayCurrency));
        } else {
            // Clearing both the image and the text matters because row views are recycled and
            // would otherwise keep the previous row's coin and amount.
            com.bumptech.glide.Glide.with(mContext).clear(coinIcon);
            holder.setText(R.id.tv_total_borrowed, "");
        }

        // The collateral currency is looked up on its own. The held amount and the adjustment
        // share it, so both are filled or both are cleared.
        CurrencyInfo info = CurrencyUtils.getCurrenciesByCode(item.collateralCurrency);
        if (info != null) {
            ImageView aliveCollateralIcon = (ImageView) holder.findViewById(R.id.iv_collateral_amount);
            com.bumptech.glide.Glide.with(mContext).load(ApiUrls.getCoinImageUrl(info.currency)).into(aliveCollateralIcon);
            holder.setText(R.id.tv_collateral_amount, String.format("%s %s", LendingAmountFormatter.formatAssetAndRemoveZero(item.loanCollateralRq, item.collateralCurrency),info.displayCurrency));
            // The adjustment amount is formatted first and then passed through
            // LendingUtils.showSign, and the unit is added after that.
            holder.setText(R.id.tv_adjust_collateral, String.format("%s %s",LendingUtils.INSTANCE.showSign(LendingAmountFormatter.formatAssetAndRemoveZero(item.collateralRq, item.collateralCurrency)),info.displayCurrency));
        } else {
            com.bumptech.glide.Glide.with(mContext).clear((ImageView) holder.findViewById(R.id.iv_collateral_amount));
            holder.setText(R.id.tv_collateral_amount, "");
            holder.setText(R.id.tv_adjust_collateral, "");
        }
        // 借贷ID
        holder.setText(R.id.tv_lending_id, LendingUtils.INSTANCE.formatLendingId(item.loanId));
        // Set on every bind, so a recycled row copies the id of the item it now shows.
        holder.setOnClickListener(R.id.iv_copy, v -> this.copyLoanId(item, v));
        // 调整时间
        holder.setText(R.id.tv_adjust_time, TimeUtils.timeStr(item.txnTimeNs / 1000000L, "yyyy-MM-dd HH:mm:ss"));
        // 调整前 LTV
        holder.setText(R.id.tv_ltv_before_adjust, String.format("%s%%", LendingAmountFormatter.formatPercentLtvRate(item.prevLtvRr)));
        // The before and after values are both judged against the same row thresholds,
        // poolInitLtvRr and marginCallL1LtvRr, so their colors compare directly.
        holder.setTextColor(R.id.tv_ltv_before_adjust, mContext.getColor(LendingUiHelper.getLtvColor(item.prevLtvRr, item.poolInitLtvRr, item.marginCallL1LtvRr)));
        // 调整后 的 LTV
        holder.setText(R.id.tv_ltv_after_adjust,String.format("%s%%",LendingAmountFormatter.formatPercentLtvRate(item.ltvRr)));
        holder.setTextColor(R.id.tv_ltv_after_adjust, mContext.getColor(LendingUiHelper.getLtvColor(item.ltvRr, item.poolInitLtvRr, item.marginCallL1LtvRr)));
    }


    @Override
    public void loadData(int currency, int type, int currentPage, int pageSize, ResultCallback callback) {
        LoanHistoryQueryParams loanHistoryQueryParams = new LoanHistoryQueryParams();
        // Here the coin filter picks the collateral currency, while the interest and liquidation
        // pages put the same value in loanCurrency.
        loanHistoryQueryParams.collateralCurrency = currency;
        loanHistoryQueryParams.poolLoanType = type;
        loanHistoryQueryParams.pageNum = currentPage;
        loanHistoryQueryParams.pageSize = pageSize;

        // Both outcomes go straight to the given callback. When called from fetchData, that
        // callback is the VisibleErrorCallback wrapper that shows error toasts.
        LendingHttpApi.getHistoryCollateralList(loanHistoryQueryParams, new ResultCallback<List<LoanHistoryCollateral>>() {
            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<LoanHistoryCollateral> result) {
                callback.onSuccess(result);
            }
        });
    }


}
