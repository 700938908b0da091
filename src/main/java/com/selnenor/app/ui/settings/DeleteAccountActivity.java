/*
 * Runs the account-deletion screen, where two numbered rule lists, an agreement toggle and a
 * six-second countdown gate the delete button. The button is enabled only once the box is ticked
 * and the countdown has ended. Pressing it calls applyDeletion, whose response code either opens
 * DeleteResultActivity or, on code 0, stores encodedCode, passes through the email-binding helper
 * and requests a mail code. The verification dialog then hands the entered code to
 * confirmDeletion, which posts it with encodedCode and the user's totp value. The isAgree, isTime
 * and openList flags are shared by click handling and the countdown timer.
 */
package com.selnenor.app.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.analytics.Analytics2;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.net.callback.StringResponseCallback;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.BaseEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.input.ResendListener;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;
import app.log.Toast2;
import app.url.ApiUrls;
import app.util.JsonUtil;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 注销账户
 */
@NBSInstrumented
public class DeleteAccountActivity extends BaseActivity implements View.OnClickListener {


    public Button cancelButton;
    public ImageView checkImage;
    public Button deleteButton;
    public LinearLayout rulesLayout ;
    public LinearLayout followingLayout ;
    public LinearLayout completeLayout ;
    public TextView clauseTitle1 ;
    public TextView clauseTitle2 ;
    public CountDownTimer countDownTimer;
    public Activity mActivity;
    public VerifyCodeDialog2 verifyDialog;
    /**
     * The delete button works only while both isAgree and isTime are true. isAgree is flipped by
     * taps on the rules row and isTime is set by the countdown, and whichever path sets its flag
     * second is the one that enables the button.
     */
    public boolean isAgree    = false;//是否同意
    public boolean isTime    = false;//是否到时间了
    /**
     * Turns true once the rule lists have been added. Until then, taps on the rules row are
     * ignored.
     */
    public boolean openList  = false;//列表是否显示
    /**
     * Starts empty and is overwritten by the apply response on codes 0 and 31104. It is sent back
     * unchanged in the confirm request.
     */
    public String  encodedCode  = "";
    /**
     * 验证码输入框展示时，是否是邮箱验证码模式
     */
    public boolean isMailMode;
    /**
     * Holds the dialog's resend listener from the moment a resend is asked for until that
     * mail-code request succeeds. An error leaves it stored, and a later success notifies
     * whichever listener was stored last.
     */
    private ResendListener pendingResendListener;

