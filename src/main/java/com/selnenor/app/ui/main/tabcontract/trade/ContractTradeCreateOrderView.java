/*
 * Implements the order-entry panel for contract trading as an Android LinearLayout. It inflates
 * its own layout, wires every input, checkbox and popup to handler methods, and keeps the hints,
 * cost figures and long/short action views in step with the entered quantity. It converts that
 * quantity between coin, quote and contract units, and it builds the order parameter map handed on
 * for submission. setSymbol must run before most methods do useful work, because many return early
 * or read config-derived fields while symbol is empty. State shared across methods includes
 * orderType, tradeUnit, openCloseMode, isTwoWayPositionMode, tpSlState and minOrderValue. While
 * attached to a window the view listens to EventBus for ticker, account, RAS and trade-unit
 * events.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.leverage.ContractSizeCalculator;
import app.leverage.OrderEntryPriceCalculator;
import app.config.TradeConfig;
import app.trade.dialog.ContractMultiCurrencyDialog;
import event.RasUpdateEvent;
import event.TradeUnitChangeEvent;
import app.event.UiEvent;
import app.funds.FundsManager;
import app.market2.MarketManager;
import app.model.ContractTicker;
import app.trade.calc.PositionChecker;
import app.product.ContractProduct;
import app.tpsl.TpslResult;
import app.log.Toast2;
import tpsl.CreateOrderTPSLParams;
import app.trade.tpsl.TpslCreateOrderDialog;
import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.KeyboardUtils;
import app.util.PreferencesHelper;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.GuidUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.LayoutContractTradeTradeviewBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.ras.RasManager;
import com.selnenor.app.third.firebase.FirebaseReporter;
import com.selnenor.app.third.sensors.AnalyticsEvent;
import com.selnenor.app.ui.main.tabcontract.trade.scaleorder.ContractScaleType;
import com.selnenor.app.ui.main.widget.OrderTypeDialog;
import com.selnenor.app.ui.main.widget.SelectDialog;
import com.selnenor.app.ui.trade.common.OrderTradeType;
import com.selnenor.app.ui.trade.common.TradeBalanceMenuDialog;
import com.selnenor.app.ui.trade.common.TradeProductType;
import com.selnenor.app.ui.trade.contract.common.OrderPriceType;
import com.selnenor.app.ui.trade.contract.setting.ContractCustomSettings;
import com.selnenor.app.ui.trade.contract.setting.SlipSettingManager;
import com.selnenor.app.ui.trade.view.TradeCheckbox;
import com.selnenor.app.ui.trade.view.TradeImgCheckbox;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import decoration.DebouncedClickListener;

import grid.OrderGridCalculator;
import grid.ScaleOrderDescDialog;
import grid.ScaleOrderPreviewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The instrumentation annotation pairs with the onClickEventEnter and onClickEventExit calls that
 * bracket the click handlers below. Handlers that return early, such as onTransferClick and
 * onTpSlAdvancedClick, call the exit method before returning so the enter and exit calls stay
 * balanced.
 */
@NBSInstrumented
public class ContractTradeCreateOrderView extends LinearLayout {

    /**
     * 按钮点击事件埋点
     */
    public void trackOrderClick(boolean isLongOrBuy, boolean isClose, boolean isValidClick) {
        // The element name has four outcomes from the two flags. For example, isClose=true with
        // isLongOrBuy=false gives "close_short_btn", and isClose=false with isLongOrBuy=true gives
        // "open_long_btn".
        String opt;
        if (isClose) {
            opt = isLongOrBuy ? "close_long_btn" : "close_short_btn";
        } else {
            opt = isLongOrBuy ? "open_long_btn" : "open_short_btn";
        }
        // A LinkedHashMap keeps insertion order, so the reported fields come out in the order they
        // are put below rather than in hash order.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("$screen_name", "futures");
        map.put("$element_content", opt);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        map.put("clickValid", isValidClick);
        map.put("symbol", symbol);
        map.put("isLongOrBuy", isLongOrBuy);
        map.put("isClose", isClose);
        map.put("mIsTwoWayPos", isTwoWayPositionMode);
        map.put("isSymbolSupportTwoWay", isTwoWaySupported);
        map.put("mOrderType", orderType);
        map.put("order_type", getOrderTypeString());
        map.put("mTriggerType", priceType);
        map.put("mTradeUnit", TradeUnitHelper.getDesc(tradeUnit));
        map.put("mLatestPrice", latestPrice);
        map.put("mMinCoinSize", minQtyStep);
        // The input fields are recorded as raw text, so a percentage entry such as "25%" is
        // reported as typed rather than as a converted size.
        map.put("availableTv", availableAssetView.getText());
        map.put("triggerPriceEt", binding.triggerPriceInputView.getEt().getText());
        map.put("limitPriceEt", binding.limitPriceInputView.getEt().getText());
        map.put("quantityEt", binding.quantityInputView.getEt().getText());
        map.put("seekbarProgress", seekbar.getProgress());
        map.put("seekbarValue", seekbar.getValue());

        // For a close, the position for the pressed side ("Long" or "Short") is looked up. The
        // literal string "null" is reported when no position model exists, so the field is always
        // present.
        if (isClose) {
            String side = isLongOrBuy ? "Long" : "Short";
            TPositionModel positionModel = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, side);
            Object size = positionModel != null ? positionModel.size : "null";
            map.put("positionSize", size);
        }

        // For an open, the side is "Merged" unless two-way position mode is on. calcRealSize
        // converts the quantity field into the order size that would actually be sent, so
        // analytics sees the same number as getTradeParams.
        if (!isClose) {
            String side = "Merged";
            if (isTwoWayPositionMode) {
                side = isLongOrBuy ? "Long" : "Short";
            }
            map.put("realSize", calcRealSize(side, isLongOrBuy));
        }

