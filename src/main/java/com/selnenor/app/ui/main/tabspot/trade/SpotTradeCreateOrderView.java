/*
 * A spot order-entry panel that lets the user pick buy or sell, an order type (limit, market,
 * conditional limit, conditional market), an entry unit (quote amount or base quantity) and
 * optional post-only or iceberg settings, then places the order. setSymbol loads currency
 * precisions and scales from ConfigManager and drives updateOrderTypeUi and updateSideUi, which
 * reset inputs, apply product limits through applyProductPrecision and refresh the balance and
 * estimated cost. Ticker and asset events arrive over EventBus while the view is attached, and
 * they are used only when it is visible, at most once per 300 ms per event kind. A submit tap runs
 * validateOrder, logs analytics, builds an OrderRequest in getTradeParams and sends it through
 * TradeManager with one shared callback. For non-limit types during a listing's initial window, a
 * one-second Timer drives a countdown panel in place of the form.
 */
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

import androidx.core.content.ContextCompat;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.config.TradeConfig;
import app.dialog.RatingGuide;
import app.event.UiEvent;
import app.funds.FundsManager;
import app.log.LoadingDialog;
import app.log.Toast2;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.model.SpotTicker;
import app.orderbook.ConsumeOrderBook;
import app.product.ProductConfig;
import app.spot.sign.SpotSignManager;
import app.trade.dialog.DepositTransferDialog;
import app.trade.order.OrderRequest;
import app.util.DecimalUtils;
import app.util.KeyboardUtils;
import app.util.PreferencesHelper;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.LayoutSpotTradeTradeviewBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.order.TSpotMarketOrderResp;
import com.selnenor.app.ui.main.tabcontract.trade.FocusListener;
import com.selnenor.app.ui.main.tabcontract.trade.HeightChangeListener;
import com.selnenor.app.ui.main.tabcontract.trade.IcebergTypeSelectDialog;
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

import decoration.DebouncedClickListener;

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
 * All form state lives in fields, and most methods read the current side, order type and unit
 * instead of taking them as arguments, so call order matters: precisions need the symbol, and the
 * unit UI needs the precisions.
 */
public class SpotTradeCreateOrderView extends LinearLayout {
    //下单单位：交易额
    private static final int UNIT_AMOUNT = 4;
    //下单单位：交易数量
    private static final int UNIT_QUANTITY = 5;

    /**
     * Kept from init for dialogs, the loading view and the rating guide; orderCallback casts it to
     * Activity, so this view has to be created with an Activity context.
     */
    private Context context;

    //下单类型，市价，限价，条件限价，条件市价
    private OrderTradeType orderType = OrderTradeType.Limit;

    //下单单位类型，交易数量或者交易额
    private int unitType = UNIT_QUANTITY;

    //币对
    private String symbol;
    //是否可见
    private boolean visibleToUser;
    //基准币种
    private String baseCurrency = "";
    //定价币种
    private String quoteCurrency;
    //定价币种精度
    private int quotePrecision;
    //基准币种精度
    private int basePrecision;
    //报价币种最大支持精度
    private int quoteScale;
    //基准币种最大精度
    private int baseScale;
    //价格精度
    private int priceScale;
    //交易币种名称
    private String baseDisplayName;
    //买
    private boolean isBuy = true;
    //可用余额
    private double availableBalance;
    //上次高度
    private int viewHeight;
    //高度改变监听
    private HeightChangeListener heightListener;
    //单位切换监听
    private UnitChangeListener unitListener;
    //icebe 类型 0 单数,1 金额
    private int icebergType = 0;
    //iceberg 名称
    private String icebergTypeLabel = "";
    //binding
    private LayoutSpotTradeTradeviewBinding binding;
    //底部下单按钮
    private MaterialButton actionButton;
    //ieo 布局
    private View ieoLayout;
    //正常下单布局
    private View tradeLayout;

    //计算器
    private SpotTradeViewModel calculator;

    //可用余额
    private TextView availableTv;
    //可用余额币种
    private TextView availableCurrencyTv;
    //下单类型布局
    private View tradeTypeLayout;
    //下单类型
    private TextView tradeTypeTv;
    //触发价
    private TradeEditText triggerPriceEt;
    //限价
    private TradeEditText limitPriceEt;
    //交易数量/金额
    private TradeEditText quantityEt;
    //仓位seekbar
    private SelnenorSeekbar seekbar;
    //post only 布局
    private TradeCheckbox postOnlyCheckbox;
    //买
    private TextView buyTv;
    //卖
    private TextView sellTv;
    //交易额
    private TextView amountTv;
    //交易数量
    private TextView quantityTv;
    //成交额预估提示
    private TextView getCostHintTv;
    //成交额预估
    private TextView getCostValueTv;
    //成交额预估计算币种
    private TextView costCurrencyTv;
    //下单loading
    private LoadingDialog loadingDialog;
    //focus listener
    private FocusListener focusListener;

    //用来格式化倒计时
    private TextView minute1Tv, minute2Tv, second1Tv, second2Tv;
    //countdown timer
    private Timer countdownTimer;
    //ieo 限制文本
    private TextView ieoTv;

    //买、卖 文本
    private String buyText;
    /**
     * Loaded once in init; updateSideUi joins the side label with baseDisplayName to form the
     * action button text, such as the buy label followed by the base name.
     */
    private String sellText;

    //预计获得文本
    private String accountGetText;
    //报单价值文本
    private String placeOrderCostText;
    //选中单位文本颜色
    private int primaryTextColor;
    //未选中单位文本颜色
    private int secondaryTextColor;

    //最低icerberg 数量
    private double minIcebergQty;

    //可切换类型弹窗
    private OrderTypeDialog tradeTypeDialog;
    //快捷通道
    private PriceQuickActionView quickPriceView;

    /**
     * Both constructors go through init, so views, strings and listeners exist before any public
     * setter can be called.
     */
    public SpotTradeCreateOrderView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor used when the view is inflated from XML; attrs go only to the superclass.
     */
    public SpotTradeCreateOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Order matters here: the binding inflates into this view before initView looks up children
     * with findViewById, and setListener needs the fields that initView fills.
     */
    private void init(Context context) {
        calculator = new SpotTradeViewModel(context);
        this.context = context;
        // attachToRoot is true, so the inflated children become children of this LinearLayout and
        // findViewById on this view finds them.
        binding = LayoutSpotTradeTradeviewBinding.inflate(LayoutInflater.from(context), this, true);
        buyText = StringUtil.getString(R.string.orderBuy);
        sellText = StringUtil.getString(R.string.orderSell);
        accountGetText = StringUtil.getString(R.string.accountGet);
        placeOrderCostText = StringUtil.getString(R.string.placeOrderCost);
        initView();
        setListener();
    }

