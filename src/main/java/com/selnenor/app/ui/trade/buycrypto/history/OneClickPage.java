/*
 * Shows a user's buy and sell crypto order history, split into five payment types: card, fiat
 * balance, third party, PIX and GooglePay/ApplePay. The selected type decides three things: which
 * status values the filter offers, which request method loads a page, and which model class comes
 * back. Each request wraps its orders in HistoryItemWrapper, whose view type routes every row to
 * one of four item providers in OneClickAdapter. The constructor builds the type configs first,
 * then picks the active type either from a preset subType or from the asynchronous last-trade
 * request. All filter selections live in fields of the base page.
 */
package com.selnenor.app.ui.trade.buycrypto.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import app.util.JsonUtil;
import app.util.TimeUtils;
import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.MultiItem;
import com.selnenor.android.runtime.widget.recycler.MultiTypeAdapter;
import com.selnenor.android.runtime.widget.recycler.TypedItemProvider;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.trade.buycrypto.CreditHistoryOrder;
import com.selnenor.app.manager.trade.buycrypto.FiatHistoryModel;
import com.selnenor.app.manager.trade.buycrypto.PaybisHistoryOrder;
import com.selnenor.app.manager.trade.buycrypto.ThirdPartyHistoryModel;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supplies the type list, per-type filters, adapter and page requests on top of the base page. The
 * selection fields used here (mSelectTypeCfg, mSelectStatusCfg, mSelectCoinCfg, mSelectSidCfg) are
 * shared with the base page.
 */
public class OneClickPage extends BuyCryptoHistoryBasePage {
    /**
     * These five configs are created once in initTypeConfigs and then compared by reference, with
     * != against mSelectTypeCfg. Replacing one of them with an equal but new object would make the
     * constructor treat it as a different type and reload.
     */
    public CoinConfig creditCardCfg;
    public CoinConfig fiatBalanceCfg;
    public CoinConfig thirdPartyCfg;
    public CoinConfig pixCfg;
    public CoinConfig googlePayCfg;

    /**
     * Builds the type list in a fixed order: card, fiat, third party, PIX, GooglePay/ApplePay. It
     * then selects the first entry. The two payment-channel entries use the three-argument
     * CoinConfig constructor, with a label from BuyCryptoHelper or a literal instead of a string
     * resource.
     */
    private void initTypeConfigs() {
        mTypeCfgList = new ArrayList<>();
        creditCardCfg = new CoinConfig(mContext.getString(R.string.buycrypto_b2c_creadit_card), "CREDIT_DEBIT_CARDS");
        fiatBalanceCfg = new CoinConfig(mContext.getString(R.string.buycrypto_bankTransfer), "FIAT_BALANCE_V2");
        thirdPartyCfg = new CoinConfig(mContext.getString(R.string.buycrypto_thirdParty), "THIRD_PARTY");
        pixCfg = new CoinConfig(BuyCryptoHelper.getPaybisChannelName("PIX"), "PIX", BuyCryptoHelper.getPaybisChannelName("PIX"));
        googlePayCfg = new CoinConfig("GooglePay/ApplePay", "GOOGLE_APPLE_PAY", "GooglePay/ApplePay");
        mTypeCfgList.add(creditCardCfg);
        mTypeCfgList.add(fiatBalanceCfg);
        mTypeCfgList.add(thirdPartyCfg);
        mTypeCfgList.add(pixCfg);
        mTypeCfgList.add(googlePayCfg);
        // Card payment stays selected until a preset subType or the last-trade response picks
        // another type.
        mSelectTypeCfg = mTypeCfgList.get(0);
        // Running this now fills the coin, status and side lists and their selections. That way,
        // every request method finds non-null selected configs when it builds its parameters.
        onPopTypeChange(mSelectTypeCfg);
    }

