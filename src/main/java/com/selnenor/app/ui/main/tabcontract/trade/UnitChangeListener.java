/*
 * Callback receiving a new unit as an int with its symbol.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

public interface UnitChangeListener {
    void onUnitChange(int unit, String symbol);
}
