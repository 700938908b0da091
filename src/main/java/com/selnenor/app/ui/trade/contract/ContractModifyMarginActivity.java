/*
 * Lets the user add margin to, or remove margin from, one open contract position and submit the
 * change. start looks the position up by symbol and side and launches only when one exists.
 * onCreate repeats the lookup, derives the precision, available balance and maximum removable
 * amount, and wires the add/remove toggle, the input field and the confirm button. Every toggle or
 * input change runs refreshUi, which restyles the toggle and recomputes the info rows, including
 * an estimated liquidation price from LiqPriceCalculator. submitModifyMargin sends the signed
 * amount through TradeManager and closes the screen on success.
 */
package com.selnenor.app.ui.trade.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.funds.FundsManager;
import app.trade.calc.ValueCallback2;
import app.risk.LiqPriceCalculator;
import app.util.DrawableUtils2;
import app.util.NumberUtils;
import app.log.LoadingDialog;
import app.log.Toast2;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.view.TradeInputEditView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: [合约 - 修改仓位保证金]
 */
@NBSInstrumented
public class ContractModifyMarginActivity extends BaseActivity {

    /**
     * Intent extra keys; the symbol itself travels under the literal key "symbol".
     */
    public static final String LIQ_PRICE = "liq_price";
    public static final String POS_SIDE = "pos_side";

    public RoundTextView addButton, removeButton;
    public boolean isAdding = true;//是否是增加仓位保证金
    public TradeInputEditView editView;
    /**
     * Display strings resolved in onCreate: currencyName suffixes the amount rows and
     * quoteCurrency suffixes the liquidation price row.
     */
    public String quoteCurrency, settleCurrency = "", currencyName = "", symbol = "";
    /**
     * Kept as strings already fixed to precision; the toggles parse them back with safeDouble,
     * defaulting to 0, to set up the input.
     */
    public String availableBalance = "", maxRemovable = "";
    public int precision;
    public int currencyScale;
    /**
     * Smallest input increment, 1/10^precision, for example 0.0001 at precision 4.
     */
    public double stepSize;
    public LoadingDialog loadingDialog;
    public String liqPrice, posSide;
    public TPositionModel position;

    /**
     * A selected button gets primary text and a matching stroke of width 1 on a transparent
     * background. An unselected one gets dimmer text on a filled background with a transparent
     * stroke. update() applies the delegate changes.
     */
    private void updateButtonStyle(RoundTextView button, boolean select) {
        button.setTextColor(select ? getColor(R.color.text_h1) : getColor(R.color.text_h4));
        button.getDelegate().setBackgroundColor(select ? getColor(R.color.transparent) : getColor(R.color.background_level1));
        button.getDelegate().setStrokeWidth(1);
        button.getDelegate().setStrokeColor(select ? getColor(R.color.text_h1) : getColor(R.color.transparent));
        button.getDelegate().update();
    }

    /**
     * A blank side defaults to "Merged" before the lookup. The call returns without launching when
     * context is null, when symbol is empty, or when no position exists for that symbol and side,
     * so the screen only opens for an existing position.
     */
    public static void start(Context context, String symbol, String liqPrice, String posSide) {
        if(TextUtils.isEmpty(posSide)){
            posSide = "Merged";
        }
        if (context == null || TextUtils.isEmpty(symbol)) return;
        TPositionModel cPosition = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, posSide);
        if(cPosition == null) return;
        Intent intent = new Intent(context, ContractModifyMarginActivity.class);
        intent.putExtra("symbol", symbol);
        intent.putExtra(LIQ_PRICE, liqPrice);
        intent.putExtra(POS_SIDE, posSide);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Estimates the liquidation price as if the position's balance became balance, formatted to
     * the symbol's price precision. Returns an empty string when there is no position. A NaN or
     * non-positive result is shown as one priceStepSize, and if the calculator throws, 0 is
     * formatted.
     */
    public final String formatLiqPrice(double balance, double priceStepSize) {
        if (position == null) {
            return "";
        }
        double price = 0;
        try {
            price = LiqPriceCalculator.INSTANCE.calcLiqPrice(position, balance, priceStepSize);
            if (Double.isNaN(price) || price <= 0.0d) {
                price = priceStepSize;
            }
        } catch (Exception e) {
        }
        return NumberUtils.safeFixed(price, ConfigManager.getInstance().pricePrecision(symbol));
    }

