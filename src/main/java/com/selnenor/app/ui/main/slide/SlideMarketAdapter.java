/*
 * Binds market tickers to the rows of a side list, showing name, quote, price, change rate and
 * status badges that differ between spot and contract symbols. Flags set on the adapter (search
 * page and key, pilot page, contract mode, hideFavAndFlag) change how each row binds. Tapping a
 * row hands the ticker to the SymbolChooseListener. A long press opens a FavorPopup and highlights
 * the row through selectedPosition until the popup is dismissed. Both the star icon and the popup
 * add a symbol at once, or ask for confirmation before deleting an existing favorite, and then
 * rebind rows through notify calls.
 */
package com.selnenor.app.ui.main.slide;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ImageUtil;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.AdapterSlideMarketItemBinding;
import com.selnenor.app.third.firebase.RemoteConfigManager;
import com.selnenor.app.ui.trade.contract.PilotCoinInfoBean;
import com.selnenor.app.ui.trade.contract.PilotManager;
import android.text.TextUtils;

import app.analytics.Analytics2;
import app.fenlenia.FenleNiaCache;
import app.config.TradeConfig;
import app.favor.CancelFavorDialog;
import app.favorite.FavoriteManager;
import app.log.Toast2;
import app.model.MarketTicker;
import app.navigation.ActivityLauncher;
import app.net.callback.ResultCallback;
import app.net.callback.SymbolChooseListener;
import app.popup.FavorPopup;
import app.product.ContractProduct;
import app.product.ProductConfig;
import app.text.PriceFormatter;
import app.text.SpanBuilder;
import app.url.ApiUrls;
import decoration.DebouncedClickListener;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlideMarketAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Raw list, so each element must be a MarketTicker or the cast in onBindViewHolder throws. It
     * may be null, which getItemCount treats as empty. FavorDeleteCallback removes entries from
     * this list directly in contract mode.
     */
    public List items;
    public int textColor;
    public int upColor;
    public int downColor;
    public boolean isSearchPage;
    public String searchKey = "";
    /**
     * Background of a highlighted row, which is the long-press target or the row matching
     * selectedSymbol.
     */
    public final int tagColor;
    public int themeColor;
    public SymbolChooseListener symbolChooseListener;
    /**
     * Hides the star when a holder is created, and suppresses the spot ST badge and margin
     * leverage label on bind. The star check runs in the holder constructor, so setting this flag
     * later leaves existing holders' stars unchanged.
     */
    public boolean hideFavAndFlag;
    public boolean isPilotPage;
    /**
     * Passed to FavorPopup. It also decides whether a confirmed delete from the popup removes the
     * row or only rebinds it, and, together with isSearchPage, enables the tvSign marker for
     * contracts.
     */
    public boolean contractMode;
    /**
     * -1 means no row is selected by a long press. showFavorPopup sets it and clearSelection
     * resets it.
     */
    public int selectedPosition = -1;
    /**
     * Row whose symbol equals this is highlighted on every bind. The constructor guarantees it is
     * never null.
     */
    public String selectedSymbol;

    public SlideMarketAdapter(Context context, List<MarketTicker> items, boolean contractMode,String selectedSymbol) {
        this.context = context;
        this.items = items;
        this.contractMode = contractMode;
        this.selectedSymbol = selectedSymbol;
        // A null value becomes an empty string so the equals call in bindData cannot throw.
        if (selectedSymbol == null) {
            this.selectedSymbol = "";
        }
        tagColor = context.getResources().getColor(R.color.card_tag_ahead2);
        upColor = context.getResources().getColor(R.color.upColor);
        downColor = context.getResources().getColor(R.color.downColor);
        textColor = context.getResources().getColor(R.color.text_h4);
        themeColor = ContextCompat.getColor(context, R.color.theme_main);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // onCreateViewHolder only ever creates MarketItemViewHolder, so this check always passes.
        if (holder instanceof MarketItemViewHolder) {
            ((MarketItemViewHolder) holder).bindData((MarketTicker) items.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        AdapterSlideMarketItemBinding binding = AdapterSlideMarketItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MarketItemViewHolder(binding);
    }


    public class MarketItemViewHolder extends RecyclerView.ViewHolder {
        public final AdapterSlideMarketItemBinding binding;

        public MarketItemViewHolder(AdapterSlideMarketItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            if (hideFavAndFlag) {
                binding.favorIv.setVisibility(View.GONE);
            }
        }


        public void bindData(MarketTicker item, int position) {

            // Holders are recycled, so the pilot image layout and pre-contract label are reset to
            // hidden on every bind, and only the branches below turn them back on.
            binding.coinImgLayout.setVisibility(View.GONE);
            binding.preTv.setVisibility(View.GONE);
            if (item.isSpot) {
                String displayName = ConfigManager.getInstance().getDisplayName(item.symbol);
                // Spot display names are split at the first slash. For example, "BTC/USDT" gives
                // index 3, name "BTC" and quote "/USDT", with the slash kept in the quote text.
                // With no slash, the whole name goes in nameTv and the quote is blank.
                int index = displayName.indexOf("/");
                binding.typeTv.setVisibility(View.GONE);
                binding.quoteTv.setVisibility(View.VISIBLE);
                if (index >= 0) {
                    String baseCurrency = displayName.substring(0, index);
                    String quote = displayName.substring(index);
                    if (isSearchPage && !TextUtils.isEmpty(searchKey)) {
                        binding.nameTv.setText(SpanBuilder.create(baseCurrency)
                                .addForegroundPart(searchKey, themeColor)
                                .build());
                    } else {
                        binding.nameTv.setText(baseCurrency);
                    }
                    binding.quoteTv.setText(quote);
                } else {
                    if (isSearchPage && !TextUtils.isEmpty(searchKey)) {
                        binding.nameTv.setText(SpanBuilder.create(displayName).addForegroundPart(searchKey, themeColor).build());
                    } else {
                        binding.nameTv.setText(displayName);
                    }
                    binding.quoteTv.setText("");
                }

                // All four spot badges start false and at most one is set true below, then one
                // loop applies them all, so a recycled row never keeps a stale badge. The priority
                // order is delisting, then ST (unless hideFavAndFlag is set), then FenleNia, then
                // new.
                Map<View, Boolean> showMap = new HashMap<>();
                showMap.put(binding.delistingView, false);
                showMap.put(binding.stTv, false);
                showMap.put(binding.newIconTv, false);
                showMap.put(binding.tvFenleNia, false);
                // 下架处理
                if (SymbolUtils.isDelistingSpot(item.symbol)) {
                    showMap.put(binding.delistingView, true);
                } else {
                    // ST处理
                    boolean isSTSymbol = ConfigManager.getInstance().isSpotSTSymbol(item.symbol);
                    if (isSTSymbol && !hideFavAndFlag) {
                        showMap.put(binding.stTv, true);
                    } else if (FenleNiaCache.isFenleNia(item.symbol)) {
                        showMap.put(binding.tvFenleNia, true);
                    } else if (SymbolUtils.isNewSpot(item.symbol)) {
                        // 新增处理
                        showMap.put(binding.newIconTv, true);
                    }
                }
                for (Map.Entry<View, Boolean> view : showMap.entrySet()) {
                    view.getKey().setVisibility(view.getValue() ? View.VISIBLE : View.GONE);
                }
                // The delisting view gets its data only when it is visible. The second argument is
                // true here and false in the contract branch.
                if (binding.delistingView.getVisibility() == View.VISIBLE) {
                    binding.delistingView.updateData(item.symbol, true);
                }
                binding.marginTv.setVisibility(View.VISIBLE);
                binding.marginTv.setText(item.turnoverStr);
                binding.tvSign.setVisibility(View.GONE);
                //  保证金交易信息
                double leverage = SymbolUtils.getSpotLeverage(item.symbol);
                // The leverage label needs a positive leverage, margin trading enabled in remote
                // config, and hideFavAndFlag off. Otherwise it is hidden.
                if (leverage > 0 && RemoteConfigManager.getInstance().isSupportMarginTrading() && !hideFavAndFlag) {
                    binding.marginLeverageTv.setVisibility(View.VISIBLE);
                    binding.marginLeverageTv.setText(StringUtil.format("%sX", DecimalUtils.doubleToString(leverage)));
                } else {
                    binding.marginLeverageTv.setVisibility(View.GONE);
                }
            } else {
                binding.marginLeverageTv.setVisibility(View.GONE);
                binding.marginTv.setVisibility(View.VISIBLE);
                binding.typeTv.setVisibility(View.GONE);
                binding.quoteTv.setVisibility(View.GONE);
                // For contract badges, delisting wins over pre and new, and a pre contract shows
                // preTv instead of the new icon.
                if (SymbolUtils.isDelistingContract(item.symbol)) {
                    binding.newIconTv.setVisibility(View.GONE);
                    binding.delistingView.setVisibility(View.VISIBLE);
                    binding.delistingView.updateData(item.symbol, false);
                } else {
                    binding.delistingView.setVisibility(View.GONE);
                    if (SymbolUtils.isPreContract(item.symbol)) {
                        binding.newIconTv.setVisibility(View.GONE);
                        binding.preTv.setVisibility(View.VISIBLE);
                    } else if (SymbolUtils.isNewContract(item.symbol)) {
                        binding.newIconTv.setVisibility(View.VISIBLE);
                    } else {
                        binding.newIconTv.setVisibility(View.GONE);
                    }
                }

                String symbolShortName = ConfigManager.getInstance().getDisplayName(item.symbol);
                if (isSearchPage && !TextUtils.isEmpty(searchKey)) {
                    binding.nameTv.setText(SpanBuilder.create(symbolShortName).addForegroundPart(searchKey, themeColor).build());
                } else {
                    binding.nameTv.setText(symbolShortName);
                }

                // 成交量
                binding.marginTv.setText(item.turnoverStr);
                // tvSign is only updated in contract mode or on a search page, where it shows when
                // contractSideMap returns -1.
                if (contractMode || isSearchPage) {
                    int side = ConfigManager.getInstance().contractSideMap(item.symbol);
                    binding.tvSign.setVisibility(side == -1 ? View.VISIBLE : View.GONE);
                }
                // 隐藏ST合约
                binding.stTv.setVisibility(View.GONE);
                binding.tvFenleNia.setVisibility(View.GONE);

                // pilot
                if (isPilotPage) {
                    binding.coinImgLayout.setVisibility(View.VISIBLE);
                    PilotCoinInfoBean info = PilotManager.INSTANCE.getCoinInfo(SymbolUtils.toBase(item.symbol));
                    if (info != null) {
                        ImageUtil.loadCircleImg(context, binding.coinIv, ApiUrls.getCoinImageUrl(info.currency));
                        ImageUtil.loadCircleImg(context, binding.chainIv, ApiUrls.getCoinImageUrl(info.chainName));
                        binding.marginTv.setText(DecimalUtils.formatDisplayNum(DecimalUtils.safeDouble(info.marketCap), 2) + " USD");
                    }
                } else {
                    // Only non-pilot contracts show the "Perp" tag. typeTv was hidden earlier in
                    // this branch, so pilot rows have none.
                    binding.typeTv.setText("Perp");
                    binding.typeTv.setVisibility(View.VISIBLE);
                    binding.typeTv.setBackgroundResource(R.drawable.shape_solid_level1_corner_4dp);
                }
            }


            // The star reflects FavoriteManager's state at bind time. After an add or delete, the
            // row changes only when it is rebound, which the favorite callbacks do through notify
            // calls.
            if (FavoriteManager.getInstance().isFavorSymbol(item.symbol)) {
                binding.favorIv.setImageResource(R.drawable.ic_common_favor_liked);
            } else {
                binding.favorIv.setImageResource(R.drawable.ic_common_favor_unlike_text3);
            }
            // The star goes through toggleFavor, which refreshes the whole list on success instead
            // of a single row.
            binding.favorIv.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    toggleFavor(item);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            binding.priceTv.setText(PriceFormatter.INSTANCE.displayPrice(item.priceStr));
            // Suspended symbols show a fixed label instead of the change rate, while the text
            // color still follows isRise.
            if (item.isSuspend(item.symbol)) {
                binding.volumeTv.setText(R.string.shareSuspended);
            } else {
                binding.volumeTv.setText(item.getchangeRateStr() + "%");
            }

            binding.volumeTv.setTextColor(item.isRise ? upColor : downColor);

            // A row is highlighted when it is the long-pressed selection or matches the
            // selectedSymbol given at construction. Every other row is reset to transparent
            // because of recycling.
            if (position == selectedPosition || selectedSymbol.equals(item.symbol)) {
                binding.marketItemLayout.setBackgroundColor(tagColor);
            } else {
                binding.marketItemLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            // These listeners capture the position and item from this bind, so they act on the row
            // as it was last bound.
            binding.marketItemLayout.setOnLongClickListener(arg -> {
                return onItemLongClick(position, item, arg);
            });
            binding.marketItemLayout.setOnClickListener(arg -> {
                onItemClick(item, arg);
            });

            // The pre-listing check runs last so it can overwrite the price and rate set above.
            // updateStatus is called before status is compared to "PreList". A matching product
            // sets price and rate to "-", colors the rate with the neutral textColor, and shows
            // the list time as MM/dd/HH:mm.
            binding.listTimeLayout.setVisibility(View.GONE);
            if (item.isSpot) {
                ProductConfig spotProduct = ConfigManager.getInstance().getSpotPreListProductBySymbol(item.symbol);
                if (spotProduct != null) {
                    spotProduct.updateStatus();
                    if ("PreList".equals(spotProduct.status)) {
                        binding.volumeTv.setTextColor(textColor);
                        binding.listTimeLayout.setVisibility(View.VISIBLE);
                        binding.listTimeTv.setText(TimeUtils.timeStr(spotProduct.listTime, "MM/dd/HH:mm"));
                        binding.priceTv.setText("-");
                        binding.volumeTv.setText("-");
                        return;
                    }
                }
            } else {
                // The contract pre-listing path mirrors the spot one. It needs no return because
                // nothing follows it in bindData.
                ContractProduct contractProduct = ConfigManager.getInstance().getContractPreListProductBySymbol(item.symbol);
                if (contractProduct != null) {
                    contractProduct.updateStatus();
                    if ("PreList".equals(contractProduct.status)) {
                        binding.volumeTv.setTextColor(textColor);
                        binding.listTimeLayout.setVisibility(View.VISIBLE);
                        binding.listTimeTv.setText(TimeUtils.timeStr(contractProduct.listTime, "MM/dd/HH:mm"));
                        binding.priceTv.setText("-");
                        binding.volumeTv.setText("-");
                    }
                }
            }
        }

        private void onItemClick(MarketTicker item, View arg) {
            NBSActionInstrumentation.onClickEventEnter(arg);
            // With no listener set, a tap does nothing beyond the instrumentation calls.
            if (symbolChooseListener != null) {
                symbolChooseListener.onSymbolChoose(item);
            }
            NBSActionInstrumentation.onClickEventExit();
        }

        public final boolean onItemLongClick(int position, MarketTicker item, View arg) {
            // In mock trading the long press is consumed without a popup, so favorites cannot be
            // added there. Returning true also keeps the normal click from firing after the long
            // press.
            if (TradeConfig.isInMockTrading()) {
                // 模拟交易不可加自选
                return true;
            }
            Analytics2.click("symbol_side_popup", "side_popup_long_press");
            showFavorPopup(binding.marketItemLayout, position, item);
            return true;
        }
    }

    /**
     * Keeps the given list reference rather than a copy and rebinds every row. A null list shows
     * as empty.
     */
    public void setData(List<MarketTicker> list) {
        items = list;
        notifyDataSetChanged();
    }

    public void setIsPilotPage(boolean isPilotPage) {
        this.isPilotPage = isPilotPage;
    }

    /**
     * Neither search setter notifies the adapter, so rows keep their old highlighting until
     * setData or a notify call rebinds them.
     */
    public void setIsSearchPage(boolean isSearchPage, String key) {
        this.isSearchPage = isSearchPage;
        this.searchKey = key;
    }


    public void setOnSymbolChooseListener(SymbolChooseListener symbolChooseListener) {
        this.symbolChooseListener = symbolChooseListener;
    }

    public void setSearchKey(String key) {
        this.searchKey = key;
    }

    /**
     * Opens a favorites-only popup 320dp wide, converted to pixels and anchored to the row. It
     * then marks the row as selected and rebinds it so the highlight shows. Dismissing the popup
     * clears the highlight through clearSelection.
     */
    public final void showFavorPopup(View marketItemLayout, int position, MarketTicker item) {
        FavorPopup favorPopup = new FavorPopup(context, item.symbol, contractMode);
        favorPopup.setParentViewWidth(DensityUtils.dp2px(320.0F, context));
        favorPopup.setOnlyShowFavorView();
        favorPopup.show(marketItemLayout);
        selectedPosition = position;
        notifyItemChanged(position);
        favorPopup.setOnDismissListener(() -> clearSelection(position));
        favorPopup.setOnPopItemClickListener(itemType -> onPopupItemClick(favorPopup, item, position, itemType));
    }

    /**
     * Resets to no selection and rebinds only the given row so its background returns to
     * transparent.
     */
    public final void clearSelection(int position) {
        selectedPosition = -1;
        notifyItemChanged(position);
    }

    /**
     * The popup is dismissed before the chosen item is handled. Favor toggles the favorite, alert
     * opens the alert screen for this symbol, edit opens favorites editing, and any other type
     * only dismisses.
     */
    public final void onPopupItemClick(FavorPopup favorPopup, MarketTicker item, int position, int itemType) {
        favorPopup.dismiss();
        if (itemType == FavorPopup.POP_ITEM_TYPE_FAVOR) {
            Analytics2.click("symbol_side_popup", "side_popup_favs");
            addFavorite2(item, position);
        } else if (itemType == FavorPopup.POP_ITEM_TYPE_ALERT) {
            ActivityLauncher.startAlertActivity(context, item.symbol);
        } else if (itemType == FavorPopup.POP_ITEM_TYPE_EDIT) {
            ActivityLauncher.startFavorEdit(context);
        }
    }

    /**
     * Popup path: an existing favorite is confirmed through CancelFavorDialog with a
     * FavorDeleteClickListener, which in contract mode removes the row after deletion. A new
     * symbol is added and, on success, only this row is rebound.
     */
    public final void addFavorite2(MarketTicker item, int position) {
        if (FavoriteManager.getInstance().isFavorSymbol(item.symbol)) {
            CancelFavorDialog.show(context, new FavorDeleteClickListener(this, item, position));
        } else {
            // addFavorite takes a list, so the single symbol is wrapped in a one-element list.
            List<String> symbols = new ArrayList<>(1);
            symbols.add(item.symbol);
            FavoriteManager.getInstance().addFavorite(symbols, false, new ResultCallback<FavoriteEntity>() {
                @Override
                public void onSuccess(FavoriteEntity entity) {
                    Toast2.success(R.string.depositSuccess);
                    notifyItemChanged(position);
                }

                @Override
                public void onError(SelnenorException e) {
                    Toast2.error(e.errorMsg);
                }
            });
        }
    }

    /**
     * Star path: it follows the same confirm-or-add flow as addFavorite2, but deletes through an
     * inline listener and refreshes the whole list on success, so the row is never removed here
     * even in contract mode.
     */
    public final void toggleFavor(MarketTicker a) {
        if (FavoriteManager.getInstance().isFavorSymbol(a.symbol)) {
            CancelFavorDialog.show(context, new CommonAlertDialog.AlertButtonClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog) {
                    FavoriteManager.getInstance().deleteFavorite(a.symbol, new ResultCallback<FavoriteEntity>() {
                        @Override
                        public void onSuccess(FavoriteEntity entity) {
                            Toast2.success(R.string.depositSuccess);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(SelnenorException e) {
                            Toast2.error(e.errorMsg);
                        }
                    });

                }
            });
        } else {
            // The single symbol is wrapped in a one-element list for addFavorite, as in
            // addFavorite2.
            List<String> symbols = new ArrayList<>(1);
            symbols.add(a.symbol);
            FavoriteManager.getInstance().addFavorite(symbols, false, new ResultCallback<FavoriteEntity>() {
                @Override
                public void onSuccess(FavoriteEntity entity) {
                    Toast2.success(R.string.depositSuccess);
                    notifyDataSetChanged();
                }

                @Override
                public void onError(SelnenorException e) {
                    Toast2.error(e.errorMsg);
                }
            });
        }
    }
}
