/*
 * Shows a paged list of lending redemption records inside the shared supply-history page. The base
 * page gets three things from this class: an adapter that binds each LoanHistoryRedeem row, a
 * filter menu of "all" plus two redemption types, and a title. loadData turns the chosen currency,
 * filter position and page window into LoanSupplyQueryParams and calls
 * LendingHttpApi.queryRedeemHistory. The fetched rows go unchanged to the caller's callback, and
 * binding reads only fields of each record.
 */
package com.selnenor.app.ui.lending.history.supply.page;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import app.util.TimeUtils;
import app.util.currency.CurrencyUtils;
import app.wallet.popup.SelectItem;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.manager.lending.LendingHttpApi;
import com.selnenor.app.manager.lending.item.LoanHistoryRedeem;
import com.selnenor.app.manager.lending.item.LoanSupplyQueryParams;

import java.util.ArrayList;
import java.util.List;

import lending.LendingAmountFormatter;
import lending.LendingUiHelper;
import lending.LendingUtils;

/**
 * 赎回历史
 */
public class RedeemHistoryPage extends SupplyHistoryBasePage<LoanHistoryRedeem> {
    public RedeemHistoryPage(Context context) {
        super(context);

    }

    @Override
    public BaseRecyclerAdapter<LoanHistoryRedeem> getAdapter() {
        // Each row inflates adapter_lending_redeem_history, and all per-row work is handed to
        // bindRedeem, so the anonymous adapter keeps no state of its own.
        return new BaseRecyclerAdapter<LoanHistoryRedeem>(mContext, R.layout.adapter_lending_redeem_history) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, LoanHistoryRedeem itemData) {
                bindRedeem(holder, itemData);
            }
        };
    }

    @Override
    public List<SelectItem> getMenuItems() {
        // Items are added in the order all, type 1, type 2, so each item's list index equals its
        // value string ("0", "1", "2"). A position taken from this menu can therefore be sent as
        // the query type as is, with 0 meaning no type filter.
        List<SelectItem> menuItems = new ArrayList<>();
        menuItems.add(new SelectItem(mContext.getString(R.string.orderType), mContext.getString(R.string.trade_all), "0"));
        // The type label serves as both title and display text of its item, while the "all" item
        // pairs a separate header string with its label.
        String redeemTypeOne = LendingUiHelper.getRedeemType(mContext, 1);
        menuItems.add(new SelectItem(redeemTypeOne, redeemTypeOne, String.valueOf(1)));
        String redeemTypeTwo = LendingUiHelper.getRedeemType(mContext, 2);
        menuItems.add(new SelectItem(redeemTypeTwo, redeemTypeTwo, String.valueOf(2)));
        return menuItems;
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.lending_redem_history);
    }

    private void copyRedeemId(LoanHistoryRedeem item, View view) {
        // Copies the raw supplyId, not the text formatLendingId produces for tv_supply_id; the
        // view argument is not used.
        ClipboardUtils.copyToClipBoard(mContext, item.supplyId);
        Toast2.success(mContext.getString(R.string.Copied));
    }

    private void bindRedeem(BaseViewHolder2 holder, LoanHistoryRedeem item) {
        ImageView coinView = (ImageView) holder.findViewById(R.id.iv_coin_redeem);
        // Glide loads the icon asynchronously into the recycled ImageView, and a new load on the
        // same view replaces any earlier pending one.
        Glide.with(mContext).load(ApiUrls.getCoinImageUrl(CurrencyUtils.getCurrencyByCode(item.currency))).into(coinView);
        // The text is the formatted amountRq, a single space, then the currency's display name.
        holder.setText(R.id.tv_redeem_amount, String.format("%s %s", LendingAmountFormatter.formatAssetUpAndRemoveZero(item.amountRq, item.currency), CurrencyUtils.getDisplayNameByCode(item.currency)));
        holder.setText(R.id.tv_redeem_to, LendingUiHelper.getSupplyAccountStr(mContext, item.toAccType));
        holder.setText(R.id.tv_supply_id, LendingUtils.INSTANCE.formatLendingId(item.supplyId));

        holder.setOnClickListener(R.id.iv_copy, v -> copyRedeemId(item, v));

        // txnTimeNs is in nanoseconds, and dividing by 1,000,000 gives milliseconds:
        // 1,700,000,000,123,456,789 ns becomes 1,700,000,000,123 ms, with the sub-millisecond rest
        // dropped by integer division.
        holder.setText(R.id.tv_supply_date, TimeUtils.timeStr(item.txnTimeNs / 1000000L, "yyyy-MM-dd HH:mm:ss"));
        // Uses the same label mapping as the filter menu, so a row's type text matches the menu
        // item that selects it.
        holder.setText(R.id.tv_redemption_type, LendingUiHelper.getRedeemType(mContext, item.redeemType));
        holder.setTextColor(R.id.tv_status, LendingUiHelper.getSupplyStatusColor(mContext, item.status));
        holder.setText(R.id.tv_status, LendingUiHelper.getSupplyStatusStr(mContext, item.status));
    }

    @Override
    public void loadData(int queryCurrency, int selectItemPosition, int page, int size, ResultCallback<List<LoanHistoryRedeem>> resultCallback) {
        LoanSupplyQueryParams queryParams = new LoanSupplyQueryParams();
        queryParams.currency = queryCurrency;
        queryParams.type = selectItemPosition;
        queryParams.pageSize = size;
        queryParams.pageNum = page;
        // The inner callback forwards errors and results unchanged, so the data is not filtered,
        // and a null list reaches the caller as null.
        LendingHttpApi.queryRedeemHistory(queryParams, new ResultCallback<List<LoanHistoryRedeem>>() {
            @Override
            public void onError(SelnenorException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onSuccess(List<LoanHistoryRedeem> data) {
                resultCallback.onSuccess(data);
            }
        });
    }
}
