/*
 * Mutable set of display strings behind the contract detail rows. Each field starts as the "--"
 * placeholder, except autoDeleveragingEnabled, which starts as "Yes". The dialog overwrites fields
 * as config, ticker and server data arrive.
 */
package com.selnenor.app.ui.main.tabcontract.detail;

public class ContractDetailInfo {
    public String tickerRoot = "--";
    public String settleCurrency = "--";
    public String expiryDate = "--";
    public String initialMargin = "--";
    public String maintMargin = "--";
    public String fundingRate = "--";
    public String fundingInterval = "--";
    public String nextFunding = "--";
    public String markPrice = "--";
    public String autoDeleveragingEnabled = "Yes";
    public String markMethod = "--";
    public String riskLimit = "--";
    public String riskStep = "--";
    public String openInterest = "--";
    public String openInterestConverted = "--";
    public String turnover = "--";
    public String type = "--";
    public String contractSize = "--";
    public String minimumPriceIncrement = "--";
    public String maxPrice = "--";
    public String maxOrderQuantity = "--";
    public String lotSize = "--";
}
