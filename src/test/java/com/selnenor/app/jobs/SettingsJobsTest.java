package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.settings.PersonalInfoActivity;
import com.selnenor.app.ui.settings.SettingsDetailsActivity;
import com.selnenor.app.ui.settings.subaccount.SubAccountListActivity;
import com.selnenor.app.ui.settings.widget.BaseSettingPreference;
import com.selnenor.app.ui.widget.CommonTopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings jobs from the program's start against the exchange stand-in: the profile's
 * nickname, the general settings, the sub-accounts.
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

}
