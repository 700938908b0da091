package walletconnect2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.context.AppGlobals;

import com.selnenor.app.R;
import com.valtatix.android.internal.common.modal.data.model.Wallet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * How a failed wallet connection reaches the login: the wallet-connect flow's error codes become
 * the codes and messages that WalletConnectAuthManager hands its callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletConnectUtilsTest {

    @Before
    public void setUp() {
        // What the app's start does: the application context that AppGlobals hands out.
        AppGlobals.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void flowErrorsBecomeTheCodesThatTheLoginReports() {
        // WalletConnectAuthManager reports connect failures as createException(code, 2000).
        assertEquals(4000, WalletConnectUtils.createException(6, 2000).errorCode);
        assertEquals(4000, WalletConnectUtils.createException(7, 2000).errorCode);
        assertEquals(4000, WalletConnectUtils.createException(17, 2000).errorCode);
        assertEquals(1000, WalletConnectUtils.createException(101, 2000).errorCode);
        assertEquals(1000, WalletConnectUtils.createException(100, 2000).errorCode);
        assertEquals(3001, WalletConnectUtils.createException(14, 3000).errorCode);
        // A relay that cannot be reached (connect code 4) keeps the caller's code.
        assertEquals(2000, WalletConnectUtils.createException(4, 2000).errorCode);
        assertEquals(3000, WalletConnectUtils.createException(12, 3000).errorCode);
    }

    @Test
    public void theMessageNamesTheCodeExceptForACancelledOrder() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.oneclicksell_errorAgain) + ": 4", WalletConnectUtils.getMsgByCode(4));
        assertEquals(app.getString(R.string.orderCanceled), WalletConnectUtils.getMsgByCode(17));
    }

    @Test
    public void aTrailingWalletWordIsDroppedFromTheReportedName() {
        assertEquals("Trust", WalletConnectUtils.formatWalletName(wallet("Trust Wallet")));
        assertEquals("MetaMask", WalletConnectUtils.formatWalletName(wallet("MetaMask")));
        assertEquals("Wallet", WalletConnectUtils.formatWalletName(wallet("Wallet")));
        assertEquals("", WalletConnectUtils.formatWalletName(null));
    }

    private static Wallet wallet(String name) {
        return new Wallet("id", name, "https://home.invalid", "https://image.invalid", "1", null, null, null);
    }
}
