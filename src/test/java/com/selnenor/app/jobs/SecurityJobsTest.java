package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.selnenor.app.R;
import com.selnenor.app.ui.login.LoginActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.settings.SecurityActivity;
import com.selnenor.app.ui.settings.device.DeviceManagementActivity;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;
import com.selnenor.app.ui.settings.antiphicode.ChangeAntiPhishingCodeActivity;
import com.selnenor.app.ui.settings.antiphicode.CreateAntiPhishingCodeSuccessActivity;
import com.selnenor.app.ui.settings.google.GoogleAuthActivity;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;
import com.selnenor.app.ui.widget.input.VerifyCodeInputLayout;

import exchange.Totp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sign-in and account security jobs from the program's start against the exchange stand-in:
 * social and quick logins, QR login, third-party grants, the security centre and its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {

    private static final String PW = "Abcdefg1!";

    @Test
    public void bindGoogleAuthenticator() {
        AppRun run = AppRun.registered("ga@example.com", PW);
        drawer(run);
        assertTrue(run.find(R.id.googleVerifyNoticeLayout).isShown());
        String secret = offeredSecret(run);
        run.click(R.id.btn_continue);
        code(run, Totp.now(secret).equals("000000") ? "111111" : "000000");
        run.awaitToast(run.app.getString(R.string.Errcode_30004));

        bindSecret(run, "ga@example.com", secret);
        drawer(run);
        assertFalse(run.find(R.id.googleVerifyNoticeLayout).isShown());
    }

    @Test
    public void antiPhishingCode() {
        AppRun run = AppRun.registered("fish@example.com", PW);
        drawer(run);
        String secret = offeredSecret(run);
        bindSecret(run, "fish@example.com", secret);
        drawer(run);
        run.click(R.id.pref_security);
        run.await(SecurityActivity.class);
        assertEquals(run.app.getString(R.string.withdraw_whitelist_off), onOff(run, R.id.pref_anti_phishing_code));

        run.click(R.id.pref_anti_phishing_code);
        run.click(R.id.createCodeBtn);
        run.type(R.id.codeEt, "Blue42");
        run.click(R.id.submitBtn);
        code(run, Totp.now(secret));
        run.await(CreateAntiPhishingCodeSuccessActivity.class);
        run.click(R.id.changeCodeBtn);
        run.await(ChangeAntiPhishingCodeActivity.class);
        run.awaitText("Blue42");
        run.type(R.id.codeEt, "Green7");
        run.click(R.id.confirmBtn);
        code(run, Totp.now(secret));
        run.await(CreateAntiPhishingCodeSuccessActivity.class);
        run.back();
        run.await(SecurityActivity.class);
        assertEquals(run.app.getString(R.string.withdraw_whitelist_on), onOff(run, R.id.pref_anti_phishing_code));
        assertEquals("Green7", run.exchange.state().accountByEmail("fish@example.com").settings.get("fishCode"));
    }

    @Test
    public void securityCentreAndDevices() {
        AppRun run = AppRun.registered("centre@example.com", PW);
        String browser = run.exchange.webLogin("centre@example.com", PW);
        drawer(run);
        run.click(R.id.pref_security);
        run.await(SecurityActivity.class);
        run.awaitText(run.app.getString(R.string.login_bind));
        assertFalse(((SettingPreferenceNew) run.view(R.id.pref_google)).getSwitch().isChecked());
        assertEquals(run.app.getString(R.string.withdraw_whitelist_off), onOff(run, R.id.pref_anti_phishing_code));
        run.waitFor("biometrics off", () -> !run.view(R.id.pref_biometrics).isShown());
        run.awaitText(run.app.getString(R.string.setting_set));

        run.click(R.id.pref_device_management);
        run.await(DeviceManagementActivity.class);
        run.awaitText("Chrome 126 (Windows)");
        assertTrue(run.screenText().contains("Android"));
        run.click(R.id.editIv);
        run.click(((View) run.withText("Chrome 126 (Windows)").getParent()).findViewById(R.id.rightIv));
        run.clickText(run.app.getString(R.string.transactionTreatyDelet));
        run.waitFor("the browser's row goes", () -> !run.screenText().contains("Chrome 126"));
        assertNull(run.exchange.state().session(browser));
        assertTrue(run.screenText().contains("Android"));
    }

    /** The on/off tag of a security centre entry. */
    private static String onOff(AppRun run, int pref) {
        return String.valueOf(((TextView) run.view(pref).findViewById(R.id.tv_on_off)).getText());
    }

    /** From the drawer: the security centre's authenticator entry, its reminder, the secret offered. */
    private static String offeredSecret(AppRun run) {
        run.click(R.id.pref_security);
        run.await(SecurityActivity.class);
        run.click(R.id.pref_google);
        run.click(R.id.btn_confirm);
        run.await(GoogleAuthActivity.class);
        run.waitFor("the secret", () -> run.text(R.id.tv_google_key).length() == 16);
        return run.text(R.id.tv_google_key);
    }

    /** Binds the secret with its code and the mailed one, then logs in again with its code. */
    static void bindSecret(AppRun run, String email, String secret) {
        run.pass(400);
        run.click(R.id.btn_continue);
        code(run, Totp.now(secret));
        mailed(run, email);
        relogin(run, email, Totp.now(secret));
    }

    /** Logs in on the login screen the app opened (the last e-mail filled in): next, password, the code asked. */
    private static void relogin(AppRun run, String email, String code) {
        run.await(LoginActivity.class);
        assertEquals(email, ((SelnenorOutlinedInputLayout) run.view(R.id.email_input_new)).getText());
        run.click(R.id.btn_login_register);
        run.type(R.id.password_input, PW);
        run.click(R.id.btn_login_register);
        code(run, code);
        run.await(MainTabActivity.class);
    }

    /** Opens the settings drawer by the home tab's head button. */
    private static void drawer(AppRun run) {
        run.tab(0);
        run.click(R.id.head_personal);
        // Robolectric draws no frames, so the drawer's slide is ended at once.
        ((DrawerLayout) run.view(R.id.drawer_layout)).openDrawer(run.view(R.id.id_settings), false);
        run.shown(R.id.pref_security);
    }

    /** Types the code mailed to the address once the e-mail code dialog shows. */
    private static void mailed(AppRun run, String email) {
        run.shown(R.id.tv_email_address);
        run.enterMailedCode(email);
    }

    /** Types a code into the code dialog in front. */
    static void code(AppRun run, String code) {
        run.waitFor("the code dialog", () -> run.dialog() instanceof VerifyCodeDialog2);
        VerifyCodeInputLayout input = run.view(R.id.verify_code_layout);
        input.inputEditText.setText(code);
        run.settle();
    }
}
