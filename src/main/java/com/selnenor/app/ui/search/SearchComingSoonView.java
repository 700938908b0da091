/*
 * Lists products in a vertical RecyclerView, each row showing name, type, listing time and a
 * favourite toggle, with price and volume shown as dashes. init supplies or replaces the product
 * list and creates the adapter on first use. The row click listener is read when a row binds, so
 * rows bound before setItemClickListener keep the old listener until they are bound again. Both
 * the row and the favourite icon carry their product as a tag, and the shared favourite listener
 * reads that tag to either confirm removal or add the symbol, refreshing all rows on success.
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

import app.net.callback.ResultCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;

import app.favor.CancelFavorDialog;

import app.favorite.FavoriteManager;

import app.log.Toast2;

import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchComingSoonView extends FrameLayout {
    public RecyclerView recyclerView;
    public ProductAdapter adapter;
    public View.OnClickListener itemClickListener;
    /**
     * Toggles favourite state for the product stored in the tapped icon's tag: an already
     * favourited symbol goes through a confirmation dialog before deletion, while any other symbol
     * is added at once. Both success paths call notifyDataSetChanged so every row re-reads the
     * favourite state in bindData.
     */
    public final View.OnClickListener favorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Icons without a bound product are ignored; the exit hook still runs before returning
            // so the enter and exit instrumentation calls stay paired.
            if (v.getTag() == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            BaseProduct product = (BaseProduct) v.getTag();
            if (FavoriteManager.getInstance().isFavorSymbol(product.symbol)) {
                // Deletion starts only when the dialog button is pressed; this handler returns
                // straight away and the result arrives later through the callback.
                CancelFavorDialog.show(getContext(), new CommonAlertDialog.AlertButtonClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog alertDialog) {
                        FavoriteManager.getInstance().deleteFavorite(product
                                .symbol, new ResultCallback<FavoriteEntity>() {
                            @Override
                            public void onSuccess(FavoriteEntity result) {
                                Toast2.success(R.string.depositSuccess);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(SelnenorException error) {
                                Toast2.error(error.errorMsg);
                            }
                        });
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // addFavorite takes a list, so the single symbol is wrapped in a one-element list.
            List<String> symbols = new ArrayList<>(1);
            symbols.add(product.symbol);
            FavoriteManager.getInstance().addFavorite(symbols, false, new ResultCallback<FavoriteEntity>() {
                @Override
                public void onSuccess(FavoriteEntity result) {
                    Toast2.success(R.string.depositSuccess);
                    adapter.notifyDataSetChanged();;
                }

                @Override
                public void onError(SelnenorException error) {
                    Toast2.error(error.errorMsg);
                }
            });
            NBSActionInstrumentation.onClickEventExit();
        }
    };
    /**
     * The adapter reads this on every count and bind; null counts as an empty list.
     */
    public List<BaseProduct> products;

    public SearchComingSoonView(@NonNull Context context) {
        super(context);

        // Reuses a shared layout and hides its title bar, leaving only the RecyclerView in use.
        inflate(context, R.layout.view_fin_child, this);
        findViewById(R.id.slideMarketTitleLayout).setVisibility(GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(context));
    }

    /**
     * The adapter is created and attached on the first call only; later calls just swap the list
     * reference and refresh, which is how the rows are replaced.
     */
    public void init(List<BaseProduct> products) {
        if (adapter == null) {
            adapter = new ProductAdapter();
            recyclerView.setAdapter(adapter);
        }
        this.products = products;
        adapter.notifyDataSetChanged();
    }

    public void setItemClickListener (View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ProductAdapter extends RecyclerView.Adapter{

        @Override
        public int getItemCount() {
            // A null list yields zero rows, so the adapter is safe to query before init supplies
            // data.
            return products == null?0:products.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            ((ProductViewHolder)holder).bindData(products.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_coin, parent, false));
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView nameText;
        public TextView typeText;
        public TextView marginText;
        public TextView priceText;
        public TextView volumeText;
        public ImageView favorIcon;
        public TextView listTimeText;
        public View listTimeLayout;
        public TextView preText;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView;
            nameText = itemView.findViewById(R.id.nameTv);
            typeText = itemView.findViewById(R.id.typeTv);
            marginText = itemView.findViewById(R.id.marginTv);
            priceText = itemView.findViewById(R.id.priceTv);
            volumeText = itemView.findViewById(R.id.volumeTv);
            favorIcon = itemView.findViewById(R.id.favorIv);
            listTimeText = itemView.findViewById(R.id.listTimeTv);
            listTimeLayout = itemView.findViewById(R.id.listTimeLayout);
            preText = itemView.findViewById(R.id.preTv);
        }

        public void bindData(BaseProduct product) {
            // Reset before branching because holders are recycled and a previous product may have
            // shown it; the null check allows a layout without this view.
            if (preText != null) {
                preText.setVisibility(GONE);
            }
            // Only type "Spot" splits the display name at the first slash, for example "BTC/USDT"
            // gives name "BTC" and type "/USDT" with the slash kept; every other type is shown as
            // perpetual.
            if ("Spot".equals(product.type)) {
                String nameStr = ConfigManager.getInstance().getDisplayName(product.symbol);
                int index = nameStr.indexOf("/");
                if (index >= 0) {
                    String base = nameStr.substring(0, index);
                    String margin = nameStr.substring(index);
                    nameText.setText(base);
                    typeText.setText(margin);
                } else {
                    nameText.setText(nameStr);
                    typeText.setText("");
                }
                marginText.setVisibility(GONE);
            } else {
                marginText.setVisibility(VISIBLE);
                typeText.setText(R.string.marketsPerpetual);
                String nameStr = ConfigManager.getInstance().getDisplayName(product.symbol);
                nameText.setText(nameStr);
                // The margin label is the contract currency joined to the localized margin word
                // with a hyphen.
                marginText.setText(ConfigManager.getInstance().contractCurrency(product.symbol) +
                        "-" + getContext().getResources().getString(R.string.tradeMargin));
                if (SymbolUtils.isPreContract(product.symbol)) {
                    if (preText != null) preText.setVisibility(VISIBLE);
                }
            }
            listTimeLayout.setVisibility(VISIBLE);
            // The listing time is formatted as month/day/hour:minute.
            listTimeText.setText(TimeUtils.timeStr(product.listTime, "MM/dd/HH:mm"));
            volumeText.setTextColor( getResources().getColor(R.color.text_h4));
            // Price and volume are not shown for these products, so both show a dash in the
            // neutral text colour.
            volumeText.setText("-");
            priceText.setText("-");
            // The row gets the current itemClickListener and its product as tag, so that listener
            // can recover which product was tapped from the view.
            root.setOnClickListener(itemClickListener);
            root.setTag(product);
            // The icon reflects favourite state at bind time only; after a toggle, the
            // notifyDataSetChanged in the favourite callbacks makes this run again.
            if (FavoriteManager.getInstance().isFavorSymbol(product.symbol)) {
                favorIcon.setImageResource(R.drawable.ic_common_favor_liked);
            } else {
                favorIcon.setImageResource(R.drawable.ic_common_favor_unlike);
            }
            favorIcon.setOnClickListener(favorClickListener);
            favorIcon.setTag(product);
        }
    }
}
