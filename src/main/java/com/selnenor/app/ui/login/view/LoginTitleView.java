/*
 * Builds the header of the login and register screen: a close button, a mode-switch button and a
 * large title. initView, called from the constructors, wires three taps. Close and switch forward
 * to optional NoArgAction callbacks, and changeView swaps the texts so the title names the current
 * mode while the switch button offers the other one. Taps on the title are timed and counted, and
 * a fast enough series calls unlockDebugMode.
 */
package com.selnenor.app.ui.login.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;

import app.log.Toast2;

import app.callback2.NoArgAction;

import app.context.WebDebugHelper;

@NBSInstrumented
public class LoginTitleView extends LinearLayout {

    public TextView bigTitleText;
    public TextView switchButton;
    public NoArgAction onBackPressedCallback;
    public NoArgAction onLayoutSwitchCallback;
    /**
     * Count of consecutive title taps that each came within 300 ms of the previous one.
     */
    public long clickCount;
    /**
     * elapsedRealtime of the previous title tap; it starts at 0, so the first tap always counts as
     * slow and resets the count.
     */
    public long lastClickTime;

    public LoginTitleView(Context context) {
        this(context, null);
    }

    public LoginTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * For example, register mode titles the screen with the sign-up string and labels the switch
     * button with the login string; login mode reverses the two.
     */
    public void changeView(boolean isRegister) {
        if (isRegister) {
            bigTitleText.setText(R.string.buycrypto_singUp);
            switchButton.setText(R.string.loginLogin);
        } else {
            bigTitleText.setText(R.string.loginLogin);
            switchButton.setText(R.string.buycrypto_singUp);
        }
    }

    public final void initView(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_login_title, this, true);
        findViewById(R.id.btn_header_close).setOnClickListener(this::onCloseClick);
        switchButton = findViewById(R.id.btn_header_switch);
        switchButton.setOnClickListener(this::onSwitchClick);
        bigTitleText = findViewById(R.id.tv_big_title);
        bigTitleText.setOnClickListener(this::onTitleClick);
    }

    public final void onCloseClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // A missing callback makes the close button do nothing, and the same holds for the switch
        // button below.
        if (onBackPressedCallback != null) {
            onBackPressedCallback.invoke();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onSwitchClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (onLayoutSwitchCallback != null) {
            onLayoutSwitchCallback.invoke();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A tap more than 300 ms after the last one resets the count to 0, and a faster tap increments
     * it. Trace: the first tap sets 0, and six further taps, each within 300 ms, raise it to 1
     * through 6, so the seventh tap in the series triggers the unlock.
     */
    public final void onTitleClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (SystemClock.elapsedRealtime() - lastClickTime > 300) {
            clickCount = 0L;
        } else {
            if (++clickCount >= 6) {
                unlockDebugMode();
            }
        }
        // Updated on every tap, slow or fast, so each interval is measured from the tap just
        // before it.
        lastClickTime = SystemClock.elapsedRealtime();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Triggered by repeated rapid taps on the title.
     */
    public final void unlockDebugMode() {
        // This runs again on every further fast tap, since clickCount stays at 6 or more until a
        // slow tap resets it.
        WebDebugHelper.openAmazing();
        Toast2.success("请重启应用！！！");
    }

    /**
     * Replaces any earlier callback; null makes the close button inert.
     */
    public void setOnBackPressedCallback(NoArgAction backPressedCallback) {
        this.onBackPressedCallback = backPressedCallback;
    }

    /**
     * Replaces any earlier callback; null makes the switch button inert.
     */
    public void setOnLayoutSwitch(NoArgAction layoutSwitch) {
        onLayoutSwitchCallback = layoutSwitch;
    }
}
