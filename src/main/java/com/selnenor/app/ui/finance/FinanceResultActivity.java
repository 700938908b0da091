/*
 * Shows the outcome of a finished earn deposit or subscription, built from a serialized
 * FinanceResult passed in the launching intent. onCreate reads that result and the source flag,
 * then bindResultViews adds the info rows, the optional auto-renewal row, the status text, the two
 * action buttons and the coupon block. The left button re-enters the matching earn flow and the
 * right one opens the investment account; both finish this screen. The auto-renewal switch sends
 * each change to the server, and autoRenewalEnabled keeps the last confirmed state so that a
 * failed request can roll the switch back. Each resume may schedule a rating prompt.
 */
package com.selnenor.app.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.item.AddInterestVoucher;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.CommonTopBar;

import decoration.DebouncedClickListener;
import app.dialog.RatingGuide;
import app.util.NumberUtils;
import app.wallet.ui.WalletFragment;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

@NBSInstrumented
public class FinanceResultActivity extends BaseActivity {

    /**
     * Values for FinanceResult.type. startEarnTransferIn sends 1 and 2 to their own flows and
     * routes every other value, including TYPE_Promotion, to the activity earn flow.
     */
    public static final int TYPE_FLEXIBLE = 1;
    public static final int TYPE_FIXED = 2;
    public static final int TYPE_Promotion = 3;
    /**
     * Intent extra keys shared by start and onCreate; changing only one side leaves onCreate with
     * a null result or a false flag.
     */
    private static final String KEY_RESULT_INFO = "key_result_data";
    private static final String KEY_RESULT_FROM_USER = "from_usr_model";

    /**
     * Set once in onCreate from the intent; every binding method and click handler reads it
     * without a null check.
     */
    public FinanceResult result;
    /**
     * Read only to pick the asset_model or coin_model label in the repeat-deposit analytics
     * events.
     */
    public boolean fromUserModel;
    /**
     * Last auto-renewal state confirmed by the server, or the initial value; updateAutoRenewal
     * compares the switch against it to skip redundant requests.
     */
    public boolean autoRenewalEnabled;

    @Keep
    public static class FinanceResult implements Serializable {
        /**
         * Title-to-value rows; LinkedHashMap keeps insertion order, so the caller controls the
         * order in which the rows are shown.
         */
        public LinkedHashMap<String, String> items;
        public boolean autoRenewal;
        public String currency;
        public int type;
        public long productId;
        public long orderId;
        public boolean canContinueFin;
        /**
         * Optional boost coupon; when it is null or its voucherId is empty, the coupon block is
         * hidden.
         */
        public AddInterestVoucher voucher;

        /**
         * Defaults give no rows, an empty currency and an enabled continue button, so a caller
         * only sets the fields it has.
         */
        public FinanceResult() {
            items = new LinkedHashMap<>();
            currency = "";
            canContinueFin = true;
        }
    }

