package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.app.R;
import com.selnenor.app.databinding.LayoutWalletPageOverviewItemBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.asset.FundsHistoryActivity;
import com.selnenor.app.ui.asset.SpotMarginCurrencyDetailActivity;
import com.selnenor.app.ui.asset.SpotCoinAssetActivity;
import com.selnenor.app.ui.finance.FinFixedActivity;
import com.selnenor.app.ui.finance.FinFlexibleActivity;
import com.selnenor.app.ui.finance.FinResultActivity;
import com.selnenor.app.ui.finance.FinanceResultActivity;
import com.selnenor.app.ui.finance.FintransferOutActivity;
import com.selnenor.app.ui.funds.spot.SpotPnlActivity;
import com.selnenor.app.ui.lending.borrow.OpenLendingAccountActivity;
import com.selnenor.app.ui.lending.supply.LendingSupplyActivity;
import com.selnenor.app.ui.lending.supply.LendingSupplySuccessActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabspot.margin.BorrowRepayActivity;
import com.selnenor.app.ui.main.tabwallet.tab.FiatWalletTab;
import com.selnenor.app.ui.main.tabwallet.tab.OverviewWalletTab;
import com.selnenor.app.ui.main.tabwallet.tab.SpotMarginWalletTab;
import com.selnenor.app.ui.main.tabwallet.tab.SpotWalletTab;
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity;
import com.selnenor.app.ui.web.WebViewActivity;
import com.selnenor.app.ui.trade.deposit.DepositActivity;
import com.selnenor.app.ui.trade.fiat.FiatMainActivity;
import com.selnenor.app.ui.trade.deposit.DepositDetailActivity;
import com.selnenor.app.ui.trade.deposit.DepositHistoryActivity;
import com.selnenor.app.ui.settings.SecurityActivity;
import com.selnenor.app.ui.settings.google.GoogleAuthActivity;
import com.selnenor.app.ui.settings.subaccount.SubAccountListActivity;
import com.selnenor.app.ui.settings.subaccount.SubAccountTransferActivity;
import com.selnenor.app.ui.settings.subaccount.TransferHistoryActivity;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;
import com.selnenor.app.ui.settings.widget.SettingTopBar;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import com.selnenor.app.ui.trade.withdraw.AddAddressActivity;
import com.selnenor.app.ui.trade.withdraw.AddressListActivity;
import com.selnenor.app.ui.trade.withdraw.WithdrawGuideActivity;
import com.selnenor.app.ui.trade.withdraw.WithdrawHistoryActivity;
import com.selnenor.app.ui.trade.withdraw.WithdrawLimitSettingActivity;
import com.selnenor.app.ui.trade.withdraw.internal.WithdrawInternalActivity;
import com.selnenor.app.ui.trade.withdraw.onchain.WithdrawOnChainActivity;
import com.selnenor.app.ui.trade.transfer.TransferSuccessActivityNew;
import com.selnenor.app.ui.widget.CommonTopBar;

import exchange.Totp;

import java.time.LocalDate;
import java.time.ZoneOffset;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.funds.FundsManager;
import app.spot.ui.SpotTradeFragment;
import app.wallet.ui.WalletFragment;

