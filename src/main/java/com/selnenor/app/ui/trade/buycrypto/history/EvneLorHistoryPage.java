/*
 * Lists the user's fiat deposit orders in a paged history page with filters, and opens a detail
 * dialog when a row is tapped. The constructor builds the currency and status filters. The
 * currency list is filled in later from the deposit config response. requestPageData turns the
 * list offset into a page index and sends the selected currency and status values to
 * FiatTradeManager. Each time the page becomes visible, a notice dialog is shown unless one was
 * already shown on the same calendar day.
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
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.trade.fiat.FiatTradeManager;
import com.selnenor.app.manager.trade.fiat.item.EvneLorConfig;
import com.selnenor.app.manager.trade.fiat.item.EvneLorOrder;
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EvneLorHistoryPage extends BuyCryptoHistoryBasePage {


    /**
     * Building the filters here sets mSelectCoinCfg and mSelectStatusCfg before requestPageData
     * reads their values.
     */
    public EvneLorHistoryPage(Context context) {
        super(context);
        initFilters();
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.fiatasset_fiatDepo);
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new EvneLorAdapter(mContext);
    }

    @Override
    public void onPageUserVisibleChange(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            showDailyNotice();
        }
    }

    @Override
    public void requestPageData(int offset, ResultCallback callback) {
        // offset is divided by mPageLimit. With a limit of 20, both 40 and 45 ask for page 2,
        // because integer division drops the remainder. The result and error are passed on
        // unchanged.
        FiatTradeManager.getInstance().getDepositHistory(mSelectCoinCfg.value, mSelectStatusCfg.value, offset / mPageLimit, mPageLimit, new ResultCallback<List<EvneLorOrder>>() {
            @Override
            public void onSuccess(List<EvneLorOrder> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Index 0 of each list is a header entry with an empty value, and it becomes the initial
     * selection, so the first request sends "" for both currency and status.
     */
    public final void initFilters() {
        mCoinCfgList = new ArrayList<>();
        mCoinCfgList.add(new CoinConfig(mContext.getString(R.string.settingCurrency), ""));
        // The config request is asynchronous, so currencies are appended to this same list after
        // initFilters returns. Until then, or if the request fails, only the header entry is
        // present.
        loadCoinOptions(mCoinCfgList);
        mStatusCfgList = new ArrayList<>();
        // This single entry is the only status choice built here, and its value is the empty
        // string.
        mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.InformationStatus), "", mContext.getString(R.string.FundsCompleted)));
        mSelectCoinCfg = mCoinCfgList.get(0);
        mSelectTypeCfg = mTypeCfgList.get(0);
        mSelectStatusCfg = mStatusCfgList.get(0);
    }

    /**
     * Each currency code from the deposit config becomes an entry whose label and value are both
     * that code: "EUR" is shown as "EUR" and sent as "EUR". onError does nothing, so the list
     * keeps what it already had.
     */
    public final void loadCoinOptions(List coinList) {
        FiatTradeManager.getInstance().getDepositConfig(new ResultCallback<EvneLorConfig>() {
            @Override
            public void onSuccess(EvneLorConfig result) {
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

    // Shows the deposit notice at most once per day
    public final void showDailyNotice() {
        PreferenceCache settings = PreferenceCache.get("selnenor_app_settings");
        final String key = "EvneLorPage_status_dialog_day";
        // The stored value is a day formatted as yyyy-MM-dd, or empty when nothing was saved yet.
        // Any value other than today's string, including the empty default, lets the dialog
        // through.
        String lastDay = settings.getString(key, "");
        String today = TimeUtils.timeStr(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd");
        if (StringUtil.equals(lastDay, today)) {
            return;
        }
        // The day is saved before the dialog is built and shown. A second visible change on the
        // same day therefore returns early, even while the first dialog is still open.
        settings.saveString(key, today);
        CommonNoticeDialog dlg = new CommonNoticeDialog.Builder(mContext).
                setIconRes(R.drawable.ic_trade_result_warn).
                setTitle(mContext.getString(R.string.shareNotice)).
                setMessage(mContext.getString(R.string.evneLor_noteCredit)).
                build();
        dlg.show();
    }

    /**
     * Binds EvneLorOrder rows into the shared third-party item layout and fills only the type,
     * fiat amount, time, icon and status views.
     */
    public class EvneLorAdapter extends BaseRecyclerAdapter<EvneLorOrder> {
        public EvneLorAdapter(Context context) {
            super(context, R.layout.adapter_buycrypto_thirdparty_item);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, EvneLorOrder order) {
            String fiatCurrency = order.fiatCurrency;
            holder.setText(R.id.tv_type, order.opCategoryName);
            // Deposit rows carry no crypto quantity, so that part of the shared layout is hidden.
            holder.findViewById(R.id.layout_quantity).setVisibility(View.GONE);
            // The amount text is the currency-formatted amount passed through
            // DecimalUtils.removeExtraZeroAtEnd, then a space and the currency code.
            holder.setText(R.id.tv_fiat_amount, DecimalUtils.removeExtraZeroAtEnd(FiatCurrencyUtils.formatAmount(fiatCurrency,
                    order.fiatAmount)) + " " + fiatCurrency);
            // The time shown is the order's outerCompleteTime, not a creation time.
            holder.setText(R.id.tv_time, TimeUtils.timeStr(order.outerCompleteTime, "yyyy-MM-dd HH:mm:ss"));
            TextView tvState = holder.findViewById(R.id.tv_status);
            ImageView imgIcon = holder.findViewById(R.id.iv_fiat_currency);
            Glide.with(mContext).load(FiatCurrencyUtils.getIconUrl(order.fiatCurrency)).into(imgIcon);
            // Statuses are matched as lowercase substrings. "SUCCESS" becomes "success" and
            // matches "succ". "Failed" matches "fai". Any other text, such as "pending", falls
            // through to processing. The success test runs first.
            String state = order.status.toLowerCase(Locale.ROOT);
            if (state.contains("succ") || state.contains("complete")) {//successfully/complete
                tvState.setText(mContext.getString(R.string.FundsCompleted));
                tvState.setTextColor(mColorSuccess);
            } else if (state.contains("fai")) {
                tvState.setTextColor(mColorFail);
                tvState.setText(mContext.getString(R.string.buycrypto_OrderHistoryFai));
            } else {
                tvState.setTextColor(mColorProcessing);
                tvState.setText(mContext.getString(R.string.buycrypto_OrderHistoryPro));
            }
            // The listener captures the order bound in this call, so a tap opens that order's
            // details. Rebinding the holder replaces the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailDialog.startEvneLorDetail(mContext, order);
                }
            });
        }
    }
}
