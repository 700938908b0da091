package app.walletconnect2;

import android.app.Activity;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.wallet.connect.WalletConnectManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.wallet.data.ConnectData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import account.AccountSessionListener;
import app.connect.InitData;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import walletconnect2.WalletConnectUtils;

/**
 * The app's wallet-connect client over WalletConnectManager: starts the SDK, connects a wallet,
 * asks the server for the message to sign (general start) and has the wallet sign it. Results come
 * back as ConnectData; failures carry WalletConnectManager's error codes (see
 * WalletConnectConstants).
 */
public class WalletConnManager {
    private static final WalletConnManager INSTANCE = new WalletConnManager();

    private AccountSessionListener accountListener;

    public static WalletConnManager getInstance() {
        return INSTANCE;
    }

    /** The listener is told of account changes and deleted sessions once the SDK has started. */
    public void setOnAccountChangedCallback(AccountSessionListener listener) {
        accountListener = listener;
        if (WalletConnectManager.INSTANCE.isInitSuccess()) {
            monitorAccounts();
        }
    }

    public boolean containsAccountInSession(String account) {
        return WalletConnectManager.INSTANCE.containsAccountInSession(account);
    }

    /** True when the SDK has no live session with an account (status 0 means one is there). */
    public boolean isSessionInvalid() {
        return WalletConnectManager.INSTANCE.getSessionStatus() != 0;
    }

    /**
     * Starts the SDK once; onReady runs when it has come up, and only then (the session check that
     * getLocalConnectData starts through here reads getLocalConnectData again).
     */
    public void tryInit(Activity activity, Function0<?> onReady) {
        tryInit(activity, onReady, code -> Unit.INSTANCE);
    }

    private void tryInit(Activity activity, Function0<?> onReady, Function1<Integer, Unit> onError) {
        if (activity == null || WalletConnectManager.INSTANCE.isInit()) {
            return;
        }
        InitData initData = new InitData(activity.getString(R.string.app_name), activity.getString(R.string.app_name),
                ApiUrls.getRealUrl("favicon.png"), "https://" + ApiUrls.domain, null);
        WalletConnectManager.INSTANCE.init(activity.getApplication(), initData, () -> {
            monitorAccounts();
            onReady.invoke();
            return Unit.INSTANCE;
        }, onError);
    }

    /**
     * Lets the user pick a wallet (preferredWallet first, when given) and connects to it, once the
     * SDK has started (a first call starts it).
     */
    public void connectWallet(Activity activity, String preferredWallet, ResultCallback<ConnectData> callback) {
        Function1<Integer, Unit> onError = code -> {
            callback.onError(WalletConnectUtils.createException(code));
            return Unit.INSTANCE;
        };
        Function0<?> connect = () -> {
            WalletConnectManager.INSTANCE.connectWithSelectDialog(activity, preferredWallet, null, (wallet, topic, account) -> {
                callback.onSuccess(WalletConnectUtils.createConnectData(wallet, topic, account));
                return Unit.INSTANCE;
            }, onError);
            return null;
        };
        if (WalletConnectManager.INSTANCE.isInit()) {
            connect.invoke();
        } else {
            tryInit(activity, connect, onError);
        }
    }

    /**
     * Connects a wallet, then asks the server for the message of the given signature type and
     * has the wallet sign it. The result holds the server's code and decision and the signature.
     */
    public void connectAndSignWallet(Activity activity, String type, String walletName, ResultCallback<ConnectData> callback) {
        connectWallet(activity, walletName, new ResultCallback<ConnectData>() {
            @Override
            public void onSuccess(ConnectData data) {
                requestSignMessage(type, data, new ResultCallback<ConnectData>() {
                    @Override
                    public void onSuccess(ConnectData started) {
                        signWallet(activity, type, started, callback);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        callback.onError(e);
                    }
                });
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }

    /** Has the connected wallet sign data.msg; the signature goes to data.signedMessage. */
    public void signWallet(Activity activity, String type, ConnectData data, ResultCallback<ConnectData> callback) {
        WalletConnectManager.INSTANCE.signRequest(activity, data.msg, data.sessionTopic, data.wallet, data.account,
                (address, signature) -> {
                    data.setAddress(address);
                    data.signedMessage = signature;
                    callback.onSuccess(data);
                    return Unit.INSTANCE;
                }, code -> {
                    callback.onError(WalletConnectUtils.createException(code));
                    return Unit.INSTANCE;
                });
    }

    public void disconnectWallet(String sessionTopic) {
        WalletConnectManager.INSTANCE.disconnectWallet(sessionTopic);
    }

    private void requestSignMessage(String type, ConnectData data, ResultCallback<ConnectData> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("address", data.getAddress());
        HttpUtils.postJson(ApiUrls.getRealUrl(ApiUrls.WALLET_CONN_GENERAL_START), params, new CommonResponseCallback<JSONObject>() {
            @Override
            public JSONObject parseResponse(String responseText) {
                try {
                    return new JSONObject(responseText);
                } catch (JSONException e) {
                    return new JSONObject();
                }
            }

            @Override
            public void onSuccess(JSONObject result, int statusCode) {
                data.code = result.optString("code");
                data.msg = result.optString("msg");
                data.decision = result.optInt("decision");
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }

    private void monitorAccounts() {
        AccountSessionListener listener = accountListener;
        if (listener == null) {
            return;
        }
        WalletConnectManager.INSTANCE.monitorAccountChange(account -> {
            listener.onAccountChanged(account);
            return Unit.INSTANCE;
        }, topic -> {
            listener.onSessionDeleted(topic);
            return Unit.INSTANCE;
        });
    }
}
