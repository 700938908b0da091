/*
 * Collects rows in a list. On the first show it builds a vertical LinearLayout from them and wraps
 * it in one PopupWindow that later shows reuse. Because the content is built only once, rows added
 * after the first show do not appear. dismiss can be called at any time and does nothing before
 * the first show or when the window is already hidden.
 */
package com.selnenor.app.ui.trade.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down of icon and title rows shown under an anchor (the buy crypto and fiat pages' "more"
 * menu). Rows are added before show; each row's listener decides whether to dismiss.
 */
public class PopupMenu {

    private final Context context;
    private final List<PopupMenuItem> items = new ArrayList<>();
    private PopupWindow window;

    public PopupMenu(Context context) {
        this.context = context;
    }

    public void addMenuItem(PopupMenuItem item) {
        items.add(item);
    }

    /**
     * Shows the rows below anchor, moved by xOff and yOff pixels as PopupWindow.showAsDropDown
     * does.
     */
    public void show(View anchor, int xOff, int yOff) {
        if (window == null) {
            // The window is focusable and outside-touchable, so a tap outside closes it even when
            // no row listener dismisses it.
            window = new PopupWindow(buildContent(), ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setOutsideTouchable(true);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.background_level1)));
        }
        window.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    private View buildContent() {
        // Sizes are given in dp and converted with the display density. At density 2, the 12 dp
        // padding is 24 px, the end padding is twice that at 48 px, and the icon is 40 px square.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (PopupMenuItem item : items) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding * 2, padding);
            // A row with a null icon gets no icon view, so its title starts at the row padding.
            if (item.icon != null) {
                ImageView icon = new ImageView(context);
                icon.setImageDrawable(item.icon);
                int size = (int) (20 * density);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.setMarginEnd(padding);
                row.addView(icon, lp);
            }
            TextView title = new TextView(context);
            title.setText(item.title);
            title.setTextColor(ContextCompat.getColor(context, R.color.text_h1));
            row.addView(title);
            // The item's listener is attached to the whole row, so a tap anywhere on the row
            // counts. A null listener leaves the row without a click handler.
            row.setOnClickListener(item.listener);
            list.addView(row);
        }
        return list;
    }

    /**
     * One row: title, optional icon and the click listener.
     */
    public static class PopupMenuItem {
        public final String title;
        public final Drawable icon;
        public final View.OnClickListener listener;

        public PopupMenuItem(String title, Drawable icon, View.OnClickListener listener) {
            this.title = title;
            this.icon = icon;
            this.listener = listener;
        }
    }
}
