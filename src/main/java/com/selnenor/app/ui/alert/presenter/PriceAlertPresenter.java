/*
 * Presenter for the price alert screen of one symbol. It keeps the chosen symbol and price type,
 * loads, adds and deletes alerts through AlertManager, and for non-spot symbols loads and toggles
 * indicator alerts over HTTP. init must run first to pick the symbol, then updateData resets the
 * price type and refreshes the view. Each request shows the view's loading dialog and hides it in
 * both callbacks, and successful adds and deletes reload the list through getAlertData.
 */
package com.selnenor.app.ui.alert.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import app.event.PriceAlert;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.AlertResponseEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.alert.AlertManager;
import com.selnenor.app.ui.alert.bean.IndicateBean;
import app.product.ContractProduct;
import app.product.ProductConfig;
import app.log.Toast2;
import app.url.ApiUrls;
import app.util.DecimalUtils;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PriceAlertPresenter implements PriceAlertPresenterApi {
    public final PriceAlertView view;
    public final Context context;
    /**
     * Either LAST_PRICE or MARK_PRICE; updateData resets it to LAST_PRICE, and requests send it as
     * "last" or "market".
     */
    public int priceType = LAST_PRICE;
    public String symbol;
    /**
     * Computed for the symbol in updateData and passed with each new price alert.
     */
    public boolean supportsTwoWay;
    /**
     * Maps an indicator type to the kline intervals enabled for it; loadIndicators fills it and
     * modifyIndicator keeps it current.
     */
    public final SparseArray<Set<Integer>> indicators = new SparseArray<>();

    public PriceAlertPresenter(Context context, PriceAlertView view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void init(Intent intent) {
        // A missing or empty extra falls back to BTCUSDT.
        symbol = intent.getStringExtra("key_symbol");
        if (TextUtils.isEmpty(symbol))
            symbol = "BTCUSDT";
    }

    @Override
    public void updateData() {
        priceType = LAST_PRICE;
        supportsTwoWay = SymbolUtils.isSupportTwoWayContract(symbol);
        view.updateView(symbol);
        // Spot symbols have no indicator alerts, so that request is skipped.
        if (!SymbolUtils.isSpot(symbol)) {
            loadIndicators();
        }
    }

    @Override
    public void getAlertData() {
        showLoading();
        AlertManager.getInstance().getAlertList(symbol, new ResultCallback<AlertResponseEntity>() {
            @Override
            public void onSuccess(AlertResponseEntity data) {
                dismissLoading();
                // Null or empty rows show the empty state instead of the list.
                if (data.rows != null && data.rows.size() > 0) {
                    view.showAlertListView(data.rows);
                } else {
                    view.showAlertEmptyView();
                }
            }

            @Override
            public void onError(SelnenorException e) {
                dismissLoading();
                Toast2.error(e.errorMsg);
            }
        });
    }

    @Override
    public void deleteAlert(long id) {
        showLoading();
        AlertManager.getInstance().deleteAlert(id, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                getAlertData();
                dismissLoading();
                Toast2.success(context.getResources().getString(R.string.shareSuccessfullydeleted));
            }

            @Override
            public void onError(SelnenorException e) {
                dismissLoading();
                Toast2.error(context.getResources().getString(R.string.shareDeletefailed));
            }
        });
    }

    @Override
    public void onSymbolChoose(String symbol) {
        // Choosing the current symbol again is ignored, so nothing reloads.
        if (TextUtils.equals(symbol, this.symbol))
            return;
        this.symbol = symbol;
        // Runs before the list reload so priceType and supportsTwoWay already match the new
        // symbol.
        updateData();
        view.onSymbolChanged(this.symbol);
        getAlertData();
    }

    @Override
    public void onPriceTypeChoose(int priceType) {
        if (this.priceType == priceType)
            return;
        this.priceType = priceType;
        view.updatePriceTypeView(priceType == LAST_PRICE ? R.string.ChartLastPrice : R.string.ChartMarkPrice);
    }

    @Override
    public void addAlert(double alertPrice, boolean isUp, double currentBidPrice, double currentPrice) {
        // Non-positive prices are dropped without a message.
        if (alertPrice <= 0)
            return;
        // Decimal places come from the quote currency's scale for spot and the contract's price
        // scale otherwise.
        int scale;
        boolean isSpot = SymbolUtils.isSpot(symbol);
        if (isSpot) {
            ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            scale = ConfigManager.getInstance().currencyValueScale(productConfig.quoteCurrency);
        } else {
            scale = ConfigManager.getInstance().contractPriceScale(symbol);
        }

        // Turns the price into an integer of the smallest unit, e.g. scale 2 and price 123.456
        // give round(100 × 123.456) = 12346.
        long scaledPrice = Math.round(Math.pow(10, scale) * alertPrice);
        // The reference is currentBidPrice for last-price alerts and currentPrice for mark-price
        // alerts; the flag is true only when the alert price is above it.
        double num = (priceType == LAST_PRICE ? currentBidPrice : currentPrice);
        boolean reached = alertPrice > num;
        // The price is also sent unscaled as text through DecimalUtils.
        PriceAlert alert = new PriceAlert(symbol, scaledPrice, DecimalUtils.doubleToString(alertPrice),
                isSpot ? "spot" : "contract", priceType == LAST_PRICE ? "last" : "market", isUp ? 1 : 0, reached);
        submitAlert(alert);
    }

    @Override
    public void addAmplitude(double percentage, boolean isUp) {
        if (percentage <= 0)
            return;
        String symbolType = SymbolUtils.isSpot(symbol) ? "spot" : "contract";
        String priceType = this.priceType == LAST_PRICE ? "last" : "market";
        // Amplitude alerts use the mark symbol, while price alerts send the plain symbol.
        String markSymbol = getMarkSymbol(symbol);
        showLoading();
        AlertManager.getInstance().addAmplitude(markSymbol, symbolType, percentage, isUp ? 1 : 0, priceType, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                getAlertData();
                dismissLoading();
                Toast2.success(context.getResources().getString(R.string.AlertSuccessfullyAdded));
            }

            @Override
            public void onError(SelnenorException e) {
                dismissLoading();
                Toast2.error(context.getResources().getString(R.string.FundsFailed));
            }
        });
    }

    @Override
    public void deleteAllAlert() {
        // Deletion runs only from the confirm button; the cancel button just closes the dialog.
        new CommonAlertDialog.Builder(context).setTitle("").setMessage(StringUtil.getString(R.string.alert_confirm_delete_all))
                .setLeftButtonText(StringUtil.getString(R.string.btn_cancel)).setRightButtonText(StringUtil.getString(R.string.btn_confirm))
                .setRightButtonCallback(this::performDeleteAll)
                .build().show();
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    public final void submitAlert(PriceAlert priceAlert) {
        showLoading();
        AlertManager.getInstance().addAlert(priceAlert, supportsTwoWay, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                getAlertData();
                dismissLoading();
                Toast2.success(context.getResources().getString(R.string.AlertSuccessfullyAdded));
            }

            @Override
            public void onError(SelnenorException e) {
                dismissLoading();
                Toast2.error(context.getResources().getString(R.string.FundsFailed));
            }
        });
    }

    /**
     * Also sends the mark symbol; the loading dialog is hidden in both callbacks.
     */
    public final void loadIndicators() {
        showLoading();
        Map<String, String> params = new HashMap<>(1);
        params.put("symbol", getMarkSymbol(symbol));
        HttpUtils.get(ApiUrls.getRealUrl("contract-biz/price-alert/getIndicator"), params, new CommonResponseCallback<List<IndicateBean>>() {

            @Override
            public List<IndicateBean> parseResponse(String body) {
                // A TypeToken keeps the element type so Gson builds IndicateBean items.
                return JsonUtil.fromJson(body, new TypeToken<ArrayList<IndicateBean>>() {});
            }

            @Override
            public void onError(SelnenorException error) {
                dismissLoading();
                Toast2.error(error.errorMsg);
            }

            @Override
            public void onSuccess(List<IndicateBean> data, int id) {
                dismissLoading();
                // Each returned pair is enabled: mode false adds its interval to the set, and the
                // view marks it on.
                if (data != null) {
                    for (IndicateBean bean : data) {
                        setIndicatorState(bean.getIndicatorType(), bean.getKlineInterval(), false);
                        view.updateIndicateView(bean.getIndicatorType(), bean.getKlineInterval(), true);
                    }
                }
            }
        });
    }

    @Override
    public void modifyIndicator(final int klineInterval, final int indicatorType, final boolean value) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("symbol", getMarkSymbol(symbol));
        params.put("klineInterval", klineInterval);
        params.put("indicatorType", indicatorType);
        params.put("valid", value);
        HttpUtils.postJson(ApiUrls.getRealUrl("contract-biz/price-alert/modifyIndicator"), params, new CommonResponseCallback<String>() {

            @Override
            public String parseResponse(String body) {
                return body;
            }

            @Override
            public void onError(SelnenorException error) {
                dismissLoading();
                Toast2.error(error.errorMsg);
                view.updateIndicateView(indicatorType, klineInterval, !value);
            }

            @Override
            public void onSuccess(String data, int id) {
                dismissLoading();
                setIndicatorState(indicatorType, klineInterval, !value);
            }
        });
    }

    /**
     * mode true removes the interval and false adds it; the set for a type is created on first
     * use, and the HashSet drops duplicates.
     */
    public final void setIndicatorState(int indicatorType, int klineInterval, boolean mode) {
        Set<Integer> set = indicators.get(indicatorType);
        if (set == null) {
            set = new HashSet<>();
            indicators.put(indicatorType, set);
        }
        if (mode) {
            set.remove(klineInterval);
        } else {
            set.add(klineInterval);
        }
    }

    /**
     * Falls back to the given symbol when no contract product matches it.
     */
    public final String getMarkSymbol(String symbol) {
        ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        return product != null ? product.markSymbol : symbol;
    }

    /**
     * Deletes every alert of the current symbol; DeleteSymbolAlertCallback hides the loading
     * dialog and reloads the list.
     */
    public final void performDeleteAll(CommonAlertDialog dialog) {
        showLoading();
        AlertManager.getInstance().deleteSymbolAlert(symbol, new DeleteSymbolAlertCallback(this));
    }

    public final void showLoading() {
        view.showLoadingDialog();
    }

    public final void dismissLoading() {
        view.cancelLoadingDialog();
    }

    /**
     * Price type values; updatePriceTypeView gets the last-price label for LAST_PRICE and the
     * mark-price label otherwise.
     */
    public static final int LAST_PRICE = 0;
    public static final int MARK_PRICE = 1;
}
