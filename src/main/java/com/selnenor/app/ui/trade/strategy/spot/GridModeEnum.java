/*
 * Two ways to space grid levels: arithmetic or geometric.
 */
package com.selnenor.app.ui.trade.strategy.spot;

public enum  GridModeEnum {
    ARITHMETIC, GEOMETRIC
}
