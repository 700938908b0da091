/*
 * RecyclerView adapter that lists a fixed set of chart time intervals as equal-width rows and
 * keeps track of one selected interval. Each bind takes a row's label from KLineTimeConfig and
 * sets its highlight against selectedTimeType. Tapping a row that is not selected first notifies
 * the OnTimeSelectListener and then calls setSelectTime, which stores the new type and rebinds
 * every row so only the new row stays highlighted.
 */
package com.selnenor.app.ui.main.kline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.manager.kline.item.KLineTimeType;
import com.selnenor.app.ui.view.ContractTimeRowItem;

import app.kline2.KLineTimeConfig;

public class KLineTimeAdapter extends RecyclerView.Adapter {

    /**
     * The order of this array defines adapter positions: getItemCount, bindData and
     * getSelectPosition all index into it.
     */
    public KLineTimeType[] timeTypes = new KLineTimeType[]{
            KLineTimeType.L1,
            KLineTimeType.M1,
            KLineTimeType.M3,
            KLineTimeType.M5,
            KLineTimeType.M15,
            KLineTimeType.M30,
            KLineTimeType.H1,
            KLineTimeType.H2,
            KLineTimeType.H3,
            KLineTimeType.H4,
            KLineTimeType.H6,
            KLineTimeType.H8,
            KLineTimeType.H12,
            KLineTimeType.D1,
            KLineTimeType.D3,
            KLineTimeType.D7,
            KLineTimeType.D30
    };

    public int itemWidth;
    public KLineTimeType selectedTimeType;

    public Context context;
    public OnTimeSelectListener timeSelectListener;

    public KLineTimeAdapter(Context context) {
        this.context = context;
        // 84dp is converted to pixels once here, and every row created later uses this width.
        this.itemWidth = DensityUtils.dp2px(84.0F, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContractTimeRowItem rowItem = new ContractTimeRowItem(parent.getContext());
        // Width and minimum width are both set to itemWidth so rows keep one size even when a
        // label is short; height follows the content.
        rowItem.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        rowItem.setMinimumWidth(itemWidth);
        return new TimeViewHolder(rowItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        ((TimeViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return timeTypes.length;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    /**
     * Linear search by identity. Any type not in the array, including null, returns 0, which is
     * also L1's position, so a miss looks the same as a match on the first entry.
     */
    public int getSelectPosition(KLineTimeType timeType) {
        for (int i = 0; i < timeTypes.length; i++) {
            if (timeType == timeTypes[i]) {
                return i;
            }
        }
        return 0;
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        public ContractTimeRowItem rowItem;

        public TimeViewHolder(ContractTimeRowItem timeRowItem) {
            super(timeRowItem);
            this.rowItem = timeRowItem;
        }

        public void bindData(final int position) {
            rowItem.setText(KLineTimeConfig.getInstance().getDisplayStr(timeTypes[position], context));
            // Until a type has been selected, the row's select state is left as it is.
            if (selectedTimeType != null) {
                rowItem.setSelect(timeTypes[position] == selectedTimeType);
            }
            rowItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Tapping the row that is already highlighted does nothing, but
                    // onClickEventExit still runs before the return so it pairs with the enter
                    // call.
                    if (rowItem.isSelected()) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (timeSelectListener != null) {
                        // The listener runs before the adapter updates, so during onSelect
                        // selectedTimeType still holds the previous type.
                        timeSelectListener.onSelect(timeTypes[position]);
                    }
                    setSelectTime(timeTypes[position]);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public void setSelectTime(KLineTimeType timeType) {
        this.selectedTimeType = timeType;
        // A full rebind is used because two rows change: the old selection loses its highlight and
        // the new one gains it.
        notifyDataSetChanged();
    }

    public interface OnTimeSelectListener {
        void onSelect(KLineTimeType timeType);
    }
}
