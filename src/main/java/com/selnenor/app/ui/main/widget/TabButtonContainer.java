/*
 * A horizontal strip of ImageTabButtons, one per TabItem with equal weight, which TabController
 * uses to mark the selected tab. setTabContainer must be called before setup, because each button
 * copies the controller reference when it is created. Buttons are matched to items by object
 * identity, not by id.
 */
package com.selnenor.app.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TabButtonContainer extends FrameLayout {

    public LinearLayout linearContainer;
    public TabController tabContainer;
    /**
     * Kept in the same order as the views in linearContainer, and rebuilt by setup.
     */
    public List<ImageTabButton> buttons = new ArrayList<>();

    public TabButtonContainer(@NonNull Context context) {
        this(context, null);
    }

    public TabButtonContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabButtonContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linearContainer = new LinearLayout(context);
        linearContainer.setOrientation(LinearLayout.HORIZONTAL);
        // A value of -1 is MATCH_PARENT for both width and height.
        addView(linearContainer, new ViewGroup.LayoutParams (-1, -1));
    }

    @Nullable
    public ImageTabButton findButton(TabItem tabItem) {
        for (ImageTabButton button : buttons) {
            // This is a reference comparison, so a different TabItem object with equal content is
            // not found and null is returned.
            if (button.getTabItem() == tabItem) {
                return button;
            }
        }
        return null;
    }

    public void refreshAll() {
        for (ImageTabButton button : buttons) {
            button.refreshState();
        }
    }

    /**
     * Selects the button or buttons holding target and clears all others. If no button holds it,
     * every button ends unselected.
     */
    public void selectItem(TabItem target) {
        for (ImageTabButton button : buttons) {
            button.updateSelection(button.getTabItem() == target, false);
        }
    }

    public void setTabContainer(TabController container) {
        this.tabContainer = container;
    }

    public void setup(List<TabItem> items) {
        // Clearing first makes setup replace the earlier buttons instead of appending to them.
        buttons.clear();
        linearContainer.removeAllViews();
        for (TabItem item : items) {
            ImageTabButton button = new ImageTabButton(getContext());
            button.setTabContainer(this.tabContainer);
            button.setTabItem(item);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // A weight of 1 on each button splits the width evenly; for example, four items get a
            // quarter each.
            params.weight = 1f;
            buttons.add(button);
            linearContainer.addView(button, params);
        }
    }
}
