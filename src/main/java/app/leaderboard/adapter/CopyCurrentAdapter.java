/*
 * Shows a trader's current contract positions in a RecyclerView, one row per PositionData.
 * onBindViewHolder fills each row through CurrentViewHolder.bindData and gives the row a click
 * that opens the position detail screen, then logs a view event. The isMe flag picks between two
 * uses of the same row layout. The owner's view reuses the slots for unrealised PnL, copier counts
 * and copy volume. The viewer's view shows entry price, margin, liquidation price and a button
 * that opens trading for the symbol. setMe and setRatio only store values, so rows already on
 * screen change only after a rebind such as refreshData.
 */
package app.leaderboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.leaderboard.PositionDetailActivity;
import com.selnenor.app.ui.leaderboard.item.KolPositionModel.PositionData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.Analytics2;
import app.navigation.ActivityLauncher;
import app.report.ZalmeVikUtils;

/**
 * Uses the raw adapter type, so onBindViewHolder must cast the holder; the cast holds because
 * onCreateViewHolder only ever creates CurrentViewHolder.
 */
public class CopyCurrentAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * May be null; getItemCount then reports zero rows instead of failing.
     */
    public List<PositionData> currentModels;
    public String userId;
    /**
     * Read by bindData on every bind and sent to the detail screen; stays false until setMe is
     * called.
     */
    public boolean isMe;
    /**
     * Only forwarded as the "ratio" extra of the detail screen; it is 0.0 until setRatio is
     * called.
     */
    public double ratio;


    public CopyCurrentAdapter(Context context, List<PositionData> currentModels, String userId) {
        this.context = context;
        this.currentModels = currentModels;
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        return currentModels == null ? 0 : currentModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Tags the row for the click instrumentation before any listener is attached.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        ((CurrentViewHolder) holder).bindData(currentModels.get(position), context);
        // The listener captures this position's data, and each bind replaces the listener, so a
        // recycled row opens the position it now shows.
        PositionData positionData = currentModels.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intent intent = new Intent(context, PositionDetailActivity.class);
                intent.putExtra("isCurrent", true);
                // putExtra only accepts a Serializable or Parcelable object here, so PositionData
                // must stay one of them for this to compile.
                intent.putExtra("currentModels", positionData);
                // Every row sends the same adapter-wide userId, isMe and ratio; only the position
                // differs.
                intent.putExtra("userID", userId);
                intent.putExtra("isMe", isMe);
                intent.putExtra("ratio", ratio);
                context.startActivity(intent);
                // The analytics event is sent after startActivity, tagged with the trader id and
                // the fixed page name "Current".
                Map<String, Object> pra = new HashMap<>();
                pra.put("trader_id", userId);
                pra.put("page", "Current");
                Analytics2.view("contract_positions", "", pra);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new CurrentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_copy_current, parent, false));
    }

    public class CurrentViewHolder extends RecyclerView.ViewHolder {


        public TextView rateNowText;
        public TextView pnlNowText;
        public TextView currencyText;
        public TextView coinMarginText;
        public TextView leverageText;
        public TextView openPriceText;
        public TextView valueText;
        public TextView marginText;
        public TextView markPriceText;
        public TextView liquidationText;
        public ImageView sideIcon;
        public TextView realizeText;
        public MaterialButton copyButton;

        public TextView openPriceTitle;
        public TextView valueTitle;
        public TextView markTitle;
        public TextView pnlTitle;
        public TextView marginTitle;
        public TextView realizeTitle;
        public TextView liquidationTitle;
        public TextView roiTitle;

        /**
         * Layout colours saved at construction, so fields that one mode paints red or green can
         * get their original colour back in the other mode; without this a recycled row would keep
         * the previous row's colour.
         */
        private final ColorStateList pnlNowDefaultColors;
        private final ColorStateList realizeDefaultColors;
        private final ColorStateList openPriceDefaultColors;


        public CurrentViewHolder(@NonNull View itemView) {
            super(itemView);

            currencyText = itemView.findViewById(R.id.tv_currency);
            sideIcon = itemView.findViewById(R.id.iv_side);
            coinMarginText = itemView.findViewById(R.id.tv_coin_m);
            leverageText = itemView.findViewById(R.id.tv_leverage);
            openPriceTitle = itemView.findViewById(R.id.tv_open_price_tit);
            openPriceText = itemView.findViewById(R.id.tv_open_price);
            rateNowText = itemView.findViewById(R.id.tv_rate_now);
            valueTitle = itemView.findViewById(R.id.tv_value_tit);
            valueText = itemView.findViewById(R.id.tv_hove_value);
            pnlTitle = itemView.findViewById(R.id.tv_pnl_tit);
            pnlNowText = itemView.findViewById(R.id.tv_pnl_now);
            marginTitle = itemView.findViewById(R.id.tv_margin_tit);
            marginText = itemView.findViewById(R.id.tv_margin);
            realizeTitle = itemView.findViewById(R.id.tv_realize_tit);
            markTitle = itemView.findViewById(R.id.tv_mark_tit);
            liquidationTitle = itemView.findViewById(R.id.tv_liquidation_tit);
            liquidationText = itemView.findViewById(R.id.tv_liquidation);
            copyButton = itemView.findViewById(R.id.btn_copy_trader);

            roiTitle = itemView.findViewById(R.id.tv_title_roi);
            markPriceText = itemView.findViewById(R.id.tv_mark_pri);
            realizeText = itemView.findViewById(R.id.tv_realize);

            pnlNowDefaultColors = pnlNowText.getTextColors();
            realizeDefaultColors = realizeText.getTextColors();
            openPriceDefaultColors = openPriceText.getTextColors();
        }

        @SuppressLint("SetTextI18n")
        public void bindData(PositionData positionData, Context context) {
            // Appends the localised perpetual-contract label to the display symbol, separated by a
            // space.
            currencyText.setText(positionData.symbolDisplayStr + " " + context.getString(R.string.contractPerpetual));

            String side = ZalmeVikUtils.getPosSide(positionData);
            // The side string from the helper decides only the long or short icon.
            boolean isLong = ZalmeVikUtils.isLongSide(side);

            sideIcon.setImageResource(isLong ? R.drawable.icon_long : R.drawable.icon_short);

            // Zero or negative leverage gets the cross label, anything above gets the isolated
            // label; e.g. leverage 0 gives cross followed by leverageStr, leverage 10 gives
            // isolated.
            String lev = positionData.leverage <= 0 ? context.getString(R.string.tradeCross) : context.getString(R.string.tradeIsolated);
            leverageText.setText(lev + " " + positionData.leverageStr);

            // Each branch sets text, colour or visibility for the views the other branch changes,
            // so a recycled row does not keep values from the other mode.
            if (isMe) {
                openPriceText.setText(String.valueOf(positionData.unrealisedPnlStr));
                // In owner mode this slot carries unrealised PnL, red for a negative
                // unrealisedPnlEv and the up colour for zero or above.
                openPriceText.setTextColor(positionData.unrealisedPnlEv < 0 ? context.getResources().getColor(R.color.downColor) : context.getResources().getColor(R.color.upColor));

                rateNowText.setText(positionData.roeStr + "%");
                // Coloured by the sign of roe: e.g. -3.2 gives the down colour, 0 gives the up
                // colour.
                rateNowText.setTextColor(positionData.roe < 0 ? context.getResources().getColor(R.color.downColor) : context.getResources().getColor(R.color.upColor));
                valueText.setText(String.valueOf(positionData.avgEntryPriceStr));
                // Shows current and opening copier counts, e.g. 3 and 10 give "3/10".
                marginText.setText(positionData.currentPositionCopierCount + "/" + positionData.openPositionCopierCount);
                pnlNowText.setText(String.valueOf(positionData.mpStr));
                // This slot holds the mark price here, which has no sign colour, so the saved
                // default is restored.
                pnlNowText.setTextColor(pnlNowDefaultColors);

                // A contractSide of 1 hides the coin-margin label; any other value shows it.
                if (positionData.contractSide == 1) {
                    coinMarginText.setVisibility(View.GONE);
                } else {
                    coinMarginText.setVisibility(View.VISIBLE);
                }
                realizeText.setText(String.valueOf(positionData.copierOpenPositionValStr));
                realizeText.setTextColor(realizeDefaultColors);
                // Fixed placeholder under the profit-sharing title, which is set below.
                markPriceText.setText("--");
                // Appended to most titles, e.g. a currency value X yields "(X)".
                String currencySuffix = "(" + positionData.currency + ")";

                openPriceTitle.setText(String.format("%s%s", StringUtil.getString(R.string.accountUnrealisedPNL), currencySuffix));
                roiTitle.setText(context.getString(R.string.copy_ROI));
                valueTitle.setText(String.format("%s%s", context.getString(R.string.copy_Enterprice), currencySuffix));
                pnlTitle.setText(String.format("%s%s", context.getString(R.string.contractMarkPrice), currencySuffix));
                marginTitle.setText(context.getString(R.string.copy_copiers));
                realizeTitle.setText(context.getString(R.string.copy_copyVolume) + currencySuffix);
                markTitle.setText(context.getString(R.string.copy_profitSharing) + currencySuffix);

                // The owner does not see the liquidation row or the copy button.
                liquidationTitle.setVisibility(View.GONE);

                copyButton.setVisibility(View.GONE);
                liquidationText.setVisibility(View.GONE);
            } else {
                markPriceText.setText(String.valueOf(positionData.mpStr));
                // Replaced on each bind so the button trades the symbol of the position now shown.
                copyButton.setOnClickListener(v -> onTradeClick(context, positionData, v));


                openPriceText.setText(String.valueOf(positionData.avgEntryPriceStr));
                // Owner mode paints this slot by PnL sign, so its default colour is restored here.
                openPriceText.setTextColor(openPriceDefaultColors);
                rateNowText.setText(positionData.roeStr + "%");
                rateNowText.setTextColor(positionData.roe < 0 ? context.getResources().getColor(R.color.downColor) : context.getResources().getColor(R.color.upColor));
                valueText.setText(String.valueOf(positionData.valueStr));
                marginText.setText(String.valueOf(positionData.marginStr));

                liquidationText.setText(String.valueOf(positionData.liquidationPriceStr));
                pnlNowText.setText(positionData.unrealisedPnlStr);
                pnlNowText.setTextColor(positionData.unrealisedPnlEv < 0 ? context.getResources().getColor(R.color.downColor) : context.getResources().getColor(R.color.upColor));

                if (positionData.contractSide == 1) {
                    coinMarginText.setVisibility(View.GONE);
                } else {
                    coinMarginText.setVisibility(View.VISIBLE);
                }
                realizeText.setText(positionData.realizedPnlStr);
                // Negative realizedPnl gives the down colour, zero or above the up colour.
                realizeText.setTextColor(positionData.realizedPnl < 0 ? context.getResources().getColor(R.color.downColor) : context.getResources().getColor(R.color.upColor));

                String currencySuffix = "(" + positionData.currency + ")";

                openPriceTitle.setText(String.format("%s%s", context.getString(R.string.copy_Enterprice), currencySuffix));
                roiTitle.setText(context.getString(R.string.copy_ROI));
                valueTitle.setText(String.format("%s%s", context.getString(R.string.copy_Positionvalue), currencySuffix));
                pnlTitle.setText(context.getString(R.string.accountUnrealisedPNL) + currencySuffix);
                marginTitle.setText(context.getString(R.string.copy_Margin) + currencySuffix);
                realizeTitle.setText(context.getString(R.string.tradeRealisedPNL) + currencySuffix);
                markTitle.setText(String.format("%s%s", context.getString(R.string.contractMarkPrice), currencySuffix));
                liquidationTitle.setText(String.format("%s%s", context.getString(R.string.copy_Liq_Price), currencySuffix));

                // Made visible again because the owner branch hides these three views.
                liquidationTitle.setVisibility(View.VISIBLE);
                copyButton.setVisibility(View.VISIBLE);
                liquidationText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Logs the click with the adapter's trader id, then opens trading for this position's
         * symbol, wrapped in the instrumentation enter and exit calls.
         */
        public final void onTradeClick(Context context, PositionData positionData, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            Map<String, Object> pra = new HashMap<>();
            pra.put("trader_id", userId);
            Analytics2.click("contract_positions", "GoTrade", pra);
            ActivityLauncher.startTrade(context, positionData.symbol, false);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row.
     */
    public void refreshData(List<PositionData> infos) {
        this.currentModels = infos;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter; bound rows change only when rebound.
     */
    public void setMe(boolean isMe) {
        this.isMe = isMe;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
}
