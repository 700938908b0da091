/*
 * Keeps the ticker list and binds one inflated row layout per ticker. The right column is chosen
 * at bind time from the current sort type, so changing either the rows or the sort type redraws
 * the whole list. Each bound row sends its tap through onItemClick, which feeds the analysis
 * callback first and then either the symbol listener or the K-line launcher.
 */
package com.selnenor.app.ui.main.tabmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.databinding.AdapterMarketItemNewBinding;

import java.util.ArrayList;
import java.util.List;

import app.model.MarketTicker;
import app.navigation.ActivityLauncher;
import app.net.callback.SymbolChooseListener;

/**
 * The market rows of the market tab, the home watch lists and the rank pages. The sort type
 * picks the right column: 1 shows the 24h turnover, every other type the 24h change. A tap goes
 * to the symbol listener, or opens the K-line screen when there is none; the analysis callback
 * hears every tap.
 */
public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.MarketItemViewHolder> {
    /**
     * Only this value switches the right column to turnover; any other sort type, unknown ones
     * included, shows the change rate.
     */
    public static final int SORT_BY_TURNOVER = 1;

    public final Context context;
    public final boolean isHomePage;
    public final int upColor;
    public final int downColor;
    public final int textColor;
    /**
     * Never null, because the constructor and setData put an empty list in place of null. The
     * caller's list is kept as the same object, so later changes the caller makes to it show up at
     * the next redraw.
     */
    public List<MarketTicker> items = new ArrayList<>();
    public int sortType;
    public String pageName = "";
    public boolean isPilotPage;
    public boolean isFavorPage;
    public boolean isMarketFavorPage;
    public SymbolChooseListener symbolChooseListener;
    public SymbolChooseListener analysisCallback;

    public MarketListAdapter(Context context, int sortType, List<MarketTicker> items, boolean isHomePage) {
        this.context = context;
        this.sortType = sortType;
        this.isHomePage = isHomePage;
        // A null list leaves the empty default in place.
        if (items != null) {
            this.items = items;
        }
        // The three colours are resolved once, from the context's resources.
        upColor = context.getResources().getColor(R.color.upColor);
        downColor = context.getResources().getColor(R.color.downColor);
        textColor = context.getResources().getColor(R.color.text_h4);
    }

    /**
     * Replaces the rows and redraws them all; null shows an empty list.
     */
    public void setData(List<MarketTicker> list) {
        items = list == null ? new ArrayList<>() : list;
        // Every visible row is rebound, because the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        // bindData reads the sort type, so every row must rebind for the new column to show.
        notifyDataSetChanged();
    }

    public int getSortType() {
        return sortType;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setIsPilotPage(boolean isPilotPage) {
        this.isPilotPage = isPilotPage;
    }

    public void setIsFavorPage(boolean isFavorPage) {
        this.isFavorPage = isFavorPage;
    }

    public void setIsMarketFavorPage(boolean isMarketFavorPage) {
        this.isMarketFavorPage = isMarketFavorPage;
    }

    public void setOnSymbolChooseListener(SymbolChooseListener listener) {
        this.symbolChooseListener = listener;
    }

    public void setAnalysisCallback(SymbolChooseListener callback) {
        this.analysisCallback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MarketItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MarketItemViewHolder(AdapterMarketItemNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MarketItemViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    /**
     * The analysis callback only observes the tap. A symbol listener replaces the default K-line
     * launch; without one, the tap opens the K-line screen for the row's symbol and spot flag.
     */
    public final void onItemClick(MarketTicker item) {
        if (analysisCallback != null) {
            analysisCallback.onSymbolChoose(item);
        }
        if (symbolChooseListener != null) {
            symbolChooseListener.onSymbolChoose(item);
        } else {
            ActivityLauncher.INSTANCE.startKLineActivity(context, item.symbol, item.isSpot);
        }
    }

    public class MarketItemViewHolder extends RecyclerView.ViewHolder {
        public final AdapterMarketItemNewBinding binding;

        public MarketItemViewHolder(AdapterMarketItemNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(MarketTicker item) {
            binding.nameTv.setText(item.getMarketDisplayName());
            binding.tradeVolumeTv.setText(item.turnoverStr);
            binding.priceTv.setText(item.priceStr);
            // A recycled row may carry the list time of a pre-listed symbol.
            binding.listTimeLayout.setVisibility(View.GONE);
            if (sortType == SORT_BY_TURNOVER) {
                binding.volumeTv.setText(item.turnoverStr);
                // Setting the neutral colour here also clears an up or down colour left on a
                // recycled row.
                binding.volumeTv.setTextColor(textColor);
            } else {
                // A suspended symbol shows the suspended text instead of the rate, still coloured
                // by isRise.
                if (item.isSuspend(item.symbol)) {
                    binding.volumeTv.setText(R.string.shareSuspended);
                } else {
                    // The percent sign is appended here, so a rate text of 2.35 shows as 2.35%.
                    binding.volumeTv.setText(item.getchangeRateStr() + "%");
                }
                binding.volumeTv.setTextColor(item.isRise ? upColor : downColor);
            }
            // The listener is set again on each bind, so a recycled row taps the ticker it now
            // shows.
            binding.getRoot().setOnClickListener(v -> onItemClick(item));
        }
    }
}
