/*
 * Shows a paged list of lending supply (investment) records inside the shared supply-history page.
 * It gives the base page its title, a filter menu of "all" plus two supply types, and an adapter
 * whose rows are bound by bindSupply from LoanHistorySupply fields. For each page request loadData
 * builds LoanSupplyQueryParams from the currency, filter position, page number and size, and calls
 * LendingHttpApi.querySupplyHistory. The result or error goes unchanged to the caller's callback.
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
import com.selnenor.app.manager.lending.item.LoanHistorySupply;
import com.selnenor.app.manager.lending.item.LoanSupplyQueryParams;

import java.util.ArrayList;
import java.util.List;

import lending.LendingAmountFormatter;
import lending.LendingUiHelper;
import lending.LendingUtils;

/**
 * 投资历史
 */
public class SupplyHistoryPage extends SupplyHistoryBasePage<LoanHistorySupply> {

    public SupplyHistoryPage(Context context) {
        super(context);

    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.lending_supply_history);
    }

    @Override
    public BaseRecyclerAdapter<LoanHistorySupply> getAdapter() {
        // Rows use adapter_lending_supply_history, and binding is handed to bindSupply, so the
        // adapter itself holds no fields.
        return new BaseRecyclerAdapter<LoanHistorySupply>(mContext, R.layout.adapter_lending_supply_history) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, LoanHistorySupply itemData) {
                bindSupply(holder, itemData);
            }
        };
    }

    @Override
    public List<SelectItem> getMenuItems() {
        // Built in the order all, type 1, type 2, so each item's index matches its value ("0",
        // "1", "2") and a position from this list can be sent directly as the supply type filter.
        List<SelectItem> menuItems = new ArrayList<>();
        menuItems.add(new SelectItem(mContext.getString(R.string.orderType), mContext.getString(R.string.trade_all), "0"));
        // The same helper labels the row's supplyType in bindSupply, so menu text and row text
        // agree for types 1 and 2.
        String supplyTypeOne = LendingUiHelper.getSupplyTypeStr(mContext, 1);
        menuItems.add(new SelectItem(supplyTypeOne, supplyTypeOne, String.valueOf(1)));
        String supplyTypeTwo = LendingUiHelper.getSupplyTypeStr(mContext, 2);
        menuItems.add(new SelectItem(supplyTypeTwo, supplyTypeTwo, String.valueOf(2)));
        return menuItems;
    }

    private void copySupplyId(LoanHistorySupply item, View view) {
        // Puts the unformatted supplyId on the clipboard rather than the displayed formatLendingId
        // text; the view parameter is unused.
        ClipboardUtils.copyToClipBoard(mContext, item.supplyId);
        Toast2.success(mContext.getString(R.string.Copied));
    }

    private void bindSupply(BaseViewHolder2 holder, LoanHistorySupply item) {
        ImageView coinView = (ImageView) holder.findViewById(R.id.iv_coin_supplied);
        Glide.with(mContext).load(ApiUrls.getCoinImageUrl(CurrencyUtils.getCurrencyByCode(item.currency))).into(coinView);
        // The amount text joins the formatted amountRq and the currency display name with one
        // space.
        holder.setText(R.id.tv_coin_supplied, String.format("%s %s", LendingAmountFormatter.formatAssetUpAndRemoveZero(item.amountRq, item.currency), CurrencyUtils.getDisplayNameByCode(item.currency)));
        // Shows the source account (fromAccType), where the redeem page shows the destination
        // account instead.
        holder.setText(R.id.tv_asset_from, LendingUiHelper.getSupplyAccountStr(mContext, item.fromAccType));
        holder.setText(R.id.tv_supply_id, LendingUtils.INSTANCE.formatLendingId(item.supplyId));
        holder.setOnClickListener(R.id.iv_copy, v -> copySupplyId(item, v));

        // Nanoseconds to milliseconds by integer division: 2,500,000,999 ns gives 2,500 ms, since
        // the 999 ns and the rest below a millisecond are cut off.
        holder.setText(R.id.tv_supply_date, TimeUtils.timeStr(item.txnTimeNs / 1000000L, "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_invest_type, LendingUiHelper.getSupplyTypeStr(mContext, item.supplyType));
        // The colour and the text both come from status, so a row's status label and its colour
        // always describe the same value.
        holder.setTextColor(R.id.tv_status, LendingUiHelper.getSupplyStatusColor(mContext, item.status));
        holder.setText(R.id.tv_status, LendingUiHelper.getSupplyStatusStr(mContext, item.status));
    }

    @Override
    public void loadData(int queryCurrency, int selectItemPosition, int page, int size, ResultCallback<List<LoanHistorySupply>> resultCallback) {
        LoanSupplyQueryParams queryParams = new LoanSupplyQueryParams();
        queryParams.currency = queryCurrency;
        queryParams.type = selectItemPosition;
        queryParams.pageNum = page;
        queryParams.pageSize = size;
        // The page and size are sent unchanged, so any page numbering base is whatever the base
        // page uses.
        LendingHttpApi.querySupplyHistory(queryParams, new ResultCallback<List<LoanHistorySupply>>() {
            @Override
            public void onError(SelnenorException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onSuccess(List<LoanHistorySupply> data) {
                // Passes the list as received, with no copying or filtering, so empty or null
                // results reach the base page as is.
                resultCallback.onSuccess(data);
            }
        });
    }
}
