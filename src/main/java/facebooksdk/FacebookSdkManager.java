/*
 * Sends two app events through the Facebook AppEventsLogger: a registration event on every call,
 * and a purchase event that is skipped once a stored boolean preference is true. Each call builds
 * a new logger from the global app context. If there is no context, or any step throws, the event
 * is dropped and the error is logged at debug level, so callers never receive an exception.
 */
package facebooksdk;

import android.content.Context;

import app.util.PreferencesHelper;

import com.facebook.appevents.AppEventsLogger;
import com.selnenor.android.runtime.log.SelnenorLog;

import org.jetbrains.annotations.NotNull;

import app.context.AppGlobals;

public final class FacebookSdkManager {
    /**
     * Preference key whose true value means the first-deposit purchase event has already been
     * handled.
     */
    private static final String SP_FIRST_DEPOSIT_TRACKED = "fb_first_deposit_tracked";

    @NotNull
    public static final FacebookSdkManager INSTANCE = new FacebookSdkManager();

    public AppEventsLogger getLogger() {
        try {
            Context context = AppGlobals.getAppContext();
            // With no application context yet, null is returned and both track methods skip
            // logging.
            if (context == null) {
                return null;
            }
            return AppEventsLogger.Companion.newLogger(context);
        } catch (Exception e) {
            SelnenorLog.forTag("FacebookSdkManager").d("getLogger error: %s", e);
            return null;
        }
    }

    public void trackRegisterEvent() {
        try {
            AppEventsLogger logger = getLogger();
            if (logger != null) {
                logger.logEvent("fb_mobile_complete_registration");
            }
        } catch (Exception e) {
            SelnenorLog.forTag("FacebookSdkManager").d("trackRegisterEvent error: %s", e);
        }
    }

    public void trackFirstDepositEvent() {
        try {
            // Defaults to false, so the first call on a fresh preference store goes on to log the
            // event.
            boolean isTracked = PreferencesHelper.getBoolean(SP_FIRST_DEPOSIT_TRACKED, false);
            if (isTracked) {
                return;
            }

            AppEventsLogger logger = getLogger();
            if (logger != null) {
                logger.logEvent("fb_mobile_purchase");
            }
            // The flag is written even when no logger was available, so a later call returns early
            // and does not try the event again.
            PreferencesHelper.putBoolean(SP_FIRST_DEPOSIT_TRACKED, true);
        } catch (Exception e) {
            SelnenorLog.forTag("FacebookSdkManager").d("trackFirstDepositEvent error: %s", e);
        }
    }

}
