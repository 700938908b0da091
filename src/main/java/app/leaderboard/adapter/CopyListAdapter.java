/*
 * Lists a trader's copiers with nickname, copy start date and total profit share, each with a
 * remove button. A remove tap is debounced. If the copier still has open positions, a dialog is
 * shown instead of removing. Otherwise the copier's id goes to the CancelListener for the host to
 * act on.
 */
package app.leaderboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DecimalUtils;
import app.util.TimeUtils;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.leaderboard.item.CopyListModel;
import com.selnenor.app.ui.leaderboard.widget.RemoveCopierDialog;

import java.util.List;

import decoration.DebouncedClickListener;

public class CopyListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Raw list; onBindViewHolder casts each element to CopyListData.
     */
    public List copyList;
    public CancelListener listener;

    public CopyListAdapter(List<CopyListModel.CopyListData> copyList, Context context, CancelListener listener) {
        this.copyList = copyList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_copy_list_item, parent, false);
        CopyListViewHolder viewHolder = new CopyListViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CopyListModel.CopyListData copyData = (CopyListModel.CopyListData) copyList.get(position);
        if (holder instanceof CopyListViewHolder) {
            CopyListViewHolder viewHolder = (CopyListViewHolder) holder;

            viewHolder.nicknameView.setText(copyData.nickName);
            // The copy start time is shown as a date only, without the time of day.
            viewHolder.dateView.setText(TimeUtils.timeStr(copyData.copyStartTime, "yyyy-MM-dd"));
            // Shows a dollar sign before the amount fixed to two decimals. totalProfitShare must
            // be non-null, since its amount is read.
            viewHolder.profitShareView.setText(StringUtil.format("%s%s", "$", DecimalUtils.safeFixed(copyData.totalProfitShare.amount,2)));
            viewHolder.removeView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    // Any count above zero blocks the removal. The dialog only shows two strings,
                    // and the listener is not called.
                    if (copyData.currentPositions > 0) {
                        RemoveCopierDialog dialog = new RemoveCopierDialog(context, context.getString(R.string.zalmevik_remove_copier)
                                , context.getString(R.string.zalmevik_to_remove));
                        dialog.show();
                    } else {
                        // With no listener set, a tap on a copier with no open positions does
                        // nothing.
                        if (listener != null) {
                            listener.cancel(copyData.id);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return copyList.size();
    }


    public interface CancelListener {
        void cancel(int id);
    }

    /**
     * Replaces the list and rebinds every row.
     */
    public void setData(List<CopyListModel.CopyListData> copyList) {
        this.copyList = copyList;
        this.notifyDataSetChanged();
    }

    public static class CopyListViewHolder extends RecyclerView.ViewHolder {
        public TextView nicknameView;
        public RoundTextView removeView;
        public TextView profitShareView;
        public TextView dateView;

        public CopyListViewHolder(View itemView) {
            super(itemView);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
            removeView = itemView.findViewById(R.id.tv_remove);
            profitShareView = itemView.findViewById(R.id.tv_profit_share);
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }
}