    /**
     * Zero input is rejected before any request is made. The amount is signed: positive to add,
     * negative to remove. Two-way symbols send posSide with the real amount as posBalanceRv. Other
     * symbols send posBalanceEv, which is the amount times the symbol's contract value scale; for
     * example, removing 0.25 at scale 100000000 sends a value of -25000000. _t carries the current
     * time in milliseconds.
     */
    public final void submitModifyMargin() {
        if (editView.getEditTextValue() == 0) {
            Toast2.error(getResources().getString(R.string.startupIncorrectquantity));
            return;
        }
        Analytics2.click("margine_edit", "margine_edit_submit");
        // Created once and reused across submissions.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("symbol", symbol);
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        final boolean isSupportPosSide = SymbolUtils.isSupportTwoWayContract(symbol);
        if(isSupportPosSide){
            params.put("posSide", posSide);
            params.put("posBalanceRv", NumberUtils.doubleToString(editView.getEditTextValue() * ((isAdding ? 1 : -1))));
        } else {
            long scale = ConfigManager.getInstance().contractValueScaleMap(symbol);
            params.put("posBalanceEv", NumberUtils.doubleToString((isAdding ? 1 : -1) * (editView.getEditTextValue() * scale)));
        }

        TradeManager.getInstance().modifyContractMargin(params, isSupportPosSide, new ResultCallback<Boolean>() {
            @Override
            public void onError(SelnenorException e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Only the dialog is dismissed, and the screen stays open, so another submit is
                // possible.
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(Boolean result) {
                // Posting on editView runs the dismiss and finish on the main thread after 500 ms,
                // with the dialog still showing until then.
                editView.postDelayed(() -> dismissAndFinish(), 500);
            }

            private void dismissAndFinish() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                finish();
            }
        });
    }

    public final void refreshUi(boolean reset) {
        updateButtonStyle(addButton, isAdding);
        updateButtonStyle(removeButton, !isAdding);
        updateLineItems(reset);
    }

    /**
     * Returns the removable margin in raw Ev units, never below 0: the assigned balance minus the
     * position cost, also minus the loss when unrealised PnL is not positive. Example: balance
     * 1000 and cost 600 with PnL -150 give 250, and with PnL +150 give 400, because profit is not
     * added. A null position gives 0.
     */
    public final double calcMaxRemovable(TPositionModel ws) {
        if (ws == null) return 0;
        final double unrealisedPnlEv = ws.unrealisedPnlEv;
        final double asset = ws.assignedPosBalanceEv;
        final double cost = ws.posCostEv;
        double value;
        if (unrealisedPnlEv > 0) {
            value = asset - cost;
        } else {
            value = asset - cost - Math.abs(unrealisedPnlEv);
        }
        if (value > 0) {
            return value;
        } else {
            return 0;
        }
    }

