package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.Web3MainActivity;
import com.selnenor.app.ui.settings.share.ShareWeb3Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sharing #2, the futures share cards, from the program's start against the exchange stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCardsJobsTest {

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

    /** Sharing #2: the minted soul pass's card, with its pass ID and the user's referral code, goes to the share sheet. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void soulPassCardGoesToTheShareSheet() {
        AppRun run = AppRun.registered("passcard@example.com", "Abcdefg1!");
        run.exchange.soulPassMinted("passcard@example.com", "0x3f5CE5FBFe3E9af3971dD833D26bA9b5C936f0bE");
        exchange.Account account = run.exchange.state().accountByEmail("passcard@example.com");
        run.link("app://soul_pass");
        run.await(Web3MainActivity.class);
        run.awaitText("0x3f****f0bE");
        run.click(R.id.shareLayout);
        run.await(ShareWeb3Activity.class);
        run.awaitText("Soul Pass ID: " + account.uid);
        assertTrue(run.screenText().contains(account.referralCode));
        File image = new File(run.app.getCacheDir(), "share.jpg");
        image.delete();
        run.outside.clear();
        run.click(R.id.shareNowBtn);
        run.waitFor("the share sheet", () -> !run.outside.isEmpty());
        Intent send = run.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertTrue(image.length() > 0);
    }
}