    /**
     * Shared by the limit, trigger and quantity inputs; only gaining focus is reported and losing
     * it is ignored. focusListener stays null until setOnEtFocusListener is called, and then
     * nothing is reported.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (focusListener != null) {
                    focusListener.onFocus();
                }
            }
        }
    };

    /**
     * Wires each control to its handler: edits to quantity, limit or trigger price re-run the cost
     * estimate, the seekbar fills the quantity by percent, and the action button runs validation
     * and then submission.
     */
    public void setListener() {
        buyTv.setOnClickListener(this::onBuyClick);
        sellTv.setOnClickListener(this::onSellClick);
        tradeTypeLayout.setOnClickListener(this::onOrderTypeClick);
        amountTv.setOnClickListener(this::onAmountUnitClick);
        quantityTv.setOnClickListener(this::onQuantityUnitClick);
        //仓位控制监听
        seekbar.setAdapter(new FixedPercentSeekbarAdapter() {
            // The value is a percent; setQuantityByPercent divides it by 100, so 25 means a
            // quarter of the available balance.
            @Override
            public void onValueChanged(int value) {
                setQuantityByPercent(value);
            }

        });
        // Despite its name, onSeekbarChanged handles typed quantity changes; it resets the seekbar
        // to 0 so the bar no longer shows a percent the user overwrote.
        quantityEt.setValueChangeCallback(this::onSeekbarChanged);
        limitPriceEt.setValueChangeCallback(this::onLimitPriceChanged);
        triggerPriceEt.setValueChangeCallback(this::onTriggerPriceChanged);
        // Post-only and iceberg exclude each other: checking post-only unchecks iceberg here, and
        // onIcebergChecked unchecks post-only in the other direction.
        postOnlyCheckbox.setOnCheckedChangeListener(new TradeCheckbox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                Analytics2.click("spot", "Post_only");
                if (isChecked) {
                    binding.icebergBox.setChecked(false);
                }
            }
        });
        findViewById(R.id.getCostHintTv).setOnClickListener(this::onGetCostHintClick);
        findViewById(R.id.depositLayout).setOnClickListener(this::onDepositClick);
        actionButton.setOnClickListener(this::onSubmitClick);

        //icebraget
        binding.icebergBox.setOnCheckedChangeListener(this::onIcebergChecked);
        //选择iceberget 类型
        binding.icebergTypeLayout.setOnClickListener(this::onIcebergTypeClick);

        //手续费 tip
        binding.tvFeeTitle.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                calculator.showTipOfFee();
            }
        });
        //监听
        limitPriceEt.setOnFocusChangeListener(focusChangeListener);
        triggerPriceEt.setOnFocusChangeListener(focusChangeListener);
        quantityEt.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Only one focus listener is kept; a new call replaces the previous one, and passing null
     * stops the reports.
     */
    public void setOnEtFocusListener(FocusListener listener) {
        this.focusListener = listener;
    }

    //设置 高度变化监听
    public void setOnHeightChangeListener(HeightChangeListener listener) {
        // heightListener is called from onSizeChanged only when the height differs from the last
        // value seen.
        this.heightListener = listener;
    }

    //设置单位切换监听
    public void setOnTradeUnitChangeListener(UnitChangeListener listener) {
        // Replays the current unit to a newly set listener at once instead of waiting for the next
        // switch. The label is the quote currency for the amount unit and the base display name
        // for the quantity unit; before setSymbol both names are still null.
        this.unitListener = listener;
        if (listener != null) {
            if (unitType == UNIT_AMOUNT) {
                listener.onUnitChange(unitType, quoteCurrency);
            } else if (unitType == UNIT_QUANTITY) {
                listener.onUnitChange(unitType, baseDisplayName);
            }
        }
    }

    /**
     * 获取当前币种实时最新价格
     */
    private double getLastPrice() {
        // Reads the latest spot price from MarketManager for the current symbol. Callers treat 0
        // or less as no price: setLimitPrice then clears the field and the price-band rules in
        // checkIeoPriceLimit do not fire.
        double lastPrice = 0;
        //获取实时盘口最新价
        lastPrice = MarketManager.getInstance().getSpotSymbolLastPrice(symbol);
        return lastPrice;
    }

    //设置币对
    public void setSymbol(String symbol) {
        // Until this runs, symbol is null and the balance, cost, refresh and event paths return
        // early, so it has to come before the view is used.
        this.symbol = symbol;
        quickPriceView.setSymbol(symbol, true);
        //初始化 精度
        quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(this.symbol);
        baseCurrency = SymbolUtils.toBase(this.symbol);
        quotePrecision = ConfigManager.getInstance().currencyValuePrecision(quoteCurrency);
        basePrecision = ConfigManager.getInstance().currencyValuePrecision(baseCurrency);

        quoteScale = ConfigManager.getInstance().currencyValueScale(quoteCurrency);
        baseScale = ConfigManager.getInstance().currencyValueScale(baseCurrency);
        // The price scale is per symbol and is used for the market-price conversion in
        // getTradeParams and for the IEO open-price cap.
        priceScale = ConfigManager.getInstance().spotPriceScale(this.symbol);

        //币种名称
        baseDisplayName = SymbolUtils.toBaseDisplayName(symbol);

        //检查是否为ieo 交易对,如果是，则修改下单类型
        ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(this.symbol);
        // A product is in its initial window while now minus listTime is below ieoInitDurationMs;
        // during that window the form is forced to Limit before the type UI is built.
        if (product != null) {
            if ((System.currentTimeMillis() - product.listTime) < product.ieoInitDurationMs) {
                orderType = OrderTradeType.Limit;
            }
        }
        // Resets inputs and the IEO panel for the chosen type. updateSideUi, called after the unit
        // is restored, then picks the unit from the side (amount for buy, quantity for sell) and
        // saves it.
        updateOrderTypeUi();
        //恢复 交易单位
        unitType = PreferencesHelper.getInt("spot_trade_unit", UNIT_QUANTITY);
        //刷新买卖 UI，并触发一次 unitUi 更新
        updateSideUi();
    }

    //在单位切换时候 填充一次最新价
    private void fillLastPrice(double lstPrice) {
        // Sets the price without animation; a price of 0 or less clears the field through
        // setLimitPrice.
        setLimitPrice(lstPrice, false);
    }

    /**
     * 上次处理行情、资产事件的时间，用于节流
     */
    private long lastTickerTime = 0;
    /**
     * Each event kind has its own timestamp, so a burst of tickers cannot suppress an asset
     * update.
     */
    private long lastAssetTime = 0;

    //行情、资产变化时刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(UiEvent event) {
        // Runs on the main thread because of the Subscribe mode. Events that arrive before
        // setSymbol or while the view is hidden are dropped, so onVisibleToUser refreshes the
        // balance when the view is shown again.
        if (symbol == null) return;
        if (!visibleToUser) return;
        if (event.msg.equals("_ui_event_spot_24h")) {
            // For this message the payload is cast to SpotTicker, and tickers for other symbols
            // are ignored.
            SpotTicker ticker = (SpotTicker) event.data;
            if (symbol.equals(ticker.symbol)) {
                long current = System.currentTimeMillis();
                // A ticker within 300 ms of the last handled one is dropped; for example, ticks at
                // 0, 200 and 350 ms update the estimate at 0 and 350 only.
                if ((current - lastTickerTime) < 300) return;
                lastTickerTime = current;
                //计算预估成交额
                updateGetCost();
            }
            // Returning here keeps a ticker event from reaching the asset check below.
            return;
        }

        if (event.msg.equals("_ui_event_total_asset")) {
            long current = System.currentTimeMillis();
            if ((current - lastAssetTime) < 300) return;
            lastAssetTime = current;
            updateAvailableBalance();
        }

    }

    //更新当前可用余额
    private void updateAvailableBalance() {
        // Buying spends the quote currency and selling spends the base currency, so the wallet
        // that is read follows isBuy. The availableBalance set here feeds setQuantityByPercent and
        // the zero-balance check in validateOrder.
        if (TextUtils.isEmpty(symbol)) return;
        if (isBuy) {
            TWOWalletModel wallet = FundsManager.getInstance().getWalletItem(quoteCurrency);
            if (wallet == null) {
                // A missing wallet counts as zero, which later makes validateOrder open the
                // deposit dialog for market and limit orders.
                availableBalance = 0;
            } else {
                availableBalance = wallet.availableCalc;
            }
            int precision = quotePrecision;
            //数量展示做处理，大余100W，展示2位小数点
            if (availableBalance > 1000000) {
                // Balances above one million show at most two decimals, so a quote precision of 6
                // is cut to 2 to keep the text short.
                precision = Math.min(precision, 2);
            }
            String text = DecimalUtils.safeFixed(availableBalance, precision);
            availableTv.setText(text);
            availableCurrencyTv.setText(quoteCurrency);
        } else {
            TWOWalletModel wallet = FundsManager.getInstance().getWalletItem(baseCurrency);
            if (wallet == null) {
                availableBalance = 0;
            } else {
                availableBalance = wallet.availableCalc;
            }
            // Same display rule for the base side, using the base precision and the base display
            // name as the label.
            int precision = basePrecision;
            //数量展示做处理，大余100W，展示2位小数点
            if (availableBalance > 1000000) {
                precision = Math.min(precision, 2);
            }
            String text = DecimalUtils.safeFixed(availableBalance, precision);
            availableTv.setText(text);
            availableCurrencyTv.setText(baseDisplayName);
        }
    }

    /**
     * Fills the price inputs the current order type shows: limit gets the limit price, conditional
     * market gets the trigger, and conditional limit gets both with the same price. A market order
     * ignores the click.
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
     * A price of 0 or less clears the field rather than showing 0, which is what happens when no
     * last price is known yet.
     */
    private void setLimitPrice(double price, boolean animate) {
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
     * Only a Limit form gets a price here, and only if its price field is empty, so a price the
     * user typed is kept.
     */
    public void onRefresh() {
        if (TextUtils.isEmpty(symbol)) return;
        if (orderType == OrderTradeType.Limit) {
            fillPriceIfEmpty(false);
        }
    }

    /**
     * Reports only real height changes. viewHeight starts at 0, so the first layout with a
     * positive height notifies the listener if one is set.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != viewHeight) {
            viewHeight = h;
            if (heightListener != null) {
                heightListener.onHeightChange(h);
            }
        }
    }

    /**
     * Sets the gate that onMessageReceive checks and, when the view becomes visible, catches up on
     * the price, balance and IEO state that were skipped while it was hidden.
     */
    public void onVisibleToUser(boolean visible) {
        this.visibleToUser = visible;
        //如果是可见了
        if (visible) {
            if (!TextUtils.isEmpty(symbol)) {
                if (orderType == OrderTradeType.Limit) {
                    fillPriceIfEmpty(false);
                }
            }
            //刷新可用余额
            updateAvailableBalance();
            //检查当前symbol 是否处于ieo 交易时间
            updateIeoCountdown();
        }
    }

    //检查当前是否可以交易
    public boolean canTrade(ProductConfig product) {
        //检查余额是否足够，如果否，则 无法交易
        String currency = "";
        // Compares the funds available in the spent currency with what the order needs. Buying in
        // the amount unit needs the quantity in quote; buying in the quantity unit needs quantity
        // times price, so 2 at 30000 needs 60000; selling in the amount unit needs quantity
        // divided by price; selling in the quantity unit needs the quantity in base.
        if (isBuy) {
            currency = product.quoteCurrency;
        } else {
            currency = product.baseCurrency;
        }

        //下单价格
        double orderPrice = 0;
        // A market order takes its price from OrderPriceCalculator, a conditional market order
        // uses the trigger price, and every other type uses the limit field.
        if (orderType == OrderTradeType.Market) {
            //如果是市价，则 用当前价格...
            orderPrice = OrderPriceCalculator.getBuyOrderPrice(product.symbol, priceScale);
        } else if (orderType == OrderTradeType.ConditionalMarket) {
            //如果是条件市价，则 用触发价格。。
            orderPrice = triggerPriceEt.getEditTextValue();
        } else {
            orderPrice = limitPriceEt.getEditTextValue();
        }
        //账户可用余额
        TWOWalletModel wallet = FundsManager.getInstance().getWalletItem(currency);
        // Without a wallet for the currency the order cannot be funded.
        if (wallet == null) return false;
        int scale = ConfigManager.getInstance().currencyValueScale(currency);
        // Available funds are recomputed from the raw availableEv and the currency scale instead
        // of availableBalance; for example, 250000000 at scale 8 gives 2.5.
        double available = DecimalUtils.divide(wallet.availableEv, Math.pow(10, scale));

        //下单数量 OR 下单金额
        double quantity = quantityEt.getEditTextValue();

        if (orderPrice > 0) {
            if (isBuy) {
                if (unitType == UNIT_AMOUNT) {
                    return available >= quantity;
                } else {
                    return available >= quantity * orderPrice;
                }
            } else {
                if (unitType == UNIT_AMOUNT) {
                    return available >= quantity / orderPrice;
                } else {
                    return available >= quantity;
                }
            }
        } else {
            // Without a positive price the needed funds cannot be computed, so the order passes
            // this check.
            return true;
        }

    }


    //如果没有价格，则填充一个最新价格
    private void fillPriceIfEmpty(boolean forced) {
        //已经有价格了
        if (!TextUtils.isEmpty(limitPriceEt.getText()) && !forced) {
            // forced set to true overwrites a typed price: updateSideUi and updateOrderTypeUi pass
            // true, while onRefresh and onVisibleToUser pass false and keep what the user entered.
            return;
        }
        //限价单
        double lastPrice = getLastPrice();
        fillLastPrice(lastPrice);
    }


    //validateOrder 校验订单
    private boolean validateOrder() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast or
        // dialog, and a false result keeps submitOrder from running. The delisting and innovation
        // checks return false when their dialog is shown, so the user taps submit again
        // afterwards.
        if (isBuy && SpotSignManager.needSignSpotTerm(symbol)
                && SpotSignManager.showDelistingDialog(getContext())) {
            //如果需要签署风险条款，并且弹出了 退市风险提示
            return false;
        }
        //检查余额是否不足
        if ((orderType == OrderTradeType.Market || orderType == OrderTradeType.Limit) && availableBalance <= 0) {
            //余额不足。
            DepositTransferDialog.show(context, symbol, isBuy, "spot_place_order");
            return false;
        }
        // Conditional orders skip the zero-balance check above and canTrade below, but they need a
        // positive trigger price.
        if ((orderType == OrderTradeType.ConditionalLimit || orderType == OrderTradeType.ConditionalMarket)
                && triggerPriceEt.getEditTextValue() <= 0) {
            Toast2.error(StringUtil.getString(R.string.sharePleaseetr));
            return false;
        }
        // Limit and conditional limit orders need a positive limit price.
        if ((orderType == OrderTradeType.Limit || orderType == OrderTradeType.ConditionalLimit)
                && limitPriceEt.getEditTextValue() <= 0) {
            Toast2.error(StringUtil.getString(R.string.shareThepricec));
            return false;
        }
        // Only a quantity of exactly zero is rejected here; the toast names the amount or the
        // quantity to match the current unit.
        if (quantityEt.getEditTextValue() == 0) {
            if (unitType == UNIT_AMOUNT) {
                Toast2.error(StringUtil.getString(R.string.shareTheAmount));
            } else {
                Toast2.error(StringUtil.getString(R.string.shareThequantityc));
            }
            return false;
        }
        ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        // Without product config the rest of the checks (minimum value, funds, iceberg, survey,
        // price band) are skipped and the order is accepted.
        if (product == null) return true;
        //检查订单金额是否满足要求
        double minOrderValue = DecimalUtils.divide(product.minOrderValueEv, Math.pow(10, quoteScale));
        // The order value compared with the minimum is the typed amount in the amount unit, or a
        // quote value that OrderPriceCalculator derives from the side, type and price inputs in
        // the quantity unit. The minimum is minOrderValueEv over the quote scale; for example,
        // 5000000 at scale 6 is 5.
        double orderAmount = 0;
        if (unitType == UNIT_AMOUNT) {
            orderAmount = quantityEt.getEditTextValue();
        } else if (isBuy) {
            orderAmount = OrderPriceCalculator.getBuyAmountValue(symbol, quantityEt.getEditTextValue(), orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale);
        } else {
            orderAmount = OrderPriceCalculator.getSellAmountValue(symbol, quantityEt.getEditTextValue(), orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale);
        }
        if (orderAmount < minOrderValue) {
            // The toast shows the minimum with 8 decimals, trailing zeros removed, followed by the
            // quote currency.
            Toast2.error(StringUtil.getString(R.string.shareTransactionamo, DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(minOrderValue, 8)), quoteCurrency));
            return false;
        }
        // canTrade is consulted only for market and limit orders, which reuse the deposit dialog
        // when funds are short.
        if (orderType == OrderTradeType.Market || orderType == OrderTradeType.Limit) {
            //检查余额是否足够
            if (!canTrade(product)) {
                //余额不足，弹框：
                DepositTransferDialog.show(context, symbol, isBuy, "spot_place_order");
                return false;
            }
        }
        //检查iceberg 参数
        if (binding.icebergBox.getVisibility() == View.VISIBLE) {
            if (binding.icebergBox.isChecked()) {
                if (binding.icebergNumEt.getEditTextValue() > 0) {
                    if (binding.icebergNumEt.getEditTextValue() < minIcebergQty) {
                        Toast2.error(StringUtil.getString(R.string.order_iceberg_lower_tip, DecimalUtils.doubleToString(minIcebergQty)));
                        return false;
                    }
                } else {
                    Toast2.error(StringUtil.getString(R.string.order_iceberg_empty_tip));
                    return false;
                }
            }
        }
        //检查是否签署过试点项目
        boolean innovation = SpotSignManager.needSignSpotTerm(symbol, "spot_pilot_questinnaire");
        // The innovation questionnaire blocks the order only when the dialog is actually shown.
        if (innovation) {
            //弹出 创新风险测试问卷弹框
            if (SpotSignManager.showInnovationSignDialog(context)) {
                return false;
            }
        }

        //校验价格是否在 开放价格 范围内
        if (checkIeoPriceLimit(product)) {
            return false;
        }

        return true;

    }

    //为 true 时，价格范围检查不弹框
    private boolean silentPriceCheck;

    //订单价格是否在ieo 限制的价格范围内
    private boolean checkIeoPriceLimit(ProductConfig product) {
        // Returns true when the price breaks a rule and shows a dialog unless silentPriceCheck is
        // set. Only limit orders are checked, and a product of null passes.
        if (product == null) return false;
        if (orderType != OrderTradeType.Limit) return false;
        double targetPrice = limitPriceEt.getEditTextValue();
        double spotPrice = getLastPrice();
        String errMeg = null;
        //ieo 限价
        if ((System.currentTimeMillis() - product.listTime) < product.ieoInitDurationMs) {
            int precision = product.pricePrecision;
            // During the initial window the cap is 30 times the raw open price over ten to the
            // priceScale: ieoOpenPriceEp 100000 with priceScale 4 gives 3000000 over 10000, which
            // is 300, so a limit above 300 is rejected. An open price of 0 or less turns the cap
            // off.
            double openPrice = (product.ieoOpenPriceEp * 30.0);
            double noopenPrice = openPrice / Math.pow(10, priceScale);
            if (product.ieoOpenPriceEp > 0) {
                //ieo 开放 价格范围30:1
                if (targetPrice > noopenPrice && spotPrice > 0 && targetPrice > 0) {
                    // The message gives the window length in whole minutes, so 1800000 ms shows as
                    // 30, along with the cap at the product's price precision.
                    errMeg = StringUtil.format(StringUtil.getString(R.string.openpriceexceed), (int) (product.ieoInitDurationMs / 60 / 1000) + "", DecimalUtils.safeFixed(noopenPrice, precision));
                }
            }
        } else {
            //非ieo 限价
            if (spotPrice > 0 && targetPrice > 0) {
                // Outside the window a buy price is capped at the last price times
                // buyPriceUpperLimitPct percent, so a last price of 100 with 110 gives a cap of
                // 110. A sell price has a floor from sellPriceLowerLimitPct in the same way, and a
                // percent of 0 or less turns the rule off.
                if (isBuy && product.buyPriceUpperLimitPct > 0) {
                    //买单，不能超过现价的n%，价格上限
                    double topPrice = spotPrice * product.buyPriceUpperLimitPct / 100;
                    if (targetPrice > topPrice) {
                        errMeg = String.format(StringUtil.getString(R.string.ordernotexceed), product.buyPriceUpperLimitPct + "%");
                    }
                } else if (!isBuy && product.sellPriceLowerLimitPct > 0) {
                    //卖单，不能低于现价的n%，价格下限
                    double bottomPrice = spotPrice * product.sellPriceLowerLimitPct / 100;
                    if (targetPrice < bottomPrice) {
                        errMeg = String.format(StringUtil.getString(R.string.ordernotbelow), product.sellPriceLowerLimitPct + "%");
                    }

                }
            }
        }
        // Any message means the order breaks a rule, whether or not the dialog was shown.
        if (!StringUtil.isEmpty(errMeg)) {
            if (!silentPriceCheck) {
                showMessageDialog(errMeg);
            }
            return true;
        }
        return false;
    }

    //刷新ieo 倒计时布局
    private void updateIeoCountdown() {
        // Switches between the countdown panel and the normal form. Limit orders get the normal
        // form and any running timer is stopped; for other types the panel is shown while the
        // product is in its initial window.
        if (orderType == OrderTradeType.Limit) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
            ieoLayout.setVisibility(GONE);
            tradeLayout.setVisibility(VISIBLE);
            return;
        }
        //检查当前symbol 是否处于ieo 交易时间
        if (!StringUtil.isEmpty(symbol)) {
            ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            if (product != null) {
                if ((System.currentTimeMillis() - product.listTime) < product.ieoInitDurationMs) {
                    ieoLayout.setVisibility(View.VISIBLE);
                    tradeLayout.setVisibility(View.GONE);
                    // The window length is shown in whole minutes, so 1800000 ms becomes 30.
                    int duration = (int) (product.ieoInitDurationMs / 60 / 1000);
                    ieoTv.setText(StringUtil.getString(R.string.notmarcon, String.valueOf(duration)));
                    //更新 倒计时
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            if (ieoLayout == null) return;
                            // TimerTask runs on a background thread, so the countdown update is
                            // posted to the view's UI thread.
                            ieoLayout.post(() -> {
                                refreshCountdown(product);
                            });
                        }
                    };
                    // Any earlier timer is cancelled so that only one ticks; the new one fires at
                    // once and then every second.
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
     * Switching side reruns updateSideUi, which recolors the controls, clears the quantity,
     * refills the limit price and picks the unit for the side.
     */
    private void onBuyClick(View view) {
        isBuy = true;
        updateSideUi();

    }

    private void onSellClick(View view) {
        isBuy = false;
        updateSideUi();

    }


    /**
     * 提交下单
     */
    private void onSubmitClick(View view) {
        // Analytics is logged for every tap, valid or not, before the order is sent.
        boolean valid = validateOrder();
        trackOrderClick(valid);
        if (valid) {
            submitOrder();
        }
    }

    //onIcebergChecked
    private void onIcebergChecked(boolean checked) {
        // The iceberg size field is cleared on both check and uncheck, so an old size never
        // carries over.
        if (checked) {
            binding.icebergLayout.setVisibility(VISIBLE);
            //考虑 postOnly 和iceberget 同时选中的情况下，则 取消postOnly
            postOnlyCheckbox.setChecked(false);
        } else {
            binding.icebergLayout.setVisibility(GONE);
        }
        binding.icebergNumEt.clearText();

    }

    //onIcebergTypeClick
    private void onIcebergTypeClick(View view) {
        // The dialog reports the chosen type back through onIcebergTypeSelected.
        IcebergTypeSelectDialog dialog = new IcebergTypeSelectDialog(context, icebergType, icebergTypeLabel, this::onIcebergTypeSelected);
        dialog.show();
    }

    /**
     * Returns Unit because the dialog takes a Kotlin function. The type change resets the iceberg
     * input so its limits match the new type: 0 means a count of orders, any other value means a
     * size per order.
     */
    private Unit onIcebergTypeSelected(Integer type) {
        icebergType = type;
        resetIceberg();
        return Unit.INSTANCE;
    }

    /**
     * 显示 下单类型弹窗
     */
    private void showOrderTypeSelector() {
        showOrderTypeDialog(this::setOrderType);
    }

    //设置下单类型
    private void setOrderType(OrderTradeType type) {
        // Choosing the current type again does nothing, so the inputs are not cleared. Otherwise
        // updateOrderTypeUi resets the form and analytics gets a fixed name for the type.
        if (type == this.orderType) return;
        this.orderType = type;
        updateOrderTypeUi();
        Map<String, String> map = new HashMap<>();
        String orderTypeName = "";
        if (type == OrderTradeType.Market) {
            orderTypeName = "market";
        } else if (type == OrderTradeType.Limit) {
            orderTypeName = "limit";
        } else if (type == OrderTradeType.ConditionalLimit) {
            orderTypeName = "limit_conditional";
        } else if (type == OrderTradeType.ConditionalMarket) {
            orderTypeName = "market_conditional";
        }
        map.put("order_type", orderTypeName);
        Analytics2.click("spot", "order_type", map);
    }

    //onOrderTypeClick
    private void onOrderTypeClick(View view) {
        KeyboardUtils.hideInputKeyboard(getContext(), SpotTradeCreateOrderView.this);
        showOrderTypeSelector();
    }

    //点击交易量
    private void onQuantityUnitClick(View view) {
        // Tapping the selected unit again does nothing. A switch resets the iceberg type to order
        // count, since a size entered in the old unit no longer matches; updateUnitUi then
        // reapplies precisions, which clears the quantity.
        if (unitType == UNIT_QUANTITY) {
            return;
        }
        unitType = UNIT_QUANTITY;
        //重置数量选择
        icebergType = 0;
        updateUnitUi();
        trackUnitChange("quantity");
    }

    //点击交易额
    private void onAmountUnitClick(View view) {
        // Mirror of the quantity switch: no-op when already selected, otherwise the iceberg type
        // is reset and the unit UI rebuilt.
        if (unitType == UNIT_AMOUNT) {
            return;
        }
        unitType = UNIT_AMOUNT;
        //重置数量选择
        icebergType = 0;
        updateUnitUi();
        trackUnitChange("amount");
    }


    //tracker unit 切换
    private void trackUnitChange(String unitName) {
        Map<String, String> map = new HashMap<>();
        map.put("unit", unitName);
        Analytics2.click("spot", "spot_unit", map);
    }

    //数量输入变化
    private void onSeekbarChanged(double value, int widgetIndex) {
        //手动更新了数字，重置游标
        seekbar.setValue(0);
        //计算预估成交额
        updateGetCost();
        //刷新iceberg
        if (binding.icebergLayout.getVisibility() == VISIBLE) {
            // The iceberg minimum depends on the quantity (one fiftieth of it), so the hint is
            // recomputed while the iceberg panel is open.
            updateIcebergHint();
        }
    }

    //限价输入变化
    private void onLimitPriceChanged(double price, int widgetIndex) {
        // Limit price edits count only for limit and conditional limit orders; the quick-price
        // view is told the new value so it can follow the input.
        if (orderType == OrderTradeType.Limit || orderType == OrderTradeType.ConditionalLimit) {
            quickPriceView.onPriceInputChange(price);
            //计算预估成交额
            updateGetCost();
            //刷新iceberg
            if (binding.icebergLayout.getVisibility() == VISIBLE) {
                updateIcebergHint();
            }
        }
    }

    //onTriggerPriceChanged
    private void onTriggerPriceChanged(double price, int widgetIndex) {
        // The trigger price feeds the estimate only for conditional market orders, where it serves
        // as the order price.
        if (orderType == OrderTradeType.ConditionalMarket) {
            //计算预估成交额
            updateGetCost();
        }
    }

    //显示弹框
    private void showMessageDialog(String content) {
        // Single-button dialog used for price-band messages from checkIeoPriceLimit.
        ConfirmOnlyDialog dialog = new ConfirmOnlyDialog(getContext(), content);
        dialog.show();

    }

    //成交额预估 详情tips
    private void onGetCostHintClick(View view) {
        calculator.showTipOfGet();
    }


    //显示下单类型弹框
    private void showOrderTypeDialog(OrderTypeSelectListener listener) {
        // Taps are ignored while a type dialog is already showing, so rapid taps do not stack
        // dialogs.
        if (tradeTypeDialog != null && tradeTypeDialog.isShowing())
            return;
        tradeTypeDialog = new OrderTypeDialog(context, TradeProductType.Spot, orderType, listener);
        tradeTypeDialog.show();
    }

    /**
     * 充值
     */
    private void onDepositClick(View view) {
        // Opens the balance menu for the currency the current side spends, quote for buy and base
        // for sell, and falls back to USDT when that currency is still null.
        Map<String, String> params = new HashMap<>(1);
        params.put("localtion", "deposit_available");
        Analytics2.click("spot_charts", "Spot_deposit", params);
        String currencyName = "USDT";
        if (isBuy) {
            if (quoteCurrency != null) {
                currencyName = quoteCurrency;
            }
        } else {
            if (baseCurrency != null) {
                currencyName = baseCurrency;
            }
        }
        TradeBalanceMenuDialog.Companion.show(context, currencyName, AccountType.Spot);
    }

    /**
     * 下单
     */
    private void submitOrder() {
        // The loading dialog is created once and reused; orderCallback dismisses it on success and
        // on error.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
        //市价
        if (orderType == OrderTradeType.Market) {
            // Each type goes to its own TradeManager call with the same parameters; conditional
            // limit and conditional market share one call and are told apart by tradeType.
            TradeManager.getInstance().createSpotMarketOrder(getTradeParams(), orderCallback);
            return;
        }
        //限价
        if (orderType == OrderTradeType.Limit) {
            TradeManager.getInstance().createSpotLimitOrder(getTradeParams(), orderCallback);
            return;
        }
        //条件限价 条件市价
        if (orderType == OrderTradeType.ConditionalMarket || orderType == OrderTradeType.ConditionalLimit) {
            TradeManager.getInstance().createSpotConditionOrder(getTradeParams(), orderCallback);
        }

    }

    //构造下单参数
    private OrderRequest getTradeParams() {
        // Prices and amounts are sent as raw integers, each the decimal value multiplied by ten to
        // a scale, so a limit price of 1.25 with scale 4 becomes 12500.
        OrderRequest params = new OrderRequest();
        params.symbol = symbol;
        params.isBuy = isBuy;
        // isByquote marks an order entered as a quote amount and decides which scale the amount
        // below uses.
        params.isByquote = unitType == UNIT_AMOUNT;

        //最新价格
        double newPrice = getLastPrice();

        //市价
        if (orderType == OrderTradeType.Market) {
            // A market order sends the ticker's raw last price when a ticker is known, and
            // otherwise the last price multiplied by ten to the priceScale.
            MarketTicker ticker = MarketManager.getInstance().getSpotItemModel(symbol);
            if (ticker != null) {
                params.priceEv = ticker.lastPriceEp;
            } else {
                //取当前最新价格
                params.priceEv = DecimalUtils.multiply(newPrice, Math.pow(10, priceScale));
            }
        } else if (orderType == OrderTradeType.Limit) {
            //限价
            params.priceEv = DecimalUtils.multiply(limitPriceEt.getEditTextValue(), Math.pow(10, quoteScale));
            //PostOnly 或 GoodTillCancel
            params.timeInFocus = postOnlyCheckbox.isChecked() ? "PostOnly" : "GoodTillCancel";

        } else if (orderType == OrderTradeType.ConditionalMarket || orderType == OrderTradeType.ConditionalLimit) {
            //条件市价 ，条件限价
            double price = (orderType == OrderTradeType.ConditionalMarket) ? newPrice : limitPriceEt.getEditTextValue();
            // A conditional market order sends the current last price as its price and a
            // conditional limit order sends the entered limit price. direction is true when the
            // trigger is above the last price, so a trigger of 110 with a last price of 100 gives
            // true.
            params.priceEv = DecimalUtils.multiply(price, Math.pow(10, quoteScale));
            //触发价格
            params.triggerPriceEv = DecimalUtils.multiply(triggerPriceEt.getEditTextValue(), Math.pow(10, quoteScale));
            // 是小于还是高于最新价格
            params.direction = triggerPriceEt.getEditTextValue() > newPrice;
            //PostOnly 或 GoodTillCancel
            params.timeInFocus = postOnlyCheckbox.isChecked() ? "PostOnly" : "GoodTillCancel";
            //type
            params.tradeType = orderType;

        }
        //设置 amount
        params.amountEv = DecimalUtils.multiply(quantityEt.getEditTextValue(), Math.pow(10, (params.isByquote ? quoteScale : baseScale)));

        //检查是否有iceberg 参数
        if (binding.icebergBox.isChecked() && binding.icebergNumEt.getEditTextValue() > 0) {
            // baseQtyEv is always in base units, so an amount entered in quote is divided by the
            // limit price and rounded to baseQtyPrecision; for example, 100 quote at price 8 gives
            // 12.5 base.
            params.isIceberg = true;
            double amount = quantityEt.getEditTextValue();
            if (params.isByquote) {
                //换算成数量
                amount = DecimalUtils.divide(quantityEt.getEditTextValue(), limitPriceEt.getEditTextValue());
                ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
                if (product != null) {
                    //按步长处理数量精度问题
                    amount = DecimalUtils.safeFixedDouble(amount, product.baseQtyPrecision);
                }
            }
            //设置总量
            params.baseQtyEv = DecimalUtils.multiply(amount, Math.pow(10, baseScale));
            // Type 0 sends the order count as an integer, with 0 as the fallback. Other types send
            // a per-order display size in base units; a quote size is divided by the limit price
            // and passed through safeFixedUpDouble at the base precision.
            if (icebergType == 0) {
                params.splitOrdersTotal = DecimalUtils.safeInt(binding.icebergNumEt.getEditTextString(), 0);
            } else {
                if (params.isByquote) {
                    //换算成数量
                    double showQty = DecimalUtils.divide(binding.icebergNumEt.getEditTextValue(), limitPriceEt.getEditTextValue());
                    ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
                    if (product != null) {
                        //按步长处理数量精度问题
                        showQty = DecimalUtils.safeFixedUpDouble(showQty, product.baseQtyPrecision);
                        // Without product config, no display size is set for a quote-entered
                        // iceberg.
                        params.baseDisplayQtyEv = DecimalUtils.multiply(showQty, Math.pow(10, baseScale));
                    }
                } else {
                    params.baseDisplayQtyEv = DecimalUtils.multiply(binding.icebergNumEt.getEditTextValue(), Math.pow(10, baseScale));
                }
            }
        } else {
            params.isIceberg = false;
        }
        return params;
    }

    /**
     * Logs a snapshot of the form on every submit tap: whether validation passed, side, type,
     * unit, last price, the minimum value and the raw texts of the inputs.
     */
    private void trackOrderClick(boolean clickValid) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("$screen_name", "Spot");
        map.put("$element_content", isBuy ? "buy" : "sell");
        map.put("time", String.valueOf(System.currentTimeMillis()));
        map.put("clickValid", clickValid);
        map.put("symbol", symbol);
        map.put("mIsBuy", isBuy);
        map.put("mOrderType", orderType);
        map.put("mTradeUnit", TradeUnitHelper.getDesc(unitType));
        map.put("lastPrice", DecimalUtils.doubleToString(getLastPrice()));
        ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (product != null) {
            map.put("minOrderValueCal", DecimalUtils.divide(product.minOrderValueEv, Math.pow(10, quoteScale)));
            // The message dialog of checkIeoPriceLimit is not shown for this tracking call.
            silentPriceCheck = true;
            // The flag is cleared right after this call, so the check inside validateOrder still
            // shows its dialog; checkIeoPriceLimit changes no other state that this call could
            // trigger.
            map.put("isInIEOLimit", checkIeoPriceLimit(product));
            silentPriceCheck = false;
        } else {
            map.put("product", "null");
        }
        map.put("availableTv", availableTv.getText());
        map.put("getCostValueTv", getCostValueTv.getText());
        map.put("triggerPriceEt", triggerPriceEt.getText());
        map.put("limitPriceEt", limitPriceEt.getText());
        map.put("quantityEt", quantityEt.getText());
        map.put("seekbarProgress", seekbar.getProgress());
        map.put("seekbarValue", seekbar.getValue());
        Analytics2.eventByMap("app_click", map);
    }

    //修改买卖 UI
    private void updateSideUi() {
        //快捷通道 切换buy/sell
        quickPriceView.setTradeSide(isBuy);

        // Besides colors and the button label, a side switch reapplies precisions (clearing the
        // quantity), forces the last price into a Limit form and picks the unit: amount for buy,
        // quantity for sell. updateUnitUi then saves that unit and reloads the balance for the new
        // side.
        if (isBuy) {
            buyTv.setBackgroundResource(R.drawable.spot_trade_buy_select);
            buyTv.setTextColor(Color.WHITE);
            sellTv.setBackgroundResource(R.drawable.spot_trade_sell_unselect);
            sellTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h1));
            actionButton.setText(StringUtil.format("%s %s", buyText, baseDisplayName));
            actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.upColor)));
        } else {
            actionButton.setText(StringUtil.format("%s %s", sellText, baseDisplayName));
            actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.downColor)));
            buyTv.setBackgroundResource(R.drawable.spot_trade_buy_unselect);
            buyTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h1));
            sellTv.setBackgroundResource(R.drawable.spot_trade_sell_select);
            sellTv.setTextColor(Color.WHITE);
        }
        //更新 精度
        applyProductPrecision();
        if (orderType == OrderTradeType.Limit) {
            fillPriceIfEmpty(true);
        }
        //切换tradeType id
        if (isBuy) {
            //买入的时候，高亮交易额
            unitType = UNIT_AMOUNT;
        } else {
            //卖出的时候，高亮交易数量
            unitType = UNIT_QUANTITY;
        }
        updateUnitUi();
    }

    /**
     * The label tells what the estimate means. When the entered unit is the currency the side
     * spends (quote for buy, base for sell), the estimate is what the user gets; otherwise it is
     * what the order costs.
     */
    private void updateGetCost() {
        if (isBuy) {
            if (unitType == UNIT_AMOUNT) {
                getCostHintTv.setText(accountGetText);
            } else {
                getCostHintTv.setText(placeOrderCostText);
            }
        } else {
            if (unitType == UNIT_AMOUNT) {
                getCostHintTv.setText(placeOrderCostText);
            } else {
                getCostHintTv.setText(accountGetText);
            }
        }

        // The label updates even before a symbol is set, but the value needs both the symbol and
        // the product config.
        if (TextUtils.isEmpty(symbol)) return;
        double quantity = quantityEt.getEditTextValue();
        ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (product == null) return;
        String displayPrice = "0";
        String displayCurrency = "";
        // The estimate is in the other currency: an amount entry shows the base quantity at
        // baseQtyPrecision, and a quantity entry shows the quote value at quoteQtyPrecision. Both
        // are priced by OrderPriceCalculator from the order type, trigger and limit inputs.
        if (isBuy) {
            if (unitType == UNIT_AMOUNT) {
                //买入币 数量
                double orderAmount = OrderPriceCalculator.getBuyQuantityValue(symbol, quantity, orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale);
                displayPrice = DecimalUtils.safeFixed(orderAmount, product.baseQtyPrecision);
                displayCurrency = product.baseCurrency;
            } else {
                //买入金额
                double orderAmount = OrderPriceCalculator.getBuyAmountValue(symbol, quantity, orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale);
                displayPrice = DecimalUtils.safeFixed(orderAmount, product.quoteQtyPrecision);
                displayCurrency = quoteCurrency;
            }

        } else {
            if (unitType == UNIT_AMOUNT) {
                //卖出币的数量
                double orderAmount = OrderPriceCalculator.getSellQuantityValue(symbol, quantity, orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale);
                displayPrice = DecimalUtils.safeFixed(orderAmount, product.baseQtyPrecision);
                displayCurrency = product.baseCurrency;
            } else {
                //卖出金额
                double orderAmount = OrderPriceCalculator.getSellAmountValue(symbol, quantity, orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale);
                displayPrice = DecimalUtils.safeFixed(orderAmount, product.quoteQtyPrecision);
                displayCurrency = quoteCurrency;
            }
        }
        getCostValueTv.setText(displayPrice);
        // The fee estimate follows every cost update, so both use the same inputs.
        costCurrencyTv.setText(displayCurrency);
        //更新手续费
        updateFeeEstimate();
    }


    //刷新countdown 数字
    private void refreshCountdown(ProductConfig product) {
        // Time left is listTime plus the window minus now, in whole seconds; at zero or below the
        // normal form is shown and the timer cancelled.
        if (product == null) return;
        long timeLeft = (product.listTime + product.ieoInitDurationMs - System.currentTimeMillis()) / 1000;
        if (timeLeft <= 0) {
            //到点取消 定时器
            ieoLayout.setVisibility(GONE);
            tradeLayout.setVisibility(VISIBLE);
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        }
        // Splits the seconds into minutes and seconds and shows each as two digits from
        // getTwoNumStr, so 754 s shows as 1, 2, 3, 4.
        long minutes = timeLeft / 60;
        long seconds = (timeLeft - minutes * 60);
        minute1Tv.setText(StringUtil.getTwoNumStr((int) minutes).substring(0, 1));
        minute2Tv.setText(StringUtil.getTwoNumStr((int) minutes).substring(1));
        second1Tv.setText(StringUtil.getTwoNumStr((int) seconds).substring(0, 1));
        second2Tv.setText(StringUtil.getTwoNumStr((int) seconds).substring(1));
    }

    /**
     * 刷新iceberg 输入提示及最小值
     */
    private void updateIcebergHint() {
        // Order count (type 0) has a minimum of 1 and the hint range 1-50. For size types the
        // minimum is the larger of the product's minimum order value and one fiftieth of the
        // order, so the order splits into at most about 50 parts.
        if (icebergType == 0) {
            //按委托单
            minIcebergQty = 1;
            binding.icebergNumEt.setHint("1-50");
        } else {
            ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            if (product == null) return;
            double minOrderAmount = DecimalUtils.divide(product.minOrderValueEv, Math.pow(10, quoteScale));
            // In the amount unit, 1000 quote with a minimum value of 5 gives max(5, 20), which is
            // 20 quote per order.
            if (unitType == UNIT_AMOUNT) {
                //按金额
                minIcebergQty = Math.max(minOrderAmount, DecimalUtils.safeFixedUpDouble(binding.quantityEt.getEditTextValue() / 50, quotePrecision));
                binding.icebergNumEt.setHint(StringUtil.format("≥ %s %s", DecimalUtils.doubleToString(minIcebergQty), quoteCurrency));
                icebergTypeLabel = quoteCurrency;
            } else if (unitType == UNIT_QUANTITY) {
                //按数量
                icebergTypeLabel = baseDisplayName;
                // In the quantity unit the minimum value is turned into base by dividing by the
                // limit price, so nothing is computed until the price is positive. A minimum of 5
                // at price 10 is 0.5 base, against 100 / 50 = 2 for a 100 base order, giving 2.
                if (limitPriceEt.getEditTextValue() <= 0) {
                    return;
                }
                minIcebergQty = Math.max(DecimalUtils.divide(minOrderAmount, binding.limitPriceEt.getEditTextValue()), binding.quantityEt.getEditTextValue() / 50);
                minIcebergQty = DecimalUtils.safeFixedUpDouble(minIcebergQty, product.baseQtyPrecision);
                binding.icebergNumEt.setHint(StringUtil.format("≥ %s %s", DecimalUtils.doubleToString(minIcebergQty), baseDisplayName));

            }
        }

    }

    /**
     * 1.重置ICEBERG总量
     * 1.重置ICEBERG 数量（确保类型正确）
     */
    private void resetIceberg() {
        // Clears the iceberg field and reapplies its limits: the count type gets fixed
        // whole-number settings with decimals off, while size types copy the quantity field's
        // settings and show the unit label.
        binding.icebergNumEt.clearText(true);
        if (unitType == UNIT_AMOUNT) {
            icebergTypeLabel = quoteCurrency;
        } else if (unitType == UNIT_QUANTITY) {
            icebergTypeLabel = baseDisplayName;
        }

        //初始化数量
        if (icebergType == 0) {
            binding.icebergNumEt.setInitValue(50, 1, 0, 1);
            binding.icebergNumEt.setFloatAvailable(false);
            binding.icebergTypeTv.setText(StringUtil.getString(R.string.tradeOrders));
        } else {
            binding.icebergNumEt.copyInitValue(quantityEt);
            binding.icebergTypeTv.setText(icebergTypeLabel);
        }

        updateIcebergHint();

    }

    //设置仓位
    private void setQuantityByPercent(int value) {
        // Buy by amount takes the percent of the quote balance, so 50 of 200 gives 100. Buy by
        // quantity takes the percent of the base quantity the balance buys at the order price.
        // Sell by amount takes the percent of the base balance times the entry price, so 25 of 4
        // at 50 gives 50. Sell by quantity takes the percent of the base balance.
        double percent = value / 100.0;
        double quantity = 0;
        if (isBuy) {
            double balance = availableBalance;
            if (unitType == UNIT_AMOUNT) {
                quantity = percent * balance;
            } else {
                quantity = percent * OrderPriceCalculator.getBuyQuantityValue(symbol, balance, orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale);
            }
        } else {
            if (unitType == UNIT_AMOUNT) {
                //卖出按交易额，按委托价换算金额
                double spotPrice = OrderPriceCalculator.getEntryPrice(symbol, orderType, triggerPriceEt.getEditTextValue(), limitPriceEt.getEditTextValue(), priceScale);
                quantity = percent * availableBalance * spotPrice;
            } else {
                quantity = percent * availableBalance;
            }
        }
        quantityEt.setTextValue(quantity, true);
        //计算预估成交额
        updateGetCost();
    }

    //下单结果回调
    private final ResultCallback<TSpotMarketOrderResp> orderCallback = new ResultCallback<TSpotMarketOrderResp>() {
        // On success only the quantity is cleared, so price and type stay for the next order;
        // RatingGuide gets the context cast to Activity.
        @Override
        public void onSuccess(TSpotMarketOrderResp resp) {
            loadingDialog.dismiss();
            //清理 数量
            quantityEt.clearText();
            //评分引导
            RatingGuide.showOnSpot((Activity) context);
        }

        // On error the server message is shown in a long toast and all inputs are kept for a
        // retry.
        @Override
        public void onError(SelnenorException exception) {
            loadingDialog.dismiss();
            Toast2.longError(exception.errorMsg);
        }
    };


    /**
     * Guarded by quantityEt, which initView sets together with the two price fields.
     */
    public void clearInputFocus() {
        if (quantityEt == null) return;
        quantityEt.clearFocus();
        limitPriceEt.clearFocus();
        triggerPriceEt.clearFocus();
    }

    //更新精度
    private void applyProductPrecision() {
        // Sets up the quantity field from the unit: amount uses quoteQtyPrecision, a maximum from
        // maxOrderValueEv and a 0.01 step; quantity uses baseQtyPrecision, a maximum from
        // maxBaseOrderSizeEv and a step from baseTickSizeEv, so 1000 at scale 8 gives 0.00001. The
        // quantity is cleared every time.
        if (!TextUtils.isEmpty(symbol)) {
            ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            if (product != null) {

                //更新 可用余额小数位数
                //市价交易，报价币种最大支持精度
                //限价精度 取价格精度
                //价格最小步长
                // 交易额|交易数量 切换

                int precision = 0;
                // These defaults remain only if unitType matches neither constant.
                double maxAmount = 1000000000;
                double step = 1;
                quantityEt.setFloatAvailable(true);
                if (unitType == UNIT_AMOUNT) {
                    precision = product.quoteQtyPrecision;
                    maxAmount = DecimalUtils.divide(product.maxOrderValueEv, Math.pow(10, quoteScale));
                    step = 0.01;
                } else if (unitType == UNIT_QUANTITY) {
                    quantityEt.setFloatAvailable(true);
                    precision = product.baseQtyPrecision;
                    maxAmount = DecimalUtils.divide(product.maxBaseOrderSizeEv, Math.pow(10, baseScale));
                    step = DecimalUtils.divide(product.baseTickSizeEv, Math.pow(10, baseScale));
                }
                //初始化交易币种精度
                quantityEt.setInitValue(maxAmount, precision, step);
                quantityEt.clearText();

                //限价,条件..限价
                double priceMax = DecimalUtils.divide(product.maxOrderValueEv, Math.pow(10, quoteScale));
                // Both price fields share a maximum from maxOrderValueEv and a step from
                // quoteTickSizeEv at the quote scale; for example, 1 at scale 2 gives a step of
                // 0.01.
                double limitStep = DecimalUtils.divide(product.quoteTickSizeEv, Math.pow(10, quoteScale));
                limitPriceEt.setInitValue(priceMax, product.pricePrecision, limitStep);
                triggerPriceEt.setInitValue(priceMax, product.pricePrecision, limitStep);

                // 快捷通道精度
                quickPriceView.setPrecision(product.pricePrecision);

                //更新icebergette 精度
                resetIceberg();
            }
        }
    }

    //展示手续费预估
    private void updateFeeEstimate() {
        //先隐藏手续费区域
        binding.tvPriceImpact.setVisibility(GONE);
        // Both rows are hidden first, so conditional orders show neither. Market orders get a
        // price-impact line from the ConsumeOrderBook the calculator builds, plus a fee row when
        // enabled; limit orders get only the fee row, with the post-only state passed in.
        binding.layoutItemFee.setVisibility(GONE);

        //市价单 展示，滑点预估、手续费预估(吃单手续费)
        boolean isMarket = orderType == OrderTradeType.Market;
        boolean isLimit = orderType == OrderTradeType.Limit;
        if (isMarket) {
            double orderAmount = quantityEt.getEditTextValue();
            ConsumeOrderBook orderBook = calculator.calculateMarketOrderConsume(this.symbol, orderAmount, isBuy, unitType);
            //计算滑点预估
            calculator.calculateMarketOrderPriceImpact(binding.tvPriceImpact, orderBook);
            //计算手续费估算
            if (calculator.getEnableEstFee()) {
                binding.layoutItemFee.setVisibility(VISIBLE);
                calculator.calculateMarketOrderFee(binding.tvFeeValue, orderBook, orderAmount, quoteCurrency, unitType);
            }
        }

        //限价单 展示 手续费
        if (isLimit) {
            if (calculator.getEnableEstFee()) {
                binding.layoutItemFee.setVisibility(VISIBLE);
                double quantity = quantityEt.getEditTextValue();
                double limitPrice = limitPriceEt.getEditTextValue();
                ConsumeOrderBook orderBook = calculator.calculateLimitOrderConsume(this.symbol, quantity, limitPrice, isBuy, unitType);
                calculator.calculateLimitOrderFee(binding.tvFeeValue, orderBook, quantity, limitPrice, quoteCurrency, unitType, postOnlyCheckbox.isChecked());
            }
        }
    }

    //修改tradetype Ui
    private void updateOrderTypeUi() {
        // Any type switch clears the trigger and quantity and hides and unchecks the iceberg box;
        // only limit types show iceberg and post-only, and only Limit shows quick-price and
        // refills the last price.
        triggerPriceEt.clearText();
        quantityEt.clearText();
        //重置iceberg
        binding.icebergBox.setVisibility(View.GONE);
        binding.icebergBox.setChecked(false);
        switch (orderType) {
            case Limit:
                tradeTypeTv.setText(R.string.orderLimit);
                limitPriceEt.setVisibility(VISIBLE);
                triggerPriceEt.setVisibility(GONE);
                binding.icebergBox.setVisibility(View.VISIBLE);
                //填充一次最新价
                fillPriceIfEmpty(true);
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
                binding.icebergBox.setVisibility(View.VISIBLE);
                break;
            case ConditionalMarket:
                tradeTypeTv.setText(StringUtil.getString(R.string.trade_market_conditional));
                triggerPriceEt.setVisibility(VISIBLE);
                limitPriceEt.setVisibility(GONE);
                break;
        }

        //只有在 限价，条件限价，才能有postonly 选项
        if (orderType == OrderTradeType.Limit || orderType == OrderTradeType.ConditionalLimit) {
            postOnlyCheckbox.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
            // the type changes.
            postOnlyCheckbox.setVisibility(INVISIBLE);
        }

        //只有在限价状态下，才有快捷通道
        binding.layoutQuickPrice.getRoot().setVisibility(orderType == OrderTradeType.Limit ? VISIBLE : GONE);


        // The estimate label and value follow the new type at once, before the IEO panel is
        // updated.
        updateGetCost();

        //刷新ieo 倒计时时间
        updateIeoCountdown();

    }

    //更新交易额、交易数量。UI 修改
    private void updateUnitUi() {
        // Precision is reapplied first, so the quantity is cleared and limits are set before the
        // hint changes. The unit listener is then notified, the unit is stored in TradeConfig and
        // in preferences under spot_trade_unit (which setSymbol reads back), and the balance is
        // refreshed.
        applyProductPrecision();

        amountTv.setTextColor(secondaryTextColor);
        quantityTv.setTextColor(secondaryTextColor);
        if (unitType == UNIT_AMOUNT) {
            amountTv.setTextColor(primaryTextColor);
            quantityEt.setHint(StringUtil.format("%s (%s)", StringUtil.getString(R.string.investment_amount), quoteCurrency));

        } else if (unitType == UNIT_QUANTITY) {
            quantityTv.setTextColor(primaryTextColor);
            quantityEt.setHint(StringUtil.format("%s (%s)", StringUtil.getString(R.string.tradeQuantity), baseDisplayName));
        }
        //通知单位切换
        if (unitListener != null) {
            if (unitType == UNIT_AMOUNT) {
                unitListener.onUnitChange(unitType, quoteCurrency);
            } else if (unitType == UNIT_QUANTITY) {
                unitListener.onUnitChange(unitType, baseDisplayName);
            }

        }

        //保存交易单位
        TradeConfig.SPOT_TRADE_UNIT = unitType;
        PreferencesHelper.saveInt("spot_trade_unit", unitType);

        updateAvailableBalance();

    }


    //绑定 event
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers for events and restarts the countdown. onDetachedFromWindow undoes both, so
        // the timer stops posting to a detached view.
        EventBus.getDefault().register(this);
        updateIeoCountdown();
    }

    //解绑 event
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Nulling the timer lets updateIeoCountdown start a fresh one on the next attach.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Looks up children by id in the inflated layout, with the countdown digits found inside
     * ieoLayout. quickPriceView sends a chosen price to setLimitPrice with animation.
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
        buyTv = findViewById(R.id.buyView);
        sellTv = findViewById(R.id.sellView);
        amountTv = findViewById(R.id.amountTv);
        quantityTv = findViewById(R.id.quantityTv);
        getCostHintTv = findViewById(R.id.getCostHintTv);
        getCostValueTv = findViewById(R.id.getCostValueTv);
        costCurrencyTv = findViewById(R.id.getCostCurrencyTv);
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
        quickPriceView = new PriceQuickActionView(binding.layoutQuickPrice, new Function1<Double, Unit>() {
            @Override
            public Unit invoke(Double price) {
                setLimitPrice(price, true);
                return Unit.INSTANCE;
            }
        });
    }

}
