/*
 * Lets a user set a first anti-phishing code. The input is checked as it is typed, and pressing
 * submit first makes sure an e-mail is bound, then asks for a one-time code, and only then posts
 * the code. On success submitFishCode opens the success screen, posts ActCodeEvent(1) so the
 * description screen closes itself, and finishes this one. Errors keep the OTP dialog open with
 * its input reset so the user can retry. Unlike the change screen, this one writes nothing to the
 * stored user info.
 */
package com.selnenor.app.ui.settings.antiphicode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import app.util.KeyboardUtils;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.ViewStyleUtils;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.BindEmailHelper;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;

import java.util.HashMap;
import java.util.Map;

import app.event.ActCodeEvent;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class CreateAntiPhishingCodeActivity extends BaseActivity {


    /**
     * Builds the same request as the change screen: the trimmed fishCode plus encryptVersion 0 in
     * the JSON body, and the OTP in the query string.
     */
    private void submitFishCode(VerifyCodeDialog2 dialog, String otpCode) {
        showLoadingDialog();
        Map<String, String> queryParams = new HashMap<>(1);
        queryParams.put("otpCode", otpCode);
        Map<String, Object> params = new HashMap<>(1);
        params.put("fishCode", codeEditText.getText().toString().trim());
        params.put("encryptVersion", 0);

        HttpUtils.postJsonWithQuery(ApiUrls.getRealUrl("selnenor-user/users/fishCode/submit"), params, queryParams, new CommonResponseCallback() {
            @Override
            public Object parseResponse(String data) {
                return data;
            }

            @Override
            public void onSuccess(Object data, int id) {
                cancelLoadingDialog();
                // The dialog belongs to this activity's window, so it is closed before finish.
                dialog.dismiss();
                startActivity(new Intent(CreateAntiPhishingCodeActivity.this, CreateAntiPhishingCodeSuccessActivity.class));
                // Posted after the success screen is started. The description screen's subscriber
                // finishes on code 1, so that screen is not left under the success screen.
                EventBus.getDefault().post(new ActCodeEvent(1));
                finish();
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                // The code field keeps its text, so a retry from the reset OTP input sends the
                // same code again.
                Toast2.error(e.errorMsg);
                dialog.resetCodeInput();
            }
        });
    }


    public EditText codeEditText;
    public MaterialButton submitButton;
    public TextView errorTextView;

    /**
     * The error background wins whenever the error text is visible. Otherwise the field's own
     * focus state, not the hasFocus argument, chooses the focus or normal background.
     */
    private void updateCodeBackground(View view, boolean hasFocus) {
        if (errorTextView.getVisibility() == View.VISIBLE) {
            codeEditText.setBackgroundResource(R.drawable.edt_bg_error_corner_4dp);
        } else {
            if (codeEditText.hasFocus()) {
                codeEditText.setBackgroundResource(R.drawable.edt_bg_focus_corner_4dp);
            } else {
                codeEditText.setBackgroundResource(R.drawable.edt_bg_normal_corner_4dp);
            }
        }
    }

    /**
     * This is the submit button's click handler, so it only runs once the watcher has enabled the
     * button for a valid code.
     */
    private void onBindEmailClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Shows the OTP dialog once an e-mail is bound
        BindEmailHelper.tryBindEmail(this, () -> showOtpDialog());
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showOtpDialog() {
        VerifyCodeDialog2.createGoogleDialog(this, new VerifyCodeDialog2.InputCallback() {
            @Override
            public void onFinishInput(VerifyCodeDialog2 dialog, String code) {
                submitFishCode(dialog, code);
            }
        }).show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        // Hides the soft keyboard on every touch before the event is dispatched.
        KeyboardUtils.hideInputKeyboard(this);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_anti_phishing_code);

        codeEditText = findViewById(R.id.codeEt);
        submitButton = findViewById(R.id.submitBtn);
        errorTextView = findViewById(R.id.errorTv);


        // The focus listener only changes the background, and it relies on the error visibility
        // set by the watcher below.
        codeEditText.setOnFocusChangeListener(this::updateCodeBackground);
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text leads to one of three outcomes. Empty text clears the error and
                // disables submit, valid text clears it and enables submit, and anything else
                // shows the error and disables submit. Because trimming comes before the check, a
                // valid code with trailing spaces is still accepted.
                String codeStr = codeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(codeStr)) {
                    codeEditText.setBackgroundResource(R.drawable.edt_bg_focus_corner_4dp);
                    errorTextView.setVisibility(View.GONE);
                    ViewStyleUtils.setMaterialButtonBg(submitButton, getResources(), false);
                    submitButton.setEnabled(false);
                } else if (StringUtil.isAntiCodeValid(codeStr)) {
                    codeEditText.setBackgroundResource(R.drawable.edt_bg_focus_corner_4dp);
                    errorTextView.setVisibility(View.GONE);
                    ViewStyleUtils.setMaterialButtonBg(submitButton, getResources(), true);
                    submitButton.setEnabled(true);
                } else {
                    codeEditText.setBackgroundResource(R.drawable.edt_bg_error_corner_4dp);
                    errorTextView.setVisibility(View.VISIBLE);
                    ViewStyleUtils.setMaterialButtonBg(submitButton, getResources(), false);
                    submitButton.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        submitButton.setOnClickListener(this::onBindEmailClick);
        // Starts disabled because the watcher has not run yet.
        ViewStyleUtils.setMaterialButtonBg(submitButton, getResources(), false);
        submitButton.setEnabled(false);
        NBSAppInstrumentation.activityCreateEndIns();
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
