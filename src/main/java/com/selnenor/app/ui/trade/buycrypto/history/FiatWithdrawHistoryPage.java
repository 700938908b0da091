/*
 * Lists the user's fiat withdrawal orders in a paged history page with filters, and opens the
 * shared order detail dialog when a row is tapped. The constructor builds currency, type and
 * status filters, and currencies are appended later from the withdrawal config response.
 * requestPageData converts the list offset into a page index, sends the selected currency and
 * status values to FiatTradeManager, and passes the results back unchanged. Each row maps its
 * free-text status onto one of three colored labels.
 */
package com.selnenor.app.ui.trade.buycrypto.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.callback.ResultCallback;
import app.util.DecimalUtils;
import app.util.TimeUtils;
import app.util.currency.FiatCurrencyUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.trade.fiat.FiatTradeManager;
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawConfig;
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FiatWithdrawHistoryPage extends BuyCryptoHistoryBasePage {

    public FiatWithdrawHistoryPage(Context context) {
        super(context);
        // Building the filters here sets all three selection fields before any page request reads
        // them.
        initFilters();
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.fiatWithdraw_withdraw);
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new FiatWithdrawAdapter(mContext);
    }

    @Override
    public void requestPageData(int offset, ResultCallback callback) {
        // offset is divided by mPageLimit, so with a limit of 20, 60 requests page 3. The
        // result and error are passed on unchanged.
        FiatTradeManager.getInstance().getWithdrawHistory(mSelectCoinCfg.value, mSelectStatusCfg.value, offset / mPageLimit, mPageLimit, new ResultCallback<List<FiatWithdrawOrder>>() {
            @Override
            public void onSuccess(List<FiatWithdrawOrder> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Each list starts with an entry whose value is empty, and index 0 is selected. The first
     * request therefore sends "" for both currency and status.
     */
    private void initFilters() {
        mCoinCfgList = new ArrayList<>();
        mCoinCfgList.add(new CoinConfig(mContext.getString(R.string.settingCurrency), ""));
        // This call is asynchronous. Currencies arrive after initFilters returns and are appended
        // behind the header entry. On error the list keeps only that entry.
        loadCoinOptions(mCoinCfgList);
        mTypeCfgList = new ArrayList<>();
        mTypeCfgList.add(new CoinConfig(mContext.getString(R.string.orderType), ""));
        mStatusCfgList = new ArrayList<>();
        mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.InformationStatus), ""));
        // These fixed values are sent as-is to getWithdrawHistory. Their labels reuse the same
        // strings the rows show for each state.
        mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.FundsCompleted), "Completed"));
        mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.buycrypto_OrderHistoryPro), "Processing"));
        mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.buycrypto_OrderHistoryFai), "Failed"));
        mSelectCoinCfg = mCoinCfgList.get(0);
        mSelectTypeCfg = mTypeCfgList.get(0);
        mSelectStatusCfg = mStatusCfgList.get(0);
    }

    /**
     * Each currency code from the withdraw config becomes both the label and the value of its
     * entry. onError leaves the list unchanged.
     */
    private void loadCoinOptions(List coinList) {
        FiatTradeManager.getInstance().getWithdrawConfig(new ResultCallback<FiatWithdrawConfig>() {
            @Override
            public void onSuccess(FiatWithdrawConfig result) {
                List<String> currencyList = result.getCurrencyList();
                for (String currency : currencyList) {
                    coinList.add(new CoinConfig(currency, currency));
                }
            }

            @Override
            public void onError(SelnenorException e) {
            }
        });
    }

    public class FiatWithdrawAdapter extends BaseRecyclerAdapter<FiatWithdrawOrder> {
        public FiatWithdrawAdapter(Context context) {
            super(context, R.layout.adapter_buycrypto_thirdparty_item);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, FiatWithdrawOrder order) {
            String fiatCurrency = order.fiatCurrency;
            holder.setText(R.id.tv_type, order.opCategoryName);
            // Withdrawal rows carry no crypto quantity, so that section of the shared layout is
            // hidden.
            holder.findViewById(R.id.layout_quantity).setVisibility(View.GONE);
            holder.setText(R.id.tv_fiat_amount, DecimalUtils.removeExtraZeroAtEnd(FiatCurrencyUtils.formatAmount(fiatCurrency,
                    order.fiatAmount)) + " " + fiatCurrency);
            // Rows show createTime, whereas the deposit page shows the completion time.
            holder.setText(R.id.tv_time, TimeUtils.timeStr(order.createTime, "yyyy-MM-dd HH:mm:ss"));
            ImageView imgIcon = holder.findViewById(R.id.iv_fiat_currency);
            Glide.with(mContext).load(FiatCurrencyUtils.getIconUrl(order.fiatCurrency)).into(imgIcon);
            // Matching is done on lowercase substrings. "Completed" matches "complete" and
            // "Failed" matches "fai". "Processing" or any other text is shown as processing in
            // mColorProcessing.
            String state = order.status.toLowerCase(Locale.ROOT);
            TextView tvStatus = holder.findViewById(R.id.tv_status);
            if (state.contains("succ") || state.contains("complete")) {//successfully/complete
                tvStatus.setText(mContext.getString(R.string.FundsCompleted));
                tvStatus.setTextColor(mColorSuccess);
            } else if (state.contains("fai")) {
                tvStatus.setTextColor(mColorFail);
                tvStatus.setText(mContext.getString(R.string.buycrypto_OrderHistoryFai));
            } else {
                tvStatus.setTextColor(mColorProcessing);
                tvStatus.setText(mContext.getString(R.string.buycrypto_OrderHistoryPro));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailDialog.startFiatWithdrawDetail(mContext, order);
                }
            });
        }
    }
}
