/*
 * Shows a bottom-sheet summary of a contract order before it is placed and hands the final
 * decision to a caller-supplied listener. The constructor stores the raw order parameter map and
 * the buy/opening flags, and onCreateView then binds views, wires listeners and fills the static
 * order lines from that map. updateEstimates recomputes cost, size, liquidation price, margin
 * level, entry price and the before/after position view from live market and funds data. It runs
 * once from bindOrderData and again, at most about once a second, from UiEvent posts while the
 * dialog is registered on the EventBus between show and dismiss.
 */
package app.kline;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.selnenor.app.manager.funds.ras.RasManager;
import com.selnenor.app.third.firebase.RemoteConfigManager;
import com.selnenor.app.ui.trade.common.OrderTradeType;
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings;
import com.selnenor.app.ui.trade.view.TradeCheckbox;

import app.setting.LanguageUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.market2.MarketManager;
import app.event.UiEvent;
import app.config.TradeConfig;
import app.leverage.LeverageUtils;
import app.leverage.OrderEntryPriceCalculator;
import app.leverage.ContractSizeCalculator;
import app.util.DecimalUtils;
import app.risk.LiqPriceCalculator;
import app.trade.order.OrderType;
import app.funds.FundsManager;
import app.account.service.ContractHelper;
import account.fees.VipFeeManager;
import app.log.Toast2;
import app.net.callback.ResultCallback;
import androidx.core.content.ContextCompat;

/**
 * Linear contracts read prices from the map as decimal strings under "…Rp" keys. Reverse contracts
 * read Long values under "…Ep" keys and divide them by 10^priceScale. For example, priceEp
 * 123450000 with priceScale 4 becomes 12345.0.
 */
public class OrderConfirmDialog extends BaseBottomSheetDialog {
    public OnConfirmListener confirmListener;
    /**
     * Time of the last event-driven refresh, in epoch milliseconds. It starts at 0, so the first
     * UiEvent after showing always passes the one-second throttle.
     */
    public long lastRefreshMillis;
    public Map orderParams;
    /**
     * Defaults of 4 digits and a 0.001 span apply only until bindOrderData replaces them with the
     * symbol's configured values.
     */
    public int pricePrecision;
    /**
     * Smallest meaningful price step. A computed liquidation price at or below it is shown as
     * "--".
     */
    public double priceSpan;
    public boolean isReverseContract;

    public TextView orderActionTypeTv;
    public TextView orderSymbolTv;
    public TextView orderPriceTv;
    public TextView orderSizeTv;
    public TextView orderCostTv;
    public View tpLayout;
    public View slLayout;
    public TextView tpTv;
    public TextView slTv;
    public TextView posSizeTv;
    public TextView entryPriceTv;
    public TextView estLiqTv;
    public TextView marginLevelTv;

    public View oldPosLayout;
    public View oldEntryPriceLayout;
    public View oldLiqPriceLayout;
    public View oldMarginLevelLayout;
    public View marginLevelLayout;
    public TextView oldPosDirectionTv;
    public TextView oldPosSizeTv;
    public TextView newPosDirectionTv;
    public TextView oldEntryPriceTv;
    public TextView oldLiqPriceTv;
    public TextView oldMarginLevelTv;

    public View posSizeLayout;
    public View beforePosSizeLayout;
    public View afterPosSizeLayout;
    public TextView afterPosSizeTv;
    public TextView beforePosSizeTv2;
    public TextView beforePosDirectionTv;
    public TextView afterPosDirectionTv;

    public TradeCheckbox showCheckBox;

    /**
     * Labels and colours are resolved once at construction. updateEstimates reuses them to colour
     * the old and new position directions without further lookups.
     */
    public final String tradeContLabel = StringUtil.getString(R.string.trade_cont);
    public final String longLabel = StringUtil.getString(R.string.placeOrderLong);
    public final String shortLabel = StringUtil.getString(R.string.placeOrderShort);
    public final int upColor;
    public final int downColor;

    public OrderTradeType orderTradeType;
    public String symbol;
    public String baseCurrency;
    public String quoteCurrency;
    public boolean isBuy;
    public boolean isOpening;
    public String positionSide;
    /**
     * limitPrice and triggerPrice stay 0 unless the order type sets them. The entry-price
     * calculators receive them as they are, even for market orders.
     */
    public double limitPrice;
    public double triggerPrice;
    public double orderQty;
    /**
     * True when the map marks the order reduceOnly or closeOnTrigger. It disables cost display,
     * blocks a position flip in merged mode and is passed to every liquidation and margin
     * calculation.
     */
    public boolean reduceOrCloseOnTrigger = false;
    public boolean supportsProfitAddPos = false;

    public SelnenorSwitch renraViaSwitch;
    public TextView renraViaStateTv;

    /**
     * Set from one of two TradeConfig constants depending on contract kind. The size formatting
     * branches compare it with 1 and 2 and treat any other value as a plain contract count.
     */
    public int contractTradeUnit;

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Any of the flags or the map can be read before onCreateView runs, but the views and the
     * derived fields such as symbol stay null until bindViews and bindOrderData have executed.
     */
    public OrderConfirmDialog(Context context, Map<String, Object> orderParams, boolean isBuy, boolean isOpening) {
        super(context, R.style.BottomSheetDialogFont);
        pricePrecision = 4;
        priceSpan = 0.001;
        isReverseContract = false;
        this.orderParams = orderParams;
        this.isBuy = isBuy;
        this.isOpening = isOpening;
        upColor = ContextCompat.getColor(context, R.color.upColor);
        downColor = ContextCompat.getColor(context, R.color.downColor);
        // Registering on show and unregistering on dismiss keeps event subscription tied to
        // visibility. onMessageReceive is therefore only delivered while the sheet is on screen,
        // and the dialog is released from the bus when it closes.
        setOnShowListener(dialog -> onDialogShown(dialog));
        setOnDismissListener(dialog -> onDialogDismissed(dialog));
    }

