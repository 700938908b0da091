/*
 * Drives the market category list in a RecyclerView: position 0 holds a rank view, position 1 a
 * header row with a sort toggle, and each later position shows one entry of categories. The
 * adapter keeps the current sort type, the category and rank lists, and the last created rank and
 * title holders, so data and listeners set later still reach views that already exist. setData and
 * setSortData swap in new lists and send change, remove and insert notices offset by the two
 * header rows. Each category row looks up the ticker of its topSymbol to show a colored change
 * rate that blinks, and a tap opens that category's detail screen.
 */
package com.selnenor.app.ui.main.tabmarket.category;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.ui.main.tabmarket.rank.DiscoverRankView;
import com.selnenor.app.ui.view.ProductTrendView;
import androidx.core.content.ContextCompat;
import app.event.UiEvent;
import app.net.callback.SymbolChooseListener;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.util.DensityUtils;
import app.util.DrawableUtils2;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter2 extends RecyclerView.Adapter {
    public static final int SORT_TYPE_BY_RISE = 0;

    public final Activity activity;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; position 0 maps
     * to rank, 1 to title and any later position to item.
     */
    public final int TYPE_RANK = 0;
    public final int TYPE_TITLE = 1;
    public final int TYPE_ITEM = 2;
    /**
     * Built once in the constructor and shared by every item row: tagDrawable backs the suspended
     * label, and upDrawable or downDrawable backs the change rate by the ticker's isRise.
     */
    public final Drawable tagDrawable;
    public final Drawable upDrawable, downDrawable;

    /**
     * The title row's sort control cycles this value; it changes no rows by itself, and rows only
     * change when a new list comes through setSortData or setData.
     */
    public SortType sortType;
    public List<MarketCategoryEntity> categories = new ArrayList<>();
    public List<MarketCategoryEntity> rankCategories = new ArrayList<>();
    public SymbolChooseListener symbolChooseListener;
    public View.OnClickListener sortClickListener;

    /**
     * Both are null until onCreateViewHolder first builds that view type, and they let later
     * setters push data and listeners into the live views.
     */
    public CategoryAdapter2.RankViewHolder rankHolder;
    public CategoryAdapter2.TitleViewHolder titleHolder;

    public CategoryAdapter2(Activity activity, SortType sortType1, List<MarketCategoryEntity> marketCategoryEntities){
        this.activity = activity;
        this.sortType = sortType1;
        // Copied so later changes to the caller's list cannot alter the rows without a notify; a
        // null list throws here.
        categories = new ArrayList<>(marketCategoryEntities);

        int colorRise = ContextCompat.getColor(activity, R.color.upColor);
        int colorFall = ContextCompat.getColor(activity, R.color.downColor);
        tagDrawable = DrawableUtils2.createSolidDrawable(activity, DensityUtils.dp2px(2f, activity), activity.getResources().getColor(R.color.card_tag_ahead2));
        upDrawable = DrawableUtils2.createSolidDrawable(activity, 4f, colorRise);
        downDrawable = DrawableUtils2.createSolidDrawable(activity, 4f, colorFall);
    }

    @Override
    public int getItemCount() {
        int size = categories == null ? 0 : categories.size();
        // the rank view and the title row come before the category rows
        size += 2;
        // Example: 5 categories give a count of 7, and an empty or null list still gives 2, so the
        // rank view and header are always shown.
        return size;
    }

    public SortType getSortType() {
        return sortType;
    }

    public final void openCategoryDetail(ItemViewHolder holder){
        // Subtracts the two header rows, so a tap on the row at position 2 opens categories[0];
        // the range check ignores a tap whose position no longer maps to an entry.
        int pos = holder.getLayoutPosition() - 2;
        if(0 <= pos && pos < categories.size()){
            MarketCategoryEntity category = categories.get(pos);
            CategoryDetailActivity.start(activity, category);
            Analytics2.click("market_discover", "categories_name(" + category.name + ")");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // Tags the row for instrumentation, then hands off to the typed overload; the cast holds
        // because onCreateViewHolder only builds BaseViewHolder2 subclasses.
        onBindViewHolder((BaseViewHolder2) holder, position);
    }

    /**
     * Only the rank view receives the event; category rows refresh only through setData or
     * setSortData.
     */
    public void refreshData(UiEvent event) {
        if(rankHolder != null){
            rankHolder.rankView.refreshData(event);
        }
    }

    public static class BaseViewHolder2 extends RecyclerView.ViewHolder{
        public BaseViewHolder2(View itemView) {
            super(itemView);
        }
    }

    public static class RankViewHolder extends BaseViewHolder2{
        public DiscoverRankView rankView;
        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item view must be a DiscoverRankView, which onCreateViewHolder supplies.
            rankView = (DiscoverRankView) itemView;
        }

        public void bindData(List<MarketCategoryEntity> list){
            rankView.updateCategory(list);
        }
    }

    /**
     * Not static, so the click handler can read and write the adapter's sortType.
     */
    public class TitleViewHolder extends BaseViewHolder2{
        public View.OnClickListener clickListener;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            initTitle(itemView);
            bindSortClick(itemView);
        }

        public final void bindSortClick(@NonNull View itemView) {
            ImageView arrowIv = itemView.findViewById(R.id.changeArrow);
            View sortLayout = itemView.findViewById(R.id.changeLayout);

            sortLayout.setOnClickListener(v -> onSortClick(arrowIv, v));
        }

        /**
         * Cycles byDefault to byRiseDown, then byRiseUp, then back to byDefault, swapping the
         * arrow icon each time. The outer listener runs after the field is updated, so getSortType
         * already returns the new value; any other sortType value, null included, leaves both
         * unchanged but still calls the listener.
         */
        public final void onSortClick(ImageView arrowIv, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (readSortType(CategoryAdapter2.this) == SortType.byDefault) {
                assignSortType(CategoryAdapter2.this, SortType.byRiseDown);
                arrowIv.setImageResource(R.drawable.ic_market_rank_down);
            } else if (readSortType(CategoryAdapter2.this) == SortType.byRiseDown) {
                assignSortType(CategoryAdapter2.this, SortType.byRiseUp);
                arrowIv.setImageResource(R.drawable.ic_market_rank_up);
            } else if (readSortType(CategoryAdapter2.this) == SortType.byRiseUp) {
                assignSortType(CategoryAdapter2.this, SortType.byDefault);
                arrowIv.setImageResource(R.drawable.ic_market_rank_normal);
            }

            if (clickListener != null) {
                clickListener.onClick(v);
            }
            NBSActionInstrumentation.onClickEventExit();
        }

        public void initTitle(View view) {
            TextView marketTv = view.findViewById(R.id.tv_name);
            View toggleLayout = view.findViewById(R.id.ll_type_switch);
            marketTv.setVisibility(View.VISIBLE);
            toggleLayout.setVisibility(View.GONE);

            TextView changeTitle = view.findViewById(R.id.changeTv);
            TextView priceTitle = view.findViewById(R.id.tv_price);

            marketTv.setText(R.string.name);
            changeTitle.setText(R.string.market24Hchange);
            priceTitle.setText(getActivity(CategoryAdapter2.this).getString(R.string.rebateOpainers));
        }

        public void setClickListener(View.OnClickListener clickListener){
            this.clickListener = clickListener;
        }

        /**
         * Left empty; the header has no per-bind data, since its texts are set once in initTitle.
         */
        public void bindData() {
        }
    }

    public class ItemViewHolder extends BaseViewHolder2{
        public final TextView nameText;
        public final TextView typeText;
        public final TextView marginText;
        public final TextView priceText;
        public final TextView volumeText;
        public final ProductTrendView trendView;
        public final View priceChangeLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameTv);
            typeText = itemView.findViewById(R.id.typeTv);
            marginText = itemView.findViewById(R.id.marginTv);
            priceText = itemView.findViewById(R.id.priceTv);

            volumeText = itemView.findViewById(R.id.volumeTv);
            trendView = itemView.findViewById(R.id.trendView);
            priceChangeLayout = itemView.findViewById(R.id.ll_price_change);
        }

        /**
         * Leaves the row showing its previous contents when the category is null or MarketManager
         * has no ticker for its topSymbol.
         */
        public void bindData(MarketCategoryEntity category) {
            if(category == null){
                return;
            }
            MarketTicker itemModel = MarketManager.getInstance().getSpotItemModel(category.topSymbol);
            if(itemModel == null){
                return;
            }
            String changeStr = itemModel.getchangeRateStr() + '%';
            CharSequence oldChange = volumeText.getText();
            // Skips the rebind when the shown change text and name match, so the blink does not
            // replay on each refresh with the same values. Example: a ticker still at 1.25 with
            // volumeText already showing "1.25%" returns here. After the suspended text is shown
            // the texts differ, so the next bind runs in full.
            if (changeStr.contentEquals(oldChange) && category.name.contentEquals(nameText.getText())) {
                return;
            }
            nameText.setText(category.name);
            typeText.setVisibility(View.GONE);
            marginText.setVisibility(View.GONE);
            priceText.setText(itemModel.currency);

            // A suspended symbol shows the suspended text on the tag background and returns before
            // the trend and price views are hidden and before the blink.
            if (itemModel.isSuspend(itemModel.symbol)) {
                volumeText.setText(R.string.shareSuspended);
                volumeText.setBackground(tagDrawable);
                return;
            }

            volumeText.setText(changeStr);
            volumeText.setVisibility(View.VISIBLE);
            trendView.setVisibility(View.GONE);
            priceChangeLayout.setVisibility(View.GONE);

            if(volumeText.getVisibility() == View.VISIBLE){
                Drawable bgDrawable = itemModel.isRise ? upDrawable : downDrawable;
                volumeText.setBackground(bgDrawable);
                // Fades the change text to half alpha and back over ANIM_DUR, which is 500 ms.
                ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.5f, 1f);
                animator.setDuration(ANIM_DUR);
                animator.addUpdateListener(this::applyBlinkAlpha);
                animator.start();
            }
        }

        public final void applyBlinkAlpha(ValueAnimator valueAnimator) {
            // The cast holds because the animator was built with ofFloat.
            Float offset = (Float) valueAnimator.getAnimatedValue();
            volumeText.setAlpha(offset);
        }
    }

    /**
     * Static accessors that take the adapter as an argument; onSortClick uses readSortType and
     * assignSortType, and the item click listener uses dispatchItemClick.
     */
    public static Activity getActivity(CategoryAdapter2 thiz){
        return thiz.activity;
    }
    public static Drawable getTagDrawable(CategoryAdapter2 thiz){
        return thiz.tagDrawable;
    }
    public static Drawable getUpDrawable(CategoryAdapter2 thiz){
        return thiz.upDrawable;
    }
    public static Drawable getDownDrawable(CategoryAdapter2 thiz){
        return thiz.downDrawable;
    }
    public static void dispatchItemClick(CategoryAdapter2 thiz, ItemViewHolder holder){
        thiz.openCategoryDetail(holder);
    }
    public static SortType readSortType(CategoryAdapter2 thiz){
        return thiz.sortType;
    }
    public static void assignSortType(CategoryAdapter2 thiz, SortType type){
        thiz.sortType = type;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return TYPE_RANK;
        }
        if(position == 1){
            return TYPE_TITLE;
        }
        return TYPE_ITEM;
    }

    /**
     * A null rankCategories ignores the whole call, categories included, while a null categories
     * list throws when copied. Rank data goes straight to an existing rank holder; the copy kept
     * in rankCategories covers holders created later.
     */
    public void setData(List<MarketCategoryEntity> rankCategories, List<MarketCategoryEntity> categories) {
        if(rankCategories == null){
            return;
        }
        this.rankCategories = new ArrayList<>(rankCategories);
        if(rankHolder != null){
            // The rank holder only exists once position 0 has been created. Before that, the rank
            // data reaches it through the bind at position 0.
            rankHolder.bindData(new ArrayList<>(rankCategories));
        }
        int oldSize = this.categories.size();
        this.categories = new ArrayList<>(categories);
        int newSize = this.categories.size();
        // Category rows start at adapter position 2; the rows past the shorter list go or come.
        notifyItemRangeChanged(2, Math.min(oldSize, newSize));
        // Example: going from 5 to 3 entries marks 3 rows changed from position 2, removes 2 from
        // position 5 and inserts none; going from 3 to 5 changes 3, removes none and inserts 2 at
        // position 5.
        notifyItemRangeRemoved(2 + newSize, Math.max(oldSize - newSize, 0));
        notifyItemRangeInserted(2 + oldSize, Math.max(newSize - oldSize, 0));
    }

    /**
     * Same list swap and notices as setData, without touching the rank data; a null list is
     * ignored.
     */
    public void setSortData(List<MarketCategoryEntity> data) {
        if(data == null){
            return;
        }
        int oldSize = this.categories.size();
        this.categories = new ArrayList<>(data);
        int newSize = this.categories.size();
        notifyItemRangeChanged(2, Math.min(oldSize, newSize));
        notifyItemRangeRemoved(2 + newSize, Math.max(oldSize - newSize, 0));
        notifyItemRangeInserted(2 + oldSize, Math.max(newSize - oldSize, 0));
    }

    /**
     * Each new rank or title holder replaces the cached one and gets the listener stored at that
     * moment, so setters called before creation still take effect. Only the three known types are
     * produced, so the final null is not reached.
     */
    public CategoryAdapter2.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_RANK){
            rankHolder = new CategoryAdapter2.RankViewHolder(new DiscoverRankView(activity));
            rankHolder.rankView.setOnSymbolChooseListener(symbolChooseListener);
            return rankHolder;
        } else if(viewType == TYPE_TITLE){
            titleHolder = new CategoryAdapter2.TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_category_title, parent, false));
            titleHolder.setClickListener(sortClickListener);
            return titleHolder;
        } else if(viewType == TYPE_ITEM) {
            final CategoryAdapter2.ItemViewHolder itemHolder = new CategoryAdapter2.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_market_item, parent, false));
            // The holder's position is read when the tap happens, not at creation, so a recycled
            // row opens the entry it shows then.
            itemHolder.itemView.setOnClickListener(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                dispatchItemClick(CategoryAdapter2.this, itemHolder);
                NBSActionInstrumentation.onClickEventExit();
            });
            return itemHolder;
        }
        return null;
    }

    public void onBindViewHolder(@NonNull CategoryAdapter2.BaseViewHolder2 viewHolder, int position) {
        if(viewHolder instanceof CategoryAdapter2.ItemViewHolder){
            // Item rows only occur from position 2, so the index is never negative; the upper
            // check skips a bind for a position past the current list.
            int index = position - 2;
            if(categories != null && index < categories.size()){
                ((CategoryAdapter2.ItemViewHolder)viewHolder).bindData(categories.get(index));
            }
        } else if(viewHolder instanceof CategoryAdapter2.RankViewHolder){
            ((CategoryAdapter2.RankViewHolder)viewHolder).bindData(new ArrayList<>(rankCategories));
        }
    }

    public final int ANIM_DUR = 500;

    /**
     * Kept for title holders built later and passed to the current one if it exists.
     */
    public void setOnSortClickListener(View.OnClickListener clickListener) {
        this.sortClickListener = clickListener;
        if(titleHolder != null){
            titleHolder.setClickListener(clickListener);
        }
    }

    /**
     * Kept for rank holders built later and passed to the current rank view if it exists.
     */
    public void setOnSymbolChooseListener(SymbolChooseListener symbolChooseListener) {
        this.symbolChooseListener = symbolChooseListener;
        if(rankHolder != null){
            rankHolder.rankView.setOnSymbolChooseListener(symbolChooseListener);
        }
    }
}
