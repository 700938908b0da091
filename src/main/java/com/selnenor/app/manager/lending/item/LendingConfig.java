/*
 * Holds three lists of int currency codes, for loans, collateral and supply. Each starts as an
 * immutable empty list, so an unloaded config iterates as empty.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

@Keep
public class LendingConfig {
    public List<Integer> loanCurrencies = Collections.emptyList();
    public List<Integer> collateralCurrencies = Collections.emptyList();
    public List<Integer> supplyCurrencies = Collections.emptyList();
}
