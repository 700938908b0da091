/*
 * Backs a drag-reorderable list of favorite markets in which some symbols can be pinned to the
 * top. The adapter holds the ticker list given to DragListAdapter and an optional list of pinned
 * symbols set through setTopSymbols. Each row's delete and pin buttons edit both lists in place
 * and then redraw the whole list, so the two lists must stay in step. Pinning and unpinning keep
 * pinned tickers at the front of the item list. Spot rows show the pair split at the slash;
 * contract rows show a perpetual tag and a currency or margin line.
 */
package app.favor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnenor.android.view.draglistview.DragListAdapter;
import com.selnenor.app.R;
import com.selnenor.app.core.config.ConfigManager;

import java.util.List;

import app.model.MarketTicker;
import app.product.ContractProduct;
import app.util.currency.CurrencyUtils;
import androidx.core.content.ContextCompat;

public class FavorAdapter extends DragListAdapter {
    public Context context;
    public int selectBgColor;
    /**
     * Symbols currently pinned, newest first; the handlers below mutate this same object, so any
     * list passed to setTopSymbols is changed in place.
     */
    public List topSymbols;
    public String marginLabel = "";

    public FavorAdapter(Context context, List<MarketTicker> itemList) {
        setItemList(itemList);
        this.context = context;
        // Read once here and appended after the contract currency on rows that are not TradFi
        // contracts.
        marginLabel = context.getString(R.string.tradeMargin);
        selectBgColor = ContextCompat.getColor(context, R.color.cell_select_bg);
    }

    @Override
    public long getUniqueItemId(int position) {
        // The id is the ticker's hashCode rather than its position, so it travels with the item
        // when rows are dragged or moved.
        return mItemList.get(position).hashCode();
    }

    public void setTopSymbols(List<String> list) {
        this.topSymbols = list;
    }

    @NonNull
    @Override
    public FavorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_favor_drag_list, parent, false), R.id.dragIv);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Routes the base-typed call to the FavorViewHolder overload, which runs the drag
        // adapter's own binding before filling in the row.
        onBindViewHolder((FavorViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull FavorViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData((MarketTicker) mItemList.get(position), position);
    }

    public class FavorViewHolder extends DragListAdapter.ViewHolder {
        public View rowView;
        public TextView symbolView;
        public TextView typeView;
        public TextView marginView;
        public ImageView deleteView;
        public ImageView dragView;
        public ImageView topView;

        public FavorViewHolder(@NonNull View itemView, int handleResId) {
            super(itemView, handleResId, false);
            symbolView = itemView.findViewById(R.id.symbolTv);
            typeView = itemView.findViewById(R.id.typeTv);
            marginView = itemView.findViewById(R.id.marginTv);
            deleteView = itemView.findViewById(R.id.deleteIv);
            dragView = itemView.findViewById(R.id.dragIv);
            topView = itemView.findViewById(R.id.topIv);
            rowView = itemView.findViewById(R.id.itemView);
        }

        public void bindData(MarketTicker ticker, int position) {
            if (ticker.isSpot) {
                String displayName = ConfigManager.getInstance().getDisplayName(ticker.symbol);
                int index = displayName.indexOf("/");
                // Splits at the first slash and keeps the slash on the right, e.g. "BTC/USDT"
                // shows "BTC" in the symbol view and "/USDT" in the type view; a name without a
                // slash fills the symbol view and blanks the type view.
                if (index >= 0) {
                    String left = displayName.substring(0, index);
                    String right = displayName.substring(index);
                    symbolView.setText(left);
                    typeView.setText(right);
                } else {
                    symbolView.setText(displayName);
                    typeView.setText("");
                }
                // Spot rows hide the margin line and contract rows show it again, which matters
                // because row views are recycled between both kinds.
                marginView.setVisibility(View.GONE);
            } else {
                marginView.setVisibility(View.VISIBLE);
                typeView.setText(R.string.marketsPerpetual);

                ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(ticker.symbol);
                if (contractProduct != null) {
                    // TradFi contracts show the base currency name. Other contracts show the
                    // contract currency and the margin label, as the market list does.
                    if (contractProduct.isTradFiContract()) {
                        String name = CurrencyUtils.getFullName(contractProduct.baseCurrency);
                        marginView.setText(name);
                    } else {
                        marginView.setText(CurrencyUtils.getDisplayName(ConfigManager.getInstance().contractCurrency(ticker.symbol)) + "-" + marginLabel);
                    }
                }

                symbolView.setText(ConfigManager.getInstance().getDisplayName(ticker.symbol));
            }

            // Deleting also drops the symbol from the pinned list, so a removed ticker leaves no
            // pin behind.
            deleteView.setOnClickListener(view -> {
                if (topSymbols != null && topSymbols.contains(ticker.symbol)) {
                    topSymbols.remove(ticker.symbol);
                }
                mItemList.remove(ticker);
                notifyDataSetChanged();
            });

            // When no pinned list has been set, binding stops here and no pin listener is
            // attached.
            if (topSymbols == null) return;

            if (topSymbols.contains(ticker.symbol)) {
                rowView.setBackgroundColor(selectBgColor);
                topView.setImageResource(R.drawable.market_favor_top_selected);
                // INVISIBLE keeps the handle's space so the row layout does not shift, but pinned
                // rows offer no handle to drag by.
                dragView.setVisibility(View.INVISIBLE);
                topView.setOnClickListener(v -> {
                    topSymbols.remove(ticker.symbol);

                    mItemList.remove(ticker);
                    // The ticker goes back in at the count of remaining pins, just behind them:
                    // with pins [A, B, C] leading the list, unpinning B leaves [A, C] and puts B
                    // at index 2, right after C.
                    mItemList.add(topSymbols.size(), ticker);

                    notifyDataSetChanged();
                });
            } else {
                rowView.setBackgroundColor(Color.TRANSPARENT);
                topView.setImageResource(R.drawable.ic_common_favor_pin);
                dragView.setVisibility(View.VISIBLE);
                topView.setOnClickListener(v -> {
                    // Pinning puts the symbol first in the pinned list and the ticker at index 0,
                    // so the newest pin leads both lists.
                    topSymbols.add(0, ticker.symbol);

                    mItemList.remove(ticker);
                    mItemList.add(0, ticker);

                    notifyDataSetChanged();
                });
            }
        }
    }
}
