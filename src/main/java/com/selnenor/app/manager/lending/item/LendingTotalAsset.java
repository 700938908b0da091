/*
 * Aggregated USD totals filled in by LendingManager.calculateAssets; a fresh instance has every
 * field at zero.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LendingTotalAsset {
    public double assetUsd;
    public double debtUsd;
    public double netEquityUsd;
    public double collateralUsd;
    public double supplyTotalInterestUsd;
    public double supplyUsd;
}
