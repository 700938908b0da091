/*
 * Android view for a contract liquidation-price calculator. The user picks a side, a cross or
 * isolated margin mode, a leverage on a seekbar, a quantity in a chosen unit, an entry price and,
 * in cross mode only, a margin balance. Edit callbacks copy each value into a field and re-check
 * whether the calculate button may be enabled. A click on the button converts the quantity to a
 * contract size and asks ContractPricing for the liquidation price, shown at the symbol's price
 * precision. setSymbol resets all inputs, limits, unit and leverage range for a new symbol, and
 * onToLiqEvent prefills the inputs from an existing position.
 */
package com.selnenor.app.ui.calculator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.util.DecimalUtils;
import app.util.DrawableUtils2;
import app.util.KeyboardUtils;
import app.util.ScrollVisibilityWatcher;
import app.util.currency.CurrencyUtils;
import app.product.ContractProduct;
import app.leverage.ContractPricing;
import app.leverage.ContractSizeCalculator;
import app.leverage.LeverageUtils;
import app.event.OrderSummary;
import app.analytics.Analytics2;
import app.asset.popup.UnitSelectPopup;

import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.MultiplierSeekbarAdapter;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import java.util.List;

import kotlin.Unit;

/**
 * Holds the inputs as plain fields (side, leverage, crossMode, unitMode, quantity, entryPrice,
 * margin) that the listeners write and calculateLiqPrice reads.
 */
@NBSInstrumented
public class CalculatorLiqPriceView extends BaseCalculatorView {

    public NestedScrollView scrollView;
    public RoundTextView buyTextView;
    public RoundTextView sellTextView;
    public TradeEditText qualityEdit;
    public TradeInputEditView entryPriceEdit;
    public TradeInputEditView marginBalanceEdit;
    public SelnenorSeekbar leverageSeekbar;

    public Drawable upBackgroundDrawable;
    public Drawable downBackgroundDrawable;
    public Drawable selectedStrokeDrawable;
    public Drawable unselectedDrawable;
    public int defaultTextColor;
    public Drawable neutralBackgroundDrawable;
    public TextView unitTextView;
    public TextView liqPriceTextView;

    /**
     * Only zero counts as long: calculateLiqPrice treats any other value as short.
     */
    public int side = 0; // 0 long, 1 short
    /**
     * Written by the seekbar adapter built in setSymbol and passed unchanged to the pricing calls.
     */
    public double leverage = 0;
    /**
     * Chooses the pricing branch in calculateLiqPrice and, through updateMarginModeViews, whether
     * the margin field is shown at all.
     */
    public boolean crossMode = true;
    /**
     * getRealSize reads this to convert the typed quantity. Any value other than 1 or 2 passes the
     * quantity through as a contract count.
     */
    public int unitMode = 1; // 1: coin, 2: quote currency, 3:合约数
    public double maxLeverage = 0;
    public RoundTextView crossTextView;
    public RoundTextView isolateTextView;
    public View calculateButton;

    public CalculatorLiqPriceView(Context context) {
        super(context);
        View.inflate(context, R.layout.layout_calculator_liqprice, this);
        initViews();
    }

    /*数量*/
    public double quantity;
    /*开仓价*/
    public double entryPrice;
    /*保证金*/
    public double margin;

    /**
     * Enables the button only when quantity and entry price are positive. Margin must also be
     * positive, but only while its field is visible, so in isolated mode it is ignored. Disabled
     * state is shown at half opacity. Each branch checks the current state first, so repeated
     * edits do not reset the view.
     */
    private void updateCalculateButtonState() {
        boolean hasQuantity = quantity > 0;
        boolean hasEntryPrice = entryPrice > 0;
        boolean hasMargin = marginBalanceEdit.getVisibility() != VISIBLE || margin > 0;
        boolean enabled = hasQuantity && hasEntryPrice && hasMargin;
        if (enabled) {
            if (!calculateButton.isEnabled()) {
                calculateButton.setEnabled(true);
                calculateButton.setAlpha(1);
            }
        } else {
            if (calculateButton.isEnabled()) {
                calculateButton.setEnabled(false);
                calculateButton.setAlpha((float) 0.5);
            }
        }
    }

