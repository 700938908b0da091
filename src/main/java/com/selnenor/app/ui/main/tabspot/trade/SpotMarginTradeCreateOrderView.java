package com.selnenor.app.ui.main.tabspot.trade;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import androidx.core.content.ContextCompat;
import app.config.TradeConfig;
import app.util.currency.CurrencyUtils;
import event.MarginAccountOpenEvent;
import app.event.UiEvent;
import app.funds.FundsManager;
import decoration.DebouncedClickListener;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.model.SpotTicker;
import app.order.params.OrderParams;
import app.orderbook.ConsumeOrderBook;
import app.product.ProductConfig;
import app.log.LoadingDialog;
import app.log.Toast2;
import app.dialog.RatingGuide;
import app.spot.sign.SpotSignManager;
import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.KeyboardUtils;
import app.util.PreferencesHelper;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.Collaterals;
import com.selnenor.app.databinding.LayoutSpotMarginTradeTradeviewBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginWallet;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.item.margintrade.TSpotMarginOrderResp;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.main.tabcontract.trade.FocusListener;
import com.selnenor.app.ui.main.tabcontract.trade.HeightChangeListener;
import com.selnenor.app.ui.main.tabcontract.trade.OrderTypeSelectListener;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.main.tabcontract.trade.TradeUnitHelper;
import com.selnenor.app.ui.main.tabcontract.trade.UnitChangeListener;
import com.selnenor.app.ui.main.widget.OrderTypeDialog;
import com.selnenor.app.ui.trade.common.OrderTradeType;
import com.selnenor.app.ui.trade.common.TradeBalanceMenuDialog;
import com.selnenor.app.ui.trade.common.TradeProductType;
import com.selnenor.app.ui.trade.view.TradeCheckbox;
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields are public and are read by the refresh methods below, so assigning one directly does not
 * update the UI until the matching refresh method runs.
 */
@NBSInstrumented
public class SpotMarginTradeCreateOrderView extends LinearLayout {

    /**
     * Set from getContext() in initLayout after super has stored the constructor's context; used
     * to build dialogs and cast to Activity after a successful order.
     */
    public Context context;
    /**
     * Notified only when one of the three inputs gains focus, through focusListener.
     */
    public FocusListener editFocusListener;
    /**
     * Called from onSizeChanged only when the height differs from lastHeight.
     */
    public HeightChangeListener heightListener;
    /**
     * Receives the unit code together with the currency name shown for that unit, each time
     * refreshUnitUi runs and once when it is registered.
     */
    public UnitChangeListener unitListener;
    /**
     * Inflated with attachToParent true, so its views are children of this layout and the
     * findViewById calls in initView find them.
     */
    public LayoutSpotMarginTradeTradeviewBinding binding;
    /**
     * tradeLayout and ieoLayout are shown in turn: ieoLayout replaces tradeLayout while a
     * non-limit order type is chosen inside the product's listing window, see updateIeoState.
     */
    public View tradeLayout;
    public View ieoLayout;
    /**
     * Each digit of the countdown's minutes and seconds has its own view, filled by
     * updateIeoCountdown.
     */
    public TextView minute1Tv;
    public TextView minute2Tv;
    public TextView second1Tv;
    public TextView second2Tv;
    public TextView ieoTv;
    /**
     * Built in initView; its price callback writes the limit price with animation.
     */
    public PriceQuickActionView quickPriceView;
    public TextView buyView;
    public TextView sellView;
    public TextView availableTv;
    public TextView availableCurrencyTv;
    public View tradeTypeLayout;
    public TextView tradeTypeTv;
    /**
     * triggerPriceEt and limitPriceEt share the price bounds set in updateQuantityLimits;
     * quantityEt holds an amount or a quantity according to tradeUnit.
     */
    public TradeEditText triggerPriceEt;
    public TradeEditText limitPriceEt;
    public TradeEditText quantityEt;
    public TextView amountTv;
    public TextView quantityTv;
    public SelnenorSeekbar seekbar;
    public TradeCheckbox postOnlyCheckbox;
    public MaterialButton actionButton;
    public View marginTypeLayout;
    public TextView marginTypeTv;
    public TextView getCostHintTv;
    public TextView getCostValueTv;
    public TextView getCostCurrencyTv;
    public View borrowRepayLayout;
    public TextView borrowRepayHintTv;
    public TextView borrowRepayValueTv;
    public TextView borrowRepayCurrencyTv;
    /**
     * Kept so that showOrderTypeDialog can refuse to open a second dialog while this one is
     * showing.
     */
    public OrderTypeDialog orderTypeDialog;
    /**
     * The unit label for the active tradeUnit gets primaryTextColor and the other gets
     * secondaryTextColor, in refreshUnitUi.
     */
    public int primaryTextColor;
    public int secondaryTextColor;

    /**
     * 订单类型
     */
    public OrderTradeType orderType = OrderTradeType.Limit;

    /**
     * margin type
     */
    public MarginTradeType marginType = MarginTradeType.AUTO_BORROW;

    /**
     * 交易单位 (4: 按金额, 5: 按数量)
     */
    public int tradeUnit = 5;

    /**
     * 基础币种
     */
    public String baseCurrency = "";


    /**
     * 是否是买入
     */
    public boolean isBuy = true;
    /**
     * 当前可用
     */
    public double availableBalance;
    /**
     * 当前借币量
     */
    public double borrowAmount;
    /**
     * 当前还币量
     */
    public double repayAmount;


    /**
     * Null until setSymbol runs; onMessageReceive ignores events while it is null, and several
     * refresh methods return early while it is empty.
     */
    public String symbol;               //  交易的品种
    public String quoteCurrency;       // 计价币种
    public String buyText;
    public String sellText;
    public String receiveLabel;
    public String costLabel;
    public String marginText;
    public String enableMarginText;
    /**
     * Decimal places used when formatting the available balance in refreshAvailable, chosen by
     * side.
     */
    public int quoteCurrencyPrecision;     // 计价币数值精度
    public int baseCurrencyPrecision;      // 基础币数值精度
    /**
     * Powers of ten that turn the product's integer Ev fields into decimals, e.g.
     * maxBaseOrderSizeEv 500000000 with baseValueScale 8 gives 5.0.
     */
    public int quoteValueScale;
    public int baseValueScale;
    /**
     * Power of ten for Ep price fields, such as lastPriceEp in getTradeParams and ieoOpenPriceEp
     * in checkIeoPriceLimit.
     */
    public int priceScale;
    /**
     * Shown beside base quantities and in the action button text, while base wallet lookups and
     * borrow/repay rows use baseCurrency.
     */
    public String baseDisplayName;
    /**
     * Decimal places for the borrow and repay amounts in refreshBorrowRepay: quote precision for
     * quote-side amounts, base precision for base-side amounts.
     */
    public int quoteQtyPrecision;
    public int baseQtyPrecision;

    /**
     * whether the view is visible to user
     */
    public boolean visibleToUser;

    /**
     * fee estimate and tip helper
     */
    public MarginTradeViewModel feeHelper;
    /**
     * Times of the last ticker-driven and wallet-driven refresh, compared against a 300 ms window
     * in onMessageReceive.
     */
    public long lastTickerTime = 0;
    public long lastMarginRefreshTime = 0;
    /**
     * At most one timer is kept: it is cancelled before a new one starts, when the order type is
     * Limit, when the countdown ends and on detach.
     */
    public Timer countdownTimer;

    /**
     * Both constructors run initLayout, so inflation, labels and listeners are set up the same way
     * whether the view is built in code or from XML.
     */
    public SpotMarginTradeCreateOrderView(Context context) {
        super(context);
        initLayout(context);
    }

    public SpotMarginTradeCreateOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    /**
     * Labels are loaded before initView because initView calls refreshMarginType, which writes the
     * action button text from marginText, buyText and sellText; setListener comes last because it
     * needs the views bound by initView.
     */
    public final void initLayout(Context context) {
        feeHelper = new MarginTradeViewModel(context);
        this.context = getContext();
        binding = LayoutSpotMarginTradeTradeviewBinding.inflate(LayoutInflater.from(context), this, true);
        buyText = StringUtil.getString(R.string.orderBuy);
        sellText = StringUtil.getString(R.string.orderSell);
        receiveLabel = StringUtil.getString(R.string.accountGet);
        costLabel = StringUtil.getString(R.string.placeOrderCost);
        marginText = StringUtil.getString(R.string.tradeMargin);
        enableMarginText = StringUtil.getString(R.string.margin_enable_margin);
        initView();
        setListener();
    }