    public final void onDialogDismissed(DialogInterface dialog) {
        EventBus.getDefault().unregister(this);
    }

    public final void onDialogShown(DialogInterface dialog) {
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_contract_order_confirm;
    }

    @Override
    public void onCreateView(View view) {
        bindViews();
        bindListeners();
        bindOrderData();
    }

    private void bindViews() {
        // Read before any view binding because bindOrderData and updateEstimates both use it to
        // decide whether reverse contracts show the margin-level row.
        supportsProfitAddPos = RemoteConfigManager.getInstance().isReverseSupportProfitAddPos();
        orderActionTypeTv = (TextView) findViewById(R.id.order_action_type_tv);
        orderSymbolTv = (TextView) findViewById(R.id.order_symbol_tv);
        orderPriceTv = (TextView) findViewById(R.id.order_price_tv);
        orderSizeTv = (TextView) findViewById(R.id.order_size_tv);
        orderCostTv = (TextView) findViewById(R.id.order_cost_tv);
        tpLayout = findViewById(R.id.order_tp_layout);
        slLayout = findViewById(R.id.order_sl_layout);
        tpTv = (TextView) findViewById(R.id.order_tp_tv);
        slTv = (TextView) findViewById(R.id.order_sl_tv);
        posSizeTv = (TextView) findViewById(R.id.posSizeTv);
        entryPriceTv = (TextView) findViewById(R.id.entryPriceTv);
        estLiqTv = (TextView) findViewById(R.id.order_est_tv);
        marginLevelTv = findViewById(R.id.marginLevelTv);
        oldPosLayout = findViewById(R.id.oldPosLayout);
        oldEntryPriceLayout = findViewById(R.id.oldEntryPriceLayout);
        oldLiqPriceLayout = findViewById(R.id.oldLiqPriceLayout);
        oldMarginLevelLayout = findViewById(R.id.oldMarginLevelLayout);
        oldPosDirectionTv = (TextView) findViewById(R.id.oldPosDirectionTv);
        oldPosSizeTv = (TextView) findViewById(R.id.oldPosSizeTv);
        newPosDirectionTv = (TextView) findViewById(R.id.newPosDirectionTv);
        oldEntryPriceTv = (TextView) findViewById(R.id.oldEntryPriceTv);
        oldLiqPriceTv = (TextView) findViewById(R.id.oldLiqPriceTv);
        oldMarginLevelTv = (TextView) findViewById(R.id.oldMarginLevelTv);
        marginLevelLayout = findViewById(R.id.marginLevelLayout);
        posSizeLayout = findViewById(R.id.pos_size_layout);
        beforePosSizeLayout = findViewById(R.id.beforePosSizeLayout);
        afterPosSizeLayout = findViewById(R.id.afterPosSizeLayout);
        beforePosDirectionTv = (TextView) findViewById(R.id.beforePosDirectionTv);
        beforePosSizeTv2 = (TextView) findViewById(R.id.beforePosSizeTv);
        afterPosDirectionTv = (TextView) findViewById(R.id.afterPosDirectionTv);
        afterPosSizeTv = (TextView) findViewById(R.id.afterPosSizeTv);
        showCheckBox = (TradeCheckbox) findViewById(R.id.showCheckBox);
        // Only the checkbox text colour is overridden here. Its checked state is read once, in
        // onConfirmClick.
        showCheckBox.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h3));
        renraViaStateTv = findViewById(R.id.tvRenraViaState);
        renraViaSwitch = findViewById(R.id.renraViaSwitch);
    }

    private void bindListeners() {
        findViewById(R.id.order_confirm_btn).setOnClickListener(view -> onConfirmClick(view));
        findViewById(R.id.estLiqTitleLayout).setOnClickListener(view -> onEstLiqTipClick(view));
        // A toggle first redraws the section, then sends the new state through VipFeeManager. On
        // failure it redraws using the helper's current enable state and shows the error message
        // as a toast.
        renraViaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean enable) {
                // Forces the enabled presentation immediately, which hides the switch, before the
                // server has answered.
                OrderConfirmDialog.refreshRenraVia(OrderConfirmDialog.this, true);
                VipFeeManager.getInstance().updateContractPTInfo(enable, new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        OrderConfirmDialog.refreshRenraVia(OrderConfirmDialog.this, true);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        // The fallback state comes from ContractHelper rather than from the toggle
                        // value, so the displayed state follows whatever the helper reports after
                        // the failed update.
                        OrderConfirmDialog.refreshRenraVia(OrderConfirmDialog.this,
                                ContractHelper.INSTANCE.isRenraViaEnable());
                        Toast2.with(OrderConfirmDialog.this).error(exception.errorMsg);
                    }
                });
            }
        });
    }

    /**
     * The listener fires before dismiss, so the caller places the order while the dialog is still
     * attached. Dismissal then triggers EventBus unregistration through the dismiss listener.
     */
    private void onConfirmClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
        // When the user ticks the checkbox, the local confirmPlaceOrder flag is cleared and saved,
        // and the same change is sent to the server. Both callbacks are empty, so a failed server
        // update leaves only the local setting changed.
        if (showCheckBox.isChecked()) {
            ContractTradeSettings.get().confirmPlaceOrder = false;
            ContractTradeSettings.get().saveLocal();
            updateOrderSettings(9, false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onEstLiqTipClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        DialogUtils.showBottomTips(mContext, StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.confirm_est_tip));
        NBSActionInstrumentation.onClickEventExit();
    }

    private void updateOrderSettings(int settingType, boolean optionEnable) {
        // optionEnable is mapped to 1 or 0 for the request. The request result is not acted on in
        // either callback.
        ContractTradeSettings.get().requestUpdateSettings(4, settingType, optionEnable ? 1 : 0, new ResultCallback<ContractTradeSettings>() {
            @Override
            public void onSuccess(ContractTradeSettings contractTradeSettings) {
            }

            @Override
            public void onError(SelnenorException selnenorException) {
            }
        });
    }

    /**
     * Delivered on the main thread, so view updates inside updateEstimates are safe to run
     * directly. Example: events at t=5000, 5400 and 6100 ms refresh at 5000, skip 5400 (only 400
     * ms later) and refresh at 6100.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(UiEvent event) {
        // The symbol check skips events that arrive before bindOrderData has populated the order
        // fields.
        if (symbol != null && isShowing() && System.currentTimeMillis() - lastRefreshMillis > 1000) {
            updateEstimates();
            lastRefreshMillis = System.currentTimeMillis();
        }
    }

    /**
     * Fills the header, the price lines and the TP/SL lines once. It ends by running
     * updateEstimates and showing the discount section, unless ordType is missing, in which case
     * it returns early and skips both.
     */
    private void bindOrderData() {
        symbol = (String) orderParams.get("symbol");
        orderSymbolTv.setText(StringUtil.format("%s Perp", new Object[]{SymbolUtils.toDisplay(symbol)}));
        baseCurrency = SymbolUtils.toBase(symbol);
        String quoteCurrencyCode = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
        quoteCurrency = ConfigManager.getInstance().getCurrencyDisplayName(quoteCurrencyCode);
        pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        priceSpan = ConfigManager.getInstance().tradingPriceSpan(symbol);
        isReverseContract = ConfigManager.getInstance().isReverseContract(symbol);
        // Linear contracts always show the margin-level row. Reverse contracts show it only when
        // the remote flag read in bindViews allows it.
        if (!isReverseContract) {
            contractTradeUnit = TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT;
            marginLevelLayout.setVisibility(View.VISIBLE);
        } else {
            contractTradeUnit = TradeConfig.CONTRACT_TRADE_UNIT;
            if (supportsProfitAddPos) {
                marginLevelLayout.setVisibility(View.VISIBLE);
            } else {
                marginLevelLayout.setVisibility(View.GONE);
            }
        }
        int priceScale = ConfigManager.getInstance().contractPriceScale(symbol);
        // Absent keys count as false. A present value must be a Boolean, or the cast throws.
        boolean reduceOnly = orderParams.get("reduceOnly") != null ? (Boolean) orderParams.get("reduceOnly") : false;
        boolean closeOnTrigger = orderParams.get("closeOnTrigger") != null ? (Boolean) orderParams.get("closeOnTrigger") : false;
        reduceOrCloseOnTrigger = reduceOnly || closeOnTrigger;
        // In two-way mode the side follows the order direction, so a sell order looks up the
        // "Short" position. In one-way mode every order looks up the single "Merged" position.
        if (ConfigManager.getInstance().isTwoWayPositionMode(symbol)) { // hedged/two-way mode
            if (isBuy) {
                positionSide = "Long";
            } else {
                positionSide = "Short";
            }
        } else { // merged/one-way mode
            positionSide = "Merged";
        }
        String buyLabel = StringUtil.getString(R.string.placeOrderLong);
        String sellLabel = StringUtil.getString(R.string.placeOrderShort);
        // The leverage text is looked up per symbol and side, then appended after the action label
        // with an "X" suffix.
        String lev = LeverageUtils.getDisplayLeverage(symbol, positionSide) + "X";
        int upTextColor;
        int downTextColor;
        int upBgColor;
        int downBgColor;
        String label;
        String lang = LanguageUtils.getAppLanguage();
        // Linear contracts colour the action badge by resulting exposure. Opening a buy or closing
        // a sell uses the up colour, and the other two combinations use the down colour.
        if (!isReverseContract) {
            if (isBuy) {
                if (isOpening) {
                    orderActionTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.upColor));
                    orderActionTypeTv.setBackgroundResource(R.drawable.shape_solid_up_12percent_corner_4dp);
                } else {
                    orderActionTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.downColor));
                    orderActionTypeTv.setBackgroundResource(R.drawable.shape_solid_down_12percent_corner_4dp);
                }
                if (isOpening) {
                    // German and Korean use dedicated whole-phrase strings. Every other language
                    // builds the phrase by joining the open/close word with the long/short label.
                    if ("de".equals(lang) || "ko".equals(lang)) {
                        label = StringUtil.getString(R.string.open_long_position);
                    } else {
                        label = StringUtil.format("%s %s", new Object[]{StringUtil.getString(R.string.contractOpeni), buyLabel});
                    }
                } else {
                    if ("de".equals(lang) || "ko".equals(lang)) {
                        label = StringUtil.getString(R.string.close_long_position);
                    } else {
                        label = StringUtil.format("%s %s", new Object[]{StringUtil.getString(R.string.contractClosei), buyLabel});
                    }
                }
            } else {
                if (isOpening) {
                    orderActionTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.downColor));
                    orderActionTypeTv.setBackgroundResource(R.drawable.shape_solid_down_12percent_corner_4dp);
                } else {
                    orderActionTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.upColor));
                    orderActionTypeTv.setBackgroundResource(R.drawable.shape_solid_up_12percent_corner_4dp);
                }
                if (isOpening) {
                    if ("de".equals(lang) || "ko".equals(lang)) {
                        label = StringUtil.getString(R.string.open_short_position);
                    } else {
                        label = StringUtil.format("%s %s", new Object[]{StringUtil.getString(R.string.contractOpeni), sellLabel});
                    }
                } else {
                    if ("de".equals(lang) || "ko".equals(lang)) {
                        label = StringUtil.getString(R.string.close_short_position);
                    } else {
                        label = StringUtil.format("%s %s", new Object[]{StringUtil.getString(R.string.contractClosei), sellLabel});
                    }
                }
            }
        } else {
            // Reverse contracts show only the long/short label, coloured by order direction, with
            // no open/close wording.
            label = isBuy ? buyLabel : sellLabel;
            upTextColor = ContextCompat.getColor(getContext(), R.color.upColor);
            downTextColor = ContextCompat.getColor(getContext(), R.color.downColor);
            upBgColor = R.drawable.shape_solid_up_12percent_corner_4dp;
            downBgColor = R.drawable.shape_solid_down_12percent_corner_4dp;
            orderActionTypeTv.setText(label);
            orderActionTypeTv.setTextColor(isBuy ? upTextColor : downTextColor);
            orderActionTypeTv.setBackgroundResource(isBuy ? upBgColor : downBgColor);
        }
        // Both contract kinds end here. For example, a label "Long" with display leverage "10"
        // becomes "Long 10X", and this text overwrites what the reverse branch set just above.
        label = StringUtil.format("%s %s", new Object[]{label, lev});
        orderActionTypeTv.setText(label);
        // Initial new-position direction follows the order side. updateEstimates may later change
        // it when an opposite order flips a merged position.
        newPosDirectionTv.setText(isBuy ? longLabel : shortLabel);
        newPosDirectionTv.setTextColor(isBuy ? upColor : downColor);

        String ordType = (String) orderParams.get("ordType");
        if (ordType == null) return;
        String marketStr = StringUtil.getString(R.string.orderMarket);
        String limitStr = StringUtil.getString(R.string.orderLimit);
        // Conditional orders show a condition and an execution part joined by " | ". The condition
        // uses "MP" for mark-price triggers and "LP" for any other trigger type.
        if (OrderType.isConditional(ordType)) { // conditional order
            String orderPriceLabel = null;
            double price;
            String triggerType = (String) orderParams.get("triggerType");
            String priceType = "ByMarkPrice".equals(triggerType) ? "MP" : "LP";
            if (!isReverseContract) {
                triggerPrice = DecimalUtils.safeDouble((String) orderParams.get("stopPxRp"));
            } else {
                // The reverse trigger price must be present as a Long. Unlike the limit price, it
                // has no null fallback to 0.
                triggerPrice = DecimalUtils.divide((Long) orderParams.get("stopPxEp"), Math.pow(10, (double) priceScale));
            }
            String triggerPriceStr = DecimalUtils.safeFixed(triggerPrice, pricePrecision);
            double childPrice = "ByMarkPrice".equals(triggerType) ?
                    MarketManager.getInstance().getSymbolMarkPrice(symbol) :
                    MarketManager.getInstance().getContractSymbolLastPrice(symbol);
            String conditionLabel;
            // The comparison sign reflects which way price must move to reach the trigger. For
            // example, with trigger 105 and a current mark price of 100, precision 4 gives "MP ≥
            // 105.0000".
            if (triggerPrice >= childPrice) {
                conditionLabel = priceType + " " + "\u2265" + " " + triggerPriceStr;
            } else {
                conditionLabel = priceType + " " + "\u2264" + " " + triggerPriceStr;
            }
            if (OrderType.isConditionMarket(ordType)) { // conditional market order
                orderPriceLabel = conditionLabel + " | " + marketStr;
                orderTradeType = OrderTradeType.ConditionalMarket;
            } else { // conditional limit order
                orderTradeType = OrderTradeType.ConditionalLimit;
                if (!isReverseContract) {
                    // A missing limit price becomes 0 and is displayed as zero formatted to the
                    // symbol's precision.
                    if (orderParams.get("priceRp") != null) {
                        String priceStr = (String) orderParams.get("priceRp");
                        price = DecimalUtils.safeDouble(priceStr);
                    } else {
                        price = 0;
                    }
                } else {
                    if (orderParams.get("priceEp") != null) {
                        long priceValue = (Long) orderParams.get("priceEp");
                        price = DecimalUtils.divide(priceValue, Math.pow(10, (double) priceScale));
                    } else {
                        price = 0;
                    }
                }
                limitPrice = price;
                String orderPriceStr = DecimalUtils.safeFixed(price, pricePrecision);
                orderPriceLabel = conditionLabel + " | " + limitStr + " " + orderPriceStr;
            }
            orderPriceTv.setText(orderPriceLabel);
        } else if ("Market".equals(ordType)) { // market order
            orderPriceTv.setText(StringUtil.getString(R.string.orderMarket));
            orderTradeType = OrderTradeType.Market;
        } else if ("Limit".equals(ordType)) { // limit order
            double price;
            orderTradeType = OrderTradeType.Limit;
            if (!isReverseContract) {
                if (orderParams.get("priceRp") != null) {
                    price = DecimalUtils.safeDouble((String) orderParams.get("priceRp"));
                } else {
                    price = 0;
                }
            } else {
                if (orderParams.get("priceEp") != null) {
                    long priceValue = (Long) orderParams.get("priceEp");
                    price = DecimalUtils.divide(priceValue, Math.pow(10, (double) priceScale));
                } else {
                    price = 0;
                }
            }
            limitPrice = price;
            String orderPriceStr = DecimalUtils.safeFixed(price, pricePrecision);
            orderPriceTv.setText(orderPriceStr);
        }
        if (!isReverseContract) {
            // Linear quantity arrives as a decimal string. Reverse quantity must be stored as a
            // Double object, because the direct cast fails for other numeric boxes.
            orderQty = DecimalUtils.safeDouble((String) orderParams.get("orderQtyRq"));
        } else {
            orderQty = (Double) orderParams.get("orderQty");
        }
        // TP/SL lines are only relevant to opening orders. A value of 0, including a missing key,
        // hides the corresponding row instead of printing a zero condition.
        if (isOpening) {
            String tpTrigger = (String) orderParams.get("tpTrigger");
            String slTrigger = (String) orderParams.get("slTrigger");
            double tpValue, slValue;
            if (!isReverseContract) {
                if (orderParams.get("takeProfitRp") != null) {
                    tpValue = DecimalUtils.safeDouble((String) orderParams.get("takeProfitRp"));
                } else {
                    tpValue = 0;
                }
                if (orderParams.get("stopLossRp") != null) {
                    slValue = DecimalUtils.safeDouble((String) orderParams.get("stopLossRp"));
                } else {
                    slValue = 0;
                }
            } else {
                if (orderParams.get("takeProfitEp") != null) {
                    tpValue = DecimalUtils.divide((Long) orderParams.get("takeProfitEp"), Math.pow(10, (double) priceScale));
                } else {
                    tpValue = 0;
                }
                if (orderParams.get("stopLossEp") != null) {
                    slValue = DecimalUtils.divide((Long) orderParams.get("stopLossEp"), Math.pow(10, (double) priceScale));
                } else {
                    slValue = 0;
                }
            }
            if (tpValue != 0) {
                String tpValueStr = DecimalUtils.safeFixed(tpValue, pricePrecision);
                String tpValueLabel;
                // Uses the same sign rule as the trigger condition, measured against the mark
                // price when the trigger is "ByMarkPrice" and against the last contract price
                // otherwise.
                if ("ByMarkPrice".equals(tpTrigger)) {
                    tpValueLabel = tpValue >= MarketManager.getInstance().getSymbolMarkPrice(symbol) ?
                            "MP" + " " + "\u2265" + " " + tpValueStr :
                            "MP" + " " + "\u2264" + " " + tpValueStr;
                } else {
                    tpValueLabel = tpValue >= MarketManager.getInstance().getContractSymbolLastPrice(symbol) ?
                            "LP" + " " + "\u2265" + " " + tpValueStr :
                            "LP" + " " + "\u2264" + " " + tpValueStr;
                }
                String orderPriceLabel;
                if (!isReverseContract) {
                    // A TP execution price above 0 is shown as a limit price. A missing or
                    // non-positive value means the take-profit executes at market.
                    if (orderParams.get("tpPxRp") != null) {
                        double orderPrice = DecimalUtils.safeDouble((String) orderParams.get("tpPxRp"));
                        if (orderPrice > 0) {
                            orderPriceLabel = limitStr + " " + DecimalUtils.safeFixed(orderPrice, pricePrecision);
                        } else {
                            orderPriceLabel = marketStr;
                        }
                    } else {
                        orderPriceLabel = marketStr;
                    }
                } else {
                    if (orderParams.get("tpPxEp") != null) {
                        long orderPriceValue = (Long) orderParams.get("tpPxEp");
                        if (orderPriceValue > 0) {
                            double actualPrice = DecimalUtils.divide(orderPriceValue, Math.pow(10, (double) priceScale));
                            orderPriceLabel = limitStr + " " + DecimalUtils.safeFixed(actualPrice, pricePrecision);
                        } else {
                            orderPriceLabel = marketStr;
                        }
                    } else {
                        orderPriceLabel = marketStr;
                    }
                }
                tpTv.setText(tpValueLabel + " | " + orderPriceLabel);
            } else {
                tpLayout.setVisibility(View.GONE);
            }
            if (slValue != 0) {
                String slValueStr = DecimalUtils.safeFixed(slValue, pricePrecision);
                String slValueLabel;
                // Mirrors the take-profit logic for the stop-loss trigger: choose MP or LP, pick ≥
                // or ≤ by comparison with the current price, then choose limit or market execution
                // from slPx.
                if ("ByMarkPrice".equals(slTrigger)) {
                    slValueLabel = slValue >= MarketManager.getInstance().getSymbolMarkPrice(symbol) ?
                            "MP" + " " + "\u2265" + " " + slValueStr :
                            "MP" + " " + "\u2264" + " " + slValueStr;
                } else {
                    slValueLabel = slValue >= MarketManager.getInstance().getContractSymbolLastPrice(symbol) ?
                            "LP" + " " + "\u2265" + " " + slValueStr :
                            "LP" + " " + "\u2264" + " " + slValueStr;
                }
                String orderPriceLabel;
                if (!isReverseContract) {
                    if (orderParams.get("slPxRp") != null) {
                        double orderPrice = DecimalUtils.safeDouble((String) orderParams.get("slPxRp"));
                        if (orderPrice > 0) {
                            orderPriceLabel = limitStr + " " + DecimalUtils.safeFixed(orderPrice, pricePrecision);
                        } else {
                            orderPriceLabel = marketStr;
                        }
                    } else {
                        orderPriceLabel = marketStr;
                    }
                } else {
                    if (orderParams.get("slPxEp") != null) {
                        long orderPriceValue = (Long) orderParams.get("slPxEp");
                        if (orderPriceValue > 0) {
                            double actualPrice = DecimalUtils.divide(orderPriceValue, Math.pow(10, (double) priceScale));
                            orderPriceLabel = limitStr + " " + DecimalUtils.safeFixed(actualPrice, pricePrecision);
                        } else {
                            orderPriceLabel = marketStr;
                        }
                    } else {
                        orderPriceLabel = marketStr;
                    }
                }
                slTv.setText(slValueLabel + " | " + orderPriceLabel);
            } else {
                slLayout.setVisibility(View.GONE);
            }
        } else {
            tpLayout.setVisibility(View.GONE);
            slLayout.setVisibility(View.GONE);
        }

        // Runs the estimate pass once after all order fields are set. It then shows the discount
        // section using the helper's current enable state.
        updateEstimates();
        showRenraVia(ContractHelper.INSTANCE.isRenraViaEnable());
    }

    /**
     * Static entry point used from the anonymous callbacks, so they can redraw the section without
     * reaching outer members directly.
     */
    public static void refreshRenraVia(OrderConfirmDialog dialog, boolean enable) {
        dialog.showRenraVia(enable);
    }

    /**
     * Recomputes every estimate from current market and position data. Views are updated in a
     * fixed order: cost, order size, liquidation, margin level, entry price, then the old and new
     * position panel.
     */
    private void updateEstimates() {
        // Returns without touching any view until the layout exists and the dialog is showing. If
        // the first call comes before the sheet is visible, the estimates are filled by the
        // throttled event refresh instead.
        if (marginLevelLayout == null || !isShowing()) {
            return;
        }
        double costVal;
        // Only orders that open and are not reduce/close-only commit new margin. Every other order
        // shows a fixed zero cost.
        if (isOpening && !reduceOrCloseOnTrigger) {
            double entryPrice = OrderEntryPriceCalculator.INSTANCE.getEntryPriceByCalCost(
                    symbol, orderTradeType, isBuy, limitPrice, triggerPrice);
            HashMap costMap = ContractSizeCalculator.calcCost(symbol, entryPrice, orderQty, positionSide);
            // Reverse contracts express cost in the base currency, while linear contracts use the
            // quote currency.
            String quoteOrBaseCurrency = isReverseContract ? baseCurrency : quoteCurrency;
            if (isBuy) {
                orderCostTv.setText((String) costMap.get("Buy") + " " + quoteOrBaseCurrency);
            } else {
                orderCostTv.setText((String) costMap.get("Sell") + " " + quoteOrBaseCurrency);
            }
        } else {
            orderCostTv.setText("0.0000");
        }

        // This entry price drives every size conversion below. A separate price from
        // getEntryPriceByCalLiq feeds the liquidation, margin and new-entry figures.
        double entryPrice = OrderEntryPriceCalculator.INSTANCE.getEntryPriceByGetRealSize(
                symbol, orderTradeType, isBuy, limitPrice, triggerPrice);
        if (!isReverseContract) {
            // Linear unit 1 shows the raw quantity in base currency. Any other linear unit shows
            // the notional value, for example 2 × 30000 = 60000.0000 in quote currency.
            if (contractTradeUnit == 1) {
                orderSizeTv.setText(StringUtil.format("%s %s", new Object[]{DecimalUtils.doubleToString(orderQty), baseCurrency}));
            } else {
                costVal = DecimalUtils.multiply(entryPrice, orderQty);
                orderSizeTv.setText(StringUtil.format("%s %s", new Object[]{DecimalUtils.safeFixed(costVal, 4), quoteCurrency}));
            }
        } else {
            // Reverse unit 1 converts quantity into base currency by dividing by price, to 8
            // digits. For example, 100 ÷ 50000 gives 0.00200000. Unit 2 shows quantity in quote
            // currency, and any other unit shows it as a contract count.
            if (contractTradeUnit == 1) {
                costVal = DecimalUtils.divide(orderQty, entryPrice);
                orderSizeTv.setText(StringUtil.format("%s %s", new Object[]{DecimalUtils.safeFixed(costVal, 8), baseCurrency}));
            } else if (contractTradeUnit == 2) {
                orderSizeTv.setText(StringUtil.format("%s %s", new Object[]{DecimalUtils.doubleToString(orderQty), quoteCurrency}));
            } else {
                orderSizeTv.setText(StringUtil.format("%s %s", new Object[]{DecimalUtils.doubleToString(orderQty), tradeContLabel}));
            }
        }
        // The position size starts as a copy of the order size. This copy is what remains
        // displayed when no existing position is found below.
        posSizeTv.setText(orderSizeTv.getText());
        double liqPrice = OrderEntryPriceCalculator.INSTANCE.getEntryPriceByCalLiq(
                symbol, orderTradeType, isOpening == isBuy, limitPrice, triggerPrice);
        if (isReverseContract) {
            costVal = LiqPriceCalculator.INSTANCE.getReverseSymbolLiqPriceByCreateOrder(symbol, positionSide, isBuy, liqPrice, orderQty, !isOpening, reduceOrCloseOnTrigger);
        } else {
            costVal = LiqPriceCalculator.INSTANCE.getLiqPriceByCreateOrder(symbol, positionSide, isBuy, liqPrice, orderQty, !isOpening, reduceOrCloseOnTrigger);
        }
        // Results outside the range (priceSpan, 1,000,000) print "--". For example, with a span of
        // 0.001, a computed 0.0005 or 2,000,000 shows "--", while 25000.5 prints to the symbol's
        // precision.
        if (costVal <= priceSpan || costVal >= 1000000) {
            estLiqTv.setText("--");
        } else {
            estLiqTv.setText(DecimalUtils.safeFixed(costVal, pricePrecision));
        }
        // Repeats the visibility rule from bindOrderData, so the row stays consistent on every
        // refresh.
        marginLevelLayout.setVisibility(!isReverseContract || supportsProfitAddPos ? View.VISIBLE : View.GONE);
        double costVal2;
        if (isReverseContract) {
            costVal2 = LiqPriceCalculator.INSTANCE.getReverseSymbolMarginLevel(
                    symbol, positionSide, isBuy, liqPrice, orderQty, reduceOrCloseOnTrigger);
        } else {
            costVal2 = LiqPriceCalculator.INSTANCE.getMarginLevel(
                    symbol, positionSide, isBuy, liqPrice, orderQty, !isOpening, reduceOrCloseOnTrigger);
        }
        double marginRatio;
        // The calculators return a level, and the display shows its inverse as a percentage. For
        // example, a level of 4 gives 1 ÷ 4 × 100 = 25.00%. A level of 0 or below shows "--" and
        // avoids dividing by zero.
        if (costVal2 <= 0) {
            marginRatio = 0;
        } else {
            marginRatio = DecimalUtils.divide(1.0d, costVal2) * 100.0d;
        }
        marginLevelTv.setText(marginRatio <= 0 ? "--" : DecimalUtils.safeFixed(marginRatio, 2) + "%");
        if (isReverseContract) {
            costVal2 = LiqPriceCalculator.INSTANCE.getReverseSymbolNewEntryPrice(
                    symbol, positionSide, isBuy, liqPrice, orderQty, reduceOrCloseOnTrigger);
            entryPriceTv.setText(DecimalUtils.safeFixed(costVal2, pricePrecision));
        } else {
            costVal2 = LiqPriceCalculator.INSTANCE.getNewEntryPrice(
                    symbol, positionSide, isBuy, liqPrice, orderQty, !isOpening, reduceOrCloseOnTrigger);
            entryPriceTv.setText(DecimalUtils.safeFixed(costVal2, pricePrecision));
        }

        // With no position model for this symbol and side, the method stops here. The old-position
        // rows and the discount section are then left as they were.
        TPositionModel oldPosition = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, positionSide);
        if (oldPosition == null) {
            return;
        }
        // An empty position hides every old-value row. The new values above remain as computed for
        // a fresh position.
        if (oldPosition.size <= 0) {
            oldPosLayout.setVisibility(View.GONE);
            oldEntryPriceLayout.setVisibility(View.GONE);
            oldLiqPriceLayout.setVisibility(View.GONE);
            oldMarginLevelLayout.setVisibility(View.GONE);
            return;
        }

        if (oldPosition.isLong()) {
            oldPosDirectionTv.setText(longLabel);
            oldPosDirectionTv.setTextColor(upColor);
        } else {
            oldPosDirectionTv.setText(shortLabel);
            oldPosDirectionTv.setTextColor(downColor);
        }

        boolean isMerged = "Merged".equals(positionSide);
        // In merged mode, an order in the same direction as the held position adds to it, and an
        // opposite order reduces or flips it.
        boolean isAddPos = isBuy == oldPosition.isLong();
        boolean newPosIsLong = oldPosition.isLong();
        double newPosSize;
        // In two-way mode, opening adds to the same-side position and closing subtracts, with the
        // result clamped at zero.
        if (!isMerged) {
            if (isOpening) {
                newPosSize = DecimalUtils.add(oldPosition.size, orderQty);
            } else {
                newPosSize = DecimalUtils.subtract(oldPosition.size, orderQty);
                if (newPosSize < 0) {
                    newPosSize = 0;
                }
            }
        } else { // merged/one-way mode
            if (isAddPos) {
                newPosSize = DecimalUtils.add(oldPosition.size, orderQty);
            } else {
                // An opposite merged order larger than the position flips the position unless it
                // is reduce/close-only. For example, holding 10 long and selling 15 gives 5 short,
                // while the reduce-only variant stops at 0.
                if (orderQty <= oldPosition.size) {
                    newPosSize = DecimalUtils.subtract(oldPosition.size, orderQty);
                } else if (!reduceOrCloseOnTrigger) {
                    newPosSize = DecimalUtils.subtract(orderQty, oldPosition.size);
                    if (oldPosition.size > 0) newPosIsLong = !oldPosition.isLong();
                } else {
                    newPosSize = 0;
                }
            }
        }
        // A resulting size of zero replaces the cost text with "0", regardless of the cost
        // computed earlier.
        if (newPosSize == 0) {
            orderCostTv.setText("0");
        }

        if (!isReverseContract) {
            if (contractTradeUnit == 1) {
                posSizeTv.setText(StringUtil.format("%s %s", new Object[]{DecimalUtils.doubleToString(newPosSize), baseCurrency}));
            } else {
                // The post-order notional uses the order entry price. The old position size below
                // is valued at the current mark price instead.
                costVal2 = DecimalUtils.multiply(entryPrice, newPosSize);
                posSizeTv.setText(StringUtil.format("%s %s", new Object[]{DecimalUtils.safeFixed(costVal2, 4), quoteCurrency}));
            }
        } else {
            if (contractTradeUnit == 1) {
                costVal2 = DecimalUtils.divide(newPosSize, entryPrice);
                posSizeTv.setText(StringUtil.format("%s %s", new Object[]{DecimalUtils.safeFixed(costVal2, 8), baseCurrency}));
            } else if (contractTradeUnit == 2) {
                posSizeTv.setText(StringUtil.format("%s %s", new Object[]{DecimalUtils.doubleToString(newPosSize), quoteCurrency}));
            } else {
                posSizeTv.setText(StringUtil.format("%s %s", new Object[]{DecimalUtils.doubleToString(newPosSize), tradeContLabel}));
            }
        }

        newPosDirectionTv.setText(newPosIsLong ? longLabel : shortLabel);
        newPosDirectionTv.setTextColor(newPosIsLong ? upColor : downColor);

        double markPrice = MarketManager.getInstance().getSymbolMarkPrice(symbol);
        // Old-size formatting follows the same unit rules as the order size but uses the mark
        // price. Linear quote values are printed to 4 digits and then trimmed of trailing zeros.
        if (!isReverseContract) {
            if (contractTradeUnit == 1) {
                String szStr = DecimalUtils.doubleToString(oldPosition.size);
                oldPosSizeTv.setText(szStr);
            } else {
                double szVal = DecimalUtils.multiply(markPrice, oldPosition.size);
                String szStr = DecimalUtils.safeFixed(szVal, 4);
                oldPosSizeTv.setText(DecimalUtils.removeExtraZeroAtEnd(szStr));
            }
        } else {
            if (contractTradeUnit == 1) {
                costVal2 = DecimalUtils.divide(oldPosition.size, markPrice);
                oldPosSizeTv.setText(DecimalUtils.safeFixed(costVal2, 8));
            } else if (contractTradeUnit == 2) {
                oldPosSizeTv.setText(DecimalUtils.doubleToString(oldPosition.size));
            } else {
                oldPosSizeTv.setText(DecimalUtils.doubleToString(oldPosition.size));
            }
        }

        oldEntryPriceTv.setText(DecimalUtils.safeFixed(oldPosition.entryPrice, pricePrecision));

        // The liquidation text comes from a wrapper built around the position model. Linear margin
        // level is read from RasManager, and reverse margin level from FundsManager.
        TPositionModelWrapper pos = new TPositionModelWrapper(oldPosition, false);
        oldLiqPriceTv.setText(pos.liquidationStr);

        double oldMargLev;
        if (!isReverseContract) {
            oldMargLev = RasManager.getInstance().getMarginLevel(pos);
        } else {
            oldMargLev = FundsManager.getInstance().getReverseSymbolMarginLevel(pos.positionModel);
        }
        double oldMarginRatio;
        if (oldMargLev <= 0) {
            oldMarginRatio = 0;
        } else {
            oldMarginRatio = DecimalUtils.divide(1.0d, oldMargLev) * 100.0d;
        }
        oldMarginLevelTv.setText(oldMarginRatio <= 0 ? "--" : DecimalUtils.safeFixed(oldMarginRatio, 2) + "%");

        // When the order size and the old size together exceed 22 characters, the single combined
        // row is replaced by separate before and after rows, so long numbers are not crowded onto
        // one line.
        if (orderSizeTv.getText().length() + oldPosSizeTv.getText().length() > 22) {
            beforePosDirectionTv.setText(oldPosDirectionTv.getText());
            beforePosDirectionTv.setTextColor(oldPosDirectionTv.getTextColors());
            if (!isReverseContract) {
                if (contractTradeUnit == 1) {
                    String szStr = DecimalUtils.doubleToString(oldPosition.size);
                    beforePosSizeTv2.setText(szStr);
                } else {
                    double szVal = DecimalUtils.multiply(markPrice, oldPosition.size);
                    String szStr = DecimalUtils.safeFixed(szVal, 4);
                    beforePosSizeTv2.setText(DecimalUtils.removeExtraZeroAtEnd(szStr));
                }
            } else {
                if (contractTradeUnit == 1) {
                    costVal2 = DecimalUtils.divide(oldPosition.size, markPrice);
                    beforePosSizeTv2.setText(DecimalUtils.safeFixed(costVal2, 8));
                } else if (contractTradeUnit == 2) {
                    beforePosSizeTv2.setText(DecimalUtils.doubleToString(oldPosition.size));
                } else {
                    beforePosSizeTv2.setText(DecimalUtils.doubleToString(oldPosition.size));
                }
            }
            // The after row copies the already-computed new direction, colour and size, so it
            // always matches the combined row's content.
            afterPosDirectionTv.setText(newPosDirectionTv.getText());
            afterPosDirectionTv.setTextColor(newPosDirectionTv.getTextColors());
            afterPosSizeTv.setText(posSizeTv.getText());
            beforePosSizeLayout.setVisibility(View.VISIBLE);
            afterPosSizeLayout.setVisibility(View.VISIBLE);
            posSizeLayout.setVisibility(View.GONE);
        } else {
            beforePosSizeLayout.setVisibility(View.GONE);
            afterPosSizeLayout.setVisibility(View.GONE);
            posSizeLayout.setVisibility(View.VISIBLE);
        }

        showRenraVia(ContractHelper.INSTANCE.isRenraViaEnable());
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Only USDT contracts show the discount section. When the discount is enabled, the section
     * shows a status line without the switch.
     */
    public final void showRenraVia(boolean enablePt) {
        if (!ContractHelper.INSTANCE.isUSDTContract(symbol)) {
            findViewById(R.id.renraViaLayout).setVisibility(View.GONE);
            return;
        } else {
            findViewById(R.id.renraViaLayout).setVisibility(View.VISIBLE);
        }
        // The discount value from VipFeeManager is inserted into the localized status string with
        // a "%" appended.
        String discountStr = VipFeeManager.getInstance().getContractDiscountValue() + "%";
        if (enablePt) {
            renraViaStateTv.setText(mContext.getString(R.string.pt_discount_enable, discountStr));
            renraViaSwitch.setVisibility(View.GONE);
        } else {
            renraViaStateTv.setText(mContext.getString(R.string.pt_discount_disable, discountStr));
            // Resets the switch to off without firing its listener, so redrawing does not send
            // another update request through bindListeners.
            renraViaSwitch.setCheckedWithoutCallback(false);
            renraViaSwitch.setVisibility(View.VISIBLE);
        }
    }

}
