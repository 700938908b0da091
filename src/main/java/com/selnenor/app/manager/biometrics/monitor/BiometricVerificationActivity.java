/*
 * Full-screen lock that asks the user to pass a biometric check for the stored account before
 * going on. While the screen exists, it marks the biometric auth manager as in verification: the
 * flag is set in onCreate and cleared on success and in onDestroy. The first time the window gains
 * focus, a check starts automatically. The tap area and the unlock button start it again, each
 * showing a loading dialog until the result arrives. Success finishes the screen and failure shows
 * the error and stays. Back is swallowed, so the only ways out are a passed check or the logout
 * link, which logs out and opens login.
 */
package com.selnenor.app.manager.biometrics.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.auth.track.BiometricAnalytics;
import app.auth.track.BiometricHelper;
import app.biometric.BiometricManager;
import app.biometric2.BiometricAuthManager;
import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.ui.loading.LoadingDialogs;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.login.LoginActivity;

import java.security.Signature;
import java.util.Arrays;

@NBSInstrumented
public class BiometricVerificationActivity extends BaseActivity {
    /**
     * Cleared on the first focus gain, so the automatic check runs once per instance and later
     * focus changes do not restart it.
     */
    private boolean autoVerifyPending = true;

    private void initView() {
        findViewById(R.id.tv_login_out).setOnClickListener(this::onLogoutClicked);
        findViewById(R.id.view_tap_unlock_area).setOnClickListener(this::onTapUnlockClicked);
        findViewById(R.id.btn_unlock).setOnClickListener(this::onUnlockClicked);
        ((TextView) findViewById(R.id.tv_email)).setText(maskEmail(BiometricHelper.getEmail()));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BiometricVerificationActivity.class);
        // If an instance is already in the task, the activities above it are cleared instead of a
        // second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    private String maskEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }
        int count = 2;
        int index = email.indexOf("@");
        count = Math.min(index, count);
        // count is already -1 here when there is no "@", so this return must stay before
        // substring, which would throw on a negative end index.
        if (index == -1) {
            return email;
        }
        return String.format("%s******@***.com", email.substring(0, count));

    }

    private void onLogoutClicked(View view) {
        requestLogout2();
    }

    private void onTapUnlockClicked(View view) {
        startBiometricVerify();
    }

    private void onUnlockClicked(View view) {
        startBiometricVerify();
    }

    private void onBiometricVerified(final Signature signature) {
        onVerifySuccess();
    }

    /**
     * Both outcomes record a logout event with the current email, using code 0 and an empty
     * message on success, and both close the loading dialog.
     */
    private void requestLogout2() {
        LoadingDialogs.showLoadingDialog(this);
        UserManager.getInstance().requestLogout(new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                BiometricAnalytics.recordBioLogout(BiometricHelper.getEmail(), e.errorCode, e.errorMsg);
                LoadingDialogs.cancelLoadingDialog(BiometricVerificationActivity.this);
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(String s) {
                BiometricAnalytics.recordBioLogout(BiometricHelper.getEmail(), 0, "");
                LoadingDialogs.cancelLoadingDialog(BiometricVerificationActivity.this);
                // Login is opened with the value 5 as given, and this screen is finished so it is
                // not returned to.
                LoginActivity.startLogin(BiometricVerificationActivity.this, 5);
                finish();
            }
        });
    }

    /**
     * The screen stays open and the in-verification flag stays set, so the user can retry with the
     * button or the tap area.
     */
    private void onVerifyError(SelnenorException e) {
        cancelLoadingDialog();
        Toast2.error(e.errorMsg);
        Analytics2.event("biometrics", Arrays.asList(false, ""));
    }

    private void onVerifySuccess() {
        cancelLoadingDialog();
        Analytics2.event("biometrics", Arrays.asList(true, ""));
        // The flag is cleared here before finish, so it is already false before onDestroy runs.
        BiometricAuthManager.getInstance().setInBiometricVerify(false);
        finish();
    }

    private void startBiometricVerify() {
        showLoadingDialog();
        // The callbacks receive untyped values that are cast here, so a result of any other type
        // would throw ClassCastException.
        BiometricManager.getInstance().verifyExistBiometric(this, BiometricHelper.getEmail(), signature -> onBiometricVerified((Signature) signature), error -> onVerifyError((SelnenorException) error));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated, so the flag is true from the moment the screen is
        // created.
        BiometricAuthManager.getInstance().setInBiometricVerify(true);
        setContentView(R.layout.activity_biometric_verification);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BiometricAuthManager.getInstance().setInBiometricVerify(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true; // don't exit
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Starting on focus rather than in onCreate means the prompt appears only once the window
        // is actually shown and focused.
        if (hasFocus && autoVerifyPending) {
            autoVerifyPending = false;
            startBiometricVerify();
        }
    }
}
