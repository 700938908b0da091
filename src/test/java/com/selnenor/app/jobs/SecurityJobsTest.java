package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.drawerlayout.widget.DrawerLayout;

import app.lock.BiometricAutoLock;

import com.selnenor.android.runtime.app.AppState;
import com.selnenor.app.R;
import com.selnenor.app.manager.biometrics.monitor.BiometricVerificationActivity;
import com.google.zxing.client.android.Intents;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.third.auth.TelegramAuthActivity;
import com.selnenor.app.ui.auth.AuthHandlerActivity;
import com.selnenor.app.ui.init.AccountGuideActivity;
import com.selnenor.app.ui.login.LoginActivity;
import com.selnenor.app.ui.login.RegisterWelcomeActivity;
import com.selnenor.app.ui.login.qrcode.ui.QrAuthActivity;
import com.selnenor.app.ui.login.qrcode.ui.QrScanActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.security.passkey.PasskeyManagerActivity;
import com.selnenor.app.ui.settings.SecurityActivity;
import com.selnenor.app.ui.settings.device.DeviceManagementActivity;
import com.selnenor.app.ui.settings.email.EmailDetailActivity;
import com.selnenor.app.ui.settings.email.NewEmailVerifyCodeDialog;
import com.selnenor.app.ui.settings.email.OldEmailVerifyDialog;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;
import com.selnenor.app.ui.view.TwitterAuthActivity;
import com.selnenor.app.ui.settings.antiphicode.ChangeAntiPhishingCodeActivity;
import com.selnenor.app.ui.settings.antiphicode.CreateAntiPhishingCodeSuccessActivity;
import com.selnenor.app.ui.settings.google.GoogleAuthActivity;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;
import com.selnenor.app.ui.widget.input.VerifyCodeInputLayout;

import com.valtatix.appkit.client.AppKit;

import exchange.Json;
import exchange.Totp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import walletapp.WalletApp;
import walletdialog.WalletSelectDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * The sign-in and account security jobs from the program's start against the exchange stand-in:
 * social and quick logins, QR login, third-party grants, the security centre and its settings.
 */
@RunWith(RobolectricTestRunner.class)
// the wallet SDK's native library loads (see Web3JobsTest); Play services answers the passkey client
@Config(instrumentedPackages = {"app.lanvero", "com.google.android.gms.fido.fido2.Fido2ApiClient",
        "com.google.android.gms.common.GoogleApiAvailability"}, shadows = {PlayServicesFido.Client.class, PlayServicesFido.Availability.class})
public class SecurityJobsTest {

    private static final String PW = "Abcdefg1!";

    @After
    public void end() {
        AppRun.end();
    }

    @Test
    public void bindGoogleAuthenticator() {
        AppRun run = AppRun.registered("ga@example.com", PW);
        // a verified owner: for one who isn't, the drawer's identity notice takes the authenticator notice's place
        run.exchange.identityVerified("ga@example.com");
        drawer(run);
        run.waitFor("the authenticator notice", () -> run.find(R.id.googleVerifyNoticeLayout).isShown());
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

    @Test
    public void qrCodeLogin() {
        AppRun run = AppRun.registered("qr@example.com", PW);
        String qr = run.exchange.webLoginQr();
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA);
        run.tab(0);
        run.click(R.id.iv_head_scan);
        Activity camera = run.await(QrScanActivity.class);
        camera.setResult(Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, qr));
        camera.finish();
        run.await(QrAuthActivity.class);
        assertEquals("198.51.100.23", run.text(R.id.tv_ip_address));
        assertEquals("Porto, Portugal", run.text(R.id.tv_location));
        assertEquals("Safari 17 (macOS)", run.text(R.id.tv_device));
        assertEquals("SCANNED", run.exchange.webQrStatus(qr));

