package com.selnenor.app.ui.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.main.MainTabActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The launcher's route on: one second after the launch screen opens it hands over to the account
 * guide, or to the main tabs when a session token is held, and closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * The user singleton and the cached preference stores (which keep the previous test's
     * preferences) outlive a test; each test starts from the stored (empty) state.
     */
    @Before
    public void freshUserState() {
        PreferenceCache.clearAllCache();
        UserManager.instance = null;
    }

    /** Opens the launcher as the system does and returns the screen it starts after its delay. */
    private static Intent launchAndWait(GuideActivity[] opened) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        opened[0] = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(opened[0]).getNextStartedActivity();
    }

    @Test
    public void withNoOneLoggedInTheLauncherOpensTheAccountGuide() {
        GuideActivity[] guide = new GuideActivity[1];
        Intent next = launchAndWait(guide);

        assertEquals(AccountGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide[0].isFinishing());
        AccountGuideActivity account =
                Robolectric.buildActivity(AccountGuideActivity.class, next).setup().get();
        assertTrue(account.findViewById(R.id.loginBtn).isShown());
        assertTrue(account.findViewById(R.id.createAccountBtn).isShown());
    }

    @Test
    public void withASessionTokenTheLauncherOpensTheMainTabs() {
        UserManager.getInstance().saveUserToken("session-token");
        GuideActivity[] guide = new GuideActivity[1];
        Intent next = launchAndWait(guide);

        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide[0].isFinishing());
    }
}
