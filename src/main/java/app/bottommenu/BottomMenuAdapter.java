/*
 * Shows a MenuData list in a RecyclerView using two row layouts: one for section titles, and one
 * shared by menu entries and the top item. It also toggles an edit mode in which a tap picks or
 * clears the single top item instead of being reported. Every holder binds through
 * BaseViewHolder2.updateData with the adapter's current editMode, so a mode switch or a change to
 * the top item needs a full rebind. The top item keeps only the itemType of the entry it mirrors
 * and is resolved against menuData at bind time.
 */
package app.bottommenu;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.util.NumberUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import android.text.TextUtils;

import java.util.List;

public class BottomMenuAdapter extends RecyclerView.Adapter {

    /**
     * Never null: it starts empty and updateData swaps in an empty MenuData for null, so counts
     * and lookups need no null checks.
     */
    private MenuData menuData = new MenuData();

    private OnItemClickListener2 itemClickListener;

    private boolean editMode;

    /**
     * Copy of the top item's refType taken when edit mode starts. It is null outside edit mode and
     * when the list has no top item.
     */
    private MenuData.TopItem topItemSnapshot;

    public BottomMenuAdapter() {
    }

    /**
     * Applies an edit-mode tap. Tapping the top row clears it to INVALID_TYPE. Tapping an entry
     * that allows topping points the top item at that entry's itemType, replacing any earlier
     * choice. An entry with enableTop false, or a list without a top item, returns with no rebind.
     */
    private void updateTopItem(MenuData.MenuItem menuItem) {
        if (menuItem.getType() == MenuData.MenuItem.TYPE_ITEM_TOP_ITEM) {
            ((MenuData.TopItem) menuItem).setRefType(MenuData.INVALID_TYPE);
        } else if (menuItem.getType() == MenuData.MenuItem.TYPE_ITEM_MENU_ITEM) {
            if (!((MenuData.MenuEntry) menuItem).isEnableTop()) {
                return;
            }
            MenuData.TopItem item = menuData.getTopMenuItem();
            if (item == null) {
                return;
            }
            item.setRefType(((MenuData.MenuEntry) menuItem).getItemType());
        }
        // A full rebind is needed because the top row and the add icons on both the old and the
        // new choice change.
        notifyDataSetChanged();
    }

    /**
     * Example: the top refers to entry A, so entering edit mode snapshots A. If the user removes
     * it and leaves, the top is invalid and A is restored. If the user instead picked B, the top
     * is valid and B is kept.
     */
    public void changeEditMode() {
        editMode = !editMode;
        if (editMode) {
            MenuData.TopItem topItem = menuData.getTopMenuItem();
            topItemSnapshot = topItem == null ? null : new MenuData.TopItem(topItem.getRefType());
        } else {
            if (topItemSnapshot!=null && !menuData.getTopMenuItem().isValid()){
                menuData.getTopMenuItem().setRefType(topItemSnapshot.getRefType());//恢复没有通过验证的改动
            }
            topItemSnapshot = null;
        }
        notifyDataSetChanged();
    }

    public boolean isInEditMode(){
        return editMode;
    }

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list wholesale; editMode and any snapshot are left as they are.
     */
    public void updateData(MenuData data){
        if (data ==null){
            data = new MenuData();
        }
        this.menuData = data;
        notifyDataSetChanged();
    }

    public MenuData.TopItem getTopMenuItem(){
        return menuData.getTopMenuItem();
    }

    /**
     * Used by the dialog's span lookup; position must be in range, since getItemData returns null
     * otherwise.
     */
    public boolean isSectionTitle(int position){
        return menuData.getItemData(position).getType()== MenuData.MenuItem.TYPE_ITEM_TITLE;
    }

