/*
 * Bottom sheet that lists payment methods, outlines and ticks the one whose payName matches the
 * given selection, and passes a tapped method to a listener after dismissing itself. The static
 * show method sets payMethods, selectedPayMethod and listener before calling show() on the dialog,
 * and onCreateView binds payMethods to the list. It opens nothing when the context, the list or
 * the listener is missing, or the list is empty.
 */
package com.selnenor.app.ui.c2c.p2p;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.manager.c2c.item.PayMethod;
import com.selnenor.app.ui.c2c.PaySelectActivity;

import java.util.List;

import app.c2c.C2CPayMethodHelper;

import app.util.DrawableUtils2;

public class PayMethodDialog extends BaseBottomSheetDialog {

    public List<PayMethod>          payMethods;
    public PayMethod                selectedPayMethod;
    public OnPayMethodSelectListener listener;

    /**
     * The listener is required because selecting an item is this dialog's only output.
     */
    public static void show(Context context, PayMethod selected, List<PayMethod> payMethods, OnPayMethodSelectListener listener) {
        if (context == null || payMethods == null || payMethods.size() == 0) {
            return;
        }
        if (listener == null) {
            return;
        }
        PayMethodDialog dialog = new PayMethodDialog(context);
        dialog.payMethods = payMethods;
        dialog.selectedPayMethod = selected;
        dialog.listener = listener;
        dialog.show();
    }

    public PayMethodDialog(Context context) {
        super(context);
    }

    /**
     * Returns the selection passed to show. Tapping an item does not change it in this code.
     */
    public PayMethod getPayMethod() {
        return selectedPayMethod;
    }

    @Override
    public void onCreateView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The title text and centred gravity change only when the dialog runs inside
        // PaySelectActivity; elsewhere the layout's title is kept.
        if (mContext instanceof PaySelectActivity) {
            tvTitle.setText(R.string.c2c_paymentmes);
            tvTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        PayMethodAdapter codeAdapter = new PayMethodAdapter(mContext);
        codeAdapter.setData(payMethods);
        recyclerView.setAdapter(codeAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_c2c_p2p_buy_payment;
    }

    public interface OnPayMethodSelectListener {
        void onSelectPayMethod(PayMethod payMethod);
    }

    public class PayMethodAdapter extends BaseRecyclerAdapter<PayMethod> {
        public PayMethodAdapter(Context context) {
            super(context, R.layout.layout_c2c_p2p_buy_pay_item);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, PayMethod payMethod) {
            // Items are matched by payName, not by object identity. With a null selection no item
            // is marked.
            boolean isCheck = selectedPayMethod != null && TextUtils.equals(payMethod.payName, selectedPayMethod.payName);

            if (isCheck) {
                // The selected item gets a 1f stroke in the main colour. The others get a thinner
                // 0.67f stroke in the divider colour.
                holder.itemView.setBackground(DrawableUtils2.createStrokeDrawable(mContext, 12, 1f, mContext.getResources().getColor(R.color.main)));
            } else {
                holder.itemView.setBackground(DrawableUtils2.createStrokeDrawable(mContext, 12, 0.67f, mContext.getResources().getColor(R.color.dividingLine)));
            }
            // The colour of the cursor strip is looked up from payName, so methods with the same
            // name share a colour.
            int colorEnable = C2CPayMethodHelper.getPayRemarkColor(payMethod.payName);
            holder.findViewById(R.id.img_pay_cursor).setBackgroundColor(colorEnable);
            holder.setText(R.id.tv_pay_name, payMethod.payName);

            holder.findViewById(R.id.img_checked).setVisibility(isCheck ? View.VISIBLE : View.GONE);

            TextView tvDesc = holder.findViewById(R.id.tv_pay_desc);
            // The description row is hidden when primaryItemValue is empty, so items without it
            // take less height.
            if (!TextUtils.isEmpty(payMethod.primaryItemValue)) {
                tvDesc.setText(payMethod.primaryItemValue);
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            // A tap first dismisses the dialog, then passes the tapped item to the listener. The
            // NBSActionInstrumentation calls wrap the handler as its enter and exit hooks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    PayMethodDialog.this.dismiss();
                    if (listener != null) {
                        listener.onSelectPayMethod(payMethod);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
