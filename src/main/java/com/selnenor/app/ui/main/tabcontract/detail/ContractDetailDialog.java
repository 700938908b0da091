/*
 * Bottom sheet that shows a table of specifications for one contract symbol and keeps its live
 * fields updated. The constructor builds a ContractDetailInfo from config and market caches and
 * renders one row per title. It keeps the value views that change later, then requests max price
 * and max order quantity from the server. Showing the dialog registers it for UiEvent ticker
 * events and starts a one-second funding countdown. Dismissing it unregisters and cancels the
 * timer. Ticker events rewrite the model at most once per 300 ms and post the view refresh to the
 * UI thread.
 */
package com.selnenor.app.ui.main.tabcontract.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CollectionUtils;
import app.util.JsonUtil;
import app.util.NumberUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.ContractDescBean;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.LeverageMarginItem;
import com.selnenor.app.core.config.item.RiskLimit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.market2.MarketManager;

import app.util.currency.ContractUtils;

import app.url.ApiUrls;

import app.product.ContractProduct;

import app.model.ContractTicker;
import app.model.MarketTicker;

import app.event.UiEvent;

import app.net.callback.CommonResponseCallback;

import app.date.DateUtils;

public class ContractDetailDialog extends BottomSheetDialog {
    public String symbol = "";
    public boolean supportTwoWay;
    public LinearLayout contentLayout;

    /**
     * Row titles in display order; the order must match the array from getValues position by
     * position, and populateDetailRows picks views by fixed index (5, 7, 8, 11, 12, 13, 17, 18),
     * so inserting a row shifts those indexes. Rows 11 and 12 share one title, and the second
     * shows the converted open interest.
     */
    public int[] titleResIds = new int[]{
            R.string.contractTickerRoot,
            R.string.shareSettledcurrency,
            R.string.contractExpiryDate,
            R.string.contractInitialMargin,
            R.string.contractMaintMargin,
            R.string.contractFundingRate,
            R.string.contractFundingInterval,
            R.string.contractNextFunding,
            R.string.contractMarkPrice,
            R.string.contractAutoDeleveragingEnabled,
            R.string.contractMarkMethod,
            R.string.contractOpenInterest,
            R.string.contractOpenInterest,
            R.string.contractTurnover,
            R.string.contractType,
            R.string.contractContractSize,
            R.string.contractMinimumPriceIncrement,
            R.string.contractMaxPrice,
            R.string.contractMaxOrderQuantity,
            R.string.contractLotSize
    };

    /**
     * Value views for rows that change after rendering; they stay null until populateDetailRows
     * captures them, and the timer, ticker handler and request callback write into them.
     */
    public TextView fundingRateView;
    public TextView nextFundingView;
    public TextView markPriceView;
    public TextView openInterestView;
    public TextView openInterestConvertedView;
    public TextView turnoverView;
    public TextView maxPriceView;
    public TextView maxOrderQuantityView;
    /**
     * Replaced in startCountdownTimer, because a cancelled java.util.Timer cannot schedule new
     * tasks.
     */
    public Timer refreshTimer = new Timer();

    /**
     * Wall-clock time of the last accepted ticker event, used to drop events that arrive less than
     * 300 ms later.
     */
    public long lastUpdateTime = 0;
    public ContractDetailInfo detailInfo;

    public ContractDetailDialog(Activity context, String symbol) {
        super(context, R.style.BottomSheetDialog);
        final View popView = LayoutInflater.from(context).inflate(R.layout.dialog_contract_detail, null);
        setContentView(popView);
        this.symbol = symbol;
        this.supportTwoWay = SymbolUtils.isSupportTwoWayContract(symbol);
        contentLayout = findViewById(R.id.contentLayout);
        // Rows are built before the request is sent so that the max price and max quantity views
        // the callback writes to already exist.
        populateDetailRows();
        requestContractIntroduction();
        // Event registration and the countdown start only when shown and stop on dismiss, so
        // hidden dialogs neither receive events nor keep a timer thread running.
        setOnShowListener(this::onDialogShown);
        setOnDismissListener(this::onDialogDismissed);
    }