    /**
     * Binds every view field; the countdown digits are looked up inside ieoLayout rather than on
     * the whole panel.
     */
    public void initView() {
        availableTv = findViewById(R.id.availableTv);
        availableCurrencyTv = findViewById(R.id.availableCurrencyTv);
        tradeTypeLayout = findViewById(R.id.tradeTypeLayout);
        tradeTypeTv = findViewById(R.id.tradeTypeTv);
        triggerPriceEt = findViewById(R.id.triggerPriceEt);
        limitPriceEt = findViewById(R.id.limitPriceEt);
        quantityEt = findViewById(R.id.quantityEt);
        seekbar = findViewById(R.id.seekbar);
        postOnlyCheckbox = findViewById(R.id.spotPostOnlyCheckbox);
        marginTypeLayout = findViewById(R.id.marginTypeLayout);
        marginTypeTv = findViewById(R.id.marginTypeTv);
        getCostHintTv = findViewById(R.id.getCostHintTv);
        getCostValueTv = findViewById(R.id.getCostValueTv);
        getCostCurrencyTv = findViewById(R.id.getCostCurrencyTv);
        borrowRepayLayout = findViewById(R.id.borrowRepayLayout);
        borrowRepayHintTv = findViewById(R.id.borrowRepayHintTv);
        borrowRepayValueTv = findViewById(R.id.borrowRepayValueTv);
        borrowRepayCurrencyTv = findViewById(R.id.borrowRepayCurrencyTv);
        buyView = findViewById(R.id.buyView);
        sellView = findViewById(R.id.sellView);
        amountTv = findViewById(R.id.amountTv);
        quantityTv = findViewById(R.id.quantityTv);
        actionButton = findViewById(R.id.actionButton);
        ieoLayout = findViewById(R.id.ieoLayout);
        tradeLayout = findViewById(R.id.tradeLayout);
        minute1Tv = ieoLayout.findViewById(R.id.minute1Tv);
        minute2Tv = ieoLayout.findViewById(R.id.minute2Tv);
        second1Tv = ieoLayout.findViewById(R.id.second1Tv);
        second2Tv = ieoLayout.findViewById(R.id.second2Tv);
        ieoTv = findViewById(R.id.ieoTv);
        primaryTextColor = ContextCompat.getColor(context, R.color.text_h1);
        secondaryTextColor = ContextCompat.getColor(context, R.color.text_h4);
        // A quick-price selection is written into the limit price with animation, the same path an
        // order book click takes for Limit orders.
        quickPriceView = new PriceQuickActionView(binding.layoutQuickPrice, new Function1<Double, Unit>() {
            @Override
            public Unit invoke(Double price) {
                setLimitPrice(price, true);
                return Unit.INSTANCE;
            }
        });
        // Runs before any symbol is set, so defaults apply; the refreshUnitUi it ends in finds no
        // symbol, so its limit and available-balance steps return at once.
        refreshMarginType();
    }


    /**
     * Returns unchanged with no symbol or no product config. For quantity unit 5 the maximum is
     * maxBaseOrderSizeEv and the step baseTickSizeEv, both divided by 10^baseValueScale; for
     * amount unit 4 the maximum is maxOrderValueEv divided by 10^quoteValueScale with a fixed 0.01
     * step. Example: baseTickSizeEv 1000 with baseValueScale 8 gives a step of 0.00001.
     */
    public final void updateQuantityLimits() {
        if (TextUtils.isEmpty(symbol)) return;
        ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (productConfig == null) {
            return;
        }
        quantityEt.setFloatAvailable(true);
        // These defaults reach setInitValue only if tradeUnit is neither 4 nor 5.
        int precision = 0;
        double maxValue = 1E9;
        double step = 1;
        if (tradeUnit == 5) {
            quantityEt.setFloatAvailable(true);
            precision = productConfig.baseQtyPrecision;
            double maxOrderSize = DecimalUtils.divide(productConfig.maxBaseOrderSizeEv, Math.pow(10, baseValueScale));
            maxValue = maxOrderSize;
            double minOrderSize = DecimalUtils.divide(productConfig.baseTickSizeEv, Math.pow(10, baseValueScale));
            step = minOrderSize;
        } else if (tradeUnit == 4) {
            precision = productConfig.quoteQtyPrecision;
            double maxOrderSize = DecimalUtils.divide(productConfig.maxOrderValueEv, Math.pow(10, quoteValueScale));
            maxValue = maxOrderSize;
            step = 0.01;
        }

        quantityEt.setInitValue(maxValue, precision, step);
        // The quantity text is cleared on every call, so any side, unit or order type change that
        // reaches here discards the typed quantity.
        quantityEt.clearText();

        // set price limit
        double maxPriceValue = DecimalUtils.divide(productConfig.maxOrderValueEv, Math.pow(10, quoteValueScale));
        double priceStep = DecimalUtils.divide(productConfig.quoteTickSizeEv, Math.pow(10, quoteValueScale));
        limitPriceEt.setInitValue(maxPriceValue, productConfig.pricePrecision, priceStep);
        triggerPriceEt.setInitValue(maxPriceValue, productConfig.pricePrecision, priceStep);

        quickPriceView.setPrecision(productConfig.pricePrecision);
    }

    /**
     * check order can valid
     *
     * @param productConfig product config
     * @return true is can trade
     */
    public boolean canTrade(ProductConfig productConfig) {
        double price = 0;
        if (orderType == OrderTradeType.Market) {
            price = OrderPriceCalculator.getBuyOrderPrice(productConfig.symbol, priceScale);
        } else if (orderType == OrderTradeType.ConditionalMarket) {
            price = triggerPriceEt.getEditTextValue();
        } else {
            price = limitPriceEt.getEditTextValue();
        }
        double quantity = quantityEt.getEditTextValue();
        if (price > 0) {
            if (isBuy) {
                if (tradeUnit == 4) {
                    return availableBalance >= quantity;
                } else {
                    return availableBalance >= quantity * price;
                }
            } else {
                if (tradeUnit == 4) {
                    return availableBalance >= quantity / price;
                } else {
                    return availableBalance >= quantity;
                }
            }
        }
        return true;
    }

    /**
     * Returns if the inputs are not bound yet; otherwise drops focus from all three inputs.
     */
    public void clearInputFocus() {
        if (quantityEt == null) {
            return;
        }
        quantityEt.clearFocus();
        limitPriceEt.clearFocus();
        triggerPriceEt.clearFocus();
    }

    /**
     * Opens the margin mode popup under marginTypeLayout, sized from tradeTypeLayout's width plus
     * 16 dp; a pick goes to setMarginType, which ignores the current mode.
     */
    public final void showTradeTypeMenu() {
        MarginTypePopup popup = new MarginTypePopup(context, tradeTypeLayout.getWidth() + DensityUtils.dp2px(16.0F), marginType);
        popup.setOnTradeTypeSelectListener(mType -> setMarginType(mType));
        popup.showAsDropDown(marginTypeLayout, -DensityUtils.dp2Px(8.0F), -DensityUtils.dp2Px(8.0F));
    }

    /**
     * Does nothing while a dialog is already showing; the listener receives the chosen order type.
     */
    public final void showOrderTypeDialog(OrderTypeSelectListener listener) {
        if (orderTypeDialog != null && orderTypeDialog.isShowing()) {
            return;
        }
        orderTypeDialog = new OrderTypeDialog(context, TradeProductType.SpotMargin, orderType, listener);
        orderTypeDialog.show();
    }

    /**
     * The chosen type goes through setOrderType, which refreshes the UI and logs an analytics
     * event.
     */
    public final void showOrderTypeSelector() {
        showOrderTypeDialog(type -> setOrderType(type));
    }

    /**
     * Buying spends the quote wallet and selling the base wallet, so availableBalance is in quote
     * or base units by side, and a missing wallet counts as 0. The text is rounded to the
     * currency's precision with trailing zeros removed. canTrade and applyPercent read
     * availableBalance, so they use the value from the last call here.
     */
    public final void refreshAvailable() {
        if (TextUtils.isEmpty(symbol)) return;
        if (isBuy) {
            TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(quoteCurrency);
            if (wallet == null) {
                availableBalance = 0d;
            } else {
                availableBalance = wallet.availableValue;
            }
            // 自动借币模式  需要计算可借
            if (marginType == MarginTradeType.AUTO_BORROW) {
                availableBalance += getBorrowableAmount(quoteCurrency);
            }
            String strValue = DecimalUtils.safeFixed(availableBalance, quoteCurrencyPrecision);
            availableTv.setText(DecimalUtils.removeExtraZeroAtEnd(strValue));
            availableCurrencyTv.setText(quoteCurrency);
        } else {
            TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(baseCurrency);
            if (wallet == null) {
                availableBalance = 0d;
            } else {
                availableBalance = wallet.availableValue;
            }
            // 自动借币模式  需要计算可借
            if (marginType == MarginTradeType.AUTO_BORROW) {
                availableBalance += getBorrowableAmount(baseCurrency);
            }
            String strValue = DecimalUtils.safeFixed(availableBalance, baseCurrencyPrecision);
            availableTv.setText(DecimalUtils.removeExtraZeroAtEnd(strValue));
            availableCurrencyTv.setText(baseDisplayName);
        }
    }

