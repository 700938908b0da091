package com.selnenor.app.third.twitter;

/**
 * Hands the code that the sign-in page redirected with to the sign-in waiting for it. Holds one
 * pending sign-in at a time; a new one replaces an earlier one that got no code.
 */
public final class TwitterWebAuth {

    private static TwitterAuthDispatcher pending;

    private TwitterWebAuth() {
    }

    static void await(TwitterAuthDispatcher dispatcher) {
        pending = dispatcher;
    }

    /**
     * Called by the sign-in page with the redirect's code, or null when it had none.
     */
    public static void setVerifyCode(String code) {
        TwitterAuthDispatcher dispatcher = pending;
        pending = null;
        if (dispatcher != null) {
            dispatcher.onVerifyCode(code);
        }
    }
}
