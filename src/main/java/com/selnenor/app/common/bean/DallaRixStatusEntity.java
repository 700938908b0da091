/*
 * Plain field holder for status counters (minted, revoked), an address with its source, and chain
 * name, transaction hash and chain status strings.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class DallaRixStatusEntity {
    public int dallaRixId;
    public int status;
    public int mintedCount;
    public int clientId;
    public int revokedCount;
    public String address;
    public String addressSource;
    public String chainName;
    public String chainTxHash;
    public String chainStatus;
}