    /**
     * 按币种读取可借配额，仅用于现货界面展示。
     */
    public final double getBorrowableAmount(String currency) {
        double riskLevel = FundsManager.getInstance().getSpotMarginRiskLevel();
        if (riskLevel <= 1.5d) return 0d;
        TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(currency);
        if (wallet == null) return 0d;
        // A currency with no entry in the fixed map gets a limit of 0, which makes the final
        // minimum 0 or less, so nothing is borrowable in it.
        double fixedBorrowLimit = TradeConfig.borrowAccountBalanceMap.containsKey(currency)
                ? TradeConfig.borrowAccountBalanceMap.get(currency) : 0d;
        double currencyRemainBorrowLimit = wallet.maxAmountToBorrowRq - wallet.debtValue;
        // 全部币种的 权益. 只加不减
        double totalNetEquity = 0d;
        // 全部币种的 负债. 只加不减
        double totalDebt = 0d;
        // Sums USD equity and debt over all margin wallets that have a collateral config; positive
        // equity is weighted by the collateral coefficient, negative equity counts in full, and
        // wallets without a config are skipped.
        for (TSpotMarginWallet info : FundsManager.getInstance().getSpotMarginWalletList()) {
            Collaterals config = ConfigManager.getInstance().getCollateralByCurrency(info.currency);
            if (config == null) {
                continue;
            }
            double netEquity = DecimalUtils.multiply(info.netEquityUsdValue, info.netEquityUsdValue > 0 ? config.coefficient : 1);
            totalNetEquity += netEquity;
            totalDebt += info.debtUsdValue;
        }
        Collaterals currencyConfig = ConfigManager.getInstance().getCollateralByCurrency(currency);
        // Leverage falls back to 5 when the currency has no collateral config.
        double maxLeverage = currencyConfig != null ? currencyConfig.leverage : 5;
        // 考虑固定限额 及 当前币种剩余借币配额 和 币种总额
        double indexPrice = MarketManager.getInstance().getSpot24HIndexPrice(currency);

        // The equity-based limit, in units of the currency, is (weighted equity × (leverage − 1) −
        // total debt) ÷ index price. Example: equity 1000 USD, leverage 5, debt 500 and index
        // price 2 give (4000 − 500) ÷ 2 = 1750.
        double baseBorrowLimit = DecimalUtils.divide(
                DecimalUtils.multiply(totalNetEquity, maxLeverage - 1) - totalDebt,
                indexPrice);
        double canBorrowAmount = Math.min(fixedBorrowLimit, Math.min(baseBorrowLimit, currencyRemainBorrowLimit));
        // Continuing the example: a fixed limit of 3000 and a remaining quota of 1200 give
        // min(3000, 1750, 1200) = 1200, and 1200 × 0.99 = 1188.
        canBorrowAmount = canBorrowAmount <= 0 ? 0d : canBorrowAmount;
        // 增加 0.99 的系数
        canBorrowAmount = DecimalUtils.multiply(canBorrowAmount, 0.99);
        return canBorrowAmount;
    }

    /**
     * Clears trigger and quantity, then shows the price inputs each type needs. Limit shows the
     * limit price, refilled by force with the last price; Market hides both; ConditionalLimit
     * shows both with the limit cleared; ConditionalMarket shows only the trigger.
     */
    public final void refreshOrderTypeUi() {
        triggerPriceEt.clearText();
        quantityEt.clearText();
        switch (orderType) {
            case Limit:
                tradeTypeTv.setText(R.string.orderLimit);
                limitPriceEt.setVisibility(VISIBLE);
                triggerPriceEt.setVisibility(GONE);
                autoFillLastPrice(true);
                break;
            case Market:
                tradeTypeTv.setText(R.string.orderMarket);
                triggerPriceEt.setVisibility(GONE);
                limitPriceEt.setVisibility(GONE);
                break;
            case ConditionalLimit:
                tradeTypeTv.setText(StringUtil.getString(R.string.trade_limit_conditional));
                triggerPriceEt.setVisibility(VISIBLE);
                limitPriceEt.setVisibility(VISIBLE);
                limitPriceEt.clearText();
                break;
            case ConditionalMarket:
                tradeTypeTv.setText(StringUtil.getString(R.string.trade_market_conditional));
                triggerPriceEt.setVisibility(VISIBLE);
                limitPriceEt.setVisibility(GONE);
                break;
        }
        // INVISIBLE keeps the checkbox's space in the layout; getTradeParams sends PostOnly only
        // while the checkbox is VISIBLE and checked.
        if (orderType == OrderTradeType.Limit ||
                orderType == OrderTradeType.ConditionalLimit) {
            postOnlyCheckbox.setVisibility(VISIBLE);
        } else {
            postOnlyCheckbox.setVisibility(INVISIBLE);
        }

        // 限价模式 显示 快捷功能
        binding.layoutQuickPrice.getRoot().setVisibility(orderType == OrderTradeType.Limit ? VISIBLE : GONE);
        // Costs and listing state are refreshed before the unit lock below, and refreshUnitUi at
        // the end applies the final unit to limits, hints, the saved preference and the available
        // balance.
        refreshCostValues();
        updateIeoState();
        // Both unit labels are re-enabled first, so a lock left by an earlier auto-borrow market
        // order is lifted before the check below decides again.
        amountTv.setEnabled(true);
        quantityTv.setEnabled(true);
        // 自动借币模式市价单，只允许修改买入金额， 卖出数量
        if (marginType == MarginTradeType.AUTO_BORROW
                && (orderType == OrderTradeType.Market || orderType == OrderTradeType.ConditionalMarket)) {
            // Auto-borrow market and conditional market orders force buying by amount (unit 4) and
            // selling by quantity (unit 5), and disable the other unit label so it cannot be
            // picked.
            if (isBuy) {
                tradeUnit = 4;
                amountTv.setEnabled(true);
                quantityTv.setEnabled(false);
            } else {
                tradeUnit = 5;
                quantityTv.setEnabled(true);
                amountTv.setEnabled(false);
            }
        }
        refreshUnitUi();
    }

    /**
     * A repeat of the current mode is ignored; otherwise refreshMarginType updates the labels and
     * the unit lock and, through refreshUnitUi, the limits and the available balance.
     */
    public final void setMarginType(MarginTradeType type) {
        if (type == marginType) {
            return;
        }
        marginType = type;
        refreshMarginType();
    }

    /**
     * A same-type pick returns before any UI refresh or analytics. The event sends one of four
     * fixed strings, or an empty string for a type not listed.
     */
    public final void setOrderType(OrderTradeType type) {
        if (type == orderType) {
            return;
        }
        orderType = type;
        refreshOrderTypeUi();

        Map<String, Object> eventMap = new HashMap<>();
        String orderTypeEventStr = "";
        if (type == OrderTradeType.Market) {
            orderTypeEventStr = "market";
        } else if (type == OrderTradeType.Limit) {
            orderTypeEventStr = "limit";
        } else if (type == OrderTradeType.ConditionalLimit) {
            orderTypeEventStr = "limit_conditional";
        } else if (type == OrderTradeType.ConditionalMarket) {
            orderTypeEventStr = "market_conditional";
        }
        eventMap.put("order_type", orderTypeEventStr);
        Analytics2.click("spot", "order_type", eventMap);
    }

    /**
     * For Limit the timer is stopped and the trade layout shown. For other types, if the product
     * was listed less than ieoInitDurationMs ago, a countdown replaces the trade layout and a
     * timer updates it every second; after the window the trade layout is shown. With no symbol or
     * no product config the visibility is left as it was.
     */
    public final void updateIeoState() {
        if (orderType == OrderTradeType.Limit) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
            ieoLayout.setVisibility(GONE);
            tradeLayout.setVisibility(VISIBLE);
            return;
        }

