/*
 * Edits the draft of a single take-profit or stop-loss and reports after each change whether it
 * can be submitted. Callers chain the setters and then call build(), which applies symbol price
 * limits, resets the fields and, when an order model is given, fills them from it. Every input
 * path ends in refreshValid, which checks the trigger against a reference price, refreshes the PnL
 * hint and tells the listener. A change(%) typed or slid in is turned into a trigger price from
 * the entry price. getSelectData reads the current fields into a TpslResult item.
 */
package com.selnenor.app.ui.trade.contract.tpsl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.LayoutTpslInputViewBinding;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.selnenor.app.ui.main.widget.SelectDialog;
import com.selnenor.app.ui.trade.common.OrderTradeType;
import com.selnenor.app.ui.trade.contract.common.OrderPriceType;
import com.selnenor.app.ui.trade.contract.common.TPSLScene;
import com.selnenor.app.ui.widget.seekbar.ShortPercentSeekbarAdapter;

import java.util.ArrayList;
import java.util.List;

import app.market2.MarketManager;
import app.tpsl.TpslResult;
import app.trade.order.OrderType;
import app.util.DecimalUtils;

/**
 * One take-profit or stop-loss input: trigger price (mark or last), an optional change(%) that
 * sets it from the entry price, and Market or Limit order type with its limit price. Configured
 * with the setters, then {@link #build()}; {@link #getSelectData()} reads the draft back.
 */
public class TPSLInputView extends LinearLayout {

    /** Told whether the current input can be submitted. */
    public interface OnValueValidChangeListener {
        /**
         * Called from refreshValid after every change, including the reset done by clearAll and
         * build.
         */
        void onValueValidChange(boolean valid);
    }

    /** Told when the user cancels the TP/SL already set on the edited order. */
    public interface OnCancelOrderClickListener {
        /**
         * Raised by the cancel text, which build shows only when a listener is set and an
         * ORDER_EDIT order carries this side.
         */
        void onCancelOrderClick();
    }

    private final LayoutTpslInputViewBinding binding;

    private boolean isTp = true;
    private String symbol = "";
    private boolean isLong = true;
    private String posSide = "Merged";
    private double qty;
    private TPSLScene scene = TPSLScene.CREATE_ORDER;
    private double entryPrice;
    private TPositionModelWrapper positionModel;
    private TContractOrderModel orderModel;
    private OnValueValidChangeListener validChangeListener;
    private OnCancelOrderClickListener cancelOrderClickListener;

    private OrderPriceType triggerType = OrderPriceType.LastPrice;
    private OrderTradeType orderType = OrderTradeType.Market;
    private boolean isNeedShowOrderType = true;
    /**
     * Used for price text written before build() is first called; build replaces it with the
     * symbol's precision.
     */
    private int pricePrecision = 2;
    /**
     * build() can run more than once, and this keeps the click and value callbacks from being
     * registered a second time.
     */
    private boolean listenersBound = false;

    /**
     * Writes the seekbar value into the change(%) field.
     */
    private final ShortPercentSeekbarAdapter changeAdapter = new ShortPercentSeekbarAdapter() {
        @Override
        public void onValueChanged(int value) {
            super.onValueChanged(value);
            binding.gainLossInputView.getEt().setTextValue(value);
        }
    };

    public TPSLInputView(Context context) {
        this(context, null);
    }

    public TPSLInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = LayoutTpslInputViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public TPSLInputView setIsTp(boolean isTp) {
        this.isTp = isTp;
        return this;
    }

    public TPSLInputView setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public TPSLInputView setIsLong(boolean isLong) {
        this.isLong = isLong;
        return this;
    }

    public TPSLInputView setPosSide(String posSide) {
        this.posSide = posSide;
        return this;
    }

    public TPSLInputView setQty(double qty) {
        this.qty = qty;
        return this;
    }

    public TPSLInputView setScene(TPSLScene scene) {
        this.scene = scene;
        return this;
    }

    public TPSLInputView setEntryPrice(double entryPrice) {
        this.entryPrice = entryPrice;
        return this;
    }

    public TPSLInputView setPositionModel(TPositionModelWrapper positionModel) {
        this.positionModel = positionModel;
        return this;
    }

    public TPSLInputView setOrderModel(TContractOrderModel orderModel) {
        this.orderModel = orderModel;
        return this;
    }

    public TPSLInputView setValueValidChangeListener(OnValueValidChangeListener listener) {
        this.validChangeListener = listener;
        return this;
    }

    public TPSLInputView setOnCancelOrderClickListener(OnCancelOrderClickListener listener) {
        this.cancelOrderClickListener = listener;
        return this;
    }

