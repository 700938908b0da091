/*
 * Builds one collateral currency's settings from a JSON object, reading every field with a
 * fallback so a missing key does not throw. A row flagged markDelete keeps its other values but
 * has its coefficient forced to 0.
 */
package com.selnenor.app.core.config.item;

import androidx.annotation.Keep;

import org.json.JSONObject;

/**
 * "coefficient": 0,
 * "convertRate": 1,
 * "currency": "BCH",
 * "debtLimit": 0,
 * "defaultHourlyInterestRate": 0,
 * "defaultMaxAmountToBorrowPerAccount": 0,
 * "leverage": 0,
 * "liqFeeRate": 0.014,
 * "liquidityInDescendingOrder": 0,
 * "markDelete": true,
 * "maxAmountToBorrow": 0,
 * "minAmountToBorrowPerAccount": 0,
 * "perpCert": true,
 * "perpCollateral": true,
 * "perpLoan": true,
 * "priceCoefficientInAdl": 0,
 * "code":0,
 */
@Keep
public class Collaterals {
    public String  currency;
    public long code;
    public double leverage;
    public boolean markDelete;
    public double coefficient;
    public double defaultHourlyInterestRate;
    public double defaultMaxAmountToBorrowPerAccount;
    public double liqFeeRate;
    public double priceCoefficientInAdl;
    public double minAmountToBorrowPerAccount;
    public double maxAmountToBorrow;
    public boolean marginCollateral;
    public boolean perpCollateral;
    public boolean perpLoan;
    public boolean perpCert;
    public double convertRate;
    public double debtLimit;
    public int liquidityInDescendingOrder;

    /**
     * Requires a non-null object. Missing numeric keys become 0, missing booleans false, and a
     * missing currency becomes the empty string that optString returns.
     */
    public Collaterals(JSONObject jsonObject ) {
        this.currency = jsonObject.optString("currency");
        // Read as a long, so code keeps only the integer part of a fractional JSON number; optInt
        // does the same for liquidityInDescendingOrder below.
        this.code = jsonObject.optLong("code", 0);
        this.leverage = jsonObject.optDouble("leverage", 0);
        this.markDelete = jsonObject.optBoolean("markDelete", false);
        this.coefficient = jsonObject.optDouble("coefficient", 0);
        // Runs after coefficient is read, so it overrides the JSON value: markDelete true with
        // coefficient 0.8 stores 0.
        if (markDelete) {
            coefficient = 0;
        }
        this.defaultHourlyInterestRate = jsonObject.optDouble("defaultHourlyInterestRate", 0);
        this.defaultMaxAmountToBorrowPerAccount = jsonObject.optDouble("defaultMaxAmountToBorrowPerAccount", 0);
        this.liqFeeRate = jsonObject.optDouble("liqFeeRate", 0);
        this.priceCoefficientInAdl = jsonObject.optDouble("priceCoefficientInAdl", 0);
        this.minAmountToBorrowPerAccount = jsonObject.optDouble("minAmountToBorrowPerAccount", 0);
        this.maxAmountToBorrow = jsonObject.optDouble("maxAmountToBorrow", 0);
        this.marginCollateral = jsonObject.optBoolean("marginCollateral", false);
        this.perpCollateral = jsonObject.optBoolean("perpCollateral", false);
        this.perpLoan = jsonObject.optBoolean("perpLoan", false);
        this.perpCert = jsonObject.optBoolean("perpCert", false);
        this.convertRate = jsonObject.optDouble("convertRate", 0);
        this.debtLimit = jsonObject.optDouble("debtLimit", 0);
        this.liquidityInDescendingOrder = jsonObject.optInt("liquidityInDescendingOrder", 0);
    }
}
