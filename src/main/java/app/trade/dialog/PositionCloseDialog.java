/*
 * Shows a bottom sheet for closing a contract position, either at market or at a typed limit
 * price. The constructor reads the symbol's settings: currency names and precisions, whether the
 * contract is two-way or reverse, and the quantity unit. It then wires the views and calls
 * setupInputs, which fills the price and quantity fields and sets the seekbar to 100%. The
 * estimate, the close hint and the limit submit each turn the quantity back into position size.
 * They use the seekbar percentage when it is above zero, otherwise the typed value converted at
 * getClosePrice. The dialog receives ticker events only between show and dismiss.
 */
package app.trade.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import androidx.core.content.ContextCompat;
import app.config.TradeConfig;
import app.leverage.ContractSizeCalculator;
import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.ContractTicker;
import app.model.ContractTicker;
import app.risk.PnlCalculator;
import app.product.ContractProduct;
import app.util.DecimalUtils;
import app.util.ScrollVisibilityWatcher;
import app.log.LoadingDialog;
import app.log.Toast2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.GuidUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.selnenor.app.manager.trade.AirdropPositionHttpApi;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.third.sensors.AnalyticsEvent;
import com.selnenor.app.ui.trade.view.TradeCheckbox;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import orderbook.OrderBookManager;

public class PositionCloseDialog {

    public final BottomSheetDialog dialog;
    public final TextView marketTypeText;
    public final TextView limitTypeText;
    public final TradeInputEditView priceInput;
    public final TradeInputEditView qtyInput;
    public final Activity activity;
    public final Drawable selectedDrawable;
    public final Drawable unselectedDrawable;
    /**
     * Position being closed; its symbol, side, size and positionModel drive every calculation and
     * request below.
     */
    public TPositionModelWrapper position;
    public String quoteCurrencyName;// 计价货币
    public int quoteCurrencyPrecision;
    public String baseCoin;// 基础货币
    /**
     * Read by getClosePrice, calcUnrealisedPnl and submitLimitClose, so the type buttons set it
     * before they trigger any recalculation.
     */
    public int orderMode = 1; // 0:限价委托 1：市价委托
    public TextView maxQtyText;
    public TextView markPriceText;
    public TextView estimateText;
    public TextView estimateHintText;
    public TextView estimateCurrencyText;
    public TextView lastPriceText;
    public TradeCheckbox postOnlyBox;
    public boolean supportTwoWay;// 是否是双向合约
    public boolean reverseContract = false;// 是否是反向合约
    /**
     * Defaults used when no contract product is found; for two-way contracts the constructor
     * replaces both values from the product, and submitLimitClose reloads the step size on each
     * submit.
     */
    public int qtyPrecision = 4;// 张数精度
    public double qtyStepSize = 0.001;// 张数步长
    /**
     * Starts as the market's last price and is refreshed by ticker events; the quote-currency
     * maximum and the minimum-quantity hints use it instead of getClosePrice.
     */
    public double lastPrice;
    public int unitType; // 1: 币 2：计价货币 其他：张
    public TextView reminderText;
    public String unitLabel;
    public String baseCoinName;
    /**
     * Unit word for contracts, used as the label when unitType is neither 1 nor 2 and in the
     * one-way minimum hint.
     */
    public String closeQtyText = "";
    public View airdropTipView;
    /**
     * Format string that updateCloseHint fills with an amount and a unit name.
     */
    public String minTipText = "";
    public int pricePrecision;
    public LoadingDialog loadingDialog;
    public int baseCoinPrecision = 8;
    public NestedScrollView scrollView;
    public int textColorNormal;
    public int textColorMain;
    /**
     * A value above zero means the close quantity is a percentage of the position; onQtyChanged
     * sets it to 0 so that the typed value is used instead.
     */
    public SelnenorSeekbar seekBar;