    /**
     * Applies the settings: price limits of the symbol, title, and the values of the order being
     * edited. Called again when the direction changes, which clears what was typed.
     */
    public TPSLInputView build() {
        pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        // For example, a price scale of 4 gives a factor of 10000, so a scaled limit of 1000000000
        // caps prices at 100000.
        double priceScaleFactor = Math.pow(10, ConfigManager.getInstance().contractPriceScale(symbol));
        double hardLimit = DecimalUtils.divide(ConfigManager.getInstance().tradingPriceLimitMap(symbol), priceScaleFactor);
        // Falls back to a tick of 0.01 when the symbol has no contract product.
        double tickSize = ConfigManager.getInstance().getContractProductBySymbol(symbol) != null
                ? ConfigManager.getInstance().getContractProductBySymbol(symbol).tickSize : 0.01;
        binding.titleTv.setText(StringUtil.getString(isTp ? R.string.tradeTp : R.string.tradeSl));
        binding.triggerPriceInputView.getEt().setInitValue(hardLimit, pricePrecision, tickSize);
        binding.triggerPriceInputView.getEt().setFloatAvailable(true);
        binding.orderPriceInputView.getEt().setInitValue(hardLimit, pricePrecision, tickSize);
        binding.orderPriceInputView.getEt().setFloatAvailable(true);
        binding.orderPriceInputView.setSelectText(ConfigManager.getInstance().getCurrencyDisplayName(
                ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol)));
        // The change(%) field has no practical upper cap and two decimals.
        binding.gainLossInputView.getEt().setInitValue(Double.MAX_VALUE, 0.0, 2, 0.01);
        binding.gainLossInputView.getEt().setFloatAvailable(true);
        binding.gainLossInputView.setRightHintText("%");
        binding.gainLossInputView.setSelectText(StringUtil.getString(R.string.tpsl_change));
        binding.gainLossSeekbar.setAdapter(changeAdapter);
        binding.gainLossSeekbar.setVisibility(GONE);
        binding.sizeLayout.setVisibility(GONE);
        binding.availableValueTv.setVisibility(GONE);
        if (!listenersBound) {
            bindListeners();
            listenersBound = true;
        }
        // The fields are wiped before the order model is read, so a repeated build() drops typed
        // values and refills them only from the model.
        clearAll();
        binding.cancelTv.setVisibility(GONE);
        if (orderModel != null) {
            loadOrderModel();
        }
        updateOrderTypeUi();
        refreshValid();
        return this;
    }

    private void loadOrderModel() {
        // In ORDER_EDIT the trigger fields are plain prices, while the limit price is scaled. For
        // example, a tpPxEp of 1050000 with a priceScale of 10000 gives 105.
        if (scene == TPSLScene.ORDER_EDIT) {
            // The TP/SL attached to an open order.
            double trigger = isTp ? orderModel.takeProfitRp : orderModel.stopLossRp;
            // That order carries no TP or SL on this side, so the fields stay empty.
            if (trigger <= 0) {
                return;
            }
            String trigType = isTp ? orderModel.tpTrigger : orderModel.slTrigger;
            // Any trigger text containing "Mark" selects mark price; null or any other text
            // selects last price.
            setTrigger(trigger, trigType != null && trigType.contains("Mark")
                    ? OrderPriceType.MarketPrice : OrderPriceType.LastPrice);
            double limitEp = isTp ? orderModel.tpPxEp : orderModel.slPxEp;
            if (limitEp > 0 && orderModel.priceScale > 0) {
                updateOrderTypeAndPrice(OrderTradeType.Limit, limitEp / orderModel.priceScale);
            }
            if (cancelOrderClickListener != null) {
                binding.cancelTv.setVisibility(VISIBLE);
            }
        } else if (orderModel.priceScale > 0) {
            // An existing TP or SL order being edited.
            setTrigger(orderModel.stopPxEp / orderModel.priceScale,
                    orderModel.triggerType != null && orderModel.triggerType.contains("Mark")
                            ? OrderPriceType.MarketPrice : OrderPriceType.LastPrice);
            // A market order keeps the Market type, and a limit price of 0 or less leaves the
            // limit field empty.
            if (!OrderType.isMarket(orderModel.ordType) && orderModel.priceEp > 0) {
                updateOrderTypeAndPrice(OrderTradeType.Limit, orderModel.priceEp / orderModel.priceScale);
            }
        }
    }

    private void bindListeners() {
        // Index 0 is mark and index 1 is last; both the preselection and the choice map through
        // this order.
        List<String> options = new ArrayList<>();
        options.add(StringUtil.getString(R.string.trade_mark));
        options.add(StringUtil.getString(R.string.trade_last));
        binding.triggerPriceInputView.setOnSelectClickListener(v -> {
            int index = triggerType == OrderPriceType.MarketPrice ? 0 : 1;
            new SelectDialog(getContext(), options, index, typeIndex -> {
                triggerType = typeIndex == 0 ? OrderPriceType.MarketPrice : OrderPriceType.LastPrice;
                updateTriggerTypeLabel();
                refreshValid();
                // The dialog takes a Kotlin function, so the Java lambda has to return Unit.
                return kotlin.Unit.INSTANCE;
            }).show();
        });
        binding.triggerPriceInputView.getEt().setValueChangeCallback((value, scale) -> refreshValid());
        binding.orderPriceInputView.getEt().setValueChangeCallback((value, scale) -> refreshValid());
        // The seekbar shows while the change field has focus or holds a value, and hides once it
        // is left empty.
        binding.gainLossInputView.addOnEtFocusChangeListener((v, hasFocus) ->
                binding.gainLossSeekbar.setVisibility(hasFocus || !binding.gainLossInputView.getEt().isEmpty() ? VISIBLE : GONE));
        // A change(%) sets the trigger price from the entry price in the profit or loss direction.
        binding.gainLossInputView.getEt().setValueChangeCallback((value, scale) -> {
            // The trigger is left alone when the change is 0 or the entry price is unknown, but
            // validity is still rechecked.
            if (value > 0 && entryPrice > 0) {
                // True for a long take-profit or a short stop-loss, so the trigger moves above
                // entry. With an entry of 100 and 5%, a long TP gives 105 and a long SL gives 95.
                boolean up = isTp == isLong;
                double ratio = DecimalUtils.divide(value, 100.0);
                double price = DecimalUtils.multiply(entryPrice, up ? 1 + ratio : 1 - ratio);
                // A loss of 100% or more would go negative and is clamped to 0. For example, 150%
                // on a long SL gives -50, which becomes 0 and then fails validity.
                binding.triggerPriceInputView.getEt().setTextValue(Math.max(price, 0.0), true);
            }
            refreshValid();
        });
        binding.orderTypeTv.setOnClickListener(v -> {
            // Toggles between Market and Limit; leaving Limit clears the limit price in
            // updateOrderTypeUi.
            orderType = orderType == OrderTradeType.Market ? OrderTradeType.Limit : OrderTradeType.Market;
            updateOrderTypeUi();
            refreshValid();
        });
        // The placeholder shown under Market only switches to Limit, never back.
        binding.marketOrderPlaceHolderView.setOnClickListener(v -> {
            orderType = OrderTradeType.Limit;
            updateOrderTypeUi();
            refreshValid();
        });
        binding.clearAllInputIv.setOnClickListener(v -> clearAll());
        binding.cancelTv.setOnClickListener(v -> {
            if (cancelOrderClickListener != null) {
                cancelOrderClickListener.onCancelOrderClick();
            }
        });
    }

    /**
     * Writes a trigger price and its price type, e.g. a saved draft.
     */
    public void setTrigger(double price, OrderPriceType type) {
        // A null type falls back to last price.
        triggerType = type == null ? OrderPriceType.LastPrice : type;
        updateTriggerTypeLabel();
        binding.triggerPriceInputView.getEt().setTextValue(price, pricePrecision, true);
        refreshValid();
    }

    /**
     * Sets the order type and, for Limit, its price.
     */
    public void updateOrderTypeAndPrice(OrderTradeType type, double price) {
        // Any type other than Limit becomes Market.
        orderType = type == OrderTradeType.Limit ? OrderTradeType.Limit : OrderTradeType.Market;
        updateOrderTypeUi();
        // A price of 0 or less keeps whatever the limit field holds.
        if (orderType == OrderTradeType.Limit && price > 0) {
            binding.orderPriceInputView.getEt().setTextValue(price, pricePrecision, true);
        }
        refreshValid();
    }

    /**
     * Shows or hides the order type choice; hidden means Market only.
     */
    public void setIsNeedShowOrderType(boolean show) {
        isNeedShowOrderType = show;
        if (!show) {
            // Hidden order type forces Market, so getSelectData sends no limit price.
            orderType = OrderTradeType.Market;
        }
        updateOrderTypeUi();
        refreshValid();
    }

    /** The draft as typed; prices are plain, 0 when empty. */
    public TpslResult.TpslItem getSelectData() {
        TpslResult.TpslItem item = new TpslResult.TpslItem();
        item.triggerPrice = binding.triggerPriceInputView.getEt().getEditTextValue();
        item.triggerType = triggerType;
        item.orderType = orderType;
        // Under Market the limit price is 0 even if the field had text.
        item.limitPrice = orderType == OrderTradeType.Limit ? binding.orderPriceInputView.getEt().getEditTextValue() : 0;
        // A partial order keeps its own quantity; 0 means the whole position, so no size is sent.
        item.size = scene == TPSLScene.EDIT_PARTIAL && orderModel != null ? orderModel.orderQty : 0;
        // The order id is attached only when an order model is present and the scene is neither
        // ORDER_EDIT nor CREATE_ORDER.
        if (orderModel != null && scene != TPSLScene.ORDER_EDIT && scene != TPSLScene.CREATE_ORDER) {
            item.orderId = orderModel.orderId;
        }
        return item;
    }

    public void hideCancel() {
        binding.cancelTv.setVisibility(GONE);
    }

    /** Empties every field; the draft becomes "not set". */
    public void clearAll() {
        // Clearing ends in refreshValid, so the listener hears that the draft is invalid.
        binding.triggerPriceInputView.getEt().clearText(true);
        binding.orderPriceInputView.getEt().clearText(true);
        binding.gainLossInputView.getEt().clearText(true);
        binding.gainLossSeekbar.setValue(0);
        binding.gainLossSeekbar.setVisibility(GONE);
        binding.hintTv.setVisibility(GONE);
        refreshValid();
    }

    private void updateTriggerTypeLabel() {
        binding.triggerPriceInputView.setSelectText(StringUtil.getString(
                triggerType == OrderPriceType.MarketPrice ? R.string.trade_mark : R.string.trade_last));
    }

    private void updateOrderTypeUi() {
        binding.orderTypeLayout.setVisibility(isNeedShowOrderType ? VISIBLE : GONE);
        if (orderType == OrderTradeType.Market) {
            // The placeholder that switches to Limit is shown only when the order type choice
            // itself is visible.
            binding.marketOrderPlaceHolderView.setVisibility(isNeedShowOrderType ? VISIBLE : GONE);
            binding.orderPriceInputView.setVisibility(GONE);
            binding.orderTypeTv.setText(StringUtil.getString(R.string.contractMarketOrder));
            // The limit price is wiped whenever Market is shown, so switching back to Limit starts
            // empty.
            binding.orderPriceInputView.getEt().clearText(true);
        } else {
            binding.marketOrderPlaceHolderView.setVisibility(GONE);
            binding.orderPriceInputView.setVisibility(VISIBLE);
            binding.orderTypeTv.setText(StringUtil.getString(R.string.contractLimitOrder));
        }
    }

    /**
     * Valid when a trigger price is set on the right side of the reference price (the order price
     * while placing or editing an order, else the current mark/last price), and Limit has a price.
     */
    private void refreshValid() {
        double trigger = binding.triggerPriceInputView.getEt().getEditTextValue();
        // An empty or 0 trigger is never valid.
        boolean valid = trigger > 0;
        if (valid) {
            double reference;
            // When placing or editing an order there is no live position, so the entry price set
            // by the caller is the reference.
            if (scene == TPSLScene.CREATE_ORDER || scene == TPSLScene.ORDER_EDIT) {
                reference = entryPrice;
            } else if (triggerType == OrderPriceType.MarketPrice) {
                reference = MarketManager.getInstance().getSymbolMarkPrice(symbol);
            } else {
                reference = MarketManager.getInstance().getContractSymbolLastPrice(symbol);
            }
            // When no reference price is known, any positive trigger passes.
            if (reference > 0) {
                boolean up = isTp == isLong;
                // For example, a long TP with a reference of 100 passes at 101 and fails at 100 or
                // 99, while a long SL passes only below 100.
                valid = up ? trigger > reference : trigger < reference;
            }
        }
        if (valid && orderType == OrderTradeType.Limit) {
            valid = binding.orderPriceInputView.getEt().getEditTextValue() > 0;
        }
        // The hint is refreshed whether or not the draft is valid.
        updatePnlHint(trigger);
        if (validChangeListener != null) {
            validChangeListener.onValueValidChange(valid);
        }
    }

    /** Estimated PnL at the trigger price, for a position. */
    private void updatePnlHint(double trigger) {
        // Without a position, as when setting a TP/SL on an order, no PnL is shown.
        if (positionModel == null || trigger <= 0) {
            binding.hintTv.setVisibility(GONE);
            return;
        }
        // A partial order uses its own quantity; otherwise the quantity given by setQty is used.
        double size = scene == TPSLScene.EDIT_PARTIAL && orderModel != null ? orderModel.orderQty : qty;
        double pnl = positionModel.getUnPnlByPriceAndSize(trigger, size);
        int precision = ConfigManager.getInstance().getContractPnlPrecision(symbol);
        binding.hintTv.setText(StringUtil.format("%s: %s %s", StringUtil.getString(R.string.pnlTitle),
                DecimalUtils.safeFixed(pnl, precision), positionModel.displaySettleCurrency));
        binding.hintTv.setVisibility(VISIBLE);
    }
}
