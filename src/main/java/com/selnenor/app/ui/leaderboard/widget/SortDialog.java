/*
 * A bottom-sheet dialog that lists sort option labels. The entry at the current sort index is
 * tinted with the main colour, and tapping any row reports that row's adapter position to the
 * OnConfirmListener and then dismisses the dialog. Construction only stores the list and the
 * index; the RecyclerView and adapter are built in onCreateView, so setSortBy does nothing until
 * then. setOnConfirm must be called before a row can be tapped, because the row click calls
 * confirmListener directly.
 */
package com.selnenor.app.ui.leaderboard.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;

import java.util.List;

public class SortDialog extends BaseBottomSheetDialog {


    public List<String> items;
    public int sortType;
    public RecyclerView recyclerView;
    public TextView cancelView;
    public OnConfirmListener confirmListener;

    public SortDialog(Context context, List<String> list, int sort) {
        super(context);
        this.items = list;
        this.sortType = sort;
    }

    @Override
    public void onCreateView(View contentView) {

        recyclerView = findViewById(R.id.rv_head_list);
        recyclerView = contentView.findViewById(R.id.rv_head_list);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        adapter = new SortAdapter(mContext);
        adapter.setData(items);
        // The initial highlight comes from the index given to the constructor.
        adapter.setSort(sortType);
        recyclerView.setAdapter(adapter);

        cancelView = findViewById(R.id.tv_cancel);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setOnConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Changes only the highlighted row; the constructor's sortType field keeps its value.
     */
    public void setSortBy(int sort) {
        if (adapter != null) {
            adapter.setSort(sort);
        }
    }

    public SortAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_sort_by;
    }

    public class SortAdapter extends BaseRecyclerAdapter<String> {

        public int sortType;

        /**
         * Rows and the footer both use layout_sort_choose, and layout_common_no_data is registered
         * as the empty view.
         */
        public SortAdapter(Context context) {
            super(context, R.layout.layout_sort_choose);
            setEmptyView(R.layout.layout_common_no_data);
            setFooterView(R.layout.layout_sort_choose);

        }

        /**
         * Rebinds every row so that the old and new highlights both update.
         */
        public void setSort(int type) {
            this.sortType = type;
            notifyDataSetChanged();
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, String item) {
            TextView tv_sort = (TextView) holder.findViewById(R.id.iv_sort);
            tv_sort.setText(item);

            // This sortType is the adapter's own field, which shadows the dialog's field. Labels
            // are compared, not positions, so every row equal to the selected label is tinted, and
            // sortType must be a valid index into items.
            if (items.get(sortType).equals(item)) {
                // 选中
                tv_sort.setTextColor(SortDialog.this.getContext().getResources().getColor(R.color.main));
            } else {
                // 没选中，reset
                tv_sort.setTextColor(SortDialog.this.getContext().getResources().getColor(R.color.text_h2));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The position is read at click time rather than captured at bind time, so it
                    // reflects where the row currently sits in the adapter.
                    confirmListener.onConfirm(holder.getBindingAdapterPosition());
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }


    }


    /**
     * Receives the binding-adapter position of the tapped row, called just before the dialog
     * dismisses.
     */
    public interface OnConfirmListener {
        void onConfirm(int position);
    }

}
