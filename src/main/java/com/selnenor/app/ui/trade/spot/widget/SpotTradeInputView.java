/*
 * Collects the size of a spot order, either as a quote amount or as a base-coin quantity. It also
 * shows an estimate of the other side and the available balance. setSpotProduct or updateSide sets
 * the side and input unit; resetInput then rebuilds input limits, hint texts and the post-only
 * checkbox, and refreshes balance and estimate. Estimates are priced from the best ask or bid in
 * OrderBookManager for market orders, from triggerPrice for conditional market orders, and from
 * limitPrice otherwise, so the caller must keep tradeType and those prices set. The seekbar fills
 * the input with a percentage of the available balance, and any edit to the input sets it back to
 * zero.
 */
package com.selnenor.app.ui.trade.spot.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.funds.FundsManager;
import app.model.MarketTicker;
import app.orderbook.OrderBookLevel;
import app.product.ProductConfig;
import app.trade.calc.ValueCallback2;
import app.util.DecimalUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.ui.trade.common.OrderTradeType;
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog;
import com.selnenor.app.ui.trade.view.TradeCheckbox;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import decoration.DebouncedClickListener;

import orderbook.OrderBookManager;

import java.util.List;

@NBSInstrumented
public class SpotTradeInputView extends LinearLayout {

    //region Properties
    public Context context;
    /**
     * Read with equals() by setLimitPrice, onLastTradePriceArrived, canTrade and the estimate
     * methods, so it must be set before any of them run.
     */
    public OrderTradeType tradeType;
    /**
     * Only compared with incoming tickers to skip repeated prices; no estimate method reads it.
     */
    public double lastPrice;  //带小数点的价格
    /**
     * Price behind every estimate while tradeType is ConditionalMarket.
     */
    public double triggerPrice;
    /**
     * Price behind every estimate for all trade types other than Market and ConditionalMarket.
     */
    public double limitPrice;
    /**
     * Balance in display units: quote currency on the buy side, base currency on the sell side.
     * Filled by refreshAvailAsset and scaled by the seekbar.
     */
    public double available;
    public boolean postOnly;
    public TradeInputEditView inputView;  //输入框
    public SelnenorSeekbar seekbar;  //快捷选择条
    public TextView hintText;  //输入提示文字
    public TextView valueText;  //输入提示的值
    public TextView typeToggleText;
    public TextView availText;
    public TradeCheckbox postOnlyCheckbox;
    public boolean isBuy;  // 是要买入或者卖出
    public boolean isByUsdt;  // 是以USDT计数或者是以商品个数计数
    /**
     * When true the post-only checkbox stays hidden whatever the trade type.
     */
    public boolean quick;
    public ProductConfig spotProduct;

    //endregion

    //region Data Model

    /**
     * 输入框值的封装
     */
    public static class InputValue {
        public double value;
        public boolean isBuy;
        public boolean isByUSDT;
        public double available;
        public boolean isPostOnly;
    }

    /**
     * Builds a new snapshot on each call, so later edits to the view don't change a value already
     * returned.
     */
    public InputValue getInputValue() {
        InputValue ret = new InputValue();
        ret.isBuy = isBuy;
        ret.value = inputView.getEditTextValue();
        ret.isByUSDT = isByUsdt;
        ret.available = available;
        ret.isPostOnly = postOnly;
        return ret;
    }

    public OrderTradeType getTradeType() {
        return tradeType;
    }

    //endregion

    //region Properties Assignment

    public void updateSide(boolean isBuy) {
        this.isBuy = isBuy;
        // Changing side also resets the unit: buying starts with a quote amount, selling with a
        // coin quantity.
        this.isByUsdt = isBuy;
        resetInput();
    }

    public void setTradeType(OrderTradeType tradeType) {
        this.tradeType = tradeType;
        resetInput();
    }

