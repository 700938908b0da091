/*
 * Shows a list of open contract orders, one card per order, with side, order type, fill progress,
 * prices, take-profit/stop-loss and iceberg details, plus cancel and edit actions. The adapter
 * resolves localized labels and colors once in its constructor, and the inner view holder reads
 * them while binding each row from the current list. New data arrives through updateData, which
 * swaps the list and redraws every row. Cancelling goes from the cancel button to a confirmation
 * dialog, then to a trade-manager request whose callback closes the shared loading dialog that
 * cancelOrder opened.
 */
package com.selnenor.app.ui.trade.contract.tabview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.ui.trade.contract.ContractOrderDetailActivity;

import app.util.ColorUtils;

import com.selnenor.app.ui.trade.contract.common.OrderDistanceUtil;

import app.log.LoadingDialog;

import app.navigation.ActivityLauncher;

import app.util.DecimalUtils;

import app.trade.dialog.ContractOrderEditDialog;

import app.trade.order.OrderType;

import app.text.PriceFormatter;

import app.config.TradeConfig;

import java.util.List;

public class OpenOrderAdapter extends RecyclerView.Adapter {
    /**
     * Host activity, used to launch screens and build dialogs, so the context given to the
     * constructor must really be an Activity.
     */
    public Activity activity;
    /**
     * Rows to show; may be null, which getItemCount treats as empty, and it is held exactly as
     * passed to updateData, not copied.
     */
    public List<TContractOrderModel> items;

    /**
     * Localized labels looked up once at construction and reused by every row bind instead of
     * being resolved per row.
     */
    public String longLabel;
    public String shortLabel;
    public String openingLabel;
    public String closingLabel;
    public String filledLabel;
    public String tradeSizeLabel;
    public String orderPriceLabel;
    public String distanceLabel;
    public String positionSizeLabel;
    public String marketLabel;
    public String limitLabel;
    public String trailLabel;
    public String triggerPriceLabel;
    public String contLabel;
    public String trailingStopLabel;
    public String marketConditionalLabel;
    public String limitConditionalLabel;

    public String icebergLabel;

    /**
     * Text colors for buy (up) and sell (down) actions; greenBg and redBg are the matching button
     * backgrounds.
     */
    public int upColor;
    public int downColor;

    public int greenBg;
    public int redBg;

    /**
     * Shared progress dialog shown while a cancel request runs and dismissed by
     * OrderCancelCallback; cancelOrder recreates it if it has been cleared.
     */
    public LoadingDialog loadingDialog;

    /**
     * Display mode; when it equals 2, binding leaves the bottom divider as the layout inflated it.
     */
    public int mode;

