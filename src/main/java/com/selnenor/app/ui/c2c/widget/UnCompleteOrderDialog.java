/*
 * Shows an alert for an unfinished C2C order with a countdown to its deadline, which is chosen
 * from the order status. A timer redraws the countdown each second on the UI thread. Confirm opens
 * the order screen for its status, and every close goes through dismiss, which stops the timer.
 */
package com.selnenor.app.ui.c2c.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.c2c.C2COrderNavigator;
import app.util.TimeUtils;

import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.manager.c2c.item.OrderInfo;

import java.util.Timer;
import java.util.TimerTask;

public class UnCompleteOrderDialog extends BaseDialog {
    public OrderInfo orderInfo;
    public TextView timeLeftView;
    /**
     * Epoch milliseconds; it stays 0 for statuses other than the three handled, so the countdown
     * then shows 00:00.
     */
    public long deadline;
    public Activity activity;
    private Timer timer;

    //未完成订单弹窗
    public UnCompleteOrderDialog(Activity context, OrderInfo orderInfo) {
        super(context);
        this.activity = context;
        this.orderInfo = orderInfo;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_un_complete_order_alert;
    }

    @Override
    public void onCreateView(View parent) {
        timeLeftView = findViewById(R.id.timeLeftTv);
        findViewById(R.id.btn_cancel).setOnClickListener(this::onCloseClick);
        findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClick);
        // Calls equals on the status, so the status must be non-null here.
        if (orderInfo.status.equals("Pending_payment")){
            deadline = orderInfo.getFiatPayLimitTime();
        }else if (orderInfo.status.equals("Pending_transfer_confirm")||orderInfo.status.equals("Transferring")){
            deadline = orderInfo.getReleaseCryptoLimitTime();
        }
        updateCountdown();
        timer = new Timer();
        // Runs at once and then every 1000 ms on the timer's own thread, so the view update is
        // posted to the activity's UI thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (isShowing() && timeLeftView != null) {
                    activity.runOnUiThread(UnCompleteOrderDialog.this::updateCountdown);
                    // Once the deadline has passed, the task cancels itself after posting a last
                    // update.
                    if (deadline < System.currentTimeMillis()) {
                        cancel();
                    }
                }
            }
        }, 0, 1000);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Both buttons, back and a tap outside all close through here, so the timer stops with it.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void onConfirmClick(View view) {
        C2COrderNavigator.jumpByOrderStatus(activity,orderInfo);
        dismiss();
    }


    private void updateCountdown() {
        // Counts whole seconds left, truncated; for example, 125400 ms left gives 125 s, which is
        // split into 2 min and 5 s and joined with a colon.
        long second = (deadline - System.currentTimeMillis()) / 1000;
        if (second <= 0) {
            timeLeftView.setText("00:00");
            return;
        }
        int min = (int) (second / 60);
        int sec = (int) (second - min * 60);
        String time = TimeUtils.getTwoDigitTimeStr(min) + ":" + TimeUtils.getTwoDigitTimeStr(sec);
        timeLeftView.setText(time);
    }
}
