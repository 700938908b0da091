/*
 * Holds the ordered rows the adapter shows by position: section titles, selectable entries and a
 * top item. Each MenuItem carries an int type that callers check before casting. A TopItem holds
 * no entry, only an entry's itemType string, which is resolved by searching the list.
 */
package app.bottommenu;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnenor.app.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单数据
 */
public class MenuData {

    public static final String INVALID_TYPE = "";
    /**
     * List order is display order. Duplicate itemTypes are allowed, and lookups by type return the
     * first match.
     */
    private final List<MenuItem> items = new ArrayList<>();

    public MenuData() {

    }

    /**
     * 添加数据项
     */
    public void addData(MenuItem item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    /**
     * Returns null for an out-of-range position instead of throwing, so callers that dereference
     * the result must pass a valid index.
     */
    public MenuItem getItemData(int position) {
        if (position >= 0 && position < items.size()){
            return items.get(position);
        }
        return null;
    }

    /**
     * Returns the live list itself; changes made through it affect the adapter without any
     * notification.
     */
    public List<MenuItem> getData() {
        return items;
    }

    /**
     * 通过类型获取数据
     * @return 如果数据没有找到将返回一个类型为{@link #INVALID_TYPE}的 {@link MenuItem}, 永远不会为空
     */
    @NonNull
    public MenuEntry getItemDataFromRefType(final String refType) {
        // Matches only TYPE_ITEM_MENU_ITEM rows with a non-null itemType. The placeholder returned
        // on a miss is new on each call, so changes to it are not kept.
        for (MenuItem item : items) {
            if (item.getType()== MenuItem.TYPE_ITEM_MENU_ITEM && ((MenuEntry) item).getItemType()!=null&& ((MenuEntry) item).getItemType().equals(refType)){
                return (MenuEntry)item;
            }
        }
        return new MenuEntry();
    }

    @Nullable
    public TopItem getTopMenuItem() {
        // Only the first top item in list order is returned, so any later one is ignored by the
        // adapter's editing.
        for (MenuItem item : items) {
            if (item.getType()== MenuItem.TYPE_ITEM_TOP_ITEM){
                return (TopItem)item;
            }
        }
        return null;
    }

    /**
     * 判断给定的type是否是置顶item
     */
    public boolean isTopItem(String type) {
        for (MenuItem item : items) {
            // isValid is checked before getRefType is used, so a null or INVALID_TYPE refType is
            // never compared and passing INVALID_TYPE never matches.
            if (item.getType()==MenuItem.TYPE_ITEM_TOP_ITEM && ((TopItem)item).isValid() && ((TopItem)item).getRefType().equals(type)){
                return true;
            }
        }
        return false;
    }

    public void clear() {
        items.clear();
    }

    /**
     * 底部菜单Item
     */
    public static abstract class MenuItem {

        /**
         * These values are also the RecyclerView view types. A subclass must pass the constant
         * that matches its class, because callers cast on the value.
         */
        public static final int TYPE_ITEM_TITLE = 0;
        public static final int TYPE_ITEM_MENU_ITEM = 1;
        public static final int TYPE_ITEM_TOP_ITEM = 2;

        private final int type;

        public MenuItem(int type) {
            this.type = type;
        }

        public int getType(){
            return type;
        }
    }

    /**
     * 头部
     */
    public static class SectionItem extends MenuItem {
        /**
         * 标题
         */
        private String title;
        /**
         * 提示
         */
        private String tips;

        public SectionItem(int titleRes) {
            super(TYPE_ITEM_TITLE);
            // This constructor leaves tips null, so the adapter hides the tips line.
            this.title = StringUtil.getString(titleRes);
        }

        public SectionItem(int titleRes,int tipsRes){
            super(TYPE_ITEM_TITLE);
            this.title = StringUtil.getString(titleRes);
            this.tips = StringUtil.getString(tipsRes);
        }

        public String getTitle() {
            return title;
        }

        public String getTips() {
            return tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    public static class TopItem extends MenuItem {
        /**
         * 引用的item type id
         */
        private String refType;

        public TopItem(String refType) {
            super(TYPE_ITEM_TOP_ITEM);
            // Null becomes INVALID_TYPE, so a top item created without a reference starts invalid.
            // setRefType does no such normalizing, which is why isValid also checks for null.
            this.refType = refType==null?"":refType;
        }

        public String getRefType() {
            return refType;
        }

        public void setRefType(String refType) {
            this.refType = refType;
        }

        public boolean isValid(){
            return this.refType!=null && !INVALID_TYPE.equals(this.refType);
        }
    }

    /**
     * item
     */
    public static class MenuEntry extends MenuItem {
        /**
         * 类型
         */
        private final String itemType;
        /**
         * 图标
         */
        private int iconRes;
        /**
         * 标题
         */
        private String title;
        /**
         * NEW标识
         */
        private boolean newFlag;

        /**
         * Defaults to 0; the adapter displays exactly 1 differently from values above 1.
         */
        private int badgeSum;

        /**
         * 图标地址
         */
        private String iconUrl;

        /**
         * 图标按照textMod进行着色
         */
        private boolean useTintMode = true;

        /**
         * 是否能成为置顶选项
         */
        private boolean enableTop = true;

        /**
         * 标签
         */
        private String tag = "";

        /**
         *
         * @param itemType 类型
         * @param titleRes 标题资源ID
         * @param iconRes 图标资源ID
         * @param newFlag 是否是NEW
         */
        public MenuEntry(String itemType, int titleRes,int iconRes, boolean newFlag) {
            // Delegates with tinting on; the chain ends in the seven-argument constructor with
            // enableTop true and a null tag.
            this(itemType,titleRes,iconRes,newFlag,true);
        }

        /**
         * URL-based entry: iconRes stays 0 and the adapter loads iconUrl instead. useTintMode and
         * enableTop keep their field defaults of true, and tag stays empty.
         */
        public MenuEntry(@NonNull String itemType, @NonNull String title,@NonNull String iconUrl,boolean newFlag) {
            super(TYPE_ITEM_MENU_ITEM);
            this.itemType = (itemType==null?"":itemType);
            this.title = (title);
            this.iconUrl = iconUrl;
            this.newFlag = newFlag;
        }

        /**
         *
         * @param itemType 类型
         * @param titleRes 标题资源ID
         * @param iconRes 图标资源ID
         * @param newFlag 是否是NEW
         * @param useTintMode icon是否需要着色
         */
        public MenuEntry(@NonNull String itemType, int titleRes, int iconRes, boolean newFlag, boolean useTintMode) {
            this(itemType,titleRes,iconRes,newFlag,useTintMode,true,null);
        }

        /**
         *
         * @param itemType 类型
         * @param titleRes 标题资源ID
         * @param iconRes 图标资源ID
         * @param newFlag 是否是NEW
         * @param useTintMode icon是否需要着色
         * @param enableTop 是否能成为置顶选项
         */
        public MenuEntry(@NonNull String itemType, int titleRes, int iconRes, boolean newFlag, boolean useTintMode,boolean enableTop,String tag) {
            super(TYPE_ITEM_MENU_ITEM);
            // A null itemType is stored as an empty string.
            this.itemType = (itemType==null?"":itemType);
            this.title = (StringUtil.getString(titleRes));
            this.iconRes = iconRes;
            this.newFlag = newFlag;
            this.useTintMode = useTintMode;
            this.enableTop = enableTop;
            // tag may be null here; the adapter treats a null tag like an empty one.
            this.tag = tag;
        }

        /**
         * Serves as the not-found placeholder: it has no title, icon resource 0 and an empty
         * itemType, so it never equals a valid top's refType.
         */
        public MenuEntry() {
            super(TYPE_ITEM_MENU_ITEM);
            this.itemType = "";
        }

        public String getItemType() {
            return itemType;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTag(){
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public boolean isNew() {
            return newFlag;
        }

        public boolean isEnableTop() {
            return enableTop;
        }

        public void setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
        }

        public void setNew(boolean newFlag) {
            this.newFlag = newFlag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isUseTintMode() {
            return useTintMode;
        }

        /**
         * Returns this so badge setting can be chained when building entries.
         */
        public MenuEntry setBadgeSum(int badgeSum) {
            this.badgeSum = badgeSum;
            return this;
        }

        public int getBadgeSum() {
            return badgeSum;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
