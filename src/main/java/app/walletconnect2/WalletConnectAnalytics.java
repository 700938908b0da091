package app.walletconnect2;

import com.selnenor.app.manager.wallet.data.ConnectData;

import java.util.HashMap;
import java.util.Map;

import app.analytics.Analytics2;
import walletconnect2.WalletConnectUtils;

/**
 * Analytics of the wallet-connect flows.
 */
public final class WalletConnectAnalytics {

    private WalletConnectAnalytics() {
    }

    /** Records one outcome of a flow: the wallet, its source and, on failure, the error code. */
    public static void recordConnData(String event, boolean success, ConnectData data, int errorCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("success", success);
        params.put("wallet", data == null ? "" : WalletConnectUtils.formatWalletName(data.wallet));
        params.put("source", data == null ? "" : data.source);
        if (!success) {
            params.put("errorCode", errorCode);
        }
        Analytics2.eventByMap(event, params);
    }
}
