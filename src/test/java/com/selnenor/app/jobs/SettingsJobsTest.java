package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.settings.PersonalInfoActivity;
import com.selnenor.app.ui.kyc.ixrerex.IxrerexKycFlowActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.settings.SettingsDetailsActivity;
import com.selnenor.app.ui.settings.develop.DeveloperActivity;
import com.selnenor.app.ui.settings.subaccount.SubAccountListActivity;
import com.selnenor.app.ui.settings.widget.BaseSettingPreference;
import com.selnenor.app.ui.widget.CommonTopBar;

import app.setting.LanguageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The settings jobs from the program's start against the exchange stand-in: the profile's
 * nickname, the general settings and language, developer mode, the sub-accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Test
    public void nicknameChangedOnTheProfileShowsInTheDrawer() {
        AppRun run = AppRun.registered("named@example.com", "Abcdefg1!");
        run.click(R.id.head_personal);
        run.click(R.id.user_info_card);
        run.await(PersonalInfoActivity.class);
        run.click(R.id.layout_nickname);
        run.type(R.id.input_layout, "Satoshi");
        run.click(R.id.btn_confirm);
        run.awaitText("Satoshi");

        run.back();
        run.awaitText("Hi,Satoshi");
    }

    @Test
    public void generalSettingsStayAfterARestart() {
        AppRun run = AppRun.registered("quiet@example.com", "Abcdefg1!");
        run.click(R.id.head_personal);
        run.click(R.id.pref_settings);
        run.await(SettingsDetailsActivity.class);
        BaseSettingPreference vibration = run.view(R.id.pref_vibration);
        run.click(vibration.getSwitch());
        run.click(R.id.pref_currency);
        RecyclerView currencies = run.shown(R.id.recycler_view);
        run.awaitRow(currencies, "EUR");
        run.clickRow(currencies, "EUR");
        run.awaitText("EUR");

        run.relaunch();
        run.click(R.id.head_personal);
        run.click(R.id.pref_settings);
        run.await(SettingsDetailsActivity.class);
        assertFalse(((BaseSettingPreference) run.view(R.id.pref_vibration)).getSwitch().isChecked());
        run.awaitText("EUR");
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
        run.await(MainTabActivity.class);

        // a new process: nothing of the app's memory is kept
        LanguageUtils.appLanguage = null;
        run.relaunch();
        assertEquals("de", run.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
        run.click(R.id.head_personal);
        run.click(R.id.pref_settings);
        run.await(SettingsDetailsActivity.class);
        run.awaitText("Deutsch");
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
        run.awaitText("安装来源");
        run.click(R.id.pref_build_info);
        run.waitFor("the build info", () -> run.dialog() != null && AppRun.textOf(run.dialog().getWindow().getDecorView()).contains("Branch: main"));
        run.dialog().dismiss();
        run.click(R.id.prefIxrerexKyc);
        run.await(IxrerexKycFlowActivity.class);
    }

    @Test
    public void subAccountMadeIsListedRenamedAndSwitchedTo() {
        AppRun run = AppRun.registered("family@example.com", "Abcdefg1!");
        run.click(R.id.head_personal);
        run.click(R.id.pref_sub_account);
        run.await(SubAccountListActivity.class);
        RecyclerView list = run.shown(R.id.recyclerView);
        run.click(((CommonTopBar) run.view(R.id.topbar)).getRightImageView());
        run.click(R.id.btn_confirm);
        run.awaitRow(list, "Sub-account 1");
        run.clickInRow(list, "Sub-account 1", R.id.btnSettings);
        run.click(R.id.tv_change_nickname);
        run.type(R.id.new_nickname_input, "Bots");
        run.click(R.id.btn_confirm);
        run.awaitRow(list, "Bots");
        run.clickInRow(list, "Bots", R.id.btnSwitch);

        run.waitFor("the sub-account in use", () -> UserManager.getInstance().getUserInfo().parentId != 0);
        assertEquals("Bots", UserManager.getInstance().getUserInfo().nickName);
    }
}