    public final void initHeader() {
        ((TextView) findViewById(R.id.activity_header_title)).setText(R.string.tradePositionMargin);
        ((ImageView) findViewById(R.id.activity_header_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Fills the label and value of the row with id viewId; the value text is set to 14sp and drawn
     * bold.
     */
    public final void setLineItem(int viewId, String left, String right, boolean bold) {
        View parent = findViewById(viewId);
        ((TextView) parent.findViewById(R.id.txt_line_item_name)).setText(left);
        TextView hintView = (TextView) parent.findViewById(R.id.txt_line_item_hint);
        hintView.setText(right);
        hintView.setTextSize(14);
        hintView.getPaint().setFakeBoldText(true);
    }

    /**
     * Rebuilds the four info rows: available balance or max removable depending on isAdding, the
     * current margin ("-" without a position), the margin after the typed change, and the
     * estimated liquidation price.
     */
    public final void updateLineItems(boolean reset) {
        if (isAdding) {
            setLineItem(R.id.line_modify_margin_balance, getResources().getString(R.string.tradeAvailableB), availableBalance + " " + currencyName, true);
        } else {
            setLineItem(R.id.line_modify_margin_balance, getResources().getString(R.string.tradeMaxRemoveable), maxRemovable + " " + currencyName, true);
        }
        String margin = "-";
        if (position != null) {
            margin = NumberUtils.safeFixed(position.margin, precision);
        }
        setLineItem(R.id.line_modify_margin_current_margin, getResources().getString(R.string.tradeCurAssignedMargin), margin + " " + currencyName, true);

        double inputValue = editView.getEditTextValue();
        // Adjusted margin parses the formatted current margin back, so "-" counts as 0. For
        // example, margin 10.5 and input 2 give 12.5 when adding and 8.5 when removing, floored to
        // precision.
        String adjustMargin = isAdding ?
                NumberUtils.floorStr(NumberUtils.add(inputValue, NumberUtils.safeDouble(margin, 0)), 0, precision)
                : NumberUtils.floorStr(NumberUtils.subtract(NumberUtils.safeDouble(margin, 0), inputValue), 0, precision);
        setLineItem(R.id.line_modify_margin_adjust_margin, getResources().getString(R.string.tradeAdjustedMargin), adjustMargin + " " + currencyName, true);

        // Converts the input to Ev with 10^currencyScale, applies it to the position's assigned
        // balance, then converts back to a real balance; for example, scale 8 and input 0.5 add
        // 50000000 Ev. With no position, the balance used is 0.
        double newMarginEV = NumberUtils.multiply(inputValue, Math.pow(10, currencyScale));
        double availableBalanceNew = isAdding ? (position != null ? (position.assignedPosBalanceEv + newMarginEV) : 0)
                : (position != null ? (position.assignedPosBalanceEv - newMarginEV) : 0);
        double balanceRv = availableBalanceNew / Math.pow(10, currencyScale);
        // The step passed is 1/10^pricePrecision, which formatLiqPrice falls back to when the
        // estimate is invalid.
        String currentLiqPrice = formatLiqPrice(balanceRv, NumberUtils.divide(1.0, Math.pow(10, ConfigManager.getInstance().pricePrecision(symbol))));
        // the passed-in liquidation price is shown until a positive amount is entered
        String displayLiqPrice = ((reset || inputValue <= 0) && !TextUtils.isEmpty(liqPrice)) ? liqPrice : currentLiqPrice;
        setLineItem(R.id.line_modify_margin_liqi_price,  getResources().getString(R.string.placeOrderEstimatedLP), displayLiqPrice + " " + quoteCurrency, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_margin);
        initHeader();
        Intent intent = getIntent();
        this.symbol = intent.getStringExtra("symbol");
        this.liqPrice = intent.getStringExtra(LIQ_PRICE);
        this.posSide = intent.getStringExtra(POS_SIDE);
        // Only null is replaced here, because start already turns an empty side into "Merged".
        if(posSide == null){
            this.posSide = "Merged";
        }
        // Must be set before calcMaxRemovable and refreshUi below, since both read it.
        this.position = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, posSide);
        this.editView = findViewById(R.id.edit_modify_margin);
        this.settleCurrency = ConfigManager.getInstance().contractCurrency(symbol);
        this.currencyName = ConfigManager.getInstance().getCurrencyDisplayName(settleCurrency);
        this.quoteCurrency = ConfigManager.getInstance().getCurrencyDisplayName(ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol));
        editView.setInitHint(getResources().getString(R.string.tradeAmount), currencyName, "");
        editView.setFloatAvailable(true);
        // Every edit recomputes the rows without reset, so the estimate follows the typed amount.
        editView.setValueChangeCallback(new ValueCallback2() {
            @Override
            public void onValue(double inputValue, int decimal) {
                refreshUi(false);
            }
        });
        addButton = findViewById(R.id.txt_modify_margin_add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // In adding mode, the input is set up with the available balance, precision and
                // step size; then the rows are redrawn and the typed text is cleared.
                isAdding = true;
                final double widthRv = NumberUtils.safeDouble(availableBalance, 0);
                editView.setInitValue(widthRv, precision, stepSize);
                refreshUi(false);
                editView.clearText();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        removeButton = findViewById(R.id.txt_modify_margin_remove);
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // Removing mode mirrors adding mode but uses the maximum removable amount.
                isAdding = false;
                final double maxRemovableValue = NumberUtils.safeDouble(maxRemovable, 0);
                editView.setInitValue(maxRemovableValue, precision, stepSize);
                refreshUi(false);
                editView.clearText();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        ((Button) findViewById(R.id.btn_modify_margin_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                submitModifyMargin();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.layout_modify_margin_section).setBackground(DrawableUtils2.createSolidDrawable(this, 8f, getResources().getColor(R.color.background2)));


        // The configured order precision is replaced by a fixed value: 8 for reverse contracts and
        // 4 for all others.
        precision = ConfigManager.getInstance().getContractOrderPrecision(symbol);
        if (ConfigManager.getInstance().isReverseContract(symbol)) {
            precision = 8;
        } else {
            precision = 4;
        }
        // Must be set before refreshUi, which converts between real and Ev amounts with it.
        currencyScale = ConfigManager.getInstance().currencyValueScale(settleCurrency);
        availableBalance = NumberUtils.safeFixed(FundsManager.getInstance().getAvailableBalanceByTrade(settleCurrency), precision);
        // calcMaxRemovable works in Ev units; dividing by the symbol's contract value scale gives
        // the displayed amount.
        maxRemovable = NumberUtils.safeFixed(NumberUtils.divide(calcMaxRemovable(position),
                ConfigManager.getInstance().contractValueScaleMap(symbol)), precision);
        stepSize = NumberUtils.divide(1.0, Math.pow(10, precision));

        // isAdding starts true, so the first value handed to the input is the available balance,
        // and refreshUi(true) shows the passed-in liquidation price when there is one.
        double input = NumberUtils.safeDouble(isAdding ? availableBalance : maxRemovable, 0);
        editView.setInitValue(input, precision, stepSize);
        refreshUi(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