        Analytics2.eventByMap("app_click", map);
    }

    /**
     * 切换数量单位事件埋点
     */
    public final void trackUnitClick(String unit) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("contract_unit")
                .put("currency", unit)
                .track();
    }

    /**
     * 确认下单事件埋点
     */
    public final void trackOrderConfirm(Map<String, Object> params) {
        // The nested ternary maps the four regular order types to event names. ScaledOrder, and
        // any other type, yields an empty string, which is still passed to the reporter unchanged.
        String event = orderType == OrderTradeType.Limit ? "order_limit_confirm" :
                orderType == OrderTradeType.Market ? "order_market_confirm" :
                        orderType == OrderTradeType.ConditionalLimit ? "order_conditional_limit_confirm" :
                                orderType == OrderTradeType.ConditionalMarket ? "order_conditional_market_confirm" :
                                        "";
        FirebaseReporter.getInstance().report(event);

        // params is normally the complete order map built by getTradeParams, which calls this
        // method just before returning it.
        Analytics2.eventByMap("order_confirm", params);
    }

    public Context context;

    public LayoutContractTradeTradeviewBinding binding;


    public TradeCheckbox postOnlyBox;
    public TradeCheckbox tpslBox;
    public TradeCheckbox reduceOnlyBox;
    public TradeCheckbox closeOnTriggerBox;
    //分批委托
    public TradeCheckbox scaleTriggerBox;

    /**
     * Starts as Market but is replaced in setSymbol with the order type saved in TradeConfig for
     * the symbol's turnover class. changeOrderType writes the user's choice back to the same slot.
     */
    public OrderTradeType orderType = OrderTradeType.Market;
    /**
     * Trigger reference for regular conditional orders. MarketPrice maps to index 0 of
     * priceTypeLabels and to "ByMarkPrice" in getTradeParams; any other value maps to index 1 and
     * to "ByLastPrice".
     */
    public OrderPriceType priceType = OrderPriceType.MarketPrice;
    public HeightChangeListener heightChangeListener;
    public int height;
    public String symbol;
    public DashTextView availableTitleView;
    public TextView availableAssetView;
    public TextView valueText;
    public TextView reminderText;
    public TextView tradeTypeText;
    public View tradeTypeLayout;
    public SelnenorSeekbar seekbar;
    public View tpslLayout;
    public View tpslBoxLayout;
    public TextView advanceTpslText;
    public View inputTpslLayout;
    public TextView tpPriceText;
    public TextView tpOrderText;
    public TextView slPriceText;
    public TextView slOrderText;
    public View tpTriggerLayout;
    public View tpOrderLayout;
    public View slTriggerLayout;
    public View slOrderLayout;
    public View twoWayActionSelectLayout;
    public View checkBoxLayout;
    public TradeActionView longActionView;
    public TradeActionView shortActionView;
    public FocusListener focusCallback;
    public String baseCoin;
    public double latestPrice;
    /**
     * Result of the advanced TP/SL dialog. A fresh empty TpslResult replaces it on symbol change,
     * checkbox refresh, leverage update, unchecking the TP/SL box and order success.
     * getTradeParams applies it only when its isLong matches the order direction and the quick
     * TP/SL inputs are not in use.
     */
    public TpslResult tpSlState = new TpslResult();
    public String quoteCurrency;
    public String settleCurrency;
    /**
     * While true, onMessageReceive ignores every UI event, so ticker and account updates do not
     * rewrite prices or balances mid-submission.
     */
    public boolean orderInProgress = false;
    /**
     * Number of decimal places allowed for coin quantities. setSymbol derives it from the product
     * precision (two-way), the base coin precision (reverse) or the contract multiplier's decimal
     * count (otherwise).
     */
    public int qtyDecimals = 8;
    public int pricePrecision;
    /**
     * Non-two-way contracts send prices as integers: a price is multiplied by 10^priceScale and
     * truncated to a long. The configured trading price limit is divided by the same power in
     * updateQuantityRange.
     */
    public int priceScale;//价格缩放
    public int quoteValuePrecision;//计价币种精度
    public boolean isReverse;
    public double contractMultiplier; //合约乘数
    public String contractUnit;//合约
    public String multiplierText;//保留有效位数乘数
    /**
     * The quantity units are the constants 1 (coin) and 2 (quote currency). The third unit, whole
     * contracts, appears as the literal 3 throughout this class.
     */
    public final int unitCoinValue = 1;//币
    public final int unitQuoteValue = 2;//USDT
    public int baseValuePrecision;//基准币种精度
    /**
     * Holds 1, 2 or 3. For two-way contracts saveTradeUnit rewrites 3 to the coin unit before
     * persisting, so a two-way symbol does not keep the contract unit after a save.
     */
    public int tradeUnit;//报价单位交易
    public UnitChangeListener tradeUnitChangeListener;
    public double maxQtyLimit;
    public double availableBalance;
    public ContractTradeView tradeView;

    /**
     * Only the two-way selector exposes the close tab. updatePositionMode forces open mode (1)
     * whenever two-way position mode is off.
     */
    public int openCloseMode = 1;//开平仓 1 开仓 2 平仓

    //二维持仓模式
    public boolean isTwoWaySupported;//是否支持二维持仓
    /**
     * Smallest tradable quantity for two-way contracts. It is replaced by the product's
     * qtyStepSize in setSymbol and again in getTradeParams, where a value of zero or less falls
     * back to 0.001.
     */
    public double minQtyStep = 0.001;//下单币种精度
    public boolean isTwoWayPositionMode = true;//两方向持仓
    /**
     * Decimal places passed to the size conversions for two-way contracts. setSymbol copies it
     * from the product's qtyPrecision, the same value as qtyDecimals.
     */
    public int qtyRoundingDigits = 4;//用于二维持仓U 计价精度

    public View sizedOrderPreviewLayout;
    public View scaleTriggerPriceLayout;
    public View scaledOrderTypeLayout;
    public TradeCheckbox flatBox;
    public TradeImgCheckbox incrementBox;
    public TradeImgCheckbox decreaseBox;
    public View scaleTriggerPriceTypeLayout;
    public View scaleTriggerPriceArrowView;
    public TextView scaleTriggerPriceTypeText;
    /**
     * Loaded from a string resource that takes two %s arguments, a value and a unit label. It is
     * used for minimum-size hints in close mode instead of the literal "Min %s %s".
     */
    public String paramsMinFormat = "";
    public String settleCurrencyName;
    /**
     * Chooses which TradeConfig slot holds the remembered order type. setSymbol reads
     * CONTRACT_ORDER_TYPE_INACTIVE when true and CONTRACT_ORDER_TYPE_ACTIVE otherwise, and
     * changeOrderType writes the same slot.
     */
    public boolean isLowTurnover = false;

    /**
     * One listener shared by every input wired in setListener. Any gain of focus notifies
     * focusCallback. Only the quantity field gets the extra percentage cleanup.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (focusCallback != null) {
                    focusCallback.onFocus();
                }

                if (v.getId() == binding.quantityInputView.getEt().getId()) {
                    // 数量框获得焦点时清除百分比输入
                    postDelayed(() -> {
                        boolean isContain = binding.quantityInputView.getEt().getEditTextString().contains("%");
                        if (isContain) {
                            binding.quantityInputView.getEt().clearText();
                        }
                    }, 100);
                }
            }
        }
    };


    public ContractTradeCreateOrderView(Context context) {
        super(context);
        initBinding();
    }

    public ContractTradeCreateOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    /**
     * The binding inflates into this view, then initView caches child views and fills
     * priceTypeLabels, and setListener attaches handlers to those cached views.
     * refreshTriggerPriceLabel must come last because it calls priceTypeLabels.get(0) or get(1),
     * which would throw on the still-empty list if initView had not run.
     */
    public final void initBinding() {
        context = getContext();
        binding = LayoutContractTradeTradeviewBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
        setListener();
        refreshTriggerPriceLabel();
    }

    /**
     * Swaps between two mutually exclusive sets of inputs. Scaled mode shows the lowest/highest
     * price, order count, distribution boxes, preview and trigger rows and hides the trigger
     * price, limit price and seekbar; regular mode does the reverse. refreshOrderTypeUi then
     * adjusts trigger and limit visibility per order type after calling this.
     */
    public final void setScaleMode(boolean isScale) {
        if (isScale) {
            binding.scaledOrderLowestPriceInputView.setVisibility(VISIBLE);
            binding.scaledOrderHighestPriceInputView.setVisibility(VISIBLE);
            binding.scaledOrderCountInputView.setVisibility(VISIBLE);
            sizedOrderPreviewLayout.setVisibility(VISIBLE);
            scaledOrderTypeLayout.setVisibility(VISIBLE);
            flatBox.setVisibility(VISIBLE);
            incrementBox.setVisibility(VISIBLE);
            decreaseBox.setVisibility(VISIBLE);
            scaleTriggerPriceLayout.setVisibility(VISIBLE);
            binding.triggerPriceInputView.setVisibility(GONE);
            binding.limitPriceInputView.setVisibility(GONE);
            seekbar.setVisibility(GONE);
        } else {
            binding.scaledOrderLowestPriceInputView.setVisibility(GONE);
            binding.scaledOrderHighestPriceInputView.setVisibility(GONE);
            binding.scaledOrderCountInputView.setVisibility(GONE);
            sizedOrderPreviewLayout.setVisibility(GONE);
            scaledOrderTypeLayout.setVisibility(GONE);
            flatBox.setVisibility(GONE);
            incrementBox.setVisibility(GONE);
            decreaseBox.setVisibility(GONE);
            scaleTriggerPriceLayout.setVisibility(GONE);
            binding.triggerPriceInputView.setVisibility(VISIBLE);
            binding.limitPriceInputView.setVisibility(VISIBLE);
            seekbar.setVisibility(VISIBLE);
        }
    }

    /**
     * All three distribution boxes are unchecked first and then the one matching scaleType is
     * checked, so they behave like a radio group. updateScaleCost runs before updateScaleHints, so
     * its reminderText visibility check sees the state left by the previous hint pass.
     */
    public final void refreshScaleDistribution() {
        flatBox.setChecked(false, true);
        incrementBox.setChecked(false, true);
        decreaseBox.setChecked(false, true);
        switch (scaleType) {
            case FLAT:
                flatBox.setChecked(true, true);
                break;
            case INCREASE:
                incrementBox.setChecked(true, true);
                break;
            case DECREASE:
                decreaseBox.setChecked(true, true);
                break;
        }
        updateScaleCost();
        updateScaleHints();
    }

    /**
     * Writes the percentage as text, e.g. 50 becomes "50%". The size helpers (getPercentSize,
     * calcSizeFromPercent, calcSizeForPosition) detect the "%" and derive the size from the
     * maximum or from the position instead of reading a number. In close mode the reminder is
     * hidden and no value hint or cost refresh runs.
     */
    public final void applyPercent(int percent) {
        clearInputFocus();
        binding.quantityInputView.getEt().setText(percent + "%");
        KeyboardUtils.hideInputKeyboard(getContext(), ContractTradeCreateOrderView.this);
        if (openCloseMode == 2) {
            reminderText.setVisibility(GONE);
            return;
        }
        updateValueHint();
        refreshCostAndValue();

    }

    /**
     * Updates the value line under the quantity field, or shows a minimum-size reminder instead.
     * Non-two-way contracts show approximate value or contract count. Two-way contracts only check
     * the minimum and show an approximate counterpart amount for typed values.
     */
    public final void updateValueHint() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }

        // Non-two-way contracts are sized in whole contracts, so realSize here is a contract count
        // computed at the conversion price.
        if (!isTwoWaySupported) {
            String side = "Merged";
            double realSize = getSizeByEntryPrice(side);
            String valueText = ContractSizeCalculator.calcValue(symbol, getConvertEntryPrice(), realSize);
            reminderText.setVisibility(GONE);
            if (binding.quantityInputView.getEt().getEditTextString().contains("%")) {
                this.valueText.setVisibility(GONE);
            } else {
                this.valueText.setVisibility(VISIBLE);
            }
            // Unit 3 (contracts) shows the approximate value in the settlement currency. The
            // initial calcValue result at the top of this branch is replaced in every unit case
            // that matches.
            if (tradeUnit == 3) {
                valueText = "≈ " + ContractSizeCalculator.calcValue(symbol, getConvertEntryPrice(), realSize) + " " + settleCurrency;
            } else if (tradeUnit == unitQuoteValue) {
                valueText = "≈ " + (long) realSize + " " + contractUnit;
                if (binding.quantityInputView.getEt().getEditTextValue() > 0 && realSize < 1) {
                    reminderText.setVisibility(VISIBLE);
                    String minCoin = DecimalUtils.safeFixed(ContractSizeCalculator.calSizeToQuoteCurrencyValue(symbol, getConvertEntryPrice(), 1.0), quoteValuePrecision);
                    reminderText.setText(StringUtil.format("Min %s %s ≈ 1 cont", DecimalUtils.removeExtraZeroAtEnd(minCoin), quoteLabel));
                    ContractTradeCreateOrderView.this.valueText.setVisibility(GONE);
                }
            } else if (tradeUnit == unitCoinValue) {
                valueText = "≈ " + (long) realSize + " " + contractUnit;
                if (binding.quantityInputView.getEt().getEditTextValue() > 0 && realSize < 1) {
                    reminderText.setVisibility(VISIBLE);
                    String minCoin = DecimalUtils.safeFixed(ContractSizeCalculator.calSizeToCoin(symbol, getConvertEntryPrice(), 1.0), baseValuePrecision);
                    reminderText.setText(StringUtil.format("Min %s %s ≈ 1 cont", DecimalUtils.removeExtraZeroAtEnd(minCoin), coinLabel));
                    ContractTradeCreateOrderView.this.valueText.setVisibility(GONE);
                }
            }
            this.valueText.setText(valueText);
        } else {
            reminderText.setVisibility(GONE);
            valueText.setVisibility(GONE);

            if (openCloseMode == 2 && binding.quantityInputView.getEt().getEditTextString().contains("%")) {
                return;
            }

            String side;
            double realSize = binding.quantityInputView.getEt().getEditTextValue();
            boolean isContain = binding.quantityInputView.getEt().getEditTextString().contains("%");
            // For a percentage in two-way position mode the smaller of the Long and Short sizes is
            // used, so the minimum check holds for whichever button is pressed.
            if (isContain) {
                if (isTwoWayPositionMode) {
                    realSize = Math.min(calcSizeFromPercent("Long"), calcSizeFromPercent("Short"));
                } else {
                    realSize = calcSizeFromPercent("Merged");
                }
            }

            double minCoin, minCoinAmount;
            // In coin units the minimum is one quantity step. With minQtyStep 0.001 and an input
            // of 0.0005, the reminder shows "Min 0.001" plus the coin label. Close mode uses the
            // resource format instead of the literal text.
            if (tradeUnit == unitCoinValue) {
                minCoin = minQtyStep;
                if (realSize > 0) {
                    if (realSize < minCoin) {
                        reminderText.setVisibility(VISIBLE);
                        if (openCloseMode == 2) {
                            reminderText.setText(StringUtil.format(paramsMinFormat, DecimalUtils.doubleToString(minCoin), coinLabel));
                        } else {
                            reminderText.setText(StringUtil.format("Min %s %s", DecimalUtils.doubleToString(minCoin), coinLabel));
                        }
                        return;
                    }

                    // Only typed (non-percentage) amounts get the approximate quote value.
                    // Percentage amounts show their per-side sizes on the action views instead
                    // (see refreshCostAndValue).
                    if (!isContain) {
                        side = "Merged";
                        realSize = getSizeByEntryPrice(side);
                        String quoteValue = ContractSizeCalculator.calcValue(symbol, getConvertEntryPrice(), realSize);
                        String targetText = DecimalUtils.removeExtraZeroAtEnd(quoteValue) + " " + quoteCurrency;
                        valueText.setText("≈ " + targetText);
                        valueText.setVisibility(VISIBLE);
                    }
                }
                return;
            }


            // In quote units the minimum is one step's worth at the conversion price. For example,
            // a price of 30000 and a step of 0.001 give a minimum of 30. Here minCoin holds the
            // price, not a coin amount.
            if (tradeUnit == unitQuoteValue) {
                minCoin = getConvertEntryPrice();
                minCoinAmount = DecimalUtils.multiply(minCoin, minQtyStep);

                if (realSize > 0) {
                    if (realSize < minCoinAmount) {
                        String targetText = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(minCoinAmount, quoteValuePrecision));
                        if (openCloseMode == 2) {
                            reminderText.setText(StringUtil.format(paramsMinFormat, targetText, quoteLabel));
                        } else {
                            reminderText.setText(StringUtil.format("Min %s %s", targetText, quoteLabel));
                        }
                        reminderText.setVisibility(VISIBLE);
                        return;
                    }

                    if (!isContain) {
                        side = "Merged";
                        realSize = getSizeByEntryPrice(side);
                        String targetText = DecimalUtils.doubleToString(realSize) + " " + baseCoin;
                        valueText.setText("≈ " + targetText);
                        valueText.setVisibility(VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * 点击深度图添加交易价格
     */
    public void onOrderBookClick(double price) {
        // Tapping an order-book price fills the price fields that the current order type uses.
        // ConditionalLimit fills both the limit and trigger prices, while Market and ScaledOrder
        // ignore the tap.
        if (orderType == OrderTradeType.Limit) {
            binding.limitPriceInputView.getEt().setTextValueWithAnimation(price);
        } else if (orderType == OrderTradeType.ConditionalMarket) {
            binding.triggerPriceInputView.getEt().setTextValueWithAnimation(price);
        } else if (orderType == OrderTradeType.ConditionalLimit) {
            binding.limitPriceInputView.getEt().setTextValueWithAnimation(price);
            binding.triggerPriceInputView.getEt().setTextValueWithAnimation(price);
        }
    }

    public void setTradeView(ContractTradeView mTradeView) {
        tradeView = mTradeView;
    }

    /**
     * Caches child views and sets defaults. The long and short action views receive this view
     * through setOrderSection so they can call back into it. Scaled count, distribution and
     * price-type labels are initialised here and relied on by later methods.
     */
    public void initView() {
        twoWayActionSelectLayout = findViewById(R.id.two_way_action_select_layout);
        availableTitleView = findViewById(R.id.availableTitleTv);
        availableAssetView = findViewById(R.id.availableAssetTv);
        tradeTypeLayout = findViewById(R.id.tradeTypeLayout);
        tradeTypeText = findViewById(R.id.tradeTypeTv);
        valueText = findViewById(R.id.valueTv);
        reminderText = findViewById(R.id.reminderTv);
        seekbar = findViewById(R.id.seekbar);
        checkBoxLayout = findViewById(R.id.checkBoxLayout);
        postOnlyBox = findViewById(R.id.postOnlyBox);
        tpslBox = findViewById(R.id.tpslBox);
        reduceOnlyBox = findViewById(R.id.reduceOnlyBox);
        closeOnTriggerBox = findViewById(R.id.closeOnTriggerBox);
        scaleTriggerBox = findViewById(R.id.scaleTriggerCheckbox);
        longActionView = findViewById(R.id.longView);
        shortActionView = findViewById(R.id.shortView);
        longActionView.setOrderSection(this);
        shortActionView.setOrderSection(this);
        tpslLayout = findViewById(R.id.tpslLayout);
        tpslBoxLayout = findViewById(R.id.tpslBoxLayout);
        advanceTpslText = findViewById(R.id.advanceTpslTv);
        inputTpslLayout = findViewById(R.id.inputTpslLayout);
        tpPriceText = findViewById(R.id.tpPriceTv);
        tpOrderText = findViewById(R.id.tpOrderTv);
        slPriceText = findViewById(R.id.slPriceTv);
        slOrderText = findViewById(R.id.slOrderTv);
        tpTriggerLayout = findViewById(R.id.tpTriggerLayout);
        tpOrderLayout = findViewById(R.id.tpOrderLayout);
        slTriggerLayout = findViewById(R.id.slTriggerLayout);
        slOrderLayout = findViewById(R.id.slOrderLayout);
        contractUnit = StringUtil.getString(R.string.trade_cont);
        paramsMinFormat = StringUtil.getString(R.string.trade_min_tip);

        // In mock trading the transfer icon is hidden, and onTransferClick also ignores clicks.
        if (TradeConfig.isInMockTrading()) {
            findViewById(R.id.contract_order_transferIv).setVisibility(View.GONE);
        }

        scaleTriggerPriceLayout = findViewById(R.id.scaleTriggerPriceLayout);
        scaleTriggerPriceTypeLayout = findViewById(R.id.scaleTriggerPriceTypeSelectLayout);
        scaleTriggerPriceArrowView = findViewById(R.id.scaleTriggerPriceArrowIv);
        scaleTriggerPriceTypeText = findViewById(R.id.scaleTriggerPriceTypeTv);
        // The order count accepts whole numbers only, with a maximum of 20, 0 decimals and a step
        // of 1. The lower bound of 2 shown in the hint is enforced in onScaleOrderPreviewClick and
        // updateScaleHints.
        binding.scaledOrderCountInputView.getEt().setFloatAvailable(false);
        binding.scaledOrderCountInputView.getEt().setInitValue(20, 0, 1);
        binding.scaledOrderCountInputView.setEtHint(StringUtil.getString(R.string.scale_order_order_count) + "(2-20)");
        sizedOrderPreviewLayout = findViewById(R.id.sizedOrderPreviewLayout);
        scaledOrderTypeLayout = findViewById(R.id.scaledOrderTypeLayout);
        flatBox = findViewById(R.id.flatBox);
        // Flat starts checked to match the FLAT default of scaleType.
        flatBox.setChecked(true);
        incrementBox = findViewById(R.id.incrementBox);
        decreaseBox = findViewById(R.id.decreaseBox);
        flatBox.setIsOnlyClickChecked(true);
        incrementBox.setIsOnlyClickChecked(true);
        decreaseBox.setIsOnlyClickChecked(true);
        icebergBox = findViewById(R.id.icebergBox);
        binding.twoWayActionOpenTv.setSelected(true);
        // The order matters: index 0 is the mark-price label and index 1 the last-price label.
        // refreshTriggerPriceLabel, showPriceTypePopup and onPriceTypeSelected all map priceType
        // to these indices.
        priceTypeLabels.add(StringUtil.getString(R.string.trade_mark));
        priceTypeLabels.add(StringUtil.getString(R.string.trade_last));
    }

    /**
     * Connects widgets to the handler methods of this class. Value inputs report through
     * value-change callbacks, checkboxes through checked-change listeners, and selectors through
     * click listeners.
     */
    public void setListener() {
        findViewById(R.id.transferLayout).setOnClickListener(v -> onTransferClick(v));
        tradeTypeLayout.setOnClickListener(v -> onTradeTypeClick(v));
        binding.triggerPriceInputView.setOnSelectClickListener(v -> onTriggerTypeClick(v));
        binding.quantityInputView.setOnSelectClickListener(v -> onUnitDropdownClick(v));
        // The slider reports a whole percentage. The analytics call is debounced under its own
        // key, and applyPercent then writes the percentage into the quantity field.
        seekbar.setAdapter(new FixedPercentSeekbarAdapter() {
            @Override
            public void onValueChanged(int percent) {
                AnalyticsEvent.click()
                        .putScreenName("futures")
                        .putElementContent("position_slider")
                        .put("percentage", String.valueOf(percent))
                        .put("symbol", symbol)
                        .trackDebounced("position_slider");
                applyPercent(percent);
            }
        });
        binding.quantityInputView.getEt().setValueChangeCallback((value, pos) -> onQuantityChanged(value, pos));
        binding.limitPriceInputView.getEt().setValueChangeCallback((value, pos) -> onLimitPriceChanged(value, pos));
        binding.triggerPriceInputView.getEt().setValueChangeCallback((value, pos) -> onTriggerPriceChanged(value, pos));
        binding.scaledOrderLowestPriceInputView.getEt().setValueChangeCallback((value, pos) -> onScaleLowestChanged(value, pos));
        binding.scaledOrderHighestPriceInputView.getEt().setValueChangeCallback((value, pos) -> onScaleHighestChanged(value, pos));
        binding.scaledOrderCountInputView.getEt().setValueChangeCallback((value, pos) -> onScaleCountChanged(value, pos));
        advanceTpslText.setOnClickListener(v -> onTpSlAdvancedClick(v));
        tpslBox.setOnCheckedChangeListener(isChecked -> onTpslChecked(isChecked));
        postOnlyBox.setOnCheckedChangeListener(isChecked -> onPostOnlyChecked(isChecked));
        reduceOnlyBox.setOnCheckedChangeListener(isChecked -> onReduceOnlyChecked(isChecked));
        closeOnTriggerBox.setOnCheckedChangeListener(isChecked -> onCloseOnTriggerChecked(isChecked));
        scaleTriggerBox.setOnCheckedChangeListener(isChecked -> onScaleTriggerChecked(isChecked));
        // The same focus listener goes on every editable field, so focusCallback fires whichever
        // input the user enters.
        binding.limitPriceInputView.addOnEtFocusChangeListener(focusListener);
        binding.triggerPriceInputView.addOnEtFocusChangeListener(focusListener);
        binding.scaleTriggerPriceInputView.addOnEtFocusChangeListener(focusListener);
        binding.quantityInputView.addOnEtFocusChangeListener(focusListener);
        binding.createTpInputView.addOnEtFocusChangeListener(focusListener);
        binding.createSlInputView.addOnEtFocusChangeListener(focusListener);
        binding.icebergInputView.addOnEtFocusChangeListener(focusListener);
        binding.twoWayActionOpenTv.setOnClickListener(v -> onOpenTabClick(v));
        binding.twoWayActionCloseTv.setOnClickListener(v -> onCloseTabClick(v));
        findViewById(R.id.order_tips_iv).setOnClickListener(v -> onOrderTipsClick(v));
        flatBox.setOnCheckedChangeListener(isChecked -> onFlatChecked(isChecked));
        incrementBox.setOnCheckedChangeListener(isChecked -> onIncreaseChecked(isChecked));
        decreaseBox.setOnCheckedChangeListener(isChecked -> onDecreaseChecked(isChecked));
        // 分批委托触发价类型选择
        scaleTriggerPriceTypeLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                PopupWindow popup = new PriceTypePopup(context, DensityUtils.dp2px(120.0F), triggerPriceType, type -> {
                    triggerPriceType = type;
                    if (triggerPriceType == OrderPriceType.MarketPrice) {
                        scaleTriggerPriceTypeText.setText(StringUtil.getString(R.string.contractMarkPrice));
                    } else {
                        scaleTriggerPriceTypeText.setText(StringUtil.getString(R.string.tradeLastPrice));
                    }
                });
                popup.setOnDismissListener(() -> scaleTriggerPriceArrowView.animate().rotation(0.0F).setDuration(300L).start());
                popup.showAsDropDown(scaleTriggerPriceTypeLayout, DensityUtils.dp2Px(15.0F), 0);
                scaleTriggerPriceArrowView.animate().rotation(180.0F).setDuration(300L).start();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        icebergBox.setOnCheckedChangeListener(isChecked -> onIcebergChecked(isChecked));
        binding.icebergInputView.setOnSelectClickListener(v -> onIcebergTypeClick(v));
        // The available-balance title opens the multi-currency dialog. setSymbol and
        // onRasUpdateEvent enable it only in multi-assets mode with a USDT settlement currency.
        availableTitleView.setOnClickListener(v -> onScaleHelpClick(v));
    }

    /**
     * Reads the configured position mode for the symbol. A change of mode calls refreshSides,
     * which rebuilds the action views, the quantity range and the checkboxes. Without a change
     * only the action views' position side is refreshed. Leaving two-way mode also returns to open
     * mode.
     */
    public void updatePositionMode() {
        if (twoWayActionSelectLayout == null && longActionView != null && shortActionView != null) {
            return;
        }

        boolean newIsTwoWayPositionMode = ConfigManager.getInstance().isTwoWayPositionMode(symbol);
        boolean isChange = newIsTwoWayPositionMode != isTwoWayPositionMode;
        isTwoWayPositionMode = newIsTwoWayPositionMode;
        if (isTwoWayPositionMode) {
            twoWayActionSelectLayout.setVisibility(VISIBLE);
        } else {
            twoWayActionSelectLayout.setVisibility(GONE);
            openCloseMode = 1;
        }
        if (isChange) {
            refreshSides();
        } else {
            longActionView.updatePosSide(isTwoWayPositionMode ? "Long" : "Merged");
            shortActionView.updatePosSide(isTwoWayPositionMode ? "Short" : "Merged");
        }
    }

    /**
     * Configures the quantity input for the current unit (maximum, decimals, step) and every price
     * input (maximum price and tick). The quantity text is cleared, so any unit, side or symbol
     * change drops a typed amount. The iceberg input is reset last because it may copy the
     * quantity limits just set.
     */
    public final void updateQuantityRange() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        double maxQty, minQty, qtyStep;
        int decimalPlaces;
        // The configured limit is a size; for coin and quote units it is converted at latestPrice
        // into that unit, so the maximum moves with the price at the time of the call.
        maxQty = ConfigManager.getInstance().tradingQtyLimitMap(symbol);
        if (tradeUnit == unitCoinValue) {
            maxQty = ContractSizeCalculator.calSizeToCoin(symbol, latestPrice, maxQty);
            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
            // Coin step: product qtyStepSize for two-way contracts, the contract multiplier for
            // non-reverse contracts, and the product tickSize for reverse contracts. A missing
            // product gives 0.
            if (isTwoWaySupported) {
                qtyStep = product != null ? product.qtyStepSize : 0;
            } else {
                qtyStep = !isReverse ? contractMultiplier : (product != null ? product.tickSize : 0);
            }
            decimalPlaces = qtyDecimals;
        } else if (tradeUnit == unitQuoteValue) {
            maxQty = ContractSizeCalculator.calSizeToQuoteCurrencyValue(symbol, latestPrice, maxQty);
            qtyStep = 0.01;
            decimalPlaces = quoteValuePrecision;
            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
            if (product != null) {
                qtyStep = product.tickSize;
            }
        } else {
            qtyStep = 1;
            decimalPlaces = 0;
        }

        binding.quantityInputView.getEt().setFloatAvailable(decimalPlaces != 0);
        // Scaled orders accept twice the single-order maximum, e.g. 100 becomes 200, since the
        // total is split across several orders.
        if (orderType == OrderTradeType.ScaledOrder) {
            maxQty = maxQty * 2;
            binding.quantityInputView.getEt().setInitValue(maxQty, decimalPlaces, qtyStep);
        } else {
            binding.quantityInputView.getEt().setInitValue(maxQty, decimalPlaces, qtyStep);
        }
        binding.quantityInputView.getEt().clearText();

        // The price limit is stored scaled. For example, 1000000000 with priceScale 4 gives a
        // maximum price of 100000. The product tick size becomes the price step, or 0 without a
        // product.
        maxQty = DecimalUtils.divide(ConfigManager.getInstance().tradingPriceLimitMap(symbol), Math.pow(10, priceScale));
        minQty = 0;
        ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (product != null) {
            minQty = product.tickSize;
        }
        binding.limitPriceInputView.getEt().setInitValue(maxQty, pricePrecision, minQty);
        binding.triggerPriceInputView.getEt().setInitValue(maxQty, pricePrecision, minQty);
        binding.scaleTriggerPriceInputView.getEt().setInitValue(maxQty, pricePrecision, minQty);
        binding.createTpInputView.getEt().setInitValue(maxQty, pricePrecision, minQty);
        binding.createSlInputView.getEt().setInitValue(maxQty, pricePrecision, minQty);
        binding.scaledOrderLowestPriceInputView.getEt().setInitValue(maxQty, pricePrecision, minQty);
        binding.scaledOrderHighestPriceInputView.getEt().setInitValue(maxQty, pricePrecision, minQty);
        resetIcebergInput();
    }

    /**
     * Main entry when the traded symbol changes. It loads precisions, currencies, multiplier,
     * price and turnover class from config, picks the remembered order type and unit, then
     * rebuilds the whole UI. The later refresh calls depend on the fields set above them:
     * updateQuantityRange needs the precisions, and saveTradeUnit needs coinLabel and quoteLabel.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
        isTwoWaySupported = SymbolUtils.isSupportTwoWayContract(symbol);
        settleCurrency = ConfigManager.getInstance().contractCurrency(symbol);
        String quoteCurrencyKey = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
        quoteCurrency = ConfigManager.getInstance().getCurrencyDisplayName(quoteCurrencyKey);
        settleCurrencyName = ConfigManager.getInstance().getCurrencyDisplayName(settleCurrency);
        baseCoin = SymbolUtils.toBase(symbol);
        pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        priceScale = ConfigManager.getInstance().contractPriceScale(symbol);
        latestPrice = MarketManager.getInstance().getContractSymbolLastPrice(symbol);
        quoteValuePrecision = ConfigManager.getInstance().currencyValuePrecision(quoteCurrencyKey);
        baseValuePrecision = ConfigManager.getInstance().currencyValuePrecision(baseCoin);
        maxQtyLimit = ConfigManager.getInstance().tradingQtyLimitMap(symbol);
        contractMultiplier = ConfigManager.getInstance().getContractMultiplier(symbol);
        multiplierText = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.doubleToString(contractMultiplier));
        isReverse = ConfigManager.getInstance().isReverseContract(symbol);
        ContractTicker contractTicker = MarketManager.getInstance().getContractItemModel(symbol);
        if (contractTicker != null) {
            // A symbol counts as low turnover when its 24h turnover value is below 1E7 and its
            // base coin is not "PT". Without a ticker the flag keeps its previous value.
            isLowTurnover = contractTicker.realTurnoverUValue < 1E7 && !StringUtil.equalsIgnoreCase(baseCoin, "PT");
        }

        if (isLowTurnover) {
            orderType = TradeConfig.CONTRACT_ORDER_TYPE_INACTIVE;
        } else {
            orderType = TradeConfig.CONTRACT_ORDER_TYPE_ACTIVE;
        }

        if (isTwoWaySupported) {
            ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);
            if (contractProduct != null) {
                minQtyStep = contractProduct.qtyStepSize;
                qtyRoundingDigits = contractProduct.qtyPrecision;
                qtyDecimals = contractProduct.qtyPrecision;
            }
        } else if (isReverse) {
            qtyDecimals = ConfigManager.getInstance().currencyValuePrecision(baseCoin);
        } else {
            // 按合约乘数的小数位数确定数量精度
            double value = ConfigManager.getInstance().getContractMultiplier(symbol);
            int first = (int) value, count = 0;
            while (first < value) {
                value *= 10;
                first = (int) value;
                count++;
            }
            qtyDecimals = count;
        }

        // The balance is refreshed before the range so that the cost refresh inside it uses the
        // new symbol's balance.
        refreshAvailableBalance();
        updateQuantityRange();

        if (orderType == OrderTradeType.Limit) {
            binding.limitPriceInputView.getEt().setTextValue(latestPrice);
        }

        coinLabel = baseCoin;
        quoteLabel = quoteCurrency;

        refreshCheckboxVisibility();

        tpslLayout.setVisibility(GONE);
        tpSlState = new TpslResult();

        // The unit comes from the saved slot for this contract kind. saveTradeUnit then refreshes
        // the unit UI, persists the value and posts TradeUnitChangeEvent. This view's own
        // onTradeUnitChange finds the unit already equal and returns.
        if (isTwoWaySupported) {
            tradeUnit = TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT;
        } else {
            tradeUnit = TradeConfig.CONTRACT_TRADE_UNIT;
        }
        updatePositionMode();
        saveTradeUnit();

        // Every symbol change starts in open mode. refreshSides reconfigures both action views for
        // that mode.
        openCloseMode = 1;
        refreshSides();
        if (isTwoWaySupported) {
            valueText.setVisibility(GONE);
        }

        binding.limitPriceInputView.getEt().clearText();

        // refreshOrderTypeUi rebuilds inputs for the restored order type. The distribution refresh
        // and clearing of the scaled inputs make scaled orders start empty for the new symbol.
        refreshOrderTypeUi();
        refreshScaleDistribution();
        clearScaleText();

        // The same rule appears in onRasUpdateEvent: the title is dashed and clickable only in
        // multi-assets mode with a USDT settlement currency.
        if (RasManager.getInstance().isMultiAssetsMode() && StringUtil.equalsIgnoreCase(settleCurrency, "USDT")) {
            availableTitleView.setDashEnable(true);
            availableTitleView.setEnabled(true);
        } else {
            availableTitleView.setDashEnable(false);
            availableTitleView.setEnabled(false);
        }
    }

    //单位 币 / 报价币种
    public String coinLabel = "";
    public String quoteLabel = "";
    /**
     * Index 0 is mark price and index 1 is last price; the list is filled once in initView.
     */
    public final List<String> priceTypeLabels = new ArrayList<>(2);
    /**
     * Rebuilt on every showUnitPopup. onUnitSelected reads the chosen label back by index, so it
     * must match the list the dialog displayed.
     */
    public final List<String> unitLabels = new ArrayList<>(3);

    /**
     * Ignores re-selecting the current type. The new type is stored in the TradeConfig slot for
     * this turnover class, so setSymbol restores it for similar symbols. Scaled orders are entered
     * in coin units here: switching to them forces and persists the coin unit, which also rebuilds
     * the quantity range.
     */
    public final void changeOrderType(OrderTradeType newType) {
        if (newType == orderType) return;
        orderType = newType;
        if (isLowTurnover) {
            TradeConfig.CONTRACT_ORDER_TYPE_INACTIVE = newType;
        } else {
            TradeConfig.CONTRACT_ORDER_TYPE_ACTIVE = newType;
        }
        refreshOrderTypeUi();
        Map<String, Object> params = new HashMap<>();
        String orderTypeString = newType == OrderTradeType.Market ? "market"
                :
                newType == OrderTradeType.Limit ? "limit"
                        :
                        newType == OrderTradeType.ConditionalLimit ? "limit_conditional"
                                :
                                newType == OrderTradeType.ConditionalMarket ? "market_conditional"
                                        :
                                        newType == OrderTradeType.ScaledOrder ? "scaled_order"
                                                :
                                                "";
        params.put("order_type", orderTypeString);
        Analytics2.click("contract", "order_type", params);

        if (orderType == OrderTradeType.ScaledOrder) {
            if (tradeUnit != unitCoinValue) {
                tradeUnit = unitCoinValue;
                saveTradeUnit();
            }
        }
    }

    /**
     * Clears the trigger and quantity texts and then sets visibility per type. Limit prefills the
     * latest price, ConditionalLimit clears the limit price, and ScaledOrder switches to the
     * scaled inputs. Cost, checkbox visibility (which also drops TP/SL and iceberg selections) and
     * the action views' trade type are refreshed afterwards.
     */
    public final void refreshOrderTypeUi() {
        binding.triggerPriceInputView.getEt().clearText();
        binding.quantityInputView.getEt().clearText();
        switch (orderType) {
            case Limit:
                tradeTypeText.setText(R.string.orderLimit);
                setScaleMode(false);
                binding.limitPriceInputView.setVisibility(VISIBLE);
                binding.triggerPriceInputView.setVisibility(GONE);
                binding.limitPriceInputView.getEt().setTextValue(latestPrice);
                updateValueHint();
                break;
            case Market:
                tradeTypeText.setText(R.string.orderMarket);
                setScaleMode(false);
                binding.triggerPriceInputView.setVisibility(GONE);
                binding.limitPriceInputView.setVisibility(GONE);
                updateValueHint();
                break;
            case ConditionalLimit:
                tradeTypeText.setText(StringUtil.getString(R.string.trade_limit_conditional));
                setScaleMode(false);
                binding.triggerPriceInputView.setVisibility(VISIBLE);
                binding.limitPriceInputView.setVisibility(VISIBLE);
                binding.limitPriceInputView.getEt().clearText();
                refreshTriggerPriceLabel();
                updateValueHint();
                break;
            case ConditionalMarket:
                tradeTypeText.setText(StringUtil.getString(R.string.trade_market_conditional));
                setScaleMode(false);
                binding.triggerPriceInputView.setVisibility(VISIBLE);
                binding.limitPriceInputView.setVisibility(GONE);
                refreshTriggerPriceLabel();
                updateValueHint();
                break;
            case ScaledOrder:
                tradeTypeText.setText(StringUtil.getString(R.string.scale_order_scaled_order));
                setScaleMode(true);
                binding.scaleTriggerPriceInputView.getEt().clearText();
                updateScaleHints();
                break;
        }
        refreshCostAndValue();
        refreshCheckboxVisibility();
        updateTradeTypes();
    }

    /**
     * Validates a scaled order's total size and shows its approximate counterpart value. It stores
     * minOrderValue, which onScaleOrderPreviewClick later compares against. With a non-positive
     * size or fewer than 2 orders it hides both texts and leaves minOrderValue at its previous
     * value.
     */
    public final void updateScaleHints() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        reminderText.setVisibility(GONE);
        valueText.setVisibility(GONE);
        double orderCount = binding.scaledOrderCountInputView.getEt().getEditTextValue();
        double targetCoinSize = binding.quantityInputView.getEt().getEditTextValue();
        if (targetCoinSize <= 0 || orderCount < 2) {
            return;
        }
        double lowest, highest, totalValue;
        lowest = binding.scaledOrderLowestPriceInputView.getEt().getEditTextValue();
        highest = binding.scaledOrderHighestPriceInputView.getEt().getEditTextValue();
        String valueText;
        // Two-way coin unit: each order needs at least one step, so the minimum is step × count,
        // e.g. 0.001 × 5 = 0.005.
        if (isTwoWaySupported) {
            if (tradeUnit == unitCoinValue) {
                minOrderValue = DecimalUtils.multiply(minQtyStep, orderCount);
                if (targetCoinSize > 0) {
                    if (targetCoinSize < minOrderValue) {
                        reminderText.setVisibility(VISIBLE);
                        if (openCloseMode == 2) {
                            reminderText.setText(StringUtil.format(paramsMinFormat, DecimalUtils.doubleToString(minOrderValue), coinLabel));
                        } else {
                            reminderText.setText(StringUtil.format("Min %s %s", DecimalUtils.doubleToString(minOrderValue), coinLabel));
                        }
                        return;
                    }

                    totalValue = OrderGridCalculator.getTotalQuoteValueByCoin(symbol, lowest, highest,
                            targetCoinSize, orderCount, minQtyStep,
                            binding.quantityInputView.getEt().getTickSize(), qtyDecimals, scaleType);
                    valueText = "≈ " + DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(totalValue, quoteValuePrecision)) + " " + quoteCurrency;
                    this.valueText.setText(valueText);
                    this.valueText.setVisibility(VISIBLE);
                    return;
                }
            } else if (tradeUnit == unitQuoteValue) {
                // Two-way quote unit: the grid calculator gives the minimum quote total for the
                // price range, and ×1.1 adds a 10% margin. For example, 100 becomes 110.
                minOrderValue = OrderGridCalculator.getTotalMinValueByQuote(lowest, highest, orderCount, minQtyStep);
                minOrderValue = DecimalUtils.multiply(minOrderValue, 1.1);
                if (targetCoinSize > 0) {
                    if (targetCoinSize < minOrderValue) {
                        String targetText = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(minOrderValue, quoteValuePrecision));
                        if (openCloseMode == 2) {
                            reminderText.setText(StringUtil.format(paramsMinFormat, targetText, quoteLabel));
                        } else {
                            reminderText.setText(StringUtil.format("Min %s %s", targetText, quoteLabel));
                        }
                        reminderText.setVisibility(VISIBLE);
                        return;
                    }

                    totalValue = OrderGridCalculator.getTotalValueByQuote(symbol, lowest, highest,
                            targetCoinSize, orderCount, minQtyStep,
                            binding.quantityInputView.getEt().getTickSize(), qtyDecimals, scaleType);
                    String targetText = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(totalValue, qtyDecimals)) + " " + baseCoin;
                    valueText = "≈ " + targetText;
                    this.valueText.setText(valueText);
                    this.valueText.setVisibility(VISIBLE);
                    return;
                }
            }
        } else {
            //3 张
            if (tradeUnit == 3) {
                minOrderValue = orderCount;
                if (!(targetCoinSize < orderCount)) {
                    totalValue = OrderGridCalculator.getTotalCoinValueByCount(symbol, lowest, highest,
                            targetCoinSize, orderCount, scaleType);
                    valueText = "≈ " + DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(totalValue, qtyDecimals)) + " " + settleCurrency;
                    this.valueText.setVisibility(VISIBLE);
                } else {
                    reminderText.setVisibility(VISIBLE);
                    reminderText.setText("Min " + (int) minOrderValue + " cont");
                    valueText = "";
                }
            } else if (tradeUnit == unitQuoteValue) {
                // Quote unit: reverse contracts need multiplier × count, and others need the grid
                // minimum computed with the multiplier as the size step. Both are raised by 10%.
                if (isReverse) {
                    minOrderValue = DecimalUtils.multiply(contractMultiplier, orderCount);
                } else {
                    minOrderValue = OrderGridCalculator.getTotalMinValueByQuote(lowest, highest, orderCount, contractMultiplier);
                }
                minOrderValue = DecimalUtils.multiply(minOrderValue, 1.1);
                if (!(targetCoinSize < minOrderValue)) {
                    totalValue = OrderGridCalculator.getTotalValueByQuote(symbol, lowest, highest,
                            targetCoinSize, orderCount, contractMultiplier,
                            binding.quantityInputView.getEt().getTickSize(), qtyDecimals, scaleType);
                    String targetText = (long) totalValue + " " + contractUnit;
                    valueText = "≈ " + targetText;
                    this.valueText.setVisibility(VISIBLE);
                } else {
                    String targetText = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(minOrderValue, quoteValuePrecision));
                    if (openCloseMode == 2) {
                        reminderText.setText(StringUtil.format(paramsMinFormat, targetText, quoteLabel));
                    } else {
                        reminderText.setText(StringUtil.format("Min %s %s", targetText, quoteLabel));
                    }
                    reminderText.setVisibility(VISIBLE);
                    valueText = "";
                }
            } else if (tradeUnit == unitCoinValue) {
                if (isReverse) {
                    minOrderValue = OrderGridCalculator.getReverseTotalMinCoin(lowest, highest,
                            orderCount, contractMultiplier);
                } else {
                    minOrderValue = DecimalUtils.multiply(contractMultiplier, orderCount);
                }
                minOrderValue = DecimalUtils.multiply(minOrderValue, 1.1);
                if (!(targetCoinSize < minOrderValue)) {
                    totalValue = OrderGridCalculator.getTotalCountValueByCoin(symbol, lowest, highest,
                            targetCoinSize, orderCount, contractMultiplier,
                            binding.quantityInputView.getEt().getTickSize(), qtyDecimals, scaleType);
                    String targetText = (long) totalValue + " " + contractUnit;
                    valueText = "≈ " + targetText;
                    this.valueText.setVisibility(VISIBLE);
                } else {
                    String targetText = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(minOrderValue, qtyDecimals));
                    if (openCloseMode == 2) {
                        reminderText.setText(StringUtil.format(paramsMinFormat, targetText, coinLabel));
                    } else {
                        reminderText.setText(StringUtil.format("Min %s %s", targetText, coinLabel));
                    }
                    reminderText.setVisibility(VISIBLE);
                    valueText = "";
                }
            } else {
                // Any other unit shows no value text.
                valueText = "";
            }
            this.valueText.setText(valueText);
        }
    }

    /**
     * Pushes sizes and costs to the two action views. Scaled orders delegate to updateScaleCost;
     * other types compute a size per button and pass it with availableBalance to updateCostAndLiq.
     * The per-button size text afterwards appears only for a percentage entry in open mode and is
     * cleared in every other case.
     */
    public final void refreshCostAndValue() {
        if (longActionView == null || shortActionView == null) {
            return;
        }
        String side = "Merged";
        double realSize, perContractValue;
        if (orderType == OrderTradeType.ScaledOrder) {
            updateScaleCost();
        } else {
            // In two-way position mode each button is sized for its own side. Otherwise both use
            // "Merged" and differ only in the open-direction flag (true for long, false for
            // short).
            if (isTwoWayPositionMode) {
                realSize = calcRealSize("Long", true);
                longActionView.updateCostAndLiq(realSize, availableBalance);
                perContractValue = calcRealSize("Short", false);
                shortActionView.updateCostAndLiq(perContractValue, availableBalance);
            } else {
                realSize = calcRealSize(side, true);
                longActionView.updateCostAndLiq(realSize, availableBalance);
                perContractValue = calcRealSize(side, false);
                shortActionView.updateCostAndLiq(perContractValue, availableBalance);
            }
        }

        if (orderType == OrderTradeType.ScaledOrder) {
            longActionView.updateActionValueText(null);
            shortActionView.updateActionValueText(null);
            return;
        }

        if (openCloseMode == 2) {
            longActionView.updateActionValueText(null);
            shortActionView.updateActionValueText(null);
            return;
        }

        String amountText = binding.quantityInputView.getEt().getEditTextString();
        boolean isContain = !TextUtils.isEmpty(amountText) && amountText.contains("%");
        // A percentage turns into a different size per button because each side's maximum differs.
        // Coin sizes use qtyDecimals, quote sizes 2 decimals, and contracts are truncated to whole
        // numbers.
        if (isContain) {
            double realSizeValue = 0, shortSize;
            if (isTwoWayPositionMode) {
                realSizeValue = getPercentSize("Long", true);
                shortSize = getPercentSize("Short", false);
            } else {
                realSizeValue = getPercentSize(side, true);
                shortSize = getPercentSize(side, false);
            }

            if (tradeUnit == unitCoinValue) {
                String realSizeText = DecimalUtils.safeFixed(realSizeValue, qtyDecimals);
                String shortSizeText = DecimalUtils.safeFixed(shortSize, qtyDecimals);
                realSizeText = realSizeText + " " + baseCoin;
                shortSizeText = shortSizeText + " " + baseCoin;
                longActionView.updateActionValueText(realSizeText);
                shortActionView.updateActionValueText(shortSizeText);
            } else if (tradeUnit == unitQuoteValue) {
                String realSizeText = DecimalUtils.safeFixed(realSizeValue, 2);
                String shortSizeText = DecimalUtils.safeFixed(shortSize, 2);
                realSizeText = realSizeText + " " + quoteCurrency;
                shortSizeText = shortSizeText + " " + quoteCurrency;
                longActionView.updateActionValueText(realSizeText);
                shortActionView.updateActionValueText(shortSizeText);
            } else {
                String realSizeText = (long) realSizeValue + " " + contractUnit;
                String shortSizeText = (long) shortSize + " " + contractUnit;
                longActionView.updateActionValueText(realSizeText);
                shortActionView.updateActionValueText(shortSizeText);
            }
            return;
        }

        longActionView.updateActionValueText(null);
        shortActionView.updateActionValueText(null);
    }

    /**
     * Shows the available balance for the settlement currency. Reverse contracts use 8 decimals,
     * "USD" uses 2 and everything else 4. The rounded string is parsed back into availableBalance,
     * so cost figures use the displayed number. Cost and value are then refreshed.
     */
    public final void refreshAvailableBalance() {
        if (TextUtils.isEmpty(symbol) || availableAssetView == null) {
            return;
        }

        int precision = isReverse ? 8 :
                "USD".equals(settleCurrency) ? 2 :
                        4;

        String availableSettle = DecimalUtils.safeFixed(FundsManager.getInstance().getAvailableBalanceByTrade(settleCurrency), precision);
        availableBalance = DecimalUtils.safeDouble(availableSettle, 0.0);
        String text = StringUtil.format("%s %s", StringUtil.formatNumberComma3(availableSettle), settleCurrencyName);
        availableAssetView.setText(text);

        refreshCostAndValue();
    }

    //追加的额外判断
    public final double clampToPosition(String side, double value) {
        if (openCloseMode == 2) {
            TPositionModel position = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, side);
            if (position != null && position.size > 0) {
                if (value >= 0.95 * position.size) {
                    return position.size;
                }
            }
        }
        return value;
    }

    /**
     * Same mapping as the one changeOrderType reports. Any type outside the five known ones gives
     * an empty string.
     */
    private String getOrderTypeString() {
        String eventNameMeg = "";
        if (orderType == OrderTradeType.Market) {
            eventNameMeg = "market";
        } else if (orderType == OrderTradeType.Limit) {
            eventNameMeg = "limit";
        } else if (orderType == OrderTradeType.ConditionalLimit) {
            eventNameMeg = "limit_conditional";
        } else if (orderType == OrderTradeType.ConditionalMarket) {
            eventNameMeg = "market_conditional";
        } else if (orderType == OrderTradeType.ScaledOrder) {
            eventNameMeg = "scaled_order";
        }
        return eventNameMeg;
    }

    /**
     * Sets which option checkboxes the current order type offers. Each call unchecks TP/SL and
     * iceberg and discards tpSlState, so any refresh (order type, side, account event) drops those
     * selections. Reduce-only and close-on-trigger appear only in one-way mode with an existing
     * Merged position; in two-way mode hasPositionMerged stays false, so they stay hidden.
     */
    public final void refreshCheckboxVisibility() {
        if (tpslBoxLayout == null || checkBoxLayout == null) {
            return;
        }

        boolean hasPositionMerged = false;
        if (isTwoWayPositionMode) {
            tpslBoxLayout.setVisibility(openCloseMode == 1 ? VISIBLE : GONE);
        } else {
            hasPositionMerged = PositionChecker.hasPosition(symbol, "Merged");
            tpslBoxLayout.setVisibility(VISIBLE);
        }
        tpslBox.setChecked(false);
        tpslLayout.setVisibility(GONE);
        tpSlState = new TpslResult();

        icebergBox.setChecked(false);

        switch (orderType) {
            case Market:
                postOnlyBox.setVisibility(GONE);
                reduceOnlyBox.setVisibility(GONE);
                closeOnTriggerBox.setVisibility(GONE);
                icebergBox.setVisibility(GONE);
                break;
            case Limit:
                postOnlyBox.setVisibility(VISIBLE);
                reduceOnlyBox.setVisibility(hasPositionMerged ? VISIBLE : GONE);
                closeOnTriggerBox.setVisibility(GONE);
                icebergBox.setVisibility(VISIBLE);
                break;
            case ConditionalMarket:
                postOnlyBox.setVisibility(GONE);
                reduceOnlyBox.setVisibility(GONE);
                closeOnTriggerBox.setVisibility(hasPositionMerged ? VISIBLE : GONE);
                icebergBox.setVisibility(GONE);
                break;
            case ConditionalLimit:
                postOnlyBox.setVisibility(VISIBLE);
                reduceOnlyBox.setVisibility(GONE);
                closeOnTriggerBox.setVisibility(hasPositionMerged ? VISIBLE : GONE);
                icebergBox.setVisibility(VISIBLE);
                break;
            case ScaledOrder:
                postOnlyBox.setVisibility(VISIBLE);
                reduceOnlyBox.setVisibility(hasPositionMerged ? VISIBLE : GONE);
                closeOnTriggerBox.setVisibility(GONE);
                tpslBoxLayout.setVisibility(GONE);
                icebergBox.setVisibility(GONE);
                break;
        }

        // The container is hidden only when TP/SL, post-only, reduce-only and close-on-trigger are
        // all hidden. The iceberg box is not part of this check.
        if (tpslBoxLayout.getVisibility() != VISIBLE
                && postOnlyBox.getVisibility() != VISIBLE
                && reduceOnlyBox.getVisibility() != VISIBLE
                && closeOnTriggerBox.getVisibility() != VISIBLE) {
            checkBoxLayout.setVisibility(GONE);
        } else {
            checkBoxLayout.setVisibility(VISIBLE);
        }
    }

    public final void updateTradeTypes() {
        longActionView.updateTradeType(orderType, symbol, isTwoWayPositionMode ? "Long" : "Merged");
        shortActionView.updateTradeType(orderType, symbol, isTwoWayPositionMode ? "Short" : "Merged");
    }

    /**
     * Marks the selected open/close tab and reconfigures both action views with the opening flag
     * and their position side. The quantity range refresh that follows clears the quantity, so
     * switching tabs starts from an empty amount.
     */
    public final void refreshSides() {
        binding.twoWayActionOpenTv.setSelected(openCloseMode == 1);
        binding.twoWayActionCloseTv.setSelected(openCloseMode != 1);
        longActionView.setValue(orderType, symbol, true, isTwoWaySupported, openCloseMode == 1, isTwoWayPositionMode ? "Long" : "Merged");
        shortActionView.setValue(orderType, symbol, false, isTwoWaySupported, openCloseMode == 1, isTwoWayPositionMode ? "Short" : "Merged");
        updateQuantityRange();
        refreshCheckboxVisibility();
    }

    /**
     * Reconfigures the quantity field for the unit, updates its selector label, and notifies the
     * unit listener and both action views. For contracts the hint shows one contract's size, e.g.
     * with a multiplier of 0.01 it reads "1<contract label> = 0.01 <base coin>". Reverse contracts
     * name the quote currency instead.
     */
    public final void refreshQuantityUnit() {
        updateQuantityRange();
        binding.quantityInputView.setEtHint(StringUtil.getString(R.string.tradeQuantity));

        if (tradeUnit == unitCoinValue) {
            binding.quantityInputView.setSelectText(coinLabel);
        } else if (tradeUnit == unitQuoteValue) {
            binding.quantityInputView.setSelectText(quoteLabel);
        } else if (tradeUnit == 3) { //合约
            binding.quantityInputView.setSelectText(contractUnit);
            binding.quantityInputView.setEtHint(StringUtil.format("1%s = %s %s", contractUnit, multiplierText, isReverse ? quoteCurrency : baseCoin));
        }
        if (tradeUnitChangeListener != null) {
            String label = contractUnit;
            if (tradeUnit == unitCoinValue) {
                label = coinLabel;
            } else if (tradeUnit == unitQuoteValue) {
                label = quoteLabel;
            }
            tradeUnitChangeListener.onUnitChange(tradeUnit, label);
        }
        longActionView.updateUnit(tradeUnit);
        shortActionView.updateUnit(tradeUnit);
    }

    public final void refreshTriggerPriceLabel() {
        if (priceType == OrderPriceType.MarketPrice) {
            binding.triggerPriceInputView.setSelectText(priceTypeLabels.get(0));
        } else {
            binding.triggerPriceInputView.setSelectText(priceTypeLabels.get(1));
        }
    }

    /**
     * Computes the total margin cost of a scaled order per button. It skips the update while a
     * minimum-size reminder is showing. The price list must contain exactly orderCount prices;
     * otherwise both buttons get null cost. The per-order sizes use the product step for two-way
     * contracts and the contract multiplier otherwise.
     */
    public final void updateScaleCost() {
        if (reminderText.getVisibility() == VISIBLE) {
            return;
        }

        double lowest = binding.scaledOrderLowestPriceInputView.getEt().getEditTextValue();
        double highest = binding.scaledOrderHighestPriceInputView.getEt().getEditTextValue();
        double targetCoinSize = binding.quantityInputView.getEt().getEditTextValue();
        double orderCount = binding.scaledOrderCountInputView.getEt().getEditTextValue();
        List<Double> priceList = OrderGridCalculator.getOrderPriceList(lowest, highest, (int) orderCount);
        if (priceList.size() != orderCount) {
            longActionView.updateScaleCost(null);
            shortActionView.updateScaleCost(null);
            return;
        }

        List<Double> coinList;
        if (isTwoWaySupported) {
            coinList = OrderGridCalculator.getRealSizeList(priceList, symbol, true, qtyRoundingDigits,
                    binding.quantityInputView.getEt().getTickSize(),
                    lowest, highest, (int) orderCount,
                    targetCoinSize, minQtyStep, scaleType, tradeUnit, isReverse);
        } else {
            coinList = OrderGridCalculator.getRealSizeList(priceList, symbol, false, qtyRoundingDigits,
                    binding.quantityInputView.getEt().getTickSize(),
                    lowest, highest, (int) orderCount,
                    targetCoinSize, contractMultiplier, scaleType, tradeUnit, isReverse);
        }

        if (CollectionUtils.isEmpty(coinList)) {
            longActionView.updateScaleCost(null);
            shortActionView.updateScaleCost(null);
            return;
        }

        longActionView.updateScaleCost(OrderGridCalculator.getTotalCostValue(symbol, isTwoWayPositionMode ? "Long" : "Merged", priceList, coinList));
        shortActionView.updateScaleCost(OrderGridCalculator.getTotalCostValue(symbol, isTwoWayPositionMode ? "Short" : "Merged", priceList, coinList));
    }

    /**
     * Only one order-type dialog is shown at a time; a second tap while it is visible does
     * nothing.
     */
    public final void showTradeTypeDialog(OrderTypeSelectListener listener) {
        if (tradeTypeDialog != null && tradeTypeDialog.isShowing()) return;
        tradeTypeDialog = new OrderTypeDialog(context, TradeProductType.Contract, orderType, listener);
        tradeTypeDialog.show();
    }

    public final void showTradeTypePopup() {
        logger().d("showTradeTypePop");
        showTradeTypeDialog(type -> changeOrderType(type));
    }


    //用于数量与价值换算的参考价
    private double getConvertEntryPrice() {
        if (orderType == OrderTradeType.ScaledOrder) {
            return binding.scaledOrderHighestPriceInputView.getEt().getEditTextValue();
        }
        return OrderEntryPriceCalculator.INSTANCE.getEntryPriceByConvert(symbol, orderType, binding.limitPriceInputView.getEt().getEditTextValue(), binding.triggerPriceInputView.getEt().getEditTextValue());
    }

    //用于自动计算委托价值
    public double getCostEntryPrice(boolean isLong) {
        if (orderType == OrderTradeType.ScaledOrder) {
            return binding.scaledOrderLowestPriceInputView.getEt().getEditTextValue();
        }
        return OrderEntryPriceCalculator.INSTANCE.getEntryPriceByCalCost(symbol, orderType, isLong, binding.limitPriceInputView.getEt().getEditTextValue(), binding.triggerPriceInputView.getEt().getEditTextValue());
    }

    //用于自动计算强平价格的参考价
    public double getLiqEntryPrice(boolean isLong) {
        if (orderType == OrderTradeType.ScaledOrder) {
            return binding.scaledOrderLowestPriceInputView.getEt().getEditTextValue();
        }
        return OrderEntryPriceCalculator.INSTANCE.getEntryPriceByCalLiq(symbol, orderType, isLong, binding.limitPriceInputView.getEt().getEditTextValue(), binding.triggerPriceInputView.getEt().getEditTextValue());
    }

    //用于自动计算实际下单数量的参考价
    public double getRealSizeEntryPrice(boolean isLong) {
        if (orderType == OrderTradeType.ScaledOrder) {
            return binding.scaledOrderLowestPriceInputView.getEt().getEditTextValue();
        }
        return OrderEntryPriceCalculator.INSTANCE.getEntryPriceByGetRealSize(symbol, orderType, isLong, binding.limitPriceInputView.getEt().getEditTextValue(), binding.triggerPriceInputView.getEt().getEditTextValue());
    }

    /**
     * The UI is refreshed with the unit as selected, then the value is persisted. For two-way
     * contracts unit 3 is rewritten to coin after the refresh and after ContractCustomSettings is
     * updated, and that coin value is what is saved in preferences and TradeConfig. The posted
     * event lets other listeners follow the change.
     */
    public final void saveTradeUnit() {
        refreshQuantityUnit();
        ContractCustomSettings.get().updateTradeUnit(tradeUnit, isTwoWaySupported, null);
        if (isTwoWaySupported) {
            if (tradeUnit == 3) {
                tradeUnit = unitCoinValue;
            }
            PreferencesHelper.saveInt("contract_trade_two_way_unit", tradeUnit);
            TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT = tradeUnit;
        } else {
            PreferencesHelper.saveInt("contract_trade_unit", tradeUnit);
            TradeConfig.CONTRACT_TRADE_UNIT = tradeUnit;
        }
        EventBus.getDefault().post(new TradeUnitChangeEvent());
    }

    public void clearScaleText() {
        binding.scaledOrderHighestPriceInputView.getEt().clearText();
        binding.scaledOrderLowestPriceInputView.getEt().clearText();
        binding.scaledOrderCountInputView.getEt().clearText();
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false.
     * Conditional types need a positive trigger price, limit types a positive limit price, and the
     * quantity must be positive. A percentage entry is judged by its number, e.g. "0%" fails.
     * Two-way closes need an open position on that side. Opens need at least one step (two-way) or
     * one contract, and a checked iceberg needs a value of at least icebergMinValue.
     */
    public boolean checkCanBuyAndHint(boolean isLong, boolean isClose) {
        double triggerPrice = 0;
        if (orderType == OrderTradeType.ConditionalMarket || orderType == OrderTradeType.ConditionalLimit) {
            triggerPrice = binding.triggerPriceInputView.getEt().getEditTextValue();
            if (triggerPrice <= 0) {
                Toast2.error(StringUtil.getString(R.string.sharePleaseetr));
                return false;
            }
        }

        if (orderType == OrderTradeType.Limit || orderType == OrderTradeType.ConditionalLimit) {
            triggerPrice = binding.limitPriceInputView.getEt().getEditTextValue();
            if (triggerPrice <= 0) {
                Toast2.error(StringUtil.getString(R.string.shareThepricec));
                return false;
            }
        }
        String amountText = binding.quantityInputView.getEt().getEditTextString();
        boolean isContain = !TextUtils.isEmpty(amountText) && amountText.contains("%");
        //过滤出 %
        if (isContain) {
            // The text before the "%" is parsed, e.g. "25%" gives 25. Text that does not parse
            // becomes 0 and is rejected.
            double realSize = DecimalUtils.safeDouble(
                    amountText.substring(0, amountText.indexOf("%")),
                    0.0);
            if (realSize <= 0) {
                Toast2.error(StringUtil.getString(R.string.shareThequantityc));
                return false;
            }
        } else if (binding.quantityInputView.getEt().getEditTextValue() <= 0) {
            Toast2.error(StringUtil.getString(R.string.shareThequantityc));
            return false;
        }

        if (isClose && isTwoWayPositionMode) {
            TPositionModel positionModel = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, isLong ? "Long" : "Short");
            if (positionModel == null || positionModel.size <= 0) {
                Toast2.error(StringUtil.getString(R.string.trade_no_position_close));
                return false;
            }
        }

        if (!isClose) {
            double realSize;
            String side = "Merged";
            if (isTwoWayPositionMode) {
                side = isLong ? "Long" : "Short";
            }
            realSize = calcRealSize(side, isLong);
            if (isTwoWaySupported) {
                if (realSize < minQtyStep) {
                    Toast2.error(StringUtil.getString(R.string.Errcode_11058));
                    return false;
                }
            } else if (realSize < 1.0) {
                Toast2.error(StringUtil.getString(R.string.Errcode_11058));
                return false;
            }

        }

        if (icebergBox.getVisibility() == VISIBLE && icebergBox.isChecked()) {
            if (binding.icebergInputView.getEt().getEditTextValue() <= 0.0d) {
                Toast2.error(StringUtil.getString(R.string.order_iceberg_empty_tip));
                return false;
            } else if (binding.icebergInputView.getEt().getEditTextValue() < icebergMinValue) {
                Toast2.error(StringUtil.getString(R.string.order_iceberg_lower_tip, DecimalUtils.doubleToString(icebergMinValue)));
                return false;
            }
        }

        return true;
    }

    public void clearInputFocus() {
        binding.quantityInputView.getEt().clearFocus();
        binding.limitPriceInputView.getEt().clearFocus();
        binding.triggerPriceInputView.getEt().clearFocus();
        binding.createTpInputView.getEt().clearFocus();
        binding.createSlInputView.clearFocus();
        binding.scaledOrderHighestPriceInputView.getEt().clearFocus();
        binding.scaledOrderLowestPriceInputView.getEt().clearFocus();
        binding.scaledOrderCountInputView.getEt().clearFocus();
        binding.scaleTriggerPriceInputView.getEt().clearFocus();
        binding.icebergInputView.getEt().clearFocus();
    }

    /**
     * 获取真实Size
     */
    public final double calcRealSize(String side, boolean isTwoWayOpen) {
        boolean isClose = openCloseMode == 2;
        boolean isOpen = isTwoWaySupported && isClose ? !isTwoWayOpen : isTwoWayOpen;
        //输入的数字
        double size = binding.quantityInputView.getEt().getEditTextValue();
        boolean isContain = binding.quantityInputView.getEt().getEditTextString().contains("%");
        if (isContain) {
            size = getPercentSize(side, isOpen);
        }

        double entryPrice = getRealSizeEntryPrice(isOpen);
        String sideParams;
        double realSize;
        // Coin input: two-way contracts only round to qtyRoundingDigits, while other contracts
        // convert the coin amount into contracts at the entry price.
        if (tradeUnit == unitCoinValue) {
            realSize = size;
            if (isTwoWaySupported) {
                realSize = ContractSizeCalculator.calUSDTCoinSize(realSize, qtyRoundingDigits);
            } else {
                realSize = ContractSizeCalculator.calCoinToSize(symbol, entryPrice, realSize);
            }
        } else if (tradeUnit == unitQuoteValue) {
            // For a two-way close in quote units, an amount above (position size / minQtyStep) ×
            // entry price becomes the full position. Otherwise the quote amount is converted to
            // coin at the entry price.
            if (isTwoWaySupported) {
                sideParams = side;
                TPositionModel mPosition = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, sideParams);
                if (isClose && (mPosition != null && mPosition.size > 0 && size > DecimalUtils.divide(mPosition.size, minQtyStep) * entryPrice)) {
                    //平仓最大size
                    realSize = mPosition.size;
                } else {
                    realSize = ContractSizeCalculator.calUSDTValueToCoinSize(entryPrice, size, qtyRoundingDigits);
                }
            } else {
                realSize = ContractSizeCalculator.calQuoteCurrencyValueToSize(symbol, entryPrice, size);
            }
        } else {
            realSize = size;
        }
        //需要根据持仓做一次实际size的兼容
        return clampToPosition(side, realSize);
    }

    /**
     * 按输入数量和换算参考价计算实际size
     */
    public final double getSizeByEntryPrice(String side) {
        boolean isClose = openCloseMode == 2;
        //输入的数字
        double size = binding.quantityInputView.getEt().getEditTextValue();
        boolean isContain = binding.quantityInputView.getEt().getEditTextString().contains("%");
        if (isContain) {
            size = calcSizeFromPercent(side);
        }

        double entryPrice = getConvertEntryPrice();
        String sideParams;
        double realSize;
        if (tradeUnit == unitCoinValue) {
            realSize = size;
            if (isTwoWaySupported) {
                realSize = ContractSizeCalculator.calUSDTCoinSize(realSize, qtyRoundingDigits);
            } else {
                realSize = ContractSizeCalculator.calCoinToSize(symbol, entryPrice, realSize);
            }
        } else if (tradeUnit == unitQuoteValue) {
            if (isTwoWaySupported) {
                sideParams = side;
                TPositionModel mPosition = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, sideParams);
                if (isClose && (mPosition != null && mPosition.size > 0 && size >= entryPrice * mPosition.size * 0.95)) {
                    //平仓最大size
                    realSize = mPosition.size;
                } else {
                    realSize = ContractSizeCalculator.calUSDTValueToCoinSize(entryPrice, size, qtyRoundingDigits);
                }
            } else {
                realSize = ContractSizeCalculator.calQuoteCurrencyValueToSize(symbol, entryPrice, size);
            }
        } else {
            realSize = size;
        }
        //需要根据持仓做一次实际size的兼容
        return clampToPosition(side, realSize);
    }

    //平仓时按持仓比例计算size
    public final double calcSizeForPosition(String side, boolean isTwoWayOpen) {
        //输入的数字
        double size = 1.0;
        String amountText = binding.quantityInputView.getEt().getEditTextString();
        boolean isContain = !TextUtils.isEmpty(amountText) && amountText.contains("%");
        if (isContain) {
            size = DecimalUtils.safeDouble(
                    amountText.substring(0, amountText.indexOf("%")),
                    0.0);
            size = DecimalUtils.divide(size, 100.0f);
        } else {
            return calcRealSize(side, isTwoWayOpen);
        }

        TPositionModel mPosition = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, side);
        if (mPosition != null && mPosition.size > 0) {
            size = DecimalUtils.multiply(mPosition.size, size);
            if (size >= 0.95 * mPosition.size) {
                size = mPosition.size;
            }
        }
        return ContractSizeCalculator.calUSDTCoinSize(size, qtyRoundingDigits);
    }

    //按比例计算size
    public final double getPercentSize(String side, boolean isTwoWayOpen) {
        boolean isClose = openCloseMode == 2;
        double size = 0;
        String amountText = binding.quantityInputView.getEt().getEditTextString();
        boolean isContain = !TextUtils.isEmpty(amountText) && amountText.contains("%");
        if (isContain) {
            size = DecimalUtils.safeDouble(
                    amountText.substring(0, amountText.indexOf("%")),
                    0.0);
            size = DecimalUtils.divide(size, 100.0f);
        } else {
            return size;
        }
        double entryPrice = getRealSizeEntryPrice(isTwoWaySupported && isClose ? !isTwoWayOpen : isTwoWayOpen);
        if (maxQtyLimit <= 0) {
            maxQtyLimit = ConfigManager.getInstance().tradingQtyLimitMap(symbol);
        }
        size = ContractSizeCalculator.calcSingleMaxSize(symbol, size, entryPrice, 0, maxQtyLimit, side);
        if (tradeUnit == unitCoinValue) {
            size = ContractSizeCalculator.calSizeToCoin(symbol, entryPrice, size);
        } else if (tradeUnit == unitQuoteValue) {
            size = ContractSizeCalculator.calSizeToQuoteCurrencyValue(symbol, entryPrice, size);
        }
        return size;
    }

    /**
     * 该处的side是单项持仓用的Merge，双向传Long、Short
     */
    public final double calcSizeFromPercent(String side) {
        double size = 1.0;
        String amountText = binding.quantityInputView.getEt().getEditTextString();
        boolean isContain = !TextUtils.isEmpty(amountText) && amountText.contains("%");
        if (isContain) {
            size = DecimalUtils.safeDouble(
                    amountText.substring(0, amountText.indexOf("%")),
                    0.0);
            size = DecimalUtils.divide(size, 100.0f);
        } else {
            return 0;
        }
        double entryPrice = getConvertEntryPrice();
        if (maxQtyLimit <= 0) {
            maxQtyLimit = ConfigManager.getInstance().tradingQtyLimitMap(symbol);
        }
        size = ContractSizeCalculator.calcSingleMaxSize(symbol, size, entryPrice, 0, maxQtyLimit, side);
        if (tradeUnit == unitCoinValue) { //值转换占比
            size = ContractSizeCalculator.calSizeToCoin(symbol, entryPrice, size);
        } else if (tradeUnit == unitQuoteValue) {
            size = ContractSizeCalculator.calSizeToQuoteCurrencyValue(symbol, entryPrice, size);
        }
        return size;
    }

    /**
     * Set by updateScaleHints and read by onScaleOrderPreviewClick and the preview dialog. It
     * reflects the inputs as they were at the last hint update.
     */
    public double minOrderValue;
    public ContractScaleType scaleType = ContractScaleType.FLAT;

    /**
     * Kept so showTradeTypeDialog can tell whether one is already visible.
     */
    public OrderTypeDialog tradeTypeDialog;


    /**
     * Trigger reference for the optional scaled-order trigger, changed only through the popup in
     * setListener.
     */
    public OrderPriceType triggerPriceType = OrderPriceType.MarketPrice;


    /**
     * Scaled orders get their own description dialog; other types get tips chosen by order type
     * and turnover class.
     */
    public final void onOrderTipsClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (orderType == OrderTradeType.ScaledOrder) {
            new ScaleOrderDescDialog(context).show();
        } else {
            new OrderTipDialog(context, orderType, isLowTurnover).show();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onOpenTabClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("open_close_tab")
                .put("tab_name", "Open")
                .put("symbol", symbol)
                .track();
        // The open tab calls refreshSides, which also clears the quantity and resets the option
        // checkboxes.
        openCloseMode = 1;
        refreshSides();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onCloseTabClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("open_close_tab")
                .put("tab_name", "Close")
                .put("symbol", symbol)
                .track();
        openCloseMode = 2;
        refreshSides();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Closing always counts as reducing. For opens, a box counts only when it is both visible and
     * checked, so a box left checked but hidden by an order-type change is ignored.
     */
    public boolean isReduceOnlyOrCloseOnTrigger(boolean isClose) {
        if (isClose) {
            return true;
        } else {
            boolean isReduceOnly = reduceOnlyBox.getVisibility() == VISIBLE && reduceOnlyBox.isChecked();
            boolean isCloseOnTrigger = closeOnTriggerBox.getVisibility() == VISIBLE && closeOnTriggerBox.isChecked();
            return isReduceOnly || isCloseOnTrigger;
        }
    }

    public TradeCheckbox icebergBox;
    /**
     * 0 splits the order by count of sub-orders; any other value splits by quantity per sub-order
     * in the current unit.
     */
    public int icebergType = 0; //0 按次数
    public String icebergUnitLabel = "";
    /**
     * Lowest accepted iceberg value. updateIcebergHint sets it and checkCanBuyAndHint enforces it.
     */
    public double icebergMinValue = 1;

    public final void onTransferClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Does nothing in mock trading or before a symbol is set. The exit call still runs so
        // instrumentation stays paired.
        if (TradeConfig.isInMockTrading() || TextUtils.isEmpty(symbol)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String currency = ConfigManager.getInstance().contractCurrency(symbol);
        // A "PUSD" settlement currency opens the balance menu for the Pilot account type; every
        // other currency opens it for the Contract account.
        TradeBalanceMenuDialog.Companion.show(context, currency, "PUSD".equals(currency) ? AccountType.Pilot : AccountType.Contract);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onTradeTypeClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        KeyboardUtils.hideInputKeyboard(getContext(), this);
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("order_type_tab")
                .put("order_type", getOrderTypeString())
                .put("symbol", symbol)
                .track();
        showTradeTypePopup();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Uses the same quantity validation as checkCanBuyAndHint, so the advanced TP/SL dialog never
     * opens for an empty or zero amount.
     */
    public final void onTpSlAdvancedClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        String amountText = binding.quantityInputView.getEt().getEditTextString();
        boolean isContain = !TextUtils.isEmpty(amountText) && amountText.contains("%");
        if (isContain) {
            double realSize = DecimalUtils.safeDouble(
                    amountText.substring(0, amountText.indexOf("%")),
                    0.0);
            if (realSize <= 0) {
                Toast2.error(StringUtil.getString(R.string.shareThequantityc));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        } else if (binding.quantityInputView.getEt().getEditTextValue() <= 0) {
            Toast2.error(StringUtil.getString(R.string.shareThequantityc));
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        submitOrder();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the advanced TP/SL dialog with both sides' sizes, the order type, the prices and the
     * reduce flag. The dialog's result is stored through onTpslResult, which getTradeParams reads
     * later.
     */
    public final void submitOrder() {
        double buy, sell;
        if (isTwoWayPositionMode) {
            buy = calcRealSize("Long", true);
            sell = calcRealSize("Short", false);
        } else {
            buy = calcRealSize("Merged", true);
            sell = calcRealSize("Merged", false);
        }
        CreateOrderTPSLParams tpslParams = new CreateOrderTPSLParams(tpSlState, symbol, buy, sell, orderType,
                binding.limitPriceInputView.getEt().getEditTextValue(),
                binding.triggerPriceInputView.getEt().getEditTextValue(),
                priceType,
                isReduceOnlyOrCloseOnTrigger(false)
        );
        TpslCreateOrderDialog dialog = new TpslCreateOrderDialog(context, tpslParams, result -> onTpslResult(result));
        dialog.show();
    }

    /**
     * Checking shows the quick TP/SL inputs empty. Unchecking hides every TP/SL view and discards
     * any advanced result.
     */
    public final void onTpslChecked(boolean isChecked) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("tp_sl_checkbox")
                .put("enabled", isChecked)
                .put("symbol", symbol)
                .track();
        if (isChecked) {
            advanceTpslText.setVisibility(VISIBLE);
            inputTpslLayout.setVisibility(VISIBLE);
            binding.createTpInputView.getEt().clearText();
            binding.createSlInputView.getEt().clearText();
        } else {
            advanceTpslText.setVisibility(GONE);
            inputTpslLayout.setVisibility(GONE);
            tpslLayout.setVisibility(GONE);
            tpSlState = new TpslResult();
        }
    }

    public final void onPostOnlyChecked(boolean isChecked) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("scaled_post_only_checkbox")
                .put("enabled", isChecked)
                .put("symbol", symbol)
                .track();
        // Post-only and iceberg exclude each other: checking either one unchecks the other (see
        // onIcebergChecked).
        if (isChecked) {
            icebergBox.setChecked(false);
        }
    }

    public final void onReduceOnlyChecked(boolean isChecked) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("reduce_only")
                .put("enabled", isChecked)
                .put("symbol", symbol)
                .track();
        // Reduce-only changes how the action views compute cost, so cost and value are recomputed.
        refreshCostAndValue();
    }

    public final void onCloseOnTriggerChecked(boolean isChecked) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("close_on_trigger")
                .put("enabled", isChecked)
                .put("symbol", symbol)
                .track();
        refreshCostAndValue();
    }

    public final void onUnitDropdownClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        KeyboardUtils.hideInputKeyboard(getContext(), this);
        binding.quantityInputView.getEt().clearFocus();
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("order_unit_dropdown")
                .put("symbol", symbol)
                .track();
        showUnitPopup();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onTriggerTypeClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        KeyboardUtils.hideInputKeyboard(getContext(), this);
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("trigger_price_type_dropdown")
                .put("symbol", symbol)
                .track();
        showPriceTypePopup();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Offers coin and quote labels, plus the contract label only for reverse contracts. Unit 3
     * maps to index 2, and onUnitSelected maps any index of 2 or more back to unit 3.
     */
    public final void showUnitPopup() {
        unitLabels.clear();
        unitLabels.add(coinLabel);
        unitLabels.add(quoteLabel);
        if (isReverse) {
            unitLabels.add(contractUnit);
        }
        int chosen = 0;
        if (tradeUnit == unitCoinValue) {
            chosen = 0;
        } else if (tradeUnit == unitQuoteValue) {
            chosen = 1;
        } else {
            chosen = 2;
        }
        SelectDialog dialog = new SelectDialog(
                context,
                unitLabels,
                chosen,
                index -> onUnitSelected(index)
        );
        dialog.show();
    }

    public final void showPriceTypePopup() {
        logger().d("showPriceTypePop");
        int selected = 0;
        if (priceType == OrderPriceType.MarketPrice) {
            selected = 0;
        } else if (priceType == OrderPriceType.LastPrice) {
            selected = 1;
        }

        SelectDialog dialog = new SelectDialog(
                context,
                priceTypeLabels,
                selected,
                index -> onPriceTypeSelected(index)
        );
        dialog.show();
    }

    /**
     * Index 0 selects mark price and index 1 last price; any other index leaves priceType
     * unchanged. The Kotlin callback's Unit result is returned as null.
     */
    public final Unit onPriceTypeSelected(Integer index) {
        if (index == 0) {
            priceType = OrderPriceType.MarketPrice;
        } else if (index == 1) {
            priceType = OrderPriceType.LastPrice;
        }
        refreshTriggerPriceLabel();
        return null;
    }

    /**
     * Scaled orders recompute hints and then cost. Other types recompute cost, reset the slider to
     * 0 so it no longer shows a stale percentage, and update the value hint. The iceberg minimum
     * depends on the quantity (quantity / 50), so it is refreshed while the iceberg input is
     * visible.
     */
    public final void onQuantityChanged(double quantity, int digits) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("order_size_input")
                .put("symbol", symbol)
                .trackDebounced("order_size_input");
        if (orderType == OrderTradeType.ScaledOrder) {
            updateScaleHints();
            refreshCostAndValue();
        } else {
            refreshCostAndValue();
            seekbar.setValue(0);
            updateValueHint();
        }
        if (binding.icebergInputView.getVisibility() == VISIBLE) {
            updateIcebergHint();
        }
    }

    /**
     * Every scaled input change recomputes hints before cost, so updateScaleCost sees the reminder
     * state for the new values.
     */
    public final void onScaleLowestChanged(double price, int digits) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("scaled_lowest_price_input")
                .put("symbol", symbol)
                .trackDebounced("scaled_lowest_price_input");
        updateScaleHints();
        refreshCostAndValue();
    }

    public final void onScaleHighestChanged(double price, int digits) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("scaled_highest_price_input")
                .put("symbol", symbol)
                .trackDebounced("scaled_highest_price_input");
        updateScaleHints();
        refreshCostAndValue();
    }

    public final void onScaleCountChanged(double count, int digits) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("scaled_order_count")
                .put("symbol", symbol)
                .trackDebounced("scaled_order_count");
        updateScaleHints();
        refreshCostAndValue();
    }

    public final void onLimitPriceChanged(double price, int digits) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("limit_price_input")
                .put("symbol", symbol)
                .trackDebounced("limit_price_input");
        // Only limit-priced types use this field for sizing. The iceberg hint also depends on the
        // conversion price.
        if (orderType == OrderTradeType.Limit || orderType == OrderTradeType.ConditionalLimit) {
            refreshCostAndValue();
            updateValueHint();
        }

        if (binding.icebergInputView.getVisibility() == VISIBLE) {
            updateIcebergHint();
        }
    }

    public final void onTriggerPriceChanged(double price, int digits) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("trigger_price_input")
                .put("order_type", getOrderTypeString())
                .put("symbol", symbol)
                .trackDebounced("trigger_price_input");

        // Only ConditionalMarket sizes from the trigger price; ConditionalLimit sizes from its
        // limit price and is handled in onLimitPriceChanged.
        if (orderType == OrderTradeType.ConditionalMarket) {
            refreshCostAndValue();
            updateValueHint();
        }
    }

    /**
     * Opens the multi-currency dialog, the same dialog reached by tapping the available-balance
     * title.
     */
    public final void onScaleHelpClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        ContractMultiCurrencyDialog v = new ContractMultiCurrencyDialog(context);
        v.show();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Shows the take-profit and stop-loss rows for each leg with a positive trigger, with "Market"
     * or "Limit" plus the limit price. If either leg is set, the summary replaces the quick inputs
     * and the TP/SL box is checked; if neither is set, the quick inputs come back. The divider
     * appears only when both legs are set.
     */
    public final Unit onTpslResult(TpslResult result) {
        tpSlState = result;
        if (result.tpItem.triggerPrice > 0) {
            tpTriggerLayout.setVisibility(VISIBLE);
            tpOrderLayout.setVisibility(View.VISIBLE);
            tpPriceText.setText(DecimalUtils.doubleToString(result.tpItem.triggerPrice));
            String value;
            if (tpSlState.tpItem.orderType == OrderTradeType.Market) {
                value = StringUtil.getString(R.string.orderMarket);
            } else {
                value = StringUtil.getString(R.string.orderLimit) + " " + DecimalUtils.doubleToString(result.tpItem.limitPrice);
            }
            tpOrderText.setText(value);
        } else {
            tpPriceText.setText("--");
            tpOrderText.setText("--");
            tpTriggerLayout.setVisibility(GONE);
            tpOrderLayout.setVisibility(View.GONE);
        }

        if (tpSlState.slItem.triggerPrice > 0) {
            slTriggerLayout.setVisibility(View.VISIBLE);
            slOrderLayout.setVisibility(View.VISIBLE);
            slPriceText.setText(DecimalUtils.doubleToString(result.slItem.triggerPrice));
            String value;
            if (tpSlState.slItem.orderType == OrderTradeType.Market) {
                value = StringUtil.getString(R.string.orderMarket);
            } else {
                value = StringUtil.getString(R.string.orderLimit) + " " + DecimalUtils.doubleToString(result.slItem.limitPrice);
            }
            slOrderText.setText(value);
        } else {
            slPriceText.setText("--");
            slOrderText.setText("--");
            slTriggerLayout.setVisibility(View.GONE);
            slOrderLayout.setVisibility(View.GONE);
        }

        if (tpSlState.tpItem.triggerPrice > 0 || tpSlState.slItem.triggerPrice > 0) {
            tpslLayout.setVisibility(View.VISIBLE);
            tpslBox.setChecked(true);
            inputTpslLayout.setVisibility(GONE);
        } else {
            inputTpslLayout.setVisibility(View.VISIBLE);
            tpslLayout.setVisibility(View.GONE);
        }

        if (tpSlState.tpItem.triggerPrice > 0 && tpSlState.slItem.triggerPrice > 0) {
            binding.tpslDividerView.setVisibility(VISIBLE);
        } else {
            binding.tpslDividerView.setVisibility(GONE);
        }
        return null;
    }

    /**
     * Builds the request map for one order. Each call generates a new client order ID, so two
     * calls produce two distinct orders. The order is side, size, type-specific prices, slippage,
     * TP/SL, the two-way close override, then iceberg. A confirm event is tracked before
     * returning.
     */
    public Map<String, Object> getTradeParams(boolean isLong, boolean isClose) {
        String clientOrderId = GuidUtils.generatorGuid();
        Map<String, Object> params = new HashMap<>();

        params.put("actionBy", "FromOrderPlacement");
        params.put("symbol", symbol);
        params.put("is_support_tow_way", isTwoWaySupported);
        params.put("clOrdID", clientOrderId);
        params.put("triggerType", "UNSPECIFIED");
        params.put("pegPriceType", "UNSPECIFIED");
        params.put("closeOnTrigger", false);

        // Closing a two-way position sends the opposite side: closing a long is a Sell, and
        // closing a short a Buy.
        if (isTwoWaySupported && isClose) {
            //双向持仓平仓
            params.put("side", isLong ? "Sell" : "Buy");
        } else {
            params.put("side", isLong ? "Buy" : "Sell");
        }

        String posSide = isTwoWayPositionMode ? (isLong ? "Long" : "Short") : "Merged";
        params.put("posSide", posSide);

        // The step is refreshed from the product; a missing or non-positive value falls back to
        // 0.001.
        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (contractProduct != null) {
            minQtyStep = contractProduct.qtyStepSize;
        }
        if (minQtyStep <= 0) {
            minQtyStep = 0.001;
        }

        // Two-way contracts send decimal strings in the "Rq"/"Rp" fields. Other contracts send
        // integer "Ep" prices and an orderQty in contracts.
        if (isTwoWaySupported) {
            params.put("stopPxRp", "0");
            if (isClose) {
                // A two-way close sizes from the position percentage. It is raised to at least one
                // step and then rounded to the step with qtyRoundingDigits.
                double size = calcSizeForPosition(isLong ? "Long" : "Short", isLong);
                if (size < minQtyStep) {
                    size = minQtyStep;
                }
                size = DecimalUtils.roundSize(size, minQtyStep, qtyRoundingDigits);
                params.put("orderQtyRq", DecimalUtils.doubleToString(size));
            } else {
                double size = calcRealSize(isTwoWayPositionMode ? (isLong ? "Long" : "Short") : "Merged", isLong);
                params.put("orderQtyRq", DecimalUtils.doubleToString(size));
            }
        } else {
            params.put("stopPxEp", 0);
            double size = calcRealSize("Merged", isLong);
            // A one-way close is never below one contract.
            if (isClose && size < 1) {
                size = 1;
            }
            params.put("orderQty", size);
        }

        if (orderType == OrderTradeType.Limit) {
            if (isTwoWaySupported) {
                params.put("priceRp", DecimalUtils.doubleToString(binding.limitPriceInputView.getEt().getEditTextValue()));
            } else {
                // For example, a limit price of 123.45 with priceScale 4 becomes 1234500.
                long priceEp = (long) DecimalUtils.multiply(binding.limitPriceInputView.getEt().getEditTextValue(), Math.pow(10, priceScale));
                params.put("priceEp", priceEp);
            }
            params.put("ordType", "Limit");
            boolean isPostOnly = postOnlyBox.getVisibility() == VISIBLE && postOnlyBox.isChecked();
            String timeInForce = isPostOnly ? "PostOnly" : "GoodTillCancel";
            params.put("timeInForce", timeInForce);
            boolean isReduceOnly = reduceOnlyBox.getVisibility() == VISIBLE && reduceOnlyBox.isChecked();
            params.put("reduceOnly", isReduceOnly);
        } else if (orderType == OrderTradeType.Market) {
            params.put("ordType", "Market");
            params.put("timeInForce", "ImmediateOrCancel");
            params.put("reduceOnly", false);
        } else if (orderType == OrderTradeType.ConditionalLimit) {
            // The trigger is compared with the mark price or the last close, depending on
            // priceType, falling back to latestPrice without a ticker.
            ContractTicker symbolItemModel = MarketManager.getInstance().getContractItemModel(symbol);

            double markPrice = latestPrice;
            if (symbolItemModel != null) {
                if (priceType == OrderPriceType.MarketPrice) {
                    markPrice = symbolItemModel.markPrice;
                } else {
                    markPrice = symbolItemModel.close;
                }
            }

            double triggerPriceRaw = binding.triggerPriceInputView.getEt().getEditTextValue();
            double diff = triggerPriceRaw - markPrice;
            String ordType;
            //根据触发价与参考价的关系选择条件单类型
            if (isClose) {
                if (isLong) {
                    ordType = diff < 0 ? "StopLimit" : "LimitIfTouched";
                } else {
                    ordType = diff < 0 ? "LimitIfTouched" : "StopLimit";
                }
            } else {
                if (isLong) {
                    ordType = diff > 0 ? "StopLimit" : "LimitIfTouched";
                } else {
                    ordType = diff > 0 ? "LimitIfTouched" : "StopLimit";
                }
            }

            double limitPriceRaw = binding.limitPriceInputView.getEt().getEditTextValue();

            boolean isPostOnly = postOnlyBox.getVisibility() == VISIBLE && postOnlyBox.isChecked();
            String timeInForce = isPostOnly ? "PostOnly" : "GoodTillCancel";

            String triggerType = priceType == OrderPriceType.MarketPrice ? "ByMarkPrice" : "ByLastPrice";

            if (isTwoWaySupported) {
                params.put("priceRp", DecimalUtils.doubleToString(limitPriceRaw));
                params.put("stopPxRp", DecimalUtils.doubleToString(binding.triggerPriceInputView.getEt().getEditTextValue()));
            } else {
                params.put("priceEp", (long) DecimalUtils.multiply(limitPriceRaw, Math.pow(10, priceScale)));
                params.put("stopPxEp", (long) DecimalUtils.multiply(binding.triggerPriceInputView.getEt().getEditTextValue(), Math.pow(10, priceScale)));
            }
            params.put("ordType", ordType);
            params.put("timeInForce", timeInForce);
            params.put("triggerType", triggerType);
            params.put("reduceOnly", false);
            params.put("closeOnTrigger", closeOnTriggerBox.getVisibility() == VISIBLE && closeOnTriggerBox.isChecked());
        } else if (orderType == OrderTradeType.ConditionalMarket) {
            ContractTicker symbolItemModel = MarketManager.getInstance().getContractItemModel(symbol);
            double markPrice = latestPrice;
            if (symbolItemModel != null) {
                if (priceType == OrderPriceType.MarketPrice) {
                    markPrice = symbolItemModel.markPrice;
                } else {
                    markPrice = symbolItemModel.close;
                }
            }
            double conditionalPrice = binding.triggerPriceInputView.getEt().getEditTextValue();
            double diff = conditionalPrice - markPrice;
            String ordType;
            //根据触发价与参考价的关系选择条件单类型
            if (isClose) {
                if (isLong) {
                    ordType = diff < 0 ? "Stop" : "MarketIfTouched";
                } else {
                    ordType = diff < 0 ? "MarketIfTouched" : "Stop";
                }
            } else {
                if (isLong) {
                    ordType = diff > 0 ? "Stop" : "MarketIfTouched";
                } else {
                    ordType = diff > 0 ? "MarketIfTouched" : "Stop";
                }
            }
            String trigger = priceType == OrderPriceType.MarketPrice ? "ByMarkPrice" : "ByLastPrice";
            if (isTwoWaySupported) {
                params.put("stopPxRp", DecimalUtils.doubleToString(binding.triggerPriceInputView.getEt().getEditTextValue()));
            } else {
                params.put("stopPxEp", (long) DecimalUtils.multiply(binding.triggerPriceInputView.getEt().getEditTextValue(), Math.pow(10, priceScale)));
            }
            params.put("ordType", ordType);
            params.put("timeInForce", "ImmediateOrCancel");
            params.put("triggerType", trigger);
            params.put("reduceOnly", false);
            params.put("closeOnTrigger", closeOnTriggerBox.getVisibility() == VISIBLE && closeOnTriggerBox.isChecked());
        }

        // Two-way contracts send the slippage setting as stored. Reverse contracts scale it to an
        // integer, falling back to 0.03 when unparsable; with a ratio scale of 4, 0.03 becomes
        // 300. Other contracts send no slippage.
        if (isTwoWaySupported) {
            params.put("slippageRr", SlipSettingManager.getInstance().getSlipSetting(symbol));
        } else if (isReverse) {
            int scale = ConfigManager.getInstance().contractRatioScaleBySymbol(symbol);
            double scaleValue = Math.pow(10, scale);
            params.put("slippageEr", (long) DecimalUtils.multiply(DecimalUtils.safeDouble(SlipSettingManager.getInstance().getSlipSetting(symbol), 0.03), scaleValue));
        }

        double tpPrice = binding.createTpInputView.getEt().getEditTextValue();
        double slPrice = binding.createSlInputView.getEt().getEditTextValue();
        // The quick TP/SL inputs take precedence when the box is checked, they are visible and at
        // least one price is positive. They always trigger by mark price.
        if (tpslBox.isChecked() && inputTpslLayout.getVisibility() == VISIBLE && (tpPrice > 0 || slPrice > 0)) {
            if (tpPrice > 0) {
                if (isTwoWaySupported) {
                    params.put("takeProfitRp", DecimalUtils.doubleToString(tpPrice));
                    params.put("posPattern", "ENTIRE");
                } else {
                    long price = (long) DecimalUtils.multiply(tpPrice, Math.pow(10, priceScale));
                    params.put("takeProfitEp", price);
                }
                params.put("tpTrigger", "ByMarkPrice");
            }

            if (slPrice > 0) {
                if (isTwoWaySupported) {
                    params.put("stopLossRp", DecimalUtils.doubleToString(slPrice));
                    params.put("posPattern", "ENTIRE");
                } else {
                    long price = (long) DecimalUtils.multiply(slPrice, Math.pow(10, priceScale));
                    params.put("stopLossEp", price);
                }
                params.put("slTrigger", "ByMarkPrice");
            }
        } else if (tpSlState.isLong == isLong) {

            if (tpSlState.tpItem.triggerPrice > 0) {
                params.put("posPattern", tpSlState.isApplyToCurrentOrder ? "PARTIAL" : "ENTIRE");
                String tpTimeInForce = tpSlState.tpItem.isPostOnly ? "PostOnly" : "GoodTillCancel";
                params.put("tpTimeInForce", tpTimeInForce);
                if (isTwoWaySupported) {
                    params.put("takeProfitRp", DecimalUtils.doubleToString(tpSlState.tpItem.triggerPrice));
                    if (tpSlState.tpItem.limitPrice > 0) {
                        params.put("tpPxRp", DecimalUtils.doubleToString(tpSlState.tpItem.limitPrice));
                    }
                } else {
                    long price = (long) DecimalUtils.multiply(tpSlState.tpItem.triggerPrice, Math.pow(10, priceScale));
                    params.put("takeProfitEp", price);
                    if (tpSlState.tpItem.limitPrice > 0) {
                        long limitPrice = (long) DecimalUtils.multiply(tpSlState.tpItem.limitPrice, Math.pow(10, priceScale));
                        params.put("tpPxEp", limitPrice);
                    }
                }
                String tpTrigger = tpSlState.tpItem.getTriggerTypeByType();
                params.put("tpTrigger", tpTrigger);
            }

            if (tpSlState.slItem.triggerPrice > 0) {
                params.put("posPattern", tpSlState.isApplyToCurrentOrder ? "PARTIAL" : "ENTIRE");
                String slTimeInForce = tpSlState.slItem.isPostOnly ? "PostOnly" : "GoodTillCancel";
                params.put("slTimeInForce", slTimeInForce);
                if (isTwoWaySupported) {
                    params.put("stopLossRp", DecimalUtils.doubleToString(tpSlState.slItem.triggerPrice));
                    if (tpSlState.slItem.limitPrice > 0) {
                        params.put("slPxRp", DecimalUtils.doubleToString(tpSlState.slItem.limitPrice));
                    }
                } else {
                    long price = (long) DecimalUtils.multiply(tpSlState.slItem.triggerPrice, Math.pow(10, priceScale));
                    params.put("stopLossEp", price);
                    if (tpSlState.slItem.limitPrice > 0) {
                        long limitPrice = (long) DecimalUtils.multiply(tpSlState.slItem.limitPrice, Math.pow(10, priceScale));
                        params.put("slPxEp", limitPrice);
                    }
                }
                String slTrigger = tpSlState.slItem.getTriggerTypeByType();
                params.put("slTrigger", slTrigger);
            }
        } else {
            // A direction mismatch with a non-empty advanced result is not applied; it is only
            // reported to analytics.
            if (tpSlState.tpItem.triggerPrice > 0 || tpSlState.slItem.triggerPrice > 0) {
                //买卖方向不匹配 埋点上报
                Map<String, Object> item = new HashMap<>(2);
                item.put("isLong", isLong);
                item.put("tpsl_is_long", tpSlState.isLong);
                Analytics2.eventByMap("ignore_tpsl", item);
            }
        }
        //双向持仓的下单逻辑
        if (isTwoWaySupported && isClose) {
            params.put("reduceOnly", true);
            params.put("closeOnTrigger", true);
        }

        // An iceberg needs a checked box and a positive value. Type 0 sends the count of
        // sub-orders as typed. Other types send the visible quantity converted to the order's
        // quantity field.
        boolean isIceberg = icebergBox.isChecked() && binding.icebergInputView.getEt().getEditTextValue() > 0.0d;
        if (isIceberg) {
            if (icebergType == 0) {
                params.put("splitOrdersTotal", binding.icebergInputView.getEt().getEditTextString());
            } else {
                if (tradeUnit == 3) {
                    params.put("displayQtyRq", binding.icebergInputView.getEt().getEditTextString());
                } else {
                    if (tradeUnit == unitCoinValue) {
                        if (isTwoWaySupported) {
                            if (binding.icebergInputView.getEt().getEditTextValue() < minQtyStep) {
                                params.put("displayQtyRq", DecimalUtils.doubleToString(minQtyStep));
                            } else {
                                params.put("displayQtyRq", binding.icebergInputView.getEt().getEditTextString());
                            }
                        } else {
                            // Non-two-way coin input is multiplied by the conversion price and
                            // rounded up, with a minimum of 1. For example, 0.0015 × 30000 = 45.
                            int displayQty = (int) Math.ceil(DecimalUtils.multiply(binding.icebergInputView.getEt().getEditTextValue(), getConvertEntryPrice()));
                            params.put("displayQtyRq", String.valueOf(displayQty <= 0 ? 1 : displayQty));
                        }
                    } else {
                        //报价单位转化为币的数量
                        if (isTwoWaySupported) {
                            // Without a limit price the map is returned here, so no iceberg size
                            // is added and the confirm event is not tracked for this call.
                            if (binding.limitPriceInputView.getEt().getEditTextValue() <= 0) {
                                return params;
                            }
                            // A quote amount is converted to coin at the conversion price and
                            // raised to at least one step.
                            double coinSize = ContractSizeCalculator.calUSDTValueToCoinSize(getConvertEntryPrice(), binding.icebergInputView.getEt().getEditTextValue(), qtyRoundingDigits);
                            if (coinSize < minQtyStep) {
                                params.put("displayQtyRq", DecimalUtils.doubleToString(minQtyStep));
                            } else {
                                params.put("displayQtyRq", DecimalUtils.doubleToString(coinSize));
                            }
                        } else {
                            params.put("displayQtyRq", binding.icebergInputView.getEt().getEditTextString());
                        }
                    }
                }
            }
        }

        Map<String, Object> sizeParams = new HashMap<>(2);
        sizeParams.put("open_close", isClose ? "close" : "open");
        if (tradeUnit == unitCoinValue) {
            sizeParams.put("size_type", "Coin");
        } else if (tradeUnit == unitQuoteValue) {
            sizeParams.put("size_type", "quoteCurrency");
        } else {
            sizeParams.put("size_type", "Cont");
        }
        //确认下单埋点
        trackOrderConfirm(params);

        return params;
    }

    /**
     * Recomputes the minimum iceberg value and hint for the current unit. Count mode always allows
     * 1 to 50 sub-orders. Quantity modes require each slice to be at least 1/50 of the total and
     * at least one tradable step or contract.
     */
    public final void updateIcebergHint() {
        if (icebergType == 0) {
            icebergMinValue = 1;
            binding.icebergInputView.setEtHint("1-50");
            return;
        }

        double convertPrice = getConvertEntryPrice();
        if (tradeUnit == unitCoinValue) {
            icebergUnitLabel = baseCoin;
            if (isTwoWaySupported) {
                // Two-way coin: the larger of one step and quantity/50, e.g. 1 / 50 = 0.02 beats a
                // 0.001 step.
                icebergMinValue = Math.max(minQtyStep, DecimalUtils.divide(binding.quantityInputView.getEt().getEditTextValue(), 50));
                icebergMinValue = DecimalUtils.safeFixedDouble(icebergMinValue, qtyDecimals);
                binding.icebergInputView.setEtHint(StringUtil.format("≥ %s %s", DecimalUtils.doubleToString(icebergMinValue), baseCoin));
            } else if (convertPrice != 0) {
                // Non-two-way coin: the larger of 1/price and quantity/50. At a price of 20000,
                // 1/price is 0.00005, so a quantity of 0.01 gives 0.0002. No update happens when
                // the conversion price is 0.
                icebergMinValue = Math.max(DecimalUtils.divide(1.0d, convertPrice), DecimalUtils.divide(binding.quantityInputView.getEt().getEditTextValue(), 50));
                icebergMinValue = DecimalUtils.safeFixedDouble(icebergMinValue, qtyDecimals);
                binding.icebergInputView.setEtHint(StringUtil.format("≥ %s %s", DecimalUtils.doubleToString(icebergMinValue), baseCoin));
            }
        } else if (tradeUnit == unitQuoteValue) {
            icebergUnitLabel = quoteCurrency;
            if (!isTwoWaySupported) {
                // Non-two-way quote: quantity/50 rounded to a whole number, at least 1, e.g. 600
                // gives 12.
                icebergMinValue = Math.max(1, DecimalUtils.roundSize(DecimalUtils.divide(binding.quantityInputView.getEt().getEditTextValue(), 50), 1, 0));
                binding.icebergInputView.setEtHint(StringUtil.format("≥ %s %s", DecimalUtils.doubleToString(icebergMinValue), quoteCurrency));
            } else if (convertPrice != 0) {
                // Two-way quote: use quantity/50 when that buys more than one step, otherwise one
                // step's value, then round up to 4 places. For example, 100 at a price of 50000 is
                // 0.00004 coin per slice, below a 0.001 step, so the minimum becomes 0.001 × 50000
                // = 50.
                if (DecimalUtils.divide(binding.quantityInputView.getEt().getEditTextValue(), convertPrice) / 50 > minQtyStep) {
                    icebergMinValue = DecimalUtils.divide(binding.quantityInputView.getEt().getEditTextValue(), 50);
                } else {
                    icebergMinValue = DecimalUtils.multiply(minQtyStep, convertPrice);
                }
                icebergMinValue = DecimalUtils.safeFixedUpDouble(icebergMinValue, 4);
                binding.icebergInputView.setEtHint(StringUtil.format("≥ %s %s", DecimalUtils.doubleToString(icebergMinValue), quoteCurrency));
            }
        } else if (tradeUnit == 3) {
            String contUnit = StringUtil.getString(R.string.shareCont);
            icebergMinValue = Math.max(1, DecimalUtils.roundSize(DecimalUtils.divide(binding.quantityInputView.getEt().getEditTextValue(), 50), 1, 0));
            binding.icebergInputView.setEtHint(StringUtil.format("≥ %s %s", DecimalUtils.doubleToString(icebergMinValue), contUnit));
            icebergUnitLabel = contUnit;
        }
    }

    /**
     * Clears the iceberg input and sets its unit label. Count mode makes it a whole-number field
     * matching the 1-50 hint. Quantity modes copy the quantity field's limits, so this must run
     * after the quantity input is configured.
     */
    public final void resetIcebergInput() {
        binding.icebergInputView.getEt().clearText(true);

        if (tradeUnit == unitCoinValue) {
            icebergUnitLabel = baseCoin;
        } else if (tradeUnit == unitQuoteValue) {
            icebergUnitLabel = quoteCurrency;
        } else if (tradeUnit == 3) {
            icebergUnitLabel = contractUnit;
        }
        if (icebergType == 0) {
            binding.icebergInputView.getEt().setInitValue(50.0, 1.0, 0, 1.0);
            binding.icebergInputView.getEt().setFloatAvailable(false);
            binding.icebergInputView.setSelectText(StringUtil.getString(R.string.tradeOrders));
        } else {
            binding.icebergInputView.getEt().copyInitValue(binding.quantityInputView.getEt());
            binding.icebergInputView.setSelectText(icebergUnitLabel);
        }
        updateIcebergHint();
    }

    /**
     * Returns Unit.INSTANCE as the dialog callback's Kotlin result.
     */
    public final Unit icebergTypeChanged(Integer type) {
        icebergType = type;
        resetIcebergInput();
        return Unit.INSTANCE;
    }

    public final void onIcebergChecked(boolean isChecked) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("iceberg_checkbox")
                .put("enabled", isChecked)
                .put("symbol", symbol)
                .track();
        // Showing the iceberg input unchecks post-only; the iceberg text is cleared either way.
        if (isChecked) {
            binding.icebergInputView.setVisibility(VISIBLE);
            postOnlyBox.setChecked(false);
        } else {
            binding.icebergInputView.setVisibility(GONE);
        }
        binding.icebergInputView.getEt().clearText();
    }

    public final void onIcebergTypeClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        KeyboardUtils.hideInputKeyboard(getContext(), this);
        binding.icebergInputView.getEt().clearFocus();
        IcebergTypeSelectDialog v = new IcebergTypeSelectDialog(
                context,
                icebergType,
                icebergUnitLabel,
                (index) -> {
                    return icebergTypeChanged(index);
                }
        );
        v.show();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onScaleTriggerChecked(boolean isChecked) {
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("scaled_trigger_price_checkbox")
                .put("enabled", isChecked)
                .put("symbol", symbol)
                .track();
        // The trigger input is only shown here. onScaleOrderPreviewClick reads it only when the
        // box is checked and the value is positive, and sends -1 otherwise.
        if (isChecked) {
            binding.scaleTriggerPriceInputView.setVisibility(VISIBLE);
            scaleTriggerPriceTypeLayout.setVisibility(VISIBLE);
        } else {
            binding.scaleTriggerPriceInputView.setVisibility(GONE);
            scaleTriggerPriceTypeLayout.setVisibility(GONE);
        }
    }

    /**
     * Index 0 is coin, 1 is quote, and anything else is contracts. Re-selecting the current unit
     * does nothing. A real change returns the iceberg to count mode before saving, because iceberg
     * quantities are unit-specific. The tracked label is read from unitLabels at the same index.
     */
    public final Unit onUnitSelected(Integer index) {
        int newUnit = unitCoinValue;
        if (index == 0) {
            newUnit = unitCoinValue;
        } else if (index == 1) {
            newUnit = unitQuoteValue;
        } else {
            newUnit = 3;
        }
        if (newUnit == tradeUnit) {
            return null;
        }
        tradeUnit = newUnit;
        icebergType = 0;
        saveTradeUnit();
        //记录
        trackUnitClick(unitLabels.get(index));
        return null;
    }

    /**
     * The first time a positive price becomes available, the quantity range is rebuilt and a Limit
     * order gets the price prefilled. Every visible call then adopts the current last price,
     * refreshes the balance and re-reads the position mode.
     */
    public void onVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
        if (visibleToUser && !TextUtils.isEmpty(symbol)) {
            double markPrice = MarketManager.getInstance().getContractSymbolLastPrice(symbol);
            if (latestPrice <= 0) {
                latestPrice = markPrice;
                updateQuantityRange();
                if (orderType == OrderTradeType.Limit) {
                    binding.limitPriceInputView.getEt().setTextValue(latestPrice);
                }
            }
            latestPrice = markPrice;
        }
        if (visibleToUser) {
            refreshAvailableBalance();
            updatePositionMode();
        }
    }

    /**
     * Gates onMessageReceive: events arriving while the panel is not visible are ignored.
     */
    public boolean visibleToUser;

    /**
     * Handles ticker and account events on the main thread. Ticker events for this symbol are
     * applied at most once per 1000 ms, using lastRefreshTime. Only market-priced types refresh
     * cost on a price change, since limit types size from the entered price. The "_ui_event_aop"
     * event refreshes balance, checkboxes, position mode and the action views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(UiEvent event) {
        if (symbol == null) {
            return;
        }

        if (!visibleToUser) {
            return;
        }

        //下单中不刷新
        if (orderInProgress) {
            return;
        }
        if (event.msg.equals("_ui_event_Contract_24h")) {
            ContractTicker symbolItemModel = (ContractTicker) event.data;
            if (symbol.equals(symbolItemModel.symbol) && (System.currentTimeMillis() - lastRefreshTime >= 1000)) {
                lastRefreshTime = System.currentTimeMillis();

                double price = symbolItemModel.close;
                // If no price is known yet, a non-positive close falls back to the mark price, the
                // quantity range is rebuilt, and a Limit order is prefilled with it.
                if (latestPrice <= 0) {
                    if (price <= 0) {
                        price = symbolItemModel.markPrice;
                    }
                    latestPrice = price;
                    updateQuantityRange();
                    if (orderType == OrderTradeType.Limit) {
                        binding.limitPriceInputView.getEt().setTextValue(latestPrice);
                    }
                }
                latestPrice = price;

                if (orderType == OrderTradeType.Market ||
                        orderType == OrderTradeType.ConditionalMarket) {
                    refreshCostAndValue();
                }
                refreshAvailableBalance();
            }
        } else if ("_ui_event_aop".equals(event.msg)) {
            refreshAvailableBalance();
            refreshCheckboxVisibility();
            updatePositionMode();
            if (longActionView != null && shortActionView != null) {
                longActionView.onAOPUpdate(isTwoWayPositionMode ? "Long" : "Merged");
                shortActionView.onAOPUpdate(isTwoWayPositionMode ? "Short" : "Merged");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRasUpdateEvent(RasUpdateEvent event) {
        if (availableTitleView == null){
            return;
        }
        if (RasManager.getInstance().isMultiAssetsMode() && StringUtil.equalsIgnoreCase(settleCurrency, "USDT")) {
            availableTitleView.setDashEnable(true);
            availableTitleView.setEnabled(true);
        } else {
            availableTitleView.setDashEnable(false);
            availableTitleView.setEnabled(false);
        }
    }

    /**
     * The listener is told only when the height actually differs from the last recorded value.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (h != height) {
            height = h;
            if (heightChangeListener != null) {
                heightChangeListener.onHeightChange(h);
            }
        }
    }

    /**
     * EventBus registration follows window attachment, so the subscriber methods receive events
     * only while the view is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching unregisters from EventBus and cancels pending debounced analytics, so queued
        // input events are not sent after the view leaves the screen.
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);

        AnalyticsEvent.cancelAllDebounced();
    }

    /**
     * Follows a unit saved elsewhere (or by saveTradeUnit) for this contract kind. Matching units
     * return at once; otherwise the quantity UI is rebuilt, which clears the quantity text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeUnitChange(TradeUnitChangeEvent event) {
        if (isTwoWaySupported) {
            if (tradeUnit == TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT) {
                return;
            }
            tradeUnit = TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT;
        } else {
            if (tradeUnit == TradeConfig.CONTRACT_TRADE_UNIT) {
                return;
            }
            tradeUnit = TradeConfig.CONTRACT_TRADE_UNIT;
        }
        refreshQuantityUnit();
    }

    /**
     * The new listener is called at once with the current unit and its label, so it does not wait
     * for the next change.
     */
    public void setOnTradeUnitChangeListener(UnitChangeListener listener) {
        tradeUnitChangeListener = listener;
        if (tradeUnitChangeListener != null) {
            String label = StringUtil.getString(R.string.trade_cont);
            if (tradeUnit == unitCoinValue) {
                label = coinLabel;
            } else if (tradeUnit == unitQuoteValue) {
                label = quoteLabel;
            }
            tradeUnitChangeListener.onUnitChange(tradeUnit, label);
        }
    }

    public final Logger2 logger() {
        return SelnenorLog.forTag("ContractTradeCreateOrderView");
    }

    /**
     * A leverage change discards TP/SL selections and rebuilds the input ranges, which also clears
     * the quantity.
     */
    public void onUpdateLeverage() {
        logger().d("onUpdateLeverage");
        tpslBox.setChecked(false);
        tpslLayout.setVisibility(GONE);
        tpSlState = new TpslResult();
        updateQuantityRange();
    }

    public long lastRefreshTime = 0;


    /**
     * Only Limit orders are refreshed: the limit price is overwritten with the current last price.
     */
    public void onRefresh() {
        if (!TextUtils.isEmpty(symbol) && orderType == OrderTradeType.Limit) {
            latestPrice = MarketManager.getInstance().getContractSymbolLastPrice(symbol);
            binding.limitPriceInputView.getEt().setTextValue(latestPrice);
        }
    }

    public void setOnHeightChangeListener(HeightChangeListener listener) {
        heightChangeListener = listener;
    }

    /**
     * After a successful order the TP/SL summary and state are cleared and the box unchecked;
     * other inputs keep their values.
     */
    public void onOrderSuccess() {
        tpslLayout.setVisibility(GONE);
        tpSlState = new TpslResult();
        tpslBox.setChecked(false);
    }

    /**
     * Validates a scaled order before opening the preview. It checks both prices, a count of 2 to
     * 20 and a positive size, in that order. Two-way closes need a position on that side. Opens
     * must reach minOrderValue from the last updateScaleHints. One-way closes skip both of these
     * checks. The trigger is -1 unless the box is checked with a positive value.
     */
    public void onScaleOrderPreviewClick(boolean isLong, boolean isOpenPosition) {
        double lowestPrice = binding.scaledOrderLowestPriceInputView.getEt().getEditTextValue();
        if (lowestPrice <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_lowest_price)));
            return;
        }
        double highestPrice = binding.scaledOrderHighestPriceInputView.getEt().getEditTextValue();
        if (highestPrice <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_highest_price)));
            return;
        }
        double orderCount = binding.scaledOrderCountInputView.getEt().getEditTextValue();
        if (orderCount < 2 || orderCount > 20) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, binding.scaledOrderCountInputView.getEtHint()));
            return;
        }
        double targetCoinSize = binding.quantityInputView.getEt().getEditTextValue();
        if (targetCoinSize <= 0) {
            Toast2.error(StringUtil.getString(R.string.shareThequantityc));
            return;
        }
        if (!isOpenPosition) {
            if (isTwoWayPositionMode) {
                String positionSide = isLong ? "Long" : "Short";
                TPositionModel positionModel = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, positionSide);
                if (positionModel == null || positionModel.size <= 0) {
                    Toast2.error(StringUtil.getString(R.string.trade_no_position_close));
                    return;
                }
            }
        } else if (targetCoinSize < minOrderValue) {
            Toast2.error(StringUtil.getString(R.string.Errcode_11058));
            return;
        }
        boolean explicitPostOnly = postOnlyBox.getVisibility() == VISIBLE && postOnlyBox.isChecked();
        boolean explicitReduceOnly = reduceOnlyBox.getVisibility() == VISIBLE && reduceOnlyBox.isChecked();
        double triggerPrice = -1;
        if (scaleTriggerBox.isChecked()) {
            if (binding.scaleTriggerPriceInputView.getEt().getEditTextValue() > 0) {
                triggerPrice = binding.scaleTriggerPriceInputView.getEt().getEditTextValue();
            }
        }
        ScaleOrderPreviewDialog dialog = new ScaleOrderPreviewDialog(context, symbol,
                lowestPrice, highestPrice, targetCoinSize, orderCount, minOrderValue,
                binding.quantityInputView.getEt(),
                scaleType,
                isLong, isOpenPosition, explicitPostOnly, explicitReduceOnly, tradeUnit, triggerPrice, triggerPriceType);
        dialog.show();
    }

    /**
     * Only checking acts. It records the distribution and calls refreshScaleDistribution, which
     * unchecks the other two boxes and recomputes cost and hints.
     */
    public final void onDecreaseChecked(boolean isChecked) {
        if (isChecked) {
            AnalyticsEvent.click()
                    .putScreenName("futures")
                    .putElementContent("scaled_distribution_type")
                    .put("distribution", "Descending")
                    .put("symbol", symbol)
                    .track();
            scaleType = ContractScaleType.DECREASE;
            refreshScaleDistribution();
        }
    }

    public final void onIncreaseChecked(boolean isChecked) {
        if (isChecked) {
            AnalyticsEvent.click()
                    .putScreenName("futures")
                    .putElementContent("scaled_distribution_type")
                    .put("distribution", "Ascending")
                    .put("symbol", symbol)
                    .track();
            scaleType = ContractScaleType.INCREASE;
            refreshScaleDistribution();
        }
    }

    public final void onFlatChecked(boolean isChecked) {
        if (isChecked) {
            AnalyticsEvent.click()
                    .putScreenName("futures")
                    .putElementContent("scaled_distribution_type")
                    .put("distribution", "Flat")
                    .put("symbol", symbol)
                    .track();
            scaleType = ContractScaleType.FLAT;
            refreshScaleDistribution();
        }
    }


    /**
     * The callback is invoked by focusListener whenever any wired input gains focus.
     */
    public void setOnEtFocusListener(FocusListener callback) {
        focusCallback = callback;
    }
}
