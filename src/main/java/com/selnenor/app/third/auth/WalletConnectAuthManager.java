/*
 * Singleton linking WalletConnect sessions to the signed-in user. It stores at most one
 * ConnectData as JSON in a preference cache, stamped with the current user id. Reads discard data
 * owned by another user. It listens to WalletConnManager account and session events to update or
 * drop that data, then forwards each event to one optional listener. Saves through
 * saveLocalConnectData and removals post an AccountChangeEvent on EventBus. Connect and sign
 * failures are rewrapped by WalletConnectUtils.createException with a flow code.
 */
package com.selnenor.app.third.auth;

import android.app.Activity;
import android.text.TextUtils;

import app.util.JsonUtil;
import app.net.callback.ResultCallback;
import app.callback2.OneArgAction;
import app.callback2.TwoArgAction;
import app.walletconnect2.WalletConnManager;
import app.walletconnect2.WalletConnectAnalytics;
import account.AccountSessionListener;
import walletconnect2.WalletConnectUtils;
import account.AccountChangeEvent;
import org.greenrobot.eventbus.EventBus;

import com.selnenor.android.runtime.app.AppState;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.item.TUserInfo;
import com.selnenor.app.manager.wallet.data.ConnectData;

public class WalletConnectAuthManager {
    /**
     * A single listener; setting it replaces the previous one, and null is allowed.
     */
    public AccountSessionListener accountChangeCallback;

    public static WalletConnectAuthManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public WalletConnectAuthManager() {
        // Registered once, because the constructor only runs when InstanceHolder initialises.
        WalletConnManager.getInstance().setOnAccountChangedCallback(new AccountSessionListener() {
            @Override
            public void onAccountChanged(String account) {
                WalletConnectAuthManager.this.logger().debug("onAccountChanged: %s", account);
                ConnectData data = WalletConnectAuthManager.this.getLocalConnectData();
                // The new account is stored only when a connection is saved and the account
                // belongs to the live session.
                if (data != null && WalletConnManager.getInstance().containsAccountInSession(account)) {
                    WalletConnectAuthManager.this.logger().debug("onAccountChanged save");
                    data.account = account;
                    WalletConnectAuthManager.this.saveLocalConnectData(data);
                }
                // Forwarded whether or not the stored data changed.
                if (WalletConnectAuthManager.this.accountChangeCallback != null) {
                    WalletConnectAuthManager.this.accountChangeCallback.onAccountChanged(account);
                }
            }

            @Override
            public void onSessionDeleted(String sessionTopic) {
                ConnectData data = WalletConnectAuthManager.this.getLocalConnectData();
                // Only a deletion of the stored session's topic clears the data; other sessions
                // are ignored.
                if (data != null && TextUtils.equals(data.sessionTopic, sessionTopic)) {
                    WalletConnectAuthManager.this.removeLocalConnectData();
                }
                if (WalletConnectAuthManager.this.accountChangeCallback != null) {
                    WalletConnectAuthManager.this.accountChangeCallback.onSessionDeleted(sessionTopic);
                }
            }
        });
    }

    public void setAccountChangeCallback(AccountSessionListener accountChangeCallback) {
        this.accountChangeCallback = accountChangeCallback;
    }

    public void connectWallet(Activity activity, ResultCallback<ConnectData> callback) {
        connectWallet(activity, null, callback);
    }

    public void connectWallet(Activity activity, String url, final ResultCallback<ConnectData> callback) {
        WalletConnManager.getInstance().connectWallet(activity, url, new ResultCallback<ConnectData>() {
            @Override
            public void onSuccess(ConnectData connectData) {
                callback.onSuccess(connectData);
            }

            @Override
            public void onError(SelnenorException e) {
                // Keeps the underlying error code and tags it with 2000 for the connect flow;
                // signWallet uses 3000.
                callback.onError(WalletConnectUtils.createException(e.errorCode, 2000));
            }
        });
    }

    public final void initSession(Activity activity) {
        // Once the manager is initialised, the stored connection is checked against the live
        // session.
        WalletConnManager.getInstance().tryInit(activity, () -> clearIfSessionInvalid());
    }

    /**
     * Always returns null; it clears storage only when data exists and the session is reported
     * invalid.
     */
    public final Void clearIfSessionInvalid() {
        if (getLocalConnectData() != null && WalletConnManager.getInstance().isSessionInvalid()) {
            removeLocalConnectData();
            return null;
        }
        return null;
    }

