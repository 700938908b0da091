package com.selnenor.app.jobs;

import static com.selnenor.app.jobs.MarketJobsTest.all;

import android.widget.TextView;

import app.market2.MarketManager;
import app.zalmeno.MarketZalmeNo;

import com.selnenor.app.R;
import com.selnenor.app.ui.floatwindow.FloatWindowSettingActivity;
import com.selnenor.app.ui.search.ConSpotView;
import com.selnenor.app.ui.search.SearchContractSpotActivity;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/**
 * The float window from the program's start against the exchange stand-in, in a process of its
 * own. The app keeps its socket up while the window shows (MainTabActivity.onAppBackground), as a
 * user's process does; a later run in the same test process inherited that connection with its
 * heartbeat ticks cleared by the test looper's reset (the heartbeat still marked running), so a
 * dropped connection went unnoticed there.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowJobsTest {

    /** The float window, turned on in its settings, shows its pair's live price. */
    @Test
    public void floatWindowShowsItsPairsLivePrice() {
        // the user let the app draw over other apps before
        ShadowSettings.setCanDrawOverlays(true);
        AppRun run = AppRun.registered("float.trader@example.com", "Abcdefg1!");
        run.link("app://alert_setting");
        run.click(R.id.pref_float_window_setting);
        run.await(FloatWindowSettingActivity.class);
        run.pass(1000);
        SettingSubPreference display = run.view(R.id.pref_float_window_display);
        run.click(display.getSwitch());
        run.waitFor("the float window", () -> MarketZalmeNo.getInstance().marketFloatView != null);

        // the search screen lists the pairs that the market has loaded when it opens
        run.waitFor("the spot pairs", () -> MarketManager.getInstance().getSpotProductList().stream()
                .anyMatch(ticker -> ticker.symbol.equals("sBTCUSDT")));
        run.click(R.id.pref_add_alert);
        run.await(SearchContractSpotActivity.class);
        run.type(R.id.edt_search, "BTC");
        run.clickText(run.app.getString(R.string.investmentSpot));
        ConSpotView spot = all(run.current().getWindow().getDecorView(), ConSpotView.class).get(1);
        run.waitFor("BTC/USDT", () -> spot.recyclerView.getChildCount() > 0);
        run.click(spot.recyclerView.getChildAt(0));
        run.await(FloatWindowSettingActivity.class);
        run.waitFor("BTC's price in the float window", () -> texts().contains("62480.00"));
        run.exchange.movePrice("sBTCUSDT", "62700");
        run.waitFor("the live price", () -> texts().contains("62700.00"));
    }

    private static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : all(MarketZalmeNo.getInstance().marketFloatView, TextView.class)) {
            texts.add(String.valueOf(view.getText()));
        }
        return texts;
    }
}
