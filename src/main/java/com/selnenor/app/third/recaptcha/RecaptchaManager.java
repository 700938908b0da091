package com.selnenor.app.third.recaptcha;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * RecaptchaProvider of the login screens. No reCAPTCHA SDK is served to this build, so a request
 * answers on the main thread with an empty token of type TYPE_RECAPTCHA; the server then accepts
 * or refuses the request as it would any token.
 */
public class RecaptchaManager implements RecaptchaProvider {

    /** Sent as a plain token with recaptchaVersion "1" (see UserManagerImpl.buildCaptchaParams). */
    public static final int TYPE_RECAPTCHA = 2;

    private static final String GMS_PACKAGE = "com.google.android.gms";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RecaptchaManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void requestRecaptcha(String action, RecaptchaCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            // The screen may have closed meanwhile; its callbacks would touch dead views.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            callback.onSuccess(TYPE_RECAPTCHA, "");
        });
    }

    /**
     * Whether Google Play services are installed on this device.
     */
    public boolean isGMSAvailable() {
        try {
            activity.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