    public void startAuth(Activity activity, final int type, final String name, final String inviteCode, final TwoArgAction<Boolean, TUserInfo> successAction, final OneArgAction<SelnenorException> errorAction) {
        WalletConnManager.getInstance().connectAndSignWallet(activity, "WEB3_WALLET_LOGIN_SIGNATURE", "", new ResultCallback<ConnectData>() {
            @Override
            public void onSuccess(final ConnectData data) {
                UserManager.getInstance().requestWalletConnAuth(type, name, data.code, data.getAddress(), data.signedMessage, WalletConnectUtils.formatWalletName(data.wallet), data.source, inviteCode, new ResultCallback<TUserInfo>() {
                    @Override
                    public void onSuccess(TUserInfo userInfo) {
                        WalletConnectAnalytics.recordConnData("walletConnect_login", true, data, -1);
                        if (successAction != null) {
                            // decision equal to 1 is passed as true; any other value gives false.
                            successAction.invoke(Boolean.valueOf(data.decision == 1), userInfo);
                        }
                        // Saved after successAction runs, so code inside successAction still reads
                        // the earlier stored connection.
                        WalletConnectAuthManager.this.saveLocalConnectData(data);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        // The server's error code is recorded; on success the code is -1.
                        WalletConnectAnalytics.recordConnData("walletConnect_login", false, data, e.errorCode);
                        if (errorAction != null) {
                            errorAction.invoke(e);
                        }
                    }
                });
            }

            @Override
            public void onError(SelnenorException e) {
                OneArgAction oneArgAction = errorAction;
                if (oneArgAction != null) {
                    oneArgAction.invoke(e);
                }
            }
        });
    }

    public void signWallet(Activity activity, String msg, final ResultCallback<ConnectData> callback) {
        ConnectData data = getLocalConnectData();
        if (data == null) {
            // With no stored connection, the code 3001 is passed as both arguments.
            callback.onError(WalletConnectUtils.createException(3001, 3001));
            return;
        }
        // msg is set only on the loaded copy and is not saved back.
        data.msg = msg;
        WalletConnManager.getInstance().signWallet(activity, "WEB3_WALLET_LOGIN_SIGNATURE", data, new ResultCallback<ConnectData>() {
            @Override
            public void onSuccess(ConnectData signData) {
                callback.onSuccess(signData);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(WalletConnectUtils.createException(e.errorCode, 3000));
            }
        });
    }

    public ConnectData getLocalConnectData() {
        String json = PreferenceCache.get("selnenor_wallet_info").getString("prefix_wallet_info_", "");
        // The empty string written by saveConnectData(null, …) reads back as no connection.
        ConnectData walletData = TextUtils.isEmpty(json) ? null : JsonUtil.fromJson(json, ConnectData.class);
        // Data stored for another user is wiped without an AccountChangeEvent, and null is
        // returned.
        if (walletData != null && walletData.uid != UserManager.getInstance().getUserInfo().userId) {
            saveConnectData(null, false);
            return null;
        }
        if (walletData != null) {
            // Every non-null read triggers initSession with the current activity.
            initSession(AppState.getInstance().getCurrentActivity());
        }
        return walletData;
    }

    public void saveLocalConnectData(ConnectData data) {
        saveConnectData(data, true);
    }

    public void removeLocalConnectData() {
        saveLocalConnectData(null);
    }

    public void disconnect() {
        ConnectData data = getLocalConnectData();
        if (data == null) {
            return;
        }
        // The remote session is disconnected before local data is removed, and removal posts an
        // AccountChangeEvent.
        WalletConnManager.getInstance().disconnectWallet(data.sessionTopic);
        removeLocalConnectData();
    }

    public void updateAddress(String address) {
        // Acts only when the user has no saved address and a non-empty one is given; the stored
        // connection is then dropped.
        if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().address) && !TextUtils.isEmpty(address)) {
            UserManager.getInstance().saveWallet(address);
            removeLocalConnectData();
        }
    }

    public final Logger2 logger() {
        return SelnenorLog.forTag("WCN-WalletConnectAuthClient");
    }

    public final void saveConnectData(ConnectData data, boolean notify) {
        if (data != null) {
            // Stamping the current user id is what lets getLocalConnectData accept this data
            // later.
            data.uid = UserManager.getInstance().getUserInfo().userId;
        }
        PreferenceCache.get("selnenor_wallet_info").saveString("prefix_wallet_info_", data == null ? "" : JsonUtil.toJson(data));
        if (notify) {
            // Posted for both saves and removals, since removal saves null.
            EventBus.getDefault().post(new AccountChangeEvent());
        }
    }

    /**
     * The JVM initialises this holder class on the first getInstance call, creating exactly one
     * manager.
     */
    public abstract static class InstanceHolder {
        public static final WalletConnectAuthManager INSTANCE = new WalletConnectAuthManager();
    }
}
