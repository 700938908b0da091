package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.init.AccountGuideActivity;
import com.selnenor.app.ui.login.ChangePwdActivity;
import com.selnenor.app.ui.login.GeoWarnIpDialog;
import com.selnenor.app.ui.login.LoginActivity;
import com.selnenor.app.ui.login.NewDeviceVerifyDialog;
import com.selnenor.app.ui.login.RegisterWelcomeActivity;
import com.selnenor.app.ui.login.ResetPsdActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.settings.DeleteAccountActivity;
import com.selnenor.app.ui.settings.DeleteResultActivity;
import com.selnenor.app.ui.settings.PersonalInfoActivity;
import com.selnenor.app.ui.settings.SecurityActivity;
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account jobs from the program's start against the exchange stand-in: register, log in,
 * reset the password, log out, delete the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void registerMakesAnAccountThatIsLoggedIn() {
        AppRun run = AppRun.start();
        run.registerToWelcome("new.trader@example.com", "Abcdefg1!");
        // the identity check's reward: the exchange's welcome bonus for a new, unverified account
        run.awaitText("Kyc verify your identity tip1: $5,000");
        // buy crypto, and back before its page's config comes: the exchange is slow (it answers
        // nothing while held), and the late answer must find no page
        synchronized (run.exchange) {
            run.click(R.id.layout_buy_crypto);
            run.await(OneClickBuyCryptoActivity.class);
            run.back();
            run.await(RegisterWelcomeActivity.class);
        }
        run.pass(500);
        // again, and back once the config and a quote have come, while the typed amount's price is out
        run.click(R.id.layout_buy_crypto);
        run.await(OneClickBuyCryptoActivity.class);
        run.waitFor("the quote", () -> run.text(R.id.tv_est_price).contains("≈"));
        synchronized (run.exchange) {
            run.type(R.id.input_pay_amount, "1000");
            run.pass(1500);
            run.back();
            run.await(RegisterWelcomeActivity.class);
        }
        run.pass(500);
        run.click(R.id.btnHeadClose);
        run.await(MainTabActivity.class);

        assertEquals("new.trader@example.com", UserManager.getInstance().getUserInfo().email);
    }

    @Test
    public void registeringATakenEmailShowsTheRefusal() {
        AppRun run = AppRun.start();
        run.exchange.signUpOnWeb("taken@example.com", "Abcdefg1!");
        run.click(R.id.createAccountBtn);
        run.type(R.id.email_input_new, "taken@example.com");
        run.type(R.id.password_input, "Abcdefg1!");
        run.click(R.id.btn_login_register);

        run.awaitToast("This email is already registered");
        assertNull(run.exchange.lastCode("taken@example.com"));
    }

    @Test
    public void loginRefusesAWrongPasswordAndChecksANewDevice() {
        AppRun run = AppRun.start();
        run.exchange.signUpOnWeb("web.user@example.com", "Abcdefg1!");
        // the phone is in a country that the exchange stops serving on a date: the login page warns of it
        run.exchange.phoneIn("NL");
        run.click(R.id.loginBtn);
        run.waitFor("the region warning", () -> run.dialog() instanceof GeoWarnIpDialog);
        assertEquals("Account ip warn title: 2036-01-01 00:00:00 UTC", run.text(R.id.tvDesc));
        run.click(R.id.btnConfirm);
        run.sendLogin("web.user@example.com", "Abcdefg1?");
        run.awaitToast("Errcode 30006");
        // from a country refused since a past date, the right password is refused with the region's notice
        run.exchange.phoneIn("CU");
        run.type(R.id.password_input, "Abcdefg1!");
        run.click(R.id.btn_login_register);
        run.waitFor("the region refusal", () -> run.dialog() instanceof GeoWarnIpDialog);
        assertEquals(run.app.getString(R.string.account_ip_limit_title), run.text(R.id.tvDesc));
        run.click(R.id.btnCancel);
        run.exchange.phoneIn("NL");

        run.type(R.id.password_input, "Abcdefg1!");
        run.click(R.id.btn_login_register);
        run.waitFor("the new-device check", () -> run.dialog() instanceof NewDeviceVerifyDialog);
        run.type(R.id.deviceCodeEt, run.exchange.lastCode("web.user@example.com"));
        run.click(R.id.btn_confirm);

        run.await(MainTabActivity.class);
        assertEquals("web.user@example.com", UserManager.getInstance().getUserInfo().email);
    }

    @Test
    public void loginFormsCheckTheirFieldsAndSendNothing() {
        AppRun run = AppRun.start();
        run.click(R.id.createAccountBtn);
        run.type(R.id.email_input_new, "trader@example.com");
        run.type(R.id.password_input, "abcdefg1");
        // the rules the password breaks show in red
        TextView letters = run.view(R.id.tv_2);
        assertTrue(letters.isShown());
        assertEquals(run.app.getColor(R.color.downColor), letters.getCurrentTextColor());
        assertFalse(run.view(R.id.btn_login_register).isEnabled());

        run.type(R.id.email_input_new, "");
        run.type(R.id.password_input, "Abcdefg1!");
        assertFalse(run.view(R.id.btn_login_register).isEnabled());
        run.type(R.id.email_input_new, "trader@example");
        assertTrue(run.view(R.id.tv_email_warning).isShown());
        assertFalse(run.view(R.id.btn_login_register).isEnabled());

        assertTrue(run.exchange.state().outbox.isEmpty());
    }

    @Test
    public void changedAndResetPasswordsLogInAndTheOldOnesAreRefused() {
        AppRun run = AppRun.registered("forgetful@example.com", "Abcdefg1!");
        // changed in the security centre, confirmed with a mailed code
        run.click(R.id.head_personal);
        run.click(R.id.pref_security);
        run.await(SecurityActivity.class);
        run.click(R.id.pref_pwd);
        run.await(ChangePwdActivity.class);
        run.type(R.id.input_pwd_old, "Abcdefg1!");
        setPassword(run, "Changed2@");
        run.enterMailedCode("forgetful@example.com");
        run.await(LoginActivity.class);
        // the user takes a moment (a login screen opened again within 500 ms is dropped)
        run.pass(1000);

        // forgotten at once: reset from the login screen with a mailed code
        run.type(R.id.email_input_new, "forgetful@example.com");
        run.click(R.id.btn_login_register);
        run.awaitText("Forgot Password");
        run.clickText("Forgot Password");
        run.await(ResetPsdActivity.class);
        run.click(R.id.btn_next);
        run.enterMailedCode("forgetful@example.com");
        run.await(ChangePwdActivity.class);
        setPassword(run, "Reset3#pw");
        run.await(LoginActivity.class);

        run.sendLogin("forgetful@example.com", "Changed2@");
        run.awaitToast("Errcode 30006");
        run.login("forgetful@example.com", "Reset3#pw");
    }

    @Test
    public void logOutDropsTheUserChannelsAndADeletedAccountCanNoLongerLogIn() {
        AppRun run = AppRun.registered("leaving@example.com", "Abcdefg1!");
        long uid = UserManager.getInstance().getUserInfo().userId;
        run.waitFor("the socket authenticated", () -> run.exchange.sockets.authenticated(uid));
        run.click(R.id.head_personal);
        run.click(R.id.user_info_card);
        run.await(PersonalInfoActivity.class);
        run.click(R.id.btn_logout);
        run.click(R.id.btn_logout);

        run.await(LoginActivity.class);
        run.waitFor("the user channels dropped", () -> !run.exchange.sockets.authenticated(uid));
        run.relaunch();
        run.await(AccountGuideActivity.class);

        run.login("leaving@example.com", "Abcdefg1!");
        run.click(R.id.head_personal);
        run.click(R.id.pref_security);
        run.click(R.id.pref_delete_account);
        run.await(DeleteAccountActivity.class);
        // the rules are read for six seconds before they can be accepted
        run.pass(6_000);
        run.click(R.id.ll_rules);
        run.click(R.id.tv_delete);
        run.enterMailedCode("leaving@example.com");
        run.await(DeleteResultActivity.class);
        run.awaitText("Successfully Deleted");

        run.pass(6_000);
        run.sendLogin("leaving@example.com", "Abcdefg1!");
        run.awaitToast("Errcode 30006");
    }

    /** The new password twice on the password screen, sent. */
    private static void setPassword(AppRun run, String password) {
        run.type(R.id.input_pwd_new, password);
        run.type(R.id.input_pwd_confirm, password);
        run.click(R.id.btn_confirm);
    }

    /** The rules ticked while their six seconds still run: once they end, the delete button deletes the account. */
    @Test
    public void rulesTickedBeforeTheirTimeEndsThenTheAccountIsDeleted() {
        AppRun run = AppRun.registered("hasty@example.com", "Abcdefg1!");
        run.click(R.id.head_personal);
        run.click(R.id.pref_security);
        run.click(R.id.pref_delete_account);
        run.await(DeleteAccountActivity.class);
        run.pass(1_000);
        run.click(R.id.ll_rules);
        run.pass(6_000);
        run.click(R.id.tv_delete);
        run.enterMailedCode("hasty@example.com");
        run.await(DeleteResultActivity.class);
        run.awaitText("Successfully Deleted");
    }
}
