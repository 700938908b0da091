/*
 * Profit-and-loss calculator panel for non-spot contract symbols: quantity, entry price and exit
 * price inputs, a buy/sell toggle and a leverage seekbar each feed a field of the view, and
 * calculate() turns those fields into open value, close value, PnL, margin and ROE text. setSymbol
 * must run before any calculation, because it loads the symbol's limits, precisions and leverage
 * range, clears the inputs and zeroes the stored values. Input callbacks only store values and
 * decide whether the calculate button is enabled. Results come from the button or, once it is
 * enabled, from switching side. The chosen quantity unit (coin, quote currency or contracts)
 * decides how quantity is converted to a contract size before pricing.
 */
package com.selnenor.app.ui.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.util.DecimalUtils;
import app.util.KeyboardUtils;
import app.util.ScrollVisibilityWatcher;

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

import app.asset.popup.UnitSelectPopup;

import app.leverage.ContractPricing;
import app.leverage.ContractSizeCalculator;
import app.leverage.LeverageUtils;
import app.product.ContractProduct;
import app.util.currency.CurrencyUtils;
import app.analytics.Analytics2;
import androidx.core.content.ContextCompat;

@NBSInstrumented
public class CalculatorPNLView extends BaseCalculatorView {
    // quantity unit types
    private static final int COIN_UNIT = 1;
    private static final int DOLLAR_UNIT = 2;
    private static final int CONT_UNIT = 3;

    public TextView marginText;
    public TextView entryPriceText;
    public TextView exitValueText;
    public TextView profitText;
    public TextView roeText;
    public TradeInputEditView entryPriceInput;
    public TradeInputEditView exitPriceInput;
    public TradeEditText quantityInput;
    public View calculateButton;
    public int side = 0;//0 buy, 1 sell
    /**
     * Starts as coin, but setSymbol replaces it: coin for two-way contracts, contracts otherwise.
     */
    public int unitType = COIN_UNIT;
    public RoundTextView buyButton;
    public RoundTextView sellButton;
    public TextView unitText;
    public NestedScrollView scrollView;
    /**
     * Upper bound of the seekbar; in two-way position mode it is the larger of the long and short
     * maximums.
     */
    public double maxLeverage;
    public SelnenorSeekbar seekBar;
    /**
     * Leverage used for margin. The seekbar truncates it to a whole number except at exactly the
     * maximum.
     */
    public double leverage;
    /**
     * Last values reported by the three inputs. Zero means nothing is entered, which keeps the
     * calculate button disabled.
     */
    public double quantity;
    public double entryPrice;
    public double exitPrice;
    public List leverageTextList;
    public int pricePrecision;

    public CalculatorPNLView(Context context) {
        super(context);
        initViews();
    }

    public CalculatorPNLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // The layout must be inflated into this view first, because every findViewById below looks
        // inside it.
        View.inflate(getContext(), R.layout.layout_calculator_pnl, this);

        scrollView = findViewById(R.id.scrollView);

        marginText = findViewById(R.id.marginTv);
        entryPriceText = findViewById(R.id.entryPriceTv);
        exitValueText = findViewById(R.id.exitValueTv);
        profitText = findViewById(R.id.profitTv);
        roeText = findViewById(R.id.roeTv);
        quantityInput = findViewById(R.id.qualityEt);
        quantityInput.forceDinBold();
        entryPriceInput = findViewById(R.id.entryPriceEt);
        exitPriceInput = findViewById(R.id.exitPriceEt);
        unitText = findViewById(R.id.unitTv);
        buyButton = findViewById(R.id.buyTv);
        sellButton = findViewById(R.id.sellTv);
        seekBar = findViewById(R.id.seekbar);
        // Paints the initial buy selection. It only touches the two side buttons, so it does not
        // need calculateButton yet.
        updateSideButtons();
        calculateButton = findViewById(R.id.calculateBtn);

