/*
 * Target-price calculator panel for non-spot contract symbols. From an entry price, a target ROE
 * in percent, a buy/sell side and a seekbar leverage, it asks ContractPricing for the price that
 * reaches that ROE and shows it snapped to the symbol's price step. setSymbol must be called
 * first, because it loads the price limit, precision and leverage range and resets the inputs.
 * Input callbacks only store values and switch the calculate button on or off. The result is
 * computed by the button, or by a side switch once both inputs are positive.
 */
package com.selnenor.app.ui.calculator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.util.DecimalUtils;
import app.util.DrawableUtils2;
import app.util.KeyboardUtils;
import app.util.ScrollVisibilityWatcher;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.MultiplierSeekbarAdapter;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import java.util.List;

import app.leverage.ContractPricing;
import app.leverage.LeverageUtils;

import app.util.currency.CurrencyUtils;

import app.analytics.Analytics2;

import androidx.core.content.ContextCompat;

@NBSInstrumented
public class CalculatorTargetPriceView extends BaseCalculatorView {
    public TextView targetPriceText;
    public TradeInputEditView entryPriceInput;
    public TradeInputEditView roeInput;
    public View calculateButton;
    public int side = 0;//0 buy, 1 sell
    public RoundTextView buyButton;
    public RoundTextView sellButton;
    public NestedScrollView scrollView;
    /**
     * Upper bound for the seekbar, set in setSymbol.
     */
    public double maxLeverage = 0;
    public SelnenorSeekbar seekBar;
    /**
     * Read by calculate when it runs; the seekbar callback only updates this field.
     */
    public double leverage;
    public Drawable buyBackground;
    public Drawable sellBackground;
    public Drawable defaultBackground;
    public int hintColor;
    public double entryPrice;
    /**
     * Target ROE as typed into the percent input; 0 until one is entered.
     */
    public double roe;
    public int pricePrecision;

    public CalculatorTargetPriceView(Context context) {
        super(context);
        // The layout is inflated before initViews, which looks up every child view inside it.
        View.inflate(context, R.layout.layout_calculator_targetprice, this);
        initViews();
    }

    private void initViews() {
        scrollView = findViewById(R.id.scrollView);

        targetPriceText = findViewById(R.id.targetPriceTv);
        entryPriceInput = findViewById(R.id.entryPriceEt);
        roeInput = findViewById(R.id.roeEt);
        buyBackground = DrawableUtils2.createSolidDrawable(getContext(), 4.0f, getResources().getColor(R.color.upColor));
        sellBackground = DrawableUtils2.createSolidDrawable(getContext(), 4.0f, getResources().getColor(R.color.downColor));
        defaultBackground = DrawableUtils2.createSolidDrawable(getContext(), 4.0f, getResources().getColor(R.color.background2));
        hintColor = Color.parseColor("#FF9FA3AB");

        buyButton = findViewById(R.id.buyTv);
        sellButton = findViewById(R.id.sellTv);

        seekBar = findViewById(R.id.bubbleSeekBar);

        // Only the side buttons are touched here, so this can run before calculateButton is looked
        // up.
        updateSideButtons();
        calculateButton = findViewById(R.id.calculateBtn);

        bindListeners();
    }

    private void scrollToBottom(boolean isVisible) {
        if (isVisible) {
            scrollView.scrollTo(0, 10000);
        }
    }

