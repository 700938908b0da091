package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sharing #2, the share cards (futures, trader), from the program's start against the exchange stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCardsJobsTest {

    /**
     * Each test has its own data directory, but FileProvider keeps the share folder it first read in a
     * static (a device's never moves): it forgets it, or a later test's image is refused.
     */
    @Before
    public void forgetShareFolder() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Sharing #2: the open position's card and, once closed, its closed PnL card go to the share sheet. */
    @Test
    public void positionAndClosedPnlCardsGoToTheShareSheet() {
        AppRun run = FuturesJobsTest.futures();
        RecyclerView positions = FuturesJobsTest.longAtMarket(run);
        FuturesJobsTest.rowTap(run, positions, R.id.btn_pos_share);
        shareCard(run, "62510.0");

        run.exchange.movePrice("BTCUSDT", "63510");
        FuturesJobsTest.rowTap(run, positions, R.id.btnPosClose);
        run.type(R.id.edit_contract_close_qty, "0.1");
        run.click(R.id.btn_contrat_close_confirm);
        run.waitFor("the position closed", () -> run.rows(positions).isEmpty());
        run.click(R.id.img_history);
        FuturesJobsTest.openTab(run, "Pnl Close Pos");
        RecyclerView closed = FuturesJobsTest.page(run, 3);
        run.awaitRow(closed, "+92.4388");
        FuturesJobsTest.rowTap(run, closed, R.id.shareIv);
        shareCard(run, "63510.0");
    }

    /** The card in front shows the text; its share button hands it to the share sheet. */
    private static void shareCard(AppRun run, String text) {
        run.waitFor("the card with " + text, () -> run.dialog() != null
                && AppRun.textOf(run.dialog().getWindow().getDecorView()).contains(text));
        run.outside.clear();
        run.click(R.id.btn_bottom_share);
        run.waitFor("the share sheet", () -> !run.outside.isEmpty());
        Intent send = run.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertTrue(new File(run.app.getCacheDir(), "share.jpg").length() > 0);
        run.dialog().dismiss();
        run.settle();
    }

    /** Sharing #2: a trader's card, with the follow just made and the sharer's referral code, goes to the share sheet. */
    @Test
    public void traderCardGoesToTheShareSheet() {
        AppRun run = AppRun.registered("traderfan@example.com", "Abcdefg1!");
        CopyJobsTest.openTrader(run, "AlphaWhale");
        run.click(R.id.btnFollow);
        run.awaitText("1 " + run.app.getString(R.string.copy_followers));
        run.click(R.id.btnHeadShare);
        run.waitFor("the trader's card", () -> run.dialog() != null);
        View card = run.dialog().findViewById(R.id.layout_share_content);
        assertEquals("AlphaWhale", cardText(card, R.id.tv_user_name));
        assertEquals("+42.15%", cardText(card, R.id.tv_pnl_roi_value));
        assertEquals("+$15,230.50", cardText(card, R.id.tv_pnl_amount_value));
        assertEquals("1", cardText(card, R.id.tv_followers));
        assertTrue(cardText(card, R.id.tv_referral_code)
                .endsWith(run.exchange.state().accountByEmail("traderfan@example.com").referralCode));
        shareCard(run, "AlphaWhale");
    }

    private static String cardText(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
