/*
 * Presents two single-choice grids, one for holding-period buckets and one for return-rate
 * buckets, and hands the chosen codes to a listener on confirm. onCreateView sets up both
 * three-column grids, fills dayItems and roiItems through buildFilterItems, and binds each grid
 * with an adapter that highlights the item whose value equals selectedDays or selectedRoi. Item
 * clicks and reset only change these two fields and refresh the adapters. Nothing reaches the
 * caller until confirm dismisses the dialog and calls onSelect with the current codes. In both
 * groups the empty string is the code for All.
 */
package com.selnenor.app.ui.trade.strategy;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.GridSpacingItemDecoration;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 策略筛选弹窗
 * 包含：投资天数筛选、收益率筛选
 */
public class StrategyFilterDialog extends BaseBottomSheetDialog {

    /**
     * Binding calls equals on this and on selectedRoi, so both are expected to be non-null; an
     * empty string highlights the All item.
     */
    public String selectedDays;    // 已选投资天数
    public String selectedRoi;     // 已选收益率
    /**
     * May be null, in which case confirm only closes the dialog.
     */
    public OnSelectListener listener;

    public List<FilterItem> dayItems = new ArrayList<>();
    public List<FilterItem> roiItems = new ArrayList<>();

    public StrategyFilterDialog(Context context, String selectedDays, String selectedRoi, OnSelectListener listener) {
        super(context);
        this.selectedDays = selectedDays;
        this.selectedRoi = selectedRoi;
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_strategy_filter;
    }

    /**
     * Appends to the two lists, so it runs once in onCreateView before either adapter is created.
     */
    public final void buildFilterItems() {
        // The localized days label is lowercased and prefixed with a space, so a label reading
        // Days turns the second item into 0-1 days.
        String suffix = " " + StringUtil.getString(R.string.investmentDays).toLowerCase();
        // 投资天数
        dayItems.add(new FilterItem(StringUtil.getString(R.string.accountAll), "")); //全部传空字符串
        dayItems.add(new FilterItem("0-1" + suffix, "DAYS_0_1"));
        dayItems.add(new FilterItem("1-7" + suffix, "DAYS_1_7"));
        dayItems.add(new FilterItem("7-30" + suffix, "DAYS_7_30"));
        dayItems.add(new FilterItem("30-90" + suffix, "DAYS_30_90"));
        // Six day items fill exactly two rows of the three-column grid.
        dayItems.add(new FilterItem(">90" + suffix, "DAYS_90_EXCEEDED"));

        // 收益率
        roiItems.add(new FilterItem(StringUtil.getString(R.string.accountAll), "")); //全部传空字符串
        roiItems.add(new FilterItem("0-50%", "BELOW_HALF"));
        roiItems.add(new FilterItem("50-100%", "HALF_TO_FULL"));
        // Four return-rate items give one full row of three and a second row holding a single
        // item.
        roiItems.add(new FilterItem(">100%", "ABOVE_FULL"));
    }

    @Override
    public void onCreateView(View v) {
        RecyclerView rvDays = (RecyclerView) findViewById(R.id.runtimeRecyclerView);
        // Both grids use three columns with 8 dp gaps converted to pixels for the current screen
        // density.
        rvDays.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvDays.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(8.0F), false));

        RecyclerView rvRoi = (RecyclerView) findViewById(R.id.roiRecyclerView);
        rvRoi.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvRoi.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(8.0F), false));

        // Must come before the adapters below so they are built over filled lists.
        buildFilterItems();

        BaseRecyclerAdapter<FilterItem> dayAdapter = new BaseRecyclerAdapter<FilterItem>(mContext, R.layout.adapter_strategy_filter, dayItems) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 viewHolder, FilterItem item) {
                RoundTextView tv = (RoundTextView) viewHolder.findViewById(R.id.tv);
                // This is re-evaluated on every bind, so after selectedDays changes, a full
                // refresh moves the highlight to the new item.
                setViewSelected(tv, selectedDays.equals(item.value));
                tv.setText(item.label);
            }
        };
        rvDays.setAdapter(dayAdapter);
        dayAdapter.setOnItemClickListener((viewHolder, o) -> onDaysItemClick(dayAdapter, viewHolder, o));

        BaseRecyclerAdapter<FilterItem> roiAdapter = new BaseRecyclerAdapter<FilterItem>(mContext, R.layout.adapter_strategy_filter, roiItems) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 viewHolder, FilterItem item) {
                RoundTextView tv = (RoundTextView) viewHolder.findViewById(R.id.tv);
                setViewSelected(tv, selectedRoi.equals(item.value));
                tv.setText(item.label);
            }
        };
        rvRoi.setAdapter(roiAdapter);
        roiAdapter.setOnItemClickListener((viewHolder, o) -> onRoiItemClick(roiAdapter, viewHolder, o));

        // 重置按钮
        findViewById(R.id.resetBtn).setOnClickListener(view -> onResetClick(dayAdapter, roiAdapter, view));

        // 确认按钮
        findViewById(R.id.confirmBtn).setOnClickListener(view -> onConfirmClick(view));
    }

    /**
     * Refreshes the whole grid because both the old and the new item must be redrawn; clicking the
     * already selected item leaves it selected.
     */
    public final void onDaysItemClick(BaseRecyclerAdapter<FilterItem> dayAdapter, BaseViewHolder2 viewHolder, FilterItem item) {
        selectedDays = item.value;
        dayAdapter.notifyDataSetChanged();
    }

    public final void onRoiItemClick(BaseRecyclerAdapter<FilterItem> roiAdapter, BaseViewHolder2 viewHolder, FilterItem item) {
        selectedRoi = item.value;
        roiAdapter.notifyDataSetChanged();
    }

    /**
     * Clears both choices to the All code and redraws both grids; the listener hears nothing until
     * confirm.
     */
    public final void onResetClick(BaseRecyclerAdapter<FilterItem> dayAdapter, BaseRecyclerAdapter<FilterItem> roiAdapter, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        selectedRoi = "";
        selectedDays = "";
        dayAdapter.notifyDataSetChanged();
        roiAdapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Dismisses first and then reports the two codes; with no listener the choice is simply
     * dropped.
     */
    private void onConfirmClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        if (listener != null) {
            listener.onSelect(selectedDays, selectedRoi);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void setViewSelected(RoundTextView tv, boolean selected) {
        tv.setSelected(selected);
    }

    /**
     * Pairs a display label with the code passed to onSelect; as a non-static inner class, each
     * instance belongs to one dialog instance.
     */
    public class FilterItem {
        public String label;
        public String value;
        public FilterItem(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }

    /**
     * Receives the day code and the return code, each an empty string when All was chosen.
     */
    public interface OnSelectListener {
        void onSelect(String days, String roi);
    }
}