    /**
     * The context is cast to Activity, so passing a non-activity context fails here with a
     * ClassCastException.
     */
    public OpenOrderAdapter(Context context, int mode) {
        activity = (Activity) context;
        this.mode = mode;

        longLabel = StringUtil.getString(R.string.placeOrderLong);
        shortLabel = StringUtil.getString(R.string.placeOrderShort);
        openingLabel = StringUtil.getString(R.string.contractOpeni);
        closingLabel = StringUtil.getString(R.string.contractClosei);
        filledLabel = StringUtil.getString(R.string.orderFilled);
        tradeSizeLabel = StringUtil.getString(R.string.tradeSize);
        orderPriceLabel = StringUtil.getString(R.string.placeOrderOrderP);
        distanceLabel = StringUtil.getString(R.string.placeOrderDistance);
        positionSizeLabel = StringUtil.getString(R.string.placeOrderPositionsize);

        marketLabel = StringUtil.getString(R.string.orderMarket);
        limitLabel = StringUtil.getString(R.string.orderLimit);
        trailLabel = StringUtil.getString(R.string.orderTrail);
        triggerPriceLabel = StringUtil.getString(R.string.orderTriggerP);
        contLabel = StringUtil.getString(R.string.trade_cont);
        trailingStopLabel = StringUtil.getString(R.string.trade_trailing_stop);
        marketConditionalLabel = StringUtil.getString(R.string.trade_market_conditional);
        limitConditionalLabel = StringUtil.getString(R.string.trade_limit_conditional);

        icebergLabel = StringUtil.getString(R.string.order_iceberg);
        upColor = context.getResources().getColor(R.color.upColor);
        greenBg = context.getResources().getColor(R.color.green_main_bg);

        downColor = context.getResources().getColor(R.color.downColor);
        redBg = context.getResources().getColor(R.color.red_main_bg);

        loadingDialog = new LoadingDialog(context);
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change tracking.
     */
    public void updateData(List<TContractOrderModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so the adapter has a single view type.
        int resLayout = R.layout.adapter_contract_open_order;
        View view = LayoutInflater.from(parent.getContext()).inflate(resLayout, parent, false);
        return new OpenOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tags the row with its position for the click-tracing hooks that also wrap each click
        // handler below.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // The cast holds because onCreateViewHolder only ever produces OpenOrderViewHolder.
        OpenOrderViewHolder openOrderViewHolder = (OpenOrderViewHolder) holder;
        TContractOrderModel model = items.get(position);
        openOrderViewHolder.bindData(model, position);
    }

    @Override
    public int getItemCount() {
        // The list is null until the first updateData call, so an empty count is reported then.
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    /**
     * Holds one order row's views, looked up once per inflated layout; bindData refills all of
     * them for whichever order the recycled row now shows.
     */
    public class OpenOrderViewHolder extends RecyclerView.ViewHolder {
        public TextView symbolText;
        public RoundTextView actionButton;
        public TextView fillHintText;
        public TextView amountFillText;
        public TextView priceHintText;
        public TextView priceText;
        public View triggerLayout;
        public TextView triggerHintText;
        public TextView triggerAmountText;
        public TextView tpText;
        public TextView slText;
        public TextView timeText;
        public TextView editButton;
        public TextView cancelButton;
        public View symbolLayout;

        public View bottomDivider;

        public View progressView;
        public TextView orderTypeText;
        public ProgressBar progressBar;
        public TextView progressText;

        public View tpslLayout;

        public View icebergLayout;
        public TextView icebergValueText;
        public TextView icebergTitleText;

        public OpenOrderViewHolder(@NonNull View itemView) {
            super(itemView);

            symbolText = itemView.findViewById(R.id.txt_contract_order_symbol);
            actionButton = itemView.findViewById(R.id.txt_contract_order_action);
            fillHintText = itemView.findViewById(R.id.txt_contract_order_fill_hint);
            amountFillText = itemView.findViewById(R.id.txt_contract_order_amount_fill);
            priceHintText = itemView.findViewById(R.id.txt_contract_order_price_hint);
            priceText = itemView.findViewById(R.id.txt_contract_order_price);

            triggerLayout = itemView.findViewById(R.id.layout_contract_order_trigger);
            triggerHintText = itemView.findViewById(R.id.txt_contract_order_triger_hint);
            triggerAmountText = itemView.findViewById(R.id.txt_contract_order_amount_triggerprice);

            tpText = itemView.findViewById(R.id.tpTv);
            slText = itemView.findViewById(R.id.slTv);
            timeText = itemView.findViewById(R.id.txt_contract_order_time);
            editButton = itemView.findViewById(R.id.btn_contract_order_edit);
            cancelButton = itemView.findViewById(R.id.btn_contract_order_cancel);
            symbolLayout = itemView.findViewById(R.id.symbolLayout);
            bottomDivider = itemView.findViewById(R.id.bottom_divider);

            progressView = itemView.findViewById(R.id.order_progress_view);
            tpslLayout = itemView.findViewById(R.id.tpslLayout);

            icebergLayout = itemView.findViewById(R.id.icebergLayout);
            orderTypeText = itemView.findViewById(R.id.orderTypeTv);
            icebergTitleText = itemView.findViewById(R.id.icebergTitleTv);
            icebergValueText = itemView.findViewById(R.id.icebergValueTv);

            progressText = itemView.findViewById(R.id.progressTv);
            progressBar = itemView.findViewById(R.id.orderProgressBar);
        }


        /**
         * Every visibility set here covers both branches because rows are recycled; leaving one
         * out would keep a previous order's section visible. Click listeners are also replaced on
         * each bind so they capture the current model.
         */
        @SuppressLint("SetTextI18n")
        public void bindData(TContractOrderModel model, int position) {
            symbolText.setText(ConfigManager.getInstance().getDisplayName(model.symbol));

            // Long names shrink the text: a 14-character display name gets 12sp, while 13 or fewer
            // characters keep 16sp.
            if (symbolText.getText().length() > 13) {
                symbolText.setTextSize(12);
            } else {
                symbolText.setTextSize(16);
            }

            // With merged positions only side matters and Buy means long. Otherwise a Long posSide
            // opens long on Buy and closes long on Sell; any other posSide closes short on Buy and
            // opens short on Sell. posSide must be non-null since equals is called on it.
            boolean isBuy = false;
            if (model.posSide.equals("Merged")) {
                if ("Buy".equals(model.side)) {
                    isBuy = true;
                    actionButton.setText(longLabel);
                } else {
                    actionButton.setText(shortLabel);
                }
            } else {
                if ("Long".equals(model.posSide)) {
                    if ("Buy".equals(model.side)) {
                        isBuy = true;
                        actionButton.setText(StringUtil.format("%s %s", openingLabel, longLabel));
                    } else {
                        actionButton.setText(StringUtil.format("%s %s", closingLabel, longLabel));
                    }
                } else {
                    if ("Buy".equals(model.side)) {
                        actionButton.setText(StringUtil.format("%s %s", closingLabel, shortLabel));
                        isBuy = true;
                    } else {
                        actionButton.setText(StringUtil.format("%s %s", openingLabel, shortLabel));
                    }
                }
            }

            // Buy actions get the up color on a green background, sell actions the down color on a
            // red one.
            actionButton.setTextColor(isBuy ? upColor : downColor);
            actionButton.getDelegate().setBackgroundColor(isBuy ? greenBg : redBg);
            actionButton.getDelegate().update();

            // Tapping the symbol area opens the trade screen for this order's symbol.
            symbolLayout.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                ActivityLauncher.startTrade(activity, model.symbol, false);
                NBSActionInstrumentation.onClickEventExit();
            });

            // Conditional orders that are neither take-profit nor stop-loss show trailing, market
            // or limit conditional labels; take-profit and stop-loss orders combine market or
            // limit with their kind, so a market-type stop loss reads Market Stop Loss. Other
            // orders show only limit or market.
            if (model.isContractConditionalOrder()) {
                boolean marketConditionalOrder = OrderType.isMarket(model.ordType);

                if (!model.isTakeProfitOrder() && !model.isStopLossOrder()) {
                    if (model.isTrailingStopOrder()) {
                        orderTypeText.setText(trailingStopLabel);
                    } else if (marketConditionalOrder) {
                        orderTypeText.setText(marketConditionalLabel);
                    } else {
                        orderTypeText.setText(limitConditionalLabel);
                    }
                } else {
                    if(model.isTakeProfitOrder()) {
                        if(marketConditionalOrder) {
                            orderTypeText.setText("Market Take Profit");
                        } else {
                            orderTypeText.setText("Limit Take Profit");
                        }
                    } else {
                        if(marketConditionalOrder) {
                            orderTypeText.setText("Market Stop Loss");
                        } else {
                            orderTypeText.setText("Limit Stop Loss");
                        }
                    }
                }
            } else {
                if (model.isLimit()) {
                    orderTypeText.setText(limitLabel);
                } else {
                    orderTypeText.setText(marketLabel);
                }
            }

            int tradeUnit;
            // Two-way symbols use their own configured trade unit; the chosen unit drives both the
            // unit label and the quantity calculations below.
            if (model.isTwoWaySymbol) {
                tradeUnit = TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT;
            } else {
                tradeUnit = TradeConfig.CONTRACT_TRADE_UNIT;
            }

            // 1: base currency, 2: quote currency, otherwise contracts
            String tradeUnitLabel;
            if(tradeUnit == 1) {
                tradeUnitLabel = model.baseSymbol;
            } else if(tradeUnit == 2) {
                tradeUnitLabel = model.displayQuoteCurrency;
            } else {
                tradeUnitLabel = contLabel;
            }
            // With unit 1, for example, the header reads the filled and size labels followed by
            // the base symbol in parentheses.
            fillHintText.setText(StringUtil.format("%s/%s(%s)", filledLabel, tradeSizeLabel, tradeUnitLabel));
            // Called with the chosen unit before fillValueStr and orderValueStr are read below.
            model.calFillValueStr(tradeUnit);

            int percent;

            // Conditional orders show the trigger section; the other branch hides it so a recycled
            // row does not keep it.
            if (model.isContractConditionalOrder()) {
                triggerLayout.setVisibility(View.VISIBLE);
                String fvStr_vStr = model.fillValueStr + "/" + model.orderValueStr;
                percent = calcPercent(model.fillValueStr, model.orderValueStr);
                // No order quantity: show the position size label as the total
                if (model.orderQty == 0) {
                    fvStr_vStr = model.fillValueStr + "/" + positionSizeLabel;
                    percent = calcPercent(model.fillValueStr, positionSizeLabel);
                }

                amountFillText.setText(fvStr_vStr);
                // The same distance string is used for both the order price line and the trigger
                // line.
                String distance = OrderDistanceUtil.calcDistance(model);
                String priceValue;
                if (OrderType.isMarket(model.ordType)) {
                    priceValue = marketLabel;
                } else {
                    priceValue = PriceFormatter.INSTANCE.displayPrice(model.price);
                }

                String priceLabel;
                // Distance is appended to the order price only while the order is New or
                // PartiallyFilled; any other status shows the bare price.
                if(model.ordStatus.equals("New") || model.ordStatus.equals("PartiallyFilled")) {
                    priceLabel = orderPriceLabel + "(" + distanceLabel + ")";
                    priceValue = priceValue + "(" + distance + ")";
                } else {
                    priceLabel = orderPriceLabel;
                }
                priceHintText.setText(priceLabel);
                priceText.setText(priceValue);
                String triggerLabel;
                String triggerValue;
                // Before triggering (Untriggered or Inactive) the trigger line shows price plus
                // distance, adding the trail label for trailing orders; the two trailing
                // take-profit peg types show activationPrice instead of triggerPriceStr.
                // pegPriceType must be non-null here.
                if (model.ordStatus.equals("Untriggered") || model.ordStatus.equals("Inactive")) {
                    String trailing = model.isTrail ? " " + trailLabel : "";
                    String price = model.pegPriceType.equals("TrailingTakeProfitPeg") || model.pegPriceType.equals("TrailingTakeProfitByProportionPeg") ? model.activationPrice : model.triggerPriceStr;
                    triggerLabel =  triggerPriceLabel + "(" + distanceLabel + ")";
                    triggerValue =  price + "(" + distance + trailing + ")";
                } else {
                    triggerLabel = triggerPriceLabel;
                    triggerValue = model.triggerPriceStr;
                }
                triggerHintText.setText(triggerLabel);
                triggerAmountText.setText(triggerValue);
            } else {
                // Plain orders always show the order price with its distance and no trigger
                // section.
                triggerLayout.setVisibility(View.GONE);
                amountFillText.setText(StringUtil.format("%s/%s", model.fillValueStr, model.orderValueStr));
                percent = calcPercent(model.fillValueStr, model.orderValueStr);
                priceHintText.setText(StringUtil.format("%s(%s)", orderPriceLabel, distanceLabel));
                priceText.setText(StringUtil.format("%s(%s)", PriceFormatter.INSTANCE.displayPrice(model.price), OrderDistanceUtil.calcDistance(model)));
            }

            // Since calcPercent never returns below 0, this hides the bar only at 0%, e.g. 0 of 5
            // filled; 2 of 5 shows 40%.
            if (percent <= 0) {
                progressView.setVisibility(View.GONE);
            } else {
                progressView.setVisibility(View.VISIBLE);
                progressText.setText(percent + "%");
                progressBar.setProgress(percent);
            }

            // The section appears if either take-profit or stop-loss is set; an unset side shows a
            // dash, so an order with only a stop loss shows "-" for take profit.
            if (model.takeProfitEp > 0 || model.stopLossEp > 0) {
                tpslLayout.setVisibility(View.VISIBLE);
                tpText.setText(model.takeProfitEp > 0 ? PriceFormatter.INSTANCE.displayPrice(model.takeProfitPrice) : "-");
                slText.setText(model.stopLossEp > 0 ? PriceFormatter.INSTANCE.displayPrice(model.stopLossPrice) : "-");
            } else {
                tpslLayout.setVisibility(View.GONE);
            }

            if (model.isIcebergOrder()) {
                icebergLayout.setVisibility(View.VISIBLE);
                icebergTitleText.setText(StringUtil.format("%s(%s)", icebergLabel, tradeUnitLabel));
                // Called with the chosen unit before icebergDisplayQty is read.
                model.calIcebergQty(tradeUnit);
                icebergValueText.setText(model.icebergDisplayQty);
            } else {
                icebergLayout.setVisibility(View.GONE);
            }

            timeText.setText(model.actionTime);

            cancelButton.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                showCancelDialog(model);
                NBSActionInstrumentation.onClickEventExit();
            });

