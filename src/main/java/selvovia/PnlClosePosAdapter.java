/*
 * Lists closed-position profit and loss records in a RecyclerView and lets the user share one.
 * Colors and labels are read once in the constructor. Each bind tags the row for instrumentation
 * and hands the entity to its holder. The holder colors side, PnL and ROI by sign, formats fees
 * and realized PnL to the symbol's configured precision, picks the unit for the close size and
 * attaches a share click handler. The share handler uses the stored context for leverage
 * formatting and routing.
 */
package selvovia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;
import app.leverage.LeverageUtils;
import app.config.TradeConfig;
import app.util.DecimalUtils;
import app.util.currency.CurrencyUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.PNLClosePosEntity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.settings.share.SharePositionModel;
import com.selnenor.app.ui.settings.share.ShareRouter;

import java.util.List;

public class PnlClosePosAdapter extends RecyclerView.Adapter<PnlClosePosAdapter.ClosePosViewHolder> {

    /**
     * The caller's list, used by reference, so list changes need the adapter's notify calls to
     * show.
     */
    public final List<PNLClosePosEntity> items;
    /**
     * Resolved once, so every bind reuses the same color values for gains and losses.
     */
    public final int upColor;
    public final int downColor;
    public final String contractPerpetualText;
    public final String tradeMarginText;
    public final String placeOrderLongText;
    public final String placeOrderShortText;
    public final String marketsPnlText;
    /**
     * Kept for the share click handler, which can run long after construction.
     */
    public Context context;

    public PnlClosePosAdapter(Context context, List<PNLClosePosEntity> items) {
        this.context = context;
        this.items = items;
        upColor = context.getResources().getColor(R.color.upColor);
        downColor = context.getResources().getColor(R.color.downColor);
        contractPerpetualText = context.getResources().getString(R.string.contractPerpetual);
        tradeMarginText = context.getResources().getString(R.string.tradeMargin);
        placeOrderLongText = context.getResources().getString(R.string.placeOrderLong);
        placeOrderShortText = context.getResources().getString(R.string.placeOrderShort);
        marketsPnlText = context.getResources().getString(R.string.marketsPnl);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ClosePosViewHolder holder,final int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        PNLClosePosEntity entity = items.get(position);
        holder.bindData(entity);
    }

