/*
 * Renders a bar of three cells (left, center, right), each a title with an arrow, where each cell
 * opens a list and reports the item picked. Callers set the overlay views, list providers and
 * callbacks, then call setTitleText, which attaches one shared click handler to the three cell
 * roots. The left cell opens either a searchable single list or a two-column list through
 * SearchPopupHelper; the other two open plain lists from the same TripleListProvider. Each
 * selection updates that cell's title and tag, hides the overlays, resets every arrow and calls
 * the matching callback. The visibility of leftView and anchorView is the only record of whether a
 * list is open.
 */
package com.selnenor.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.KeyboardUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.databinding.WidgetSeleToppopmenuBinding;
import com.selnenor.app.databinding.WidgetSeleToppopmenuCellBinding;

import app.popup.TripleListProvider;
import app.popup.TwoColumnListProvider;

import app.wallet.popup.DoubleSelectListener;
import app.wallet.popup.SearchPopupHelper;
import app.wallet.popup.SelectItem;
import app.wallet.popup.SingleSelectListener;

@NBSInstrumented
public class SelectPopMenuView extends FrameLayout {

    public WidgetSeleToppopmenuBinding binding;
    /**
     * Each one is called without a null check when its cell's list reports a selection, so the
     * callback for any cell that can be opened must be set first.
     */
    public SingleSelectListener leftCallback, centerCallback, rightCallback;//三次弹出点击回调
    public DoubleSelectListener doubleLeftCallback;//双列表弹出点击回调

    public View anchorView;//锚点View,主要是向下悬浮的位置
    public TripleListProvider popContent;//三个数据内容
    public TwoColumnListProvider doubleListContent;//双数据内容

    public View leftView;//主要是向下悬浮,为两侧向中间的悬浮view
    /**
     * When true, the left cell opens the two-column list from doubleListContent and reports
     * through doubleLeftCallback, instead of using popContent and leftCallback.
     */
    public boolean leftIsDouble; //第一个控件是否为双列表


    //当前被选中的项
    public SelectItem curLeftItem, curRightItem;

