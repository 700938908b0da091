/*
 * Shows one order's details as a list of label and value rows in a bottom sheet. Each static start
 * method returns early on a null context or model; otherwise it stores the model in its own field
 * and calls show(). When the view is created, initView checks the fields in a fixed order and
 * builds rows for the first one that is non-null. Every row goes through the five-argument addRow,
 * which inflates an item layout, optionally adds a copy button or an icon, and appends it to
 * container. Status text is mapped to completed, failed or processing, each with its own color.
 */
package com.selnenor.app.ui.trade.buycrypto.history;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.log.Toast2;
import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.TimeUtils;
import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.manager.trade.buycrypto.CreditHistoryOrder;
import com.selnenor.app.manager.trade.buycrypto.FiatHistoryModel;
import com.selnenor.app.manager.trade.buycrypto.PaybisHistoryOrder;
import com.selnenor.app.manager.trade.buycrypto.ThirdPartyHistoryModel;
import com.selnenor.app.manager.trade.fiat.item.EvneLorOrder;
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawOrder;

import java.util.Locale;

public class OrderDetailDialog extends BaseBottomSheetDialog {
    /**
     * Each start method sets exactly one of these fields. initView uses the first non-null one in
     * this order: thirdPartyOrder, otcOrder, creditOrder, paybisOrder, evneLorOrder,
     * fiatWithdrawOrder.
     */
    public ThirdPartyHistoryModel thirdPartyOrder = null;
    public FiatHistoryModel otcOrder = null;
    public CreditHistoryOrder creditOrder = null;
    public EvneLorOrder evneLorOrder = null;
    public FiatWithdrawOrder fiatWithdrawOrder = null;
    public PaybisHistoryOrder paybisOrder = null;
    /**
     * Rows are appended here. initView assigns this field before it adds any row, and addRow needs
     * it to be set.
     */
    public LinearLayout container;

