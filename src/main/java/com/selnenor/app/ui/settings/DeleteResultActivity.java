/*
 * Shows the outcome of an account-deletion request, chosen by the integer "code" extra, and drives
 * the follow-up steps from this screen. initResultState maps the code to texts, an icon and button
 * visibility once in onCreate; onClick then routes the buttons by the same stored resultCode. In
 * the small-assets case the left button posts an ABANDON decision; its success requests a mail
 * code, opens the verification dialog, and the entered code is submitted to the confirm endpoint
 * together with the encodedCode taken from the intent. A success state, from the intent or from
 * the confirm call, starts a timer that opens the login page and closes this screen. The lifecycle
 * overrides only wrap the super calls in instrumentation hooks.
 */
package com.selnenor.app.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.net.callback.StringResponseCallback;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.ExpressHistoryActivity;
import com.selnenor.app.ui.login.LoginActivity;
import com.selnenor.app.ui.search.SearchCoinActivity;
import com.selnenor.app.ui.settings.google.GoogleRemindBindActivity;
import com.selnenor.app.ui.trade.withdraw.WithdrawHistoryActivity;
import com.selnenor.app.ui.widget.input.ResendListener;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;
import app.log.Toast2;
import app.url.ApiUrls;

import java.util.HashMap;

/**
 * Listens to its own back arrow and two action buttons; what each action button does depends on
 * resultCode, not on the text it shows.
 */
@NBSInstrumented
public class DeleteResultActivity extends BaseActivity implements View.OnClickListener {