    /**
     * Converts the typed quantity into the size the pricing code expects. Symbols that support
     * two-way contracts use the USDT helpers with 8 decimals, and others use symbol-specific
     * converters. Mode 2 divides a currency value by entryPrice, which the button rule guarantees
     * is positive. Example: in mode 3, 25 contracts returns 25 unchanged.
     */
    private double getRealSize() {
        boolean canShowCont = SymbolUtils.isSupportTwoWayContract(mSymbol);
        double value = quantity;
        if (unitMode == 1) {
            if (canShowCont) {
                return ContractSizeCalculator.calUSDTCoinSize(value, 8);
            } else {
                return ContractSizeCalculator.calCoinToSize(mSymbol, entryPrice, value);
            }
        } else if (unitMode == 2) {
            if (canShowCont) {
                return ContractSizeCalculator.calUSDTValueToCoinSize(entryPrice, value, 8);
            } else {
                return ContractSizeCalculator.calQuoteCurrencyValueToSize(mSymbol, entryPrice, value);
            }
        } else {
            return value;
        }
    }

    /**
     * Runs on a button click, or on a side switch while the button is enabled. The position side
     * is "Long" or "Short" only in two-way position mode, otherwise "Merged". Cross mode passes
     * the margin balance to getLiquidPrice. Isolated reverse contracts call it with margin 0, and
     * isolated forward contracts use a separate formula that takes margin.
     */
    private void calculateLiqPrice() {
        KeyboardUtils.hideInputKeyboard(getContext(), this);
        boolean isShort = side != 0;
        double realQuantity = getRealSize();
        int entryPricePrecision = ConfigManager.getInstance().pricePrecision(mSymbol);
        boolean isTwoWay = ConfigManager.getInstance().isTwoWayPositionMode(mSymbol);
        String positionSide = isTwoWay ? (isShort ? "Short" : "Long") : "Merged";
        double liqPrice = 0;
        if (crossMode) {
            liqPrice = ContractPricing.getLiquidPrice(true, entryPrice, realQuantity, leverage, mSymbol, isShort, 0, 0, margin, positionSide);
        } else {
            boolean reverseContract = ConfigManager.getInstance().isReverseContract(mSymbol);
            if (reverseContract) {
                liqPrice = ContractPricing.getLiquidPrice(false, entryPrice, realQuantity, leverage, mSymbol, isShort, 0, 0, 0, positionSide);
            } else {
                liqPrice = ContractPricing.getForwardIsolatedContractLiqPrice(mSymbol, positionSide, entryPrice, realQuantity, margin, leverage, isShort);
            }
        }
        // Formats the price to the symbol's price precision, the same precision the entry-price
        // field is configured with.
        liqPriceTextView.setText(DecimalUtils.safeFixed(liqPrice, entryPricePrecision));
    }

    /**
     * Order matters: the buy/sell and cross/isolate views and the margin field must be found
     * before the update methods style them. bindListeners runs last because it attaches to all of
     * them.
     */
    private void initViews() {
        scrollView = findViewById(R.id.scrollView);
        liqPriceTextView = findViewById(R.id.liqPriceTv);
        qualityEdit = findViewById(R.id.qualityEt);
        qualityEdit.forceDinBold();
        unitTextView = findViewById(R.id.unitTv);
        entryPriceEdit = findViewById(R.id.entryPriceEt);
        marginBalanceEdit = findViewById(R.id.marginBalanceEt);
        crossTextView = findViewById(R.id.crossTv);
        isolateTextView = findViewById(R.id.isolateTv);
        selectedStrokeDrawable = DrawableUtils2.createSolidStrokeDrawable(getContext(), 4, getResources().getColor(R.color.background0), 1, ContextCompat.getColor(getContext(), R.color.main));
        unselectedDrawable = DrawableUtils2.createSolidDrawable(getContext(), 4, getResources().getColor(R.color.btn_unselect_bg));
        upBackgroundDrawable = DrawableUtils2.createSolidDrawable(getContext(), 4, getResources().getColor(R.color.upColor));
        downBackgroundDrawable = DrawableUtils2.createSolidDrawable(getContext(), 4, getResources().getColor(R.color.downColor));
        neutralBackgroundDrawable = DrawableUtils2.createSolidDrawable(getContext(), 4, getResources().getColor(R.color.background2));
        defaultTextColor = ContextCompat.getColor(getContext(), R.color.text_h4);
        buyTextView = (RoundTextView) findViewById(R.id.buyTv);
        sellTextView = (RoundTextView) findViewById(R.id.sellTv);
        leverageSeekbar = (SelnenorSeekbar) findViewById(R.id.bubbleSeekBar);
        // Styles the buttons for the initial long side before any click.
        updateSideButtons();
        calculateButton = findViewById(R.id.calculateBtn);
        updateMarginModeViews();
        bindListeners();
    }

