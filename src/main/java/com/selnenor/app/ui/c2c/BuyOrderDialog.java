/*
 * Bottom-sheet dialog for buying a digital currency with a fixed fiat amount: the user picks one
 * of the matched advertisements, sees the digital amount that price yields, and submits an order.
 * showPaymentDialog fills the public fields, and onCreateView binds the views, preselects the
 * first advertisement and starts loading the user's payment-method details. Every selection
 * change, whether from a row click or the payment-method reply, goes through updateReceiveAmount,
 * which recomputes digitalAmount and enables or disables the button. submitOrder then posts that
 * amount together with the selected advertisement.
 */
package com.selnenor.app.ui.c2c;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DecimalUtils;
import app.util.DrawableUtils2;
import app.util.JsonUtil;
import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;
import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.log.Toast2;
import app.c2c.C2CUtils;
import app.c2c.C2CPayMethodHelper;

import com.selnenor.android.net.http.HttpUtils;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyOrderDialog extends BaseBottomSheetDialog {
    /**
     * Kept as an Activity because the loading-dialog calls and the order screen launch both take
     * the host activity.
     */
    public Activity activity;
    public String digitalCurrency;
    public String fiatCurrency;
    /**
     * Fiat amount to spend in raw units; it stays fixed for the life of the dialog.
     */
    public double fiatAmount;
    public TextView spendAmountView;
    public TextView receiveCurrencyView;
    public Button bottomButton;
    public List<MatchAdvertise> advertises;
    public AdvertiseAdapter advertiseAdapter;
    /**
     * Current choice; the adapter compares it by reference, so it must be one of the objects in
     * advertises.
     */
    public MatchAdvertise selectedAdvertise;
    /**
     * User payment-method details keyed by method name; loadPayMethods fills it and row binding
     * reads it.
     */
    public Map<String, UserPayMethodData> payMethodDataMap = new HashMap<>();
    /**
     * Last computed receive amount; submitOrder sends this value, so it only has meaning after
     * updateReceiveAmount has run with a selection.
     */
    public double digitalAmount;

    public BuyOrderDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Does nothing when the host is not a BaseActivity, the same as showLoadingDialog2.
     */
    private void hideLoadingDialog() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).cancelLoadingDialog();
        }
    }

    /**
     * Does nothing when no advertisement is selected.
     */
    private void submitOrder() {
        if (selectedAdvertise == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("advertiseId", selectedAdvertise.adId);
        // Raw amounts are converted to scaled form before sending, while the price goes out as
        // received because advertisements already carry it scaled.
        params.put("fiatAmountEv", String.valueOf(FiatCurrencyUtils.rawValueToScaleValue(fiatAmount)));
        params.put("digitalAmountEv", String.valueOf(CurrencyUtils.rawValueToScaleValue(digitalCurrency, digitalAmount)));
        params.put("currentPriceEp", selectedAdvertise.price);
        params.put("paymentMethodId", selectedAdvertise.paymentMethodId);
        showLoadingDialog2();
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-uni-trade/order"), params, new CommonResponseCallback<OrderInfo>() {
            @Override
            public void onError(SelnenorException exception) {
                // The loading indicator is cleared on both paths before anything else happens.
                hideLoadingDialog();
                Toast2.with(BuyOrderDialog.this).error(exception.errorMsg);
            }

            @Override
            public void onSuccess(OrderInfo data, int code) {
                hideLoadingDialog();
                // On success the dialog closes and the order screen opens with the created order.
                dismiss();
                OrderBuyCreateActivity.start(activity, data);
            }

            @Override
            public OrderInfo parseResponse(String response) {
                return JsonUtil.fromJson(response, OrderInfo.class);
            }
        });
    }

    private void showLoadingDialog2() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog();
        }
    }

    private void updateReceiveAmount() {
        // Shown when nothing is selected.
        String digitalAmountStr = "--";

        if (selectedAdvertise != null) {
            int precision = CurrencyUtils.getAssetDisplayPrecision(digitalCurrency);
            double priceRaw = FiatCurrencyUtils.scaleValueToRawValue(selectedAdvertise.price);
            // Example: fiatAmount 100 at raw price 8 gives 12.5; after fixing to the display
            // precision and dropping trailing zeros it shows as 12.5.
            digitalAmount = DecimalUtils.safeFixedDouble(DecimalUtils.divide(fiatAmount, priceRaw), precision);
            digitalAmountStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.doubleToString(digitalAmount));
        }
        receiveCurrencyView.setText(mContext.getString(R.string.c2c_iwillreceive, digitalAmountStr, digitalCurrency));
        // The button is enabled only while an advertisement is selected.
        bottomButton.setEnabled(selectedAdvertise != null);
    }

    /**
     * Fields are assigned before show() so they are in place when onCreateView reads them.
     */
    public static void showPaymentDialog(BaseActivity activity, String digitalCurrency, String fiatCurrency,
                                         double fiatAmount, List<MatchAdvertise> advertises) {
        BuyOrderDialog dialog = new BuyOrderDialog(activity);
        dialog.digitalCurrency = digitalCurrency;
        dialog.fiatCurrency = fiatCurrency;
        dialog.fiatAmount = fiatAmount;
        dialog.advertises = advertises;
        dialog.show();
    }

    @Override
    public void onCreateView(View rootView) {
        spendAmountView = rootView.findViewById(R.id.tv_spend_amount);
        receiveCurrencyView = rootView.findViewById(R.id.tv_receive_currency);
        // The decimal conversion truncates rather than rounds, so at most two decimals survive; e.g. 12.345
        // becomes 1234 and shows as 12.34. Trailing zeros are then dropped.
        long spendAmountRaw = BigDecimal.valueOf(fiatAmount).movePointRight(2).longValue();
        String spendAmountStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.formatDoubleFromLong(spendAmountRaw, 2, 2));
        spendAmountView.setText(C2CUtils.getFiatUnit(fiatCurrency) + spendAmountStr);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        advertiseAdapter = new AdvertiseAdapter(activity);
        advertiseAdapter.setData(advertises);
        recyclerView.setAdapter(advertiseAdapter);
        bottomButton = rootView.findViewById(R.id.btn_bottom);

        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitOrder();
            }
        });
        // Preselects the first advertisement so the amount and the enabled button appear at once;
        // the list must not be empty.
        selectedAdvertise = advertises.get(0);
        // Runs asynchronously, so the updateReceiveAmount call right after gives the initial state
        // without waiting for the reply.
        loadPayMethods();
        updateReceiveAmount();
    }

    /**
     * Requests the user's payment-method entries for the paymentMethodId of every advertisement;
     * each id must parse as a long.
     */
    public final void loadPayMethods() {
        List<Long> cardIds = new ArrayList<>();
        for (MatchAdvertise advertise : advertises) {
            cardIds.add(Long.valueOf(advertise.paymentMethodId));
        }
        C2CManager.getInstance().getUserPayMethodList(cardIds, new ResultCallback<List<UserPayMethodData>>() {
            @Override
            public void onSuccess(List<UserPayMethodData> list) {
                for (UserPayMethodData item : list) {
                    // Only entries flagged to show detail are kept, and a later entry with the
                    // same name replaces an earlier one.
                    if (item.remarkItem.showDetail) {
                        payMethodDataMap.put(item.name, item);
                    }
                }
                // Rebinds the rows so their notes appear; errors are ignored, which leaves the
                // notes hidden.
                advertiseAdapter.notifyDataSetChanged();
                updateReceiveAmount();
            }

            @Override
            public void onError(SelnenorException exception) {

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_c2c_buy_payment;
    }

    public class AdvertiseAdapter extends BaseRecyclerAdapter<MatchAdvertise> {
        public AdvertiseAdapter(Context context) {
            super(context, R.layout.layout_c2c_buy_advertise_item);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, MatchAdvertise item) {
            // Reference identity, not equals, decides which row is highlighted.
            boolean checked = selectedAdvertise == item;
            // Checked rows get a stroke in the heading text color, and the others get the divider
            // color.
            holder.itemView.setBackground(DrawableUtils2.createStrokeDrawable(activity, 12, 1.0F, activity.getResources().getColor(checked ? R.color.text_h1 : R.color.dividingLine)));
            holder.findViewById(R.id.cursor_view).setBackgroundColor(C2CPayMethodHelper.getPayRemarkColor(item.paymentMethod));
            holder.setText(R.id.tv_unit, mContext.getString(R.string.c2c_unitrice) + ": ");
            holder.setText(R.id.tv_name, item.paymentMethod);
            holder.setText(R.id.tv_price, C2CUtils.getFiatUnit(fiatCurrency) + DecimalUtils.removeExtraZeroAtEnd(FiatCurrencyUtils.scaleValueToRawStr(item.price)));
            holder.findViewById(R.id.img_checked).setVisibility(checked ? View.VISIBLE : View.GONE);
            TextView noteTv = (TextView) holder.findViewById(R.id.t_pay_note);

            // The lookup uses the advertisement's paymentMethod string, so a note appears only
            // when that string equals a stored method name.
            UserPayMethodData userPayMethod = payMethodDataMap.get(item.paymentMethod);
            if (userPayMethod != null && !TextUtils.isEmpty(userPayMethod.getPrimaryItemValue())) {
                noteTv.setText(userPayMethod.getPrimaryItemValue());
                noteTv.setVisibility(View.VISIBLE);
            } else {
                noteTv.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole list is refreshed so the old row loses its highlight, and then the
                    // receive amount is recomputed from the new price.
                    selectedAdvertise = item;
                    advertiseAdapter.notifyDataSetChanged();
                    updateReceiveAmount();
                }
            });
        }
    }
}
