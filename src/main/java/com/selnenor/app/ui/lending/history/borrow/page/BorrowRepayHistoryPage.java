/*
 * Shows one page of repayment history: getAdapter binds each LoanHistoryPayback through
 * fillPaybackView, and loadData packs its four numbers into LoanHistoryQueryParams and relays the
 * server's payback list or error to the caller. Each row sums three fields into a total payment
 * and three others into a remaining debt. It also shows the returned collateral, the loan id with
 * a copy button, an optional vePT discount and the repay date. Tapping the row opens
 * LendingRepayHistoryDetailActivity with that record. Values tied to an unrecognised currency code
 * are cleared, so reused rows drop the previous record's data.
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
import com.selnenor.app.manager.lending.item.LoanHistoryPayback;
import com.selnenor.app.manager.lending.item.LoanHistoryQueryParams;
import com.selnenor.app.ui.lending.history.borrow.LendingRepayHistoryDetailActivity;

import java.util.List;

import app.net.callback.ResultCallback;
import decoration.DebouncedClickListener;
import app.util.currency.CurrencyUtils;
import lending.LendingAmountFormatter;
import lending.LendingUtils;
import app.product.CurrencyInfo;
import app.log.Toast2;
import app.url.ApiUrls;
import app.util.DecimalUtils;
import app.util.TimeUtils;

public class BorrowRepayHistoryPage extends BorrowHistoryPage {

    public BorrowRepayHistoryPage(Context context) {
        super(context);
    }

    @Override
    public CharSequence getTitle() {

        return mContext.getString(R.string.lending_repay_history);
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {

        return new BaseRecyclerAdapter<LoanHistoryPayback>(mContext, R.layout.adapter_lending_repayment_history) {

            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, LoanHistoryPayback item) {

                fillPaybackView(holder, item);
            }
        };
    }

    @Override
    public void loadData(int loanCurrency, int poolLoanType, int pageNum, int pageSize, ResultCallback callback) {

        LoanHistoryQueryParams params = new LoanHistoryQueryParams();
        params.loanCurrency = loanCurrency;
        params.poolLoanType = poolLoanType;
        params.pageNum = pageNum;
        params.pageSize = pageSize;
        LendingHttpApi.getHistoryPaybackList(params, new ResultCallback<List<LoanHistoryPayback>>() {
            @Override
            public void onError(SelnenorException error) {

                callback.onError(error);
            }

            @Override
            public void onSuccess(List<LoanHistoryPayback> data) {

                callback.onSuccess(data);
            }
        });
    }

    /**
     * Runs on every bind of a reused row, so each text, visibility and listener it sets is
     * rewritten for the current record.
     */
    public final void fillPaybackView(BaseViewHolder2 holder, LoanHistoryPayback item) {

        CurrencyInfo currencyInfo = CurrencyUtils.getCurrenciesByCode(item.loanCurrency);
        // The icon view is looked up on every bind, loaded when the loan currency is known and
        // cleared otherwise.
        ImageView coinImage = (ImageView) holder.findViewById(R.id.iv_coin_debt);
        if (currencyInfo != null) {

            Glide.with(mContext).load(ApiUrls.getCoinImageUrl(currencyInfo.currency)).into(coinImage);
            // Total payment adds pbPrincipalRq, pbDiscountedPrincipalRq and pbInterestRq; for
            // example 10 + 5 + 0.3 gives 15.3. It is formatted with the Up variant of the asset
            // formatter for the loan currency.
            double totalPayment = DecimalUtils.safeDouble(item.pbPrincipalRq) + DecimalUtils.safeDouble(item.pbDiscountedPrincipalRq) + DecimalUtils.safeDouble(item.pbInterestRq);
            String totalPaymentStr = LendingAmountFormatter.formatAssetUpAndRemoveZero(totalPayment, item.loanCurrency);
            holder.setText(R.id.tv_total_payment, String.format("%s %s", totalPaymentStr, currencyInfo.displayCurrency));

            // Remaining debt uses the fields without the pb prefix: principalRq,
            // discountedPrincipalRq and cumInterestRq. With 90, 40 and 1.2 it shows 131.2 followed
            // by the loan currency's display name.
            double remainingDebt = DecimalUtils.safeDouble(item.principalRq) + DecimalUtils.safeDouble(item.discountedPrincipalRq) + DecimalUtils.safeDouble(item.cumInterestRq);
            String remainingDebtStr = LendingAmountFormatter.formatAssetUpAndRemoveZero(remainingDebt, item.loanCurrency);
            holder.setText(R.id.tv_remaining_debts, String.format("%s %s", remainingDebtStr, currencyInfo.displayCurrency));
        } else {
            Glide.with(mContext).clear(coinImage);
            holder.setText(R.id.tv_total_payment, "");
            holder.setText(R.id.tv_remaining_debts, "");
        }

        CurrencyInfo currencyCollateral = CurrencyUtils.getCurrenciesByCode(item.collateralCurrency);
        if (currencyCollateral != null) {

            ImageView imageView = (ImageView) holder.findViewById(R.id.iv_collateral_amount);
            Glide.with(mContext).load(ApiUrls.getCoinImageUrl(currencyCollateral.currency)).into(imageView);
            // Returned collateral uses plain formatAssetAndRemoveZero rather than the Up variant
            // used for the two debt amounts, labelled with the collateral currency.
            String collateralStr = LendingAmountFormatter.formatAssetAndRemoveZero(item.collateralReturnRq, item.collateralCurrency);
            holder.setText(R.id.tv_collateral_return, String.format("%s %s", collateralStr, currencyCollateral.displayCurrency));
        } else {
            Glide.with(mContext).clear((ImageView) holder.findViewById(R.id.iv_collateral_amount));
            holder.setText(R.id.tv_collateral_return, "");
        }

        holder.setText(R.id.tv_lending_id, LendingUtils.INSTANCE.formatLendingId(item.loanId));
        // Replaced on each bind so the copy button always copies the loan id of the record
        // currently in the row.
        holder.setOnClickListener(R.id.iv_copy, v -> copyLoanId(item, v));

        // Whether the vePT row shows depends on LendingUtils.isVePTType. When it is false the
        // layout is hidden, so its text is left as it was but is not visible.
        if (LendingUtils.INSTANCE.isVePTType(item.loanType)) {

            holder.setVisible(R.id.layout_vept, View.VISIBLE);
            holder.setText(R.id.tv_vept_discount, LendingAmountFormatter.formatVePTAssetAndRemoveZero(item.vept));
        } else {

            holder.setVisible(R.id.layout_vept, View.GONE);
        }

        // transaction time is in nanoseconds, timeStr expects milliseconds
        holder.setText(R.id.tv_repay_date, TimeUtils.timeStr(item.txnTimeNs / 1000 / 1000, "yyyy-MM-dd HH:mm:ss"));
        // A fresh listener per bind ties the row tap to this item. The whole record, not just an
        // id, is handed to the detail screen's start method.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {

                LendingRepayHistoryDetailActivity.start(mContext, item);
            }
        });
    }

    /**
     * Puts the raw loanId on the clipboard and shows a success toast with the Copied string.
     */
    public final void copyLoanId(LoanHistoryPayback item, View view) {

        ClipboardUtils.copyToClipBoard(mContext, item.loanId);
        Toast2.success(mContext.getString(R.string.Copied));
    }
}
