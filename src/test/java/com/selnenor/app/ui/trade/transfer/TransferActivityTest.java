/*
 * Each test opens TransferActivity from the Intent that startTransfer records on a host, then
 * reads the account names and the amount widgets from its views. The helper also checks that this
 * Intent targets TransferActivity, so every test fails early if the route changes. Expected names
 * come from AccountType.getDisplayName with the activity as context, so the checks follow the
 * app's string resources instead of fixed text.
 */
package com.selnenor.app.ui.trade.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.app.R;
import com.selnenor.app.manager.account.AccountType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Transfer between accounts, opened with the Intent that TransferActivity.startTransfer builds for
 * its callers (wallet, margin ratio, lending): the two accounts shown, the fallback for a pair it
 * can't move between, and the amount check (no balance loaded, so any amount is too much).
 */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {

    /**
     * Starts the transfer for the coin "USDT" from a set-up host and returns the activity created,
     * started and resumed from the recorded Intent.
     */
    private TransferActivity open(AccountType from, AccountType to) {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TransferActivity.Companion.startTransfer(host, "USDT", from, to);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
    }

    /**
     * Reads the shown text of a view by id; the cast fails with ClassCastException if the id is
     * not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheAccountsItsCallerNames() {
        TransferActivity activity = open(AccountType.Spot, AccountType.Contract);

        assertEquals(AccountType.getDisplayName(activity, AccountType.Spot), text(activity, R.id.tvFromAccountName));
        assertEquals(AccountType.getDisplayName(activity, AccountType.Contract), text(activity, R.id.tvToAccountName));

        // Started again while open: the reused instance shows the new pair.
        activity.onNewIntent(TransferActivity.Companion.createIntent(activity, "USDT", AccountType.Contract, AccountType.Spot));
        // Runs work still queued on the main looper, so any update the screen posts after
        // onNewIntent has happened before the from-name is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AccountType.getDisplayName(activity, AccountType.Contract), text(activity, R.id.tvFromAccountName));
    }

    @Test
    public void sameAccountOnBothSidesFallsBackToContractToSpot() {
        // Spot on both sides is a pair the screen can't move between; the test expects Contract to
        // Spot in its place.
        TransferActivity activity = open(AccountType.Spot, AccountType.Spot);

        assertEquals(AccountType.getDisplayName(activity, AccountType.Contract), text(activity, R.id.tvFromAccountName));
        assertEquals(AccountType.getDisplayName(activity, AccountType.Spot), text(activity, R.id.tvToAccountName));
    }

    @Test
    public void amountAboveTheAvailableBalanceIsRefused() {
        TransferActivity activity = open(AccountType.Spot, AccountType.Contract);
        EditText amount = activity.findViewById(R.id.edtInputAmount);
        TextView warn = activity.findViewById(R.id.tvAmountWarn);

        // Before any input, the confirm button is off and no warning is shown.
        assertFalse(activity.findViewById(R.id.btnBottomConfirm).isEnabled());
        assertFalse(warn.isShown());

        // With no balance loaded, 1 is already more than is available, so the warning appears with
        // the insufficient-balance text and confirm stays off.
        amount.setText("1");

        assertFalse(activity.findViewById(R.id.btnBottomConfirm).isEnabled());
        assertTrue(warn.isShown());
        assertEquals(activity.getString(R.string.buyPremiumInsufficientBalance), warn.getText().toString());
    }
}
