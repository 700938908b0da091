/*
 * Shows a confirmation dialog for a scale order, which is a ladder of limit orders between a start
 * price and an end price, and submits it. The constructor reads per-symbol settings and
 * precisions, and onCreateView then builds the views and listeners. Selecting a distribution type
 * or an order count calls fetchPreview, which replaces the shared prices and sizes lists with the
 * server's ladder. Rows edited in edit mode write straight into those lists, and updateTotals
 * refreshes the size, average price and cost figures. submitScaleOrder turns the same two lists
 * into one batch request, adding trigger fields when a trigger price was given.
 */
package grid;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.DensityUtils;

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.main.tabcontract.trade.scaleorder.ContractScaleType;
import com.selnenor.app.ui.main.tabcontract.trade.scaleorder.ScaleOrderPreviewResp;
import com.selnenor.app.ui.main.tabcontract.trade.scaleorder.ScaleOrderResp;
import com.selnenor.app.ui.trade.contract.common.OrderPriceType;
import com.selnenor.app.ui.trade.view.TradeCheckbox;
import com.selnenor.app.ui.trade.view.TradeImgCheckbox;

import app.log.LoadingDialog;
import app.log.Toast2;
import app.model.ContractTicker;
import app.orderbook.OrderBookLevel;
import app.product.ContractProduct;
import app.leverage.ContractSizeCalculator;
import app.net.callback.ResultCallback;
import app.setting.LanguageUtils;
import app.market2.MarketManager;
import orderbook.OrderBookManager;
import decoration.DebouncedClickListener;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScaleOrderPreviewDialog extends BaseDialog {

    public TextView orderCountTv;
    public TradeCheckbox flatBox;
    public TextView costValueTv;
    public TradeImgCheckbox incrementBox;
    public TradeImgCheckbox decreaseBox;
    public TextView actionTv;
    public BaseRecyclerAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Maximum price accepted by each row's price field, already divided by 10^priceScale in
     * initViews.
     */
    public double priceLimit;
    public double tickSize;
    /**
     * Quantity limit converted to coin at the last price in initViews. Nothing in this class reads
     * it after that.
     */
    public double sizeLimit;
    /**
     * Per-order prices from the latest preview. This is a parallel list to sizes, index for index,
     * and it is also the adapter's data list.
     */
    public List prices;
    /**
     * Per-order quantities matching prices by index; row edits overwrite entries in place.
     */
    public List sizes;
    public TextView orderNumTv;
    public View actionLayout;
    public View editLayout;
    public View orderCountLayout;
    public View sizeDisLayout;
    public View editTypeLayout;
    public TextView saveTv;
    /**
     * When true, rows are editable and the save button replaces the action button.
     */
    public boolean editMode = false;
    public TextView typeTv;
    public TextView avgPriceTv;
    public LoadingDialog loadingDialog;

    //入参
    public String symbol;
    public double startPrice;
    public double endPrice;
    public double totalSizeInput;
    public int orderCount;
    public double minSize;
    /**
     * Upper bound for the edited total size, fixed at the size passed in when the dialog is
     * created.
     */
    public double maxTotalSize; //初始最大值
    /**
     * Size field on the trade screen; each row's size field copies its initial settings from it.
     */
    public TradeEditText sizeEditText;
    public ContractScaleType scaleType;
    public boolean isBuy;
    public boolean isOpenPosition;
    public boolean postOnly;
    public boolean reduceOnly;
    /**
     * Selects units: 2 is quote currency, 3 is contracts, and any other value is coin.
     * updateTotals also uses 1 to label sizes in the base coin.
     */
    public int quantityType;

    public int qtyPrecision = 4;
    public int valuePrecision = 4;

    public double qtyStepSize = 0.001;
    public int pricePrecision;
    public boolean isTwoWaySupported;
    public boolean isTwoWayPositionMode;
    public String positionSide;
    public boolean reverseContract;
    public int priceScale;
    public String baseCoin;
    public String quoteCoin;
    /**
     * 10^priceScale, used to turn decimal prices into scaled integers for contracts that do not
     * support two-way mode.
     */
    public double priceScaleFactor;
    public TextView sizeNoticeTv;

    /**
     * Sum of the current sizes, set by updateTotals and checked against minSize on submit.
     */
    public double totalSize;
    public double avgPrice;
    public double triggerPrice;
    public OrderPriceType orderPriceType;
    public TextView triggerPriceTv;
    public View triggerPriceLayout;

    /**
     * The orderCount argument is a double and is truncated to an int, so 5.9 becomes 5. The
     * totalSize argument is stored twice: once as the size sent to the preview API and once as the
     * ceiling for edited totals.
     */
    public ScaleOrderPreviewDialog(
            Context context,
            String symbol,
            double startPrice,
            double endPrice,
            double totalSize,
            double orderCount,
            double minSize,
            TradeEditText sizeEditText,
            ContractScaleType scaleType,
            boolean isBuy,
            boolean isOpenPosition,
            boolean postOnly,
            boolean reduceOnly,
            int quantityType,
            double triggerPrice,
            OrderPriceType orderPriceType
    ) {
        super(context, 2);
        this.symbol = symbol;
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        this.totalSizeInput = totalSize;
        this.maxTotalSize = totalSize;
        this.orderCount = (int) orderCount;
        this.minSize = minSize;
        this.sizeEditText = sizeEditText;
        this.scaleType = scaleType;
        this.isBuy = isBuy;
        this.isOpenPosition = isOpenPosition;
        this.postOnly = postOnly;
        this.reduceOnly = reduceOnly;
        this.quantityType = quantityType;
        this.triggerPrice = triggerPrice;
        this.orderPriceType = orderPriceType;

        pricePrecision = ConfigManager.getInstance().pricePrecision(this.symbol);
        isTwoWaySupported = SymbolUtils.isSupportTwoWayContract(this.symbol);
        isTwoWayPositionMode = ConfigManager.getInstance().isTwoWayPositionMode(this.symbol);
        // "Merged" marks one-way mode. updateActionText and the cost calculation both read this
        // value.
        positionSide = isTwoWayPositionMode ? (isBuy ? "Long" : "Short") : "Merged";
        reverseContract = ConfigManager.getInstance().isReverseContract(this.symbol);
        priceScale = ConfigManager.getInstance().contractPriceScale(this.symbol);
        baseCoin = SymbolUtils.toBase(this.symbol);
        quoteCoin = ConfigManager.getInstance().getQuoteCurrencyBySymbol(this.symbol);
        priceScaleFactor = Math.pow(10, ConfigManager.getInstance().contractPriceScale(this.symbol));

        // Two-way-capable symbols take the product's quantity precision and step for both quantity
        // and value. Other symbols use the base coin's value precision for reverse contracts and
        // the multiplier's decimal places otherwise. If a two-way product is missing, the defaults
        // of 4 and 0.001 stay.
        if (isTwoWaySupported) {
            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(this.symbol);
            if (product != null) {
                qtyPrecision = product.qtyPrecision;
                valuePrecision = qtyPrecision;
                qtyStepSize = product.qtyStepSize;
            }
        } else {
            if (reverseContract) {
                valuePrecision = ConfigManager.getInstance().currencyValuePrecision(baseCoin);
            } else {
                // number of decimal places of the contract multiplier
                double contractMul = ConfigManager.getInstance().getContractMultiplier(this.symbol);
                // Counts the decimal places of the multiplier in its shortest decimal form. For
                // example, 0.01 gives 2, 0.7 gives 1 and 5 gives 0.
                int precision = 0;
                // Whole multipliers skip the BigDecimal step and keep 0. This matters because a
                // value such as 10 strips to scale -1, which the Math.max would also clamp to 0.
                if ((int) contractMul < contractMul) {
                    precision = Math.max(0, BigDecimal.valueOf(contractMul).stripTrailingZeros().scale());
                }
                valuePrecision = precision;
            }
        }
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_scale_order_preview;
    }

    @Override
    public void onCreateView(View parentView) {
        initViews();
        bindListeners();
    }

    /**
     * Looks up the views, fills in the static labels and builds the row adapter. It finishes by
     * calling updateScaleTypeView, which starts the first preview fetch.
     */
    private void initViews() {
        flatBox = findViewById(R.id.flatBox);
        incrementBox = findViewById(R.id.incrementBox);
        decreaseBox = findViewById(R.id.decreaseBox);
        flatBox.setIsOnlyClickChecked(true);
        incrementBox.setIsOnlyClickChecked(true);
        decreaseBox.setIsOnlyClickChecked(true);
        ((TextView) findViewById(R.id.titleTv)).setText(
                StringUtil.getString(R.string.scale_order_preview) + "-" + SymbolUtils.toDisplay(this.symbol)
        );
        actionTv = findViewById(R.id.actionTv);
        typeTv = findViewById(R.id.typeTv);
        orderNumTv = findViewById(R.id.orderNumTv);
        avgPriceTv = findViewById(R.id.avgPriceTv);
        totalSizeTv = findViewById(R.id.totalSizeTv);
        sizeNoticeTv = findViewById(R.id.sizeNoticeTv);
        costValueTv = findViewById(R.id.costValueTv);
        orderCountTv = findViewById(R.id.orderCountTv);
        triggerPriceTv = findViewById(R.id.triggerPriceTv);
        triggerPriceLayout = findViewById(R.id.triggerPriceLayout);
        // The trigger row appears only for a positive trigger price. The sign shows which side of
        // the current price the trigger sits on. For example, a last-price trigger of 100 with a
        // last price of 95 reads "LP ≥ 100", and with 105 it reads "LP ≤ 100".
        if (triggerPrice > 0) {
            triggerPriceLayout.setVisibility(View.VISIBLE);
            String triggerType;
            double currentPrice;
            if (orderPriceType == OrderPriceType.MarketPrice) {
                triggerType = "MP";
                currentPrice = MarketManager.getInstance().getSymbolMarkPrice(symbol);
            } else {
                triggerType = "LP";
                currentPrice = MarketManager.getInstance().getContractSymbolLastPrice(symbol);
            }
            String triggerPriceStr = DecimalUtils.doubleToString(triggerPrice);
            if (triggerPrice >= currentPrice) {
                triggerPriceTv.setText(triggerType + " ≥ " + triggerPriceStr);
            } else {
                triggerPriceTv.setText(triggerType + " ≤ " + triggerPriceStr);
            }
        } else {
            triggerPriceLayout.setVisibility(View.GONE);
        }
        saveTv = findViewById(R.id.saveTv);
        // Cost is shown only for opening orders; updateCostValue returns early for the same case.
        if (!isOpenPosition) {
            findViewById(R.id.costLayout).setVisibility(View.GONE);
            findViewById(R.id.costDivider).setVisibility(View.GONE);
        }

        editTypeLayout = findViewById(R.id.editTypeLayout);
        sizeDisLayout = findViewById(R.id.sizeDisLayout);
        actionLayout = findViewById(R.id.actionLayout);
        editLayout = findViewById(R.id.editLayout);
        orderCountLayout = findViewById(R.id.orderCountLayout);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext));
        priceLimit = ConfigManager.getInstance().tradingPriceLimitMap(symbol);
        // The configured limit is a scaled integer. With priceScale 4, a raw value of 50000000
        // becomes 5000.
        priceLimit = DecimalUtils.divide(priceLimit, Math.pow(10, priceScale));
        ContractProduct item = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        // A missing product leaves tickSize at 0. This removes the 30-tick margin in
        // isTriggerInvalid and gives the price fields a zero step.
        tickSize = item != null ? item.tickSize : 0;
        sizeLimit = ConfigManager.getInstance().tradingQtyLimitMap(symbol);
        sizeLimit = ContractSizeCalculator.calSizeToCoin(symbol, MarketManager.getInstance().getContractSymbolLastPrice(symbol), sizeLimit);
        int textColorEnable = ContextCompat.getColor(mContext, R.color.text_h1);
        int textColorDisable = ContextCompat.getColor(mContext, R.color.text_h3);
        Drawable enableDrawable = ContextCompat.getDrawable(mContext, R.drawable.shape_solid_background2_corner_4dp);
        // An empty ColorDrawable serves as the flat background for read-only rows.
        Drawable disableDrawable = new ColorDrawable();
        // Each bound item is a price. The matching size is read from sizes at the same adapter
        // position rather than from the item.
        adapter = new BaseRecyclerAdapter<Double>(mContext, R.layout.adapter_scale_order_preview) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, Double item) {
                // Rows stay blank until a preview has filled both lists.
                if (CollectionUtils.isEmpty(prices) || CollectionUtils.isEmpty(sizes)) {
                    return;
                }

                TradeEditText priceEditText = holder.findViewById(R.id.priceEt);
                priceEditText.setFloatAvailable(true);
                priceEditText.setInitValue(priceLimit, pricePrecision, tickSize);
                TradeEditText sizeEditText = holder.findViewById(R.id.sizeEt);

                sizeEditText.copyInitValue(ScaleOrderPreviewDialog.this.sizeEditText);

                // The position is captured at bind time, and both change callbacks below write
                // into this index of the shared lists.
                final int currentPosition = holder.getBindingAdapterPosition();

                if (editMode) {
                    // In edit mode the first and last prices are locked, so the ladder's range
                    // stays fixed while inner prices and every size can change.
                    if (currentPosition == 0 || currentPosition == prices.size() - 1) {
                        priceEditText.setEnabled(false);
                        priceEditText.setTextColor(textColorDisable);
                    } else {
                        priceEditText.setEnabled(true);
                        priceEditText.setTextColor(textColorEnable);
                    }
                    sizeEditText.setEnabled(true);
                    sizeEditText.setTextColor(textColorEnable);
                    priceEditText.setBackground(enableDrawable);
                    sizeEditText.setBackground(enableDrawable);
                } else {
                    priceEditText.setEnabled(false);
                    priceEditText.setTextColor(textColorEnable);
                    priceEditText.setBackground(disableDrawable);
                    sizeEditText.setEnabled(false);
                    sizeEditText.setBackground(disableDrawable);
                }
                priceEditText.setTextValue((Double) prices.get(currentPosition), true);
                sizeEditText.setTextValueWithOutEndZero((Double) sizes.get(currentPosition), true);

                // Edits change the lists in place and recompute totals only; no new preview is
                // fetched, so the server's ladder is not reapplied.
                priceEditText.setValueChangeCallback((value, images) -> {
                    prices.set(currentPosition, value);
                    updateTotals();
                });
                sizeEditText.setValueChangeCallback((value, images) -> {
                    sizes.set(currentPosition, value);
                    updateTotals();
                });
            }
        };
        recyclerView.setAdapter(adapter);

        updateScaleTypeView();
        String orderCountLabel = StringUtil.getString(R.string.scale_order_order_count) + ": " + orderCount;
        orderCountTv.setText(String.valueOf(orderCount));
        orderNumTv.setText(orderCountLabel);
        // Shows the raw input until the first successful preview, when updateTotals replaces it
        // with the formatted total and its unit.
        totalSizeTv.setText(DecimalUtils.doubleToString(totalSizeInput));
        updateActionText();
    }


    private void onCloseClick(View v) {
        dismiss();
    }

    private void bindListeners() {
        findViewById(R.id.closeIv).setOnClickListener(this::onCloseClick);
        flatBox.setOnCheckedChangeListener(this::onFlatCheckedChanged);
        incrementBox.setOnCheckedChangeListener(this::onIncreaseChecked);
        decreaseBox.setOnCheckedChangeListener(this::onDecreaseChecked);
        actionTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                onSaveClick();
            }
        });
        editLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                // Entering edit mode swaps the action area for the save button. The full rebind
                // then lets every row apply the editable state.
                saveTv.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.GONE);
                sizeDisLayout.setVisibility(View.GONE);
                editTypeLayout.setVisibility(View.VISIBLE);
                editMode = true;
                adapter.notifyDataSetChanged();
            }
        });
        saveTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                // Save only leaves edit mode. The edited values stay in the lists and are what
                // submitScaleOrder sends later.
                saveTv.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
                sizeDisLayout.setVisibility(View.VISIBLE);
                editTypeLayout.setVisibility(View.GONE);
                editMode = false;
                adapter.notifyDataSetChanged();
            }
        });
        orderCountLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                // Picking a count stores it and fetches a new preview, which replaces any edited
                // rows.
                ScaleOrderCountPopup scaleOrderCountPopup = new ScaleOrderCountPopup(mContext, String.valueOf(orderCount));
                scaleOrderCountPopup.setOnSelectListener(position -> {
                    orderCount = position;
                    String orderCountLabel = StringUtil.getString(R.string.scale_order_order_count) + ": " + orderCount;
                    orderCountTv.setText(String.valueOf(orderCount));
                    orderNumTv.setText(orderCountLabel);
                    fetchPreview();
                });
                scaleOrderCountPopup.showAsDropDown(orderCountLayout, 0, DensityUtils.dp2Px(5));
            }
        });
    }

    /**
     * Submits only after a preview has loaded. A total of exactly 0 passes the minimum-size check,
     * which fires only for 0 < total < minSize. When any price is far beyond the book, a
     * confirmation dialog appears first, and its confirm button calls submitScaleOrder through
     * onConfirmClick.
     */
    public final void onSaveClick() {
        if (CollectionUtils.isEmpty(prices) || CollectionUtils.isEmpty(sizes)) {
            return;
        }
        if (totalSize > 0 && totalSize < minSize) {
            Toast2.error(StringUtil.getString(R.string.Errcode_11058));
            return;
        }
        if (isTriggerInvalid()) {
            new CommonAlertDialog.Builder(mContext)
                    .setTitle("Order Confirmation")
                    .setMessage(StringUtil.getString(R.string.scale_order_close_notice))
                    .setLeftButtonText(StringUtil.getString(R.string.btn_cancel))
                    .setLeftButtonTextColor(ContextCompat.getColor(mContext, R.color.text_h4))
                    .setRightButtonTextColor(ContextCompat.getColor(mContext, R.color.main))
                    .setRightButtonText(StringUtil.getString(R.string.btn_confirm))
                    .setRightButtonCallback(this::onConfirmClick)
                    .build().show();
        } else {
            submitScaleOrder();
        }
    }

    /**
     * Adds the trigger fields to the order map. ordType depends on the direction, on whether the
     * order opens or closes, and on the trigger's side of the current price. The current price
     * comes from the ticker's mark price or close, and falls back to the manager's mark price when
     * there is no ticker.
     */
    public final void putTriggerParams(Map orderMap) {
        String ordType;
        ContractTicker ticker = MarketManager.getInstance().getContractItemModel(this.symbol);
        double currentPrice = MarketManager.getInstance().getSymbolMarkPrice(this.symbol);
        if (ticker != null) {
            currentPrice = orderPriceType == OrderPriceType.MarketPrice ? ticker.markPrice : ticker.close;
        }
        // Example: opening a buy with a current price of 100 and a trigger of 105 gives a
        // difference of 5, so the order is StopLimit. A trigger of 95 gives LimitIfTouched. A
        // difference of exactly 0 gives LimitIfTouched for buys and StopLimit for sells in both
        // the opening and closing cases.
        double priceDiff = this.triggerPrice - currentPrice;
        if (!isOpenPosition) {
            // Closing
            if (isBuy) {
                ordType = priceDiff < 0 ? "StopLimit" : "LimitIfTouched";
            } else {
                ordType = priceDiff < 0 ? "LimitIfTouched" : "StopLimit";
            }
        } else {
            // Opening
            if (isBuy) {
                ordType = priceDiff > 0 ? "StopLimit" : "LimitIfTouched";
            } else {
                ordType = priceDiff > 0 ? "LimitIfTouched" : "StopLimit";
            }
        }
        String triggerType = orderPriceType == OrderPriceType.MarketPrice ? "ByMarkPrice" : "ByLastPrice";
        if (isTwoWaySupported) {
            orderMap.put("stopPxRp", DecimalUtils.doubleToString(this.triggerPrice));
        } else {
            // The scaled value is truncated by the long cast. With a factor of 10000, a trigger of
            // 105.5 is sent as 1055000.
            orderMap.put("stopPxEp", (long) DecimalUtils.multiply(this.triggerPrice, priceScaleFactor));
        }
        orderMap.put("ordType", ordType);
        orderMap.put("triggerType", triggerType);
    }

    /**
     * Requests the ladder for the current type and count. It always sends the original
     * totalSizeInput, not an edited total.
     */
    public final void fetchPreview() {
        loadingDialog.show();
        String orderType;
        if (this.quantityType == 2) {
            orderType = "QUOTE_CURRENCY";
        } else if (this.quantityType == 3) {
            orderType = "CONT";
        } else {
            orderType = "COIN";
        }
        ScaleOrderApi.getInstance().getPreviewData(
                this.symbol,
                this.startPrice,
                this.endPrice,
                this.totalSizeInput,
                this.orderCount,
                this.scaleType,
                orderType,
                new ResultCallback<ScaleOrderPreviewResp>() {
                    @Override
                    public void onError(SelnenorException e) {
                        loadingDialog.dismiss();
                        Toast2.error(e.errorMsg);
                    }

                    @Override
                    public void onSuccess(ScaleOrderPreviewResp model) {
                        loadingDialog.dismiss();
                        // An empty reply or one with lists of different lengths is ignored. The
                        // previous lists and rows then stay, and the loading dialog is already
                        // closed.
                        if (CollectionUtils.isEmpty(model.orderQtyRq) ||
                                CollectionUtils.isEmpty(model.priceRp) ||
                                model.orderQtyRq.size() != model.priceRp.size()) {
                            return;
                        }
                        // The price list given to the adapter is the same object that row edits
                        // mutate, so the list, the adapter and the submit step all see one data
                        // set.
                        ScaleOrderPreviewDialog.this.prices = model.priceRp;
                        ScaleOrderPreviewDialog.this.sizes = model.orderQtyRq;
                        adapter.setData(ScaleOrderPreviewDialog.this.prices);
                        updateTotals();
                    }
                }
        );
    }

    /**
     * Returns true only for opening orders where some ladder price lies more than 30 ticks past
     * the best opposite quote. Example: with tickSize 0.5 and a best ask of 100 the bound is 115,
     * so a buy at 116 returns true. For sells, any price below the best bid minus 30 ticks counts.
     */
    public final boolean isTriggerInvalid() {
        if (!isOpenPosition) {
            return false;
        }

        if (CollectionUtils.isEmpty(prices)) {
            return false;
        }

        double buyPrice = OrderBookManager.getInstance().getAskOrdersCopy(1).get(0).price + (tickSize * 30);
        double sellPrice = OrderBookManager.getInstance().getBidOrdersCopy(1).get(0).price - (tickSize * 30);
        for (Double p : (List<Double>) prices) {
            if (isBuy) {
                if (p > buyPrice) {
                    return true;
                }
            } else {
                if (p < sellPrice) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void onConfirmClick(CommonAlertDialog dialog) {
        submitScaleOrder();
    }

    /**
     * Only checking a box changes the type; the unchecked events from updateScaleTypeView's resets
     * are ignored here.
     */
    public final void onFlatCheckedChanged(boolean checked) {
        if (checked) {
            this.scaleType = ContractScaleType.FLAT;
            updateScaleTypeView();
        }
    }

    public final void onIncreaseChecked(boolean checked) {
        if (checked) {
            this.scaleType = ContractScaleType.INCREASE;
            updateScaleTypeView();
        }
    }

    public final void onDecreaseChecked(boolean checked) {
        if (checked) {
            this.scaleType = ContractScaleType.DECREASE;
            updateScaleTypeView();
        }
    }

    /**
     * Builds one batch request from the shared lists. Two-way-capable symbols send decimal
     * strings, and others send scaled integers. For two-way-capable closing orders, the sent side
     * is the opposite of isBuy.
     */
    public final void submitScaleOrder() {
        loadingDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("actionBy", "FromOrderPlacement");
        param.put("symbol", this.symbol);
        if (isTwoWaySupported && !isOpenPosition) {
            param.put("side", isBuy ? "Sell" : "Buy");
        } else {
            param.put("side", isBuy ? "Buy" : "Sell");
        }
        param.put("posSide", isTwoWayPositionMode ? (isBuy ? "Long" : "Short") : "Merged");
        // Limit is the default type. putTriggerParams runs after this line and overwrites it when
        // a trigger is set.
        param.put("ordType", "Limit");
        param.put("timeInForce", postOnly ? "PostOnly" : "GoodTillCancel");
        param.put("reduceOnly", reduceOnly);

        // Each displayed size is converted to the quantity actually placed, using that row's price
        // and the current quantity type.
        List<Double> sizeList = new ArrayList<>();
        for (int i = 0; i < prices.size(); i++) {
            double realSize = OrderGridCalculator.getSingleOrderRealSize(
                    symbol,
                    isTwoWaySupported,
                    qtyPrecision,
                    (Double) sizes.get(i),
                    (Double) prices.get(i),
                    this.quantityType);
            sizeList.add(realSize);
        }
        if (isTwoWaySupported) {
            List<String> priceStrList = new ArrayList<>(prices.size());
            for (Double price : (List<Double>) prices) {
                priceStrList.add(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(price, pricePrecision)));
            }
            param.put("priceRp", priceStrList);
            List<String> realSizeStrList = new ArrayList<>(sizeList.size());
            for (Double n : sizeList) {
                double realSize = n;
                // Closing sizes are raised to at least one step and then rounded to the step. With
                // a step of 0.001, a size of 0.0004 is sent as 0.001.
                if (!isOpenPosition) {
                    if (n < qtyStepSize) {
                        realSize = qtyStepSize;
                    }
                    realSize = DecimalUtils.roundSize(realSize, qtyStepSize, qtyPrecision);
                }
                realSizeStrList.add(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(realSize, this.valuePrecision)));
            }
            param.put("orderQtyRq", realSizeStrList);
        } else {
            List<Long> priceEpList = new ArrayList<>(prices.size());
            for (Double price : (List<Double>) prices) {
                priceEpList.add((long) DecimalUtils.multiply(price, priceScaleFactor));
            }
            param.put("priceEp", priceEpList);
            List<Long> realSizeLongList = new ArrayList<>(sizeList.size());
            for (int i = 0; i < sizeList.size(); i++) {
                double realSize = sizeList.get(i);
                // Closing sizes below 1 are raised to 1. The long cast then truncates, so 2.7 is
                // sent as 2.
                if (!isOpenPosition && realSize < 1) {
                    realSize = 1;
                }
                realSizeLongList.add((long) realSize);
            }
            param.put("orderQty", realSizeLongList);
        }

        // Trigger fields are added last so that the trigger's ordType replaces the default Limit.
        if (this.triggerPrice > 0) {
            this.putTriggerParams(param);
        }
        ScaleOrderApi.getInstance().createScaledOrder(isTwoWaySupported, param, new ResultCallback<ScaleOrderResp>() {
            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(ScaleOrderResp model) {
                loadingDialog.dismiss();
                ScaleOrderPreviewDialog.this.dismiss();
                // The dialog closes on any successful reply. A positive failCnt shows how many
                // orders failed, and otherwise the success message uses orderCount. On an error
                // reply the dialog stays open.
                if (model.failCnt <= 0) {
                    Toast2.success(orderCount + " " + StringUtil.getString(R.string.scale_order_submit_success));
                } else {
                    Toast2.error(StringUtil.getString(R.string.scale_order_fail_submit, String.valueOf(model.failCnt)));
                }
            }
        });
    }

    /**
     * Buy-open and sell-close use the up background, and buy-close and sell-open use the down
     * background. Two-way symbols not in Merged mode show open or close with long or short. German
     * and Korean use a whole translated phrase, while other languages join the two words. In every
     * other case the label is the long or short text followed by the base coin.
     */
    public final void updateActionText() {
        String l = StringUtil.getString(R.string.placeOrderLong);
        String s = StringUtil.getString(R.string.placeOrderShort);
        String lang = LanguageUtils.getAppLanguage();
        if (this.isBuy) {
            if (this.isOpenPosition) {
                actionTv.setBackgroundResource(R.drawable.shape_solid_up_corner_4dp);
            } else {
                actionTv.setBackgroundResource(R.drawable.shape_solid_down_corner_4dp);
            }
            if (this.isTwoWaySupported && !"Merged".equals(this.positionSide)) {
                if (this.isOpenPosition) {
                    if ("de".equals(lang) || "ko".equals(lang)) {
                        actionTv.setText(StringUtil.getString(R.string.open_long_position));
                    } else {
                        final String strFmt = "%s %s";
                        actionTv.setText(StringUtil.format(strFmt, StringUtil.getString(R.string.contractOpeni), l));
                    }
                } else {
                    if ("de".equals(lang) || "ko".equals(lang)) {
                        actionTv.setText(StringUtil.getString(R.string.close_long_position));
                    } else {
                        final String strFmt = "%s %s";
                        actionTv.setText(StringUtil.format(strFmt, StringUtil.getString(R.string.contractClosei), l));
                    }
                }
            } else {
                actionTv.setText(StringUtil.format("%s %s", l, SymbolUtils.toBase(symbol)));
            }
        } else {
            if (this.isOpenPosition) {
                actionTv.setBackgroundResource(R.drawable.shape_solid_down_corner_4dp);
            } else {
                actionTv.setBackgroundResource(R.drawable.shape_solid_up_corner_4dp);
            }
            if (this.isTwoWaySupported && !"Merged".equals(this.positionSide)) {
                if (this.isOpenPosition) {
                    if ("de".equals(lang) || "ko".equals(lang)) {
                        actionTv.setText(StringUtil.getString(R.string.open_short_position));
                    } else {
                        final String strFmt = "%s %s";
                        actionTv.setText(StringUtil.format(strFmt, StringUtil.getString(R.string.contractOpeni), s));
                    }
                } else {
                    if ("de".equals(lang) || "ko".equals(lang)) {
                        actionTv.setText(StringUtil.getString(R.string.close_short_position));
                    } else {
                        final String strFmt = "%s %s";
                        actionTv.setText(StringUtil.format(strFmt, StringUtil.getString(R.string.contractClosei), s));
                    }
                }
            } else {
                actionTv.setText(StringUtil.format("%s %s", s, SymbolUtils.toBase(symbol)));
            }
        }
    }

    public TextView totalSizeTv;

    /**
     * Sums the sizes and the price × size products, then derives the average price. Example:
     * prices 100 and 110 with sizes 1 and 3 give a total of 4, a cost of 430 and an average of
     * 107.5. Lists of different lengths leave the display unchanged.
     */
    public final void updateTotals() {
        if (CollectionUtils.isEmpty(prices) ||
                CollectionUtils.isEmpty(sizes) ||
                prices.size() != sizes.size()) {
            return;
        }
        double tSize = 0;
        double tCost = 0;
        for (Double size : (List<Double>) sizes) {
            tSize = DecimalUtils.add(tSize, size);
        }
        for (int i = 0; i < prices.size(); i++) {
            tCost = DecimalUtils.add(tCost, DecimalUtils.multiply((Double) prices.get(i), (Double) sizes.get(i)));
        }

        // Unit label: quantityType 1 shows the base coin, 2 shows the quote coin, and any other
        // value shows the contract text.
        String sizeUnit = StringUtil.getString(R.string.trade_cont);
        if (this.quantityType == 1) {
            sizeUnit = this.baseCoin;
        } else if (this.quantityType == 2) {
            sizeUnit = this.quoteCoin;
        }
        totalSizeTv.setText(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(tSize, valuePrecision)) + " " + sizeUnit);

        avgPrice = DecimalUtils.divide(tCost, tSize);
        avgPriceTv.setText(DecimalUtils.safeFixed(avgPrice, pricePrecision));

        totalSize = tSize;

        updateCostValue();

        // In edit mode, save is disabled when the total falls below minSize or exceeds the initial
        // total. The notice gives the excess, so a cap of 10 with a total of 10.25 reports "0.25".
        if (this.editMode) {
            //计算输入是否在限制内
            if (totalSize < minSize) {
                saveTv.setEnabled(false);
                saveTv.setAlpha(0.5f);
                sizeNoticeTv.setVisibility(View.VISIBLE);
                String minSizeStr =
                        DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(minSize, valuePrecision)) + " " + this.baseCoin;
                sizeNoticeTv.setText(StringUtil.getString(R.string.scale_order_min_size, minSizeStr));
            } else if (totalSize > maxTotalSize) {
                saveTv.setEnabled(false);
                saveTv.setAlpha(0.5f);
                sizeNoticeTv.setVisibility(View.VISIBLE);
                String diffValue = DecimalUtils.safeFixed(DecimalUtils.subtract(totalSize, maxTotalSize), 8);
                diffValue = DecimalUtils.removeExtraZeroAtEnd(diffValue);
                sizeNoticeTv.setText(StringUtil.getString(R.string.scale_order_exceeds, diffValue));
            } else {
                saveTv.setEnabled(true);
                saveTv.setAlpha(1f);
                sizeNoticeTv.setVisibility(View.GONE);
            }
        } else {
            sizeNoticeTv.setVisibility(View.GONE);
            saveTv.setEnabled(true);
            saveTv.setAlpha(1f);
        }
    }

    /**
     * Converts each size the same way submitScaleOrder does, then asks OrderGridCalculator for the
     * totals keyed "Buy" and "Sell". It shows the side that matches isBuy, in the base coin for
     * reverse contracts and the quote coin otherwise.
     */
    public final void updateCostValue() {
        if (!this.isOpenPosition) {
            return;
        }
        List<Double> sizeList = new ArrayList<>();
        for (int i = 0; i < prices.size(); i++) {
            double realSize = OrderGridCalculator.getSingleOrderRealSize(
                    symbol,
                    isTwoWaySupported,
                    qtyPrecision,
                    (Double) sizes.get(i),
                    (Double) prices.get(i),
                    this.quantityType);
            sizeList.add(realSize);
        }
        Map<String, String> valueMap = OrderGridCalculator.getTotalCostValue(this.symbol, this.positionSide, this.prices, sizeList);
        String coin = this.reverseContract ? this.baseCoin : this.quoteCoin;
        if (isBuy) {
            costValueTv.setText(valueMap.get("Buy") + " " + coin);
        } else {
            costValueTv.setText(valueMap.get("Sell") + " " + coin);
        }
    }

    /**
     * Clears all three boxes, checks the one for scaleType and sets its label. It then fetches a
     * new preview, so every type change discards edited rows.
     */
    public final void updateScaleTypeView() {
        flatBox.setChecked(false, true);
        incrementBox.setChecked(false, true);
        decreaseBox.setChecked(false, true);
        switch (scaleType) {
            case FLAT:
                flatBox.setChecked(true, true);
                typeTv.setText(StringUtil.getString(R.string.scale_order_flat));
                break;
            case INCREASE:
                incrementBox.setChecked(true, true);
                typeTv.setText(StringUtil.getString(R.string.scale_order_ascending));
                break;
            case DECREASE:
                decreaseBox.setChecked(true, true);
                typeTv.setText(StringUtil.getString(R.string.scale_order_decending));
                break;
        }
        fetchPreview();
    }
}
