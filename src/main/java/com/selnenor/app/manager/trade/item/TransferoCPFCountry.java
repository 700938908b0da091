/*
 * Serializable country entry that TFiatSupportConfig builds through JsonUtil from each
 * transferoCPFCountries element.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TransferoCPFCountry implements Serializable{

    public String countryISOCode;
    public int countryIntegerCode;
    public String countryName;
    public String countryNameTranslate;
}