    /**
     * Does nothing when context or result is null. FLAG_ACTIVITY_CLEAR_TOP closes any activities
     * stacked above an existing instance of this screen in the task.
     */
    public static void start(Context context, FinanceResult result, boolean isFromUserModel) {
        if (context == null || result == null) {
            return;
        }
        Intent starter = new Intent(context, FinanceResultActivity.class);
        starter.putExtra(KEY_RESULT_INFO, result);
        starter.putExtra(KEY_RESULT_FROM_USER, isFromUserModel);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // bindResultViews dereferences this result right away, so the activity relies on being
        // opened through start.
        result = (FinanceResult) getIntent().getSerializableExtra(KEY_RESULT_INFO);
        fromUserModel = getIntent().getBooleanExtra(KEY_RESULT_FROM_USER, false);
        // The layout must be set before bindResultViews, which looks up its views by id.
        setContentView(R.layout.activity_finance_result);
        bindResultViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Info rows are added first, so the auto-renewal row, when present, ends up last in
     * layout_info.
     */
    private void bindResultViews() {
        ViewGroup layInfo = findViewById(R.id.layout_info);
        for (Map.Entry<String, String> entry : result.items.entrySet()) {
            addInfoItem(layInfo, entry.getKey(), entry.getValue());
        }
        // The renewal row is offered only when the result reports auto-renewal off, and
        // addAutoRenewalItem also skips flexible and promotion types. So only other types show it,
        // and the switch starts unchecked.
        if (!result.autoRenewal) {
            addAutoRenewalItem(layInfo);
        }

        TextView tvStatus = findViewById(R.id.tv_status);
        Button btnLeft = findViewById(R.id.btn_left);
        Button btnRight = findViewById(R.id.btn_right);

        // Both branches show the same status text. They differ in the left button label, and only
        // non-flexible results also retitle the top bar.
        if (result.type == TYPE_FLEXIBLE) {
            tvStatus.setText(getString(R.string.depositSuccess));
            btnLeft.setText(R.string.investmentTransferIn);
        } else {
            tvStatus.setText(getString(R.string.depositSuccess));
            btnLeft.setText(R.string.investmentSubscribe);
            CommonTopBar topBar = findViewById(R.id.topbar);
            topBar.setTitle(getString(R.string.investmentSubscribe));
        }

        // When continuing is not allowed, the left button is disabled and gets no listener at all.
        if (result.canContinueFin) {
            btnLeft.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    startEarnTransferIn();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            btnLeft.setEnabled(false);
        }

        btnRight.setText(R.string.investmentCheckaccount);
        // Opens the investment account and finishes this screen so it is not left underneath.
        btnRight.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                WalletFragment.startAccount(FinanceResultActivity.this, AccountType.Investment);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        bindCouponInfo();
    }

    /**
     * Inflates the renewal row into parent and wires its tip and its switch. The tip is looked up
     * through the activity rather than itemView, so addView must run before that lookup.
     */
    public final void addAutoRenewalItem(ViewGroup parent) {
        if (result.type == TYPE_FLEXIBLE || result.type == TYPE_Promotion) {
            return;
        }
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_finance_renewal_item, parent, false);
        parent.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        findViewById(R.id.tip_auto_renewal).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                DialogUtils.showBottomTips(FinanceResultActivity.this, R.string.shareTips, R.string.investmentThiswillautomatically);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The confirmed state is seeded before the listener is attached; the setChecked call below
        // therefore fires no request.
        autoRenewalEnabled = result.autoRenewal;
        SwitchMaterial switchRenewal = itemView.findViewById(R.id.switch_auto_renewal);
        switchRenewal.setChecked(result.autoRenewal);
        switchRenewal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAutoRenewal(switchRenewal, isChecked);
            }
        });
    }

    /**
     * Inflates with attachToRoot false, so the explicit full-width, wrap-height params are the
     * ones applied when the row is added.
     */
    public final void addInfoItem(ViewGroup parent, String title, String desc) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_finance_result_info_item, parent, false);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        TextView tvDesc = itemView.findViewById(R.id.tv_des);
        tvTitle.setText(title);
        tvDesc.setText(desc);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parent.addView(itemView, layoutParams);
    }

    /**
     * Logs a repeat event and opens the earn flow that matches result.type: 1 goes to flexible
     * transfer-in, 2 goes to fixed subscription with the product id, and any other value goes to
     * the activity flow. The screen then finishes, so back does not return to it.
     */
    public final void startEarnTransferIn() {
        if (result.type == TYPE_FLEXIBLE) {
            Analytics2.event("transfer_in_again",
                    Arrays.asList(result.currency, fromUserModel ? "asset_model" : "coin_model", "flexible", result.productId));
            EarnTransferInActivity.Companion.startFlexibleEarn(FinanceResultActivity.this, result.currency);
        } else {
            if (result.type == TYPE_FIXED) {
                Analytics2.event("subscribe_in_again",
                        Arrays.asList(result.currency, fromUserModel ? "asset_model" : "coin_model", "fixed", result.productId));
                EarnTransferInActivity.Companion.startFixedEarn(FinanceResultActivity.this, result.currency, result.productId);
            } else {
                Analytics2.event("subscribe_in_again",
                        Arrays.asList(result.currency, fromUserModel ? "asset_model" : "coin_model", "activity", result.productId));
                EarnTransferInActivity.Companion.startActivityEarn(FinanceResultActivity.this, result.currency, result.productId);

            }
        }
        finish();
    }

    /**
     * Sends the new state for result.orderId as 1 or 0. On success the confirmed state follows the
     * switch. On error the switch is flipped back, which calls this method again with a state
     * equal to autoRenewalEnabled, and the early return stops a second request. Example: the
     * confirmed state is false and the user turns it on; the request fails, and setChecked(false)
     * re-enters with false == false and returns.
     */
    public final void updateAutoRenewal(SwitchMaterial switchRenewal, boolean newState) {
        if (autoRenewalEnabled == newState) {
            return;
        }

        Analytics2.event("Automatic_Renewal", Arrays.asList("subscription", newState, result.currency, result.productId));
        // 接口请求
        showLoadingDialog();
        TradeManager.getInstance().postAutoRenew(newState ? 1 : 0, result.orderId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                cancelLoadingDialog();
                autoRenewalEnabled = newState;
            }

            @Override
            public void onError(SelnenorException exception) {
                cancelLoadingDialog();
                switchRenewal.setChecked(!newState);
            }
        });
    }

    /**
     * Shows the coupon block only for a voucher with a non-empty id, filling in the boost rate
     * with its day count and a description chosen by product type.
     */
    public final void bindCouponInfo() {
        if (result.voucher == null || result.voucher.voucherId.isEmpty()) {
            findViewById(R.id.ll_coupon_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_coupon_layout).setVisibility(View.VISIBLE);
            TextView tvAmount = findViewById(R.id.tv_coupons_value);
            String currency = result.currency;

            int scale = ConfigManager.getInstance().currencyValueScale(currency);
            // Dividing by 10^(scale-2) is the same as dividing by 10^scale and multiplying by 100,
            // which gives a percentage. Example: with scale 8 and ratioEr 500000, the result is
            // 500000 / 10^6 = 0.5, fixed to two decimals with % appended.
            double amount = result.voucher.ratioEr / Math.pow(10, scale - 2);
            String amountString = NumberUtils.safeFixed(amount, 2);
            String ob = getResources().getString(R.string.investment_BoostDays);
            String newAn = String.format(ob, amountString + "%", result.voucher.countDays + "");
            tvAmount.setText(newAn);

            // Flexible results use the flexible description; all other types share the fixed one.
            int resId = (result.type == FinanceResultActivity.TYPE_FLEXIBLE) ? R.string.investment_BoostFlex : R.string.investment_BoostFixed;

            TextView tvCouponDescription = findViewById(R.id.tv_coupon_desc);
            String desco = getResources().getString(resId);
            String des = String.format(desco, result.voucher.countDays);

            tvCouponDescription.setText(des);
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Runs on every resume, so coming back to this screen can schedule the rating prompt
        // again.
        showFinanceDialog();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Returns at once when the rating guide is disabled; otherwise it posts the prompt to the main
     * thread with a 200 ms delay.
     */
    public final void showFinanceDialog() {
        if (!RatingGuide.isEnable()) {
            return;
        }
        getMainThreadHandler().postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                RatingGuide.showOnFinance(FinanceResultActivity.this);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 200);
    }

    /**
     * These lifecycle and input overrides only wrap the superclass behavior with instrumentation
     * hooks.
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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop hook is a single call made before the superclass, unlike the begin/end pairs
        // around the other lifecycle methods.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