    /**
     * Sets the badge on the first entry whose itemType equals type and notifies only that row,
     * with type as the payload. Later entries with the same itemType are untouched, and an unknown
     * type does nothing. The value passes through String.valueOf first, so null data reaches
     * NumberUtils.safeInt as the text "null", with 0 as the second argument.
     */
    public void updateDataByDataType(String type, Object data){
        if (menuData == null || StringUtil.isEmpty(type)){
            return;
        }
        for (int i = 0; i < menuData.getData().size(); i++) {
            MenuData.MenuItem menuItem = menuData.getItemData(i);
            if (menuItem instanceof MenuData.MenuEntry && type.equals(((MenuData.MenuEntry) menuItem).getItemType())){
                ((MenuData.MenuEntry) menuItem).setBadgeSum(NumberUtils.safeInt(String.valueOf(data),0));
                notifyItemChanged(i,type);
                break;
            }
        }
    }
    @Override
    public int getItemCount() {
        return menuData.size();
    }


    @Override
    public int getItemViewType(int position) {
        return menuData.getItemData(position).getType();
    }


    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_ITEM_TITLE gets the title layout; menu entries and the top item share
        // MenuItemViewHolder, which branches on type again when bound.
        switch (viewType) {
            case MenuData.MenuItem.TYPE_ITEM_TITLE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_bottom_menu_title, parent, false));
            default:
                return new MenuItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_bottom_menu_item, parent, false));

        }
    }

    /**
     * These raw-typed overrides only cast to BaseViewHolder2 and forward; every holder created
     * above is one.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder2) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        onBindViewHolder((BaseViewHolder2) holder, position, payloads);
    }

    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        holder.updateData(menuData.getItemData(position),editMode,position);
    }

    /**
     * With no payloads, the base Adapter method calls the two-argument onBindViewHolder, which
     * reaches the overload above. With payloads, such as the itemType sent by
     * updateDataByDataType, the row is still fully rebound and the payload contents are never
     * read.
     */
    public void onBindViewHolder(BaseViewHolder2 holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.updateData(menuData.getItemData(position),editMode,position);
        }
    }

    public static abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

        public BaseViewHolder2(@NonNull View itemView) {
            super(itemView);
        }
        @UiThread
        abstract public void updateData(MenuData.MenuItem data,boolean editMode,int position);
    }


    private class TitleViewHolder extends BaseViewHolder2 {
        private final TextView titleView;
        private final TextView tipsView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_section_title);
            tipsView = itemView.findViewById(R.id.tv_section_tips);
        }

        @UiThread
        public void updateData(MenuData.MenuItem data,boolean editMode,int position) {
            if(!(data instanceof MenuData.SectionItem)){
                return;
            }
            MenuData.SectionItem value = (MenuData.SectionItem)data;
            titleView.setText(value.getTitle());
            // Tips show only in edit mode and only when non-empty. The text is also cleared so a
            // recycled row keeps no old tips.
            if (!editMode || TextUtils.isEmpty(value.getTips())){
                tipsView.setText("");
                tipsView.setVisibility(View.GONE);
                return;
            }
            tipsView.setText(value.getTips());
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 功能Item ViewHolder
     */
    private class MenuItemViewHolder extends BaseViewHolder2 {
        private final TextView titleView;
        private final ImageView iconView;
        private final ImageView editIconView;
        private final RoundTextView newTagView;
        private final RoundTextView badgeSumView;
        private final RoundTextView secondBadgeView;

        public MenuItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_menu_item_title);
            iconView = itemView.findViewById(R.id.iv_menu_item_icon);
            newTagView = itemView.findViewById(R.id.iv_menu_item_new);
            badgeSumView = itemView.findViewById(R.id.tvBadgeSum);
            secondBadgeView = itemView.findViewById(R.id.tvBadgeSum1);
            editIconView = itemView.findViewById(R.id.iv_edit_icon);
        }

        public void updateData(MenuData.MenuItem menuItem,boolean editMode,int position) {
            if (menuItem.getType()== MenuData.MenuItem.TYPE_ITEM_MENU_ITEM) {
                bindMenuItem(menuItem,editMode, (MenuData.MenuEntry)menuItem);
            }else if (menuItem.getType()== MenuData.MenuItem.TYPE_ITEM_TOP_ITEM){
                bindTopItem(menuItem,editMode,(MenuData.TopItem)menuItem);
            }
        }

        /**
         * On a miss, getItemDataFromRefType returns an empty placeholder, so an unset top binds
         * with no title. In edit mode this overrides the add icon chosen by bindMenuItem: a valid
         * top shows the remove icon and an invalid one hides it.
         */
        private void bindTopItem(MenuData.MenuItem menuItem,boolean editMode,MenuData.TopItem item){
            MenuData.MenuEntry value = menuData.getItemDataFromRefType(item.getRefType());
            bindMenuItem(menuItem,editMode,value);
            if (editMode) {
                editIconView.setVisibility(item.isValid() ? View.VISIBLE : View.GONE);
                editIconView.setImageResource(R.drawable.ic_common_menu_item_remove);
            }
        }

        /**
         * menuItem is the row's own item and is used for clicks; item supplies what is displayed.
         * The two differ only for the top row.
         */
        private void bindMenuItem(MenuData.MenuItem menuItem,boolean editMode, MenuData.MenuEntry item) {
            titleView.setText(item.getTitle());
            if (android.text.TextUtils.isEmpty(item.getIconUrl())){
                // Clearing Glide first cancels any URL load left from a recycled row, so it cannot
                // later overwrite the resource icon.
                Glide.with(iconView.getContext()).clear(iconView);
                iconView.setImageResource(item.getIconRes());
            }else {
                Glide.with(iconView.getContext()).load(item.getIconUrl()).into(iconView);
            }
            // Both branches set the tint because a recycled view keeps the previous row's tint.
            if (!item.isUseTintMode()){
                iconView.setImageTintList(null);
            }else {
                iconView.setImageTintList(ColorStateList.valueOf(itemView.getResources().getColor(R.color.text_h1)));
            }
            // In edit mode, an entry that can be topped hides all badges and shows the add icon
            // unless it is already the valid top. Entries with enableTop false fall through to the
            // normal branch and keep their badges even while editing.
            if (editMode && item.isEnableTop()){
                newTagView.setVisibility(View.GONE);
                badgeSumView.setVisibility(View.GONE);
                secondBadgeView.setVisibility(View.GONE);
                editIconView.setVisibility(menuData.isTopItem(item.getItemType()) ? View.GONE: View.VISIBLE);
                editIconView.setImageResource(R.drawable.ic_common_menu_item_add);
            }else {
                // Priority order: a count above 1 shows the number, exactly 1 shows the second
                // badge with no text, then a non-empty tag, then the NEW flag. Example: badgeSum 3
                // with a tag shows "3" and hides the tag.
                if (item.getBadgeSum() > 1) {
                    badgeSumView.setVisibility(View.VISIBLE);
                    newTagView.setVisibility(View.GONE);
                    secondBadgeView.setVisibility(View.GONE);

                    badgeSumView.setText(String.valueOf(item.getBadgeSum()));
                } else if (item.getBadgeSum() == 1){
                    badgeSumView.setVisibility(View.GONE);
                    newTagView.setVisibility(View.GONE);
                    secondBadgeView.setVisibility(View.VISIBLE);
                }else if (!TextUtils.isEmpty(item.getTag())) {
                    newTagView.setVisibility(View.VISIBLE);
                    badgeSumView.setVisibility(View.GONE);
                    secondBadgeView.setVisibility(View.GONE);

                    newTagView.setText(item.getTag());
                }else {
                    badgeSumView.setVisibility(View.GONE);
                    secondBadgeView.setVisibility(View.GONE);
                    newTagView.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
                }
                editIconView.setVisibility(View.GONE);
            }

            // The listener is set on every bind so a recycled view always refers to the item it
            // currently shows.
            itemView.setOnClickListener(v->onItemClicked(menuItem,item));
        }
    }

    /**
     * In edit mode every row tap changes the top item and the listener is not called. Outside edit
     * mode the listener gets the displayed entry, so tapping the top row reports the entry it
     * refers to.
     */
    private void onItemClicked(MenuData.MenuItem menuItem, MenuData.MenuEntry menuEntry) {
        if (editMode) {
            updateTopItem(menuItem);
        }else if (itemClickListener!=null){
            itemClickListener.onItemClick(menuEntry);
        }
    }

    public interface OnItemClickListener2{
        void onItemClick(MenuData.MenuEntry data);
    }

}
