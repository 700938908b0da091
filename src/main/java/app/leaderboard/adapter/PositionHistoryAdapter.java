/*
 * Shows closed-position history rows and opens a position detail screen when a row is tapped. Most
 * row text comes straight from preformatted string fields of HistoryData. bindData picks the side
 * icon, adds units and a percent sign, and colours ROI and PnL by the sign of roi. The tap puts
 * the HistoryData object itself in the intent, with flags marking a closed position viewed as the
 * copier's own, so HistoryData must be a type putExtra accepts.
 */
package app.leaderboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.report.ZalmeVikUtils;

import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.PositionDetailActivity;
import com.selnenor.app.ui.leaderboard.item.TraderHistoryModel;

import java.util.ArrayList;

public class PositionHistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Typed ArrayList, so binding needs no casts.
     */
    public ArrayList<TraderHistoryModel.HistoryData> historyModels;

    public PositionHistoryAdapter(Context context, ArrayList<TraderHistoryModel.HistoryData> historyModels) {
        this.context = context;
        this.historyModels = historyModels;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_copy_coper_history, parent, false);
        HistoryViewHolder viewHolder = new HistoryViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HistoryViewHolder) holder).bindData(historyModels.get(position), context);

        // Captured as final so the click listener below opens the item bound here, even if the
        // list is replaced later.
        final TraderHistoryModel.HistoryData historyData = historyModels.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PositionDetailActivity.class);
                intent.putExtra("isCurrent", false);
                intent.putExtra("traderHistoryData", historyData);
                // The trader id is sent as a string, made by concatenating with an empty string.
                intent.putExtra("userID", historyData.traderId + "");
                intent.putExtra("isMe", true);
                intent.putExtra("isCopier", true);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyModels.size();
    }

    public void setData(ArrayList<TraderHistoryModel.HistoryData> historyModels) {
        this.historyModels = historyModels;
        this.notifyDataSetChanged();
    }


    //历史
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView currencyView;
        public ImageView sideIconView;
        public TextView coinMarginView;
        public TextView valueTitleView;
        public TextView valueView;
        public TextView openPriceTitleView;
        public TextView openPriceView;
        public TextView closePriceTitleView;
        public TextView closePriceView;
        public TextView pnlTitleView;
        public TextView pnlView;
        public TextView roiTitleView;
        public TextView roiView;
        public TextView nameView;
        public TextView timeView;


        public HistoryViewHolder(View itemView) {
            super(itemView);
            currencyView = itemView.findViewById(R.id.tv_currency);
            sideIconView = itemView.findViewById(R.id.iv_side);
            coinMarginView = itemView.findViewById(R.id.tv_coin_m);
            valueTitleView = itemView.findViewById(R.id.tv_value_tit);
            valueView = itemView.findViewById(R.id.tv_value);
            openPriceTitleView = itemView.findViewById(R.id.tv_open_price_tit);
            openPriceView = itemView.findViewById(R.id.tv_open_price);
            closePriceTitleView = itemView.findViewById(R.id.tv_close_price_tit);
            closePriceView = itemView.findViewById(R.id.tv_close_price);
            pnlTitleView = itemView.findViewById(R.id.tv_pnl_tit);
            pnlView = itemView.findViewById(R.id.tv_pnl);
            roiTitleView = itemView.findViewById(R.id.tv_roi_tit);
            roiView = itemView.findViewById(R.id.tv_roi);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        public void bindData(TraderHistoryModel.HistoryData data, Context context) {
            // The side comes from a helper, not a field, and the long test chooses between the
            // long and short icons.
            String side = ZalmeVikUtils.getPosSide(data);
            boolean isLong = ZalmeVikUtils.isLongSide(side);
            sideIconView.setImageResource(isLong ? R.drawable.icon_long : R.drawable.icon_short);
            currencyView.setText(data.symbolStr + " " + context.getString(R.string.contractPerpetual));

            openPriceView.setText(data.openPriceEpStr);
            // A percent sign is appended to the preformatted ROI string.
            roiView.setText(data.roiErStr + "%");
            roiView.setTextColor(data.roi >= 0 ? context.getResources().getColor(R.color.upColor)
                    : context.getResources().getColor(R.color.downColor));

            closePriceView.setText(data.closePriceEpStr);
            pnlView.setText(data.realizedPnlEvStr + "");
            // PnL is coloured by roi, not by its own value, so both share one colour: roi of 0 or
            // above gets the up colour, below 0 the down colour.
            pnlView.setTextColor(data.roi >= 0 ? context.getResources().getColor(R.color.upColor)
                    : context.getResources().getColor(R.color.downColor));
            // The coin-margin label is hidden only when contractSide is 1; any other value shows
            // it.
            coinMarginView.setVisibility(data.contractSide == 1 ? View.GONE : View.VISIBLE);

            // Each price and value title gets the currency in parentheses; for example, currency
            // USDT gives a title ending in "(USDT)". The ROI title gets no unit.
            String unit = "(" + data.currency + ")";
            valueView.setText(String.format("%s", data.openPositionValEvStr));
            valueTitleView.setText(String.format("%s%s", context.getString(R.string.copy_Positionvalue), unit));
            openPriceTitleView.setText(String.format("%s%s", context.getString(R.string.copy_Enterprice), unit));
            closePriceTitleView.setText(String.format("%s%s", context.getString(R.string.copy_Closingprice), unit));
            pnlTitleView.setText(String.format("%s%s", context.getString(R.string.copy_realizedPNL), unit));
            roiTitleView.setText(context.getString(R.string.copy_ROI));
            nameView.setText(data.traderNickName);
            timeView.setText(data.updatedTimeStr);
        }
    }

}
