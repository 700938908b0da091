/*
 * Renders a feed of copy-trade order messages. Colors and the long, short, opening and closing
 * labels are resolved once in the constructor and reused on every bind. Each bind writes a
 * two-line time and a side badge built by bindOrderStatus. It then writes a summary sentence from
 * copy_message that embeds the badge's current text, so the badge must be set before the sentence.
 * The divider is hidden on the last row, and setNewData replaces the list and redraws all rows.
 */
package app.leaderboard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.ui.leaderboard.item.KolMessageModel;

import java.util.List;

import app.setting.LanguageUtils;
import androidx.core.content.ContextCompat;

public class CopyNewsAdapter extends RecyclerView.Adapter {
    public final int upColor;
    public final int downColor;
    public final String longText;
    public final String shortText;
    public final String openingText;
    public final String closingText;
    /**
     * A raw list that holds KolMessageModel items, cast on each read. It must not be null, because
     * getItemCount calls size on it directly.
     */
    public List items;
    public Context context;

    public CopyNewsAdapter(Context context, List<KolMessageModel> items) {
        this.items = items;
        this.context = context;
        // Resolved once. Because the fields are final, a theme or language change needs a new
        // adapter to take effect.
        upColor = ContextCompat.getColor(context, R.color.upColor);
        downColor = ContextCompat.getColor(context, R.color.downColor);
        longText = StringUtil.getString(R.string.placeOrderLong);
        shortText = StringUtil.getString(R.string.placeOrderShort);
        openingText = StringUtil.getString(R.string.contractOpeni);
        closingText = StringUtil.getString(R.string.contractClosei);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this base signature, and it forwards to the typed overload below.
        onBindViewHolder((NewsViewHolder) holder, position);
    }

    public void setNewData(List<KolMessageModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(NewsViewHolder holder, int position) {
        KolMessageModel item = (KolMessageModel) items.get(position);
        // The two time parts are stacked on separate lines.
        holder.tvTime.setText(item.timeStr1 + "\n" + item.timeStr2);
        bindOrderStatus(holder, item);
        // Only the last row hides its divider. With 3 items, position 2 hides it. Both branches
        // are needed because recycled rows keep their last visibility.
        if (position == items.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 绑定合约状态
     */
    public final void bindOrderStatus(NewsViewHolder holder, KolMessageModel model) {
        TextView tvOrderSide = holder.tvSide;
        // posSide counts only for symbols that support two-way contracts. For other symbols it
        // becomes empty, and control falls to the plain Buy/Sell branch.
        String posSide = SymbolUtils.isSupportTwoWayContract(model.symbol) ? model.posSide : "";
        String side = model.side;
        // Any side other than "Buy", including null, is treated as a sell. Long with Buy opens a
        // long in the up color, and Long with a sell closes it in the down color.
        if (TextUtils.equals(posSide, "Long")) {
            if (TextUtils.equals(side, "Buy")) { //做多，开仓
                tvOrderSide.setTextColor(upColor);
                tvOrderSide.setBackgroundResource(R.drawable.bg_position_head_up);
                // For German a single dedicated string replaces the joined "opening/closing +
                // long/short" pair.
                if ("de".equals(LanguageUtils.getAppLanguage())) {
                    tvOrderSide.setText(StringUtil.getString(R.string.open_long_position));
                } else
                    tvOrderSide.setText(StringUtil.format("%s %s", openingText, longText));
            } else {
                tvOrderSide.setTextColor(downColor);
                tvOrderSide.setBackgroundResource(R.drawable.bg_position_head_down);
                if ("de".equals(LanguageUtils.getAppLanguage())) {
                    tvOrderSide.setText(StringUtil.getString(R.string.close_long_position));
                } else
                    tvOrderSide.setText(StringUtil.format("%s %s", closingText, longText));
            }
        } else if (TextUtils.equals(posSide, "Short")) {
            // With Short the colors follow the order side. A Buy closes the short and is shown up,
            // and a sell opens it and is shown down.
            if (TextUtils.equals(side, "Buy")) { //平空
                tvOrderSide.setTextColor(upColor);
                tvOrderSide.setBackgroundResource(R.drawable.bg_position_head_up);
                if ("de".equals(LanguageUtils.getAppLanguage())) {
                    tvOrderSide.setText(StringUtil.getString(R.string.close_short_position));
                } else
                    tvOrderSide.setText(StringUtil.format("%s %s", closingText, shortText));

            } else {
                tvOrderSide.setTextColor(downColor);
                tvOrderSide.setBackgroundResource(R.drawable.bg_position_head_down);
                if ("de".equals(LanguageUtils.getAppLanguage())) {
                    tvOrderSide.setText(StringUtil.getString(R.string.open_short_position));
                } else
                    tvOrderSide.setText(StringUtil.format("%s %s", openingText, shortText));
            }
        } else {
            // For one-way symbols, or an unrecognized posSide, the badge shows just the long or
            // short label.
            if (TextUtils.equals(side, "Buy")) {
                tvOrderSide.setText(longText);
                tvOrderSide.setTextColor(upColor);
                tvOrderSide.setBackgroundResource(R.drawable.bg_position_head_up);
            } else {
                tvOrderSide.setText(shortText);
                tvOrderSide.setTextColor(downColor);
                tvOrderSide.setBackgroundResource(R.drawable.bg_position_head_down);
            }
        }
        // Two-way symbols show their base asset, and other symbols show the generic trade_cont
        // text.
        String info=SymbolUtils.isSupportTwoWayContract(model.symbol) ? SymbolUtils.toBase(model.symbol)
                : StringUtil.getString(R.string.trade_cont);
        // Reads the badge text just set above. The size gets a trailing space before the info text
        // is placed after it.
        holder.tvOrderInfo.setText(context.getString(R.string.copy_message, model.nickName,tvOrderSide.getText(),
                model.symbolStr, model.avgPriceRpStr, model.totalSizeRqStr + " ", info));
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_copy_news, parent, false);
        return new NewsViewHolder(view);
    }

    /**
     * Static, so it holds only view references and no link to the adapter.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvOrderInfo;
        public TextView tvTime;
        public TextView tvSide;
        public View line;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderInfo = itemView.findViewById(R.id.tv_orderInfo);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSide = itemView.findViewById(R.id.tv_side);
            line = itemView.findViewById(R.id.line);
        }
    }


}