        // Listeners are attached last, after every view they reference has been looked up.
        bindListeners();
    }

    private void scrollToBottom(boolean isVisible) {
        if (isVisible) {
            // A large y offset, which the scroll view limits to its content, so the view ends at
            // the bottom.
            scrollView.scrollTo(0, 10000);
        }
    }

    private void onBuyClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        side = 0;
        updateSideButtons();
        // Recalculates only while the button is enabled, which means all three inputs are
        // positive. Toggling side therefore refreshes results already on screen and never shows
        // figures for incomplete input.
        if (calculateButton.isEnabled()) {
            calculate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onSellClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Same as the buy handler with side 1, which calculate passes to getPNL as true.
        side = 1;
        updateSideButtons();
        if (calculateButton.isEnabled()) {
            calculate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onQuantityChanged(double quantity, int precision) {
        // Stores the value and re-evaluates the button; nothing is computed until the button or a
        // side toggle calls calculate.
        this.quantity = quantity;
        updateCalculateButton();
    }

    private void onEntryPriceChanged(double price, int precision) {
        entryPrice = price;
        updateCalculateButton();
    }

    private void onExitPriceChanged(double price, int precision) {
        exitPrice = price;
        updateCalculateButton();
    }

    /**
     * Sets the unit label, then the quantity input's decimal count and step for the current
     * unitType, then clears the typed quantity because its meaning has changed. Coin uses 8
     * decimals; its step is the product's tickSize for reverse contracts, otherwise qtyStepSize,
     * and 0 when the product is unknown. Quote currency uses the currency's configured precision
     * and a step of tickSize, or 0.01 without a product. Contracts use whole numbers with step 1.
     * The upper bound here is Double.MAX_VALUE.
     */
    private void updateUnitAndPrecision() {
        int precision = 0;
        double tickSize = 1;
        if (unitType == COIN_UNIT) {
            unitText.setText(SymbolUtils.toBaseDisplayName(mSymbol));
            precision = 8;
            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(mSymbol);
            if (ConfigManager.getInstance().isReverseContract(mSymbol)) {
                tickSize = product != null ? product.tickSize : 0;
            } else {
                tickSize = product != null ? product.qtyStepSize : 0;
            }
        } else if (unitType == DOLLAR_UNIT) {
            String quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(mSymbol);
            unitText.setText(CurrencyUtils.getDisplayName(quoteCurrency));
            precision = ConfigManager.getInstance().currencyValuePrecision(quoteCurrency);
            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(mSymbol);
            tickSize = product != null ? product.tickSize : 0.01;
        } else {
            unitText.setText(StringUtil.getString(R.string.shareCont));
            precision = 0;
            tickSize = 1;
        }
        // Decimal entry is allowed only for units with nonzero precision, so contract counts stay
        // integers.
        quantityInput.setFloatAvailable(precision != 0);
        quantityInput.setInitValue(Double.MAX_VALUE, precision, tickSize);
        quantityInput.clearText();
    }

    @Override
    public void setSymbol(String symbol) {
        // Spot symbols are ignored: super.setSymbol is not called, so the view keeps its previous
        // symbol and inputs.
        if (SymbolUtils.isSpot(symbol)) {
            return;
        }
        super.setSymbol(symbol);
        // Every output is reset to the placeholder, so results from the previous symbol are not
        // left on screen.
        entryPriceText.setText("--");
        exitValueText.setText("--");
        profitText.setText("--");
        marginText.setText("--");
        roeText.setText("--");
        boolean isSupportTwoSideContract = SymbolUtils.isSupportTwoWayContract(symbol);
        String quoteDisplayName = CurrencyUtils.getDisplayName(ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol));
        unitType = isSupportTwoSideContract ? COIN_UNIT : CONT_UNIT;
        updateUnitAndPrecision();

        entryPriceInput.setInitHint("", quoteDisplayName, getResources().getString(R.string.placeOrderEntryprice));
        exitPriceInput.setInitHint("", quoteDisplayName, getResources().getString(R.string.placeOrderExitprice));

        double maxQty = ConfigManager.getInstance().tradingQtyLimitMap(mSymbol);
        // Replaces the range that updateUnitAndPrecision set just above. The maximum becomes the
        // symbol's trading quantity limit, with 8 decimals and step 0.01 for two-way contracts, or
        // whole numbers with step 1 otherwise. Because this call runs second, its settings hold
        // until the unit is changed from the popup.
        quantityInput.setInitValue(maxQty, isSupportTwoSideContract ? 8 : 0, isSupportTwoSideContract ? 0.01 : 1);
        // The configured price limit is a scaled integer; dividing by 10^scale gives the price,
        // e.g. a limit of 5000000 with scale 2 gives 50000.0.
        double maxPrice = DecimalUtils.divide(
                ConfigManager.getInstance().tradingPriceLimitMap(mSymbol),
                Math.pow(10, ConfigManager.getInstance().contractPriceScale(mSymbol))
        );
        double priceStep = ConfigManager.getInstance().tradingPriceSpan(mSymbol);
        pricePrecision = ConfigManager.getInstance().pricePrecision(mSymbol);
        entryPriceInput.setInitValue(maxPrice, pricePrecision, priceStep);
        exitPriceInput.setInitValue(maxPrice, pricePrecision, priceStep);
        quantityInput.clearText();
        entryPriceInput.clearText();
        exitPriceInput.clearText();
        // The stored values are zeroed directly, so the next call disables the calculate button
        // whatever clearText reports.
        quantity = 0;
        entryPrice = 0;
        exitPrice = 0;
        updateCalculateButton();

        // 初始化杠杆
        if (ConfigManager.getInstance().isTwoWayPositionMode(mSymbol)) {
            // In two-way position mode the starting leverage is the larger of the long and short
            // settings, or 1 when no user is logged in. The cap is the larger of the two symbol
            // maximums.
            leverage = UserManager.getInstance().isLogin() ?
                    LeverageUtils.getPositiveLeverage(mSymbol, "Long")
                    : 1;
            leverage = Math.max(leverage, UserManager.getInstance().isLogin() ?
                    LeverageUtils.getPositiveLeverage(mSymbol, "Short")
                    : 1);
            maxLeverage = LeverageUtils.getSymbolMaxLeverage(mSymbol, "Long", true);
            maxLeverage = Math.max(maxLeverage, LeverageUtils.getSymbolMaxLeverage(mSymbol, "Short", true));
        } else {
            // One-way mode uses the single merged setting and its maximum.
            leverage = UserManager.getInstance().isLogin() ?
                    LeverageUtils.getPositiveLeverage(mSymbol, "Merged")
                    : 1;
            maxLeverage = LeverageUtils.getSymbolMaxLeverage(mSymbol, "Merged", true);
        }
        leverageTextList = LeverageUtils.getLeverageTextList(false, maxLeverage, 1);

        // The adapter works in hundredths. A value equal to maxLeverage*100 keeps the exact
        // maximum, fraction included; any other value is truncated to a whole leverage. With
        // maxLeverage 12.5, value 1250 gives 12.5 while 1075 gives 10.
        MultiplierSeekbarAdapter adapter = new MultiplierSeekbarAdapter(leverageTextList, 100, maxLeverage) {
            @Override
            public void onValueChanged(int value) {
                if (value == maxLeverage * 100) {
                    leverage = DecimalUtils.divide(value, 100.0);
                } else {
                    leverage = (int) DecimalUtils.divide(value, 100.0);
                }
            }
        };

        seekBar.setAdapter(adapter);
        // The product is rounded before the cast, so a leverage of 12.5 is set as 1250.
        seekBar.setValue((int) Math.round(leverage * 100));

    }

    private void updateSideButtons() {
        // Side 0 colours buy with the up colour and greys sell; side 1 does the reverse with the
        // down colour. update() on each delegate applies the new background.
        boolean isBuy = (side == 0);
        Context context = getContext();
        buyButton.setTextColor(ContextCompat.getColor(context, isBuy ? R.color.white : R.color.text_h4));
        buyButton.getDelegate().setBackgroundColor(ContextCompat.getColor(context, isBuy ? R.color.upColor : R.color.background_level1));
        buyButton.getDelegate().update();
        sellButton.setTextColor(ContextCompat.getColor(context, isBuy ? R.color.text_h4 : R.color.white));
        sellButton.getDelegate().setBackgroundColor(ContextCompat.getColor(context, isBuy ? R.color.background_level1 : R.color.downColor));
        sellButton.getDelegate().update();
    }

    private void updateCalculateButton() {
        // Enabled only when quantity and both prices are positive. Enabled state and alpha change
        // only on a transition, so repeated input events leave an unchanged state alone.
        if (!(quantity > 0 && entryPrice > 0 && exitPrice > 0)) {
            if (calculateButton.isEnabled()) {
                calculateButton.setEnabled(false);
                calculateButton.setAlpha(0.5f);
            }
        } else if (!calculateButton.isEnabled()) {
            calculateButton.setEnabled(true);
            calculateButton.setAlpha(1.0f);
        }
    }

    private void calculate() {
        KeyboardUtils.hideInputKeyboard(getContext(), this);
        boolean isTwoSideContract = SymbolUtils.isSupportTwoWayContract(mSymbol);
        // size starts as the raw quantity, which serves the contract unit as it is. Dollar amounts
        // are converted using the entry price, and coin amounts are converted with 8 decimals for
        // two-way contracts or per symbol otherwise.
        double size = quantity;
        if (unitType == DOLLAR_UNIT) {
            if (isTwoSideContract) {
                size = ContractSizeCalculator.calUSDTValueToCoinSize(entryPrice, quantity, 8);
            } else {
                size = ContractSizeCalculator.calQuoteCurrencyValueToSize(mSymbol, entryPrice, quantity);
            }
        } else if (unitType == COIN_UNIT) {
            if (isTwoSideContract) {
                size = ContractSizeCalculator.calUSDTCoinSize(quantity, 8);
            } else {
                size = ContractSizeCalculator.calCoinToSize(mSymbol, entryPrice, quantity);
            }
        }
        // Both values use the same converted size, and getPNL compares them for the selected side.
        double openValue = ContractPricing.getOpenValue(entryPrice, size, mSymbol);
        double closeValue = ContractPricing.getCloseValue(exitPrice, size, mSymbol);
        double pnl = ContractPricing.getPNL(openValue, closeValue, mSymbol, side != 0);
        // Leverage is read only when calculate runs, so moving the seekbar alone does not refresh
        // the results.
        double margin = ContractPricing.getMargins(openValue, closeValue, leverage, mSymbol);
        int precision = ConfigManager.getInstance().getContractOrderPrecision(mSymbol);
        String currency = ConfigManager.getInstance().contractCurrency(mSymbol);
        // Every amount uses the contract order precision with the contract currency appended
        // directly.
        entryPriceText.setText(DecimalUtils.safeFixed(openValue, precision) + currency);
        exitValueText.setText(DecimalUtils.safeFixed(closeValue, precision) + currency);
        profitText.setText(DecimalUtils.safeFixed(pnl, precision) + currency);
        // With non-positive leverage, margin shows the placeholder and ROE shows 0.00 without
        // using the margin value.
        marginText.setText(leverage <= 0 ? "--" : DecimalUtils.safeFixed(margin, precision) + currency);
        roeText.setText(leverage <= 0 ? "0.00" : ContractPricing.getROE(pnl, margin));
    }

    private void bindListeners() {
        // Each time the watcher reports the scroll view visible, it is scrolled to the bottom.
        new ScrollVisibilityWatcher()
                .registerView(scrollView)
                .setVisibilityListener(isVisible -> this.scrollToBottom(isVisible));
        buyButton.setOnClickListener(this::onBuyClick);
        sellButton.setOnClickListener(this::onSellClick);
        quantityInput.setValueChangeCallback(this::onQuantityChanged);
        entryPriceInput.setValueChangeCallback(this::onEntryPriceChanged);
        exitPriceInput.setValueChangeCallback(this::onExitPriceChanged);
        calculateButton.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            Analytics2.click("contract", "calculate_pnl_confirm");
            calculate();
            NBSActionInstrumentation.onClickEventExit();
        });
        View unitLayout = findViewById(R.id.unitLayout);
        View unitArrow = findViewById(R.id.unitArrowIv);
        unitLayout.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(unitLayout);
            // Picking the current unit returns early, so the typed quantity is kept; a different
            // unit reconfigures and clears the quantity input. Unit.INSTANCE is returned because
            // the callback is a Kotlin function returning Unit.
            UnitSelectPopup unitSelectPopup = new UnitSelectPopup(getContext(), mSymbol, selectUnitType -> {
                if (selectUnitType == unitType) {
                    return Unit.INSTANCE;
                }
                unitType = selectUnitType;
                updateUnitAndPrecision();
                return Unit.INSTANCE;
            });
            unitSelectPopup.showAsDropDown(unitLayout);
            // The arrow turns 180 degrees while the popup is open and turns back when it is
            // dismissed.
            unitSelectPopup.setOnDismissListener(() -> {
                unitArrow.animate().rotation(0).setDuration(300).start();
            });
            unitArrow.animate().rotation(180).setDuration(300).start();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

}