    public void setTriggerPrice(double triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setLimitPrice(double limitPrice) {
        this.limitPrice = limitPrice;
        // Market types take their price from the order book or the trigger price, so a new limit
        // price only changes the estimate for limit types.
        if (tradeType.equals(OrderTradeType.Limit) || tradeType.equals(OrderTradeType.ConditionalLimit)) {
            refreshHint();
        }
    }

    public void setIsQuick(boolean quick) {
        this.quick = quick;
        // Only hides the checkbox; resetInput decides its visibility again for non-quick inputs.
        if (quick) {
            if (postOnlyCheckbox != null) {
                postOnlyCheckbox.setVisibility(GONE);
            }
        }
    }

    public void setSpotProduct(ProductConfig spotProduct, boolean isBuy) {
        if (spotProduct == null)
            return;

        this.spotProduct = spotProduct;
        this.isBuy = isBuy;
        this.isByUsdt = isBuy;

        //setup input
        postDelayed(this::refreshDelayed, 300);
    }
    //endregion

    //region Utilities

    public void writeToSize(double size) {
        inputView.setTextValue(size);
    }
    //endregion

    //region Constructor

    public SpotTradeInputView(Context context) {
        this(context, null);
    }

    public SpotTradeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    // 买盘最高价
    private double getHighestPrice() {
        if (spotProduct == null) return 0;

        double resultVal = 0;

        // Takes the maximum price among the returned bid levels, then divides by 10^priceScale.
        // Example: a raw price of 2500000 with priceScale 2 gives 25000.0. An empty book gives 0,
        // which the estimate methods treat as having no price.
        List<OrderBookLevel> bids = OrderBookManager.getInstance().getBidOrdersCopy(1);
        if (bids.isEmpty()) {
            return resultVal;
        }

        resultVal = bids.get(0).price;
        for (OrderBookLevel level : bids) {
            resultVal = Math.max(resultVal, level.price);
        }

        resultVal = resultVal * 1.0 / Math.pow(10, spotProduct.priceScale);

        return resultVal;
    }

    // 卖盘最低价
    private double getLowestAskPrice() {
        if (spotProduct == null) return 0;

        double resultVal = 0;

        // Takes the minimum among the returned ask levels, leaving zero-priced levels out of the
        // comparison, and scales by 10^priceScale as in getHighestPrice; an empty book gives 0.
        List<OrderBookLevel> asks = OrderBookManager.getInstance().getAskOrdersCopy(1);
        if (asks.isEmpty()) {
            return resultVal;
        }

        resultVal = asks.get(0).price;
        for (OrderBookLevel level : asks) {
            if (level.price == 0) {
                continue;
            }
            resultVal = Math.min(resultVal, level.price);
        }

        resultVal = resultVal * 1.0 / Math.pow(10, spotProduct.priceScale);

        return resultVal;
    }

              /***************************************** 计算对应估值 ************************************/
    // 计算获取的币数量（以最低价），参数以USDT为单位，结果以base currency为单位
    public double calcCoinNumBuyInUSDT(double value) {
        if (value <= 0)
            return 0;

        double targetPrice;
        // A market buy is priced at the lowest ask. Example: 1000 USDT at 25000 gives 0.04 coin. A
        // zero price returns 0 instead of dividing.
        if (this.tradeType.equals(OrderTradeType.Market)) {
            targetPrice = getLowestAskPrice();
        } else if (this.tradeType.equals(OrderTradeType.ConditionalMarket)) {
            targetPrice = this.triggerPrice;
        } else {
            targetPrice = this.limitPrice;
        }

        if (targetPrice == 0) {
            return 0;
        }

        return value / targetPrice;
    }


    // 计算获取的币数量（以最高价），参数以USDT为单位，结果以base currency为单位
    public double calcCoinNumSellInUSDT(double value) {
        if (value <= 0)
            return 0;

        //计算当前最高价
        double targetPrice;
        // A market sell is priced at the highest bid, the price a sell would meet.
        if (this.tradeType.equals(OrderTradeType.Market)) {
            targetPrice = getHighestPrice();
        } else if (this.tradeType.equals(OrderTradeType.ConditionalMarket)) {
            targetPrice = this.triggerPrice;
        } else {
            targetPrice = this.limitPrice;
        }

        if (targetPrice == 0) {
            return 0;
        }

        return value / targetPrice;
    }


    // 计算获取的USDT数量，参数以币数量为单位，结果以USDT为单位
    public double calcUSDTNumFoSellCoin(double value) {
        if (value <= 0)
            return 0;

        double targetPrice;
        if (this.tradeType.equals(OrderTradeType.Market)) {
            targetPrice = getHighestPrice();
        } else if (this.tradeType.equals(OrderTradeType.ConditionalMarket)) {
            targetPrice = this.triggerPrice;
        } else {
            targetPrice = this.limitPrice;
        }

        if (targetPrice == 0) {
            return 0;
        }

        // Example: 0.5 coin at a highest bid of 30000 gives 15000 USDT.
        return value * targetPrice;
    }

    // 计算需要购买的USDT数量，参数以币数量为单位，结果以USDT为单位
    public double calcUSDTNumForBuyCoin(double value) {
        if (value <= 0)
            return 0;

        double targetPrice;
        if (this.tradeType.equals(OrderTradeType.Market)) {
            targetPrice = getLowestAskPrice();
        } else if (this.tradeType.equals(OrderTradeType.ConditionalMarket)) {
            targetPrice = this.triggerPrice;
        } else {
            targetPrice = this.limitPrice;
        }

        if (targetPrice == 0) {
            return 0;
        }

        // Multiplies through DecimalUtils and fixes the result to two decimal places; the other
        // three estimates return the raw double.
        double cost = DecimalUtils.multiply(value, targetPrice);
        return DecimalUtils.safeFixedDouble(cost, 2);
    }

    public boolean canTrade() {
        String currencyName;
        // Expects spotProduct and tradeType to be set. The balance is taken in the currency the
        // side spends.
        if (isBuy) {
            currencyName = spotProduct.quoteCurrency;  //买就看计价币的余额
        } else {
            currencyName = spotProduct.baseCurrency;  //卖就看基础币的余额
        }

        //计算targetPrice
        double targetPrice;
        if (this.tradeType.equals(OrderTradeType.Market)) {
            targetPrice = isBuy ? getLowestAskPrice() : getHighestPrice();
        } else if (this.tradeType.equals(OrderTradeType.ConditionalMarket)) {
            targetPrice = this.triggerPrice;
        } else {
            targetPrice = this.limitPrice;
        }

        TWOWalletModel wallet = FundsManager.getInstance().getWalletItem(currencyName);
        if (wallet == null) {
            return false;
        }

        int valueScale = ConfigManager.getInstance().currencyValueScale(currencyName);
        // availableEv is scaled by the currency's value scale. Example: 150000000 with valueScale
        // 8 gives a balance of 1.5.
        double balance = DecimalUtils.divide(wallet.availableEv, Math.pow(10, valueScale));

        double keyinValue = inputView.getEditTextValue();

        // Converts the input into the wallet's currency before comparing. A buy by quantity needs
        // quantity × price in quote, and a sell by amount needs amount ÷ price in coins; the other
        // two cases compare directly. Example: selling 3000 USDT worth at 30000 needs at least 0.1
        // coin. Without a positive price nothing is converted and the result is true.
        if (targetPrice > 0) {
            if (isBuy) {
                if (isByUsdt)
                    return balance >= keyinValue;
                else
                    return balance >= keyinValue * targetPrice;
            } else {
                if (isByUsdt)
                    return balance >= keyinValue / targetPrice;
                else
                    return balance >= keyinValue;
            }
        } else {
            return true;
        }
    }

    public final void initView(Context context) {
        this.context = context;

        inflate(context, R.layout.layout_spot_trade_input_view, this);

        //Input
        this.inputView = findViewById(R.id.edit_input_size);

        //seekbar
        seekbar = findViewById(R.id.seebar_spot_trade);
        // Seekbar moves go through applySeekbarPercent, which writes into the input and refreshes
        // the estimate.
        seekbar.setAdapter(new FixedPercentSeekbarAdapter() {

            @Override
            public void onValueChanged(int percent) {
                applySeekbarPercent(percent);//更新输入框和估值文字
            }
        });

        hintText = findViewById(R.id.txt_spot_trade_get_hint);
        valueText = findViewById(R.id.txt_spot_trade_get_value);
        findViewById(R.id.iv_get_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                DialogUtils.showBottomTips(context, R.string.shareTips, R.string.finalpriceactual);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        typeToggleText = findViewById(R.id.txt_spot_trade_type);
        typeToggleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        typeToggleText.getPaint().setAntiAlias(true);//抗锯齿
        typeToggleText.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Switches between amount and quantity input. resetInput then clears the input and
                // rebuilds limits and hints for the new unit.
                isByUsdt = !isByUsdt;
                resetInput();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        availText = findViewById(R.id.txt_spot_trade_avai_value);
        findViewById(R.id.img_spot_trade_deposit).setOnClickListener(this::onDepositClick);
        postOnlyCheckbox = findViewById(R.id.spotPostOnlyCheckbox);
        // Only stores the flag; callers read it through getInputValue.
        postOnlyCheckbox.setOnCheckedChangeListener(this::onPostOnlyChanged);
    }

    public final void onDepositClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (isBuy) {
            // Deposits in the currency the current side spends.
            String quoteCurrency = spotProduct != null ? spotProduct.quoteCurrency : "";
            DepositEntryDialog.Companion.show(context, quoteCurrency);
        } else {
            String baseCurrency = spotProduct != null ? spotProduct.baseCurrency : "";
            DepositEntryDialog.Companion.show(context, baseCurrency);
        }
        Analytics2.click("spot_place_order", "spot_order_deposit");
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onPostOnlyChanged(boolean check) {
        postOnly = check;
    }

    public final void refreshDelayed() {
        resetInput();
    }

    public final void applySeekbarPercent(int percent) {
        // Converts the available balance to the input unit before scaling. Example: buy side by
        // quantity, 1000 USDT available, limit price 25000: 50 % gives 0.5 × 0.04 = 0.02 coin.
        // setTextValue gets true here, unlike in writeToSize.
        double ratio = percent / 100.0;
        double value = ratio * (isBuy ? (isByUsdt ? available : calcCoinNumBuyInUSDT(available)) : (isByUsdt ? calcUSDTNumFoSellCoin(available) : available));
        inputView.setTextValue(value, true);
        refreshValueText();
    }

    public void onLastTradePriceArrived(MarketTicker ticker) {
        // An unchanged close returns early. Only market types refresh, because their estimate
        // follows live prices.
        if (lastPrice != ticker.close) {
            lastPrice = ticker.close;
        } else {
            return;
        }

        if (tradeType.equals(OrderTradeType.Market) || tradeType.equals(OrderTradeType.ConditionalMarket)) {
            refreshHint();
        }
    }


    //重设快捷选择条
    public final void resetSeekbar(double value) {
        // 只要手动修改了input值，seekbar应该被重置为0。
        seekbar.setValue(0);
        refreshValueText();
    }


    //更新提示文字
    public final void refreshHint() {
        refreshValueText();
    }

    //更新提示文字内容
    public final void refreshValueText() {
        if (spotProduct == null)
            return;

        // Estimates the other side of the order from the current input. An amount shows coins, and
        // a quantity shows the quote currency, each formatted with the product's quantity
        // precision for that currency.
        double value = inputView.getEditTextValue();

        String text;
        if (isBuy) {
            if (isByUsdt) {//买币，USDT
                double coinValue = calcCoinNumBuyInUSDT(value);
                String displayCurrencyName = getDisplayCurrencyName(spotProduct.baseCurrency);
                text = DecimalUtils.safeFixed(coinValue, spotProduct.baseQtyPrecision) + " " + displayCurrencyName;
            } else { //买币，币
                double usdtValue = calcUSDTNumForBuyCoin(value);
                String displayCurrencyName = getDisplayCurrencyName(spotProduct.quoteCurrency);
                text = DecimalUtils.safeFixed(usdtValue, spotProduct.quoteQtyPrecision) + " " + displayCurrencyName;
            }
        } else {
            if (isByUsdt) {//卖币，USDT
                double coinValue = calcCoinNumSellInUSDT(value);
                String displayCurrencyName = getDisplayCurrencyName(spotProduct.baseCurrency);
                text = DecimalUtils.safeFixed(coinValue, spotProduct.baseQtyPrecision) + " " + displayCurrencyName;
            } else {
                double usdtValue = calcUSDTNumFoSellCoin(value);
                String displayCurrencyName = getDisplayCurrencyName(spotProduct.quoteCurrency);
                text = DecimalUtils.safeFixed(usdtValue, spotProduct.quoteQtyPrecision) + " " + displayCurrencyName;
            }
        }

        valueText.setText(text);
    }

    public final String getDisplayCurrencyName(String baseCurrency) {
        return ConfigManager.getInstance().getSpotDisplayCurrencyName(baseCurrency);
    }

    public void refreshAvailAsset() {  //刷新可用余额
        if (spotProduct == null)
            return;

        // Uses the wallet's availableCalc as-is, while canTrade scales availableEv instead. A
        // missing wallet counts as 0, and the text uses the currency's value precision.
        if (isBuy) {
            TWOWalletModel wallet = FundsManager.getInstance().getWalletItem(spotProduct.quoteCurrency);
            if (wallet == null) {
                available = 0;
            } else {
                available = wallet.availableCalc;
            }

            int value = ConfigManager.getInstance().currencyValuePrecision(spotProduct.quoteCurrency);
            String text = DecimalUtils.safeFixed(this.available, value) + " " + getDisplayCurrencyName(spotProduct.quoteCurrency);

            availText.setText(text);
        } else {
            TWOWalletModel wallet = FundsManager.getInstance().getWalletItem(spotProduct.baseCurrency);
            if (wallet == null) {
                available = 0;
            } else {
                available = wallet.availableCalc;
            }

            int value = ConfigManager.getInstance().currencyValuePrecision(spotProduct.baseCurrency);
            String text = DecimalUtils.safeFixed(this.available, value) + " " + getDisplayCurrencyName(spotProduct.baseCurrency);

            availText.setText(text);
        }
    }

    //重置交易输入
    public final void resetInput() {
        if (spotProduct == null)
            return;

        // Input and seekbar are cleared first, so a value typed in the previous unit is not read
        // in the new one.
        inputView.clearText(true);
        seekbar.setValue(0);
        // The toggle label names the unit the user can switch to, not the current one.
        typeToggleText.setText(context.getResources().getString(isByUsdt ? R.string.shareByquantity : R.string.shareByamount));
        if (isByUsdt) {

            int valueScale = ConfigManager.getInstance().currencyValueScale(spotProduct.quoteCurrency);
            // Amount mode: the maximum is maxOrderValueEv scaled by the quote currency's value
            // scale; the minimum is fixed at 0.01.
            double maxValue = DecimalUtils.divide(spotProduct.maxOrderValueEv, Math.pow(10, valueScale));
            double minValue = 0.01;  //默认最小的value是0.01

            inputView.setInitHint(getResources().getString(R.string.tradeAmount), getDisplayCurrencyName(spotProduct.quoteCurrency), "");
            inputView.setInitValue(maxValue, spotProduct.quoteQtyPrecision, minValue);  //输入框直接显示usdt的
        } else {

            int valueScale = ConfigManager.getInstance().currencyValueScale(spotProduct.baseCurrency);
            // Quantity mode: maximum and minimum come from maxBaseOrderSizeEv and baseTickSizeEv,
            // both scaled by the base currency's value scale. Example: baseTickSizeEv 100 with
            // scale 8 gives 0.000001.
            double maxValue = DecimalUtils.divide(spotProduct.maxBaseOrderSizeEv, Math.pow(10, valueScale));

            inputView.setInitHint(getResources().getString(R.string.tradeQuantity), getDisplayCurrencyName(spotProduct.baseCurrency), "");
            double minValue = DecimalUtils.divide(spotProduct.baseTickSizeEv, Math.pow(10, valueScale));  //获取最小的交易量
            inputView.setInitValue(maxValue, spotProduct.baseQtyPrecision, minValue);
        }
        // A new callback is set on every reset, so each manual edit zeroes the seekbar through
        // resetSeekbar.
        inputView.setValueChangeCallback(new ValueCallback2() {
            @Override
            public void onValue(double value, int accuracy) {
                //当输入框的值改变时
                resetSeekbar(value);
            }
        });

        // Buy by amount and sell by quantity show what the user receives; buy by quantity and sell
        // by amount show what it costs.
        if (isBuy) {
            if (isByUsdt) {
                hintText.setText(context.getResources().getString(R.string.accountGet));
            } else {
                hintText.setText(context.getResources().getString(R.string.placeOrderCost));
            }
        } else {
            if (isByUsdt) {
                hintText.setText(context.getResources().getString(R.string.placeOrderCost));
            } else {
                hintText.setText(context.getResources().getString(R.string.accountGet));
            }
        }

        // Post-only is offered only for Limit and ConditionalLimit orders, and never in quick
        // mode.
        if (!quick) {
            if (tradeType == OrderTradeType.Limit || tradeType == OrderTradeType.ConditionalLimit) {
                postOnlyCheckbox.setVisibility(View.VISIBLE);
            } else {
                postOnlyCheckbox.setVisibility(View.GONE);
            }
        } else {
            postOnlyCheckbox.setVisibility(View.GONE);
        }

        // Balance and estimate are refreshed last, so they match the side and unit just set.
        refreshAvailAsset();
        refreshValueText();
    }
    //endregion
}