    private void onBuyClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        side = 0;
        updateSideButtons();
        // Recomputes only when both inputs are positive, so a side switch refreshes a result
        // already on screen.
        if (calculateButton.isEnabled()) {
            calculate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onSellClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        side = 1;
        updateSideButtons();
        if (calculateButton.isEnabled()) {
            calculate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onEntryPriceChanged(double price, int precision) {
        entryPrice = price;
        updateCalculateButton();
    }

    private void onRoeChanged(double roe, int precision) {
        this.roe = roe;
        updateCalculateButton();
    }

    private void updateSideButtons() {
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
        // ROE and entry price must both be positive. Enabled state and alpha change only on a
        // transition.
        if (roe > 0 && entryPrice > 0) {
            if (!calculateButton.isEnabled()) {
                calculateButton.setEnabled(true);
                calculateButton.setAlpha(1.0f);
            }
        } else {
            if (calculateButton.isEnabled()) {
                calculateButton.setEnabled(false);
                calculateButton.setAlpha(0.5f);
            }
        }
    }

    private void calculate() {
        KeyboardUtils.hideInputKeyboard(getContext(), this);
        // Side 1 is passed as true, and leverage is whatever the seekbar last set.
        double targetPrice = ContractPricing.getTargetPrice(entryPrice, leverage,
                roe, mSymbol, side != 0);
        String priceText = "--";
        // A non-positive result shows the placeholder instead of a price.
        if (targetPrice > 0) {
            priceText = roundToTick(targetPrice, ConfigManager.getInstance().tradingPriceSpan(mSymbol), pricePrecision);
        }
        targetPriceText.setText(priceText);
    }

    /**
     * Snaps value to the nearest multiple of tick, with Math.round taking halves upward, then
     * formats it with the given decimals. Example: value 101.27 with tick 0.5 gives 202.54, which
     * rounds to 203; times 0.5 that is 101.5, formatted with precision 2.
     */
    public final String roundToTick(double value, double tick, int precision) {
        double result = tick * Math.round(value / tick);
        return DecimalUtils.safeFixed(result, precision);
    }

    private void bindListeners() {
        // Each time the watcher reports the scroll view visible, it is scrolled to the bottom.
        new ScrollVisibilityWatcher()
                .registerView(scrollView)
                .setVisibilityListener(isVisible -> this.scrollToBottom(isVisible));
        buyButton.setOnClickListener(this::onBuyClick);
        sellButton.setOnClickListener(this::onSellClick);
        entryPriceInput.setValueChangeCallback(this::onEntryPriceChanged);
        roeInput.setValueChangeCallback(this::onRoeChanged);
        calculateButton.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            Analytics2.click("contract", "calculate_target_price_confirm");
            calculate();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    @Override
    public void setSymbol(String symbol) {
        // Spot symbols are ignored; the previous symbol and inputs stay as they were.
        if (SymbolUtils.isSpot(symbol)) {
            return;
        }
        super.setSymbol(symbol);
        targetPriceText.setText("--");
        String quoteDisplayName = CurrencyUtils.getDisplayName(ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol));
        entryPriceInput.setInitHint("", quoteDisplayName, getResources().getString(R.string.placeOrderEntryprice));
        roeInput.setInitHint("", "%", getResources().getString(R.string.tradeROE));

        // The price limit is a scaled integer; dividing by 10^scale yields the maximum price, e.g.
        // 5000000 with scale 2 gives 50000.0.
        double maxPrice = DecimalUtils.divide(
                ConfigManager.getInstance().tradingPriceLimitMap(mSymbol),
                Math.pow(10, ConfigManager.getInstance().contractPriceScale(mSymbol))
        );
        double priceStep = ConfigManager.getInstance().tradingPriceSpan(mSymbol);
        pricePrecision = ConfigManager.getInstance().pricePrecision(mSymbol);
        entryPriceInput.setInitValue(maxPrice, pricePrecision, priceStep);
        // The ROE input accepts up to 1e6 with two decimals, in steps of 0.01.
        roeInput.setInitValue(1e6, 2, 0.01);
        entryPriceInput.clearText();
        roeInput.clearText();
        // The stored values are zeroed directly, so the button is disabled by the next call.
        entryPrice = 0;
        roe = 0;
        updateCalculateButton();

        // 初始化杠杆
        if (ConfigManager.getInstance().isTwoWayPositionMode(mSymbol)) {
            // In two-way position mode the larger of the long and short settings is used, or 1
            // when no user is logged in; the cap is the larger of the two maximums.
            leverage = UserManager.getInstance().isLogin() ?
                    LeverageUtils.getPositiveLeverage(mSymbol, "Long")
                    : 1;
            leverage = Math.max(leverage, UserManager.getInstance().isLogin() ?
                    LeverageUtils.getPositiveLeverage(mSymbol, "Short")
                    : 1);
            maxLeverage = LeverageUtils.getSymbolMaxLeverage(mSymbol, "Long", true);
            maxLeverage = Math.max(maxLeverage, LeverageUtils.getSymbolMaxLeverage(mSymbol, "Short", true));
        } else {
            leverage = UserManager.getInstance().isLogin() ?
                    LeverageUtils.getPositiveLeverage(mSymbol, "Merged")
                    : 1;
            maxLeverage = LeverageUtils.getSymbolMaxLeverage(mSymbol, "Merged", true);
        }
        List leverageTextList = LeverageUtils.getLeverageTextList(false, maxLeverage, 1);

        // Values are in hundredths. Only exactly maxLeverage*100 keeps a fractional maximum; every
        // other value is truncated, so with maxLeverage 20 a value of 1599 gives 15.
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
        // Leverage is scaled by 100 and then rounded, so a leverage of 12.5 is set as 1250.
        seekBar.setValue((int) Math.round(leverage * 100));

    }

}
