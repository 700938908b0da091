package walletconnect;

/**
 * Groups the error codes that the wallet-connect flow (WalletConnectManager, LanveRoHelper and
 * WalletConnectEventBridge) reports through its onError callbacks.
 */
public final class WalletConnectConstants {

    private WalletConnectConstants() {
    }

    /**
     * The user backed out: 6 closes the wallet list without a choice, 7 rejects the session in the
     * wallet, 17 rejects the transaction in the wallet (wallet error 5000).
     */
    public static boolean isUserCancel(int code) {
        return code == 6 || code == 7 || code == 17;
    }

    /**
     * Start-up failed: 100 core client error, 101 native library or core start, 102 AppKit error,
     * 103 AppKit start threw.
     */
    public static boolean isInitError(int code) {
        return code >= 100 && code <= 103;
    }

    /**
     * The wallet answered with unusable data: 10 an approval without accounts, 14 a session with
     * no chosen wallet.
     */
    public static boolean isDataInvalid(int code) {
        return code == 10 || code == 14;
    }
}