    public PositionCloseDialog(Activity activity, TPositionModelWrapper positionModel) {
        this.activity = activity;
        this.position = positionModel;
        // The quote currency's display name and precision are used for the price hint, the
        // quote-currency unit and the maximum label.
        String currencyName = ConfigManager.getInstance().getQuoteCurrencyBySymbol(position.symbol);
        quoteCurrencyName = ConfigManager.getInstance().getCurrencyDisplayName(currencyName);
        quoteCurrencyPrecision = ConfigManager.getInstance().currencyValuePrecision(currencyName);
        baseCoin = SymbolUtils.toBase(position.symbol);
        baseCoinName = ConfigManager.getInstance().getCurrencyDisplayName(baseCoin);
        supportTwoWay = SymbolUtils.isSupportTwoWayContract(position.symbol);
        reverseContract = ConfigManager.getInstance().isReverseContract(position.symbol);
        lastPrice = MarketManager.getInstance().getContractSymbolLastPrice(positionModel.symbol);
        // Two-way contracts keep fractional sizes, so their precision and step come from the
        // contract product when one is configured.
        if (supportTwoWay) {// 如果是双向合约，获取下精度和步长
            ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(position.symbol);
            if (contractProduct != null) {
                this.qtyPrecision = contractProduct.qtyPrecision;
                this.qtyStepSize = contractProduct.qtyStepSize;
            }
        }

        baseCoinPrecision = ConfigManager.getInstance().currencyValuePrecision(baseCoin);
        closeQtyText = StringUtil.getString(R.string.trade_cont);
        // The unit for the quantity field comes from a different TradeConfig constant depending on
        // whether the contract is two-way.
        if (supportTwoWay) {
            unitType = TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT;
        } else {
            unitType = TradeConfig.CONTRACT_TRADE_UNIT;
        }
        // unitLabel is assigned here, before setupInputs runs, because the quantity hint reads it.
        if (unitType == 1) {// 币
            unitLabel = baseCoinName;
        } else if (unitType == 2) {// 计价货币
            unitLabel = quoteCurrencyName;
        } else {// 张
            unitLabel = closeQtyText;
        }
        minTipText = StringUtil.getString(R.string.trade_min_tip);

        loadingDialog = new LoadingDialog(activity);
        dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.layout_bottom_close_contract_dialog, null);
        dialog.setContentView(rootView);

        scrollView = dialog.findViewById(R.id.scrollView);

        textColorNormal = activity.getResources().getColor(R.color.text_h2);
        textColorMain = activity.getResources().getColor(R.color.main);
        unselectedDrawable = ContextCompat.getDrawable(activity, R.drawable.card_bg_list_item_unselected);
        marketTypeText = dialog.findViewById(R.id.txt_contract_close_type_market);
        limitTypeText = dialog.findViewById(R.id.txt_contract_close_type_limit);
        seekBar = dialog.findViewById(R.id.seebar_contract_trade);
        selectedDrawable = ContextCompat.getDrawable(activity, R.drawable.card_bg_list_item_selected);
        qtyInput = dialog.findViewById(R.id.edit_contract_close_qty);
        priceInput = dialog.findViewById(R.id.edit_contract_close_price);
        lastPriceText = dialog.findViewById(R.id.txt_contract_close_lastprice);
        markPriceText = dialog.findViewById(R.id.txt_contract_close_markprice);
        maxQtyText = dialog.findViewById(R.id.txt_contract_close_maxqty);
        estimateHintText = dialog.findViewById(R.id.txt_contract_close_estimate_hint);
        estimateText = dialog.findViewById(R.id.txt_contract_close_estimate);
        estimateCurrencyText = dialog.findViewById(R.id.txt_contract_close_estimate_currency);
        postOnlyBox = dialog.findViewById(R.id.close_dialog_postOnlyBox);
        reminderText = dialog.findViewById(R.id.close_pos_dialog_reminder_tv);