    public OrderDetailDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_buycrypto_history_order_detail;
    }

    /**
     * Each call builds a new dialog, and the model field is assigned before show(). A null context
     * or model makes the call do nothing.
     */
    public static void startThirdPartyDetail(Context context, ThirdPartyHistoryModel model) {
        if (context != null && model != null) {
            OrderDetailDialog dlg = new OrderDetailDialog(context);
            dlg.thirdPartyOrder = model;
            dlg.show();
        }
    }

    public static void startOtcDetail(Context context, FiatHistoryModel model) {
        if (context != null && model != null) {
            OrderDetailDialog dlg = new OrderDetailDialog(context);
            dlg.otcOrder = model;
            dlg.show();
        }
    }

    public static void startCreditDetail(Context context, CreditHistoryOrder model) {
        if (context != null && model != null) {
            OrderDetailDialog dlg = new OrderDetailDialog(context);
            dlg.creditOrder = model;
            dlg.show();
        }
    }

    public static void startEvneLorDetail(Context context, EvneLorOrder model) {
        if (context != null && model != null) {
            OrderDetailDialog dlg = new OrderDetailDialog(context);
            dlg.evneLorOrder = model;
            dlg.show();
        }
    }

    public static void startFiatWithdrawDetail(Context context, FiatWithdrawOrder model) {
        if (context != null && model != null) {
            OrderDetailDialog dlg = new OrderDetailDialog(context);
            dlg.fiatWithdrawOrder = model;
            dlg.show();
        }
    }

    public static void startPaybisDetail(Context context, PaybisHistoryOrder model) {
        if (context != null && model != null) {
            OrderDetailDialog dlg = new OrderDetailDialog(context);
            dlg.paybisOrder = model;
            dlg.show();
        }
    }

    @Override
    public void onCreateView(View view) {
        initView();
    }

    public final void initView() {
        container = (LinearLayout) findViewById(R.id.layout_container);
        if (thirdPartyOrder != null) {
            // In every branch, only the order ID row enables the copy button.
            addRow(R.string.buycrypto_OrderID, thirdPartyOrder.orderId, true);
            addOrderTypeRow(thirdPartyOrder.isBuy(), thirdPartyOrder.currency);
            addRow(R.string.evneLor_payMethod, thirdPartyOrder.getPayMethodStr(mContext));
            addRowWithIcon(R.string.c2c_fiatamo, thirdPartyOrder.fiatAmount + " " + thirdPartyOrder.fiat, FiatCurrencyUtils.getIconUrl(thirdPartyOrder.fiat));
            addRowWithIcon(R.string.c2c_cryptoamo, thirdPartyOrder.currencyAmount + " " + thirdPartyOrder.currency, CurrencyUtils.getIconUrl(thirdPartyOrder.currency));
            addRow(R.string.buycrypto_UnitPrice, thirdPartyOrder.price + " " + thirdPartyOrder.fiat);
            addStatusRow(thirdPartyOrder.statusStr);
            addRow(R.string.buycrypto_OrderHistoryTime, TimeUtils.timeStr(thirdPartyOrder.createTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (otcOrder != null) {
            addRow(R.string.buycrypto_OrderID, otcOrder.orderId, true);
            addOrderTypeRow(otcOrder.isBuy(), otcOrder.digitalCurrency);
            addRow(R.string.evneLor_payMethod, otcOrder.getPayMethodStr(mContext));
            addRowWithIcon(R.string.c2c_fiatamo, otcOrder.fiatAmount + " " + otcOrder.fiatCurrency, FiatCurrencyUtils.getIconUrl(otcOrder.fiatCurrency));
            addRowWithIcon(R.string.c2c_cryptoamo, otcOrder.digitalAmount + " " + otcOrder.digitalCurrency, CurrencyUtils.getIconUrl(otcOrder.digitalCurrency));
            addRow(R.string.buycrypto_UnitPrice, otcOrder.price + " " + otcOrder.fiatCurrency);
            // Unlike the thirdPartyOrder branch, the otcOrder, creditOrder and paybisOrder
            // branches also add a fee row from getFeeStr.
            addRow(R.string.withdrawFeeStr, otcOrder.getFeeStr());
            addStatusRow(otcOrder.status);
            addRow(R.string.buycrypto_OrderHistoryTime, TimeUtils.timeStr(otcOrder.time, "yyyy-MM-dd HH:mm:ss"));
        } else if (creditOrder != null) {
            addRow(R.string.buycrypto_OrderID, creditOrder.orderId, true);
            addOrderTypeRow(creditOrder.isBuy(), creditOrder.digitalCurrency);
            // The credit branch shows a fixed credit card label instead of reading a pay method
            // from the order.
            addRow(R.string.evneLor_payMethod, mContext.getString(R.string.buycrypto_b2c_creadit_card));
            addRowWithIcon(R.string.c2c_fiatamo, creditOrder.fiatAmount + " " + creditOrder.fiatCurrency, FiatCurrencyUtils.getIconUrl(creditOrder.fiatCurrency));
            addRowWithIcon(R.string.c2c_cryptoamo, creditOrder.digitalAmount + " " + creditOrder.digitalCurrency, CurrencyUtils.getIconUrl(creditOrder.digitalCurrency));
            addRow(R.string.buycrypto_UnitPrice, creditOrder.unitPrice + " " + creditOrder.fiatCurrency);
            addRow(R.string.withdrawFeeStr, creditOrder.getFeeStr());
            addStatusRow(creditOrder.status);
            addRow(R.string.buycrypto_OrderHistoryTime, TimeUtils.timeStr(creditOrder.createTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (paybisOrder != null) {
            addRow(R.string.buycrypto_OrderID, paybisOrder.orderId, true);
            addOrderTypeRow(paybisOrder.isBuy(), paybisOrder.digitalCurrency);
            addRow(R.string.evneLor_payMethod, paybisOrder.getPayMethodStr(mContext));
            addRowWithIcon(R.string.c2c_fiatamo, paybisOrder.fiatAmount + " " + paybisOrder.fiatCurrency, FiatCurrencyUtils.getIconUrl(paybisOrder.fiatCurrency));
            addRowWithIcon(R.string.c2c_cryptoamo, paybisOrder.digitalAmount + " " + paybisOrder.digitalCurrency, CurrencyUtils.getIconUrl(paybisOrder.digitalCurrency));
            addRow(R.string.buycrypto_UnitPrice, paybisOrder.unitPrice + " " + paybisOrder.fiatCurrency);
            addRow(R.string.withdrawFeeStr, paybisOrder.getFeeStr());
            addStatusRow(paybisOrder.status);
            addRow(R.string.buycrypto_OrderHistoryTime, TimeUtils.timeStr(paybisOrder.createTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (evneLorOrder != null) {
            // This row shows and copies outerOrderId.
            addRow(R.string.buycrypto_OrderID, evneLorOrder.outerOrderId, true);
            addRow(R.string.oneclicksell_orderTYpe, evneLorOrder.opCategoryName);
            addRow(mContext.getString(R.string.evneLor_payMethod), evneLorOrder.payMethod);
            addRowWithIcon(R.string.buycrypto_FiatAmount, DecimalUtils.removeExtraZeroAtEnd(FiatCurrencyUtils.formatAmount(evneLorOrder.fiatCurrency,
                    evneLorOrder.fiatAmount)) + " " + evneLorOrder.fiatCurrency, FiatCurrencyUtils.getIconUrl(evneLorOrder.fiatCurrency));
            addStatusRow(evneLorOrder.status);
            addRow(R.string.buycrypto_OrderHistoryTime, TimeUtils.timeStr(evneLorOrder.outerCompleteTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (fiatWithdrawOrder != null) {
            addRow(R.string.buycrypto_OrderID, fiatWithdrawOrder.orderId, true);
            addRow(R.string.oneclicksell_orderTYpe, fiatWithdrawOrder.opCategoryName);
            addRowWithIcon(R.string.fiatWithdraw_withAcc, DecimalUtils.removeExtraZeroAtEnd(FiatCurrencyUtils.formatAmount(fiatWithdrawOrder.fiatCurrency,
                    fiatWithdrawOrder.fiatAmount)) + " " + fiatWithdrawOrder.fiatCurrency, FiatCurrencyUtils.getIconUrl(fiatWithdrawOrder.fiatCurrency));
            // Bank name and account number are shown as plain rows with no copy button.
            addRow(getStringRes(R.string.fiatWithdraw_bankName), fiatWithdrawOrder.bankName);
            addRow(getStringRes(R.string.fiatWithdraw_bankAccount), fiatWithdrawOrder.bankAccountNumber);
            addStatusRow(fiatWithdrawOrder.status);
            addRow(R.string.buycrypto_OrderHistoryTime, TimeUtils.timeStr(fiatWithdrawOrder.createTime, "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * With isBuy true and currency "BTC", the row reads the buy label, a space and "BTC". With
     * isBuy false, it uses the sell label.
     */
    public final void addOrderTypeRow(boolean isBuy, String currency) {
        addRow(R.string.oneclicksell_orderTYpe, (isBuy ? getStringRes(R.string.orderBuy) : getStringRes(R.string.orderSell)) + " " + currency);
    }

    /**
     * The int-title overloads resolve the string resource first. All overloads delegate to the
     * five-argument addRow with color 0, no copy and no icon, unless those are passed in.
     */
    public final void addRow(int titleId, String value) {
        addRow(mContext.getString(titleId), value, 0, false, null);
    }

    public final void addRowWithIcon(int titleId, String value, String url) {
        addRow(getStringRes(titleId), value, 0, false, url);
    }

    public final void addRow(int titleId, String value, boolean copy) {
        addRow(getStringRes(titleId), value, 0, copy, null);
    }

    public final void addRow(String title, String value) {
        addRow(title, value, 0, false, null);
    }

    /**
     * A color of 0 keeps the layout's value color, and any non-zero color int replaces it. The
     * copy button and the icon are changed only when requested; otherwise they stay as the layout
     * defines them.
     */
    public final void addRow(String title, String value, int color, boolean isCopy, String icon) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflating with container as the parent but attachToRoot false returns the row
        // unattached, so it can be added below with explicit params.
        View layout = layoutInflater.inflate(R.layout.layout_buycrypto_detail_item, container, false);
        TextView title_left = layout.findViewById(R.id.tv_title);
        TextView title_right = layout.findViewById(R.id.tv_value);
        ImageView img_show = layout.findViewById(R.id.img_left);
        ImageView img_copy = layout.findViewById(R.id.img_copy);
        title_left.setText(title);
        title_right.setText(value);
        if (color != 0) {
            title_right.setTextColor(color);
        }
        if (isCopy) {
            img_copy.setVisibility(View.VISIBLE);
            img_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // value is captured from this call, so each row's button copies its own value
                    // and then shows a success toast.
                    ClipboardUtils.copyToClipBoard(mContext, value);
                    Toast2.success(getStringRes(R.string.Copied));
                }
            });
        }
        // A null or empty icon leaves the image view untouched. Otherwise Glide loads the URL into
        // it.
        if (!TextUtils.isEmpty(icon)) {
            img_show.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(icon).into(img_show);
        }
        // Each row is full width and as tall as its content, with a 20 dp top margin that
        // DensityUtils converts to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dp2px(20.0F);
        container.addView(layout, params);
    }

    /**
     * Orange is the default color. "Success" is lowercased to "success" and shown as completed in
     * upColor. "FAIL" is shown as failed in downColor. "waiting" stays as processing in orange.
     * The success test runs before the failure test.
     */
    public final void addStatusRow(String status) {
        String state = status.toLowerCase(Locale.ROOT);
        Resources res = mContext.getResources();
        int colorAmo = res.getColor(R.color.orange_main);
        int colorSucess = res.getColor(R.color.upColor);
        int colorFail = res.getColor(R.color.downColor);
        String statusStr;
        int color = colorAmo;
        if (state.contains("succ") || state.contains("complete")) {
            statusStr = getStringRes(R.string.FundsCompleted);
            color = colorSucess;
        } else if (state.contains("fai")) {
            statusStr = getStringRes(R.string.buycrypto_OrderHistoryFai);
            color = colorFail;
        } else {
            statusStr = getStringRes(R.string.buycrypto_OrderHistoryPro);
        }
        addRow(getStringRes(R.string.buycrypto_OrderHistorySta), statusStr, color, false, null);
    }

    /**
     * Resolves a string resource through the dialog's context.
     */
    private String getStringRes(int id) {
        return mContext.getString(id);
    }
}