    /**
     * Returns Unit because it is called from the popup's Kotlin-style callback. The Integer is
     * unboxed for the comparison, so a null type would throw. Picking the current unit returns
     * early and keeps the typed quantity, since updateUnitAndPrecision clears it.
     */
    public final Unit onUnitSelected(Integer type) {

        if (type == unitMode) {
            return Unit.INSTANCE;
        }
        unitMode = type;
        updateUnitAndPrecision();
        return Unit.INSTANCE;
    }

    /**
     * The selected side gets white text on the up or down colour, and the other side gets text_h4
     * on background_level1. update() is needed for the delegate to apply the new colours.
     */
    public final void updateSideButtons() {
        boolean buy = side == 0;
        Context context = getContext();
        buyTextView.setTextColor(ContextCompat.getColor(context, buy ? R.color.white : R.color.text_h4));
        buyTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(context, buy ? R.color.upColor : R.color.background_level1));
        buyTextView.getDelegate().update();
        sellTextView.setTextColor(ContextCompat.getColor(context, buy ? R.color.text_h4 : R.color.white));
        sellTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(context, buy ? R.color.background_level1 : R.color.downColor));
        sellTextView.getDelegate().update();
    }

    public final void bindListeners() {
        // When the watcher reports true, the scroll view is moved to its bottom.
        ScrollVisibilityWatcher scrollVisibilityWatcher = new ScrollVisibilityWatcher();
        scrollVisibilityWatcher.registerView(scrollView)
                .setVisibilityListener(visibility -> scrollToBottom(visibility));

        calculateButton.setOnClickListener(v -> onCalculateClick(v));
        buyTextView.setOnClickListener(v -> onBuyClick(v));
        sellTextView.setOnClickListener(v -> onSellClick(v));

        // The value callbacks only store the number and re-check the button. Calculation waits for
        // a click.
        qualityEdit.setValueChangeCallback((value, type) -> onQualityChanged(value, type));
        entryPriceEdit.setValueChangeCallback((value, type) -> onEntryPriceChanged(value, type));
        marginBalanceEdit.setValueChangeCallback((value, type) -> onMarginChanged(value, type));
        crossTextView.setOnClickListener(v -> {
            onCrossClick(v);
        });
        isolateTextView.setOnClickListener(v -> {
            onIsolateClick(v);
        });

        View unitLayout = findViewById(R.id.unitLayout);
        View unitArrowIv = findViewById(R.id.unitArrowIv);
        // The layout itself is the popup anchor, and the arrow icon is rotated while the popup is
        // open.
        unitLayout.setOnClickListener(v -> {
            showUnitPopup(unitLayout, unitArrowIv, v);
        });
    }

    /**
     * The selected mode shows a text_h1 stroke on a transparent fill, and the other a transparent
     * stroke on background_level1. The stroke width stays 1 in both cases, so the buttons do not
     * change size.
     */
    public final void updateMarginModeViews() {
        if (crossMode) {
            crossTextView.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.text_h1));
            crossTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            crossTextView.getDelegate().setStrokeWidth(1);
            crossTextView.getDelegate().update();

            isolateTextView.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.transparent));
            isolateTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_level1));
            isolateTextView.getDelegate().setStrokeWidth(1);
            isolateTextView.getDelegate().update();

        } else {
            crossTextView.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.transparent));
            crossTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_level1));
            crossTextView.getDelegate().setStrokeWidth(1);
            crossTextView.getDelegate().update();

            isolateTextView.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.text_h1));
            isolateTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            isolateTextView.getDelegate().setStrokeWidth(1);
            isolateTextView.getDelegate().update();
        }

        // Hiding the margin field in isolated mode also removes the margin requirement in
        // updateCalculateButtonState, which tests that field's visibility.
        if (crossMode) {
            marginBalanceEdit.setVisibility(VISIBLE);
        } else {
            marginBalanceEdit.setVisibility(GONE);
        }
    }

    /**
     * Prefills the inputs from a position and clears the old result. mSymbol is assigned directly
     * rather than through setSymbol, so limits, unit mode and leverage stay as last configured,
     * and totalQty is read in the current unit mode. Unparsable quantity or price strings fall
     * back to 0.
     */
    public void onToLiqEvent(OrderSummary position) {
        liqPriceTextView.setText("--");
        qualityEdit.setTextValue(DecimalUtils.safeDouble(position.totalQty, 0));
        mSymbol = position.symbol;
        entryPriceEdit.setTextValue(DecimalUtils.safeDouble(position.openPrice, 0));
        // Only when no positive margin has been entered, the field is set to zero formatted at the
        // order precision and parsed back, which gives 0.
        if (margin <= 0) {
            String lowPriceStr = DecimalUtils.safeFixed(0, ConfigManager.getInstance().getContractOrderPrecision(mSymbol));
            marginBalanceEdit.setTextValue(DecimalUtils.safeDouble(lowPriceStr, 0));
        }
    }

    /**
     * Sets the unit label, decimal count and step for the quantity field. Mode 1 allows 8
     * decimals, with tickSize as the step for reverse contracts and qtyStepSize otherwise, or 0
     * without product config. Mode 2 uses the quote currency's precision and allows decimals only
     * if that is nonzero, with a 0.01 step when no config exists. Mode 3 allows whole contracts
     * only.
     */
    public final void updateUnitAndPrecision() {
        double tickSize = 0;
        int precision = 0;
        boolean isFloat = false;
        if (unitMode == 1) {
            unitTextView.setText(SymbolUtils.toBaseDisplayName(mSymbol));
            ContractProduct currentConfig = ConfigManager.getInstance().getContractProductBySymbol(mSymbol);
            boolean reverseContract = ConfigManager.getInstance().isReverseContract(mSymbol);
            if (reverseContract) {
                tickSize = currentConfig != null ? currentConfig.tickSize : 0;
            } else {
                tickSize = currentConfig != null ? currentConfig.qtyStepSize : 0;
            }
            precision = 8;
            isFloat = true;
        } else if (unitMode == 2) {
            String quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(mSymbol);
            unitTextView.setText(CurrencyUtils.getDisplayName(quoteCurrency));
            precision = ConfigManager.getInstance().currencyValuePrecision(quoteCurrency);
            isFloat = precision != 0;
            ContractProduct currentConfig = ConfigManager.getInstance().getContractProductBySymbol(mSymbol);
            tickSize = currentConfig != null ? currentConfig.tickSize : 0.01;
        } else {
            tickSize = 1;
            precision = 0;
            isFloat = false;
            unitTextView.setText(StringUtil.getString(R.string.shareCont));
        }
        qualityEdit.setFloatAvailable(isFloat);
        // The cap becomes Double.MAX_VALUE, replacing any trading-quantity limit that setSymbol
        // set earlier.
        qualityEdit.setInitValue(Double.MAX_VALUE, precision, tickSize);
        qualityEdit.clearText();
    }

    /**
     * 10000 is just a large offset; NestedScrollView clamps scrollTo to its scroll range, so this
     * lands at the bottom.
     */
    public final void scrollToBottom(boolean visibility) {
        if (visibility) {
            scrollView.scrollTo(0, 10000);
        }
    }

    /**
     * Logs the analytics click before calculating. The Enter and Exit instrumentation calls
     * bracket the handler.
     */
    public final void onCalculateClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        Analytics2.click("contract", "calculate_liquidation_price");
        calculateLiqPrice();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The arrow turns to 180 degrees when the popup opens and back to 0 when it is dismissed, each
     * over 300 ms. A chosen unit goes through onUnitSelected.
     */
    public final void showUnitPopup(View unitLayout, View unitArrowIv, View realAnchor) {
        NBSActionInstrumentation.onClickEventEnter(unitLayout);
        PopupWindow window = new UnitSelectPopup(getContext(), mSymbol, unit -> onUnitSelected(unit));
        window.showAsDropDown(unitLayout);
        window.setOnDismissListener(() -> unitArrowIv.animate().rotation(0).setDuration(300).start());
        unitArrowIv.animate().rotation(180).setDuration(300).start();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setSymbol(String symbol) {
        // Spot symbols are ignored, so the view keeps its previous symbol and state.
        if (SymbolUtils.isSpot(symbol)) {
            return;
        }
        super.setSymbol(symbol);
        liqPriceTextView.setText("--");
        boolean canShowCont = SymbolUtils.isSupportTwoWayContract(symbol);
        String quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
        String unitText = CurrencyUtils.getDisplayName(quoteCurrency);
        // Two-way-contract symbols start in coin units, and others in contract counts.
        if (canShowCont) {
            unitMode = 1;
        } else {
            unitMode = 3;
        }
        updateUnitAndPrecision();
        /*开仓价*/
        entryPriceEdit.setInitHint("", unitText, getResources().getString(R.string.placeOrderEntryprice));
        /*保证金*/
        unitText = CurrencyUtils.getDisplayName(ConfigManager.getInstance().contractCurrency(mSymbol));
        marginBalanceEdit.setInitHint("", unitText, getResources().getString(R.string.tradeMarginB));
        double maxSize = ConfigManager.getInstance().tradingQtyLimitMap(mSymbol);
        // Overrides the cap that updateUnitAndPrecision set. The limit is 8 decimals with a 0.01
        // step when contracts are supported, otherwise whole numbers with a step of 1.
        qualityEdit.setInitValue(maxSize, canShowCont ? 8 : 0, canShowCont ? 0.01 : 1);
        // The configured price limit is an integer scaled by 10^priceScale. Example: limit 1000000
        // with scale 2 gives a maximum entry price of 10000.
        double maxPrice = DecimalUtils.divide(ConfigManager.getInstance().tradingPriceLimitMap(mSymbol),
                Math.pow(10, ConfigManager.getInstance().contractPriceScale(mSymbol)));
        double priceTick = ConfigManager.getInstance().tradingPriceSpan(mSymbol);
        int entrypricePrecision = ConfigManager.getInstance().pricePrecision(mSymbol);
        entryPriceEdit.setInitValue(maxPrice, entrypricePrecision, priceTick);
        /*保证金余额*/
        int side = ConfigManager.getInstance().contractSideMap(mSymbol);
        double balanceMax = 5000000;
        int balancePrecision = ConfigManager.getInstance().balancePrecision(mSymbol);
        // Margin is capped at 5,000,000, with a 0.0001 step when contractSideMap returns -1 and
        // 0.01 otherwise.
        marginBalanceEdit.setInitValue(balanceMax, balancePrecision, side == -1 ? 0.0001 : 0.01);
        qualityEdit.clearText();
        entryPriceEdit.clearText();
        marginBalanceEdit.clearText();
        // The fields are zeroed explicitly, so the button is disabled right after a symbol change.
        quantity = 0;
        entryPrice = 0;
        margin = 0;
        updateCalculateButtonState();
        boolean isTwoWay = ConfigManager.getInstance().isTwoWayPositionMode(mSymbol);
        // In two-way mode the starting leverage is the larger of the user's long and short
        // leverage, and the maximum is the larger of both side maxima. Logged-out users start at
        // 1.
        if (isTwoWay) {
            leverage = UserManager.getInstance().isLogin() ? LeverageUtils.getPositiveLeverage(mSymbol, "Long") : 1;
            double shortLeverage = UserManager.getInstance().isLogin() ? LeverageUtils.getPositiveLeverage(mSymbol, "Short") : 1;
            leverage = Math.max(leverage, shortLeverage);
            maxLeverage = LeverageUtils.getSymbolMaxLeverage(mSymbol, "Long", true);
            double shortMax = LeverageUtils.getSymbolMaxLeverage(mSymbol, "Short", true);
            maxLeverage = Math.max(maxLeverage, shortMax);
        } else {
            leverage = UserManager.getInstance().isLogin() ? LeverageUtils.getPositiveLeverage(mSymbol, "Merged") : 1;
            maxLeverage = LeverageUtils.getSymbolMaxLeverage(mSymbol, "Merged", true);
        }
        List<Double> leverageTextList = LeverageUtils.getLeverageTextList(false, maxLeverage, 1);
        // Seekbar values are leverage times 100. Only the exact maximum keeps a fraction, and
        // every other value is truncated to a whole leverage. Example: with max 12.5, value 1250
        // gives 12.5 and value 1030 gives 10.
        MultiplierSeekbarAdapter adapter = new MultiplierSeekbarAdapter(leverageTextList, 100, maxLeverage) {
            @Override
            public void onValueChanged(int value) {
                if (value == (maxLeverage * 100)) {
                    leverage = DecimalUtils.divide(value, 100);
                } else {
                    leverage = (int) DecimalUtils.divide(value, 100);
                }
            }
        };
        leverageSeekbar.setAdapter(adapter);
        // The stored leverage is put back on the seekbar's ×100 scale, so 20x becomes 2000.
        leverageSeekbar.setValue((int) (leverage * 100));
        // Pilot symbols only allow isolated mode, so the cross button is hidden. Cross mode is
        // reselected only when the previous symbol had hidden it. Otherwise the user's last mode
        // choice is kept.
        if (SymbolUtils.isPilot(mSymbol)) {
            crossMode = false;
            crossTextView.setVisibility(GONE);
            updateMarginModeViews();
        } else if (crossTextView.getVisibility() != VISIBLE) {
            crossMode = true;
            crossTextView.setVisibility(VISIBLE);
            updateMarginModeViews();
        }
    }

    /**
     * Switching side recalculates at once, but only when the button is enabled, meaning the inputs
     * are valid. The shown price then follows the new side.
     */
    public final void onBuyClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        side = 0;
        updateSideButtons();
        if (calculateButton.isEnabled()) {
            calculateLiqPrice();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Same as onBuyClick, but selects short.
     */
    public final void onSellClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        side = 1;
        updateSideButtons();
        if (calculateButton.isEnabled()) {
            calculateLiqPrice();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The type argument is ignored. The stored value is in the current unit mode, and getRealSize
     * converts it later.
     */
    public final void onQualityChanged(double value, int type) {
        quantity = value;
        updateCalculateButtonState();
    }

    /**
     * Stores the price used both for the button rule and for unit conversion in getRealSize.
     */
    public final void onEntryPriceChanged(double value, int type) {
        entryPrice = value;
        updateCalculateButtonState();
    }

    /**
     * Only matters while the margin field is visible; otherwise the button rule ignores it.
     */
    public final void onMarginChanged(double value, int type) {
        margin = value;
        updateCalculateButtonState();
    }

    /**
     * Switching mode changes the margin field's visibility, which changes the button rule, so the
     * button is re-checked. No recalculation happens until the next click.
     */
    public final void onCrossClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        crossMode = true;
        updateMarginModeViews();
        updateCalculateButtonState();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Hides the margin field, so an empty margin no longer blocks the button.
     */
    public final void onIsolateClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        crossMode = false;
        updateMarginModeViews();
        updateCalculateButtonState();
        NBSActionInstrumentation.onClickEventExit();
    }
}