    public SelectPopMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        binding = WidgetSeleToppopmenuBinding.inflate(LayoutInflater.from(context), this, true);
        setAllTxtDownStatus();
    }

    public void setLeftView(View leftView, boolean leftIsDouble) {
        this.leftView = leftView;
        this.leftIsDouble = leftIsDouble;
    }


    /**
     * anchorView is dereferenced without null checks once a cell is clicked with content present,
     * so it must be non-null whenever content is set.
     */
    public void setPopGetContent(View anchorView, TripleListProvider content) {
        this.anchorView = anchorView;
        this.popContent = content;
    }

    public void setDoubleListContent(TwoColumnListProvider content) {
        this.doubleListContent = content;
    }

    public void setTitleText(String title0, String title1, String title2) {
        binding.item1.tvTitle.setText(title0);
        binding.item2.tvTitle.setText(title1);
        binding.item3.tvTitle.setText(title2);

        // All three cells share one listener; onItemClick tells them apart by comparing the
        // clicked view with each root.
        binding.item1.getRoot().setOnClickListener(itemClickListener);
        binding.item2.getRoot().setOnClickListener(itemClickListener);
        binding.item3.getRoot().setOnClickListener(itemClickListener);
    }

    public void setPopClickCallback(SingleSelectListener callback1, SingleSelectListener callback2, SingleSelectListener callback3) {
        this.leftCallback = callback1;
        this.centerCallback = callback2;
        this.rightCallback = callback3;
    }

    public void setTwoLeftCallback(DoubleSelectListener callback) {
        this.doubleLeftCallback = callback;
    }

    public void setCurLeftItem(SelectItem item) {
        this.curLeftItem = item;
    }

    public void setCurRightItem(SelectItem item) {
        this.curRightItem = item;
    }

    public String getLeftText() {
        return binding.item1.tvTitle.getText().toString();
    }

    public TextView getLeftTv() {
        return binding.item1.tvTitle;
    }

    public String getCenterText() {
        return binding.item2.tvTitle.getText().toString();
    }

    public TextView getCenterTv() {
        return binding.item2.tvTitle;
    }

    public String getRightText() {
        return binding.item3.tvTitle.getText().toString();
    }

    public TextView getRightTv() {
        return binding.item3.tvTitle;
    }

    public OnClickListener itemClickListener = this::onItemClick;

    public final void onItemClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Any tap while an overlay is visible only closes it, whichever cell was tapped, so a
            // second tap is needed to open another cell.
            if (isAnyPopupShowing()) {
                // 如果有弹窗显示，则关闭所有弹窗
                dismissPopups();
            }else {
                WidgetSeleToppopmenuCellBinding clickedBinding = getCellBinding(v);
                if (clickedBinding == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Returns only when both providers are missing. The center and right cells, and a
                // left cell that is not double, still need popContent.
                if (popContent == null && doubleListContent == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                TextView txtView = clickedBinding.tvTitle;
                if (txtView.getCurrentTextColor() == getResources().getColor(R.color.main)) {
                    //已经选中
                    anchorView.setVisibility(View.GONE);
                    if (leftView != null) {
                        leftView.setVisibility(View.GONE);
                    }
                    setAllTxtDownStatus();
                } else {
                    final String curText = txtView.getText().toString();
                    // If a SelectItem sits in the tag, its endStr is passed to the list; otherwise
                    // the value stays empty.
                    String curEndText = "";
                    if (txtView.getTag() != null && txtView.getTag() instanceof SelectItem) {
                        curEndText = ((SelectItem) txtView.getTag()).endStr;
                    }

                    // All arrows are reset and the overlays hidden before the clicked cell's arrow
                    // turns up, so at most one cell looks open.
                    setAllTxtDownStatus();
                    setTxtUpStatus(clickedBinding);

                    if (leftView != null) {
                        leftView.setVisibility(View.GONE);
                    }
                    anchorView.setVisibility(View.GONE);

                    // The left cell uses leftView when it is set, otherwise anchorView, both to
                    // show the overlay and to position the list.
                    if (v == binding.item1.getRoot()) {
                        if (leftView != null) {
                            leftView.setVisibility(View.VISIBLE);
                        } else {
                            anchorView.setVisibility(View.VISIBLE);
                        }

                        if (!leftIsDouble) {
                            SearchPopupHelper helper = new SearchPopupHelper();
                            helper.showWithSearch(getContext(), popContent.getLeftList(), curText, null, leftView != null ? leftView : anchorView, curEndText, selectItem -> onLeftItemSelected(txtView, selectItem));

                        } else {
                            SearchPopupHelper helper = new SearchPopupHelper();
                            helper.showWithDoubleListSearch(getContext(), doubleListContent, curLeftItem, curRightItem, leftView != null ? leftView : anchorView, curEndText, (leftItem, rightItem) -> onDoubleListItemSelected(txtView, leftItem, rightItem));
                        }
                    } else {
                        // The center and right cells always use anchorView. leftView is hidden
                        // again here, and the list comes from getCenterList for item2 and from
                        // getRightList otherwise.
                        if (leftView != null) {
                            leftView.setVisibility(View.GONE);
                        }
                        anchorView.setVisibility(View.VISIBLE);

                        SearchPopupHelper helper = new SearchPopupHelper();
                        helper.show(getContext(), v == binding.item2.getRoot() ? popContent.getCenterList() : popContent.getRightList(), curText,
                                anchorView, selectItem -> onCenterOrRightItemSelected(txtView, v, selectItem));
                    }
                }
            }
            NBSActionInstrumentation.onClickEventExit();

    }


    /**
     * Any view other than the first two roots maps to item3, so this never returns null.
     */
    public final WidgetSeleToppopmenuCellBinding getCellBinding(View v) {
        if (v == binding.item1.getRoot()) {
            return binding.item1;
        } else if (v == binding.item2.getRoot()) {
            return binding.item2;
        } else {
            return binding.item3;
        }
    }

    /**
     * rightItem must be non-null because both branches read it. With no left item, the right title
     * is shown. With a left item, the left title is shown only when the right item's extraStr is
     * "All": left "A" with right "All" shows "A", while left "A" with right "B" shows "B".
     */
    public final void onDoubleListItemSelected(final TextView idx, SelectItem leftItem, SelectItem rightItem) {
        if (leftItem == null) {
            idx.setText(rightItem.titleStr);
        } else {
            if ("All".equals(rightItem.extraStr)) {
                idx.setText(leftItem.titleStr);
            } else {
                idx.setText(rightItem.titleStr);
            }
            curLeftItem = leftItem;
        }
        curRightItem = rightItem;
        // The right item becomes the tag, so its endStr is what the next open passes to the list.
        idx.setTag(rightItem);
        anchorView.setVisibility(GONE);
        if (leftView != null) {
            leftView.setVisibility(View.GONE);
        }
        setAllTxtDownStatus();
        doubleLeftCallback.onClick(leftItem, rightItem);
    }

    public final void onLeftItemSelected(final TextView idx, SelectItem selectItem) {
        idx.setText(selectItem.titleStr);
        idx.setTag(selectItem);
        anchorView.setVisibility(View.GONE);
        if (leftView != null) {
            leftView.setVisibility(View.GONE);
        }
        setAllTxtDownStatus();
        leftCallback.onClick(selectItem);
    }

    public final void onCenterOrRightItemSelected(final TextView idx, View view, SelectItem selectItem) {
        idx.setText(selectItem.titleStr);
        idx.setTag(selectItem);
        anchorView.setVisibility(View.GONE);
        if (leftView != null) {
            leftView.setVisibility(View.GONE);
        }
        setAllTxtDownStatus();
        // Any view that is not the item2 root is treated as the right cell.
        if (view == binding.item2.getRoot()) {
            centerCallback.onClick(selectItem);
        } else {
            rightCallback.onClick(selectItem);
        }
    }

    /**
     * Reads the open state purely from overlay visibility, with a null view counting as closed.
     */
    public final boolean isAnyPopupShowing() {
        return (leftView != null && leftView.getVisibility() == VISIBLE) ||
                (anchorView != null && anchorView.getVisibility() == VISIBLE);
    }

    /**
     * 关闭所有弹窗
     */
    public final void dismissPopups() {
        if (leftView != null) {
            leftView.setVisibility(GONE);
        }
        if (anchorView != null) {
            anchorView.setVisibility(GONE);
        }
        setAllTxtDownStatus();
    }
    public void setAllTxtDownStatus() {
        // Casts the context to Activity, so the view needs an Activity context. It also runs from
        // init, which hides the keyboard when the view is built.
        KeyboardUtils.hideInputKeyboard((Activity) getContext());
        setTxtDownStatus(binding.item1);
        setTxtDownStatus(binding.item2);
        setTxtDownStatus(binding.item3);
    }

    /**
     * Only the arrow image changes here; the text colour is left alone in both states.
     */
    public void setTxtDownStatus(WidgetSeleToppopmenuCellBinding cellBinding) {
        cellBinding.ivArrow.setImageResource(R.drawable.ic_basic_arrow_small_down);
    }

    public void setTxtUpStatus(WidgetSeleToppopmenuCellBinding cellBinding) {
        cellBinding.ivArrow.setImageResource(R.drawable.ic_basic_arrow_small_up);

    }
}
