/*
 * Shows closed copy-trading positions in a RecyclerView, one card per history entry.
 * onCreateViewHolder inflates the card, and onBindViewHolder has the holder fill it. It then
 * attaches a click that opens PositionDetailActivity with the entry, the trader id and the isMe
 * flag, and logs a "contract_positions" view event. The isMe flag, set through setMe, is shared by
 * the adapter and its holders and switches every card between two labelings of the same fields.
 * Holders read the flag only when they bind, so a change shows only after a rebind. setData swaps
 * the list and redraws every row.
 */
package app.leaderboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.PositionDetailActivity;
import com.selnenor.app.ui.leaderboard.item.KolHistoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.analytics.Analytics2;
import app.report.ZalmeVikUtils;

public class CopyHistoryAdapter extends RecyclerView.Adapter {
    /**
     * May be null: getItemCount reports zero then, so RecyclerView never calls onBindViewHolder,
     * which reads the list without a check.
     */
    public ArrayList<KolHistoryModel.HistoryData> historyModels;
    /**
     * Defaults to false. It is read by HistoryViewHolder.bindData through the enclosing instance
     * and by the click handler at click time.
     */
    public boolean isMe;

    public Context context;

    /**
     * Sent to the detail screen as "userID" and to analytics as "trader_id".
     */
    public String traderId;

    public CopyHistoryAdapter(Context context, ArrayList<KolHistoryModel.HistoryData> historyModels, String traderId) {
        this.context = context;
        this.historyModels = historyModels;
        this.traderId = traderId;
    }