        airdropTipView = dialog.findViewById(R.id.airdropTipView);
        // The tip row is shown only for airdrop positions; tapping it opens the airdrop reminder
        // dialog.
        if (positionModel.isAirdropPos) {
            airdropTipView.setVisibility(View.VISIBLE);
        } else {
            airdropTipView.setVisibility(View.GONE);
        }
        airdropTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                new AirdropPosReminderDialog(activity).show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Kept as a local so that both type-button handlers can dim or restore it for airdrop
        // positions.
        Button confirmBtn = dialog.findViewById(R.id.btn_contrat_close_confirm);
        // Market mode is set before the estimate and the maximum label are recomputed, so that
        // getClosePrice switches to the order-book price. The price field and the post-only box
        // are hidden because no price is sent.
        marketTypeText.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            marketTypeText.setBackground(selectedDrawable);
            limitTypeText.setBackground(unselectedDrawable);
            priceInput.setVisibility(View.GONE);
            orderMode = 1;
            AnalyticsEvent.click()
                    .putScreenName("futures")
                    .putElementContent("position_close_market_btn")
                    .put("symbol", position.symbol)
                    .put("side", position.positionModel.isLong() ? "Long" : "Short")
                    .track();
            updateEstimateProfit();
            updateQtyText();
            postOnlyBox.setVisibility(View.GONE);
            if (positionModel.isAirdropPos) {
                confirmBtn.setAlpha(1.0f);
                confirmBtn.setEnabled(true);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        // Limit mode shows the price field and the post-only option. For an airdrop position the
        // confirm button is dimmed to 0.2 alpha and disabled, so only a market close can be sent.
        limitTypeText.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            limitTypeText.setBackground(selectedDrawable);
            marketTypeText.setBackground(unselectedDrawable);
            priceInput.setVisibility(View.VISIBLE);
            orderMode = 0;
            AnalyticsEvent.click()
                    .putScreenName("futures")
                    .putElementContent("position_close_limit_btn")
                    .put("symbol", position.symbol)
                    .put("side", position.positionModel.isLong() ? "Long" : "Short")
                    .track();
            updateEstimateProfit();
            updateQtyText();
            postOnlyBox.setVisibility(View.VISIBLE);

            if (positionModel.isAirdropPos) {
                confirmBtn.setAlpha(0.2f);
                confirmBtn.setEnabled(false);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        // Airdrop positions close through submitMarketClose, or get the reminder dialog in limit
        // mode. Every other position goes through submitLimitClose, which handles both market and
        // limit modes.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (positionModel.isAirdropPos) {
                    if (orderMode == 0) {
                        new AirdropPosReminderDialog(activity).show();
                    } else {
                        submitMarketClose();
                    }
                } else {
                    submitLimitClose();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // This call must come after every view lookup and the unit fields, since setupInputs
        // touches all of them.
        setupInputs();

        // The instance subscribes only while it is showing, so ticker events stop updating views
        // after it is dismissed.
        dialog.setOnShowListener(dialog -> {
            if (position == null) {
                return;
            }
            EventBus.getDefault().register(this);
        });

        dialog.setOnDismissListener(dialog -> {
            EventBus.getDefault().unregister(this);
        });
        // Cached for updateMarkPrice, which formats each incoming mark price to this precision.
        pricePrecision = ConfigManager.getInstance().pricePrecision(position.symbol);
        markPriceText.setText(DecimalUtils.safeFixed(MarketManager.getInstance().getSymbolMarkPrice(position.symbol), pricePrecision));
        ContractTicker item = MarketManager.getInstance().getContractItemModel(position.symbol);
        if (item != null) {
            lastPriceText.setText(item.closeStr);
        }

        // When the watched root becomes visible, the sheet scrolls down by a large offset, which
        // the scroll view clamps to its end, so that the confirm area comes into view.
        new ScrollVisibilityWatcher().registerView(rootView)
                .setVisibilityListener(new ScrollVisibilityWatcher.VisibilityListener() {
                    @Override
                    public void onVisibilityChanged(boolean visible) {
                        if (visible) {
                            scrollView.scrollTo(0, 10000);
                        }
                    }
                });
    }

    /**
     * Puts the dialog in market mode, sets the price field's limits and starting value, and sets
     * the quantity field's limits, step and starting value for the current unit. It then attaches
     * the seekbar and selects 100%, so a new dialog proposes closing the whole position.
     */
    public final void setupInputs() {
        orderMode = 1;
        limitTypeText.setBackground(unselectedDrawable);
        marketTypeText.setBackground(selectedDrawable);
        priceInput.setVisibility(View.GONE);
        priceInput.setInitHint(activity.getResources().getString(R.string.placeOrderPrice), quoteCurrencyName, "");// 委价设置
        int priceDecimal = ConfigManager.getInstance().pricePrecision(position.symbol);
        double priceStep = ConfigManager.getInstance().tradingPriceSpan(position.symbol);
        // The price ceiling is stored as a scaled integer and divided by 10^contractPriceScale.
        // For example, 1000000 at scale 4 gives 100.
        priceInput.setInitValue(DecimalUtils.divide(ConfigManager.getInstance().tradingPriceLimitMap(position.symbol), Math.pow(10, ConfigManager.getInstance().contractPriceScale(position.symbol))), priceDecimal, priceStep);
        priceInput.setFloatAvailable(true);
        // The limit price starts at the mark price, so switching to limit mode shows a usable
        // value.
        priceInput.setTextValue(MarketManager.getInstance().getSymbolMarkPrice(this.position.symbol));
        priceInput.setValueChangeCallback((value, precision) -> {
            onPriceChanged(value, precision);
        });// 委价监听

        qtyInput.setInitHint(StringUtil.getString(R.string.tradeQuantity), unitLabel, "");
        double maxVolume = ConfigManager.getInstance().tradingQtyLimitMap(this.position.symbol);// 最大委量
        // Decimal entry is blocked only for a one-way contract whose unit is 3.
        qtyInput.setFloatAvailable(supportTwoWay || unitType != 3);
        // In coin units the step starts from the product's tickSize, which two-way contracts then
        // replace with their quantity step. A two-way size is already in coins, while a one-way
        // size is converted from contracts at the close price.
        if (unitType == 1) {// 币
            double maxQtyStep = 0.01;// 步长，默认0.01
            int qtyPrecision;
            ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(this.position.symbol);
            if (contractProduct != null) {
                maxQtyStep = contractProduct.tickSize;
            }
            if (supportTwoWay) {// 如果是双向合约，获取张数精度和步长
                qtyPrecision = contractProduct != null ? contractProduct.qtyPrecision : 4;
                maxQtyStep = contractProduct != null ? contractProduct.qtyStepSize : 0.001;
            } else {
                qtyPrecision = ConfigManager.getInstance().currencyValuePrecision(baseCoin);
            }
            qtyInput.setInitValue(maxVolume, qtyPrecision, maxQtyStep);

            if (supportTwoWay) {
                qtyInput.setTextValueWithOutEndZero(position.size);
            } else {
                qtyInput.setTextValueWithOutEndZero(ContractSizeCalculator.calSizeToCoin(position.symbol, getClosePrice(), position.size));
            }
        } else if (unitType == 2) {// 计价货币
            // The ceiling is expressed in quote currency by multiplying by the last price. For
            // example, a limit of 100 at a price of 2000 gives 200000. The field starts at the
            // whole position's value at the close price.
            maxVolume = DecimalUtils.multiply(maxVolume, lastPrice);
            double maxCoinValue = ContractSizeCalculator.calSizeToQuoteCurrencyValue(position.symbol, getClosePrice(), position.size);
            qtyInput.setInitValue(maxVolume, quoteCurrencyPrecision, 0.01);
            qtyInput.setTextValueWithOutEndZero(maxCoinValue);
        } else {// 张
            // In contract units the field allows whole steps of 1, up to the position size.
            qtyInput.setInitValue(position.size, 0, 1);
            qtyInput.setTextValueWithOutEndZero(position.size);
        }
        qtyInput.setValueChangeCallback((value, precision) -> onQtyChanged(value, precision));// 委量监听

        // The slider value becomes a size: size × progress / 100, so a size of 250 at 40% gives
        // 100. That size is then shown in the field's unit. The estimate is skipped at 0%, but the
        // minimum hint is always refreshed.
        seekBar.setAdapter(new FixedPercentSeekbarAdapter() {
            @Override
            public void onValueChanged(int progress) {
                super.onValueChanged(progress);
                double value = DecimalUtils.divide(DecimalUtils.multiply(position.size, progress), 100);
                if (unitType == 2) {// 计价货币
                    qtyInput.setTextValueWithOutEndZero(ContractSizeCalculator.calSizeToQuoteCurrencyValue(position.symbol, getClosePrice(), value), true);
                } else if (unitType == 1) {// 币
                    if (supportTwoWay) {
                        qtyInput.setTextValueWithOutEndZero(value, true);
                    } else {
                        qtyInput.setTextValueWithOutEndZero(ContractSizeCalculator.calSizeToCoin(position.symbol, getClosePrice(), value), true);
                    }
                } else {
                    qtyInput.setTextValueWithOutEndZero(value, true);
                }

                if (progress > 0) {
                    updateEstimateProfit();
                }
                updateCloseHint();
            }
        });
        // Full position by default, so the first estimate and hint cover the whole size.
        seekBar.setValue(100);
        updateEstimateProfit();
        postOnlyBox.setVisibility(View.GONE);

        updateQtyText();
    }

    /**
     * A new limit price changes getClosePrice, so both the estimate and the maximum label depend
     * on it.
     */
    public final void onPriceChanged(double value, int precision) {
        updateEstimateProfit();
        updateQtyText();
    }

    /**
     * Zeroing the seekbar first makes the later calculations read the typed quantity instead of
     * the last slider percentage.
     */
    public final void onQtyChanged(double value, int precision) {
        seekBar.setValue(0);
        updateEstimateProfit();
        updateCloseHint();
    }

    /**
     * Runs on the UI thread from onMarkPriceChangeEvent. The maximum label is recomputed because
     * in market mode it follows the current prices.
     */
    public final void updateMarkPrice(ContractTicker markPriceData) {
        if (maxQtyText == null || position == null) {
            return;
        }
        markPriceText.setText(DecimalUtils.safeFixed(markPriceData.markPrice, pricePrecision));
        lastPriceText.setText(markPriceData.closeStr);
        updateQtyText();
    }

    // 更新平仓预计收益金额
    public final void updateEstimateProfit() {
        // A positive result is shown as a profit in the up color. Zero or a negative result is
        // shown as a loss in the down color. The minus sign is removed because the label already
        // gives the direction.
        String pnlUsdValue = calcUnrealisedPnl(orderMode);
        double dCostUsd = DecimalUtils.safeDouble(pnlUsdValue, 0d);
        if (dCostUsd > 0) {
            estimateHintText.setText(activity.getResources().getString(R.string.tradeEstimateProfitInfo));
            estimateText.setText(pnlUsdValue.replaceAll("-", ""));
            estimateText.setTextColor(activity.getResources().getColor(R.color.upColor));
        } else {
            estimateHintText.setText(activity.getResources().getString(R.string.tradeEstimateLossInfo));
            estimateText.setText(pnlUsdValue.replaceAll("-", ""));
            estimateText.setTextColor(activity.getResources().getColor(R.color.downColor));
        }
        estimateCurrencyText.setText(position.positionModel.displayCurrency);
    }

    // 计算预估盈亏
    public final String calcUnrealisedPnl(int orderType) {
        String side = position.side;
        int sideScale = ConfigManager.getInstance().contractSideMap(position.symbol);
        double multiplier = ConfigManager.getInstance().getContractMultiplier(position.symbol);
        double qty = qtyInput.getEditTextValue();

        // Slider mode: two-way sizes keep fractions, while one-way sizes are cut to whole
        // contracts. For example, a size of 7 at 50% gives 3.5, which becomes 3.
        if (seekBar.getValue() > 0) {
            double percent = seekBar.getValue() * 1.0 / 100.0;
            if (supportTwoWay) {
                qty = position.size * percent;
            } else {
                qty = (int) (position.size * percent);
            }
        } else {
            // Typed mode: the value is converted back to position size at the close price. Coin
            // input on two-way contracts, and contract-unit input, are used as entered.
            if (unitType == 1) {// 币
                if (!supportTwoWay) {
                    qty = ContractSizeCalculator.calCoinToSize(position.symbol, getClosePrice(), qty);
                }
            } else if (unitType == 2) {// 计价货币
                if (supportTwoWay) {
                    qty = ContractSizeCalculator.calUSDTValueToCoinSize(getClosePrice(), qty, 8);
                } else {
                    qty = ContractSizeCalculator.calQuoteCurrencyValueToSize(position.symbol, getClosePrice(), qty);
                }
            }
        }
        double priceEp = 0d;
        // With no ticker for the symbol, the market price stays 0.
        if (orderType == 1) {
            ContractTicker contractTicker = MarketManager.getInstance().getMarketContractMap().get(position.symbol);
            if (contractTicker == null) {
                priceEp = 0d;
            } else {
                priceEp = contractTicker.priceEp;
            }
        } else {
            priceEp = DecimalUtils.multiply(priceInput.getEditTextValue(), position.positionModel.priceScale);
        }

        double avgEntryPriceEp = position.positionModel.avgEntryPriceEp;
        // Profit is calculated as a scaled integer. With a value scale of 8, a raw 150000000
        // becomes 1.5 after the division below.
        long pnlEvRate = (long) Math.pow(10, ConfigManager.getInstance().currencyValueScale(position.symbol));// 盈亏缩放系数
        int precision = ConfigManager.getInstance().currencyValuePrecision(position.positionModel.currency);
        double unRealisedPnlUSD = 0d;
        // A zero market quantity or a zero limit price leaves the estimate at 0 instead of calling
        // the calculator.
        if (orderType == 1) {
            if (qty != 0d) {
                unRealisedPnlUSD = PnlCalculator.calcUnrealisedPnlEv(side, sideScale, multiplier, qty, priceEp, avgEntryPriceEp, pnlEvRate, position.positionModel.priceScale);
            }
        } else {
            if (priceEp != 0d) {
                unRealisedPnlUSD = PnlCalculator.calcUnrealisedPnlEv(side, sideScale, multiplier, qty, priceEp, avgEntryPriceEp, pnlEvRate, position.positionModel.priceScale);
            }
        }
        return DecimalUtils.floorStr(unRealisedPnlUSD / pnlEvRate, 0, precision);
    }

    /**
     * Fills the closable-maximum label in the field's unit. One-way coin and quote values depend
     * on getClosePrice, so this method runs again whenever the mode, the price or the ticker
     * changes.
     */
    public final void updateQtyText() {
        if (unitType == 1) {// 币
            if (supportTwoWay) {
                maxQtyText.setText(StringUtil.format("%s %s", position.positionModel.sizeStr, unitLabel));
            } else {
                double coinValue = ContractSizeCalculator.calSizeToCoin(position.symbol, getClosePrice(), position.size);
                String tempValue = DecimalUtils.safeFixed(coinValue, ConfigManager.getInstance().currencyValuePrecision(baseCoin));
                maxQtyText.setText(StringUtil.format("%s %s", DecimalUtils.removeExtraZeroAtEnd(tempValue), unitLabel));
            }
        } else if (unitType == 2) {// 计价货币
            // Size × close price, so a size of 2 at 3000 shows 6000. For reverse contracts the
            // size is shown as it is.
            double value = DecimalUtils.multiply(position.size, getClosePrice());
            if (reverseContract) {
                value = position.size;
            }
            maxQtyText.setText(StringUtil.format("%s %s", DecimalUtils.safeFixed(value, quoteCurrencyPrecision), unitLabel));
        } else {
            maxQtyText.setText(StringUtil.format("%s %s", position.positionModel.sizeStr, unitLabel));
        }
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    /**
     * Handles only the 24h contract ticker message for this position's symbol. lastPrice is
     * updated on the posting thread, and the view update is posted to the UI thread.
     */
    @Subscribe
    public void onMarkPriceChangeEvent(UiEvent uiEvent) {
        if (position == null) {
            return;
        }
        if ("_ui_event_Contract_24h".equals(uiEvent.msg)) {
            ContractTicker markPriceData = (ContractTicker) uiEvent.data;
            if (position.symbol.equals(markPriceData.symbol)) {
                lastPrice = markPriceData.close;
                activity.runOnUiThread(() -> {
                    updateMarkPrice(markPriceData);
                });
            }
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Sends a full market close for an airdrop position: the whole size string, the opposite side,
     * and the current mark price as priceRp. The loading dialog is shown until the callback
     * arrives. Success closes the sheet; an error shows a toast and leaves it open.
     */
    public final void submitMarketClose() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("subUserId", position.positionModel.userID);
        map.put("symbol", position.symbol);
        map.put("posSide", position.positionModel.posSide);
        map.put("term", position.positionModel.term);
        // Closing means trading against the position, so a Buy position is sent as Sell and any
        // other side as Buy.
        String closeSide = position.side.equals("Buy") ? "Sell" : "Buy";
        map.put("side", closeSide);
        map.put("ordType", "Market");
        map.put("orderQtyRq", position.positionModel.sizeStr);
        map.put("priceRp", DecimalUtils.doubleToString(MarketManager.getInstance().getSymbolMarkPrice(position.symbol)));
        map.put("actionBy", "ByUser");
        AirdropPositionHttpApi.INSTANCE.orderClose(map, new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException exception) {
                loadingDialog.dismiss();
                Toast2.error(exception.errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a reduce-only close order for either mode, turns the chosen quantity into a size in
     * position units, clamps it, and sends it through TradeManager. A typed quantity of zero or
     * less is rejected first, even when the slider sets the final size.
     */
    public final void submitLimitClose() {
        double qty = qtyInput.getEditTextValue();
        if (qty <= 0.0D) {
            Toast2.error(StringUtil.getString(R.string.shareThequantityc));
            return;
        }
        String side = position.side.equals("Buy") ? "Sell" : "Buy";
        // Each submit gets a new client order id.
        String clOrdID = GuidUtils.generatorGuid();

        HashMap<String, Object> map = new HashMap<>();
        map.put("symbol", position.symbol);
        map.put("side", side);
        map.put("clOrdID", clOrdID);
        map.put("closeOnTrigger", true);
        map.put("actionBy", "UserClosePosition");
        map.put("triggerType", "UNSPECIFIED");
        map.put("pegPriceType", "UNSPECIFIED");
        map.put("posSide", position.positionModel.posSide);
        map.put("reduceOnly", true);

        // Market closes are sent as immediate-or-cancel. Limit closes need a positive scaled
        // price, or they stop with a toast.
        if (orderMode == 1) { // 0:限价委托 1：市价委托
            map.put("ordType", "Market");// 市价单
            map.put("timeInForce", "ImmediateOrCancel");// 设置IOC模式
        } else {
            double priceEp = 0d;
            priceEp = DecimalUtils.multiply(priceInput.getEditTextValue(), position.positionModel.priceScale);
            if (priceEp <= 0) {
                Toast2.error(activity.getResources().getString(R.string.startupIncorrectclose));
                return;
            }
            map.put("ordType", "Limit");
            // Two-way contracts send the real price as a string. One-way contracts send the price
            // scaled by priceScale.
            if (supportTwoWay) {
                map.put("priceRp", DecimalUtils.doubleToString(priceInput.getEditTextValue()));
            } else {
                map.put("priceEp", priceEp);
            }

            String timeInForce = "GoodTillCancel";
            // PostOnly is used only when the box is both visible, which means limit mode, and
            // checked; otherwise GoodTillCancel.
            if (postOnlyBox.getVisibility() == View.VISIBLE && postOnlyBox.isChecked()) {
                timeInForce = "PostOnly";
            }
            map.put("timeInForce", timeInForce);
        }

        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(position.symbol);
        if (contractProduct != null) {
            qtyStepSize = contractProduct.qtyStepSize;
        }
        // A missing or nonpositive step falls back to 0.001, so the clamps and rounding below
        // always have a positive step.
        if (qtyStepSize <= 0) {
            qtyStepSize = 0.001;
        }

        if (seekBar.getValue() > 0) {// 如果是滑动条设置的平仓数量
            double percent = seekBar.getValue() * 1.0 / 100.0;
            if (supportTwoWay) {
                qty = DecimalUtils.multiply(position.size, percent);
                qty = DecimalUtils.safeFixedDouble(qty, qtyPrecision);
            } else {
                qty = (int) (position.size * percent);
            }
        } else {// 手动输入的平仓数量
            // For one-way coin input, a typed amount above (size − 1) / close price closes
            // everything. For example, a size of 101 at a price of 2 gives a limit of 50, so
            // typing 60 sends 101. Smaller amounts are converted to contracts.
            if (unitType == 1) {// 币
                if (!supportTwoWay) {
                    double maxQty = position.size;
                    double balanceValue;
                    balanceValue = maxQty - 1.0;
                    double remainValue = DecimalUtils.divide(balanceValue, getClosePrice());

                    if (qty > remainValue) {// 如果全部平仓
                        qty = maxQty;
                    } else {
                        qty = ContractSizeCalculator.calCoinToSize(position.symbol, getClosePrice(), qty);
                    }
                }
            } else if (unitType == 2) {// 计价货币
                // For two-way quote input, a value above close price × (size − step) closes
                // everything. For example, a size of 1.0 with a step of 0.001 at 2000 gives 1998.
                // Smaller values are converted to size at qtyPrecision.
                if (supportTwoWay) {
                    double maxQty = position.size;
                    double balanceValue = DecimalUtils.subtract(maxQty, qtyStepSize);
                    double remainValue = getClosePrice() * balanceValue;
                    if (qty > remainValue) {// 如果全部平仓
                        qty = maxQty;
                    } else {
                        qty = ContractSizeCalculator.calUSDTValueToCoinSize(getClosePrice(), qty, qtyPrecision);
                    }
                } else {
                    qty = ContractSizeCalculator.calQuoteCurrencyValueToSize(position.symbol, getClosePrice(), qty);
                }
            }
        }

        // Two-way sizes are raised to at least one step. If the size is within one step of the
        // full size, it becomes the full size, so no remainder below one step is left. For
        // example, with a size of 0.5 and a step of 0.001, 0.4995 becomes 0.5. The result is then
        // rounded to the step and precision and sent as a string.
        if (supportTwoWay) {
            if (qty < qtyStepSize) {// 最小值
                qty = qtyStepSize;
            }
            if (qty > DecimalUtils.subtract(position.size, qtyStepSize)) {// 减去一个最小单位就是全部平仓)
                qty = position.size;
            }
            double roundValue = DecimalUtils.roundSize(qty, qtyStepSize, qtyPrecision);
            map.put("orderQtyRq", DecimalUtils.doubleToString(roundValue));
            map.put("is_support_tow_way", true);
        } else {
            // One-way sizes are whole contracts: at least 1, and anything above size − 1 becomes
            // the full size. For example, with a size of 10, 9.4 becomes 10.
            if (qty < 1.0D) {
                qty = 1.0D;
            }
            double maxQty = position.size;
            if (qty > (maxQty - 1)) {
                qty = maxQty;
            }
            map.put("orderQty", qty);
        }

        loadingDialog.show();
        // Success closes both dialogs and logs a click named for the mode. An error shows the
        // server message and keeps the sheet open.
        TradeManager.getInstance().closeContractOrder(map, "position_close_out", new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                loadingDialog.dismiss();
                dialog.dismiss();
                if (orderMode == 1) {
                    Analytics2.click("", "closebymarket_confirm");
                } else {
                    Analytics2.click("", "closebylimit_confirm");
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                loadingDialog.dismiss();
                Toast2.error(exception.errorMsg);
            }
        });
    }

    /**
     * In limit mode this returns the typed price. In market mode a long position is priced at the
     * best bid and a short one at the best ask, since a close trades on that side. A value of 0 or
     * less falls back to the mark price, and then to the last price.
     */
    public final double getClosePrice() {
        if (orderMode == 0) {
            return priceInput.getEditTextValue();
        } else {
            if (position.positionModel.isLong()) {
                double bid = OrderBookManager.getInstance().getBid1(position.symbol);
                if (bid > 0) {
                    return bid;
                }
                bid = MarketManager.getInstance().getSymbolMarkPrice(position.symbol);
                if (bid > 0) {
                    return bid;
                }
                return MarketManager.getInstance().getContractSymbolLastPrice(position.symbol);
            } else {
                double aks = OrderBookManager.getInstance().getAsk1(position.symbol);
                if (aks > 0) {
                    return aks;
                }
                aks = MarketManager.getInstance().getSymbolMarkPrice(position.symbol);
                if (aks > 0) {
                    return aks;
                }
                return MarketManager.getInstance().getContractSymbolLastPrice(position.symbol);
            }
        }
    }

    /**
     * Shows a minimum-quantity warning when the chosen close size is below one step (two-way) or
     * below one contract (one-way). The size is worked out in the same way as in
     * calcUnrealisedPnl, and the warning is hidden when the typed value is zero or less.
     */
    public final void updateCloseHint() {
        double closeQty = qtyInput.getEditTextValue();
        if (closeQty <= 0) {
            reminderText.setVisibility(View.GONE);
            return;
        }
        if (seekBar.getValue() > 0) {
            double percent = seekBar.getValue() * 1.0 / 100.0;
            if (supportTwoWay) {
                closeQty = DecimalUtils.multiply(position.size, percent);
                closeQty = DecimalUtils.safeFixedDouble(closeQty, qtyPrecision);
            } else {
                closeQty = (int) (position.size * percent);
            }
        } else {
            if (unitType == 1) {// 币
                if (!supportTwoWay) {
                    closeQty = ContractSizeCalculator.calCoinToSize(position.symbol, getClosePrice(), closeQty);
                }
            } else if (unitType == 2) {// 计价货币
                if (supportTwoWay) {
                    closeQty = ContractSizeCalculator.calUSDTValueToCoinSize(getClosePrice(), closeQty, qtyPrecision);
                } else {
                    closeQty = ContractSizeCalculator.calQuoteCurrencyValueToSize(position.symbol, getClosePrice(), closeQty);
                }
            }
        }

        // The two-way minimum is one step, shown in coins or converted at lastPrice. For example,
        // a step of 0.001 at 30000 gives 30 in quote currency.
        if (supportTwoWay) {// 双向合约
            if (closeQty < qtyStepSize) {
                reminderText.setVisibility(View.VISIBLE);
                String minTip;
                if (unitType == 1) {// 币
                    minTip = StringUtil.format(minTipText, DecimalUtils.doubleToString(qtyStepSize), baseCoinName);
                } else {
                    minTip = StringUtil.format(minTipText, DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(DecimalUtils.multiply(qtyStepSize, lastPrice), quoteCurrencyPrecision)), quoteCurrencyName);
                }
                reminderText.setText(minTip);
            } else {
                reminderText.setVisibility(View.GONE);
            }
        } else {
            // The one-way minimum is one contract, shown as its coin or quote value at lastPrice,
            // or as 1 in contract units.
            if (closeQty < 1.0) {
                reminderText.setVisibility(View.VISIBLE);
                String minTip;
                if (unitType == 1) {// 币
                    double tempValue = ContractSizeCalculator.calSizeToCoin(position.symbol, lastPrice, 1);
                    minTip = StringUtil.format(minTipText, DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(tempValue, baseCoinPrecision)), baseCoinName);
                } else if (unitType == 2) {// 计价货币
                    double tempValue = ContractSizeCalculator.calSizeToQuoteCurrencyValue(position.symbol, lastPrice, 1);
                    minTip = StringUtil.format(minTipText, DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(tempValue, quoteCurrencyPrecision)), quoteCurrencyName);
                } else {// 张
                    minTip = StringUtil.format(minTipText, DecimalUtils.doubleToString(1.0), closeQtyText);
                }
                reminderText.setText(minTip);
            } else {
                reminderText.setVisibility(View.GONE);
            }
        }
    }
}
