/*
 * Bottom sheet that lists payment types and lets the user pick one of their saved accounts,
 * reporting the choice to OnPayMethodSelectListener as a new PayMethod. The static show sets the
 * title, current method, type list and a map from pay name to saved accounts, then displays the
 * sheet; onCreateView feeds the type list into PayItemAdapter. Each type row shows a single note,
 * a two-column grid of accounts through UserPayMethodAdapter, or nothing when no account is saved,
 * plus an add link that opens PayAddActivity. The dialog is registered on the default EventBus
 * from construction until dismiss. A PayIdHolder event with a positive id reloads the user's
 * accounts and reports the one with that id.
 */
package com.selnenor.app.ui.c2c.p2p;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.DrawableUtils2;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.PayMethod;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.PayAddActivity;
import app.c2c.C2CPayMethodHelper;
import app.net.callback.ResultCallback;
import payid.PayIdHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.Map;

public class PayMethodSelectDialog extends BaseBottomSheetDialog {
    public PayItemAdapter payItemAdapter;
    /**
     * Saved accounts keyed by payName. A type whose list is empty gets no grid or note, and
     * tapping its row does nothing.
     */
    public Map<String, List<UserPayMethodData>> payMethodsByName;
    public String title;
    public BaseActivity activity;
    /**
     * Current choice, which may be null. Its payName decides which type row is outlined as
     * selected, and its id decides which grid cell shows the check icon; when it is null nothing
     * is marked.
     */
    public PayMethod payMethod;
    public List<PayMethod> payMethods;
    public OnPayMethodSelectListener listener;
    /**
     * Id from the last PayIdHolder event; loadUserPayMethods reports only accounts whose id equals
     * it.
     */
    public long selectedPayId;

    public PayMethodSelectDialog(Context context) {
        super(context);
        // The cast requires the dialog to be opened from a BaseActivity, because
        // loadUserPayMethods uses it to show and hide the loading indicator.
        activity = (BaseActivity) context;
        // Registered here and unregistered in dismiss, so an instance receives PayIdHolder events
        // until it is dismissed.
        EventBus.getDefault().register(this);
    }

    /**
     * The fields are set before show because onCreateView and both adapters read them when they
     * build rows.
     */
    public static void show(Context context, String title, PayMethod method, List<PayMethod> payMethods,
                            Map<String, List<UserPayMethodData>> payMethodsByName, final OnPayMethodSelectListener listener) {
        PayMethodSelectDialog dialog = new PayMethodSelectDialog(context);
        dialog.title = title;
        dialog.payMethodsByName = payMethodsByName;
        dialog.payMethod = method;
        dialog.payMethods = payMethods;
        dialog.listener = listener;
        dialog.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Paired with the registration in the constructor; selections and a successful reload both
        // close the dialog through here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_c2c_p2p_sell_payment;
    }

    public PayMethod getPayMethod() {
        return payMethod;
    }

    public interface OnPayMethodSelectListener {
        void onSelectPayMethod(PayMethod payMethod);
    }

    /**
     * Fetches the user's saved accounts behind a loading indicator. On success, each account whose
     * id matches selectedPayId is copied into a PayMethod (payName, id, primary value) and passed
     * to the listener, and the dialog then closes whether or not a match was found. On error only
     * the indicator is hidden and the dialog stays open.
     */
    public final void loadUserPayMethods() {
        activity.showLoadingDialog();
        C2CManager.getInstance().getUserPayMethodList(new ResultCallback<List<UserPayMethodData>>() {

            @Override
            public void onSuccess(List<UserPayMethodData> data) {
                activity.cancelLoadingDialog();
                for (UserPayMethodData newPayMethod : data) {
                    if (newPayMethod.id == selectedPayId) {
                        PayMethod lastAddMethod = new PayMethod();
                        lastAddMethod.payName = newPayMethod.getPayName();
                        lastAddMethod.id = newPayMethod.id;
                        lastAddMethod.primaryItemValue = newPayMethod.getPrimaryItemValue();
                        if (listener != null) {
                            listener.onSelectPayMethod(lastAddMethod);
                        }
                    }
                }
                dismiss();
            }

            @Override
            public void onError(SelnenorException error) {
                activity.cancelLoadingDialog();
            }
        });
    }

    @Override
    public void onCreateView(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        payItemAdapter = new PayItemAdapter(mContext);
        recyclerView.setAdapter(payItemAdapter);
        // Rows appear in the order of payMethods as given.
        payItemAdapter.setData(payMethods);
    }

    @Subscribe
    public void onRefresh(PayIdHolder payIdHolder) {
        selectedPayId = payIdHolder.addPayId;
        if (selectedPayId > 0) {
            loadUserPayMethods();
        }
    }

