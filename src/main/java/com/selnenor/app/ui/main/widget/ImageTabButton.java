/*
 * A single bottom-tab cell that inflates an icon and a title, draws itself from its TabItem, and
 * forwards clicks to its TabController by tab id. TabButtonContainer creates it, calls
 * setTabContainer and then setTabItem, and later sets its look through updateSelection. The
 * controller decides which tab is selected, and the button only renders that choice.
 */
package com.selnenor.app.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;

import androidx.core.content.ContextCompat;

public class ImageTabButton extends FrameLayout {

    public ImageView icon;
    public TextView titleView;
    public TabController tabContainer;
    public TabItem tabItem;
    public boolean selected;

    public ImageTabButton(@NonNull Context context) {
        this(context, null);
    }

    public ImageTabButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTabButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as parent attaches the layout into this frame and returns this
        // view, so the child views are looked up on it.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_main_tab_imagebutton, this);
        icon = root.findViewById(R.id.img_view);
        titleView = root.findViewById(R.id.tv_title);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Both tabContainer and tabItem must be set before the first click. The click does
                // not change the look itself; it asks the controller to select tabItem.id.
                tabContainer.handleTabClick(tabItem.id);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Re-applies the icon and colour for the last stored selected flag without changing the flag.
     */
    public void refreshState() {
        updateSelection(selected, false);
    }

    public void updateSelection(boolean selected, boolean anim) {
        // Chooses the selected or normal icon and the h1 or h3 text colour. The flag is stored
        // last so that refreshState can replay it.
        icon.setImageResource(selected ? tabItem.selectedIconRes : tabItem.iconRes);
        int colorId = selected ? R.color.text_h1 : R.color.text_h3;
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorId));
        this.selected = selected;
    }

    public TabItem getTabItem() {
        return tabItem;
    }

    public void setTabContainer(TabController tabContainer) {
        this.tabContainer = tabContainer;
    }

    public void setTabItem(TabItem item) {
        this.tabItem = item;
        // Shows the unselected icon only; the selected field is not touched here, so it keeps its
        // value until updateSelection runs.
        titleView.setText(getContext().getString(item.titleRes));
        icon.setImageResource(item.iconRes);
    }
}
