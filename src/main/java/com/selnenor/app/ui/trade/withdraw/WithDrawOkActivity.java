/*
 * Shows the screen that follows a withdrawal request. It formats a string resource around the
 * signed-in user's email address, then colours that address inside the text and makes it tappable.
 * A tap opens the device's mail app. onCreate builds everything once from UserManager, and both
 * the span and the whole TextView route taps to openEmailApp. The remaining overrides only wrap
 * the superclass calls in instrumentation hooks.
 */
package com.selnenor.app.ui.trade.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;

@NBSInstrumented
public class WithDrawOkActivity extends BaseActivity {

    /**
     * The caller only needs a Context, because the screen reads the email from UserManager itself
     * rather than from Intent extras.
     */
    public static void goWithDrawOkActivity(Context context) {
        Intent intent = new Intent(context, WithDrawOkActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开系统邮箱
     */
    public final void openEmailApp() {
        try {
            // ACTION_MAIN with CATEGORY_APP_EMAIL opens the mail app's main screen rather than a
            // compose screen. If no app handles it, startActivity throws and the catch below only
            // logs it, so the tap does nothing.
            Intent emailIntent = new Intent(Intent.ACTION_MAIN);
            // NEW_TASK lets the mail app open in its own task instead of being stacked onto this
            // screen's task.
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
            startActivity(emailIntent);
        } catch (Exception e) {
            log().e(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_ok);
        TextView txtView = findViewById(R.id.txt);
        String emailString = UserManager.getInstance().getUserInfo().email;
        String txt = getString(R.string.withdraw_withdrawConfirm, emailString);
        SpannableString spannableString = new SpannableString(txt);
        int index = txt.indexOf(emailString);
        if (index != -1) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget);
                    openEmailApp();
                    NBSActionInstrumentation.onClickEventExit();
                }
            };
            // Both spans use the same start and end, so the coloured range and the clickable range
            // always match. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
            // span.
            spannableString.setSpan(clickableSpan, index, index + emailString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)), index, index + emailString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtView.setText(spannableString);
        // A listener on the whole view means a tap anywhere on the message, not only on the
        // address, also opens the mail app.
        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                openEmailApp();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This override and the lifecycle overrides below add no behaviour of their own. Each forwards
     * to the superclass between the instrumentation begin and end hooks.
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