    @Override
    public int getItemCount() {
        return historyModels == null ? 0 : historyModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HistoryViewHolder) holder).bindData(historyModels.get(position), context);
        // The entry is captured in a local so the listener opens the entry bound now. The listener
        // is replaced on every bind, so a recycled card never opens an earlier row's entry.
        KolHistoryModel.HistoryData historyData = historyModels.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PositionDetailActivity.class);
                // Always false here, because every row this adapter shows comes from the history
                // list.
                intent.putExtra("isCurrent", false);
                // HistoryData is passed as an extra, so it must be Serializable or Parcelable for
                // this putExtra call to compile.
                intent.putExtra("historyModels", historyData);
                intent.putExtra("userID", traderId);
                // Reads the flag when clicked, which can differ from the value used when the card
                // was bound.
                intent.putExtra("isMe",isMe);
                // When context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK, which
                // is not set here.
                context.startActivity(intent);
                Map<String, String> prop = new HashMap<>();
                prop.put("trader_id", traderId);
                prop.put("page","Historical");
                // Logged after the navigation starts, once per click.
                Analytics2.view("contract_positions","",prop);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_copy_history, parent, false));
    }

    public void setData(ArrayList<KolHistoryModel.HistoryData> historyModels) {
        this.historyModels = historyModels;
        // Redraws every row without item animations. The new list may be null, and it then shows
        // as empty.
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so bindData can read the adapter's isMe field.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCurrency;
        public ImageView ivSide;
        public TextView tvCoinM;
        public TextView tvTime;
        public TextView tvValue;
        public TextView tvValueTitle;
        public TextView tvOpenPriceTitle;
        public TextView tvOpenPrice;
        public TextView tvClosePriceTitle;
        public TextView tvClosePrice;
        public TextView tvPnlTitle;
        public TextView tvPnl;
        public TextView tvRoiTitle;
        public TextView tvRoi;
        public TextView tvProfits;
        public TextView tvProfitsValue;
        public LinearLayout llProfits;

        /**
         * Views are looked up once per holder and reused across rebinds.
         */
        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCurrency = itemView.findViewById(R.id.tv_currency);
            ivSide = itemView.findViewById(R.id.iv_side);
            tvCoinM = itemView.findViewById(R.id.tv_coin_m);
            tvValueTitle = itemView.findViewById(R.id.tv_value_tit);
            tvOpenPriceTitle = itemView.findViewById(R.id.tv_open_price_tit);
            tvOpenPrice = itemView.findViewById(R.id.tv_open_price);
            tvClosePriceTitle = itemView.findViewById(R.id.tv_close_price_tit);
            tvClosePrice = itemView.findViewById(R.id.tv_close_price);
            tvPnlTitle = itemView.findViewById(R.id.tv_pnl_tit);
            tvPnl = itemView.findViewById(R.id.tv_pnl);
            tvRoiTitle = itemView.findViewById(R.id.tv_roi_tit);
            tvRoi = itemView.findViewById(R.id.tv_roi);
            tvProfits = itemView.findViewById(R.id.tv_profits);
            tvProfitsValue = itemView.findViewById(R.id.tv_profits_value);
            llProfits = itemView.findViewById(R.id.ll_profits);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvValue = itemView.findViewById(R.id.tv_value);
        }

        public void bindData(KolHistoryModel.HistoryData data, Context context) {
            // The position side from the entry picks the long or short icon.
            boolean isLong = ZalmeVikUtils.isLongSide(ZalmeVikUtils.getPosSide(data));
            ivSide.setImageResource(isLong?R.drawable.icon_long:R.drawable.icon_short);
            tvCurrency.setText(data.symbolStr + " " + context.getString(R.string.contractPerpetual));
            String timeStr = data.updatedTimeStr;
            tvTime.setText(timeStr);
            // For example, a currency of "USDT" becomes "(USDT)" and is appended to most titles.
            String currency = "(" + data.currency + ")";

            // In this mode the slots are relabeled. The open-price slot shows realized PnL,
            // close-price shows margin, PnL shows entry price, ROI shows close price, and the
            // profit-share row is shown.
            if (isMe) {

                tvOpenPriceTitle.setText(context.getString(R.string.copy_realizedPNL) + " " + currency);
                tvClosePriceTitle.setText(context.getString(R.string.copy_Margin) + " " + currency);
                tvPnlTitle.setText(String.format("%s%s", context.getString(R.string.copy_Enterprice), currency));
                tvRoiTitle.setText(String.format("%s%s",context.getString(R.string.tradeCloseP), currency));
                tvProfits.setText(context.getString(R.string.copy_profitShare) + currency);
                tvValueTitle.setText(context.getString(R.string.copy_Positionvalue) + " " + currency);
                tvValue.setText(data.openPositionValStr);

                tvOpenPrice.setText(data.realizedPnlStr);
                // The color follows the sign of roi, not of the realized PnL shown. A roi of
                // exactly 0 counts as up.
                tvOpenPrice.setTextColor(data.roi >= 0 ? context.getResources().getColor(R.color.upColor) :
                        context.getResources().getColor(R.color.downColor));

                tvClosePrice.setText(data.marginStr);

                tvPnl.setText(data.openPriceStr);
                tvPnl.setTextColor(context.getResources().getColor(R.color.text_h1));
                // A contractSide of 1 hides the coin-M tag, and any other value shows it.
                tvCoinM.setVisibility(data.contractSide == 1 ? View.GONE : View.VISIBLE);
                llProfits.setVisibility(View.VISIBLE);

                tvRoi.setText(data.closePriceStr);
                tvRoi.setTextColor(context.getResources().getColor(R.color.text_h1));


                tvProfitsValue.setText(data.copyProfitShareStr);
                // The color is taken from the numeric copyProfitShare, while the text comes from
                // its preformatted string. Zero shows as up.
                tvProfitsValue.setTextColor(data.copyProfitShare >= 0 ?
                        context.getResources().getColor(R.color.upColor) :
                        context.getResources().getColor(R.color.downColor));

            } else {

                // In this mode the slots carry their own meaning: entry price, close price,
                // realized PnL and ROI.
                tvValue.setText(data.openPositionValStr);

                tvOpenPrice.setText(String.valueOf(data.openPriceStr));

                // For example, a roiStr of "12.5" displays as "12.5%".
                tvRoi.setText(data.roiStr + "%");

                tvRoi.setTextColor(data.roi >= 0 ? context.getResources().getColor(R.color.upColor) :
                        context.getResources().getColor(R.color.downColor));

                tvClosePrice.setText(String.valueOf(data.closePriceStr));

                tvPnl.setText(data.realizedPnlStr);
                // The PnL color uses the sign of roi as well, so PnL and ROI are always colored
                // alike.
                tvPnl.setTextColor(data.roi >= 0 ? context.getResources().getColor(R.color.upColor) :
                        context.getResources().getColor(R.color.downColor));


                // Same rule as in the other branch. It is set in both branches because recycled
                // cards keep their last visibility.
                if (data.contractSide == 1) {
                    tvCoinM.setVisibility(View.GONE);
                } else {
                    tvCoinM.setVisibility(View.VISIBLE);
                }

                // INVISIBLE keeps the profit row's space in the layout, unlike GONE, so the card
                // keeps its height.
                llProfits.setVisibility(View.INVISIBLE);

                tvValueTitle.setText(context.getString(R.string.copy_Positionvalue) + currency);

                tvOpenPriceTitle.setText(String.format("%s%s", context.getString(R.string.copy_Enterprice), currency));
                tvClosePriceTitle.setText(String.format("%s%s", context.getString(R.string.copy_Closingprice), currency));
                tvPnlTitle.setText(context.getString(R.string.copy_realizedPNL) + currency);
                tvRoiTitle.setText(context.getString(R.string.copy_ROI));
                tvProfits.setText(context.getString(R.string.copy_profitShare) + currency);
                // The profit text is still filled even though its row is hidden.
                tvProfitsValue.setText(data.copyProfitShareStr);

            }
        }


    }

    /**
     * Does not notify the adapter. Bound cards keep their old labels until they are rebound.
     */
    public void setMe(boolean me) {
        isMe = me;
    }
}
