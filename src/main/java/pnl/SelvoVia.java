/*
 * Lays out a RecyclerView list with a chart page on top, then a title row and one row per
 * SpotPNLEntity. The row count and view types come from spotData alone: a null list shows only the
 * chart, an empty list shows the chart plus an empty-state row, and a non-empty list shows chart,
 * title and rows. onCreateViewHolder builds a holder class for each view type, and
 * onBindViewHolder casts back to that class, so the two methods must keep the same mapping. A
 * day-select listener set on the adapter is passed to the chart page only when its holder is
 * created.
 */
package pnl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.PNLChartEntity;
import com.selnenor.app.common.bean.SpotPNLEntity;
import com.selnenor.app.ui.main.tabcontract.pnl.PNLChartPage;

import java.util.List;

/**
 * 现货盈亏列表 Adapter
 */
public class SelvoVia extends RecyclerView.Adapter {

    public List pnlData;
    public List<SpotPNLEntity> spotData;
    public PNLChartPage.OnDaysSelectListener daySelectListener;
    //header = pnl chart
    public PNLChartPage headerPage;

    public final int VIEW_TYPE_HEADER = 1;
    public final int VIEW_TYPE_TITLE = 2;
    public final int VIEW_TYPE_ITEM = 3;
    public final int VIEW_TYPE_EMPTY = 4;

    @Override
    public int getItemCount() {
        // Null data gives just the header. Otherwise the header and the title or empty slot add 2,
        // so an empty list gives 2 and three entities give 5.
        if (spotData == null)
            return 1;
        return spotData.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return VIEW_TYPE_HEADER;
        // Checked before position 1, so with an empty list position 1 becomes the empty-state row
        // instead of the title.
        if (spotData == null || spotData.size() == 0)
            return VIEW_TYPE_EMPTY;
        if (position == 1)
            return VIEW_TYPE_TITLE;
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Tags the holder with its position before any view-type branch, so every row, including
        // title and empty rows, is tagged.
        NBSActionInstrumentation.setRowTagForList(holder,position);
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            ((HeaderViewHolder) holder).bindData();
            return;
        }
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            // Rows start after the header and title, so the entity index is position - 2; example,
            // with three entities, position 4 reads spotData.get(2).
            ItemViewHolder.bindItem((ItemViewHolder)holder, spotData.get(position - 2));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            PNLChartPage header = new PNLChartPage(parent.getContext());
            // The chart page is built in code instead of inflated against the parent, so it needs
            // explicit RecyclerView layout params: full width, height from its content.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(lp);
            return new HeaderViewHolder(header);
        }
        if (viewType == VIEW_TYPE_EMPTY) {
            // attachToRoot is false because RecyclerView adds the row view itself; the parent is
            // passed only so the layout's params resolve.
            return new BaseViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_spot_pnl_no_data, parent, false));
        }
        if (viewType == VIEW_TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_spot_pnl_title, parent, false));
        }
        // Any type not matched above, normally VIEW_TYPE_ITEM, gets an item holder, which
        // onBindViewHolder fills only for VIEW_TYPE_ITEM positions.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_spot_pnl_item, parent, false));
    }

    /**
     * notifyDataSetChanged is needed because switching between null, empty and filled lists
     * changes the row count and view types at once.
     */
    public void setItemData(List<SpotPNLEntity> list) {
        this.spotData = list;
        notifyDataSetChanged();
    }

    /**
     * Only stores the listener; a header holder already created keeps what it had, so call this
     * before the list first lays out its header.
     */
    public void setOnDaySelectListener(PNLChartPage.OnDaysSelectListener daySelectListener) {
        this.daySelectListener = daySelectListener;
    }

    public void setPNLData(List<PNLChartEntity> entities) {
        this.pnlData = entities;
        notifyDataSetChanged();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * An inner class, so it records the created page in the adapter's headerPage and reads the
         * adapter's current listener at construction time.
         */
        public HeaderViewHolder(PNLChartPage page) {
            super(page);
            headerPage = page;
            if (daySelectListener != null) {
                headerPage.setOnDaysSelectListener(daySelectListener);
            }
        }

        public void bindData() {
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView coinNameView;
        public final TextView sellBuyView;
        public final TextView currencyView;
        public final TextView volumeView;
        public final TextView usdtVolumeView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            coinNameView = itemView.findViewById(R.id.coinNameTv);
            sellBuyView = itemView.findViewById(R.id.sellBuyTv);
            currencyView = itemView.findViewById(R.id.currencyTv);
            volumeView = itemView.findViewById(R.id.volumeTv);
            usdtVolumeView = itemView.findViewById(R.id.usdtVolumeTv);
        }

        public static void bindItem(ItemViewHolder holder, SpotPNLEntity item) {
            holder.updateViews(item);
        }

        /**
         * Coin name and currency label both show item.currency, and the buy amount comes before
         * the sell amount around the slash.
         */
        public final void updateViews(SpotPNLEntity item) {
            coinNameView.setText(item.currency);
            sellBuyView.setText(item.cumBuyAmount + "/" + item.cumSellAmount);
            currencyView.setText(item.currency);
            volumeView.setText(item.netAmount);
            // The exact, case-sensitive match "USDT" hides the converted value; any other
            // currency, including null, shows it. Example: currency "BTC" with cumPnl 12.5 gives
            // "≈12.5 USDT".
            if (!"USDT".equals(item.currency)) {
                usdtVolumeView.setVisibility(View.VISIBLE);
                usdtVolumeView.setText("≈" + item.cumPnl + " USDT");
            } else {
                usdtVolumeView.setVisibility(View.GONE);
            }
        }
    }
}
