/*
 * Shows the history of liquidations on loans. loadData sends the selected coin as the loan
 * currency, with pool type and page numbers, to the liquidation history request and forwards its
 * result unchanged. fillLiquidationRow shows only the collateral side: the liquidated collateral
 * amount and icon. It also shows the formatted loan id with a copy button, the liquidation time,
 * the liquidation LTV colored by LendingUiHelper.getLtvColor, and the status text as received.
 * Tapping a row opens LendingLiqHistoryDetailActivity with that row's item.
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
import com.selnenor.app.manager.lending.item.LoanHistoryLiquidation;
import com.selnenor.app.manager.lending.item.LoanHistoryQueryParams;
import app.product.CurrencyInfo;
import app.log.Toast2;
import app.url.ApiUrls;
import app.util.currency.CurrencyUtils;
import app.net.callback.ResultCallback;
import lending.LendingUtils;
import lending.LendingAmountFormatter;
import lending.LendingUiHelper;
import decoration.DebouncedClickListener;
import com.selnenor.app.ui.lending.history.borrow.LendingLiqHistoryDetailActivity;

import java.util.List;

public class LiquidationHistoryPage extends BorrowHistoryPage {


    public LiquidationHistoryPage(Context context) {
        super(context);
    }


    @Override
    public BaseRecyclerAdapter getAdapter() {
        return new BaseRecyclerAdapter<LoanHistoryLiquidation>(mContext, R.layout.adapter_lending_liquidation_history) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, LoanHistoryLiquidation item) {
                fillLiquidationRow(holder, item);
            }
        };
    }


    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.lending_liq_history);
    }

    /**
     * Copies the raw loanId, not the formatted id, and confirms with a success toast.
     */
    public final void copyLoanId(LoanHistoryLiquidation item, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ClipboardUtils.copyToClipBoard(mContext, item.loanId);
        Toast2.success(mContext.getString(R.string.Copied));
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void loadData(int currency, int type, int currentPage, int pageSize, ResultCallback callback) {
        LoanHistoryQueryParams loanHistoryQueryParams = new LoanHistoryQueryParams();
        // As on the interest page, the coin filter goes into loanCurrency. Collateral is still the
        // currency the rows display.
        loanHistoryQueryParams.loanCurrency = currency;
        loanHistoryQueryParams.poolLoanType = type;
        loanHistoryQueryParams.pageNum = currentPage;
        loanHistoryQueryParams.pageSize = pageSize;

        // Results and errors pass through unchanged to the callback given by fetchData.
        LendingHttpApi.getHistoryLiquidationList(loanHistoryQueryParams, new ResultCallback<List<LoanHistoryLiquidation>>() {
            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<LoanHistoryLiquidation> result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * The time is txnTimeNs divided by 1,000,000, turning nanoseconds into milliseconds:
     * 3,000,000,000 ns gives 3,000 ms.
     */
    public final void fillLiquidationRow(BaseViewHolder2 holder, LoanHistoryLiquidation item) {
        // 已质押
        CurrencyInfo currencyInfo = CurrencyUtils.getCurrenciesByCode(item.collateralCurrency);
        ImageView iv = (ImageView) holder.findViewById(R.id.iv_collateral_amount);
        // Only the collateral side is shown; if its code is unknown, the icon and amount are
        // cleared.
        if (currencyInfo != null) {
            com.bumptech.glide.Glide.with(mContext).load(ApiUrls.getCoinImageUrl(currencyInfo.currency)).into(iv);
            holder.setText(R.id.tv_collateral_amount, String.format("%s %s",
                    LendingAmountFormatter.formatAssetAndRemoveZero(item.liqCollateralRq,item.collateralCurrency)
                    , currencyInfo.displayCurrency));
        } else {
            // Recycled rows must lose the previous icon and amount, so both are cleared when the
            // collateral code is not found.
            com.bumptech.glide.Glide.with(mContext).clear(iv);
            holder.setText(R.id.tv_collateral_amount, "");
        }

        // 借贷ID
        holder.setText(R.id.tv_lending_id, LendingUtils.INSTANCE.formatLendingId(item.loanId));
        // Set again on each bind, so the copy button always refers to the item shown.
        holder.setOnClickListener(R.id.iv_copy, v -> copyLoanId(item, v));
        // 清算日期
        holder.setText(R.id.tv_liq_date, TimeUtils.timeStr(item.txnTimeNs / 1000000L, "yyyy-MM-dd HH:mm:ss"));
        // 清算 LTV
        holder.setText(R.id.tv_liq_ltv, String.format("%s%%", LendingAmountFormatter.formatPercentLtvRate(item.liqLtvRr)));
        // Uses the same getLtvColor thresholds as the collateral page, so a given LTV gets the
        // same color on both.
        holder.setTextColor(R.id.tv_liq_ltv, mContext.getColor(LendingUiHelper.getLtvColor(item.liqLtvRr, item.poolInitLtvRr, item.marginCallL1LtvRr)));
        // 状态
        holder.setText(R.id.tv_status, item.status);

        // The whole-row listener is replaced on every bind, so a recycled row opens the detail
        // screen for its current item. DebouncedClickListener calls doClick for the tap.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                LendingLiqHistoryDetailActivity.start(mContext, item);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