            // Edit is hidden for OCO orders; a view that is GONE receives no clicks, so the
            // listener below only fires for other orders.
            editButton.setVisibility(isNotOcoOrder(model) ? View.VISIBLE : View.GONE);
            editButton.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                showEditDialog(model);
                NBSActionInstrumentation.onClickEventExit();
            });

            // Tapping anywhere else on the row opens the detail screen for this order.
            itemView.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                ContractOrderDetailActivity.startOpenOrderDetail(activity, model);
                NBSActionInstrumentation.onClickEventExit();
            });

            // Outside mode 2 the last row hides its divider, e.g. with 4 items position 3 has
            // none; items.size() is read here, so the list must be non-null while binding.
            if (mode != 2) {
                bottomDivider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
            }
        }
    }

    // Fill percentage, clamped to 0..100
    public final int calcPercent(String value, String totalValue) {
        // Example: value 3 of total 12 gives 3*100/12 = 25.0, rounded to 25; 0.5 of 3 gives 16.67,
        // rounded to 17. Any exception during parsing or division leaves 0, and a result such as
        // 120 ends up as 100.
        int percent = 0;
        try {
            double p = DecimalUtils.parseDoubleSafe(value) * 100d / DecimalUtils.parseDoubleSafe(totalValue);
            percent = (int) Math.round(p);
        } catch (Exception e) {

        }

        return Math.max(0, Math.min(100, percent));
    }

    /**
     * Asks for confirmation; only the right (confirm) button has a callback, and it passes the
     * model and dialog to cancelOrder.
     */
    public final void showCancelDialog(TContractOrderModel model) {
        new CommonAlertDialog.Builder(activity)
                .setMessageColor(ColorUtils.getColor(activity, R.color.text_h1))
                .setMessage(StringUtil.getString(R.string.OACHPcC))
                .setLeftButtonText(StringUtil.getString(R.string.btn_cancel))
                .setLeftButtonTextColor(activity.getResources().getColor(R.color.text_h3))
                .setRightButtonTextColor(activity.getResources().getColor(R.color.text_h1))
                .setRightButtonText(StringUtil.getString(R.string.btn_confirm))
                .setRightButtonCallback(dialog -> cancelOrder(model, dialog))
                .build()
                .show();
    }

    /**
     * A new edit dialog is built on each tap for the row's current model.
     */
    public final void showEditDialog(TContractOrderModel model) {
        ContractOrderEditDialog editDialog = new ContractOrderEditDialog(activity, model);
        editDialog.show();
    }

    /**
     * Used by bindData to decide whether the edit button is visible; true unless orderListType
     * marks an OCO order.
     */
    public final boolean isNotOcoOrder(TContractOrderModel model) {
        return !OrderType.isOCOOrder(model.orderListType);
    }

    /**
     * Shows the loading dialog, recreating it if cleared, then requests the cancel by symbol,
     * order id and position side; OrderCancelCallback dismisses the dialog on success or error.
     */
    public final void cancelOrder(TContractOrderModel model, CommonAlertDialog dialog) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.show();
        TradeManager.getInstance().cancelContractOrder(model.symbol, model.orderId, model.posSide, new OrderCancelCallback(this));
    }

}
