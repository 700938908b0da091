package com.selnenor.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Log in and register: LoginActivity as the guide screen starts it (startLogin/startRegister with
 * FROM_GUIDE), the register form's button rule, and the launch debounce.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // startLogin drops a launch within 500 ms of the last one; move the clock past that window.
        LoginActivity.lastLaunchTime = 0L;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private LoginActivity open(boolean register) {
        if (register) {
            LoginActivity.startRegister(host, LoginActivity.FROM_GUIDE);
        } else {
            LoginActivity.startLogin(host, LoginActivity.FROM_GUIDE);
        }
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void loginRouteShowsTheEmailForm() {
        LoginActivity activity = open(false);

        assertFalse(activity.isRegisterAccount());
        assertTrue(activity.findViewById(R.id.viewLoginEmail).isShown());
        assertTrue(activity.findViewById(R.id.email_input_new).isShown());
        assertTrue(activity.findViewById(R.id.btn_login_register).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.view_login_bio).getVisibility());
    }

    @Test
    public void registerRouteAsksBeforeLeaving() {
        LoginActivity activity = open(true);

        assertTrue(activity.isRegisterAccount());
        assertTrue(activity.findViewById(R.id.layout_register_bonus).isShown());

        activity.onBackPressed();

        assertFalse(activity.isFinishing());
        assertNotNull(activity.registerRemindDialog);
        assertTrue(activity.registerRemindDialog.isShowing());
    }

    @Test
    public void registerButtonNeedsAValidEmailAndAPasswordPassingEveryRule() {
        LoginActivity activity = open(true);
        SelnenorOutlinedInputLayout email = activity.findViewById(R.id.email_input_new);
        SelnenorOutlinedInputLayout password = activity.findViewById(R.id.password_input);
        View button = activity.findViewById(R.id.btn_login_register);

        email.setText("trader@example.com");
        password.setText("abcdefgh");
        assertFalse(button.isEnabled());

        password.setText("Abcdefg1");
        assertFalse(button.isEnabled());

        password.setText("Abcdefg1!");
        assertTrue(button.isEnabled());

        email.setText("trader@example");
        assertFalse(button.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_email_warning).getVisibility());
    }

    @Test
    public void secondLoginLaunchWithinHalfASecondIsDropped() {
        LoginActivity.startLogin(host, LoginActivity.FROM_GUIDE);
        LoginActivity.startLogin(host, LoginActivity.FROM_GUIDE);

        assertNotNull(shadowOf(host).getNextStartedActivity());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
