/*
 * Holds one web3 asset entry: its chain, external link, USD value and prices, reported quantity, a
 * support flag, and the currency symbol, which Gson reads from the JSON key symbol.
 */
package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Web3AssertBean {

    /**
     * Defaults to empty rather than null when the data omits it.
     */
    public String chainName = "";


    public String externalUrl;


    /**
     * 美金金额
     */
    public double value;


    /**
     * 合约价格
     */
    public double price;


    /**
     * true 表示有记录成功上报后台；false 表示没有记录在后台
     */
    public boolean supportBySelnenor;


    /**
     * 上报的合约数量
     */
    public double totalQuantityRv;

    /**
     * 合约外部价格
     */

    public double externalUsdPrice;

    /**
     * 币种符号
     */
    @SerializedName("symbol")
    public String currency;
}