    // result codes passed in the "code" extra
    public static final int SUCCESSFULLY = 0;
    /**
     * Server result codes; each non-zero one selects a failure layout in initResultState. A code
     * not listed here matches no case, so the layout keeps whatever the XML defines.
     */
    public static final int DRAWING = 80005;
    public static final int TRANSACTION = 80011;
    public static final int SMALL_ASSETS = 31104;
    public static final int C2CAD = 31105;
    public static final int C2C = 31106;
    public static final int TRANSFERRING = 31109;
    public static final int APIKEY = 80007;
    public static final int MANY_ASSETS = 80015;
    public ImageView resultIcon;
    public TextView resultText;
    public TextView leftButton;
    public TextView rightButton;
    public TextView errorText;
    public TextView todoText;
    public ImageView backButton;
    /**
     * Read once from the intent and reused by onClick to choose each button's action.
     */
    public int resultCode;
    /**
     * Values sent as the "decision" body field; the success branch of saveAssetDecision compares
     * against WITHDRAW by reference, so callers pass these constants themselves.
     */
    public static final String ABANDON = "ABANDON";
    public static final String WITHDRAW = "WITHDRAW";
    /**
     * Only filled in the SMALL_ASSETS case; every other path submits the empty string in the
     * confirm request, and it becomes null if that case finds no such extra.
     */
    public String encodedCode = "";
    /**
     * Kept so a second request to show the dialog is ignored while one is on screen; cleared in
     * submitDeleteAccount.
     */
    public VerifyCodeDialog2 verifyDialog;
    /**
     * True when totp is 0; the dialog then works in mail-code mode, matching the mailCode field
     * submitDeleteAccount sends for that same totp value.
     */
    public boolean isEmailCodeMode;
    /**
     * Kept in a field, but only cancelled from its own onFinish.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumentation begin and end calls bracket the whole create step. initView must run
        // before initResultState, which writes into the views it looks up.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detele_account_result);
        initView();
        initResultState();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initResultState() {
        Intent intent = getIntent();
        // A missing extra gives 0, which is SUCCESSFULLY, so launching without a code shows the
        // success screen and starts the login countdown.
        resultCode = intent.getIntExtra("code", 0);
        log().d("code s%s",resultCode);
        switch (resultCode) {
            case SUCCESSFULLY:
                resultText.setText(R.string.SuccessfullyDeleted);
                errorText.setVisibility(View.GONE);
                todoText.setText(R.string.returnedhomepage);
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                resultIcon.setImageResource(R.drawable.ic_common_notice_success);
                // The success layout hides both buttons, so the timer and the back arrow are the
                // only ways off this screen.
                startLoginCountdown();
                break;
            // Failure layouts share the title; they differ in reason and hint texts and in which
            // buttons stay visible. Only SMALL_ASSETS keeps both buttons.
            case DRAWING:
                resultText.setText(R.string.deletionFailed);
                errorText.setText(R.string.accountStill);
                todoText.setText(R.string.waitWithdrawals);
                leftButton.setVisibility(View.GONE);
                rightButton.setText(R.string.CheckWithdrawal);
                break;
            case TRANSACTION:
                resultText.setText(R.string.deletionFailed);
                errorText.setText(R.string.hasOpenOrders);
                todoText.setText(R.string.closeOrders);
                leftButton.setVisibility(View.GONE);
                rightButton.setText(R.string.CheckOrders);
                break;
            case SMALL_ASSETS: {
                // encodedCode is kept for the later confirm request; balanceUsdEv is the single
                // format argument inserted into the accountUSD text.
                encodedCode = intent.getStringExtra("encodedCode");
                Object[] arrayOfObject4 = new Object[1];
                arrayOfObject4[0] = intent.getStringExtra("balanceUsdEv");
                resultText.setText(R.string.deletionFailed);
                errorText.setText(String.format(getResources().getString(R.string.accountUSD), arrayOfObject4));
                todoText.setText(R.string.pleasewithdrawdon);
                leftButton.setText(R.string.RelinquishAssets);
                rightButton.setText(R.string.CheckAssets);
                break;
            }
            // Both buttons are hidden, so this screen offers no action for this case.
            case C2CAD:
                resultText.setText(R.string.deletionFailed);
                errorText.setText(R.string.P2Pads);
                todoText.setText(R.string.cancelP2Pads);
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                break;
            case C2C:
                resultText.setText(R.string.deletionFailed);
                errorText.setText(R.string.hasP2P);
                todoText.setText(R.string.completeP2P);
                leftButton.setVisibility(View.GONE);
                rightButton.setText(R.string.CheckOrders);
                break;
            case TRANSFERRING:
                resultText.setText(R.string.deletionFailed);
                errorText.setText(R.string.hasTransfers);
                todoText.setText(R.string.waitTransfers);
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                break;
            case APIKEY:
                resultText.setText(R.string.deletionFailed);
                errorText.setText(R.string.accountAPIKeys);
                todoText.setText(R.string.deletekeys);
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                break;
            // Unlike SMALL_ASSETS, no relinquish option is shown and no encodedCode is read; the
            // right button goes straight to the assets flow without a server call.
            case MANY_ASSETS: {
                Object[] arrayOfObject3 = new Object[1];
                arrayOfObject3[0] = intent.getStringExtra("balanceUsdEv");
                resultText.setText(R.string.deletionFailed);
                errorText.setText(String.format(getResources().getString(R.string.accountUSDworth), arrayOfObject3));
                todoText.setText(R.string.accountUSDContinuing);
                leftButton.setVisibility(View.GONE);
                rightButton.setText(R.string.CheckAssets);
                break;
            }
        }
    }

    /**
     * Both action buttons share this activity's onClick; the visibility set later in
     * initResultState decides which of them can be reached.
     */
    private void initView() {
        backButton = findViewById(R.id.img_back);
        resultIcon = findViewById(R.id.iv_result);
        resultText = findViewById(R.id.tv_result);
        errorText = findViewById(R.id.tv_err);
        todoText = findViewById(R.id.tv_todo);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        backButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }


