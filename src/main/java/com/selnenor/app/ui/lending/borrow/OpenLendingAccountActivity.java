/*
 * Shows a screen where a lending account can be opened only after the user ticks an agreement
 * checkbox. onCreate wires the button, the checkbox and the agreement sentence. The checkbox
 * drives updateEnableState, and the button calls requestOpenAccount, which shows a loading dialog,
 * asks UserManager to open the account and closes the screen only when the returned status is 1.
 * The agreement title inside the sentence is a clickable span that opens a web page. The lifecycle
 * and input overrides report to NBS instrumentation around, or before, the superclass call.
 */
package com.selnenor.app.ui.lending.borrow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.item.TUserInfo;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.web.WebViewActivity;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import app.log.LoadingDialog;
import app.log.Toast2;

@NBSInstrumented
public class OpenLendingAccountActivity extends BaseActivity {


    public MaterialButton enableButton;

    public SelnenorCheckBox agreementCheckBox;

    /**
     * Created on the first request and reused by later requests, so repeated taps do not stack new
     * dialogs.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lending_account_open);
        enableButton = findViewById(R.id.enableBtn);
        enableButton.setOnClickListener(this::onEnableClick);
        // The button starts disabled whatever the checkbox's initial state is. Only a
        // checked-change event from the listener below enables it.
        updateEnableState(false);

        agreementCheckBox = findViewById(R.id.checkbox);
        agreementCheckBox.setOnCheckedChangeListener(checked -> updateEnableState(checked));

        TextView agreementTv = findViewById(R.id.agreementTv);
        agreementTv.setText(buildAgreementText());
        // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod. Without
        // this line the agreement link would do nothing.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a colored box from flashing behind the link when it is
        // pressed.
        agreementTv.setHighlightColor(getColor(R.color.transparent));
        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * Enabled shows full opacity. Disabled dims the button to 0.8 alpha and also blocks clicks, so
     * requestOpenAccount cannot run until the agreement is checked.
     */
    public final void updateEnableState(boolean agreed) {
        if (agreed) {
            enableButton.setAlpha(1);
            enableButton.setEnabled(true);
        } else {
            enableButton.setAlpha(0.8f);
            enableButton.setEnabled(false);
        }
    }

    /**
     * Inserts the agreement title into the read-and-agree format string, then finds the title
     * again with indexOf to mark it as a link. For a 26-character sentence ending in a 9-character
     * title, start is 17 and the span covers 17 to 26. If the title is not found, the plain
     * sentence is returned with no link.
     */
    public final CharSequence buildAgreementText() {
        String agreementText = getString(R.string.lending_service_agreement);
        String totalText = StringUtil.getString(R.string.lending_read_agree_service, agreementText);
        SpannableString spannableString = new SpannableString(totalText);
        // indexOf finds only the first occurrence, so if the title text also appears earlier in
        // the sentence, that earlier copy becomes the link.
        int start = totalText.indexOf(agreementText);
        if (start == -1) {
            return spannableString;
        }
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget);
                WebViewActivity.start(OpenLendingAccountActivity.this, "", ApiUrls.getReleaseReferenceH5DomainUrl("help-center/selnenor-loan-service-agreement"));
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the normal heading text color without an underline, so it
                // differs from the surrounding text only by being tappable.
                ds.setColor(getColor(R.color.text_h1));
                ds.setUnderlineText(false);
            }
        }, start, start + agreementText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void onEnableClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        requestOpenAccount();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an instance already on top. This class has no
     * onNewIntent, so a reused screen keeps its checkbox state.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OpenLendingAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The dialog is shown before the call and dismissed in both callbacks. A null result, or any
     * status other than 1, leaves the screen open with no message. An error shows the exception's
     * errorMsg as a toast.
     */
    public final void requestOpenAccount() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
        UserManager.getInstance().openLendingAccount(new ResultCallback<TUserInfo.LendingAccountInfo>() {
            @Override
            public void onSuccess(TUserInfo.LendingAccountInfo result) {
                loadingDialog.dismiss();
                if (result != null) {
                    if (result.status == 1) {
                        finish();
                    }
                }
            }

            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();
                Toast2.error(e.errorMsg);
            }
        });
    }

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
