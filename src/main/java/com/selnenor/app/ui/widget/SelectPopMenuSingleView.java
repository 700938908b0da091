/*
 * Renders one title with a tinted arrow that opens a searchable single-choice list and reports the
 * item picked. Callers supply the list and the overlay views through the setters and then call
 * setTitleText, which is what attaches the click handler. A click either collapses the open state,
 * or switches the title to the highlighted up-arrow look and shows the list. The list appears as a
 * SearchPopupWindow dropped from the title, or through SearchPopupHelper over leftView or
 * anchorView. A selection writes the item's title and stores the item as the tag, and its endStr
 * is passed back in on the next open.
 */
package com.selnenor.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.DrawableUtils2;
import app.util.KeyboardUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;

import java.util.List;

import com.selnenor.app.ui.widget.SearchPopupWindow;
import app.wallet.popup.SearchPopupHelper;
import app.wallet.popup.SelectItem;
import app.wallet.popup.SingleSelectListener;

@NBSInstrumented
public class SelectPopMenuSingleView extends LinearLayout {

    public TextView titleView;
    /**
     * Called without a null check on every selection, so it must be set before the list can be
     * opened.
     */
    public SingleSelectListener popClickCallback;//弹出点击回调

    public View anchorView;//锚点View,主要是向下悬浮的位置
    public List dataList;//数据内容

    /**
     * Only switched between VISIBLE and GONE here. When both leftView and anchorView are set,
     * leftView wins: it is the one made visible, and the one the helper list is placed on.
     */
    public View leftView;//主要是向下悬浮,为两侧向中间的悬浮view

    public boolean showPopWindow = false;//显示popwindow还是自定义悬浮view
    public boolean showSearch = true;//是否显示搜索框

    public int upArrowImage = R.drawable.asset_arrow_up;//向上的箭头
    public int downArrowImage = R.drawable.asset_arrow_down;//向下的箭头
    /**
     * Colour for the collapsed title and its down arrow. The open look always uses R.color.main
     * instead, and that colour is also how a click tells the two states apart.
     */
    public int normalTextColor;//正常颜色


    public SelectPopMenuSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    /**
     * titleView and normalTextColor are assigned before setAllTxtDownStatus because that call
     * reads both to paint the down arrow.
     */
    public final void init(Context context) {
        inflate(context, R.layout.layout_select_single_view_popmenu, this);
        titleView = findViewById(R.id.txt_1);
        normalTextColor = context.getColor(R.color.text_h1);
        setAllTxtDownStatus();
    }

    public void setLeftView(View leftView) {
        this.leftView = leftView;
    }

    public void setPopGetContent(View anchorView, List<SelectItem> list) {
        this.anchorView = anchorView;
        this.dataList = list;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        titleView.setOnClickListener(titleClickListener);
    }

    public void setPopClickCallback(SingleSelectListener popClickCallback) {
        this.popClickCallback = popClickCallback;
    }

    public String getLeftText() {
        return titleView.getText().toString();
    }

    public TextView getTv() {
        return titleView;
    }

