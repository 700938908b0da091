/*
 * Bottom sheet that lets the user pick one of several matched advertises and one of their own
 * payment methods, then posts an order for a fixed digital amount. When the view is built it lists
 * the advertises and starts two asynchronous loads that fill model, a map from method name to the
 * user's methods. Each load ends in chooseDefaultSelection, which picks a default and calls
 * updateAmounts to recompute the fiat total, toggle confirm and rebind the rows. The nested
 * adapters write the shared selection fields on tap, and a PayIdHolder event clears and reloads
 * everything.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.DrawableUtils2;
import app.util.JsonUtil;
import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;
import app.c2c.C2CPayMethodHelper;
import app.c2c.C2CUtils;
import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.log.Toast2;
import decoration.DebouncedClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import payid.PayIdHolder;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.MatchAdvertise;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPayPriceDialog extends BaseBottomSheetDialog {
    public BaseActivity activity;
    public String fiatCurrency;
    public String digitalCurrency;
    /**
     * Fiat total in hundredths, written only by updateAmounts once an advertise is selected and
     * sent as fiatAmountEv; it stays 0 until then.
     */
    public long fiatAmount;
    public long digitalAmount;
    public List<MatchAdvertise> advertises;
    /**
     * Maps a payment method name to the user's methods shown under advertises of that name.
     * Methods with a detail remark are stored as a one-item list under their own name, so a later
     * one with the same name replaces it. The others are appended per advertise by
     * loadAllPayMethods. The adapters read it on every bind.
     */
    public Map<String, List<UserPayMethodData>> model = new HashMap<>();
    /**
     * Id of a just-added payment method taken from a PayIdHolder event; while above 0,
     * chooseDefaultSelection looks only for that method, and the default 0 selects by price
     * instead.
     */
    public long addPayId;
    public TextView fiatReceiveView;
    public TextView digitalSpendView;
    public RecyclerView recyclerView;
    public PayPriceAdapter priceAdapter;
    public Button confirmButton;
    /**
     * Selection shared by both adapters and submitOrder, compared by reference when rows are
     * bound. An advertise can be selected with no pay method, from the fallback in
     * chooseDefaultSelection or a tap on a row without methods, and that keeps confirm disabled.
     */
    public MatchAdvertise selectedAdvertise;
    public UserPayMethodData selectedPayMethod;

    public SelectPayPriceDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // Paired with the unregister in dismiss(), so onRefresh can receive PayIdHolder events
        // while the dialog is up.
        EventBus.getDefault().register(this);
    }

    public static void showDialog(BaseActivity activity, String digitalCurrency, String fiatCurrency,
                                  long digitalAmount, List<MatchAdvertise> advertises) {
        SelectPayPriceDialog dialog = new SelectPayPriceDialog(activity);
        // Assigned before show(), since onCreateView reads advertises, digitalCurrency and
        // digitalAmount and both loaders iterate advertises.
        dialog.digitalCurrency = digitalCurrency;
        dialog.fiatCurrency = fiatCurrency;
        dialog.digitalAmount = digitalAmount;
        dialog.activity = activity;
        dialog.advertises = advertises;
        dialog.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_select_pay_price;
    }


    /**
     * Only reachable while confirm is enabled, which updateAmounts allows only when both an
     * advertise and a pay method are selected.
     */
    private void onConfirmClicked(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        submitOrder();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Requests the methods whose ids come from each advertise's paymentMethodId, one id per
     * advertise in list order. It keeps only those with a detail remark, each as a single-item
     * list under its name.
     */
    private void loadPayMethodsForAdvertises() {
        List<Long> payIds = new ArrayList<>();
        for (MatchAdvertise advertise : advertises) {
            payIds.add(advertise.paymentMethodId);
        }
        C2CManager.getInstance().getUserPayMethodList(payIds, new ResultCallback<List<UserPayMethodData>>() {

            @Override
            public void onSuccess(List<UserPayMethodData> data) {
                for (UserPayMethodData datum : data) {
                    if (datum.remarkItem.showDetail) {
                        List<UserPayMethodData> list = new ArrayList<>();
                        list.add(datum);
                        model.put(datum.name, list);
                    }
                }
                // Each loader ends here, so the default selection runs once per finished load,
                // using whatever the model holds at that moment.
                chooseDefaultSelection();
            }

            @Override
            public void onError(SelnenorException e) {
                // On failure the model is left unchanged and the current selection stays.
                Toast2.with(SelectPayPriceDialog.this).error(e.errorMsg);
            }
        });
    }

    /**
     * Builds the order from the current selection: advertise id, the fiat amount in hundredths and
     * the digital amount as decimal strings, the price as stored on the advertise, and the chosen
     * method id.
     */
    private void submitOrder() {
        if (selectedAdvertise == null) {
            Toast2.error(this.activity.getString(R.string.c2c_selectpaym));
            return;
        }
        // The loading dialog shown here is closed in both callbacks.
        activity.showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("advertiseId", selectedAdvertise.adId);
        params.put("fiatAmountEv", String.valueOf(fiatAmount));
        params.put("digitalAmountEv", String.valueOf(digitalAmount));
        params.put("currentPriceEp", selectedAdvertise.price);
        // selectedPayMethod is non-null here because confirm is disabled whenever it is null.
        params.put("paymentMethodId", selectedPayMethod.id);

        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-uni-trade/order"), params, new CommonResponseCallback<OrderInfo>() {
            @Override
            public OrderInfo parseResponse(String data) {
                return JsonUtil.fromJson(data, OrderInfo.class);
            }

            @Override
            public void onError(SelnenorException e) {
                // On failure the dialog stays open with its selection, so the order can be
                // retried.
                activity.cancelLoadingDialog();
                Toast2.with(SelectPayPriceDialog.this).error(e.errorMsg);
            }

            @Override
            public void onSuccess(OrderInfo data, int code) {
                activity.cancelLoadingDialog();
                // dismiss() also unregisters from EventBus before the order screen opens with the
                // parsed OrderInfo.
                dismiss();
                OrderSellCreateActivity.start(mContext, data);
            }
        });
    }


    @Override
    public void onCreateView(View contentView) {
        fiatReceiveView = contentView.findViewById(R.id.tv_fiat_receive);
        digitalSpendView = contentView.findViewById(R.id.tv_digital_spend);
        // Shows the fixed digital amount: the scaled value becomes a raw decimal string for its
        // currency, trailing zeros are trimmed, and it is formatted with the currency code.
        digitalSpendView.setText(mContext.getString(R.string.c2c_iwillspend, DecimalUtils.removeExtraZeroAtEnd(CurrencyUtils.scaleValueToRawStr(digitalCurrency, digitalAmount)), digitalCurrency));
        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext));
        priceAdapter = new PayPriceAdapter(mContext);
        // The advertise list is set once here; onRefresh reloads the pay methods but keeps the
        // same advertises.
        priceAdapter.setData(advertises);
        recyclerView.setAdapter(priceAdapter);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this::onConfirmClicked);

        // If the loads have not returned yet, the updateAmounts call below finds no selection, so
        // it only disables confirm and binds rows without methods; the loader callbacks redo it
        // once data arrives.
        loadAllPayMethods();
        loadPayMethodsForAdvertises();
        updateAmounts();
    }

    @Subscribe
    public void onRefresh(PayIdHolder holder) {
        // Selection and model are cleared before reloading so choices and entries from before the
        // new method was added do not linger; addPayId then makes chooseDefaultSelection look for
        // the new method.
        selectedPayMethod = null;
        selectedAdvertise = null;
        addPayId = holder.addPayId;
        model.clear();
        loadAllPayMethods();
        loadPayMethodsForAdvertises();
        updateAmounts();
    }

    public final void loadAllPayMethods() {
        C2CManager.getInstance().getUserPayMethodList(new ResultCallback<List<UserPayMethodData>>() {
            @Override
            public void onSuccess(List<UserPayMethodData> userPayMethodData) {
                // Skips advertises whose method type has a detail remark; for the others, every
                // user method with exactly that name and no detail remark is appended to the list
                // for that name. A list is created only on a first match, so names with no user
                // method stay absent from model.
                for (MatchAdvertise advertise : advertises) {
                    if (C2CPayMethodHelper.isPayRemarkShowDetail(advertise.paymentMethod)) {
                        continue;
                    }
                    List<UserPayMethodData> list = model.get(advertise.paymentMethod);
                    for (UserPayMethodData payMethodData : userPayMethodData) {
                        if (payMethodData.remarkItem.showDetail) {
                            continue;
                        }
                        if (advertise.paymentMethod.equals(payMethodData.name)) {
                            if (list == null) {
                                list = new ArrayList<>();
                                model.put(advertise.paymentMethod, list);
                            }
                            list.add(payMethodData);
                        }
                    }
                }
                chooseDefaultSelection();
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.with(SelectPayPriceDialog.this).error(e.errorMsg);
            }
        });
    }

    /**
     * Neither branch resets the current selection first, so the second loader's call builds on
     * what the first one chose.
     */
    public final void chooseDefaultSelection() {
        if (addPayId > 0) {// 优先选中刚刚添加的支付方式
            for (MatchAdvertise advertise : advertises) {
                List<UserPayMethodData> payMethods = model.get(advertise.paymentMethod);
                if (payMethods != null && payMethods.size() > 0) {
                    for (UserPayMethodData tmpMethodData : payMethods) {
                        if (tmpMethodData.id == addPayId) {
                            selectedAdvertise = advertise;
                            selectedPayMethod = tmpMethodData;
                            // break leaves only the inner loop; later advertises are still
                            // scanned, and a match there replaces this one. If no list holds
                            // addPayId, the selection cleared by onRefresh stays empty.
                            break;
                        }
                    }
                }
            }
        } else {
            // 选择单价最高且有paymethod的广告
            for (MatchAdvertise advertise : advertises) {
                // A strictly higher price is required, so on equal prices the earlier advertise
                // stays. Example: 7.10 with methods and 7.25 without selects 7.10. A fallback
                // chosen by the other loader (no pay method) gives way.
                if (selectedPayMethod == null || selectedAdvertise.price < advertise.price) {
                    List<UserPayMethodData> payMethods = model.get(advertise.paymentMethod);
                    if (payMethods != null && payMethods.size() > 0) {
                        selectedAdvertise = advertise;
                        selectedPayMethod = payMethods.get(0);
                    }
                }
            }
            // Fallback when no advertise has any method: the first advertise shows as selected
            // with no method, so confirm stays disabled. An empty advertise list leaves both
            // fields null.
            if (selectedAdvertise == null && advertises.size() > 0) {
                selectedAdvertise = advertises.get(0);
            }
        }
        updateAmounts();
    }

    /**
     * Recomputes the fiat total for the selected advertise: the digital amount in raw units times
     * the stored price is scaled by the fiat rules, then rounded to hundredths. For example a
     * scaled fiat of 71.256 displays as 71.256 after the unit prefix and gives fiatAmount 7126.
     */
    private void updateAmounts() {
        if (selectedAdvertise != null) {
            // fiat需要这样转换
            double rawFiatAmount = CurrencyUtils.scaleValueToRawValue(digitalCurrency, digitalAmount) *
                    selectedAdvertise.price;
            double scaledFiat = FiatCurrencyUtils.scaleValueToRawValue(rawFiatAmount);
            fiatAmount = Math.round(scaledFiat * 100);
            fiatReceiveView.setText(C2CUtils.getFiatUnit(fiatCurrency) + DecimalUtils.removeExtraZeroAtEnd(String.valueOf(scaledFiat)));
        }
        // Confirm needs both parts of the selection; with no advertise selected the fiat text and
        // fiatAmount keep their last values.
        confirmButton.setEnabled(selectedAdvertise != null && selectedPayMethod != null);
        // Rebinding every row refreshes the selection borders and rebuilds each row's inner grid
        // adapter.
        priceAdapter.notifyDataSetChanged();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Ends the event subscription taken in the constructor.
        EventBus.getDefault().unregister(this);
    }

    public class PayPriceAdapter extends BaseRecyclerAdapter<MatchAdvertise> {

        public PayPriceAdapter(Context context) {
            super(context, R.layout.pay_sele_item);
        }


        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, MatchAdvertise advertise) {
            // Compared by reference and captured at bind time; updateAmounts rebinds all rows, so
            // the value stays current.
            final boolean isSelect = selectedAdvertise == advertise;
            holder.setText(R.id.m_name, advertise.paymentMethod);
            holder.findViewById(R.id.m_tag).setBackgroundColor(C2CPayMethodHelper.getPayRemarkColor(advertise.paymentMethod));
            holder.setText(R.id.price, mContext.getString(R.string.c2c_unitrice) + ": ");
            holder.setText(R.id.price_value, C2CUtils.getFiatUnit(fiatCurrency) + DecimalUtils.removeExtraZeroAtEnd(FiatCurrencyUtils.scaleValueToRawStr(advertise.price)));
            RecyclerView gridView = holder.findViewById(R.id.grid_view);
            TextView noteView = holder.findViewById(R.id.t_pay_note);
            TextView addPayView = holder.findViewById(R.id.tv_add_pay);
            addPayView.setText("+" + mContext.getString(R.string.c2c_apphisadd));
            List<UserPayMethodData> payMethods = model.get(advertise.paymentMethod);
            if (CollectionUtils.isEmpty(payMethods)) {
                gridView.setVisibility(View.GONE);
                noteView.setVisibility(View.GONE);
            } else {
                // noteView和grid列表是有你没我，所以只判断一个
                UserPayMethodData item = payMethods.get(0);
                // The first item decides the layout: a detail-remark method shows its primary
                // value as a note; otherwise all methods go into a two-column grid with a new
                // adapter on each bind.
                if (item.remarkItem.showDetail) {
                    gridView.setVisibility(View.GONE);
                    noteView.setVisibility(View.VISIBLE);
                    noteView.setText(item.getPrimaryItemValue());
                } else {
                    noteView.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    gridView.setLayoutManager(new GridLayoutManager(mContext, 2));
                    PayMethodAdapter payMethodAdapter = new PayMethodAdapter(mContext);
                    payMethodAdapter.setData(payMethods, advertise);
                    gridView.setAdapter(payMethodAdapter);
                }
            }
            holder.itemView.setBackground(DrawableUtils2.createStrokeDrawable(mContext, 12, 1.0F, mContext.getResources().getColor(isSelect ? R.color.text_h1 : R.color.dividingLine)));
            //添加个人支付方式
            addPayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Opens the add-payment screen preset to this advertise's method name.
                    PayAddActivity.start(mContext, null, advertise.paymentMethod, true, 2);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            holder.itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Tapping the selected row does nothing. Another row becomes selected with its
                    // first method, or with none when the model has no list for it, which disables
                    // confirm.
                    if (!isSelect) {
                        selectedAdvertise = advertise;
                        selectedPayMethod = CollectionUtils.isEmpty(payMethods) ? null : payMethods.get(0);
                        updateAmounts();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Lists the user's methods under one advertise in the grid and keeps that advertise, so a tap
     * selects it and the tapped method together.
     */
    public class PayMethodAdapter extends BaseRecyclerAdapter<UserPayMethodData> {
        public MatchAdvertise advertise;

        public PayMethodAdapter(Context context) {
            super(context, R.layout.pay_sele_method_item);
        }

        public void setData(List<UserPayMethodData> data, MatchAdvertise advertise) {
            setData(data);
            this.advertise = advertise;
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, UserPayMethodData payMethod) {
            UserPayMethodData.PayItem payItem = payMethod.getPrimaryItem();
            // A method without a primary item shows an empty label.
            holder.setText(R.id.txt_method, payItem == null ? "" : payItem.value);
            ImageView selectView = holder.findViewById(R.id.img_select);
            if (selectedPayMethod == payMethod) {
                selectView.setImageResource(R.drawable.ic_pay_sele_method);
            } else {
                // The check mark is cleared explicitly because a recycled item view may still show
                // it.
                selectView.setImageBitmap(null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Tapping a method under another advertise moves the advertise selection too,
                    // and updateAmounts recomputes the fiat total at that advertise's price.
                    selectedAdvertise = advertise;
                    selectedPayMethod = payMethod;
                    updateAmounts();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
