/*
 * Shows the result screen after a transfer in, a transfer out or a subscription, choosing the mode
 * from an int extra. onCreate reads the extras, hides the "to" row, then hides or fills the other
 * rows for the chosen mode. Any other mode value changes nothing beyond that. The main button logs
 * an analytics event and, for subscriptions, opens the fixed-earn transfer-in screen before
 * finishing. The check button opens the earnings web page and finishes.
 * goFinResultActivityByTransferOut is the only launcher shown here; the other modes rely on
 * callers setting the same extra keys.
 */
package com.selnenor.app.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.util.NumberUtils;
import app.util.currency.CurrencyUtils;
import earn2.AppUrls;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.web.WebViewActivity;

@NBSInstrumented
public class FinResultActivity extends BaseActivity {

    /**
     * Mode codes, carried in the withdraw_chainname extra; onCreate compares the extra against
     * these three values.
     */
    public final static int RESULT_TRANSFER_IN = 1;
    public final static int RESULT_TRANSFER_OUT = 2;
    public final static int RESULT_TRANSFER_SUBS = 3;

    public String withdrawCurrency;
    public boolean fromUserModel = false;

    /**
     * Always launches in transfer-out mode; transInAmount is a numeric string that onCreate parses
     * and reformats.
     */
    public static void goFinResultActivityByTransferOut(Context context, String withdrawCurrency,
                                                        String transInAmount, boolean fromUserModel) {
        Intent intent = new Intent(context, FinResultActivity.class);
        intent.putExtra("withdraw_currency", withdrawCurrency);
        intent.putExtra("withdraw_chainname", RESULT_TRANSFER_OUT);
        intent.putExtra("fin_transfer_in_amount", transInAmount);
        intent.putExtra("isFormUsrmodel", fromUserModel);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fin_result);
        withdrawCurrency = getIntent().getStringExtra("withdraw_currency");
        // The default of -1 matches none of the three modes, so with no extra every branch is
        // skipped.
        int type = getIntent().getIntExtra("withdraw_chainname", -1);
        String transInAmount = getIntent().getStringExtra("fin_transfer_in_amount");
        fromUserModel = getIntent().getBooleanExtra("isFormUsrmodel", false);
        // 1:转入 2:转出

        View tvToTitle = findViewById(R.id.t_to);
        View tvAmountTitle = findViewById(R.id.t_amount);
        View tvDeruDate = findViewById(R.id.t_dura);
        View tvApyTitle = findViewById(R.id.t_apy);
        View tvExpGainsTitle = findViewById(R.id.t_earn);
        View tvStartDate = findViewById(R.id.t_start);
        View tvEndTitle = findViewById(R.id.t_end);

        TextView tvToStr = findViewById(R.id.t_to_str);
        TextView tvAmountStr = findViewById(R.id.t_amount_str);
        TextView tvDeruStr = findViewById(R.id.t_dura_str);
        TextView tvApyStr = findViewById(R.id.t_apy_str);
        TextView tvExpGainStr = findViewById(R.id.t_earn_str);
        TextView tvStartStr = findViewById(R.id.t_start_str);
        TextView tvEndStr = findViewById(R.id.t_end_str);


        // Hidden up front for all modes; only the transfer-out branch shows it again.
        tvToTitle.setVisibility(View.GONE);
        tvToStr.setVisibility(View.GONE);
        TextView btnConfirm = findViewById(R.id.btn);
        // Transfer-in keeps only the amount and APY rows, showing the amount string exactly as
        // passed and the rate from a separate extra.
        if (type == RESULT_TRANSFER_IN) {
            tvDeruDate.setVisibility(View.GONE);
            tvDeruStr.setVisibility(View.GONE);
            tvExpGainsTitle.setVisibility(View.GONE);
            tvExpGainStr.setVisibility(View.GONE);
            tvStartDate.setVisibility(View.GONE);
            tvStartStr.setVisibility(View.GONE);
            tvEndTitle.setVisibility(View.GONE);
            tvEndStr.setVisibility(View.GONE);

            tvAmountStr.setText(transInAmount);
            tvApyStr.setText(getIntent().getStringExtra("fin_transfer_in_ratestr"));
            btnConfirm.setText(R.string.investmentTransferIn);
        } else if (type == RESULT_TRANSFER_OUT) {
            tvDeruDate.setVisibility(View.GONE);
            tvDeruStr.setVisibility(View.GONE);
            tvExpGainsTitle.setVisibility(View.GONE);
            tvExpGainStr.setVisibility(View.GONE);
            tvApyTitle.setVisibility(View.GONE);
            tvApyStr.setVisibility(View.GONE);
            tvStartDate.setVisibility(View.GONE);
            tvStartStr.setVisibility(View.GONE);
            tvEndTitle.setVisibility(View.GONE);
            tvEndStr.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);
            findViewById(R.id.split).setVisibility(View.GONE);
            tvToTitle.setVisibility(View.VISIBLE);
            tvToStr.setVisibility(View.VISIBLE);

            double v = NumberUtils.parseDoubleSafe(transInAmount);
            int scale = CurrencyUtils.getAssetDisplayPrecision(withdrawCurrency);
            // The parsed amount is fixed to the currency's display precision and followed by a
            // space and the currency code; the other modes show their amount text unchanged.
            tvAmountStr.setText(NumberUtils.safeFixed(v, scale) + " " + withdrawCurrency);
        } else if (type == RESULT_TRANSFER_SUBS) {
            tvAmountStr.setText(transInAmount);
            tvDeruStr.setText(getIntent().getStringExtra("dura_days"));
            tvApyStr.setText(getIntent().getStringExtra("fin_transfer_in_ratestr"));
            tvExpGainStr.setText(getIntent().getStringExtra("earnings"));
            tvStartStr.setText(getIntent().getStringExtra("start_date"));
            tvEndStr.setText(getIntent().getStringExtra("end_date"));
        }


        // The lambda captures type, so it branches on the mode fixed in onCreate.
        btnConfirm.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Transfer-in only logs the event; finishing then returns the user to the screen
            // below.
            if (type == RESULT_TRANSFER_IN) {
                Analytics2.event("transfer_in_again", null);
            } else if (type == RESULT_TRANSFER_SUBS) {
                Analytics2.event("subscribe_in_again", null);
                // Opens the subscription flow again for the same currency before this screen
                // closes.
                EarnTransferInActivity.Companion.startFixedEarn(mContext, withdrawCurrency,
                        -1L);
            }
            // Runs for every mode, so the result screen never stays on the back stack after the
            // button is pressed.
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });
        findViewById(R.id.btn_check).setOnClickListener(this::onCheckEarningsClicked);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Opens the earnings page with an empty title and then finishes, so pressing back from the
     * page skips this screen.
     */
    private void onCheckEarningsClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        WebViewActivity.start(mContext, "", AppUrls.getMyEarningUrl());
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Lifecycle, touch and key overrides from here on only bracket the base calls with
     * instrumentation hooks.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