    /**
     * Maps subType to a preset type: 8 is third party, 5 is card and 9 is GooglePay/ApplePay. Any
     * other value asks the server for the last trade type. For example, subType 5 resolves to
     * creditCardCfg, which is already the default, so the check below skips the reload.
     */
    public OneClickPage(Context context, int subType) {
        super(context);
        // Must run before the branches below, which read the config fields it assigns.
        initTypeConfigs();
        CoinConfig cfg = null;
        if (subType == 8) {
            cfg = thirdPartyCfg;
        } else if (subType == 5) {
            cfg = creditCardCfg;
        } else if (subType == 9) {
            cfg = googlePayCfg;
        } else {
            // No preset type: select the type of the user's last trade once it is known
            requestLastTradeType(new ResultCallback<String>() {
                @Override
                public void onError(SelnenorException error) {

                }

                // Receives the type value produced by requestLastTradeType's parseResponse. A
                // string that matches none of the branches leaves aimCfg null, and the current
                // selection is kept.
                @Override
                public void onSuccess(String s) {
                    CoinConfig aimCfg = null;
                    if (StringUtil.equals("FIAT_BALANCE_V2", s)) {
                        aimCfg = fiatBalanceCfg;
                    } else if (StringUtil.equals("THIRD_PARTY", s)) {
                        aimCfg = thirdPartyCfg;
                    } else if (StringUtil.equals("PIX", s)) {
                        aimCfg = pixCfg;
                    } else if (StringUtil.equals("GOOGLE_APPLE_PAY", s)) {
                        aimCfg = googlePayCfg;
                    } else if (StringUtil.equals("CREDIT_DEBIT_CARDS", s)) {
                        aimCfg = creditCardCfg;
                    }
                    // The switch only happens when the type actually differs and mContentView
                    // exists, because initPopMenuNew is handed that view. If the response arrives
                    // while the view is still null, the result is dropped and card stays selected.
                    if (aimCfg != null && aimCfg != mSelectTypeCfg && mContentView != null) {
                        mSelectTypeCfg = aimCfg;
                        // The order matters here. onPopTypeChange must rebuild the filter lists
                        // and reset the selections before resetPopAndLoadData, so the reload sends
                        // the new type's status values. For example, a last trade of "Fiat
                        // Balance" selects fiatBalanceCfg and loads with an empty status filter.
                        onPopTypeChange(mSelectTypeCfg);
                        resetPopAndLoadData();
                        initPopMenuNew(mContentView);
                    }
                }
            });
        }
        // The preset path runs synchronously inside the constructor. It rebuilds the filters and
        // reloads only when the preset differs from the card default, and it does not call
        // initPopMenuNew.
        if (cfg != null) {
            if (cfg != mSelectTypeCfg) {
                mSelectTypeCfg = cfg;
                onPopTypeChange(mSelectTypeCfg);
                resetPopAndLoadData();
            }
        }
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.fiatasset_buysellCrypto);
    }

    @Override
    public void onPopTypeChange(CoinConfig typeCfg) {

        // Each type's backend uses its own status spelling, so the status list is rebuilt per
        // type. Card uses upper case and sends "ALL" for no filter. Fiat uses
        // succeeded/started/failed. Third party and Google/Apple Pay use successful/processing/failed.
        // All other types use upper case. An empty value means no filter, because the request methods skip empty
        // values.
        String type = typeCfg.value;
        if (type.equals("CREDIT_DEBIT_CARDS")) {
            mCoinCfgList = new ArrayList<>();
            // Every type starts its coin list with just this entry, whose empty value means any
            // coin.
            mCoinCfgList.add(new CoinConfig(mContext.getString(R.string.withdrawCoin), ""));
            mStatusCfgList = new ArrayList<>();
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.InformationStatus), "ALL"));
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.FundsCompleted), "SUCCEED"));
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.buycrypto_OrderHistoryPro), "PROCESSING"));
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.buycrypto_OrderHistoryFai), "FAILED"));
        } else if (type.equals("FIAT_BALANCE_V2")) {
            mCoinCfgList = new ArrayList<>();
            mCoinCfgList.add(new CoinConfig(mContext.getString(R.string.withdrawCoin), ""));
            mStatusCfgList = new ArrayList<>();
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.InformationStatus), ""));
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.FundsCompleted), "succeeded"));
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.buycrypto_OrderHistoryPro), "started"));
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.buycrypto_OrderHistoryFai), "failed"));
        } else if (type.equals("THIRD_PARTY") || type.equals("GOOGLE_APPLE_PAY")) {
            mCoinCfgList = new ArrayList<>();
            mCoinCfgList.add(new CoinConfig(mContext.getString(R.string.withdrawCoin), ""));
            mStatusCfgList = new ArrayList<>();
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.InformationStatus), ""));
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.FundsCompleted), "successful"));
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.buycrypto_OrderHistoryPro), "processing"));
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.buycrypto_OrderHistoryFai), "failed"));
        } else {
            mCoinCfgList = new ArrayList<>();
            mCoinCfgList.add(new CoinConfig(mContext.getString(R.string.withdrawCoin), ""));
            mStatusCfgList = new ArrayList<>();
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.InformationStatus), ""));
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.FundsCompleted), "SUCCEED"));
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.buycrypto_OrderHistoryPro), "PROCESSING"));
            mStatusCfgList.add(new CoinConfig(mContext.getString(R.string.buycrypto_OrderHistoryFai), "FAILED"));
        }

        // Receives mCoinCfgList while it still holds only the any-coin entry. The selection below
        // is taken from index 0 regardless of what this call does with the list.
        requestSupportConfig(type, mCoinCfgList);
        // The side list is the same for every type: an empty value for both sides, then "buy" and
        // "sell". requestThirdPartyPageData translates these side values into its own spelling.
        mSideCfgList = new ArrayList<>();
        mSideCfgList.add(new CoinConfig(mContext.getString(R.string.orderType), ""));
        mSideCfgList.add(new CoinConfig(mContext.getString(R.string.orderBuy), "buy"));
        mSideCfgList.add(new CoinConfig(mContext.getString(R.string.orderSell), "sell"));


        // Resetting to index 0 clears any filter chosen under the previous type. A value from
        // another type's spelling would not match the new backend.
        mSelectCoinCfg = mCoinCfgList.get(0);
        mSelectStatusCfg = mStatusCfgList.get(0);
        mSelectSidCfg = mSideCfgList.get(0);
    }

    /**
     * Registers one provider for each view type that HistoryItemWrapper can report: 1 is card, 3
     * is third party, 2 is fiat and 4 is the Paybis order. A wrapper whose data matches none of
     * these reports 0, which no provider here declares.
     */
    public class OneClickAdapter extends MultiTypeAdapter {

        public OneClickAdapter(Context context) {
            super(context);
            addItemProvider(new CreditItemProvider());
            addItemProvider(new ThirdPartyItemProvider());
            addItemProvider(new FiatItemProvider());
            addItemProvider(new PaybisItemProvider());
        }
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new OneClickAdapter(mContext);
    }

    /**
     * Every request method wraps its orders in this class so the adapter can choose a provider
     * from the runtime class of data. The instanceof checks run in order, so if one model class
     * extended another, the earlier check would win.
     */
    public static class HistoryItemWrapper implements MultiItem {
        public HistoryItemWrapper(Object data) {
            this.data = data;
        }

        /**
         * Each provider casts this field to the model class that matches its view type. The view
         * type returned below and the provider's cast must agree, or binding throws
         * ClassCastException.
         */
        public Object data;

        @Override
        public int getItemViewType() {
            if (data instanceof CreditHistoryOrder) {
                return 1;
            } else if (data instanceof ThirdPartyHistoryModel) {
                return 3;
            } else if (data instanceof FiatHistoryModel) {
                return 2;
            } else if (data instanceof PaybisHistoryOrder) {
                return 4;
            }
            return 0;
        }
    }

    /**
     * Binds card orders, view type 1. All four providers share the
     * adapter_buycrypto_thirdparty_item layout and fill the same view ids. They differ only in
     * which model fields they read and which detail dialog they open.
     */
    public class CreditItemProvider extends TypedItemProvider<HistoryItemWrapper> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_buycrypto_thirdparty_item;
        }

        @Override
        public void onBindHolder(BaseViewHolder2 holder, HistoryItemWrapper data) {
            CreditHistoryOrder model = (CreditHistoryOrder) data.data;
            TextView typeTv = (TextView) holder.findViewById(R.id.tv_type);
            // isBuy picks the Buy or Sell label, followed by the digital currency code, for
            // example "Buy BTC".
            if (model.isBuy()) {
                typeTv.setText(mContext.getString(R.string.orderBuy) + " " + model.digitalCurrency);
            } else {
                typeTv.setText(mContext.getString(R.string.orderSell) + " " + model.digitalCurrency);
            }

            holder.setText(R.id.tv_quantity_title, mContext.getString(R.string.c2c_cryptoamo));
            // %s prints each value with String.valueOf, so an amount of 0.5 with currency BTC
            // shows as "0.5 BTC", and a null field shows as "null".
            holder.setText(R.id.tv_quantity, String.format("%s %s", model.digitalAmount, model.digitalCurrency));

            holder.setText(R.id.tv_fiat_amount_title, mContext.getString(R.string.c2c_fiatamo));
            holder.setText(R.id.tv_fiat_amount, String.format("%s %s", model.fiatAmount, model.fiatCurrency));

            ImageView iv_fiat_currency = (ImageView) holder.findViewById(R.id.iv_fiat_currency);
            ImageView iv_digital_currency = (ImageView) holder.findViewById(R.id.iv_digital_currency);

            // Glide loads each icon from a URL built from the currency code into the row's
            // ImageView.
            Glide.with(mContext).load(FiatCurrencyUtils.getIconUrl(model.fiatCurrency)).into(iv_fiat_currency);
            Glide.with(mContext).load(CurrencyUtils.getIconUrl(model.digitalCurrency)).into(iv_digital_currency);

            // createTime is formatted with the pattern shown through TimeUtils.timeStr.
            holder.setText(R.id.tv_time, TimeUtils.timeStr(model.createTime, "yyyy-MM-dd HH:mm:ss"));

            TextView tv_status = (TextView) holder.findViewById(R.id.tv_status);
            // Classifies the status by substring after lowercasing with Locale.ROOT, so the result
            // does not depend on the device language. For example, "SUCCEED" becomes "succeed",
            // which contains "succ" and shows as completed. "PROCESSING" matches neither test and
            // falls through to processing. wrapStatus must be non-null here, because toLowerCase
            // is called on it.
            String status = model.wrapStatus.toLowerCase(Locale.ROOT);
            // The success test runs first, so a status containing both "succ" and "fai" counts as
            // completed. "COMPLETED" also counts through the "complete" test.
            if (status.contains("succ") || status.contains("complete")) {
                tv_status.setText(mContext.getString(R.string.FundsCompleted));
                tv_status.setTextColor(mColorSuccess);
            } else if (status.contains("fai")) {
                tv_status.setTextColor(mColorFail);
                tv_status.setText(mContext.getString(R.string.buycrypto_OrderHistoryFai));
            } else {
                tv_status.setTextColor(mColorProcessing);
                tv_status.setText(mContext.getString(R.string.buycrypto_OrderHistoryPro));
            }
            // The listener is set again on every bind, so a reused row opens the order it
            // currently shows. The model captured here is the one just bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enter and exit instrumentation calls bracket the dialog launch, so the
                    // click is recorded around it.
                    NBSActionInstrumentation.onClickEventEnter(v);
                    OrderDetailDialog.startCreditDetail(mContext, model);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }

    }

    /**
     * Binds view type 3. These rows come from requestThirdPartyPageData, which serves both the
     * third party and the GooglePay/ApplePay types. The model uses currency, currencyAmount, fiat
     * and statusStr in place of the card field names.
     */
    public class ThirdPartyItemProvider extends TypedItemProvider<HistoryItemWrapper> {
        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_buycrypto_thirdparty_item;
        }

        @Override
        public void onBindHolder(BaseViewHolder2 holder, HistoryItemWrapper data) {
            ThirdPartyHistoryModel model = (ThirdPartyHistoryModel) data.data;
            TextView typeTv = (TextView) holder.findViewById(R.id.tv_type);
            if (model.isBuy()) {
                typeTv.setText(mContext.getString(R.string.orderBuy) + " " + model.currency);
            } else {
                typeTv.setText(mContext.getString(R.string.orderSell) + " " + model.currency);
            }

            holder.setText(R.id.tv_quantity_title, mContext.getString(R.string.c2c_cryptoamo));
            holder.setText(R.id.tv_quantity, String.format("%s %s", model.currencyAmount, model.currency));

            holder.setText(R.id.tv_fiat_amount_title, mContext.getString(R.string.c2c_fiatamo));
            holder.setText(R.id.tv_fiat_amount, String.format("%s %s", model.fiatAmount, model.fiat));

            ImageView iv_fiat_currency = (ImageView) holder.findViewById(R.id.iv_fiat_currency);
            ImageView iv_digital_currency = (ImageView) holder.findViewById(R.id.iv_digital_currency);

            Glide.with(mContext).load(FiatCurrencyUtils.getIconUrl(model.fiat)).into(iv_fiat_currency);
            Glide.with(mContext).load(CurrencyUtils.getIconUrl(model.currency)).into(iv_digital_currency);

            holder.setText(R.id.tv_time, TimeUtils.timeStr(model.createTime, "yyyy-MM-dd HH:mm:ss"));

            TextView tv_status = (TextView) holder.findViewById(R.id.tv_status);
            // Third-party statuses arrive as successful, processing or failed. "successful"
            // contains "succ" and "failed" contains "fai", so both map cleanly, while "processing"
            // falls to the else branch.
            String status = model.statusStr.toLowerCase(Locale.ROOT);
            if (status.contains("succ") || status.contains("complete")) {
                tv_status.setText(mContext.getString(R.string.FundsCompleted));
                tv_status.setTextColor(mColorSuccess);
            } else if (status.contains("fai")) {
                tv_status.setTextColor(mColorFail);
                tv_status.setText(mContext.getString(R.string.buycrypto_OrderHistoryFai));
            } else {
                tv_status.setTextColor(mColorProcessing);
                tv_status.setText(mContext.getString(R.string.buycrypto_OrderHistoryPro));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Opens the third-party detail dialog for this row's model.
                    OrderDetailDialog.startThirdPartyDetail(mContext, model);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }

    }

    /**
     * Binds view type 4, the rows returned by requestPaybisPageData. That is the fallback request
     * for any type value that requestPageData does not match explicitly, which in this type list
     * is PIX.
     */
    public class PaybisItemProvider extends TypedItemProvider<HistoryItemWrapper> {
        @Override
        public int getItemViewType() {
            return 4;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_buycrypto_thirdparty_item;
        }

        @Override
        public void onBindHolder(BaseViewHolder2 holder, HistoryItemWrapper data) {
            PaybisHistoryOrder model = (PaybisHistoryOrder) data.data;
            TextView typeTv = (TextView) holder.findViewById(R.id.tv_type);
            if (model.isBuy()) {
                typeTv.setText(mContext.getString(R.string.orderBuy) + " " + model.digitalCurrency);
            } else {
                typeTv.setText(mContext.getString(R.string.orderSell) + " " + model.digitalCurrency);
            }

            holder.setText(R.id.tv_quantity_title, mContext.getString(R.string.c2c_cryptoamo));
            holder.setText(R.id.tv_quantity, String.format("%s %s", model.digitalAmount, model.digitalCurrency));

            holder.setText(R.id.tv_fiat_amount_title, mContext.getString(R.string.c2c_fiatamo));
            holder.setText(R.id.tv_fiat_amount, String.format("%s %s", model.fiatAmount, model.fiatCurrency));

            ImageView iv_fiat_currency = (ImageView) holder.findViewById(R.id.iv_fiat_currency);
            ImageView iv_digital_currency = (ImageView) holder.findViewById(R.id.iv_digital_currency);

            Glide.with(mContext).load(FiatCurrencyUtils.getIconUrl(model.fiatCurrency)).into(iv_fiat_currency);
            Glide.with(mContext).load(CurrencyUtils.getIconUrl(model.digitalCurrency)).into(iv_digital_currency);

            holder.setText(R.id.tv_time, TimeUtils.timeStr(model.createTime, "yyyy-MM-dd HH:mm:ss"));

            TextView tv_status = (TextView) holder.findViewById(R.id.tv_status);
            // The same substring rules as the card row apply to this model's status field.
            String status = model.status.toLowerCase(Locale.ROOT);
            if (status.contains("succ") || status.contains("complete")) {
                tv_status.setText(mContext.getString(R.string.FundsCompleted));
                tv_status.setTextColor(mColorSuccess);
            } else if (status.contains("fai")) {
                tv_status.setTextColor(mColorFail);
                tv_status.setText(mContext.getString(R.string.buycrypto_OrderHistoryFai));
            } else {
                tv_status.setTextColor(mColorProcessing);
                tv_status.setText(mContext.getString(R.string.buycrypto_OrderHistoryPro));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Opens the Paybis detail dialog for this row's model.
                    OrderDetailDialog.startPaybisDetail(mContext, model);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }

    }

    /**
     * Binds fiat-balance orders, view type 2. This model names its timestamp field time rather
     * than createTime.
     */
    public class FiatItemProvider extends TypedItemProvider<HistoryItemWrapper> {
        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_buycrypto_thirdparty_item;
        }

        @Override
        public void onBindHolder(BaseViewHolder2 holder, HistoryItemWrapper data) {

            FiatHistoryModel model = (FiatHistoryModel) data.data;
            TextView typeTv = (TextView) holder.findViewById(R.id.tv_type);
            if (model.isBuy()) {
                typeTv.setText(mContext.getString(R.string.orderBuy) + " " + model.digitalCurrency);
            } else {
                typeTv.setText(mContext.getString(R.string.orderSell) + " " + model.digitalCurrency);
            }

            holder.setText(R.id.tv_quantity_title, mContext.getString(R.string.c2c_cryptoamo));
            holder.setText(R.id.tv_quantity, String.format("%s %s", model.digitalAmount, model.digitalCurrency));

            holder.setText(R.id.tv_fiat_amount_title, mContext.getString(R.string.c2c_fiatamo));
            holder.setText(R.id.tv_fiat_amount, String.format("%s %s", model.fiatAmount, model.fiatCurrency));

            ImageView iv_fiat_currency = (ImageView) holder.findViewById(R.id.iv_fiat_currency);
            ImageView iv_digital_currency = (ImageView) holder.findViewById(R.id.iv_digital_currency);

            Glide.with(mContext).load(FiatCurrencyUtils.getIconUrl(model.fiatCurrency)).into(iv_fiat_currency);
            Glide.with(mContext).load(CurrencyUtils.getIconUrl(model.digitalCurrency)).into(iv_digital_currency);

            holder.setText(R.id.tv_time, TimeUtils.timeStr(model.time, "yyyy-MM-dd HH:mm:ss"));

            TextView tv_status = (TextView) holder.findViewById(R.id.tv_status);
            // Fiat statuses are succeeded, started and failed. "started" contains neither "succ"
            // nor "fai", so it shows as processing, matching the filter label used for that value.
            String status = model.status.toLowerCase(Locale.ROOT);
            if (status.contains("succ") || status.contains("complete")) {
                tv_status.setText(mContext.getString(R.string.FundsCompleted));
                tv_status.setTextColor(mColorSuccess);
            } else if (status.contains("fai")) {
                tv_status.setTextColor(mColorFail);
                tv_status.setText(mContext.getString(R.string.buycrypto_OrderHistoryFai));
            } else {
                tv_status.setTextColor(mColorProcessing);
                tv_status.setText(mContext.getString(R.string.buycrypto_OrderHistoryPro));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Fiat orders open through startOtcDetail, not a fiat-named method.
                    OrderDetailDialog.startOtcDetail(mContext, model);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }
    }

    /**
     * Loads one page of Paybis orders through BuyCryptoHelper, starting at offset with mPageLimit
     * rows. Unlike the other requests, it always sends the selected payment type value.
     */
    public final void requestPaybisPageData(int offset, ResultCallback<List> callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(mPageLimit));
        params.put("offset", String.valueOf(offset));
        // Here "type" carries the payment type, for example "PIX". In requestThirdPartyPageData
        // the same key carries the trade side instead.
        params.put("type", mSelectTypeCfg.value);
        if (!TextUtils.isEmpty(mSelectStatusCfg.value)) {
            params.put("wrapStatus", mSelectStatusCfg.value);
        }
        if (!TextUtils.isEmpty(mSelectCoinCfg.value)) {
            params.put("digitalCurrency", mSelectCoinCfg.value);
        }
        if (!TextUtils.isEmpty(mSelectSidCfg.value)) {
            params.put("side", mSelectSidCfg.value);
        }
        // Parameters and results are logged only when DEBUG is on.
        if (DEBUG) {
            log().v("requestPaybisPageData params=%s", JsonUtil.toJson(params));
        }

        BuyCryptoHelper.requestPaybisOrderList(params, new ResultCallback<List<PaybisHistoryOrder>>() {

            @Override
            public void onSuccess(List<PaybisHistoryOrder> data) {
                if (DEBUG) {
                    log().v("requestPaybisPageData onSuccess data=%s", data.size());
                }
                // A raw List is built because the page callback is typed ResultCallback<List>, and
                // the base page receives wrappers rather than model objects.
                List wrapList = new ArrayList();
                for (PaybisHistoryOrder order : data) {
                    wrapList.add(new HistoryItemWrapper(order));
                }
                callback.onSuccess(wrapList);
            }

            @Override
            public void onError(SelnenorException error) {
                if (DEBUG) {
                    log().v("requestPaybisPageData onError=%s", error);
                }
                // Errors are passed on unchanged, so the base page decides how a failed page is
                // shown.
                callback.onError(error);
            }
        });
    }

    /**
     * Loads one page of third-party orders. cs is sent as paymentMethod when non-empty:
     * requestPageData passes "" for plain third party, so no method filter is sent, and
     * "GOOGLE_APPLE_PAY" for the GooglePay/ApplePay type. Results come back as
     * ThirdPartyHistoryModel rows.
     */
    public final void requestThirdPartyPageData(int offset, String cs, ResultCallback<List> callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(mPageLimit));
        params.put("offset", String.valueOf(offset));
        if (!TextUtils.isEmpty(mSelectStatusCfg.value)) {
            params.put("status", mSelectStatusCfg.value);
        }
        if (!TextUtils.isEmpty(mSelectCoinCfg.value)) {
            params.put("currency", mSelectCoinCfg.value);
        }
        if (!TextUtils.isEmpty(mSelectSidCfg.value)) {
            // This endpoint spells the side differently. "buy", in any letter case, becomes
            // "purchase", and any other non-empty side value becomes "sell".
            params.put("type", StringUtil.equalsIgnoreCase("buy", mSelectSidCfg.value) ? "purchase" : "sell");
        }
        if (!TextUtils.isEmpty(cs)) {
            params.put("paymentMethod", cs);
        }
        if (DEBUG) {
            log().v("requestThirdPartyPageData params=%s", JsonUtil.toJson(params));
        }
        // A GET to the third-party orders endpoint, with the parameters built above sent as the
        // query.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/third-party/orders"), params, new CommonResponseCallback<List<ThirdPartyHistoryModel>>() {

            @Override
            public List<ThirdPartyHistoryModel> parseResponse(String response) {
                if (DEBUG) {
                    log().v("requestThirdPartyPageData parseResponse data=%s", response);
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String s = jsonObject.getString("rows");
                    return JsonUtil.fromJson(s, new TypeToken<List<ThirdPartyHistoryModel>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }


            @Override
            public void onSuccess(List<ThirdPartyHistoryModel> data, int totalNum) {
                if (DEBUG) {
                    log().v("requestThirdPartyPageData onSuccess data=%s", data.size());
                }
                List wrapList = new ArrayList();
                for (ThirdPartyHistoryModel order : data) {
                    wrapList.add(new HistoryItemWrapper(order));
                }
                callback.onSuccess(wrapList);
            }

            @Override
            public void onError(SelnenorException error) {
                if (DEBUG) {
                    log().v("requestThirdPartyPageData onError=%s", error);
                }
                callback.onError(error);
            }
        });
    }

    /**
     * Loads one page of card orders through BuyCryptoHelper.requestB2CHistoryOrderList. With the
     * card type's default status, wrapStatus is sent as "ALL".
     */
    public final void requestCreditPageData(int offset, ResultCallback<List> callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(mPageLimit));
        params.put("offset", String.valueOf(offset));
        if (!TextUtils.isEmpty(mSelectStatusCfg.value)) {
            params.put("wrapStatus", mSelectStatusCfg.value);
        }
        if (!TextUtils.isEmpty(mSelectCoinCfg.value)) {
            params.put("digitalCurrency", mSelectCoinCfg.value);
        }
        if (!TextUtils.isEmpty(mSelectSidCfg.value)) {
            params.put("side", mSelectSidCfg.value);
        }
        if (DEBUG) {
            log().v("requestCreditPageData params=%s", JsonUtil.toJson(params));
        }

        BuyCryptoHelper.requestB2CHistoryOrderList(params, new ResultCallback<List<CreditHistoryOrder>>() {

            @Override
            public void onSuccess(List<CreditHistoryOrder> data) {
                if (DEBUG) {
                    log().v("requestCreditPageData onSuccess data=%s", data.size());
                }
                List wrapList = new ArrayList();
                for (CreditHistoryOrder order : data) {
                    wrapList.add(new HistoryItemWrapper(order));
                }
                callback.onSuccess(wrapList);
            }

            @Override
            public void onError(SelnenorException error) {
                if (DEBUG) {
                    log().v("requestCreditPageData onError=%s", error);
                }
                callback.onError(error);
            }
        });
    }

    /**
     * Loads one page of fiat-balance orders from the otc-trade-req list endpoint. It filters with
     * the status key and the fiat spellings: succeeded, started or failed.
     */
    public void requestFiatPageData(int offset, ResultCallback<List> callback) {
        HashMap<String, String> params = new HashMap<>();

        params.put("limit", String.valueOf(mPageLimit));
        params.put("offset", String.valueOf(offset));
        if (!TextUtils.isEmpty(mSelectStatusCfg.value)) {
            params.put("status", mSelectStatusCfg.value);
        }
        if (!TextUtils.isEmpty(mSelectCoinCfg.value)) {
            params.put("digitalCurrency", mSelectCoinCfg.value);
        }

        if (!TextUtils.isEmpty(mSelectSidCfg.value)) {
            params.put("side", mSelectSidCfg.value);
        }
        if (DEBUG) {
            // The params map is logged through its own toString here, not converted to JSON as the
            // other requests do.
            log().v("requestFiatPageData  params=%s", params);
        }
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/buy-crypto/otc-trade-req/list"), params, new CommonResponseCallback<List<FiatHistoryModel>>() {
            @Override
            public List<FiatHistoryModel> parseResponse(String response) {
                if (DEBUG) {
                    log().v("requestFiatPageData parseResponse data=%s", response);
                }
                try {
                    // Parsing works the same way as the third-party request: the "rows" entry is
                    // read, and any JSONException results in an empty list.
                    JSONObject jsonObject = new JSONObject(response);
                    String s = jsonObject.getString("rows");
                    return JsonUtil.fromJson(s, new TypeToken<List<FiatHistoryModel>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }

            @Override
            public void onSuccess(List<FiatHistoryModel> data, int totalNum) {
                if (DEBUG) {
                    log().v("requestFiatPageData onSuccess data=%s", data.size());
                }
                List wrapList = new ArrayList();
                for (FiatHistoryModel order : data) {
                    wrapList.add(new HistoryItemWrapper(order));
                }
                callback.onSuccess(wrapList);
            }

            @Override
            public void onError(SelnenorException error) {
                if (DEBUG) {
                    log().v("requestFiatPageData onError=%s", error);
                }
                callback.onError(error);
            }
        });

    }

    /**
     * Asks the server for the user's last trade and reports it as a type value. The request sends
     * no parameters. Errors are swallowed in onError below, so the caller's callback is never
     * invoked on failure, and the constructor then keeps the card default.
     */
    public final void requestLastTradeType(ResultCallback<String> callback) {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/buy-crypto/last-trade"), new HashMap(), new CommonResponseCallback<String>() {

            // Maps the last payment method to a type value; card payment is the fallback
            @Override
            public String parseResponse(String data) {
                if (DEBUG) {
                    log().v("requestLastTradeType parseResponse data=%s", data);
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optString returns an empty string when paymentMethod is missing, which falls
                    // through to card. Matching ignores case, so "fiat balance" also maps to
                    // FIAT_BALANCE_V2.
                    String payMethod = jsonObject.optString("paymentMethod");
                    if (StringUtil.equalsIgnoreCase(payMethod, "Fiat Balance")) {
                        return "FIAT_BALANCE_V2";
                    } else if (StringUtil.equalsIgnoreCase(payMethod, "Third-Party")) {
                        return "THIRD_PARTY";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached for any other payment method and after a parse failure. Both cases
                // resolve to card.
                return "CREDIT_DEBIT_CARDS";
            }

            @Override
            public void onSuccess(String response, int totalNum) {
                if (DEBUG) {
                    log().v("requestLastTradeType onSuccess response=%s", response);
                }
                // Passes on the type value that parseResponse produced.
                callback.onSuccess(response);
            }

            @Override
            public void onError(SelnenorException error) {

            }
        });
    }

    /**
     * Dispatches on the selected type value. For example, GOOGLE_APPLE_PAY goes to the third-party
     * endpoint with that payment method, and PIX matches no explicit branch, so it goes to the
     * Paybis request with type=PIX. The callback receives lists of HistoryItemWrapper in every
     * branch.
     */
    @Override
    public void requestPageData(int offset, ResultCallback callback) {
        String type = mSelectTypeCfg.value;
        if ("CREDIT_DEBIT_CARDS".equals(type)) {
            requestCreditPageData(offset, callback);
        } else if ("FIAT_BALANCE_V2".equals(type)) {
            requestFiatPageData(offset, callback);
        } else if ("THIRD_PARTY".equals(type)) {
            requestThirdPartyPageData(offset, "", callback);
        } else if ("GOOGLE_APPLE_PAY".equals(type)) {
            requestThirdPartyPageData(offset, "GOOGLE_APPLE_PAY", callback);
        } else {
            requestPaybisPageData(offset, callback);
        }
    }
}
