/*
 * Starts LoginActivity from a host through its static start methods with FROM_GUIDE and builds the
 * recorded intent into a screen. The launch debounce keeps the last launch time in a static field,
 * so setUp clears it and advances the main looper's clock before each test. Without that, a launch
 * from an earlier test could cause this test's launch to be dropped. The debounce test makes two
 * calls back to back and counts the intents recorded on the host.
 */
package com.selnenor.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selnenor.app.R;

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
 * FROM_GUIDE), the reminder before leaving the register form, and the launch debounce.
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

    /**
     * The register flag picks startRegister over startLogin; both pass FROM_GUIDE.
     */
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
    public void registerRouteAsksBeforeLeaving() {
        LoginActivity activity = open(true);

        // The register route must set register mode and show the bonus layout.
        assertTrue(activity.isRegisterAccount());
        assertTrue(activity.findViewById(R.id.layout_register_bonus).isShown());

        // Back on the register form must open the reminder dialog and keep the screen open.
        activity.onBackPressed();

        assertFalse(activity.isFinishing());
        assertNotNull(activity.registerRemindDialog);
        assertTrue(activity.registerRemindDialog.isShowing());
    }

    @Test
    public void secondLoginLaunchWithinHalfASecondIsDropped() {
        // The clock is not advanced between the calls, so the second falls inside the 500 ms
        // window. The host records only the first intent, and the second poll finds nothing.
        LoginActivity.startLogin(host, LoginActivity.FROM_GUIDE);
        LoginActivity.startLogin(host, LoginActivity.FROM_GUIDE);

        assertNotNull(shadowOf(host).getNextStartedActivity());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
