/*
 * Sends biometric-authentication analytics events through Analytics2.eventByMap, one static method
 * per event name. Each method builds a fresh HashMap keyed by its parameter names and hands it
 * off. The class keeps no state, so the methods can be called in any order.
 */
package app.auth.track;

import app.analytics.Analytics2;

import java.util.HashMap;

public class BiometricAnalytics {

    /**
     * Zero is the error code this class names as success. The record methods pass through whatever
     * code they receive, unchanged.
     */
    public static final int CODE_SUCCESS = 0;

    /**
     * Five of these events share one payload of email, errorCode and msg and differ only in event
     * name, for example bio_bind here.
     */
    public static void recordBind(String email, int errorCode, String msg) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("email", email);
        args.put("errorCode", errorCode);
        args.put("msg", msg);
        Analytics2.eventByMap("bio_bind", args);
    }

    public static void recordUnbind(String email, int errorCode, String msg) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("email", email);
        args.put("errorCode", errorCode);
        args.put("msg", msg);
        Analytics2.eventByMap("bio_unbind", args);
    }

    public static void recordLogin(String email, int errorCode, String msg) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("email", email);
        args.put("errorCode", errorCode);
        args.put("msg", msg);
        Analytics2.eventByMap("bio_login", args);
    }

    public static void recordLoginConfirm(String email, int errorCode, String msg) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("email", email);
        args.put("errorCode", errorCode);
        args.put("msg", msg);
        Analytics2.eventByMap("bio_login_confirm", args);
    }

    public static void recordBioLogout(String email, int errorCode, String msg) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("email", email);
        args.put("errorCode", errorCode);
        args.put("msg", msg);
        Analytics2.eventByMap("bio_logout", args);
    }

    /**
     * Unlike the other events, this one carries the verified message, its signature, the public
     * key string and a scene label instead of an email and code.
     */
    public static void recordVerifyFail(String message, String signMsg, String publicKeyStr, String scene) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("message", message);
        args.put("signMsg", signMsg);
        args.put("publicKeyStr", publicKeyStr);
        args.put("scene", scene);
        Analytics2.eventByMap("bio_serv_verify_fail", args);
    }

}