    /**
     * Repaints the title in the collapsed look straight away, even if the list is currently open.
     */
    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        if (titleView != null) setTxtDownStatus(titleView);
    }

    public void setIsShowPopWindow(boolean showPopWindow) {
        this.showPopWindow = showPopWindow;
    }

    public void setIsShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
    }

    /**
     * First argument is the up arrow, second the down arrow. Only the down arrow is repainted now;
     * the up arrow is used on the next open.
     */
    public void setArrowImage(int resId, int resId2) {
        upArrowImage = resId;
        downArrowImage = resId2;
        if (titleView != null) {
            setTxtDownStatus(titleView);
        }
    }

    public OnClickListener titleClickListener = this::onTitleClick;

    public final void onTitleClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Without data the click does nothing. The instrumentation exit call is repeated on this
        // early return so the enter and exit calls stay paired.
        if (dataList == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        TextView txtView = (TextView) v;
        // The title colour is the state flag: the main colour means the list is open, so this
        // click closes it.
        if (txtView.getCurrentTextColor() == getResources().getColor(R.color.main)) {
            //已经选中
            if (anchorView != null) {
                anchorView.setVisibility(View.GONE);
            }
            if (leftView != null) {
                leftView.setVisibility(View.GONE);
            }
            setAllTxtDownStatus();
        } else {
            final String curText = txtView.getText().toString();
            String curEndText = "";
            // If a SelectItem was stored as the tag, its endStr is handed to the list; otherwise
            // the value stays empty.
            if (txtView.getTag() != null && txtView.getTag() instanceof SelectItem) {
                curEndText = ((SelectItem) txtView.getTag()).endStr;
            }
            setAllTxtDownStatus();
            setTxtUpStatus(txtView);

            if (leftView != null) {
                leftView.setVisibility(View.GONE);
            }
            if (anchorView != null) {
                anchorView.setVisibility(View.GONE);
            }
            if (v == titleView) {
                if (leftView != null) {
                    leftView.setVisibility(View.VISIBLE);
                } else if (anchorView != null) {
                    anchorView.setVisibility(View.VISIBLE);
                }
                if (showPopWindow) {
                    PopupWindow popup = new SearchPopupWindow(getContext(), dataList, curText, null, showSearch, curEndText, selectItem -> onPopItemSelected(txtView, selectItem));
                    popup.setOnDismissListener(() -> onPopDismissed());
                    // Anchored to the title's end edge and shifted 20dp. When the window is
                    // dismissed, onPopDismissed hides the overlays and restores the down arrow.
                    popup.showAsDropDown(txtView, DensityUtils.dp2Px(20), 0, Gravity.END);

                } else {
                    SearchPopupHelper searchPopupHelper = new SearchPopupHelper();
                    searchPopupHelper.showWithSearch(getContext(), dataList, curText, null, (leftView != null ? leftView : anchorView), curEndText, showSearch, selectItem -> onSearchItemSelected(txtView, selectItem));
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();

    }


    /**
     * Updates the title and tag and notifies the callback, but leaves the overlays and arrow
     * alone. On the popup-window path that reset comes from the dismiss listener.
     */
    public final void onPopItemSelected(final TextView idx, SelectItem selectItem) {

        idx.setText(selectItem.titleStr);
        idx.setTag(selectItem);
        popClickCallback.onClick(selectItem);
    }

    /**
     * Used on the helper path, which registers no dismiss listener here, so it hides the overlays
     * and restores the collapsed look itself before notifying.
     */
    public final void onSearchItemSelected(final TextView idx, SelectItem selectItem) {
        idx.setText(selectItem.titleStr);
        idx.setTag(selectItem);
        if (anchorView != null) {
            anchorView.setVisibility(View.GONE);
        }
        if (leftView != null) {
            leftView.setVisibility(View.GONE);
        }
        setAllTxtDownStatus();
        popClickCallback.onClick(selectItem);
    }


    public final void onPopDismissed() {
        if (anchorView != null) {
            anchorView.setVisibility(View.GONE);
        }
        if (leftView != null) {
            leftView.setVisibility(View.GONE);
        }
        setAllTxtDownStatus();
    }


    public void setAllTxtDownStatus() {
        // Casts the context to Activity, so the view must be created with an Activity context or
        // this throws ClassCastException. It also runs from init, so the keyboard is hidden as
        // soon as the view is built.
        KeyboardUtils.hideInputKeyboard((Activity) getContext());
        setTxtDownStatus(titleView);
    }

    public void setTxtDownStatus(TextView txtView) {
        txtView.setTextColor(normalTextColor);
        // The down arrow is tinted with the text colour and set as the right compound drawable,
        // which replaces any other compound drawables.
        Drawable drawable = DrawableUtils2.getDrawableWithTint(getContext(), downArrowImage, normalTextColor);
        txtView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setTxtUpStatus(TextView txtView) {
        // Uses R.color.main for both text and arrow; onTitleClick compares against exactly this
        // colour.
        txtView.setTextColor(getResources().getColor(R.color.main));
        Drawable drawable = DrawableUtils2.getDrawableWithTint(getContext(), upArrowImage, getContext().getColor(R.color.main));
        txtView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
