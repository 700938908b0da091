/*
 * Drives FloatActivity.request against Robolectric's overlay-permission switch in ShadowSettings
 * and records in outcome which callback method fired. Without the permission, request starts
 * FloatActivity; the helper sets it up, and the test answers the settings Intent it started by
 * calling receiveResult, as if the user had come back. With the permission held, the callback runs
 * at once and nothing is started. tearDown switches the permission off again so that a later test
 * does not start with it on.
 */
package com.selnenor.ui.widget.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/**
 * The float window's permission step: without the draw-over-apps permission a request opens the
 * system page through FloatActivity, and the caller hears the outcome when the user comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatActivityTest {

    /**
     * Callback words are appended in call order, so a second call would show up as
     * "successsuccess" or "successfail" instead of passing unnoticed.
     */
    private final StringBuilder outcome = new StringBuilder();
    private final FloatPermissionCallback callback = new FloatPermissionCallback() {
        @Override
        public void onSuccess() {
            outcome.append("success");
        }

        @Override
        public void onFail() {
            outcome.append("fail");
        }
    };

    @After
    public void tearDown() {
        ShadowSettings.setCanDrawOverlays(false);
    }

    @Test
    public void grantedOnSettingsPageReportsSuccess() {
        ShadowSettings.setCanDrawOverlays(false);
        FloatActivity floatActivity = requestFrom(Robolectric.buildActivity(Activity.class).setup().get());

        Intent settings = shadowOf(floatActivity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // Granted before the result is delivered, so FloatActivity finds the permission held when
        // the user comes back.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(floatActivity).receiveResult(settings, Activity.RESULT_OK, null);

        assertEquals("success", outcome.toString());
        assertTrue(floatActivity.isFinishing());
    }

    @Test
    public void refusedOnSettingsPageReportsFail() {
        ShadowSettings.setCanDrawOverlays(false);
        FloatActivity floatActivity = requestFrom(Robolectric.buildActivity(Activity.class).setup().get());

        // The permission stays off while the cancelled result is delivered, so the outcome is
        // "fail".
        shadowOf(floatActivity).receiveResult(shadowOf(floatActivity).getNextStartedActivity(),
                Activity.RESULT_CANCELED, null);

        assertEquals("fail", outcome.toString());
    }

    @Test
    public void heldPermissionAnswersAtOnce() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        FloatActivity.request(caller, callback);

        assertEquals("success", outcome.toString());
        // Null means the caller started no activity, so the answer came without the settings page.
        assertNull(shadowOf(caller).getNextStartedActivity());
    }

    /** Asks from caller, then runs the FloatActivity that the request started. */
    private FloatActivity requestFrom(Activity caller) {
        FloatActivity.request(caller, callback);
        // The request only records this start; Robolectric does not run FloatActivity, so it is
        // built here from the Intent.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FloatActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<FloatActivity> controller = Robolectric.buildActivity(FloatActivity.class, started).setup();
        // Setting up FloatActivity must leave the callback silent; the outcome comes only once a
        // result is delivered.
        assertEquals("", outcome.toString());
        return controller.get();
    }
}