    @NonNull
    @Override
    public ClosePosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClosePosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pnl_closepos, parent, false));
    }

    public class ClosePosViewHolder extends RecyclerView.ViewHolder {

        public final TextView symbolView;
        public final TextView riseView;
        public final TextView typeView;
        public final ImageView shareView;
        public final TextView pnlTitleView;
        public final TextView pnlValueView;
        public final TextView roiValueView;
        public final TextView sizeView;
        public final TextView openPriceView;
        public final TextView closePriceView;
        public final TextView openTimeView;
        public final TextView closeTimeView;
        public final TextView closeSizeTitleView;
        public final TextView excFeeView;
        public final TextView fundingFeeView;
        public final TextView realizedPnlView;

        public ClosePosViewHolder(@NonNull View itemView) {
            super(itemView);

            symbolView = itemView.findViewById(R.id.symbolTv);
            riseView = itemView.findViewById(R.id.riseTv);
            typeView = itemView.findViewById(R.id.typeTv);
            shareView = itemView.findViewById(R.id.shareIv);
            pnlTitleView = itemView.findViewById(R.id.pnlTitleTv);
            pnlValueView = itemView.findViewById(R.id.pnlValueTv);
            roiValueView = itemView.findViewById(R.id.roiValueTv);
            sizeView = itemView.findViewById(R.id.sizeTv);
            openPriceView = itemView.findViewById(R.id.openPriceTv);
            closePriceView = itemView.findViewById(R.id.closePriceTv);
            openTimeView = itemView.findViewById(R.id.openTimeTv);
            closeTimeView = itemView.findViewById(R.id.closeTimeTv);
            closeSizeTitleView = itemView.findViewById(R.id.closeSizeTitleTv);
            excFeeView = itemView.findViewById(R.id.excFeeTv);
            fundingFeeView = itemView.findViewById(R.id.fundingFeeTv);
            realizedPnlView = itemView.findViewById(R.id.realizedPNLTv);
        }

        public void bindData(PNLClosePosEntity itemData) {
            symbolView.setText(StringUtil.format("%s %s",ConfigManager.getInstance().getDisplayName(itemData.symbol),contractPerpetualText));
            typeView.setText(StringUtil.format("%s-%s",itemData.unit,tradeMarginText));
            // Side 1 is long and gets the up color; every other value is treated as short.
            if (itemData.side == 1) {
                riseView.setTextColor(upColor);
                riseView.setText(placeOrderLongText);
            } else {
                riseView.setTextColor(downColor);
                riseView.setText(placeOrderShortText);
            }
            pnlTitleView.setText(marketsPnlText + "("+ CurrencyUtils.getDisplayName(itemData.currency) +")");
            // Zero PnL counts as a gain and gets the up color. The color comes from the numeric
            // closedPnlRv, while the text comes from closedPnl.
            if (itemData.closedPnlRv >= 0) {
                pnlValueView.setTextColor(upColor);
            } else {
                pnlValueView.setTextColor(downColor);
            }

            pnlValueView.setText(itemData.closedPnl);

            // The color follows the numeric roiValue, while the text is roiStr with a percent sign
            // appended.
            if (itemData.roiValue >= 0) {
                roiValueView.setTextColor(upColor);
            } else {
                roiValueView.setTextColor(downColor);
            }
            roiValueView.setText(itemData.roiStr + "%");
            openPriceView.setText(itemData.openPrice);
            closePriceView.setText(itemData.closePrice);
            openTimeView.setText(itemData.timeStr);
            closeTimeView.setText(itemData.closeTime);

            // Precision comes from the symbol's configuration. The fee column adds
            // termPtEquivFeeRv to exchangeFeeRv: 1.25 and 0.5 give 1.75, which is then formatted
            // to pnSize decimals.
            int pnSize = ConfigManager.getInstance().getContractPnlPrecision(itemData.symbol);
            double fee = itemData.exchangeFeeRv + itemData.termPtEquivFeeRv;
            excFeeView.setText(DecimalUtils.safeFixed(fee, pnSize));
            fundingFeeView.setText(DecimalUtils.safeFixed(itemData.fundingFeeRv, pnSize));
            realizedPnlView.setText(DecimalUtils.safeFixed(itemData.realizedPnlRv, pnSize));
            // Two-way symbols read the two-way trade unit setting. Unit 1 shows the base asset, 2
            // the quote currency name and any other value the contracts label. calCloseValue runs
            // with that unit before closeValueStr is read.
            int tradeUnit = itemData.isTwoWaySymbol?TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT:TradeConfig.CONTRACT_TRADE_UNIT;
            String unitText;
            if (tradeUnit == 1) {
                unitText = SymbolUtils.toBase(itemData.symbol);
            } else if (tradeUnit == 2) {
                unitText = CurrencyUtils.getDisplayName(itemData.quoteCurrency);
            } else {
                unitText = StringUtil.getString(R.string.trade_cont);
            }

            closeSizeTitleView.setText(StringUtil.format("%s(%s)", StringUtil.getString(R.string.tradeSize), unitText));
            itemData.calCloseValue(tradeUnit);
            sizeView.setText(itemData.closeValueStr);

            // Both branches set visibility, so a recycled row does not keep a share icon from an
            // earlier entry.
            if (itemData.showShare){
                shareView.setVisibility(View.VISIBLE);
            }else {
                shareView.setVisibility(View.GONE);
            }
            // Each bind installs a new listener that captures this entity, so a click shares what
            // the row currently shows. The listener logs the click and copies prices, ROI, side,
            // PnL text and the currency display name into a SharePositionModel marked closed. It
            // then routes the model with the stored context, between the instrumentation enter and
            // exit calls.
            shareView.setOnClickListener(v->{
                NBSActionInstrumentation.onClickEventEnter(v);
                Analytics2.click("contract","pnl_sharenow");
                SharePositionModel pOrder = new SharePositionModel();
                pOrder.symbol = itemData.symbol;
                pOrder.openPrice = itemData.openPrice;
                pOrder.closePrice = itemData.closePrice;
                pOrder.roiValue = itemData.roiValue;
                pOrder.longSide = itemData.side == 1;
                pOrder.pnlStr = itemData.closedPnl;
                pOrder.currency = CurrencyUtils.getDisplayName(itemData.currency);
                pOrder.isClosed = true;
                // Leverage is set only when its parsed value is non-zero, so a zero leverage
                // leaves that field of the model unset.
                if(DecimalUtils.parseDoubleSafe(itemData.leverage) != 0f){
                    pOrder.leverage = LeverageUtils.formatLeverageFullString(context,itemData.leverage);
                }
                ShareRouter.sharePosition(context,pOrder,"contract");
                NBSActionInstrumentation.onClickEventExit();
            });
        }
    }
}