        if (!StringUtil.isEmpty(symbol)) {
            ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            if (product != null) {
                long current = System.currentTimeMillis();
                if (current - product.listTime < product.ieoInitDurationMs) {
                    ieoLayout.setVisibility(VISIBLE);
                    tradeLayout.setVisibility(GONE);
                    // The message shows the window in whole minutes, e.g. an ieoInitDurationMs of
                    // 600000 gives 10.
                    ieoTv.setText(StringUtil.getString(R.string.notmarcon, String.valueOf(product.ieoInitDurationMs / 60000L)));

                    // The task runs on the Timer's own thread, so it posts to ieoLayout to update
                    // views on the main thread.
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            if (ieoLayout == null) {
                                return;
                            }
                            ieoLayout.post(() -> {
                                if (product != null) {
                                    updateIeoCountdown(product);
                                }
                            });
                        }
                    };
                    // Any running timer is cancelled before the new one starts, so repeated calls
                    // do not stack timers; the first tick runs at once, then one every 1000 ms.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    countdownTimer = new Timer();
                    countdownTimer.schedule(task, 0, 1000);
                } else {
                    ieoLayout.setVisibility(GONE);
                    tradeLayout.setVisibility(VISIBLE);
                }

            }
        }
    }

    /**
     * Remaining whole seconds are (listTime + ieoInitDurationMs − now) ÷ 1000; at 0 or below the
     * trade layout returns and the timer is cancelled. Example: 125 seconds gives minutes 2 and
     * seconds 5. Each passes through getTwoNumStr and is split into its first character and the
     * rest, one per digit view.
     */
    public final void updateIeoCountdown(ProductConfig product) {
        if (product == null) {
            return;
        }
        long second = (product.listTime + product.ieoInitDurationMs - System.currentTimeMillis()) / 1000L;
        if (second <= 0) {
            ieoLayout.setVisibility(GONE);
            tradeLayout.setVisibility(VISIBLE);
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        }

        int minutes = (int) (second / 60);
        String formated = StringUtil.getTwoNumStr(minutes);
        minute1Tv.setText(formated.substring(0, 1));
        minute2Tv.setText(formated.substring(1));

        int secondsLeft = (int) (second - (minutes * 60));
        String secondsLeftStr = StringUtil.getTwoNumStr(secondsLeft);
        second1Tv.setText(secondsLeftStr.substring(0, 1));
        second2Tv.setText(secondsLeftStr.substring(1));
    }


    /**
     * 刷新模式 普通 自动借币 自动还币
     */
    public final void refreshMarginType() {
        // Both unit labels are re-enabled first; only auto-borrow with a market order type
        // disables one again below.
        amountTv.setEnabled(true);
        quantityTv.setEnabled(true);
        switch (marginType) {
            case NORMAL:
                marginTypeTv.setText(StringUtil.getString(R.string.margin_normal));
                borrowRepayLayout.setVisibility(GONE);
                break;
            case AUTO_BORROW:
                marginTypeTv.setText(StringUtil.getString(R.string.margin_trade_auto_borrow));
                borrowRepayLayout.setVisibility(VISIBLE);
                borrowRepayHintTv.setText(StringUtil.getString(R.string.margin_borrowing));
                // 自动借币模式市价单，只允许修改买入金额， 卖出数量
                if ((orderType == OrderTradeType.Market || orderType == OrderTradeType.ConditionalMarket)) {
                    // Same lock as in refreshOrderTypeUi; only the label being locked changes
                    // here, since the reset above left the other enabled.
                    if (isBuy) {
                        tradeUnit = 4;
                        quantityTv.setEnabled(false);
                    } else {
                        tradeUnit = 5;
                        amountTv.setEnabled(false);
                    }
              }
                break;
            case AUTO_REPAY:
                marginTypeTv.setText(StringUtil.getString(R.string.margin_trade_auto_repay));
                borrowRepayLayout.setVisibility(VISIBLE);
                borrowRepayHintTv.setText(StringUtil.getString(R.string.margin_repaying));
                break;
        }
        if (!UserManager.getInstance().isSupportSpotMarginTrading()) {
            actionButton.setText(enableMarginText);
        } else if (marginType == MarginTradeType.AUTO_BORROW) {
            String format = StringUtil.format("%s %s %s", marginText, isBuy ? buyText : sellText, baseDisplayName);
            actionButton.setText(format);
        } else {
            String format = StringUtil.format("%s %s", isBuy ? buyText : sellText, baseDisplayName);
            actionButton.setText(format);
        }
        // The unit may have been forced above, so refreshUnitUi reapplies limits, hints and the
        // available balance, which also changes with the margin mode.
        refreshUnitUi();
    }


    /**
     * refresh ui for the buy / sell side
     */
    public final void refreshTradeSide() {
        quickPriceView.setTradeSide(isBuy);
        if (isBuy) {
            buyView.setBackgroundResource(R.drawable.spot_trade_buy_select);
            buyView.setTextColor(Color.WHITE);
            sellView.setBackgroundResource(R.drawable.spot_trade_sell_unselect);
            sellView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h1));

            if (!UserManager.getInstance().isSupportSpotMarginTrading()) {
                actionButton.setText(enableMarginText);
            } else if (marginType == MarginTradeType.AUTO_BORROW) {
                String format = StringUtil.format("%s %s %s", marginText, buyText, baseDisplayName);
                actionButton.setText(format);
            } else {
                String format = StringUtil.format("%s %s", buyText, baseDisplayName);
                actionButton.setText(format);
            }
            actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.upColor)));

        } else {
            if (!UserManager.getInstance().isSupportSpotMarginTrading()) {
                actionButton.setText(enableMarginText);
            } else if (marginType == MarginTradeType.AUTO_BORROW) {
                String format = StringUtil.format("%s %s %s", marginText, sellText, baseDisplayName);
                actionButton.setText(format);
            } else {
                String format = StringUtil.format("%s %s", sellText, baseDisplayName);
                actionButton.setText(format);
            }
            actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.downColor)));

            buyView.setBackgroundResource(R.drawable.spot_trade_buy_unselect);
            buyView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h1));
            sellView.setBackgroundResource(R.drawable.spot_trade_sell_select);
            sellView.setTextColor(Color.WHITE);
        }
        // 需要修改的 单位 有 限额 限价 触发价格。
        updateQuantityLimits();

        // The fill is forced, so a typed limit price is replaced by the last price on every side
        // change.
        if (orderType == OrderTradeType.Limit) {
            autoFillLastPrice(true);
        }

        // 买入之后，需要切换买入的单位为金额， 卖出之后需要切换单位显示为数量
        if (isBuy) {
            // Assigned after updateQuantityLimits has run, so the refreshUnitUi call at the end
            // applies limits for this new unit.
            tradeUnit = 4;
        } else {
            tradeUnit = 5;
        }

        // 自动借币模式市价单，只允许修改买入金额， 卖出数量
        amountTv.setEnabled(true);
        quantityTv.setEnabled(true);
        // Same auto-borrow market lock as in refreshOrderTypeUi, applied after the side has fixed
        // the unit.
        if (marginType == MarginTradeType.AUTO_BORROW
                && (orderType == OrderTradeType.Market || orderType == OrderTradeType.ConditionalMarket)) {
            if (isBuy) {
                amountTv.setEnabled(true);
                quantityTv.setEnabled(false);
            } else {
                quantityTv.setEnabled(true);
                amountTv.setEnabled(false);
            }
        }
        refreshUnitUi();
    }

    /**
     * Applies tradeUnit everywhere. It resets the quantity bounds, which also clears the quantity,
     * highlights the active unit label, sets the hint with its currency, tells unitListener, saves
     * the unit under spot_margin_trade_unit and recomputes the available balance. Every call
     * saves, including units forced by side or by the auto-borrow lock, and setSymbol reads the
     * key back.
     */
    public final void refreshUnitUi() {
        updateQuantityLimits();
        amountTv.setTextColor(secondaryTextColor);
        quantityTv.setTextColor(secondaryTextColor);
        if (tradeUnit == 4) {
            amountTv.setTextColor(primaryTextColor);
            quantityEt.setHint(StringUtil.format("%s (%s)", StringUtil.getString(R.string.investment_amount), quoteCurrency));
        } else if (tradeUnit == 5) {
            quantityTv.setTextColor(primaryTextColor);
            quantityEt.setHint(StringUtil.format("%s (%s)", StringUtil.getString(R.string.tradeQuantity), baseDisplayName));
        }

        if (unitListener != null) {
            if (tradeUnit == 4) {
                unitListener.onUnitChange(tradeUnit, quoteCurrency);
            } else if (tradeUnit == 5) {
                unitListener.onUnitChange(tradeUnit, baseDisplayName);
            }
        }

        PreferencesHelper.saveInt("spot_margin_trade_unit", tradeUnit);
        refreshAvailable();
    }

    /**
     * Fills a two-element array with the button's x and y on screen through getLocationOnScreen.
     */
    public int[] getActionButtonLocation() {
        int[] outLocation = new int[2];
        actionButton.getLocationOnScreen(outLocation);
        return outLocation;
    }

    /**
     * Same as getActionButtonLocation, for the margin mode selector.
     */
    public int[] getMarginTypeLocation() {
        int[] outLocation = new int[2];
        marginTypeLayout.getLocationOnScreen(outLocation);
        return outLocation;
    }

    public CharSequence getActionButtonText() {
        return actionButton.getText();
    }

    /**
     * Registers for EventBus and restarts the listing check that onDetachedFromWindow stops;
     * register and unregister are paired across attach and detach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        updateIeoState();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters and cancels the countdown so its task stops posting to views that are no
        // longer attached.
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Delivered on the main thread; refreshTradeSide rewrites the action button text, which
     * depends on whether margin trading is supported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMartinAccountOpen(MarginAccountOpenEvent event) {
        refreshTradeSide();
    }

    /**
     * Ignored until a symbol is set and while the view is hidden. Ticker events for this symbol
     * refresh cost values, and margin wallet events refresh the available balance. Each kind is
     * limited to one refresh per 300 ms on its own clock, and events inside the window are dropped
     * rather than deferred.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(UiEvent event) {
        if (symbol == null || !visibleToUser) return;
        if (event.msg.equals("_ui_event_spot_24h")) {
            // The payload is cast to SpotTicker, so this message name must carry that type.
            MarketTicker ticker = (SpotTicker) event.data;
            if (symbol.equals(ticker.symbol)) {
                if (System.currentTimeMillis() - lastTickerTime < 300)
                    return; // 300ms throttle
                lastTickerTime = System.currentTimeMillis();
                refreshCostValues();
            }
        } else if (event.msg.equals("_ui_event_spot_margin")) {
            if (System.currentTimeMillis() - lastMarginRefreshTime < 300) // 300ms throttle
                return;
            lastMarginRefreshTime = System.currentTimeMillis();
            refreshAvailable();
        }
    }

    /**
     * set order book click callback
     *
     * @param price click price
     */
    public void onOrderBookClick(double price) {
        if (orderType == OrderTradeType.Limit) {
            setLimitPrice(price, true);
        } else if (orderType == OrderTradeType.ConditionalMarket) {
            triggerPriceEt.setTextValueWithAnimation(price);
        } else if (orderType == OrderTradeType.ConditionalLimit) {
            setLimitPrice(price, true);
            triggerPriceEt.setTextValueWithAnimation(price);
        }
    }

    /**
     * Fills the limit price only when it is empty (force false), so a typed price survives a
     * refresh.
     */
    public void onRefresh() {
        if (!TextUtils.isEmpty(symbol)) {
            if (orderType == OrderTradeType.Limit) {
                autoFillLastPrice(false);
            }
        }
    }

    /**
     * heightListener hears only real height changes, tracked in lastHeight.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != lastHeight) {
            lastHeight = h;
            if (heightListener != null) {
                heightListener.onHeightChange(h);
            }
        }
    }

    /**
     * The stored flag gates onMessageReceive. On becoming visible it fills an empty limit price
     * for Limit orders, recomputes the available balance and checks the listing window again.
     */
    public void onVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
        if (visibleToUser && !TextUtils.isEmpty(symbol)) {
            if (orderType == OrderTradeType.Limit) {
                autoFillLastPrice(false);
            }
        }
        if (visibleToUser) {
            refreshAvailable();
            updateIeoState();
        }
    }

    /**
     * Starts at 0, so the first non-zero height is always reported.
     */
    public int lastHeight;

    /**
     * Wires every control to its handler; runs once from initLayout after initView has bound the
     * views.
     */
    public void setListener() {

        // 买入按钮
        buyView.setOnClickListener(this::onBuyClick);

        // 卖出按钮
        sellView.setOnClickListener(this::onSellClick);

        // 交易类型菜单
        tradeTypeLayout.setOnClickListener(this::onTradeTypeClick);

        // 委托金额
        amountTv.setOnClickListener(this::onAmountUnitClick);
        // 委托数量
        quantityTv.setOnClickListener(this::onQuantityUnitClick);

        // 仓位滑动
        seekbar.setAdapter(new FixedPercentSeekbarAdapter() {
            // Every seekbar change goes to applyPercent, which writes the quantity.
            @Override
            public void onValueChanged(int progress) {
                applyPercent(progress);
            }
        });

        // 数量
        quantityEt.setValueChangeCallback(this::onQuantityChange);

        // Limit price edits refresh costs only for limit types, see onLimitPriceChange.
        limitPriceEt.setValueChangeCallback(this::onLimitPriceChange);

        // 触发价格
        triggerPriceEt.setValueChangeCallback(this::onTriggerPriceChange);

        // The checked state needs no immediate action; getTradeParams and updateFeeEstimate read
        // it when they run.
        postOnlyCheckbox.setOnCheckedChangeListener(new TradeCheckbox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // nothing to do
            }
        });

        // 可用提示
        findViewById(R.id.availableTitleHint).setOnClickListener(this::onAvailableHintClick);

        // 转币
        findViewById(R.id.transferLayout).setOnClickListener(this::onTransferClick);

        // 买入or卖出点击
        actionButton.setOnClickListener(v -> onActionClick(v));

        // 输入框焦点监听
        limitPriceEt.setOnFocusChangeListener(focusListener);
        // All three inputs share one focus listener, which reports only focus gain.
        triggerPriceEt.setOnFocusChangeListener(focusListener);
        quantityEt.setOnFocusChangeListener(focusListener);

        // margin type 选择
        marginTypeLayout.setOnClickListener(this::onMarginTypeClick);

        findViewById(R.id.getCostHintTv).setOnClickListener(this::onGetCostHintClick);

        // Tapping the fee title shows the fee tip from feeHelper, with instrumentation calls
        // around it.
        binding.tvFeeTitle.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                feeHelper.showTipOfFee();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setOnEtFocusListener(FocusListener listener) {
        this.editFocusListener = listener;
    }

    public void setOnHeightChangeListener(HeightChangeListener listener) {
        heightListener = listener;
    }

    /**
     * Calls the new listener at once with the current unit so it starts in step with the view;
     * nothing is sent for a unit other than 4 or 5.
     */
    public void setOnTradeUnitChangeListener(UnitChangeListener listener) {
        unitListener = listener;
        if (listener != null) {
            if (tradeUnit == 4) {
                listener.onUnitChange(tradeUnit, quoteCurrency);
                return;
            }
            if (tradeUnit == 5) {
                listener.onUnitChange(tradeUnit, baseDisplayName);
            }
        }
    }

    /**
     * Shows feeHelper's tip for the cost or receive value row.
     */
    public final void onGetCostHintClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        feeHelper.showTipOfGet();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Each click handler pairs an instrumentation enter with an exit call, including on early
     * returns.
     */
    public final void onMarginTypeClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showTradeTypeMenu();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The keyboard is hidden before the order type dialog opens.
     */
    public final void onTradeTypeClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        KeyboardUtils.hideInputKeyboard(getContext(), this);
        showOrderTypeSelector();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * isBuy is set before refreshTradeSide, which reads it for styling, unit and limits.
     */
    public final void onBuyClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        isBuy = true;
        refreshTradeSide();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onSellClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        isBuy = false;
        refreshTradeSide();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A click on the current unit calls exit and returns; otherwise it switches to amount,
     * refreshes the unit UI and logs the change.
     */
    public final void onAmountUnitClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (tradeUnit == 4) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        tradeUnit = 4;
        refreshUnitUi();

        trackUnitChange("amount");
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Mirrors onAmountUnitClick for the quantity unit.
     */
    public final void onQuantityUnitClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (tradeUnit == 5) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        tradeUnit = 5;
        refreshUnitUi();

        trackUnitChange("quantity");
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Writes a share of the available balance into the quantity, in the current unit. Buy by
     * amount is balance × percent; buy by quantity first converts the balance to base units
     * through OrderPriceCalculator. Sell by amount is the base share × entry price; sell by
     * quantity is balance × percent. Example: selling 40% of 5 base at price 20 by amount gives 5
     * × 0.4 × 20 = 40.
     */
    public final void applyPercent(int progress) {
        double percent = progress / 100.0;
        double balance = availableBalance;
        double value = 0;
        if (isBuy) {
            if (tradeUnit == 4) {
                value = balance * percent;
            } else {
                balance = OrderPriceCalculator.getBuyQuantityValue(symbol, balance, orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale);
                value = balance * percent;
            }
        } else {
            if (tradeUnit == 4) {
                double price = OrderPriceCalculator.getEntryPrice(symbol, orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale);
                balance = balance * percent;
                value = balance * price;
            } else {
                value = balance * percent;
            }
        }

        quantityEt.setTextValue(value, true);
        // Cost, borrow/repay and fee estimates are recomputed for the new quantity.
        refreshCostValues();
    }

    /**
     * Checks run in order. A buy of a symbol that needs a signed term may be stopped by the
     * delisting dialog, and users without margin trading get the open-account dialog instead. Then
     * come validation, the analytics event, and either a confirmation dialog or direct submission.
     */
    public final void onActionClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (isBuy && SpotSignManager.needSignSpotTerm(symbol)) {
            if (SpotSignManager.showDelistingDialog(context)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
        if (!UserManager.getInstance().isSupportSpotMarginTrading()) {
            new OpenMarginAccountDialog(context).show();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // trackOrderClick runs whether or not validation passed and records the outcome.
        boolean clickValid = validateOrder();
        trackOrderClick(clickValid);

        if (clickValid) {
            // A confirmation appears only when the last computed borrow amount (auto-borrow) or
            // repay amount (auto-repay) is positive, with submitOrder as its confirm action; these
            // amounts come from the last refreshBorrowRepay.
            if (marginType == MarginTradeType.AUTO_BORROW && borrowAmount > 0) {
                // 弹框二次确认
                BorrowRepayConfirmDialog dialog = new BorrowRepayConfirmDialog(context, true, borrowRepayCurrencyTv.getText().toString(), DecimalUtils.doubleToString(borrowAmount), this::submitOrder);
                dialog.show();
            } else if (marginType == MarginTradeType.AUTO_REPAY && repayAmount > 0) {
                BorrowRepayConfirmDialog dialog = new BorrowRepayConfirmDialog(context, false, borrowRepayCurrencyTv.getText().toString(), DecimalUtils.doubleToString(repayAmount), this::submitOrder);
                dialog.show();
            } else {
                submitOrder();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Created on the first submit and reused; both callback paths dismiss it.
     */
    public LoadingDialog loadingDialog;
    /**
     * Shared by all three create calls. Success clears the quantity and shows the rating prompt,
     * which needs context to be an Activity; an error shows the server message in a long toast.
     */
    public ResultCallback<TSpotMarginOrderResp> orderCallback = new ResultCallback<TSpotMarginOrderResp>() {
        @Override
        public void onError(SelnenorException e) {
            loadingDialog.dismiss();
            Toast2.longError(e.errorMsg);
        }

        @Override
        public void onSuccess(TSpotMarginOrderResp result) {
            loadingDialog.dismiss();
            quantityEt.clearText();

            RatingGuide.showOnSpot((Activity) context);
        }
    };

    /**
     * Shows loading, then dispatches by type to the market, limit or conditional create call;
     * conditional market and conditional limit share one call, and params.tradeType tells them
     * apart.
     */
    public final void submitOrder() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
        if (orderType == OrderTradeType.Market) {
            TradeManager.getInstance().createSpotMarginMarketOrder(getTradeParams(), orderCallback);
        } else if (orderType == OrderTradeType.Limit) {
            TradeManager.getInstance().createSpotMarginLimitOrder(getTradeParams(), orderCallback);
        } else if (orderType == OrderTradeType.ConditionalMarket
                || orderType == OrderTradeType.ConditionalLimit) {
            TradeManager.getInstance().createSpotMarginConditionOrder(getTradeParams(), orderCallback);
        }
    }

    /**
     * Builds the request from the current inputs; isByquote is true for amount unit 4 and decides
     * whether the quantity goes into quoteQtyRq or baseQtyRq.
     */
    private OrderParams getTradeParams() {
        OrderParams params = new OrderParams();
        params.symbol = symbol;
        params.isBuy = isBuy;
        params.isByquote = tradeUnit == 4;
        double lastPrice = getLastPrice();
        // Market orders send the ticker's lastPriceEp ÷ 10^priceScale when a ticker exists, and
        // otherwise the value from getLastPrice.
        if (orderType == OrderTradeType.Market) {
            // 市价买单 使用最新的价格作为市价参数
            MarketTicker each = MarketManager.getInstance().getSpotItemModel(symbol);
            if (each != null) {
                lastPrice = DecimalUtils.divide(each.lastPriceEp, Math.pow(10, priceScale));
            }
            params.priceRp = DecimalUtils.doubleToString(lastPrice);
        } else if (orderType == OrderTradeType.Limit) {
            // Limit orders send PostOnly only when the checkbox is visible and checked, otherwise
            // GoodTillCancel.
            params.priceRp = DecimalUtils.doubleToString(limitPriceEt.getEditTextValue());
            // 限价委托，检查是否勾选 POST-ONLY
            params.timeInForce = postOnlyCheckbox.getVisibility() == VISIBLE && postOnlyCheckbox.isChecked()
                    ? "PostOnly"
                    : "GoodTillCancel";
        } else if (orderType == OrderTradeType.ConditionalMarket
                || orderType == OrderTradeType.ConditionalLimit) {
            // Conditional market sends the last price as its price and conditional limit the typed
            // limit price; both send the trigger as stopPxRp.
            params.priceRp = DecimalUtils.doubleToString(orderType == OrderTradeType.ConditionalMarket
                    ? lastPrice : limitPriceEt.getEditTextValue());
            params.stopPxRp = DecimalUtils.doubleToString(triggerPriceEt.getEditTextValue());
            // direction is true when the trigger is above the last price: with last 100, a trigger
            // of 110 gives true and 90 gives false.
            params.direction = triggerPriceEt.getEditTextValue() > lastPrice;
            params.timeInForce = postOnlyCheckbox.getVisibility() == VISIBLE && postOnlyCheckbox.isChecked()
                    ? "PostOnly"
                    : "GoodTillCancel";
            params.tradeType = orderType;
        }
        if (params.isByquote) {
            params.quoteQtyRq = DecimalUtils.doubleToString(quantityEt.getEditTextValue());
        } else {
            params.baseQtyRq = DecimalUtils.doubleToString(quantityEt.getEditTextValue());
        }
        // 自动借币 or 自动还币
        if (marginType == MarginTradeType.AUTO_BORROW) {
            // Sends the currency shown in the borrow/repay row and the borrow amount, so both
            // reflect the last refreshBorrowRepay rather than a fresh calculation.
            params.autoBorrow = true;
            params.borrowCurrency = borrowRepayCurrencyTv.getText().toString();
            params.borrowQtyRq = DecimalUtils.doubleToString(borrowAmount);
        } else if (marginType == MarginTradeType.AUTO_REPAY) {
            // Auto-repay sends its currency and amount the same way, from the last
            // refreshBorrowRepay.
            params.autoPayback = true;
            params.paybackCurrency = borrowRepayCurrencyTv.getText().toString();
            params.paybackQtyRq = DecimalUtils.doubleToString(repayAmount);
        }
        return params;
    }

    /**
     * validate order before submit order to server
     */
    public final boolean validateOrder() {
        if (((orderType == OrderTradeType.ConditionalMarket ||
                orderType == OrderTradeType.ConditionalLimit))
                && triggerPriceEt.getEditTextValue() <= 0) {
            Toast2.error(StringUtil.getString(R.string.sharePleaseetr));
            return false;
        }

        if (orderType == OrderTradeType.Limit
                || orderType == OrderTradeType.ConditionalLimit) {
            if (limitPriceEt.getEditTextValue() <= 0) {
                Toast2.error(StringUtil.getString(R.string.shareThepricec));
                return false;
            }
        }

        // Only an exact zero is rejected here; the input's own bounds come from
        // updateQuantityLimits.
        if (quantityEt.getEditTextValue() == 0) {
            if (tradeUnit == 4) {
                Toast2.error(StringUtil.getString(R.string.shareTheAmount));
            } else {
                Toast2.error(StringUtil.getString(R.string.shareThequantityc));
            }
            return false;
        }

        ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (productConfig == null) {
            return true;
        }

        if (!canTrade(productConfig)) {
            Toast2.error(R.string.Errcode_11001);
            return false;
        }

        // 买 or 卖 订单价值应大于 限额（计价币）
        double minValue = DecimalUtils.divide(productConfig.minOrderValueEv, Math.pow(10, quoteValueScale));
        // Order value is in quote units, either the amount itself for unit 4 or the quantity
        // converted by OrderPriceCalculator for unit 5. Example: minOrderValueEv 1000000 with
        // quoteValueScale 8 gives a minimum of 0.01.
        double orderValue = 0;
        if (tradeUnit == 4) {
            orderValue = quantityEt.getEditTextValue();
        } else {
            if (isBuy) {
                orderValue = OrderPriceCalculator.getBuyAmountValue(symbol, quantityEt.getEditTextValue(), orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale);
            } else {
                orderValue = OrderPriceCalculator.getSellAmountValue(symbol, quantityEt.getEditTextValue(), orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale);
            }
        }
        if (orderValue < minValue) {
            // The minimum is shown with up to 8 decimals and trailing zeros removed.
            String removeZeros = DecimalUtils.safeFixed(minValue, 8);
            removeZeros = DecimalUtils.removeExtraZeroAtEnd(removeZeros);
            Toast2.error(StringUtil.getString(R.string.shareTransactionamo, removeZeros, quoteCurrency));
            return false;
        }

        // checkIeoPriceLimit returns true when it blocks the order, so its result is inverted.
        return !checkIeoPriceLimit(productConfig);
    }

    /**
     * check order price is over limit when in ieo period
     *
     * @param config product config
     * @return is over limit, true is over limit
     */
    public final boolean checkIeoPriceLimit(ProductConfig config) {
        if (config == null) {
            return false;
        }

        if (orderType != OrderTradeType.Limit) {
            return false;
        }

        double sharePrice = limitPriceEt.getEditTextValue();
        double lastPrice = getLastPrice();

        long currentTime = System.currentTimeMillis();
        String msg = null;
        if (currentTime - config.listTime < config.ieoInitDurationMs) {
            // The local priceScale is the product's pricePrecision and hides the field; it only
            // formats the message, while the maximum uses this.priceScale.
            int priceScale = config.pricePrecision;
            // Example: ieoOpenPriceEp 15000 with a priceScale of 4 gives 15000 × 30 ÷ 10000 = 45.
            double maxPrice = config.ieoOpenPriceEp * 30.0 / Math.pow(10, this.priceScale);
            if (config.ieoOpenPriceEp > 0 &&
                    sharePrice > maxPrice &&
                    lastPrice > 0 &&
                    sharePrice > 0) {
                String ieoLimitStr = DecimalUtils.safeFixed(maxPrice, priceScale);
                // The message is filled with the window length in whole minutes and the formatted
                // maximum price.
                msg = StringUtil.format(StringUtil.getString(R.string.openpriceexceed), "" + (int) (config.ieoInitDurationMs / 60000L), ieoLimitStr);
            }
        } else {
            if (lastPrice > 0 && sharePrice > 0) {
                // Example: a last price of 100 and a buyPriceUpperLimitPct of 105 block a buy
                // priced above 105.
                if (isBuy && config.buyPriceUpperLimitPct > 0 &&
                        sharePrice > (lastPrice * config.buyPriceUpperLimitPct / 100)) {
                    msg = String.format(StringUtil.getString(R.string.ordernotexceed), config.buyPriceUpperLimitPct + "%");
                } else if (!isBuy && config.sellPriceLowerLimitPct > 0 &&
                        sharePrice < (lastPrice * config.sellPriceLowerLimitPct / 100)) {
                    msg = String.format(StringUtil.getString(R.string.ordernotbelow), config.sellPriceLowerLimitPct + "%");
                }
            }
        }
        // Whenever this returns true it has shown the dialog, unless suppressIeoDialog is set.
        if (!StringUtil.isEmpty(msg)) {
            if (!suppressIeoDialog) {
                showMessageDialog(msg);
            }
            return true;
        }
        return false;
    }

    /**
     * Set only around the call in trackOrderClick, so analytics can rerun the check without a
     * second dialog.
     */
    private boolean suppressIeoDialog;

    /**
     * Shows a dialog with only a confirm button for the price limit message.
     */
    public final void showMessageDialog(String msg) {
        ConfirmOnlyDialog dialog = new ConfirmOnlyDialog(getContext(), msg);
        dialog.show();
    }

    /**
     * Loads all per-symbol fields from ConfigManager before any refresh, since the refreshes read
     * them. Inside the listing window the order type is forced to Limit. It then refreshes the
     * order type UI, reads the saved unit, refreshes the side and fetches the base wallet, in that
     * order; refreshTradeSide sets the unit by side, replacing the value just read.
     */
    public void setSymbol(String newSymbol) {
        symbol = newSymbol;
        quickPriceView.setSymbol(newSymbol, true);
        quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
        baseCurrency = SymbolUtils.toBase(symbol);
        quoteCurrencyPrecision = ConfigManager.getInstance().currencyValuePrecision(quoteCurrency);
        baseCurrencyPrecision = ConfigManager.getInstance().currencyValuePrecision(baseCurrency);
        quoteValueScale = ConfigManager.getInstance().currencyValueScale(quoteCurrency);
        baseValueScale = ConfigManager.getInstance().currencyValueScale(baseCurrency);
        priceScale = ConfigManager.getInstance().spotPriceScale(symbol);
        baseDisplayName = SymbolUtils.toBaseDisplayName(symbol);
        ProductConfig config = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (config != null) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - config.listTime < config.ieoInitDurationMs) {
                // Set directly, not through setOrderType, so no analytics event is sent.
                orderType = OrderTradeType.Limit;
            }
            quoteQtyPrecision = config.quoteQtyPrecision;
            baseQtyPrecision = config.baseQtyPrecision;
        }
        refreshOrderTypeUi();
        // Read after refreshOrderTypeUi, whose own refreshUnitUi has already saved the unit it
        // applied.
        tradeUnit = PreferencesHelper.getInt("spot_margin_trade_unit", 5);
        refreshTradeSide();
        fetchMarginWallet();
    }


    /**
     * 限价价格自动填充为最新成交价
     */
    public final void autoFillLastPrice(boolean force) {
        if (!TextUtils.isEmpty(limitPriceEt.getText()) && !force) {
            return;
        }
        double lastPrice = getLastPrice();

        setLimitPriceSilently(lastPrice);
    }

    /**
     * 静默地默认最新价格
     */
    public final void setLimitPriceSilently(double lastPrice) {
        setLimitPrice(lastPrice, false);
    }

    /**
     * Prices of 0 or less clear the field instead of writing a non-positive value.
     */
    public final void setLimitPrice(double price, boolean animate) {
        if (price <= 0) {
            limitPriceEt.clearText();
            return;
        }
        if (animate) {
            limitPriceEt.setTextValueWithAnimation(price);
        } else {
            limitPriceEt.setTextValue(price);
        }
    }

    /**
     * Price used to convert between amount and quantity in refreshBorrowRepay: the typed limit
     * price for limit types and the last price for market types.
     */
    private double getEntryPrice() {
        double price = 0;
        if (orderType == OrderTradeType.Limit ||
                orderType == OrderTradeType.ConditionalLimit) {
            price = limitPriceEt.getEditTextValue();
        } else if (orderType == OrderTradeType.Market ||
                orderType == OrderTradeType.ConditionalMarket) {
            price = getLastPrice();
        }
        return price;
    }

    /**
     * 获取最新成交价
     *
     * @return price
     */
    private double getLastPrice() {
        // Read fresh from MarketManager on each call; no value is cached in this view.
        return MarketManager.getInstance().getSpotSymbolLastPrice(symbol);
    }

    /**
     * 基础币钱包利率未加载时，查询 margin 钱包
     */
    public final void fetchMarginWallet() {
        if (baseCurrency == null) {
            return;
        }
        TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(baseCurrency);
        if (wallet != null && wallet.hourlyInterestRateRr > 0) {
            return;
        }
        Map<String, String> query = new HashMap<>();
        query.put("currencyCode", CurrencyUtils.getCurrencyCode(baseCurrency) + "");
        HttpClientRequest.get("margin/query-wallets").setQueryParams(query).setResponseDataType(String.class).build().request();
    }


    /**
     * Sets the label first: buy by amount and sell by quantity show the receive label, the other
     * two show the cost label, since the shown value is the converted side of the input. With a
     * product config it computes that value through OrderPriceCalculator, rounds it to the
     * product's quantity precision, then refreshes borrow/repay and fees.
     */
    public final void refreshCostValues() {
        if (isBuy) {
            if (tradeUnit == 4) {
                getCostHintTv.setText(receiveLabel);
            } else {
                getCostHintTv.setText(costLabel);
            }
        } else {
            if (tradeUnit == 4) {
                getCostHintTv.setText(costLabel);
            } else {
                getCostHintTv.setText(receiveLabel);
            }
        }
        // The label updates even without a symbol; the value and its currency need one.
        if (TextUtils.isEmpty(symbol)) return;
        double quantity = quantityEt.getEditTextValue();
        String value = null;
        String currencyValue = "";
        ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (productConfig != null) {
            if (isBuy) {
                if (tradeUnit == 4) {
                    value = DecimalUtils.safeFixed(OrderPriceCalculator.getBuyQuantityValue(symbol, quantity, orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale), productConfig.baseQtyPrecision);
                    currencyValue = productConfig.baseCurrency;
                } else {
                    value = DecimalUtils.safeFixed(OrderPriceCalculator.getBuyAmountValue(symbol, quantity, orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale), productConfig.quoteQtyPrecision);
                    currencyValue = quoteCurrency;
                }
            } else {
                if (tradeUnit == 4) {
                    value = DecimalUtils.safeFixed(OrderPriceCalculator.getSellQuantityValue(symbol, quantity, orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale), productConfig.baseQtyPrecision);
                    currencyValue = productConfig.baseCurrency;
                } else {
                    value = DecimalUtils.safeFixed(OrderPriceCalculator.getSellAmountValue(symbol, quantity, orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale), productConfig.quoteQtyPrecision);
                    currencyValue = quoteCurrency;
                }
            }
            getCostValueTv.setText(value);
            getCostCurrencyTv.setText(currencyValue);
            refreshBorrowRepay();

            updateFeeEstimate();
        }
    }

    /**
     * Hides the price impact and fee rows first, so only the branch that applies shows them again.
     * Market orders get order book consumption, price impact and, if enabled, a fee estimate;
     * Limit orders get a fee estimate that also takes the post-only state; conditional types get
     * neither.
     */
    public final void updateFeeEstimate() {
        binding.tvPriceImpact.setVisibility(GONE);
        binding.layoutItemFee.setVisibility(GONE);
        boolean displayMarketEstimate = orderType == OrderTradeType.Market;
        boolean displayLimitEstimate = orderType == OrderTradeType.Limit;

        if (displayMarketEstimate) {
            double quantity = quantityEt.getEditTextValue();
            ConsumeOrderBook consume = feeHelper.calculateMarketOrderConsume(symbol, quantity, isBuy, tradeUnit);
            feeHelper.calculateMarketOrderPriceImpact(binding.tvPriceImpact, consume);
            if (feeHelper.getEnableEstFee()) {
                binding.layoutItemFee.setVisibility(VISIBLE);
                feeHelper.calculateMarketOrderFee(binding.tvFeeValue, consume, quantity, quoteCurrency, tradeUnit);
            }
        }

        if (displayLimitEstimate && feeHelper.getEnableEstFee()) {
            binding.layoutItemFee.setVisibility(VISIBLE);
            double orderQty = quantityEt.getEditTextValue();
            double orderPrice = limitPriceEt.getEditTextValue();
            ConsumeOrderBook consume = feeHelper.calculateLimitOrderConsume(symbol, orderQty, orderPrice, isBuy, tradeUnit);
            feeHelper.calculateLimitOrderFee(binding.tvFeeValue, consume, orderQty, orderPrice, quoteCurrency, tradeUnit, postOnlyCheckbox.isChecked());
        }
    }

    /**
     * 刷新自动借币 / 自动还币的数量
     */
    public final void refreshBorrowRepay() {
        if (marginType == MarginTradeType.AUTO_BORROW) {
            if (isBuy) {
                TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(quoteCurrency);
                if (wallet == null) {
                    return;
                }
                if (tradeUnit == 4) {
                    borrowAmount = Math.max(0, quantityEt.getEditTextValue() - wallet.availableValue);
                } else {
                    borrowAmount = Math.max(0, DecimalUtils.multiply(quantityEt.getEditTextValue(), getEntryPrice()) - wallet.availableValue);
                }
                borrowRepayCurrencyTv.setText(quoteCurrency);
            } else {
                TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(baseCurrency);
                if (wallet == null) {
                    return;
                }
                if (tradeUnit == 4) {
                    borrowAmount = Math.max(0, DecimalUtils.divide(quantityEt.getEditTextValue(), getEntryPrice()) - wallet.availableValue);
                } else {
                    borrowAmount = Math.max(0, quantityEt.getEditTextValue() - wallet.availableValue);
                }
                borrowRepayCurrencyTv.setText(baseCurrency);
            }
            if (borrowAmount > 0) {
                // Positive amounts pass through safeFixedUpDouble at the quote or base quantity
                // precision, matching the borrowed currency.
                borrowAmount = DecimalUtils.safeFixedUpDouble(borrowAmount, isBuy ? quoteQtyPrecision : baseQtyPrecision);
            }
            borrowRepayValueTv.setText(DecimalUtils.safeFixed(borrowAmount, isBuy ? quoteQtyPrecision : baseQtyPrecision));
        } else if (marginType == MarginTradeType.AUTO_REPAY) {
            // 买入时偿还基础币借币, 卖出时偿还计价币借币
            if (isBuy) {
                // Repay is capped by the wallet's debt. Example: selling 3 base at price 20 by
                // quantity with a quote debt of 50 gives min(60, 50) = 50. With no wallet,
                // repayAmount keeps its earlier value.
                TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(baseCurrency);
                if (wallet != null) {
                    if (tradeUnit == 4) {
                        repayAmount = Math.min(DecimalUtils.divide(quantityEt.getEditTextValue(), getEntryPrice()), wallet.debtValue);
                    } else {
                        repayAmount = Math.min(quantityEt.getEditTextValue(), wallet.debtValue);
                    }
                }
                if (repayAmount > 0) {
                    repayAmount = DecimalUtils.safeFixedUpDouble(repayAmount, baseQtyPrecision);
                }
                borrowRepayValueTv.setText(DecimalUtils.safeFixed(repayAmount, baseQtyPrecision));
                borrowRepayCurrencyTv.setText(baseCurrency);
            } else {
                TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(quoteCurrency);
                if (wallet != null) {
                    if (tradeUnit == 4) {
                        repayAmount = Math.min(quantityEt.getEditTextValue(), wallet.debtValue);
                    } else {
                        repayAmount = Math.min(DecimalUtils.multiply(quantityEt.getEditTextValue(), getEntryPrice()), wallet.debtValue);
                    }
                }
                borrowRepayCurrencyTv.setText(quoteCurrency);
                if (repayAmount > 0) {
                    repayAmount = DecimalUtils.safeFixedUpDouble(repayAmount, quoteQtyPrecision);
                }
                borrowRepayValueTv.setText(DecimalUtils.safeFixed(repayAmount, quoteQtyPrecision));
            }
        }
    }

    /**
     * Forwards only focus gain to editFocusListener; focus loss is ignored.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                if (editFocusListener != null) {
                    editFocusListener.onFocus();
                }
            }
        }
    };

    /**
     * Every quantity change, typed or from applyPercent, sets the seekbar back to 0 and refreshes
     * costs.
     */
    public final void onQuantityChange(double amount, int length) {
        seekbar.setValue(0);
        refreshCostValues();
    }

    /**
     * Ignored for market types, where the limit field is hidden; for limit types the quick price
     * row is told the new price.
     */
    public final void onLimitPriceChange(double price, int length) {
        // 只有限价才触发
        if (orderType == OrderTradeType.Limit || orderType == OrderTradeType.ConditionalLimit) {
            quickPriceView.onPriceInputChange(price);
            refreshCostValues();
        }
    }

    /**
     * Only ConditionalMarket refreshes costs on trigger change; ConditionalLimit costs follow
     * limit price changes.
     */
    public final void onTriggerPriceChange(double price, int length) {
        if (orderType == OrderTradeType.ConditionalMarket)
            refreshCostValues();
    }

    /**
     * No available-balance tip is shown in auto-repay mode.
     */
    public final void onAvailableHintClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (marginType == MarginTradeType.AUTO_REPAY) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        feeHelper.showTipOfAvailable();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The transfer dialog opens for the currency this side spends: quote when buying, base when
     * selling.
     */
    public final void onTransferClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        String currency = isBuy ? quoteCurrency : baseCurrency;
        TradeBalanceMenuDialog.Companion.show(context, currency, AccountType.SpotMargin);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 埋点
     *
     */
    public final void trackOrderClick(boolean clickValid) {
        Map<String, Object> attrs = new LinkedHashMap<>();
        attrs.put("$screen_name", "SpotMargin");
        attrs.put("$element_content", isBuy ? "buy" : "sell");
        attrs.put("time", String.valueOf(System.currentTimeMillis()));
        attrs.put("clickValid", clickValid);
        attrs.put("symbol", symbol);
        attrs.put("mIsBuy", isBuy);
        attrs.put("mOrderType", orderType);
        attrs.put("mMarginType", marginType);
        attrs.put("mTradeUnit", TradeUnitHelper.getDesc(tradeUnit));
        attrs.put("lastPrice", getLastPrice());
        ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (productConfig != null) {
            double orderValue = DecimalUtils.divide(productConfig.minOrderValueEv, Math.pow(10, quoteValueScale));
            attrs.put("minOrderValueCal", orderValue);
            // Must be cleared after the call, or a later validateOrder would block orders without
            // showing why.
            suppressIeoDialog = true;
            boolean isInIEOLimit = checkIeoPriceLimit(productConfig);
            suppressIeoDialog = false;
            attrs.put("isInIEOLimit", isInIEOLimit);
        } else {
            attrs.put("product", "null");
        }
        attrs.put("mBorrowingValue", borrowAmount);
        attrs.put("mRepayingValue", repayAmount);
        attrs.put("availableTv", availableTv.getText());
        attrs.put("getCostValueTv", getCostValueTv.getText());
        attrs.put("borrowRepayValueTv", borrowRepayValueTv.getText());
        attrs.put("borrowRepayValueTv", borrowRepayValueTv.getText());

        attrs.put("triggerPriceEt", triggerPriceEt.getText());  // 触发价格
        attrs.put("limitPriceEt", limitPriceEt.getText());      // 限价
        attrs.put("quantityEt", quantityEt.getText());  // 数量 & 金额
        attrs.put("seekbarProgress", seekbar.getProgress());
        attrs.put("seekbarValue", seekbar.getValue());
        Analytics2.eventByMap("app_click", attrs);
    }


    /**
     * Logs which unit the user switched to, "amount" or "quantity".
     */
    public final void trackUnitChange(String unit) {
        Map<String, Object> data = new HashMap<>();
        data.put("unit", unit);
        Analytics2.click("spot", "spot_unit", data);
    }

}
