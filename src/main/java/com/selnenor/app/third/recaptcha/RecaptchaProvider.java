package com.selnenor.app.third.recaptcha;

/**
 * Source of the bot-check token that login, registration and password reset send with their
 * requests. The type passed to the callback tells the server how to read the result.
 */
public interface RecaptchaProvider {

    interface RecaptchaCallback {
        void onSuccess(int captchaType, String captchaResult);

        void onFail(int captchaType, String captchaResult);
    }

    /**
     * action names the flow, e.g. "login", "register" or "reset_pwd".
     */
    void requestRecaptcha(String action, RecaptchaCallback callback);
}
