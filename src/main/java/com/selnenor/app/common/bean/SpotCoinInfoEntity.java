/*
 * Plain holder of descriptive coin data: rank, supply figures, reference links, description,
 * launch date and price, and a purchasable amount. It does no parsing or conversion.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class SpotCoinInfoEntity {
    public String currency;
    public int rank;
    public long totalSupply;
    public long maximumSupply;
    public double circulatingSupply;
    public String websiteUrl;
    public String blockExplorerUrl;
    public String description;
    public double ccPurchasable;
    public int currencyCode;
    public String launchingDate;
    public String launchingPrice;
    public String academyUrl;


}