    /**
     * The checkbox image gets no listener of its own. The agreement toggle runs from taps on the
     * rules row.
     */
    private void initView(){
        checkImage = findViewById(R.id.iv_checkbox);
        cancelButton = findViewById(R.id.tv_cancel);
        deleteButton = findViewById(R.id.tv_delete);
        rulesLayout =  findViewById(R.id.ll_rules);

        cancelButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        rulesLayout.setOnClickListener(this);
        followingLayout =  findViewById(R.id.ll_following);
        completeLayout =  findViewById(R.id.ll_complete);
        clauseTitle1 = findViewById(R.id.tv_clauseTitle1);
        clauseTitle2 = findViewById(R.id.tv_clauseTitle2);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int viewId = v.getId();
        if (viewId == R.id.ll_rules) {
            if (!openList){
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The icon is chosen from the old isAgree value before it is flipped, so agreed
            // becomes unchecked and not agreed becomes checked.
            if (isAgree){
                checkImage.setImageResource(R.drawable.ic_basic_check_square_uncheck);
            }else {
                checkImage.setImageResource(R.drawable.ic_basic_check_square_checked_fill);
            }
            isAgree = !isAgree;
            // The button state is recomputed from both flags on every tap, so unticking after the
            // countdown has ended disables the button again.
            if(isAgree && isTime ){
                deleteButton.setText(R.string.transactionTreatyDelet);
                deleteButton.setTextColor(getResources().getColor(R.color.white));
                deleteButton.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.red_main)));
                deleteButton.setEnabled(true);
            }else {
                deleteButton.setTextColor(getResources().getColor(R.color.main_btn_text));
                deleteButton.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.main_btn_background)));
                deleteButton.setEnabled(false);
            }
        } else if (viewId == R.id.tv_cancel) {
            finish();
        } else if (viewId == R.id.tv_delete) {
            // Repeats the enabled-state rule, so a click that reaches the button while either flag
            // is false does nothing.
            if (!isAgree || !isTime) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            Analytics2.click("delete_account","delete");
            applyDeletion();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Posts the entered code to the confirm endpoint, after dismissing the verification dialog and
     * showing a loading dialog until a callback runs. The code goes under mailCode when the user's
     * totp is 0 and under otpCode otherwise, the same test that picks isMailMode. For example,
     * totp 0 and "123456" give a body with totp 0, the stored encodedCode and mailCode "123456".
     */
    public final void confirmDeletion(String code) {
        if (verifyDialog != null){
            verifyDialog.dismiss();
            verifyDialog = null;
        }
        showLoadingDialog();

        Map<String, String> params = new HashMap<>();
        // Adds the current time in milliseconds as a _t query parameter, so each request URL
        // differs. applyDeletion does the same.
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        String url = ApiUrls.getRealUrl("selnenor-user/users/delete-account/confirm");
        String requestUrl = HttpUtils.addUrlParam(url, params);
        Map<String, Object> codeData = new HashMap<>();
        codeData.put("totp", UserManager.getInstance().getUserInfo().totp);
        codeData.put("encodedCode", encodedCode);
        if (UserManager.getInstance().getUserInfo().totp == 0){
            codeData.put("mailCode", code);
        }else {
            codeData.put("otpCode", code);
        }

        log().d("codedeta %s",codeData.toString());
        HttpUtils.postJson(requestUrl, codeData, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException exception) {
                cancelLoadingDialog();
                // An error reported with errorCode 0 takes the same route as success:
                // DeleteResultActivity opens with code 0 and this screen finishes. Other errors
                // only show their message and leave the screen open, with the dialog already
                // closed.
                if (exception.errorCode == 0) {
                    Intent intent = new Intent(DeleteAccountActivity.this, DeleteResultActivity.class);
                    intent.putExtra("code",0);
                    startActivity(intent);
                    finish();
                }else {
                    Toast2.error(exception.errorMsg);
                }
            }

            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onSuccess(String response, int id) {
                log().d("codedeta %s",codeData.toString() + id);
                Intent intent = new Intent(DeleteAccountActivity.this, DeleteResultActivity.class);
                intent.putExtra("code",0);
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * Each string becomes a numbered TextView, counting from 1 separately in each list, so the
     * second entry of arrays2 shows as "2. " followed by its text. Once both lists are in place,
     * openList is set and a 6000 ms timer with 1000 ms ticks starts. Each tick writes the
     * remaining whole seconds into the button label.
     */
    public final void showRuleLists(String[] arrays1, String[] arrays2) {

        for (int i = 0; i < arrays1.length; i++) {
            TextView textView = new TextView(this);
            textView.setText((i + 1) + ". " + arrays1[i]);
            textView.setTextColor(getResources().getColor(R.color.text_h4));
            textView.setPadding(0, 16, 0, 0);
            textView.setTextSize(15);
            followingLayout.addView(textView);
        }

        for (int i = 0; i < arrays2.length; i++) {
            TextView textView = new TextView(this);
            textView.setText((i + 1) + ". " + arrays2[i]);
            textView.setTextColor(getResources().getColor(R.color.text_h4));
            textView.setPadding(0, 16, 0, 0);
            textView.setTextSize(15);
            completeLayout.addView(textView);
        }

        openList = true;
        // For example, a tick with 3400 ms left shows the label followed by "(3s)", while 900 ms
        // left divides down to 0.
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String title = getString(R.string.transactionTreatyDelet);
                deleteButton.setText(title + "(" + millisUntilFinished / 1000 + "s)");
                // isTime turns true on a tick that reports under one second remaining, or at the
                // finish, which runs that tick's work when no such tick came.
                if((millisUntilFinished / 1000) <= 0){
                    isTime = true;
                    // Once time is up, the button is enabled only if the box is already ticked.
                    // Otherwise only the countdown leaves the label, and enabling waits for the
                    // next tap on the rules row.
                    if (isAgree){
                        deleteButton.setText(R.string.transactionTreatyDelet);
                        deleteButton.setTextColor(getResources().getColor(R.color.white));
                        deleteButton.setBackgroundResource(R.drawable.card_bg_main_corner_8dp);
                        deleteButton.setEnabled(true);
                    }else {
                        deleteButton.setText(R.string.transactionTreatyDelet);
                    }
                }

            }
            @Override
            public void onFinish() {
                onTick(0);
                cancel();
            }
        };
        countDownTimer.start();

    }


    /**
     * Sets the two section titles and builds five entries for the first list and four for the
     * second from string resources, then hands them to showRuleLists. It must run after initView,
     * which looks up the title views and both list layouts it writes into.
     */
    public final void populateTexts(){

        clauseTitle1.setText(R.string.deletingfollowing);
        clauseTitle2.setText(R.string.deleterequirements);

        String[] arrays1 = {
                getResources().getString(R.string.willtransaction),
                getResources().getString(R.string.verifiedremoved),
                getResources().getString(R.string.accountsdeleted),
                getResources().getString(R.string.disconnectedTR),
                getResources().getString(R.string.referralbonus)
        };
        String[] arrays2 = {
                getResources().getString(R.string.crosssitetransfers),
                getResources().getString(R.string.DeleteAPI),
                getResources().getString(R.string.Closeorders),
                getResources().getString(R.string.automaticallyaccount),
        };
        showRuleLists(arrays1, arrays2);
    }

    /**
     * 请求邮箱验证码
     *
     * @param resend 标识是首次请求还是重新请求。首次请求：false；重新请求：true。
     */
    public final void requestMailCode(boolean resend) {
        // Requests a mail code for the DELETE_ACCOUNT_WAIT_CONFIRM purpose, with a loading dialog
        // shown until either callback runs. On a first request, success opens the input dialog. An
        // error only shows a toast, so no dialog appears.
        log().d("requestSendMailCode, resend=%s", resend);
        showLoadingDialog();
        UserManager.getInstance().requestSendMailCode("DELETE_ACCOUNT_WAIT_CONFIRM", new ResultCallback<String>() {

            @Override
            public void onError(SelnenorException exception) {
                cancelLoadingDialog();
                Toast2.error(exception.errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                cancelLoadingDialog();
                // On a resend the input dialog is already open, so success clears the loading
                // dialog and tells the dialog the code was sent.
                if (!resend) {
                    showVerifyCodeInputDialog();
                } else if (pendingResendListener != null) {
                    pendingResendListener.onResendSuccess();
                    pendingResendListener = null;
                }
            }
        });
    }

    /**
     * 展示验证码输入框
     */
    public final void showVerifyCodeInputDialog() {
        // Returns early if a dialog is already showing, so repeated calls do not stack dialogs.
        // The mail-or-authenticator mode and the email are read from the current user info when
        // the dialog is created. A finished input goes to confirmDeletion, and a resend stores its
        // listener and calls requestMailCode(true).
        log().d("showVerifyCodeInputDialog");
        if (verifyDialog != null && verifyDialog.isShowing()) {
            return;
        }
        String email = UserManager.getInstance().getUserInfo().email;
        isMailMode = UserManager.getInstance().getUserInfo().totp == 0;
        verifyDialog = VerifyCodeDialog2.createDialog(this, isMailMode, email, new VerifyCodeDialog2.InputCallback() {

            @Override
            public void onFinishInput(VerifyCodeDialog2 dialog, String code) {
                confirmDeletion(code);
            }

            @Override
            public void onResend(ResendListener listener) {
                // The dialog is told about the resend only once the request has succeeded.
                pendingResendListener = listener;
                requestMailCode(true);
            }
        });
        verifyDialog.show();
    }

    /**
     * Sends an empty JSON body to the apply endpoint, without a loading dialog. The next step is
     * decided by the code inside the response body, not by the transport callback alone.
     */
    public final void applyDeletion(){
        Map<String, String> params = new HashMap<>();
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        String url = ApiUrls.getRealUrl("selnenor-user/users/delete-account/apply");
        String requestUrl = HttpUtils.addUrlParam(url, params);
        Map<String, Object> codeData = new HashMap<>();
        HttpUtils.postJson(requestUrl, codeData, new StringResponseCallback<String>() {
            @Override
            public void onError(SelnenorException exception) {
                Toast2.error(exception.errorMsg);
            }

            @Override
            public String parseResponse(String response) {
                return response;
            }

            @Override
            public void onSuccess(String response, int id) {
                BaseEntity resp = JsonUtil.fromJson(response, BaseEntity.class);
                int code = resp.code;
                // Serializes data back to JSON so that each branch can parse it as DeleteBean. A
                // null data, or one whose toString is empty, becomes an empty string.
                String dataJson = resp.data == null || TextUtils.isEmpty(resp.data.toString())? "" : JsonUtil.toJson(resp.data);
                if (code != 0){
                    // Every non-zero code, including the routed ones below, is also sent as an
                    // analytics event carrying the code.
                    Analytics2.event("account_deletion_failed", Arrays.asList(code));
                }

                switch (code){
                    // Keeps encodedCode for confirmDeletion and lets the email-binding helper run
                    // first. requestMailCode(false) is passed in as a callback, so the mail code
                    // is requested only when the helper invokes it.
                    case 0:
                        DeleteBean data = JsonUtil.fromJson(dataJson, DeleteBean.class);
                        encodedCode = data.encodedCode;
                        EmailBindHelper.tryBindEmail(DeleteAccountActivity.this, () -> requestMailCode(false));
                        break;
                    // These six codes open DeleteResultActivity with only the code. 80015 also
                    // passes balanceUsdEv, and 31104 passes balanceUsdEv and encodedCode and
                    // stores encodedCode here as well. Every routed code finishes this screen, and
                    // any other code shows the response message.
                    case 80005:
                    case 80007:
                    case 80011:
                    case 31105:
                    case 31106:
                    case 31109:
                        Intent intent = new Intent(DeleteAccountActivity.this, DeleteResultActivity.class);
                        intent.putExtra("code",code);
                        startActivity(intent);
                        finish();
                        break;
                    case 80015:
                        DeleteBean data1 = JsonUtil.fromJson(dataJson, DeleteBean.class);
                        Intent intent2 = new Intent(DeleteAccountActivity.this, DeleteResultActivity.class);
                        intent2.putExtra("code",code);
                        intent2.putExtra("balanceUsdEv",data1.balanceUsdEv);
                        startActivity(intent2);
                        finish();
                        break;
                    case 31104:
                        DeleteBean data2 = JsonUtil.fromJson(dataJson, DeleteBean.class);
                        encodedCode = data2.encodedCode;
                        Intent intent3 = new Intent(DeleteAccountActivity.this, DeleteResultActivity.class);
                        intent3.putExtra("code",code);
                        intent3.putExtra("balanceUsdEv",data2.balanceUsdEv);
                        intent3.putExtra("encodedCode",data2.encodedCode);
                        startActivity(intent3);
                        finish();
                        break;
                    default: Toast2.error(resp.msg);
                }

            }
        });
    }

    @Keep
    public static class DeleteBean{
        public String balanceUsdEv;
        public String encodedCode;
    }

    /**
     * Each lifecycle override wraps its super call in instrumentation begin and end calls.
     * onCreate looks up the views and then fills the rule lists, which starts the countdown at
     * once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detele_account);
        mActivity = this;
        initView();
        populateTexts();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further ticks from writing into the button after the screen
        // is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Touch and key events are reported to the instrumentation before normal dispatch, and the
     * super result is returned unchanged.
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