    /**
     * Posts the user's choice for leftover small assets, with the current millisecond time as the
     * _t query parameter. On success, WITHDRAW opens main tab 4 and then the coin search screen
     * when totp is 1, or the bind-reminder screen otherwise; any other decision starts the
     * mail-code step that leads to the verification dialog. Errors only show a toast.
     */
    public final void saveAssetDecision(String decision) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        String url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("exchange-user/users/delete-account/save-asset-decision"), params);

        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("decision", decision);

        HttpUtils.postJson(url, bodyParams, new StringResponseCallback<String>() {
            @Override
            public String parseResponse(String responseBody) {
                return responseBody;
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(String response, int id) {
                // Holds only when the caller passed the WITHDRAW constant itself, as onClick does.
                if (decision == WITHDRAW) {
                    LinkRouter.gotoMainTabPage(DeleteResultActivity.this, 4, null);
                    if (UserManager.getInstance().getUserInfo().totp==1){
                        SearchCoinActivity.start(DeleteResultActivity.this, 3);
                    } else {
                        GoogleRemindBindActivity.start(DeleteResultActivity.this);
                    }
                } else {
                    requestMailCode(false);
                }
            }
        });
    }

    /**
     * Requests an email code for the purpose DELETE_ACCOUNT_WAIT_CONFIRM behind a loading dialog.
     * With resend false, success opens the verification dialog; both callbacks close the loading
     * dialog first so it does not stay up.
     */
    private void requestMailCode(final boolean resend) {
        log().d("requestSendMailCode, resend=%s", resend);
        showLoadingDialog();
        UserManager.getInstance().requestSendMailCode("DELETE_ACCOUNT_WAIT_CONFIRM", new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                cancelLoadingDialog();
                if (!resend) {
                    showVerifyCodeDialog();
                }
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * Returns early while a dialog is on screen, which keeps the requestMailCode(false) call in
     * onResend from stacking a second dialog. The mode is re-read from totp each time a dialog is
     * built.
     */
    private void showVerifyCodeDialog() {
        log().d("showVerifyCodeInputDialog");
        if (verifyDialog != null && verifyDialog.isShowing()) {
            return;
        }
        String email = UserManager.getInstance().getUserInfo().email;
        isEmailCodeMode = UserManager.getInstance().getUserInfo().totp == 0;
        verifyDialog = VerifyCodeDialog2.createDialog(this, isEmailCodeMode, email, new VerifyCodeDialog2.InputCallback() {
            @Override
            public void onFinishInput(VerifyCodeDialog2 dialog, String code) {
                log().d("deletecode received");
                submitDeleteAccount(code);
            }

            @Override
            public void onResend(ResendListener callback) {
                requestMailCode(false);
                callback.onResendSuccess();
            }
        });
        verifyDialog.show();
    }

     /**
      * Dismisses the verification dialog, then posts the confirm request. The code goes into
      * mailCode when totp is 0 and into otpCode otherwise; for example totp 1 with code 123456
      * sends totp=1, encodedCode and otpCode=123456. Only key names are logged, not their values.
      */
     private void submitDeleteAccount(String code) {
        if (verifyDialog != null) {
            verifyDialog.dismiss();
            verifyDialog = null;
        }
        showLoadingDialog();
        // delete account
        HashMap<String, String> arg = new HashMap<>();
        arg.put("_t", String.valueOf(System.currentTimeMillis()));
        String url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("exchange-user/users/delete-account/confirm"), arg);

        HashMap<String, Object> params = new HashMap<>();
        params.put( "totp",UserManager.getInstance().getUserInfo().totp);
        params.put("encodedCode", encodedCode);
        if (UserManager.getInstance().getUserInfo().totp == 0) {
            params.put("mailCode", code);
        } else {
            params.put("otpCode", code);
        }
         log().d("deletedata-- %s", params.keySet().toString());
        HttpUtils.postJson(url, params, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                log().d("deletedata-- %s",e.errorCode+"--"+e.errorMsg);
                // An error carrying errorCode 0 is handled like onSuccess: the screen switches to
                // the success layout and the login countdown starts.
                if(e.errorCode==0){
                    resultText.setText(R.string.SuccessfullyDeleted);
                    errorText.setVisibility(View.GONE);
                    todoText.setText(R.string.returnedhomepage);
                    leftButton.setVisibility(View.GONE);
                    rightButton.setVisibility(View.GONE);
                    resultIcon.setImageResource(R.drawable.ic_common_notice_success);
                    startLoginCountdown();
                }else {
                    Toast2.error(e.errorMsg);
                }

            }

            @Override
            public void onSuccess(String response, int id) {
                cancelLoadingDialog();
                log().d("deleteresponse-- %s",id+response.toString());
                resultText.setText(R.string.SuccessfullyDeleted);
                errorText.setVisibility(View.GONE);
                todoText.setText(R.string.returnedhomepage);
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                resultIcon.setImageResource(R.drawable.ic_common_notice_success);
                startLoginCountdown();

            }

            @Override
            public String parseResponse(String responseBody) {
                log().d("deletedata-- %s",responseBody);
                return responseBody;
            }
        });
    }

    // sends the user back to the login page when the countdown runs out
    public final void  startLoginCountdown() {
        // Six-second timer with one-second ticks. Navigation happens in onTick once the whole
        // seconds left, from integer division, reach 0, e.g. 999 ms left gives 0; onFinish itself
        // does not navigate.
        Analytics2.event("successful_deleted");
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long l = millisUntilFinished / 1000;
                if (l <= 0){
                    LoginActivity.startLogin(DeleteResultActivity.this,2);
                    // finish runs right after the login start so this result screen does not
                    // remain behind it.
                    finish();
                }
            }

            @Override
            public void onFinish() {
                cancel();
            }
        }.start();

    }

    @Override
    public void onClick(View v) {
        // Enter and exit hooks bracket every branch, so an early return added inside would skip
        // the exit call.
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_left) {
            if (resultCode == SMALL_ASSETS) {
                Analytics2.click("account_deletion_failed",
                    "relinquish_assets");
                saveAssetDecision(ABANDON);
            }
        } else if (id == R.id.tv_right) {
            switch (resultCode) {
                case C2C:
                    Analytics2.click("account_deletion_failed",
                        "p2p_check_orders");
                    ExpressHistoryActivity.start(this);
                    finish();
                    break;
                case MANY_ASSETS:
                    // Same routing as the WITHDRAW success path in saveAssetDecision, but no
                    // decision is sent to the server.
                    LinkRouter.gotoMainTabPage(DeleteResultActivity.this, 4, null);
                    if (UserManager.getInstance().getUserInfo().totp==1){
                        SearchCoinActivity.start(DeleteResultActivity.this, 3);
                    } else {
                        GoogleRemindBindActivity.start(DeleteResultActivity.this);
                    }
                    break;
                case TRANSACTION:
                    // Opens an in-app link with tab 2 and an empty symbol parameter; this screen
                    // stays open.
                    LinkRouter.jumpInnerPage(this,
                        "app://contract?tab=2&symbol=");
                    Analytics2.click("account_deletion_failed",
                        "position_check_orders");
                    break;
                case DRAWING:
                    WithdrawHistoryActivity.start(this);
                    Analytics2.click("account_deletion_failed",
                        "check_withdrawal");
                    finish();
                    break;
                case SMALL_ASSETS:
                    Analytics2.click("account_deletion_failed",
                        "check_assets");
                    // Here checking assets first records WITHDRAW on the server; navigation waits
                    // for that call to succeed and does not happen if it fails.
                    saveAssetDecision(WITHDRAW);
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch to instrumentation, then lets normal dispatch decide the return value.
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
        // Each lifecycle override brackets its super call with instrumentation begin and end
        // hooks.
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
        // Unlike the other lifecycle hooks, stop is reported once, before super, with no end call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
