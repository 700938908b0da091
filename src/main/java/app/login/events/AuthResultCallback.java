/*
 * Handles the outcome of an auth flow run from a BaseActivity. On login or registration it marks
 * the user as logged in with the matching login type, saves the email to the login history, sets
 * the is_first_entry flag and reports analytics. It then opens the next screen and finishes the
 * current activity. Login leads to the main tab screen, and registration leads to the welcome
 * screen.
 */
package app.login.events;

import android.text.TextUtils;

import app.analytics.Analytics2;
import app.util.PreferencesHelper;
import app.util.TimeUtils;

import com.selnenor.app.manager.user.UserLoginState;
import com.selnenor.app.third.adjust.AdjustManager;
import com.selnenor.app.third.firebase.AnalyticsEvents;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.login.ArbitrageApi;
import com.selnenor.app.ui.login.RegisterWelcomeActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.widget.input.LoginEmailHistory;

import facebooksdk.FacebookSdkManager;

import java.io.Serializable;
import java.util.Arrays;

import ui.callback.AuthCallback;
import ui.callback.LoadingDialogController;

public class AuthResultCallback implements AuthCallback {

    public final BaseActivity activity;
    public final LoadingDialogController presenter;

    public AuthResultCallback(BaseActivity activity, LoadingDialogController presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onLoginSuccess(int loginType, String email) {
        UserLoginState.INSTANCE.onUserLogin(UserLoginState.LoginType.Auth);
        ArbitrageApi.recordLoginSuccess(loginType);
        PreferencesHelper.putBoolean("is_first_entry", true);
        LoginEmailHistory.saveLoginEmail(email);
        // The next screen is started before finish(), so the user lands on it rather than on
        // whatever was below this activity.
        MainTabActivity.start(activity);
        activity.finish();
    }

    @Override
    public void onRegisterSuccess(String email, String inviteCode) {
        UserLoginState.INSTANCE.onUserLogin(UserLoginState.LoginType.Register);
        // localCurrency stays empty and is sent as-is in both variants of the complete_register
        // event.
        String localCurrency = "";
        AdjustManager.getInstance().trackResisterEvent();
        FacebookSdkManager.INSTANCE.trackRegisterEvent();

        AnalyticsEvents.onEvent("register_suc");

        // Seconds since epoch. clickIdTime defaults to this same value, so with no stored click
        // time both arguments to getDatePoor are equal.
        long calTime = System.currentTimeMillis() / 1000;

        long click_cal = PreferencesHelper.getLong("clickIdTime", calTime);
        //计算点击时间和当前时间差
        long result = TimeUtils.getDatePoor(click_cal, calTime);
        LoginEmailHistory.saveLoginEmail(email);
        PreferencesHelper.putBoolean("is_first_entry", true);
        // The registration is attributed to the stored impact click only when the difference is at
        // most 30 and an impactClickId is stored; the click id and the source "impact" are then
        // appended to the event parameters.
        if (result <= 30 && (!TextUtils.isEmpty(PreferencesHelper.getString("impactClickId", ""))
                || !TextUtils.isEmpty(PreferencesHelper.getString("impactClickId", "")))) {
            String impactClickId = PreferencesHelper.getString("impactClickId", "");
            Analytics2.event("complete_register", Arrays.asList(new Serializable[]{true, localCurrency, "email_verify", inviteCode, impactClickId, "impact"}));
        } else {
            Analytics2.event("complete_register", Arrays.asList(new Serializable[]{true, localCurrency, "email_verify", inviteCode}));
        }
        RegisterWelcomeActivity.Companion.startOnMain(activity);
        activity.finish();
    }

}
