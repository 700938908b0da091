/*
 * Shows search results as a list of market tickers in either spot or contract mode, chosen by the
 * flag passed to init. init stores the list and mode, creates the adapter on first use and shows
 * or hides an empty-state view. The adapter inflates a spot or contract row layout, and each
 * ItemViewHolder binds it through the matching generated binding. It fills name, tag, change rate
 * and price, and tags both its root and its favorite icon with the ticker. Row clicks go to the
 * listener given to setItemClickListener. Favorite clicks go to favorClickListener, which adds the
 * symbol, or removes it after a confirmation, and then refreshes the list.
 */
package com.selnenor.app.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.favor.CancelFavorDialog;
import app.favorite.FavoriteManager;
import app.log.Toast2;
import app.model.MarketTicker;
import app.net.callback.ResultCallback;
import app.product.ContractProduct;
import app.util.currency.CurrencyUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.SymbolTagPriorityHelper;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.ItemSearchCoinBinding;
import com.selnenor.app.databinding.ItemSearchSpotBinding;
import com.selnenor.app.third.sensors.AnalyticsEvent;
import com.selnenor.app.ui.view.CustomEmptyView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConSpotView extends FrameLayout {
    public RecyclerView recyclerView;
    public SearchAdapter adapter;
    public View.OnClickListener itemClickListener;
    /**
     * Raw list; each element is cast to MarketTicker when its row is bound.
     */
    public List items;
    public CustomEmptyView emptyView;
    /**
     * Read both when a holder is created and when it binds, so the inflated layout and the chosen
     * binding follow the same mode.
     */
    public boolean isSpot;

    public ConSpotView(@NonNull Context context) {
        super(context);
        // The inflated layout includes a title bar, which is hidden just below.
        View.inflate(context, R.layout.view_fin_child, this);

        View titleView = findViewById(R.id.slideMarketTitleLayout);
        titleView.setVisibility(GONE);
        recyclerView = findViewById(R.id.recyclerView);
        SelnenorLinearLayoutManager layoutManager = new SelnenorLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        emptyView = findViewById(R.id.empty_layout);
        // The empty state is set up once here; init only toggles its visibility.
        emptyView.showEmpty(new CustomEmptyView.EmptyUIType.ImageTextType(R.drawable.svg_empty_data, null, StringUtil.getString(R.string.orderNoRecord)));

    }

    public void init(List items, boolean isSpot) {

        // The adapter is created once and kept; later calls only replace the list and mode, then
        // refresh.
        if (adapter == null) {
            adapter = new SearchAdapter();
            recyclerView.setAdapter(adapter);
        }
        this.isSpot = isSpot;
        this.items = items;
        adapter.notifyDataSetChanged();
        // items must be non-null here, although getItemCount treats null as an empty list.
        emptyView.setVisibility(items.isEmpty() ? VISIBLE : GONE);
    }

    /**
     * Applied to rows as they are bound; rows already on screen keep the previous listener until
     * they are bound again.
     */
    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public final OnClickListener favorClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The tag is the ticker set in ItemViewHolder.update; a click with no tag does
            // nothing.
            if (v.getTag() == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            final MarketTicker ticker = (MarketTicker) v.getTag();
            // A symbol already in favorites is removed only after the cancel dialog is confirmed;
            // any other symbol is added at once.
            if (FavoriteManager.getInstance().isFavorSymbol(ticker.symbol)) {
                CancelFavorDialog.show(getContext(), new CommonAlertDialog.AlertButtonClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog) {
                        FavoriteManager.getInstance().deleteFavorite(ticker.symbol, new ResultCallback<FavoriteEntity>() {
                            @Override
                            public void onSuccess(FavoriteEntity data) {
                                Toast2.success(R.string.depositSuccess);
                                // Rebinds every row so each favorite icon shows the new state.
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(SelnenorException exception) {
                                Toast2.error(exception.errorMsg);
                            }
                        });

                    }
                });

            } else {
                // Analytics is sent only for adds, and the tab value is "spot" or "Futures"
                // depending on the current mode.
                AnalyticsEvent.click()
                        .putScreenName("app_search")
                        .putElementContent("search_favorites")
                        .put("appf_tab", isSpot ? "spot" : "Futures")
                        .put("appf_name", ticker.getMarketDisplayName())
                        .track();
                // addFavorite takes a list; here it holds the single tapped symbol.
                List<String> symbols = new ArrayList<>(1);
                symbols.add(ticker.symbol);
                FavoriteManager.getInstance().addFavorite(symbols, false, new ResultCallback<FavoriteEntity>() {
                    @Override
                    public void onSuccess(FavoriteEntity data) {
                        Toast2.success(R.string.depositSuccess);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        Toast2.error(exception.errorMsg);
                    }
                });

            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    public class SearchAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout chosen here must match the binding chosen in the ItemViewHolder
            // constructor, which reads the same flag.
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(isSpot ? R.layout.item_search_spot : R.layout.item_search_coin, parent, false));
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Spot and contract rows use different layouts, so holders are never shared between them.
            return isSpot ? 1 : 0;
        }



        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            ((ItemViewHolder) holder).update((MarketTicker) items.get(position));
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView favorView;
        public TextView volumeView;
        public TextView priceView;

        public ItemSearchSpotBinding spotBinding;
        public ItemSearchCoinBinding coinBinding;
        public View rootView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // Only one of the two bindings is set and the other stays null; update checks isSpot
            // to use the one that was set.
            if(isSpot) {
                spotBinding = ItemSearchSpotBinding.bind(itemView);
                rootView = spotBinding.getRoot();
                volumeView = spotBinding.volumeTv;

                priceView = spotBinding.priceTv;
                favorView = spotBinding.favorIv;
            }else {
                coinBinding = ItemSearchCoinBinding.bind(itemView);
                rootView = coinBinding.getRoot();
                volumeView = coinBinding.volumeTv;

                priceView = coinBinding.priceTv;
                favorView = coinBinding.favorIv;
            }

        }

        /**
         * Every tag view is hidden first because holders are recycled; the switch below shows at
         * most one of them again.
         */
        public void update(MarketTicker ticker) {
            if(isSpot) {
                spotBinding.stTv.setVisibility(GONE);
                spotBinding.delistingView.setVisibility(GONE);
                spotBinding.tvFenleNia.setVisibility(GONE);
            }else {
                coinBinding.stTv.setVisibility(GONE);
                coinBinding.delistingView.setVisibility(GONE);
                coinBinding.rateDiscountTv.setVisibility(GONE);
                coinBinding.preTv.setVisibility(GONE);
            }

            if(isSpot) {
                String marketDisplayName = ConfigManager.getInstance().getDisplayName(ticker.symbol);
                // The name is split at the first slash, and the slash stays with the second part:
                // "BTC/USDT" gives name "BTC" and type "/USDT". With no slash, the whole name goes
                // to nameTv and typeTv is cleared.
                int pos = marketDisplayName.indexOf("/");
                if (pos >= 0) {
                    String name = marketDisplayName.substring(0, pos);
                    String type = marketDisplayName.substring(pos);
                    spotBinding.nameTv.setText(name);
                    spotBinding.typeTv.setText(type);
                } else {
                    spotBinding.nameTv.setText(marketDisplayName);
                    spotBinding.typeTv.setText("");
                }

                Set<SymbolTagPriorityHelper.TagType> prChecks = new HashSet<>();
                prChecks.add(SymbolTagPriorityHelper.TagType.DELISTING);
                prChecks.add(SymbolTagPriorityHelper.TagType.ST);
                prChecks.add(SymbolTagPriorityHelper.TagType.CANDY_DROP);

                // The helper returns a single tag type for the three types checked; only that
                // tag's view is shown, and any other result shows none.
                SymbolTagPriorityHelper.TagType currTag = SymbolTagPriorityHelper.getSpotTagType(ticker.symbol, getContext(), prChecks);
                switch (currTag) {
                    case DELISTING:
                        spotBinding.delistingView.setVisibility(View.VISIBLE);
                        spotBinding.delistingView.updateData(ticker.symbol, true);

                        break;
                    case ST:
                       spotBinding.stTv.setVisibility(View.VISIBLE);
                        break;
                    case CANDY_DROP:
                        spotBinding.tvFenleNia.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }else {
                // product is dereferenced below, so the symbol must resolve to a contract product.
                ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(ticker.symbol);
                //合约位置不展示预上线
                coinBinding.preTv.setVisibility(View.GONE);
                coinBinding.typeTv.setText("Perp");
                String name = ConfigManager.getInstance().getDisplayName(ticker.symbol);
                coinBinding.nameTv.setText(name);

                String marginCurrency = ConfigManager.getInstance().getCurrencyDisplayName(product.settleCurrency);
                // Trad-fi contracts show the base currency's display name; all others show the
                // settle currency, then "-", then the margin label, for example "USDT-" followed
                // by that string.
                if (product.isTradFiContract()) {
                    coinBinding.marginTv.setText(CurrencyUtils.getDisplayName(product.baseCurrency));
                } else {
                    marginCurrency += "-" + getContext().getResources().getString(R.string.tradeMargin);
                    coinBinding.marginTv.setText(marginCurrency);
                }

                Set<SymbolTagPriorityHelper.TagType> prChecks = new HashSet<>();
                prChecks.add(SymbolTagPriorityHelper.TagType.DELISTING);
                prChecks.add(SymbolTagPriorityHelper.TagType.FEE_DISCOUNT);
                prChecks.add(SymbolTagPriorityHelper.TagType.PRE);
                // The same single-tag rule as spot, applied to delisting, fee discount and
                // pre-launch; the discount view also takes its text from the product.
                SymbolTagPriorityHelper.TagType coinTag = SymbolTagPriorityHelper.getContractTagType(ticker.symbol, getContext(), prChecks);
                switch (coinTag) {
                    case DELISTING:
                        coinBinding.delistingView.setVisibility(View.VISIBLE);
                        coinBinding.delistingView.updateData(ticker.symbol, false);
                        break;
                    case FEE_DISCOUNT:
                        coinBinding.rateDiscountTv.setVisibility(View.VISIBLE);
                        coinBinding.rateDiscountTv.setText(product.getRateDiscountOffText(getContext()));
                        break;
                    case PRE:
                        coinBinding.preTv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            // The color depends only on isRise, and the rate string gets a "%" suffix.
            volumeView.setTextColor(ticker.isRise ? getResources().getColor(R.color.upColor) : getResources().getColor(R.color.downColor));
            volumeView.setText(ticker.getchangeRateStr() + "%");
            priceView.setText(ticker.priceStr);

            rootView.setOnClickListener(itemClickListener);
            // The tag lets the row click listener read this row's ticker.
            rootView.setTag(ticker);

            // The icon shows the favorite state at bind time; favorite changes update it through
            // notifyDataSetChanged.
            if (FavoriteManager.getInstance().isFavorSymbol(ticker.symbol)) {
                favorView.setImageResource(R.drawable.ic_common_favor_liked);
            } else {
                favorView.setImageResource(R.drawable.ic_common_favor_unlike);
            }
            favorView.setOnClickListener(favorClickListener);
            favorView.setTag(ticker);
        }
    }

}
