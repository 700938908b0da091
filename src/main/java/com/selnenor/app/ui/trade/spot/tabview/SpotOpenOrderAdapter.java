/*
 * Binds open spot orders to rows of a RecyclerView, one row per TSpotOrderModel in the list given
 * to updateData. The constructor caches colors and labels once. OpenOrderViewHolder.bindData then
 * fills each row from orders at its position: symbol, colored side, order type label, filled and
 * total amount, fill progress, iceberg size, price and trigger. Tapping a row opens the order
 * detail, tapping the symbol opens trading, edit opens an edit dialog, and cancel asks for
 * confirmation before calling TradeManager behind a loading dialog. mode only decides whether
 * bindData manages the bottom divider.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;
import app.log.LoadingDialog;
import app.log.Toast2;
import app.navigation.ActivityLauncher;
import app.net.callback.ResultCallback;
import app.text.PriceFormatter;
import app.trade.order.OrderType;
import app.util.DecimalUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.manager.market.item.TSpotOrderModel;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.ui.main.tabspot.trade.SpotOrderEditDialog;
import com.selnenor.app.ui.trade.spot.SpotOrderDetailActivity;

import java.util.List;

public class SpotOpenOrderAdapter extends RecyclerView.Adapter {
    /**
     * Used for resources, dialogs and screen launches for the whole life of the adapter.
     */
    public Activity activity;

    /**
     * Only compared with 2, in the divider logic at the end of bindData.
     */
    public int mode;

    /**
     * Null until updateData runs; getItemCount treats null as an empty list.
     */
    public List<TSpotOrderModel> orders;

    public int upColor;

    public int downColor;

    public String buyText;

    public String sellText;

    public String marketText;

    public String limitText;

    public String conditionalText;

    /**
     * A single dialog shared by every cancel request from this adapter.
     */
    public LoadingDialog loadingDialog;
    public int mainColor;

    public SpotOpenOrderAdapter(Activity pActivity, int pMode) {
        activity = pActivity;
        mode = pMode;
        loadingDialog = new LoadingDialog(activity);
        upColor = ContextCompat.getColor(activity, R.color.upColor);
        downColor = ContextCompat.getColor(activity, R.color.downColor);
        mainColor = ContextCompat.getColor(activity, R.color.main);
        buyText = activity.getResources().getString(R.string.orderBuy);
        sellText = activity.getResources().getString(R.string.orderSell);
        marketText = StringUtil.getString(R.string.orderMarket);
        limitText = StringUtil.getString(R.string.orderLimit);
        conditionalText = StringUtil.getString(R.string.orderConditional);
    }

    /**
     * Computes filled*100/total, rounded and clamped to 0..100; e.g. filled 0.3 and total 1.2 give
     * 25, and 1.5 of 1 gives 150, clamped to 100. A zero total gives NaN or infinity, which the
     * casts and clamp turn into 0, and any exception leaves the result at 0.
     */
    private int calcPercent(String filled, String total) {
        int percent = 0;
        try {
            percent = (int) Math.round(DecimalUtils.parseDoubleSafe(filled) * 100 / DecimalUtils.parseDoubleSafe(total));
        } catch (Exception ignore) {
        }
        return Math.max(0, Math.min(100, percent));
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder pHolder, int pPosition) {
        // Tags the row with its position for click instrumentation.
        NBSActionInstrumentation.setRowTagForList(pHolder,pPosition);
        // The cast holds because onCreateViewHolder builds only this holder type.
        OpenOrderViewHolder orderViewHolder = (OpenOrderViewHolder) pHolder;
        orderViewHolder.bindData(pPosition);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup pParent, int pViewType) {
        View contentView = LayoutInflater.from(pParent.getContext()).inflate(R.layout.adapter_spot_open_order, pParent, false);
        return new OpenOrderViewHolder(contentView);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy and redraws every row.
     */
    public void updateData(List<TSpotOrderModel> pTSpotOrderModels) {
        orders = pTSpotOrderModels;
        notifyDataSetChanged();
    }

    /**
     * Conditional orders whose ordType is market-like show the localized Market label instead of a
     * price; all other orders return the raw price string.
     */
    public final String resolvePrice(TSpotOrderModel pTSpotOrderModel) {
        if (OrderType.isConditional(pTSpotOrderModel.ordType)) {
            if (isMarketType(pTSpotOrderModel)) {
                return activity.getResources().getString(R.string.orderMarket);
            } else {
                return pTSpotOrderModel.price;
            }

        } else return pTSpotOrderModel.price;
    }

    /**
     * Exact, case-sensitive match against three ordType names.
     */
    public final boolean isMarketType(TSpotOrderModel pTSpotOrderModel) {
        return pTSpotOrderModel.ordType.equals("Market")
                || pTSpotOrderModel.ordType.equals("Stop")
                || pTSpotOrderModel.ordType.equals("MarketIfTouched");
    }

    /**
     * Only the confirm (right) button leads to doCancelOrder.
     */
    public final void cancelOrder(TSpotOrderModel pOrderModel) {
        new CommonAlertDialog.Builder(activity)
                .setMessage(activity.getResources().getString(R.string.OACHPcC))
                .setMessageColor(ContextCompat.getColor(activity, R.color.text_h1))
                .setLeftButtonText(activity.getResources().getString(R.string.btn_cancel))
                .setLeftButtonTextColor(ContextCompat.getColor(activity, R.color.text_h3))
                .setRightButtonTextColor(ContextCompat.getColor(activity, R.color.text_h1))
                .setRightButtonText(activity.getResources().getString(R.string.btn_confirm))
                .setRightButtonCallback(pCommonAlertDialog -> {
                    doCancelOrder(pOrderModel, pCommonAlertDialog);
                })
                .build().show();
    }

    /**
     * The loading dialog is dismissed on both outcomes, and neither callback edits orders, so the
     * row stays until updateData is called again.
     */
    public final void doCancelOrder(TSpotOrderModel pOrderModel, CommonAlertDialog pDialog) {
        loadingDialog.show();
        TradeManager.getInstance().cancelSpotOrder(pOrderModel.symbolAllName, pOrderModel.orderID,
                new ResultCallback<String>() {
                    @Override
                    public void onError(SelnenorException pE) {
                        loadingDialog.dismiss();
                        Toast2.error(pE.errorMsg);
                    }

                    @Override
                    public void onSuccess(String pData) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Looks up all row views once per holder; bindData reuses them when the row is recycled.
     */
    public class OpenOrderViewHolder extends RecyclerView.ViewHolder {
        public TextView symbolTv;

        public TextView sideTv;

        public TextView amountHintTv;

        public TextView amountFilledTv;

        public TextView amountTotalTv;

        public TextView priceTv;

        public TextView timeTv;

        public TextView cancelBtn;

        public TextView editBtn;

        public TextView triggerPriceTv;

        public View triggerPriceLayout;
        public View bottomDivider;
        public TextView orderTypeTv;

        public TextView icebergTitleTv;
        public TextView icebergValueTv;

        public View icebergLayout;
        public View progressLayout;
        public TextView progressTv;
        public ProgressBar progressBar;

        public OpenOrderViewHolder(@NonNull View pItemView) {
            super(pItemView);

            symbolTv = pItemView.findViewById(R.id.txt_spot_order_symbol);
            sideTv = pItemView.findViewById(R.id.txt_spot_order_action);
            amountFilledTv = pItemView.findViewById(R.id.txt_spot_order_amount_fill);
            amountTotalTv = pItemView.findViewById(R.id.txt_spot_order_amount_num);
            priceTv = pItemView.findViewById(R.id.txt_spot_order_price);
            timeTv = pItemView.findViewById(R.id.txt_spot_order_time);
            amountHintTv = pItemView.findViewById(R.id.txt_spot_order_amount_hint);

            cancelBtn = pItemView.findViewById(R.id.btn_spot_order_cancel);
            editBtn = pItemView.findViewById(R.id.btn_spot_order_edit);
            // Visible by default; bindData later shows or hides it for each order.
            editBtn.setVisibility(View.VISIBLE);

            triggerPriceTv = pItemView.findViewById(R.id.triggerPriceTv);
            triggerPriceLayout = pItemView.findViewById(R.id.triggerPriceLayout);
            bottomDivider = pItemView.findViewById(R.id.bottom_divider);
            orderTypeTv = pItemView.findViewById(R.id.orderTypeTv);

            icebergTitleTv = pItemView.findViewById(R.id.icebergTitleTv);
            icebergValueTv = pItemView.findViewById(R.id.icebergValueTv);
            icebergLayout = pItemView.findViewById(R.id.icebergLayout);
            progressLayout = pItemView.findViewById(R.id.order_progress_view);
            progressTv = pItemView.findViewById(R.id.progressTv);
            progressBar = pItemView.findViewById(R.id.orderProgressBar);
        }

        /**
         * Click listeners are set again on every bind so that a recycled row acts on the order now
         * at this position.
         */
        public void bindData(int pPosition) {
            TSpotOrderModel order = orders.get(pPosition);
            boolean isCondition = OrderType.isConditional(order.ordType);

            // When the symbol has no product config, the raw symbol name is shown instead of the
            // display symbol.
            BaseProduct product = ConfigManager.getInstance().getSpotProductsBySymbol(order.symbolAllName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    SpotOrderDetailActivity.startOpenOrderDetail(activity, order);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            if (product == null) {
                symbolTv.setText(order.symbolAllName);
            } else {
                symbolTv.setText(product.displaySymbol);
            }
            // Both branches set the size so a recycled row does not keep a stale one; e.g. a
            // 17-character symbol uses size 12.
            if (symbolTv.getText().length() > 16) {
                symbolTv.setTextSize(12);
            } else symbolTv.setTextSize(16);
            // Case-insensitive match on Buy; any other side, including null, is shown as a sell in
            // the down color.
            if ("Buy".equalsIgnoreCase(order.side)) {
                sideTv.setText(buyText);
                sideTv.setTextColor(upColor);
                sideTv.setBackgroundResource(R.drawable.shape_solid_up_8percent_corner_4dp);
            } else {
                sideTv.setText(sellText);
                sideTv.setTextColor(downColor);
                sideTv.setBackgroundResource(R.drawable.shape_solid_down_8percent_corner_4dp);
            }

            // The label comes from the model's own helpers, not from isMarketType; e.g. a
            // conditional market order reads as the market label plus the conditional label.
            if (order.isConditionalOrder()) {
                if (order.isMarketOrder()) {
                    orderTypeTv.setText(
                            StringUtil.format(
                                    "%s %s",
                                    marketText,
                                    conditionalText
                            ));
                } else {
                    orderTypeTv.setText(StringUtil.format(
                            "%s %s",
                            limitText,
                            conditionalText
                    ));
                }
            } else {
                if (order.isLimitOrder()) {
                    orderTypeTv.setText(limitText);
                } else {
                    orderTypeTv.setText(marketText);
                }
            }

            amountHintTv.setText(activity.getResources().getString(R.string.tradeAmount) + "(" + order.unitCurrency + ")");
            amountFilledTv.setText("" + order.filledAmount);
            amountTotalTv.setText("/" + order.symbolNum);

            // The fill progress is hidden when the percent is 0, including when the values cannot
            // be parsed.
            int percent = calcPercent(order.filledAmount, order.symbolNum);
            if (percent <= 0) {
                progressLayout.setVisibility(View.GONE);
            } else {
                progressLayout.setVisibility(View.VISIBLE);
                progressTv.setText(percent + "%");
                progressBar.setProgress(percent);

            }

            // Iceberg orders show their displayed quantity labelled with the unit currency.
            if (order.isIceberg()) {
                icebergLayout.setVisibility(View.VISIBLE);
                icebergTitleTv.setText(StringUtil.format(
                        "%s(%s)",
                        StringUtil.getString(R.string.order_iceberg),
                        order.unitCurrency));
                icebergValueTv.setText(order.displayQtyStr);
            } else {
                icebergLayout.setVisibility(View.GONE);
            }

            // The price goes through resolvePrice first, so market-like conditional orders show
            // the Market label.
            priceTv.setText(PriceFormatter.INSTANCE.displayPrice(resolvePrice(order)));
            timeTv.setText(order.timeShow);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    NBSActionInstrumentation.onClickEventEnter(pView);
                    // Records a single-cancel click event before the confirmation dialog opens.
                    Analytics2.click("spot", "cancel_single");
                    cancelOrder(order);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            boolean isEditSupport = order.isEditSupport();

            if (isEditSupport) {
                editBtn.setVisibility(View.VISIBLE);
            } else {
                editBtn.setVisibility(View.GONE);
            }
            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    NBSActionInstrumentation.onClickEventEnter(pView);
                    SpotOrderEditDialog dialog = new SpotOrderEditDialog(activity, order);
                    dialog.show();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            symbolTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    NBSActionInstrumentation.onClickEventEnter(pView);
                    ActivityLauncher.startTrade(activity, order.symbolAllName, true);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            if (isCondition) {
                triggerPriceLayout.setVisibility(View.VISIBLE);
                // The trigger type text is joined directly in front of the formatted trigger
                // price.
                triggerPriceTv.setText(order.triggerType + PriceFormatter.INSTANCE.displayPrice(order.trigger));
            } else {
                triggerPriceLayout.setVisibility(View.GONE);
                // Reset to a placeholder so a recycled row does not show another order's trigger.
                triggerPriceTv.setText("--");
            }

            // In mode 2 the divider is left as it is; otherwise only the last row hides it, e.g.
            // with 5 orders, position 4.
            if (mode != 2) {
                bottomDivider.setVisibility(pPosition == orders.size() - 1 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
