/*
 * Bottom sheet that sets a price alert for one symbol at a given price, as either a repeating or a
 * one-time alert. The static show() assigns the public fields, displays the sheet and logs an
 * "add_alert" click. onCreateView labels both rows with the symbol's display name and price. Each
 * row calls submitAlert, which turns the price text into an integer scaled by the contract or
 * quote-currency precision and works out the direction against lastPrice. It then passes a
 * PriceAlert to submitRequest, which shows a loading dialog while AlertManager adds the alert and
 * toasts the outcome.
 */
package app.kline3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.DecimalUtils;
import app.util.DrawableUtils2;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;

import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.alert.AlertManager;
import com.selnenor.app.ui.main.kline.controller.KLineUIType;

import app.product.ProductConfig;

import app.log.Toast2;

import app.event.PriceAlert;

import app.analytics.Analytics2;

import app.net.callback.ResultCallback;

import decoration.DebouncedClickListener;

public class PriceAlertDialog extends BaseBottomSheetDialog {

    /**
     * Assigns every field before calling show(), so onCreateView and submitAlert see them set.
     * trackClick logs only for contract symbols on Normal or Mini charts, so spot alerts log
     * nothing here.
     */
    public static PriceAlertDialog show(Context context, String symbol, String price, boolean isContract, float lastPrice, KLineUIType type) {
        PriceAlertDialog priceAlertDlg = new PriceAlertDialog(context);
        priceAlertDlg.symbol = symbol;
        priceAlertDlg.price = price;
        priceAlertDlg.contract = isContract;
        priceAlertDlg.lastPrice = lastPrice;
        priceAlertDlg.uiType = type;
        priceAlertDlg.show();
        priceAlertDlg.trackClick(type, "add_alert");
        return priceAlertDlg;
    }

    public PriceAlertDialog(Context context) {
        super(context);
    }

    /**
     * Compared with the entered price to choose the alert direction: strictly greater means up.
     */
    public float lastPrice;
    public String symbol;
    /**
     * Target price as text, used both in the labels and, once parsed, for the request; a value
     * that parses to 0 makes submitAlert return without doing anything.
     */
    public String price;
    public boolean contract;
    /**
     * Defaults to true, which sends "last" as the source type; false sends "market".
     */
    public boolean useLastPrice = true;
    public KLineUIType uiType;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_kline_price_alert;
    }

    @Override
    public void onCreateView(View rootView) {
        //repeat once 按钮背景颜色
        rootView.findViewById(R.id.img_repeat).setBackground(DrawableUtils2.createSolidDrawable(mContext,4, mContext.getResources().getColor(R.color.coin_bg)));
        rootView.findViewById(R.id.img_once).setBackground(DrawableUtils2.createSolidDrawable(mContext,4,mContext.getResources().getColor(R.color.coin_bg)));

        TextView txtRepeat = rootView.findViewById(R.id.tv_repeat);
        TextView txtOnce = rootView.findViewById(R.id.tv_once);
        // Both rows get the same label, with the price wrapped in brackets, e.g. price "65000"
        // becomes "(65000)".
        String text = StringUtil.format(mContext.getString(R.string.alert_add_price), ConfigManager.getInstance().getDisplayName(symbol), "(" + price + ")");
        txtRepeat.setText(text);
        txtOnce.setText(text);

        rootView.findViewById(R.id.layout_alert_repeat).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // Sends a repeating alert (repeat flag 1) and closes the sheet at once; the
                // network result arrives later as a toast from submitRequest's callback.
                submitAlert(true);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        rootView.findViewById(R.id.layout_alert_once).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                submitAlert(false);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Cancel only closes the sheet: no request and no analytics.
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    public final void submitAlert(boolean repeat) {
        double priceNum = DecimalUtils.parseDoubleSafe(price);
        // A zero price stops here before tracking, so no click is logged, no loading dialog
        // appears and no request is sent.
        if (priceNum == 0) {
            return;
        }
        trackClick(uiType, repeat ? "add_alert_repeat" : "add_alert_once");
        String priceType = contract ? "contract" : "spot";
        String sourceType = useLastPrice ? "last" : "market";
        // Precision is the contract's price scale for contracts, or for spot the value scale of
        // the product's quote currency.
        int contractScale;
        if (contract) {
            contractScale = ConfigManager.getInstance().contractPriceScale(symbol);
        } else {
            // For a spot symbol the product config must exist, because its quoteCurrency is read
            // directly.
            ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            contractScale = ConfigManager.getInstance().currencyValueScale(productConfig.quoteCurrency);
        }
        // Fixed-point price, e.g. "1.2345" at scale 2 gives 1.2345 × 100 = 123.45, which rounds to
        // 123.
        long priceStandard = Math.round((priceNum) * Math.pow(10, contractScale));
        double priceChoose = DecimalUtils.parseDoubleSafe(price);
        // A price equal to lastPrice gives false, so it is treated the same as a price below.
        boolean isPriceUp = priceChoose > lastPrice;
        // The alert carries both the scaled long and the raw price string, with repeat encoded as
        // 1 or 0.
        PriceAlert priceAlert = new PriceAlert(symbol, priceStandard, price, priceType, sourceType, repeat ? 1 : 0, isPriceUp);
        submitRequest(priceAlert);
    }

    public final void submitRequest(PriceAlert alert) {
        // Dual-side is requested only for contract symbols that support two-way contracts; spot
        // alerts always send false.
        boolean dualSide = contract && SymbolUtils.isSupportTwoWayContract(symbol);
        // The loading dialog is cancelled in both callbacks, so it never outlives the request on
        // either success or error.
        DialogUtils.showLoadingDialog();
        AlertManager.getInstance().addAlert(alert, dualSide, new ResultCallback() {
            @Override
            public void onError(SelnenorException exception) {
                DialogUtils.cancelLoadingDialog();
                Toast2.error(mContext.getString(R.string.FundsFailed));
            }

            @Override
            public void onSuccess(Object result) {
                DialogUtils.cancelLoadingDialog();
                Toast2.success(mContext.getString(R.string.AlertSuccessfullyAdded));
            }
        });
    }

    /**
     * Logs only when contract is true: Normal maps to "contract_charts" and Mini to "contract".
     * Every other UI type logs nothing.
     */
    public final void trackClick(KLineUIType uiType, String click) {
        if (contract && (uiType == KLineUIType.Normal || uiType == KLineUIType.Mini)) {
            Analytics2.click(uiType == KLineUIType.Normal ? "contract_charts" : "contract", click);
        }
    }

}
