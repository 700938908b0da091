/*
 * A contract order form's bottom action bar: it inflates a fixed layout, labels the place-order
 * button, and shows either the estimated cost and liquidation price or, for closing a split-mode
 * position, the maximum closable amount. setValue must run first: it loads the per-symbol settings
 * from ConfigManager that every later update method reads. setOrderSection must supply the
 * companion ContractTradeCreateOrderView before cost, position or click updates run, and only the
 * click handler checks it for null. A button click validates through that section, may show a
 * pilot agreement or confirm dialog, then submitOrder sends an open or close request through
 * TradeManager and reports success back to the section.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.callback.ResultCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.item.TCreateContractResp;
import com.selnenor.app.ui.trade.common.OrderTradeType;
import com.selnenor.app.ui.trade.contract.PilotAgreementDialog;
import com.selnenor.app.ui.trade.contract.PilotCustomSettings;
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings;

import decoration.DebouncedClickListener;

import app.funds.FundsManager;

import java.util.HashMap;
import java.util.Map;

import app.kline.OrderConfirmDialog;

import app.leverage.ContractSizeCalculator;

import app.log.LoadingDialog;
import app.log.Toast2;

import app.risk.LiqPriceCalculator;

import app.setting.LanguageUtils;

import app.util.DecimalUtils;

@NBSInstrumented
public class TradeActionView extends LinearLayout {
    public View actionLayout;
    public TextView actionText;
    public TextView actionValueText;
    public TextView costValueText;
    public TextView costCurrencyText;
    public TextView liqPriceCurrencyText;
    public TextView esLiqPriceValueText;
    public View liqLayout;
    public View maxCloseLayout;
    public TextView maxCloseValueText;
    public TextView maxCloseCurrencyText;
    public View costLayout;

    public String currency;
    /**
     * Holds 8 only until setValue replaces it with the precision configured for the contract
     * currency; it sets the decimals of the max-close value.
     */
    public int currencyPrecision = 8;
    public boolean buySide;
    public boolean pilot;
    public boolean splitMode;
    public boolean openOrder;
    public OrderTradeType orderType;
    public String symbol;
    public int pricePrecision;
    public int priceScale;
    /**
     * Lower bound for a displayable liquidation price; setValue overwrites it with the symbol's
     * trading price span.
     */
    public double priceSpan = 0.001;
    public String baseSymbol;
    public String longLabel;
    public String shortLabel;
    /**
     * Any value other than "Merged", combined with splitMode, switches the button to open/close
     * wording and enables the max-close display.
     */
    public String positionSide = "Merged";
    public LoadingDialog progressDialog;
    public boolean reverseContract;
    /**
     * A value of 1 shows max close as the position's size string in the base symbol; any other
     * value shows price times size in the contract currency.
     */
    public int sizeUnit;

    public ContractTradeCreateOrderView orderSection;


    public TradeActionView(Context context) {
        super(context);
        initViews();
    }

    public TradeActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        View.inflate(getContext(), R.layout.layout_contract_trade_btnview, this);
        actionLayout = findViewById(R.id.actionLayout);
        actionText = findViewById(R.id.actionTv);
        actionValueText = findViewById(R.id.actionValueTv);
        costValueText = findViewById(R.id.costValueTv);
        esLiqPriceValueText = findViewById(R.id.esLiqPriceValueTv);
        costCurrencyText = findViewById(R.id.costValueCurrencyTv);
        liqPriceCurrencyText = findViewById(R.id.liqPriceValueCurrencyTv);
        liqLayout = findViewById(R.id.liqLayout);
        maxCloseLayout = findViewById(R.id.maxCloseLayout);
        costLayout = findViewById(R.id.costLayout);
        maxCloseValueText = findViewById(R.id.maxCloseValueTv);
        maxCloseCurrencyText = findViewById(R.id.maxCloseCurrencyTv);
        // The debounced listener routes every button press, and each return path below calls
        // onClickEventExit first so the instrumentation enter and exit calls stay paired.
        actionLayout.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (orderSection == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Scaled orders skip validation and the confirm step here; the section opens its
                // own preview instead.
                if (orderType == OrderTradeType.ScaledOrder) {
                    orderSection.onScaleOrderPreviewClick(buySide, openOrder);
                } else {

                    // The section receives !openOrder, a close flag, and the click is tracked with
                    // its validation result before a failed check aborts it.
                    boolean canClick = orderSection.checkCanBuyAndHint(buySide, !openOrder);
                    orderSection.trackOrderClick(buySide, !openOrder, canClick);
                    if (!canClick) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    // A pilot symbol without the agreement status shows the agreement dialog and
                    // drops this click, so the user has to press again after agreeing.
                    if (pilot && !PilotCustomSettings.get().getStatus()) {
                        new PilotAgreementDialog(getContext()).show();
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    // The parameters are built once per click, and the confirm dialog's listener
                    // submits that same map rather than rebuilding it from the form.
                    Map<String, Object> tradeParams = orderSection.getTradeParams(buySide, !openOrder);
                    boolean confirmPlaceOrder = ContractTradeSettings.get().confirmPlaceOrder;
                    if (confirmPlaceOrder) {
                        OrderConfirmDialog dialog = new OrderConfirmDialog(getContext(), tradeParams, buySide, openOrder);
                        dialog.setOnConfirmListener(() -> submitOrder(tradeParams));
                        dialog.show();
                    } else {
                        submitOrder(tradeParams);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        longLabel = StringUtil.getString(R.string.placeOrderLong);
        shortLabel = StringUtil.getString(R.string.placeOrderShort);
        findViewById(R.id.esLiqPriceTv).setOnClickListener(v -> showLiqPriceTips(v));
    }

    public final void showLiqPriceTips(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        DialogUtils.showBottomTips(getContext(), R.string.shareTips, R.string.pos_liq_desc);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void submitOrder(Map<String, Object> tradeParams) {
        // One LoadingDialog is created lazily and reused for every later submission.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getContext());
        }
        progressDialog.show();
        // Open orders go through createContractOrder and close orders through closeContractOrder
        // tagged "close_tab"; both callbacks dismiss the dialog, and only success notifies the
        // section.
        if (openOrder) {
            TradeManager.getInstance().createContractOrder(tradeParams, new ResultCallback<TCreateContractResp>() {
                @Override
                public void onSuccess(TCreateContractResp creatOrderResp) {
                    progressDialog.dismiss();
                    orderSection.onOrderSuccess();
                }

                @Override
                public void onError(SelnenorException exception) {
                    // Open errors use a long error toast, while close errors below use the regular
                    // one.
                    Toast2.longError(exception.errorMsg);
                    progressDialog.dismiss();
                }
            });
        } else {
            TradeManager.getInstance().closeContractOrder(tradeParams, "close_tab", new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean creatOrderResp) {
                    progressDialog.dismiss();
                    orderSection.onOrderSuccess();
                }

                @Override
                public void onError(SelnenorException exception) {
                    Toast2.error(exception.errorMsg);
                    progressDialog.dismiss();
                }
            });
        }
    }

    public final void updateActionText() {
        String language = LanguageUtils.getAppLanguage();
        if (buySide) {
            // Buy side is selected when closing and sell side when opening, so buy-open and
            // sell-close share the unselected style.
            actionLayout.setSelected(!openOrder);

            // In split mode with a non-merged side, German and Korean use whole phrase strings,
            // while other languages join the open or close word with the long label.
            if (splitMode && !"Merged".equals(positionSide)) {
                if (openOrder) {
                    if ("de".equals(language) || "ko".equals(language)) {
                        actionText.setText(StringUtil.getString(R.string.open_long_position));
                    } else {
                        actionText.setText(StringUtil.format("%s %s", StringUtil.getString(R.string.contractOpeni), longLabel));
                    }
                } else {
                    if ("de".equals(language) || "ko".equals(language)) {
                        actionText.setText(StringUtil.getString(R.string.close_long_position));
                    } else {
                        actionText.setText(StringUtil.format("%s %s", StringUtil.getString(R.string.contractClosei), longLabel));
                    }
                }
            } else {
                // Merged or non-split mode joins the side label with the base symbol instead of an
                // open or close word.
                actionText.setText(StringUtil.format("%s %s", longLabel, baseSymbol));
            }
        } else {
            actionLayout.setSelected(openOrder);
            if (splitMode && !"Merged".equals(positionSide)) {
                if (openOrder) {
                    if ("de".equals(language) || "ko".equals(language)) {
                        actionText.setText(StringUtil.getString(R.string.open_short_position));
                    } else {
                        actionText.setText(StringUtil.format("%s %s", StringUtil.getString(R.string.contractOpeni), shortLabel));
                    }
                } else {
                    if ("de".equals(language) || "ko".equals(language)) {
                        actionText.setText(StringUtil.getString(R.string.close_short_position));
                    } else {
                        actionText.setText(StringUtil.format("%s %s", StringUtil.getString(R.string.contractClosei), shortLabel));
                    }
                }
            } else {
                actionText.setText(StringUtil.format("%s %s", shortLabel, baseSymbol));
            }
        }

        // The scaled-order prefix goes on last, in front of whichever label the branches above
        // chose.
        if (orderType == OrderTradeType.ScaledOrder) {
            actionText.setText(StringUtil.getString(R.string.scale_order_preview) + " " + actionText.getText());
        }
    }

    public final void updatePositionValues() {
        // Only split-mode closing shows max close, and the price comes from the opposite side's
        // cost entry price.
        if (!StringUtil.isEmpty(symbol) && splitMode && !openOrder) {
            double price = orderSection.getCostEntryPrice(!buySide);
            TPositionModel position = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, positionSide);
            if (position != null && position.size > 0) {
                if (sizeUnit == 1) {
                    maxCloseValueText.setText(position.sizeStr);
                } else {
                    // With a price of 20000 and a position size of 0.5, this gives 10000,
                    // formatted to currencyPrecision decimals.
                    double cost = DecimalUtils.multiply(price, position.size);
                    maxCloseValueText.setText(DecimalUtils.safeFixed(cost, currencyPrecision));
                }
            } else {
                // A missing position, or one with size 0 or less, shows "0" rather than leaving
                // the old value.
                maxCloseValueText.setText("0");
            }

            if (sizeUnit == 1) {
                maxCloseCurrencyText.setText(baseSymbol);
            } else {
                maxCloseCurrencyText.setText(currency);
            }
        }
    }

    /**
     * The side is stored on every call, but the max-close display refreshes only in split-mode
     * closing.
     */
    public void onAOPUpdate(String positionSide) {
        this.positionSide = positionSide;
        if (!StringUtil.isEmpty(this.symbol) && splitMode && !openOrder) {
            updatePositionValues();
        }
    }

    public void setValue(OrderTradeType orderType, String symbol, boolean buySide, boolean splitMode, boolean reduce, String positionSide) {
        this.orderType = orderType;
        this.positionSide = positionSide;
        this.buySide = buySide;
        this.splitMode = splitMode;
        // The flag passed as reduce is stored as openOrder, and later branches treat true as
        // opening and false as closing.
        this.openOrder = reduce;

        this.symbol = symbol;
        this.pilot = SymbolUtils.isPilot(symbol);
        this.reverseContract = ConfigManager.getInstance().isReverseContract(this.symbol);
        this.currency = ConfigManager.getInstance().contractCurrency(this.symbol);
        // Precision is looked up from the raw currency code before the next line replaces currency
        // with its display name, so this order must be kept.
        this.currencyPrecision = ConfigManager.getInstance().currencyValuePrecision(this.currency);
        this.currency = ConfigManager.getInstance().getCurrencyDisplayName(this.currency);
        this.pricePrecision = ConfigManager.getInstance().pricePrecision(this.symbol);
        this.priceScale = ConfigManager.getInstance().contractPriceScale(this.symbol);
        this.baseSymbol = SymbolUtils.toBase(symbol);
        this.priceSpan = ConfigManager.getInstance().tradingPriceSpan(this.symbol);
        updateActionText();
        costCurrencyText.setText(currency);
        String quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(this.symbol);
        quoteCurrency = ConfigManager.getInstance().getCurrencyDisplayName(quoteCurrency);
        liqPriceCurrencyText.setText(quoteCurrency);

        // Non-split or opening mode shows cost and, except for scaled orders, liquidation; split
        // closing shows only max close and fills it at once.
        if (!this.splitMode || this.openOrder) {
            costLayout.setVisibility(View.VISIBLE);
            maxCloseLayout.setVisibility(View.GONE);
            if (orderType != null && orderType == OrderTradeType.ScaledOrder) {
                liqLayout.setVisibility(View.GONE);
            } else {
                liqLayout.setVisibility(View.VISIBLE);
            }

        } else {
            costLayout.setVisibility(View.GONE);
            liqLayout.setVisibility(View.GONE);
            maxCloseLayout.setVisibility(View.VISIBLE);
            updatePositionValues();
        }
    }

    public void updateActionValueText(String value) {
        // Empty values hide the approximate-value text; anything else is shown with a "≈" prefix.
        if (StringUtil.isEmpty(value)) {
            actionValueText.setVisibility(View.GONE);
            return;
        }
        actionValueText.setVisibility(View.VISIBLE);
        actionValueText.setText("≈" + value);
    }

    public void updateCostAndLiq(double size, double price) {
        if (StringUtil.isEmpty(symbol)) return;
        // Split-mode closing has no cost or liquidation estimate, so it only refreshes the
        // max-close value.
        if (splitMode && !openOrder) {
            updatePositionValues();
            return;
        }
        double liq = orderSection.getLiqEntryPrice(buySide);
        double cost = orderSection.getCostEntryPrice(buySide);
        // A size, liquidation entry price or cost entry price of 0 or less blanks both figures
        // with "--".
        if (size <= 0 || liq <= 0 || cost <= 0) {
            esLiqPriceValueText.setText("--");
            costValueText.setText("--");
            return;
        }

        // Reduce-only or close-on-trigger orders show a cost of "0" instead of a computed one.
        if (orderSection.isReduceOnlyOrCloseOnTrigger(!openOrder)) {
            costValueText.setText("0");
        } else {
            // The calculator returns costs for both sides, keyed "Buy" and "Sell", and only the
            // current side's value is shown.
            HashMap<String, String> costMap = ContractSizeCalculator.calcCost(symbol, cost, size, positionSide);
            if (buySide) {
                costValueText.setText(costMap.get("Buy"));
            } else {
                costValueText.setText(costMap.get("Sell"));
            }
        }

        // Without a contract product for the symbol, no liquidation price is computed, although
        // the cost above stays shown.
        if (ConfigManager.getInstance().getContractProductBySymbol(symbol) == null) {
            esLiqPriceValueText.setText("--");
            return;
        }
        liq = orderSection.getLiqEntryPrice(buySide);
        boolean reduceOnly = orderSection.isReduceOnlyOrCloseOnTrigger(!openOrder);
        double rs;
        // Reverse contracts use a separate liquidation formula, and both formulas receive
        // !openOrder as the close flag.
        if (reverseContract) {
            rs = LiqPriceCalculator.INSTANCE.getReverseSymbolLiqPriceByCreateOrder(symbol, positionSide, buySide, liq, size, !openOrder, reduceOnly);
        } else {
            rs = LiqPriceCalculator.INSTANCE.getLiqPriceByCreateOrder(symbol, positionSide, buySide, liq, size, !openOrder, reduceOnly);
        }
        // Only results strictly between priceSpan and 1,000,000 are shown: with a span of 0.001,
        // 0.0005 shows "--", while 25000.123 is formatted to pricePrecision decimals.
        if (rs <= priceSpan || rs >= 1000000) {
            esLiqPriceValueText.setText("--");
        } else {
            esLiqPriceValueText.setText(DecimalUtils.safeFixed(rs, pricePrecision));
        }

    }

    /**
     * The side is stored without any refresh, unlike onAOPUpdate.
     */
    public void updatePosSide(String side) {
        this.positionSide = side;
    }

    public void updateScaleCost(Map<String, String> data) {
        // A null map means no scaled cost is available, so "--" is shown.
        if (data == null) {
            costValueText.setText("--");
            return;
        }
        if (buySide) {
            costValueText.setText(data.get("Buy"));
        } else {
            costValueText.setText(data.get("Sell"));
        }
    }

    public void updateTradeType(OrderTradeType type, String buyPrice, String sellPrice) {
        orderType = type;
        // Scaled orders hide liquidation and the approximate value, and this method does not show
        // the approximate value again; only updateActionValueText does.
        if (type == OrderTradeType.ScaledOrder) {
            liqLayout.setVisibility(View.GONE);
            actionValueText.setVisibility(View.GONE);
        } else {
            // Liquidation visibility follows the same mode rule that setValue uses.
            if (!splitMode || openOrder) {
                liqLayout.setVisibility(View.VISIBLE);
            } else {
                liqLayout.setVisibility(View.GONE);
            }
        }
        updateActionText();
    }

    public void setOrderSection(ContractTradeCreateOrderView orderSection) {
        this.orderSection = orderSection;
    }

    public void updateUnit(int unit) {
        // The unit change takes effect on the display at once, but outside split-mode closing
        // updatePositionValues does nothing.
        sizeUnit = unit;
        updatePositionValues();
    }
}
