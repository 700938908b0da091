/*
 * Shows one page of borrow-order history: getAdapter binds each LoanHistoryOrder row through
 * fillOrderView, and loadData packs its four numbers into a LoanHistoryQueryParams and relays the
 * server's order list or error to the caller's callback. The row binder resolves the loan and
 * collateral currency codes to CurrencyInfo, loads coin icons with Glide, and formats amounts,
 * date, initial LTV and status. It also wires a copy button that puts the loan id on the
 * clipboard. Rows are reused, so the icon and amount written for a known currency are cleared when
 * the code is unknown.
 */
package com.selnenor.app.ui.lending.history.borrow.page;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.manager.lending.LendingHttpApi;
import com.selnenor.app.manager.lending.item.LoanHistoryOrder;
import com.selnenor.app.manager.lending.item.LoanHistoryQueryParams;

import java.util.List;

import app.net.callback.ResultCallback;
import app.util.currency.CurrencyUtils;
import lending.LendingAmountFormatter;
import lending.LendingUiHelper;
import lending.LendingUtils;
import app.product.CurrencyInfo;
import app.log.Toast2;
import app.url.ApiUrls;
import app.util.DecimalUtils;
import app.util.TimeUtils;

public class BorrowLoanHistoryPage extends BorrowHistoryPage {

    public BorrowLoanHistoryPage(Context context) {
        super(context);
    }

    @Override
    public CharSequence getTitle() {

        return mContext.getString(R.string.lending_loan_history);
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {

        // A new anonymous adapter is built on each call and tied to the loan-history row layout;
        // its only per-row work is delegating to fillOrderView.
        return new BaseRecyclerAdapter<LoanHistoryOrder>(mContext, R.layout.adapter_lending_loan_history) {

            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, LoanHistoryOrder item) {

                fillOrderView(holder, item);
            }
        };
    }

    @Override
    public void loadData(int loanId, int type, int page, int pageSize, ResultCallback callback) {

        LoanHistoryQueryParams params = new LoanHistoryQueryParams();
        params.loanCurrency = loanId;
        params.poolLoanType = type;
        params.pageNum = page;
        params.pageSize = pageSize;
        LendingHttpApi.getHistoryOrderList(params, new ResultCallback<List<LoanHistoryOrder>>() {
            @Override
            public void onError(SelnenorException error) {

                callback.onError(error);
            }

            @Override
            public void onSuccess(List<LoanHistoryOrder> data) {

                callback.onSuccess(data);
            }
        });
    }

    @Override
    public boolean showTypeSelected() {

        return true;
    }

    /**
     * Runs on every bind of a reused row, so each view it touches is either rewritten, cleared or
     * hidden for the current order and no value from a previous order stays visible.
     */
    public final void fillOrderView(BaseViewHolder2 holder, LoanHistoryOrder item) {

        CurrencyInfo currencyInfo = CurrencyUtils.getCurrenciesByCode(item.loanCurrency);
        // If the loan currency code is unknown, this row's coin icon and total-borrowed text are
        // cleared.
        if (currencyInfo != null) {

            ImageView coinImage = (ImageView) holder.findViewById(R.id.iv_coin_debt);
            Glide.with(mContext).load(ApiUrls.getCoinImageUrl(currencyInfo.currency)).into(coinImage);
            // Total borrowed is principalRq plus principalWithDiscountRq, each read through
            // safeDouble before adding; for example 100 and 50 give 150, which is then passed to
            // formatAssetAndRemoveZero for the loan currency.
            String totalAmount = LendingAmountFormatter.formatAssetAndRemoveZero(DecimalUtils.safeDouble(item.principalRq) + DecimalUtils.safeDouble(item.principalWithDiscountRq), item.loanCurrency);
            holder.setText(R.id.tv_total_borrowed, String.format("%s %s", totalAmount, currencyInfo.displayCurrency));
        } else {

            ImageView coinImage = (ImageView) holder.findViewById(R.id.iv_coin_debt);
            Glide.with(mContext).clear(coinImage);
            coinImage.setImageDrawable(null);
            holder.setText(R.id.tv_total_borrowed, "");
        }

        CurrencyInfo currencyCollateral = CurrencyUtils.getCurrenciesByCode(item.collateralCurrency);
        if (currencyCollateral != null) {

            ImageView coinImage = (ImageView) holder.findViewById(R.id.iv_collateral_amount);
            Glide.with(mContext).load(ApiUrls.getCoinImageUrl(currencyCollateral.currency)).into(coinImage);
            // Collateral shows collateralRq on its own, with no summing, formatted for the
            // collateral currency.
            String totalCollateralAmount = LendingAmountFormatter.formatAssetAndRemoveZero(item.collateralRq, item.collateralCurrency);
            holder.setText(R.id.tv_collateral_amount, String.format("%s %s", totalCollateralAmount, currencyCollateral.displayCurrency));
        } else {
            Glide.with(mContext).clear((ImageView) holder.findViewById(R.id.iv_collateral_amount));
            holder.setText(R.id.tv_collateral_amount, "");
        }

        holder.setText(R.id.tv_lending_id, LendingUtils.INSTANCE.formatLendingId(item.loanId));
        // The listener is replaced on each bind so the copy button acts on the order currently
        // shown, not one bound earlier to this holder.
        holder.setOnClickListener(R.id.iv_copy, v -> copyLoanId(item, v));

        // Only loan type 2 shows the vePT discount row; any other type hides the whole layout, so
        // text left from an earlier row is never seen.
        if (item.loanType == 2) {

            holder.setVisible(R.id.layout_vept_discount, View.VISIBLE);
            holder.setText(R.id.tv_vept_discount, LendingAmountFormatter.formatVePTAssetAndRemoveZero(item.vept));
        } else {

            holder.setVisible(R.id.layout_vept_discount, View.GONE);
        }

        // transaction time is in nanoseconds, timeStr expects milliseconds
        holder.setText(R.id.tv_loan_date, TimeUtils.timeStr(item.txnTimeNs / 1000 / 1000, "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_loan_type, LendingUiHelper.getPoolTypeStr(item.loanType));
        // The escaped %% in the format string appends a literal percent sign; a formatted LTV of
        // 65.5 is shown as 65.5%.
        String loanInit = String.format("%s%%", LendingAmountFormatter.formatPercentLtvRate(item.initLtv));
        holder.setText(R.id.tv_initial_ltv, loanInit);
        // The match against the literal is case-insensitive, so "SUCCESS" or "success" gets the up
        // colour and anything else, null included, gets the down colour. The raw status string is
        // then shown as the text.
        int color = ("Success".equalsIgnoreCase(item.status)) ? R.color.upColor : R.color.downColor;
        holder.setTextColor(R.id.tv_status, mContext.getColor(color));
        holder.setText(R.id.tv_status, item.status);
    }

    /**
     * Copies the raw loanId, not the formatted id shown in the row, and confirms with a success
     * toast.
     */
    public final void copyLoanId(LoanHistoryOrder item, View view) {

        ClipboardUtils.copyToClipBoard(mContext, item.loanId);
        Toast2.success(mContext.getString(R.string.Copied));
    }
}
