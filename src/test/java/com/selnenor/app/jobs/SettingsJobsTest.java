/*
 * Drives the settings screens end to end through AppRun: each test registers an account, opens the
 * drawer with head_personal, walks to a screen by clicking view ids, and then waits on screen
 * text, list rows, dialogs or switch states. The helpers logOut, openNotifications,
 * awaitNotifications, newSubAccount and subAccounts hold navigation that several tests share;
 * logOut is package-visible and relies on SecurityJobsTest.drawer. All state lives in the run and
 * the exchange it holds, so each step depends on the ones before it. For example, a sub-account
 * row must exist before its settings button can be clicked.
 */
package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.settings.PersonalInfoActivity;
import com.selnenor.app.ui.kyc.ixrerex.IxrerexKycFlowActivity;
import com.selnenor.app.ui.login.LoginActivity;
import com.selnenor.app.ui.login.NewDeviceVerifyDialog;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.settings.NotificationSettingActivity;
import com.selnenor.app.ui.settings.SettingsDetailsActivity;
import com.selnenor.app.ui.settings.crop.SelnenorCropActivity;
import com.selnenor.app.ui.settings.crop.SelnenorCropView;
import com.selnenor.app.ui.settings.develop.DeveloperActivity;
import com.selnenor.app.ui.settings.subaccount.SubAccountListActivity;
import com.selnenor.app.ui.settings.widget.BaseSettingPreference;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog;
import com.selnenor.app.ui.widget.input.VerifyCodeInputLayout;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.setting.LanguageUtils;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The settings jobs from the program's start against the exchange stand-in: the profile's
 * nickname and avatar, the general settings and language, developer mode, the sub-accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** The user closes the app: a screen left open was laid out again in the next test's set-up, with no application yet. */
    @After
    public void end() {
        // Runs after every test, whether it passed or failed, so no screen outlives its test.
        AppRun.end();
    }

    @Test
    public void nicknameChangedOnTheProfileShowsInTheDrawer() {
        // The registered run starts signed in; head_personal opens the drawer, and user_info_card
        // opens the profile from there.
        AppRun run = AppRun.registered("named@example.com", "Abcdefg1!");
        run.click(R.id.head_personal);
        run.click(R.id.user_info_card);
        run.await(PersonalInfoActivity.class);
        run.click(R.id.layout_nickname);
        run.type(R.id.input_layout, "Satoshi");
        run.click(R.id.btn_confirm);
        // Waiting for the new nickname on the profile means the change has gone through before the
        // test leaves the screen.
        run.awaitText("Satoshi");

        run.back();
        // The drawer joins its greeting and the nickname with no space between them.
        run.awaitText("Hi,Satoshi");
    }

    @Test
    public void generalSettingsStayAfterARestartAndNotificationsWithTheAccount() {
        AppRun run = AppRun.registered("quiet@example.com", "Abcdefg1!");
        run.click(R.id.head_personal);
        run.click(R.id.pref_settings);
        run.await(SettingsDetailsActivity.class);
        BaseSettingPreference vibration = run.view(R.id.pref_vibration);
        // The vibration preference is toggled through its switch view rather than through the row.
        run.click(vibration.getSwitch());
        run.click(R.id.pref_currency);
        RecyclerView currencies = run.shown(R.id.recycler_view);
        // The currency list fills asynchronously, so the EUR row must exist before clickRow can
        // find it.
        run.awaitRow(currencies, "EUR");
        run.clickRow(currencies, "EUR");
        run.awaitText("EUR");
        // the market alerts and the earnings mail turned off (the mail's switch takes the touch itself)
        run.click(R.id.pref_notification);
        // the page shows the account's own first (as the phone had them: its answers change nothing in sight)
        run.awaitAnswers("the page's answers");
        run.click(((BaseSettingPreference) run.view(R.id.pref_market_notify)).getSwitch());
        View mail = ((BaseSettingPreference) run.view(R.id.pref_mail_notify)).getSwitch();
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState. Both events
        // share downTime now, and the up event comes 50 ms later at the switch's own (0,0).
        long now = SystemClock.uptimeMillis();
        mail.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        mail.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, 0, 0));
        // Waits until both switches read off, showing that both toggles took effect.
        awaitNotifications(run, false);

        run.relaunch();
        run.click(R.id.head_personal);
        run.click(R.id.pref_settings);
        run.await(SettingsDetailsActivity.class);
        // Vibration was clicked once before the restart, so an unchecked switch here means the
        // choice outlived relaunch.
        assertFalse(((BaseSettingPreference) run.view(R.id.pref_vibration)).getSwitch().isChecked());
        run.awaitText("EUR");

        // the phone shows another account's own (on, as for a new account), then this one's again
        run.exchange.signUpOnWeb("loud@example.com", "Abcdefg1!");
        // loud was signed up through the exchange only, so the login that follows is its first on
        // this phone.
        logOut(run);
        run.sendLogin("loud@example.com", "Abcdefg1!");
        // sendLogin stops at the device check; the code typed next is the one the exchange last
        // sent to loud.
        run.waitFor("the new-device check", () -> run.dialog() instanceof NewDeviceVerifyDialog);
        run.type(R.id.deviceCodeEt, run.exchange.lastCode("loud@example.com"));
        run.click(R.id.btn_confirm);
        // loud has never changed its switches, so both are expected on.
        openNotifications(run, true);
        logOut(run);
        // quiet signs in through login rather than through sendLogin and the device-code steps
        // used for loud.
        run.login("quiet@example.com", "Abcdefg1!");
        // Both switches off again shows the settings follow the account, not the phone.
        openNotifications(run, false);
    }

    /**
     * Requires back to reach MainTabActivity at some point, since the loop stops only there.
     * btn_logout is clicked twice, and the login screen is awaited only after the second click.
     */
    static void logOut(AppRun run) {
        while (!(run.current() instanceof MainTabActivity)) {
            run.back();
        }
        SecurityJobsTest.drawer(run);
        run.click(R.id.user_info_card);
        run.click(R.id.btn_logout);
        run.click(R.id.btn_logout);
        run.await(LoginActivity.class);
    }

    private static void openNotifications(AppRun run, boolean on) {
        // Used right after a login, so it waits for the main tab before it opens the drawer.
        run.await(MainTabActivity.class);
        run.click(R.id.head_personal);
        run.click(R.id.pref_settings);
        run.click(R.id.pref_notification);
        awaitNotifications(run, on);
    }

    /** Waits until the notification settings show the market alerts and the earnings mail as the exchange has them. */
    private static void awaitNotifications(AppRun run, boolean on) {
        run.await(NotificationSettingActivity.class);
        BaseSettingPreference market = run.view(R.id.pref_market_notify);
        BaseSettingPreference mail = run.view(R.id.pref_mail_notify);
        // The lambda captures on and checks both switches together, so it passes only when market
        // and mail agree with the expected state.
        run.waitFor("the switches " + (on ? "on" : "off"),
                () -> market.getSwitch().isChecked() == on && mail.getSwitch().isChecked() == on);
    }

    @Test
    public void languageChosenStaysAfterARestart() {
        AppRun run = AppRun.registered("deutsch@example.com", "Abcdefg1!");
        run.click(R.id.head_personal);
        run.click(R.id.pref_settings);
        run.await(SettingsDetailsActivity.class);
        run.click(R.id.pref_language);
        RecyclerView languages = run.shown(R.id.recycler_view);
        run.clickRow(languages, "Deutsch");
        // Picking a language lands back on the main tab, where the test waits before restarting.
        run.await(MainTabActivity.class);

        // a new process: nothing of the app's memory is kept
        LanguageUtils.appLanguage = null;
        run.relaunch();
        // The first locale in the configuration of the relaunched screen must be German.
        assertEquals("de", run.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
        run.click(R.id.head_personal);
        run.click(R.id.pref_settings);
        run.await(SettingsDetailsActivity.class);
        run.awaitText("Deutsch");
    }

    /**
     * Native graphics gives bitmaps real pixels, which the blue check in awaitBlueAvatar reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
        AppRun run = AppRun.registered("face@example.com", "Abcdefg1!");
        run.click(R.id.head_personal);
        run.click(R.id.user_info_card);
        PersonalInfoActivity profile = run.await(PersonalInfoActivity.class);
        run.click(R.id.ll_item_avatar);
        run.click(R.id.layout_upload_photo);
        // the system's photo picker hands back a blue photo of the phone's
        File photo = new File(run.app.getCacheDir(), "photo.png");
        // A 600x400 photo filled entirely with blue stays blue wherever the crop frame falls.
        Bitmap blue = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // run.outside records the intents launched outside the app, and the last one is the
        // picker's. Its RESULT_OK reply carries the photo's file URI to the profile.
        shadowOf(profile).receiveResult(run.outside.get(run.outside.size() - 1), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Lets the app process the result before the crop screen is awaited.
        run.settle();
        run.await(SelnenorCropActivity.class);
        GestureCropImageView frame = ((SelnenorCropView) run.view(R.id.pcv_crop)).getCropImageView();
        // Confirming before the photo has loaded into the frame would leave nothing to crop.
        run.waitFor("the photo in the frame", () -> frame.getDrawable() != null);
        run.click(R.id.btn_confirm);
        awaitBlueAvatar(run);

        // Leaving and reopening the profile checks that the avatar is shown again, not just kept
        // in the open screen.
        run.back();
        run.click(R.id.user_info_card);
        awaitBlueAvatar(run);
    }

    private static void awaitBlueAvatar(AppRun run) {
        // avatarView is the profile's own ImageView field, read directly.
        ImageView avatar = run.await(PersonalInfoActivity.class).avatarView;
        // The blue channel of pure blue is 255. A threshold above 200 still accepts a middle pixel
        // that scaling or JPEG-style compression has shifted slightly.
        run.waitFor("the blue photo as the avatar", () -> avatar.getDrawable() instanceof BitmapDrawable
                && Color.blue(middle(((BitmapDrawable) avatar.getDrawable()).getBitmap())) > 200);
    }

    private static int middle(Bitmap bitmap) {
        // Integer halves give the centre pixel; a 600x400 bitmap is sampled at (300, 200).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void developerModeOpensTheDebugScreens() {
        // a developer turns the app's developer mode on with the phone's log switch (setprop log.tag.selnenor_dev)
        ShadowLog.setLoggable("selnenor_dev", Log.VERBOSE);
        AppRun run = AppRun.registered("dev@example.com", "Abcdefg1!");
        run.click(R.id.head_personal);
        run.click(R.id.pref_settings);
        run.await(SettingsDetailsActivity.class);
        run.click(R.id.pref_developer);
        run.await(DeveloperActivity.class);
        // Waits for a label of the developer screen to confirm it has loaded.
        run.awaitText("安装来源");
        run.click(R.id.pref_build_info);
        // textOf gathers the text of the whole dialog window, so the branch line can sit in any
        // child view.
        run.waitFor("the build info", () -> run.dialog() != null && AppRun.textOf(run.dialog().getWindow().getDecorView()).contains("Branch: main"));
        // Dismissing the dialog frees the screen behind it for the next click.
        run.dialog().dismiss();
        run.click(R.id.prefIxrerexKyc);
        run.await(IxrerexKycFlowActivity.class);
    }

    @Test
    public void subAccountMadeIsListedRenamedAndSwitchedTo() {
        AppRun run = AppRun.registered("family@example.com", "Abcdefg1!");
        RecyclerView list = newSubAccount(run);
        // clickInRow presses the btnSettings view inside the row that shows the sub-account's
        // name.
        run.clickInRow(list, "Sub-account 1", R.id.btnSettings);
        run.click(R.id.tv_change_nickname);
        run.type(R.id.new_nickname_input, "Bots");
        run.click(R.id.btn_confirm);
        run.awaitRow(list, "Bots");
        run.clickInRow(list, "Bots", R.id.btnSwitch);

        // A non-zero parentId marks that the signed-in user is now a sub-account; the switch is
        // asynchronous, so the test waits for it.
        run.waitFor("the sub-account in use", () -> UserManager.getInstance().getUserInfo().parentId != 0);
        assertEquals("Bots", UserManager.getInstance().getUserInfo().nickName);
    }

    @Test
    public void subAccountGivenItsOwnEmailAndPasswordLogsInWithThem() {
        AppRun run = AppRun.registered("parent@example.com", "Abcdefg1!");
        RecyclerView list = newSubAccount(run);
        run.clickInRow(list, "Sub-account 1", R.id.btnSettings);
        run.click(R.id.tv_change_email);
        run.type(R.id.new_email_input, "kid@example.com");
        run.click(R.id.btn_confirm);
        run.waitFor("the code dialog", () -> run.dialog() instanceof VerifyCodeDialog);
        ((VerifyCodeInputLayout) run.view(R.id.verify_code_layout)).inputEditText
                .setText(run.exchange.lastCode("kid@example.com"));
        // The code goes straight into the edit text instead of through run.type, and settle lets
        // the dialog react to it.
        run.settle();
        run.waitFor("the e-mail sheet closed", () -> run.dialog() == null);
        // opened again, the list holds the new address: the password entry shows
        run.back();
        list = subAccounts(run);
        run.awaitRow(list, "Sub-account 1");
        run.clickInRow(list, "Sub-account 1", R.id.btnSettings);
        run.click(R.id.tv_change_password);
        run.type(R.id.first_password_input, "Kidpass12");
        run.type(R.id.second_password_input, "Kidpass12");
        run.click(R.id.btn_confirm);
        run.waitFor("the password sheet closed", () -> run.dialog() == null);

        run.back();
        run.click(R.id.user_info_card);
        run.click(R.id.btn_logout);
        run.click(R.id.btn_logout);
        run.await(LoginActivity.class);
        // kid has never signed in on this phone, so the device check appears as it did for loud.
        run.sendLogin("kid@example.com", "Kidpass12");
        run.waitFor("the new-device check", () -> run.dialog() instanceof NewDeviceVerifyDialog);
        run.type(R.id.deviceCodeEt, run.exchange.lastCode("kid@example.com"));
        run.click(R.id.btn_confirm);
        run.await(MainTabActivity.class);
        run.click(R.id.head_personal);
        // The sub-account kept its default name, which is what the greeting shows after the login.
        run.awaitText("Hi,Sub-account 1");
    }

    @Test
    public void disabledSubAccountShowsDisabledUntilEnabled() {
        AppRun run = AppRun.registered("strict@example.com", "Abcdefg1!");
        RecyclerView list = newSubAccount(run);
        run.clickInRow(list, "Sub-account 1", R.id.btnSettings);
        run.click(R.id.tv_disable_and_reset);
        run.click(R.id.btn_confirm);
        // After disabling, the row carries the disabled label in place of its normal state.
        run.awaitRow(list, "Sub Account Disabled");

        run.clickInRow(list, "Sub-account 1", R.id.btnSettings);
        // Once the sub-account is disabled, its settings offer Enable, which is found by its text.
        run.clickText("Enable");
        // rows returns the visible text of the list, so the label's absence means the enable has
        // been applied.
        run.waitFor("the sub-account enabled", () -> !run.rows(list).contains("Sub Account Disabled"));
    }

    /** Opens the sub-accounts from the drawer and makes one there. */
    private static RecyclerView newSubAccount(AppRun run) {
        run.click(R.id.head_personal);
        RecyclerView list = subAccounts(run);
        // The top bar's right image starts a new sub-account, and the confirm that follows creates
        // it; the first one is named Sub-account 1.
        run.click(((CommonTopBar) run.view(R.id.topbar)).getRightImageView());
        run.click(R.id.btn_confirm);
        run.awaitRow(list, "Sub-account 1");
        return list;
    }

    /** Opens the sub-accounts from the open drawer. */
    private static RecyclerView subAccounts(AppRun run) {
        run.click(R.id.pref_sub_account);
        run.await(SubAccountListActivity.class);
        // This list's id is recyclerView, unlike the recycler_view used by the currency and
        // language pickers.
        return run.shown(R.id.recyclerView);
    }
}