    public class PayItemAdapter extends BaseRecyclerAdapter<PayMethod> {
        public PayItemAdapter(Context context) {
            super(context, R.layout.layout_c2c_p2p_sell_pay_item);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, final PayMethod payMethod) {
            // Selection is matched by payName text: if the current method is "Bank", only the row
            // whose payName is "Bank" is outlined. TextUtils.equals also counts two null names as
            // equal.
            final boolean isSelectedMethod = PayMethodSelectDialog.this.payMethod != null && TextUtils.equals(payMethod.payName, PayMethodSelectDialog.this.payMethod.payName);
            if (isSelectedMethod) {
                holder.itemView.setBackground(DrawableUtils2.createStrokeDrawable(mContext, 12, 1, mContext.getResources().getColor(R.color.main)));
            } else {
                holder.itemView.setBackground(DrawableUtils2.createStrokeDrawable(mContext, 12, 0.67f, mContext.getResources().getColor(R.color.dividingLine)));
            }
            // The marker at the row's edge is colored according to the pay name.
            holder.findViewById(R.id.img_pay_cursor).setBackgroundColor(C2CPayMethodHelper.getPayRemarkColor(payMethod.payName));
            holder.setText(R.id.tv_pay_name, payMethod.payName);
            RecyclerView payRecyclerView = (RecyclerView) holder.findViewById(R.id.grid_pay);
            TextView payNote = (TextView) holder.findViewById(R.id.tv_pay_note);
            TextView addPayTv = (TextView) holder.findViewById(R.id.tv_add_pay);
            addPayTv.setText("+" + mContext.getString(R.string.c2c_apphisadd));
            final List<UserPayMethodData> subPayList = payMethodsByName.get(payMethod.payName);
            if (CollectionUtils.isEmpty(subPayList)) {
                payRecyclerView.setVisibility(View.GONE);
                payNote.setVisibility(View.GONE);
            } else if (subPayList.get(0).remarkItem.showDetail) {
                payRecyclerView.setVisibility(View.GONE);
                payNote.setVisibility(View.VISIBLE);
                payNote.setText(subPayList.get(0).getPrimaryItemValue());
            } else {
                payNote.setVisibility(View.GONE);
                payRecyclerView.setVisibility(View.VISIBLE);
                // A new two-column layout manager and adapter are created on every bind, so a
                // recycled row never keeps another type's accounts.
                payRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                BaseRecyclerAdapter payMethodsAdapter = new UserPayMethodAdapter(mContext);
                payMethodsAdapter.setData(subPayList);
                payRecyclerView.setAdapter(payMethodsAdapter);
            }
            addPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Opens the add screen for this row's pay name. The dialog stays open and
                    // registered, so a later PayIdHolder event can still reach onRefresh.
                    PayAddActivity.start(mContext, null, payMethod.payName, true, 2);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Tapping the row picks the first saved account of this type. It does nothing
                    // for the type that is already selected or for a type with no accounts, and
                    // the dialog closes only when a listener is set.
                    if (!isSelectedMethod && !CollectionUtils.isEmpty(subPayList)) {
                        PayMethod pm = new PayMethod();
                        UserPayMethodData data = subPayList.get(0);
                        pm.payName = data.getPayName();
                        pm.id = data.id;
                        pm.primaryItemValue = data.getPrimaryItemValue();
                        if (listener != null) {
                            listener.onSelectPayMethod(pm);
                            dismiss();
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }

    public class UserPayMethodAdapter extends BaseRecyclerAdapter<UserPayMethodData> {
        public UserPayMethodAdapter(Context context) {
            super(context, R.layout.pay_sele_method_item);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, final UserPayMethodData userPayMethod) {
            holder.setText(R.id.txt_method, userPayMethod.getPrimaryItemValue());
            ImageView imgSele = (ImageView) holder.findViewById(R.id.img_select);
            // Checked by id, unlike the row outline, which is matched by name. Other cells clear
            // the image so a recycled cell does not keep the icon.
            if (payMethod != null && payMethod.id == userPayMethod.id) {
                imgSele.setImageResource(R.drawable.ic_pay_sele_method);
            } else {
                imgSele.setImageBitmap(null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Each cell reports its own account, so the user can switch between accounts
                    // of the same type even when that row is already selected.
                    PayMethod payMethod = new PayMethod();
                    payMethod.payName = userPayMethod.getPayName();
                    payMethod.id = userPayMethod.id;
                    payMethod.primaryItemValue = userPayMethod.getPrimaryItemValue();
                    if (listener != null) {
                        listener.onSelectPayMethod(payMethod);
                        dismiss();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
