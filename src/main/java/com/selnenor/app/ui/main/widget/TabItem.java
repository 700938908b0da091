package com.selnenor.app.ui.main.widget;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One bottom tab of the main screen: its id, title, the icons for the normal and selected state,
 * and the factory that builds its fragment. The tag keys the fragment in the fragment manager.
 */
public class TabItem {
    public final int id;
    @StringRes
    public final int titleRes;
    @DrawableRes
    public final int iconRes;
    @DrawableRes
    public final int selectedIconRes;
    public final TabFragmentFactory fragmentFactory;

    public TabItem(int id, @StringRes int titleRes, @DrawableRes int iconRes, @DrawableRes int selectedIconRes,
                   TabFragmentFactory fragmentFactory) {
        this.id = id;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.fragmentFactory = fragmentFactory;
    }

    /**
     * The same for every call on one item and different between ids.
     */
    public String getTag() {
        return "main_tab_" + id;
    }
}
