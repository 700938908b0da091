/*
 * Draws each open contract position as a card in a RecyclerView and sends taps on the card to
 * dialogs, screens and order helpers. New lists arrive through setData or updatePriceData and are
 * diffed by PositionDiffCallback. DiffUtil then sends PAYLOAD_PRICE_UPDATE or PAYLOAD_FULL_UPDATE
 * to the payload-aware onBindViewHolder, which calls updatePriceViews or the full bind. A layout
 * setting bean observed from live data is kept in settingBean, and refreshForSetting pushes it to
 * the visible rows as a payload so that only the button bar is redrawn. The constructor needs a
 * BaseActivity context, which it uses as dialog host and lifecycle owner.
 */
package com.selnenor.app.ui.trade.contract.tabview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;
import app.util.ColorUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.AdapterContractOpenPositionBinding;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.selnenor.app.third.firebase.RemoteConfigManager;
import com.selnenor.app.third.sensors.AnalyticsEvent;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.share.ShareRouter;
import com.selnenor.app.ui.settings.share.SharePositionModel;
import com.selnenor.app.ui.trade.contract.ReversePositionHelper;
import com.selnenor.app.ui.trade.contract.common.TPSLScene;
import com.selnenor.app.ui.trade.contract.setting.ContractCustomSettings;
import com.selnenor.app.ui.trade.contract.setting.ContractPositionSettingBean;
import com.selnenor.app.ui.trade.contract.setting.ContractPositionSettingManager;
import com.selnenor.app.ui.trade.contract.setting.PriceTypeDialog;
import com.selnenor.app.ui.widget.DashTextView;
import android.text.TextUtils;

import currency.CurrencyManager;

import app.util.currency.CurrencyUtils;

import app.util.DecimalUtils;

import decoration.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.leverage.dialog.ModifyLeverageDialog;

import app.leverage.LeverageUtils;

import app.log.LoadingDialog;

import app.market2.MarketManager;

import app.navigation.ActivityLauncher;

import app.trade.dialog.AirdropPosReminderDialog;
import app.trade.dialog.PositionCloseDialog;
import app.trade.dialog.ReversePositionConfirmDialog;

import app.position.MarginRatioDialog;
import app.position.PositionSizeDialog;
import app.position.RealisedPnlDialog;

import app.text.PriceFormatter;
import app.text.SpanBuilder;

import app.trade.tpsl.PositionOrderHelper;
import app.trade.tpsl.PositionTpslDialog;
import app.trade.tpsl.TpslListDialog;

import app.tpsl.TpslResult;

import app.config.TradeConfig;

