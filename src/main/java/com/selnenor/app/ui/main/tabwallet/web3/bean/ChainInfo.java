/*
 * Holds a chain's internal name and the name shown to users.
 */
package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

@Keep
public class ChainInfo {

    /**
     * 链名称
     */
    public String chainName;

    /**
     * 链展示名称
     */
    public String chainDisplayName;
}
