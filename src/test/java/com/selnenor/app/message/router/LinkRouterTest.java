package com.selnenor.app.message.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.user.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Deep links as a push hands them over: the page type and value become an app:// link that the
 * router turns into its screen, and the sub-account rule sends strategy pages to the main tabs;
 * a web link is mapped by the bundled deeplink.json to its page, with the symbol that the bundled
 * product config knows.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {

    @After
    public void tearDown() {
        UserManager.getInstance().getUserInfo().parentId = 0;
    }

    @Test
    public void pushPageOpensContractChartForItsSymbol() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LinkRouter.jumpPushPage(activity, "contract.chart", "BTCUSD");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.selnenor.app.ui.main.kline.ContractKLineActivity", started.getComponent().getClassName());
        assertEquals("BTCUSD", started.getStringExtra("symbol"));
    }

    @Test
    public void subAccountIsSentToMainTabsInsteadOfStrategyPage() {
        UserManager.getInstance().getUserInfo().parentId = 42;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DeepLinkRouter.dispatchLink(activity, "app://strategy.main");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.selnenor.app.ui.main.MainTabActivity", started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("pageIndex", -1));
    }

    @Test
    public void webLinkOpensItsScreenThroughTheBundledMaps() throws Exception {
        // The application loads the bundled product config at start; the router loads the bundled
        // deep-link map when no server map is cached.
        RouterHelper.initConfig();
        long deadline = System.currentTimeMillis() + 20_000;
        Uri web = Uri.parse("https://www.example.com/en/contract/coin/BTC-USD");
        Uri target = null;
        while (System.currentTimeMillis() < deadline
                && (target == null || !ConfigManager.getInstance().isInitComplete())) {
            ShadowLooper.idleMainLooper();
            target = RouterHelper.createJumpUriByDeepLink(web);
            Thread.sleep(20);
        }
        target = RouterHelper.createJumpUriByDeepLink(web);

        // BTCUSD is a coin-margined contract in the bundled config, so its symbol stays as it is.
        assertNotNull(target);
        assertEquals("contract", target.getHost());
        assertEquals("BTCUSD", target.getQueryParameter("symbol"));
        assertEquals("BTC", ConfigManager.getInstance().getContractProductBySymbol("BTCUSD").settleCurrency);
        assertEquals("sBTCUSDT", RouterHelper.createJumpUriByDeepLink(
                Uri.parse("https://www.example.com/ja/spot/BTC-USDT")).getQueryParameter("symbol"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkRouter.jumpInnerPage(activity, target.toString());

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.selnenor.app.ui.main.MainTabActivity", started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("pageIndex", -1));
        assertEquals("BTCUSD", started.getStringExtra("symbol"));
    }
}
