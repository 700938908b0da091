/*
 * Holds a web3 wallet's address, source and name.
 */
package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

@Keep
public class Web3AccountData {


    public String address;

    public String walletSource;

    public String walletName;
}
