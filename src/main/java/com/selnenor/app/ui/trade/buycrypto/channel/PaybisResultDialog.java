/*
 * Shows the result of a channel order and polls its status until the dialog is dismissed.
 * onCreateView draws a first state, from history if one is already stored or as PROCESSING. It
 * then starts a Timer that calls requestOrderStatus at once and every 2000 ms after that. Each
 * successful reply replaces history, and its wrapStatus goes straight to updateView, which redraws
 * only when it differs from lastStatus. Buttons open another screen and dismiss the dialog, and
 * the dismiss listener cancels the Timer.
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
import com.selnenor.app.manager.trade.buycrypto.PaybisHistoryOrder;
import com.selnenor.app.manager.trade.buycrypto.PaybisOrder;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHistoryActivity;
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity;

import java.util.Timer;
import java.util.TimerTask;

public class PaybisResultDialog extends BaseDialog {
    public Context context;
    public PaybisOrder order;
    /**
     * Created once in onCreateView and cancelled on dismiss; the null check in onCreateView avoids
     * starting a second Timer.
     */
    public Timer pollTimer;
    /**
     * Status last drawn; a poll result equal to it skips the redraw.
     */
    public String lastStatus;
    public PaybisHistoryOrder history;

    public PaybisResultDialog(Context context, PaybisOrder order) {
        super(context);
        this.context = context;
        this.order = order;
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopPolling();
            }
        });
    }

    /**
     * A null order shows nothing, since requestOrderStatus reads its orderId.
     */
    public static void show(Context context, PaybisOrder order) {
        if (order == null) return;
        new PaybisResultDialog(context, order).show();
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
        // fore is true so the first state is drawn whatever lastStatus holds.
        if (history != null) {
            updateView(history.wrapStatus, history, true);
        } else {
            updateView("PROCESSING", null, true);
        }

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
     * Runs on the Timer's thread on every tick. Errors are dropped, so a failed request changes
     * nothing and the next tick simply tries again.
     */
    private void requestOrderStatus() {
        BuyCryptoHelper.requestPaybisOrder(order.orderId, new ResultCallback<PaybisHistoryOrder>() {
            @Override
            public void onSuccess(PaybisHistoryOrder result) {
                history = result;
                updateView(history.wrapStatus, history, false);
            }

            @Override
            public void onError(SelnenorException exception) {
            }
        });
    }

    /**
     * wrapStatus is compared exactly as given: only "SUCCEED" or "FAILED" select those branches,
     * and any other non-null value shows the processing state. Both of those branches read from
     * order, so they need a non-null model; the first call, which passes null, only reaches
     * processing.
     */
    public final void updateView(String status, PaybisHistoryOrder order, boolean fore) {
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
        // Hidden on every redraw and shown only for success, so the button goes away when the
        // status leaves SUCCEED.
        btnLeftOption.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        String buyAgain = ctx.getString(R.string.buycrypto_buyCrypto);
        if (status.equals("SUCCEED")) {
            ivIcon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_trade_result_success));
            tvTitle.setText(R.string.buycrypto_b2c_transcation_completed);
            tvDesc.setText(ctx.getString(R.string.buycrypto_b2c_buy_suc, order.digitalAmount + " " + order.digitalCurrency));
            btnLeftOption.setVisibility(View.VISIBLE);
            btnLeftOption.setText(ctx.getString(R.string.buycrypto_b2c_view_asset));
            btnLeftOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSpotAccount();
                }
            });
            btnViewSpot.setText(buyAgain);
            btnViewSpot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openOneClickBuy();
                }
            });

        } else if (status.equals("FAILED")) {
            ivIcon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_trade_result_fail));
            // The failure text comes from the order model itself rather than from a fixed string.
            tvDesc.setText(order.getErrorMsg(context));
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
            btnViewSpot.setText(context.getString(R.string.creditsell_viewHistory));
            btnViewSpot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHistory();
                }
            });
        }
    }

    /**
     * Calling this again does nothing, because the first call leaves pollTimer null.
     */
    private void stopPolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Each open* method starts its target screen and then dismisses, and dismissing stops polling
     * through the dismiss listener.
     */
    private void openOneClickBuy() {
        OneClickBuyCryptoActivity.Companion.start(context);
        dismiss();
    }

    private void openSpotAccount() {
        WalletFragment.startAccount(context, AccountType.Spot);
        dismiss();
    }

    private void openHistory() {
        BuyCryptoHistoryActivity.start(context, 8);
        dismiss();
    }
}
