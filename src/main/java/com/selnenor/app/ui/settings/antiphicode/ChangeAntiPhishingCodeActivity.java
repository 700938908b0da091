/*
 * Lets a user replace an existing anti-phishing code: it shows the current code, checks the new
 * one as it is typed, and submits it only after a one-time code is entered. The current code comes
 * from the locally stored user info, or from a server fetch when that value is empty.
 * storeAntiCode writes both fetched and submitted codes back to that store. The confirm button
 * stays disabled until the text watcher accepts the input, and pressing it opens the OTP dialog,
 * whose finished input drives submitFishCode. A successful submit opens the success screen in
 * change mode and closes this one.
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
import app.net.callback.ResultCallback;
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
import com.selnenor.app.manager.user.UserHttpApi;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class ChangeAntiPhishingCodeActivity extends BaseActivity {


    private void onConfirmClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showOtpDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reads, changes and saves the shared user info, so getAntiCode and the next visit to this
     * screen see the new code without another fetch.
     */
    private void storeAntiCode(String antiCode) {
        UserStateInfo userInfo = UserManager.getInstance().getUserInfo();
        userInfo.antiCode = antiCode;
        UserManager.getInstance().saveUserStateInfo(userInfo);
    }

    private void showOtpDialog() {
        VerifyCodeDialog2.createGoogleDialog(this, new VerifyCodeDialog2.InputCallback() {
            @Override
            public void onFinishInput(VerifyCodeDialog2 dialog, String code) {
                submitFishCode(dialog, code);
            }
        }).show();
    }

    /**
     * Sends the trimmed field text as fishCode in the JSON body with encryptVersion 0, and the OTP
     * as a query parameter. onSuccess reads the field again instead of keeping a copy, so the
     * stored code is whatever the field holds when the response arrives. On error the loading
     * dialog closes, the server message is shown and the OTP input is cleared, so the user can
     * retry in the same dialog.
     */
    public final void submitFishCode(VerifyCodeDialog2 dialog, String otpCode) {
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
                storeAntiCode(codeEditText.getText().toString().trim());
                Intent intent = new Intent(ChangeAntiPhishingCodeActivity.this, CreateAntiPhishingCodeSuccessActivity.class);
                intent.putExtra(CreateAntiPhishingCodeSuccessActivity.INTENT_KEY_IS_CHANGE, true);
                // If a success screen is already in this task, FLAG_ACTIVITY_CLEAR_TOP closes the
                // activities above it instead of stacking another instance on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
                dialog.resetCodeInput();
            }
        });
    }

    public TextView oldCodeTextView;
    public EditText codeEditText;
    public MaterialButton confirmButton;
    public TextView errorTextView;

    /**
     * Reads the locally stored user info, which storeAntiCode has just updated when this is called
     * after a fetch.
     */
    public final String getAntiCode() {
        return UserManager.getInstance().getUserInfo().antiCode;
    }

    /**
     * Used only when no code is stored locally. On success the code is saved first and then read
     * back for the label. On error nothing happens, so the label keeps whatever it showed.
     */
    public final void fetchAntiCode() {
        UserHttpApi.INSTANCE.getAntiFishCode(new ResultCallback<String>() {
            @Override
            public void onSuccess(String antiCode) {
                storeAntiCode(antiCode);
                oldCodeTextView.setText(getAntiCode());
            }

            @Override
            public void onError(SelnenorException exception) {

            }
        });
    }

    /**
     * The error drawable wins whenever the error text is visible. Otherwise the field's own focus
     * state, not the hasFocus argument, picks the focus or normal background. Example: if the
     * error is visible and focus is lost, the error background stays.
     */
    public final void updateCodeBackground(View view, boolean hasFocus) {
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        // Every touch anywhere on the screen hides the soft keyboard before normal dispatch,
        // including touches on the field itself.
        KeyboardUtils.hideInputKeyboard(this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_anti_phishing_code);

        oldCodeTextView = findViewById(R.id.oldCodeTv);
        codeEditText = findViewById(R.id.codeEt);
        confirmButton = findViewById(R.id.confirmBtn);
        errorTextView = findViewById(R.id.errorTv);
        codeEditText.setOnFocusChangeListener(this::updateCodeBackground);
        confirmButton.setOnClickListener(this::onConfirmClick);

        // A null or empty stored code triggers the fetch; otherwise the stored value is shown
        // directly.
        String antiCode = UserManager.getInstance().getUserInfo().antiCode;
        if (TextUtils.isEmpty(antiCode)) {
            fetchAntiCode();
        } else {
            oldCodeTextView.setText(antiCode);
        }

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole trimmed text on every change and sets the background, error
                // text and button together, so the three always agree. Example: a single space
                // trims to empty, which gives the plain focus background, no error and a disabled
                // button. A non-empty code that fails the check shows the error and disables the
                // button.
                String codeStr = codeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(codeStr)) {
                    codeEditText.setBackgroundResource(R.drawable.edt_bg_focus_corner_4dp);
                    errorTextView.setVisibility(View.GONE);
                    ViewStyleUtils.setMaterialButtonBg(confirmButton, getResources(), false);
                    confirmButton.setEnabled(false);
                } else if (StringUtil.isAntiCodeValid(codeStr)) {
                    codeEditText.setBackgroundResource(R.drawable.edt_bg_focus_corner_4dp);
                    errorTextView.setVisibility(View.GONE);
                    ViewStyleUtils.setMaterialButtonBg(confirmButton, getResources(), true);
                    confirmButton.setEnabled(true);
                } else {
                    codeEditText.setBackgroundResource(R.drawable.edt_bg_error_corner_4dp);
                    errorTextView.setVisibility(View.VISIBLE);
                    ViewStyleUtils.setMaterialButtonBg(confirmButton, getResources(), false);
                    confirmButton.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher only runs on later text changes, so nothing has enabled the button yet and
        // it must start disabled here.
        ViewStyleUtils.setMaterialButtonBg(confirmButton, getResources(), false);
        confirmButton.setEnabled(false);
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
