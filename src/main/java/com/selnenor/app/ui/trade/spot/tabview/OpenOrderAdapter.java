/*
 * Shows open spot margin orders in a RecyclerView, with one row per entry of the list passed to
 * updateData. Each OrderViewHolder formats one order's symbol, side, order type, filled and total
 * amount with a fill-progress bar, price, creation time and trigger price, using the product
 * config from ConfigManager. Tapping a row opens the order detail screen, and tapping the symbol
 * opens trading for that symbol. The cancel button opens a confirm dialog. Its right button shows
 * the shared loading dialog and sends the cancel request through TradeManager, and CancelCallback
 * dismisses the loading dialog when the request ends.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;
import app.log.LoadingDialog;
import app.navigation.ActivityLauncher;
import app.product.ProductConfig;
import app.text.PriceFormatter;
import app.trade.order.OrderType;
import app.util.DecimalUtils;
import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginOrder;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.ui.trade.spot.SpotMarginOrderDetailActivity;

import app.util.ColorUtils;

import java.util.List;

public class OpenOrderAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Read only at the end of bindData, where any value other than 2 lets the last row hide its
     * bottom divider.
     */
    public int mode;
    /**
     * Stays null until updateData is called, and getItemCount counts null as zero rows. Rows read
     * it by position, so a new list should go through updateData so the view is redrawn.
     */
    public List<TSpotMarginOrder> items;
    /**
     * A single dialog shared by every cancel request: doCancelOrder shows it and CancelCallback
     * dismisses it on success or on error.
     */
    public final LoadingDialog loadingDialog;
    public int upColor;
    public int downColor;
    public int mainColor;
    public String buyText;
    public String sellText;

    public String marketText;

    public String limitText;
    public String conditionalText;

    /**
     * Colours and labels are resolved once here rather than on every bind. Buy and sell come from
     * the activity's resources, and the order-type labels come from StringUtil.
     */
    public OpenOrderAdapter(Activity activity,int mode) {
        this.activity = activity;
        this.mode = mode;
        loadingDialog = new LoadingDialog(activity);
        upColor = ColorUtils.getColor(activity, R.color.upColor);
        downColor = ColorUtils.getColor(activity, R.color.downColor);
        mainColor = ColorUtils.getColor(activity, R.color.main);
        buyText = activity.getResources().getString(R.string.orderBuy);
        sellText = activity.getResources().getString(R.string.orderSell);
        marketText = StringUtil.getString(R.string.orderMarket);
        limitText = StringUtil.getString(R.string.orderLimit);
        conditionalText=StringUtil.getString(R.string.orderConditional);
    }

    /**
     * Turns filled and total amount strings into a whole percentage. For example, "2.5" filled of
     * "10" gives round(250.0 / 10) = 25. Any exception thrown while parsing or dividing leaves the
     * result at 0.
     */
    private int computePercent(String fillStr, String totalStr) {
        int p = 0;
        try {
            double filled = DecimalUtils.parseDoubleSafe(fillStr);
            double totalD = DecimalUtils.parseDoubleSafe(totalStr);
            p = (int) Math.round((filled * 100.0) / totalD);
        } catch (Exception ignored) {
            // treat parse errors as 0%
        }
        // Clamps the value into 0..100 so the label and the progress bar never show a negative or
        // over-full fill.
        return Math.max(0, Math.min(100, p));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // The cast holds because onCreateViewHolder builds an OrderViewHolder for every view type.
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        orderViewHolder.bindData(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        view = inflater.inflate(R.layout.adapter_spot_margin_open_order, parent, false);
        return new OrderViewHolder(view);
    }

    /**
     * Formats the order's priceRp to the symbol's price precision. Conditional orders that
     * isMarketType accepts show the localized market label instead of a number. Every other order,
     * conditional or not, gets the formatted price.
     */
    public final String getPriceText(TSpotMarginOrder spotOpenOrder) {
        String price = "";
        int pricePrecision = ConfigManager.getInstance().pricePrecision(spotOpenOrder.symbol);
        if (OrderType.isConditional(spotOpenOrder.ordType)) {
            if (isMarketType(spotOpenOrder)) {
                price = activity.getResources().getString(R.string.orderMarket);
            } else {
                double priceNum = DecimalUtils.safeDouble(spotOpenOrder.priceRp);
                price = DecimalUtils.safeFixed(priceNum, pricePrecision);
            }

            return price;
        }

        double priceNum = DecimalUtils.safeDouble(spotOpenOrder.priceRp);
        return DecimalUtils.safeFixed(priceNum, pricePrecision);
    }


    /**
     * Compares the order type case-sensitively against Market, Stop and MarketIfTouched.
     */
    public final boolean isMarketType(TSpotMarginOrder spotOpenOrder) {
        return spotOpenOrder.ordType.equals("Market") || spotOpenOrder.ordType.equals("Stop") || spotOpenOrder.ordType.equals("MarketIfTouched");
    }

    /**
     * Holds one row's views, which are looked up once when the row is created. bindData fills them
     * again with a new order each time the row is reused.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView actionView;
        public TextView statusView;
        public TextView amountFillView;
        public TextView amountNumView;
        public TextView priceView;
        public TextView timeView;
        public TextView cancelButton;
        public TextView symbolView;
        public TextView amountHintView;
        public TextView triggerPriceView;
        public View triggerPriceLayout;
        public View bottomDivider;
        public TextView orderTypeView;
        public View icebergLayout;
        public View progressLayout;
        public TextView progressView;
        public ProgressBar progressBar;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            symbolView = itemView.findViewById(R.id.txt_spot_order_symbol);
            actionView = itemView.findViewById(R.id.txt_spot_order_action);
            statusView = itemView.findViewById(R.id.txt_spot_order_status);
            amountFillView = itemView.findViewById(R.id.txt_spot_order_amount_fill);
            amountNumView = itemView.findViewById(R.id.txt_spot_order_amount_num);
            priceView = itemView.findViewById(R.id.txt_spot_order_price);
            timeView = itemView.findViewById(R.id.txt_spot_order_time);
            amountHintView = itemView.findViewById(R.id.txt_spot_order_amount_hint);
            cancelButton = itemView.findViewById(R.id.btn_spot_order_cancel);
            triggerPriceView = itemView.findViewById(R.id.triggerPriceTv);
            triggerPriceLayout = itemView.findViewById(R.id.triggerPriceLayout);
            bottomDivider = itemView.findViewById(R.id.bottom_divider);
            orderTypeView=itemView.findViewById(R.id.orderTypeTv);
            icebergLayout = itemView.findViewById(R.id.icebergLayout);
            progressLayout = itemView.findViewById(R.id.order_progress_view);
            progressView = itemView.findViewById(R.id.progressTv);
            progressBar = itemView.findViewById(R.id.orderProgressBar);

        }

        /**
         * A recycled row still shows the previous order, so each branch below sets both states of
         * what it touches: text size 12 or 16, visible or gone, and the listeners.
         */
        public void bindData(int position) {
            TSpotMarginOrder spotOpenOrder = items.get(position);
            boolean isStop = OrderType.isConditional(spotOpenOrder.ordType);
            BaseProduct product = ConfigManager.getInstance().getSpotProductsBySymbol(spotOpenOrder.symbol);
            // Listeners are set again on every bind so they capture this order and not the one the
            // recycled row showed before.
            itemView.setOnClickListener(v -> onItemClick(spotOpenOrder, v));
            // Falls back to the raw symbol when no spot product config exists for it.
            if (product == null) {
                symbolView.setText(spotOpenOrder.symbol);
            } else {
                symbolView.setText(product.displaySymbol);
            }


            // Display names longer than 16 characters drop to 12sp. The else branch puts recycled
            // rows back to 16sp.
            if (symbolView.getText().length() > 16) {
                symbolView.setTextSize(12);
            } else {
                symbolView.setTextSize(16);
            }
            // The side comparison ignores case. Any other value, including null, is shown as a
            // sell.
            if ("Buy".equalsIgnoreCase(spotOpenOrder.side)) {
                actionView.setText(buyText);
                actionView.setTextColor(upColor);
                actionView.setBackgroundResource(R.drawable.shape_solid_up_8percent_corner_4dp);
            } else {
                actionView.setText(sellText);
                actionView.setTextColor(downColor);
                actionView.setBackgroundResource(R.drawable.shape_solid_down_8percent_corner_4dp);
            }

            // Conditional orders get a two-part label, such as the market label followed by the
            // conditional label. Plain orders get just the limit or market label.
            if (spotOpenOrder.isConditionalOrder()){
                if (spotOpenOrder.isMarketOrder()){
                    //市价条件单
                    orderTypeView.setText(StringUtil.format("%s %s",marketText,conditionalText));
                }else {
                    //限价条件单
                    orderTypeView.setText(StringUtil.format("%s %s",limitText,conditionalText));
                }
            }else if (spotOpenOrder.isLimitOrder()){
                //限价单
                orderTypeView.setText(limitText);
            }else {
                //市价单
                orderTypeView.setText(marketText);
            }

            // qtyType decides the measure for the amounts. ByBase, matched case-sensitively, uses
            // the base currency's quantities and precision; any other value uses the quote
            // currency's.
            boolean isByBase = spotOpenOrder.qtyType.equals("ByBase");
            String showCurrency = isByBase ? spotOpenOrder.baseCurrency : spotOpenOrder.quoteCurrency;
            amountHintView.setText(activity.getResources().getString(R.string.tradeAmount) + "(" + showCurrency + ")");

            // Iceberg details are always hidden in this list.
            icebergLayout.setVisibility(View.GONE);
            if ("Buy".equalsIgnoreCase(spotOpenOrder.side)) {
                actionView.setText(activity.getResources().getString(R.string.orderBuy));
                actionView.setTextColor(upColor);
            } else {
                actionView.setText(activity.getResources().getString(R.string.orderSell));
                actionView.setTextColor(downColor);
            }

            amountHintView.setText(StringUtil.format("%s(%s)",StringUtil.getString(R.string.tradeAmount),isByBase? spotOpenOrder.baseCurrency : spotOpenOrder.quoteCurrency));


            // 数量表：当下单方式为“按计价币下单”时，显示对应的计价币数量；进度(已成交/总量)同样使用所选口径
            int fractionDigits = 8;
            // Precision defaults to 8 fraction digits when the symbol has no product config.
            // Otherwise it follows the chosen measure, for example baseQtyPrecision for a ByBase
            // order.
            ProductConfig cfg = ConfigManager.getInstance().getSpotProductsBySymbol(spotOpenOrder.symbol);
            if (null != cfg) {
                fractionDigits = isByBase ? cfg.baseQtyPrecision : cfg.quoteQtyPrecision;
            }
            // 已成交与下单总量：按所选口径展示
            String cumToShow = DecimalUtils.safeFixed(DecimalUtils.safeDouble(isByBase ? spotOpenOrder.cumBaseQtyRq : spotOpenOrder.cumQuoteQtyRq), fractionDigits);
            String totalToShow = DecimalUtils.safeFixed(DecimalUtils.safeDouble(isByBase ? spotOpenOrder.baseQtyRq : spotOpenOrder.quoteQtyRq), fractionDigits);

            // 进度显示：已成交/总量（按所选口径）；当成交量为 0 时不显示进度
            int percent = computePercent(cumToShow, totalToShow);
            // A zero fill, or a result left at 0 by a parse error, hides the whole progress block.
            if ((percent <= 0)) {
                progressLayout.setVisibility(View.GONE);
            } else {
                progressLayout.setVisibility(View.VISIBLE);
                progressView.setText(percent + "%");
                progressBar.setProgress(percent);
            }

            // Shown as filled followed by "/total", for example 2.5000 and /10.0000 when the
            // precision is 4.
            amountFillView.setText(cumToShow);
            amountNumView.setText(StringUtil.format("/%s", totalToShow));

            // getPriceText returns either a formatted number or the market label, and
            // PriceFormatter applies display formatting to that text.
            priceView.setText(PriceFormatter.INSTANCE.displayPrice(getPriceText(spotOpenOrder)));

            // createTimeNs is in nanoseconds, so dividing by 1,000,000 gives epoch milliseconds;
            // for example, 1,500,000,000,000,000,000 ns becomes 1,500,000,000,000 ms.
            long nsMs = spotOpenOrder.createTimeNs / 1000000;
            String time = " ";
            // Times within the current year omit the year, and older times include it.
            if (TimeUtils.isSameYear(nsMs)) {
                time = TimeUtils.timeStr(nsMs, "MM-dd HH:mm:ss");
            } else {
                time = TimeUtils.timeStr(nsMs, "yyyy-MM-dd HH:mm:ss");
            }
            timeView.setText(time);


            cancelButton.setOnClickListener(v -> onCancelClick(spotOpenOrder, v));
            symbolView.setOnClickListener(v -> onSymbolClick(spotOpenOrder, v));


            // Conditional orders show the trigger price prefixed with ≥ for a Rising stop
            // direction, ≤ for Falling, and no sign otherwise. Other orders hide the trigger row
            // and reset its text to --.
            if (isStop) {
                triggerPriceLayout.setVisibility(View.VISIBLE);
                String symbolStr = "";
                if (spotOpenOrder.stopDirection.equals("Rising")) {
                    symbolStr = "≥";
                } else if (spotOpenOrder.stopDirection.equals("Falling")) {
                    symbolStr = "≤";
                } else {
                    symbolStr = "";
                }
                triggerPriceView.setText(symbolStr + PriceFormatter.INSTANCE.displayPrice(spotOpenOrder.getTriggerPriceStr()));
            } else {
                triggerPriceLayout.setVisibility(View.GONE);
                triggerPriceView.setText("--");
            }

            // In mode 2 the divider keeps whatever visibility it already has. Otherwise only the
            // last row hides it, so the list does not end with a line.
            if (mode != 2) {
                bottomDivider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
            }

        }

        /**
         * Each click handler is wrapped in the NBS instrumentation enter and exit calls around its
         * real action.
         */
        public final void onItemClick(TSpotMarginOrder spotOpenOrder, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            SpotMarginOrderDetailActivity.startOpenOrderDetail(activity, spotOpenOrder);
            NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * Records the tap in analytics and then only asks for confirmation. No cancel request is
         * sent until the dialog's right button is pressed.
         */
        public final void onCancelClick(TSpotMarginOrder spotOpenOrder, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            Analytics2.click("spot", "cancel_single");
            showCancelConfirm(spotOpenOrder);
            NBSActionInstrumentation.onClickEventExit();
        }

        public final void onSymbolClick(TSpotMarginOrder spotOpenOrder, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            ActivityLauncher.startTrade(activity, spotOpenOrder.symbol, true);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Shows the loading dialog before the request goes out so that CancelCallback has it to
     * dismiss on either outcome.
     */
    public final void doCancelOrder(TSpotMarginOrder order, CommonAlertDialog dialog) {
        loadingDialog.show();
        TradeManager.getInstance().cancelSpotMarginOrder(order.symbol, order.orderID, new CancelCallback(OpenOrderAdapter.this));
    }

    /**
     * Builds a confirm dialog with cancel on the left and confirm on the right. Only the right
     * button has a callback, and it passes this order to doCancelOrder.
     */
    public final void showCancelConfirm(TSpotMarginOrder order) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog.Builder(activity)
                .setMessageColor(ColorUtils.getColor(activity, R.color.text_h1))
                .setMessage(StringUtil.getString(R.string.OACHPcC))
                .setLeftButtonText(StringUtil.getString(R.string.btn_cancel))
                .setLeftButtonTextColor(activity.getResources().getColor(R.color.text_h3))
                .setRightButtonTextColor(activity.getResources().getColor(R.color.text_h1))
                .setRightButtonText(StringUtil.getString(R.string.btn_confirm))
                .setRightButtonCallback(dialog -> doCancelOrder(order, dialog))
                .build();

        commonAlertDialog.show();
    }

    /**
     * Keeps the given list reference instead of a copy and redraws all rows, because any entry may
     * have changed.
     */
    public void updateData(List<TSpotMarginOrder> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
