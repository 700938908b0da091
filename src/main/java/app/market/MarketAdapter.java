/*
 * Lists market products in a RecyclerView, each row showing the display name, a spot or perpetual
 * label, the margin currency and a countdown to listing time. A tap either hands a MarketTicker to
 * the registered SymbolChooseListener or, if none is set, opens the chart screen. A long press
 * opens a favor popup and highlights the row until the popup closes; from the popup the user can
 * toggle the favorite, open alerts or open the favorites editor. Adding a favorite happens here,
 * while removal goes through a confirmation dialog with UnfavorCallback and DeleteFavorCallback,
 * which redraw the row on success. setData swaps in new lists through DiffUtil.
 */
package app.market;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;

import app.net.callback.ResultCallback;
import app.net.callback.SymbolChooseListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;

import app.util.currency.CurrencyUtils;

import app.favor.CancelFavorDialog;

import app.favorite.FavoriteManager;

import java.util.ArrayList;
import java.util.List;

import app.log.Toast2;

import app.model.MarketTicker;

import app.navigation.ActivityLauncher;

import app.popup.FavorPopup;

import app.util.DensityUtils;

public class MarketAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Background colour of the row highlighted during a long press, read once at construction.
     */
    public final int selectedColor;
    public SymbolChooseListener symbolChooseListener;
    /**
     * Holds BaseProduct items; the constructor and setData each store a new ArrayList copy, so the
     * caller's list is never shared.
     */
    public List products;

    /**
     * Margin suffix text, loaded from resources in the constructor.
     */
    public String marginLabel = "";

    /**
     * Adapter position of the row highlighted while the favor popup is open, or -1 for none;
     * bindData compares each row's position against it.
     */
    public int selectedPosition = -1;

    public MarketAdapter(Activity activity, List<BaseProduct> products) {
        this.activity = activity;
        this.products = new ArrayList<>(products);
        marginLabel = activity.getString(R.string.tradeMargin);
        selectedColor = activity.getResources().getColor(R.color.cell_select_bg);
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Listeners are attached once per holder and read the holder's position at event time, so
        // they stay correct after rows move.
        ProductHolder holder = new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_market_comming_soon, parent, false));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v);
                onItemLongPressed(holder);
                NBSActionInstrumentation.onLongClickEventExit();
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onProductSelected(holder);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        if (holder instanceof ProductHolder) {
            ((ProductHolder) holder).bindData((BaseProduct) products.get(position), position);
        }
    }

    public void setData(List<BaseProduct> products) {
        // A null list is ignored and the current rows stay as they are.
        if (products == null) return;

        List oldList = this.products;
        List newList = new ArrayList<>(products);

        // Rows match by identity or equal symbol; areContentsTheSame is always false and the
        // payload is non-null, so every matched row is reported as changed and rebound. Example:
        // old BTC, ETH and new ETH, SOL remove BTC, rebind ETH and insert SOL.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                BaseProduct oldItem = (BaseProduct) oldList.get(oldItemPosition);
                BaseProduct newItem = (BaseProduct) newList.get(newItemPosition);
                return oldItem == newItem || TextUtils.equals(oldItem.symbol, newItem.symbol);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return false;
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                return "";
            }
        });
        // The new list must be in place before dispatching, because the notifications make
        // RecyclerView rebind from products.
        this.products = newList;
        diffResult.dispatchUpdatesTo(this);
    }

    public final void onProductSelected(ProductHolder holder) {
        int index = holder.getLayoutPosition();
        // Rows with no position or past the end of the current list are ignored.
        if (index < 0 || index >= products.size()) return;
        BaseProduct product = (BaseProduct) products.get(index);
        if (product != null) {
            // When a listener is set it takes the choice instead of the chart screen; isSpot is
            // true only when the type is exactly "Spot".
            if (symbolChooseListener != null) {
                MarketTicker marketTicker = new MarketTicker();
                marketTicker.symbol = product.symbol;
                marketTicker.isSpot = "Spot".equals(product.type);
                symbolChooseListener.onSymbolChoose(marketTicker);
            } else {
                // With no listener, opens the chart screen for the symbol with the same spot flag.
                ActivityLauncher.startKLineActivity(activity, product.symbol, "Spot".equals(product.type));
            }
        }
    }

    /**
     * Opens the favor popup anchored on the row, for the product at the holder's current position.
     */
    public final void onItemLongPressed(ProductHolder holder) {
        int index = holder.getLayoutPosition();
        if (index >= products.size()) return;
        BaseProduct product = (BaseProduct) products.get(index);
        if (product != null) {
            showFavorPopup(holder.itemView, index, product);
        }
    }

    public final void showFavorPopup(View anchorView, int index, BaseProduct product) {
        FavorPopup favorPopup = new FavorPopup(activity, product.symbol, false);
        favorPopup.setParentViewWidth(DensityUtils.getScreenWidth(activity));
        favorPopup.setOnlyShowFavorView();
        favorPopup.show(anchorView);
        // The row stays highlighted while the popup is open, and clearSelection removes the
        // highlight when the popup is dismissed.
        selectedPosition = index;
        notifyItemChanged(index);
        favorPopup.setOnDismissListener(() -> clearSelection(index));
        // Popup choices come back through onPopupItemSelected with the product and index captured
        // when the popup opened.
        favorPopup.setOnPopItemClickListener(itemType -> onPopupItemSelected(favorPopup, product, index, itemType));
    }

    public final void onPopupItemSelected(FavorPopup favorPopup, BaseProduct baseProduct, int position, int itemType) {
        // The popup is closed before any item type is acted on; item types not matched below do
        // nothing more.
        favorPopup.dismiss();
        if (itemType == FavorPopup.POP_ITEM_TYPE_FAVOR) {
            Analytics2.click("symbol_side_popup", "side_popup_favs");
            toggleFavor(baseProduct, position);
        } else if (itemType == FavorPopup.POP_ITEM_TYPE_ALERT) {
            ActivityLauncher.startAlertActivity(activity, baseProduct.symbol);
        } else if (itemType == FavorPopup.POP_ITEM_TYPE_EDIT) {
            ActivityLauncher.startFavorEdit(activity);
        }
    }

    public final void toggleFavor(BaseProduct baseProduct, int position) {
        // The current favorite state picks the action: an existing favorite asks for confirmation
        // and is removed through UnfavorCallback; otherwise the symbol is added at once as a
        // one-element list.
        if (FavoriteManager.getInstance().isFavorSymbol(baseProduct.symbol)) {
            CancelFavorDialog.show(activity, new UnfavorCallback(this, baseProduct, position));
        } else {
            List<String> symbolList = new ArrayList<>(1);
            symbolList.add(baseProduct.symbol);
            FavoriteManager.getInstance().addFavorite(symbolList, false, new ResultCallback<FavoriteEntity>() {
                @Override
                public void onError(SelnenorException e) {
                    Toast2.error(e.errorMsg);
                }

                @Override
                public void onSuccess(FavoriteEntity favoriteEntity) {
                    Toast2.success(R.string.depositSuccess);
                    // Redraws the row at the position captured when the popup opened.
                    notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * Removes the highlight and redraws only the row that had it.
     */
    private void clearSelection(int position) {
        selectedPosition = -1;
        notifyItemChanged(position);
    }

    /**
     * Once set, taps report the symbol instead of opening the chart; passing null brings back
     * chart launching.
     */
    public void setOnSymbolChooseListener(SymbolChooseListener symbolChooseListener) {
        this.symbolChooseListener = symbolChooseListener;
    }

    public class ProductHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView typeView;
        public final View itemLayout;
        public final TextView preView;
        public final TextView marginView;
        public final TextView countDownView;

        public ProductHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.marketItemLayout);
            nameView = itemView.findViewById(R.id.nameTv);
            typeView = itemView.findViewById(R.id.typeTv);
            preView = itemView.findViewById(R.id.preTv);
            marginView = itemView.findViewById(R.id.marginTv);
            countDownView = itemView.findViewById(R.id.countDownTv);
        }

        /**
         * Every view is set again on each bind because holders are reused; preView starts hidden
         * and is shown only for pre-contract perpetuals.
         */
        public void bindData(BaseProduct product, int position) {
            preView.setVisibility(View.GONE);
            if ("Spot".equals(product.type)) {
                String coinName = ConfigManager.getInstance().getDisplayName(product.symbol);
                // Spot names are split at the first slash, with the slash kept in the suffix:
                // "BTC/USDT" shows "BTC" and "/USDT"; a name with no slash goes whole into
                // nameView with an empty suffix.
                int slashIndex = coinName.indexOf("/");
                if (slashIndex >= 0) {
                    String coinType = coinName.substring(0, slashIndex);
                    String coinTypeSuffix = coinName.substring(slashIndex);
                    nameView.setText(coinType);
                    typeView.setText(coinTypeSuffix);
                } else {
                    nameView.setText(coinName);
                    typeView.setText("");
                }
                marginView.setVisibility(View.GONE);
            } else {
                // Any type other than "Spot" is shown as perpetual, with a margin label made of
                // the currency display name, a dash and marginLabel.
                marginView.setVisibility(View.VISIBLE);
                typeView.setText(R.string.marketsPerpetual);
                String symbolDisplayName = ConfigManager.getInstance().getDisplayName(product.symbol);
                nameView.setText(symbolDisplayName);
                marginView.setText(CurrencyUtils.getDisplayName(ConfigManager.getInstance().contractCurrency(product.symbol)) + "-" + marginLabel);
                if (SymbolUtils.isPreContract(product.symbol)) preView.setVisibility(View.VISIBLE);
            }
            // The highlight follows selectedPosition, which is set while the favor popup is open.
            if (position == selectedPosition) {
                itemLayout.setBackgroundColor(selectedColor);
            } else {
                itemLayout.setBackgroundColor(Color.TRANSPARENT);
            }

            // Milliseconds left until listTime, computed at bind time; the value is negative once
            // the time has passed and updates only when the row is rebound.
            long listTime = product.listTime - System.currentTimeMillis();
            countDownView.setText(StringUtil.getCountDownDisplay(listTime));

        }
    }
}
