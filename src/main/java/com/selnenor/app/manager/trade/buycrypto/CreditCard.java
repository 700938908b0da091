/*
 * A serializable saved-card record whose getValidCardId uses the string paymentCardId when it is
 * set.
 */
package com.selnenor.app.manager.trade.buycrypto;

import androidx.annotation.Keep;

import android.text.TextUtils;

import java.io.Serializable;

@Keep
public class CreditCard implements Serializable {

    public String paymentCardId = "";
    public int id;
    public long createTime;
    public long updateTime;
    public String channelName = "";
    public String cardNumber = "";
    public String cardName = "";
    public String cardType = "";
    public String cardCountry = "";
    public String status = "";
    public int defaultFlag;
    public int isDelete;

    /**
     * For example, an empty paymentCardId with id 12 returns "12".
     */
    public String getValidCardId(){
        if(!TextUtils.isEmpty(paymentCardId)){
            return paymentCardId;
        }else{
            return String.valueOf(id);
        }
    }

}