/**
 * The wallet, deposit, withdraw and transfer jobs from the program's start against the exchange
 * stand-in. The screen is tall so that the lists below the wallet's head cards lay out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h8000dp")
public class FundsJobsTest {

    static final String EMAIL = "holder@example.com";
    static final String PASSWORD = "Abcdefg1!";

    /** Registers, and the chain delivers 0.5 BTC and 1,200 USDT (62,480 USDT a BTC in the seed). */
    static AppRun funded() {
        AppRun run = AppRun.registered(EMAIL, PASSWORD);
        run.exchange.deposit(EMAIL, "BTC", "Bitcoin", "0.5");
        run.exchange.deposit(EMAIL, "USDT", "TRC20", "1200");
        return run;
    }

    /** From the wallet tab: deposit, USDT on TRC20; the address shown. */
    static String depositAddress(AppRun run) {
        run.tab(4);
        run.link("app://deposit");
        run.waitFor("the coin list", () -> run.withText("USDT") != null);
        run.clickText("USDT");
        run.waitFor("the networks", () -> run.withText("TRC20") != null);
        run.clickText("TRC20");
        run.await(DepositActivity.class);
        run.waitFor("the address", () -> run.text(R.id.tv_address).startsWith("T"));
        return run.text(R.id.tv_address);
    }

    @Test
    public void depositShowsTheAddressOfTheChosenNetworkWithItsQr() throws Exception {
        AppRun run = AppRun.registered(EMAIL, PASSWORD);
        String address = depositAddress(run);
        run.waitFor("the QR", () -> ((ImageView) run.view(R.id.img_address)).getDrawable() != null);
        Bitmap qr = ((BitmapDrawable) ((ImageView) run.view(R.id.img_address)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(address, new QRCodeReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, true)).getText());
    }

    @Test
    public void fundingRecordsListWhatMovedAndFilterByCoin() {
        AppRun run = funded();
        run.tab(4);
        run.link("app://asset_funds");
        run.awaitText("+0.50000000");
        assertTrue(run.screenText().contains("+1200.000000"));
        run.click(R.id.item1);
        // the coin in the filter's list, not the USDT record's coin
        pick(run, "USDT");
        // the list empties while the filtered records load: the USDT record is waited for too
        run.waitFor("the BTC deposit filtered out", () -> !run.screenText().contains("+0.50000000")
                && run.screenText().contains("+1200.000000"));
    }

    /** The pilot account's records offer its one coin, PUSD, and picking it keeps the pilot records (it crashed). */
    @Test
    public void pilotRecordsFilterByTheirOneCoin() {
        AppRun run = funded();
        run.tab(4);
        run.link("app://asset_funds");
        run.awaitText("+0.50000000");
        run.click(R.id.item2);
        pick(run, run.app.getString(R.string.pilot_account));
        run.waitFor("the pilot's empty list", () -> run.view(R.id.layout_funds_history_no_data).isShown());
        run.click(R.id.item1);
        ListView rows = run.view(R.id.pop_view).findViewById(R.id.list_view);
        assertEquals("PUSD\n", AppRun.textOf(rows));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        run.settle();
        FundsHistoryActivity records = run.await(FundsHistoryActivity.class);
        assertEquals("7 PUSD", records.selectedFundType.type + " " + records.selectedCurrency.currency);
    }

    /** 1,500 USDT in; 420 into flexible savings, 150 into a 30-day order, 95 back from flexible, the order redeemed early. */
    @Test
    public void earnMovesAreListedInTheSpotRecordsAndLeaveThePnl() {
        AppRun run = AppRun.registered(EMAIL, PASSWORD);
        run.exchange.deposit(EMAIL, "USDT", "TRC20", "1500");
        for (String[] product : new String[][] {{"Interest Flexible", "420"}, {"30Investment Days", "150"}}) {
            EarnJobsTest.openProduct(run, product[0]);
            run.type(R.id.edtAmount, product[1]);
            run.click(R.id.btnConfirm);
            run.await(FinanceResultActivity.class);
            EarnJobsTest.declineRating(run);
        }
        run.link("app://on.saving.earn");
        run.clickText("Investment Flexible");
        run.awaitText("420.00000000");
        run.clickText("420.00000000");
        run.click(run.await(FinFlexibleActivity.class).findViewById(R.id.btnTransferOut));
        run.type(run.await(FintransferOutActivity.class).findViewById(R.id.edit_number), "95");
        run.click(R.id.btn_ok);
        run.await(FinResultActivity.class);
        run.link("app://on.saving.earn");
        run.clickText("Investment Fixed");
        run.clickText("150.00000000");
        run.await(FinFixedActivity.class);
        run.awaitText("Earn early redeem");
        run.clickText(run.view(R.id.recyclerView), "Earn early redeem");
        run.click(R.id.btn_confirm);
        run.waitFor("the order redeemed", () -> !run.view(R.id.btn_early_redeem).isEnabled());
        // no price moved: today's spot PnL is nil, the 325 that went into earn and came back being flows
        run.relaunch();
        run.tab(4);
        run.clickText("Spot Account");
        run.awaitText("1,175.00000000");
        run.waitFor("today's PnL", () -> run.screenText().contains("Spot pnl today pnl:\n$0.00\n"));
        // newest first, without their times: the order's 150 back (1,175), 95 out of flexible (1,025), 150 into the
        // order (930), 420 into flexible (1,080)
        run.link("app://asset_funds.wallet");
        run.awaitText("+150.00000000");
        assertTrue(run.screenText(), run.screenText().replaceAll("\n[0-9: -]+\n", "\n").contains("+150.00000000\nAccount Balance 1175.00000000\n"
                + "USDT\nAccount Transfer\n+95.00000000\nAccount Balance 1025.00000000\nUSDT\nInvestment Transfer Form Flexible\n"
                + "-150.00000000\nAccount Balance 930.00000000\nUSDT\nInvestment Transferto Fixed\n-420.00000000\nAccount Balance 1080.00000000\n"
                + "USDT\nInvestment Transferto Flexible\n"));
        run.click(R.id.item3);
        pick(run, "Investment Transferto Flexible");
        run.waitFor("the subscription alone", () -> run.screenText().contains("-420.00000000") && !run.screenText().contains("+95"));
    }

    /**
     * Picks a row of the funding records' open filter list (a tap on its row, the list swiped up to it) once the first page
     * shows: the screen lists whichever answer came last, and the opening load's, come after the pick's, would stand under it.
     */
    static void pick(AppRun run, String row) {
        run.waitFor("the records", () -> ((ListView) run.view(R.id.transfer_history_list)).getChildCount() > 0);
        ListView rows = run.view(R.id.pop_view).findViewById(R.id.list_view);
        while (!("\n" + AppRun.textOf(rows)).contains("\n" + row + "\n") && rows.canScrollList(1)) {
            rows.scrollListBy(rows.getHeight() / 2);
            run.settle();
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.textOf(rows.getChildAt(i)).equals(row + "\n")) {
                rows.performItemClick(rows.getChildAt(i), rows.getFirstVisiblePosition() + i, i);
                break;
            }
        }
        run.settle();
    }

    /**
     * A wallet page's funding records from its Funds quick action, once they list the record (and the other, if
     * any), then under the record's type: the record again, without the other.
     */
    static void accountRecords(AppRun run, Class<?> page, String type, String record, String other) {
        run.link("app://account");
        run.await(MainTabActivity.class);
        AbstractPage tab = (AbstractPage) run.fragment(WalletFragment.class).tabs.stream().filter(page::isInstance).findFirst().get();
        run.clickText(tab.getTitle().toString());
        run.click(tab.getView().findViewById(R.id.item_funds));
        run.await(FundsHistoryActivity.class);
        run.waitFor(record, () -> run.screenText().contains(record) && (other == null || run.screenText().contains(other)));
        run.click(R.id.item3);
        pick(run, type);
        run.waitFor(record + " alone", () -> run.screenText().contains(record) && (other == null || !run.screenText().contains(other)));
    }

    @Test
    public void transferBetweenOwnAccountsMovesBothBalancesAndIsListed() {
        AppRun run = funded();
        run.tab(4);
        run.link("app://transfer");
        run.await(TransferActivity.class);
        run.waitFor("the spot balance", () -> run.text(R.id.tvAvailableBalance).equals("1,200 USDT"));
        // the amount field takes a finger: it was 20 px wide
        run.click(R.id.edtInputAmount);
        assertTrue(run.view(R.id.edtInputAmount).getWidth() >= 48 * run.app.getResources().getDisplayMetrics().density);
        run.type(R.id.edtInputAmount, "1300");
        assertTrue(run.shown(R.id.tvAmountWarn).isShown());
        run.type(R.id.edtInputAmount, "200");
        run.click(R.id.btnBottomConfirm);
        run.await(TransferSuccessActivityNew.class);
        assertEquals("200 USDT", run.text(R.id.tv_transfer_amount));
        run.click(R.id.btn_done);
        run.link("app://transfer");
        run.waitFor("the spot balance", () -> run.text(R.id.tvAvailableBalance).equals("1,000 USDT"));
        run.click(((CommonTopBar) run.view(R.id.topbar)).getRightImageView());
        run.awaitText("-200.000000");
        run.back();
        run.click(R.id.btnSwitchAccount);
        run.waitFor("the contract balance", () -> run.text(R.id.tvAvailableBalance).equals("200 USDT"));
        // to a sub-account made in the drawer: 300 of the main account's spot USDT
        run.back();
        run.tab(0);
        run.click(R.id.head_personal);
        run.click(R.id.pref_sub_account);
        run.await(SubAccountListActivity.class);
        RecyclerView list = run.shown(R.id.recyclerView);
        run.click(((CommonTopBar) run.view(R.id.topbar)).getRightImageView());
        run.click(R.id.btn_confirm);
        run.awaitRow(list, "Sub-account 1");
        run.clickInRow(list, "Sub-account 1", R.id.btnTransfer);
        run.await(SubAccountTransferActivity.class);
        run.click(R.id.layoutSelectCurrency);
        run.clickRow(run.dialog().findViewById(R.id.recycler_view), "USDT");
        run.waitFor("the main account's USDT", () -> run.text(R.id.tvAvailableBalance).equals("1,000 USDT"));
        run.type(R.id.edtInputAmount, "300");
        run.click(R.id.btnBottomConfirm);
        run.await(SubAccountListActivity.class);
        run.awaitRow(list, "300.00 USD");
        run.clickInRow(list, "Sub-account 1", R.id.btnTransfer);
        run.click(R.id.layoutSelectCurrency);
        run.clickRow(run.dialog().findViewById(R.id.recycler_view), "USDT");
        run.waitFor("the main account's USDT less 300", () -> run.text(R.id.tvAvailableBalance).equals("700 USDT"));
        // and 150 of the main account's futures USDT (the 200 moved there above)
        run.click(R.id.layoutFromAccount);
        run.clickRow(run.dialog().findViewById(R.id.recycler_view), run.app.getString(R.string.InformationConccount));
        run.waitFor("the main account's futures USDT", () -> run.text(R.id.tvAvailableBalance).equals("200 USDT"));
        run.type(R.id.edtInputAmount, "150");
        run.click(R.id.btnBottomConfirm);
        run.await(SubAccountListActivity.class);
        run.clickInRow(list, "Sub-account 1", R.id.btnTransfer);
        run.click(((CommonTopBar) run.view(R.id.topbar)).getRightImageView());
        run.await(TransferHistoryActivity.class);
        ViewGroup pages = run.view(R.id.viewpager);
        run.waitFor("the futures transfer to the sub-account", () -> run.rows(pages.getChildAt(0).findViewById(R.id.recyclerView)).contains("-150"));
        run.clickText("Market Sopt");
        run.waitFor("the spot transfer to the sub-account", () -> run.rows(pages.getChildAt(0).findViewById(R.id.recyclerView))
                .concat(run.rows(pages.getChildAt(1).findViewById(R.id.recyclerView))).contains("-300.000000"));
    }

    /** From the withdraw guide: binds the authenticator it asks for, logs in again; its secret. */
    static String twoFactor(AppRun run) {
        run.click(R.id.layout_google_auth);
        run.click(R.id.btn_confirm);
        run.waitFor("the reminder", () -> run.dialog() != null);
        run.click(R.id.btn_confirm);
        run.await(GoogleAuthActivity.class);
        run.waitFor("the secret", () -> run.text(R.id.tv_google_key).length() == 16);
        String secret = run.text(R.id.tv_google_key);
        SecurityJobsTest.bindSecret(run, EMAIL, secret);
        // the new login loads the wallet again; the withdrawal pages read it when they open
        run.waitFor("the wallet", () -> FundsManager.getInstance().getWalletItem("USDT") != null);
        return secret;
    }

    @Test
    public void withdrawAsksForADepositAndTheAuthenticatorFirst() {
        AppRun run = AppRun.registered(EMAIL, PASSWORD);
        run.tab(4);
        run.click(R.id.item_withdraw);
        run.await(WithdrawGuideActivity.class);
        run.waitFor("both conditions", () -> run.view(R.id.layout_deposit).isShown() && run.view(R.id.layout_google_auth).isShown());
        run.exchange.deposit(EMAIL, "USDT", "TRC20", "1200");
        run.back();
        run.link("app://withdraw?currency=USDT");
        assertEquals("USDT", run.await(WithdrawGuideActivity.class).getIntent().getStringExtra("currency"));
        run.waitFor("the deposit met", () -> !run.view(R.id.layout_deposit).isShown() && run.view(R.id.layout_google_auth).isShown());
        twoFactor(run);
        run.tab(4);
        run.click(R.id.item_withdraw);
        run.clickText("USDT");
        run.click(R.id.item_entry_outside);
        run.await(WithdrawOnChainActivity.class);
        run.awaitText("1200.000000");
        run.back();
        run.tab(4);
        run.clickText(run.app.getString(R.string.fiatasset_fiatAccount));
        for (Object page : run.fragment(WalletFragment.class).tabs) {
            if (page instanceof FiatWalletTab) {
                run.click(((FiatWalletTab) page).binding.itemWithdraw);
            }
        }
        assertTrue(run.await(FiatMainActivity.class).getIntent().getBooleanExtra(FiatMainActivity.KEY_WITHDRAW, false));
    }

    static final String TRON = "TXYZopYRdj2D9XRtbG411XZZ3kM5VkAeBf";

    /** With 1,200 USDT and the authenticator: 100 USDT on chain to TRON, the codes typed; the order submitted. */
    static AppRun withdrawn() {
        AppRun run = AppRun.registered(EMAIL, PASSWORD);
        String secret = onChain(run);
        order(run);
        assertEquals("99 USDT", run.text(R.id.tvBottomReceive));
        assertTrue(run.text(R.id.tvBottomFee).startsWith("1 USDT"));
        run.click(R.id.btnWithdraw);
        run.click(R.id.btn_withdraw);
        codes(run, secret);
        run.shown(R.id.tv_cancel_withdraw);
        return run;
    }

    /** With 1,200 USDT and the authenticator bound from the withdraw guide: the withdraw entry taken; the secret. */
    static String withdrawPage(AppRun run, int entry) {
        run.exchange.deposit(EMAIL, "USDT", "TRC20", "1200");
        run.link("app://withdraw?currency=USDT");
        String secret = twoFactor(run);
        run.link("app://withdraw?currency=USDT");
        run.click(entry);
        run.awaitText("1200.000000");
        return secret;
    }

    /** The on-chain withdrawal page, as withdrawPage opens it; the secret. */
    static String onChain(AppRun run) {
        String secret = withdrawPage(run, R.id.item_entry_outside);
        run.await(WithdrawOnChainActivity.class);
        return secret;
    }

    /** On the on-chain page: TRC20, TRON, 100 USDT, until the quote allows the order. */
    static void order(AppRun run) {
        run.click(R.id.layoutChooseChain);
        run.clickText("TRC20");
        run.type(R.id.edtAddress, TRON);
        run.type(R.id.edtAmount, "100");
        run.waitFor("the quote", () -> run.view(R.id.btnWithdraw).isEnabled());
    }

    /** Types the mailed code and the authenticator's into the withdrawal's code dialog. */
    static void codes(AppRun run, String secret) {
        run.waitFor("the code mailed", () -> run.find(R.id.tv_email_countdown) != null && run.text(R.id.tv_email_countdown).endsWith("s"));
        run.type(R.id.edt_email_code, run.exchange.lastCode(EMAIL));
        run.type(R.id.edt_google_code, Totp.now(secret));
    }

    @Test
    public void withdrawalLimitsAreKeptAndChecked() {
        AppRun run = AppRun.registered(EMAIL, PASSWORD);
        String secret = onChain(run);
        run.click(R.id.btnLimitSettings);
        run.await(WithdrawLimitSettingActivity.class);
        String current = run.app.getString(R.string.wdlimit_withdraw_limit_current) + ": ";
        run.waitFor("the KYC level's limit", () -> run.text(R.id.tvDailyCurrent).equals(current + "10,000"));
        run.type(R.id.edtDailyAmount, "20000");
        assertEquals(run.app.getString(R.string.wdlimit_current_limit_higher), run.text(R.id.tvDailyLimitRange));
        run.type(R.id.edtDailyAmount, "5000");
        run.type(R.id.edtPerOrderAmount, "50");
        run.click(R.id.btnSubmit);
        run.click(R.id.btn_bottom);
        codes(run, secret);
        run.waitFor("the new limits", () -> run.text(R.id.tvPerOrderCurrent).equals(current + "50"));
        assertEquals(current + "5,000", run.text(R.id.tvDailyCurrent));
        run.back();
        order(run);
        run.click(R.id.btnWithdraw);
        run.waitFor("the limit shown", () -> run.find(R.id.tvPerLimitValue) != null);
        assertEquals("50.00USD", run.text(R.id.tvPerLimitValue));
        // the page's whitelist card leads to the security centre: the whitelist on, then a new-address lock of 48 hours
        run.click(R.id.btnClose);
        run.click(R.id.btn_enable_whitelist);
        run.await(SecurityActivity.class);
        run.click(R.id.pref_withdraw_list);
        run.click(R.id.btn_bottom);
        run.type(R.id.edt_google_code, Totp.now(secret));
        run.waitFor("the whitelist on", () -> ((SettingPreferenceNew) run.view(R.id.pref_withdraw_list)).getSelnenorSwitch().isChecked());
        run.click(R.id.pref_withdraw_lock);
        String hours = " " + run.app.getString(R.string.withdraw_whitelist_hours);
        run.waitFor("the lock's options", () -> run.text(R.id.tv_hours).equals("24" + hours));
        run.click(R.id.layout_edt_hours);
        run.clickRow(run.dialog().findViewById(R.id.recycler_view), "48" + hours);
        run.click(R.id.btn_confirm);
        run.type(R.id.edt_google_code, Totp.now(secret));
        run.waitFor("the lock's hours", () -> run.text(R.id.tv_lock_hours).equals("48" + hours));
        // an address added now waits 48 hours
        run.back();
        newAddress(run, TRON, "New");
        save(run, secret);
        long added = System.currentTimeMillis();
        run.awaitText(TRON);
        String until = run.text(R.id.tv_address_lock_warn).replace(run.app.getString(R.string.withdraw_whitelist_disable_until, ""), "");
        long end = java.time.LocalDateTime.parse(until.replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertTrue(until, Math.abs(end - added - 48 * 3_600_000L) < 60_000);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void walletTabShowsTotalsAndAccountPagesAndHidesThem() {
        AppRun run = AppRun.registered(EMAIL, PASSWORD);
        run.tab(4);
        run.waitFor("the empty wallet", () -> run.text(R.id.tv_asset_value).equals("0.00"));
        // the overview's head has no history icon (a tap there opens nothing), the spot page's has
        WalletFragment wallet = run.fragment(WalletFragment.class);
        assertTrue(!((OverviewWalletTab) wallet.tabs.get(0)).binding.headCardView.findViewById(R.id.btn_history).isShown()
                && ((SpotWalletTab) wallet.tabs.get(1)).binding.headCardView.findViewById(R.id.btn_history).isShown());
        // the empty spot page's filter button, below its head, has its height on this small screen (the page scrolls)
        run.clickText("Spot Account");
        run.click(R.id.btnAssetSetting);
        run.click(R.id.btnAssetSetting);
        run.clickText(run.app.getString(R.string.koluser_overview));
        // the chain delivers while the tab shows
        run.exchange.deposit(EMAIL, "BTC", "Bitcoin", "0.5");
        run.exchange.deposit(EMAIL, "USDT", "TRC20", "1200");
        run.awaitText("32,440.00");
        run.click(R.id.img_asset_display);
        run.waitFor("the totals masked", () -> run.text(R.id.tv_asset_value).equals("******"));
        run.pass(1000);
        run.click(R.id.img_asset_display);
        run.awaitText("32,440.00");
        run.clickText("Spot Account");
        run.awaitText("0.50000000");
        run.awaitText("≈ $31,240.00");
        // the filter's menu: each tick by its word; the coins with nothing held go
        assertTrue(run.screenText().contains("USDC"));
        run.click(R.id.btnAssetSetting);
        run.clickText(Shadows.shadowOf(run.app).getLatestPopupWindow().getContentView(), run.app.getString(R.string.asset_hide_zero_balance));
        run.waitFor("the USDC row hidden", () -> !run.screenText().contains("USDC"));
        run.awaitText("0.50000000");
        // the asset search spans its row with its clear icon at the end (it was 20 px wide) and filters the coins
        assertTrue(run.screenText().contains("Tether USD"));
        run.click(R.id.edtSearch);
        run.type(R.id.edtSearch, "BT");
        run.waitFor("the USDT row filtered out", () -> !run.screenText().contains("Tether USD"));
        assertEquals(run.view(R.id.edtSearch).getRootView().getWidth(), run.view(R.id.edtSearch).getWidth() + run.view(R.id.btnSearchClear).getWidth());
        // each page's other quick actions open their screens on the page's account (a tap did nothing), and back
        // leads to the page
        // and only the pages of an account not yet opened (margin, lending) show Enable at their head
        StringBuilder opened = new StringBuilder();
        StringBuilder enable = new StringBuilder();
        for (Object tab : wallet.tabs) {
            AbstractPage page = (AbstractPage) tab;
            run.clickText(page.getTitle().toString());
            if (page.getView().findViewById(R.id.btn_enable_account).isShown()) {
                enable.append(page.getTitle()).append(", ");
            }
            if (page instanceof OverviewWalletTab) {
                // nor do the Overview's account rows
                for (LayoutWalletPageOverviewItemBinding row : ((OverviewWalletTab) page).rows.values()) {
                    if (row.btnEnableAccount.isShown()) {
                        enable.append(row.tvAccountName.getText()).append(", ");
                    }
                }
            }
            for (int id : new int[] {R.id.item_buy_sell, R.id.item_borrows, R.id.item_borrow, R.id.item_repay, R.id.item_supply, R.id.item_funds}) {
                if (page.getView().findViewById(id) != null) {
                    run.click(page.getView().findViewById(id));
                    run.waitFor("its screen", () -> !(run.current() instanceof MainTabActivity));
                    Activity screen = run.current();
                    run.awaitAnswers("its answers");
                    opened.append(screen.getClass().getSimpleName()).append(screen instanceof FundsHistoryActivity
                            ? " " + ((FundsHistoryActivity) screen).selectedFundType.type : screen instanceof BorrowRepayActivity
                            ? " " + ((BorrowRepayActivity) screen).viewPager.getCurrentItem() : "").append(", ");
                    run.back();
                    run.await(MainTabActivity.class);
                    assertEquals(page, wallet.tabs.get(wallet.viewPager.getCurrentItem()));
                }
            }
        }
        assertEquals("OneClickBuyCryptoActivity, ContractBorrowsActivity, FundsHistoryActivity 1, ContractBorrowsActivity, "
                + "FundsHistoryActivity 7, LendingBorrowActivity, LendingSupplyActivity, FundsHistoryActivity 6, BorrowRepayActivity 0, "
                + "BorrowRepayActivity 1, FundsHistoryActivity 4, OneClickBuyCryptoActivity, FundsHistoryActivity 5, ", opened.toString());
        assertEquals(run.app.getString(R.string.lending_account) + ", " + run.app.getString(R.string.margin_account_text) + ", ", enable.toString());
        // the Margin page's Enable opens its sheet, and goes once the account is open
        run.clickText(run.app.getString(R.string.margin_account_text));
        View marginPage = ((AbstractPage) wallet.tabs.get(wallet.viewPager.getCurrentItem())).getView();
        View enableMargin = marginPage.findViewById(R.id.btn_enable_account);
        // the taps above left the head scrolled away on this small screen: two swipes down bring it back
        EarnJobsTest.swipe(run, marginPage, 0.4f, 0.9f);
        EarnJobsTest.swipe(run, marginPage, 0.4f, 0.9f);
        EarnJobsTest.fingerTap(run, run.current().getWindow().getDecorView(), enableMargin);
        run.click(run.dialog().findViewById(R.id.confirmBtn));
        run.waitFor("the Margin page's Enable gone", () -> !enableMargin.isShown());
        // a supply made from the Lending page's Supply, the lending account opened on the way
        run.exchange.identityVerified(EMAIL);
        run.link("app://kyc_page");
        run.back();
        run.clickText(run.app.getString(R.string.lending_account));
        run.click(R.id.item_supply);
        run.await(LendingSupplyActivity.class);
        run.awaitText("1200 USDT");
        run.type(R.id.supplyAmountEt, "500");
        run.click(R.id.checkbox);
        run.click(R.id.supplyBtn);
        run.await(OpenLendingAccountActivity.class);
        run.click(R.id.checkbox);
        run.click(R.id.enableBtn);
        run.await(LendingSupplyActivity.class);
        run.pass(1000);
        run.click(R.id.supplyBtn);
        run.await(LendingSupplySuccessActivity.class);
        run.awaitText("500 USDT");
        // the Lending page's Enable goes once its account is open (the supply screen's answers come before it is left)
        run.back();
        run.await(LendingSupplyActivity.class);
        run.awaitAnswers("the supply screen's answers");
        run.back();
        run.await(MainTabActivity.class);
        View enableLending = ((AbstractPage) wallet.tabs.get(wallet.viewPager.getCurrentItem())).getView().findViewById(R.id.btn_enable_account);
        run.waitFor("the Lending page's Enable gone", () -> !enableLending.isShown());
    }

    /**
     * After a log-out, the next account registered in the same process reads its own money, not the last account's
     * margin money; its margin account is closed, so a coin's margin detail offers Enable alone, then its actions.
     */
    @Test
    public void nextAccountAfterALogOutReadsItsOwnMoneyAndOpensMarginFromACoin() {
        AppRun run = AppRun.registered("first@example.com", PASSWORD);
        run.tab(4);
        run.clickText(run.app.getString(R.string.margin_account_text));
        run.click(marginPage(run).binding.headCardView.findViewById(R.id.btn_enable_account));
        run.click(run.dialog().findViewById(R.id.confirmBtn));
        run.waitFor("the margin account", () -> UserManager.getInstance().isSupportSpotMarginTrading());
        run.exchange.credit("first@example.com", "margin", "USDT", "265");
        run.waitFor("265 in margin", () -> marginTotal(run).equals("265.00"));
        SettingsJobsTest.logOut(run);
        run.relaunch();
        run.register("second@example.com", PASSWORD);
        run.exchange.deposit("second@example.com", "USDT", "95");
        run.tab(4);
        run.waitFor("the overview's 95.00", () -> run.text(R.id.tv_asset_value).equals("95.00"));
        run.clickText(run.app.getString(R.string.margin_account_text));
        run.waitFor("nothing in margin", () -> marginTotal(run).equals("0.00"));
        // a coin's margin detail on the closed account: Enable alone; once enabled, its actions on that coin
        run.clickRow(marginPage(run).binding.walletListView.recyclerView, "USDT");
        SpotMarginCurrencyDetailActivity detail = run.await(SpotMarginCurrencyDetailActivity.class);
        assertFalse(run.view(R.id.borrowRepayBtn).isShown() || run.view(R.id.transferBtn).isShown());
        run.click(R.id.openAccountBtn);
        run.click(run.dialog().findViewById(R.id.confirmBtn));
        run.waitFor("the actions alone", () -> run.view(R.id.borrowRepayBtn).isShown() && run.view(R.id.transferBtn).isShown()
                && !detail.openAccountBtn.isShown());
        run.click(R.id.borrowRepayBtn);
        assertEquals("USDT", run.await(BorrowRepayActivity.class).currency);
        run.back();
        run.await(SpotMarginCurrencyDetailActivity.class);
        run.click(R.id.transferBtn);
        run.await(TransferActivity.class);
        assertEquals("USDT", run.text(R.id.tvSelectCurrency));
        // a normal coin's transfer funds margin: from Spot into Margin
        assertEquals(AccountType.getDisplayName(run.app, AccountType.Spot), run.text(R.id.tvFromAccountName));
        assertEquals(AccountType.getDisplayName(run.app, AccountType.SpotMargin), run.text(R.id.tvToAccountName));
    }

    /** The wallet's Margin page. */
    static SpotMarginWalletTab marginPage(AppRun run) {
        return (SpotMarginWalletTab) run.fragment(WalletFragment.class).tabs.stream().filter(SpotMarginWalletTab.class::isInstance).findFirst().get();
    }

    /** The total at the head of the wallet's Margin page. */
    static String marginTotal(AppRun run) {
        return ((TextView) marginPage(run).binding.headCardView.findViewById(R.id.tv_asset_value)).getText().toString();
    }

    @Test
    public void assetDetailShowsOneCoinOfTheSpotAccount() {
        AppRun run = funded();
        // 0.01 BTC at 62,480 (624.80 USDT, its fee 0.00001 BTC): 0.00999 BTC that cost 62,542.54 each
        buysBtc(run, 575.2);
        run.tab(4);
        run.clickText("Spot Account");
        run.awaitText("0.50999000");
        // no stable coin's row shows a PnL or cost (the USDC row, none held, kept what its view had shown for another coin)
        RecyclerView list = run.list(((SpotWalletTab) run.fragment(WalletFragment.class).tabs.get(1)).binding.walletListView.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = AppRun.textOf(list.getChildAt(i));
            assertFalse(row, ("\n" + row).matches("(?s).*\nUSD[TC]\n.*") && row.contains(run.app.getString(R.string.spot_pnl_avg_cost)));
            // a coin's PnL and average cost stand under its own name and amount
            assertTrue(row, !row.contains("0.50999000") || row.matches("(?s)BTC\nBitcoin\n(.*\n)?0\\.50999000\n≈ \\$31,864\\.17\n.*\n"
                    + run.app.getString(R.string.spot_pnl_avg_cost) + "\n.*"));
        }
        run.clickText("BTC");
        run.await(SpotCoinAssetActivity.class);
        // 0.50999 BTC at 62,480: 31,864.1752
        run.awaitText("≈ $31,864.17");
        assertEquals("0.50999000", run.text(R.id.tv_available));
        assertEquals("0.00000000", run.text(R.id.tv_frozen));
        run.waitFor("its average cost", () -> run.text(R.id.tv_cost_value).startsWith("62,542.54"));
    }

    /** From the spot tab, a market buy of 0.01 BTC with the 1,200 USDT available, and the USDT left. */
    static void buysBtc(AppRun run, double left) {
        run.tab(3);
        // the tab's first-visit guide lies over the whole main screen
        run.click(R.id.okBtn);
        View form = (View) ((SpotTradeFragment.BasePage) run.fragment(SpotTradeFragment.class).pages.get(0)).tradeView;
        run.waitFor("the form's USDT", () -> ((TextView) form.findViewById(R.id.availableTv)).getText().toString().startsWith("1200"));
        SpotJobsTest.buy(run, form, "Order Market", null, null, "0.01");
        run.waitFor("the buy filled", () -> run.exchange.state().accountByEmail(EMAIL).balance("spot", "USDT").doubleValue() == left);
    }

    @Test
    public void aCreditedDepositShowsInTheHistoryAndTheBalance() {
        AppRun run = AppRun.registered(EMAIL, PASSWORD);
        String address = depositAddress(run);
        run.exchange.deposit(EMAIL, "USDT", "TRC20", "1200");
        run.click(R.id.btn_history);
        run.await(DepositHistoryActivity.class);
        run.awaitText("1,200");
        run.clickText("1,200");
        run.await(DepositDetailActivity.class);
        assertEquals(address, run.text(R.id.tv_address));
        assertEquals("Tron (TRC20)", run.text(R.id.tv_chain));
        run.back();
        run.back();
        run.back();
        run.tab(4);
        run.awaitText("1,200.00");
    }

    @Test
    public void internalTransferMovesTheAmountToTheOtherUser() {
        AppRun run = AppRun.registered(EMAIL, PASSWORD);
        run.exchange.state().createAccount("friend@example.com", PASSWORD);
        String secret = withdrawPage(run, R.id.item_entry_inside);
        run.await(WithdrawInternalActivity.class);
        run.type(R.id.edtAddress, "nobody@example.com");
        run.awaitText(run.app.getString(R.string.withdraw_inside_input_right_email));
        run.type(R.id.edtAddress, "friend@example.com");
        run.type(R.id.edtAmount, "250");
        run.waitFor("the order ready", () -> run.view(R.id.btnWithdraw).isEnabled());
        run.click(R.id.btnWithdraw);
        run.click(R.id.btn_withdraw);
        codes(run, secret);
        run.click(R.id.btn_view_history);
        run.await(WithdrawHistoryActivity.class);
        run.awaitText(run.app.getString(R.string.InformationSucceed));
        assertEquals("250", run.text(R.id.tv_amount));
        assertEquals(0, new java.math.BigDecimal("250").compareTo(run.exchange.state().accountByEmail("friend@example.com").balance("spot", "USDT")));
        run.back();
        run.waitFor("the balance less 250", () -> run.screenText().contains("950.000000"));
    }

    @Test
    public void withdrawOnChainWithTheCodesTakesTheAmountAndIsListed() {
        AppRun run = withdrawn();
        run.click(R.id.btn_view_history);
        run.await(WithdrawHistoryActivity.class);
        run.awaitText(run.app.getString(R.string.withdrawPendingReview));
        assertEquals("100", run.text(R.id.tv_amount));
        run.click(((SettingTopBar) run.view(R.id.topbar)).getLeftImageView());
        run.waitFor("the balance less 100", () -> run.text(R.id.tvAvailableBalanceValue).equals("1100.00000000"));
    }

    @Test
    public void cancelledWithdrawalGivesTheAmountBack() {
        AppRun run = withdrawn();
        run.click(R.id.tv_cancel_withdraw);
        run.click(R.id.btn_confirm);
        run.awaitText(run.app.getString(R.string.withdraw_cancel_suc));
        run.waitFor("the balance back", () -> run.text(R.id.tvAvailableBalanceValue).equals("1200.00000000"));
        run.click(R.id.btnHistory);
        run.await(WithdrawHistoryActivity.class);
        run.awaitText(run.app.getString(R.string.withdrawCancelled));
    }

    /** From the on-chain page: the address book's add page, an address and a note typed on its first network (TRC20). */
    static void newAddress(AppRun run, String address, String note) {
        run.click(R.id.btnAddressManage);
        run.await(AddressListActivity.class);
        run.click(R.id.btn_add);
        run.await(AddAddressActivity.class);
        View outside = run.view(R.id.address_outside_ui);
        run.type(outside.findViewById(R.id.edt_address), address);
        run.type(outside.findViewById(R.id.edt_note), note);
    }

    /** Saves the address typed once the exchange has checked it, with the codes; the book shows again. */
    static void save(AppRun run, String secret) {
        run.waitFor("the address checked", () -> run.view(R.id.btn_confirm).isEnabled());
        run.click(R.id.btn_confirm);
        codes(run, secret);
        run.await(AddressListActivity.class);
    }

    static final String ETHEREUM = "0x8ba1f109551bD432803012645Ac136ddd64DBA72";

    @Test
    public void addressBookAddsListsAndDeletes() {
        AppRun run = AppRun.registered(EMAIL, PASSWORD);
        String secret = onChain(run);
        newAddress(run, ETHEREUM, "Cold wallet");
        // an Ethereum address is no address of TRC20, the network chosen first; it is one of ERC20
        run.awaitText(run.app.getString(R.string.withdraw_ens_check));
        assertFalse(run.view(R.id.btn_confirm).isEnabled());
        run.clickText("Ethereum (ERC20)");
        run.type(run.view(R.id.address_outside_ui).findViewById(R.id.edt_address), ETHEREUM);
        save(run, secret);
        run.awaitText("Cold wallet");
        assertTrue(run.screenText().contains(ETHEREUM));
        run.click(R.id.btn_delete);
        run.click(R.id.txt_del);
        run.waitFor("the book empty", () -> run.view(R.id.layout_empty).isShown());
    }

    @Test
    public void anAddressCheckedOnOneNetworkIsCheckedAgainOnAnother() {
        AppRun run = AppRun.registered(EMAIL, PASSWORD);
        onChain(run);
        newAddress(run, TRON, "Hot wallet");
        run.waitFor("the address checked", () -> run.view(R.id.btn_confirm).isEnabled());
        // a Tron address is no address of ERC20
        run.clickText("Ethereum (ERC20)");
        run.awaitText(run.app.getString(R.string.withdraw_ens_check));
        assertFalse(run.view(R.id.btn_confirm).isEnabled());
    }

    /** The one-click buy page from its link: BTC for 1,000 USD at the first channel's quote. */
    static AppRun buyPage() {
        AppRun run = AppRun.registered(EMAIL, PASSWORD);
        run.link("app://deposit.buy");
        run.await(OneClickBuyCryptoActivity.class);
        run.waitFor("the quote", () -> run.text(R.id.tv_est_price).equals("1 BTC ≈ 63729.60 USD"));
        run.type(R.id.input_pay_amount, "1000");
        run.waitFor("the amount bought", () -> run.text(R.id.input_receive_amount).equals("0.0156"));
        return run;
    }

    @Test
    public void oneClickBuyQuotesTheChannelsForTheAmount() {
        AppRun run = buyPage();
        assertTrue(run.screenText().contains("Transak"));
        run.type(R.id.input_pay_amount, "5");
        assertEquals(run.app.getString(R.string.c2c_enterLimit, "20", "5,000"), run.text(R.id.tv_pay_amount_warn));
        assertFalse(run.view(R.id.bottom_btn).isEnabled());
    }

    @Test
    public void buyingThroughTransakOpensItsPageForTheOrder() {
        AppRun run = buyPage();
        run.click(R.id.layout_receive_currency);
        run.clickRow(run.dialog().findViewById(R.id.recycler_view), "USDT");
        run.type(R.id.input_pay_amount, "1000");
        run.waitFor("the USDT quote", () -> run.text(R.id.tv_est_price).equals("1 USDT ≈ 1.02 USD"));
        assertEquals("980.3921", run.text(R.id.input_receive_amount));
        run.click(R.id.bottom_btn);
        run.click(R.id.btn_confirm);
        String url = run.await(WebViewActivity.class).getIntent().getStringExtra("url_address");
        assertTrue(url, url.contains("amount=1000") && url.contains("currency=USDT") && url.contains("address=T"));
    }

    /** The 0.5 BTC lose 1,000 USDT yesterday (62,480 to 60,480) and gain 2,000 today (to 64,480). */
    @Test
    public void spotPnlFromTheWalletShowsTodayYesterdayAndTheDailyChart() {
        AppRun run = funded();
        run.exchange.movePrice("sBTCUSDT", "60480");
        run.exchange.dayPasses();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        run.exchange.movePrice("sBTCUSDT", "64480");
        // the spot page opens before the coins' PnL has come (the exchange answers nothing meanwhile)
        synchronized (run.exchange) {
            run.tab(4);
            run.clickText("Spot Account");
            run.awaitText("0.50000000");
        }
        run.awaitText("+$2000.00");
        assertEquals(R.id.tv_asset_sub_value_1, run.withText("+$2000.00").getId());
        run.clickText("+$2000.00");
        run.await(SpotPnlActivity.class);
        run.waitFor("the summary", () -> run.text(R.id.tv_today_pnl).equals("+$2000.00"));
        assertEquals("+$1000.00", run.text(R.id.tv_30d_pnl));
        View daily = run.view(R.id.card_daily_pnl);
        run.waitFor("the daily chart", () -> ((TextView) daily.findViewById(R.id.tv_trend_value)).getText().toString().equals("-$1000.00"));
        // the closed day is the day before the stand-in's today (UTC) when the page asked: this one, or the next if a midnight passed
        String yesterday = ((TextView) daily.findViewById(R.id.tv_trend_date)).getText().toString();
        assertTrue(yesterday, yesterday.equals(today.minusDays(1).toString())
                || yesterday.equals(LocalDate.now(ZoneOffset.UTC).minusDays(1).toString()));
        run.click(daily.findViewById(R.id.btn_share));
        run.waitFor("the share card", () -> run.find(R.id.tv_pnl_value) != null);
        assertEquals("-$1000.00", run.text(R.id.tv_pnl_value));
        assertEquals(yesterday, run.text(R.id.tv_period_range));
        // a market buy of 0.01 BTC at 64,480 (644.80 USDT, its fee 0.00001 BTC): the spot page, shown again, takes the fee
        // into today's PnL, and the BTC row shows what the bought coins cost
        run.back();
        buysBtc(run, 555.2);
        run.tab(4);
        run.awaitText("+$1999.35");
        run.awaitText("$64,544.54");

        // The wallet's trading analysis: 0.1 ETH bought at 3,118.50 (311.85 USDT, its fee 0.0001 ETH), 0.05 sold at 3,200
        // (its fee 0.16 USDT) closes 160 - 0.16 - 311.85 x 0.05 / 0.0999 = 3.7589 and leaves 0.0499 ETH that cost 155.7689
        // (3.9111 up): 7.67 in all; the BTC bought is down its fee, 0.6448 (the page cuts to two places)
        run.link("app://spot?symbol=sETHUSDT");
        SpotTradeFragment.BasePage spot = (SpotTradeFragment.BasePage) run.fragment(SpotTradeFragment.class).pages.get(0);
        run.waitFor("the ETH form", () -> "sETHUSDT".equals(spot.symbol));
        SpotJobsTest.buy(run, (View) spot.tradeView, "Order Market", null, null, "0.1");
        run.waitFor("the buy filled", () -> run.exchange.state().accountByEmail(EMAIL).balance("spot", "ETH").doubleValue() == 0.0999);
        run.exchange.movePrice("sETHUSDT", "3200");
        run.click(((View) spot.tradeView).findViewById(R.id.sellView));
        SpotJobsTest.buy(run, (View) spot.tradeView, "Order Market", null, null, "0.05");
        run.waitFor("the sell filled", () -> run.exchange.state().accountByEmail(EMAIL).balance("spot", "USDT").doubleValue() == 403.19);
        // the spot page's PnL today, 7.67 more, opens the analysis
        run.tab(4);
        run.awaitText("+$2007.02");
        run.clickText("+$2007.02");
        run.await(SpotPnlActivity.class);
        run.clickText(run.app.getString(R.string.spot_pnl_trading_analysis));
        run.waitFor("the overview", () -> run.text(R.id.tv_total_pnl_value).equals("+$7.02"));
        View overview = run.view(R.id.card_overview);
        assertEquals("+3.75", ((TextView) overview.findViewById(R.id.tv_closing_pnl_value)).getText().toString());
        assertEquals("+3.26", ((TextView) overview.findViewById(R.id.tv_unrealized_pnl_value)).getText().toString());
        assertEquals("+0.73%", run.text(R.id.tv_total_roi_value));
        RecyclerView rank = run.view(R.id.rank_recycler_view);
        run.awaitRow(rank, "ETH/USDT");
        assertEquals("ETH/USDT\n+$7.67\nBTC/USDT\n-$0.64\n", run.rows(rank));
        run.click(R.id.layout_select_pair);
        // the pairs last traded come first
        RecyclerView pairs = run.dialog().findViewById(R.id.recycler_view);
        assertTrue(run.rows(pairs), run.rows(pairs).startsWith(run.app.getString(R.string.spot_pnl_all_pairs) + "\nETH/USDT\nBTC/USDT\n"));
        run.clickRow(pairs, "ETH/USDT");
        run.waitFor("the ETH detail", () -> run.text(R.id.tv_total_pnl_value).equals("+$7.67"));
        View detail = run.view(R.id.card_detail);
        assertEquals("+3.75", ((TextView) detail.findViewById(R.id.tv_closing_pnl_value)).getText().toString());
        assertEquals("+3.91", ((TextView) detail.findViewById(R.id.tv_unrealized_pnl_value)).getText().toString());
        assertEquals("3,118.5 USDT", run.text(R.id.tv_buy_avg_price));
        assertEquals("3,200 USDT", run.text(R.id.tv_sell_avg_price));
        assertEquals("+2.45%", run.text(R.id.tv_total_roi_value));
    }
}
