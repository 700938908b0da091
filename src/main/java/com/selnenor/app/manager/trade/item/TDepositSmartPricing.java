package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class TDepositSmartPricing implements Serializable{

    public String  cryptoCurrency;//Crypto currency
    public String  cryptoCurrencyAmount;//Exchangeable amount of the cryptocurrency for the given fiat amount
    public String  feeByFiat;//Fees equivalent to fiat currency are to be incurred by purchasing cryptocurrency
    public String  fiat;//法币
    public String  fiatAmount;//The fiat currency amount used by users to purchase cryptocurrency
    public String  imgUrl;
    public double  maxCnt;
    public long  maxTime;
    public double  minCnt;
    public long  minTime;
    public String  name;
    public String  price;  //Unit price
    public String  priceWithFee;//Unit price (including fees)
    public long  weight;

    public String buyAmount;  //Buy amount
    public String buyChainName;  //Chain names
    public boolean recommend;
    public boolean lastPurchase;//Last purchase
    public ArrayList<String> supportPayWay = new ArrayList<>();

    /**
     * name starts empty and supportPayWay starts as an empty list, so neither is null before
     * parsing.
     */
    public TDepositSmartPricing() {
        name = "";
        supportPayWay = new ArrayList<>();
    }

    //Lightning zero-fee processing
    public boolean isZeroFees() {
        // Only bit 0x100000 of weight is tested. The masked value is either 0 or 0x100000, so a
        // negative weight with this bit set still counts as zero-fee.
        return (weight & 0x100000) > 0;
    }

    /**
     * Absent keys leave strings empty, numbers zero and flags false. buyAmount and buyChainName
     * are not set here.
     */
    public void phraseFromJson(JSONObject jsonObject){

        cryptoCurrency = jsonObject.optString("cryptoCurrency","");
        cryptoCurrencyAmount = jsonObject.optString("cryptoCurrencyAmount","");
        feeByFiat = jsonObject.optString("feeByFiat","");
        fiat = jsonObject.optString("fiat","");
        fiatAmount = jsonObject.optString("fiatAmount","");
        imgUrl = jsonObject.optString("imgUrl","");
        maxCnt = jsonObject.optDouble("maxCnt",0.0);
        maxTime = jsonObject.optLong("maxTime",0);
        minCnt = jsonObject.optDouble("minCnt",0.0);
        minTime = jsonObject.optLong("minTime",0);
        name = jsonObject.optString("name","");
        price = jsonObject.optString("price","");
        priceWithFee = jsonObject.optString("priceWithFee","");
        weight = jsonObject.optLong("weight",0);
        recommend = jsonObject.optBoolean("recommend",false);
        lastPurchase = jsonObject.optBoolean("lastPurchase",false);

        JSONArray supportPayWayJs = jsonObject.optJSONArray("supportPayWay");
        // When the key is absent, the previous supportPayWay list is kept. When it is present, its
        // contents replace the list rather than being appended to it.
        if (supportPayWayJs != null) {
            supportPayWay.clear();
            for (int i = 0; i < supportPayWayJs.length(); i++) {
                String temp = supportPayWayJs.optString(i);
                supportPayWay.add(temp);
            }
        }
    }
}
