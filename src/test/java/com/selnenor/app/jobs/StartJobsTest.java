package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.selnenor.android.runtime.app.AppState;
import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.init.AccountGuideActivity;
import com.selnenor.app.ui.init.GuideActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabcontract.trade.ContractTradeFragment;
import com.selnenor.app.ui.main.tabhome.HomeTabFragment;
import com.selnenor.app.ui.main.tabmarket.MarketFragment;
import com.selnenor.app.ui.main.widget.TabButtonContainer;
import com.selnenor.app.ui.main.widget.UpgradeVersionDialog;
import com.selnenor.app.ui.settings.PriceAlertActivity;

import app.dialog.RatingGuide;
import app.spot.ui.SpotTradeFragment;
import app.wallet.ui.WalletFragment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start against the exchange stand-in: the launcher's routes, the main tabs with
 * their drawer and socket, and the prompts the start shows as the exchange's answers ask.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void launchLeadsLoggedOutToTheGuideAndLoggedInToTheMainTabs() {
        // With no account yet, the route must lead to the logged-out guide rather than the main
        // tabs.
        AppRun run = AppRun.start();
        run.await(AccountGuideActivity.class);
        // the welcome bonus the exchange offers
        run.awaitText("Rebate Ptoonuseswaitingforyou: $5,000");

        // Registering creates the session; the relaunch then checks the route the launcher takes
        // once one exists.
        run.register("launch@example.com", "Abcdefg1!");
        run.relaunch();

        run.await(MainTabActivity.class);
    }

    @Test
    public void launcherTapOverTheRunningAppKeepsItsScreen() {
        AppRun run = AppRun.registered("again@example.com", "Abcdefg1!");
        // The deep link puts a screen on the app's task, so the splash built below is not its
        // first screen.
        run.link("selnenor://alert_setting");
        run.await(PriceAlertActivity.class);
        // the launcher starts its splash over the app's task, which already has screens
        ActivityController<GuideActivity> splash = Robolectric.buildActivity(GuideActivity.class,
                run.app.getPackageManager().getLaunchIntentForPackage(run.app.getPackageName()));
        // Marking the splash as not the task root is the case under test: it finishes instead of
        // routing, and the price alert screen stays current.
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.create();
        // Gives the splash's start-up time to run before its finishing is checked.
        run.pass(1500);
        assertTrue(splash.get().isFinishing());
        assertTrue(run.current() instanceof PriceAlertActivity);
        splash.destroy();
    }

    @Test
    public void mainTabsShowFivePagesTheDrawerAndAnAuthenticatedSocket() {
        AppRun run = AppRun.registered("tabs@example.com", "Abcdefg1!");
        long uid = UserManager.getInstance().getUserInfo().userId;
        run.waitFor("the socket authenticated", () -> run.exchange.sockets.authenticated(uid));

        Class<?>[] pages = {HomeTabFragment.class, MarketFragment.class, ContractTradeFragment.class,
                SpotTradeFragment.class, WalletFragment.class};
        MainTabActivity main = run.await(MainTabActivity.class);
        // The bottom bar needs exactly one button per expected page, in the order of the pages
        // array.
        assertEquals(pages.length, ((TabButtonContainer) main.findViewById(R.id.tab_bottom_container)).buttons.size());
        // Walks the tabs from the wallet back to home, checking that each tab's fragment becomes
        // visible.
        for (int i = pages.length - 1; i >= 0; i--) {
            run.tab(i);
            assertTrue(pages[i].getSimpleName(), run.fragment(pages[i].asSubclass(Fragment.class)).isVisible());
            if (pages[i] == SpotTradeFragment.class) {
                // the spot tab's first visit lays its guide over the whole screen: the user closes it
                run.click(R.id.okBtn);
            }
        }

        run.click(R.id.head_personal);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer opens with an animation, so the test waits for it instead of checking at
        // once.
        run.waitFor("the drawer open", () -> drawer.isDrawerOpen(main.findViewById(R.id.id_settings)));
        run.awaitText("UID:" + uid);
        // the fee level's name from the exchange's fee table
        run.awaitText("VIP 0");
    }

    @Test
    public void startShowsTheUpdateThePopUpAndTheAnnouncementTheExchangeAsksFor() {
        AppRun run = AppRun.start();
        run.exchange.release("5.17.0", false);
        run.exchange.publishLayer("HOME", "Trading week", "No fees on spot all week");
        run.exchange.announce("spot_announcement", "all", "ETH deposits resume");
        run.register("prompts@example.com", "Abcdefg1!");

        // The update offer shows first; the home layer only appears after its close button is
        // tapped.
        run.waitFor("the update offer", () -> run.dialog() instanceof UpgradeVersionDialog);
        assertEquals("Upgrade new version 5.17.0", run.text(R.id.tv_title));
        run.click(R.id.iv_close);
        run.awaitText("No fees on spot all week");
        run.click(R.id.btn_layer_close);

        // Tab 3 is the spot tab, where the spot_announcement published above shows.
        run.tab(3);
        run.awaitText("ETH deposits resume");
    }

    @Test
    public void ratingPromptAfterAnHourInTheApp() throws Exception {
        AppRun run = AppRun.registered("rating@example.com", "Abcdefg1!");
        // An hour with the app open: the wall clock, which can't be moved on, by putting the launch an hour back.
        Field launch = AppState.class.getDeclaredField("launchTime");
        launch.setAccessible(true);
        long launched = launch.getLong(AppState.getInstance());
        // Moving the launch an hour back makes the app's elapsed time count a full hour.
        launch.setLong(AppState.getInstance(), System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1));
        try {
            // Runs the main looper's tasks scheduled within the next hour, so the app's delayed
            // check for the rating prompt gets to run.
            ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
            run.waitFor("the rating prompt", () -> run.dialog() instanceof RatingGuide.RatingGuideDialog);
            assertEquals(run.app.getString(R.string.spotguideWonderfulperience), run.text(R.id.tv_title));
            run.click(R.id.btn_ok);
            // run.outside records the intents that leave the app; the OK must send one to the
            // store's details page for this package.
            assertEquals("market://details?id=" + run.app.getPackageName(), run.outside.get(run.outside.size() - 1).getDataString());
        } finally {
            launch.setLong(AppState.getInstance(), launched);
        }
    }
}
