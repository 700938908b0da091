package com.selnenor.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selnenor.app.R;

import java.util.List;

import app.wallet.popup.SearchPopupHelper;
import app.wallet.popup.SelectItem;
import app.wallet.popup.SingleSelectListener;

/**
 * The pick list of SearchPopupHelper (with its search box when search is set) in a drop-down
 * window. Picking a row reports it to the listener and closes the window.
 */
public class SearchPopupWindow extends PopupWindow {

    public SearchPopupWindow(Context context, List<SelectItem> items, String title, SelectItem selectedItem,
                             boolean search, String selectedEnd, SingleSelectListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_popdown_listview, null);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the search box can take typing; a background lets outside taps close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        new SearchPopupHelper().showWithSearch(context, items, title, selectedItem, contentView, selectedEnd, search, item -> {
            listener.onClick(item);
            dismiss();
        });
    }
}