public class PositionAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    // Payload 类型常量
    /**
     * 只更新价格相关视图（lp, mp, pnl等）
     */
    public static final String PAYLOAD_PRICE_UPDATE = "payload_price_update";

    /**
     * 完整更新所有视图
     */
    public static final String PAYLOAD_FULL_UPDATE = "payload_full_update";

    /**
     * Cast from the constructor's Context. It hosts every dialog and launched screen and is the
     * lifecycle owner of the settings observer, so that observer is dropped when the activity is
     * destroyed.
     */
    private final BaseActivity activity;
    /**
     * Read only at the end of the full bind, where mode 2 leaves the bottom divider's visibility
     * untouched.
     */
    private final int listMode;
    /**
     * Replaced by reference in setData, not copied. PositionDiffCallback keeps this reference as
     * the old list, so each call must pass a new list object rather than the one already held.
     */
    private List<TPositionModelWrapper> positions = new ArrayList<>();
    /**
     * Labels and colors are resolved once at construction, so a bind does no resource lookups for
     * them.
     */
    private final String isolatedLabel;
    private final String crossLabel;
    private final String tpslLabel;

    private final String sizeLabel;

    private final int greenColor;
    private final int redColor;
    private final int textColor;
    private final int orangeColor;
    private final String roeLabel;
    private final String marginLevelLabel;
    /**
     * Shared by tpslModifier for every TP/SL change that this adapter starts.
     */
    private final LoadingDialog helper;
    private final PositionOrderHelper tpslModifier;
    /**
     * Not final: refreshForSetting replaces it on each live-data emission, and
     * updateButtonVisibility reads it on every full bind and every settings payload.
     */
    private ContractPositionSettingBean settingBean;

    /**
     * The context must be a BaseActivity, or the cast below throws ClassCastException. The
     * recyclerView is kept only inside the observer lambda so that refreshForSetting can find the
     * rows on screen.
     */
    public PositionAdapter(Context context, int listMode, RecyclerView recyclerView) {
        this.activity = (BaseActivity) context;
        this.listMode = listMode;
        this.isolatedLabel = StringUtil.getString(R.string.tradeIsolated);
        this.crossLabel = StringUtil.getString(R.string.tradeCross);
        this.tpslLabel = StringUtil.getString(R.string.tradeTpsl);
        this.sizeLabel = StringUtil.getString(R.string.tradeSize);
        this.greenColor = ColorUtils.getColor(context, R.color.green_main);
        this.redColor = ColorUtils.getColor(context, R.color.red_main);
        this.textColor = ColorUtils.getColor(context, R.color.text_h1);
        this.orangeColor = ColorUtils.getColor(context, R.color.orange_main);
        this.roeLabel = StringUtil.getString(R.string.tradeROE);
        this.marginLevelLabel = StringUtil.getString(R.string.margin_margin_level);
        this.helper = new LoadingDialog(context);
        this.tpslModifier = new PositionOrderHelper(helper);
        // The current setting is read synchronously, so the first binds already have a bean. If
        // the live data already holds a value, observe also delivers it once the activity is
        // started, which causes one extra payload refresh.
        this.settingBean = ContractPositionSettingManager.getPositionLayoutSetting();
        ContractPositionSettingManager.contractPositionSettingBeanLiveData
                .observe(activity, bean -> refreshForSetting(recyclerView, bean));
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_contract_open_position, parent, false);
        return new BaseViewHolder2(view);
    }

    /**
     * Notifies only the rows that are currently attached. For example, children at adapter
     * positions 3 to 7 give childCount 5 and notifyItemRangeChanged(3, 5, bean). Off-screen rows
     * get no payload, but their next full bind reads the updated settingBean.
     */
    private void refreshForSetting(RecyclerView recyclerView, ContractPositionSettingBean positionLayoutSetting) {
        settingBean = positionLayoutSetting;
        int childCount = recyclerView.getChildCount();
        // An empty or not yet laid-out list has no children, so only settingBean is stored.
        if (childCount > 0) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            notifyItemRangeChanged(childAdapterPosition, childCount, positionLayoutSetting);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, @SuppressLint("RecyclerView") final int position) {
        final TPositionModelWrapper tPositionModelWrapper = positions.get(position);
        // Only the exact string "Buy" counts as long. Any other value, including null, is drawn as
        // short.
        final boolean buy = "Buy".equals(tPositionModelWrapper.side);
        // A contractSide of 1 switches the PnL to a fiat value converted from USD, and hides both
        // fiat hint views.
        final boolean isReverse = tPositionModelWrapper.contractSide == 1;
        String curCurrency = tPositionModelWrapper.displayCurrency;
        final boolean isMarkPrice = tPositionModelWrapper.calcPnlType == TPositionModelWrapper.CalcPnlType.MarkPrice;
        // The binding is rebuilt from the item view on every bind instead of being stored in the
        // holder.
        final AdapterContractOpenPositionBinding binding = AdapterContractOpenPositionBinding.bind(holder.itemView);
        // INVISIBLE, not GONE, so the airdrop row keeps its space in the layout when no countdown
        // is shown.
        if (tPositionModelWrapper.isAirdropPos) {
            holder.setVisible(R.id.airdropLayout, View.VISIBLE);
            holder.setText(R.id.airdropTv, tPositionModelWrapper.getAirdropCountDownMsg());
        } else {
            holder.setVisible(R.id.airdropLayout, View.INVISIBLE);
        }
        binding.tvSymbol.setText(ConfigManager.getInstance().getDisplayName(tPositionModelWrapper.symbol) + " " + StringUtil.getString(R.string.marketsPerpetual));
        binding.tvShortLong.setText(buy ? R.string.placeOrderLong : R.string.placeOrderShort);
        binding.tvShortLong.setSelected(!buy);
        // This listener captures the wrapper of this bind, unlike most other listeners, which use
        // rowAt. It reads only the symbol.
        binding.layoutSymbol.setOnClickListener(v -> onSymbolClick(tPositionModelWrapper, v));
        String displayLeverage = LeverageUtils.getDisplayLeverage(tPositionModelWrapper.symbol, tPositionModelWrapper.positionModel.posSide);
        // Cross rows show the cross label with either LeverageUtils' actual cross leverage (when
        // the custom crossLeverageType is 1) or the display leverage. Isolated airdrop rows show
        // leverageEr divided by rationScale, fixed to two decimals with trailing zeros removed.
        // Other isolated rows use the display leverage.
        CharSequence leverageSpan = tPositionModelWrapper.positionModel.isCrossLeverage ?
                StringUtil.format("%s %sx", crossLabel,
                        ContractCustomSettings.get().getCrossLeverageType() == 1 ?
                                LeverageUtils.getActualCrossLeverage(tPositionModelWrapper) : displayLeverage)
                : StringUtil.format("%s %sx", isolatedLabel, tPositionModelWrapper.isAirdropPos ? DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(tPositionModelWrapper.positionModel.leverageEr / tPositionModelWrapper.positionModel.rationScale, 2)) : displayLeverage);
        // On Android 9 (API 28) and later the formatted text is copied into a
        // SpannableStringBuilder before it is set. Older versions get the formatted value
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            leverageSpan = new SpannableStringBuilder(leverageSpan);
        }
        holder.setText(R.id.tv_leverage, leverageSpan);
        // rowAt is checked at tap time. Airdrop rows are stopped inside onLeverageClick, which
        // shows a reminder instead of the leverage dialog.
        holder.findViewById(R.id.layout_leverage).setOnClickListener(v -> { TPositionModelWrapper row = rowAt(holder); if (row != null) onLeverageClick(row, v); });
        String unrealFy = tPositionModelWrapper.unrealisedPnlStr;
        String unrealText;
        TextView pnlValueTitleTv = (TextView) holder.findViewById(R.id.position_reverse_fait_value_tv);
        TextView newPnlValueTitleTv = (TextView) holder.findViewById(R.id.newReverseFiatValueTv);
        // Reverse rows title the PnL with the user's fiat currency. They replace the preformatted
        // string with the USD PnL converted to fiat and fixed to pnlPrecision digits.
        if (isReverse) {
            pnlValueTitleTv.setVisibility(View.GONE);
            newPnlValueTitleTv.setVisibility(View.GONE);
            unrealText = CurrencyManager.getInstance().getCurrency();
            unrealFy = DecimalUtils.safeFixed(CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(tPositionModelWrapper.unrealisedPnlValue), tPositionModelWrapper.pnlPrecision);
        } else {
            // Despite its name, markPrice holds a value: the PnL amount times the last price (when
            // calcPnlType is LastPrice) or otherwise the mark price, converted from USD to fiat.
            // For example, a PnL of 0.01 at a price of 60000 gives 600 USD before conversion. It
            // is shown with two decimals.
            double markPrice = tPositionModelWrapper.calcPnlType == TPositionModelWrapper.CalcPnlType.LastPrice ? DecimalUtils.multiply(MarketManager.getInstance().getContractSymbolLastPrice(tPositionModelWrapper.symbol), tPositionModelWrapper.unrealisedPnlValue) : DecimalUtils.multiply(MarketManager.getInstance().getSymbolMarkPrice(tPositionModelWrapper.symbol), tPositionModelWrapper.unrealisedPnlValue);
            markPrice = CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(markPrice);
            // The remote flag picks one of two fiat hint views. The new one shows the value and
            // currency bare, and the old one wraps them in parentheses.
            if (RemoteConfigManager.getInstance().isReverseSupportProfitAddPos()) {
                pnlValueTitleTv.setVisibility(View.GONE);
                newPnlValueTitleTv.setVisibility(View.VISIBLE);
                newPnlValueTitleTv.setText(DecimalUtils.safeFixed(markPrice, 2) + " " + CurrencyManager.getInstance().getCurrency());
            } else {
                pnlValueTitleTv.setVisibility(View.VISIBLE);
                newPnlValueTitleTv.setVisibility(View.GONE);
                pnlValueTitleTv.setText("(" + DecimalUtils.safeFixed(markPrice, 2) + " " + CurrencyManager.getInstance().getCurrency() + ")");
            }
            // Non-reverse rows title the PnL with the wrapper's displayCurrency, not the fiat
            // currency used in the hint.
            unrealText = curCurrency;
        }
        binding.tvUnrealizePnlTitle.setText(StringUtil.getString(R.string.accountUnrealisedPNL) + "(" + unrealText + ")");
        // The chosen price type is saved through ContractCustomSettings with a null second
        // argument. This listener does not rebind the row itself.
        binding.tvUnrealizePnlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PriceTypeDialog(activity, priceType -> ContractCustomSettings.get().updatePnlPrice(priceType, null)).show();
            }
        });
        TextView pnlValueTv = (TextView) holder.findViewById(R.id.tv_unrealize_pnl_value);
        DashTextView roeValueTv = (DashTextView) holder.findViewById(R.id.tv_roe_title);
        TextView valueTv = (TextView) holder.findViewById(R.id.tv_roe_value);
        TextView newValueTv = (TextView) holder.findViewById(R.id.newRoeValueTv);
        // This quote-currency unit is used only by the plain liquidation title below. It is
        // overwritten afterwards for the size title.
        String currencyUnit = StringUtil.format("(%s)", tPositionModelWrapper.displayQuoteCurrency);
        DashTextView liqPriceTitle = (DashTextView) holder.findViewById(R.id.item_liq_price_title);
        // Positive-currency rows, and all rows when the remote flag is on, show the margin-level
        // layout: the ROE in parentheses next to the PnL, and the margin ratio in the ROE value
        // slot under a dashed, tappable title. Other rows show the plain ROE layout.
        if (CurrencyUtils.isPositiveCurrency(tPositionModelWrapper.currency) || RemoteConfigManager.getInstance().isReverseSupportProfitAddPos()) {
            liqPriceTitle.setDashEnable(true);
            liqPriceTitle.setText(StringUtil.getString(R.string.bot_est_liq_price));
            liqPriceTitle.setOnClickListener(v -> onLiqPriceClick(v));
            newValueTv.setVisibility(View.VISIBLE);
            // A positive PnL gets a "+" and green. A negative PnL gets a "-" only if the string
            // lacks one, and red. Exactly zero adds no sign and sets no color.
            if (tPositionModelWrapper.unrealisedPnlValue > 0) {
                unrealFy = "+" + unrealFy;
                pnlValueTv.setTextColor(greenColor);
                newValueTv.setTextColor(greenColor);
            } else if (tPositionModelWrapper.unrealisedPnlValue < 0) {
                unrealFy = !unrealFy.startsWith("-") ? "-" + unrealFy : unrealFy;
                pnlValueTv.setTextColor(redColor);
                newValueTv.setTextColor(redColor);
            }
            pnlValueTv.setText(unrealFy);
            newValueTv.setText("(" + tPositionModelWrapper.roeStr + "%)");
            roeValueTv.setDashEnable(true);
            roeValueTv.setText(marginLevelLabel);
            // A margin ratio of zero or below prints "--". Otherwise it prints two decimals and
            // "%", so 70 becomes "70.00%".
            valueTv.setText(tPositionModelWrapper.marginRatio <= 0 ? "--" : DecimalUtils.safeFixed(tPositionModelWrapper.marginRatio, 2) + "%");
            // Color bands: below 67 uses the normal text color, from 67 up to but not including 85
            // uses orange, and 85 or more uses red. The "--" case falls in the first band.
            if (tPositionModelWrapper.marginRatio < 67) {
                valueTv.setTextColor(textColor);
            } else if (tPositionModelWrapper.marginRatio < 85) {
                valueTv.setTextColor(orangeColor);
            } else {
                valueTv.setTextColor(redColor);
            }
            roeValueTv.setOnClickListener(v -> { TPositionModelWrapper row = rowAt(holder); if (row != null) onRoeTitleClick(row, v); });
        } else {
            // Dash, tap handler and extra ROE view are reset explicitly, because a recycled holder
            // may last have been bound in the margin-level layout.
            liqPriceTitle.setDashEnable(false);
            liqPriceTitle.setOnClickListener(null);
            liqPriceTitle.setText(StringUtil.getString(R.string.tradeLiquidP) + currencyUnit);
            roeValueTv.setDashEnable(false);
            roeValueTv.setText(roeLabel);
            roeValueTv.setOnClickListener(null);
            newValueTv.setVisibility(View.GONE);
            if (tPositionModelWrapper.unrealisedPnlValue > 0) {
                unrealFy = "+" + unrealFy;
                pnlValueTv.setTextColor(greenColor);
                valueTv.setTextColor(greenColor);
            } else if (tPositionModelWrapper.unrealisedPnlValue < 0) {
                unrealFy = !unrealFy.startsWith("-") ? "-" + unrealFy : unrealFy;
                pnlValueTv.setTextColor(redColor);
                valueTv.setTextColor(redColor);
            }
            // In this branch, trailing zeros are removed from the PnL string before it is shown.
            pnlValueTv.setText(DecimalUtils.removeExtraZeroAtEnd(unrealFy));
            valueTv.setText(tPositionModelWrapper.roeStr + "%");
        }
        // 1: 按币数量展示, 2: 按计价货币价值展示, 其他: 按张数展示
        int tradeType = tPositionModelWrapper.positionModel.isTwoWaySymbol
                ? TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT : TradeConfig.CONTRACT_TRADE_UNIT;
        // The unit chosen here labels both the size title and the value source: coin count for 1,
        // quote value for 2, and contract count for any other setting.
        if (tradeType == 1) {
            currencyUnit = StringUtil.format("(%s)", SymbolUtils.toBase(tPositionModelWrapper.symbol));
            holder.setText(R.id.item_value_value, tPositionModelWrapper.coinNum);
        } else if (tradeType == 2) {
            currencyUnit = "(" + tPositionModelWrapper.displayQuoteCurrency + ")";
            holder.setText(R.id.item_value_value, tPositionModelWrapper.usdValue);
        } else {
            currencyUnit = StringUtil.format("(%s)", StringUtil.getString(R.string.trade_cont));
            holder.setText(R.id.item_value_value, tPositionModelWrapper.sizeStr);
        }
        TextView valueTitleTv = (TextView) holder.findViewById(R.id.item_value_title);
        valueTitleTv.setText(sizeLabel + currencyUnit);
        valueTitleTv.setOnClickListener(v -> { TPositionModelWrapper row = rowAt(holder); if (row != null) onValueTitleClick(row, v); });
        // Built from displayCurrency and shared by the realised PnL and margin titles.
        String currencyStr = "(" + curCurrency + ")";
        holder.setText(R.id.item_pnl_title, StringUtil.getString(R.string.tradeRealisedPNL) + currencyStr);
        holder.setText(R.id.item_pnl_value, tPositionModelWrapper.realisedPnlStr);
        DashTextView pnlTitle = (DashTextView) holder.findViewById(R.id.item_pnl_title);
        // Airdrop rows lose the dashed style and the realised PnL tap. All other rows open
        // RealisedPnlDialog.
        if (tPositionModelWrapper.isAirdropPos) {
            pnlTitle.setDashEnable(false);
            pnlTitle.setOnClickListener(null);
        } else {
            pnlTitle.setDashEnable(true);
            pnlTitle.setOnClickListener(v -> { TPositionModelWrapper row = rowAt(holder); if (row != null) onPnlTitleClick(row, v); });
        }
        DashTextView marginTitleTv = (DashTextView) holder.findViewById(R.id.item_margin_title);
        marginTitleTv.setText(StringUtil.format("%s%s", StringUtil.getString(R.string.tradeMargin), currencyStr));
        // Only isolated rows get the dashed margin title that opens the modify-margin screen.
        // Cross rows have the handler cleared.
        if (tPositionModelWrapper.positionModel.isCrossLeverage) {
            marginTitleTv.setDashEnable(false);
            marginTitleTv.setOnClickListener(null);
        } else {
            marginTitleTv.setDashEnable(true);
            marginTitleTv.setOnClickListener(v -> { TPositionModelWrapper row = rowAt(holder); if (row != null) onMarginTitleClick(row, v); });
        }
        holder.setText(R.id.item_margin_value, tPositionModelWrapper.marginStr);
        holder.setText(R.id.item_avg_price_title, StringUtil.getString(R.string.tradeEntryP));
        holder.setText(R.id.item_avg_price_value, PriceFormatter.INSTANCE.displayPrice(tPositionModelWrapper.entryPriceStr));
        holder.setText(R.id.item_mark_or_last_title, StringUtil.getString(isMarkPrice ? R.string.tradeMarkP : R.string.tradeLastPrice));
        // The value follows the same mark/last choice as the title above. A null or empty string
        // prints "--", and any other value is formatted with thousands separators.
        String markLpValue = isMarkPrice ? tPositionModelWrapper.mp : tPositionModelWrapper.lp;
        holder.setText(R.id.item_mark_or_last_value, TextUtils.isEmpty(markLpValue) ? "--" : StringUtil.formatNumberComma3(markLpValue));
        holder.setText(R.id.item_liq_price_value, tPositionModelWrapper.liquidationStr);
        TextView posTPSLV = binding.posTpslTv;
        TextView orderTPSLV = (TextView) holder.findViewById(R.id.tpslValueTv);

        // TP/SL summary cases. With only trailing/ap orders, the label shows their count. With
        // none of any kind, the plain label shows. With no trailing/ap orders and more than one TP
        // or SL, the label shows tp+sl (2 TP and 1 SL give "(3)"). With at most one of each,
        // "tp/sl" prices show in green and red, and a missing side is "--" (1 TP, 0 SL gives
        // "price/--"). With trailing/ap orders plus any TP or SL, the label shows the combined
        // list size.
        int tpSize = tPositionModelWrapper.positionModel.tpOrderList.size();
        int slSize = tPositionModelWrapper.positionModel.slOrderList.size();
        int apTsSize = tPositionModelWrapper.positionModel.tsApOrderList.size();
        //如果tp和sl都为null 且 tsApOrderList有值就展示 tpsl(data size)
        if (tpSize == 0 && slSize == 0 && apTsSize > 0) {
            orderTPSLV.setVisibility(View.GONE);
            posTPSLV.setVisibility(View.VISIBLE);
            posTPSLV.setText(StringUtil.getDINFormatStr(tpslLabel, "(" + tPositionModelWrapper.positionModel.tsApOrderList.size() + ")"));
        } else {
            if (tPositionModelWrapper.positionModel.tsApOrderList.isEmpty()) {    // tpsl(tp1 / sl1)
                if (tpSize == 0 && slSize == 0) {
                    posTPSLV.setVisibility(View.VISIBLE);
                    orderTPSLV.setVisibility(View.GONE);
                    posTPSLV.setText(tpslLabel);
                } else if (tpSize > 1 || slSize > 1) {
                    orderTPSLV.setVisibility(View.GONE);
                    posTPSLV.setVisibility(View.VISIBLE);
                    posTPSLV.setText(StringUtil.getDINFormatStr(tpslLabel, "(" + (tpSize + slSize) + ")"));
                } else {
                    orderTPSLV.setVisibility(View.VISIBLE);
                    posTPSLV.setVisibility(View.GONE);
                    String tpText = tpSize == 1 ? tPositionModelWrapper.positionModel.takeProfitStr : "--";
                    String slText = slSize == 1 ? tPositionModelWrapper.positionModel.stopLossStr : "--";
                    CharSequence ss = SpanBuilder.create(tpText + "/" + slText)
                            .addForegroundPart(tpText, greenColor)
                            .addForegroundPart(slText, redColor)
                            .build();
                    orderTPSLV.setText(ss);
                }
            } else {            //  到这里说明 tsApOrderList 有值  tpsl(data size)
                orderTPSLV.setVisibility(View.GONE);
                posTPSLV.setVisibility(View.VISIBLE);
                posTPSLV.setText(StringUtil.getDINFormatStr(tpslLabel, "(" + tPositionModelWrapper.positionModel.allTpslApOrderList.size() + ")"));
            }
        }

        // Runs after the cases above, so an empty combined list always ends with the plain label
        // and hides the price text, whatever the separate counts said.
        if (tPositionModelWrapper.positionModel.allTpslApOrderList.isEmpty()) {
            posTPSLV.setVisibility(View.VISIBLE);
            posTPSLV.setText(tpslLabel);
            orderTPSLV.setVisibility(View.GONE);
        }
        // Debounced so that a quick double tap opens one dialog. A row already gone (rowAt null)
        // is ignored.
        binding.positionTpslLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(@NonNull View v) {
                final TPositionModelWrapper tPositionModelWrapper = rowAt(holder);
                if (tPositionModelWrapper == null) return;
                AnalyticsEvent.click()
                        .putScreenName("futures")
                        .putElementContent("position_tpsl_edit")
                        .put("symbol", tPositionModelWrapper.symbol)
                        .put("side", tPositionModelWrapper.positionModel.isLong() ? "Long" : "Short")
                        .track();
                openTpslDialog(tPositionModelWrapper, TPSLScene.POSITION);
            }
        });
        // Same dialog path as the TP/SL layout but in the ADD_TS scene, and without an analytics
        // event.
        binding.tvPositionTrailingStop.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(@NonNull View v) {
                final TPositionModelWrapper tPositionModelWrapper = rowAt(holder);
                if (tPositionModelWrapper == null) return;
                openTpslDialog(tPositionModelWrapper, TPSLScene.ADD_TS);
            }
        });
        // Airdrop rows only get a reminder. Other rows either show the confirm dialog or reverse
        // at once, depending on ReversePositionHelper.shouldShowConfirmDialog.
        binding.ivReversePosition.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(@NonNull View v) {
                final TPositionModelWrapper tPositionModelWrapper = rowAt(holder);
                if (tPositionModelWrapper == null) return;
                // 先跟踪点击事件
                AnalyticsEvent.click()
                        .putScreenName("futures")
                        .putElementContent("position_revers")
                        .put("symbol", tPositionModelWrapper.symbol)
                        .put("side", tPositionModelWrapper.positionModel.isLong() ? "Long" : "Short")
                        .track();
                if (tPositionModelWrapper.isAirdropPos) {
                    new AirdropPosReminderDialog(v.getContext()).show();
                } else if (ReversePositionHelper.shouldShowConfirmDialog()) {
                    new ReversePositionConfirmDialog(v.getContext(), tPositionModelWrapper).show();
                } else {
                    ReversePositionHelper.reversePosition(tPositionModelWrapper, v.getContext());
                }
            }
        });
        // Same handling as the reverse icon. Which of the two is visible is decided by
        // ContractPositionSettingManager in updateButtonVisibility.
        binding.btnReversePosition.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(@NonNull View v) {
                final TPositionModelWrapper tPositionModelWrapper = rowAt(holder);
                if (tPositionModelWrapper == null) return;
                // 先跟踪点击事件
                AnalyticsEvent.click()
                        .putScreenName("futures")
                        .putElementContent("position_revers")
                        .put("symbol", tPositionModelWrapper.symbol)
                        .put("side", tPositionModelWrapper.positionModel.isLong() ? "Long" : "Short")
                        .track();
                if (tPositionModelWrapper.isAirdropPos) {
                    new AirdropPosReminderDialog(v.getContext()).show();
                } else if (ReversePositionHelper.shouldShowConfirmDialog()) {
                    new ReversePositionConfirmDialog(v.getContext(), tPositionModelWrapper).show();
                } else {
                    ReversePositionHelper.reversePosition(tPositionModelWrapper, v.getContext());
                }
            }
        });
        binding.btnPosClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(@NonNull View v) {
                final TPositionModelWrapper tPositionModelWrapper = rowAt(holder);
                if (tPositionModelWrapper == null) return;
                AnalyticsEvent.click()
                        .putScreenName("futures")
                        .putElementContent("position_close")
                        .put("symbol", tPositionModelWrapper.symbol)
                        .put("side", tPositionModelWrapper.positionModel.isLong() ? "Long" : "Short")
                        .track();
                new PositionCloseDialog(activity, tPositionModelWrapper).show();
            }
        });
        // Called on full binds too, so rows that scroll into view follow the current settingBean
        // even though refreshForSetting never notified them.
        updateButtonVisibility(binding);
        holder.findViewById(R.id.btn_pos_share).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(@NonNull View v) {
                // Price ticks (PAYLOAD_PRICE_UPDATE) redraw the row from a newer wrapper and keep this
                // listener, so the card reads the row's wrapper at the tap, not this bind's.
                int at = holder.getBindingAdapterPosition();
                if (at == RecyclerView.NO_POSITION) return;
                final TPositionModelWrapper tPositionModelWrapper = positions.get(at);
                AnalyticsEvent.click()
                        .putScreenName("futures")
                        .putElementContent("position_unrealized_pnl_share")
                        .put("symbol", tPositionModelWrapper.symbol)
                        .put("unrealized_pnl", tPositionModelWrapper.unrealisedPnlStr)
                        .track();
                // The share card copies the PnL and leverage text as the row currently displays
                // it, so a price-update payload that redrew the PnL is reflected.
                sharePositionView(tPositionModelWrapper, holder);
            }
        });
        // The cancel layout is hidden for every row of this adapter.
        holder.findViewById(R.id.cancelLayout).setVisibility(View.GONE);
        if (listMode != 2) {
            // The last row hides its bottom divider. Whether a row counts as last is decided only
            // when it is fully bound.
            holder.findViewById(R.id.bottom_divider).setVisibility(position == positions.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, final int position, @NonNull List<Object> payloads) {
        // 如果有 payload，只更新特定部分
        if (!payloads.isEmpty()) {
            // Read once before the loop, so every payload in the batch uses the wrapper now at
            // this position.
            final TPositionModelWrapper tPositionModelWrapper = positions.get(position);
            AdapterContractOpenPositionBinding binding = AdapterContractOpenPositionBinding.bind(holder.itemView);
            for (Object payload : payloads) {
                if (payload instanceof ContractPositionSettingBean) {
                    updateButtonVisibility(binding);
                } else if (PAYLOAD_PRICE_UPDATE.equals(payload)) {
                    // 只更新价格相关的视图
                    updatePriceViews(holder, tPositionModelWrapper, binding);
                } else if (PAYLOAD_FULL_UPDATE.equals(payload)) {
                    // 完整更新
                    onBindViewHolder(holder, position);
                    return;
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * The row's wrapper at the tap, or null once the row has gone. Price ticks (PAYLOAD_PRICE_UPDATE)
     * redraw the row from a newer wrapper and keep the listeners of its last full bind, whose wrapper's
     * model the next account snapshot zeroes (ContractDataCache.parseAccounts), so the listeners read
     * the row as it is at the tap, not that bind's wrapper.
     */
    private TPositionModelWrapper rowAt(BaseViewHolder2 holder) {
        // getBindingAdapterPosition returns NO_POSITION when the holder no longer maps to an item
        // of this adapter, and that case is returned as null.
        int at = holder.getBindingAdapterPosition();
        return at == RecyclerView.NO_POSITION ? null : positions.get(at);
    }

    /**
     * 局部更新只包含价格相关的视图
     */
    private void updatePriceViews(BaseViewHolder2 holder, TPositionModelWrapper wrapper, AdapterContractOpenPositionBinding binding) {
        boolean isReverse = wrapper.contractSide == 1;
        boolean isMarkPrice = wrapper.calcPnlType == TPositionModelWrapper.CalcPnlType.MarkPrice;
        String unrealFy = wrapper.unrealisedPnlStr;
        TextView pnlValueTitleTv = (TextView) holder.findViewById(R.id.position_reverse_fait_value_tv);
        TextView newPnlValueTitleTv = (TextView) holder.findViewById(R.id.newReverseFiatValueTv);
        if (isReverse) {
            pnlValueTitleTv.setVisibility(View.GONE);
            newPnlValueTitleTv.setVisibility(View.GONE);
            // Unlike the full bind, the reverse branch leaves the PnL title's currency unit
            // untouched. Only the converted value changes.
            unrealFy = DecimalUtils.safeFixed(CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(wrapper.unrealisedPnlValue), wrapper.pnlPrecision);
        } else {
            double markPrice = wrapper.calcPnlType == TPositionModelWrapper.CalcPnlType.LastPrice ? DecimalUtils.multiply(MarketManager.getInstance().getContractSymbolLastPrice(wrapper.symbol), wrapper.unrealisedPnlValue) : DecimalUtils.multiply(MarketManager.getInstance().getSymbolMarkPrice(wrapper.symbol), wrapper.unrealisedPnlValue);
            markPrice = CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(markPrice);
            if (RemoteConfigManager.getInstance().isReverseSupportProfitAddPos()) {
                pnlValueTitleTv.setVisibility(View.GONE);
                newPnlValueTitleTv.setVisibility(View.VISIBLE);
                newPnlValueTitleTv.setText(DecimalUtils.safeFixed(markPrice, 2) + " " + CurrencyManager.getInstance().getCurrency());
            } else {
                pnlValueTitleTv.setVisibility(View.VISIBLE);
                newPnlValueTitleTv.setVisibility(View.GONE);
                pnlValueTitleTv.setText("(" + DecimalUtils.safeFixed(markPrice, 2) + " " + CurrencyManager.getInstance().getCurrency() + ")");
            }
        }
        TextView pnlValueTv = (TextView) holder.findViewById(R.id.tv_unrealize_pnl_value);
        TextView valueTv = (TextView) holder.findViewById(R.id.tv_roe_value);
        TextView newValueTv = (TextView) holder.findViewById(R.id.newRoeValueTv);
        if (CurrencyUtils.isPositiveCurrency(wrapper.currency) || RemoteConfigManager.getInstance().isReverseSupportProfitAddPos()) {
            newValueTv.setVisibility(View.VISIBLE);
            if (wrapper.unrealisedPnlValue > 0) {
                unrealFy = "+" + unrealFy;
                pnlValueTv.setTextColor(greenColor);
                newValueTv.setTextColor(greenColor);
            } else if (wrapper.unrealisedPnlValue < 0) {
                unrealFy = !unrealFy.startsWith("-") ? "-" + unrealFy : unrealFy;
                pnlValueTv.setTextColor(redColor);
                newValueTv.setTextColor(redColor);
            }
            // Trailing zeros are removed in both branches here, while the full bind's margin-level
            // branch shows the PnL string as built.
            pnlValueTv.setText(DecimalUtils.removeExtraZeroAtEnd(unrealFy));
            newValueTv.setText("(" + wrapper.roeStr + "%)");
            valueTv.setText(wrapper.marginRatio <= 0 ? "--" : DecimalUtils.safeFixed(wrapper.marginRatio, 2) + "%");
            if (wrapper.marginRatio < 67) {
                valueTv.setTextColor(textColor);
            } else if (wrapper.marginRatio < 85) {
                valueTv.setTextColor(orangeColor);
            } else {
                valueTv.setTextColor(redColor);
            }
        } else {
            newValueTv.setVisibility(View.GONE);
            if (wrapper.unrealisedPnlValue > 0) {
                unrealFy = "+" + unrealFy;
                pnlValueTv.setTextColor(greenColor);
                valueTv.setTextColor(greenColor);
            } else if (wrapper.unrealisedPnlValue < 0) {
                unrealFy = !unrealFy.startsWith("-") ? "-" + unrealFy : unrealFy;
                pnlValueTv.setTextColor(redColor);
                valueTv.setTextColor(redColor);
            }
            pnlValueTv.setText(DecimalUtils.removeExtraZeroAtEnd(unrealFy));
            valueTv.setText(wrapper.roeStr + "%");
        }
        String markLpValue = isMarkPrice ? wrapper.mp : wrapper.lp;
        holder.setText(R.id.item_mark_or_last_value, TextUtils.isEmpty(markLpValue) ? "--" : StringUtil.formatNumberComma3(markLpValue));
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    public void setData(List<TPositionModelWrapper> positions) {
        // Full-compare mode: any field in areContentsTheSame that differs causes a full rebind of
        // the row.
        setData(positions, false);
    }

    public void updatePriceData(List<TPositionModelWrapper> positions) {
        // Price mode: only price and PnL fields are compared. Other changes in the new list, such
        // as TP/SL counts, are not redrawn in this mode unless a price or PnL field also differs.
        setData(positions, true);
    }

    public void showLoadingDialog() {
        // Skipped while the activity is finishing or destroyed, so no dialog is shown on a window
        // that is going away.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.showLoadingDialog();
        }
    }

    public void cancelLoadingDialog() {
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.cancelLoadingDialog();
        }
    }

    /**
     * DiffUtil回调类 - 用于计算新旧数据的差异
     */
    private static class PositionDiffCallback extends DiffUtil.Callback {
        private final List<TPositionModelWrapper> oldList;
        private final List<TPositionModelWrapper> newList;
        private final boolean priceOnly;

        public PositionDiffCallback(List<TPositionModelWrapper> oldList, List<TPositionModelWrapper> newList, boolean priceOnly) {
            this.oldList = oldList;
            this.newList = newList;
            this.priceOnly = priceOnly;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            TPositionModelWrapper oldItem = oldList.get(oldItemPosition);
            TPositionModelWrapper newItem = newList.get(newItemPosition);

            // 同一个仓位通过symbol和posSide来判断
            return StringUtil.equals(oldItem.symbol, newItem.symbol) && StringUtil.equals(oldItem.posSide, newItem.posSide);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            TPositionModelWrapper oldItem = oldList.get(oldItemPosition);
            TPositionModelWrapper newItem = newList.get(newItemPosition);

            if (priceOnly) {
                // Strings are compared through StringUtil.equals. marginRatio uses Double.compare,
                // which treats NaN as equal to NaN but 0.0 as different from -0.0.
                return StringUtil.equals(oldItem.lp, newItem.lp) && StringUtil.equals(oldItem.mp, newItem.mp) && StringUtil.equals(oldItem.roeStr, newItem.roeStr) && Double.compare(oldItem.marginRatio, newItem.marginRatio) == 0 && StringUtil.equals(oldItem.unrealisedPnlStr, newItem.unrealisedPnlStr);
            }
            //如果涉及到airDrop仓位，直接当成不相同处理
            if (oldItem.isAirdropPos || newItem.isAirdropPos) {
                // In full mode, airdrop rows always report changed content, so every setData
                // redraws them completely.
                return false;
            }
            // Only the fields listed here count as content, the TP/SL prices and counts the row
            // shows among them.
            return StringUtil.equals(oldItem.symbol, newItem.symbol) && StringUtil.equals(oldItem.side, newItem.side) && StringUtil.equals(oldItem.posSide, newItem.posSide) && StringUtil.equals(oldItem.lp, newItem.lp) && StringUtil.equals(oldItem.mp, newItem.mp) && StringUtil.equals(oldItem.entryPriceStr, newItem.entryPriceStr) && StringUtil.equals(oldItem.liquidationStr, newItem.liquidationStr) && StringUtil.equals(oldItem.marginStr, newItem.marginStr) && StringUtil.equals(oldItem.realisedPnlStr, newItem.realisedPnlStr) && StringUtil.equals(oldItem.roeStr, newItem.roeStr) && StringUtil.equals(oldItem.unrealisedPnlStr, newItem.unrealisedPnlStr) && StringUtil.equals(oldItem.sizeStr, newItem.sizeStr) && oldItem.calcPnlType == newItem.calcPnlType && oldItem.isAirdropPos == newItem.isAirdropPos && Double.compare(oldItem.size, newItem.size) == 0 && Double.compare(oldItem.unrealisedPnlValue, newItem.unrealisedPnlValue) == 0 && Double.compare(oldItem.roe, newItem.roe) == 0 && Double.compare(oldItem.marginRatio, newItem.marginRatio) == 0 && StringUtil.equals(oldItem.coinNum, newItem.coinNum) && StringUtil.equals(oldItem.usdValue, newItem.usdValue) && Double.compare(oldItem.positionModel.leverageEr, newItem.positionModel.leverageEr) == 0 && oldItem.positionModel.isCrossLeverage == newItem.positionModel.isCrossLeverage && oldItem.positionModel.tpOrderList.size() == newItem.positionModel.tpOrderList.size() && oldItem.positionModel.slOrderList.size() == newItem.positionModel.slOrderList.size() && oldItem.positionModel.tsApOrderList.size() == newItem.positionModel.tsApOrderList.size() && oldItem.positionModel.allTpslApOrderList.size() == newItem.positionModel.allTpslApOrderList.size() && StringUtil.equals(oldItem.positionModel.takeProfitStr, newItem.positionModel.takeProfitStr) && StringUtil.equals(oldItem.positionModel.stopLossStr, newItem.positionModel.stopLossStr);
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            TPositionModelWrapper oldItem = oldList.get(oldItemPosition);
            TPositionModelWrapper newItem = newList.get(newItemPosition);
            if (priceOnly) {
                //价格和PnL都没变时，也返回全量更新
                boolean isPriceChnage = !StringUtil.equals(oldItem.lp, newItem.lp) || !StringUtil.equals(oldItem.mp, newItem.mp);
                boolean isPnlPriceChange = !StringUtil.equals(oldItem.roeStr, newItem.roeStr) || !StringUtil.equals(oldItem.unrealisedPnlStr, newItem.unrealisedPnlStr) || Double.compare(oldItem.unrealisedPnlValue, newItem.unrealisedPnlValue) != 0;
                // The ROE moves with the margin too: a row whose margin changed (margin added on an
                // isolated position) is drawn in full, or the list keeps it unredrawn.
                if ((isPriceChnage || isPnlPriceChange) && StringUtil.equals(oldItem.marginStr, newItem.marginStr)) {
                    return PAYLOAD_PRICE_UPDATE;
                }
            }
            return PAYLOAD_FULL_UPDATE;
        }
    }

    /**
     * 更新数据 - 基于DiffUtil进行智能更新
     *
     * @param newList 新的数据列表
     */
    public void setData(List<TPositionModelWrapper> newList, boolean isPriceChnage) {
        // A null list is treated as empty, so the diff removes every row.
        if (newList == null) {
            newList = new ArrayList<>();
        }
        // 创建DiffUtil回调
        PositionDiffCallback diffCallback = new PositionDiffCallback(this.positions, newList, isPriceChnage);
        // 计算差异
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // 更新数据
        this.positions = newList;
        // 应用差异更新（最小化变化）
        diffResult.dispatchUpdatesTo(this);
    }

    private void onSymbolClick(TPositionModelWrapper tPositionModelWrapper, View it) {
        // Opens the trade screen for the row's symbol, passing false as the launcher's flag.
        ActivityLauncher.startTrade(activity, tPositionModelWrapper.symbol, false);
    }

    private void onLeverageClick(TPositionModelWrapper tPositionModelWrapper, View it) {
        // Airdrop positions cannot change leverage here. They get the reminder dialog, and no
        // analytics event is sent.
        if (tPositionModelWrapper.isAirdropPos) {
            new AirdropPosReminderDialog(activity).show();
            return;
        }
        AnalyticsEvent.click()
                .putScreenName("futures")
                .putElementContent("position_leverage_open")
                .put("symbol", tPositionModelWrapper.symbol)
                .put("side", tPositionModelWrapper.positionModel.isLong() ? "Long" : "Short")
                .put("leverage", String.valueOf(LeverageUtils.getDisplayLeverage(tPositionModelWrapper.symbol, tPositionModelWrapper.positionModel.posSide)))
                .track();
        // The dialog receives the live positionModel, not a copy taken at bind time.
        new ModifyLeverageDialog(activity, tPositionModelWrapper.symbol, tPositionModelWrapper.positionModel).show();
    }

    private void onLiqPriceClick(View it) {
        DialogUtils.showBottomTips(activity, R.string.shareTips, R.string.pos_liq_desc);
    }

    /**
     * Reached only from the margin-level layout, where the ROE title slot is labelled as the
     * margin level.
     */
    private void onRoeTitleClick(TPositionModelWrapper tPositionModelWrapper, View it) {
        new MarginRatioDialog(activity, tPositionModelWrapper).show();
    }

    private void onValueTitleClick(TPositionModelWrapper tPositionModelWrapper, View it) {
        new PositionSizeDialog(activity, tPositionModelWrapper).show();
    }

    private void onPnlTitleClick(TPositionModelWrapper tPositionModelWrapper, View it) {
        new RealisedPnlDialog(activity, tPositionModelWrapper).show();
    }

    private void onMarginTitleClick(TPositionModelWrapper tPositionModelWrapper, View it) {
        // Airdrop positions get a reminder instead of the modify-margin screen. Cross rows never
        // reach here, because their margin title has no listener.
        if (tPositionModelWrapper.isAirdropPos) {
            new AirdropPosReminderDialog(activity).show();
            return;
        }
        ActivityLauncher.startModifyMarginActivity(activity, tPositionModelWrapper.symbol, tPositionModelWrapper.liquidationStr, tPositionModelWrapper.positionModel.posSide);
    }

    private void openTpslDialog(final TPositionModelWrapper wrapper, TPSLScene sence) {
        // Rows with any existing TP/SL or trailing orders open the list dialog. Rows with none
        // open the create dialog, whose entire and partial callbacks place the orders through
        // tpslModifier.
        if (!wrapper.positionModel.allTpslApOrderList.isEmpty()) {
            new TpslListDialog(activity, wrapper, sence).show();
        } else {
            PositionTpslDialog dialog = new PositionTpslDialog(activity, wrapper, sence);
            dialog.setEntireCallback(tpslResult -> applyEntireTpsl(wrapper, tpslResult));

            dialog.setPartialCallback((tpItems, slItems) -> applyPartialTpsl(wrapper, tpItems, slItems));
            dialog.show();
        }
    }

    /**
     * Both trigger prices are multiplied by the position's priceScale, and the readable price
     * string is passed alongside. For example, a priceScale of 10000 would turn 65000.5 into
     * 650005000. Both tpItem and slItem are read, so the result must carry both. It returns null
     * only to satisfy the Unit-typed callback.
     */
    private Unit applyEntireTpsl(final TPositionModelWrapper tPositionModelWrapper, TpslResult tpslResult) {
        double tpTriggerPrice = DecimalUtils.multiply(tpslResult.tpItem.triggerPrice, tPositionModelWrapper.positionModel.priceScale);
        double slTriggerPrice = DecimalUtils.multiply(tpslResult.slItem.triggerPrice, tPositionModelWrapper.positionModel.priceScale);
        tpslModifier.modifyTakeProfit(tPositionModelWrapper, tpTriggerPrice, DecimalUtils.doubleToString(tpslResult.tpItem.triggerPrice), tpslResult.tpItem);
        tpslModifier.modifyStopLoss(tPositionModelWrapper, slTriggerPrice, DecimalUtils.doubleToString(tpslResult.slItem.triggerPrice), tpslResult.slItem);
        return null;
    }

    /**
     * Adds every take profit first, then every stop loss, each scaled by priceScale like
     * applyEntireTpsl. Empty lists place nothing.
     */
    private Unit applyPartialTpsl(final TPositionModelWrapper wrapper, List<TpslResult.TpslItem> tpItems, List<TpslResult.TpslItem> slItems) {
        for (TpslResult.TpslItem item : tpItems) {
            double tpTrigger = DecimalUtils.multiply(item.triggerPrice, wrapper.positionModel.priceScale);
            tpslModifier.addTakeProfit(wrapper, tpTrigger, DecimalUtils.doubleToString(item.triggerPrice), item);
        }

        for (TpslResult.TpslItem item : slItems) {
            double slTrigger = DecimalUtils.multiply(item.triggerPrice, wrapper.positionModel.priceScale);
            tpslModifier.addStopLoss(wrapper, slTrigger, DecimalUtils.doubleToString(item.triggerPrice), item);
        }
        return null;
    }

    private void updateButtonVisibility(AdapterContractOpenPositionBinding binding) {
        // The reverse icon and button are laid out by the manager from the bean. The remaining
        // toggles map one setting each, and the whole bottom bar is hidden when the bean reports
        // every button hidden.
        ContractPositionSettingManager.updateButtonLayout(settingBean, binding.ivReversePosition, binding.btnReversePosition);
        binding.btnPosClose.setVisibility(settingBean.getShowClose() ? View.VISIBLE : View.GONE);
        binding.tvPositionTrailingStop.setVisibility(settingBean.getShowTrailingStop() ? View.VISIBLE : View.GONE);
        binding.positionTpslLayout.setVisibility(settingBean.getShowTPSL() ? View.VISIBLE : View.GONE);
        binding.layoutBottomButton.setVisibility(settingBean.isAllHide() ? View.GONE : View.VISIBLE);
    }


    /**
     * The share payload mixes displayed text (PnL with its sign and stripped zeros, leverage with
     * its margin-mode label) and raw wrapper fields. The current price follows calcPnlType: the
     * last price for LastPrice and the mark price otherwise.
     */
    private void sharePositionView(TPositionModelWrapper tPositionModelWrapper, BaseViewHolder2 holder) {
        TextView leverageTv = (TextView) holder.findViewById(R.id.tv_leverage);
        TextView pnlTv = (TextView) holder.findViewById(R.id.tv_unrealize_pnl_value);
        SharePositionModel sharePositionModel = new SharePositionModel();
        sharePositionModel.symbol = tPositionModelWrapper.symbol;
        sharePositionModel.pnlStr = pnlTv.getText().toString();
        sharePositionModel.leverage = leverageTv.getText().toString();
        sharePositionModel.openPrice = tPositionModelWrapper.entryPriceStr;
        sharePositionModel.currentPrice = tPositionModelWrapper.calcPnlType == TPositionModelWrapper.CalcPnlType.LastPrice ? tPositionModelWrapper.lp : tPositionModelWrapper.mp;
        sharePositionModel.roeValue = tPositionModelWrapper.roe;
        // The currency test here reads positionModel.isReverse, while the bind decides its reverse
        // display from contractSide.
        sharePositionModel.currency = tPositionModelWrapper.positionModel.isReverse ? tPositionModelWrapper.currency : CurrencyManager.getInstance().getCurrency();
        sharePositionModel.longSide = "Buy".equals(tPositionModelWrapper.side);
        Analytics2.click("contract", "shareassets");
        ShareRouter.sharePosition(activity, sharePositionModel, "contract");
    }
}
