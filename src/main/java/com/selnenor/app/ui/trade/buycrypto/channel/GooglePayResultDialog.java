/*
 * Shows the result of a third-party purchase order and keeps it current by polling. onCreateView
 * draws a first state, either from a stored history model or as PROCESSING. It then starts a Timer
 * that calls requestOrderStatus. Each reply is stored in history and mapped by statusOf before
 * reaching updateView, which redraws only when the mapped status differs from lastStatus. Every
 * button action opens another screen and dismisses the dialog, and the dismiss listener cancels
 * the Timer, so polling stops whenever the dialog goes away.
 */
package com.selnenor.app.ui.trade.buycrypto.channel;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.callback.ResultCallback;
import app.wallet.ui.WalletFragment;
import decoration.DebouncedClickListener;

import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.trade.buycrypto.GooglePayOrder;
import com.selnenor.app.manager.trade.buycrypto.ThirdPartyHistoryModel;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHistoryActivity;
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class GooglePayResultDialog extends BaseDialog {
    public Context context;
    public GooglePayOrder order;
    /**
     * Null until onCreateView starts polling, and null again after stopPolling; the null check in
     * onCreateView keeps a second Timer from being created.
     */
    public Timer pollTimer;
    /**
     * Status last drawn by updateView; each poll result is compared against it so that unchanged
     * replies cause no redraw.
     */
    public String lastStatus;
    /**
     * Most recent order model from a successful poll; if it is set before the view is built,
     * onCreateView draws from it instead of PROCESSING.
     */
    public ThirdPartyHistoryModel history;

    public GooglePayResultDialog(Context context, GooglePayOrder order) {
        super(context);
        this.context = context;
        this.order = order;
        // Cancelling the Timer on dismiss is what ends polling, including when an open* method
        // calls dismiss().
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopPolling();
            }
        });
    }

    /**
     * A null order shows nothing, since polling needs its order id.
     */
    public static void show(Context context, GooglePayOrder order) {
        if (order == null) return;
        new GooglePayResultDialog(context, order).show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_buycrypto_credit_result;
    }

    @Override
    public void onCreateView(View view) {
        View closeBtn = findViewById(R.id.btn_close);
        closeBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                openOneClickBuy();
            }
        });
        // Drawing is forced (fore is true) so the first state appears even if lastStatus already
        // holds the same value.
        if (history != null) {
            updateView(statusOf(history), history, true);
        } else {
            updateView("PROCESSING", null, true);
        }

        // With delay 0 and period 2000 ms, the first status request goes out at once, then one
        // every two seconds until the Timer is cancelled.
        if (pollTimer == null && order != null) {
            pollTimer = new Timer();
            pollTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    requestOrderStatus();
                }
            }, 0, 2000);
        }
    }

    /**
     * Maps the free-text status by substring, case-insensitively. Text containing "succ" or
     * "complete" becomes SUCCEED, text containing "fai" becomes FAILED, and anything else stays
     * PROCESSING. For example, "Completed" gives SUCCEED and "Pending" gives PROCESSING.
     * statusStr must be non-null.
     */
    private static String statusOf(ThirdPartyHistoryModel history) {
        String statusStr = history.statusStr.toLowerCase(Locale.ROOT);
        if (statusStr.contains("succ") || statusStr.contains("complete")) {
            return "SUCCEED";
        } else if (statusStr.contains("fai")) {
            return "FAILED";
        }
        return "PROCESSING";
    }

    /**
     * Runs on the Timer thread; the answer arrives on the main thread, which stores it and redraws
     * when the status changed. Errors are ignored and the next tick simply retries.
     */
    public final void requestOrderStatus() {
        BuyCryptoHelper.requestGooglePayHistoryOrder(order.getOrderId(), new ResultCallback<ThirdPartyHistoryModel>() {
            @Override
            public void onSuccess(ThirdPartyHistoryModel result) {
                history = result;
                updateView(statusOf(result), result, false);
            }

            @Override
            public void onError(SelnenorException exception) {

            }
        });
    }

    /**
     * The fore flag bypasses the duplicate check. For example, after the first PROCESSING draw, a
     * poll returning "Pending" maps to PROCESSING, equals lastStatus and returns without touching
     * the views; a later "Completed" maps to SUCCEED and redraws. The SUCCEED branch reads
     * currencyAmount and currency from order, so that branch needs a non-null model; the first
     * call, which passes null, only reaches the PROCESSING branch.
     */
    public final void updateView(String status, ThirdPartyHistoryModel order, boolean fore) {
        if (StringUtil.equals(status, lastStatus) && !fore) {
            return;
        }
        Context ctx = context;
        lastStatus = status;
        ImageView ivIcon = findViewById(R.id.icon);
        ivIcon.setRotation(0);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvDesc = findViewById(R.id.tv_desc);
        Button btnViewSpot = findViewById(R.id.btn_bottom);
        Button btnLeftOption = findViewById(R.id.btn_left_option);
        // The left button is hidden on every redraw and shown again only for SUCCEED, so it goes
        // away if the status moves off success.
        btnLeftOption.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        String buyAgain = ctx.getString(R.string.buycrypto_buyCrypto);
        if (status.equals("SUCCEED")) {
            ivIcon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_trade_result_success));
            tvTitle.setText(R.string.buycrypto_b2c_transcation_completed);
            tvDesc.setText(ctx.getString(R.string.buycrypto_b2c_buy_suc, order.currencyAmount + " " + order.currency));
            btnLeftOption.setVisibility(View.VISIBLE);
            btnLeftOption.setText(ctx.getString(R.string.buycrypto_b2c_view_asset));
            btnLeftOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSpotAccount();
                }
            });
            // Each branch rebinds the bottom button's listener, replacing whatever an earlier
            // status set.
            btnViewSpot.setText(buyAgain);
            btnViewSpot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openOneClickBuy();
                }
            });

        } else if (status.equals("FAILED")) {
            ivIcon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_trade_result_fail));
            tvDesc.setText(R.string.oneclicksell_errorAgain);
            tvTitle.setText(R.string.buycrypto_b2c_payment_failed);
            btnViewSpot.setText(buyAgain);
            btnViewSpot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openOneClickBuy();
                }
            });
        } else {
            ivIcon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_trade_result_progress));
            tvTitle.setText(R.string.buycrypto_b2c_transcation_processing);
            tvDesc.setText(R.string.buycrypto_b2c_processing_note);
            // While the order is processing, the bottom button leads to the order history instead
            // of a new purchase.
            btnViewSpot.setText(context.getString(R.string.creditsell_viewHistory));
            btnViewSpot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHistory();
                }
            });
        }
    }

    private void stopPolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Each open* method starts the next screen first and then dismisses, which in turn stops
     * polling through the dismiss listener.
     */
    public final void openOneClickBuy() {
        OneClickBuyCryptoActivity.Companion.start(context);
        dismiss();
    }

    public final void openSpotAccount() {
        WalletFragment.startAccount(context, AccountType.Spot);
        dismiss();
    }

    public final void openHistory() {
        BuyCryptoHistoryActivity.start(context, 9);
        dismiss();
    }
}
