package com.selnenor.app.ui.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.app.R;
import com.selnenor.app.message.router.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Copy trading: the copy-trading link opens the trader discovery screen on its list of all
 * traders, and the leaderboard link opens the ranking with its list and sort entry.
 */
@RunWith(RobolectricTestRunner.class)
public class CopyTradingListTest {

    private static Activity follow(String link, Class<? extends Activity> type) {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeepLinkRouter.dispatchLink(host, link);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void copyTradingLinkOpensTheListOfAllTraders() {
        Activity discovery = follow("selnenor://zalmevik", KolDiscoveryActivity.class);

        ViewPager pager = discovery.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(discovery.findViewById(R.id.tab_layout).isShown());
    }

    @Test
    public void leaderboardLinkOpensTheRanking() {
        Activity ranking = follow("selnenor://zalmevik.leaderboard", RankingListActivity.class);

        assertTrue(ranking.findViewById(R.id.rv_ranking).isShown());
        assertTrue(ranking.findViewById(R.id.ll_sort).isShown());
    }
}
