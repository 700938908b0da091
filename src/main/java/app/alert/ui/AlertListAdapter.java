/*
 * Shows alert categories and their details as one flat list: each AlertCategoryBean takes one row
 * followed by its detail rows, and getItem, getItemCount and getItemViewType all walk items in
 * that order to map a position to a bean. View type 1 binds a PriceAlertSummaryHolder and type 2
 * an AlertItemHolder. Clicks from either holder are forwarded to the AlertClickListener.
 * changeExpanded flips a bean's expanded flag and redraws all rows.
 */
package app.alert.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.recycler.SimpleMultiItem;
import com.selnenor.app.R;
import com.selnenor.app.ui.alert.bean.AlertCategoryBean;
import com.selnenor.app.ui.alert.bean.AlertDetailBean;
import com.selnenor.app.ui.alert.bean.AlertListItemBean;

import java.util.ArrayList;
import java.util.List;

public class AlertListAdapter extends RecyclerView.Adapter {
    /**
     * Replaced wholesale by setData; a null result leaves it empty.
     */
    public final List<AlertCategoryBean> items = new ArrayList<>();
    public AlertClickListener listener;

    public AlertListAdapter() {
    }

    public void setData(List<AlertCategoryBean> result) {
        items.clear();
        if (result != null) {
            items.addAll(result);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClick(AlertClickListener listener){
        this.listener = listener;
    }

    /**
     * row is the position of the current category header. Example with A holding 2 details and B
     * holding 0: position 0 is A, 1 and 2 are A's details 0 and 1, and 3 is B, reached after row
     * goes 0, 1, 3. Positions past the end return null.
     */
    public AlertListItemBean getItem(int position) {
        int row = 0;
        for (AlertCategoryBean itemBean : items) {
            if (position == row) {
                return itemBean;
            }
            ++row;
            int realPosition = position - row;
            if (realPosition < itemBean.getDetailCount()) {
                return itemBean.getDetails().get(realPosition);
            }
            row += itemBean.getDetailCount();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One row per category plus its detail count; for the example above 2 + 2 + 0 = 4.
        int size = items.size();
        for (AlertCategoryBean item : items) {
            size += item.getDetailCount();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        SimpleMultiItem item = getItem(position);
        if (item == null) {
            // A null item gets type 0, which onCreateViewHolder treats like any type other than 1
            // and inflates an AlertItemHolder.
            return 0;
        }
        return item.getItemViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        SimpleMultiItem item = getItem(position);
        if (item == null) {
            return;
        }
        // The casts rely on onCreateViewHolder having built the holder matching this position's
        // view type.
        if (item.getItemViewType() == 1) {
            PriceAlertSummaryHolder summaryHolder = (PriceAlertSummaryHolder) holder;
            summaryHolder.updateData((AlertCategoryBean) item);
            summaryHolder.setOnSummaryClick((item1)->{
                if(listener != null){
                    listener.onExpandedClick(item1);
                }
            });
        } else if (item.getItemViewType() == 2) {
            AlertItemHolder itemHolder = (AlertItemHolder) holder;
            itemHolder.updateData((AlertDetailBean) item);
            itemHolder.setOnDetailClickListener((item1)->{
                if(listener != null){
                    listener.onDeleteClick(item1);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new PriceAlertSummaryHolder(inflater.inflate(R.layout.adapter_price_alert_list, parent, false));
        }
        // Every view type other than 1 gets the detail layout.
        return new AlertItemHolder(inflater.inflate(R.layout.adapter_alert_activity_item, parent, false));
    }

    public void changeExpanded(AlertListItemBean item) {
        item.setExpanded(!item.isExpanded());
        notifyDataSetChanged();
    }

    public interface AlertClickListener{
        public void onExpandedClick(AlertCategoryBean item);

        public void onDeleteClick(AlertDetailBean item);
    }
}
