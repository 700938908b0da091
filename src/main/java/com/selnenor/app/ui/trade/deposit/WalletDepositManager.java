package com.selnenor.app.ui.trade.deposit;

import android.app.Activity;
import android.text.TextUtils;

import com.selnenor.app.manager.trade.deposit.WalletDepositNetworkData;
import com.selnenor.app.manager.wallet.data.ConnectData;
import com.selnenor.app.third.auth.WalletConnectAuthManager;
import com.valtatix.appkit.client.AppKit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import account.AccountSessionListener;
import app.net.callback.ResultCallback;
import app.walletconnect.WalletConnectEventBridge;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import walletconnect2.WalletConnectUtils;
import walletrequest.Request;

/**
 * Pays a deposit from the wallet connected over WalletConnect: gives the connected address and
 * chain, turns amounts into token units, builds the ERC-20 transfer call and has the wallet send
 * the transaction (eth_sendTransaction); the transaction hash comes back to the caller.
 */
public class WalletDepositManager {
    /** ERC-20 transfer(address,uint256) selector. */
    private static final String TRANSFER_SELECTOR = "0xa9059cbb";
    /** Decimals of native coins of the EVM chains. */
    private static final int NATIVE_DECIMALS = 18;
    /** Token decimals seen per chain and contract ("chain:contract"). */
    private static final Map<String, Integer> tokenDecimals = new ConcurrentHashMap<>();

    public final Activity activity;
    private Job requestJob;

    public WalletDepositManager(Activity activity) {
        this.activity = activity;
    }

    /** Address of the connected wallet, "" when none is connected. */
    public static String getAddress() {
        ConnectData data = WalletConnectAuthManager.getInstance().getLocalConnectData();
        return data == null ? "" : data.getAddress();
    }

    /** The connected address shortened for display, e.g. "0x12ab...89cd". */
    public static String getShortAddress() {
        String address = getAddress();
        if (address.length() <= 10) {
            return address;
        }
        return address.substring(0, 6) + "..." + address.substring(address.length() - 4);
    }

    /** Chain reference (eip155) of the connected account, "" when none is connected. */
    public static String getConnectedChainId() {
        ConnectData data = WalletConnectAuthManager.getInstance().getLocalConnectData();
        if (data == null || TextUtils.isEmpty(data.account)) {
            return "";
        }
        String[] parts = data.account.split(":");
        return parts.length > 1 ? parts[1] : "";
    }

    /** The wallet pays only on the chain its session is on. */
    public static boolean isNetworkSupported(String extNetWorkId) {
        return !TextUtils.isEmpty(extNetWorkId) && extNetWorkId.equals(getConnectedChainId());
    }

    /**
     * Decimals of a token on a chain: 18 for the native coin (no contract), else the value seen
     * with the coin's network data, or -1 while unknown.
     */
    public static int getTokenDecimals(String extNetWorkId, String contractName) {
        if (TextUtils.isEmpty(contractName)) {
            return NATIVE_DECIMALS;
        }
        Integer decimals = tokenDecimals.get(extNetWorkId + ":" + contractName.toLowerCase());
        return decimals == null ? -1 : decimals;
    }

    /** amount in whole coins to the smallest unit of the coin on that chain (rounded down). */
    public static BigInteger toTokenUnits(double amount, String extNetWorkId, WalletDepositNetworkData.NetworkCoin coin) {
        int decimals = coin.decimals;
        if (TextUtils.isEmpty(coin.contractName)) {
            decimals = decimals > 0 ? decimals : NATIVE_DECIMALS;
        } else {
            tokenDecimals.put(extNetWorkId + ":" + coin.contractName.toLowerCase(), decimals);
        }
        return BigDecimal.valueOf(amount).movePointRight(decimals).toBigInteger();
    }

    /** A quantity in the JSON-RPC form: "0x" and hex digits without leading zeros. */
    public static String toHexQuantity(BigInteger value) {
        return "0x" + value.toString(16);
    }

    /** The call data of transfer(to, amount) on an ERC-20 contract. */
    public String buildTransferData(String to, BigInteger amount) {
        String address = to.startsWith("0x") || to.startsWith("0X") ? to.substring(2) : to;
        return TRANSFER_SELECTOR + pad64(address.toLowerCase()) + pad64(amount.toString(16));
    }

    private static String pad64(String hex) {
        StringBuilder builder = new StringBuilder();
        for (int i = hex.length(); i < 64; i++) {
            builder.append('0');
        }
        return builder.append(hex).toString();
    }

    /** The listener hears of account changes and ended sessions; null stops it. */
    public void setAddressListener(AccountSessionListener listener) {
        WalletConnectAuthManager.getInstance().setAccountChangeCallback(listener);
    }

    public void disconnect() {
        WalletConnectAuthManager.getInstance().disconnect();
    }

    /**
     * Asks the wallet to send the transaction from the connected address; callback gets the
     * transaction hash, or the wallet-connect error.
     */
    public void sendTransaction(WalletTransactionData data, ResultCallback<String> callback) {
        String params;
        try {
            JSONObject tx = new JSONObject();
            tx.put("from", getAddress());
            tx.put("to", data.to);
            if (!TextUtils.isEmpty(data.value)) {
                tx.put("value", data.value);
            }
            if (!TextUtils.isEmpty(data.data)) {
                tx.put("data", data.data);
            }
            params = new JSONArray().put(tx).toString();
        } catch (JSONException e) {
            callback.onError(WalletConnectUtils.createException(12));
            return;
        }
        if (requestJob != null) {
            requestJob.cancel(null);
        }
        requestJob = WalletConnectEventBridge.INSTANCE.onSessionCallback(null, hash -> {
            callback.onSuccess(hash);
            return Unit.INSTANCE;
        }, code -> {
            callback.onError(WalletConnectUtils.createException(code));
            return Unit.INSTANCE;
        });
        AppKit.INSTANCE.request(new Request("eth_sendTransaction", params, null), result -> Unit.INSTANCE, error -> {
            if (requestJob != null) {
                requestJob.cancel(null);
            }
            callback.onError(WalletConnectUtils.createException(16));
            return Unit.INSTANCE;
        });
    }
}