    private void requestContractIntroduction() {
        Map<String, String> params = new HashMap<>();
        params.put("symbol", symbol);
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/public/instruments/contractIntroduction"), params, new CommonResponseCallback<ContractDescBean>() {
            @Override
            public void onSuccess(ContractDescBean bean, int code) {
                // Writes to both the model and the views, so a later full read of detailInfo keeps
                // the server values.
                if (detailInfo != null && maxOrderQuantityView != null && maxPriceView != null) {
                    detailInfo.maxPrice = bean.maxPrice;
                    // The quantity arrives as a number and is turned into text with
                    // String.valueOf.
                    detailInfo.maxOrderQuantity = String.valueOf(bean.maxOrderQty);
                    maxPriceView.setText(detailInfo.maxPrice);
                    maxOrderQuantityView.setText(detailInfo.maxOrderQuantity);
                }
            }

            @Override
            public ContractDescBean parseResponse(String result) {
                return JsonUtil.fromJson(result, ContractDescBean.class);
            }

            // Failures are ignored; the two rows keep their "--" placeholders.
            @Override
            public void onError(SelnenorException e) {
            }
        });
    }

    private void populateDetailRows() {
        loadDetailInfo();
        contentLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        String[] values = getValues();

        // With a mismatched count nothing is rendered and every captured view stays null; both
        // arrays now hold 20 entries.
        if (values == null || values.length != titleResIds.length) {
            return;
        }

        for (int i = 0; i < titleResIds.length; i++) {
            View v = layoutInflater.inflate(R.layout.layout_contract_detail_item, null);
            TextView titleTv = v.findViewById(R.id.titleTv);
            TextView valueTv = v.findViewById(R.id.valueTv);
            titleTv.setText(getContext().getString(titleResIds[i]));
            valueTv.setText(values[i]);

            // These indexes must stay aligned with titleResIds and getValues.
            if (i == 5) {
                fundingRateView = valueTv;
            } else if (i == 7) {
                nextFundingView = valueTv;
            } else if (i == 8) {
                markPriceView = valueTv;
            } else if (i == 11) {
                openInterestView = valueTv;
            } else if (i == 12) {
                openInterestConvertedView = valueTv;
            } else if (i == 13) {
                turnoverView = valueTv;
            } else if (i == 17) { // max price
                maxPriceView = valueTv;
            } else if (i == 18) { // max order qty
                maxOrderQuantityView = valueTv;
            }

            v.setLayoutParams(layoutParams);
            contentLayout.addView(v);
        }
    }

    private void onDialogShown(DialogInterface dialogInterface) {
        EventBus.getDefault().register(this);
        startCountdownTimer();
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        EventBus.getDefault().unregister(this);
        try {
            // Cancellation errors are swallowed so dismissal always completes.
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
        } catch (Exception ignored) {
        }
    }

    public String[] getValues() {
        if (detailInfo == null) {
            return null;
        }

        return new String[]{
                detailInfo.tickerRoot,
                detailInfo.settleCurrency,
                detailInfo.expiryDate,
                detailInfo.initialMargin,
                detailInfo.maintMargin,
                detailInfo.fundingRate,
                detailInfo.fundingInterval,
                detailInfo.nextFunding,
                detailInfo.markPrice,
                detailInfo.autoDeleveragingEnabled,
                detailInfo.markMethod,
                detailInfo.openInterest,
                detailInfo.openInterestConverted,
                detailInfo.turnover,
                detailInfo.type,
                detailInfo.contractSize,
                detailInfo.minimumPriceIncrement,
                detailInfo.maxPrice,
                detailInfo.maxOrderQuantity,
                detailInfo.lotSize
        };
    }

    /**
     * Draws the countdown at once, then schedules a redraw every second after a one-second delay.
     * The TimerTask runs on the timer's background thread, so it posts each update to
     * nextFundingView instead of touching the view directly. Any existing timer is cancelled
     * before the new one is created, so showing the dialog again does not leave two timers
     * running.
     */
    public final void startCountdownTimer() {
        if (nextFundingView == null) {
            return;
        }
        updateFundingCountdown();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (nextFundingView == null) {
                    return;
                }
                nextFundingView.post(() -> updateFundingCountdown());
            }
        };
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        refreshTimer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Rebuilds detailInfo from cached config and market data; any field that cannot be resolved
     * keeps its "--" default.
     */
    public final void loadDetailInfo() {
        detailInfo = new ContractDetailInfo();
        final String settleCurrency = ConfigManager.getInstance().contractCurrency(symbol);

        // Two-way contracts take margins from the first leverage tier. For example, maxLeverage
        // 100 gives 1/100*100 = "1.00%" initial margin, and a maintenanceMarginRateRr of 0.005
        // gives "0.50%", each followed by the fee and funding labels.
        if (supportTwoWay) {
            final ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
            if (product != null && product.leverageMargin > 0) {
                List<LeverageMarginItem> list = ConfigManager.getInstance().getLeverageMarginItemListByIndex(product.leverageMargin);

                if (!CollectionUtils.isEmpty(list)) {
                    detailInfo.initialMargin = NumberUtils.safeFixed(NumberUtils.multiply(1.0 / list.get(0).maxLeverage, 100), 2) + "%"
                            + " + " + getContext().getString(R.string.contractEntryTakerFee)
                            + " + " + getContext().getString(R.string.contractExitTakerFee);

                    detailInfo.maintMargin = NumberUtils.safeFixed(
                            NumberUtils.multiply(list.get(0).maintenanceMarginRateRr, 100), 2) + "%"
                            + " + " + getContext().getString(R.string.contractExitTakerFee)
                            + " + " + getContext().getString(R.string.contractFundingRate);
                }
            }
        } else {
            // Other contracts use the first risk-limit tier's margin strings unchanged, joined to
            // the labels by "+" without spaces.
            ArrayList<RiskLimit.SubRiskLimits> list = ConfigManager.getInstance().getRiskLimits(symbol);
            if (list.size() > 0) {
                RiskLimit.SubRiskLimits subRiskLimits = list.get(0);
                detailInfo.initialMargin = subRiskLimits.initialMargin + "+" + getContext().getString(R.string.contractEntryTakerFee) + "+" + getContext().getString(R.string.contractExitTakerFee);
                detailInfo.maintMargin = subRiskLimits.maintenanceMargin + "+" + getContext().getString(R.string.contractExitTakerFee) + "+" + getContext().getString(R.string.contractFundingRate);
                detailInfo.riskLimit = StringUtil.formatNumberComma3(subRiskLimits.limit + "") + settleCurrency;
            }
        }

        final String tickerCurrency = ConfigManager.getInstance().getContractUnderlyingAssetsBySymbol(symbol);
        String amountCurrency = ConfigManager.getInstance().getCurrencyDisplayName(tickerCurrency);

        if (SymbolUtils.isGold(symbol)) {
            amountCurrency = getContext().getString(R.string.contractGoldUnit);
        }

        final ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        // Without a product entry the method stops here; the margins set above remain, while the
        // later rows keep their "--" defaults.
        if (product == null) {
            return;
        }

        final String tickSizeText = NumberUtils.safeFixed(product.tickSize, product.pricePrecision)
                + " " + ConfigManager.getInstance().getCurrencyDisplayName(product.quoteCurrency);
        final double contractSize = product.contractSize;

        // When no cached ticker exists, turnover and open interest stay "--" until the first
        // ticker event.
        final ContractTicker ct = MarketManager.getInstance().getContractItemModel(symbol);
        if (ct != null) {
            final String turnoverText = NumberUtils.safeFixed(ct.turnover, ConfigManager.getInstance().getContractOrderPrecision(symbol));
            updateOpenInterest(ct.openInterest, ct.markPrice, product);
            detailInfo.turnover = turnoverText;
        }

        detailInfo.tickerRoot = ConfigManager.getInstance().getDisplayName(symbol);
        detailInfo.settleCurrency = ConfigManager.getInstance().getCurrencyDisplayName(settleCurrency);
        // Each "8" in the localized text is replaced with the symbol's funding interval; an
        // interval of 4 turns each 8 into 4.
        detailInfo.fundingInterval = getContext().getString(R.string.contractEvery8hours)
                .replace("8", String.valueOf(ContractUtils.getFundingIntervalHours(symbol)));
        detailInfo.markMethod = getContext().getString(R.string.contractFairPrice);
        // Lot size, expiry, auto-deleveraging and mark method are fixed values rather than
        // per-symbol data.
        detailInfo.lotSize = "1";
        detailInfo.minimumPriceIncrement = tickSizeText;
        detailInfo.contractSize = contractSize + " " + amountCurrency;
        detailInfo.expiryDate = getContext().getString(R.string.contractPerpetual);
        detailInfo.autoDeleveragingEnabled = getContext().getString(R.string.contractYes);

        String amountCurrencyWithChina = ConfigManager.getInstance().getCurrencyDisplayName(product.quoteCurrency);
        // Formats the contract-type text with the settle-currency and quote-currency display names
        // as arguments.
        detailInfo.type = StringUtil.getString(R.string.contractSettledinBTC,
                detailInfo.settleCurrency, amountCurrencyWithChina);
    }

    @Subscribe
    public void receiveMsgAndRefresh(UiEvent msg) {
        // Accepts only 24h contract ticker events while the dialog is showing, the model exists
        // and at least 300 ms have passed since the last accepted update.
        if (!msg.msg.equals("_ui_event_Contract_24h")
                || !isShowing() || !(msg.data instanceof ContractTicker)
                || System.currentTimeMillis() - lastUpdateTime < 300
                || detailInfo == null) {
            return;
        }

        MarketTicker item = (ContractTicker) msg.data;
        if (item == null || !symbol.equals(item.symbol)) {
            return;
        }

        // The throttle stamp is set only after the symbol check, so events for other symbols never
        // use up the 300 ms window.
        lastUpdateTime = System.currentTimeMillis();

        // Mark price comes from MarketManager rather than from the event, and it is also used for
        // the open interest conversion below.
        final double markPrice = MarketManager.getInstance().getSymbolMarkPrice(symbol);
        final int pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);

        detailInfo.markPrice = NumberUtils.safeFixed(markPrice, pricePrecision);

        // An empty or "--" predicted rate keeps the previous funding rate instead of blanking the
        // row.
        if (!TextUtils.isEmpty(item.predFundingRateStr) && !"--".equals(item.predFundingRateStr)) {
            detailInfo.fundingRate = item.predFundingRateStr + "%";
        }

        final int orderPrecision = ConfigManager.getInstance().getContractOrderPrecision(symbol);
        detailInfo.turnover = NumberUtils.safeFixed(item.turnover, orderPrecision);

        final ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (product != null) {
            updateOpenInterest(item.openInterest, markPrice, product);
        }

        if (fundingRateView != null) {
            // Event handlers may run off the UI thread, so the view writes are posted through a
            // view.
            fundingRateView.post(() -> refreshValueViews());
        }
    }

    /**
     * Pushes the live model fields into their views. The countdown row is left to the timer and
     * the max rows to the request callback; only the converted open interest view is null-checked.
     */
    public final void refreshValueViews() {
        fundingRateView.setText(detailInfo.fundingRate);
        markPriceView.setText(detailInfo.markPrice);
        openInterestView.setText(detailInfo.openInterest);
        if (openInterestConvertedView != null) {
            openInterestConvertedView.setText(detailInfo.openInterestConverted);
        }
        turnoverView.setText(detailInfo.turnover);
    }

    /**
     * Pads to two digits: 5 gives "05" and 12 gives "12".
     */
    public final String twoDigits(int val) {
        return (val < 10 ? "0" : "") + val;
    }

    /**
     * Fills both open interest rows. A zero open interest shows "-" in both rows. A reverse
     * contract counts open interest in USD: 50000 at mark price 25000 shows "50000 USD" and
     * converts to 50000/25000 = "2.00000000" in the settle currency. Other contracts count open
     * interest in the underlying asset: 2 at mark price 25000 converts to 2*25000 = 50000 USD.
     * Without a positive mark price the converted row shows "-".
     */
    public final void updateOpenInterest(double openInterest, double markPrice, ContractProduct product) {
        if (openInterest == 0) {
            detailInfo.openInterest = "-";
            detailInfo.openInterestConverted = "-";
            return;
        }

        final String amountCurrency;
        if (ConfigManager.getInstance().isReverseContract(symbol)) {
            amountCurrency = ConfigManager.getInstance().getCurrencyDisplayName(product.settleCurrency);
            detailInfo.openInterest = NumberUtils.formatDisplayNum(openInterest, 2) + " USD";

            if (markPrice > 0) {
                detailInfo.openInterestConverted = NumberUtils.safeFixed(openInterest / markPrice, 8) + " " + amountCurrency;
            } else {
                detailInfo.openInterestConverted = "-";
            }
        } else {
            amountCurrency = ConfigManager.getInstance()
                    .getCurrencyDisplayName(ConfigManager.getInstance().getContractUnderlyingAssetsBySymbol(symbol));

            int qtyPrecision = product.qtyPrecision;
            // A product precision of zero or below falls back to 4 decimals.
            if (qtyPrecision <= 0) {
                qtyPrecision = 4;
            }

            detailInfo.openInterest = NumberUtils.safeFixed(openInterest, qtyPrecision) + " " + amountCurrency;

            if (markPrice > 0) {
                detailInfo.openInterestConverted = NumberUtils.formatDisplayNum(openInterest * markPrice, 2) + " USD";
            } else {
                detailInfo.openInterestConverted = "-";
            }
        }
    }

    // Shows the time left until the next funding hour (UTC) as h:mm:ss.
    public final void updateFundingCountdown() {
        final long utcDate = DateUtils.getUTCDate(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(utcDate);

        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);
        final int second = calendar.get(Calendar.SECOND);

        final int fundingIntervalHours = ContractUtils.getFundingIntervalHours(symbol);
        // hour / fundingIntervalHours is integer division, so the floor has no effect and the
        // result is the next multiple of the interval above the current hour. With interval 8 at
        // 13:20:15 this gives 16, and at hour 22 it gives 24, which stands for midnight.
        final int nextFundingHour = (int) ((Math.floor(hour / fundingIntervalHours) + 1) * fundingIntervalHours);

        // Seconds left. At 13:20:15 with next hour 16: 3*3600 - 20*60 - 15 = 9585, shown as
        // 9585/3600 = 2, floor(9585/60) % 60 = 39 and 9585 % 60 = 45, giving "2:39:45".
        final double diffHours = (nextFundingHour - hour) * 3600 - minute * 60 - second;
        final String diffText = (int) (diffHours / 3600) + ":"
                + twoDigits((int) (Math.floor((diffHours / 60)) % 60)) + ":"
                + twoDigits((int) (diffHours % 60));

        nextFundingView.setText(diffText);
    }
}
