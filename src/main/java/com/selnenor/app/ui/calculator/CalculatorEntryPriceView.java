/*
 * Average entry price calculator page: the user fills rows of entry price and quantity, and
 * calculate combines the rows whose price and quantity are both positive into one open price and a
 * total quantity. setSymbol resets the page for a symbol: it loads price and quantity limits from
 * ConfigManager, rebuilds two empty rows and prefills the first from an open position of that
 * symbol when FundsManager has one. The value-change callbacks of each row rerun
 * updateButtonsState, which enables Calculate only while every row is filled. After a calculation,
 * the liquidation button posts an OrderSummary on the event bus, which CalculatorActivity receives
 * to switch to the liquidation page.
 */
package com.selnenor.app.ui.calculator;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.analytics.Analytics2;
import app.util.currency.CurrencyUtils;
import app.event.OrderSummary;
import org.greenrobot.eventbus.EventBus;
import app.funds.FundsManager;
import app.leverage.ContractPricing;
import app.asset.popup.TradeInputHolder;
import app.util.DecimalUtils;
import app.util.KeyboardUtils;
import app.util.ScrollVisibilityWatcher;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CalculatorEntryPriceView extends BaseCalculatorView {
    public NestedScrollView scrollView;
    public LinearLayout positionLayout;
    public TextView addPositionView;
    public TextView totalQtyView;
    public TextView entryPriceView;
    public TextView liqPriceView;
    public View calculateButton;

    /**
     * Formatted results of the last calculate; setSymbol sets them to null, and onLiqPriceClick
     * does nothing while either is empty.
     */
    public String totalQty, openPrice; //均价
    /**
     * One holder per visible row, in row order; row 0 is the row prefilled from an open position.
     */
    public List<TradeInputHolder> positions;

    /**
     * Input bounds for each row, reloaded from ConfigManager on every setSymbol; rows added later
     * use whatever values are current.
     */
    public double priceLimit;
    public double priceSpan;
    public int pricePrecision;
    public double qtyLimit;
    public String baseCurrency;
    public String quoteCurrency;
    /**
     * True when the symbol supports two-way contracts, which switches quantity units and step in
     * addPositionRow and quantity decimals in calculate.
     */
    public boolean twoWay;

    /**
     * Only inflates and wires the layout; positions stays null and no rows exist until the first
     * setSymbol.
     */
    public CalculatorEntryPriceView(Context context) {
        super(context);
        inflate(context, R.layout.layout_calculator_entryprice, this);
        bindViews();
    }

    /**
     * Inflates one row, labels it position plus one (row 0 shows 1), sets up both inputs from the
     * current symbol settings and wires their callbacks and the close icon, then appends it to
     * both positions and the layout so the two stay in step.
     */
    public final void addPositionRow(int position) {
        View r = LayoutInflater.from(getContext()).inflate(R.layout.layout_cal_entry_price_position, null);
        TextView indexTv = r.findViewById(R.id.indexTv);
        indexTv.setText(position + 1 + "");
        TradeInputHolder holder = new TradeInputHolder();
        holder.epEt = r.findViewById(R.id.entryPriceEt);
        holder.qtyEt = r.findViewById(R.id.qtyEt);

        holder.qtyEt.setInitHint("", twoWay ? baseCurrency : getResources().getString(R.string.shareCont), getResources().getString(R.string.tradeQuantity));
        holder.epEt.setInitHint("", quoteCurrency, getResources().getString(R.string.placeOrderEntryprice));

        holder.epEt.setInitValue(priceLimit, pricePrecision, priceSpan);
        // Two-way quantities take 8 decimals with step 0.01; otherwise whole contracts with step
        // 1.
        holder.qtyEt.setInitValue(qtyLimit, twoWay ? 8 : 0, twoWay ? 0.01 : 1);
        holder.epEt.setValueChangeCallback(this::onEntryPriceChanged);
        holder.qtyEt.setValueChangeCallback(this::onQtyChanged);
        r.findViewById(R.id.closeIv).setOnClickListener(v -> removePositionRow(holder, r, v));
        positions.add(holder);
        positionLayout.addView(r);
    }

    public final void onEntryPriceChanged(double entryPrice, int count) {
        updateButtonsState();
    }

    public final void onQtyChanged(double qty, int count) {
        updateButtonsState();
    }

    // at least two rows always stay
    public final void removePositionRow(TradeInputHolder holder, View positionView, View v) {
        NBSActionInstrumentation.onClickEventEnter(positionView);
        // With 2 rows the size is 2, below 3, so the click is ignored; with 3 rows one is removed,
        // leaving 2.
        if (positions.size() < 3) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        positions.remove(holder);
        positionLayout.removeView(positionView);
        // Removing a row always leaves room below the 15-row cap, so the add button is enabled
        // again.
        addPositionView.setEnabled(true);
        addPositionView.setAlpha(1.0f);
        // The removed row may have been the only incomplete one, so the Calculate state is checked
        // again.
        updateButtonsState();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onAddPositionClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (positions != null && positions.size() >= 15) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The current size is the new row's index, so with 14 rows the new row is labelled 15 and
        // the check below then disables the button.
        addPositionRow(positions.size());
        if (positions.size() >= 15) {
            addPositionView.setEnabled(false);
            addPositionView.setAlpha(0.5f);
        } else {
            addPositionView.setEnabled(true);
            addPositionView.setAlpha(1.0f);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onCalculateClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        Analytics2.click("contract", "calculate_entry_price_confirm");
        calculate();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onLiqPriceClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (TextUtils.isEmpty(openPrice) || TextUtils.isEmpty(totalQty)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Analytics2.click("contract", "entry_price_liquidation");
        // Sends the last total quantity and open price, with the current symbol, to the
        // liquidation calculator over the event bus.
        EventBus.getDefault().post(new OrderSummary(totalQty, mSymbol, openPrice));
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Rows with a zero or empty price or quantity are skipped here instead of blocking the result.
     * ContractPricing.getOpenPrice turns the price and quantity lists into one price for mSymbol,
     * formatted to pricePrecision digits; the quantity sum uses 8 decimals for two-way symbols and
     * 0 otherwise, so rows of 2 and 3 contracts give a total of 5.
     */
    public final void calculate() {
        KeyboardUtils.hideInputKeyboard(getContext(), this);
        List<Double> priceList = new ArrayList<>(positions.size());
        List<Double> qtyList = new ArrayList<>(positions.size());
        double qtySum = 0;
        for (int i = 0; i < positions.size(); i++) {
            TradeInputHolder holder = positions.get(i);
            double price = holder.epEt.getEditTextValue();
            double qty = holder.qtyEt.getEditTextValue();
            if (price > 0 && qty > 0) {
                priceList.add(price);
                qtyList.add(qty);
                qtySum += qty;
            }
        }
        double mixPrice = ContractPricing.getOpenPrice(priceList, qtyList, mSymbol);
        openPrice = DecimalUtils.safeFixed(mixPrice, pricePrecision);
        totalQty = DecimalUtils.safeFixedHalfUp(qtySum, twoWay ? 8 : 0);
        entryPriceView.setText(openPrice);
        totalQtyView.setText(totalQty);
        // A result now exists, so the liquidation button becomes usable.
        liqPriceView.setEnabled(true);
        liqPriceView.setAlpha(1.0f);
    }

    public final void onScrollVisibilityChanged(boolean visible) {
        if (visible) {
            // NestedScrollView clamps scrollTo to its scroll range, so the large y of 10000 lands
            // at the bottom when the content is shorter than that.
            scrollView.scrollTo(0, 10000);
        }
    }

    public final void bindViews() {
        scrollView = findViewById(R.id.scrollView);
        totalQtyView = findViewById(R.id.totalQtyTv);
        entryPriceView = findViewById(R.id.entryPriceTv);
        liqPriceView = findViewById(R.id.calLiqPriceTv);
        liqPriceView = findViewById(R.id.calLiqPriceTv);
        addPositionView = findViewById(R.id.addPosTv);
        positionLayout = findViewById(R.id.positionLayout);
        calculateButton = findViewById(R.id.calculateBtn);

        addPositionView.setOnClickListener(this::onAddPositionClick);
        calculateButton.setOnClickListener(this::onCalculateClick);
        liqPriceView.setOnClickListener(this::onLiqPriceClick);
        new ScrollVisibilityWatcher().registerView(scrollView).setVisibilityListener(this::onScrollVisibilityChanged);
    }

    // calculation is only allowed when every row has a positive price and quantity
    public final void updateButtonsState() {
        // positions is null until the first setSymbol creates it.
        if (positions == null) {
            return;
        }

        // The loop stops at the first row whose quantity or price is not positive; rows (100, 2)
        // and (0, 3) give true at row 1.
        boolean isHaveZero = false;
        for (int i = 0; i < positions.size(); i++) {
            if (positions.get(i).qtyEt.getEditTextValue() <= 0 || positions.get(i).epEt.getEditTextValue() <= 0) {
                isHaveZero = true;
                break;
            } else {
                isHaveZero = false;
            }
        }
        // Any incomplete row disables both buttons, so an earlier result cannot be forwarded once
        // the inputs become incomplete.
        if (isHaveZero) {
            calculateButton.setEnabled(false);
            calculateButton.setAlpha(0.5f);
            liqPriceView.setEnabled(false);
            liqPriceView.setAlpha(0.5f);
        } else if (!calculateButton.isEnabled()) {
            calculateButton.setEnabled(true);
            calculateButton.setAlpha(1.0f);
        }
    }

    /**
     * Resets results and buttons to their empty state, reloads limits and currencies for the new
     * symbol, then rebuilds exactly two rows.
     */
    @Override
    public void setSymbol(String symbol) {
        super.setSymbol(symbol);
        totalQtyView.setText("--");
        entryPriceView.setText("--");
        totalQty = null;
        openPrice = null;
        liqPriceView.setEnabled(false);
        liqPriceView.setAlpha(0.5f);
        // The row views are removed here and positions is cleared below, so the layout and the
        // holder list are emptied together before new rows are added.
        positionLayout.removeAllViews();
        addPositionView.setEnabled(true);
        addPositionView.setAlpha(1.0f);
        calculateButton.setEnabled(false);
        calculateButton.setAlpha(0.5f);

        // The configured limit is divided by 10 to the power of the contract price scale; a limit
        // of 500000 with scale 2 gives 5000.0.
        priceLimit = DecimalUtils.divide(ConfigManager.getInstance().tradingPriceLimitMap(mSymbol), Math.pow(10, ConfigManager.getInstance().contractPriceScale(mSymbol)));
        priceSpan = ConfigManager.getInstance().tradingPriceSpan(mSymbol);
        pricePrecision = ConfigManager.getInstance().pricePrecision(mSymbol);
        qtyLimit = ConfigManager.getInstance().tradingQtyLimitMap(mSymbol);

        twoWay = SymbolUtils.isSupportTwoWayContract(symbol);
        quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
        quoteCurrency = CurrencyUtils.getDisplayName(quoteCurrency);
        baseCurrency = SymbolUtils.toBase(symbol);

        // The first call creates the list that updateButtonsState and onAddPositionClick check for
        // null.
        if (positions == null) {
            positions = new ArrayList<>();
        } else {
            positions.clear();
        }
        // Rows are added only after the limits and currencies above are set, because
        // addPositionRow reads them.
        for (int i = 0; i < 2; i++) {
            addPositionRow(i);
        }

        // prefill the first row with the open position of this symbol
        List<TPositionModel> positionModels = FundsManager.getInstance().getHaseSizePositionList();
        if (positionModels != null && positionModels.size() > 0) {
            for (TPositionModel positionModel : positionModels) {
                // Only the first matching position fills row 0; row 1 stays empty, so Calculate
                // stays disabled until it is filled as well.
                if (TextUtils.equals(symbol, positionModel.symbol)) {
                    positions.get(0).qtyEt.setTextValue(positionModel.size);
                    positions.get(0).epEt.setTextValue(positionModel.entryPrice);
                    break;
                }
            }
        }
    }

}
