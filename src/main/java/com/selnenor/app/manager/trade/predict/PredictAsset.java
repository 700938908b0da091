/*
 * One currency's balance from the predict assets request; PredictModel.getAssetsOfCurrency matches
 * on currency, ignoring case.
 */
package com.selnenor.app.manager.trade.predict;

import androidx.annotation.Keep;

@Keep
public class PredictAsset {
    public String currency;
    public long balanceEv;
}
