package com.selnenor.app.ui.main.tabwallet.web3;

public enum  DallaRixStatus {
    INIT(0, "init"),
    CONNECTED(1,"connected"),
    MINTING(2, "minting"),
    MINTED(3, "minted"),
    REVOKING(4, "revoking");

    DallaRixStatus(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    /**
     * Numeric code matched against DallaRixStatusEntity.status. Only MINTED is tested for
     * auto-stake.
     */
    public int status;
    public String desc;
}
