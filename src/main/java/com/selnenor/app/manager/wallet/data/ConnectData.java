/*
 * Holds the result of a wallet connection as a mutable bean. The address and wallet name getters
 * prefer a value set through their setter. Otherwise they derive one, from the account string or
 * from the attached Wallet object, and fall back to the empty string when neither source has a
 * value.
 */
package com.selnenor.app.manager.wallet.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.wallet3.WalletManager;

import com.valtatix.android.internal.common.modal.data.model.Wallet;

@Keep
public class ConnectData {
    public static final int DECISION_REGISTER = 1;
    public String msg = "";
    public String code = "";
    public int uid;
    public int decision;
    public Wallet wallet;
    public String signedMessage = "";
    public String source = "";
    public String account = "";
    public String sessionTopic = "";
    private String address = "";
    private String walletName = "";

    /**
     * The derived address is computed again through WalletManager on every call and is never
     * stored back into the field, so a later setAddress still takes precedence.
     */
    public String getAddress() {
        if (TextUtils.isEmpty(address)) {
            if (TextUtils.isEmpty(account))
                return "";
            return WalletManager.INSTANCE.getAddressFromAccount(account);
        } else {
            return address;
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getWalletName() {
        if (TextUtils.isEmpty(walletName)) {
            try {
                // Any exception thrown while reading the wallet name is turned into the empty
                // string, so callers never see it.
                return (wallet != null && !TextUtils.isEmpty(wallet.getName())) ? wallet.getName() : "";
            } catch (Exception ex) {
                return "";
            }
        } else {
            return walletName;
        }
    }
}