        run.click(R.id.btn_auth);
        run.await(MainTabActivity.class);
        run.awaitToast(run.app.getString(R.string.qr_scan_success_tips));
        assertEquals("LOGGED_IN", run.exchange.webQrStatus(qr));
    }

    @Test
    public void authorizeThirdPartyApp() {
        AppRun run = AppRun.registered("grant@example.com", PW);
        grantLink(run, "[\"read\",\"trade\"]");
        run.awaitText("grant@example.com");
        run.click(R.id.btn_auth);
        run.click(R.id.btnComplete);
        Uri back = run.outside.get(run.outside.size() - 1).getData();
        assertTrue(back.toString().startsWith("tradeview://oauth?data="));
        String code = Json.parse(back.getQueryParameter("data")).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
        assertEquals("tradeview [\"read\",\"trade\"]",
                run.exchange.state().accountByEmail("grant@example.com").settings.get("grant:" + code));

        grantLink(run, "[\"withdraw\"]");
        run.click(R.id.btn_auth);
        run.awaitText("TradeView may not ask for withdraw");
        run.shown(R.id.btnReAuth);
    }

    /** A third-party app opens its grant link (its OAuth request) in the app. */
    private static void grantLink(AppRun run, String scope) {
        Uri link = Uri.parse("selnenor://oauth/auth").buildUpon().appendQueryParameter("client_id", "tradeview")
                .appendQueryParameter("redirect_uri", "tradeview://oauth").appendQueryParameter("response_type", "code")
                .appendQueryParameter("state", "s1").appendQueryParameter("scope", scope)
                .appendQueryParameter("callbackscheme", "tradeview://oauth").build();
        run.app.startActivity(new Intent(Intent.ACTION_VIEW, link).setClass(run.app, AuthHandlerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        run.await(AuthHandlerActivity.class);
    }

    @Test
    public void telegramSignIn() throws Exception {
        AppRun run = telegram();
        assertEquals("ana_tg", UserManager.getInstance().getUserInfo().nickName);
        assertEquals("5550001", ((String[]) run.exchange.state().account(UserManager.getInstance().getUserInfo().userId)
                .settings.get("social:telegram"))[0]);
    }

    @Test
    public void googleSignIn() {
        // Ana's Google account is on the phone, whose credential service answers through Play services' provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        AppRun run = loginScreen();
        CredentialProviderPlayServicesImpl.googleAccount("ana@gmail.com", run.exchange.googleSignsIn("ana@gmail.com"));

        run.click(R.id.layout_google_auth);
        run.await(RegisterWelcomeActivity.class);
        run.click(R.id.btnHeadClose);
        run.await(MainTabActivity.class);
        assertEquals("ana@gmail.com", UserManager.getInstance().getUserInfo().email);
    }

    @Test
    public void xSignIn() {
        AppRun run = loginScreen();
        run.click(R.id.layout_twitter_auth);
        TwitterAuthActivity page = run.await(TwitterAuthActivity.class);
        // Ana signs in on X's authorize page, which redirects the WebView back with X's code.
        String back = Uri.parse(page.redirectUrl).buildUpon().appendQueryParameter("state", "s1")
                .appendQueryParameter("code", run.exchange.xAuthorizes("ana_x")).build().toString();
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, back);
        run.await(RegisterWelcomeActivity.class);
        run.click(R.id.btnHeadClose);
        run.await(MainTabActivity.class);
        assertEquals("ana_x", UserManager.getInstance().getUserInfo().nickName);
    }

    @Test
    public void walletSignIn() {
        // The first sign-in with the wallet makes its account; after logging out, the wallet logs in to it again.
        AppRun run = loginScreen();
        wallet(run);
        run.await(RegisterWelcomeActivity.class);
        run.click(R.id.btnHeadClose);
        run.await(MainTabActivity.class);
        long uid = UserManager.getInstance().getUserInfo().userId;
        assertEquals("0x3f5c...f0be", UserManager.getInstance().getUserInfo().nickName);

        logout(run);
        wallet(run);
        run.await(MainTabActivity.class);
        assertEquals(uid, UserManager.getInstance().getUserInfo().userId);
    }

    /** The login screen's wallet button: the user picks MetaMask, which connects and signs the exchange's message. */
    private static void wallet(AppRun run) {
        run.click(R.id.layout_wallet_connect_auth);
        // The wallet SDK's list answers at once here (a phone fetches it), so the loading dialog may come in front of it.
        run.waitFor("the wallet list", () -> wallets() != null);
        run.clickText(wallets().getWindow().getDecorView(), "MetaMask");
        WalletApp.INSTANCE.approveConnection("0x3f5CE5FBFe3E9af3971dD833D26bA9b5C936f0bE");
        run.waitFor("the message to sign", () -> AppKit.INSTANCE.getPendingRequest() != null);
        WalletApp.INSTANCE.approveSignature();
    }

    /** The wallet SDK's wallet list, while it shows. */
    private static Dialog wallets() {
        return ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof WalletSelectDialog && shown.isShowing())
                .findFirst().orElse(null);
    }

    @Test
    public void bindEmail() throws Exception {
        AppRun run = telegram();
        drawer(run);
        run.click(R.id.pref_security);
        run.await(SecurityActivity.class);
        run.click(R.id.pref_email);
        run.type(R.id.email_input_new, "ana@example.com");
        run.type(R.id.password_input, PW);
        run.click(R.id.btn_bind);
        mailed(run, "ana@example.com");
        run.waitFor("the e-mail bound", () -> "ana@example.com".equals(UserManager.getInstance().getUserInfo().email));

        run.back();
        logout(run);
        run.type(R.id.email_input_new, "ana@example.com");
        run.click(R.id.btn_login_register);
        run.type(R.id.password_input, PW);
        run.click(R.id.btn_login_register);
        run.enterMailedCode("ana@example.com");
        run.await(MainTabActivity.class);
        assertEquals("ana_tg", UserManager.getInstance().getUserInfo().nickName);
    }

    @Test
    public void changeEmail() {
        AppRun run = AppRun.registered("old@example.com", PW);
        drawer(run);
        run.click(R.id.pref_security);
        run.await(SecurityActivity.class);
        run.click(R.id.pref_email);
        run.await(EmailDetailActivity.class);
        run.awaitText(run.app.getString(R.string.email_change_desc));
        run.clickText(run.app.getString(R.string.email_change_desc));
        run.waitFor("the old address's code", () -> run.dialog() instanceof OldEmailVerifyDialog);
        run.awaitToast(run.app.getString(R.string.withdraw_whitelist_code_sent));
        run.typeCompose(0, run.exchange.lastCode("old@example.com"));
        run.clickText(run.app.getString(R.string.InformationConfirm));

        run.waitFor("the new address's step", () -> run.dialog() instanceof NewEmailVerifyCodeDialog);
        run.typeCompose(0, "new@example.com");
        run.clickText(run.app.getString(R.string.loginSendAgain));
        // The code is mailed before the app has its answer; the dialog is in front again once it has.
        run.waitFor("the new address's code", () -> run.exchange.lastCode("new@example.com") != null
                && run.dialog() instanceof NewEmailVerifyCodeDialog);
        run.typeCompose(1, run.exchange.lastCode("new@example.com"));
        run.clickText(run.app.getString(R.string.basekyc_submit));
        run.await(LoginActivity.class);
        run.login("new@example.com", PW);
        assertEquals("new@example.com", UserManager.getInstance().getUserInfo().email);
    }

    /** From the start, logged out: the login screen. */
    private static AppRun loginScreen() {
        AppRun run = AppRun.start();
        run.await(AccountGuideActivity.class);
        run.click(R.id.loginBtn);
        run.await(LoginActivity.class);
        return run;
    }

    /** From the start: the login screen's Telegram button; Telegram's page signs Ana in. */
    private static AppRun telegram() throws Exception {
        AppRun run = loginScreen();
        run.click(R.id.layout_telegram_auth);
        run.await(TelegramAuthActivity.class);
        // Telegram's login page, once the user confirms there, hands the app the user it signed in.
        Object page = shadowOf((WebView) run.view(R.id.webview)).getJavascriptInterface("Bridge");
        Method post = page.getClass().getDeclaredMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(page, "JSON:{\"id\":5550001,\"first_name\":\"Ana\",\"username\":\"ana_tg\",\"auth_date\":1765800000,\"hash\":\"9f2c\"}");
        run.await(MainTabActivity.class);
        return run;
    }

    @Test
    public void biometricLogin() {
        AppRun run = AppRun.registered("bio@example.com", PW);
        enrolFingerprint(run, "bio@example.com");
        run.back();
        logout(run);
        run.click(R.id.btn_login_register);
        run.click(R.id.ll_show_bio);
        fingerprint(run);
        run.await(MainTabActivity.class);
        assertEquals("bio@example.com", UserManager.getInstance().getUserInfo().email);
    }

    @Test
    public void biometricAppLock() {
        AppRun run = AppRun.registered("lock@example.com", PW);
        enrolFingerprint(run, "lock@example.com");
        // The screen goes off for a minute and on again: a short time away asks for nothing.
        run.away(TimeUnit.MINUTES.toMillis(1));
        run.pass(300);
        run.await(SecurityActivity.class);

        // The user unlocks the phone: the app asks for the biometric check.
        run.app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        run.await(BiometricVerificationActivity.class);
        run.click(R.id.btn_unlock);
        fingerprint(run);
        run.await(SecurityActivity.class);

        // Half an hour away: coming back asks again. The app's record of leaving is put that far back.
        run.away(TimeUnit.MINUTES.toMillis(30), () -> lock().lastBackgroundTime -= TimeUnit.MINUTES.toMillis(30));
        run.await(BiometricVerificationActivity.class);
    }

    @Test
    public void passkeyLogin() throws Exception {
        AppRun run = AppRun.registered("key@example.com", PW);
        playServices(run);
        drawer(run);
        run.click(R.id.pref_security);
        run.await(SecurityActivity.class);
        run.click(R.id.pref_passkeys);
        Activity keys = run.await(PasskeyManagerActivity.class);
        // The user reads the page while its list loads (the list's pull-to-refresh settles before it loads again).
        run.pass(1000);
        assertEquals(run.app.getString(R.string.add), run.text(R.id.tvAdd));
        run.click(R.id.btn_add);
        int mailed = run.exchange.state().outbox.size();
        run.click(R.id.btn_continue);
        run.waitFor("the mailed code", () -> run.exchange.state().outbox.size() > mailed);
        run.type(R.id.edt_email_code, run.exchange.lastCode("key@example.com"));
        run.waitFor("the passkey sheet", () -> PlayServicesFido.asking(keys));
        PlayServicesFido.confirm(keys);
        run.awaitText("Passkey on " + Build.BRAND + " #1");
        run.back();
        run.await(SecurityActivity.class);
        run.awaitText(run.app.getString(R.string.passkey_manage));

        run.back();
        logout(run);
        // With a passkey on the account, the login screen asks for it at once.
        run.click(R.id.btn_login_register);
        Activity login = run.await(LoginActivity.class);
        run.waitFor("the passkey sheet", () -> PlayServicesFido.asking(login));
        PlayServicesFido.confirm(login);
        run.await(MainTabActivity.class);
        assertEquals("key@example.com", UserManager.getInstance().getUserInfo().email);
    }

    /** The phone has Google Play services. */
    private static void playServices(AppRun run) {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(run.app.getPackageManager()).installPackage(gms);
    }

    /** The main tabs' biometric lock. */
    private static BiometricAutoLock lock() {
        try {
            Field monitor = MainTabActivity.class.getDeclaredField("monitor");
            monitor.setAccessible(true);
            return (BiometricAutoLock) monitor.get(AppState.getInstance().findActivity(MainTabActivity.class));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * On a phone with a fingerprint enrolled, its keystore and Google Play services: the security
     * centre's biometrics entry, the mailed code, the finger; the stand-in holds the device's key.
     */
    private static void enrolFingerprint(AppRun run, String email) {
        DeviceKeyStore.install();
        ((ShadowBiometricManager) Shadow.extract(run.app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        playServices(run);
        drawer(run);
        run.click(R.id.pref_security);
        run.await(SecurityActivity.class);
        run.click(R.id.pref_biometrics);
        mailed(run, email);
        fingerprint(run);
        run.waitFor("the key bound", () -> run.exchange.state().accountByEmail(email).settings.containsKey("bioKeys"));
    }

    /** The finger on the sensor once the biometric prompt asks. */
    private static void fingerprint(AppRun run) {
        run.waitFor("the biometric prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        run.settle();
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

    /** The drawer's account card logs out; the login screen shows. */
    private static void logout(AppRun run) {
        drawer(run);
        run.click(R.id.user_info_card);
        run.click(R.id.btn_logout);
        run.click(R.id.btn_logout);
        run.await(LoginActivity.class);
    }

    /** Opens the settings drawer by the home tab's head button (a page opened from it returns to it still open). */
    static void drawer(AppRun run) {
        if (!((DrawerLayout) run.view(R.id.drawer_layout)).isDrawerVisible(run.view(R.id.id_settings))) {
            run.tab(0);
            run.click(R.id.head_personal);
        }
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
