/*
 * Shows supply interest history with only a coin filter: getMenuItems returns null, so no type
 * filter is offered. loadData copies page, size, coin and type into LoanSupplyQueryParams and
 * relays the interest list or error from querySupplyInterestHistory. Each row shows the supply and
 * interest coins with icons and display names, the supply id with a copy button, and this hour's
 * interest. It also shows the hourly and annual rates as percentages.
 */
package com.selnenor.app.ui.lending.history.supply.page;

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
import com.selnenor.app.manager.lending.item.LoanHistorySupplyInterest;
import com.selnenor.app.manager.lending.item.LoanSupplyQueryParams;

import java.util.List;

import app.net.callback.ResultCallback;
import app.util.currency.CurrencyUtils;
import lending.LendingAmountFormatter;
import lending.LendingUtils;
import app.wallet.popup.SelectItem;
import app.log.Toast2;
import app.url.ApiUrls;

public class SupplyInterestHistoryPage extends SupplyHistoryBasePage {

    public SupplyInterestHistoryPage(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {

        return new BaseRecyclerAdapter<LoanHistorySupplyInterest>(mContext, R.layout.adapter_lending_supply_interest_history) {

            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, LoanHistorySupplyInterest item) {

                fillInterestView(holder, item);
            }
        };
    }

    @Override
    public List<SelectItem> getMenuItems() {

        return null;
    }

    @Override
    public CharSequence getTitle() {

        return mContext.getString(R.string.lending_interested_history);
    }

    @Override
    public void loadData(int coin, int type, int page, int pageSize, ResultCallback listener) {

        LoanSupplyQueryParams params = new LoanSupplyQueryParams();
        params.pageNum = page;
        params.pageSize = pageSize;
        params.currency = coin;
        params.type = type;
        LendingHttpApi.querySupplyInterestHistory(params, new ResultCallback<List<LoanHistorySupplyInterest>>() {
            @Override
            public void onError(SelnenorException error) {

                listener.onError(error);
            }

            @Override
            public void onSuccess(List<LoanHistorySupplyInterest> data) {

                listener.onSuccess(data);
            }
        });
    }

    /**
     * Currency codes are not resolved to a CurrencyInfo here. Icon URLs and names come directly
     * from getCurrencyByCode and getDisplayNameByCode, for both the supplied currency and the
     * interest currency.
     */
    public final void fillInterestView(BaseViewHolder2 holder, LoanHistorySupplyInterest item) {

        ImageView coinImage = (ImageView) holder.findViewById(R.id.iv_coin_supply);
        Glide.with(mContext).load(ApiUrls.getCoinImageUrl(CurrencyUtils.getCurrencyByCode(item.currency))).into(coinImage);
        holder.setText(R.id.tv_supply_coin, CurrencyUtils.getDisplayNameByCode(item.currency));

        ImageView coinInterest = (ImageView) holder.findViewById(R.id.iv_interest_coin);
        Glide.with(mContext).load(ApiUrls.getCoinImageUrl(CurrencyUtils.getCurrencyByCode(item.interestCurrency))).into(coinInterest);
        holder.setText(R.id.tv_interest_coin, CurrencyUtils.getDisplayNameByCode(item.interestCurrency));

        holder.setText(R.id.tv_supply_id, LendingUtils.INSTANCE.formatLendingId(item.supplyId));
        // Replaced on each bind so the copy button copies the supply id of the row currently
        // shown.
        holder.setOnClickListener(R.id.iv_copy, v -> copySupplyId(item, v));

        // This hour's interest is formatted for the interest currency, not the supplied one, and
        // labelled with that currency's display name.
        String formattedInterest = LendingAmountFormatter.formatInterest(item.thisHourInterestRq, item.interestCurrency);
        holder.setText(R.id.tv_hourly_interest, String.format("%s %s", formattedInterest, CurrencyUtils.getDisplayNameByCode(item.interestCurrency)));
        String formattedHourlyInterestRate = LendingAmountFormatter.formatPercentHourlyRate(item.hourlyInterestRateRr);
        // The escaped %% appends a literal percent sign; a formatted rate of 0.0012 is shown as
        // 0.0012%, and the annual rate below follows the same pattern.
        String hourlyInterestRateStr = String.format("%s%%", formattedHourlyInterestRate);
        holder.setText(R.id.tv_supply_hourly_apy, hourlyInterestRateStr);
        String formattedAnnualRate = LendingAmountFormatter.formatPercentAnnualRate(item.annualRateRr);
        String annualRateStr = String.format("%s%%", formattedAnnualRate);
        holder.setText(R.id.tv_annual_apy, annualRateStr);
    }


    /**
     * Copies the raw supplyId rather than the formatted id shown in the row, then confirms with
     * the Copied success toast.
     */
    public final void copySupplyId(LoanHistorySupplyInterest item, View view) {

        ClipboardUtils.copyToClipBoard(mContext, item.supplyId);
        Toast2.success(mContext.getString(R.string.Copied));
    }
}
