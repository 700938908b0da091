package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.selnenor.app.R;
import com.selnenor.app.ui.mocktrading.FaucetActivity;
import com.selnenor.app.ui.mocktrading.MockTradingActivity;
import com.selnenor.app.ui.settings.share.ShareAppActivity;
import com.selnenor.app.ui.main.kline.SpotKLineActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

/** The sharing jobs from the program's start against the exchange stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SharingJobsTest {

    /** The invite card of mock trading's faucet shows the account's referral code and goes to the share sheet. */
    @Test
    public void inviteCardGoesToTheShareSheetWithTheReferralCode() {
        AppRun run = AppRun.registered("inviter@example.com", "Abcdefg1!");
        run.tab(2);
        run.click(R.id.mockTradingView);
        run.await(MockTradingActivity.class);
        // the first visit's guide points at the faucet in the header, over it, until its Got it is tapped
        run.click(R.id.okBtn);
        run.click(R.id.faucetLayout);
        run.await(FaucetActivity.class);
        run.click(R.id.inviteTv);
        ShareAppActivity page = run.await(ShareAppActivity.class);
        run.waitFor("the invite card", () -> page.findCurrentBannerView() != null);
        String code = run.exchange.state().accountByEmail("inviter@example.com").referralCode;
        assertEquals(code, ((TextView) page.findCurrentBannerView().findViewById(R.id.id_qrcode_tv_referral)).getText().toString());
        // the invite link with the code is on the clipboard too
        ClipData clip = run.app.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertTrue(clip.getItemAt(0).getText().toString().contains("referralCode=" + code));
        run.click(R.id.btn_share_now);

        run.waitFor("the share sheet", () -> !run.outside.isEmpty());
        Intent send = run.outside.get(run.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(new File(run.app.getCacheDir(), "share.jpg").length() > 0);
    }

    /** The K-line card, with the account's referral code, goes to the share sheet as an image. */
    @Test
    public void kLineCardGoesToTheShareSheetWithTheReferralCode() throws Exception {
        AppRun run = AppRun.registered("sharer@example.com", "Abcdefg1!");
        run.link("app://spot.chart?symbol=sBTCUSDT");
        run.await(SpotKLineActivity.class);
        run.click(R.id.shareLayout);
        Dialog card = run.dialog();
        assertEquals(run.exchange.state().accountByEmail("sharer@example.com").referralCode,
                ((TextView) card.findViewById(R.id.id_qrcode_tv_referral)).getText().toString());
        // the phone's window manager gives the card's window the focus
        ((ShadowViewRootImpl) Shadow.extract(card.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        run.waitFor("the share sheet", () -> !run.outside.isEmpty());

        Intent sheet = run.outside.get(run.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content://com.selnenor.app.fileprovider/share/share.jpg", image.toString());
        assertTrue(new File(run.app.getCacheDir(), "share.jpg").length() > 0);
    }
}
