/*
 * Binds a list of closed contract positions to RecyclerView rows, one row per entity. Each row
 * shows the symbol, side, PnL, ROI, prices, times, fees and closed size. The constructor resolves
 * colors and label strings once. onCreateViewHolder inflates a row, and onBindViewHolder casts the
 * list item and passes it to the holder's bindData, which fills every view and wires the share
 * icon. Tapping share builds a SharePositionModel from the bound entity and hands it to
 * ShareRouter with the adapter's context.
 */
package com.selnenor.app.ui.trade.contract.tabview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;
import app.config.TradeConfig;
import app.leverage.LeverageUtils;
import app.util.DecimalUtils;
import app.util.currency.CurrencyUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.ClosePosEntity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.settings.share.ShareRouter;
import com.selnenor.app.ui.settings.share.SharePositionModel;

import java.util.List;

public class ClosePosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw List that holds the caller's reference, not a copy; items are cast to ClosePosEntity on
     * bind, so any other element type fails there with a ClassCastException.
     */
    private final List closePositions;

    private final int upColor;
    private final int downColor;

    private final String contractPerpetualText;
    private final String tradeMarginText;
    private final String longLabel;
    private final String shortLabel;
    private final String pnlLabel;

    /**
     * Kept for the share flow, which passes it to LeverageUtils and ShareRouter.
     */
    private Context context;
    public ClosePosAdapter(Context context, List<ClosePosEntity> closePositions) {
        this.context = context;
        this.closePositions = closePositions;

        // Colors and labels are resolved once here and reused by every bound row rather than
        // looked up on each bind.
        upColor = context.getResources().getColor(R.color.upColor);
        downColor = context.getResources().getColor(R.color.downColor);

        contractPerpetualText = context.getResources().getString(R.string.contractPerpetual);
        tradeMarginText = context.getResources().getString(R.string.tradeMargin);
        longLabel = context.getResources().getString(R.string.placeOrderLong);
        shortLabel = context.getResources().getString(R.string.placeOrderShort);
        pnlLabel = context.getResources().getString(R.string.marketsPnl);
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the caller's edits to that list change the row
        // count.
        return closePositions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        ((ClosePosViewHolder) holder).bindData((ClosePosEntity) closePositions.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ClosePosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_contract_close_pos, parent, false));
    }

    /**
     * Inner (non-static) so that bindData can read the adapter's colors, labels and context.
     */
    public class ClosePosViewHolder extends RecyclerView.ViewHolder {

        private final TextView symbolText;
        private final TextView riseText;
        private final TextView typeText;

        private final ImageView shareIcon;

        private final TextView pnlTitleText;
        private final TextView pnlValueText;
        private final TextView roiValueText;
        private final TextView sizeText;

        private final TextView openPriceText;
        private final TextView closePriceText;
        private final TextView openTimeText;
        private final TextView closeTimeText;

        private final TextView closeSizeTitleText;

        private final TextView exchangeFeeText;
        private final TextView fundingFeeText;
        private final TextView realizedPnlText;

        /**
         * Each view is looked up once per holder, so rebinding a recycled row needs no further
         * lookups.
         */
        public ClosePosViewHolder(@NonNull View itemView) {
            super(itemView);

            symbolText = itemView.findViewById(R.id.symbolTv);
            riseText = itemView.findViewById(R.id.riseTv);
            typeText = itemView.findViewById(R.id.typeTv);

            shareIcon =  itemView.findViewById(R.id.shareIv);

            pnlTitleText = itemView.findViewById(R.id.pnlTitleTv);
            pnlValueText = itemView.findViewById(R.id.pnlValueTv);
            roiValueText = itemView.findViewById(R.id.roiValueTv);
            sizeText = itemView.findViewById(R.id.sizeTv);

            openPriceText = itemView.findViewById(R.id.openPriceTv);
            closePriceText = itemView.findViewById(R.id.closePriceTv);
            openTimeText = itemView.findViewById(R.id.openTimeTv);
            closeTimeText = itemView.findViewById(R.id.closeTimeTv);

            closeSizeTitleText = itemView.findViewById(R.id.closeSizeTitleTv);

            exchangeFeeText = itemView.findViewById(R.id.excFeeTv);
            fundingFeeText = itemView.findViewById(R.id.fundingFeeTv);
            realizedPnlText = itemView.findViewById(R.id.realizedPNLTv);
        }

        public void bindData(@NonNull ClosePosEntity entity) {
            symbolText.setText(ConfigManager.getInstance().getDisplayName(entity.symbol) + " " + contractPerpetualText);
            typeText.setText(CurrencyUtils.getDisplayName(entity.unit) + "-" + tradeMarginText);

            // Only side 1 is treated as long; every other value, including 0, gets the short label
            // in the down color.
            if (entity.side == 1) {
                riseText.setTextColor(upColor);
                riseText.setText(longLabel);
            } else {
                riseText.setTextColor(downColor);
                riseText.setText(shortLabel);
            }

            pnlTitleText.setText(pnlLabel + "(" + CurrencyUtils.getDisplayName(entity.currency) + ")");

            // Zero PnL counts as non-negative and takes the up color; the numeric closePnlValue
            // picks the color, while the closedPnl string is what is shown.
            if (entity.closePnlValue >= 0) {
                pnlValueText.setTextColor(upColor);
            } else {
                pnlValueText.setTextColor(downColor);
            }
            pnlValueText.setText(entity.closedPnl);

            if (entity.roiValue >= 0) {
                roiValueText.setTextColor(upColor);
            } else {
                roiValueText.setTextColor(downColor);
            }
            // A percent sign is appended to roi, so roi "12.5" shows as "12.5%"; roiValue alone
            // decides the color above.
            roiValueText.setText(new StringBuilder().append(entity.roi).append("%").toString());

            openPriceText.setText(entity.openPrice);
            closePriceText.setText(entity.closePrice);
            openTimeText.setText(entity.timeStr);
            closeTimeText.setText(entity.closeTime);

            // Precision is looked up per symbol and applied to all three fee and PnL figures
            // below.
            int pnlPrecise = ConfigManager.getInstance().getContractPnlPrecision(entity.symbol);
            // The shown exchange fee is the sum of two fee fields, so 0.5 plus 0.25 is formatted
            // from 0.75.
            exchangeFeeText.setText(DecimalUtils.safeFixed( entity.exchangeFeeRv + entity.termPtEquivFeeRv, pnlPrecise));
            fundingFeeText.setText(DecimalUtils.safeFixed( entity.fundingFeeRv, pnlPrecise));
            realizedPnlText.setText(DecimalUtils.safeFixed( entity.realizedPnlRv, pnlPrecise)  );

            // Two-way symbols take their unit from a separate config value; the chosen unit drives
            // both the size title suffix and calCloseValue.
            int unit = 0;
            if (entity.isTwoWaySymbol) {
                unit = TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT;
            } else {
                unit = TradeConfig.CONTRACT_TRADE_UNIT;
            }
            // 1: base currency, 2: quote currency, otherwise contracts
            String unitName = "";
            if (unit == 1) {
                unitName = SymbolUtils.toBase(entity.symbol);
            } else if (unit == 2) {
                unitName = CurrencyUtils.getDisplayName(entity.quoteCurrency);
            } else {
                unitName = StringUtil.getString(R.string.trade_cont);
            }

            // Builds the title as the size label followed by the unit in parentheses, so a label
            // Size and unit ABC give Size(ABC).
            closeSizeTitleText.setText(StringUtil.format("%s(%s)", StringUtil.getString(R.string.tradeSize), unitName));

            // calCloseValue receives the same unit used for the title, and closeValueStr is read
            // after it, so the shown size matches that unit.
            entity.calCloseValue(unit);
            sizeText.setText(entity.closeValueStr);

            // The listener below is attached whether or not the icon is visible; a GONE icon
            // simply cannot be tapped.
            if (entity.showShare) {
                shareIcon.setVisibility(View.VISIBLE);
            } else {
                shareIcon.setVisibility(View.GONE);
            }
            // A new listener is set on every bind and captures this entity, so a recycled row
            // shares only the position it was last bound to.
            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);

                    //统计
                    Analytics2.click("contract", "pnl_share_button");

                    SharePositionModel model = new SharePositionModel();
                    model.symbol = entity.symbol;

                    model.openPrice = entity.openPrice;
                    model.closePrice = entity.closePrice;
                    model.roiValue = entity.roiValue;
                    model.longSide = entity.side == 1;
                    model.pnlStr = entity.closedPnl;
                    model.currency = CurrencyUtils.getDisplayName(entity.currency);
                    model.isClosed = true;

                    // Leverage is added only when it parses to a non-zero number; otherwise
                    // model.leverage keeps its default.
                    if (DecimalUtils.parseDoubleSafe(entity.leverage) != 0) {
                        model.leverage = LeverageUtils.formatLeverageFullString(context, entity.leverage);
                    }

                    // The second click event is logged only after the model is fully built, just
                    // before routing to the share screen.
                    Analytics2.click("contract", "pnl_sharenow");
                    ShareRouter.sharePosition(context, model, "contract");
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }
    }
}
